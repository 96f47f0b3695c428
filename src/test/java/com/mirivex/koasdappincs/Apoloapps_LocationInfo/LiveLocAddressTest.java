/*
 * Robolectric tests for the live location screen, which connects a Google API client, takes GPS
 * fixes and shows each fix's latitude, longitude and address, with FixedGeocoder answering the
 * lookups. The first test runs the lifecycle in steps so the GPS provider is enabled before start
 * and resume. It then sends a fix, checks the texts and that the geocoder ran off the main thread,
 * and after pausing checks that a later fix is ignored. The second test checks the drawer toggle.
 */
package com.mirivex.koasdappincs.Apoloapps_LocationInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.Gravity;

import app.config.AppConfig;

import com.mirivex.koasdappincs.Apoloapps_Activity.OneHowToGetCall_Main_ActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.Collections;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FixedGeocoder.class)
public class LiveLocAddressTest {

    // The address comes from a worker thread, which hands it to the main thread.
    private static void fix(ShadowLocationManager locations, double latitude, double longitude) throws InterruptedException {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        locations.simulateLocation(location);
        // Sleeps ten milliseconds a hundred times, idling the main looper after each sleep, so the
        // worker's result posted there is applied before the assertions.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void connectedClientShowsEachFixWithItsAddressUntilPaused() throws InterruptedException {
        Address address = new Address(Locale.ENGLISH);
        address.setAddressLine(0, "Ring Road, Surat");
        FixedGeocoder.addresses = Collections.singletonList(address);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppConfig.adType = "";
        // Only create runs here; the provider is switched on between create and start, so it is
        // already enabled when the rest of the lifecycle runs.
        ActivityController<OneHowToGetCall_LiveLocAddressActivity> controller =
                Robolectric.buildActivity(OneHowToGetCall_LiveLocAddressActivity.class).create();
        OneHowToGetCall_LiveLocAddressActivity screen = controller.get();
        ShadowLocationManager locations = shadowOf((LocationManager) screen.getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        // The client must be connected once the looper drains, before any fix is sent.
        assertTrue(screen.googleApiClient.isConnected());

        fix(locations, 21.17, 72.83);
        // The shadow records the calling thread, so this assertion fails if the lookup ran on the
        // main thread.
        assertFalse(FixedGeocoder.askedOnMainThread);
        assertEquals("21.17", screen.latitudeView.getText().toString());
        assertEquals("72.83", screen.longitudeView.getText().toString());
        assertEquals("Ring Road, Surat", screen.addressView.getText().toString());

        // After pause, the second fix must leave the first latitude on screen.
        controller.pause();
        fix(locations, 19.07, 72.87);
        assertEquals("21.17", screen.latitudeView.getText().toString());
    }

    @Test
    public void theToggleClosesTheMenu() {
        AppConfig.adType = "";
        OneHowToGetCall_LiveLocAddressActivity screen = Robolectric.buildActivity(OneHowToGetCall_LiveLocAddressActivity.class).setup().get();
        screen.drawerLayout.openDrawer(Gravity.LEFT, false);
        screen.toggleButton.performClick();
        OneHowToGetCall_Main_ActivityTest.settle(screen.drawerLayout);
        assertFalse(screen.drawerLayout.isDrawerOpen(Gravity.LEFT));
    }
}
