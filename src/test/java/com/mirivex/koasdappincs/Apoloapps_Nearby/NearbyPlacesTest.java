/*
 * Runs the nearby-places screen under Robolectric against a local PlacesServer that serves the
 * places.json stub. The tests check which markers each place type produces, what an empty or
 * failing search leaves, and how the screen behaves with every provider disabled and when it is
 * left. They also cover the privacy-policy controls. setUp starts the server, points the static
 * LocationNearMeActivity.placesServer at it, grants location permissions and seeds a last known
 * location. It then builds and settles the activity and keeps its map fragment's view, whose child
 * TextViews find reads as markers. Because placesServer is static, a test that changes it relies
 * on setUp setting it again before the next test.
 */
package com.mirivex.koasdappincs.Apoloapps_Nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import com.mirivex.koasdappincs.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.config.AppConfig;
import app.map.LocationNearMeActivity;
import app.nearby.PlacesServer;
import app.nearby.poi.PoiWebViewClient;

@RunWith(RobolectricTestRunner.class)
public class NearbyPlacesTest {

    private PlacesServer server;
    private OneHowToGetCall_POI_Activity screen;
    private ActivityController<OneHowToGetCall_POI_Activity> controller;
    private Intent intent;
    private ViewGroup mapView;

    @Before
    public void setUp() throws Exception {
        // The server must be running before its url is read on the next line; tearDown stops it
        // after every test.
        server = new PlacesServer(new File("stubs/places/places.json"));
        // A static field, so the value also reaches activities built later in a test, such as the
        // second screen in the provider-off test.
        LocationNearMeActivity.placesServer = server.url();
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the activity is built, so its create and resume steps already hold both
        // location permissions.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // a fix known before the map is ready
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(28.63);
        fix.setLongitude(77.21);
        // Seeded for both GPS and network, so either provider the screen asks returns 28.63,
        // 77.21, which differs from the intent's 28.6315, 77.2167.
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(provider, fix);
        }
        // The coordinates travel as strings under the Latitude and Longitude keys, the same extras
        // LiveLocationTest expects the live-location screen to send.
        intent = new Intent(app, OneHowToGetCall_POI_Activity.class).putExtra("Latitude", "28.6315").putExtra("Longitude", "77.2167");
        controller = Robolectric.buildActivity(OneHowToGetCall_POI_Activity.class, intent).setup();
        screen = controller.get();
        // Runs the main-looper tasks posted during setup before the map fragment's view is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Markers are counted as direct children of this view, and find reads each one as a
        // TextView.
        mapView = (ViewGroup) screen.mapFragment.getView();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void placesOfTheTypeNearbyBecomeMarkers() throws Exception {
        // Each marker text is the name, a spaced colon, then the vicinity; a place with no
        // vicinity shows -NA-, as the hospital does.
        assertEquals(List.of("Connaught Place ATM : Inner Circle, Connaught Place, New Delhi", "Janpath Bank : Janpath, New Delhi"), find("atm", 2));
        assertEquals(List.of("Central Hospital : -NA-"), find("hospital", 1));
    }

    @Test
    public void anEmptyOrFailedSearchLeavesNoMarkers() throws Exception {
        // A full atm search runs first, so the police search must remove two existing markers
        // rather than start from none.
        find("atm", 2);
        assertEquals(List.of(), find("police", 0));
        find("atm", 2);
        // A path the server does not answer with places; this search must also clear the two atm
        // markers left by the search before it.
        LocationNearMeActivity.placesServer = server.url() + "/missing";
        assertEquals(List.of(), find("atm", 0));
    }

    @Test
    public void withLocationSwitchedOffTheScreenStillOpensAndSearches() throws Exception {
        LocationManager locations = (LocationManager) screen.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : locations.getAllProviders()) {
            shadowOf(locations).setProviderEnabled(provider, false);
        }
        // A fresh activity is built after every provider is disabled, because the one from setUp
        // was created with them enabled; its controller is not kept, and tearDown only stops the
        // server.
        screen = Robolectric.buildActivity(OneHowToGetCall_POI_Activity.class, intent).setup().get();
        mapView = (ViewGroup) screen.mapFragment.getView();
        assertEquals(List.of("Central Hospital : -NA-"), find("hospital", 1));
    }

    @Test
    public void leavingTheScreenStopsItsLocationUpdates() {
        LocationManager locations = (LocationManager) screen.getSystemService(Context.LOCATION_SERVICE);
        // The GPS request from setUp's activity must exist, or the empty check after destroy would
        // prove nothing.
        assertFalse(shadowOf(locations).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
        controller.pause().stop().destroy();
        assertTrue(shadowOf(locations).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
    }

    @Test
    public void withoutChromeThePolicyLinkOpensInAnotherBrowser() {
        // A static setting, set back to an empty string once the assertions have passed.
        AppConfig.privacyPolicyUrl = "https://qureka.example/";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.browser";
        browser.activityInfo.name = "org.browser.Main";
        // Registers only a non-Chrome activity for VIEW on the policy URL, and checkActivities
        // makes a start with no matching activity throw, so the asserted start shows that the
        // screen fell back to this browser.
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.privacyPolicyUrl)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The handler is called directly with a null view instead of through a click.
        screen.Qureka(null);
        assertEquals(AppConfig.privacyPolicyUrl, shadowOf(screen).getNextStartedActivity().getDataString());
        AppConfig.privacyPolicyUrl = "";
    }

    @Test
    public void policyControlOpensThePrivacyDialogAndItsCloseDismissesIt() {
        // more_ic opens the policy dialog, whose WebView must use PoiWebViewClient and load the
        // policy page.
        screen.findViewById(R.id.more_ic).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        WebView page = dialog.findViewById(R.id.mWebview);
        assertTrue(shadowOf(page).getWebViewClient() instanceof PoiWebViewClient);
        assertEquals("https://policy-host.example/2021/05/app-privacy-policy.html", shadowOf(page).getLastLoadedUrl());
        // The dialog's home control must dismiss it.
        dialog.findViewById(R.id.home).performClick();
        assertFalse(dialog.isShowing());
    }

    // Picks the type, taps Find and waits for the given number of markers.
    private List<String> find(String type, int markers) throws InterruptedException {
        // Type names are looked up in the place_type array, so the Spinner index matches the order
        // of the screen's adapter.
        String[] types = screen.getResources().getStringArray(R.array.place_type);
        ((Spinner) screen.findViewById(R.id.spr_place_type)).setSelection(List.of(types).indexOf(type));
        screen.findViewById(R.id.btn_find).performClick();
        // Polls up to 500 times at 10 ms each, about five seconds, because the server reply
        // arrives asynchronously. The loop stops as soon as the child count equals markers. On
        // timeout it returns whatever markers are present, so the caller's assertion shows them.
        for (int i = 0; i < 500 && mapView.getChildCount() != markers; i++) {
            Thread.sleep(10);
            // Each pass runs what the response posted to the main looper, so markers can be added
            // or removed.
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < mapView.getChildCount(); i++) {
            titles.add(((TextView) mapView.getChildAt(i)).getText().toString());
        }
        return titles;
    }
}
