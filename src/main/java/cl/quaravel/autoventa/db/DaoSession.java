/*
 * Builds one greenDAO session over a single Database. For every entity table it takes a template
 * DaoConfig from the map passed in, copies it, gives the copy an identity scope of the requested
 * kind, builds the matching DAO on that copy, and registers the DAO under its entity class. Once
 * built, the session only hands out DAOs through its getters. It also exposes the generic methods
 * inherited from AbstractDaoSession, which find the right DAO through those registrations. The
 * per-table configs are the state shared between the DAOs and clear(), which empties every
 * identity scope in one call.
 */
package cl.quaravel.autoventa.db;

import cl.quaravel.autoventa.db.dao.Bank;
import cl.quaravel.autoventa.db.dao.BonusLine;
import cl.quaravel.autoventa.db.dao.CancellationType;
import cl.quaravel.autoventa.db.dao.CarrierDispatch;
import cl.quaravel.autoventa.db.dao.Client;
import cl.quaravel.autoventa.db.dao.ClientDiscount;
import cl.quaravel.autoventa.db.dao.ClientReturn;
import cl.quaravel.autoventa.db.dao.ClientReturnLine;
import cl.quaravel.autoventa.db.dao.Debt;
import cl.quaravel.autoventa.db.dao.DispatchAddress;
import cl.quaravel.autoventa.db.dao.DispatchDelivery;
import cl.quaravel.autoventa.db.dao.DispatchInvoicePhoto;
import cl.quaravel.autoventa.db.dao.Expense;
import cl.quaravel.autoventa.db.dao.GeneralDiscount;
import cl.quaravel.autoventa.db.dao.LinkedProducts;
import cl.quaravel.autoventa.db.dao.Locality;
import cl.quaravel.autoventa.db.dao.MUVolumenDiscount;
import cl.quaravel.autoventa.db.dao.MUVolumenDiscountRange;
import cl.quaravel.autoventa.db.dao.MeasurementUnit;
import cl.quaravel.autoventa.db.dao.PMUReturn;
import cl.quaravel.autoventa.db.dao.PMUReturnLine;
import cl.quaravel.autoventa.db.dao.Payment;
import cl.quaravel.autoventa.db.dao.PaymentCondition;
import cl.quaravel.autoventa.db.dao.PaymentGroup;
import cl.quaravel.autoventa.db.dao.PaymentType;
import cl.quaravel.autoventa.db.dao.PickingOrder;
import cl.quaravel.autoventa.db.dao.PickingOrderItem;
import cl.quaravel.autoventa.db.dao.PriceList;
import cl.quaravel.autoventa.db.dao.Product;
import cl.quaravel.autoventa.db.dao.ProductCategory;
import cl.quaravel.autoventa.db.dao.ProductInList;
import cl.quaravel.autoventa.db.dao.ProductInWarehouse;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.db.dao.ProductReplacement;
import cl.quaravel.autoventa.db.dao.ProductReturn;
import cl.quaravel.autoventa.db.dao.ProductWaste;
import cl.quaravel.autoventa.db.dao.ProductWasteLine;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.db.dao.RequestLine;
import cl.quaravel.autoventa.db.dao.RequestLineComposition;
import cl.quaravel.autoventa.db.dao.RequestSalesPromotion;
import cl.quaravel.autoventa.db.dao.RequestSalesPromotionCondition;
import cl.quaravel.autoventa.db.dao.RequestSalesPromotionReward;
import cl.quaravel.autoventa.db.dao.RequestSuggestion;
import cl.quaravel.autoventa.db.dao.ReturnType;
import cl.quaravel.autoventa.db.dao.SalesChannel;
import cl.quaravel.autoventa.db.dao.SalesNote;
import cl.quaravel.autoventa.db.dao.SessionUser;
import cl.quaravel.autoventa.db.dao.StockCount;
import cl.quaravel.autoventa.db.dao.StockCountItem;
import cl.quaravel.autoventa.db.dao.Tag;
import cl.quaravel.autoventa.db.dao.TagProduct;
import cl.quaravel.autoventa.db.dao.VisitCategory;
import cl.quaravel.autoventa.db.dao.VolumeDiscountSection;
import cl.quaravel.autoventa.db.dao.VolumetricWeightFee;
import cl.quaravel.autoventa.db.dao.Warehouse;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Ties all of these DAOs to one database connection and to one set of identity scopes. Two
 * sessions built from the same config map share no cached entities, because each session clones
 * its own configs. Every field is final and assigned once in the constructor, so a session cannot
 * be pointed at another database and cannot have a DAO swapped out; for either change, build a new
 * session.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-table configs owned by this session. Each is a clone of the caller's template, so the
     * identity scope set on it belongs to this session alone. clear() walks these fields, and each
     * DAO below is built on its own entry. Config fields and DAO fields therefore stay paired one
     * to one.
     */
    private final DaoConfig productTaxDaoConfig;
    private final DaoConfig salesmanRouteDaoConfig;
    private final DaoConfig scheduledVisitsDaoConfig;
    private final DaoConfig bankDaoConfig;
    private final DaoConfig bonusLineDaoConfig;
    private final DaoConfig cancellationTypeDaoConfig;
    private final DaoConfig carrierDispatchDaoConfig;
    private final DaoConfig clientDaoConfig;
    private final DaoConfig clientDiscountDaoConfig;
    private final DaoConfig clientReturnDaoConfig;
    private final DaoConfig clientReturnLineDaoConfig;
    private final DaoConfig debtDaoConfig;
    private final DaoConfig dispatchAddressDaoConfig;
    private final DaoConfig dispatchDeliveryDaoConfig;
    private final DaoConfig dispatchInvoicePhotoDaoConfig;
    private final DaoConfig expenseDaoConfig;
    private final DaoConfig generalDiscountDaoConfig;
    private final DaoConfig linkedProductsDaoConfig;
    private final DaoConfig localityDaoConfig;
    private final DaoConfig mUVolumenDiscountDaoConfig;
    private final DaoConfig mUVolumenDiscountRangeDaoConfig;
    private final DaoConfig measurementUnitDaoConfig;
    private final DaoConfig pMUReturnDaoConfig;
    private final DaoConfig pMUReturnLineDaoConfig;
    private final DaoConfig paymentDaoConfig;
    private final DaoConfig paymentConditionDaoConfig;
    private final DaoConfig paymentGroupDaoConfig;
    private final DaoConfig paymentTypeDaoConfig;
    private final DaoConfig pickingOrderDaoConfig;
    private final DaoConfig pickingOrderItemDaoConfig;
    private final DaoConfig priceListDaoConfig;
    private final DaoConfig productDaoConfig;
    private final DaoConfig productCategoryDaoConfig;
    private final DaoConfig productInListDaoConfig;
    private final DaoConfig productInWarehouseDaoConfig;
    private final DaoConfig productMeasurementUnitDaoConfig;
    private final DaoConfig productReplacementDaoConfig;
    private final DaoConfig productReturnDaoConfig;
    private final DaoConfig productWasteDaoConfig;
    private final DaoConfig productWasteLineDaoConfig;
    private final DaoConfig requestDaoConfig;
    private final DaoConfig requestLineDaoConfig;
    private final DaoConfig requestLineCompositionDaoConfig;
    private final DaoConfig requestSalesPromotionDaoConfig;
    private final DaoConfig requestSalesPromotionConditionDaoConfig;
    private final DaoConfig requestSalesPromotionRewardDaoConfig;
    private final DaoConfig requestSuggestionDaoConfig;
    private final DaoConfig returnTypeDaoConfig;
    private final DaoConfig salesChannelDaoConfig;
    private final DaoConfig salesNoteDaoConfig;
    private final DaoConfig sessionUserDaoConfig;
    private final DaoConfig stockCountDaoConfig;
    private final DaoConfig stockCountItemDaoConfig;
    private final DaoConfig tagDaoConfig;
    private final DaoConfig tagProductDaoConfig;
    private final DaoConfig visitCategoryDaoConfig;
    private final DaoConfig volumeDiscountSectionDaoConfig;
    private final DaoConfig volumetricWeightFeeDaoConfig;
    private final DaoConfig warehouseDaoConfig;

    /**
     * One DAO per table, each built on the config field of the same name above and bound to this
     * session. All of them are created eagerly in the constructor. Once construction finishes, no
     * getter returns null, and each getter returns the same object for the life of the session.
     */
    private final ProductTaxDao productTaxDao;
    private final SalesmanRouteDao salesmanRouteDao;
    private final ScheduledVisitsDao scheduledVisitsDao;
    private final BankDao bankDao;
    private final BonusLineDao bonusLineDao;
    private final CancellationTypeDao cancellationTypeDao;
    private final CarrierDispatchDao carrierDispatchDao;
    private final ClientDao clientDao;
    private final ClientDiscountDao clientDiscountDao;
    private final ClientReturnDao clientReturnDao;
    private final ClientReturnLineDao clientReturnLineDao;
    private final DebtDao debtDao;
    private final DispatchAddressDao dispatchAddressDao;
    private final DispatchDeliveryDao dispatchDeliveryDao;
    private final DispatchInvoicePhotoDao dispatchInvoicePhotoDao;
    private final ExpenseDao expenseDao;
    private final GeneralDiscountDao generalDiscountDao;
    private final LinkedProductsDao linkedProductsDao;
    private final LocalityDao localityDao;
    private final MUVolumenDiscountDao mUVolumenDiscountDao;
    private final MUVolumenDiscountRangeDao mUVolumenDiscountRangeDao;
    private final MeasurementUnitDao measurementUnitDao;
    private final PMUReturnDao pMUReturnDao;
    private final PMUReturnLineDao pMUReturnLineDao;
    private final PaymentDao paymentDao;
    private final PaymentConditionDao paymentConditionDao;
    private final PaymentGroupDao paymentGroupDao;
    private final PaymentTypeDao paymentTypeDao;
    private final PickingOrderDao pickingOrderDao;
    private final PickingOrderItemDao pickingOrderItemDao;
    private final PriceListDao priceListDao;
    private final ProductDao productDao;
    private final ProductCategoryDao productCategoryDao;
    private final ProductInListDao productInListDao;
    private final ProductInWarehouseDao productInWarehouseDao;
    private final ProductMeasurementUnitDao productMeasurementUnitDao;
    private final ProductReplacementDao productReplacementDao;
    private final ProductReturnDao productReturnDao;
    private final ProductWasteDao productWasteDao;
    private final ProductWasteLineDao productWasteLineDao;
    private final RequestDao requestDao;
    private final RequestLineDao requestLineDao;
    private final RequestLineCompositionDao requestLineCompositionDao;
    private final RequestSalesPromotionDao requestSalesPromotionDao;
    private final RequestSalesPromotionConditionDao requestSalesPromotionConditionDao;
    private final RequestSalesPromotionRewardDao requestSalesPromotionRewardDao;
    private final RequestSuggestionDao requestSuggestionDao;
    private final ReturnTypeDao returnTypeDao;
    private final SalesChannelDao salesChannelDao;
    private final SalesNoteDao salesNoteDao;
    private final SessionUserDao sessionUserDao;
    private final StockCountDao stockCountDao;
    private final StockCountItemDao stockCountItemDao;
    private final TagDao tagDao;
    private final TagProductDao tagProductDao;
    private final VisitCategoryDao visitCategoryDao;
    private final VolumeDiscountSectionDao volumeDiscountSectionDao;
    private final VolumetricWeightFeeDao volumetricWeightFeeDao;
    private final WarehouseDao warehouseDao;

    /**
     * Requires daoConfigMap to hold an entry for every DAO class read below, keyed by the DAO
     * class itself. For a missing key, Map.get returns null and the following clone() throws
     * NullPointerException, which aborts construction. The type argument applies to every table
     * alike: with IdentityScopeType.Session each table caches loaded entities by key, and with
     * IdentityScopeType.None no table does. The map's own DaoConfig objects are only read and
     * cloned here, and initIdentityScope is called only on the clones.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Java requires the superclass call to come first. It gives the inherited generic methods
        // of AbstractDaoSession the database they run against.
        super(db);

        // The config is cloned before it is scoped because initIdentityScope sets state on the
        // object it is called on. Scoping the map entry itself would make every session built from
        // that map share one cache, and clear() in one session would then empty another's. For
        // example, two sessions that each load the row with key 5 here get two separate objects
        // because of this copy.
        productTaxDaoConfig = daoConfigMap.get(ProductTaxDao.class).clone();
        // With IdentityScopeType.Session, loading the same key twice through this table's DAO
        // returns the same Java object, so a change made through one reference is visible through
        // the other until clear() runs. With IdentityScopeType.None, each load builds a fresh
        // object.
        productTaxDaoConfig.initIdentityScope(type);

        salesmanRouteDaoConfig = daoConfigMap.get(SalesmanRouteDao.class).clone();
        salesmanRouteDaoConfig.initIdentityScope(type);

        scheduledVisitsDaoConfig = daoConfigMap.get(ScheduledVisitsDao.class).clone();
        scheduledVisitsDaoConfig.initIdentityScope(type);

        bankDaoConfig = daoConfigMap.get(BankDao.class).clone();
        bankDaoConfig.initIdentityScope(type);

        bonusLineDaoConfig = daoConfigMap.get(BonusLineDao.class).clone();
        bonusLineDaoConfig.initIdentityScope(type);

        cancellationTypeDaoConfig = daoConfigMap.get(CancellationTypeDao.class).clone();
        cancellationTypeDaoConfig.initIdentityScope(type);

        carrierDispatchDaoConfig = daoConfigMap.get(CarrierDispatchDao.class).clone();
        carrierDispatchDaoConfig.initIdentityScope(type);

        clientDaoConfig = daoConfigMap.get(ClientDao.class).clone();
        clientDaoConfig.initIdentityScope(type);

        clientDiscountDaoConfig = daoConfigMap.get(ClientDiscountDao.class).clone();
        clientDiscountDaoConfig.initIdentityScope(type);

        clientReturnDaoConfig = daoConfigMap.get(ClientReturnDao.class).clone();
        clientReturnDaoConfig.initIdentityScope(type);

        clientReturnLineDaoConfig = daoConfigMap.get(ClientReturnLineDao.class).clone();
        clientReturnLineDaoConfig.initIdentityScope(type);

        debtDaoConfig = daoConfigMap.get(DebtDao.class).clone();
        debtDaoConfig.initIdentityScope(type);

        dispatchAddressDaoConfig = daoConfigMap.get(DispatchAddressDao.class).clone();
        dispatchAddressDaoConfig.initIdentityScope(type);

        dispatchDeliveryDaoConfig = daoConfigMap.get(DispatchDeliveryDao.class).clone();
        dispatchDeliveryDaoConfig.initIdentityScope(type);

        dispatchInvoicePhotoDaoConfig = daoConfigMap.get(DispatchInvoicePhotoDao.class).clone();
        dispatchInvoicePhotoDaoConfig.initIdentityScope(type);

        expenseDaoConfig = daoConfigMap.get(ExpenseDao.class).clone();
        expenseDaoConfig.initIdentityScope(type);

        generalDiscountDaoConfig = daoConfigMap.get(GeneralDiscountDao.class).clone();
        generalDiscountDaoConfig.initIdentityScope(type);

        linkedProductsDaoConfig = daoConfigMap.get(LinkedProductsDao.class).clone();
        linkedProductsDaoConfig.initIdentityScope(type);

        localityDaoConfig = daoConfigMap.get(LocalityDao.class).clone();
        localityDaoConfig.initIdentityScope(type);

        mUVolumenDiscountDaoConfig = daoConfigMap.get(MUVolumenDiscountDao.class).clone();
        mUVolumenDiscountDaoConfig.initIdentityScope(type);

        mUVolumenDiscountRangeDaoConfig = daoConfigMap.get(MUVolumenDiscountRangeDao.class).clone();
        mUVolumenDiscountRangeDaoConfig.initIdentityScope(type);

        measurementUnitDaoConfig = daoConfigMap.get(MeasurementUnitDao.class).clone();
        measurementUnitDaoConfig.initIdentityScope(type);

        pMUReturnDaoConfig = daoConfigMap.get(PMUReturnDao.class).clone();
        pMUReturnDaoConfig.initIdentityScope(type);

        pMUReturnLineDaoConfig = daoConfigMap.get(PMUReturnLineDao.class).clone();
        pMUReturnLineDaoConfig.initIdentityScope(type);

        paymentDaoConfig = daoConfigMap.get(PaymentDao.class).clone();
        paymentDaoConfig.initIdentityScope(type);

        paymentConditionDaoConfig = daoConfigMap.get(PaymentConditionDao.class).clone();
        paymentConditionDaoConfig.initIdentityScope(type);

        paymentGroupDaoConfig = daoConfigMap.get(PaymentGroupDao.class).clone();
        paymentGroupDaoConfig.initIdentityScope(type);

        paymentTypeDaoConfig = daoConfigMap.get(PaymentTypeDao.class).clone();
        paymentTypeDaoConfig.initIdentityScope(type);

        pickingOrderDaoConfig = daoConfigMap.get(PickingOrderDao.class).clone();
        pickingOrderDaoConfig.initIdentityScope(type);

        pickingOrderItemDaoConfig = daoConfigMap.get(PickingOrderItemDao.class).clone();
        pickingOrderItemDaoConfig.initIdentityScope(type);

        priceListDaoConfig = daoConfigMap.get(PriceListDao.class).clone();
        priceListDaoConfig.initIdentityScope(type);

        // Same clone-then-scope step as every other table. The scope type is one value for the
        // whole session, so this constructor cannot cache some tables and leave others uncached.
        productDaoConfig = daoConfigMap.get(ProductDao.class).clone();
        productDaoConfig.initIdentityScope(type);

        productCategoryDaoConfig = daoConfigMap.get(ProductCategoryDao.class).clone();
        productCategoryDaoConfig.initIdentityScope(type);

        productInListDaoConfig = daoConfigMap.get(ProductInListDao.class).clone();
        productInListDaoConfig.initIdentityScope(type);

        productInWarehouseDaoConfig = daoConfigMap.get(ProductInWarehouseDao.class).clone();
        productInWarehouseDaoConfig.initIdentityScope(type);

        productMeasurementUnitDaoConfig = daoConfigMap.get(ProductMeasurementUnitDao.class).clone();
        productMeasurementUnitDaoConfig.initIdentityScope(type);

        productReplacementDaoConfig = daoConfigMap.get(ProductReplacementDao.class).clone();
        productReplacementDaoConfig.initIdentityScope(type);

        productReturnDaoConfig = daoConfigMap.get(ProductReturnDao.class).clone();
        productReturnDaoConfig.initIdentityScope(type);

        productWasteDaoConfig = daoConfigMap.get(ProductWasteDao.class).clone();
        productWasteDaoConfig.initIdentityScope(type);

        productWasteLineDaoConfig = daoConfigMap.get(ProductWasteLineDao.class).clone();
        productWasteLineDaoConfig.initIdentityScope(type);

        requestDaoConfig = daoConfigMap.get(RequestDao.class).clone();
        requestDaoConfig.initIdentityScope(type);

        requestLineDaoConfig = daoConfigMap.get(RequestLineDao.class).clone();
        requestLineDaoConfig.initIdentityScope(type);

        requestLineCompositionDaoConfig = daoConfigMap.get(RequestLineCompositionDao.class).clone();
        requestLineCompositionDaoConfig.initIdentityScope(type);

        requestSalesPromotionDaoConfig = daoConfigMap.get(RequestSalesPromotionDao.class).clone();
        requestSalesPromotionDaoConfig.initIdentityScope(type);

        requestSalesPromotionConditionDaoConfig = daoConfigMap.get(RequestSalesPromotionConditionDao.class).clone();
        requestSalesPromotionConditionDaoConfig.initIdentityScope(type);

        requestSalesPromotionRewardDaoConfig = daoConfigMap.get(RequestSalesPromotionRewardDao.class).clone();
        requestSalesPromotionRewardDaoConfig.initIdentityScope(type);

        requestSuggestionDaoConfig = daoConfigMap.get(RequestSuggestionDao.class).clone();
        requestSuggestionDaoConfig.initIdentityScope(type);

        returnTypeDaoConfig = daoConfigMap.get(ReturnTypeDao.class).clone();
        returnTypeDaoConfig.initIdentityScope(type);

        salesChannelDaoConfig = daoConfigMap.get(SalesChannelDao.class).clone();
        salesChannelDaoConfig.initIdentityScope(type);

        salesNoteDaoConfig = daoConfigMap.get(SalesNoteDao.class).clone();
        salesNoteDaoConfig.initIdentityScope(type);

        sessionUserDaoConfig = daoConfigMap.get(SessionUserDao.class).clone();
        sessionUserDaoConfig.initIdentityScope(type);

        stockCountDaoConfig = daoConfigMap.get(StockCountDao.class).clone();
        stockCountDaoConfig.initIdentityScope(type);

        stockCountItemDaoConfig = daoConfigMap.get(StockCountItemDao.class).clone();
        stockCountItemDaoConfig.initIdentityScope(type);

        tagDaoConfig = daoConfigMap.get(TagDao.class).clone();
        tagDaoConfig.initIdentityScope(type);

        tagProductDaoConfig = daoConfigMap.get(TagProductDao.class).clone();
        tagProductDaoConfig.initIdentityScope(type);

        visitCategoryDaoConfig = daoConfigMap.get(VisitCategoryDao.class).clone();
        visitCategoryDaoConfig.initIdentityScope(type);

        volumeDiscountSectionDaoConfig = daoConfigMap.get(VolumeDiscountSectionDao.class).clone();
        volumeDiscountSectionDaoConfig.initIdentityScope(type);

        volumetricWeightFeeDaoConfig = daoConfigMap.get(VolumetricWeightFeeDao.class).clone();
        volumetricWeightFeeDaoConfig.initIdentityScope(type);

        // This is the last config step. Every config field is now assigned and scoped, which the
        // DAO constructions below depend on.
        warehouseDaoConfig = daoConfigMap.get(WarehouseDao.class).clone();
        warehouseDaoConfig.initIdentityScope(type);

        // Each DAO receives its own scoped config and this session, which gives it a link back to
        // the session that owns it. Moving a line here above the assignment of its config would
        // not compile, because Java requires a final field to be definitely assigned before it is
        // read by simple name.
        productTaxDao = new ProductTaxDao(productTaxDaoConfig, this);
        salesmanRouteDao = new SalesmanRouteDao(salesmanRouteDaoConfig, this);
        scheduledVisitsDao = new ScheduledVisitsDao(scheduledVisitsDaoConfig, this);
        bankDao = new BankDao(bankDaoConfig, this);
        bonusLineDao = new BonusLineDao(bonusLineDaoConfig, this);
        cancellationTypeDao = new CancellationTypeDao(cancellationTypeDaoConfig, this);
        carrierDispatchDao = new CarrierDispatchDao(carrierDispatchDaoConfig, this);
        clientDao = new ClientDao(clientDaoConfig, this);
        clientDiscountDao = new ClientDiscountDao(clientDiscountDaoConfig, this);
        clientReturnDao = new ClientReturnDao(clientReturnDaoConfig, this);
        clientReturnLineDao = new ClientReturnLineDao(clientReturnLineDaoConfig, this);
        debtDao = new DebtDao(debtDaoConfig, this);
        dispatchAddressDao = new DispatchAddressDao(dispatchAddressDaoConfig, this);
        dispatchDeliveryDao = new DispatchDeliveryDao(dispatchDeliveryDaoConfig, this);
        dispatchInvoicePhotoDao = new DispatchInvoicePhotoDao(dispatchInvoicePhotoDaoConfig, this);
        expenseDao = new ExpenseDao(expenseDaoConfig, this);
        generalDiscountDao = new GeneralDiscountDao(generalDiscountDaoConfig, this);
        linkedProductsDao = new LinkedProductsDao(linkedProductsDaoConfig, this);
        localityDao = new LocalityDao(localityDaoConfig, this);
        mUVolumenDiscountDao = new MUVolumenDiscountDao(mUVolumenDiscountDaoConfig, this);
        mUVolumenDiscountRangeDao = new MUVolumenDiscountRangeDao(mUVolumenDiscountRangeDaoConfig, this);
        measurementUnitDao = new MeasurementUnitDao(measurementUnitDaoConfig, this);
        pMUReturnDao = new PMUReturnDao(pMUReturnDaoConfig, this);
        pMUReturnLineDao = new PMUReturnLineDao(pMUReturnLineDaoConfig, this);
        paymentDao = new PaymentDao(paymentDaoConfig, this);
        paymentConditionDao = new PaymentConditionDao(paymentConditionDaoConfig, this);
        paymentGroupDao = new PaymentGroupDao(paymentGroupDaoConfig, this);
        paymentTypeDao = new PaymentTypeDao(paymentTypeDaoConfig, this);
        pickingOrderDao = new PickingOrderDao(pickingOrderDaoConfig, this);
        pickingOrderItemDao = new PickingOrderItemDao(pickingOrderItemDaoConfig, this);
        priceListDao = new PriceListDao(priceListDaoConfig, this);
        productDao = new ProductDao(productDaoConfig, this);
        productCategoryDao = new ProductCategoryDao(productCategoryDaoConfig, this);
        productInListDao = new ProductInListDao(productInListDaoConfig, this);
        productInWarehouseDao = new ProductInWarehouseDao(productInWarehouseDaoConfig, this);
        productMeasurementUnitDao = new ProductMeasurementUnitDao(productMeasurementUnitDaoConfig, this);
        productReplacementDao = new ProductReplacementDao(productReplacementDaoConfig, this);
        productReturnDao = new ProductReturnDao(productReturnDaoConfig, this);
        productWasteDao = new ProductWasteDao(productWasteDaoConfig, this);
        productWasteLineDao = new ProductWasteLineDao(productWasteLineDaoConfig, this);
        // The request tables follow the same alphabetical order as the rest. The order of these
        // constructions carries no dependency, since no constructor here is passed another DAO.
        requestDao = new RequestDao(requestDaoConfig, this);
        requestLineDao = new RequestLineDao(requestLineDaoConfig, this);
        requestLineCompositionDao = new RequestLineCompositionDao(requestLineCompositionDaoConfig, this);
        requestSalesPromotionDao = new RequestSalesPromotionDao(requestSalesPromotionDaoConfig, this);
        requestSalesPromotionConditionDao = new RequestSalesPromotionConditionDao(requestSalesPromotionConditionDaoConfig, this);
        requestSalesPromotionRewardDao = new RequestSalesPromotionRewardDao(requestSalesPromotionRewardDaoConfig, this);
        requestSuggestionDao = new RequestSuggestionDao(requestSuggestionDaoConfig, this);
        returnTypeDao = new ReturnTypeDao(returnTypeDaoConfig, this);
        salesChannelDao = new SalesChannelDao(salesChannelDaoConfig, this);
        salesNoteDao = new SalesNoteDao(salesNoteDaoConfig, this);
        sessionUserDao = new SessionUserDao(sessionUserDaoConfig, this);
        stockCountDao = new StockCountDao(stockCountDaoConfig, this);
        stockCountItemDao = new StockCountItemDao(stockCountItemDaoConfig, this);
        tagDao = new TagDao(tagDaoConfig, this);
        tagProductDao = new TagProductDao(tagProductDaoConfig, this);
        visitCategoryDao = new VisitCategoryDao(visitCategoryDaoConfig, this);
        volumeDiscountSectionDao = new VolumeDiscountSectionDao(volumeDiscountSectionDaoConfig, this);
        volumetricWeightFeeDao = new VolumetricWeightFeeDao(volumetricWeightFeeDaoConfig, this);
        warehouseDao = new WarehouseDao(warehouseDaoConfig, this);

        // Registration keys are the entity classes, not the DAO classes used for the config
        // lookups above. AbstractDaoSession keeps these pairs and uses an object's class to choose
        // the DAO when a caller uses the generic session methods. An entity class left out here is
        // still reachable through its own getter, but the generic methods cannot route it.
        registerDao(ProductTax.class, productTaxDao);
        registerDao(SalesmanRoute.class, salesmanRouteDao);
        registerDao(ScheduledVisits.class, scheduledVisitsDao);
        registerDao(Bank.class, bankDao);
        registerDao(BonusLine.class, bonusLineDao);
        registerDao(CancellationType.class, cancellationTypeDao);
        registerDao(CarrierDispatch.class, carrierDispatchDao);
        registerDao(Client.class, clientDao);
        registerDao(ClientDiscount.class, clientDiscountDao);
        registerDao(ClientReturn.class, clientReturnDao);
        registerDao(ClientReturnLine.class, clientReturnLineDao);
        registerDao(Debt.class, debtDao);
        registerDao(DispatchAddress.class, dispatchAddressDao);
        registerDao(DispatchDelivery.class, dispatchDeliveryDao);
        registerDao(DispatchInvoicePhoto.class, dispatchInvoicePhotoDao);
        registerDao(Expense.class, expenseDao);
        registerDao(GeneralDiscount.class, generalDiscountDao);
        registerDao(LinkedProducts.class, linkedProductsDao);
        registerDao(Locality.class, localityDao);
        registerDao(MUVolumenDiscount.class, mUVolumenDiscountDao);
        registerDao(MUVolumenDiscountRange.class, mUVolumenDiscountRangeDao);
        registerDao(MeasurementUnit.class, measurementUnitDao);
        registerDao(PMUReturn.class, pMUReturnDao);
        registerDao(PMUReturnLine.class, pMUReturnLineDao);
        registerDao(Payment.class, paymentDao);
        registerDao(PaymentCondition.class, paymentConditionDao);
        registerDao(PaymentGroup.class, paymentGroupDao);
        registerDao(PaymentType.class, paymentTypeDao);
        registerDao(PickingOrder.class, pickingOrderDao);
        registerDao(PickingOrderItem.class, pickingOrderItemDao);
        registerDao(PriceList.class, priceListDao);
        registerDao(Product.class, productDao);
        registerDao(ProductCategory.class, productCategoryDao);
        registerDao(ProductInList.class, productInListDao);
        registerDao(ProductInWarehouse.class, productInWarehouseDao);
        registerDao(ProductMeasurementUnit.class, productMeasurementUnitDao);
        registerDao(ProductReplacement.class, productReplacementDao);
        registerDao(ProductReturn.class, productReturnDao);
        registerDao(ProductWaste.class, productWasteDao);
        registerDao(ProductWasteLine.class, productWasteLineDao);
        registerDao(Request.class, requestDao);
        registerDao(RequestLine.class, requestLineDao);
        registerDao(RequestLineComposition.class, requestLineCompositionDao);
        registerDao(RequestSalesPromotion.class, requestSalesPromotionDao);
        registerDao(RequestSalesPromotionCondition.class, requestSalesPromotionConditionDao);
        registerDao(RequestSalesPromotionReward.class, requestSalesPromotionRewardDao);
        registerDao(RequestSuggestion.class, requestSuggestionDao);
        registerDao(ReturnType.class, returnTypeDao);
        registerDao(SalesChannel.class, salesChannelDao);
        registerDao(SalesNote.class, salesNoteDao);
        registerDao(SessionUser.class, sessionUserDao);
        registerDao(StockCount.class, stockCountDao);
        registerDao(StockCountItem.class, stockCountItemDao);
        registerDao(Tag.class, tagDao);
        registerDao(TagProduct.class, tagProductDao);
        registerDao(VisitCategory.class, visitCategoryDao);
        registerDao(VolumeDiscountSection.class, volumeDiscountSectionDao);
        registerDao(VolumetricWeightFee.class, volumetricWeightFeeDao);
        // After this registration the session is complete. Nothing in this class adds or removes a
        // DAO later, so the set of tables a session knows is fixed at construction.
        registerDao(Warehouse.class, warehouseDao);
    }
    
    /**
     * Empties the identity scope of every table's config, so entities loaded before the call are
     * no longer returned by later loads. The next load of a key reads the row again and builds a
     * new object. Objects callers already hold are not touched and keep whatever state they had,
     * so code that needs fresh data must reload after calling this. Only the caches change: the
     * DAOs and configs stay in place and the session remains usable.
     */
    public void clear() {
        // Works on the configs rather than the DAOs. Each DAO is built on its config and uses the
        // scope held there, so clearing that scope empties the DAO's cache too. This list must
        // name the same configs as the constructor; a table left out would keep serving cached
        // objects after clear().
        productTaxDaoConfig.clearIdentityScope();
        salesmanRouteDaoConfig.clearIdentityScope();
        scheduledVisitsDaoConfig.clearIdentityScope();
        bankDaoConfig.clearIdentityScope();
        bonusLineDaoConfig.clearIdentityScope();
        cancellationTypeDaoConfig.clearIdentityScope();
        carrierDispatchDaoConfig.clearIdentityScope();
        clientDaoConfig.clearIdentityScope();
        clientDiscountDaoConfig.clearIdentityScope();
        clientReturnDaoConfig.clearIdentityScope();
        clientReturnLineDaoConfig.clearIdentityScope();
        debtDaoConfig.clearIdentityScope();
        dispatchAddressDaoConfig.clearIdentityScope();
        dispatchDeliveryDaoConfig.clearIdentityScope();
        dispatchInvoicePhotoDaoConfig.clearIdentityScope();
        expenseDaoConfig.clearIdentityScope();
        generalDiscountDaoConfig.clearIdentityScope();
        linkedProductsDaoConfig.clearIdentityScope();
        localityDaoConfig.clearIdentityScope();
        mUVolumenDiscountDaoConfig.clearIdentityScope();
        mUVolumenDiscountRangeDaoConfig.clearIdentityScope();
        measurementUnitDaoConfig.clearIdentityScope();
        pMUReturnDaoConfig.clearIdentityScope();
        pMUReturnLineDaoConfig.clearIdentityScope();
        paymentDaoConfig.clearIdentityScope();
        paymentConditionDaoConfig.clearIdentityScope();
        paymentGroupDaoConfig.clearIdentityScope();
        paymentTypeDaoConfig.clearIdentityScope();
        pickingOrderDaoConfig.clearIdentityScope();
        pickingOrderItemDaoConfig.clearIdentityScope();
        priceListDaoConfig.clearIdentityScope();
        // Each scope is cleared independently of the others, so the order of these calls carries
        // no meaning.
        productDaoConfig.clearIdentityScope();
        productCategoryDaoConfig.clearIdentityScope();
        productInListDaoConfig.clearIdentityScope();
        productInWarehouseDaoConfig.clearIdentityScope();
        productMeasurementUnitDaoConfig.clearIdentityScope();
        productReplacementDaoConfig.clearIdentityScope();
        productReturnDaoConfig.clearIdentityScope();
        productWasteDaoConfig.clearIdentityScope();
        productWasteLineDaoConfig.clearIdentityScope();
        requestDaoConfig.clearIdentityScope();
        requestLineDaoConfig.clearIdentityScope();
        requestLineCompositionDaoConfig.clearIdentityScope();
        requestSalesPromotionDaoConfig.clearIdentityScope();
        requestSalesPromotionConditionDaoConfig.clearIdentityScope();
        requestSalesPromotionRewardDaoConfig.clearIdentityScope();
        requestSuggestionDaoConfig.clearIdentityScope();
        returnTypeDaoConfig.clearIdentityScope();
        salesChannelDaoConfig.clearIdentityScope();
        salesNoteDaoConfig.clearIdentityScope();
        sessionUserDaoConfig.clearIdentityScope();
        stockCountDaoConfig.clearIdentityScope();
        stockCountItemDaoConfig.clearIdentityScope();
        tagDaoConfig.clearIdentityScope();
        tagProductDaoConfig.clearIdentityScope();
        visitCategoryDaoConfig.clearIdentityScope();
        volumeDiscountSectionDaoConfig.clearIdentityScope();
        volumetricWeightFeeDaoConfig.clearIdentityScope();
        warehouseDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the DAO built in the constructor, not a new one per call. Its cache lives in
     * productTaxDaoConfig's scope and is emptied by clear().
     */
    public ProductTaxDao getProductTaxDao() {
        return productTaxDao;
    }

    public SalesmanRouteDao getSalesmanRouteDao() {
        return salesmanRouteDao;
    }

    public ScheduledVisitsDao getScheduledVisitsDao() {
        return scheduledVisitsDao;
    }

    public BankDao getBankDao() {
        return bankDao;
    }

    public BonusLineDao getBonusLineDao() {
        return bonusLineDao;
    }

    public CancellationTypeDao getCancellationTypeDao() {
        return cancellationTypeDao;
    }

    public CarrierDispatchDao getCarrierDispatchDao() {
        return carrierDispatchDao;
    }

    /**
     * When the session was built with IdentityScopeType.Session, entities loaded through this DAO
     * stay cached in clientDaoConfig's scope. Two lookups of the same client key then share one
     * object until clear().
     */
    public ClientDao getClientDao() {
        return clientDao;
    }

    public ClientDiscountDao getClientDiscountDao() {
        return clientDiscountDao;
    }

    public ClientReturnDao getClientReturnDao() {
        return clientReturnDao;
    }

    public ClientReturnLineDao getClientReturnLineDao() {
        return clientReturnLineDao;
    }

    public DebtDao getDebtDao() {
        return debtDao;
    }

    public DispatchAddressDao getDispatchAddressDao() {
        return dispatchAddressDao;
    }

    public DispatchDeliveryDao getDispatchDeliveryDao() {
        return dispatchDeliveryDao;
    }

    public DispatchInvoicePhotoDao getDispatchInvoicePhotoDao() {
        return dispatchInvoicePhotoDao;
    }

    public ExpenseDao getExpenseDao() {
        return expenseDao;
    }

    public GeneralDiscountDao getGeneralDiscountDao() {
        return generalDiscountDao;
    }

    public LinkedProductsDao getLinkedProductsDao() {
        return linkedProductsDao;
    }

    public LocalityDao getLocalityDao() {
        return localityDao;
    }

    public MUVolumenDiscountDao getMUVolumenDiscountDao() {
        return mUVolumenDiscountDao;
    }

    public MUVolumenDiscountRangeDao getMUVolumenDiscountRangeDao() {
        return mUVolumenDiscountRangeDao;
    }

    public MeasurementUnitDao getMeasurementUnitDao() {
        return measurementUnitDao;
    }

    public PMUReturnDao getPMUReturnDao() {
        return pMUReturnDao;
    }

    public PMUReturnLineDao getPMUReturnLineDao() {
        return pMUReturnLineDao;
    }

    public PaymentDao getPaymentDao() {
        return paymentDao;
    }

    public PaymentConditionDao getPaymentConditionDao() {
        return paymentConditionDao;
    }

    public PaymentGroupDao getPaymentGroupDao() {
        return paymentGroupDao;
    }

    public PaymentTypeDao getPaymentTypeDao() {
        return paymentTypeDao;
    }

    public PickingOrderDao getPickingOrderDao() {
        return pickingOrderDao;
    }

    public PickingOrderItemDao getPickingOrderItemDao() {
        return pickingOrderItemDao;
    }

    public PriceListDao getPriceListDao() {
        return priceListDao;
    }

    /**
     * The field is final and set once, so keeping the returned DAO and calling this getter again
     * reach the same instance.
     */
    public ProductDao getProductDao() {
        return productDao;
    }

    public ProductCategoryDao getProductCategoryDao() {
        return productCategoryDao;
    }

    public ProductInListDao getProductInListDao() {
        return productInListDao;
    }

    public ProductInWarehouseDao getProductInWarehouseDao() {
        return productInWarehouseDao;
    }

    public ProductMeasurementUnitDao getProductMeasurementUnitDao() {
        return productMeasurementUnitDao;
    }

    public ProductReplacementDao getProductReplacementDao() {
        return productReplacementDao;
    }

    public ProductReturnDao getProductReturnDao() {
        return productReturnDao;
    }

    public ProductWasteDao getProductWasteDao() {
        return productWasteDao;
    }

    public ProductWasteLineDao getProductWasteLineDao() {
        return productWasteLineDao;
    }

    /**
     * Does no work of its own. The DAO was bound in the constructor to this session and to the
     * database passed there.
     */
    public RequestDao getRequestDao() {
        return requestDao;
    }

    public RequestLineDao getRequestLineDao() {
        return requestLineDao;
    }

    public RequestLineCompositionDao getRequestLineCompositionDao() {
        return requestLineCompositionDao;
    }

    public RequestSalesPromotionDao getRequestSalesPromotionDao() {
        return requestSalesPromotionDao;
    }

    public RequestSalesPromotionConditionDao getRequestSalesPromotionConditionDao() {
        return requestSalesPromotionConditionDao;
    }

    public RequestSalesPromotionRewardDao getRequestSalesPromotionRewardDao() {
        return requestSalesPromotionRewardDao;
    }

    public RequestSuggestionDao getRequestSuggestionDao() {
        return requestSuggestionDao;
    }

    public ReturnTypeDao getReturnTypeDao() {
        return returnTypeDao;
    }

    public SalesChannelDao getSalesChannelDao() {
        return salesChannelDao;
    }

    public SalesNoteDao getSalesNoteDao() {
        return salesNoteDao;
    }

    /**
     * Returns the same DAO the constructor registered for SessionUser. Calling it directly and
     * passing a SessionUser object to the inherited generic methods reach the same table and the
     * same cache.
     */
    public SessionUserDao getSessionUserDao() {
        return sessionUserDao;
    }

    public StockCountDao getStockCountDao() {
        return stockCountDao;
    }

    public StockCountItemDao getStockCountItemDao() {
        return stockCountItemDao;
    }

    public TagDao getTagDao() {
        return tagDao;
    }

    public TagProductDao getTagProductDao() {
        return tagProductDao;
    }

    public VisitCategoryDao getVisitCategoryDao() {
        return visitCategoryDao;
    }

    public VolumeDiscountSectionDao getVolumeDiscountSectionDao() {
        return volumeDiscountSectionDao;
    }

    public VolumetricWeightFeeDao getVolumetricWeightFeeDao() {
        return volumetricWeightFeeDao;
    }

    /**
     * A table added to the session needs every piece wired for this one: a config field, a DAO
     * field, a clone-and-scope step, a DAO construction, a registration, a line in clear() and a
     * getter like this one.
     */
    public WarehouseDao getWarehouseDao() {
        return warehouseDao;
    }

}
