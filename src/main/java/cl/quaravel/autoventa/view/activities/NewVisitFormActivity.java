package cl.quaravel.autoventa.view.activities;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import cl.quaravel.autoventa.BusFactory;
import cl.quaravel.autoventa.ClientVisit;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.databinding.ActivityNewVisitFormBinding;
import cl.quaravel.autoventa.db.DBWrapper;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.DispatchAddressDao;
import cl.quaravel.autoventa.db.ScheduledVisits;
import cl.quaravel.autoventa.db.ScheduledVisitsDao;
import cl.quaravel.autoventa.db.dao.Client;
import cl.quaravel.autoventa.db.dao.DispatchAddress;
import cl.quaravel.autoventa.db.dao.VisitCategory;
import cl.quaravel.autoventa.utils.UIUtils;
import cl.quaravel.autoventa.ws.RxRequestListener;
import cl.quaravel.autoventa.ws.VisitSurveyLinkWSReader;
import cl.quaravel.autoventa.ws.VisitWSWriter;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers a visit to a client's dispatch address: a category, a comment and, when the category asks for it, the
 * survey. Started for an address (PARAM_DISPATCH_ADDRESS_ID) or with none, and then the client is picked here.
 */
public class NewVisitFormActivity extends GeolocatableActivity implements RxRequestListener<ClientVisit> {

    public static final String PARAM_DISPATCH_ADDRESS_ID = "dispatchAddressId";

    private static final int SELECT_CLIENT = 1;

    private ActivityNewVisitFormBinding binding;
    private DaoSession ds;
    private Client client;
    private List<DispatchAddress> addresses = new ArrayList<>();
    private List<VisitCategory> categories = new ArrayList<>();
    private Location location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewVisitFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (!SessionHelper.hasValidSession(this)) {
            SessionHelper.logoutAndQuit(this);
            return;
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ds = DBWrapper.getDaoSession(this);
        binding.progress.setVisibility(View.GONE);
        binding.surveyButton.setVisibility(View.GONE);
        binding.surveyAnsweredDisplay.setVisibility(View.GONE);

        // the first entry is "no category": sending with it selected is refused
        categories.add(null);
        categories.addAll(ds.getVisitCategoryDao().loadAll());
        List<String> names = new ArrayList<>();
        for (VisitCategory category : categories) {
            names.add(category == null ? "Seleccione una categoría" : category.getName());
        }
        binding.visitCategory.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        binding.visitCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                VisitCategory category = categories.get(position);
                boolean survey = category != null && Boolean.TRUE.equals(category.getRequires_survey_answer());
                binding.surveyButton.setVisibility(survey ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.surveyButton.setOnClickListener(v -> openSurvey());

        long addressId = getIntent().getLongExtra(PARAM_DISPATCH_ADDRESS_ID, 0L);
        DispatchAddress address = ds.getDispatchAddressDao().load(addressId);
        if (address != null) {
            setClient(address.getClient(), address);
        } else {
            binding.clientName.setText("Seleccione un cliente");
            binding.clientName.setOnClickListener(v -> startActivityForResult(
                    new Intent(this, ClientSelectorActivity_.class), SELECT_CLIENT));
        }

        requestLocation();
    }

    private void setClient(Client client, DispatchAddress selected) {
        this.client = client;
        binding.clientName.setText(client.getName());
        addresses = ds.getDispatchAddressDao().queryBuilder()
                .where(DispatchAddressDao.Properties.Client_id.eq(client.getId())).list();
        binding.clientDispatchAddress.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, addresses));
        if (selected != null) {
            binding.clientDispatchAddress.setSelection(addresses.indexOf(selected));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_CLIENT && resultCode == RESULT_OK) {
            setClient(ds.getClientDao().load(data.getLongExtra("client_id", 0L)), null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        BusFactory.getBus().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusFactory.getBus().unregister(this);
    }

    private DispatchAddress getAddress() {
        int position = binding.clientDispatchAddress.getSelectedItemPosition();
        return position < 0 || position >= addresses.size() ? null : addresses.get(position);
    }

    private VisitCategory getCategory() {
        return categories.get(binding.visitCategory.getSelectedItemPosition());
    }

    private void openSurvey() {
        if (getAddress() != null) {
            new VisitSurveyLinkWSReader(this, ds, getAddress(), getCategory()).execute();
        }
    }

    @Subscribe
    public void onSurveyLink(VisitSurveyLinkWSReader reader) {
        if (reader.getLink() == null) {
            Toast.makeText(this, "No fue posible obtener la encuesta.", Toast.LENGTH_LONG).show();
            return;
        }
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(reader.getLink())));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_send, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_send) {
            send();
        } else if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    void send() {
        DispatchAddress address = getAddress();
        if (address == null) {
            binding.clientName.setError("Obligatorio");
            return;
        }
        VisitCategory category = getCategory();
        if (category == null) {
            ((TextView) binding.visitCategory.getSelectedView()).setError("Seleccione una categoría");
            return;
        }

        ScheduledVisits scheduled = ds.getScheduledVisitsDao().queryBuilder().where(
                ScheduledVisitsDao.Properties.DispatchAddressId.eq(address.getId()),
                ScheduledVisitsDao.Properties.Done.eq(false)).limit(1).unique();

        ClientVisit visit = new ClientVisit(client.getId(), address.getId(),
                location == null ? null : location.getLatitude(), location == null ? null : location.getLongitude(),
                binding.comments.getText().toString(), scheduled == null ? 0L : scheduled.getId(), category.getId(), null);

        UIUtils.exchangeVisibility(binding.progress, binding.contentWrapper);
        new VisitWSWriter(ds, visit, this).send(this);
    }

    @Override
    public void onSuccessResponse(ClientVisit response) {
        Toast.makeText(this, "Visita registrada", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onRequestFailed(Exception e) {
        UIUtils.exchangeVisibility(binding.contentWrapper, binding.progress);
        new NewVisitFormActivityOnRequestFailedHandlerClosure(this).handle(e);
    }

    @Override
    public void onLocationReceived(Location location) {
        this.location = location;
    }

    @Override
    public boolean shouldShowDialogOnRequestingLocation() {
        return false;
    }
}
