package cl.quaravel.autoventa.view.activities.payment;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cl.quaravel.autoventa.AVDao;
import cl.quaravel.autoventa.db.BankDao;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.PaymentTypeDao;
import cl.quaravel.autoventa.db.dao.PaymentType;

import java.util.Calendar;

/**
 * Shared form of the payment screens: amount, payment type, comment and, for types that are not
 * cash, the cheque's bank, number and date.
 */
public abstract class PaymentCreateGenericActivity extends AppCompatActivity {

    AVDao dao;

    DaoSession ds;

    Long clientId;

    // Views
    EditText amountET;

    EditText commentET;

    EditText checkNumberET;

    EditText checkDateET;

    Spinner checkBankSP;

    Spinner typeSpinner;

    LinearLayout checkOnlyLL;

    TextView clientNameTV;

    TextView clientRutTV;

    /**
     * Needs dao set and the form views bound. Lists the payment types of the last sync (older rows
     * are marked inactive by PaymentTypeWSReader) and the banks, and shows the cheque fields only
     * while a type that is not cash is selected.
     */
    void genericInit() {
        ds = dao.getSession();

        typeSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                ds.getPaymentTypeDao().queryBuilder().whereOr(PaymentTypeDao.Properties.Active.isNull(), PaymentTypeDao.Properties.Active.eq(true)).list()));
        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                checkOnlyLL.setVisibility(((PaymentType) parent.getItemAtPosition(position)).getIs_cash() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        checkBankSP.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                ds.getBankDao().queryBuilder().orderAsc(BankDao.Properties.Name).list()));

        checkDateET.setFocusable(false);
        checkDateET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(PaymentCreateGenericActivity.this, (picker, year, month, day) ->
                        checkDateET.setText(String.format("%02d/%02d/%d", day, month + 1, year)),
                        c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public void back() {
        finish();
    }
}
