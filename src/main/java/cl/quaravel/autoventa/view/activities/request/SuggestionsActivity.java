/*
 * Lists the products suggested for a request and lets the seller open one in the quantity screen
 * or discard it. initViews, run once the views are bound, checks the session, applies an optional
 * title, loads the request and installs an adapter over the shared suggestions list. onResume
 * refills that list, so returning from the quantity screen shows the current suggestions, and the
 * screen closes itself when none remain. An optional origin extra narrows the query, and
 * forceUnitDeletion makes leaving the screen discard every suggestion still shown.
 */
package cl.quaravel.autoventa.view.activities.request;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cl.quaravel.autoventa.AVDao;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.Utils;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.ProductMeasurementUnitRepository;
import cl.quaravel.autoventa.db.RequestManager;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.db.dao.RequestSuggestion;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

/**
 * Productos sugeridos para el pedido (destacados, favoritos, olvidados, vinculados). Tocar una
 * sugerencia abre la definición de cantidades; su acción la descarta.
 */
@EActivity(R.layout.activity_suggestions)
public class SuggestionsActivity extends AppCompatActivity {

    @ViewById(R.id.suggestions_recicler_view)
    RecyclerView suggestionsRV;

    @Bean
    AVDao dao;

    @Extra("requestId")
    Long requestId;

    @Extra("origin")
    String origin;

    @Extra("title")
    String title;

    @Extra("forceUnitDeletion")
    boolean forceUnitDeletion;

    DaoSession ds;
    Request request;
    /**
     * Shared by loadSuggestions and the adapter; it is cleared and refilled in place, so the
     * adapter keeps reading the same list object.
     */
    final List<RequestSuggestion> suggestions = new ArrayList<>();

    /**
     * Runs after the views are bound and before onResume.
     */
    @AfterViews
    protected void initViews() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Returning early leaves request null, which makes onResume skip loading.
        if (!SessionHelper.hasValidSession(this)) {
            SessionHelper.logoutAndQuit(this);
            return;
        }

        if (title != null) setTitle(title);

        ds = dao.getSession();
        request = ds.getRequestDao().load(requestId);

        suggestionsRV.setLayoutManager(new LinearLayoutManager(this));
        suggestionsRV.setAdapter(new SuggestionAdapter());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up suggestions handled on the quantity screen.
        if (request != null) loadSuggestions();
    }

    void loadSuggestions() {
        suggestions.clear();
        // A null origin asks for all suggestions of the request; otherwise only those with that
        // origin are returned.
        suggestions.addAll(origin == null ? RequestManager.getSuggestions(ds, request) : RequestManager.getSuggestions(ds, request, origin));
        // An empty result closes the screen instead of showing an empty list.
        if (suggestions.isEmpty()) {
            finish();
            return;
        }
        suggestionsRV.getAdapter().notifyDataSetChanged();
    }

    public void onSuggestionSelected(RequestSuggestion suggestion) {
        Intent intent = new Intent(this, RequestDefineQuantitiesActivity_.class);
        intent.putExtra("productId", suggestion.getProductMeasurementUnit().getProduct_id());
        // The quantity screen identifies the request by its Android id, not by requestId.
        intent.putExtra("requestAndroidId", request.getAndroid_id());
        startActivity(intent);
    }

    public void onSuggestionRejected(RequestSuggestion suggestion) {
        // The rejection is saved before reloading, so the discarded item no longer appears; if it
        // was the last one, loadSuggestions closes the screen.
        RequestManager.rejectSuggestions(ds, suggestion);
        loadSuggestions();
    }

    /**
     * Also reached from onBackPressed, so the Up button and the system back button behave the
     * same.
     */
    @OptionsItem(android.R.id.home)
    public void back() {
        // las sugerencias no tomadas no se vuelven a ofrecer
        if (forceUnitDeletion) {
            // Only the suggestions in the list from the last loadSuggestions call are rejected.
            for (RequestSuggestion suggestion : suggestions) RequestManager.rejectSuggestions(ds, suggestion);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    private static String originLabel(String origin) {
        if (RequestSuggestion.ORIGIN_HIGHLIGHTED.equals(origin)) return "Destacado";
        if (RequestSuggestion.ORIGIN_FAVORITE.equals(origin)) return "Favorito";
        if (RequestSuggestion.ORIGIN_FORGOTTEN.equals(origin)) return "Olvidado";
        if (RequestSuggestion.ORIGIN_LINKED_PRODUCTS.equals(origin)) return "Producto vinculado";
        // Unknown or null origins show no label.
        return "";
    }

    class SuggestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass around the
            // inflated row.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.li_suggestion, parent, false)) {};
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            RequestSuggestion suggestion = suggestions.get(position);
            ProductMeasurementUnit pmu = suggestion.getProductMeasurementUnit();
            // The price shown is the unit's net price in this request with no seller discount.
            View row = holder.itemView;
            ((TextView) row.findViewById(R.id.product_name)).setText(String.format("%s (%s)", pmu.getProduct().getName(), pmu.getMeasurementUnit().getName()));
            ((TextView) row.findViewById(R.id.product_net_price)).setText(Utils.getAsLocaleCurrency(
                    ProductMeasurementUnitRepository.getNetPriceWithDiscountForMUInRequest(pmu, request, ds, 0f)));
            ((TextView) row.findViewById(R.id.product_origin)).setText(originLabel(suggestion.getOrigin()));
            // Listeners are set on every bind, so a recycled row always acts on the suggestion now
            // at its position.
            row.setOnClickListener(v -> onSuggestionSelected(suggestion));
            row.findViewById(R.id.suggestion_action).setOnClickListener(v -> onSuggestionRejected(suggestion));
        }

        @Override
        public int getItemCount() {
            return suggestions.size();
        }
    }
}
