/*
 * Computes request-level money figures from repository totals, ShippingManager shipping estimates
 * and the request's discount. getNetAmount and getVATLiableNetAmount combine a product price,
 * shipping and a discount made net of VAT through Utils.addRoundedValues, and getTotalAmount
 * builds on getNetAmount. Each call recomputes everything from the session and keeps no state.
 */
package cl.quaravel.autoventa.calculator;

import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.ShippingManager;
import cl.quaravel.autoventa.Utils;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.RequestRepository;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.db.dao.RequestLine;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

public class RequestCalculator {


    public static float getNetPriceExcludingShipping(DaoSession session,
            Request request) {
        return RequestRepository.getRequestNetPriceExcludingShipping( session, request );
    }

    public static float getShippingFee(DaoSession session, Request request) {
        ShippingManager sm = new ShippingManager(session);
        return sm.estimateShippingFee(request);
    }

    /**
     * Sums the per-category amounts returned by RequestRepository, in whatever order the map
     * yields them; an empty map gives 0.
     */
    public static float getTotalTaxesAmount(DaoSession session, Request request) {
        HashMap<String, Float> calculatedTaxes = RequestRepository.getTotalTaxesByType(session, request);

        float accumulated = 0;

        for (String taxCategory : calculatedTaxes.keySet()) {
            float amountForCategory = calculatedTaxes.get(taxCategory);
            accumulated += amountForCategory;
        }

        return accumulated;
    }

    /**
     * Only the request-level discount is subtracted here, not per-line discounts; for example,
     * products 1000, shipping 50 and a discount of 100 give 950.
     */
    public static BigDecimal getNetAmount(DaoSession session,
            Request request) {
        return Utils.addRoundedValues(new float[]{
                RequestRepository.getRequestNetPriceExcludingShipping( session, request ),
                new ShippingManager(session).estimateShippingFee(request),
                getRequestNetDiscount(session, request) * -1});
    }

    public static BigDecimal getTotalAmount(DaoSession session, Request request) {

        // The net amount is turned back into a float so it can be added together with the taxes
        // and the exempt price.
        return Utils.addRoundedValues(new float[]{
                Utils.getAsFloat(getNetAmount(session, request)),
                getTotalTaxesAmount(session, request),
                request.getExemptPrice()});

    }

    /**
     * Adds the per-line discounts of non-exempt lines to the request-level discount; discounts on
     * exempt lines are left out.
     */
    public static float getNetDiscount(DaoSession session, Request request) {
        float nonExemptDiscounts = 0;
        
        List<RequestLine> requestLines = request.getAllLines();
        for (RequestLine rl : requestLines) {
            if( !rl.isExempt() ){
                nonExemptDiscounts += rl.getNetDiscount();
            }
        }

        return nonExemptDiscounts + getRequestNetDiscount(session, request);
    }

    public static float getRequestNetDiscount(DaoSession session, Request request) {
        float discount = 0;
        
        // A null discount counts as 0.
        if( request.getDiscount() != null ){
            discount = request.getDiscount();
        }
        
        // A discount given in a tax-inclusive price list is made net: with a VAT percentage of
        // 0.19, 119 becomes 119 / 1.19 = 100.
        if( request.priceListIncludeTaxes() ){
            discount = discount / (SessionHelper.getLocale().getVATPercentage() + 1);
        }
        
        return discount;
    }

    public static float getVATAmount(DaoSession session, Request request) {
        return getVATLiableNetAmount(session, request) * SessionHelper.getVATPercentage();
    }
    


    /**
     * Has the same three parts as getNetAmount, but uses the VAT-liable product price from the
     * repository in place of the full net price.
     */
    public static float getVATLiableNetAmount(DaoSession session, Request request) {
        return Utils
                .getAsFloat(
                        Utils.addRoundedValues(new float[]{
                                RequestRepository.getRequestVATLiableNetPriceExcludingShipping( session, request ),
                                new ShippingManager(session).estimateShippingFee(request),

                                getRequestNetDiscount(session, request) * -1}));
    }

}
