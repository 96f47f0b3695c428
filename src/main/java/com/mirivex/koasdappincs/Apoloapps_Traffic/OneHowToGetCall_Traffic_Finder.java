/*
 * Sets the traffic layout and asks the map fragment for its GoogleMap asynchronously, with a
 * TrafficFinderHolder built on this activity as the ready callback.
 */
package com.mirivex.koasdappincs.Apoloapps_Traffic;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.mirivex.koasdappincs.R;

import app.location.TrafficFinderHolder;

/**
 * Traffic alerts: the map, handed to TrafficFinderHolder, which turns the traffic layer on.
 */
public class OneHowToGetCall_Traffic_Finder extends AppCompatActivity {

    /**
     * Not assigned in this class, so it stays null until code given this activity sets it.
     */
    public GoogleMap map;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.traffic_finder_activity);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(new TrafficFinderHolder(this));
    }
}
