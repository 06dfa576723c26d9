/*
 * Runs the payment screens against the test server and local database. Covers payments for an
 * order and for a debt, refusal of incomplete payments, one amount spread over two debts as a
 * payment group, and printing receipts from the payments list. The helper pay() fills and submits
 * the payment form, and upload() drains the started services until the upload service appears,
 * runs it and waits until every stored payment has an id. printer() binds the printer service,
 * chooses a printer and returns the file whose bytes read() decodes.
 */
package cl.quaravel.autoventa.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import cl.quaravel.autoventa.JobTest;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.PaymentDao;
import cl.quaravel.autoventa.db.RequestDao;
import cl.quaravel.autoventa.db.dao.Client;
import cl.quaravel.autoventa.db.dao.Debt;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.service.UploadPaymentsService_;
import cl.quaravel.autoventa.view.activities.PaymentsActivity_;
import cl.quaravel.autoventa.view.activities.payment.PaymentCreateActivity;
import cl.quaravel.autoventa.ws.DebtWSReader;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import net.posprinter.service.PosprinterService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PaymentsTest extends JobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Cash and cheque payments for an order and for a debt, uploaded and listed. */
    @Test
    public void paymentsForAnOrderAndADebtAreUploadedAndListed() {
        login("van@autoventa.test", "van123");
        Request order = db().getRequestDao().queryBuilder().where(RequestDao.Properties.Id.eq(5003L)).unique();
        Client client = db().getClientDao().load(1L);
        Debt debt = debts(client).get(0);

        // Each intent is started twice, once for cash of 1500 and once for a cheque of 2500, which
        // gives two payments for the order and two for the debt.
        for (Intent intent : new Intent[]{PaymentCreateActivity.getIntent(app, order), PaymentCreateActivity.getIntent(app, client, debt)}) {
            pay(start(intent), "1500", 0);
            pay(start(intent), "2500", 1);
        }
        // All four are stored locally before anything is uploaded.
        assertEquals(4, db().getPaymentDao().count());
        upload();

        // Only server rows carrying a fingerprint are counted as the ones this test uploaded.
        List<JsonObject> sent = api.rows("payments").filter(p -> p.has("fingerprint")).collect(Collectors.toList());
        assertEquals(4, sent.size());
        // request_id is checked with has() first, since debt payments may carry none.
        assertEquals(2, sent.stream().filter(p -> p.has("request_id") && p.get("request_id").getAsLong() == 5003).count());
        assertEquals(2, sent.stream().filter(p -> p.get("invoice_id").getAsLong() == debt.getInvoice_id()).count());
        // Both cheques must carry the bank, number and date that pay() typed.
        assertEquals(2, sent.stream().filter(p -> p.get("type_id").getAsLong() == 2 && p.get("check_bank").getAsString().equals("Banco de Chile")
                && p.get("check_number").getAsString().equals("778899") && p.get("check_date").getAsString().equals("30/06/2025")).count());

        ListView list = start(new Intent(app, PaymentsActivity_.class)).findViewById(R.id.payments_list_view);
        assertEquals(4, list.getAdapter().getCount());
        // After the upload, the first row's uploading indicator is hidden.
        assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.payment_uploading).getVisibility());
    }

    /** A payment with no amount and a cheque with no bank stay on the form. */
    @Test
    public void paymentWithoutAmountOrChequeWithoutBankIsRefused() {
        login("van@autoventa.test", "van123");
        // With no banks stored, the cheque's bank cannot be chosen, which triggers the bank
        // message below.
        db().getBankDao().deleteAll();
        Activity form = start(PaymentCreateActivity.getIntent(app, db().getRequestDao().loadAll().get(0)));
        // Submitting the untouched form shows the zero-amount message.
        form.findViewById(R.id.fab).performClick();
        assertEquals("No puede registrar un pago por $0", ShadowToast.getTextOfLatestToast());
        pay(form, "1000", 1);
        assertEquals("Seleccione el banco del cheque", ShadowToast.getTextOfLatestToast());
        pay(form, "0", 0);
        assertEquals("No puede registrar un pago por $0", ShadowToast.getTextOfLatestToast());
        // All three refusals leave the form open and save nothing.
        assertFalse(form.isFinishing());
        assertEquals(0, db().getPaymentDao().count());
    }

    /** One amount received from a client, spread over two of its debts and sent as a payment group; the group's receipt printed from the list. */
    @Test
    public void paymentGroupSpreadsOneAmountOverTwoDebts() throws Exception {
        File out = printer();
        Activity home = login("van@autoventa.test", "van123");
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_payments, 0);
        Activity payments = startNext(home);
        payments.findViewById(R.id.fab).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // The dialog choice opens the group form only after the client's debts are fetched, so the
        // test waits for the started intent.
        waitFor(() -> String.valueOf(shadowOf(payments).peekNextStartedActivity()).contains("PaymentGroupCreateActivity_"));
        Activity group = startNext(payments);
        Debt debt = db().getDebtDao().loadAll().get(0); // the client's debt, fetched on choosing the client
        // A second unpaid debt for client 1 with bill number 99 and a total of 800 is added
        // locally, so there are two debts to spread over.
        db().getDebtDao().insert(new Debt(9001L, 99, "2025-05-01", "2025-06-01", 800f, 0f, 1L, null, false, false, 0f, null));
        // What is still owed on the first debt plus 500. A total of 3000 with 500 paid gives 3000.
        float amount = debt.getTotal_amount() - debt.getPayed_amount() + 500;
        ((EditText) group.findViewById(R.id.amount)).setText(String.valueOf((long) amount));
        group.findViewById(R.id.fab).performClick();
        Activity spread = startNext(group);
        ListView debts = spread.findViewById(R.id.debts_list_view);
        // Two clicks on position 0; the assertions below expect them to assign the amount across
        // both debts.
        for (int i = 0; i < 2; i++) debts.performItemClick(null, 0, 0);
        shadowOf(spread).clickMenuItem(R.id.action_send);
        waitFor(spread::isFinishing);

        JsonObject sent = api.rows("payment_groups").findFirst().get();
        assertEquals(amount, sent.get("amount").getAsFloat(), 0.01);
        List<JsonObject> parts = api.rows("payments").filter(p -> p.has("group_id")).collect(Collectors.toList());
        assertEquals(2, parts.size());
        // The part with no invoice_id takes the inserted debt's full 800, and the other part takes
        // the rest. With an amount of 3000, that is 800 and 2200.
        assertEquals(800, parts.stream().filter(p -> !p.has("invoice_id")).findFirst().get().get("amount").getAsFloat(), 0.01);
        assertEquals(amount - 800, parts.stream().filter(p -> p.has("invoice_id")).findFirst().get().get("amount").getAsFloat(), 0.01);

        reshown(payments);
        ((ListView) payments.findViewById(R.id.payments_list_view)).performItemClick(null, 0, 0);
        waitFor(() -> read(out).contains("Documentos pagados"));
        String ticket = read(out);
        // Bill numbers are matched with a trailing space, so "N°99" cannot match inside a longer
        // number.
        assertTrue(ticket, ticket.contains("ID TRANSACCION: " + sent.get("id")) && ticket.contains("Documento N°99 ")
                && ticket.contains("Documento N°" + debt.getBill_number() + " "));
    }

    /** Receipts printed from the payments list on the printer chosen: an uploaded payment's; one not yet uploaded is refused. */
    @Test
    public void uploadedPaymentPrintsItsReceipt() throws Exception {
        File out = printer();
        Activity home = login("van@autoventa.test", "van123");
        Client client = db().getClientDao().load(1L);
        Debt debt = debts(client).get(0);
        pay(start(PaymentCreateActivity.getIntent(app, client, debt)), "1500", 0);
        upload();
        pay(start(PaymentCreateActivity.getIntent(app, client, debt)), "2500", 0);

        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_payments, 0);
        ListView list = ((Activity) startNext(home)).findViewById(R.id.payments_list_view);
        // The list shows the newest payment first. Position 0 is the 2500 payment made after the
        // upload.
        list.performItemClick(null, 0, 0); // the newest, not uploaded
        assertEquals("So se ha subido el pago. No se puede imprimir", ShadowToast.getTextOfLatestToast());
        // Position 1 is the uploaded 1500 payment, whose receipt is printed.
        list.performItemClick(null, 1, 1);
        waitFor(() -> read(out).contains("Monto cancelado"));
        String ticket = read(out);
        assertTrue(ticket, ticket.contains("Comprobante de pago") && ticket.contains("Cliente: Almacén Don Pepe")
                && ticket.contains("Documento N°" + debt.getBill_number()) && ticket.contains("1.500"));
        // The receipt must not include the payment that was not uploaded.
        assertFalse(ticket, ticket.contains("2.500"));
    }

    /** The printer stand-in, chosen in settings; returns the file it prints to. */
    private File printer() throws Exception {
        File out = File.createTempFile("printed", ".bin");
        System.setProperty("posprinter.output", out.getPath());
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PosprinterService.class),
                Robolectric.setupService(PosprinterService.class).onBind(null));
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("bt_printer", "00:11:22:33:44:55").commit();
        return out;
    }

    private static String read(File printed) {
        try {
            // Decoded as Cp858 so that "N°" and accented words in the expectations can match the
            // printed bytes.
            return new String(Files.readAllBytes(printed.toPath()), Charset.forName("Cp858"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private List<Debt> debts(Client client) {
        new DebtWSReader(app, client).execute();
        // Waits only until the first debt is stored, then returns every debt in the table.
        waitFor(() -> db().getDebtDao().count() > 0);
        return db().getDebtDao().loadAll();
    }

    /** Fills the form with an amount and the type at typeIndex (0 cash, 1 cheque: bank, number, date) and saves it. */
    private void pay(Activity form, String amount, int typeIndex) {
        ((EditText) form.findViewById(R.id.amount)).setText(amount);
        ((Spinner) form.findViewById(R.id.type_spinner)).setSelection(typeIndex);
        // Lets the spinner's selection take effect before the cheque fields are checked.
        idle();
        if (typeIndex == 1) {
            assertEquals(View.VISIBLE, form.findViewById(R.id.check_only).getVisibility());
            Spinner banks = form.findViewById(R.id.check_bank);
            // Selects the bank whose name matches. If no entry matches, as when banks are deleted,
            // none is selected.
            for (int i = 0; i < banks.getCount(); i++) if (banks.getItemAtPosition(i).toString().equals("Banco de Chile")) banks.setSelection(i);
            ((EditText) form.findViewById(R.id.check_number)).setText("778899");
            ((EditText) form.findViewById(R.id.check_date)).setText("30/06/2025");
        }
        form.findViewById(R.id.fab).performClick();
    }

    /** Runs the upload service the screens started, until no payment is left to send. */
    private void upload() {
        Intent started;
        do {
            // Skips other started services. Running out of started services fails the test.
            started = shadowOf(app).getNextStartedService();
            assertNotNull("UploadPaymentsService_ was not started", started);
        } while (!started.getComponent().getClassName().equals(UploadPaymentsService_.class.getName()));
        // Builds the service from the intent the app started and runs one start command.
        Robolectric.buildService(UploadPaymentsService_.class, started).create().startCommand(0, 1);
        // A payment still without a server id counts as not uploaded, so the test waits until none
        // are left.
        waitFor(() -> db().getPaymentDao().queryBuilder().where(PaymentDao.Properties.Id.isNull()).count() == 0);
        // After upload, no payment may still be marked as uploading.
        assertTrue(db().getPaymentDao().queryBuilder().where(PaymentDao.Properties.Uploading.eq(true)).list().isEmpty());
    }
}
