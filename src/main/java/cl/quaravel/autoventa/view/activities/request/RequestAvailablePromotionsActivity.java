/*
 * Shows the promotions available for one request. initViews loads the request by the "requestId"
 * extra and asks RequestSalesPromotionsManager for its available promotions. It hands them, with
 * the same manager, to the list adapter. The up button closes the screen.
 */
package cl.quaravel.autoventa.view.activities.request;

import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.DBWrapper;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.db.dao.RequestSalesPromotion;
import cl.quaravel.autoventa.model.promotions.RequestSalesPromotionsManager;
import cl.quaravel.autoventa.view.adapters.request.AvailablePromotionsAdapter;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@EActivity(R.layout.activity_request_available_promotions)
public class RequestAvailablePromotionsActivity extends AppCompatActivity  {
    @ViewById(R.id.request_available_promotions_list)
    public ListView promotionsLV;

    Request request;

    @Extra("requestId")
    Long requestId;

    private AvailablePromotionsAdapter adapter;

    @AfterViews
    protected void initViews() {

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Loaded once, when the views are bound, so the list does not refresh on later resumes.
        this.request = DBWrapper.getDaoSession(this).getRequestDao().load(requestId);

        RequestSalesPromotionsManager promtionsManager  = new RequestSalesPromotionsManager(this, this.request);

        List<RequestSalesPromotion> availablePromotions = promtionsManager.getAvailablePromotions();

        // The cast requires the manager to return an ArrayList; any other List type throws
        // ClassCastException here.
        this.adapter = new AvailablePromotionsAdapter(this, (ArrayList<RequestSalesPromotion>) availablePromotions, promtionsManager);
        promotionsLV.setAdapter(adapter);

    }

    @OptionsItem(android.R.id.home)
    public void back() {
        finish();
    }



}
