/*
 * Robolectric tests for the screen that turns typed coordinates into an address, with the
 * FixedGeocoder shadow answering every lookup with the list the test sets. The @Before step
 * supplies a two-line address and builds the screen, and lookUp types both fields and taps the
 * address button. The tests cover a found address, an empty result with its toast, the clear
 * button, empty and non-numeric input, and the drawer toggle.
 */
package com.mirivex.koasdappincs.Apoloapps_LocationInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.location.Address;
import android.view.Gravity;

import app.config.AppConfig;

import com.mirivex.koasdappincs.Apoloapps_Activity.OneHowToGetCall_Main_ActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FixedGeocoder.class)
public class FindAddressTest {
    private OneHowToGetCall_FindAddressActivity screen;

    @Before
    public void start() {
        // The screen shows each of the two address lines followed by a newline, which gives the
        // text checked in the first test.
        Address address = new Address(Locale.ENGLISH);
        address.setAddressLine(0, "Ring Road");
        address.setAddressLine(1, "Surat, Gujarat");
        FixedGeocoder.addresses = Collections.singletonList(address);
        AppConfig.adType = "";
        screen = Robolectric.buildActivity(OneHowToGetCall_FindAddressActivity.class).setup().get();
    }

    private void lookUp(String latitude, String longitude) {
        screen.latitudeInput.setText(latitude);
        screen.longitudeInput.setText(longitude);
        screen.getAddressButton.performClick();
    }

    @Test
    public void coordinatesGiveTheAddressLinesOrSayNoneIsFoundAndClearEmptiesBoth() {
        lookUp("21.17", "72.83");
        assertEquals("Ring Road\nSurat, Gujarat\n", screen.addressText.getText().toString());
        // An empty list must clear the address text and show the not-found toast instead.
        FixedGeocoder.addresses = Collections.emptyList();
        lookUp("21.20", "72.90");
        assertEquals("", screen.addressText.getText().toString());
        assertEquals("Address Not Found", ShadowToast.getTextOfLatestToast());
        // Clear must empty both coordinate fields.
        screen.clearButton.performClick();
        assertEquals("", screen.latitudeInput.getText().toString());
        assertEquals("", screen.longitudeInput.getText().toString());
    }

    @Test
    public void anEmptyFieldIsMarkedAndTextThatIsNoNumberToasts() {
        // An empty latitude must mark that field; then, with latitude filled, its error clears,
        // the empty longitude is marked, and no address appears.
        lookUp("", "72.83");
        assertEquals("Enter a Valid Value", screen.latitudeInput.getError().toString());
        lookUp("21.17", "");
        assertNull(screen.latitudeInput.getError());
        assertEquals("Enter a Valid Value", screen.longitudeInput.getError().toString());
        assertEquals("", screen.addressText.getText().toString());
        // "72a" is not a number, so a toast must appear and the address text must stay empty.
        lookUp("21.17", "72a");
        assertEquals("Please Enter Valide Latitude or Longitude", ShadowToast.getTextOfLatestToast());
        assertEquals("", screen.addressText.getText().toString());
    }

    @Test
    public void theToggleClosesTheMenu() {
        screen.drawerLayout.openDrawer(Gravity.LEFT, false);
        screen.toggleButton.performClick();
        OneHowToGetCall_Main_ActivityTest.settle(screen.drawerLayout);
        assertFalse(screen.drawerLayout.isDrawerOpen(Gravity.LEFT));
    }
}
