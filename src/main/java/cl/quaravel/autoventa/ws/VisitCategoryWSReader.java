/*
 * Downloads the visit categories as a plain array from the first API and replaces the local
 * visit-category table with them; update writes the list that download stored, so the two run in
 * that order.
 */
package cl.quaravel.autoventa.ws;

import android.content.Context;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.VisitCategory;

import java.util.Arrays;
import java.util.List;

import org.springframework.http.HttpMethod;

public class VisitCategoryWSReader extends DataDownloader {


    private String WSURL = APIConf.getAPIBaseUrl() + "visitcategory";

    List<VisitCategory> categoryList;

    public VisitCategoryWSReader(DaoSession daoSession, Context context) {
        super(daoSession, context);
    }

    @Override
    public void update() {
        // Deleting everything before inserting means categories removed on the server disappear
        // locally.
        getDs().getVisitCategoryDao().deleteAll();
        getDs().getVisitCategoryDao().insertOrReplaceInTx(categoryList, true);
    }

    @Override
    public void download() throws Exception {
        VisitCategory[] categories= APIHelper.getRestTemplate().exchange(WSURL,
                HttpMethod.GET,
                APIHelper.getRequestEntity(getContext()),
                VisitCategory[].class).getBody();
        categoryList = Arrays.asList(categories);
    }
}
