// Plain stand-in for Google Play services on this host, which has no Play services app: called members only.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/** A fragment holding a GoogleMap, whose view is a plain map-coloured panel. */
public class SupportMapFragment extends Fragment {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private GoogleMap map;

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout view = new LinearLayout(inflater.getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.rgb(0xE8, 0xE4, 0xD8));
        map = new GoogleMap(view);
        for (OnMapReadyCallback callback : waiting) {
            getMapAsync(callback);
        }
        waiting.clear();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        map = null;
    }

    /** The callback gets the map on the main thread once the fragment's view exists. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) {
            waiting.add(callback);
            return;
        }
        GoogleMap ready = map;
        handler.post(() -> callback.onMapReady(ready));
    }
}
