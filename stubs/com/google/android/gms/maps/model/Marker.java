// Plain stand-in for Google Play services on this host, which has no Play services app: called members only.
package com.google.android.gms.maps.model;

/** A marker placed on a GoogleMap. */
public final class Marker {
    private final LatLng position;
    private final String title;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.title = options.getTitle();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
