/*
 * Abstract location callback; onLocationResult does nothing unless a subclass overrides it.
 */
package com.google.android.gms.location;

/** Stand-in (see LocationServices). */
public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
