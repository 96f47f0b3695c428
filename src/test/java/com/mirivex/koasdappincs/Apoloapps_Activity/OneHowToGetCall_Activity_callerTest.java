/*
 * Robolectric tests for the number tracker screen. A ten-character number is looked up by its
 * five-digit series, then by four digits, and the result panel shows operator and location and can
 * dial or close. A short number gets the enter-number toast, and an unknown series gets an Unknown
 * Location toast. The helpers build the activity with a SIM operator set, type the number, tap
 * Track and advance the main looper past the delay. The last test checks that the drawer toggle
 * opens and closes the drawer.
 */
package com.mirivex.koasdappincs.Apoloapps_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.mirivex.koasdappincs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OneHowToGetCall_Activity_callerTest {

    // A device with a SIM card whose operator name is "Airtel".
    private static OneHowToGetCall_Activity_caller open() {
        ActivityController<OneHowToGetCall_Activity_caller> controller = Robolectric.buildActivity(OneHowToGetCall_Activity_caller.class);
        // Set on the controller's activity before setup runs the lifecycle, so the value is there
        // from creation.
        shadowOf((TelephonyManager) controller.get().getSystemService(Context.TELEPHONY_SERVICE)).setSimOperatorName("Airtel");
        return controller.setup().get();
    }

    // Types the number into the field, taps Track and waits out the 2 s tracking delay.
    private static OneHowToGetCall_Activity_caller track(String number) {
        OneHowToGetCall_Activity_caller act = open();
        EditText field = act.findViewById(R.id.et_phone);
        field.setText(number);
        // Makes the field the current focus, as typing into it would.
        shadowOf(act).setCurrentFocus(field);
        act.findViewById(R.id.btn_launch).performClick();
        // Three seconds of simulated time is one more than the delay, so the posted result has run
        // by the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return act;
    }

    private static String text(OneHowToGetCall_Activity_caller act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    @Test
    public void tracksTheNumberByItsFiveDigitSeriesThenCallsAndCloses() {
        OneHowToGetCall_Activity_caller act = track("9810012345");
        View panel = act.findViewById(R.id.parent);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Each value follows a tab, a colon and two tabs.
        assertEquals("\t:\t\tAirtel", text(act, R.id.network));
        assertEquals("\t:\t\tDelhi", text(act, R.id.location));

        act.findViewById(R.id.tvCallNow).performClick();
        Intent dial = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with a tel: URI opens the dialer prefilled rather than placing a call.
        assertEquals("tel:9810012345", dial.getDataString());

        act.findViewById(R.id.close).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void aSeriesMissingFromDataFiveIsFoundByItsFourDigitsEvenOnTheLastLine() {
        // This series is absent from the five-digit data, so the match must come from the
        // four-digit lookup, which reaches the data file's final line.
        OneHowToGetCall_Activity_caller act = track("9825098250");
        assertEquals("\t:\t\tVodafone", text(act, R.id.network));
        assertEquals("\t:\t\tGujarat", text(act, R.id.location));
    }

    @Test
    public void aSeriesInNeitherFileShowsUnknownLocation() {
        OneHowToGetCall_Activity_caller act = track("7012345678");
        // With no match the panel stays hidden.
        assertEquals(View.GONE, act.findViewById(R.id.parent).getVisibility());
        assertEquals("Unknown Location", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyTenCharactersAreTracked() {
        OneHowToGetCall_Activity_caller act = track("98100123");
        // Eight digits get the enter-number prompt, and no dialog opens.
        assertEquals(act.getString(R.string.Toast_on_enter_MobileNumber), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theToggleClosesTheDrawerItOpened() {
        OneHowToGetCall_Activity_caller act = open();
        DrawerLayout drawer = act.findViewById(R.id.mDrawerlayout);
        act.findViewById(R.id.mToggle).performClick();
        // Uses the other test's settle to step the drawer's slide to its end.
        OneHowToGetCall_Main_ActivityTest.settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        act.findViewById(R.id.mToggle).performClick();
        OneHowToGetCall_Main_ActivityTest.settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }
}
