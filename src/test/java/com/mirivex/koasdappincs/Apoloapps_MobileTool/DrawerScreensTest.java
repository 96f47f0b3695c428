/*
 * Walks each of five mobile-tool screens through its drawer. The toggle opens and closes the
 * drawer, each drawer item starts its intent, the policy item shows a web dialog, the q1 view
 * opens a browser tab, and back finishes the screen. A sticky battery broadcast is sent first, so
 * that any screen reading the battery state on start finds one. settle() advances the drawer's
 * slide by hand between steps, and the started-activity queue is read once after each click, in
 * click order.
 */
package com.mirivex.koasdappincs.Apoloapps_MobileTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.Gravity;
import android.webkit.WebView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.mirivex.koasdappincs.Apoloapps_DeviceInfo.OneHowToGetCall_Activity_Device_info;
import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Activity_More;
import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Activity_start;
import com.mirivex.koasdappincs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {

    /** Drawer items, the Qureka banner (fallback mode) and back, on each mobile-tool screen. */
    @Test
    public void drawerQurekaAndBackWorkOnEveryScreen() {
        // With an empty adType the q1 view is expected to open a tab; the URL is reset at the end
        // because AppConfig fields are static and shared with other tests.
        AppConfig.adType = "";
        AppConfig.privacyPolicyUrl = "https://qureka.example/";
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion"));
        Class<?>[] screens = {OneHowToGetCall_Activity_Setting.class, OneHowToGetCall_Activity_System_usage.class,
                OneHowToGetCall_Audio_manager_activity.class, OneHowToGetCall_Caller_infoActivity.class,
                OneHowToGetCall_Activity_Device_info.class};
        for (Class<?> screen : screens) {
            // setupActivity runs create, start and resume, so the views exist before they are
            // looked up.
            Activity activity = Robolectric.setupActivity(screen.asSubclass(Activity.class));
            ShadowActivity shadow = shadowOf(activity);
            DrawerLayout drawer = activity.findViewById(R.id.mDrawerlayout);
            activity.findViewById(R.id.mToggle).performClick();
            settle(drawer);
            assertTrue(screen.getName(), drawer.isDrawerOpen(Gravity.START));
            activity.findViewById(R.id.mToggle).performClick();
            settle(drawer);
            assertFalse(screen.getName(), drawer.isDrawerOpen(Gravity.START));
            // A third click opens the drawer again so that its items can be clicked.
            activity.findViewById(R.id.mToggle).performClick();
            settle(drawer);

            activity.findViewById(R.id.llrateapp).performClick();
            // The expected store address is built from the running package name, so it holds under
            // any application id.
            assertEquals("http://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                    shadow.getNextStartedActivity().getDataString());
            activity.findViewById(R.id.llshareapp).performClick();
            assertEquals(Intent.ACTION_CHOOSER, shadow.getNextStartedActivity().getAction());
            activity.findViewById(R.id.llhomeapp).performClick();
            Intent home = shadow.getNextStartedActivity();
            assertEquals(OneHowToGetCall_Activity_start.class.getName(), home.getComponent().getClassName());
            // The home intent must carry my_boolean_key set to true.
            assertTrue(home.getBooleanExtra("my_boolean_key", false));
            activity.findViewById(R.id.llmoreapp).performClick();
            assertEquals(OneHowToGetCall_Activity_More.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

            activity.findViewById(R.id.llpolicy).performClick();
            Dialog policy = ShadowDialog.getLatestDialog();
            assertTrue(policy.isShowing());
            // Only the https scheme of the loaded address is checked, not the address itself.
            assertTrue(shadowOf((WebView) policy.findViewById(R.id.mWebview)).getLastLoadedUrl().startsWith("https://"));
            // The dialog's home view dismisses it.
            policy.findViewById(R.id.home).performClick();
            assertFalse(policy.isShowing());

            activity.findViewById(R.id.q1).performClick();
            Intent tab = shadow.getNextStartedActivity();
            assertEquals("com.android.chrome", tab.getPackage());
            assertEquals(AppConfig.privacyPolicyUrl, tab.getDataString());

            // By this point, after the item clicks above, the drawer is expected to be closed.
            settle(drawer);
            assertFalse(drawer.isDrawerOpen(Gravity.START));
            // With the drawer closed, back finishes the screen rather than closing the drawer.
            activity.onBackPressed();
            assertTrue(screen.getName(), activity.isFinishing());
        }
        // Resets the static URL so that later tests do not see this value.
        AppConfig.privacyPolicyUrl = "";
    }

    /** Runs the drawer's slide to its end: Robolectric draws no frames, and the slide advances on draw. */
    private static void settle(DrawerLayout drawer) {
        // Five rounds of 300 ms give 1.5 seconds of virtual time, and computeScroll is called
        // after each round to step the slide.
        for (int frame = 0; frame < 5; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            drawer.computeScroll();
        }
    }
}
