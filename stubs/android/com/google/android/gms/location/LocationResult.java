package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

/** Stand-in (see LocationServices). */
public class LocationResult {
    private final List<Location> locations;

    LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public Location getLastLocation() {
        // Throws on an empty list, where Play services returns null.
        return locations.get(locations.size() - 1);
    }
}
