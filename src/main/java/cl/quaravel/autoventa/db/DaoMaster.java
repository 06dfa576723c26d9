/*
 * Registers every greenDAO table of the app's local SQLite database and ties them to schema
 * version 223. The static createAllTables and dropAllTables walk the same DAO list in the same
 * order, and the constructor registers that list a third time so each DAO gets a DaoConfig in
 * daoConfigMap. OpenHelper creates the tables when a database is first opened, and DevOpenHelper
 * rebuilds them from scratch when the version changes. newSession passes the registered configs to
 * a DaoSession, so adding or removing an entity needs an entry in all three lists.
 */
package cl.quaravel.autoventa.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 223): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the open helper and to AbstractDaoMaster; when a device's stored database
     * reports a lower version, the helper calls onUpgrade, so this must rise whenever any table's
     * columns change or existing installs keep the old layout.
     */
    public static final int SCHEMA_VERSION = 223;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false each CREATE fails if its table is already there, which is why
        // onCreate, running only on a fresh database, passes false; passing true makes the call
        // repeatable on a partly built database.
        ProductTaxDao.createTable(db, ifNotExists);
        SalesmanRouteDao.createTable(db, ifNotExists);
        ScheduledVisitsDao.createTable(db, ifNotExists);
        BankDao.createTable(db, ifNotExists);
        BonusLineDao.createTable(db, ifNotExists);
        CancellationTypeDao.createTable(db, ifNotExists);
        CarrierDispatchDao.createTable(db, ifNotExists);
        ClientDao.createTable(db, ifNotExists);
        ClientDiscountDao.createTable(db, ifNotExists);
        ClientReturnDao.createTable(db, ifNotExists);
        ClientReturnLineDao.createTable(db, ifNotExists);
        DebtDao.createTable(db, ifNotExists);
        DispatchAddressDao.createTable(db, ifNotExists);
        DispatchDeliveryDao.createTable(db, ifNotExists);
        DispatchInvoicePhotoDao.createTable(db, ifNotExists);
        ExpenseDao.createTable(db, ifNotExists);
        GeneralDiscountDao.createTable(db, ifNotExists);
        LinkedProductsDao.createTable(db, ifNotExists);
        LocalityDao.createTable(db, ifNotExists);
        MUVolumenDiscountDao.createTable(db, ifNotExists);
        MUVolumenDiscountRangeDao.createTable(db, ifNotExists);
        MeasurementUnitDao.createTable(db, ifNotExists);
        PMUReturnDao.createTable(db, ifNotExists);
        PMUReturnLineDao.createTable(db, ifNotExists);
        PaymentDao.createTable(db, ifNotExists);
        PaymentConditionDao.createTable(db, ifNotExists);
        PaymentGroupDao.createTable(db, ifNotExists);
        PaymentTypeDao.createTable(db, ifNotExists);
        PickingOrderDao.createTable(db, ifNotExists);
        PickingOrderItemDao.createTable(db, ifNotExists);
        PriceListDao.createTable(db, ifNotExists);
        ProductDao.createTable(db, ifNotExists);
        ProductCategoryDao.createTable(db, ifNotExists);
        ProductInListDao.createTable(db, ifNotExists);
        ProductInWarehouseDao.createTable(db, ifNotExists);
        ProductMeasurementUnitDao.createTable(db, ifNotExists);
        ProductReplacementDao.createTable(db, ifNotExists);
        ProductReturnDao.createTable(db, ifNotExists);
        ProductWasteDao.createTable(db, ifNotExists);
        ProductWasteLineDao.createTable(db, ifNotExists);
        RequestDao.createTable(db, ifNotExists);
        RequestLineDao.createTable(db, ifNotExists);
        RequestLineCompositionDao.createTable(db, ifNotExists);
        RequestSalesPromotionDao.createTable(db, ifNotExists);
        RequestSalesPromotionConditionDao.createTable(db, ifNotExists);
        RequestSalesPromotionRewardDao.createTable(db, ifNotExists);
        RequestSuggestionDao.createTable(db, ifNotExists);
        ReturnTypeDao.createTable(db, ifNotExists);
        SalesChannelDao.createTable(db, ifNotExists);
        SalesNoteDao.createTable(db, ifNotExists);
        SessionUserDao.createTable(db, ifNotExists);
        StockCountDao.createTable(db, ifNotExists);
        StockCountItemDao.createTable(db, ifNotExists);
        TagDao.createTable(db, ifNotExists);
        TagProductDao.createTable(db, ifNotExists);
        VisitCategoryDao.createTable(db, ifNotExists);
        VolumeDiscountSectionDao.createTable(db, ifNotExists);
        VolumetricWeightFeeDao.createTable(db, ifNotExists);
        WarehouseDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true a missing table is skipped instead of raising an error, which
        // DevOpenHelper relies on when the old schema lacked a table that the current list
        // contains.
        ProductTaxDao.dropTable(db, ifExists);
        SalesmanRouteDao.dropTable(db, ifExists);
        ScheduledVisitsDao.dropTable(db, ifExists);
        BankDao.dropTable(db, ifExists);
        BonusLineDao.dropTable(db, ifExists);
        CancellationTypeDao.dropTable(db, ifExists);
        CarrierDispatchDao.dropTable(db, ifExists);
        ClientDao.dropTable(db, ifExists);
        ClientDiscountDao.dropTable(db, ifExists);
        ClientReturnDao.dropTable(db, ifExists);
        ClientReturnLineDao.dropTable(db, ifExists);
        DebtDao.dropTable(db, ifExists);
        DispatchAddressDao.dropTable(db, ifExists);
        DispatchDeliveryDao.dropTable(db, ifExists);
        DispatchInvoicePhotoDao.dropTable(db, ifExists);
        ExpenseDao.dropTable(db, ifExists);
        GeneralDiscountDao.dropTable(db, ifExists);
        LinkedProductsDao.dropTable(db, ifExists);
        LocalityDao.dropTable(db, ifExists);
        MUVolumenDiscountDao.dropTable(db, ifExists);
        MUVolumenDiscountRangeDao.dropTable(db, ifExists);
        MeasurementUnitDao.dropTable(db, ifExists);
        PMUReturnDao.dropTable(db, ifExists);
        PMUReturnLineDao.dropTable(db, ifExists);
        PaymentDao.dropTable(db, ifExists);
        PaymentConditionDao.dropTable(db, ifExists);
        PaymentGroupDao.dropTable(db, ifExists);
        PaymentTypeDao.dropTable(db, ifExists);
        PickingOrderDao.dropTable(db, ifExists);
        PickingOrderItemDao.dropTable(db, ifExists);
        PriceListDao.dropTable(db, ifExists);
        ProductDao.dropTable(db, ifExists);
        ProductCategoryDao.dropTable(db, ifExists);
        ProductInListDao.dropTable(db, ifExists);
        ProductInWarehouseDao.dropTable(db, ifExists);
        ProductMeasurementUnitDao.dropTable(db, ifExists);
        ProductReplacementDao.dropTable(db, ifExists);
        ProductReturnDao.dropTable(db, ifExists);
        ProductWasteDao.dropTable(db, ifExists);
        ProductWasteLineDao.dropTable(db, ifExists);
        RequestDao.dropTable(db, ifExists);
        RequestLineDao.dropTable(db, ifExists);
        RequestLineCompositionDao.dropTable(db, ifExists);
        RequestSalesPromotionDao.dropTable(db, ifExists);
        RequestSalesPromotionConditionDao.dropTable(db, ifExists);
        RequestSalesPromotionRewardDao.dropTable(db, ifExists);
        RequestSuggestionDao.dropTable(db, ifExists);
        ReturnTypeDao.dropTable(db, ifExists);
        SalesChannelDao.dropTable(db, ifExists);
        SalesNoteDao.dropTable(db, ifExists);
        SessionUserDao.dropTable(db, ifExists);
        StockCountDao.dropTable(db, ifExists);
        StockCountItemDao.dropTable(db, ifExists);
        TagDao.dropTable(db, ifExists);
        TagProductDao.dropTable(db, ifExists);
        VisitCategoryDao.dropTable(db, ifExists);
        VolumeDiscountSectionDao.dropTable(db, ifExists);
        VolumetricWeightFeeDao.dropTable(db, ifExists);
        WarehouseDao.dropTable(db, ifExists);
    }
    
    /**
     * Fixes the schema version for every helper built from this class, so the database name is the
     * only thing callers choose; upgrade handling is left to subclasses.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        /**
         * Same as the two-argument form but forwards a CursorFactory, letting the caller control
         * how query cursors are built.
         */
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // A new database has no tables yet, so plain CREATE TABLE without IF NOT EXISTS is
            // enough here; an unexpected existing table would make this throw.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        /**
         * Adds only a destructive upgrade on top of OpenHelper; creation on first open is
         * inherited.
         */
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Runs for any version change regardless of the two numbers, for example 222 to 223,
            // and every stored row in every table is lost.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping with IF EXISTS must come before onCreate, because onCreate issues CREATE
            // without IF NOT EXISTS and would fail on any table left behind.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Wraps the platform database in greenDAO's StandardDatabase and delegates, so both
     * constructors register the same DAOs.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Each registerDaoClass builds a DaoConfig for that DAO and stores it in daoConfigMap;
     * newSession passes this map on, so a DAO missing here gets no config in the sessions created
     * from this master.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ProductTaxDao.class);
        registerDaoClass(SalesmanRouteDao.class);
        registerDaoClass(ScheduledVisitsDao.class);
        registerDaoClass(BankDao.class);
        registerDaoClass(BonusLineDao.class);
        registerDaoClass(CancellationTypeDao.class);
        registerDaoClass(CarrierDispatchDao.class);
        registerDaoClass(ClientDao.class);
        registerDaoClass(ClientDiscountDao.class);
        registerDaoClass(ClientReturnDao.class);
        registerDaoClass(ClientReturnLineDao.class);
        registerDaoClass(DebtDao.class);
        registerDaoClass(DispatchAddressDao.class);
        registerDaoClass(DispatchDeliveryDao.class);
        registerDaoClass(DispatchInvoicePhotoDao.class);
        registerDaoClass(ExpenseDao.class);
        registerDaoClass(GeneralDiscountDao.class);
        registerDaoClass(LinkedProductsDao.class);
        registerDaoClass(LocalityDao.class);
        registerDaoClass(MUVolumenDiscountDao.class);
        registerDaoClass(MUVolumenDiscountRangeDao.class);
        registerDaoClass(MeasurementUnitDao.class);
        registerDaoClass(PMUReturnDao.class);
        registerDaoClass(PMUReturnLineDao.class);
        registerDaoClass(PaymentDao.class);
        registerDaoClass(PaymentConditionDao.class);
        registerDaoClass(PaymentGroupDao.class);
        registerDaoClass(PaymentTypeDao.class);
        registerDaoClass(PickingOrderDao.class);
        registerDaoClass(PickingOrderItemDao.class);
        registerDaoClass(PriceListDao.class);
        registerDaoClass(ProductDao.class);
        registerDaoClass(ProductCategoryDao.class);
        registerDaoClass(ProductInListDao.class);
        registerDaoClass(ProductInWarehouseDao.class);
        registerDaoClass(ProductMeasurementUnitDao.class);
        registerDaoClass(ProductReplacementDao.class);
        registerDaoClass(ProductReturnDao.class);
        registerDaoClass(ProductWasteDao.class);
        registerDaoClass(ProductWasteLineDao.class);
        registerDaoClass(RequestDao.class);
        registerDaoClass(RequestLineDao.class);
        registerDaoClass(RequestLineCompositionDao.class);
        registerDaoClass(RequestSalesPromotionDao.class);
        registerDaoClass(RequestSalesPromotionConditionDao.class);
        registerDaoClass(RequestSalesPromotionRewardDao.class);
        registerDaoClass(RequestSuggestionDao.class);
        registerDaoClass(ReturnTypeDao.class);
        registerDaoClass(SalesChannelDao.class);
        registerDaoClass(SalesNoteDao.class);
        registerDaoClass(SessionUserDao.class);
        registerDaoClass(StockCountDao.class);
        registerDaoClass(StockCountItemDao.class);
        registerDaoClass(TagDao.class);
        registerDaoClass(TagProductDao.class);
        registerDaoClass(VisitCategoryDao.class);
        registerDaoClass(VolumeDiscountSectionDao.class);
        registerDaoClass(VolumetricWeightFeeDao.class);
        registerDaoClass(WarehouseDao.class);
    }
    
    /**
     * Uses the Session identity scope, under which loading the same key twice in one session
     * returns the same cached entity instance rather than a fresh object.
     */
    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    /**
     * Lets the caller pick the identity scope, for example None to skip entity caching for bulk
     * reads.
     */
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Builds a new helper, master and session on every call; getWritableDb opens the database and
     * triggers onCreate or the destructive onUpgrade as needed, so a schema version bump wipes
     * stored data.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
}
