// Plain stand-in for Google Play services on this host, which has no Play services app: called members only.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
