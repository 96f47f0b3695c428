package com.mirivex.koasdappincs.Apoloapps_Nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.mirivex.koasdappincs.Apoloapps_NumLocatore.OneHowToGetCall_Live_Location_Activity;
import com.mirivex.koasdappincs.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

/** C10: the nearby screen, opened after location was revoked, asks again or finishes. */
@RunWith(RobolectricTestRunner.class)
public class NearbyPermissionTest {
    /**
     * Both location permissions are granted and revoked together.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Robolectric gives each test a new application, so this per-instance field never carries
     * state across tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<OneHowToGetCall_POI_Activity> nearby;

    // The user opens Nearby from the live-location screen, then revokes location in the settings.
    @Before
    public void openWithLocationRevoked() {
        shadowOf(app).grantPermissions(LOCATION);
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // GPS is enabled so that the live screen can receive the simulated fix.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        OneHowToGetCall_Live_Location_Activity live = Robolectric.buildActivity(OneHowToGetCall_Live_Location_Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(28.6315);
        fix.setLongitude(77.2167);
        // The fix is delivered before the nearby click, so the live screen has a position when it
        // builds the intent.
        locations.simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        live.findViewById(R.id.nearbyPlaces).performClick();
        Intent intent = shadowOf(live).getNextStartedActivity();
        // Revoked only after the intent is captured, so the live screen works normally and the
        // nearby screen starts without permission.
        shadowOf(app).denyPermissions(LOCATION);
        nearby = Robolectric.buildActivity(OneHowToGetCall_POI_Activity.class, intent).setup();
        // Lets the screen's permission check run and show its rationale dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ShadowActivity.PermissionsRequest tapOkOnTheRationale() {
        tap(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.PermissionsRequest request = shadowOf(nearby.get()).getLastRequestedPermission();
        // Fine location is expected first in the request.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        return request;
    }

    private void tap(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idles so that work posted by the click runs before the caller's checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertToastAndFinish() {
        assertEquals(app.getString(R.string.permission_required_toast), ShadowToast.getTextOfLatestToast());
        assertTrue(nearby.get().isFinishing());
    }

    @Test
    public void okAndAGrantSetTheScreenUp() {
        // Before any grant, the find button has no listener, which shows that setup waits for the
        // permission.
        assertFalse(nearby.get().findViewById(R.id.btn_find).hasOnClickListeners());
        ShadowActivity.PermissionsRequest request = tapOkOnTheRationale();
        // Granted in the shadow as well as in the result array, so the two agree.
        shadowOf(app).grantPermissions(LOCATION);
        // The callback is called directly, because Robolectric does not answer the request by
        // itself.
        nearby.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(nearby.get().isFinishing());
        assertTrue(nearby.get().findViewById(R.id.btn_find).hasOnClickListeners());
    }

    @Test
    public void okAndADenialShowTheDeniedDialogThenFinish() {
        ShadowActivity.PermissionsRequest request = tapOkOnTheRationale();
        // Tapping OK alone does not finish the screen, which waits for the result.
        assertFalse(nearby.get().isFinishing());
        nearby.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.location_permission_denied), shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        // OK on the denied dialog leads to the toast and the finish.
        tap(DialogInterface.BUTTON_POSITIVE);
        assertToastAndFinish();
    }

    @Test
    public void cancelOnTheRationaleToastsAndFinishes() {
        // NEGATIVE is the cancel button on the rationale dialog.
        tap(DialogInterface.BUTTON_NEGATIVE);
        assertToastAndFinish();
    }
}
