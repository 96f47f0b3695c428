// Plain stand-in for Google Play services on this host, which has no Play services app: called members only.
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * No map tiles are drawn here: the map's view lists each marker as a line of text, and a tap on
 * it is a tap at the camera's centre.
 */
public class GoogleMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface SnapshotReadyCallback {
        /** The bitmap is null when the map has no size yet. */
        void onSnapshotReady(Bitmap snapshot);
    }

    private final ViewGroup view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
    private boolean myLocationEnabled;
    private boolean trafficEnabled;
    private OnMapClickListener mapClickListener;
    private OnMapLoadedCallback mapLoadedCallback;

    GoogleMap(ViewGroup view) {
        this.view = view;
        view.setOnClickListener(v -> {
            if (mapClickListener != null) {
                mapClickListener.onMapClick(cameraPosition.target);
            }
        });
        view.addOnLayoutChangeListener((v, l, t, r, b, oldL, oldT, oldR, oldB) -> mapLoaded());
    }

    public final Marker addMarker(MarkerOptions options) {
        TextView label = new TextView(view.getContext());
        label.setText(options.getTitle() != null ? options.getTitle() : options.getPosition().toString());
        label.setTextColor(Color.BLACK);
        view.addView(label);
        return new Marker(options);
    }

    /** Removes every marker. */
    public final void clear() {
        view.removeAllViews();
    }

    public final void moveCamera(CameraUpdate update) {
        cameraPosition = update.applyTo(cameraPosition);
    }

    /** Moves at once: nothing is animated here. */
    public final void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public final CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public final void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public final boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    /** The callback runs once, when the map's view has been laid out. */
    public final void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mapLoadedCallback = callback;
        if (view.isLaidOut()) {
            handler.post(this::mapLoaded);
        }
    }

    private void mapLoaded() {
        OnMapLoadedCallback callback = mapLoadedCallback;
        mapLoadedCallback = null;
        if (callback != null) {
            callback.onMapLoaded();
        }
    }

    /** Draws the map's view as it is now. */
    public final void snapshot(SnapshotReadyCallback callback) {
        handler.post(() -> {
            Bitmap bitmap = null;
            if (view.getWidth() > 0 && view.getHeight() > 0) {
                bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
            }
            callback.onSnapshotReady(bitmap);
        });
    }
}
