/*
 * Shows the device's current position as coordinates plus a reverse-geocoded city, state, country
 * and address line, and links out to a map screen, a nearby-places screen and drawer actions.
 * onCreate builds a Play services client and a one-minute, balanced-power location request.
 * onStart connects the client, onConnected starts fused updates, onPause removes them, onResume
 * restarts them if the client is connected, and onStop disconnects. Each fix lands in
 * onLocationChanged, which stores it in lastLocation and then, on a worker thread, geocodes it
 * through getAddressesFromLocation and getAddressText before posting the labels to the UI thread.
 * lastLocation and addressList are the shared state: the nearby-places button reads the first, and
 * the geocoding thread writes the second.
 */
package com.mirivex.koasdappincs.Apoloapps_NumLocatore;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.AppActions;
import app.ads.AdLoader;
import app.config.AppConfig;
import app.ads.InterstitialAdManager;
import app.map.LiveLocationCancelListener;
import app.map.LiveLocationDismissListener;
import app.map.LiveLocationWebViewClient;
import app.map.LocationSettingsListener;

import com.mirivex.koasdappincs.Apoloapps_Nearby.OneHowToGetCall_POI_Activity;
import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Activity_More;
import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Activity_start;
import com.mirivex.koasdappincs.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import app.ads.AdHelper;

import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * Implements the fused-location listener and both client callbacks itself, so passing this to the
 * client builder and to requestLocationUpdates routes connection events and fixes back into the
 * methods below.
 */
public class OneHowToGetCall_Live_Location_Activity extends AppCompatActivity implements LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private static final String LOG_TAG = "LocationDetails";
    /**
     * Both intervals are 60000 ms, so updates are requested once a minute and are not accepted
     * more often than once a minute.
     */
    private static final long UPDATE_INTERVAL = 60000L;
    private static final long FASTEST_INTERVAL = 60000L;

    public TextView headerName;
    public TextView latitudeView, longitudeView;
    public TextView cityView, stateView, countryView, addressLineView;

    public LinearLayout topLayout;
    public List<String> itemList = new ArrayList<>();
    public RecyclerView recyclerView;

    public ImageView toggleButton;

    /**
     * Latest fix, replaced on every onLocationChanged and null until the first one arrives; the
     * nearby-places button and the geocoding thread both read it.
     */
    public Location lastLocation;
    public LocationRequest locationRequest;
    public GoogleApiClient apiClient;
    public boolean mapOpened;
    public LocationManager locationManager;
    public ConstraintLayout showMapLayout;
    public RelativeLayout moreAdsLayout;

    public DrawerLayout drawerLayout;

    /**
     * Passed to Geocoder.getFromLocation as the result cap, so with the value 1 set in the
     * constructor at most one address comes back.
     */
    public int maxResults;
    /**
     * Assigned by getAddressesFromLocation on the worker thread and read by getAddressText on that
     * same thread; it is null before any fix and after a geocoder IOException.
     */
    public List<Address> addressList;


    public OneHowToGetCall_Live_Location_Activity() {
        maxResults = 1;
    }

    public ImageView adImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.livelocation_activity);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        // The availability result only decides whether the error dialog is shown; the rest of
        // onCreate runs whatever the code is.
        int responseCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(OneHowToGetCall_Live_Location_Activity.this);

        Log.d(LOG_TAG, "onStart fired .google play .............");

        if (responseCode != ConnectionResult.SUCCESS) {
            GooglePlayServicesUtil.getErrorDialog(responseCode, OneHowToGetCall_Live_Location_Activity.this, 0).show();
        }


        adImageView = findViewById(R.id.q1);

        // adType picks the ad layout: "1" shows the ad container and loads an AdLoader banner,
        // with rlBanner visible only when bannerAdId is not the empty string; "2" shows the
        // container, hides rlBanner and loads through AdHelper; any other value hides both and
        // shows the q1 image instead.
        if (AppConfig.adType.equals("1")){
            adImageView.setVisibility(View.GONE);
            findViewById(R.id.adsContainer).setVisibility(View.VISIBLE);

            if (AppConfig.bannerAdId.equals("")){
                findViewById(R.id.rlBanner).setVisibility(View.GONE);
            }else {
                findViewById(R.id.rlBanner).setVisibility(View.VISIBLE);
            }

            AdLoader.getInstance().loadBannerAd(this, findViewById(R.id.adsContainer),AppConfig.bannerAdId);
        }else if (AppConfig.adType.equals("2")){
            adImageView.setVisibility(View.GONE);
            findViewById(R.id.adsContainer).setVisibility(View.VISIBLE);
            findViewById(R.id.rlBanner).setVisibility(View.GONE);
            AdHelper.loadBannerAd(this,findViewById(R.id.adsContainer));
        }
        else {
            adImageView.setVisibility(View.VISIBLE);
            findViewById(R.id.rlBanner).setVisibility(View.GONE);
            findViewById(R.id.adsContainer).setVisibility(View.GONE);
        }

        // Ask the user to enable GPS, when it is off
        if (!((LocationManager) getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // The dialog is not cancelable, so the user must press Enable or Cancel; both
            // listeners get this activity. The check runs once per onCreate, so turning GPS off
            // later brings no new prompt.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("GPS is disabled. Would you like to enable it?");
            builder.setCancelable(false);
            LocationSettingsListener locationSettingsListener = new LocationSettingsListener(this);
            builder.setPositiveButton("Enable", locationSettingsListener);
            LiveLocationCancelListener liveLocationCancelListener = new LiveLocationCancelListener(this);
            builder.setNegativeButton("Cancel", liveLocationCancelListener);
            AlertDialog alert = builder.create();
            alert.show();
        }


        drawerLayout = (DrawerLayout) findViewById(R.id.mDrawerlayout);
        toggleButton = (ImageView) findViewById(R.id.mToggle);
        moreAdsLayout = (RelativeLayout) findViewById(R.id.mMoreAds);
        headerName = (TextView) findViewById(R.id.mHeaderName);
        // Selecting the header lets a marquee set on it in the layout scroll.
        headerName.setSelected(true);
        topLayout = (LinearLayout) findViewById(R.id.txt_top);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Items are laid out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        itemList.clear();


        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
            }
        });

        findViewById(R.id.llrateapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                AppActions.rateApp(OneHowToGetCall_Live_Location_Activity.this);
            }
        });

        findViewById(R.id.llshareapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                AppActions.shareApp(OneHowToGetCall_Live_Location_Activity.this);
            }
        });
        findViewById(R.id.llpolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                OneHowToGetCall_Live_Location_Activity activity = OneHowToGetCall_Live_Location_Activity.this;
                // Show the privacy policy in a dialog
                Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout.privacy_policy);
                dialog.setCancelable(true);
                // ColorDrawable(0) is fully transparent, so only the privacy_policy layout's own
                // background is visible.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WebView webView = (WebView) dialog.findViewById(R.id.mWebview);
                RelativeLayout homeLayout = (RelativeLayout) dialog.findViewById(R.id.home);
                webView.loadUrl("https://docs.example/legal.html");
                webView.setWebViewClient(new LiveLocationWebViewClient(activity));
                webView.getSettings().setJavaScriptEnabled(true);
                // The dismiss listener receives the dialog so that tapping the home view can close
                // it.
                homeLayout.setOnClickListener(new LiveLocationDismissListener(activity, dialog));
                dialog.show();
            }
        });
        findViewById(R.id.llhomeapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                // The start screen is opened with "my_boolean_key" set to true.
                startActivity(new Intent(OneHowToGetCall_Live_Location_Activity.this, OneHowToGetCall_Activity_start.class).putExtra("my_boolean_key", true));
            }
        });
        findViewById(R.id.llmoreapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                startActivity(new Intent(OneHowToGetCall_Live_Location_Activity.this, OneHowToGetCall_Activity_More.class));
            }
        });

        // Create a LocationManager instance
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);


        // Build the API client with the location services API
        GoogleApiClient.Builder apiBuilder = new GoogleApiClient.Builder(this);
        apiBuilder.addApi(LocationServices.API);
        apiBuilder.addConnectionCallbacks(this);
        apiBuilder.addOnConnectionFailedListener(this);
        // The client is built but not connected here; onStart calls connect(), and the outcome
        // arrives in onConnected or onConnectionFailed.
        apiClient = apiBuilder.build();

        Criteria criteria = new Criteria();

        // Kept in a field because startLocationUpdates reuses the same request each time updates
        // restart, from onConnected or from onResume.
        locationRequest = new LocationRequest();
        locationRequest.setInterval(UPDATE_INTERVAL);
        locationRequest.setFastestInterval(FASTEST_INTERVAL);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

        // The nearby-places screen searches around the fix it is given as "Latitude"/"Longitude".
        findViewById(R.id.nearbyPlaces).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until a first fix exists; the coordinates travel as strings made by
                // String.valueOf, so a latitude of 12.5 is sent as "12.5".
                if (lastLocation != null) {
                    startActivity(new Intent(OneHowToGetCall_Live_Location_Activity.this, OneHowToGetCall_POI_Activity.class)
                            .putExtra("Latitude", String.valueOf(lastLocation.getLatitude()))
                            .putExtra("Longitude", String.valueOf(lastLocation.getLongitude())));
                }
            }
        });
    }

    /**
     * Takes a single View, the signature an android:onClick layout attribute needs. It builds a
     * VIEW intent with custom-tabs extras (a null session binder, the primary colour for the
     * toolbar, a title visibility flag and instant apps allowed), pins it to a fixed browser
     * package, points it at AppConfig.privacyPolicyUrl and hands it to AppActions.openLink. The
     * map click in onResume builds the same intent.
     */
    public void Qureka(View view) {
        Intent intent = new Intent("android.intent.action.VIEW");
        Bundle bundle = new Bundle();
        bundle.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(bundle);
        int color = getResources().getColor(R.color.colorPrimary);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", color);
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        intent.setPackage("com.android.chrome");
        Uri value = Uri.parse(AppConfig.privacyPolicyUrl);
        intent.setData(value);
        AppActions.openLink(OneHowToGetCall_Live_Location_Activity.this, intent);
    }

    // Listener for location updates
    @Override
    public void onLocationChanged(Location location) {
        Log.d(LOG_TAG, "Firing onLocationChanged..............................................");
        // Stored before anything else, so the nearby-places button uses this fix even when
        // geocoding it later fails.
        lastLocation = location;
        DateFormat.getTimeInstance().format(new Date());
        Log.d(LOG_TAG, "UI update initiated .............");
        if (null != lastLocation) {
            // The coordinate strings are made here and captured by the UI runnable, yet they are
            // shown only together with a geocoded address; a fix that yields no address leaves
            // every label as it was.
            String latitudeValue = String.valueOf(lastLocation.getLatitude());
            String longitudeValue = String.valueOf(lastLocation.getLongitude());
            getApplicationContext();

            // The geocoder goes to the network, so it runs on a worker thread, and the labels are
            // set back on the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // getAddressesFromLocation reads lastLocation when the thread runs, not when
                    // it was started, and it assigns addressList, which getAddressText then reads
                    // to build the address line.
                    addressList = getAddressesFromLocation();
                    if (addressList != null && addressList.size() > 0) {
                        Address address = addressList.get(0);

                        String cityValue = address.getLocality();
                        String countryValue = address.getCountryName();
                        String stateValue = address.getAdminArea();
                        String addressValue = getAddressText();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // updating UI
                                if (latitudeView != null && longitudeView != null && cityView != null && countryView != null && stateView != null && addressLineView != null ) {
                                    latitudeView.setText(latitudeValue);
                                    longitudeView.setText(longitudeValue);
                                    countryView.setText(countryValue);
                                    cityView.setText(cityValue);
                                    stateView.setText(stateValue);
                                    addressLineView.setText(addressValue);
                                }
                            }
                        });
                    }
                }
            }).start();

            double latitude = lastLocation.getLatitude();
            double longitude = lastLocation.getLongitude();

            int longitudeCompare = longitude < -180.0d ? -1 : (longitude == -180.0d ? 0 : 1);
            double clampLatitude = Math.max(-90.0d, Math.min(90.0d, latitude));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Updates are removed only when isConnected() is true. The same check guards the restart in
        // onResume.
        if( apiClient.isConnected() ){
            // Stop location updates but keep the client connected
            LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
            Log.d( LOG_TAG, "Location update stopped .......................");
        }
    }

    @Override
    public void onConnected(Bundle dataBundle) {
        Log.d( LOG_TAG, "onConnected - isConnected ...............: " + apiClient.isConnected());
        // connect() completes asynchronously, so on a fresh start isConnected is usually still
        // false when onResume runs, and updates begin from here instead.
        startLocationUpdates();
    }

    public String getAddressText() {
        String str = null;
        if (!(this.addressList == null || this.addressList.size() <= 0)) {
            Address address = this.addressList.get(0);
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            linkedHashMap.put("Address Line 0", address.getAddressLine(0));
            linkedHashMap.put("Address Line 1", address.getAddressLine(1));
            linkedHashMap.put("Address Line 2", address.getAddressLine(2));
            linkedHashMap.put("Address Line 3", address.getAddressLine(3));
            StringBuilder builder = new StringBuilder();
            builder.append("");
            // Worked example: lines "12 Main St", "Springfield" and "USA" give "12 Main
            // St\nSpringfield [USA].". A line the address does not have comes back null, and
            // StringBuilder writes it as the text "null".
            builder.append((String) linkedHashMap.get("Address Line 0"));
            builder.append("\n");
            builder.append((String) linkedHashMap.get("Address Line 1"));
            builder.append(" [");
            builder.append((String) linkedHashMap.get("Address Line 2"));
            builder.append("].");
            str = builder.toString();
        }
        return str;
    }

    /**
     * Returns null when there is no fix yet or when the geocoder throws IOException. Otherwise it
     * returns the geocoder's list, which may be empty, and also stores it in addressList.
     * Locale.ENGLISH makes the place names come back in English.
     */
    public List getAddressesFromLocation() {
        if (this.lastLocation == null) {
            return null;
        }
        try {
            this.addressList = new Geocoder(getApplicationContext(), Locale.ENGLISH).getFromLocation(this.lastLocation.getLatitude(), this.lastLocation.getLongitude(), this.maxResults);
            Log.d(LOG_TAG, "Address in Geocoder" + this.addressList);
            return this.addressList;
        } catch (IOException e) {
            Log.e(LOG_TAG, "Impossible to connect to Geocoder", e);
            return null;
        }
    }

    // Trigger new location updates at interval
    public void startLocationUpdates() {
        // Either the fine or the coarse permission is enough. Each check result is compared with
        // 0, the value of PackageManager.PERMISSION_GRANTED. When neither check passes, no request
        // is made and nothing is logged.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            // Passing this sends each fix to onLocationChanged, at the one-minute cadence that
            // locationRequest sets.
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
            Log.d(LOG_TAG, "Location update started ..............: ");
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // Only logs the result; no resolution is started, so no updates arrive, lastLocation stays
        // null and the nearby-places button does nothing.
        Log.d(LOG_TAG, "Connection failed: " + result.toString());
    }

    /**
     * Takes no action; no update or field is reset when the connection is suspended.
     */
    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onBackPressed() {
        // The default back is reached only from the interstitial's onAdClosed. If that callback does not
        // fire, the back press does not leave the screen.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            // An open drawer is closed first, which uses up this back press without showing an ad.
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            // The interstitial is requested with interstitialAdId, and leaving the screen depends
            // on its onAdClosed callback.
            InterstitialAdManager.getInstance().showAd(this,AppConfig.interstitialAdId,
                    new InterstitialAdManager.InterstitialCallback() {
                        @Override
                        public void onAdClosed() {
                            OneHowToGetCall_Live_Location_Activity.this.getOnBackPressedDispatcher().onBackPressed();
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resume location updates when already connected
        if (apiClient.isConnected()) {
            startLocationUpdates();
            Log.d(LOG_TAG, "Location update resumed .....................");
        }

        // The labels and the map click listener are bound only while the GPS provider is on, so
        // enabling GPS from the onCreate prompt and coming back binds them here.
        // setOnClickListener replaces the listener set on an earlier resume.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ) {
            latitudeView = (TextView) findViewById(R.id.latitude);
            longitudeView = (TextView) findViewById(R.id.longitude);
            cityView = (TextView) findViewById(R.id.fieldCity);
            stateView = (TextView) findViewById(R.id.fieldState);
            addressLineView = (TextView) findViewById(R.id.fieldAddressLine);
            countryView = (TextView) findViewById(R.id.fieldCountry);


            showMapLayout = (ConstraintLayout) findViewById(R.id.showMap);
            showMapLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For "1", the map opens and mapOpened is set only inside onAdClosed, and
                    // bannerAdId is the ID passed to showAd. For "2", the intent goes to
                    // AdHelper.showAdThenStart and mapOpened is set at once. Otherwise the map
                    // starts directly, and the same custom-tabs intent that Qureka builds for
                    // AppConfig.privacyPolicyUrl is launched right after it.
                    if (AppConfig.adType.equals("1")){
                        InterstitialAdManager.getInstance().showAd(OneHowToGetCall_Live_Location_Activity.this, AppConfig.bannerAdId, new InterstitialAdManager.InterstitialCallback() {
                            @Override
                            public void onAdClosed() {
                                // The map screen is started with the application context.
                                startActivity(new Intent(getApplicationContext(), OneHowToGetCall_MapDetails.class));
                                mapOpened = true;
                            }
                        });

                    }else if (AppConfig.adType.equals("2")){
                        AdHelper.showAdThenStart(OneHowToGetCall_Live_Location_Activity.this,new Intent(getApplicationContext(), OneHowToGetCall_MapDetails.class) );
                        mapOpened = true;
                    } else {
                        startActivity(new Intent(getApplicationContext(), OneHowToGetCall_MapDetails.class));
                        mapOpened = true;

                        Intent intent = new Intent("android.intent.action.VIEW");
                        Bundle bundle = new Bundle();
                        bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                        intent.putExtras(bundle);
                        int color = getResources().getColor(R.color.colorPrimary);
                        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", color);
                        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                        intent.setPackage("com.android.chrome");
                        intent.setData(Uri.parse(AppConfig.privacyPolicyUrl));
                        AppActions.openLink(OneHowToGetCall_Live_Location_Activity.this, intent);
                    }

                }
            });
        }
    }

    // Connect the API client
    @Override
    public void onStart() {
        super.onStart();
        Log.d(LOG_TAG, "onStart fired ..............");
        // connect() here and disconnect() in onStop are called once each per visible period, so every onStart is
        // matched by one onStop.
        apiClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d( LOG_TAG, "onStop fired ..............");
        // onPause has already removed the updates by the time onStop runs, so disconnect only ends
        // the session; the log that follows records the client state just after the call.
        this.apiClient.disconnect();
        Log.d( LOG_TAG, "isConnected ...............: " + this.apiClient.isConnected());
    }
}
