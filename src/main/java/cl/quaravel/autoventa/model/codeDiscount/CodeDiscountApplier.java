/*
 * Writes the value of a discount code onto a Request or onto some of its lines and saves the
 * changes. applyCode checks the code's target and sends it to the request, tag or
 * product-measurement-unit path. The tag and unit paths load their entity, fetch the matching
 * lines and share updateLines. No eligibility is checked here; CodeDiscountManager runs the
 * evaluator first. A target that matches none of the three changes nothing.
 */
package cl.quaravel.autoventa.model.codeDiscount;

import android.content.Context;

import cl.quaravel.autoventa.calculator.RequestCalculator;
import cl.quaravel.autoventa.db.DBWrapper;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.RequestManager;
import cl.quaravel.autoventa.db.dao.CodeDiscount;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.db.dao.RequestLine;
import cl.quaravel.autoventa.db.dao.Tag;

import java.util.ArrayList;

public class CodeDiscountApplier {

    private Context context;
    private Request request;

    public CodeDiscountApplier(Context context, Request request) {
        this.context = context;
        this.request = request;
    }

    public void applyCode(CodeDiscount codeDiscount){

        if (codeDiscount.getTarget().compareTo(CodeDiscount.TARGET_REQUEST) == 0){
            this.requestTargetApplier(codeDiscount);
        }

        if (codeDiscount.getTarget().compareTo(CodeDiscount.TARGET_TAG) == 0){
            this.tagTargetApplier(codeDiscount);
        }

        if (codeDiscount.getTarget().compareTo(CodeDiscount.TARGET_PMU) == 0){
            this.pmuTargetApplier(codeDiscount);
        }

    }

    private void requestTargetApplier(CodeDiscount codeDiscount) {

        float requestNetPrice;
        float discount;

        // A fixed amount is applied once to the whole request. Any other type is a percentage of
        // the net price plus the shipping fee, the same total that the evaluator compares with its
        // minimum.
        if (codeDiscount.getDiscount_type().compareTo(CodeDiscount.TYPE_FIXED_AMOUNT) == 0) { // Aplicar 1 vez en la Request

            discount = codeDiscount.getDiscount_amount();

        } else { // Aplicar gradual (MdT)

            DaoSession daoSession = DBWrapper.getDaoSession(this.context);
            requestNetPrice = RequestCalculator.getNetPriceExcludingShipping(daoSession, request) + RequestCalculator.getShippingFee(daoSession, request);

            discount = requestNetPrice * (codeDiscount.getDiscount_percentage() / 100);

        }

        // Replaces any discount already on the request and records which code produced it.
        this.request.setDiscount(discount);
        this.request.setCode_discount_id(codeDiscount.getId());

        DBWrapper.getDaoSession(context).getRequestDao().update(request);

    }

    private void tagTargetApplier(CodeDiscount codeDiscount) {

        // Loads the tag by the code's id, then fetches only the request lines that carry it.
        Tag codeDiscountTag = DBWrapper.getDaoSession(this.context).getTagDao().load(codeDiscount.getTag_id());
        ArrayList<RequestLine> lines = RequestManager.getRequestLines(this.context, this.request, codeDiscountTag);

        this.updateLines(codeDiscount, lines);

    }

    private void pmuTargetApplier(CodeDiscount codeDiscount) {

        ProductMeasurementUnit codeDiscountPMU = DBWrapper.getDaoSession(this.context).getProductMeasurementUnitDao().load(codeDiscount.getPmu_id());
        ArrayList<RequestLine> lines = (ArrayList<RequestLine>) RequestManager.getRequestLines(this.context, this.request, codeDiscountPMU);

        this.updateLines(codeDiscount, lines);

    }

    /**
     * Sets each line's discount from the code type: a fixed amount per line, the amount times the
     * quantity, or otherwise a percentage of the line price.
     */
    private void updateLines(CodeDiscount codeDiscount, ArrayList<RequestLine> codeDiscountLines) {

        float discount;

        for (RequestLine line : codeDiscountLines) {

            if (codeDiscount.getDiscount_type().compareTo(CodeDiscount.TYPE_FIXED_AMOUNT) == 0) { // Fixed Amount

                discount = codeDiscount.getDiscount_amount();

            } else if (codeDiscount.getDiscount_type().compareTo(CodeDiscount.TYPE_FIXED_AMOUNT_PER_UNIT) == 0) { // Fixed Amount per unit

                // For example, an amount of 500 on a quantity of 3 gives a discount of 1500.
                discount = codeDiscount.getDiscount_amount() * line.getQuantity();

            }  else {

                discount = (codeDiscount.getDiscount_percentage() / 100) * line.getPrice();

            }

            line.setDiscount(discount);
            // Stored as a fraction of the price, not times 100. A discount of 1500 on a price of
            // 6000 stores 0.25.
            line.setSellerDiscountPercentage(discount / line.getPrice());
            line.setCode_discount_id(codeDiscount.getId());

            // Each line is saved as soon as it is changed.
            DBWrapper.getDaoSession(context).getRequestLineDao().update(line);

        }

    }

}
