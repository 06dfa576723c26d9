/*
 * Recomputes a request's promotion rewards. applyPromotions deletes the request's existing bonus
 * lines and loads the promotions visible to the request's client. Each promotion whose conditions
 * are all met goes to the RewardApplicator, with a factor equal to its smallest per-condition
 * factor. The evaluator and applicator are built once for the same context and request, so a
 * manager serves only that request.
 */
package cl.quaravel.autoventa.model.promotions;

import android.content.Context;

import cl.quaravel.autoventa.db.DBWrapper;
import cl.quaravel.autoventa.db.RequestSalesPromotionDao;
import cl.quaravel.autoventa.db.dao.BonusLine;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.db.dao.RequestSalesPromotion;
import cl.quaravel.autoventa.db.dao.RequestSalesPromotionCondition;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class RequestSalesPromotionsManager {
    private Request request;
    private Context context;
    private ConditionEvaluator evaluator;
    private RewardApplicator applicator;


    public RequestSalesPromotionsManager(Context context, Request request) {
        this.context = context;
        this.request = request;
        evaluator = new ConditionEvaluator(context, request);
        applicator = new RewardApplicator(context, request);
    }

    public List<RequestSalesPromotion> getAvailablePromotions() {

        // A null return, not an empty list, marks a request without a client, and applyPromotions
        // checks for it.
        if (request.getClient() == null) {
            //request not associated with client, there can not be promotions
            return null;
        }

        QueryBuilder<RequestSalesPromotion> qb = DBWrapper.getDaoSession(context).getRequestSalesPromotionDao().queryBuilder();
        // Promotions with no sales channel reach every client. Channel-specific ones are added
        // only when the client has a channel id, and then only for that channel.
        if (request.getClient().getChannel_id() == null) {
            qb.where(RequestSalesPromotionDao.Properties.Sales_channel_id.isNull());
        } else {
            qb.whereOr(RequestSalesPromotionDao.Properties.Sales_channel_id.isNull(),
                    RequestSalesPromotionDao.Properties.Sales_channel_id.eq(request.getClient().getChannel_id()));
        }

        return qb.list();
    }

    public boolean isConditionMet(RequestSalesPromotionCondition condition) {
        return evaluator.isConditionMet(condition);
    }

    public boolean arePromotionConditionsMet(RequestSalesPromotion promotion) {
        Iterator<RequestSalesPromotionCondition> iterator = promotion.getConditions().iterator();
        while (iterator.hasNext()) {
            RequestSalesPromotionCondition rspc = iterator.next();
            if (!isConditionMet(rspc)) return false;
        }
        return true;
    }

    /**
     * The promotion is granted as many times as its scarcest condition allows: factors 3 and 1
     * give 1. A promotion with no conditions passes arePromotionConditionsMet but gets factor 0,
     * so its rewards are inserted with multiplier 0.
     */
    public int promotionFactor(RequestSalesPromotion promotion) {
        Integer factor = null;
        for (RequestSalesPromotionCondition rspc : promotion.getConditions()) {
            int cmf = evaluator.conditionMetFactor(rspc);
            if (factor == null) {
                factor = cmf;
            } else {
                factor = Math.min(factor, cmf);
            }
        }

        if (factor == null) {
            return 0;
        } else {
            return factor;
        }

    }

    public void applyPromotions() {
        // Deleting first keeps a rerun from stacking new rewards on those of an earlier run.
        resetRewards();
        List<RequestSalesPromotion> promotions = getAvailablePromotions();
        if (promotions != null) {
            Iterator<RequestSalesPromotion> iterator = promotions.iterator();
            while (iterator.hasNext()) {
                RequestSalesPromotion promotion = iterator.next();
                if (arePromotionConditionsMet(promotion)) {
                    applicator.applyRewards(promotion, promotionFactor(promotion));
                }
            }
        }
        // Clears the request's cached bonus lines and lines, so the next getter calls reload them
        // after the deletes and inserts above.
        request.resetBonusLines();
        request.resetLines();
    }

    private void resetRewards() {
        // Deletes go through the DAO one by one. The request's cached list is only refreshed at
        // the end of applyPromotions.
        for (BonusLine bonusLine : request.getBonusLines()) {
            DBWrapper.getDaoSession(context).getBonusLineDao().delete(bonusLine);
        }
    }


}
