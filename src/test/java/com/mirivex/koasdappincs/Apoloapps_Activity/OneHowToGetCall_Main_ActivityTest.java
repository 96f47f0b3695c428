/*
 * Robolectric tests for the home screen, whose ad mode and promo URL are static AppConfig fields
 * set before each build. They cover tile taps with and without ads, the traffic entry gated on the
 * location setting, and the drawer's entries and back handling. Each test builds a fresh activity
 * through start, and resetConfig clears both statics afterwards so later tests do not inherit an
 * ad mode.
 */
package com.mirivex.koasdappincs.Apoloapps_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.mirivex.koasdappincs.Apoloapps_BankInfo.OneHowToGetCall_Activity_BankService;
import com.mirivex.koasdappincs.Apoloapps_LocationInfo.OneHowToGetCall_Activity_LocationInfo;
import com.mirivex.koasdappincs.Apoloapps_MobileTool.OneHowToGetCall_Activity_Setting;
import com.mirivex.koasdappincs.Apoloapps_NumLocatore.OneHowToGetCall_Activity_TruecallerMenu;
import com.mirivex.koasdappincs.Apoloapps_Siminfo.OneHowToGetCall_Siminfo_activity;
import com.mirivex.koasdappincs.Apoloapps_Traffic.OneHowToGetCall_Traffic_Finder;
import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Activity_More;
import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Activity_start;
import com.mirivex.koasdappincs.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class OneHowToGetCall_Main_ActivityTest {
    /**
     * The promo URL the tests put in the config and compare the opened tab's data against.
     */
    private static final String QUREKA = "https://quiz.example/play";

    @After
    public void resetConfig() {
        AppConfig.adType = "";
        AppConfig.privacyPolicyUrl = "";
    }

    private static OneHowToGetCall_Main_Activity start(String adType) {
        // Set before the build so the activity's creation already sees the mode.
        AppConfig.adType = adType;
        AppConfig.privacyPolicyUrl = QUREKA;
        return Robolectric.buildActivity(OneHowToGetCall_Main_Activity.class).setup().get();
    }

    // Robolectric draws no frames, so the drawer's slide is stepped here as drawing would.
    public static void settle(DrawerLayout drawer) {
        // Ten steps of 100 ms give about one second of simulated time, with computeScroll
        // advancing the slide after each step.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            drawer.computeScroll();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Intents started last come first from getNextStartedActivity.
    private static String screen(Intent intent) {
        // Only explicit intents are passed here, since a null component would throw.
        return intent.getComponent().getClassName();
    }

    private static void assertQurekaTab(Intent tab) {
        // The promo tab is a view intent pinned to a browser package, with the promo URL as data
        // and a custom tabs session extra present.
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("com.android.chrome", tab.getPackage());
        assertEquals(Uri.parse(QUREKA), tab.getData());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
    }

    @Test
    public void withoutAdsEachTileOpensItsScreenThenTheQurekaTab() {
        OneHowToGetCall_Main_Activity act = start("");
        ShadowActivity shadow = shadowOf(act);
        // Parallel arrays: tile i must open screens[i].
        int[] tiles = {R.id.numberlocation, R.id.locationinfo, R.id.mobiletool, R.id.bankinfo, R.id.siminfo};
        Class<?>[] screens = {OneHowToGetCall_Activity_TruecallerMenu.class, OneHowToGetCall_Activity_LocationInfo.class,
                OneHowToGetCall_Activity_Setting.class, OneHowToGetCall_Activity_BankService.class, OneHowToGetCall_Siminfo_activity.class};
        for (int i = 0; i < tiles.length; i++) {
            act.findViewById(tiles[i]).performClick();
            // With no ad mode each tile starts two activities, the promo tab and its screen, read
            // in that order from the shadow.
            assertQurekaTab(shadow.getNextStartedActivity());
            assertEquals(screens[i].getName(), screen(shadow.getNextStartedActivity()));
        }
        // This view opens only the tab.
        act.findViewById(R.id.q2).performClick();
        assertQurekaTab(shadow.getNextStartedActivity());
    }

    @Test
    public void adModesOneAndTwoOpenTheTileScreenAfterTheAdWithoutTheTab() {
        for (String mode : new String[]{"1", "2"}) {
            OneHowToGetCall_Main_Activity act = start(mode);
            // In modes 1 and 2 the q1 view is hidden and the ad container shown.
            assertEquals(View.GONE, act.findViewById(R.id.q1).getVisibility());
            assertEquals(View.VISIBLE, act.findViewById(R.id.adsContainer11).getVisibility());
            act.findViewById(R.id.bankinfo).performClick();
            assertEquals(OneHowToGetCall_Activity_BankService.class.getName(), screen(shadowOf(act).getNextStartedActivity()));
            // Only the screen starts; no tab follows it.
            assertNull(shadowOf(act).getNextStartedActivity());
        }
    }

    @Test
    public void trafficAlertsNeedLocationOnElseTheGpsDialogOpensLocationSettings() {
        OneHowToGetCall_Main_Activity act = start("");
        // High accuracy counts as location on, so the traffic screen opens directly.
        Settings.Secure.putInt(act.getContentResolver(), "location_mode", Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        act.findViewById(R.id.btn_traffic_alerts).performClick();
        assertEquals(OneHowToGetCall_Traffic_Finder.class.getName(), screen(shadowOf(act).getNextStartedActivity()));

        Settings.Secure.putInt(act.getContentResolver(), "location_mode", Settings.Secure.LOCATION_MODE_OFF);
        act.findViewById(R.id.btn_traffic_alerts).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button must lead to the location settings; idle runs anything the click
        // posted.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(act).getNextStartedActivity().getAction());
    }

    @Test
    public void drawerEntriesAndBackClosingTheDrawerBeforeLeaving() {
        OneHowToGetCall_Main_Activity act = start("");
        ShadowActivity shadow = shadowOf(act);
        DrawerLayout drawer = act.findViewById(R.id.mDrawerlayout);
        act.findViewById(R.id.mToggle).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // Rate opens a view intent and share opens a chooser.
        act.findViewById(R.id.llrateapp).performClick();
        assertEquals(Intent.ACTION_VIEW, shadow.getNextStartedActivity().getAction());
        act.findViewById(R.id.llshareapp).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadow.getNextStartedActivity().getAction());
        act.findViewById(R.id.llhomeapp).performClick();
        Intent home = shadow.getNextStartedActivity();
        assertEquals(OneHowToGetCall_Activity_start.class.getName(), screen(home));
        // The extra must be present and true, because the false default makes a missing extra
        // fail.
        assertTrue(home.getBooleanExtra("my_boolean_key", false));
        act.findViewById(R.id.llmoreapp).performClick();
        assertEquals(OneHowToGetCall_Activity_More.class.getName(), screen(shadow.getNextStartedActivity()));

        // The policy dialog's web view loads a fixed policy page, not the configured promo URL.
        act.findViewById(R.id.llpolicy).performClick();
        Dialog policy = ShadowDialog.getLatestDialog();
        WebView page = policy.findViewById(R.id.mWebview);
        assertEquals("https://policy.example/app-privacy-policy.html", shadowOf(page).getLastLoadedUrl());
        // The dialog's home button dismisses it, and the drawer must end up closed too.
        policy.findViewById(R.id.home).performClick();
        assertFalse(policy.isShowing());
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        act.findViewById(R.id.mToggle).performClick();
        settle(drawer);
        // With the drawer open, the first back only closes it and the activity keeps running.
        act.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(act.isFinishing());
        // With the drawer closed, back finishes the activity.
        act.onBackPressed();
        assertTrue(act.isFinishing());
    }
}
