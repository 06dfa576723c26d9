package cl.quaravel.autoventa.view.activities;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProviders;

import cl.quaravel.autoventa.AVDao;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.view.fragments.ClientsListFragment_;
import cl.quaravel.autoventa.view.fragments.ClientsMapFragment_;
import cl.quaravel.autoventa.view.viewmodels.ClientsModelView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

/**
 * The salesman's clients, as a list or on a map, filtered by the search box. The fab creates a client, for users
 * who may.
 */
@EActivity(R.layout.activity_clients)
public class ClientsActivity extends AppCompatActivity {

    @Bean
    AVDao dao;

    ClientsModelView model;

    boolean showingMap = false;

    @AfterViews
    void initViews() {
        if (!SessionHelper.hasValidSession(this)) {
            SessionHelper.logoutAndQuit(this);
            return;
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        model = ViewModelProviders.of(this).get(ClientsModelView.class);
        model.ds = dao.getSession();

        Boolean canCreate = SessionHelper.getSessionUser().getCan_create_client();
        findViewById(R.id.fab).setVisibility(canCreate != null && canCreate ? View.VISIBLE : View.GONE);

        showFragment();
    }

    private void showFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame,
                showingMap ? ClientsMapFragment_.builder().build() : ClientsListFragment_.builder().build()).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // a client created meanwhile shows up
        if (model != null) model.setQuery(model.getQuery());
    }

    @Click(R.id.fab)
    void createClient() {
        startActivity(new Intent(this, ClientCreateActivity.class));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.clients, menu);
        ((SearchView) menu.findItem(R.id.action_search).getActionView()).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                model.setQuery(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                model.setQuery(newText);
                return true;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_change_view) {
            showingMap = !showingMap;
            item.setTitle(showingMap ? "Ver lista" : "Ver en mapa");
            showFragment();
        } else if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
