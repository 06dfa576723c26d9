/*
 * Turns a promotion's rewards into bonus lines. apply walks every reward of the promotion, and
 * applyReward inserts one new BonusLine for the request for each reward. That line carries the
 * reward's product unit and its quantity scaled by the multiplier.
 */
package cl.quaravel.autoventa.model.promotions;

import android.content.Context;

import cl.quaravel.autoventa.db.DBWrapper;
import cl.quaravel.autoventa.db.dao.BonusLine;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.db.dao.RequestSalesPromotion;
import cl.quaravel.autoventa.db.dao.RequestSalesPromotionReward;

public abstract class BonusRewardApplicator {

    public static void apply(Context context, Request request, RequestSalesPromotion promotion, int times_multiplier) {
        for (RequestSalesPromotionReward rspr : promotion.getRewards()) {
            applyReward(context, request, rspr, times_multiplier);
        }
    }

    private static void applyReward(Context context, Request request, RequestSalesPromotionReward rspr, int times_multiplier) {
        BonusLine bonusLine = new BonusLine();
        bonusLine.setRequest(request);
        bonusLine.setProductMeasurementUnit(rspr.getPmu());
        // Example: a reward of 2 with times_multiplier 3 inserts a line of 6. A multiplier of 0
        // still inserts a line, with quantity 0.
        bonusLine.setQuantity(rspr.getQuantity() * times_multiplier);
        DBWrapper.getDaoSession(context).getBonusLineDao().insert(bonusLine);
    }
}
