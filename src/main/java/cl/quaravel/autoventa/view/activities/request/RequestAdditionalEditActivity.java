/*
 * Edits the extra details of one stored sales request: comments, purchase order and its expiration
 * date, dispatch date and address, and, depending on the session user's permissions and the
 * request, payment condition, sales document type and assigned warehouse. initViews runs first,
 * once the layout is bound. It checks the session, reads the read-only flag and attaches the click
 * and focus listeners. onResume then loads the request by id and fills every field and spinner
 * from it. Spinner and date-picker callbacks write straight into that loaded request, and the
 * confirm button copies the text fields in, runs validateForm and only then updates the row and
 * closes.
 */
package cl.quaravel.autoventa.view.activities.request;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import cl.quaravel.autoventa.AVDao;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.db.ClientRepository;
import cl.quaravel.autoventa.db.DBWrapper;
import cl.quaravel.autoventa.db.RequestRepository;
import cl.quaravel.autoventa.db.dao.DispatchAddress;
import cl.quaravel.autoventa.db.dao.DispatchGuide;
import cl.quaravel.autoventa.db.dao.Invoice;
import cl.quaravel.autoventa.db.dao.PaymentCondition;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.db.dao.SessionUser;
import cl.quaravel.autoventa.db.dao.Warehouse;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The RequestAdditionalEditActivity_ subclass injects the fields and calls initViews, so the
 * screen is launched through that subclass.
 */
@EActivity(R.layout.activity_request_additional_edit)
public class RequestAdditionalEditActivity extends AppCompatActivity {

    /**
     * Intent extra key; true opens the form read-only, and when the extra is absent the form is
     * editable.
     */
    public static final String PARAM_READONLY = "readonlyForm";

    @ViewById(R.id.button_confirm)
    public FloatingActionButton fab;

    @ViewById(R.id.request_comments)
    public EditText commentsET;

    @ViewById(R.id.request_dispatch_comment)
    public EditText dispatchCommentET;

    @ViewById(R.id.request_purchase_order)
    public EditText purchaseOrderET;


    @ViewById(R.id.request_edit_dispatch_date)
    public EditText dispatchDateET;

    @ViewById(R.id.request_edit_extras)
    public Spinner dispatchSP;


    @ViewById(R.id.request_oc_expiration_date)
    public EditText poExpirationDateET;

    @ViewById(R.id.payment_condition_wrapper)
    public LinearLayout paymentConditionWrapper;

    @ViewById(R.id.payment_conditions_spinner)
    public Spinner paymentConditionSP;

    @ViewById(R.id.assigned_warehouse_wrapper)
    public LinearLayout assignedWarehouseWrapper;

    @ViewById(R.id.assigned_warehouse_spinner)
    public Spinner assignedWarehouseSP;


    @ViewById(R.id.document_type_wrapper)
    public LinearLayout docTypeWrapper;

    @ViewById(R.id.document_type_spinner)
    public Spinner docTypeSP;



    /**
     * Injected before the layout is set; used to load payment conditions and warehouses.
     */
    @Bean
    AVDao dao;

    /**
     * Loaded in onResume, so it is still null while initViews runs; the listeners attached there
     * read it only when they fire.
     */
    private Request request;
    /**
     * Set in initViews from the intent; populateWarehouses, called later from onResume, relies on
     * it already being set.
     */
    private boolean editable;
    /**
     * Earliest allowed dispatch date; serves both as the picker's lower bound and as the limit in
     * validateForm.
     */
    private Calendar minValidDispatchDate;
    private SessionUser user;
    /**
     * Display text to address in insertion order, so spinner position i matches the i-th value;
     * position 0 is an empty label mapped to null, meaning no address.
     */
    private LinkedHashMap<String, DispatchAddress> dispatchAddressesOptions;


    @AfterViews
    protected void initViews() {

        // With an invalid session this returns before the user is read or any listener is
        // attached.
        if (!SessionHelper.hasValidSession(this)) {
            SessionHelper.logoutAndQuit(this);
            return;
        }

        this.user = SessionHelper.getSessionUser();
        this.minValidDispatchDate = RequestRepository.getMinDispatchDate();

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("Información adicional");


        // An absent extra counts as false, so the form is editable unless the caller asks
        // otherwise.
        this.editable = !getIntent().getBooleanExtra(PARAM_READONLY, false);

        if (editable) {


            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String comments = commentsET.getText().toString();
                    String dispatchComment = dispatchCommentET.getText().toString();
                    String purchaseOrder = purchaseOrderET.getText().toString();

                    // Empty text is stored as null, so validateForm's purchase-order checks apply
                    // only when something was typed.
                    if (comments.isEmpty()) comments = null;
                    if (dispatchComment.isEmpty()) dispatchComment = null;
                    if (purchaseOrder.isEmpty()) purchaseOrder = null;


                    // The request is changed in memory before validation; a failed validation
                    // leaves these values set but not saved.
                    request.setComments(comments);
                    request.setDispatch_comment(dispatchComment);
                    request.setPurchase_order(purchaseOrder);

                    if (validateForm()) {
                        // Persists the whole request, including spinner and date choices made
                        // earlier through their listeners, then closes the screen.
                        DBWrapper.getDaoSession(getApplicationContext()).getRequestDao().update(request);
                        finish();
                    }
                }
            });

            dispatchDateET.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDispatchDatePicker();
                }
            });

            // Opening the picker when the field gains focus, not only on click, covers reaching
            // the field without a tap.
            dispatchDateET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b)
                        showDispatchDatePicker();
                }
            });

            poExpirationDateET.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPOExpirationDatePicker();
                }
            });

            poExpirationDateET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b)
                        showPOExpirationDatePicker();
                }
            });

        } else {
            // Read-only mode attaches no listeners, so the date fields never open a picker and the
            // confirm button has no action.
            setReadonlyForm();
        }

    }

    @OptionsItem(android.R.id.home)
    public void back() {
        finish();
    }

    /**
     * Does nothing; called from onResume.
     */
    void setProdDebugInfo() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // A missing extra falls back to id 0.
        long requestAndroidId = getIntent().getLongExtra("requestAndroidId", 0);

        this.request = DBWrapper.getDaoSession(this).getRequestDao().load(
                (Long) requestAndroidId
        );

        setProdDebugInfo();

        // These need request and user already set, so they run after the load; each may return
        // early and leave its section hidden.
        populatePaymentConditions();
        populateDocumentTypes();
        populateWarehouses();

        // Autoventa requests hide the dispatch-date row, and validateForm skips the dispatch-date
        // check for them.
        if (request.getAutoventa()) {
            findViewById(R.id.dispatch_date).setVisibility(View.GONE);
        }


        // Example: addresses A and B give keys "", A, B, so positions 0, 1, 2 map to null, A, B.
        // Two addresses with the same display text collapse into one key, the later address
        // replacing the earlier one at the earlier position.
        ArrayList<DispatchAddress> addresses = ClientRepository.findAddressesForDispatch(this, request.getClient());
        dispatchAddressesOptions = new LinkedHashMap<>();
        dispatchAddressesOptions.put("", null);
        for (DispatchAddress groupAddress : addresses
        ) {
            dispatchAddressesOptions.put(groupAddress.getDisplayAddress(), groupAddress);
        }

        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(this, R.layout.spinner_address, new ArrayList<String>(dispatchAddressesOptions.keySet()));
        // Specify the layout to use when the list of choices appears
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_address);
        dispatchSP.setAdapter(spinnerArrayAdapter);

        // Preselects by display text; getPosition finds the first matching label.
        if ((null != request.getDispatchAddress())){
            int selPos = spinnerArrayAdapter.getPosition(request.getDispatchAddress().getDisplayAddress());
            dispatchSP.setSelection(selPos);
        }

        dispatchSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, final int i, long l) {
                // Rebuilds the value list on each selection and takes index i, relying on the
                // values keeping the same order as the adapter labels.
                DispatchAddress selectedAddress = new ArrayList<>(dispatchAddressesOptions.values()).get(i);
                request.setDispatchAddress(selectedAddress);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        purchaseOrderET.setText(request.getPurchase_order());
        commentsET.setText(request.getComments());
        dispatchCommentET.setText(request.getDispatch_comment());

        // Dates are written only when set, so the field's hint shows otherwise.
        if (request.getDispatch_date() != null) {
            dispatchDateET.setText(request.getDisplayDispatchDate());
        }

        if (request.getPo_expiration_date() != null) {
            poExpirationDateET.setText(request.getDisplayPOExpirationDate());
        }

    }

    /**
     * Runs only for users allowed to define a payment condition; otherwise the section stays
     * hidden. The spinner preselects the request's own condition and falls back to the client's
     * default condition, both matched by name.
     */
    private void populatePaymentConditions() {

        if (!user.getCan_define_payment_condition()) return;

        paymentConditionWrapper.setVisibility(View.VISIBLE);

        List<PaymentCondition> paymentConditions = dao.getSession().getPaymentConditionDao().loadAll();

        final LinkedHashMap<String, PaymentCondition> paymentConditionsOptions = new LinkedHashMap<>();
        // Position 0 is the empty label mapped to null, so choosing it clears the condition;
        // conditions sharing a name collapse into one entry.
        paymentConditionsOptions.put("", null);

        for (PaymentCondition paymentCondition : paymentConditions) {
            paymentConditionsOptions.put(paymentCondition.getName(), paymentCondition);
        }

        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(this, R.layout.spinner_address, new ArrayList<String>(paymentConditionsOptions.keySet()));
        // Specify the layout to use when the list of choices appears
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_address);
        paymentConditionSP.setAdapter(spinnerArrayAdapter);

        if ((null != request.getPaymentCondition())){
            int selPos = spinnerArrayAdapter.getPosition(request.getPaymentCondition().getName());
            paymentConditionSP.setSelection(selPos);
        } else {

            if (null != request.getClient().getPayment_condition()) {
                int selPos = spinnerArrayAdapter.getPosition(request.getClient().getPayment_condition().getName());
                paymentConditionSP.setSelection(selPos);
            }

        }

        paymentConditionSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, final int i, long l) {
                PaymentCondition selectedPaymentCondition = new ArrayList<>(paymentConditionsOptions.values()).get(i);
                request.setPaymentCondition(selectedPaymentCondition);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Runs only for users allowed to choose the sales document type. The map goes from stored type
     * code to label, the adapter shows the labels, and a selection is mapped back to its code by
     * scanning the entries.
     */
    private void populateDocumentTypes() {

        if (!user.getCan_define_sales_document()) return;

        docTypeWrapper.setVisibility(View.VISIBLE);

        final LinkedHashMap<String, String> docTypesOptions = new LinkedHashMap<>();
        docTypesOptions.put(Invoice.TYPE_INVOICE, "Factura");
        docTypesOptions.put(Invoice.TYPE_RECEIPT, "Boleta");
        docTypesOptions.put(Invoice.TYPE_NO_DTE, "Sin Documento");
        docTypesOptions.put(DispatchGuide.TYPE_DISPATCH_GUIDE, "Guía");


        final ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(this, R.layout.spinner_address,
                new ArrayList<String>(docTypesOptions.values()));
        // Specify the layout to use when the list of choices appears
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_address);
        docTypeSP.setAdapter(spinnerArrayAdapter);

        if ((null != request.getSales_document_type())){
            // Stored code to label, then label to adapter position.
            int selPos = spinnerArrayAdapter.getPosition(docTypesOptions.get(request.getSales_document_type()));
            docTypeSP.setSelection(selPos);
        }

        docTypeSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, final int i, long l) {
                String selectedName = (String) spinnerArrayAdapter.getItem(i);

                // The loop does not stop at a match, so two codes sharing a label would resolve to
                // the later one; with these four distinct labels exactly one matches.
                for (Map.Entry<String, String> docTypeOption : docTypesOptions.entrySet()
                     ) {
                    if (docTypeOption.getValue().compareTo(selectedName)==0){
                        request.setSales_document_type(docTypeOption.getKey());
                    }
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Shows the section only for editable, non-autoventa requests when more than one warehouse
     * exists; with zero or one warehouse it stays hidden.
     */
    private void populateWarehouses() {

        if (!editable) return;

        if (request.getAutoventa()) return;

        List<Warehouse> warehouses = dao.getSession().getWarehouseDao().loadAll();

        if (1>=warehouses.size()) return;

        assignedWarehouseWrapper.setVisibility(View.VISIBLE);

        final LinkedHashMap<Long, String> warehouseOptions = new LinkedHashMap<>();
        // A null key labelled "Cualquiera" comes first and means no assigned warehouse;
        // LinkedHashMap accepts a null key.
        warehouseOptions.put(null, "Cualquiera");

        for (Warehouse wh : warehouses) {
            warehouseOptions.put(wh.getId(), wh.getName());
        }

        final ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(this, R.layout.spinner_address, new ArrayList<String>(warehouseOptions.values()));
        // Specify the layout to use when the list of choices appears
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_address);
        assignedWarehouseSP.setAdapter(spinnerArrayAdapter);

        if ((null != request.getAssigned_warehouse_id())){
            // Warehouse id to name, then name to adapter position.
            int selPos = spinnerArrayAdapter.getPosition(warehouseOptions.get(request.getAssigned_warehouse_id()));
            assignedWarehouseSP.setSelection(selPos);
        }

        assignedWarehouseSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, final int i, long l) {

                String selectedName = (String) spinnerArrayAdapter.getItem(i);

                // Returns at the first entry whose name equals the chosen label, so warehouses
                // sharing a name resolve to the earliest id; choosing "Cualquiera" matches the
                // null key and stores a null id.
                for (Map.Entry<Long, String> warehouseOption : warehouseOptions.entrySet()
                ) {
                    if (warehouseOption.getValue().compareTo(selectedName)==0){
                        request.setAssigned_warehouse_id(warehouseOption.getKey());
                        return;
                    }
                }

                request.setAssignedWarehouse(null);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }




    /**
     * Stores the picked date on the request and redisplays it in the request's own display format.
     */
    private void setDispatchDate(Date date) {
        this.request.setDispatchDateFromDate(date);
        dispatchDateET.setText(this.request.getDisplayDispatchDate());
    }

    private void setPoExpirationDate(Date date) {
        this.request.setPOExpirationDateFromDate(date);
        poExpirationDateET.setText(this.request.getDisplayPOExpirationDate());
    }


    /**
     * Opens at the request's dispatch date when one is set, otherwise at today.
     */
    private void showDispatchDatePicker() {

        Calendar calendar;

        if (null != request && request.getDispatch_date() != null) {
            calendar = request.getDispatchDateAsCalendar();
        } else {
            calendar = Calendar.getInstance();
            calendar = Calendar.getInstance();
        }


        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // Starts from now and replaces year, month and day, so the stored value keeps the
                // current time of day; the zero-based month the picker passes matches
                // Calendar.MONTH.
                Calendar calendarToSet = Calendar.getInstance();

                calendarToSet.set(Calendar.YEAR, year);
                calendarToSet.set(Calendar.MONTH, month);
                calendarToSet.set(Calendar.DAY_OF_MONTH, day);

                setDispatchDate(calendarToSet.getTime());
            }
        },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );

        DatePicker dp = dialog.getDatePicker();
        // Days before minValidDispatchDate cannot be picked.
        dp.setMinDate(minValidDispatchDate.getTimeInMillis());
        dp.setCalendarViewShown(false);

        // Clears both the field text and the stored date; validateForm then rejects non-autoventa
        // requests until a date is picked again.
        dialog.setButton(DatePickerDialog.BUTTON_NEUTRAL, "Limpiar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dispatchDateET.setText(null);
                request.setDispatch_date(null);
            }
        });

        dialog.show();
    }

    /**
     * Opens at the request's dispatch date when one is set, otherwise at today; unlike the
     * dispatch picker, no minimum date is applied.
     */
    private void showPOExpirationDatePicker() {

        Calendar calendar;

        if (request.getDispatch_date() == null) {
            calendar = Calendar.getInstance();
            calendar = Calendar.getInstance();
        } else {
            calendar = request.getDispatchDateAsCalendar();
        }


        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                Calendar calendarToSet = Calendar.getInstance();

                calendarToSet.set(Calendar.YEAR, year);
                calendarToSet.set(Calendar.MONTH, month);
                calendarToSet.set(Calendar.DAY_OF_MONTH, day);

                setPoExpirationDate(calendarToSet.getTime());

            }
        },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );

        DatePicker dp = dialog.getDatePicker();
        dp.setCalendarViewShown(false);

        // Clearing this date makes a request that has a purchase order fail validation.
        dialog.setButton(DatePickerDialog.BUTTON_NEUTRAL, "Limpiar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                poExpirationDateET.setText(null);
                request.setPo_expiration_date(null);
            }
        });

        dialog.show();
    }


    /**
     * Checks run in order and stop at the first failure, marking the failing field or showing a
     * toast; true lets the caller save.
     */
    private boolean validateForm() {

        if (null != request.getPurchase_order()) {

            // Example: an 18-character purchase order passes, a 19-character one fails.
            if (18 < request.getPurchase_order().length()) {
                purchaseOrderET.setError("Valor ínválido. Máx 18 caracteres.");
                return false;
            }

            // A purchase order is only accepted together with its expiration date.
            if (request.getPo_expiration_date() == null){
                poExpirationDateET.setError("Debe especificar la fecha de validez de la orden de compra.");
                return false;
            }

        }


        if (!request.getAutoventa()) {

            Calendar dispatchDate = request.getDispatchDateAsCalendar();

            // A missing date or one before the minimum fails; a date equal to the minimum passes.
            if (dispatchDate == null || dispatchDate.compareTo(minValidDispatchDate) < 0) {
                dispatchDateET.setError("La fecha de despacho no cumple con las condiciones ofrecidas por la empresa.");
                return false;
            }

        }


        if (null != request.getDispatchAddress()) {

            // Reloads the client's current dispatch addresses and accepts the selection only if
            // one still has the same id; otherwise the selection is cleared so a stale address is
            // not saved.
            ArrayList<DispatchAddress> addresses = ClientRepository.findAddressesForDispatch(this, request.getClient());

            DispatchAddress savedDispatchAddress = null;
            for (DispatchAddress groupAddress : addresses) {
                if (groupAddress.getId().equals(request.getDispatchAddress().getId()))
                    savedDispatchAddress = groupAddress;
            }

            if (savedDispatchAddress == null) {
                Toast.makeText(this, "No se ha seleccionado una dirección de despacho válida.", Toast.LENGTH_LONG).show();
                request.setDispatchAddress(null);
                return false;
            }
        }

        return true;

    }

    /**
     * Hides the confirm button, stops typing into the date, purchase-order and comment fields with
     * a null input type, disables the address spinner and hides the warehouse section.
     */
    private void setReadonlyForm() {

        poExpirationDateET.setHint("Sin fecha");

        fab.hide();
        dispatchDateET.setInputType(InputType.TYPE_NULL);
        poExpirationDateET.setInputType(InputType.TYPE_NULL);
        purchaseOrderET.setInputType(InputType.TYPE_NULL);
        commentsET.setInputType(InputType.TYPE_NULL);
        dispatchSP.setEnabled(false);
        dispatchSP.setClickable(false);
        assignedWarehouseWrapper.setVisibility(View.GONE);
    }


}
