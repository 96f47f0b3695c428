/*
 * Runs the weather screen against a local HTTP server fed from a cities JSON file. It checks the
 * texts the screen shows, how it logs failures, and that the drawer toggle works. start() boots
 * the server on a free port, points the app at it through the openweathermap.url system property
 * and builds the activity. It then polls until the loading dialog closes or a message is logged
 * under the tag "TAG". The @After method stops the server and clears the property, so every test
 * gets its own server.
 */
package com.mirivex.koasdappincs.Apoloapps_LocationInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;

import com.sun.net.httpserver.HttpServer;

import app.config.AppConfig;
import openweathermap.StandInWeatherServer;

import com.mirivex.koasdappincs.Apoloapps_Activity.OneHowToGetCall_Main_ActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    private HttpServer server;

    private OneHowToGetCall_WeatherActivity start(Path cities) throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        server = StandInWeatherServer.start(0, cities);
        // Set before the activity is built, so the request the screen sends during setup reaches
        // this server.
        System.setProperty("openweathermap.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/data/2.5/");
        AppConfig.adType = "";
        OneHowToGetCall_WeatherActivity screen = Robolectric.buildActivity(OneHowToGetCall_WeatherActivity.class).setup().get();
        // The reply comes on another thread and is handed to the main thread.
        for (int i = 0; i < 100 && screen.progressDialog.isShowing() && ShadowLog.getLogsForTag("TAG").isEmpty(); i++) {
            // Up to 100 rounds of 50 ms, about 5 seconds in all; each idle runs any reply the
            // network thread has posted.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen;
    }

    @After
    public void stop() {
        // A delay of 0 stops the server at once.
        server.stop(0);
        System.clearProperty("openweathermap.url");
    }

    @Test
    public void suratsCurrentWeatherFillsTheScreenInImperialUnits() throws Exception {
        // The path is resolved against the working directory the tests run in.
        OneHowToGetCall_WeatherActivity screen = start(Paths.get("stubs/openweathermap/cities.json"));
        assertEquals(false, screen.progressDialog.isShowing());
        assertEquals("Surat, IN", screen.cityCountryView.getText().toString());
        // Temperatures and wind are checked in imperial units (°F, mph), while visibility is
        // expected in km.
        assertEquals("89.6°F", screen.temperatureView.getText().toString());
        assertEquals("91.49°F", screen.feelsLikeView.getText().toString());
        assertEquals("6.91 mph", screen.windView.getText().toString());
        assertEquals("48%", screen.humidityView.getText().toString());
        assertEquals("1012 hPa", screen.pressureView.getText().toString());
        assertEquals("20%", screen.cloudCoverView.getText().toString());
        assertEquals("3.5 km", screen.visibilityView.getText().toString());
        assertEquals("smoke", screen.smokeView.getText().toString());
        assertEquals("smoke", screen.weatherIcon.getContentDescription().toString());
        assertEquals("06:55 AM", screen.sunriseView.getText().toString());
        assertEquals("06:04 PM", screen.sunsetView.getText().toString());
        assertEquals("15 Nov 2023", screen.dateView.getText().toString());
        assertEquals("01:30 PM", screen.timeView.getText().toString());
    }

    @Test
    public void anUnknownCityOrAServerErrorIsLoggedAndClosesTheLoadingDialog() throws Exception {
        // A temporary file that lists only London, so the lookup for Surat finds no city.
        Path noSurat = Files.createTempFile("cities", ".json");
        Files.write(noSurat, "[{\"name\": \"London\", \"main\": {}}]".getBytes());
        OneHowToGetCall_WeatherActivity screen = start(noSurat);
        // The first log line under "TAG" carries the error message from the failed lookup.
        assertEquals("city not found", ShadowLog.getLogsForTag("TAG").get(0).msg);
        assertFalse(screen.progressDialog.isShowing());
        // The temperature view stays empty when no data arrived.
        assertEquals("", screen.temperatureView.getText().toString());
        // Stops this server and clears the log by hand, so the second start gets its own server
        // and the read below sees only its message; @After then stops that second server.
        stop();
        ShadowLog.clear();

        // With this cities path, the server answers with an error that the screen logs as
        // "Internal error".
        start(Paths.get("stubs/openweathermap/missing.json"));
        assertEquals("Internal error", ShadowLog.getLogsForTag("TAG").get(0).msg);
    }

    @Test
    public void theToggleClosesTheMenu() throws Exception {
        OneHowToGetCall_WeatherActivity screen = start(Paths.get("stubs/openweathermap/cities.json"));
        screen.drawerLayout.openDrawer(Gravity.LEFT, false);
        screen.toggleButton.performClick();
        OneHowToGetCall_Main_ActivityTest.settle(screen.drawerLayout);
        assertFalse(screen.drawerLayout.isDrawerOpen(Gravity.LEFT));
    }
}
