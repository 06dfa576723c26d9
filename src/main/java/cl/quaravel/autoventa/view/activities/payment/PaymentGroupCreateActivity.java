/*
 * Collects the details of a payment received from one client and stores them as a new payment
 * group. After the shared form setup, init loads the client by clientId and shows its name and
 * rut. savePaymentGroup validates the form, builds the group from the widgets, saves it and passes
 * its android_id to PaymentGroupAddPaymentActivity_, closing this screen.
 */
package cl.quaravel.autoventa.view.activities.payment;

import android.content.Intent;
import android.widget.Toast;

import cl.quaravel.autoventa.db.dao.Bank;
import cl.quaravel.autoventa.db.dao.Client;
import cl.quaravel.autoventa.db.dao.PaymentGroup;
import cl.quaravel.autoventa.db.dao.PaymentType;

public class PaymentGroupCreateActivity extends PaymentCreateGenericActivity {

    private Client client;

    public PaymentGroupCreateActivity() {
    }

    void init() {

        genericInit();

        // clientId must name a stored client, because the result is dereferenced on the next
        // lines.
        client = ds.getClientDao().load(clientId);

        clientNameTV.setText(client.getName());
        clientRutTV.setText(client.getRut());
    }


    @Override
    public void back() {
        finish();
    }

    public void savePaymentGroup() {

        if (!validate()) return;

        PaymentGroup paymentGroup = new PaymentGroup();
        paymentGroup.setClient(client);
        paymentGroup.setClient_id(client.getId());
        paymentGroup.setComment(commentET.getText().toString());
        // An amount of 0 passes validation here; PaymentGroupAddPaymentActivity rejects it when
        // sending.
        paymentGroup.setAmount(Float.valueOf(amountET.getText().toString()));

        PaymentType paymentType = (PaymentType) typeSpinner.getSelectedItem();
        paymentGroup.setType(paymentType);
        paymentGroup.setType_id(paymentType.getId());

        // Bank, check number and check date are stored only for non-cash types, matching what
        // validate requires.
        if (!paymentGroup.getType().getIs_cash()) {
            paymentGroup.setBank((Bank) checkBankSP.getSelectedItem());
            paymentGroup.setCheck_number(checkNumberET.getText().toString());
            paymentGroup.setCheck_date(checkDateET.getText().toString());
        }

        paymentGroup.createFingerprint();

        ds.getPaymentGroupDao().insert(paymentGroup);
        // The group is saved and refreshed before its android_id is passed on, and this screen
        // finishes so Back from the next screen does not return to the filled form.
        ds.getPaymentGroupDao().refresh(paymentGroup);

        Intent intent = new Intent(this, PaymentGroupAddPaymentActivity_.class);
        intent.putExtra(PaymentGroupAddPaymentActivity.GROUP_ID, paymentGroup.getAndroid_id());
        startActivity(intent);

        finish();
    }

    private boolean validate() {

        // Returns at the first problem found; cash types need only a non-empty amount, other types
        // also need a check number and a check date.
        if (amountET.getText().toString().compareTo("") == 0) {
            showError("No puede registrar un pago por $0");
            return false;
        }

        PaymentType paymentType = (PaymentType) typeSpinner.getSelectedItem();

        if (paymentType.getIs_cash()) {
            return true;
        } else {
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
    }

    private void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
