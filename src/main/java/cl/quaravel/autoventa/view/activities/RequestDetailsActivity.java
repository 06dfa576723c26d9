/*
 * Displays one sales request and, while it is still local and unsent, lets the user edit it, check
 * it and send it either as an order or as a quotation. configureRequestFromIntent loads or creates
 * the request from intent extras. initViews then decides whether the screen is editable, wires the
 * client ViewModel, the line list and the click handlers. onResume relies on the adapter and
 * request that initViews set up: it reloads the lines, recomputes the totals and shows or hides
 * the suggestions menu item. Sending runs prepareToSend or sendQuotation, which validate the
 * request and then show the shared confirmation dialog. Its Yes button asks for a location, and
 * onLocationReceived continues with publishRequest or publishQuotation. Replies from background
 * readers and writers arrive through Otto @Subscribe handlers, which are registered only between
 * onResume and onPause.
 */
package cl.quaravel.autoventa.view.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import cl.quaravel.autoventa.AVDao;
import cl.quaravel.autoventa.BusFactory;
import cl.quaravel.autoventa.LocalDocumentGenerator;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.RequestLineUtils;
import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.SettingsManager;
import cl.quaravel.autoventa.ShippingManager;
import cl.quaravel.autoventa.Utils;
import cl.quaravel.autoventa.calculator.RequestCalculator;
import cl.quaravel.autoventa.db.ClientRepository;
import cl.quaravel.autoventa.db.DBUpdater;
import cl.quaravel.autoventa.db.DBWrapper;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.DebtDao;
import cl.quaravel.autoventa.db.PaymentDao;
import cl.quaravel.autoventa.db.RequestManager;
import cl.quaravel.autoventa.db.RequestRepository;
import cl.quaravel.autoventa.db.ScheduledVisitsDao;
import cl.quaravel.autoventa.db.dao.BonusLine;
import cl.quaravel.autoventa.db.dao.Client;
import cl.quaravel.autoventa.db.dao.Debt;
import cl.quaravel.autoventa.db.dao.DispatchAddress;
import cl.quaravel.autoventa.db.dao.Payment;
import cl.quaravel.autoventa.db.dao.PriceList;
import cl.quaravel.autoventa.db.dao.ProductInWarehouse;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.db.dao.SessionUser;
import cl.quaravel.autoventa.db.dao.Warehouse;
import cl.quaravel.autoventa.model.RequestLineInterface;
import cl.quaravel.autoventa.model.discounts.DiscountManager;
import cl.quaravel.autoventa.printer.RequestPrinter;
import cl.quaravel.autoventa.service.GenerateRequestSuggestions;
import cl.quaravel.autoventa.service.UploadPaymentsService_;
import cl.quaravel.autoventa.utils.FormUtils;
import cl.quaravel.autoventa.utils.SharedPreferencesHelper;
import cl.quaravel.autoventa.view.activities.payment.PaymentCreateActivity;
import cl.quaravel.autoventa.view.activities.request.CodeDiscountActivity;
import cl.quaravel.autoventa.view.activities.request.RequestAdditionalEditActivity_;
import cl.quaravel.autoventa.view.activities.request.RequestAvailablePromotionsActivity_;
import cl.quaravel.autoventa.view.activities.request.RequestDefineQuantitiesActivity_;
import cl.quaravel.autoventa.view.activities.request.SuggestionsActivity_;
import cl.quaravel.autoventa.view.activities.salesman.SalesmanHomeActivity;
import cl.quaravel.autoventa.view.adapters.RequestLineAdapter;
import cl.quaravel.autoventa.view.custom.CurrencyValueView;
import cl.quaravel.autoventa.view.viewmodels.ClientViewModel;
import cl.quaravel.autoventa.ws.APIConf;
import cl.quaravel.autoventa.ws.ClientWSReader;
import cl.quaravel.autoventa.ws.DebtWSReader;
import cl.quaravel.autoventa.ws.ProductInListIncrementalWSReader;
import cl.quaravel.autoventa.ws.RequestRelatedDebtWSReader;
import cl.quaravel.autoventa.ws.RequestWSReader;
import cl.quaravel.autoventa.ws.RxRequestListener;
import cl.quaravel.autoventa.ws.client.ClientDiscountsWSReader;
import cl.quaravel.autoventa.ws.quotation.QuotationWSWriter;

import com.squareup.otto.Subscribe;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Gets location callbacks from GeolocatableActivity and client replies from ClientWSReader through
 * the RxRequestListener<Client> methods onSuccessResponse and onRequestFailed.
 */
public class RequestDetailsActivity extends GeolocatableActivity implements RxRequestListener<Client> {

    private static final int RC_ENABLE_BLUETOOTH = 5223;
    /**
     * Same key that configureRequestFromIntent reads; when it is non-zero, the client is taken
     * from the owner of that dispatch address.
     */
    public static final String PARAM_DISPATCH_ADDRESS_ID = "dispatchAddressId";
    /**
     * Request code for the client selector; onActivityResult reacts only to this code together
     * with RESULT_OK.
     */
    public static final int CHANGE_CLIENT_ACTIVITY = 5103;

    public TextView additionInfoTV;
    public LinearLayout additionalWrapper;

    public TextView clientTV;
    public CurrencyValueView clientDebtTV;
    public CurrencyValueView totalTaxesCV;
    public LinearLayout availableCreditWrapper;
    public CurrencyValueView availableCreditCV;
    public TextView dispatchAddressTV;
    public TextView additionalTV;
    public TextView billingStatusTV;
    public TextView requestDateTV;

    public View discountDetailsButton;
    public CurrencyValueView discountTV;
    public CurrencyValueView maxCreditCV;
    public CurrencyValueView totalTV;
    public CurrencyValueView netSubTotalTV;
    public CurrencyValueView shippingFeeTV;
    public CurrencyValueView netTotalTV;
    public CurrencyValueView totalExemptCV;
    public ViewGroup taxesVG;
    
    public ListView linesLV;
    public LinearLayout netValuesDetailsLL;
    public TextView presaleAlertTV;
    public View requestPaymentWrapper;
    public LinearLayout totalPriceWrapperLL;
    public View discountWrapper;
    public LinearLayout dispatchFeeWrapperLL;
    public LinearLayout totalExemptWrapper;
    public LinearLayout maxCreditWrapper;
    public LinearLayout contentWrapper;
    public LinearLayout priceDetailsWrapperLL;
    public LinearLayout requestForceMobilWrapperLL;

    public LinearLayout requestBillingStatusWrapperLL;

    public ProgressBar progressBar;

    public DaoSession ds;
    SettingsManager appSettings;
    public AVDao dao;
    SessionUser user;
    /**
     * Loaded from settings in initViews and used only by updateLines, which sorts synced requests
     * by product code when true and by product name otherwise.
     */
    boolean orderByCode = false;

    /**
     * True while the price details wrapper is visible; togglePricesDetails flips the visibility
     * and this flag together.
     */
    boolean showDetails = true;

    private Request request;
    /**
     * Cached by updateRequestTotals, and validatePrePaid compares payments against it, so it stays
     * null until totals have been computed at least once.
     */
    private BigDecimal requestTotalAmount;
    /**
     * Backing list handed to the adapter in initViews; updateLines changes the content only
     * through the adapter.
     */
    private ArrayList<RequestLineInterface> requestLineArrayList = new ArrayList<>();
    private RequestLineAdapter adapter;
    /**
     * Built once by configureAlertDialog and shared by sending and quotations; callers only change
     * its title before showing it.
     */
    AlertDialog alertDialog;

    private Client client;
    ClientViewModel model;
    /**
     * Becomes false in initViews once the request has a server id or is queued for upload, and it
     * never becomes true again.
     */
    boolean editable = true;
    /**
     * Copy of RequestManager.hasSuggestions, updated in onResume; controls the suggestions menu
     * item and sends prepareToSend and sendQuotation to the suggestions screen instead of the
     * dialog.
     */
    private boolean showSuggestions = false;

    DiscountManager discountManager;

    /**
     * Set just before the confirmation dialog is shown and read in onLocationReceived to pick the
     * quotation path or the order path.
     */
    private boolean isQuotation = false;

    /**
     * Kept so that its service can be unbound in onDestroy or before a new print starts.
     */
    RequestPrinter printer;
    public LinearLayout requestDetailWrapperLL;

    /**
     * Must run before onResume, which uses the adapter and request it creates; it returns early
     * without building the adapter if the session is invalid, the client is missing or the client
     * is not visible.
     */
    protected void initViews() {

        // Checked before any use of dao or the session user, because both depend on a logged-in
        // session.
        if(!SessionHelper.hasValidSession(this)){
            SessionHelper.logoutAndQuit(this);
            return;
        }

        // ds has to be set before configureRequestFromIntent, which loads dispatch addresses and
        // clients through it.
        ds = dao.getSession();
        user = SessionHelper.getSessionUser();
        appSettings = new SettingsManager(this);
        orderByCode = appSettings.getOrdersByCode();
        configureRequestFromIntent(getIntent());

        // A server id means the request is synced and toUpload means it is queued, so in either
        // case the request is shown read-only.
        if(request.getId() != null || request.getToUpload()){
            editable = false;
        }

        // The presale warning appears only when the user may do autoventa, this request is not
        // autoventa, and the request can still be edited.
        if(user.getAuto_venta_enabled() && !request.getAutoventa() && editable){
            presaleAlertTV.setVisibility(View.VISIBLE);
        }
        // A null permission counts as no permission, so the payment section is hidden both for
        // read-only requests and for users without the flag set to true.
        if (!editable || user.getCan_receive_payments() == null || !user.getCan_receive_payments()) {
            requestPaymentWrapper.setVisibility(View.GONE);
        }

        // For example, a new local request gets the title "Editar pedido: no sincronizado", and a
        // synced one with correlative 1234 gets "Ver pedido: 1234".
        String actiontitle = (editable)?"Editar pedido":"Ver pedido";
        String correlative = "no sincronizado";
        if (request.getCorrelative() != null) {
            correlative = String.valueOf(request.getCorrelative());
        }
        String title = String.format("%s: %s", actiontitle,correlative);
        this.getSupportActionBar().setTitle(title);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Built here so that prepareToSend and sendQuotation can show it later without building it
        // again.
        configureAlertDialog();

        discountManager = new DiscountManager(this,request);

        // CARGA DATOS BASICOS DEL CLIENTE
        client = request.getClient();

        // With no client there is nothing to show, so the screen closes; the return stops the rest
        // of the setup from running on a null client.
        if(client == null){
            Toast.makeText(this, "Cliente desconocido", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Reloads the client from the database before its visibility flag is checked; a null flag
        // counts as visible.
        client.refresh();
        if(client.getVisible() != null && !client.getVisible()){
            Toast.makeText(this, "No puede ver este pedido", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // The ViewModel holds the client for the observer below; onSuccessResponse and
        // changeRequestClient push new values with updateClient, and that redraws the name, debt
        // and credit.
        model = ViewModelProviders.of(this).get(ClientViewModel.class);
        model.updateClient(client);
        model.getClient().observe(this, new Observer<Client>() {
            @Override
            public void onChanged(Client client) {
                // The debt is summed from the request's client and not from the observed argument,
                // so both must refer to the same client for the numbers to match.
                float debt = Debt.calculateTotalDebt(request.getClient().getDebts());
                clientTV.setText(client.getName());
                // Only a positive total debt is shown; a zero or negative total hides the whole
                // debt row.
                if (debt > 0){
                    clientDebtTV.setValue(debt);
                }else{
                    findViewById(R.id.debt_wrapper).setVisibility(View.GONE);
                }

                // The credit rows appear only for users whose requests are limited by credit, and
                // the max credit value is set only when the client has one.
                if (!SessionHelper.getSessionUser().getRestrict_requests_by_credit()){
                    availableCreditWrapper.setVisibility(View.GONE);
                    maxCreditWrapper.setVisibility(View.GONE);
                }else {
                    availableCreditCV.setValue(client.getAvailable_credit());
                    if (client.getMax_credit() != null){
                        maxCreditCV.setValue(client.getMax_credit());
                    }
                }

            }
        });

        ListView linesLV = (ListView) findViewById(R.id.request_edit_request_lines_lv);
        // The adapter is still null here, so this call only resets the request's cached lines; the
        // list is filled later by the onResume pass.
        updateLines();

        adapter = new RequestLineAdapter(this, requestLineArrayList,true);
        linesLV.setAdapter(adapter);

        // Only editable requests get line editing, adding products, changing the client, editing
        // additional data and the background refresh of stock and client data.
        if(editable){

            linesLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    RequestLineInterface requestLine = adapter.getItem(i);
                    // Bonus lines come from promotions and cannot be edited, so taps on them do
                    // nothing.
                    if(requestLine instanceof BonusLine){
                        return; // NO PUEDE EDITAR BONUS
                    }

                    // The quantity screen receives the product of the tapped line and the
                    // request's android id, which is the key used to load requests.
                    Intent intent = new Intent(getApplicationContext(), RequestDefineQuantitiesActivity_.class);
                    intent.putExtra("productId", requestLine.getProductMeasurementUnit().getProduct_id());
                    intent.putExtra("requestAndroidId", request.getAndroid_id());
                    startActivity(intent);
                }
            });
            View addProductsFAB = (View) findViewById(R.id.request_edit_add_products);
            addProductsFAB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editLines();
                }
            });

            addProductsFAB.setVisibility(View.VISIBLE);

            // CAMBIAR CLIENTE
            clientTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The selected client comes back in onActivityResult under
                    // CHANGE_CLIENT_ACTIVITY.
                    Intent intent = new Intent(getApplicationContext(), ClientSelectorActivity_.class);
                    startActivityForResult(intent, RequestDetailsActivity.CHANGE_CLIENT_ACTIVITY);
                }
            });


            additionalWrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getApplicationContext(), RequestAdditionalEditActivity_.class);
                    intent.putExtra("requestAndroidId", request.getAndroid_id());
                    startActivity(intent);
                }
            });
            findViewById(R.id.client_editable_icon).setVisibility(View.VISIBLE);

            // Starts a DBUpdater for the ProductInWarehouse table and an incremental reader for
            // products in lists, so the product data used by this request gets refreshed.
            ArrayList<Class> list = new ArrayList<>();
            list.add(ProductInWarehouse.class);
            DBUpdater dbUpdater = new DBUpdater(this, list, false);
            dbUpdater.execute();

            ProductInListIncrementalWSReader productInListIncrementalWSReader = new ProductInListIncrementalWSReader(this.dao.getSession(),this);
            productInListIncrementalWSReader.send();

            // The client reply arrives in onSuccessResponse, which then starts the debt and
            // discount readers.
            new ClientWSReader(client, this).send(this);

        }
        else{
            // Read-only mode shows the fixed date and address block and hides the additional data
            // editor and the debt row.
            requestDetailWrapperLL.setVisibility(View.VISIBLE);

            additionalWrapper.setVisibility(View.GONE);
            findViewById(R.id.debt_wrapper).setVisibility(View.GONE);
            requestDateTV.setText(this.request.getCreated_atDisplay());

            dispatchAddressTV
                    .setText((request.getDispatchAddress() != null) ? request.getDispatchAddress().getDisplayAddress() : "");

        }
        // The discount explanation stays available in both modes.
        discountDetailsButton.setOnClickListener(getDiscountExplanationClickListener(this, discountManager));


        // Only uploaded requests have a billing status; its text and colour come from the request,
        // and a tap opens the follow-up screen.
        if (request.isUploaded()){
            requestBillingStatusWrapperLL.setVisibility(View.VISIBLE);
            billingStatusTV.setText(request.getBilledStatus());
            billingStatusTV.setTextColor(getResources().getColor(request.getBilledStatusColor()));

            requestBillingStatusWrapperLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getApplicationContext(), RequestFollowUpActivity_.class);
                    intent.putExtra(RequestFollowUpActivity.EXTRA_REQUEST_ANDROID_ID, request.getAndroid_id());
                    startActivity(intent);
                }
            });
        }
        showForceInvoice();
    }

    /**
     * Leaves the force mobile invoice row hidden in every case; onRequestUpdated calls it again
     * after it stores a fresh flag.
     */
    private void showForceInvoice() {
        if (request.getForce_mobile_invoice() != null){
            request.getForce_mobile_invoice();
        }
        requestForceMobilWrapperLL.setVisibility(View.GONE);
    }

    @Override
    protected void onResume(){
        super.onResume();
        // Registered here and unregistered in onPause, so the @Subscribe handlers run only while
        // the screen is in the foreground.
        BusFactory.getBus().register(this);

        // Lines and totals are recomputed on every resume, so the screen shows the stored request
        // after any screen opened from here returns.
        updateLines();
        adapter.notifyDataSetChanged();
        try {
            // Any failure to start the payment upload service is ignored, so it cannot stop the
            // screen from resuming.
            UploadPaymentsService_.intent(this).start();
        }catch (Exception ignored){

        }

        // Refreshing first makes the info line and totals use the latest stored address, date and
        // prices.
        request.refresh();
        updateAdditionalInfo();
        updateRequestTotals();

        // The menu is invalidated only when the flag actually changes, and that makes
        // onPrepareOptionsMenu run again with the new value.
        boolean hasSuggestions = RequestManager.hasSuggestions(ds,request);
        if (hasSuggestions != showSuggestions){
            showSuggestions = !showSuggestions;
            invalidateOptionsMenu();
        }
    }

    /**
     * Asks for the request by its server id; onRequestUpdated is the bus handler that takes a
     * RequestWSReader.
     */
    private void updateRequestBillingRequirement(){
        RequestWSReader requestWSReader = new RequestWSReader(request.getId(), this);
        requestWSReader.execute();
    }

    @Override
    protected void onPause(){
        super.onPause();
        BusFactory.getBus().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the printer service bound by printRequestAction; printer stays null when
        // nothing was printed.
        if (printer != null){
            printer.unBindService();
        }
    }

    // RESPONSE CLIENT
    @Override
    public void onSuccessResponse(Client response) {
        // Only these server fields replace the local ones; every other local client field is kept.
        // The client is saved with insertOrReplace before the ViewModel and the follow-up debt and
        // discount readers see it.
        client.setAvailable_credit(response.getAvailable_credit());
        client.setBlocked(response.getBlocked());
        client.setPayment_condition_id(response.getPayment_condition_id());
        client.setPhone(response.getPhone());
        client.setContact_name(response.getContact_name());
        client.setActivity(response.getActivity());
        client.setEmail(response.getEmail());
        this.dao.getSession().getClientDao().insertOrReplace(client);
        model.updateClient(client);
        new DebtWSReader(this,client).execute();
        new ClientDiscountsWSReader(this,client).execute();
    }

    /**
     * Failures are ignored, so the screen keeps showing the locally stored client data.
     */
    @Override
    public void onRequestFailed(Exception e) {

    }


    private void updateRequestTotals() {
        // The discount is shown as a negative amount, for example 1500 is shown as -1500, and the
        // row is hidden when there is no discount.
        float netDiscount = RequestCalculator.getNetDiscount(ds, request);
        if(netDiscount > 0){
            discountWrapper.setVisibility(View.VISIBLE);
            discountTV.setValue(netDiscount*-1);
        }
        else{
            discountWrapper.setVisibility(View.GONE);
        }

        // The estimated fee is used both for showing the shipping row and for working out the
        // subtotal below.
        ShippingManager shippingManager = new ShippingManager(dao.getSession());
        Float dispatchFee = shippingManager.estimateShippingFee(request);
        BigDecimal netAmount = RequestCalculator.getNetAmount(this.ds,request);


        // A zero fee hides the shipping row, but the fee text is still set further down.
        if(dispatchFee.compareTo(0F)  == 0){
            dispatchFeeWrapperLL.setVisibility(View.GONE);
        }else{
            dispatchFeeWrapperLL.setVisibility(View.VISIBLE);

        }

        // The exempt row appears only when the request has a non-zero exempt price.
        if(Float.compare(request.getExemptPrice(), 0F) == 0){
            totalExemptWrapper.setVisibility(View.GONE);
        }else{
            totalExemptWrapper.setVisibility(View.VISIBLE);
            totalExemptCV.setValue(request.getExemptPrice());
        }
        // Subtotal before discount and shipping: with a net amount of 10000, a discount of 1500
        // and a fee of 500, it shows 10000 + 1500 - 500 = 11000.
        netSubTotalTV.setValue(Utils.getAsFloat(netAmount) + netDiscount - dispatchFee);
        shippingFeeTV.setText(Utils.getAsLocaleCurrency(Utils.getRoundedValue(dispatchFee)));
        netTotalTV.setText(Utils.getAsLocaleCurrency(netAmount));


        LayoutInflater inflater = getLayoutInflater();
        HashMap<String,Float> taxes = RequestRepository.getTotalTaxesByType(ds, request);
        // Rows are rebuilt on every call; clearing them first stops repeated calls from stacking
        // duplicate tax rows. With two tax types of 1900 and 500, the total shows 2400.
        taxesVG.removeAllViews();
        float totalTaxes = 0f;
        for (Iterator<String> iterator = taxes.keySet().iterator(); iterator.hasNext();){
            View row = inflater.inflate(R.layout.content_tax_row,taxesVG,false);
            String taxName = iterator.next();
            float taxMount = taxes.get(taxName);

            TextView nameTV = (TextView) row.findViewById(R.id.tax_name);
            nameTV.setText(taxName);
            CurrencyValueView mountCV = (CurrencyValueView) row.findViewById(R.id.tax_mount);
            mountCV.setValue(taxMount);
            taxesVG.addView(row);
            totalTaxes += taxMount;
        }
        totalTaxesCV.setText(Utils.getAsLocaleCurrency(totalTaxes));


        // Also stored in requestTotalAmount, so that validatePrePaid can compare payments against
        // the latest total.
        BigDecimal totalAmount = RequestCalculator.getTotalAmount(ds, request);
        this.requestTotalAmount = totalAmount;
        totalTV.setText(Utils.getAsLocaleCurrency(totalAmount));
        // An IllegalStateException from starting the service is ignored so that the totals still
        // finish updating.
        try {
            UploadPaymentsService_.intent(this).start();
        }catch (IllegalStateException e){}
    }

    private Request createNewRequest(Long clientAndroidId, Long dispatchAddressId) {
        // Builds the request and inserts it right away, so it has an android id before it is used
        // in extras and in the suggestions service.
        Request request = new Request();
        Client client = DBWrapper
                .getDaoSession(this)
                .getClientDao()
                .load(clientAndroidId);
        request.setClient_android_id(clientAndroidId);
        request.setToUpload(false);

        request.setAutoventa(SessionHelper.getSessionUser().getAuto_venta_enabled());
        request.setSales_document_type(client.getDefault_sales_document());

        // An id of 0 means none was given, and the client's first dispatch address is used
        // instead; when there is none the request has no address and sending will be rejected.
        if (dispatchAddressId != 0){
            request.setDispatchAddress(ds.getDispatchAddressDao().load(dispatchAddressId));
        }else {
            ArrayList<DispatchAddress> addresses = ClientRepository.findAddressesForDispatch(this, client);
            if (addresses.size() > 0){
                request.setDispatchAddress(addresses.get(0));
            }
        }
        // The default warehouse from preferences is applied only if it still exists in the
        // database.
        String defaultWarehouseIdString = SharedPreferencesHelper.getDefaultWarehouseId(this);
        if (defaultWarehouseIdString != null){
            Long defaultWarehouseId = Long.parseLong(defaultWarehouseIdString);
            Warehouse defaultWarehouse = ds.getWarehouseDao().load(defaultWarehouseId);
            if (defaultWarehouse != null){
                request.setAssignedWarehouse(defaultWarehouse);
            }

        }
        // When exactly one warehouse exists it is always assigned, and that replaces any default
        // chosen above.
        List<Warehouse> warehouses = ds.getWarehouseDao().loadAll();
        if (1 == warehouses.size()){
            request.setAssignedWarehouse(warehouses.get(0));
        }
        // greenDAO insert sets the request's key, which loadRequest and the extras later use as
        // requestAndroidId.
        DBWrapper
                .getDaoSession(this)
                .getRequestDao().insert(request);

        return request;
    }

    /**
     * Loads by android id; greenDAO returns null when there is no row with that key.
     */
    private Request loadRequest(Long requestAndroidId) {
        return DBWrapper
                .getDaoSession(this)
                .getRequestDao().load(requestAndroidId);

    }

    private void editLines(){
        // Adding products needs a dispatch address first.
        if(request.getDispatchAddress() == null){
            Toast.makeText(this, "Debe especificar la dirección de despacho para este pedido.", Toast.LENGTH_SHORT).show();
            return;
        }
        // A request with a code discount is locked against line edits.
        if(request.getCode_discount_id() != null){
            Toast.makeText(this, "Pedido no puede ser editado.",Toast.LENGTH_SHORT).show();
            return;
        }


        // Only requests without a server id open the line editor; for synced ones the tap does
        // nothing.
        if(request.getId() == null){
            Intent intent = new Intent(this, RequestLineEditActivity_.class);
            intent.putExtra("requestAndroidId", request.getAndroid_id());
            startActivity(intent);
        }
    }


    public void back() {
        finish();
    }

    public void prepareToSend() {
        // Validation failures show their own toast; while suggestions are pending, each send
        // attempt goes to the suggestions screen until onResume finds none left.
        if(!validateRequest()){
            return;
        }
        if (showSuggestions){
            showSuggestions();
            return;
        }
        isQuotation = false;
        alertDialog.setTitle("Enviar pedido");
        alertDialog.show();
    }

    public void showSuggestions(){
        Intent intent = new Intent(this, SuggestionsActivity_.class);
        intent.putExtra("requestId", request.getAndroid_id());
        startActivity(intent);
    }

    public void showRequestPriceList(){
        // The price list is tied to the dispatch address, so the screen needs one.
        if (request.getDispatchAddress() == null){
            Toast.makeText(this, "Debe definir la dirección de despacho", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, RequestPriceListActivity_.class);
        intent.putExtra(RequestPriceListActivity.PARAM_REQUEST_ID, request.getAndroid_id());
        startActivity(intent);
    }

    public void addLastRequest(){
        // Counts lines before and after; going from 3 to 5 lines shows "Se agregaron 2 productos",
        // and a gain of 1 shows "Se agregó 1 producto".
        int oldSize = request.getLines().size();
        try {
            RequestManager.addProductsFromLastRequest(this,request);
            updateLines();
            updateRequestTotals();

            int addedLines = request.getLines().size() - oldSize;
            String message = (addedLines == 0)
                    ? "No se agregaron productos"
                    : String.format("Se %s %d producto%s",
                    ((1 == addedLines) ? "agregó" : "agregaron"),
                    addedLines, ((1 == addedLines) ? "" : "s"));

            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        } catch (DaoException de) {
            Toast.makeText(this, "No tenemos pedido anterior", Toast.LENGTH_SHORT).show();
        } catch (Exception e){
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void duplicateRequest() {
        // The copy is made only if there is enough stock for every line for this user, and it
        // opens in a new instance of this screen.
        if (RequestManager.hasStockForRequestLines(this, this.request,user)){
            Request duplicated = RequestManager.duplicateRequest(this,this.request);
            Intent intent = new Intent(this, RequestDetailsActivity_.class);
            intent.putExtra("requestAndroidId", duplicated.getAndroid_id());
            startActivity(intent);
        }else {
            Toast.makeText(this, "No hay suficiente stock.", Toast.LENGTH_LONG).show();
        }
    }

    public void forceUpload(){
        // Only unsynced requests can be forced; the cleared uploading flag is saved before the
        // screen closes.
        if(this.request.getId() != null){
            Toast.makeText(this, "Pedido ya se encuentra sincronizado.", Toast.LENGTH_SHORT).show();
            return;
        }
        this.request.setUploading(false);
        this.dao.getSession().getRequestDao().update(request);
        finish();
    }

    public void registerPayment(){
        // For read-only requests, users who pay against invoices first get the related debt from
        // the server, and onDebtReceived opens the payment. Everyone else pays against the request
        // directly.
        if(user.getPayments_to_invoice() && !editable){
            new RequestRelatedDebtWSReader(this.dao.getSession(),this.request,this).execute();
            Toast.makeText(this, "Cargando deuda", Toast.LENGTH_LONG).show();
        }else{
            Intent paymentIntent = PaymentCreateActivity.getIntent(this, request);
            startActivity(paymentIntent);
        }
    }

    public void toggleNetDetails(){
        // A height of 0 means collapsed: expanding sets WRAP_CONTENT and turns the arrow to 180,
        // and collapsing sets 0 and turns it back to 0. The width is reset to MATCH_PARENT each
        // time.
        ViewGroup.LayoutParams detailsParams = netValuesDetailsLL.getLayoutParams();
        findViewById(R.id.net_details_toggle).setRotation((detailsParams.height == 0) ? 180F : 0F);
        detailsParams.height = detailsParams.height == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        detailsParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        netValuesDetailsLL.setLayoutParams(detailsParams);
    }

    public void toggleTaxes(){
        ViewGroup.LayoutParams taxesLP = taxesVG.getLayoutParams();
        findViewById(R.id.taxes_toggle).setRotation((taxesLP.height == 0) ? 180F : 0F);
        taxesLP.height = taxesLP.height == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        taxesLP.width = ViewGroup.LayoutParams.MATCH_PARENT;
        taxesVG.setLayoutParams(taxesLP);
    }

    public void togglePricesDetails(){
        // Hides the details when they are shown and shows them when they are hidden, keeping
        // showDetails in step.
        priceDetailsWrapperLL.setVisibility(showDetails ? View.GONE : View.VISIBLE);
        showDetails = !showDetails;
    }

    public void clearRequest(){
        Dialog alertDialog = new AlertDialog.Builder(this)
                .setMessage("¿Desea eliminar los productos del pedido?")
                .setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // After the lines are removed, the list, the totals and the adapter are
                        // refreshed so that the empty request shows at once.
                        request.removeLines();
                        updateLines();
                        updateRequestTotals();
                        adapter.notifyDataSetChanged();
                    }
                })
                .setNegativeButton("Cancelar", null)
                .create();
        alertDialog.show();
    }

    public void deleteRequest() {
        Dialog alertDialog = new AlertDialog.Builder(this)
                .setMessage("¿Desea eliminar este pedido?")
                .setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        doDeleteRequest();
                    }
                })
                .setNegativeButton("Cancelar", null)
                .create();
        alertDialog.show();
    }

    private void doDeleteRequest() {
        // Suggestions and lines are deleted before the request itself, so none of its rows are
        // left behind; the screen then closes.
        RequestManager.deleteSuggestions(this.ds, request);
        request.removeLines();
        request.delete();
        finish();
    }

    // ##### PRIVATE #####

    private void configureRequestFromIntent(Intent intent) {
        // A missing extra reads as 0. For example, dispatchAddressId 7 with no request id creates
        // a new request for the owner of address 7 with that address.
        long clientAndroidId = intent.getLongExtra("clientAndroidId", 0);
        long dispatchAddressId = intent.getLongExtra("dispatchAddressId",0);
        // The address takes priority over any clientAndroidId extra, because the client is taken
        // from the address owner.
        if (dispatchAddressId != 0){
            DispatchAddress dispatchAddress = ds.getDispatchAddressDao().load(dispatchAddressId);
            clientAndroidId = dispatchAddress.getClient().getAndroid_id();
        }

        // A new request needs a client, so having neither a request id nor a client throws.
        if (0 == intent.getLongExtra("requestAndroidId", 0)) {
            if (0 == clientAndroidId)
                throw new RuntimeException("bad parameters");
            request = createNewRequest(clientAndroidId, dispatchAddressId);
        } else {
            request = loadRequest(intent.getLongExtra("requestAndroidId", 0));
            // Giving a client for an existing request moves the request to that client; the
            // address becomes the given one, or null when none was given.
            if (0 != clientAndroidId){
                Client client = ds.getClientDao().load(clientAndroidId);
                request.setClient(client);
                request.setDispatchAddress((dispatchAddressId != 0) ? ds.getDispatchAddressDao().load(dispatchAddressId) : null);
            }
        }

        // Suggestions are generated every time the screen loads, for new and existing requests
        // alike.
        Intent intentService = new Intent(this, GenerateRequestSuggestions.class);
        intentService.putExtra("requestId", request.getAndroid_id());
        startService(intentService);

    }

    private boolean validateRequest() {

        // One toast is reused; checks run in a fixed order, and the first failure shows its
        // message and returns false.
        Toast toast = Toast.makeText(this,"",Toast.LENGTH_LONG);

        if (!validateOutOfRouteRequest()){
            toast.setText("Dirección no se encuentra en su ruta.");
            toast.show();
            return false;
        }

        if (request.getLines().isEmpty()) {
            toast.setText("No se han agregado productos. No se puede enviar el pedido.");
            toast.show();
            return false;
        }

        if (request.getTotalPrice() <= 0) {
            toast.setText("El valor del pedido es 0. No se puede enviar el pedido.");
            toast.show();
            return false;
        }

        if (!validatePrePaid()){
            toast.setText("Debe ingresar un pago por un monto igual o superior al total del pedido.");
            toast.show();
            return false;
        }

        Calendar today = Calendar.getInstance();
        // todayMidnightCalendar holds the current moment moved back one day. At 15:00 on the 10th
        // the cutoff is 15:00 on the 9th, so a debt due at 14:00 on the 9th blocks and one due at
        // 09:00 on the 10th does not.
        Date todayMidnight = new Date();
        Calendar todayMidnightCalendar = Calendar.getInstance();
        todayMidnightCalendar.setTime(todayMidnight);
        todayMidnightCalendar.add(Calendar.DAY_OF_MONTH, -1);
        if (!request.getAutoventa()){
            if (request.getDispatch_date() == null) {
                toast.setText("Debe especificarse una fecha de despacho. No se puede enviar el pedido.");
                toast.show();
                return false;
            }

            // Only requests that are not autoventa need a dispatch date, and it must not be before
            // RequestRepository's minimum dispatch date.
            if(request.getDispatchDateAsCalendar().compareTo(RequestRepository.getMinDispatchDate()) < 0){
                toast.setText("La fecha de despacho no cumple con las condiciones ofrecidas por la empresa.");
                toast.show();
                return false;
            }
        }

        // The client is refreshed so that the blocked, credit and contact checks use the latest
        // stored values.
        request.getClient().refresh();
        if (request.getClient() == null) {
            toast.setText("No se ha seleccionado un cliente. No se puede enviar el pedido.");
            toast.show();
            return false;
        }

        // A null blocked flag counts as not blocked.
        if (request.getClient().getBlocked() != null && request.getClient().getBlocked()) {
            toast.setText("Cliente bloqueado. No se puede enviar el pedido.");
            toast.show();
            return false;
        }

        // With a minimum of 50000 and a total of 42000 the send is rejected, and the message shows
        // "50000" because of %.0f.
        if (request.getClient().getChannel() != null && request.getClient().getChannel().getMin_request() != null
                && request.getTotalPrice() < request.getClient().getChannel().getMin_request()) {
            toast.setText(String.format("El pedido mínimo para este cliente es %.0f", request.getClient().getChannel().getMin_request()));
            toast.show();
            return false;
        }

        if (request.getDispatchAddress() == null) {
            toast.setText("No se posee una dirección de despacho. No se puede enviar el pedido.");
            toast.show();
            return false;
        }

        if (request.getPurchase_order() != null && request.getPo_expiration_date() == null) {
            toast.setText("Debe especificar la facha de la orden de compra. No se puede enviar el pedido.");
            toast.show();
            return false;
        }

        // Null and empty strings both count as missing; each contact field is checked only when
        // the user's matching requirement flag is set.
        if (user.getRequire_phone_number() && (client.getPhone() == null || (client.getPhone().compareTo("")) == 0)) {
            toast.setText("Cliente no tiene teléfono de contacto. No se puede enviar.");
            toast.show();
            return false;
        }
        if (user.getRequire_email() && (client.getEmail() == null || (client.getEmail().compareTo("")) == 0)) {
            toast.setText("Cliente no tiene correo de contacto. No se puede enviar.");
            toast.show();
            return false;
        }
        if (user.getRequire_contact_name() && (client.getContact_name() == null || (client.getContact_name().compareTo("")) == 0)) {
            toast.setText("Cliente no tiene persona de contacto. No se puede enviar.");
            toast.show();
            return false;
        }
        if (user.getRequire_activity() && (client.getActivity() == null || (client.getActivity().compareTo("")) == 0)) {
            toast.setText("Cliente no tiene giro definido. No se puede enviar.");
            toast.show();
            return false;
        }

        // The geolocation check needs both coordinates of the dispatch address.
        if (user.getRequire_geolocalization() && (request.getDispatchAddress().getLatitude() == null || request.getDispatchAddress().getLongitude() == null)) {
            toast.setText("Dirección no posee geolocalización. No se puede enviar.");
            toast.show();
            return false;
        }

        if(SessionHelper.getSessionUser().getRestrict_requests_by_credit()) {
            // A credit waiver returns true at once, which skips both the credit check and the
            // overdue debt check.
            if (client.getCredit_waiver() != null && client.getCredit_waiver()){
                return true;
            }
            // An available credit of 100000 against a total of 120000 fails here.
            if (Float.compare(client.getAvailable_credit(), request.getTotalPrice()) < 0) {
                toast.setText("Crédito insuficiente. No se puede enviar el pedido.");
                toast.show();
                return false;
            }

            // Se verifican las deudas vencidas
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
            // Debts are read from the local table using the client's server id; due dates that
            // fail to parse are ignored and do not block.
            List<Debt> debts = ds.getDebtDao().queryBuilder().where(DebtDao.Properties.Client_id.eq(client.getId())).list();
            for (Debt debt : debts) {
                try {
                    Date debtDate = sdf.parse(debt.getDue_date());
                    if (debtDate.before(todayMidnightCalendar.getTime())) {
                        toast.setText("Cliente bloqueado por deudas vencidas. No se puede enviar el pedido.");
                        toast.show();
                        return false;
                    }
                } catch (Exception e) {
                }

            }
        }



        return true;
    }

    private boolean validatePrePaid() {
        // Prepayment applies only to autoventa requests.
        if (!request.getAutoventa()) {
            return true;
        }
        // A request payment condition that is not prepaid, or has a null flag, lets the request
        // through.
        if (request.getPaymentCondition() != null
                && (request.getPaymentCondition().getPre_paid_invoicing() == null || !request.getPaymentCondition().getPre_paid_invoicing())) {
            return true;
        }
        // The payments are checked when the request's own condition is prepaid, or when the
        // request has no condition and the client's condition is prepaid.
        if (request.getPaymentCondition() != null || (request.getClient().getPayment_condition() != null
                && request.getClient().getPayment_condition().getPre_paid_invoicing() != null
                && request.getClient().getPayment_condition().getPre_paid_invoicing())) {
            List<Payment> payments = ds.getPaymentDao().queryBuilder().where(PaymentDao.Properties.Request_id.eq(request.getAndroid_id())).list();
            if (payments.isEmpty()) {
                return false;
            }
            // Payments are rounded one by one and then added up; with a total of 10000, payments
            // of 6000 and 4000 pass, and 6000 alone fails.
            BigDecimal amountToTest = BigDecimal.ZERO;
            for (Payment payment : payments) {
                amountToTest = amountToTest.add(Utils.getRoundedValue(payment.getAmount()));
            }

            // requestTotalAmount comes from the last updateRequestTotals call.
            if ( requestTotalAmount.compareTo(amountToTest) > 0) {
                return false;
            }
        }

        return true;
    }

    private boolean validateOutOfRouteRequest(){
        // Route limits apply only to users who have a route and may not sell outside it.
        if(!user.getHas_salesman_route()){
            return true;
        }
        // Puede vender fuera de ruta
        if (user.getCan_sell_out_of_route()){
            return true;
        }

        // The address counts as on route when any scheduled visit exists for it.
        int scheduledVisits = this.ds.getScheduledVisitsDao().queryBuilder()
                .where(ScheduledVisitsDao.Properties.DispatchAddressId.eq(request.getDispatch_address_id()))
                .list().size();

        if (scheduledVisits > 0){
            return true;
        }

        return false;
    }

    // ##### HOOKS #####

    @Override
    public void onLocationReceived(Location location) {
        // The origin coordinates are set only on the in-memory request; publishRequest's update
        // saves them, and the quotation writer receives the request.
        request.setOriginationLat(location.getLatitude());
        request.setOriginationLng(location.getLongitude());
        // Quotations skip the distance check.
        if(isQuotation){
            publishQuotation();
        }else{
            try {
                // When the user is too far away, only a warning is shown and nothing is sent;
                // exceptions from the check show their message.
                if(!FormUtils.validateDistanceToAddress(location, request.getDispatchAddress())){
                    Toast.makeText(this, "Al parecer te encuentras lejos del cliente", Toast.LENGTH_LONG).show();
                }else{
                    publishRequest();
                }
            } catch (Exception e) {
                Toast.makeText(this,e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    // ##### ACTIONS #####

    private void publishRequest() {
        // Marks the request for upload, which makes it read-only from then on. It also remembers
        // it as the last published request, adds the truck id when one is configured, and saves it
        // before applying stock changes.
        String truck_id = SharedPreferencesHelper.getSalesTruckId(this);
        request.setToUpload(true);
        SharedPreferencesHelper.setLastPublishedRequestAndroidId(this, request.getAndroid_id());
        if(truck_id != null){
            request.setTruck_id(Long.parseLong(truck_id));
        }
        this.dao.getSession().getRequestDao().update(request);
        // Stock is adjusted only after the request has been saved as queued.
        ProductInWarehouse.applyUserStockChanges(this,request);
        Intent intent = new Intent(this, SalesmanHomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void publishQuotation(){
        // The content stays hidden until onQuotationSent restores it on error or the screen closes
        // on success.
        progressBar.setVisibility(View.VISIBLE);
        contentWrapper.setVisibility(View.GONE);
        QuotationWSWriter quotationWSWriter = new QuotationWSWriter(this,
                this.ds,this.request);
        quotationWSWriter.execute();

    }

    @Subscribe
    public void onQuotationSent(QuotationWSWriter quotationWSWriter){
        // On failure the form comes back with the error message, and the local request is kept.
        if (quotationWSWriter.getException() != null){
            progressBar.setVisibility(View.GONE);
            contentWrapper.setVisibility(View.VISIBLE);
            Toast.makeText(this, quotationWSWriter.getException().getMessage(),Toast.LENGTH_LONG).show();
            return;
        }else {
            // A successful quotation replaces the local request, which is deleted and the screen
            // closed.
            Toast.makeText(this, String.format("Cotización N°%d generada con éxito", quotationWSWriter.getQuotation().correlative), Toast.LENGTH_LONG).show();
            doDeleteRequest();
        }

    }

    @Subscribe
    public void onRequestUpdated(RequestWSReader reader){
        Request receiveRequest = reader.getRequest();
        // Only the force invoice flag is taken from the reply; it is saved and reloaded before the
        // row is updated.
        if (receiveRequest != null){

            this.request.setForce_mobile_invoice(receiveRequest.getForce_mobile_invoice());
            this.request.update();
            this.request.refresh();

            showForceInvoice();
        }
    }


    private void updateLines() {
        // Clears the request's cached lines so the next getLines call reads them again; this
        // happens even when the adapter does not exist yet.
        request.resetLines();
        if(adapter == null){
            return;
        }
        adapter.clear();
        // Unsynced requests list regular lines and then bonus lines in stored order.
        if (request.getCorrelative() == null){
            adapter.addAll(request.getLinesAsArrayList());
            adapter.addAll(request.getBonusLinesAsArrayList());
        }else{
            // Synced requests list only regular lines, sorted by code or by name; if sorting
            // fails, the same lines are added unsorted.
            try {
                ArrayList<? extends RequestLineInterface> linesArrayList =
                        (orderByCode)
                                ? RequestLineUtils.Companion.orderByProductCode(request.getLinesAsArrayList())
                                : RequestLineUtils.Companion.orderByProductName(request.getLinesAsArrayList());
                adapter.addAll(
                        linesArrayList
                );
            }catch (Exception e){
                adapter.addAll(request.getLinesAsArrayList());
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The quotation item appears only for users who use quotations; read-only requests get the
        // view menu.
        if(editable){
            getMenuInflater().inflate(R.menu.menu_request_edit, menu);
            menu.findItem(R.id.action_send_quotation).setVisible(user.getUses_quotations());
        }
        else{
            getMenuInflater().inflate(R.menu.request_view, menu);
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // The suggestions item exists only in the edit menu, so it is changed only when the
        // request is editable.
        if (!editable){
            return super.onPrepareOptionsMenu(menu);
        }
        menu.findItem(R.id.action_suggestions).setVisible(showSuggestions);

        return super.onPrepareOptionsMenu(menu);
    }

    private void configureAlertDialog() {

        // The dialog is built once; later calls leave the existing dialog and its title as they
        // are.
        if (alertDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AppTheme));
            builder.setTitle("Enviar pedido");

            builder.setMessage(getResources().getString(R.string.send_request_confirmation_message));

            builder.setPositiveButton("Sí", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Yes asks the base class for a location, and onLocationReceived is the hook
                    // that carries the send forward.
                    requestLocation();

                }
            });

            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            alertDialog = builder.create();

        }
    }

    /**
     * Static and depending only on its arguments; the explanation is read on each click, so it
     * reflects the discounts at that moment.
     */
    public static View.OnClickListener getDiscountExplanationClickListener(final Context context, final DiscountManager discountManager){
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AppTheme));
                builder.setTitle("Detalles del descuento");

                builder.setMessage(discountManager.getDiscountExplanation());

                builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                builder.create().show();
            }
        };
    }

    @Subscribe
    public void onDebtReceived(Debt debt){
        // A debt without a server id means the server found no related debt.
        if (debt.getId() == null){
            Toast.makeText(this, "No existe deuda asociada", Toast.LENGTH_LONG).show();
            return;
        }

        Intent paymentIntent = PaymentCreateActivity.getIntent(this,client,debt);
        startActivity(paymentIntent);
    }



    public void printRequestAction() {
        // Any previous printer is unbound first, so only one printer service is bound at a time.
        if (this.printer != null){
            this.printer.unBindService();
            this.printer = null;
        }
        this.printer = new RequestPrinter(this, this.request);
        printer.printDocument();

    }

    public void sendQuotation() {
        // Uses the same validation and suggestions diversion as an order; only the flag and the
        // dialog title are different.
        if(!validateRequest()){
            return;
        }
        if (showSuggestions){
            showSuggestions();
            return;
        }
        isQuotation = true;
        alertDialog.setTitle("Generar cotización");
        alertDialog.show();
    }

    public void shareRequestAction() {
        // Shares the request text as plain text through any app that accepts ACTION_SEND.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        String text = RequestManager.getRequestAsString(this,this.request);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    void requestPromotions() {
        Intent intent = new Intent(this,RequestAvailablePromotionsActivity_.class);
        intent.putExtra("requestId",this.request.getAndroid_id());
        startActivity(intent);
    }

    void codeDiscount() {
        Intent intent = new Intent(this, CodeDiscountActivity.class);
        intent.putExtra("requestId", this.request.getAndroid_id());
        startActivity(intent);
    }

    void clientStatistics() {
        // Needs the statistics permission from the session user.
        if (!SessionHelper.getSessionUser().getCan_see_client_statistics()){
            Toast.makeText(this, "Sin permiso", Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent(this, WebAppLinksActivity_.class);
        // Without a dispatch address the client-level statistics URL is used; otherwise the
        // address id is added, as in base/clients/12/addresses/34/webapp/statistics/links.
        if (request.getDispatchAddress() == null){
            intent.putExtra("wsURL", String.format("%s/clients/%d/webapp/statistics/links", APIConf.getAPIBaseUrl(), this.client.getId()));
        }else {
            intent.putExtra("wsURL", String.format("%s/clients/%d/addresses/%d/webapp/statistics/links", APIConf.getAPIBaseUrl(),
                    this.client.getId(), request.getDispatch_address_id()));
        }
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Loads the chosen client by the client_id extra and uses its main address as the new
        // dispatch address.
        if(requestCode == CHANGE_CLIENT_ACTIVITY && resultCode == RESULT_OK){

            long clientId = data.getLongExtra("client_id", 0L);
            Client client = this.ds.getClientDao().load(clientId);
            DispatchAddress dispatchAddress = ClientRepository.findMainAddress(this, client);
            if(canChangeClient(client, dispatchAddress)){
                changeRequestClient(client,dispatchAddress);
            }else{
                Toast.makeText(this, "No es posible cambiar el cliente al pedido", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private boolean canChangeClient(Client newClient, DispatchAddress newDispatchAddress){

        // An empty request can always change client.
        if(request.getLines().size() == 0){
            return true;
        }
        // The new price list is the address's list, or the client's list when the address has
        // none; the change is allowed only when its id matches the request's current list. For
        // example, current list 5, an address with no list and a client with list 5 is allowed.
        PriceList requestPriceList = RequestManager.getPriceListForRequest(request, dao.getSession());
        PriceList priceListToApply = newDispatchAddress.getPriceList();
        if(priceListToApply == null){
            priceListToApply = newClient.getPrice_list();
        }

        return Long.compare(requestPriceList.getId(), priceListToApply.getId()) == 0;
    }

    private void changeRequestClient(Client client, DispatchAddress dispatchAddress){
        // Saves the new client and address; the client field and the ViewModel then follow the
        // request, so the observer redraws the name, debt and credit.
        request.setClient(client);
        request.setDispatchAddress(dispatchAddress);
        ds.getRequestDao().update(request);
        this.client = request.getClient();
        model.updateClient(this.client);
        updateAdditionalInfo();
    }

    private void updateAdditionalInfo() {
        // When both values are missing it shows "Sin dirección despacho. Sin fecha despacho."
        additionInfoTV.setText(String.format("%s. %s.",
                ((request.getDispatchAddress() != null)
                        ? request.getDispatchAddress().getDisplayAddress()
                        : "Sin dirección despacho"),
                (
                        (request.getDispatch_date() != null)
                                ? request.getDispatch_date()
                                : "Sin fecha despacho"
                )
        ));
    }

    public void invoiceRequest() {
        // The invoice is generated locally from this request, and the screen closes afterwards.
        LocalDocumentGenerator documentGenerator = new LocalDocumentGenerator(this,this.request);
        documentGenerator.generateInvoice();
        finish();
    }
}
