/*
 * Robolectric tests for the compass screen. Accelerometer and magnetometer events turn a needle
 * and a heading text. Location fixes fill the latitude and longitude texts, which a long press
 * shares as a maps link. Location updates depend on the permissions and stop once the screen is
 * torn down. start registers both sensors with the shadow SensorManager only when asked, then
 * builds the activity; fix sends a GPS location and drains the main looper, and the tests read the
 * screen's views through its fields.
 */
package com.mirivex.koasdappincs.Apoloapps_LocationInfo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;

import app.config.AppConfig;

import com.mirivex.koasdappincs.Apoloapps_Activity.OneHowToGetCall_Main_ActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class CompassTest {
    /**
     * The three permissions that the screen requests together, in this order, under request code
     * 1, as the last test checks.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA};

    /**
     * Sensors are added before the activity is built, since setup is when the screen looks for
     * them; without them the screen shows the no-compass alert.
     */
    private static OneHowToGetCall_CompassActivity start(boolean withSensors) {
        AppConfig.adType = "";
        if (withSensors) {
            SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        }
        return Robolectric.buildActivity(OneHowToGetCall_CompassActivity.class).setup().get();
    }

    /**
     * Sends one GPS fix through the shadow LocationManager and idles the main looper, so work
     * posted there runs before the assertions.
     */
    private static void fix(OneHowToGetCall_CompassActivity compass, double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf((LocationManager) compass.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sensorsTurnTheNeedleAndTheLocationShowsAndIsShared() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        OneHowToGetCall_CompassActivity compass = start(true);
        SensorManager sensors = (SensorManager) compass.getSystemService(Context.SENSOR_SERVICE);
        // The same accelerometer and magnetometer pair is sent twenty times before the heading is
        // read.
        for (int i = 0; i < 20; i++) {
            // Lying flat with magnetic north to the device's left: it points east.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{0, 0, 9.81f}).build());
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(sensors.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)).setValues(new float[]{-20, 0, -40}).build());
        }
        // The text must read 90° E, and the needle image must be turned by -90, the negative of
        // the heading, within half a degree.
        assertEquals("90° E", compass.northText.getText().toString());
        assertEquals(-90f, compass.compassImage.getRotation(), 0.5f);

        fix(compass, 21.17, 72.83);
        assertEquals(View.VISIBLE, compass.latText.getVisibility());
        assertEquals("Latitude: 21.17", compass.latText.getText().toString());
        assertEquals("Longitude: 72.83", compass.longText.getText().toString());
        // A long press starts a chooser; the share intent is its EXTRA_INTENT, and it carries a
        // directions link to the fix.
        compass.locationLayout.performLongClick();
        Intent share = shadowOf(compass).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://maps.google.com/maps?daddr=21.17,72.83", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theToggleClosesTheMenuAndLeavingStopsTheLocationUpdates() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        AppConfig.adType = "";
        ActivityController<OneHowToGetCall_CompassActivity> controller = Robolectric.buildActivity(OneHowToGetCall_CompassActivity.class).setup();
        OneHowToGetCall_CompassActivity compass = controller.get();
        // The drawer is opened without animation, so it is the toggle tap that closes it.
        compass.drawerLayout.openDrawer(Gravity.LEFT, false);
        compass.toggleButton.performClick();
        OneHowToGetCall_Main_ActivityTest.settle(compass.drawerLayout);
        assertFalse(compass.drawerLayout.isDrawerOpen(Gravity.LEFT));

        // After pause, stop and destroy, a new fix must leave the latitude text empty, showing
        // that updates no longer reach the screen.
        controller.pause().stop().destroy();
        fix(compass, 21.17, 72.83);
        assertEquals("", compass.latText.getText().toString());
    }

    @Test
    public void withoutTheSensorsItSaysSo() {
        // No sensors are registered, so the alert must appear.
        start(false);
        assertEquals("Your Device Dosen't Support the compass",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void itAsksForLocationAndStartsUpdatesOnlyOnceAllowed() {
        // switch_Value is stored as 2 before start; with no permissions granted, the latitude text
        // stays invisible and all three permissions are requested.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("switch_Value", "2").commit();
        OneHowToGetCall_CompassActivity compass = start(true);
        assertEquals(View.INVISIBLE, compass.latText.getVisibility());
        assertEquals(1, shadowOf(compass).getLastRequestedPermission().requestCode);
        assertArrayEquals(PERMISSIONS, shadowOf(compass).getLastRequestedPermission().requestedPermissions);

        // Denied results (-1 each) must show a toast and keep updates off, so a fix changes
        // nothing; granted results (0 each), once the permissions are held, must start updates.
        compass.onRequestPermissionsResult(1, PERMISSIONS, new int[]{-1, -1, -1});
        assertEquals("Permission not granted", ShadowToast.getTextOfLatestToast());
        fix(compass, 21.17, 72.83);
        assertEquals("", compass.latText.getText().toString());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        compass.onRequestPermissionsResult(1, PERMISSIONS, new int[]{0, 0, 0});
        fix(compass, 21.17, 72.83);
        assertEquals("Latitude: 21.17", compass.latText.getText().toString());
    }
}
