/*
 * Runs the splash screen against a local PublisherServer that answers its config request from a
 * data file, then checks the values copied into AppConfig and which screen follows. launch()
 * starts the server before building the activity, so the config request has somewhere to go.
 * oneSecond() moves Robolectric's main looper clock to fire the delayed hand-off. The request
 * completes off the main thread, so each test first waits for the adType it expects.
 */
package com.mirivex.koasdappincs.Apoloapps_sdkad;

import static app.promo.PromoTestSupport.dataWithMode;
import static app.promo.PromoTestSupport.started;
import static app.promo.PromoTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.mirivex.koasdappincs.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.config.AppConfig;
import app.promo.PromoTestSupport;
import app.promo.PublisherServer;

import java.io.File;
import java.time.Duration;

/** A1: the config reply fills AppConfig and picks the screen after the splash. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private PublisherServer server;

    @After
    public void stop() {
        // Every test sets server, either in launch() or directly, so this never sees null.
        server.stop();
    }

    private OneHowToGetCall_SplashActivity launch(File data) throws Exception {
        server = PromoTestSupport.serve(data);
        return Robolectric.buildActivity(OneHowToGetCall_SplashActivity.class).setup().get();
    }

    private static void oneSecond() {
        // idleFor advances the paused main looper's clock and runs whatever was posted to fire
        // within that second, which is how the one-second hand-off to Skip is reached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    @Test
    public void configFillsAppConfigAndOtherModesGoToSkipAfterOneSecond() throws Exception {
        launch(dataWithMode("2"));
        waitFor(() -> AppConfig.adType.equals("2"));
        assertEquals("open-ad-1", AppConfig.openAdId);
        assertEquals("interstitial-ad-1", AppConfig.interstitialAdId);
        assertEquals("https://quiz.example/play", AppConfig.privacyPolicyUrl);
        // Checked before the clock moves, this proves the Skip screen is delayed rather than
        // started as soon as the config arrives.
        assertNull(started(OneHowToGetCall_SkipActivity.class));
        oneSecond();
        assertTrue(started(OneHowToGetCall_SkipActivity.class).getBooleanExtra("my_boolean_key", false));
    }

    @Test
    public void modeOneGoesThroughTheOpenAdToSkip() throws Exception {
        launch(dataWithMode("1"));
        waitFor(() -> AppConfig.adType.equals("1"));
        // No clock advance here, unlike mode 2, so mode 1 reaches Skip without waiting out the
        // one-second delay.
        assertNotNull(started(OneHowToGetCall_SkipActivity.class));
    }

    @Test
    public void modeThreeOpensTheQurekaPageThenSkip() throws Exception {
        launch(dataWithMode("3"));
        waitFor(() -> AppConfig.adType.equals("3"));
        oneSecond();
        Intent toQureka = started(QurekaActivity.class);
        // Robolectric records the started intent but does not launch it, so the test builds
        // QurekaActivity itself from that intent.
        QurekaActivity qureka = Robolectric.buildActivity(QurekaActivity.class, toQureka).setup().get();
        WebView page = qureka.findViewById(R.id.qurekaWebview);
        // The page URL is the privacy policy URL from the config, the same value the first test
        // reads from AppConfig.
        assertEquals("https://quiz.example/play", shadowOf(page).getLastLoadedUrl());
        qureka.findViewById(R.id.skip).performClick();
        assertNotNull(started(OneHowToGetCall_SkipActivity.class));
    }

    @Test
    public void unknownPackageGetsStatusFalseAndSkipsWithoutConfig() throws Exception {
        launch(dataWithMode(null));
        waitFor(() -> {
            // The clock moves a second on each poll, because Skip is only started once the delay
            // has passed on the looper.
            oneSecond();
            return started(OneHowToGetCall_SkipActivity.class) != null;
        });
        // With status false no config is applied, so adType keeps its empty value.
        assertEquals("", AppConfig.adType);
    }

    @Test
    public void configMissingAKeyStillGoesToSkipAfterOneSecond() throws Exception {
        // The reply still sets adType to "0" although q_url is missing.
        launch(PromoTestSupport.dataWithout("q_url"));
        waitFor(() -> AppConfig.adType.equals("0"));
        oneSecond();
        assertNotNull(started(OneHowToGetCall_SkipActivity.class));
    }

    @Test
    public void serverErrorLeavesTheSplash() throws Exception {
        server = PromoTestSupport.serve(PromoTestSupport.DATA);
        // Requests under this base match no route in PublisherServer, which answers 404, so the
        // config request fails.
        AppConfig.serverUrl = server.url() + "missing/";
        OneHowToGetCall_SplashActivity splash = Robolectric.buildActivity(OneHowToGetCall_SplashActivity.class).setup().get();
        waitFor(() -> ShadowLog.getLogsForTag("TAG").stream().anyMatch(log -> log.msg.startsWith("onErrorResponse")));
        // Two seconds is twice the usual delay, so a pending hand-off to Skip would have run by
        // now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(started(OneHowToGetCall_SkipActivity.class));
        assertFalse(splash.isFinishing());
    }
}
