/*
 * Robolectric tests for the number lookup flow. The locker screen takes a country from a spinner
 * and a typed number, and on tap starts the details screen. The details screen shows the operator,
 * region and icon, and sends a geo intent to the Maps package. Tests either drive the locker
 * through find, or feed the details screen directly through the locker's static countryCode and
 * enteredNumber fields using details. A @Before step registers a Maps activity that answers geo
 * URIs, so the show-map button has a target; other tests seed the evnolin table and check the
 * error dialogs, the drawer, the policy dialog and a retried database copy.
 */
package com.mirivex.koasdappincs.Apoloapps_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.mirivex.koasdappincs.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import app.config.AppConfig;
import app.evnolin.EvnoLinDatabase;

@RunWith(RobolectricTestRunner.class)
public class OneHowToGetCall_NumberlocakerActivityTest {
    /**
     * Package that the map intent must name; installMaps registers an activity under it, and mapOf
     * asserts on it.
     */
    private static final String MAPS = "com.google.android.apps.maps";

    /**
     * Runs before each test so that the Robolectric package manager has an activity under the Maps
     * package with a VIEW filter for the geo scheme in the default category; without it, no
     * activity would match the map intent that the details screen starts.
     */
    @Before
    public void installMaps() {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName maps = new ComponentName(MAPS, MAPS + ".Maps");
        pm.addActivityIfNotPresent(maps);
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        geo.addDataScheme("geo");
        pm.addIntentFilterForActivity(maps, geo);
    }

    /**
     * Builds and sets up a fresh locker screen, picks the spinner item at country, types number
     * and taps find, then returns the screen so a test can pop the intents it started; adType is
     * cleared first so each run starts in the same ad mode.
     */
    private static OneHowToGetCall_NumberlocakerActivity find(int country, String number) {
        AppConfig.adType = "";
        OneHowToGetCall_NumberlocakerActivity act = Robolectric.buildActivity(OneHowToGetCall_NumberlocakerActivity.class).setup().get();
        ((Spinner) act.findViewById(R.id.country_code)).setSelection(country);
        // Runs pending main-looper work, such as the spinner's selection callback, before the
        // number is typed and find is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) act.findViewById(R.id.mobile_number)).setText(number);
        act.findViewById(R.id.find).performClick();
        return act;
    }

    /**
     * Writes the inputs into the locker's static fields and builds the details screen with no
     * intent, so the screen reads its country code and number from those fields.
     */
    private static OneHowToGetCall_DetailsActitity details(String countryCode, String number) {
        OneHowToGetCall_NumberlocakerActivity.countryCode = countryCode;
        OneHowToGetCall_NumberlocakerActivity.enteredNumber = number;
        return Robolectric.buildActivity(OneHowToGetCall_DetailsActitity.class).setup().get();
    }

    private static String text(OneHowToGetCall_DetailsActitity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    /**
     * Returns the drawable resource id that the operator ImageView was created from, so a test can
     * compare it with an R.drawable id.
     */
    private static int icon(OneHowToGetCall_DetailsActitity act) {
        return shadowOf(((ImageView) act.findViewById(R.id.network_provider)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Taps show map, pops the intent it started, checks that the intent targets the Maps package
     * and returns its data, a geo URI string.
     */
    private static String mapOf(OneHowToGetCall_DetailsActitity act) {
        act.findViewById(R.id.show_map).performClick();
        Intent map = shadowOf(act).getNextStartedActivity();
        assertEquals(MAPS, map.getPackage());
        return map.getDataString();
    }

    @Test
    public void anIndianNumberShowsItsOperatorAndCircleAndOpensTheMap() {
        // Checks that the manifest lists the locker as a launcher activity of the app package.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.mirivex.koasdappincs");
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).stream()
                .anyMatch(info -> info.activityInfo.name.equals(OneHowToGetCall_NumberlocakerActivity.class.getName())));
        // Spinner position 0 is India, as the next assertion confirms, and the ten-digit number
        // passes the length check.
        OneHowToGetCall_NumberlocakerActivity locker = find(0, "9848012345");
        assertEquals("You have selected: India", ((TextView) locker.findViewById(R.id.sel_country_text_id)).getText().toString());
        // getNextStartedActivity returns the most recently started intent first, so the tab
        // started after the details screen must be popped before the details intent.
        shadowOf(locker).getNextStartedActivity(); // the Qureka tab, started last
        Intent intent = shadowOf(locker).getNextStartedActivity();
        assertEquals(OneHowToGetCall_DetailsActitity.class.getName(), intent.getComponent().getClassName());

        // The details screen is built from the locker's own intent, so the whole path from number
        // entry to the map is covered.
        OneHowToGetCall_DetailsActitity act = Robolectric.buildActivity(OneHowToGetCall_DetailsActitity.class, intent).setup().get();
        assertEquals(R.drawable.ideaa, icon(act));
        assertEquals("Idea", text(act, R.id.network));
        assertEquals("Andhra Pradesh Telecom Region", text(act, R.id.location));
        assertEquals("geo:16.5,80.64", mapOf(act));
    }

    @Test
    public void onlyFourOrTenCharactersAreLookedUp() {
        // Five characters is neither four nor ten, so find shows the alert and starts nothing.
        OneHowToGetCall_NumberlocakerActivity act = find(0, "98480");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please enter a valid mobile Number", shadowOf(dialog).getMessage().toString());
        assertNull(shadowOf(act).getNextStartedActivity());
        // Tapping the positive button and idling lets the dismissal run, after which the dialog
        // must be closed.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void eachKindOfCountryBranchShowsItsTexts() {
        // A code with a fixed country name keeps it and shows the operator's icon.
        OneHowToGetCall_DetailsActitity uk = details("44", "7624");
        assertEquals("United Kingdom", text(uk, R.id.location));
        assertEquals(R.drawable.ilse, icon(uk));
        assertEquals("geo:51.5,-0.1167", mapOf(uk));
        // The other codes show the row's region over the country name.
        OneHowToGetCall_DetailsActitity uganda = details("246", "0772");
        assertEquals("Kampala", text(uganda, R.id.location));
        assertEquals(R.drawable.mtss, icon(uganda));
        // Without a row they keep the country name and show no operator.
        OneHowToGetCall_DetailsActitity germany = details("49", "9999");
        assertEquals("Germany", text(germany, R.id.location));
        assertEquals(R.drawable.notavailable, icon(germany));
    }

    @Test
    public void theMapPutsWesternAndSouthernRegionsOnTheirSideOfTheGlobe() {
        // Opens the app database on the test application, creating it first, and adds one row each
        // for codes 1, 54 and 64 so that each sign case has a match.
        EvnoLinDatabase db = new EvnoLinDatabase(RuntimeEnvironment.getApplication());
        db.ensureCreated();
        String insert = "insert into evnolin(number, countrycode, operator, region) values (?, ?, ?, ?)";
        db.open().database.execSQL(insert, new Object[] {"2015", "1", "AT&T", "US Region"});
        db.database.execSQL(insert, new Object[] {"1150", "54", "Zain", " Buenos Aires"});
        db.database.execSQL(insert, new Object[] {"0211", "64", "voda_icon", "New Zealand"});
        // Code 1 must give a negative longitude; code 54, a negative latitude and longitude; code
        // 64, a negative latitude and a positive longitude.
        assertEquals("geo:42.3601,-71.0589", mapOf(details("1", "2015")));
        assertEquals("geo:-34.6033,-58.3817", mapOf(details("54", "1150")));
        assertEquals("geo:-42.0,174.0", mapOf(details("64", "0211")));
    }

    @Test
    public void anIndianNumberWithoutARowAsksForAValidNumberAndCloses() {
        // Code 91 with prefix 1234 finds no row, and for India this opens an alert instead of the
        // fallback texts that other codes get.
        OneHowToGetCall_DetailsActitity act = details("91", "1234");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please enter a Valid mobile number", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(act.isFinishing());
    }

    @Test
    public void theDetailsDrawerOpensThePolicyPageThatHomeCloses() {
        OneHowToGetCall_DetailsActitity act = details("91", "9848");
        DrawerLayout drawer = act.findViewById(R.id.mDrawerlayout);
        // The first tap opens the drawer and the second closes it; settle is called after each tap
        // before the drawer state is read.
        act.findViewById(R.id.mToggle).performClick();
        OneHowToGetCall_Main_ActivityTest.settle(drawer);
        act.findViewById(R.id.mToggle).performClick();
        OneHowToGetCall_Main_ActivityTest.settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The policy item opens a dialog whose WebView must load the policy address; its home view
        // must then close the dialog.
        act.findViewById(R.id.llpolicy).performClick();
        Dialog policy = ShadowDialog.getLatestDialog();
        WebView page = policy.findViewById(R.id.mWebview);
        assertEquals("https://privacy-policy.example/app-privacy-policy.html", shadowOf(page).getLastLoadedUrl());
        policy.findViewById(R.id.home).performClick();
        assertFalse(policy.isShowing());
    }

    @Test
    public void aFailedDatabaseCopyIsTriedAgainOnTheNextStart() {
        Context app = RuntimeEnvironment.getApplication();
        // The wrapper hands out the system resources' assets instead of the app's, so the database
        // copy fails during ensureCreated or open.
        EvnoLinDatabase noAsset = new EvnoLinDatabase(new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        });
        // The failure surfaces as an Error, which is caught and ignored so that the test can go on
        // to the second attempt.
        try {
            noAsset.ensureCreated();
            noAsset.open();
        } catch (Error copyFailed) {
        }
        // A normal database on the same application must still be created and hold one row for
        // prefix 9848 under code 91, so the failed copy must not block a new one.
        EvnoLinDatabase db = new EvnoLinDatabase(app);
        db.ensureCreated();
        assertEquals(1, db.open().queryNumber("9848", "91").getCount());
    }
}
