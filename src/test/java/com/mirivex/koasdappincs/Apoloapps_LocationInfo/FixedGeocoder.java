package com.mirivex.koasdappincs.Apoloapps_LocationInfo;

import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Test shadow: every Geocoder answers with the addresses set here. The screens make their own
 * Geocoder, and ShadowGeocoder keeps its answer per instance.
 */
@Implements(Geocoder.class)
public class FixedGeocoder {
    public static List<Address> addresses = new ArrayList<>();
    public static boolean askedOnMainThread;

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        askedOnMainThread = Looper.myLooper() == Looper.getMainLooper();
        return addresses;
    }
}
