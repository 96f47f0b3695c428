/*
 * Inflates the shared info page layout and fills its single TextView with fields from
 * android.os.Build, one per line.
 */
package app.shared.lib.screens;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mirivex.koasdappincs.R;

/**
 * First device-info page: the device and its Android build.
 */
public class FirstInfoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Build fields are static constants of the running system, so the text needs no permission
        // and stays the same while the app runs.
        View rootView = inflater.inflate(R.layout.info_page_fragment, container, false);
        ((TextView) rootView.findViewById(R.id.info_text)).setText(
                "Model: " + Build.MODEL
                        + "\nManufacturer: " + Build.MANUFACTURER
                        + "\nBrand: " + Build.BRAND
                        + "\nDevice: " + Build.DEVICE
                        + "\nHardware: " + Build.HARDWARE
                        + "\nAndroid version: " + Build.VERSION.RELEASE
                        + "\nAPI level: " + Build.VERSION.SDK_INT
                        + "\nBuild: " + Build.DISPLAY);
        return rootView;
    }
}
