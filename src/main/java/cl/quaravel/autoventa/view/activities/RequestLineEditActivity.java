/*
 * Builds on ProductsActivity by supplying a request-aware catalog fragment and a product-selection
 * handler that opens RequestDefineQuantitiesActivity_. onResume reloads the request and recomputes
 * the total, so returning from the quantities screen refreshes the footer.
 */
package cl.quaravel.autoventa.view.activities;

import android.content.Intent;

import cl.quaravel.autoventa.AVDao;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.Utils;
import cl.quaravel.autoventa.calculator.RequestCalculator;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.Product;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.view.activities.request.RequestDefineQuantitiesActivity_;
import cl.quaravel.autoventa.view.custom.CurrencyValueView;
import cl.quaravel.autoventa.view.fragments.ProductsFragment;
import cl.quaravel.autoventa.view.fragments.RequestLinesCatalogFragment;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * The product catalog inside a request: each category shows the request's products with what is already ordered,
 * choosing a product opens its quantities, and the request's total is kept at the bottom.
 */
@EActivity(R.layout.activity_request_line_edit)
public class RequestLineEditActivity extends ProductsActivity {

    @Extra
    Long requestAndroidId;

    @Bean
    AVDao dao;

    @ViewById(R.id.request_line_edit_total_price)
    CurrencyValueView totalPriceCV;

    @Override
    protected ProductsFragment getCatalogFragment(long categoryId) {
        // Each category fragment gets the request's local id plus the inherited grid and ordering
        // settings.
        return RequestLinesCatalogFragment.newInstance(categoryId, requestAndroidId, gridMode, orderByCode);
    }

    public boolean getOrderByCode() {
        return orderByCode;
    }

    @Override
    protected void onResume() {
        super.onResume();
        DaoSession ds = dao.getSession();
        Request request = ds.getRequestDao().load(requestAndroidId);
        // The lines are reset before totalling so the sum is taken from the lines as stored now,
        // including any changed on the quantities screen.
        request.resetLines();
        totalPriceCV.setText(Utils.getAsLocaleCurrency(RequestCalculator.getTotalAmount(ds, request)));
    }

    @Override
    public void onProductSelected(Product product) {
        Intent intent = new Intent(this, RequestDefineQuantitiesActivity_.class);
        // These literal keys must match the extras the quantities screen reads.
        intent.putExtra("productId", product.getId());
        intent.putExtra("requestAndroidId", requestAndroidId);
        startActivity(intent);
    }

    /**
     * Only finishes the activity; nothing is written here.
     */
    @Click(R.id.fab)
    void done() {
        finish();
    }
}
