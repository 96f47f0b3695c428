/*
 * Walks the launch path from the splash screen through skip and start to the home screen, against
 * a local PublisherServer serving PromoTestSupport.DATA, and prints each screen's visible texts.
 * Each step builds the next activity from the intent the previous screen started, read through
 * started, so each screen runs with the extras its predecessor sent. waitFor polls until
 * background config or list loading has finished before the walk moves on.
 */
package com.mirivex.koasdappincs.Apoloapps_sdkad;

import static app.promo.PromoTestSupport.started;
import static app.promo.PromoTestSupport.texts;
import static app.promo.PromoTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.mirivex.koasdappincs.Apoloapps_Activity.OneHowToGetCall_Main_Activity;
import com.mirivex.koasdappincs.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.AppConfig;
import app.promo.PromoTestSupport;
import app.promo.PublisherServer;

import java.time.Duration;

/** The README's start: from the launcher to the home screen, with the publisher stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private PublisherServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void launcherWalksSplashSkipStartToHome() throws Exception {
        // Served before the splash is built, so the config request can reach it.
        server = PromoTestSupport.serve(PromoTestSupport.DATA);
        System.out.println("Publisher stand-in at " + server.url());

        Activity splash = Robolectric.buildActivity(OneHowToGetCall_SplashActivity.class).setup().get();
        show("Splash", splash);
        // The splash loads its config in the background, and the walk waits until adType reads 0.
        waitFor(() -> AppConfig.adType.equals("0"));
        System.out.println("Config: mode " + AppConfig.adType + ", q_url " + AppConfig.privacyPolicyUrl);
        // One second of looper time lets the splash's scheduled move to the skip screen run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent toSkip = started(OneHowToGetCall_SkipActivity.class);
        OneHowToGetCall_SkipActivity skip = Robolectric.buildActivity(OneHowToGetCall_SkipActivity.class, toSkip).setup().get();
        waitFor(() -> skip.skipRecycler.getAdapter() != null);
        // Measured and laid out at 1080 by 1920 so its rows exist before show reads their texts.
        skip.skipRecycler.measure(1080, 1920);
        skip.skipRecycler.layout(0, 0, 1080, 1920);
        show("Skip", skip);
        assertEquals(4, skip.skipRecycler.getAdapter().getItemCount());
        skip.findViewById(R.id.skip).performClick();

        Intent toStart = started(OneHowToGetCall_Activity_start.class);
        Activity start = Robolectric.buildActivity(OneHowToGetCall_Activity_start.class, toStart).setup().get();
        show("Start", start);
        // The permissions are granted before Start is tapped; the home intent must exist
        // afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.CALL_PHONE", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.CAMERA", "android.permission.INTERNET");
        start.findViewById(R.id.mStart).performClick();

        Intent toHome = started(OneHowToGetCall_Main_Activity.class);
        assertNotNull("the Start button opens the home screen", toHome);
        Activity home = Robolectric.buildActivity(OneHowToGetCall_Main_Activity.class, toHome).setup().get();
        show("Home", home);
    }

    /**
     * Prints the class and every text found under the decor view, so the walk can be followed in
     * the test output.
     */
    private static void show(String name, Activity activity) {
        System.out.println(name + " (" + activity.getClass().getSimpleName() + "): "
                + texts(activity.getWindow().getDecorView()));
    }
}
