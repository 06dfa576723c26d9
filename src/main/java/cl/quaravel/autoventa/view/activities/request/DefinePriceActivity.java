/*
 * Lets the seller type a new price for one sales unit of a request and turns it into a seller
 * discount returned to the caller. onCreate loads the request and unit from the "requestId" and
 * "pmuId" extras and takes the current and maximum discounts from extras. showPrices then shows
 * the current, list and minimum prices in gross or net terms, following the toggle. onPriceDefined
 * converts the typed value back to net and checks that it lies between the minimum and list price,
 * with a 0.01 tolerance. It then sets RESULT_OK with the "discount_offered" fraction, while cancel
 * finishes without setting a result.
 */
package cl.quaravel.autoventa.view.activities.request;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.Utils;
import cl.quaravel.autoventa.db.DBWrapper;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.ProductMeasurementUnitRepository;
import cl.quaravel.autoventa.db.ProductRepository;
import cl.quaravel.autoventa.db.RequestRepository;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.db.dao.Request;

/**
 * Define el precio de una unidad de venta: lo convierte en el descuento del vendedor
 * (fracción del precio lista) y lo devuelve como resultado "discount_offered".
 */
public class DefinePriceActivity extends AppCompatActivity {

    DaoSession ds;
    Request request;
    ProductMeasurementUnit pmu;
    /**
     * Discount fraction currently offered, read only from the intent with a default of 0.
     */
    float discountOfferedPercentage;
    /**
     * Largest discount allowed; the net price at this discount is the lowest price accepted.
     */
    float maxDiscountPercentage;
    /**
     * Net price of the unit in the request's price list, used as the denominator of the returned
     * discount.
     */
    float priceListNetPrice;

    RadioGroup toggle;
    EditText newPriceET;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_define_price);

        // The check follows setContentView; on an invalid session the method returns before any
        // field is loaded, so no listener is attached.
        if (!SessionHelper.hasValidSession(this)) {
            SessionHelper.logoutAndQuit(this);
            return;
        }

        ds = DBWrapper.getDaoSession(this);
        request = ds.getRequestDao().load(getIntent().getLongExtra("requestId", 0));
        pmu = ds.getProductMeasurementUnitDao().load(getIntent().getLongExtra("pmuId", 0));
        discountOfferedPercentage = getIntent().getFloatExtra("discountOfferedPercentage", 0f);
        maxDiscountPercentage = getIntent().getFloatExtra("maxDiscountPercentage", 0f);
        priceListNetPrice = ProductRepository.getNetPriceInPriceList(ds, pmu, RequestRepository.getPriceList(request));

        setTitle(String.format("%s (%s)", pmu.getProduct().getName(), pmu.getMeasurementUnit().getName()));

        newPriceET = findViewById(R.id.new_price);
        toggle = findViewById(R.id.toggle);
        // Registered before check() so that selecting the initial button can render the prices
        // through showPrices.
        toggle.setOnCheckedChangeListener((group, checkedId) -> showPrices());
        // The starting mode follows whether the request's price list includes taxes.
        toggle.check(request.priceListIncludeTaxes() ? R.id.gross_values : R.id.net_values);

        findViewById(R.id.accept_dialog).setOnClickListener(v -> onPriceDefined());
        findViewById(R.id.cancel_dialog).setOnClickListener(v -> finish());
    }

    /** Precio neto de la unidad con el descuento del vendedor indicado. */
    private float netPrice(float discount) {
        return ProductMeasurementUnitRepository.getNetPriceWithDiscountForMUInRequest(pmu, request, ds, discount);
    }

    private boolean grossValues() {
        return toggle.getCheckedRadioButtonId() == R.id.gross_values;
    }

    /**
     * Converts a net amount to what the toggle shows; with a tax of 0.19, a net of 100 is shown as
     * 119 in gross mode.
     */
    private float shown(float netPrice) {
        return grossValues() ? netPrice * (1 + pmu.getTotalTaxPercentage()) : netPrice;
    }

    private void showPrices() {
        ((TextView) findViewById(R.id.current_price)).setText(String.format("Precio actual: %s", Utils.getAsLocaleCurrency(shown(netPrice(discountOfferedPercentage)))));
        ((TextView) findViewById(R.id.list_price)).setText(String.format("Precio lista: %s", Utils.getAsLocaleCurrency(shown(netPrice(0f)))));
        ((TextView) findViewById(R.id.min_price)).setText(String.format("Precio mínimo: %s", Utils.getAsLocaleCurrency(shown(netPrice(maxDiscountPercentage)))));
    }

    private void onPriceDefined() {
        float price;
        try {
            // A comma decimal separator is accepted by mapping it to a dot; empty or non-numeric
            // text raises NumberFormatException and only marks the field with an error.
            price = Float.parseFloat(newPriceET.getText().toString().replace(',', '.'));
        } catch (NumberFormatException e) {
            newPriceET.setError("Valor inválido.");
            return;
        }

        // Gross input is stripped of tax so both bounds are compared in net terms: 119 typed in
        // gross mode with tax 0.19 becomes 100.
        float newNetPrice = grossValues() ? price / (1 + pmu.getTotalTaxPercentage()) : price;

        // The 0.01 margin lets a price equal to the minimum after rounding pass.
        if (newNetPrice + 0.01f < netPrice(maxDiscountPercentage)) {
            newPriceET.setError(String.format("Precio mínimo es %s", Utils.getAsLocaleCurrency(shown(netPrice(maxDiscountPercentage)))));
            return;
        }

        if (newNetPrice > netPrice(0f) + 0.01f) {
            newPriceET.setError("Precio no puede superar el precio lista.");
            return;
        }

        // descuento del vendedor como fracción del precio en la lista
        float discount = Math.max(0f, (netPrice(0f) - newNetPrice) / priceListNetPrice);

        Intent data = new Intent();
        data.putExtra("discount_offered", discount);
        // The caller reads the fraction from the "discount_offered" float extra.
        setResult(RESULT_OK, data);
        finish();
    }
}
