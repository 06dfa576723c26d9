/*
 * Lists statistics links in one adapter. The local items built from the extraLinks extra come
 * first, and the links returned by the request to wsURL are appended when it answers. initViews
 * runs once the views exist: it checks the session, fills the list and starts the request. Both
 * listener methods hide the progress bar.
 */
package cl.quaravel.autoventa.view.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cl.quaravel.autoventa.LocalStatisticsManager;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.StatListItemInterface;
import cl.quaravel.autoventa.ws.RxRequestListener;
import cl.quaravel.autoventa.ws.StatsListWSReader;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.ViewById;

import java.util.Arrays;

/**
 * Enlaces de estadísticas: los reportes locales (extraLinks) y las páginas web que entrega el
 * servidor (wsURL). Un enlace web se abre en el navegador; uno local abre su pantalla.
 */
@EActivity(R.layout.activity_stats_list)
public class WebAppLinksActivity extends AppCompatActivity implements RxRequestListener<StatsListWSReader.StatLink[]> {

    @ViewById(R.id.list)
    ListView list;

    @ViewById(R.id.progress)
    ProgressBar progressBar;

    @Extra("wsURL")
    String wsURL;

    @Extra("extraLinks")
    String extraLinks;

    ArrayAdapter<StatListItemInterface> adapter;

    @AfterViews
    protected void initViews() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Estadísticas");

        // Without a valid session the activity leaves before any adapter or request exists.
        if (!SessionHelper.hasValidSession(this)) {
            SessionHelper.logoutAndQuit(this);
            return;
        }

        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, LocalStatisticsManager.getItems(extraLinks));
        list.setAdapter(adapter);

        progressBar.setVisibility(View.VISIBLE);
        new StatsListWSReader(wsURL, this).send(this);
    }

    @Override
    public void onSuccessResponse(StatsListWSReader.StatLink[] links) {
        // Hidden on success and on failure alike, so the bar stops once the request ends.
        progressBar.setVisibility(View.GONE);
        // addAll appends after the local items and refreshes the list, so local reports stay on
        // top.
        adapter.addAll(Arrays.asList(links));
    }

    @Override
    public void onRequestFailed(Exception ex) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, "Error al obtener las estadísticas", Toast.LENGTH_LONG).show();
    }

    @ItemClick(R.id.list)
    public void onLinkSelected(StatListItemInterface item) {
        // An item with a URL opens in whatever app handles ACTION_VIEW for it; one without a URL
        // opens its own activity class in this app.
        if (item.getUrl() != null) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrl())));
        } else {
            startActivity(new Intent(this, item.getActivityClass()));
        }
    }

    @OptionsItem(android.R.id.home)
    public void back() {
        finish();
    }
}
