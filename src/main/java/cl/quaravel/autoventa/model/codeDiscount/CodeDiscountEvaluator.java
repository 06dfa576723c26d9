/*
 * Decides whether a discount code applies to a Request. evalCode sends the code to one check for
 * its target: the whole request, a tag or a product measurement unit. Any other target returns
 * false. Each check reads current values through the DAO session and RequestManager or
 * RequestCalculator, so the result reflects the lines as they are stored when it is called.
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
import cl.quaravel.autoventa.db.dao.Tag;

public class CodeDiscountEvaluator {

    private Context context;
    private Request request;

    public CodeDiscountEvaluator(Context context, Request request) {
        this.context = context;
        this.request = request;
    }

    public boolean evalCode(CodeDiscount codeDiscount) {

        if (codeDiscount.getTarget().compareTo(CodeDiscount.TARGET_REQUEST) == 0) {

            return this.requestTargetEvaluator(codeDiscount);

        }

        if (codeDiscount.getTarget().compareTo(CodeDiscount.TARGET_TAG) == 0) {

            return this.tagTargetEvaluator(codeDiscount);

        }

        if (codeDiscount.getTarget().compareTo(CodeDiscount.TARGET_PMU) == 0) {

            return this.pmuTargetEvaluator(codeDiscount);

        }

        return false;
    }


    private boolean requestTargetEvaluator(CodeDiscount codeDiscount) {

        // A code with no minimum amount applies to any request.
        if (codeDiscount.getMin_net_amount() == null) {
            return true;
        } else {

            DaoSession daoSession = DBWrapper.getDaoSession(this.context);
            // The total includes the shipping fee, the same base the applier uses for percentage
            // codes.
            float requestNetPrice = RequestCalculator.getNetPriceExcludingShipping(daoSession, this.request) + RequestCalculator.getShippingFee(daoSession, this.request);

            // Reaching the minimum exactly is enough: a minimum of 10000 with a total of 10000
            // passes.
            return Float.compare(codeDiscount.getMin_net_amount(), requestNetPrice) <= 0;
        }

    }

    private boolean pmuTargetEvaluator(CodeDiscount codeDiscount) {

        ProductMeasurementUnit codeDiscountPMU = DBWrapper.getDaoSession(this.context).getProductMeasurementUnitDao().load(codeDiscount.getPmu_id());
        float qty = RequestManager.quantityInLines(RequestManager.getRequestLines(this.context, this.request, codeDiscountPMU));

        // A request with no quantity in this unit is rejected even when the code sets no minimum
        // quantity.
        if (Float.compare(qty, (float) 0) == 0) { // La request no tiene ninguna línea de esa PMU

            return false;

        } else {

            // A null minimum accepts any positive quantity; otherwise the quantity must be at
            // least the minimum.
            return (codeDiscount.getMin_quantity() == null) || (Float.compare(codeDiscount.getMin_quantity(), qty) <= 0);

        }

    }

    private boolean tagTargetEvaluator(CodeDiscount codeDiscount) {

        Tag codeDiscountTag = DBWrapper.getDaoSession(this.context).getTagDao().load(codeDiscount.getTag_id());

        // A tag id that loads nothing makes the code not applicable.
        if (codeDiscountTag == null) {

            return false;

        } else {

            float linesAmountInTag = RequestManager.amountInLines(this.context, this.request, codeDiscountTag);

            if (Float.compare(0, linesAmountInTag) == 0) { // La request no tiene ninguna línea con ese tag

                return false;

            } else {

                // The minimum net amount is compared only with the amount on the tagged lines, not
                // with the request total.
                return (codeDiscount.getMin_net_amount() == null) || (Float.compare(codeDiscount.getMin_net_amount(), linesAmountInTag) <= 0);

            }

        }

    }


}
