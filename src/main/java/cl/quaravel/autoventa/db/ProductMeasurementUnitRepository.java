/*
 * Looks up ProductMeasurementUnit rows through the DAO and computes their prices. The
 * request-based entry points resolve the request's client and price list and then call
 * getPriceWithDiscountForMUInPriceList. That method adds a caller-given maximum discount to a
 * client-specific product discount and applies the sum to the list price obtained from
 * ProductRepository, either gross or net. getTaxAmountInPriceList extracts or adds tax depending
 * on whether the price list includes taxes. All methods are static and hold no state.
 */
package cl.quaravel.autoventa.db;

import android.content.Context;
import android.util.Log;

import cl.quaravel.autoventa.ProductDiscountUtils;
import cl.quaravel.autoventa.db.dao.Client;
import cl.quaravel.autoventa.db.dao.MeasurementUnit;
import cl.quaravel.autoventa.db.dao.PriceList;
import cl.quaravel.autoventa.db.dao.Product;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.db.dao.Request;

import org.greenrobot.greendao.DaoException;

public class ProductMeasurementUnitRepository {

    public static ProductMeasurementUnit getByProductMU(Context mContext, Product product, MeasurementUnit mu) {

        ProductMeasurementUnit pmu = null;
        try {
            // unique() returns null when no row matches and throws DaoException when more than one
            // does; in both cases this method returns null.
            pmu = DBWrapper.getDaoSession(mContext).getProductMeasurementUnitDao().queryBuilder()
                    .where(ProductMeasurementUnitDao.Properties.Measurement_unit_id.eq(mu.getId()),
                            ProductMeasurementUnitDao.Properties.Product_id.eq(product.getId())
                    ).unique();
        } catch (DaoException ex) {
            // Log how many rows match when the result is not unique
            Log.e("am-pmu", ex.getMessage());
            // Runs the same two conditions with list() so the log shows how many rows matched.
            Log.e("am-pmu", String.valueOf(DBWrapper.getDaoSession(mContext).getProductMeasurementUnitDao().queryBuilder()
                            .where(ProductMeasurementUnitDao.Properties.Measurement_unit_id.eq(mu.getId()),
                                    ProductMeasurementUnitDao.Properties.Product_id.eq(product.getId())
                            ).list().size())
            );
        }
        return pmu;
    }

    public static float getPriceWithDiscountForMUInRequest(ProductMeasurementUnit productMeasurementUnit, Request r, DaoSession daoSession,float pmMaxDiscount) {
        // The gross and net wrappers differ only in the final flag passed on.
        return getPriceWithDiscountForMUInRequest(productMeasurementUnit, r, daoSession, pmMaxDiscount, false);
    };

    public static float getNetPriceWithDiscountForMUInRequest(ProductMeasurementUnit productMeasurementUnit, Request r, DaoSession daoSession,float pmMaxDiscount) {
        return getPriceWithDiscountForMUInRequest(productMeasurementUnit, r, daoSession, pmMaxDiscount, true);
    };

    public static float getPriceWithDiscountForMUInRequest(ProductMeasurementUnit productMeasurementUnit, Request r, DaoSession daoSession,float pmMaxDiscount, boolean getNetPrice) {

        // The client and price list are taken from the request; a null client means no
        // product-level discount is applied.
        return ProductMeasurementUnitRepository.getPriceWithDiscountForMUInPriceList(
                productMeasurementUnit,
                r.getClient(),
                RequestRepository.getPriceList(r),
                daoSession,
                pmMaxDiscount,
                getNetPrice
        );
    };



    public static float getTaxAmountInPriceList(DaoSession daoSession, ProductMeasurementUnit productMeasurementUnit, PriceList priceList){
        //Get price in price list
        float priceInPriceList = ProductRepository.getPriceInPriceList(daoSession, productMeasurementUnit, priceList);
        if(priceList.getPrices_include_taxes()){
            // With prices that include taxes, the tax is the portion contained in the price. For
            // example, at a rate of 0.19, a price of 119 gives 119 × 0.19 / 1.19 = 19.
            return priceInPriceList * (productMeasurementUnit.getTotalTaxPercentage() / (1 + productMeasurementUnit.getTotalTaxPercentage()));

        }
        // With prices that exclude taxes, the tax is added on top. For example, 100 × 0.19 = 19.
        return priceInPriceList * productMeasurementUnit.getTotalTaxPercentage();
    }

    public static float getPriceWithDiscountForMUInPriceList(ProductMeasurementUnit productMeasurementUnit, Client client, PriceList priceList, DaoSession daoSession, float pmMaxDiscount, boolean getNetPrice) {

        ProductDiscountUtils productDiscountUtils = new ProductDiscountUtils(daoSession);

        //Get product discount from product measurement unit and client
        float productLevelDiscount = 0;
        if(client!= null){
            productLevelDiscount = productDiscountUtils.getPercentageDiscountForProduct(
                    productMeasurementUnit.getProduct(),
                    client
            );
        }

        //Define max discount
        float maxDiscount = pmMaxDiscount + ( productLevelDiscount / 100f);

        //Get price in price list
        float priceInPriceList;
        if (getNetPrice){
            priceInPriceList = ProductRepository.getNetPriceInPriceList(daoSession, productMeasurementUnit, priceList);
        }else{
            priceInPriceList = ProductRepository.getPriceInPriceList(daoSession, productMeasurementUnit, priceList);
        }

        if (priceInPriceList > 0){
            // For example, a list price of 1000 with a discount of 0.15 gives 850. A zero or
            // negative list price returns 0.
            return (1 - maxDiscount) * priceInPriceList;
        }else{
            return 0;
        }

    }

    public static ProductMeasurementUnit getByBarCode(DaoSession daoSession, String s) {

        // limit(1) keeps unique from throwing on duplicate bar codes and returns one matching row,
        // in no defined order, or null when nothing matches.
        return daoSession.getProductMeasurementUnitDao().queryBuilder()
                .where(ProductMeasurementUnitDao.Properties.Bar_code.eq(s))
                .limit(1)
                .unique();
    }
}
