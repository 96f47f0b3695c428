// Plain stand-in for Google Play services on this host, which has no Play services app: called members only.
package com.google.android.gms.location;

import android.content.Context;
import android.os.Looper;

public class FusedLocationProviderClient {

    private final Context context;

    public FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    /** Each fix reaches the callback on the looper's thread (the calling thread's when null). */
    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        LocationUpdates.request(context, request, callback, looper);
    }

    public void removeLocationUpdates(LocationCallback callback) {
        LocationUpdates.remove(callback);
    }
}
