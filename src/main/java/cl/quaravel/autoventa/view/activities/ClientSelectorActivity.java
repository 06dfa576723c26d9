package cl.quaravel.autoventa.view.activities;

import android.content.Intent;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.dao.Client;

import org.androidannotations.annotations.EActivity;

/**
 * Picks another client for a request: the same search list as {@link RequestClientSelectorActivity}, but the chosen
 * client goes back to the caller as the result "client_id" (the client's android_id).
 */
@EActivity(R.layout.activity_client_selector)
public class ClientSelectorActivity extends RequestClientSelectorActivity {

    @Override
    void onClientSelected(Client client) {
        Intent data = new Intent();
        data.putExtra("client_id", client.getAndroid_id());
        setResult(RESULT_OK, data);
        finish();
    }
}
