// Plain stand-in for Google Play services on this host, which has no Play services app: called members only.
package com.google.android.gms.maps.model;

/** A marker image from a drawable resource. The stand-in map shows markers as text, so it is not drawn. */
public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
