/*
 * Drives the clock screen under Robolectric to check four things: the hands and digit texts follow
 * the system time, hand positions set a password and later match it, a GPS fix updates a text
 * until the screen is destroyed, and the toggle closes the drawer. Each test builds its own
 * MainActivity, mostly through start(). The tests advance the paused main looper by hand, because
 * nothing posted to it runs otherwise. tapCentre and dragQuarterTurn work as a pair: after the
 * reset to 12:00, one drag of each hand gives 03:15.
 */
package com.mirivex.koasdappincs.Apoloapps_LocationInfo.OneHowToGetCall_clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import app.config.AppConfig;

import com.mirivex.koasdappincs.Apoloapps_Activity.OneHowToGetCall_Main_ActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ClockTest {

    private static MainActivity start() {
        // AppConfig.adType is a static field shared with other tests, so it is set here to give
        // every test the same value whatever the run order.
        AppConfig.adType = "";
        MainActivity clock = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs whatever setup posted to the main looper before the caller reads any view.
        shadowOf(Looper.getMainLooper()).idle();
        return clock;
    }

    private static String twoDigits(int value) {
        // Pads 0 to 9 with a leading zero, e.g. 3 gives "03" and 15 stays "15", matching the
        // clock's digit texts.
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    // Drags a hand a quarter turn clockwise: a move to the right of its pivot.
    private static void dragQuarterTurn(View hand) {
        // All three events use this one point, so the result depends on where the point lies
        // relative to the pivot rather than on any movement between events.
        float x = hand.getPivotX() + 100, y = hand.getPivotY();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // The coordinates are in the hand view's own frame, because the event is dispatched
            // straight to that view.
            hand.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
    }

    // The first tap stops the hands at 12:00 for a new password; this waits for them to get there.
    private static void tapCentre(MainActivity clock) {
        clock.clockCenter.performClick();
        // Two seconds of virtual time let the hands finish moving to 12:00 before any drag starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void handsAndTextsFollowTheTime() {
        MainActivity clock = start();
        // One more second of virtual time lets the screen update its views before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Calendar now = Calendar.getInstance();
        // Converts 24-hour time to 12-hour time: 13 to 23 become 1 to 11, while 0 stays 0 and 12
        // stays 12.
        int hour = now.get(Calendar.HOUR_OF_DAY) > 12 ? now.get(Calendar.HOUR_OF_DAY) - 12 : now.get(Calendar.HOUR_OF_DAY);
        assertEquals(twoDigits(hour), clock.hourText.getText().toString());
        assertEquals(twoDigits(now.get(Calendar.MINUTE)), clock.minuteText.getText().toString());
        // Each minute or second is 6 degrees (360 / 60), e.g. 15 minutes gives 90; the 6-degree
        // tolerance covers the time moving on between the screen's update and this read.
        assertEquals(now.get(Calendar.MINUTE) * 6f, clock.minuteHand.getRotation(), 6f);
        assertEquals(now.get(Calendar.SECOND) * 6f, clock.secondHand.getRotation(), 6f);
    }

    @Test
    public void handPositionsSetAPasswordThatALaterTapMatches() {
        MainActivity clock = start();
        tapCentre(clock);
        // The reset has put the hands at 12:00, so the hour text reads "12".
        assertEquals("12", clock.hourText.getText().toString());
        dragQuarterTurn(clock.hourHand);
        dragQuarterTurn(clock.minuteHand);
        // A quarter turn from 12 is 3 on the hour hand and 15 on the minute hand.
        assertEquals("03", clock.hourText.getText().toString());
        assertEquals("15", clock.minuteText.getText().toString());
        // A tap with the hands set stores 03:15 as the password.
        clock.clockCenter.performClick();
        assertEquals("Password set Successfully", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // tapCentre resets the hands, and the click after it shows no toast but leaves
        // passwordPending true, so the screen is now waiting for the hands to be set.
        tapCentre(clock);
        clock.clockCenter.performClick();
        assertNull(ShadowToast.getLatestToast());
        assertTrue(clock.passwordPending);
        dragQuarterTurn(clock.hourHand);
        dragQuarterTurn(clock.minuteHand);
        // The hands are back at 03:15, so this tap matches the stored password.
        clock.clockCenter.performClick();
        assertEquals("Password match Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGpsFixShowsItsTimeUntilTheScreenCloses() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppConfig.adType = "";
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity clock = controller.get();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setTime(1700035200045L);
        shadowOf((LocationManager) clock.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        // Delivers the simulated fix to the screen's listener on the main looper before the text
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0045", clock.gpsWeekText.getText().toString());

        // Taking the activity through pause, stop and destroy must leave no GPS request
        // registered, so the screen has to remove its listener by then.
        controller.pause().stop().destroy();
        assertTrue(shadowOf((LocationManager) clock.getSystemService(Context.LOCATION_SERVICE)).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
    }

    @Test
    public void theToggleClosesTheMenu() {
        MainActivity clock = start();
        // Opened without animation, so the drawer starts fully open.
        clock.drawerLayout.openDrawer(Gravity.LEFT, false);
        clock.toggleButton.performClick();
        // The shared settle helper advances the closing slide, which Robolectric does not run on
        // its own.
        OneHowToGetCall_Main_ActivityTest.settle(clock.drawerLayout);
        assertFalse(clock.drawerLayout.isDrawerOpen(Gravity.LEFT));
    }
}
