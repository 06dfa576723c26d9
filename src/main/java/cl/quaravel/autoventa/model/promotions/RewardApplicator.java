/*
 * Dispatches a promotion's rewards by promotion type. Only type "bonus" is handled, by inserting
 * bonus lines through BonusRewardApplicator; any other type adds nothing.
 */
package cl.quaravel.autoventa.model.promotions;

import android.content.Context;

import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.db.dao.RequestSalesPromotion;

public class RewardApplicator {

    private Context context;
    private Request request;
    private BonusRewardApplicator bonusRewardApplicator;

    public RewardApplicator(Context context, Request request){
        this.context = context;
        this.request = request;
    }

    public void applyRewards(RequestSalesPromotion promotion, int timesMultiplier) {
        // compareTo is called on the type, so a promotion with a null type throws
        // NullPointerException here.
        if(promotion.getType().compareTo("bonus")==0){
            BonusRewardApplicator.apply(context, request, promotion, timesMultiplier);
        }
    }

}
