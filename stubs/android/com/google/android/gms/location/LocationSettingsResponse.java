package com.google.android.gms.location;

/** Stand-in (see LocationServices). */
public class LocationSettingsResponse {
}
