/*
 * Shows the price of one sales unit of a request, shipping included, in net and gross terms, along
 * with the same amounts split per contained unit. The request, unit and discount come from the
 * intent extras, and the prices come from the repository and the shipping estimate.
 */
package cl.quaravel.autoventa.view.activities.request;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.ShippingManager;
import cl.quaravel.autoventa.Utils;
import cl.quaravel.autoventa.db.DBWrapper;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.ProductMeasurementUnitRepository;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.db.dao.Request;

/**
 * Detalle del precio de una unidad de venta (p. ej. una caja) y de cada unidad que contiene.
 */
public class SalesUnitDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_unit_detail);

        // On an invalid session the method returns before loading anything, leaving the layout
        // unfilled.
        if (!SessionHelper.hasValidSession(this)) {
            SessionHelper.logoutAndQuit(this);
            return;
        }

        DaoSession ds = DBWrapper.getDaoSession(this);
        Request request = ds.getRequestDao().load(getIntent().getLongExtra("requestId", 0));
        ProductMeasurementUnit pmu = ds.getProductMeasurementUnitDao().load(getIntent().getLongExtra("pmuId", 0));
        float discount = getIntent().getFloatExtra("discountOfferedPercentage", 0f);

        float netPrice = ProductMeasurementUnitRepository.getNetPriceWithDiscountForMUInRequest(pmu, request, ds, discount);
        float netDispatchFee = new ShippingManager(ds).estimatePMUNetShippingFee(pmu, request, discount);
        float net = netPrice + netDispatchFee;
        // Product and shipping are taxed separately: with a net price of 1000, a fee of 100,
        // product tax 0.19 and VAT 0.19, net is 1100 and gross is 1190 + 119 = 1309.
        float gross = netPrice * (1 + pmu.getTotalTaxPercentage()) + netDispatchFee * (1 + SessionHelper.getVATPercentage());
        // A null or non-positive equivalence falls back to 1, so the divisions below are defined
        // and per-unit prices equal the sales unit prices; with 12 units, a net of 1100 is about
        // 91.67 per unit.
        float equivalence = pmu.getEquivalence() != null && pmu.getEquivalence() > 0 ? pmu.getEquivalence() : 1f;

        ((TextView) findViewById(R.id.product_name)).setText(pmu.getProduct().getName());
        ((TextView) findViewById(R.id.sales_unit)).setText(String.format("%s (%.0f unidades)", pmu.getMeasurementUnit().getName(), equivalence));
        ((TextView) findViewById(R.id.sales_unit_net_price)).setText(String.format("Neto: %s", Utils.getAsLocaleCurrency(net)));
        ((TextView) findViewById(R.id.sales_unit_gross_price)).setText(String.format("Bruto: %s", Utils.getAsLocaleCurrency(gross)));
        ((TextView) findViewById(R.id.um_net_price)).setText(String.format("Neto por unidad: %s", Utils.getAsLocaleCurrency(net / equivalence)));
        ((TextView) findViewById(R.id.um_gross_price)).setText(String.format("Bruto por unidad: %s", Utils.getAsLocaleCurrency(gross / equivalence)));
    }
}
