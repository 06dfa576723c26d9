/*
 * Lets the user change a client's activity, contact name, e-mail and phone, and keeps the change
 * locally only after the server accepts it. onCreate loads the client from the intent extra and
 * fills the form. Name, legal name and RUT are shown but never read back. save reads the four
 * fields, copies them into the loaded Client entity, swaps the form for the progress bar and
 * starts ClientWSPatch. clientPatched then either writes the entity to the local table and closes
 * the screen, or reloads the entity to drop the edits and shows the form again.
 */
package cl.quaravel.autoventa.view.activities.client;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cl.quaravel.autoventa.BusFactory;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.Utils;
import cl.quaravel.autoventa.databinding.ActivityClientEditBinding;
import cl.quaravel.autoventa.db.DBWrapper;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.Client;
import cl.quaravel.autoventa.db.dao.SessionUser;
import cl.quaravel.autoventa.utils.UIUtils;
import cl.quaravel.autoventa.ws.ClientWSPatch;

import com.squareup.otto.Subscribe;

/**
 * Edits a client's contact info (activity, contact name, e-mail, phone) on the server (users with
 * can_update_client_contact_info). Extra "clientAndroidId".
 */
public class ClientEditActivity extends AppCompatActivity {

    private ActivityClientEditBinding binding;
    private DaoSession ds;
    private SessionUser user;
    private Client client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityClientEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registers before the session check, so the unregister in onDestroy always has a matching
        // registration, even after the early return below. Because the registration lasts until
        // onDestroy, the patch result arrives even if the screen was paused meanwhile.
        BusFactory.getBus().register(this);

        if (!SessionHelper.hasValidSession(this)) {
            SessionHelper.logoutAndQuit(this);
            return;
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ds = DBWrapper.getDaoSession(this);
        user = SessionHelper.getSessionUser();
        client = ds.getClientDao().load(getIntent().getLongExtra("clientAndroidId", 0L));

        binding.progress.setVisibility(View.GONE);
        binding.clientUpdateFormFederalIdLabel.setText(Utils.translate(this, "federalId"));
        binding.clientInfoName.setText(client.getName());
        binding.clientInfoLegalName.setText(client.getLegal_name());
        binding.clientInfoRut.setText(client.getRut());
        binding.clientInfoActivity.setText(client.getActivity());
        binding.clientInfoContactName.setText(client.getContact_name());
        binding.clientInfoEmail.setText(client.getEmail());
        binding.clientInfoPhone.setText(client.getPhone());
    }

    @Override
    protected void onDestroy() {
        BusFactory.getBus().unregister(this);
        super.onDestroy();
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
        return true;
    }

    void save() {
        String activity, contactName, email, phone;
        try {
            // Each field is read with its own "required" flag from the session user. If any read
            // throws IllegalStateException, the save stops before a single setter runs, so the
            // client entity is left untouched.
            activity = UIUtils.fieldText(binding.clientInfoActivity, user.getRequire_activity());
            contactName = UIUtils.fieldText(binding.clientInfoContactName, user.getRequire_contact_name());
            email = UIUtils.fieldText(binding.clientInfoEmail, user.getRequire_email());
            phone = UIUtils.fieldText(binding.clientInfoPhone, user.getRequire_phone_number());
        } catch (IllegalStateException e) {
            return;
        }
        // These setters change only the in-memory entity; the local table is written only when the
        // server reports success.
        client.setActivity(activity);
        client.setContact_name(contactName);
        client.setEmail(email);
        client.setPhone(phone);

        // The failure branch of clientPatched passes the same two views in the opposite order to
        // bring the form back.
        UIUtils.exchangeVisibility(binding.progress, binding.clientUpdateFormWrapper);
        new ClientWSPatch(this, ds, client).execute();
    }

    @Subscribe
    public void clientPatched(ClientWSPatch patch) {
        if (patch.success) {
            // The row is written from the field entity, which still holds the values save put into
            // it.
            ds.getClientDao().update(client);
            Toast.makeText(this, "Cliente actualizado", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // Reloads the entity from the local table, dropping the values save copied in. The
            // form keeps what the user typed, so the next save reads those values again.
            client.refresh();
            UIUtils.exchangeVisibility(binding.clientUpdateFormWrapper, binding.progress);
            Toast.makeText(this, "Error de servidor, vuelva a intentar.", Toast.LENGTH_LONG).show();
        }
    }
}
