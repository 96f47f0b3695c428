/*
 * Shows a compass screen with the device's latitude and longitude, an ad area chosen by
 * AppConfig.adType, and a side drawer of app actions. onCreate wires the views and reads display
 * preferences. It then builds a fused location client, a request and a CompassSheet callback in
 * that order. On API 23 and up it starts updates only when both location permissions are held;
 * otherwise it asks for them, and onRequestPermissionsResult repeats the same setup. Compass
 * readings come through a CompassSensorListener whose callback is a CompassActivityHolder; it is
 * registered in onStart and onResume and unregistered in onPause and onStop.
 */
package com.mirivex.koasdappincs.Apoloapps_LocationInfo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Activity_More;
import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Activity_start;
import com.mirivex.koasdappincs.R;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import app.compass.AppHelper;
import app.compass.CompassActivityHolder;
import app.compass.CompassDialogClickListener;
import app.compass.CompassDismissListener;
import app.compass.CompassSensorListener;
import app.compass.CompassSheet;
import app.compass.CompassWebViewClient;
import app.compass.PreferenceReader;

import app.actions.AppActions;
import app.ads.AdLoader;
import app.config.AppConfig;
import app.ads.InterstitialAdManager;

import app.ads.AdHelper;

public class OneHowToGetCall_CompassActivity extends AppCompatActivity implements View.OnLongClickListener {

    /**
     * Long-click target for sharing the position; onCreate makes this activity its listener.
     */
    public RelativeLayout locationLayout;
    /**
     * Bound to the same img_compass view as compassImage; northLabel and northText likewise both
     * point at txt_north.
     */
    public ImageView compassView;
    public TextView northLabel;
    public TextView latText;
    public TextView longText;

    /**
     * Starts null and is not assigned in this class; while it is null, a long press on the
     * location area shares nothing.
     */
    public Location lastLocation = null;
    public AppHelper appHelper;
    /**
     * Read from the switch_Value preference in onCreate: 0 or 1 shows the coordinate texts, 2
     * hides them, and any other value leaves the visibility the layout gives them.
     */
    public int switchValue;
    /**
     * Null until onCreate creates it, which is why the lifecycle methods check it before
     * registering or unregistering.
     */
    public CompassSensorListener sensorHelper;
    public FusedLocationProviderClient locationClient;
    /**
     * Replaced by createLocationCallback each time setup runs; onDestroy removes updates for
     * whichever callback is current at that point.
     */
    public LocationCallback locationCallback;
    public LocationRequest locationRequest;
    public ImageView compassImage;
    public TextView northText;

    /**
     * Assigned in onCreate; finish() uses it to clear img_value and skips that step while it is
     * still null.
     */
    public PreferenceReader prefStore;
    public RelativeLayout moreAdsLayout;
    public DrawerLayout drawerLayout;
    public ImageView toggleButton;
    public TextView headerName;
    public ImageView qImage;

    // The rounded values are computed but not used.
    public static void roundOrientation(OneHowToGetCall_CompassActivity activity, float[] inclineGravity) {
        float pitch = Math.round(inclineGravity[0]);
        float roll = Math.round(inclineGravity[1]);
        float azimuth = Math.round(inclineGravity[2]);
    }

    /**
     * setCancelable(false) stops back presses and outside taps from closing the dialog, so only
     * the Close button, handled by CompassDialogClickListener, dismisses it.
     */
    public static void showNoCompassDialog(OneHowToGetCall_CompassActivity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("Your Device Dosen't Support the compass")
                .setCancelable(false)
                .setNegativeButton("Close", new CompassDialogClickListener(activity)).show();
    }

    public static void confirmExit(OneHowToGetCall_CompassActivity activity) {
        // Runs only after the interstitial reports onAdClosed, and passes the back press on to the
        // activity's OnBackPressedDispatcher.
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    public void configureLocationRequest() {
        // Replaces any earlier request; it runs from onCreate and again after a successful
        // permission result.
        locationRequest = new LocationRequest();
        // 100 is the high-accuracy priority constant. Intervals are in milliseconds, so updates
        // are asked for every 2 ms and at most one per 1 ms. A smallest displacement of 0 m
        // applies no distance filter.
        locationRequest.setPriority(100);
        locationRequest.setInterval(2L);
        locationRequest.setFastestInterval(1L);
        locationRequest.setSmallestDisplacement(0.0f);
    }

    // Opens the configured link in a Chrome custom tab.
    public void Qureka(View view) {
        Intent intent = new Intent("android.intent.action.VIEW");
        Bundle bundle = new Bundle();
        // A session extra, even with a null binder, marks a VIEW intent as a custom tab request;
        // TITLE_VISIBILITY 1 shows the page title in the toolbar.
        bundle.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(bundle);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", getResources().getColor(R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // The package is pinned to Chrome; without Chrome, AppActions.openLink lets any browser open it.
        intent.setPackage("com.android.chrome");
        intent.setData(Uri.parse(AppConfig.privacyPolicyUrl));
        AppActions.openLink(this, intent);
    }

    @Override
    public void finish() {
        // super.finish() runs first, so the preference is removed after the activity is already
        // marked as finishing.
        super.finish();
        if (prefStore != null){
            // Reads the default shared preferences through prefStore.context; commit() writes
            // synchronously on the calling thread.
            SharedPreferences sharedPref= PreferenceManager.getDefaultSharedPreferences(prefStore.context);
            SharedPreferences.Editor editor=sharedPref.edit();
            editor.remove("img_value");
            editor.commit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locks the screen to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_compass);

        qImage = findViewById(R.id.q1);
        // Ad type "1" loads a native ad into nativeContainer. Its banner container is hidden when
        // the id is empty, but the native load is still attempted; otherwise it gets its banner. Type "2" fills nativeContainer with
        // the banner container hidden. Any other value hides both containers and shows the q1
        // image instead.
        if (AppConfig.adType.equals("1")) {
            qImage.setVisibility(View.GONE);
            findViewById(R.id.nativeContainer).setVisibility(View.VISIBLE);

            if (AppConfig.nativeAdId.equals(""))
                findViewById(R.id.nativeBannerContainer).setVisibility(View.GONE);
            else {
                findViewById(R.id.nativeBannerContainer).setVisibility(View.VISIBLE);
                AdLoader.getInstance().loadBannerAd(this, findViewById(R.id.nativeBannerContainer), AppConfig.nativeAdId);
            }

            AdLoader.getInstance().loadNativeAd(this, (LinearLayout) findViewById(R.id.nativeContainer), AppConfig.nativeAdId);
        } else if (AppConfig.adType.equals("2")) {
            qImage.setVisibility(View.GONE);
            findViewById(R.id.nativeContainer).setVisibility(View.VISIBLE);
            findViewById(R.id.nativeBannerContainer).setVisibility(View.GONE);
            AdHelper.loadNativeAd(this, (LinearLayout) findViewById(R.id.nativeContainer));
        } else {
            qImage.setVisibility(View.VISIBLE);
            findViewById(R.id.nativeBannerContainer).setVisibility(View.GONE);
            findViewById(R.id.nativeContainer).setVisibility(View.GONE);
        }

        drawerLayout = findViewById(R.id.mDrawerlayout);
        toggleButton = findViewById(R.id.mToggle);
        moreAdsLayout = findViewById(R.id.mMoreAds);
        headerName = findViewById(R.id.mHeaderName);
        // Selection is what lets a marquee-ellipsized TextView scroll its text.
        headerName.setSelected(true);

        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The toggle opens or closes only the drawer at the left edge.
                if (drawerLayout.isDrawerOpen(Gravity.LEFT))
                    drawerLayout.closeDrawer(Gravity.LEFT);
                else
                    drawerLayout.openDrawer(Gravity.LEFT);
            }
        });



        findViewById(R.id.llrateapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                AppActions.rateApp(OneHowToGetCall_CompassActivity.this);
            }
        });

        findViewById(R.id.llshareapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                AppActions.shareApp(OneHowToGetCall_CompassActivity.this);
            }
        });

        findViewById(R.id.llpolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();

                // A new dialog is built on every tap. ColorDrawable(0) is fully transparent, so
                // only the inflated layout's own background shows.
                final Dialog dialog = new Dialog(OneHowToGetCall_CompassActivity.this);
                dialog.setContentView(R.layout.privacy_policy);
                dialog.setCancelable(true);

                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WebView webview = dialog.findViewById(R.id.mWebview);
                RelativeLayout homeLayout = dialog.findViewById(R.id.home);

                webview.loadUrl("https://policy.example/privacy.html");
                webview.setWebViewClient(new CompassWebViewClient(OneHowToGetCall_CompassActivity.this));
                webview.getSettings().setJavaScriptEnabled(true);

                // Tapping the home area dismisses the dialog through CompassDismissListener;
                // setCancelable(true) also lets back presses and outside taps close it.
                homeLayout.setOnClickListener(new CompassDismissListener(OneHowToGetCall_CompassActivity.this, dialog));

                dialog.show();
            }
        });

        findViewById(R.id.llhomeapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();

                // Opens the start screen with my_boolean_key set to true.
                startActivity(new Intent(OneHowToGetCall_CompassActivity.this, OneHowToGetCall_Activity_start.class).putExtra("my_boolean_key", true));
            }
        });
        findViewById(R.id.llmoreapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();

                startActivity(new Intent(OneHowToGetCall_CompassActivity.this, OneHowToGetCall_Activity_More.class));
            }
        });

        appHelper = new AppHelper(this);
        compassImage = (ImageView) findViewById(R.id.img_compass);
        northText = (TextView) findViewById(R.id.txt_north);

        locationLayout = findViewById(R.id.comp_activity_location_linearLayout);

        // This activity handles long clicks itself; see onLongClick.
        locationLayout.setOnLongClickListener(this);

        compassView = (ImageView) findViewById(R.id.img_compass);
        northLabel = (TextView) findViewById(R.id.txt_north);

        latText = (TextView) findViewById(R.id.txt_lat);
        longText = (TextView) findViewById(R.id.txt_long);


        this.prefStore = new PreferenceReader(this);

        // Only switch_Value affects this screen; the three reads after it discard their results.
        switchValue = prefStore.getIntPreference("switch_Value");
        prefStore.getIntPreference("Switch_location");
        prefStore.getIntPreference("Switch_angle");
        prefStore.getIntPreference("setting_value");
        switch (switchValue) {
            case 0:
            case 1: {
                latText.setVisibility(View.VISIBLE);
                longText.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                latText.setVisibility(View.INVISIBLE);
                longText.setVisibility(View.INVISIBLE);
                break;
            }
        }
        // The value_switch flag is read from the SharedPref file but its value is not kept.
        SharedPreferences prefs_s = getSharedPreferences("SharedPref", MODE_PRIVATE);
        prefs_s.getBoolean("value_switch", false);
        // Runtime permissions exist only from API 23; earlier versions grant them at install time.
        if (Build.VERSION.SDK_INT >= 23) {
            requestLocationPermissions();
        }
        // The sensor listener reports to a CompassActivityHolder built on this activity;
        // registration itself happens in onStart and onResume.
        this.sensorHelper = new CompassSensorListener(this);
        this.sensorHelper.callback = new CompassActivityHolder(this);
        this.locationClient = LocationServices.getFusedLocationProviderClient(this);
        // The request and the callback must both exist before requestLocationUpdates below.
        configureLocationRequest();
        createLocationCallback();
        // If fine or coarse location is missing, onCreate asks again and returns early. Updates
        // then start only from onRequestPermissionsResult once the grant arrives.
        if (Build.VERSION.SDK_INT >= 23 && (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED)) {
            requestLocationPermissions();
            return;
        }
        FusedLocationProviderClient client = this.locationClient;
        LocationRequest request = this.locationRequest;
        // A null Looper makes the fused client deliver callbacks on the calling thread's looper,
        // which here is the main thread.
        client.requestLocationUpdates(request, this.locationCallback, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops compass sensor events once the screen is no longer in the foreground.
        if (this.sensorHelper != null) {
            this.sensorHelper.sensorManager.unregisterListener(this.sensorHelper);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregisters the same listener again, so sensors stay off while the activity is stopped.
        if (this.sensorHelper != null) {
            this.sensorHelper.sensorManager.unregisterListener(this.sensorHelper);
        }
    }

    /**
     * Returns false at the first permission that is not granted, and true when all are granted. An
     * empty argument list skips the loop and returns true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public final void createLocationCallback() {
        // Each call builds a new CompassSheet bound to this activity and drops the reference to
        // the previous callback.
        this.locationCallback = new CompassSheet(this);
    }

    public void requestLocationPermissions() {
        // Request code 1 is the code that onRequestPermissionsResult matches. CAMERA is requested
        // together with the two location permissions.
        String[] permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.CAMERA"};
        // Asks only when at least one of the three permissions is missing.
        if (!hasPermissions(this, permissions) && !hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 1);
        }
    }

    @Override
    public void onBackPressed() {

        // A back press first closes an open drawer. Otherwise it shows the interstitial, and the
        // activity exits only from the ad's onAdClosed callback.
        if (drawerLayout.isDrawerOpen(Gravity.START))
            drawerLayout.closeDrawer(Gravity.LEFT);
        else {
            InterstitialAdManager.getInstance().showAd(OneHowToGetCall_CompassActivity.this, AppConfig.interstitialAdId, new InterstitialAdManager.InterstitialCallback() {
                @Override
                public void onAdClosed() {
                    confirmExit(OneHowToGetCall_CompassActivity.this);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client is null only if onCreate never reached its assignment; otherwise the current
        // callback stops receiving updates.
        if (this.locationClient != null) {
            this.locationClient.removeLocationUpdates(this.locationCallback);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Shares only when the press is on the location area and a location is known. Every path
        // returns true, so the long press always counts as handled.
        if (v.getId() == R.id.comp_activity_location_linearLayout && this.lastLocation != null) {
            String uri;
            // The latitude, a comma and the longitude are appended as the destination; 12.5 and
            // 77.25 give a link ending in daddr=12.5,77.25.
            StringBuilder append = new StringBuilder().append("http://maps.google.com/maps?daddr=");
            append.append(this.lastLocation.getLatitude());
            append.append(",");
            uri = append.append(this.lastLocation.getLongitude()).toString();
            try {
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.SUBJECT", "Location");
                shareIntent.putExtra("android.intent.extra.TEXT", uri);
                // A chooser lets the user pick the receiving app; any exception while starting it
                // is caught and ignored.
                startActivity(Intent.createChooser(shareIntent, "choose one"));
            } catch (Exception e) {
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1:
                // Checks the current grant state rather than grantResults, so all three
                // permissions, CAMERA included, must be held. If only location is granted, the
                // toast shows and no updates start.
                if (hasPermissions(this, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.CAMERA")) {
                    this.locationClient = LocationServices.getFusedLocationProviderClient(this);
                    configureLocationRequest();
                    createLocationCallback();
                    // Repeats onCreate's check so the fused client is called only while location
                    // permission is held.
                    if (Build.VERSION.SDK_INT >= 23 && (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED)) {
                        requestLocationPermissions();
                        return;
                    }
                    FusedLocationProviderClient client = this.locationClient;
                    LocationRequest request = this.locationRequest;
                    client.requestLocationUpdates(request, this.locationCallback, null);

                } else {

                    Toast.makeText(this, "Permission not granted", Toast.LENGTH_SHORT).show();
                }
                // Request codes other than 1 fall through the switch and are ignored.
                return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.sensorHelper != null) {
            // Registration happens in both onResume and onStart, matching the two unregister calls
            // in onPause and onStop.
            this.sensorHelper.registerListeners();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("OneHowToGetCall_CompassActivity", "start compass");
        if (this.sensorHelper != null) {
            this.sensorHelper.registerListeners();
        }
    }
}
