// Plain stand-in for Google Play services on this host, which has no Play services app: called members only.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Feeds a LocationListener or LocationCallback from the platform LocationManager's GPS and
 * network providers, in place of the fused provider.
 */
final class LocationUpdates implements android.location.LocationListener {

    /** The running updates, by the listener or callback they feed. */
    private static final Map<Object, LocationUpdates> RUNNING = new HashMap<>();

    private final LocationManager manager;
    private final Object receiver;

    private LocationUpdates(LocationManager manager, Object receiver) {
        this.manager = manager;
        this.receiver = receiver;
    }

    /** A null looper means the calling thread's. A new request for the same receiver replaces the old one. */
    static void request(Context context, LocationRequest request, Object receiver, Looper looper) {
        remove(receiver);
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        LocationUpdates updates = new LocationUpdates(manager, receiver);
        List<String> providers = manager.getAllProviders();
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (providers.contains(provider)) {
                manager.requestLocationUpdates(provider, request.getInterval(), request.getSmallestDisplacement(), updates, looper);
            }
        }
        RUNNING.put(receiver, updates);
    }

    static void remove(Object receiver) {
        LocationUpdates updates = RUNNING.remove(receiver);
        if (updates != null) {
            updates.manager.removeUpdates(updates);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        if (receiver instanceof LocationListener) {
            ((LocationListener) receiver).onLocationChanged(location);
        } else {
            ((LocationCallback) receiver).onLocationResult(LocationResult.create(Collections.singletonList(location)));
        }
    }
}
