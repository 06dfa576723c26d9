package cl.quaravel.autoventa.view.activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cl.quaravel.autoventa.AVDao;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.ClientDao;
import cl.quaravel.autoventa.db.PaymentDao;
import cl.quaravel.autoventa.db.dao.Client;
import cl.quaravel.autoventa.db.dao.Debt;
import cl.quaravel.autoventa.db.dao.Payment;
import cl.quaravel.autoventa.printer.PaymentGroupPrinter;
import cl.quaravel.autoventa.printer.PaymentPrinter;
import cl.quaravel.autoventa.receiver.DataUpdateReceiver;
import cl.quaravel.autoventa.receiver.DataUpdatedAwareActivity;
import cl.quaravel.autoventa.service.UploadPaymentsService_;
import cl.quaravel.autoventa.view.activities.payment.PaymentGroupCreateActivity_;
import cl.quaravel.autoventa.view.adapters.PaymentsListAdapter;
import cl.quaravel.autoventa.ws.DebtWSReader;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

/**
 * The payments registered on this device, newest first; pending ones are uploaded when the list
 * opens and it refreshes when the upload ends. Tapping an uploaded payment prints its receipt. The
 * button receives a payment from a client to be spread over the client's debts (a payment group).
 */
@EActivity(R.layout.activity_payments)
public class PaymentsActivity extends AppCompatActivity implements DataUpdatedAwareActivity {

    @Bean
    AVDao dao;

    @ViewById(R.id.payments_list_view)
    ListView paymentsLV;

    ArrayList<Payment> payments = new ArrayList<>();
    PaymentsListAdapter adapter;

    private DataUpdateReceiver receiver;
    private IntentFilter receiverFilter;

    @AfterViews
    public void initViews() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        receiver = new DataUpdateReceiver(this);
        receiverFilter = new IntentFilter("cl.quaravel.autoventa.paymentsUpdated");

        adapter = new PaymentsListAdapter(this, payments);
        paymentsLV.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ContextCompat.registerReceiver(this, receiver, receiverFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        UploadPaymentsService_.intent(this).start();
        updatePayments();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(receiver);
    }

    @OptionsItem(android.R.id.home)
    public void exit() {
        finish();
    }

    /**
     * Asks for the client who pays, fetches the client's debts (the group is spread over them), then opens the payment
     * group form for that client.
     */
    @Click(R.id.fab)
    public void newPaymentGroup() {
        final List<Client> clients = dao.getSession().getClientDao().queryBuilder().orderAsc(ClientDao.Properties.Name).list();
        String[] names = new String[clients.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = clients.get(i).getName();
        }
        new AlertDialog.Builder(this).setTitle("Cliente").setItems(names, (dialog, which) -> new DebtWSReader(this, clients.get(which)) {
            @Override
            protected void onPostExecute(List<Debt> debts) {
                Intent intent = new Intent(PaymentsActivity.this, PaymentGroupCreateActivity_.class);
                intent.putExtra(PaymentGroupCreateActivity_.CLIENT_ID_EXTRA, clients.get(which).getAndroid_id());
                startActivity(intent);
            }
        }.execute()).show();
    }

    /**
     * Prints the receipt of an uploaded payment on the printer chosen in settings: the group's
     * receipt for a payment of a group.
     */
    @ItemClick(R.id.payments_list_view)
    public void printPayment(int position) {
        Payment payment = payments.get(position);
        try {
            if (payment.getGroup_id() != null) {
                new PaymentGroupPrinter(this, payment.getGroup());
            } else {
                new PaymentPrinter(this, payment);
            }
            Toast.makeText(this, "Imprimiendo comprobante", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDataUpdated(Intent intent) {
        updatePayments();
    }

    private void updatePayments() {
        payments.clear();
        payments.addAll(dao.getSession().getPaymentDao().queryBuilder().orderDesc(PaymentDao.Properties.Android_id).list());
        adapter.notifyDataSetChanged();
    }
}
