/*
 * Provides static helpers for request lines: lookups through the session's RequestLineDao, and tax
 * and price figures for a single line. Every tax figure builds on
 * RequestRepository.getRequestLineNetPriceExcludingShipping. The product's own taxes are grouped
 * by name, then a VAT entry is added, and the totals sum that map with the net price.
 */
package cl.quaravel.autoventa.db;

import android.content.Context;
import android.util.Log;

import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.db.dao.RequestLine;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class RequestLineRepository {

    public static RequestLine getOneById(Context context, Long id) {

        DaoSession daoSession = DBWrapper.getDaoSession(context);
        // unique() returns null when no line has this Id.
        return daoSession.getRequestLineDao().queryBuilder()
                .where(RequestLineDao.Properties.Id.eq(id))
                .unique();
    }

    public static RequestLine getByPMURequest(Context context, ProductMeasurementUnit productMeasurementUnit, Request request) {

        DaoSession daoSession = DBWrapper.getDaoSession(context);

        // The Request is matched by its local android_id, but the unit is matched by its getId()
        // value.
        QueryBuilder<RequestLine> requestQuery = daoSession.getRequestLineDao().queryBuilder()
                .where(RequestLineDao.Properties.Request_android_id.eq(request.getAndroid_id()),
                        RequestLineDao.Properties.Product_measurement_unit_id.eq(productMeasurementUnit.getId()));

        try {
            // uniqueOrThrow throws DaoException when there is no match or more than one. Both
            // cases are logged, and the method returns null.
            return requestQuery.uniqueOrThrow();
        } catch (DaoException e) {
            Log.e("av", "getByProductMURequest:" + e.getMessage());
        }

        return null;

    }

    public static HashMap<String, Float> getTotalTaxesByType(DaoSession daoSession, RequestLine requestLine) {

        // LinkedHashMap keeps the product taxes in the order they are met, with IVA added last.
        HashMap<String, Float> taxes = new LinkedHashMap<String, Float>();

        ProductMeasurementUnit productMeasurementUnit = requestLine.getProductMeasurementUnit();

        if (productMeasurementUnit != null && productMeasurementUnit.getProduct() != null) {

            for (ProductTax tax : productMeasurementUnit.getProduct().getTaxesInDB()) {
                //calculate tax
                float taxObligated = RequestRepository.getRequestLineNetPriceExcludingShipping(daoSession, requestLine, true);
                float percentage = tax.getPercentage();
                float taxAmount = (taxObligated * percentage) / 100;

                if (!taxes.containsKey(tax.getName())) {
                    taxes.put(tax.getName(), taxAmount);
                } else {
                    float accumulatedTotal = taxes.get(tax.getName());
                    taxes.put(tax.getName(), accumulatedTotal + taxAmount);
                }

            }

            // Writing IVA last replaces any product tax that is also named "IVA".
            taxes.put("IVA", getRequestLineVATTotalAmount(daoSession, requestLine));
        }

        return taxes;
    }

    public static float getRequestLineVATTotalAmount(DaoSession daoSession, RequestLine requestLine) {
        // VAT is charged on the net price plus the net dispatch fee and multiplied by
        // SessionHelper.getVATPercentage() directly, without the division by 100 used for product
        // taxes. For example, a net of 1000, a fee of 50 and a factor of 0.19 give 199.5.
        return ((RequestRepository.getRequestLineNetPriceExcludingShipping(daoSession, requestLine, true) + requestLine.getNet_dispatch_fee()) * SessionHelper.getVATPercentage());
    }

    public static float getTotalTaxesAmount(DaoSession daoSession, RequestLine requestLine) {

        float totalTaxes = 0;

        // The sum includes the IVA entry. When the line has no product, the map is empty and the
        // total is 0.
        for (Float taxValue : RequestLineRepository.getTotalTaxesByType(daoSession, requestLine).values()) {
            totalTaxes += taxValue;
        }

        return totalTaxes;
    }

    public static float getRequestLineExcludingShippingTotalPrice(DaoSession daoSession, RequestLine requestLine) {

        // For example, a net of 1000 with taxes totalling 290 gives 1290.
        return RequestRepository.getRequestLineNetPriceExcludingShipping(daoSession, requestLine, true) + getTotalTaxesAmount(daoSession, requestLine);
    }

    /**
     * Returns 0 unless the line has a product that is marked exempt. For an exempt product it
     * returns the price, less the net discount when simpleDiscount is true. For example, a price
     * of 500 and a net discount of 50 give 450.
     */
    public static float getRequestLineExemptPrice(DaoSession daoSession, RequestLine requestLine, boolean simpleDiscount) {

        float discount = 0;

        if(requestLine.getProductMeasurementUnit() != null && requestLine.getProductMeasurementUnit().getProduct() != null){
            boolean isExempt = requestLine.getProductMeasurementUnit().getProduct().getExempt();

            if (!isExempt) {
                return 0;
            } else {

                if (simpleDiscount) {
                    discount = requestLine.getNetDiscount();
                }

                return requestLine.getPrice() - discount;
            }

        }

        return 0;


    }




}
