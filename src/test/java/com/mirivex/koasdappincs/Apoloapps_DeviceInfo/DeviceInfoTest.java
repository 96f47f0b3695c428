/*
 * Robolectric test for the device info screen, which holds two fragment pages in a ViewPager, with
 * one label for each page. page finds the fragment of a given class among the screen's fragments
 * and reads its info text. assertHighlighted checks that one label has the highlight colour and
 * the other is white. The test checks that the first page shows build details and the second the
 * display metrics, and that the labels follow the page both after a label tap and after a direct
 * page change.
 */
package com.mirivex.koasdappincs.Apoloapps_DeviceInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.util.DisplayMetrics;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.mirivex.koasdappincs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config.AppConfig;
import app.shared.lib.screens.FirstInfoFragment;
import app.shared.lib.screens.SecondInfoFragment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    /**
     * Throws AssertionError when no attached fragment is of the given class, so a missing page
     * fails the test with its type named.
     */
    private static String page(OneHowToGetCall_Activity_Device_info screen, Class<? extends Fragment> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return ((TextView) fragment.requireView().findViewById(R.id.info_text)).getText().toString();
            }
        }
        throw new AssertionError("no page " + type);
    }

    /**
     * Compares resolved colours, so the check still holds if a colour resource changes value.
     */
    private static void assertHighlighted(OneHowToGetCall_Activity_Device_info screen, TextView on, TextView off) {
        assertEquals(ContextCompat.getColor(screen, R.color.tx_color), on.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(screen, R.color.white), off.getCurrentTextColor());
    }

    @Test
    public void pagesShowTheDeviceAndItsScreenAndTabsFollowThePage() {
        AppConfig.adType = "";
        OneHowToGetCall_Activity_Device_info screen = Robolectric.setupActivity(OneHowToGetCall_Activity_Device_info.class);
        String device = page(screen, FirstInfoFragment.class);
        assertTrue(device, device.contains("Model: " + Build.MODEL) && device.contains("Manufacturer: " + Build.MANUFACTURER)
                && device.contains("API level: " + Build.VERSION.SDK_INT));
        DisplayMetrics metrics = screen.getResources().getDisplayMetrics();
        String display = page(screen, SecondInfoFragment.class);
        assertTrue(display, display.contains("Resolution: " + metrics.widthPixels + " x " + metrics.heightPixels + " px")
                && display.contains("Density: " + metrics.densityDpi + " dpi"));

        TextView first = screen.findViewById(R.id.text1), second = screen.findViewById(R.id.text2);
        assertHighlighted(screen, first, second);
        // Tapping the second label must move the pager to item 1 and swap the label colours.
        screen.findViewById(R.id.set22).performClick();
        assertEquals(1, screen.viewPager.getCurrentItem());
        assertHighlighted(screen, second, first);
        screen.viewPager.setCurrentItem(0); // a swipe back: only the page listener recolours
        assertHighlighted(screen, first, second);
    }
}
