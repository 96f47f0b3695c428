package com.mirivex.koasdappincs.Apoloapps_NumLocatore;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.mirivex.koasdappincs.R;

import app.map.LocationMarkerUpdater;
import app.map.MapHandlers;
import app.map.ScreenshotSaver;

import java.util.List;
import java.util.Locale;

/**
 * The map opened from the live location screen: a tap on the map puts one marker there and shows
 * its address (LocationMarkerUpdater); once the map has loaded, its snapshot is saved
 * (MapHandlers, ScreenshotSaver).
 */
public class OneHowToGetCall_MapDetails extends AppCompatActivity implements OnMapReadyCallback {

    public GoogleMap map;
    public Geocoder geocoder;
    public LatLng selectedLatLng;
    public List<Address> addresses;
    public TextView addressView;
    public int updateCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mapdetails_activity);
        geocoder = new Geocoder(this, Locale.ENGLISH);
        addressView = findViewById(R.id.addressView);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.setOnMapClickListener(new LocationMarkerUpdater(this));
        map.setOnMapLoadedCallback(new MapHandlers(this, new ScreenshotSaver(this)));
    }

    // Shows the address lines of the first address, one a line.
    public void showAddress(List<Address> addresses) {
        if (addresses == null || addresses.isEmpty()) {
            addressView.setText(R.string.no_address);
            return;
        }
        Address address = addresses.get(0);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            text.append(i > 0 ? "\n" : "").append(address.getAddressLine(i));
        }
        addressView.setText(text);
    }
}
