// Plain stand-in for Google Play services on this host, which has no Play services app: called members only.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
