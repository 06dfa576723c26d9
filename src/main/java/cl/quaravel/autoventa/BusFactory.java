package cl.quaravel.autoventa;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * Holds the app's single event bus. Readers and writers post from AsyncTask and Rx callbacks, so any thread may post.
 */
public class BusFactory {

    private static Bus bus = new Bus(ThreadEnforcer.ANY);

    public static Bus getBus() {
        return bus;
    }
}
