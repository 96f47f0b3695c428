// Plain stand-in for Google Play services on this host, which has no Play services app: called members only.
package com.google.android.gms.maps.model;

import android.os.RemoteException;

/** A RemoteException from the map, rethrown unchecked. */
public final class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(RemoteException e) {
        super(e);
    }
}
