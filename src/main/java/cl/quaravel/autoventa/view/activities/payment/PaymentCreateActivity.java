/*
 * Builds and stores one payment tied either to an order or to a client's invoice debt, depending
 * on which extras the intent carries. The order factory sets only REQUEST_ID; the debt factory
 * sets CLIENT_ID and DEBT_ID. onCreate binds the base class's form fields and calls genericInit.
 * It then fills the header from the order, using the total from RequestCalculator, or from the
 * debt, using the open balance and bill number. savePayment validates, inserts the Payment
 * locally, starts UploadPaymentsService_ and closes; nothing is sent to the server from this
 * class.
 */
package cl.quaravel.autoventa.view.activities.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cl.quaravel.autoventa.AVDao_;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.calculator.RequestCalculator;
import cl.quaravel.autoventa.db.dao.Bank;
import cl.quaravel.autoventa.db.dao.Client;
import cl.quaravel.autoventa.db.dao.Debt;
import cl.quaravel.autoventa.db.dao.Payment;
import cl.quaravel.autoventa.db.dao.PaymentType;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.service.UploadPaymentsService_;
import cl.quaravel.autoventa.view.custom.CurrencyValueView;

/**
 * Registers one payment, either for an order (paid when it is uploaded) or for a client's debt
 * (an invoice). The payment is saved locally and UploadPaymentsService_ sends it.
 */
public class PaymentCreateActivity extends PaymentCreateGenericActivity {

    public static final String REQUEST_ID = "requestId";
    public static final String CLIENT_ID = "clientId";
    public static final String DEBT_ID = "debtId";

    private Request request;
    private Client client;
    private Debt debt;

    public static Intent getIntent(Context ctx, Request request) {
        Intent intent = new Intent(ctx, PaymentCreateActivity.class);
        intent.putExtra(REQUEST_ID, request.getAndroid_id());
        return intent;
    }

    public static Intent getIntent(Context ctx, Client client, Debt debt) {
        Intent intent = new Intent(ctx, PaymentCreateActivity.class);
        intent.putExtra(CLIENT_ID, client.getAndroid_id());
        intent.putExtra(DEBT_ID, debt.getId());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_create);
        // Must be set before genericInit, which takes the DaoSession from dao.
        dao = AVDao_.getInstance_(this);

        // These assignments fill fields declared in the base class. genericInit attaches adapters
        // and listeners to them, so they must be bound before that call.
        amountET = findViewById(R.id.amount);
        commentET = findViewById(R.id.comment);
        checkNumberET = findViewById(R.id.check_number);
        checkBankSP = findViewById(R.id.check_bank);
        checkDateET = findViewById(R.id.check_date);
        typeSpinner = findViewById(R.id.type_spinner);
        checkOnlyLL = findViewById(R.id.check_only);
        clientNameTV = findViewById(R.id.payment_create_client_name);
        clientRutTV = findViewById(R.id.payment_create_client_rut);
        findViewById(R.id.fab).setOnClickListener(v -> savePayment());

        genericInit();

        TextView descriptionTV = findViewById(R.id.payment_related_entity_description);
        CurrencyValueView relatedAmountCV = findViewById(R.id.payment_related_entity_amount);
        EditText invoiceNumberET = findViewById(R.id.invoice_number);
        // The invoice number is never editable. In the debt case it only shows the bill number,
        // and in the order case it is hidden.
        invoiceNumberET.setEnabled(false);

        Bundle extras = getIntent().getExtras();
        // The presence of REQUEST_ID alone selects the order case. Without it, both CLIENT_ID and
        // DEBT_ID are read.
        if (extras.containsKey(REQUEST_ID)) {
            request = ds.getRequestDao().load(extras.getLong(REQUEST_ID));
            client = request.getClient();
            // A null correlative is shown as "--".
            descriptionTV.setText(String.format("Pedido N° %s", request.getCorrelative() != null ? request.getCorrelative() : "--"));
            relatedAmountCV.setValue(RequestCalculator.getTotalAmount(ds, request).floatValue());
            invoiceNumberET.setVisibility(View.GONE);
            findViewById(R.id.invoice_number_label).setVisibility(View.GONE);
        } else {
            client = ds.getClientDao().load(extras.getLong(CLIENT_ID));
            debt = ds.getDebtDao().load(extras.getLong(DEBT_ID));
            descriptionTV.setText(String.format("Factura N° %s", debt.getBill_number()));
            // Shows only what is still owed. For example, a total of 10000 with 4000 paid shows
            // 6000.
            relatedAmountCV.setValue(debt.getTotal_amount() - debt.getPayed_amount());
            invoiceNumberET.setText(String.valueOf(debt.getBill_number()));
        }

        TextView pendingTV = findViewById(R.id.client_debt_has_pending_payments);
        // debt stays null in the order case, so the pending-payments note is hidden there.
        if (debt != null && debt.getHas_pending_payments()) {
            pendingTV.setText("La factura tiene pagos pendientes de confirmación");
        } else {
            pendingTV.setVisibility(View.GONE);
        }

        // The base class's clientId is set in both cases from the client resolved above.
        clientId = client.getAndroid_id();
        clientNameTV.setText(client.getName());
        clientRutTV.setText(client.getRut());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            back();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void savePayment() {

        if (!validate()) return;

        PaymentType paymentType = (PaymentType) typeSpinner.getSelectedItem();

        Payment payment = new Payment();
        payment.setClient(client);
        payment.setType(paymentType);
        // In the debt case request is null, so the payment is linked to no order.
        payment.setRequest(request);
        payment.setAmount(Float.valueOf(amountET.getText().toString()));
        payment.setComment(commentET.getText().toString());

        if (debt != null) {
            payment.setInvoice_id(debt.getInvoice_id());
            // The debt case copies the invoice id and the bill number (as a long), so the payment
            // records which invoice it settles.
            payment.setInvoice_number((long) debt.getBill_number());
        }

        // Bank, cheque number and date are kept only for types that are not cash.
        if (!paymentType.getIs_cash()) {
            payment.setCheck_bank(((Bank) checkBankSP.getSelectedItem()).getName());
            payment.setCheck_number(checkNumberET.getText().toString());
            payment.setCheck_date(checkDateET.getText().toString());
        }

        payment.setTodayDate();
        payment.setFingerprint();

        // The row is inserted before the service starts, so the upload can find it.
        ds.getPaymentDao().insert(payment);

        UploadPaymentsService_.intent(this).start();

        finish();
    }

    private boolean validate() {

        // The empty-string check comes first, so parseFloat never receives "". Inputs such as "0"
        // or "0.00" parse to zero and are rejected.
        if (amountET.getText().toString().compareTo("") == 0 || Float.parseFloat(amountET.getText().toString()) == 0) {
            showError("No puede registrar un pago por $0");
            return false;
        }

        PaymentType paymentType = (PaymentType) typeSpinner.getSelectedItem();

        // Cash types skip the cheque checks, matching savePayment, which stores cheque data only
        // for types that are not cash.
        if (paymentType.getIs_cash()) {
            return true;
        }
        // The bank spinner has no selection when no banks are stored.
        if (checkBankSP.getSelectedItem() == null) {
            showError("Seleccione el banco del cheque");
            return false;
        }
        if (checkNumberET.getText().toString().compareTo("") == 0) {
            showError("Ingrese el n\u00famero del cheque");
            return false;
        }
        if (checkDateET.getText().toString().compareTo("") == 0) {
            showError("Ingrese la fecha del cheque");
            return false;
        }
        return true;
    }

    private void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
