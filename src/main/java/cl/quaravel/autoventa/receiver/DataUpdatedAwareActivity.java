/*
 * Callback that implementers use to receive the intent of each data-update broadcast.
 */
package cl.quaravel.autoventa.receiver;

import android.content.Intent;

public interface DataUpdatedAwareActivity {

    public void onDataUpdated(Intent intent);
}
