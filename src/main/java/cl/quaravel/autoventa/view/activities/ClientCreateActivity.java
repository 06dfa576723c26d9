/*
 * Collects a new client and its first dispatch address, and posts both to the server through
 * ClientWSWriter. onCreate leaves early without a valid session. Otherwise it fills the price
 * list, payment condition and locality choices from the local database and preselects the user's
 * default price list. save reads each field through UIUtils.fieldText, stopping at the first empty
 * required one, then adds the chosen ids and any location and shows the progress view in place of
 * the form. On success the returned client and its addresses are stored locally and the screen
 * closes. On failure the form returns with an error message.
 */
package cl.quaravel.autoventa.view.activities;

import android.location.Location;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.Utils;
import cl.quaravel.autoventa.databinding.ActivityClientCreateBinding;
import cl.quaravel.autoventa.databinding.ContentClientCreateBinding;
import cl.quaravel.autoventa.db.DBWrapper;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.LocalityDao;
import cl.quaravel.autoventa.db.dao.Client;
import cl.quaravel.autoventa.db.dao.DispatchAddress;
import cl.quaravel.autoventa.db.dao.Locality;
import cl.quaravel.autoventa.db.dao.PaymentCondition;
import cl.quaravel.autoventa.db.dao.PriceList;
import cl.quaravel.autoventa.db.dao.SessionUser;
import cl.quaravel.autoventa.utils.UIUtils;
import cl.quaravel.autoventa.view.adapters.PriceListSpinnerAdapter;
import cl.quaravel.autoventa.ws.ClientWSWriter;
import cl.quaravel.autoventa.ws.RxRequestListener;
import cl.quaravel.autoventa.ws.handler.HTTPRequestExceptionHandler;

import java.util.ArrayList;
import java.util.List;

import org.springframework.web.client.HttpStatusCodeException;
import org.springframework.web.client.ResourceAccessException;

/**
 * Creates a client with its first dispatch address on the server (users with can_create_client). The address can
 * take the user's current location.
 */
public class ClientCreateActivity extends GeolocatableActivity implements RxRequestListener<Client> {

    /**
     * Binding of the inner content layout that holds the fields, the form container and the
     * progress view.
     */
    private ContentClientCreateBinding form;
    private DaoSession ds;
    private SessionUser user;
    private ArrayList<PriceList> priceLists;
    private List<PaymentCondition> paymentConditions;
    private List<Locality> localities;
    /**
     * Latest location fix. Toggling the checkbox resets it to null, so save only sees a fix that
     * arrives after the latest check.
     */
    private Location location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityClientCreateBinding binding = ActivityClientCreateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The content binding comes from the first child of the root's first child, so the
        // activity layout must keep that nesting.
        form = ContentClientCreateBinding.bind(((ViewGroup) binding.getRoot().getChildAt(0)).getChildAt(0));

        // Without a valid session the screen logs out and returns here, leaving ds and user unset.
        if (!SessionHelper.hasValidSession(this)) {
            SessionHelper.logoutAndQuit(this);
            return;
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ds = DBWrapper.getDaoSession(this);
        user = SessionHelper.getSessionUser();
        form.progress.setVisibility(View.GONE);
        form.clientCreateFederalIdLabel.setText(Utils.translate(this, "federalId"));

        priceLists = new ArrayList<>(ds.getPriceListDao().loadAll());
        form.clientCreatePriceList.setAdapter(new PriceListSpinnerAdapter(this, priceLists));
        // The loop keeps the last matching index. With no match, or a null default id, the spinner
        // stays on its first entry. equals compares Long values, not references.
        for (int i = 0; i < priceLists.size(); i++) {
            if (priceLists.get(i).getId().equals(user.getDefault_price_list_id())) form.clientCreatePriceList.setSelection(i);
        }

        form.clientCreateCreditConditionsWrapper.setVisibility(user.getCan_define_credit_condition() ? View.VISIBLE : View.GONE);
        paymentConditions = ds.getPaymentConditionDao().loadAll();
        List<String> names = new ArrayList<>();
        for (PaymentCondition condition : paymentConditions) names.add(condition.getName());
        form.clientCreatePaymentCondition.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        // The cast truncates toward zero, so a credit of 1500.9 shows as 1500.
        form.clientMaxCredit.setText(String.valueOf((long) user.getNew_client_credit()));

        // Localities are sorted by name. Their list index matches the spinner position that save
        // reads.
        localities = ds.getLocalityDao().queryBuilder().orderAsc(LocalityDao.Properties.Name).list();
        form.clientDispatchLocalitySpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, localities));
        // With no stored localities the free-text field replaces the spinner, and save reads that
        // field instead.
        form.clientDispatchLocalitySpinner.setVisibility(localities.isEmpty() ? View.GONE : View.VISIBLE);
        form.clientDispatchLocality.setVisibility(localities.isEmpty() ? View.VISIBLE : View.GONE);

        // Each toggle drops the old fix. Only checking asks for a new one, so an unchecked box
        // keeps location null.
        form.userCurrentLocation.setOnCheckedChangeListener((button, checked) -> {
            location = null;
            if (checked) requestLocation();
        });
    }

    @Override
    public void onLocationReceived(Location location) {
        this.location = location;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            save();
        } else if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, including ones it does not handle.
        return true;
    }

    /**
     * Builds the client and address from the form and sends them. Nothing is sent if validation or
     * the location check fails.
     */
    void save() {
        Client client = new Client();
        DispatchAddress address = new DispatchAddress();
        // fieldText marks the first empty required field and throws. The catch then returns, so
        // later fields are not checked.
        try {
            client.setName(UIUtils.fieldText(form.clientCreateName, true));
            client.setRut(UIUtils.fieldText(form.clientCreateRut, true));
            client.setLegal_name(UIUtils.fieldText(form.clientCreateLegalName, false));
            client.setCode(UIUtils.fieldText(form.clientCode, false));
            // Whether activity, contact name, phone and email are required comes from flags on the
            // session user.
            client.setActivity(UIUtils.fieldText(form.clientCreateActivity, user.getRequire_activity()));
            client.setContact_name(UIUtils.fieldText(form.clientCreateContactName, user.getRequire_contact_name()));
            client.setPhone(UIUtils.fieldText(form.clientPhone, user.getRequire_phone_number()));
            client.setEmail(UIUtils.fieldText(form.clientEmail, user.getRequire_email()));
            address.setAddress(UIUtils.fieldText(form.clientDispatchAddress, true));
            address.setCity(UIUtils.fieldText(form.clientDispatchCity, true));
            address.setLocality(localities.isEmpty() ? UIUtils.fieldText(form.clientDispatchLocality, true)
                    : localities.get(form.clientDispatchLocalitySpinner.getSelectedItemPosition()).getName());
            address.setRoute(UIUtils.fieldText(form.clientDispatchRoute, false));
            address.setDispatch_comment(UIUtils.fieldText(form.clientDispatchComment, false));
            String credit = UIUtils.fieldText(form.clientMaxCredit, false);
            // An empty credit falls back to the user's new-client credit. An entry of "2500" gives
            // 2500.0.
            client.setAvailable_credit(credit.isEmpty() ? user.getNew_client_credit() : Float.parseFloat(credit));
            String period = UIUtils.fieldText(form.clientDefaultCreditPeriod, false);
            // An empty period is sent as null.
            client.setDefault_credit_period(period.isEmpty() ? null : Integer.valueOf(period));
        } catch (IllegalStateException e) {
            return;
        }
        // The location check runs only after every field has passed.
        if (user.getRequire_geolocalization() && location == null) {
            Toast.makeText(this, "Debe usar su ubicación actual", Toast.LENGTH_LONG).show();
            return;
        }
        // An empty list is skipped because the spinner's selected position would not index it.
        if (!priceLists.isEmpty()) {
            client.setPrice_list_id(priceLists.get(form.clientCreatePriceList.getSelectedItemPosition()).getId());
        }
        if (!paymentConditions.isEmpty()) {
            client.setPayment_condition_id(paymentConditions.get(form.clientCreatePaymentCondition.getSelectedItemPosition()).getId());
        }
        if (location != null) {
            address.setLatitude(location.getLatitude());
            address.setLongitude(location.getLongitude());
        }

        // The form stays hidden while the request is in flight. onRequestFailed shows it again.
        UIUtils.exchangeVisibility(form.progress, form.form);
        new ClientWSWriter(client, address, this).send(this);
    }

    @Override
    public void onSuccessResponse(Client response) {
        // Stores the client as the server returned it. Addresses use insert-or-replace, so an
        // existing address with the same key is overwritten.
        ds.getClientDao().insert(response);
        if (response.getAddresses() != null) ds.getDispatchAddressDao().insertOrReplaceInTx(response.getAddresses());
        Toast.makeText(this, "Cliente creado", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onRequestFailed(Exception e) {
        // Shows the form again first, so the user can correct it and retry.
        UIUtils.exchangeVisibility(form.form, form.progress);
        // Supplies the message text for each error case. Errors not covered by a case here show
        // the server's response body.
        new HTTPRequestExceptionHandler(this) {
            @Override
            public String onUnreachableHostError(ResourceAccessException e) {
                return "Error de conexión.";
            }

            @Override
            public String onNotFoundError(HttpStatusCodeException e) {
                return "Error de servidor, vuelva a intentar.";
            }

            @Override
            public String onUnauthorizedError(HttpStatusCodeException e) {
                return "No autorizado.";
            }

            @Override
            public String onServerError(HttpStatusCodeException e) {
                return "Error de servidor, vuelva a intentar.";
            }

            @Override
            public String onAnotherError(HttpStatusCodeException e) {
                return e.getResponseBodyAsString();
            }
        }.handle(e);
    }
}
