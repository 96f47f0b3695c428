/*
 * Drives the start screen under Robolectric. AppConfig.adType and the privacy URL are set before
 * each setup, because they change what the screen shows. Taps are made on its views, and the
 * results are read back from Robolectric's shadows: requested permissions, started intents, toasts
 * and the latest dialog. Mode "1" shows the ad container and hides the q1 icon. Mode "0" shows q1,
 * and the Start tap opens the quiz page in a Chrome tab before home.
 */
package com.mirivex.koasdappincs.Apoloapps_sdkad;

import static app.promo.PromoTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.mirivex.koasdappincs.Apoloapps_Activity.OneHowToGetCall_Main_Activity;
import com.mirivex.koasdappincs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.config.AppConfig;

import java.time.Duration;

/** A3 and A7: the start screen's Start button, icons, drawer and exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    /**
     * The eight permissions the Start tap asks for; granting them all up front lets a tap pass the
     * check without any request.
     */
    private static final String[] ALL = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CALL_PHONE",
            "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.CAMERA", "android.permission.INTERNET"};

    private OneHowToGetCall_Activity_start open(String mode) {
        // These AppConfig fields are static and outlive each test, so each launch sets them
        // afresh.
        AppConfig.adType = mode;
        AppConfig.privacyPolicyUrl = "https://quiz.example/play";
        return Robolectric.buildActivity(OneHowToGetCall_Activity_start.class).setup().get();
    }

    @Test
    public void startAsksForPermissionsThenAGrantOpensHomeAndADenialToasts() {
        OneHowToGetCall_Activity_start start = open("0");
        start.findViewById(R.id.mStart).performClick();
        // Holds the last requestPermissions call the activity made, with its request code and
        // permission list.
        ShadowActivity.PermissionsRequest request = shadowOf(start).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(8, request.requestedPermissions.length);
        // The first result gates the start: READ_EXTERNAL_STORAGE, which Android 13+ grants only below target 33.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertTrue(start.getApplicationInfo().targetSdkVersion < 33);
        assertEquals(null, started(OneHowToGetCall_Main_Activity.class));

        // Only one result is passed, so the outcome rests on the first entry alone. A denial shows
        // a toast and leaves home unopened.
        start.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission is denied !", ShadowToast.getTextOfLatestToast());
        assertEquals(null, started(OneHowToGetCall_Main_Activity.class));
        // A later grant for the same request code opens home without another tap.
        start.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNotNull(started(OneHowToGetCall_Main_Activity.class));

        // With all it asked for granted, the next tap passes the check and opens home itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        start.findViewById(R.id.mStart).performClick();
        assertNotNull(started(OneHowToGetCall_Main_Activity.class));
    }

    @Test
    public void grantedStartGoesThroughTheAdGateOrOpensHomeWithTheQurekaTab() {
        // Granting first means the Start tap goes straight to its mode-dependent path rather than
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ALL);
        OneHowToGetCall_Activity_start withAds = open("1");
        // Mode 1 swaps the q1 quiz icon for the ad container.
        assertEquals(View.GONE, withAds.findViewById(R.id.q1).getVisibility());
        assertEquals(View.VISIBLE, withAds.findViewById(R.id.adsContainer).getVisibility());
        withAds.findViewById(R.id.mStart).performClick();
        assertNotNull(started(OneHowToGetCall_Main_Activity.class));

        OneHowToGetCall_Activity_start withoutAds = open("0");
        assertEquals(View.VISIBLE, withoutAds.findViewById(R.id.q1).getVisibility());
        withoutAds.findViewById(R.id.mStart).performClick();
        // Started intents are taken in order, and the Chrome tab comes before the home screen.
        Intent tab = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.android.chrome", tab.getPackage());
        assertEquals("https://quiz.example/play", tab.getDataString());
        assertNotNull(started(OneHowToGetCall_Main_Activity.class));
    }

    @Test
    public void overlayPromptShareRateAndPolicyDialog() {
        OneHowToGetCall_Activity_start start = open("0");
        // The overlay-permission settings screen is requested during setup, with no tap, under
        // request code 5469.
        ShadowActivity.IntentForResult overlay = shadowOf(start).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());
        assertEquals(5469, overlay.requestCode);

        start.findViewById(R.id.share_ic).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(start).getNextStartedActivity().getAction());
        start.findViewById(R.id.rate_ic).performClick();
        // The rate link is the Play store page for the app's own package name.
        assertEquals("http://play.google.com/store/apps/details?id=com.mirivex.koasdappincs",
                shadowOf(start).getNextStartedActivity().getDataString());

        start.findViewById(R.id.more_ic).performClick();
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        WebView page = policy.findViewById(R.id.mWebview);
        // The policy dialog loads its own fixed page, not AppConfig.privacyPolicyUrl.
        assertEquals("https://policy-host.example/2021/05/app-privacy-policy.html", shadowOf(page).getLastLoadedUrl());
        // The dialog's home button only dismisses the dialog.
        policy.findViewById(R.id.home).performClick();
        assertFalse(policy.isShowing());
    }

    @Test
    public void backAsksToExitNoStaysYesThanks() {
        OneHowToGetCall_Activity_start start = open("0");
        start.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // The exit dialog shares the policy dialog's home view id but keeps it hidden.
        assertEquals(View.GONE, exit.findViewById(R.id.home).getVisibility());
        exit.findViewById(R.id.no).performClick();
        // "No" closes the dialog and leaves the activity running.
        assertFalse(exit.isShowing());
        assertFalse(start.isFinishing());

        start.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertNotNull(started(OneHowToGetCall_Thankyou.class));
        // "Yes" opens the thank-you screen and finishes the start screen.
        assertTrue(start.isFinishing());
    }

    @Test
    public void drawerItemsAndBackClosingTheDrawer() {
        OneHowToGetCall_Activity_start start = open("0");
        DrawerLayout drawer = start.findViewById(R.id.mDrawerlayout);
        // Each toggle tap flips the drawer, and settle() lets the slide finish before the state is
        // read.
        start.findViewById(R.id.mToggle).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        start.findViewById(R.id.mToggle).performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        start.findViewById(R.id.mToggle).performClick();
        settle(drawer);
        // With the drawer open, back only closes it; no exit dialog is created, so the latest
        // dialog stays null.
        start.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        assertEquals(null, ShadowDialog.getLatestDialog());

        // The drawer items reach the same places as the icons: the more-apps screen, the policy
        // dialog, the store page and the share chooser.
        start.findViewById(R.id.llmoreapp).performClick();
        assertNotNull(started(OneHowToGetCall_Activity_More.class));
        start.findViewById(R.id.llpolicy).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        start.findViewById(R.id.llrateapp).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(start).getNextStartedActivity().getAction());
        start.findViewById(R.id.llshareapp).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(start).getNextStartedActivity().getAction());

        // The q1 icon opens the quiz page in Chrome directly, with no trip to home.
        start.findViewById(R.id.q1).performClick();
        Intent tab = shadowOf(start).getNextStartedActivity();
        assertEquals("com.android.chrome", tab.getPackage());
        assertEquals("https://quiz.example/play", tab.getDataString());
    }

    /** Runs the drawer's slide, which only drawing would run here, to its end. */
    private static void settle(DrawerLayout drawer) {
        // Twenty 50 ms steps move the clock one second in total.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // With no drawing, computeScroll is called by hand so the drawer's scroller moves to
            // the new clock time.
            drawer.computeScroll();
        }
    }
}
