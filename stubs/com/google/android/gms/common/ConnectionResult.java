// Plain stand-in for Google Play services on this host, which has no Play services app: called members only.
package com.google.android.gms.common;

/** The outcome of connecting to Google Play services. */
public final class ConnectionResult {
    public static final int SUCCESS = 0;
}
