/*
 * Reads the display metrics of the fragment's resources and writes size, density and font scale
 * into the shared info page's TextView.
 */
package app.shared.lib.screens;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mirivex.koasdappincs.R;

/**
 * Second device-info page: the screen, as the display metrics report it.
 */
public class SecondInfoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.info_page_fragment, container, false);
        // Scale is densityDpi divided by 160, so 480 dpi gives 3.0. The pixel sizes follow the
        // current orientation.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        ((TextView) rootView.findViewById(R.id.info_text)).setText(
                "Resolution: " + metrics.widthPixels + " x " + metrics.heightPixels + " px"
                        + "\nDensity: " + metrics.densityDpi + " dpi"
                        + "\nScale: " + metrics.density
                        + "\nFont scale: " + getResources().getConfiguration().fontScale);
        return rootView;
    }
}
