/*
 * Robolectric tests for the map details screen. Once the activity is set up, it saves the loaded
 * map as a JPEG in a named folder, asks the media scanner to index it and toasts the folder. A tap
 * on the map reverse-geocodes the camera target into a single marker label and an address text.
 * The helper builds the activity, gives the shadow geocoder a fixed address list and drains the
 * main looper, so pending work has run before assertions.
 */
package app.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Address;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.mirivex.koasdappincs.Apoloapps_NumLocatore.OneHowToGetCall_MapDetails;
import com.mirivex.koasdappincs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MapDetailsTest {

    @Test
    public void loadedMapIsSavedAsJpegAndATapPutsOneMarkerWithItsAddress() throws Exception {
        Address address = new Address(Locale.ENGLISH);
        address.setAddressLine(0, "Janpath");
        address.setAddressLine(1, "New Delhi");
        OneHowToGetCall_MapDetails details = start(Collections.singletonList(address));

        // The first broadcast must be the media-scan request, and the path of its data URI is the
        // saved file.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", scan.getAction());
        File saved = new File(scan.getData().getPath());
        assertEquals("SimPhoneAddress", saved.getParentFile().getName());
        byte[] jpeg = Files.readAllBytes(saved.toPath());
        // Combines the two leading bytes big-endian. The & 0xFF undoes Java's signed bytes, so
        // byte -1 becomes 255 and (0xFF << 8) | 0xD8 gives the JPEG start-of-image marker 0xFFD8.
        assertEquals(0xFFD8, (jpeg[0] & 0xFF) << 8 | (jpeg[1] & 0xFF));
        assertEquals("Image Saved in SimPhoneAddress folder", ShadowToast.getTextOfLatestToast());

        // The camera target is fixed so the tap's position is known; the label shows it with a
        // space on each side.
        details.map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(28.6315, 77.2167)));
        ViewGroup mapView = (ViewGroup) details.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        // Two taps must still leave one child, so a second tap replaces the earlier marker label
        // rather than adding one.
        mapView.performClick();
        mapView.performClick();
        assertEquals(1, mapView.getChildCount());
        assertEquals(" Lat:28.6315, Long:77.2167 ", ((TextView) mapView.getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, details.addressView.getVisibility());
        // Address lines are joined with a newline in index order.
        assertEquals("Janpath\nNew Delhi", details.addressView.getText().toString());
    }

    @Test
    public void aTapWithNoAddressSaysSo() {
        // An empty geocoder result must show the fallback text instead of an address.
        OneHowToGetCall_MapDetails details = start(Collections.<Address>emptyList());
        details.getSupportFragmentManager().findFragmentById(R.id.map).getView().performClick();
        assertEquals("No address found", details.addressView.getText().toString());
    }

    private static OneHowToGetCall_MapDetails start(List<Address> addresses) {
        OneHowToGetCall_MapDetails details = Robolectric.buildActivity(OneHowToGetCall_MapDetails.class).setup().get();
        // The results are set after setup, so they apply to the lookups the taps make later.
        shadowOf(details.geocoder).setFromLocation(addresses);
        shadowOf(Looper.getMainLooper()).idle();
        return details;
    }
}
