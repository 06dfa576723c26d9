/*
 * Loads the request by its id, gets its price list from RequestRepository and titles the screen
 * with the list's name. It then scans every product measurement unit once, keeps those that have a
 * product and a price item in that list, and shows them. Searches filter that kept set into the
 * adapter without touching the database.
 */
package cl.quaravel.autoventa.view.activities;

import android.widget.ListView;

import cl.quaravel.autoventa.AVDao;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.ProductRepository;
import cl.quaravel.autoventa.db.RequestRepository;
import cl.quaravel.autoventa.db.dao.PriceList;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.view.adapters.RequestPriceListAdapter;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

/**
 * Lista de precios que aplica al pedido (la de su dirección de despacho o la del cliente), con búsqueda.
 */
@EActivity(R.layout.activity_price_list)
public class RequestPriceListActivity extends SearchActivity {

    public static final String PARAM_REQUEST_ID = "requestId";

    @ViewById(R.id.list)
    ListView list;

    @Bean
    AVDao dao;

    @Extra(PARAM_REQUEST_ID)
    Long requestId;

    Request request;
    /**
     * Full filtered set, built once in initViews; searches read from it and never change it.
     */
    List<ProductMeasurementUnit> productsMU = new ArrayList<>();
    RequestPriceListAdapter adapter;

    @AfterViews
    protected void initViews() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (!SessionHelper.hasValidSession(this)) {
            SessionHelper.logoutAndQuit(this);
            return;
        }

        DaoSession ds = dao.getSession();
        request = ds.getRequestDao().load(requestId);
        PriceList priceList = RequestRepository.getPriceList(request);
        setTitle(priceList.getName());

        for (ProductMeasurementUnit pmu : ds.getProductMeasurementUnitDao().loadAll()) {
            if (pmu.getProduct() != null && ProductRepository.getPIL(ds, pmu, priceList) != null) productsMU.add(pmu);
        }

        // The adapter gets its own copy, so adapter.clear during a search cannot empty productsMU.
        adapter = new RequestPriceListAdapter(this, new ArrayList<>(productsMU), request);
        list.setAdapter(adapter);
    }

    @Override
    protected void onSearchRequested(String query) {
        // Each search starts from an empty adapter and rebuilds it from productsMU.
        adapter.clear();
        for (ProductMeasurementUnit pmu : productsMU) {
            // Case-insensitive substring match on name or on code, skipping null codes; the query
            // ace matches Aceite, and an empty query matches every kept unit.
            if (pmu.getProduct().getName().toLowerCase().contains(query.toLowerCase())
                    || (pmu.getProduct().getCode() != null && pmu.getProduct().getCode().toLowerCase().contains(query.toLowerCase()))) {
                adapter.add(pmu);
            }
        }
    }

    @Override
    protected int getMenuResource() {
        return R.menu.menu_search;
    }

    @OptionsItem(android.R.id.home)
    public void back() {
        finish();
    }
}
