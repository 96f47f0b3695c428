// Plain stand-in for Google Play services on this host, which has no Play services app: called members only.
package com.google.android.gms.location;

import com.google.android.gms.common.api.GoogleApiClient;

/** Location updates through a connected GoogleApiClient. */
public interface FusedLocationProviderApi {

    void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener);

    void removeLocationUpdates(GoogleApiClient client, LocationListener listener);
}
