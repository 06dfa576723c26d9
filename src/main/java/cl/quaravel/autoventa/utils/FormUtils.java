package cl.quaravel.autoventa.utils;

import android.location.Location;

import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.db.dao.DispatchAddress;

/**
 * Checks made on a form before it is sent.
 */
public class FormUtils {

    /** How far from the dispatch address (in meters) the user may be when sending. */
    public static final float MAX_DISTANCE_TO_ADDRESS = 500f;

    /**
     * @return false when the user is farther than {@link #MAX_DISTANCE_TO_ADDRESS} from the address. Users who may
     * sell anywhere, and addresses without a location, always pass.
     */
    public static boolean validateDistanceToAddress(Location location, DispatchAddress address) {
        if (SessionHelper.getSessionUser().getCan_sell_anywhere()) {
            return true;
        }
        Location addressLocation = address.getLocation();
        if (addressLocation == null) {
            return true;
        }
        return location.distanceTo(addressLocation) <= MAX_DISTANCE_TO_ADDRESS;
    }
}
