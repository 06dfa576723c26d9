/*
 * Downloads the active sales promotions with their conditions and rewards through a paginated
 * fetch from the second API base. It then replaces the three local promotion tables with them.
 * download fills the list and update writes it, so download must run first.
 */
package cl.quaravel.autoventa.ws;

import android.content.Context;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.RequestSalesPromotion;
import cl.quaravel.autoventa.ws.objects.PaginatedObject;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.springframework.http.HttpMethod;

public class RequestSalesPromotionWSReader extends DataDownloader {


    /**
     * active=1 limits the download to active promotions, and the expands embed each promotion's
     * conditions and rewards so update can store them.
     */
    private String WSURL = APIConf.getAPI2BaseUrl() + "request-sales-promotions?active=1&expand[]=request_sales_promotion_list&expand[]=r_request_sales_promotion_conditions&expand[]=request_sales_promotion_condition_list&expand[]=r_request_sales_promotion_rewards&expand[]=request_sales_promotion_reward_list";

    List<RequestSalesPromotion> promotionsList = null;


    public RequestSalesPromotionWSReader(DaoSession daoSession, Context context) {

        super(daoSession, context);

    }

    @Override
    public void update() {

        // All three tables are cleared together so no condition or reward is left pointing at a
        // promotion that is gone.
        getDs().getRequestSalesPromotionDao().deleteAll();
        getDs().getRequestSalesPromotionConditionDao().deleteAll();
        getDs().getRequestSalesPromotionRewardDao().deleteAll();


        getDs().getRequestSalesPromotionDao().insertOrReplaceInTx(promotionsList, true);
        // Conditions and rewards are written per promotion, each call in its own transaction.
        for (RequestSalesPromotion rsp : promotionsList ) {
            getDs().getRequestSalesPromotionConditionDao().insertOrReplaceInTx(rsp.getConditions(), true);
            getDs().getRequestSalesPromotionRewardDao().insertOrReplaceInTx(rsp.getRewards(), true);
        }


    }

    @Override
    public void download() throws Exception {

        PaginatedObject paginatedObject = new PaginatedObject<RequestSalesPromotion>((new TypeToken<PaginatedObject<RequestSalesPromotion>>() {}).getType(), 100);
        paginatedObject.download(WSURL, HttpMethod.GET, getContext(), 1);
        promotionsList = paginatedObject.getItems();


    }



}
