/*
 * Lets the user pick one of the stored payment types for an order total passed in as
 * requestAmount. While the chosen type is cash, it shows the change for the amount typed.
 * initViews loads every type and fills the spinner in the same order, and updateChange reruns on
 * each type selection and each text edit. register returns the chosen type's android_id with
 * RESULT_OK; exit finishes without a result.
 */
package cl.quaravel.autoventa.view.activities.pos;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cl.quaravel.autoventa.Utils;
import cl.quaravel.autoventa.db.DBWrapper;
import cl.quaravel.autoventa.db.dao.PaymentType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes the payment of a point-of-sale order: shows its amount, lets the user choose the payment
 * type and, for cash, shows the change of the amount received. The chosen type's android_id goes
 * back as the result.
 */
public class POSRegisterPaymentActivity extends AppCompatActivity {

    public static final String POS_REQUEST_AMOUNT = "posRequestAmount";
    public static final String POS_PAYMENT_TYPE_ID = "posPaymentTypeId";

    BigDecimal requestAmount;

    Spinner typeSP;

    EditText amountET;

    TextView requestAmountTV;

    TextView changeTV;

    LinearLayout changeWrapper;

    /**
     * Holds the types in the same order as the spinner's names, so spinner position i is
     * paymentTypes.get(i); selectedType relies on this.
     */
    List<PaymentType> paymentTypes;

    public void initViews() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        paymentTypes = DBWrapper.getDaoSession(this).getPaymentTypeDao().loadAll();
        List<String> names = new ArrayList<>();
        for (PaymentType paymentType : paymentTypes) {
            names.add(paymentType.getName());
        }
        ArrayAdapter<String> typesAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
        typesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSP.setAdapter(typesAdapter);

        requestAmountTV.setText(Utils.getAsChileanPesos(requestAmount));

        typeSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                updateChange();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        amountET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateChange();
            }
        });
        // This first call makes the change row's visibility match the initially selected type
        // before any input.
        updateChange();
    }

    private PaymentType selectedType() {
        // An empty type list yields null. That hides the change row and turns register into a
        // no-op.
        return paymentTypes.isEmpty() ? null : paymentTypes.get(typeSP.getSelectedItemPosition());
    }

    void updateChange() {
        PaymentType type = selectedType();
        boolean cash = type != null && type.getIs_cash();
        changeTV.setVisibility(cash ? View.VISIBLE : View.GONE);
        changeWrapper.setVisibility(cash ? View.VISIBLE : View.GONE);

        BigDecimal received;
        try {
            // Empty or non-numeric text counts as zero received.
            received = new BigDecimal(amountET.getText().toString());
        } catch (NumberFormatException e) {
            received = BigDecimal.ZERO;
        }
        // The change is the amount received minus the total, floored at zero. With a total of
        // 5000, receiving 7000 gives 2000, while receiving 3000 gives 0 rather than -2000. The
        // text is updated even while the row is hidden.
        changeTV.setText(String.format("Vuelto: %s", Utils.getAsChileanPesos(received.subtract(requestAmount).max(BigDecimal.ZERO))));
    }

    public void register() {
        PaymentType type = selectedType();
        // With no payment types the action does nothing and the screen stays open.
        if (type == null) {
            return;
        }

        Intent data = new Intent();
        data.putExtra(POS_PAYMENT_TYPE_ID, type.getAndroid_id());
        setResult(RESULT_OK, data);
        finish();
    }

    public void exit() {
        finish();
    }
}
