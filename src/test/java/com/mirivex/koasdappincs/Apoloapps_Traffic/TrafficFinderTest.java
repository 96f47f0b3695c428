/*
 * Builds the traffic finder screen, idles the main looper so its map setup runs, and checks that
 * traffic is enabled on the map.
 */
package com.mirivex.koasdappincs.Apoloapps_Traffic;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrafficFinderTest {

    @Test
    public void theMapShowsTraffic() {
        OneHowToGetCall_Traffic_Finder finder = Robolectric.buildActivity(OneHowToGetCall_Traffic_Finder.class).setup().get();
        // Without this idle, tasks posted during setup would not have run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(finder.map.isTrafficEnabled());
    }
}
