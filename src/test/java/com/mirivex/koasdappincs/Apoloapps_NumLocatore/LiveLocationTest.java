/*
 * Tests the live-location screen using Robolectric's location manager and a shadowed Geocoder
 * whose answer each test sets. startWithFix builds the screen, feeds it one GPS location and pumps
 * the main looper so the address lookup, done off the main thread, can post its results. Tests
 * then read the coordinate and address labels and the intents sent by the Show map and Nearby
 * places controls. Other tests cover the dialog shown when GPS is off and the drawer toggle. setUp
 * grants location permissions and enables GPS before any test builds a screen.
 */
package com.mirivex.koasdappincs.Apoloapps_NumLocatore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.mirivex.koasdappincs.Apoloapps_Activity.OneHowToGetCall_Main_ActivityTest;
import com.mirivex.koasdappincs.Apoloapps_Nearby.OneHowToGetCall_POI_Activity;
import com.mirivex.koasdappincs.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * FixedGeocoder is installed for every test in this class, so any Geocoder the screen creates
 * answers with FixedGeocoder.addresses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LiveLocationTest.FixedGeocoder.class)
public class LiveLocationTest {

    // The screen makes a new Geocoder for each fix: every one answers with these addresses.
    @Implements(Geocoder.class)
    public static class FixedGeocoder {
        /**
         * Static, so every shadow instance returns the same list; startWithFix sets it before
         * building the screen, and the value is not cleared between tests.
         */
        static List<Address> addresses;
        /**
         * Recorded on each lookup; the first test asserts it is false, which shows the lookup ran
         * off the main thread.
         */
        static boolean askedOnMainThread;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // A worker thread with no looper gets null from myLooper, which also gives false.
            askedOnMainThread = Looper.myLooper() == Looper.getMainLooper();
            return addresses;
        }
    }

    private ShadowLocationManager locations;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // GPS starts enabled; the GPS-off test switches it off before building its screen.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @Test
    public void aFixShowsCoordinatesAndAddressAndShowMapOpensTheMap() throws InterruptedException {
        Address address = new Address(Locale.ENGLISH);
        address.setAddressLine(0, "Connaught Place");
        address.setAddressLine(1, "New Delhi 110001");
        address.setAddressLine(2, "India");
        address.setLocality("New Delhi");
        address.setAdminArea("Delhi");
        address.setCountryName("India");
        OneHowToGetCall_Live_Location_Activity screen = startWithFix(Collections.singletonList(address));

        // No dialog may appear while GPS is enabled.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(FixedGeocoder.askedOnMainThread);
        // The labels show the coordinates exactly as set on the location, 28.6315 and 77.2167.
        assertEquals("28.6315", text(screen, R.id.latitude));
        assertEquals("77.2167", text(screen, R.id.longitude));
        assertEquals("New Delhi", text(screen, R.id.fieldCity));
        assertEquals("Delhi", text(screen, R.id.fieldState));
        assertEquals("India", text(screen, R.id.fieldCountry));
        assertEquals("Connaught Place\nNew Delhi 110001 [India].", text(screen, R.id.fieldAddressLine));

        screen.findViewById(R.id.showMap).performClick();
        // Show map starts an intent aimed at the com.android.chrome package and one for
        // OneHowToGetCall_MapDetails; getNextStartedActivity returns the Chrome one first.
        assertEquals("com.android.chrome", shadowOf(screen).getNextStartedActivity().getPackage());
        assertEquals(OneHowToGetCall_MapDetails.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        screen.findViewById(R.id.nearbyPlaces).performClick();
        Intent nearby = shadowOf(screen).getNextStartedActivity();
        assertEquals(OneHowToGetCall_POI_Activity.class.getName(), nearby.getComponent().getClassName());
        // The nearby screen receives the coordinates as strings, the form NearbyPlacesTest passes
        // to it.
        assertEquals("28.6315", nearby.getStringExtra("Latitude"));
        assertEquals("77.2167", nearby.getStringExtra("Longitude"));
    }

    @Test
    public void withoutAnAddressTheLabelsStayEmpty() throws InterruptedException {
        OneHowToGetCall_Live_Location_Activity screen = startWithFix(Collections.<Address>emptyList());
        // With an empty address list even the latitude label stays empty, so coordinates appear
        // only together with an address.
        assertEquals("", text(screen, R.id.latitude));
        assertEquals("", text(screen, R.id.fieldAddressLine));
    }

    @Test
    public void gpsOffAsksToEnableItOrLeaves() {
        // Switched off before the screen is built, so its startup check finds GPS disabled.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        OneHowToGetCall_Live_Location_Activity screen = Robolectric.buildActivity(OneHowToGetCall_Live_Location_Activity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button must open the system location settings screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());

        // The negative button must finish the screen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theToggleClosesTheMenu() {
        OneHowToGetCall_Live_Location_Activity screen = Robolectric.buildActivity(OneHowToGetCall_Live_Location_Activity.class).setup().get();
        // Opened without animation so the drawer is open at once; the toggle must close it, and
        // the main-activity test's settle finishes the slide.
        screen.drawerLayout.openDrawer(Gravity.LEFT, false);
        screen.toggleButton.performClick();
        OneHowToGetCall_Main_ActivityTest.settle(screen.drawerLayout);
        assertFalse(screen.drawerLayout.isDrawerOpen(Gravity.LEFT));
    }

    private OneHowToGetCall_Live_Location_Activity startWithFix(List<Address> addresses) throws InterruptedException {
        // Set before the screen exists, because the screen makes a new Geocoder for each location.
        FixedGeocoder.addresses = addresses;
        OneHowToGetCall_Live_Location_Activity screen = Robolectric.buildActivity(OneHowToGetCall_Live_Location_Activity.class).setup().get();
        // Lets posted startup work finish before the location is simulated, so a listening screen
        // receives it.
        shadowOf(Looper.getMainLooper()).idle();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(28.6315);
        fix.setLongitude(77.2167);
        locations.simulateLocation(fix);
        // The address comes from a worker thread, which hands it to the main thread.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen;
    }

    private static String text(OneHowToGetCall_Live_Location_Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
