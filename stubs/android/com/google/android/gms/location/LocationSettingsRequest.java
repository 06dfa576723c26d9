package com.google.android.gms.location;

/** Stand-in (see LocationServices). */
public class LocationSettingsRequest {

    public static class Builder {
        public Builder setAlwaysShow(boolean alwaysShow) { return this; }
        /**
         * The request is dropped, so the built object carries nothing.
         */
        public Builder addLocationRequest(LocationRequest request) { return this; }
        public LocationSettingsRequest build() { return new LocationSettingsRequest(); }
    }
}
