// Plain stand-in for Google Play services on this host, which has no Play services app: called members only.
package com.google.android.gms.location;

public abstract class LocationCallback {

    /** Called with each new fix. */
    public void onLocationResult(LocationResult result) {
    }
}
