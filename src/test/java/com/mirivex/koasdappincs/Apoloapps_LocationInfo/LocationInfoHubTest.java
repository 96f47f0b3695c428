/*
 * Clicks each of the eight tiles on the location-info hub screen under three ad-type settings and
 * checks which activity each click starts. The tile ids and the expected screen classes are
 * parallel arrays matched by index, so both must keep the same order and length. A new hub is
 * built for every mode because AppConfig.adType is a static field shared with the app code. The
 * shadow's started-activity queue is drained after each click, so nothing left over can pass for
 * the next tile's screen.
 */
package com.mirivex.koasdappincs.Apoloapps_LocationInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.mirivex.koasdappincs.Apoloapps_Activity.OneHowToGetCall_Activity_caller;
import com.mirivex.koasdappincs.Apoloapps_LocationInfo.OneHowToGetCall_clock.MainActivity;
import com.mirivex.koasdappincs.Apoloapps_MobileTool.OneHowToGetCall_Activity_Setting;
import com.mirivex.koasdappincs.Apoloapps_NumLocatore.OneHowToGetCall_Activity_TruecallerMenu;
import com.mirivex.koasdappincs.R;

import app.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LocationInfoHubTest {

    @Test
    public void eachTileOpensItsScreenInEveryAdMode() {
        int[] tiles = {R.id.livelocation_ic, R.id.compassmap_ic, R.id.gpstime_ic, R.id.numberlocator_ic,
                R.id.findaddress_ic, R.id.liveweather_ic, R.id.numberlocation, R.id.mobiletool};
        Class<?>[] screens = {OneHowToGetCall_LiveLocAddressActivity.class, OneHowToGetCall_CompassActivity.class,
                MainActivity.class, OneHowToGetCall_Activity_caller.class, OneHowToGetCall_FindAddressActivity.class,
                OneHowToGetCall_WeatherActivity.class, OneHowToGetCall_Activity_TruecallerMenu.class,
                OneHowToGetCall_Activity_Setting.class};
        // Set before any hub is built so that the mode "0" branch can compare each tab's data
        // string against it.
        AppConfig.privacyPolicyUrl = "https://promo.example/q";
        for (String mode : new String[]{"1", "2", "0"}) {
            AppConfig.adType = mode;
            OneHowToGetCall_Activity_LocationInfo hub =
                    Robolectric.buildActivity(OneHowToGetCall_Activity_LocationInfo.class).setup().get();
            ShadowActivity shadow = shadowOf(hub);
            for (int i = 0; i < tiles.length; i++) {
                hub.findViewById(tiles[i]).performClick();
                // Only mode "0" is expected to start an extra tab intent, and it comes off the
                // queue before the screen intent.
                if (mode.equals("0")) {
                    // With no ads, the configured page opens in a Chrome custom tab after the screen.
                    Intent tab = shadow.getNextStartedActivity();
                    assertEquals("com.android.chrome", tab.getPackage());
                    assertEquals(AppConfig.privacyPolicyUrl, tab.getDataString());
                }
                // The mode string is the assertion message, so a failure names the pass it came
                // from.
                assertEquals(mode, screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
                // Null proves that one click started nothing beyond the intents already checked.
                assertNull(shadow.getNextStartedActivity());
            }
        }
    }
}
