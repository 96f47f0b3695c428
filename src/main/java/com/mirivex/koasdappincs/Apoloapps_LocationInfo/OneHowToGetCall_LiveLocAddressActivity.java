/*
 * Shows the device's current latitude, longitude and street address, together with a banner ad, a
 * side drawer and an interstitial ad on back. onCreate builds a GoogleApiClient for the fused
 * location API and a one-minute, balanced-power request without connecting. onStart connects the
 * client, onConnected and onResume start updates when a location permission is granted, onPause
 * removes them and onStop disconnects. Each fix reaches onLocationChanged, which stores it in
 * lastLocation and reverse-geocodes it on a worker thread through geocodeLocation and
 * getAddressLine, which share the addresses field. The three text views are looked up only in an
 * onResume that finds the GPS provider enabled, and until then fixes change nothing on screen.
 */
package com.mirivex.koasdappincs.Apoloapps_LocationInfo;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Activity_More;
import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Activity_start;
import com.mirivex.koasdappincs.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import app.ads.AdLoader;
import app.config.AppConfig;
import app.ads.InterstitialAdManager;
import app.compass.LiveLocAddressDismissListener;
import app.compass.LiveLocAddressWebViewClient;
import app.actions.AppActions;

import app.ads.AdHelper;

import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The activity is its own location listener and connection callback, so the client created in
 * onCreate reports straight back into the methods below.
 */
public class OneHowToGetCall_LiveLocAddressActivity extends AppCompatActivity implements LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Most recent fix, set only by onLocationChanged; geocodeLocation reads it on the worker
     * thread and returns null while it is null.
     */
    public Location lastLocation;
    public LocationRequest locationRequest;
    public GoogleApiClient googleApiClient;
    /**
     * Written by the geocoding thread and read by getAddressLine on that same thread; holds at
     * most maxResults entries.
     */
    public List<Address> addresses;
    /**
     * Cap passed to Geocoder.getFromLocation; with 1, the list holds at most one address, and
     * getAddressLine reads only index 0 anyway.
     */
    public int maxResults = 1;
    /**
     * Used only in onResume to check whether the GPS provider is enabled.
     */
    public LocationManager locationManager;
    /**
     * The three result views stay null until onResume runs with GPS enabled, and the UI runnable
     * in onLocationChanged checks all three before writing.
     */
    public TextView latitudeView;
    public TextView longitudeView;
    public TextView addressView;
    public DrawerLayout drawerLayout;
    public ImageView toggleButton;
    public TextView headerName;
    public RelativeLayout moreAdsLayout;

    /**
     * Shown only when adType is neither "1" nor "2", where it takes the place of the ad views.
     */
    public ImageView closeAdIcon;

    /**
     * Runs after the interstitial closes and goes through the back dispatcher instead of calling
     * this activity's onBackPressed, which would show the ad a second time.
     */
    public static void handleBackPress(OneHowToGetCall_LiveLocAddressActivity myData) {
        // Default back handling of the activity
        myData.getOnBackPressedDispatcher().onBackPressed();

    }



    /**
     * Builds a browser intent by hand with the custom-tab extra keys (null session binder,
     * primary-color toolbar, visible title, instant apps enabled), pins it to Chrome and passes it
     * to AppActions.openLink for the address in AppConfig.privacyPolicyUrl.
     */
    public void Qureka(View view) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        // Putting the session extra, even with a null binder, is what marks a plain VIEW intent as
        // a custom-tab request.
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", getResources().getColor(R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        // setPackage limits the intent to Chrome; what happens when Chrome is not installed is
        // left to AppActions.openLink.
        intent.setPackage("com.android.chrome");
        Uri uri = Uri.parse(AppConfig.privacyPolicyUrl);
        intent.setData(uri);
        // Open the link in a Chrome custom tab
        AppActions.openLink(this, intent);

    }




    /**
     * Sets up the ad area, drawer and menu items, checks Play Services, and prepares the location
     * client and request; nothing connects until onStart.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_loc_address);

        closeAdIcon = findViewById(R.id.q1);
        // adType "1" loads a banner through AdLoader with AppConfig.bannerAdId, "2" loads one
        // through AdHelper, and any other value hides both ad views and shows closeAdIcon instead.
        if (AppConfig.adType.equals("1")) {
            closeAdIcon.setVisibility( View.GONE);
            findViewById(R.id.adsContainer).setVisibility(View.VISIBLE);
            if (!AppConfig.bannerAdId.equals("")) {
                findViewById(R.id.rlBanner).setVisibility(View.GONE);
            } else {
                findViewById(R.id.rlBanner).setVisibility(View.GONE);
            }
            AdLoader.getInstance().loadBannerAd(OneHowToGetCall_LiveLocAddressActivity.this, findViewById(R.id.adsContainer), AppConfig.bannerAdId);
        } else if (AppConfig.adType.equals("2")) {
            closeAdIcon.setVisibility( View.GONE);
            findViewById(R.id.adsContainer).setVisibility(View.VISIBLE);
            findViewById(R.id.rlBanner).setVisibility(View.GONE);
            AdHelper.loadBannerAd(this, findViewById(R.id.adsContainer));
        } else {
            closeAdIcon.setVisibility( View.VISIBLE);
            findViewById(R.id.rlBanner).setVisibility(View.GONE);
            findViewById(R.id.adsContainer).setVisibility(View.GONE);
        }


        drawerLayout = findViewById(R.id.mDrawerlayout);
        toggleButton = findViewById(R.id.mToggle);
        moreAdsLayout = findViewById(R.id.mMoreAds);
        headerName = findViewById(R.id.mHeaderName);

        headerName.setSelected(true);
        // The toggle opens the left drawer when it is closed and closes it when it is open.
        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {

                    drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
            }
        });


        // Each drawer item closes the drawer before acting, so the drawer is not left open behind
        // the next screen or dialog.
        findViewById(R.id.llrateapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                AppActions.rateApp(OneHowToGetCall_LiveLocAddressActivity.this);


            }
        });

        findViewById(R.id.llshareapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                AppActions.shareApp(OneHowToGetCall_LiveLocAddressActivity.this);


            }
        });

        findViewById(R.id.llpolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                final Dialog dialog = new Dialog(OneHowToGetCall_LiveLocAddressActivity.this);
                dialog.setContentView(R.layout.privacy_policy);
                dialog.setCancelable(true);
                // A ColorDrawable of 0 is fully transparent, so only the dialog layout's own
                // background is drawn.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WebView mWebview = dialog.findViewById(R.id.mWebview);
                RelativeLayout home=dialog.findViewById(R.id.home);
                mWebview.loadUrl("https://legal-docs.example/notice.html");
                mWebview.setWebViewClient(new LiveLocAddressWebViewClient(OneHowToGetCall_LiveLocAddressActivity.this));
                mWebview.getSettings().setJavaScriptEnabled(true);
                // The home view inside the dialog gets a listener built with the dialog, so
                // tapping it can dismiss it; the dialog is also cancelable with back.
                home.setOnClickListener(new LiveLocAddressDismissListener(OneHowToGetCall_LiveLocAddressActivity.this, dialog));
                dialog.show();
            }
        });
        findViewById(R.id.llhomeapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                startActivity(new Intent(OneHowToGetCall_LiveLocAddressActivity.this, OneHowToGetCall_Activity_start.class).
                        putExtra("my_boolean_key", true));

            }
        });

        findViewById(R.id.llmoreapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                startActivity(new Intent(OneHowToGetCall_LiveLocAddressActivity.this, OneHowToGetCall_Activity_More.class));
            }
        });



        // Only a failed check acts, by showing the Play Services error dialog with request code 0;
        // the client below is built in either case.
        int resp = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        Log.d("LocationDetails", "onStart fired .google play .............");
        if (resp == ConnectionResult.SUCCESS) {

        }
        // Jika Google Play Services tidak tersedia pada device
        else {
            // Menampilkan dialog error Google Play Services
            GooglePlayServicesUtil.getErrorDialog(resp, this, 0).show();
        }
        // The LocationManager only answers the GPS-provider check in onResume; the fixes
        // themselves come from the fused provider.
        locationManager = (LocationManager)
                getSystemService(Context.LOCATION_SERVICE);
        GoogleApiClient.Builder builder=new GoogleApiClient.Builder(this);
        builder.addApi(LocationServices.API);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        // The activity registers itself as both listeners on the client, so onConnected and
        // onConnectionFailed below receive its connection events.
        googleApiClient = builder.build();
        // Setting both the interval and the fastest interval to 60000 ms means updates arrive no
        // more often than about once a minute, even if other apps request faster ones.
        locationRequest = new LocationRequest();
        locationRequest.setInterval(60000L);
        locationRequest.setFastestInterval(60000L);
        // Balanced power accuracy
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Connect the client.
        Log.d("LocationDetails", "onStart fired ..............");
        // Connection completes later and is reported through onConnected, which starts location
        // updates.
        googleApiClient.connect();

    }

    /**
     * Disconnecting here pairs with connect in onStart, so each visible period opens a new
     * connection and onConnected starts updates again.
     */
    @Override
    public void onStop() {
        super.onStop();
        Log.d("LocationDetails", "onStop fired ..............");
        googleApiClient.disconnect();
        Log.d("LocationDetails", "isConnected ...............: " + googleApiClient.isConnected());
    }

    /**
     * Updates can only be removed through a connected client, hence the check; after onStop
     * disconnects there is nothing left to remove.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);

            Log.d("LocationDetails", "Location update stopped .......................");
        }
    }

    /**
     * If the client is still connecting here, nothing is requested now and onConnected starts the
     * updates once the connection completes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (googleApiClient.isConnected()) {
            startLocationUpdates();
            Log.d("LocationDetails", "Location update resumed .....................");
        }

        // The result views are looked up only when GPS is enabled; with it off they stay as found
        // by any earlier onResume, or null if none found them.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            latitudeView = findViewById(R.id.latitude);
            longitudeView = findViewById(R.id.longitude);
            addressView = findViewById(R.id.fieldAddressLine);
        }
    }

    /**
     * Called by the fused API about once a minute while updates are active, on the main thread, so
     * the blocking geocoder call is moved to a thread below.
     */
    @Override
    public void onLocationChanged(Location location) {

        Log.d("LocationDetails", "Firing onLocationChanged..............................................");
        lastLocation = location;
        DateFormat.getTimeInstance().format(new Date());

        Log.d("LocationDetails", "UI update initiated .............");
        if (null != lastLocation) {
            // Captured as locals so the UI runnable shows this fix's coordinates, taken before the
            // worker thread starts.
            String latitude = String.valueOf(lastLocation.getLatitude());
            String longitude = String.valueOf(lastLocation.getLongitude());


            getApplicationContext();
            // geocodeLocation goes to the network, so it runs on a worker thread, and the views are
            // set back on the main thread. A null or empty result leaves the views unchanged.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    addresses = geocodeLocation();
                    // An empty list counts the same as a failure: no view is touched and the
                    // previous address stays on screen.
                    if (addresses != null && addresses.size() > 0) {
                        String addressLine = getAddressLine();


                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (latitudeView != null && longitudeView != null && addressView != null) {
                                    latitudeView.setText(latitude);
                                    longitudeView.setText(longitude);
                                    addressView.setText(addressLine);
                                }
                            }
                        });
                    }
                }
            }).start();

            double latitude1 = lastLocation.getLatitude();
            double latitude2 = lastLocation.getLongitude();

            if (latitude2 < -180)
                latitude2 += 360;
            if (latitude2 >= 180)
                latitude2 -= 360;

            latitude1 = Math.max(-90, Math.min(90, latitude1));

        }


    }


    /**
     * Starting updates here covers the first connection, when onResume has already run and found
     * the client not yet connected.
     */
    @Override
    public void onConnected(Bundle bundle) {

        Log.d("LocationDetails", "onConnected - isConnected ...............: " + googleApiClient.isConnected());

        startLocationUpdates();

    }

    /**
     * Accepts either fine or coarse permission; with neither granted it does nothing and does not
     * ask for one, so no fixes arrive.
     */
    public void startLocationUpdates() {
        // Only request updates when a location permission is granted
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
            Log.d("LocationDetails", "Location update started ..............: ");
        }
    }

    /**
     * Returns the first address line of the first geocoded address, or null when addresses is null
     * or empty; concatenating with "" turns a null line into the text "null".
     */
    public String getAddressLine() {

        if (addresses != null && addresses.size() > 0) {
            Address address = (Address) (addresses.get(0));

            Log.e("Halvard", "getAddressLine: " + address.getAddressLine(0));
            Map<String, String> data = new LinkedHashMap<>();

            data.put("Address Line 0", address.getAddressLine(0));
            return "" + address.getAddressLine(0);

        }
        return null;
    }

    /**
     * Reverse-geocodes lastLocation with an English-locale Geocoder, returning up to maxResults
     * addresses; the call blocks, so it must run off the main thread as onLocationChanged does. It
     * returns null when there is no fix or when the geocoder throws IOException, and may return an
     * empty list when nothing matches.
     */
    public List geocodeLocation() {
        List addressList = null;

        if (lastLocation != null) {
            try {
                addressList = new Geocoder(getApplicationContext(), Locale.ENGLISH).getFromLocation(
                        lastLocation.getLatitude(),
                        lastLocation.getLongitude(),
                        maxResults);
                Log.d("LocationDetails", "Address in Geocoder" + addressList);
                return addressList;
            } catch (IOException e) {

                Log.e("LocationDetails", "Impossible to connect to Geocoder", e);
            }

            return null;
        }
        return null;


    }

    /**
     * Does nothing; updates only start again through onConnected or onResume.
     */
    @Override
    public void onConnectionSuspended(int cause) {
    }

    /**
     * Only logs the result; no resolution is attempted, so the screen receives no location updates
     * after a failed connection.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

        Log.d("LocationDetails", "Connection failed: " + connectionResult.toString());

    }

    /**
     * An open drawer is closed first; otherwise an interstitial is shown and the screen is left
     * only when InterstitialAdManager calls onAdClosed.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            InterstitialAdManager.getInstance().showAd(this, AppConfig.interstitialAdId, new InterstitialAdManager.InterstitialCallback() {
                @Override
                public void onAdClosed() {
                    handleBackPress(OneHowToGetCall_LiveLocAddressActivity.this);
                }
            });
        }
    }
}
