/*
 * Checks a promotion condition against the lines of one request and says how many whole times it
 * is met. Each condition is read as the first of four shapes it fits: unit with quantity, tag with
 * quantity, unit with net amount, or tag with net amount. The matching request lines are fetched
 * through RequestManager and summed. The boolean checks compare that sum with the threshold, while
 * the factor methods floor the sum divided by the threshold. The context and request are fixed in
 * the constructor and used by every lookup.
 */
package cl.quaravel.autoventa.model.promotions;

import android.content.Context;

import cl.quaravel.autoventa.db.RequestManager;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.db.dao.RequestLine;
import cl.quaravel.autoventa.db.dao.RequestSalesPromotionCondition;
import cl.quaravel.autoventa.db.dao.Tag;

import java.util.ArrayList;

public class ConditionEvaluator {

    private Context context;
    private Request request;

    public ConditionEvaluator(Context context, Request request) {
        this.context = context;
        this.request = request;
    }

    /**
     * Order matters here. A condition holding both a quantity and a net amount is judged by
     * quantity only, and a unit wins over a tag. A condition that fits none of the four shapes
     * returns false.
     */
    public boolean isConditionMet(RequestSalesPromotionCondition condition) {
        if (condition.getPmu() != null && condition.getQuantity() != null) {
            return evaluatePMUQuantity(condition.getPmu(), condition.getQuantity());
        } else if (condition.getTag() != null && condition.getQuantity() != null) {
            return evaluateTagQuantity(condition.getTag(), condition.getQuantity());
        } else if (condition.getPmu() != null && condition.getNet_amount() != null) {
            return evaluatePMUAmount(condition.getPmu(), condition.getNet_amount());
        } else if (condition.getTag() != null && condition.getNet_amount() != null) {
            return evaluateTagAmount(condition.getTag(), condition.getNet_amount());
        }
        return false;
    }

    /**
     * Uses the same order of checks as isConditionMet, so both methods read a condition the same
     * way. A condition that fits no shape yields 0.
     */
    public int conditionMetFactor(RequestSalesPromotionCondition condition) {
        if (condition.getPmu() != null && condition.getQuantity() != null) {
            return evaluatePMUQuantityFactor(condition.getPmu(), condition.getQuantity());
        } else if (condition.getTag() != null && condition.getQuantity() != null) {
            return evaluateTagQuantityFactor(condition.getTag(), condition.getQuantity());
        } else if (condition.getPmu() != null && condition.getNet_amount() != null) {
            return evaluatePMUAmountFactor(condition.getPmu(), condition.getNet_amount());
        } else if (condition.getTag() != null && condition.getNet_amount() != null) {
            return evaluateTagAmountFactor(condition.getTag(), condition.getNet_amount());
        }
        return 0;
    }

    private boolean evaluatePMUQuantity(ProductMeasurementUnit pmu, float qty) {
        // The cast requires RequestManager to return an ArrayList at run time; any other List type
        // throws ClassCastException here.
        ArrayList<RequestLine> requestLines = (ArrayList<RequestLine>) RequestManager.getRequestLines(context, request, pmu);
        return quantityInLines(requestLines, qty);
    }


    private int evaluatePMUQuantityFactor(ProductMeasurementUnit pmu, float qty) {
        ArrayList<RequestLine> requestLines = (ArrayList<RequestLine>) RequestManager.getRequestLines(context, request, pmu);
        return quantityInLinesFactor(requestLines, qty);
    }


    private boolean evaluateTagQuantity(Tag tag, float qty) {
        ArrayList<RequestLine> requestLines = getRequestLines(tag);
        return quantityInLines(requestLines, qty);
    }


    private int evaluateTagQuantityFactor(Tag tag, float qty) {
        ArrayList<RequestLine> requestLines = getRequestLines(tag);
        return quantityInLinesFactor(requestLines, qty);
    }

    private boolean quantityInLines(ArrayList<RequestLine> requestLines, float qty) {
        float summ = 0;
        for (RequestLine requestLine : requestLines) {
            summ += requestLine.getQuantity();
        }
        // Met when the summed quantity reaches the threshold. With qty 10, lines of 4 and 6 sum to
        // 10 and pass, while 4 and 5 fail. No lines sum to 0, which meets only a threshold of 0 or
        // less.
        return (Float.compare(qty, summ) <= 0);
    }

    private int quantityInLinesFactor(ArrayList<RequestLine> requestLines, float qty) {
        float summ = 0;
        for (RequestLine rl : requestLines) {
            summ += rl.getQuantity();
        }

        // Example: lines of 7 and 8 against qty 5 give 15 / 5 = 3. A qty of 0 makes the float
        // division infinite or NaN. The int cast then gives Integer.MAX_VALUE or 0.
        summ = summ / qty;

        return (int) Math.floor(summ);
    }

    private boolean evaluatePMUAmount(ProductMeasurementUnit pmu, float net_amount) {
        ArrayList<RequestLine> requestLines = (ArrayList<RequestLine>) RequestManager.getRequestLines(context, request, pmu);
        return amountInLines(requestLines, net_amount);
    }

    private int evaluatePMUAmountFactor(ProductMeasurementUnit pmu, float net_amount) {
        ArrayList<RequestLine> requestLines = (ArrayList<RequestLine>) RequestManager.getRequestLines(context, request, pmu);
        return amountInLinesFactor(requestLines, net_amount);
    }

    private boolean evaluateTagAmount(Tag tag, float net_amount) {
        ArrayList<RequestLine> requestLines = getRequestLines(tag);
        return amountInLines(requestLines, net_amount);
    }

    private int evaluateTagAmountFactor(Tag tag, float net_amount) {
        ArrayList<RequestLine> requestLines = getRequestLines(tag);
        return amountInLinesFactor(requestLines, net_amount);
    }

    private ArrayList<RequestLine> getRequestLines(Tag tag) {
        return RequestManager.getRequestLines(context, request, tag);
    }

    private boolean amountInLines(ArrayList<RequestLine> requestLines, float net_amount) {
        // The money total comes from RequestManager.amountInLines rather than a local sum, so that
        // method decides how each line is valued.
        float summ = RequestManager.amountInLines(context, requestLines);
        return (Float.compare(net_amount, summ) <= 0);
    }

    private int amountInLinesFactor(ArrayList<RequestLine> requestLines, float net_amount) {
        float summ = RequestManager.amountInLines(context, requestLines);
        // Example: an amount of 25000 against a net_amount of 10000 gives floor(2.5) = 2.
        return (int) Math.floor(summ / net_amount);
    }
}
