/*
 * Checks the menu screen in each ad mode. Each of its six buttons must start its matching screen,
 * with one extra browser intent in mode 0. The drawer toggle must end closed, and back must finish
 * the menu. AppConfig.adType is static, so the test sets it before building each menu, and
 * resetConfig clears it after the test.
 */
package com.mirivex.koasdappincs.Apoloapps_NumLocatore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.mirivex.koasdappincs.Apoloapps_Activity.OneHowToGetCall_Activity_caller;
import com.mirivex.koasdappincs.Apoloapps_Activity.OneHowToGetCall_Main_ActivityTest;
import com.mirivex.koasdappincs.Apoloapps_LocationInfo.OneHowToGetCall_Activity_LocationInfo;
import com.mirivex.koasdappincs.Apoloapps_MobileTool.OneHowToGetCall_Activity_Setting;
import com.mirivex.koasdappincs.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class TruecallerMenuTest {

    @After
    public void resetConfig() {
        // Cleared so later tests do not inherit the last mode used here, 0.
        AppConfig.adType = "";
    }

    @Test
    public void eachButtonOpensItsScreenInEveryAdModeAndBackLeaves() {
        // buttons and screens are parallel arrays: the button at index i must open the screen at
        // index i.
        int[] buttons = {R.id.mobiletool, R.id.locationinfo, R.id.locator, R.id.stdcodes, R.id.isdcodes, R.id.location};
        Class<?>[] screens = {OneHowToGetCall_Activity_Setting.class, OneHowToGetCall_Activity_LocationInfo.class,
                OneHowToGetCall_Activity_caller.class, OneHowToGetCall_STDCodesList_Acvtivity.class,
                OneHowToGetCall_ISDCodesList_Activity.class, OneHowToGetCall_Live_Location_Activity.class};
        // A fresh menu is built for each mode after adType has been set.
        for (String mode : new String[] {"1", "2", "0"}) {
            AppConfig.adType = mode;
            OneHowToGetCall_Activity_TruecallerMenu menu = Robolectric.buildActivity(OneHowToGetCall_Activity_TruecallerMenu.class).setup().get();
            ShadowActivity shadow = shadowOf(menu);
            for (int i = 0; i < buttons.length; i++) {
                menu.findViewById(buttons[i]).performClick();
                Intent started = shadow.getNextStartedActivity();
                // In mode 0 the first intent returned is a VIEW aimed at the com.android.chrome
                // package, and the screen's intent comes next.
                if (mode.equals("0")) {
                    // any other mode also opens the Qureka page in a Chrome tab, after the screen
                    assertEquals(Intent.ACTION_VIEW, started.getAction());
                    assertEquals("com.android.chrome", started.getPackage());
                    started = shadow.getNextStartedActivity();
                }
                // The mode string is the assertion message, so a failure names the mode that
                // broke.
                assertEquals(mode, screens[i].getName(), started.getComponent().getClassName());
                // Nothing else may have been started by the click.
                assertNull(shadow.getNextStartedActivity());
            }
            DrawerLayout drawer = menu.findViewById(R.id.mDrawerlayout);
            // Two toggles, each followed by settle, must leave the drawer closed.
            menu.findViewById(R.id.mToggle).performClick();
            OneHowToGetCall_Main_ActivityTest.settle(drawer);
            menu.findViewById(R.id.mToggle).performClick();
            OneHowToGetCall_Main_ActivityTest.settle(drawer);
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            // Back must finish the menu in every mode.
            menu.onBackPressed();
            assertTrue(menu.isFinishing());
        }
    }
}
