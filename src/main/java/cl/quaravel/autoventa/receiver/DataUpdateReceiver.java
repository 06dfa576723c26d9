/*
 * Broadcast receiver that hands every received intent, unchanged, to the listener given at
 * construction, so an activity implementing the callback can react to data updates.
 */
package cl.quaravel.autoventa.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DataUpdateReceiver extends BroadcastReceiver {

    private DataUpdatedAwareActivity listener;

    public DataUpdateReceiver(DataUpdatedAwareActivity listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.onDataUpdated(intent);
    }
}
