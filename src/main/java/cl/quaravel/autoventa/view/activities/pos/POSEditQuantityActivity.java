/*
 * Shows one order line's product, unit and current quantity for editing and reports the outcome
 * through setResult. initViews loads the line by requestLineId, so the id and the views must be
 * set first. accept validates the typed number and delete forces zero; both end in returnQuantity.
 * cancel finishes without setting a result, so the caller gets RESULT_CANCELED.
 */
package cl.quaravel.autoventa.view.activities.pos;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cl.quaravel.autoventa.db.DBWrapper;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.db.dao.RequestLine;

import java.util.Locale;

/**
 * Changes the quantity of one line of the point-of-sale order; deleting it gives quantity 0. The
 * line's android_id and the new quantity go back as the result.
 */
public class POSEditQuantityActivity extends AppCompatActivity {

    /**
     * The result carries the line id as a Long and the new quantity as a float under these keys.
     */
    public static final String REQUEST_LINE_ID = "requestLineId";
    public static final String NEW_QUANTITY = "newQuantity";

    Long requestLineId;

    TextView productNameTV;

    TextView umTV;

    EditText quantityET;

    public void initViews() {
        RequestLine requestLine = DBWrapper.getDaoSession(this).getRequestLineDao().load(requestLineId);
        ProductMeasurementUnit pmu = requestLine.getProductMeasurementUnit();

        productNameTV.setText(pmu.getProduct().getName());
        umTV.setText(pmu.getMeasurementUnit().getName());
        // Whole units show without decimals (3.0 becomes "3") and decimal units keep two (2.5
        // becomes "2.50"). Locale.US keeps the dot separator that Float.parseFloat in accept reads
        // back.
        quantityET.setText(String.format(Locale.US, pmu.getMeasurementUnit().getAllows_decimal() ? "%.2f" : "%.0f", requestLine.getQuantity()));
    }

    public void accept() {
        float quantity;
        try {
            quantity = Float.parseFloat(quantityET.getText().toString());
        } catch (NumberFormatException e) {
            quantityET.setError("Valor inválido.");
            return;
        }

        // Zero passes this check, so typing 0 has the same effect as delete.
        if (quantity < 0) {
            quantityET.setError("Valor inválido.");
            return;
        }

        returnQuantity(quantity);
    }

    public void delete() {
        returnQuantity(0);
    }

    public void cancel() {
        finish();
    }

    private void returnQuantity(float quantity) {
        Intent data = new Intent();
        data.putExtra(NEW_QUANTITY, quantity);
        data.putExtra(REQUEST_LINE_ID, requestLineId);
        setResult(RESULT_OK, data);
        finish();
    }
}
