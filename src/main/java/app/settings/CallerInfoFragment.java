/*
 * Inflates the shared info page layout, reads operator, country and phone type from
 * TelephonyManager, and writes them as one newline-separated block into info_text. The values are
 * read once, when the view is created, so a later network or SIM change shows only when the
 * fragment rebuilds its view.
 */
package app.settings;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mirivex.koasdappincs.R;

/**
 * The caller-info screen's body: what the phone's telephony service reports about the network and
 * SIM that calls go through. No permission is needed for these values.
 */
public class CallerInfoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.info_page_fragment, container, false);
        // requireContext throws if the fragment is not attached, but during onCreateView it is
        // attached.
        TelephonyManager telephony = (TelephonyManager) requireContext().getSystemService(Context.TELEPHONY_SERVICE);
        String phoneType;
        // Maps the phone-type constant to a label; PHONE_TYPE_NONE and any value not listed here
        // fall through to "None".
        switch (telephony.getPhoneType()) {
            case TelephonyManager.PHONE_TYPE_GSM:
                phoneType = "GSM";
                break;
            case TelephonyManager.PHONE_TYPE_CDMA:
                phoneType = "CDMA";
                break;
            case TelephonyManager.PHONE_TYPE_SIP:
                phoneType = "SIP";
                break;
            default:
                phoneType = "None";
        }
        ((TextView) rootView.findViewById(R.id.info_text)).setText(
                "Network operator: " + telephony.getNetworkOperatorName()
                        + "\nNetwork country: " + telephony.getNetworkCountryIso().toUpperCase()
                        + "\nSIM operator: " + telephony.getSimOperatorName()
                        + "\nSIM country: " + telephony.getSimCountryIso().toUpperCase()
                        + "\nPhone type: " + phoneType);
        return rootView;
    }

    public interface CallerInfoFragmentListener {
    }
}
