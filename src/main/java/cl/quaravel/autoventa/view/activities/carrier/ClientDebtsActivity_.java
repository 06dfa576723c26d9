/*
 * Sets dao and clientAndroidId before ClientDebtsActivity.onCreate runs and reads the id again on
 * a new intent. It also repeats the bus subscription on this class so the registered instance
 * carries the handler.
 */
package cl.quaravel.autoventa.view.activities.carrier;

import android.content.Intent;
import android.os.Bundle;

import cl.quaravel.autoventa.AVDao_;
import cl.quaravel.autoventa.ws.DebtWSReader;

import com.squareup.otto.Subscribe;

public final class ClientDebtsActivity_
    extends ClientDebtsActivity
{

    public final static String CLIENT_ANDROID_ID_EXTRA = "clientAndroidId";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ comes first because the base onCreate loads the client with these values.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    private void init_(Bundle savedInstanceState) {
        dao = AVDao_.getInstance_(this);
        injectExtras_();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(CLIENT_ANDROID_ID_EXTRA)) {
                // Without the key, clientAndroidId stays 0.
                clientAndroidId = extras_.getLong(CLIENT_ANDROID_ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    @Subscribe
    public void onDebtsUpdated(DebtWSReader reader) {
        super.onDebtsUpdated(reader);
    }

}
