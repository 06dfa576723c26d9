/*
 * Runs a point-of-sale screen in which scanned product codes are added to an open request stored
 * in the local database. The screen shows the request's lines and total, and on send it can record
 * a payment first. It then uploads the request, prints a document and starts a fresh request for
 * the same client. The request field, the requestLineList that backs the list adapter and
 * requestTotalAmount are shared across these steps; updateLines recomputes the last two from the
 * stored request. Changes come back to the screen as package-only broadcasts, which onDataUpdated
 * dispatches only while the receiver is registered. Upload results arrive as an Otto event.
 */
package cl.quaravel.autoventa.view.activities.pos;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import cl.quaravel.autoventa.BusFactory;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.ShippingManager;
import cl.quaravel.autoventa.Utils;
import cl.quaravel.autoventa.db.ClientRepository;
import cl.quaravel.autoventa.db.PriceListRepository;
import cl.quaravel.autoventa.db.ProductRepository;
import cl.quaravel.autoventa.db.RequestLineRepository;
import cl.quaravel.autoventa.db.RequestRepository;
import cl.quaravel.autoventa.db.dao.Client;
import cl.quaravel.autoventa.db.dao.DispatchAddress;
import cl.quaravel.autoventa.db.dao.Invoice;
import cl.quaravel.autoventa.db.dao.Payment;
import cl.quaravel.autoventa.db.dao.PaymentType;
import cl.quaravel.autoventa.db.dao.PriceList;
import cl.quaravel.autoventa.db.dao.ProductInList;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.db.dao.RequestLine;
import cl.quaravel.autoventa.printer.InvoicePrinterFactory;
import cl.quaravel.autoventa.printer.RequestPrinter;
import cl.quaravel.autoventa.receiver.DataUpdateReceiver;
import cl.quaravel.autoventa.receiver.DataUpdatedAwareActivity;
import cl.quaravel.autoventa.service.UploadPaymentsService_;
import cl.quaravel.autoventa.view.activities.PMUBarCodeScannerInterface;
import cl.quaravel.autoventa.view.activities.RequestDetailsActivity_;
import cl.quaravel.autoventa.view.activities.RequestLineEditActivity_;
import cl.quaravel.autoventa.view.activities.RequestPriceListActivity;
import cl.quaravel.autoventa.view.activities.RequestPriceListActivity_;
import cl.quaravel.autoventa.view.adapters.pos.POSRequestLineAdapter;
import cl.quaravel.autoventa.ws.LocalInvoicesWSWriter;
import cl.quaravel.autoventa.ws.pos.RequestWSWriter;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.otto.Subscribe;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class POSActivity extends PMUBarCodeScannerInterface implements DataUpdatedAwareActivity {

    Client client;

    /**
     * Must be set before initViews, which loads the client from it.
     */
    Long clientId;

    /**
     * The receiver is registered in onResume and removed in onPause, so broadcasts are handled
     * only while the screen is in the foreground.
     */
    private DataUpdateReceiver receiver;
    private IntentFilter receiverFilter;

    POSRequestLineAdapter adapter;
    ListView linesLV;
    TextView requestTotalAmountTV;
    ProgressBar progress;
    PreviewView previewView;

    /**
     * The open request is persisted as soon as it is created. It is null only briefly inside
     * finishRequest, and updateLines recreates it if it finds it null.
     */
    Request request;

    SharedPreferences sharedPreferences;

    DispatchAddress dispatchAddress;

    ShippingManager shippingManager;

    /**
     * Request codes that onActivityResult uses to tell the quantity editor's result apart from the
     * payment screen's.
     */
    public int POS_EDIT_Q_ACTIVITY = 4123;
    public int POS_PAYMENT_ACTIVITY = 4124;

    /**
     * Broadcast actions sent only to this app's package and handled in onDataUpdated.
     */
    private final String POS_REQUEST_UPDATED = "pos_request_updated";
    private final String POS_ERROR = "pos_error";

    /**
     * Holds the message set by onPMUDetected until showError displays it after the POS_ERROR
     * broadcast returns.
     */
    String errorToShow;

    private Long tsLocalInvoiceSent = null;

    /**
     * Read from the "pos_print_request" preference, default false. When true, finishRequest uses
     * the request printer even for tax-document types.
     */
    private boolean printRequest;
    private Long lastRequestId = null;

    /**
     * Recomputed by updateLines; it is passed to the payment screen and becomes the recorded
     * payment amount.
     */
    BigDecimal requestTotalAmount;

    /**
     * Backs the adapter. updateLines clears and refills this same list, so the adapter keeps a
     * valid reference.
     */
    List<RequestLine> requestLineList = new ArrayList<RequestLine>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for Otto events so onRequestUploaded receives the finished RequestWSWriter; it
        // is unregistered in onDestroy.
        BusFactory.getBus().register(this);

        receiver = new DataUpdateReceiver(this);
        receiverFilter = new IntentFilter();
        receiverFilter.addAction(POS_REQUEST_UPDATED);
        receiverFilter.addAction(POS_ERROR);
        receiverFilter.addAction("local_invoice_generated");
        receiverFilter.addAction("local_invoice_generation_failed");
    }

    public void initViews() {
        client = ds.getClientDao().load(clientId);

        // An unknown client ends the screen before any request is created.
        if (client == null) {
            finish();
            return;
        }

        dispatchAddress = ClientRepository.findMainAddress(this, client);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.previewView = (PreviewView) findViewById(R.id.preview_view);

        startCamera(previewView);

        shippingManager = new ShippingManager(ds);

        // The cast holds because the field is initialised with an ArrayList.
        adapter = new POSRequestLineAdapter(this, (ArrayList<RequestLine>) requestLineList);
        linesLV.setAdapter(adapter);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        printRequest = sharedPreferences.getBoolean("pos_print_request", false);

        // A request is created only when none exists yet.
        setUpRequest();

    }

    public void exit() {
        // Discards the unsent request by deleting its lines and then the request row itself.
        request.removeLines();
        ds.getRequestDao().delete(request);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The receiver is not exported, so only broadcasts from inside the app reach it.
        ContextCompat.registerReceiver(this, receiver, receiverFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        // Refreshes on every return to the screen, for example after products are added in
        // RequestLineEditActivity.
        updateLines();

        (new LocalInvoicesWSWriter(this, ds)).execute();
    }

    @Override
    protected void onPause() {
        super.onPause();

        unregisterReceiver(receiver);
    }

    @Override
    protected void onDestroy() {
        BusFactory.getBus().unregister(this);
        super.onDestroy();
    }

    private void setUpRequest() {
        // The new request starts with toUpload false, so it is not queued for sending until
        // processRequest flips it. It is inserted at once so that lines can reference it.
        if (request == null) {
            request = new Request();
            request.setClient(client);
            request.setClient_id(client.getId());
            request.setDispatchAddress(dispatchAddress);
            request.setToUpload(false);
            request.setOrigin("pos");
            request.setFingerprint();
            request.setSales_document_type(client.getDefault_sales_document());

            ds.getRequestDao().insert(request);
        }
    }

    @Override
    protected void onPMUDetected(ProductMeasurementUnit pmu) {

        try {
            // A code with no matching unit becomes an error message. Both the error path and the
            // success path end with POS_REQUEST_UPDATED, so the list refreshes either way.
            if (pmu == null) {
                throw new Exception("C\u00f3digo no encontrado");
            }

            addPMUToRequest(pmu);
        } catch (Exception ex) {
            errorToShow = ex.getMessage();
            Log.e("qr", ex.getLocalizedMessage());

            Intent intent = new Intent(POS_ERROR);
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        }

        Intent intent = new Intent(POS_REQUEST_UPDATED);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);

    }

    private void addPMUToRequest(ProductMeasurementUnit pmu) {

        // An existing line for the same unit in this request is reused, so repeated scans raise
        // its quantity instead of adding new lines.
        RequestLine requestLine = RequestLineRepository.getByPMURequest(this, pmu, request);
        float price = ProductRepository.getPriceForMUInRequest(ds, pmu, request);
        float netShippingFee = shippingManager.estimatePMUNetShippingFee(pmu, request, 0f);

        if (requestLine == null) {
            requestLine = new RequestLine();
            requestLine.setRequest(request);
            requestLine.setProductMeasurementUnit(pmu);
            requestLine.setQuantity(0f);
        }
        requestLine.setQuantity(requestLine.getQuantity() + 1);

        // The tier is looked up after the increment, so the discount matches the new quantity.
        float volumeDP = getVolumeDiscountPercentage(requestLine);

        // Price, discount and fee are line totals. For example, a second scan of a unit priced
        // 1000 with fee 50 gives quantity 2, price 2000, fee 100 and discount 2000 × the tier
        // percentage.
        requestLine.setPrice(price * requestLine.getQuantity());
        requestLine.setDiscount(requestLine.getPrice() * volumeDP);
        requestLine.setNet_dispatch_fee(netShippingFee * requestLine.getQuantity());
        ds.getRequestLineDao().insertOrReplace(requestLine);

    }

    @Override
    public void onDataUpdated(Intent intent) {
        // Any action other than these four is ignored.
        switch (intent.getAction()) {
            case POS_REQUEST_UPDATED:
                updateLines();
                break;
            case POS_ERROR:
                showError();
                break;
            case "local_invoice_generated":
                requestInvoiced();
                break;
            case "local_invoice_generation_failed":
                localInvoiceFailed(intent);
                break;
        }

    }

    public void updateLines() {

        if (request == null) {
            setUpRequest();
        }
        // The cached lines are dropped so that getLines reflects rows written since the last read.
        request.resetLines();

        requestLineList.clear();
        requestLineList.addAll(request.getLines());
        adapter.notifyDataSetChanged();

        ShippingManager shippingManager = new ShippingManager(ds);
        Float shippingFee = shippingManager.estimateShippingFee(request);
        Float netPriceExcludingShipping = RequestRepository.getRequestNetPriceExcludingShipping(ds, request);
        HashMap<String, Float> totalTax = RequestRepository.getTotalTaxesByType(ds, request);
        float totalTaxPrice = 0f;
        for (String key : totalTax.keySet()) {
            totalTaxPrice += totalTax.get(key);
        }

        // The total is net excluding shipping, plus shipping, plus all tax types, plus the exempt
        // amount. For example, 1000 net, 0 shipping, 190 tax and 0 exempt gives 1190.
        requestTotalAmount = Utils.addRoundedValues(new float[]{
                netPriceExcludingShipping,
                shippingFee,
                totalTaxPrice,
                (float) request.getExemptPrice()
        });

        this.requestTotalAmountTV.setText(Utils.getAsChileanPesos(requestTotalAmount));

    }

    public void showError() {
        Toast.makeText(this, errorToShow, Toast.LENGTH_SHORT).show();
    }

    public void editQuantities(RequestLine requestLine) {

        Intent intent = new Intent(this, POSEditQuantityActivity_.class);
        intent.putExtra(POSEditQuantityActivity.REQUEST_LINE_ID, requestLine.getAndroid_id());
        startActivityForResult(intent, POS_EDIT_Q_ACTIVITY);

        // Scanning stays paused while the quantity editor is open; setNewQuantity resumes it.
        pauseScanning();
    }

    /** The volume discount of the line's unit, in the order's price list, for the line's quantity. */
    private float getVolumeDiscountPercentage(RequestLine requestLine) {
        PriceList priceList = RequestRepository.getPriceList(request);
        ProductInList PIL = ProductRepository.getPIL(ds, requestLine.getProductMeasurementUnit(), priceList);
        return PriceListRepository.getVolumeDiscountPercentage(ds, PIL, requestLine.getQuantity());
    }

    private void setNewQuantity(RequestLine requestLine, float newQuantity) {

        float oldQ = requestLine.getQuantity();

        requestLine.setQuantity(newQuantity);
        // A new quantity of zero deletes the line.
        if(Float.compare(0, requestLine.getQuantity()) == 0){
            ds.getRequestLineDao().delete(requestLine);
        } else {
            // The stored price is a line total, so it is divided by the old quantity to recover
            // the unit price. For example, 3000 at quantity 3 becomes 5000 at quantity 5, and the
            // discount is recomputed with the tier for 5.
            requestLine.setPrice((requestLine.getPrice() / oldQ) * requestLine.getQuantity());
            requestLine.setDiscount(requestLine.getPrice() * getVolumeDiscountPercentage(requestLine));
            requestLine.setNet_dispatch_fee((requestLine.getNet_dispatch_fee() / oldQ) * requestLine.getQuantity());
            ds.getRequestLineDao().insertOrReplace(requestLine);
        }

        resumeScanning();

        Intent intent = new Intent(POS_REQUEST_UPDATED);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == POS_EDIT_Q_ACTIVITY) {
            if (resultCode == Activity.RESULT_OK) {

                // If the extra is absent the quantity defaults to 0, which deletes the line.
                float newQuantity = data.getFloatExtra(POSEditQuantityActivity.NEW_QUANTITY, 0);
                Long requestLineId = data.getLongExtra(POSEditQuantityActivity.REQUEST_LINE_ID, 0);

                RequestLine requestLine = ds.getRequestLineDao().load(requestLineId);

                setNewQuantity(requestLine, newQuantity);
            }
        }

        if (requestCode == POS_PAYMENT_ACTIVITY) {
            if (resultCode == Activity.RESULT_OK) {

                Long paymentTypeId = data.getLongExtra(POSRegisterPaymentActivity.POS_PAYMENT_TYPE_ID, 0);
                PaymentType paymentType = ds.getPaymentTypeDao().load(paymentTypeId);

                if (paymentType == null) {
                    Toast.makeText(this, "Problema al registrar el pago", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Records one payment for the whole request total, dated today and linked to the
                // request and its client, and then the request is sent.
                Payment payment = new Payment();
                payment.setAmount(Integer.valueOf(requestTotalAmount.toString()));
                payment.setType(paymentType);
                payment.setTodayDate();
                payment.setRequest(request);
                payment.setClient(request.getClient());
                payment.setFingerprint();
                ds.getPaymentDao().insert(payment);

                processRequest();
            }
        }
    }

    public void clearRequest() {
        new AlertDialog.Builder(this)
                .setMessage("\u00bfDesea eliminar los productos del pedido?")
                .setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Removes only the lines; the request itself stays open for new scans.
                        request.removeLines();
                        Intent intent = new Intent(POS_REQUEST_UPDATED);
                        intent.setPackage(getApplicationContext().getPackageName());
                        sendBroadcast(intent);
                    }
                })
                .setNegativeButton("Cancelar", null)
                .create()
                .show();
    }

    public void showRequestPriceList() {
        Intent intent = new Intent(this, RequestPriceListActivity_.class);
        intent.putExtra(RequestPriceListActivity.PARAM_REQUEST_ID, request.getAndroid_id());
        startActivity(intent);
    }

    public void searchProduct() {
        Intent intent = new Intent(this, RequestLineEditActivity_.class);
        intent.putExtra("requestAndroidId", request.getAndroid_id());
        startActivity(intent);
    }

    public void sendRequest() {

        // An empty request cannot be sent.
        if (request.getLines().size() == 0) {
            Toast.makeText(this, "No puede enviar un pedido vac\u00edo", Toast.LENGTH_SHORT).show();
            return;
        }

        // Users allowed to take payments go through the payment screen first, and its result
        // continues in onActivityResult. Other users send straight away.
        if (SessionHelper.getSessionUser().getCan_receive_payments()) {
            Intent intent = new Intent(this, POSRegisterPaymentActivity_.class);
            intent.putExtra(POSRegisterPaymentActivity.POS_REQUEST_AMOUNT, requestTotalAmount);
            startActivityForResult(intent, POS_PAYMENT_ACTIVITY);
            pauseScanning();
        } else {
            processRequest();
        }

    }

    public void showLAstRequest() {
        if (lastRequestId == null) {
            Toast.makeText(this, "No se han generado pedidos", Toast.LENGTH_SHORT).show();
            return;
        }

        Request lRequest = ds.getRequestDao().load(lastRequestId);

        Intent intent = new Intent(this, RequestDetailsActivity_.class);
        intent.putExtra("requestAndroidId", lRequest.getAndroid_id());
        startActivity(intent);
    }

    private void processRequest() {

        // The camera is hidden and the progress bar shown while uploading; onRequestUploaded
        // restores them on failure and finishRequest does so on success.
        pauseScanning();

        progress.setVisibility(View.VISIBLE);
        previewView.setVisibility(View.INVISIBLE);

        // The request is marked and saved for upload before the writer runs.
        request.setToUpload(true);
        ds.getRequestDao().update(request);

        (new RequestWSWriter(this, ds, request)).execute();

        // The id is kept before finishRequest replaces the request, so showLAstRequest can open it
        // later.
        lastRequestId = request.getAndroid_id();

    }

    @Subscribe
    public void onRequestUploaded(RequestWSWriter writer) {
        // On failure the same request is kept and scanning resumes, so the user can send it again.
        if (writer.getException() != null) {
            Toast.makeText(this, "No pudo subirse el pedido", Toast.LENGTH_SHORT).show();
            progress.setVisibility(View.GONE);
            previewView.setVisibility(View.VISIBLE);
            resumeScanning();
            return;
        }

        finishRequest();
    }

    public void requestInvoiced() {
        if (this.tsLocalInvoiceSent != null) {
            Long tsInvoiced = Long.valueOf(System.currentTimeMillis());
            // Seconds elapsed since tsLocalInvoiceSent, shown when that timestamp has been set.
            float elapsed = (tsInvoiced - this.tsLocalInvoiceSent) / 1000;
            Snackbar.make(findViewById(android.R.id.content), String.format("Emisi\u00f3n documento: %.0f seg", elapsed), Snackbar.LENGTH_SHORT)
                    .show();
        }

        finishRequest();
    }

    public void localInvoiceFailed(Intent intent) {
        (new androidx.appcompat.app.AlertDialog.Builder(this))
                .setTitle("Error generando documento tributario")
                .setMessage(intent.getStringExtra("error"))
                .create()
                .show();
    }

    private void finishRequest() {
        // Any type other than TYPE_NO_DTE, with printRequest off, goes to InvoicePrinterFactory. A
        // TYPE_NO_DTE request, or any request when printRequest is on, is printed by
        // RequestPrinter.
        if (Invoice.TYPE_NO_DTE.compareTo(request.getSales_document_type()) != 0 && !printRequest) {
            InvoicePrinterFactory IPF = new InvoicePrinterFactory(this, request, false);
        } else {
            RequestPrinter printer = new RequestPrinter(this, request);
            printer.printDocument();

        }

        // Starts the service that uploads stored payments, including the one just recorded.
        UploadPaymentsService_.intent(this).start();

        // Drops the sent request and opens a fresh one; updateLines then empties the list and
        // resets the total.
        request = null;
        setUpRequest();
        updateLines();

        progress.setVisibility(View.GONE);
        previewView.setVisibility(View.VISIBLE);

        resumeScanning();
    }

}
