/*
 * Lets the user split a received payment group across the client's open debts and then upload it.
 * init loads the group named by groupId and fills the header; onResume reloads the open debts and
 * the group's payments into two lists and registers on the event bus. Tapping a debt creates a
 * payment and links the debt to it, tapping a payment removes it and frees its debts, and leaving
 * by Back or Up deletes the whole group after confirmation. Sending saves the group, starts
 * PaymentGroupWSWriter and waits for paymentGroupUploaded on the bus.
 */
package cl.quaravel.autoventa.view.activities.payment;

import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import cl.quaravel.autoventa.AVDao;
import cl.quaravel.autoventa.BusFactory;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.DebtDao;
import cl.quaravel.autoventa.db.PaymentDao;
import cl.quaravel.autoventa.db.dao.Debt;
import cl.quaravel.autoventa.db.dao.Payment;
import cl.quaravel.autoventa.db.dao.PaymentGroup;
import cl.quaravel.autoventa.view.adapters.payment.DebtListAdapter;
import cl.quaravel.autoventa.view.adapters.payment.PaymentListAdapter;
import cl.quaravel.autoventa.view.custom.CurrencyValueView;
import cl.quaravel.autoventa.ws.DebtWSReader;
import cl.quaravel.autoventa.ws.payment.PaymentGroupWSWriter;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class PaymentGroupAddPaymentActivity extends AppCompatActivity {

    AVDao dao;

    DaoSession ds;

    Long groupId;

    // Views
    TextView clientNameTV;

    TextView documentInfoTV;

    LinearLayout documentInfoWrapper;

    LinearLayout groupInfoWrapper;

    LinearLayout debtsListHeaders;

    TextView clientRutTV;

    CurrencyValueView amountCV;

    CurrencyValueView paymentsAmount;

    ListView debtsLV;

    LinearLayout paymentsWrapperLL;

    ProgressBar progressBar;

    ListView paymentsLV;

    // Data
    private ArrayList<Debt> debtArrayList = new ArrayList<>();
    private DebtListAdapter adapter;
    PaymentGroup paymentGroup;
    private PaymentListAdapter paymentListAdapter;
    private ArrayList<Payment> paymentsArrayList = new ArrayList<>();

    public static final String GROUP_ID = "groupId";

    /**
     * Needs dao and groupId set and the views bound first; groupId must name a stored group,
     * because the loaded group is dereferenced straight away.
     */
    void init() {
        ds = dao.getSession();

        paymentGroup = ds.getPaymentGroupDao().load(groupId);

        clientNameTV.setText(paymentGroup.getClient().getName());
        clientRutTV.setText(paymentGroup.getClient().getRut());
        amountCV.setValue(paymentGroup.getAmount());

        // Cash groups hide the document block; for other types it shows check number, bank name
        // and check date, each followed by a period.
        if (paymentGroup.getType().getIs_cash()) {
            documentInfoWrapper.setVisibility(View.GONE);
        } else {
            documentInfoTV.setText(String.format("%s. %s. %s.", paymentGroup.getCheck_number(), paymentGroup.getBank().getName(), paymentGroup.getCheck_date()));
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Back presses also go to confirmDeletion, so leaving by any route offers to delete the
        // unfinished group.
        getOnBackPressedDispatcher().addCallback(getBackCallback());

        adapter = new DebtListAdapter(this, debtArrayList);
        debtsLV.setAdapter(adapter);

        paymentListAdapter = new PaymentListAdapter(this, paymentsArrayList);
        paymentsLV.setAdapter(paymentListAdapter);

        // The bus stays registered until destroy, so an upload result that arrives while paused
        // still reaches this screen.
        BusFactory.getBus().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both lists are rebuilt on every resume, so rows changed while the screen was paused are
        // picked up.
        updateDebts();
        updatePayments();
    }

    @Override
    protected void onDestroy() {
        BusFactory.getBus().unregister(this);
        super.onDestroy();
    }

    public void back() {
        confirmDeletion();
    }

    private OnBackPressedCallback getBackCallback() {
        return new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                confirmDeletion();
            }
        };
    }

    private void confirmDeletion() {
        new AlertDialog.Builder(this).setTitle("Borrar pago").setMessage("\u00bfEst\u00e1 seguro que quiere borrar el pago?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        deletePaymentGroup();
                    }
                }).setNegativeButton(android.R.string.no, null).show();
    }

    private void updatePayments() {
        paymentsArrayList.clear();
        // A payment belongs to the group through its group_id, which holds the group's android_id.
        List<Payment> payments = ds.getPaymentDao().queryBuilder().where(PaymentDao.Properties.Group_id.eq(paymentGroup.getAndroid_id())).list();

        // With no payments the whole payments section is hidden and the total shown is not
        // updated.
        if (payments.size() == 0) {
            paymentsWrapperLL.setVisibility(View.GONE);
            return;
        }

        paymentsWrapperLL.setVisibility(View.VISIBLE);
        paymentsArrayList.addAll(payments);
        paymentListAdapter.notifyDataSetChanged();
        paymentsAmount.setValue(paymentListAdapter.getTotalAmount());
    }

    private void updateDebts() {
        debtArrayList.clear();
        // Only the client's debts with no payment_id are listed, in bill-number order; once a debt
        // is linked to a payment it drops out of this list, so it cannot be picked twice.
        List<Debt> debts = ds.getDebtDao().queryBuilder()
                .where(DebtDao.Properties.Client_id.eq(paymentGroup.getClient().getId()), DebtDao.Properties.Payment_id.isNull()).orderAsc(DebtDao.Properties.Bill_number).list();
        debtArrayList.addAll(debts);
        adapter.notifyDataSetChanged();
    }

    public void debtClicked(Debt debt) {

        // Example: a group amount of 1000 with 600 already assigned leaves diff 400; a debt with
        // total 500 and 100 paid has debtValue 400, so the payment is 400, while a debt with 250
        // left would get 250.
        float paymentGroupAmount = paymentGroup.getAmount();
        float paymentListAmount = paymentListAdapter.getTotalAmount();

        float diff = paymentGroupAmount - paymentListAmount;

        float debtValue = (debt.getTotal_amount()) - (debt.getPayed_amount());

        // Nothing is left to assign once the payments total reaches or passes the group amount.
        if (Float.compare(diff, 0) <= 0) {
            showToast("Monto recibido utilizado por completo.");
            return;
        }

        Payment payment = new Payment();
        payment.setGroup_id(paymentGroup.getAndroid_id());
        payment.setClient(paymentGroup.getClient());
        payment.setType(paymentGroup.getType());
        // The payment takes the smaller of what remains of the group and what remains of the debt.
        payment.setAmount((diff > debtValue) ? debtValue : diff);
        payment.setInvoice_id(debt.getInvoice_id());
        // The bill number is narrowed to int and then widened back to long.
        payment.setInvoice_number((long) debt.getBill_number().intValue());

        ds.getPaymentDao().insert(payment);
        // The payment is inserted and refreshed before its android_id is copied into the debt,
        // which is what links the two.
        ds.getPaymentDao().refresh(payment);

        debt.setPayment_id(payment.getAndroid_id());

        ds.getDebtDao().insertOrReplace(debt);

        // Rebuilding both lists moves the debt out of the open list and the new payment, with the
        // new total, into the payments list.
        updatePayments();
        updateDebts();
    }

    public void paymentClicked(Payment payment) {
        deletePayment(payment);
        updatePayments();
        updateDebts();
    }

    /**
     * Debts are unlinked before the payment row is removed, so they show again as open debts and
     * none points at a deleted payment.
     */
    private void deletePayment(Payment payment) {

        List<Debt> debts = ds.getDebtDao().queryBuilder().where(DebtDao.Properties.Payment_id.eq(payment.getAndroid_id())).list();

        for (Debt d : debts) {
            d.setPayment_id(null);
            ds.getDebtDao().insertOrReplace(d);
        }

        ds.getPaymentDao().delete(payment);
    }

    private void deletePaymentGroup() {

        // Iterates the list as last loaded by updatePayments, so the payments shown on screen are
        // removed before the group itself.
        for (Payment p : paymentsArrayList) {
            deletePayment(p);
        }

        ds.getPaymentGroupDao().delete(paymentGroup);

        finish();
    }

    public void sendPaymentGroup() {

        if (!validate()) return;

        // Resolves the group's payments before it is saved and uploaded
        paymentGroup.getPayments();

        // The group's date is set to today and the row saved before the upload starts.
        paymentGroup.setTodayDate();

        ds.getPaymentGroupDao().insertOrReplace(paymentGroup);

        PaymentGroupWSWriter paymentWSWriter = new PaymentGroupWSWriter(this, ds, paymentGroup);
        paymentWSWriter.execute();

        // The form stays hidden behind the progress bar until paymentGroupUploaded either restores
        // it or closes the screen.
        progressBar.setVisibility(View.VISIBLE);
        groupInfoWrapper.setVisibility(View.GONE);
        debtsListHeaders.setVisibility(View.INVISIBLE);
        debtsLV.setVisibility(View.INVISIBLE);

    }

    private boolean validate() {
        // Uses exact float comparison, so the payments must add up to precisely the group amount;
        // a zero amount with no payments passes this check (0 equals 0) and is caught by the next
        // one.
        if (Float.compare(paymentGroup.getAmount(), paymentListAdapter.getTotalAmount()) != 0) {
            showToast("Monto pagado no coincide con el monto recibido");
            return false;
        }

        if (Float.compare(paymentGroup.getAmount(), 0f) == 0) {
            showToast("No se puede registrar un pago por $ 0");
            return false;
        }

        return true;
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Bus event from the writer; a null exception means the upload succeeded.
     */
    @Subscribe
    public void paymentGroupUploaded(final PaymentGroupWSWriter paymentWSWriter) {
        Exception exception = paymentWSWriter.getException();
        if (exception == null) {

            // On success the client's debts are read again from the web service, and the screen
            // closes.
            DebtWSReader debtWSReader = new DebtWSReader(this, paymentGroup.getClient());
            debtWSReader.execute();

            finish();

        } else {
            // On failure the hidden views come back so the user can change the payments and send
            // again.
            progressBar.setVisibility(View.GONE);
            groupInfoWrapper.setVisibility(View.VISIBLE);
            debtsListHeaders.setVisibility(View.VISIBLE);
            debtsLV.setVisibility(View.VISIBLE);

            showToast(exception.getMessage());
        }
    }
}
