/*
 * Robolectric test that the caller info screen reports what the telephony service provides: the
 * network and SIM operator names, their country codes in upper case, and the phone type by name.
 */
package app.settings;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.mirivex.koasdappincs.Apoloapps_MobileTool.OneHowToGetCall_Caller_infoActivity;
import com.mirivex.koasdappincs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

import app.config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class CallerInfoFragmentTest {

    @Test
    public void callerInfoShowsTheNetworkAndSimTheTelephonyServiceReports() {
        // The shared static is cleared before the build so another test's ad mode cannot change
        // setup.
        AppConfig.adType = "";
        // The telephony shadow is filled before the activity is set up, so the values are already
        // there when the screen is created.
        ShadowTelephonyManager telephony = shadowOf((TelephonyManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE));
        telephony.setNetworkOperatorName("Airtel");
        telephony.setNetworkCountryIso("in");
        telephony.setSimOperatorName("Jio");
        // The network and SIM values differ, so mixing them up fails the test.
        telephony.setSimCountryIso("np");
        telephony.setPhoneType(TelephonyManager.PHONE_TYPE_CDMA);

        OneHowToGetCall_Caller_infoActivity caller = Robolectric.setupActivity(OneHowToGetCall_Caller_infoActivity.class);
        String shown = ((TextView) caller.findViewById(R.id.info_text)).getText().toString();
        for (String line : new String[]{"Network operator: Airtel", "Network country: IN", "SIM operator: Jio",
                "SIM country: NP", "Phone type: CDMA"}) {
            // Matching by containment makes order and extra lines irrelevant; the whole text is
            // the failure message.
            assertTrue(shown, shown.contains(line));
        }
    }
}
