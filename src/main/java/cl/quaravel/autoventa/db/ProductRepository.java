/*
 * Static helpers that resolve a measurement unit's price from price lists and sum its stock from
 * warehouse rows, all through a greenDAO DaoSession (Context overloads obtain one from DBWrapper).
 * Pricing goes from a client or request to a price list, then getPIL finds the unit's
 * ProductInList row, falling back to the base list, and getNetPriceInPriceList removes taxes and
 * dispatch charges when the list's prices include taxes. Stock overloads add up either stock or
 * user_stock_assignment over ProductInWarehouse rows, depending on autoventa and whether a sales
 * truck id is stored. hasStock and hasStockRestriction turn those sums into yes/no answers.
 */
package cl.quaravel.autoventa.db;

import android.content.Context;
import android.util.Log;

import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.db.dao.Client;
import cl.quaravel.autoventa.db.dao.PriceList;
import cl.quaravel.autoventa.db.dao.Product;
import cl.quaravel.autoventa.db.dao.ProductInList;
import cl.quaravel.autoventa.db.dao.ProductInWarehouse;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.db.dao.SessionUser;
import cl.quaravel.autoventa.db.dao.Warehouse;
import cl.quaravel.autoventa.utils.SharedPreferencesHelper;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class ProductRepository {
    public static float getPriceForClientMU(Context context, ProductMeasurementUnit pmu, Client client) {
        client.getPrice_list();
        // Delegates to the DaoSession overload, which reads the client's price list again.
        return ProductRepository.getPriceForClientMU(DBWrapper.getDaoSession(context), pmu, client);
    }

    public static float getPriceForClientMU(DaoSession daoSession, ProductMeasurementUnit pmu, Client client) {
        // A null price list from the client is replaced by the base list inside getPIL.
        PriceList pl = client.getPrice_list();
        return ProductRepository.getPriceInPriceList(daoSession, pmu, pl);
    }

    public static float getPriceForMUInRequest(Context context, ProductMeasurementUnit pmu, Request request) {
        return getPriceForMUInRequest(DBWrapper.getDaoSession(context), pmu, request);
    }

    public static float getPriceForMUInRequest(DaoSession daoSession, ProductMeasurementUnit pmu, Request request) {
        // The request's price list is used as returned; a null list falls back to the base list
        // downstream.
        PriceList pl = RequestRepository.getPriceList(request);

        return ProductRepository.getPriceInPriceList(daoSession, pmu, pl);
    }

    /**
     * Devuelve el precio sin impuestos de la UM según la lista de precio del pedido.
     */
    public static float getNetPriceForMUInRequest(DaoSession daoSession, ProductMeasurementUnit pmu, Request request) {
        PriceList pl = RequestRepository.getPriceList(request);
        // Same list resolution as getPriceForMUInRequest, but the price goes through the tax and
        // dispatch removal.
        return ProductRepository.getNetPriceInPriceList(daoSession, pmu, pl);
    }

    public static ProductInList getPIL(DaoSession daoSession, ProductMeasurementUnit pmu, PriceList pl) {
        // A null unit yields null before any query runs.
        if (pmu == null) {
            return null;
        }

        // base price list
        PriceList basePL = daoSession
                .getPriceListDao()
                .queryBuilder()
                .where(PriceListDao.Properties.Base.eq(true))
                .unique();

        // With no list given, the lookup goes straight to the base list.
        if (pl == null) {
            pl = basePL;
        }

        QueryBuilder<ProductInList> qb = daoSession.getProductInListDao().queryBuilder();
        qb.where(
                ProductInListDao.Properties.Price_list_id.eq(pl.getId()),
                ProductInListDao.Properties.Product_measurement_unit_id.eq(pmu.getId())
        );
        // uniqueOrThrow throws DaoException when no row matches; the exception is logged and pil
        // stays null so the base-list fallback runs.
        ProductInList pil = null;
        try {
            pil = qb.uniqueOrThrow();
        } catch (DaoException e) {
            Log.e("av", e.getMessage());
        }

        // When pl was already the base list, the fallback repeats the same query. If the base list
        // has no row either, the result is null.
        if (pil == null) {
            // fall back to the base price list
            try {
                pil = daoSession.getProductInListDao().queryBuilder().where(
                        ProductInListDao.Properties.Price_list_id.eq(basePL.getId()),
                        ProductInListDao.Properties.Product_measurement_unit_id.eq(pmu.getId())
                ).uniqueOrThrow();
            } catch (DaoException e) {
                Log.e("av", e.getMessage());
                return null;
            }
        }

        return pil;
    }

    public static float getPriceInPriceList(DaoSession daoSession, ProductMeasurementUnit pmu, PriceList pl) {
        ProductInList pil = getPIL(daoSession, pmu, pl);

        // Returns 0 when no row exists in either list; otherwise it returns the row's net_price
        // field unchanged.
        if (pil == null) {
            return 0;
        }

        return pil.getNet_price();
    }

    /**
     * Devuelve el precio "sin impuestos" de la UM en la lista de precio.
     */
    public static float getNetPriceInPriceList(DaoSession daoSession, ProductMeasurementUnit pmu, PriceList pl) {
        // A null unit is priced at 0.
        if (pmu == null)
            return 0;

        SessionUser user = SessionHelper.getSessionUser();

        if (pl == null) {
            pl = PriceList.getBase(daoSession);
        }

        float toReturn = getPriceInPriceList(daoSession, pmu, pl);
        // The taxes flag is read from pl even when getPIL fell back to a row from the base list.
        if (pl.getPrices_include_taxes()) {

            /**
             * Las listas de precio pueden incluir el despacho en el precio. Se calcula el precio sin impuestos,
             * descontando también la parte que corresponde al despacho según el método de cobro del usuario.
             */
            float totalTaxesRatio = pmu.getTotalTaxPercentage();

            if (
                user.getDispatch_fee_method() != null && user.getDispatch_fee_method().compareTo(ProductMeasurementUnit.DISPATCH_FEE_METHOD_PMU_PERCENTAGE) == 0 &&
                    pmu.getShipping_percentage() != null
            ) {
                /**
                 * TODO: This should be a total shipping_fee_tax_ratio.
                 * It is assumed that there is only one location (the default), and that this location IS the dispatch address of the request.
                 */

                totalTaxesRatio += (pmu.getShipping_percentage() * (1 + SessionHelper.getVATPercentage())) / 100.0f;

            } else if (
                user.getDispatch_fee_method() != null && user.getDispatch_fee_method().compareTo(ProductMeasurementUnit.DISPATCH_FEE_METHOD_PMU_COST) == 0 &&
                    pmu.getNet_shipping_fee() != null
            ) {

                // Example: a net shipping fee of 100 with VAT 0.19 removes 119, so 1309 becomes
                // 1190, and dividing by 1.19 gives 1000.
                toReturn -= ((1 + SessionHelper.getVATPercentage()) * pmu.getNet_shipping_fee());
            }

            // Runs in every taxes-included case; when neither dispatch branch applies, only the
            // unit's own tax ratio is removed.
            toReturn /= (1 + totalTaxesRatio);
        }

        return toReturn;
    }

    private static List<ProductMeasurementUnit> getPmus(DaoSession daoSession, Product product) {
        // Returns every measurement unit whose product id matches, in the library's default order.
        return daoSession
                .getProductMeasurementUnitDao()
                .queryBuilder()
                .where(ProductMeasurementUnitDao.Properties.Product_id.eq(product.getId()))
                .list();
    }

    /**
     * Checks stock in the request's assigned warehouse, or in all warehouses when none is assigned.
     */
    public static boolean hasStock(Context context, SessionUser user, Product product, Request request) {
        DaoSession daoSession = DBWrapper.getDaoSession(context);

        // Without an assigned warehouse, the check is delegated to the all-warehouse overload.
        if (request.getAssignedWarehouse() == null)
            return hasStock(context, user, product);

        List<ProductMeasurementUnit> pmus = getPmus(daoSession, product);

        float sum = 0.0f;

        String truckUUID = SharedPreferencesHelper.getSalesTruckId(context);
        // An autoventa request with no stored sales truck id counts only user_stock_assignment;
        // otherwise physical stock is counted.
        boolean requiredUserStockOnly = request.getAutoventa() && truckUUID == null;
        for (ProductMeasurementUnit pmu : pmus) {
            sum += getProductUserStockForMU(daoSession, pmu.getId(), request.getAssignedWarehouse(), requiredUserStockOnly);
        }

        // Float.compare(0, sum) >= 0 means sum <= 0. For example, units holding 3 and -3 sum to 0
        // and report no stock, and no units at all also report no stock.
        if (Float.compare(0.0f, sum) >= 0) {
            return false;
        }

        return true;
    }

    /**
     * Checks stock across all warehouses, used when the request has no assigned warehouse.
     *
     * @returns boolean if there is stock.
     */
    public static boolean hasStock(Context context, SessionUser user, Product product) {
        DaoSession daoSession = DBWrapper.getDaoSession(context);

        List<ProductMeasurementUnit> pmus = getPmus(daoSession, product);

        float sum = 0.0f;

        // Adds up every unit's stock across all warehouses, using the user-based rule in the
        // three-argument overload.
        for (ProductMeasurementUnit pmu : pmus) {
            sum += getProductUserStockForMU(context, pmu.getId(), user);
        }

        if (Float.compare(0.0f, sum) >= 0) {
            return false;
        }

        return true;
    }

    /**
     * Sums the stock of the unit over all warehouses; autoventa users without a sales truck
     * count only their user_stock_assignment.
     *
     * @param pmuId - product measurement unit id.
     * @param user - This the SessionUser
     * @returns float - stock
     */
    public static float getProductUserStockForMU(Context context, Long pmuId, SessionUser user) {
        DaoSession daoSession = DBWrapper.getDaoSession(context);

        List<ProductInWarehouse> list = daoSession
                .getProductInWarehouseDao()
                .queryBuilder()
                .where(
                        ProductInWarehouseDao.Properties.Product_measurement_unit_id.eq(pmuId)
                )
                .list();

        float stock = 0.0f;

        // The truck id is read once; the condition below is the same for every row.
        String truckId = SharedPreferencesHelper.getSalesTruckId(context);

        for (ProductInWarehouse piw : list) {
            // Users with autoventa enabled and no sales truck count their user_stock_assignment;
            // otherwise physical stock is counted.
            if (user.getAuto_venta_enabled() && truckId == null) {
                stock += piw.getUser_stock_assignment();
            } else {
                stock += piw.getStock();
            }
        }
        return stock;
    }

    /**
     * Stock de la UM virtual esta en equivalencias de la real.
     */
    public static float getProductUserStockForMU(Context context, Long pmuId, SessionUser user, Request request) {
        DaoSession daoSession = DBWrapper.getDaoSession(context);
        ProductMeasurementUnit pmu = daoSession.getProductMeasurementUnitDao().load(pmuId);

        // A virtual unit in an autoventa request takes the real unit's stock from all warehouses,
        // divided by the equivalence and floored. For example, 25 real units with equivalence 12
        // give 2.
        if (pmu.getVirtual() && request.getAutoventa()) {
            //Lets get the real PMU.
            ProductMeasurementUnit realPmu = daoSession.getProductMeasurementUnitDao().load(pmu.getReal_pmu_id());

            return (float) Math.floor( getProductUserStockForMU(context, realPmu.getId(), user) / pmu.getVirtual_equivalence());
        }

        // Without an assigned warehouse, stock is summed over all warehouses using the user's
        // autoventa setting.
        if (request.getAssignedWarehouse() == null) {
            return ProductRepository.getProductUserStockForMU(context, pmuId, user);
        }

        String truckUUID = SharedPreferencesHelper.getSalesTruckId(context);

        // With an assigned warehouse, the request's autoventa flag, not the user's, decides
        // whether only user_stock_assignment counts.
        return ProductRepository.getProductUserStockForMU(daoSession, pmuId, request.getAssignedWarehouse(), request.getAutoventa() && truckUUID == null);
    }

    /**
     * Sums the stock of the unit in the given warehouse.
     */
    public static float getProductUserStockForMU(DaoSession daoSession, Long pmuId, Warehouse warehouse, boolean requiredUserStockOnly) {
        // Filters rows by both unit id and the warehouse's id.
        List<ProductInWarehouse> list = daoSession.getProductInWarehouseDao()
                .queryBuilder()
                .where(
                        ProductInWarehouseDao.Properties.Product_measurement_unit_id.eq(pmuId),
                        ProductInWarehouseDao.Properties.Warehouse_id.eq(warehouse.getId())
                )
                .list();

        float stock = 0.0f;

        for (ProductInWarehouse piw : list) {
            if (requiredUserStockOnly) {
                stock += piw.getUser_stock_assignment();
            } else {
                stock += piw.getStock();
            }
        }

        return stock;
    }

    /**
     * Always sums physical stock, regardless of any user assignment.
     */
    public static float getStockInWarehouse(DaoSession daoSession, Long pmuId, Long warehouseId){
        List<ProductInWarehouse> piws = getPIWs(daoSession, pmuId, warehouseId);

        float stock = 0.0f;

        for (ProductInWarehouse piw : piws) {
            stock += piw.getStock();
        }

        return stock;
    }

    public static List<ProductInWarehouse> getPIWs(DaoSession daoSession, Long pmuId, Long warehouseId) {
        return daoSession.getProductInWarehouseDao()
                .queryBuilder()
                .where(
                        ProductInWarehouseDao.Properties.Product_measurement_unit_id.eq(pmuId),
                        ProductInWarehouseDao.Properties.Warehouse_id.eq(warehouseId)
                )
                .list();
    }

    public static boolean hasStockRestriction(Context context, ProductMeasurementUnit pmu, SessionUser user, Request request) {

        // A unit without a product is treated as restricted.
        if (pmu.getProduct() == null)
            return true;

        if (
            pmu.getProduct().getAllow_sale_without_stock() &&
                !user.getAuto_venta_enabled()){
            // Productos que se venden sin stock no tienen restricción, salvo en autoventa.
            return false;
        }

        // Otherwise the unit is restricted when its request-aware stock is zero or negative.
        return Float.compare(0.0f, getProductUserStockForMU(context, pmu.getId(), user, request)) >= 0;
    }
}
