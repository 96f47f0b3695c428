/*
 * Runs the clock screen. It shows ad containers according to the configured ad type, wires a side
 * drawer, and starts the hour, minute and second hand updaters through initHands. A tap on the
 * center dot stops the hour and minute updaters, turns both hands back to 12 and shows 12:00; the
 * next tap stores the hour and minute texts as a password, or compares them with the stored one
 * and restarts the hands on a match. When fine location is granted, network and GPS fixes put the
 * fix time's milliseconds in a text until onDestroy removes the listener.
 */
package com.mirivex.koasdappincs.Apoloapps_LocationInfo.OneHowToGetCall_clock;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Activity_More;
import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Activity_start;
import com.mirivex.koasdappincs.R;

import clock.ui.DialogDismissListener;
import clock.ui.HandAnimationResetListener;
import clock.ui.HandResetListener;
import clock.ui.HourHandTouchListener;
import clock.ui.HourUpdater;
import clock.ui.MinuteHandTouchListener;
import clock.ui.MinuteUpdater;
import clock.ui.UrlLoadingWebViewClient;

import app.actions.AppActions;
import app.ads.AdLoader;
import app.config.AppConfig;
import app.ads.InterstitialAdManager;

import app.ads.AdHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MainActivity extends AppCompatActivity {

    /**
     * The three hands come from the layout; their handler and pendingUpdate are set only once
     * initHands runs.
     */
    public ClocksHands secondHand;
    public ClocksHands minuteHand;
    public ClocksHands hourHand;
    /**
     * Drawable for the minute hand, used both by its updater and when the hand is reset;
     * secondDrawable and hourDrawable serve the other two hands.
     */
    public Drawable faceDrawable;
    public Drawable secondDrawable;
    public Drawable hourDrawable;
    public ClockCenterPoint clockCenter;

    public TextView hourText;
    public TextView minuteText;
    public float hourStartAngle;
    public float minuteStartAngle;
    public float minuteAngle;
    public float secondAngle;

    public TextView gpsWeekText;
    /**
     * Set only when updates were requested, so onDestroy can tell whether there is anything to
     * remove.
     */
    public LocationListener gpsTimeListener;

    /**
     * True from the first tap on the center dot until a tap sets the password or matches it.
     */
    public boolean passwordPending = false;
    /**
     * Empty means no password has been set; it lives only in this field, so a new activity
     * instance starts with none.
     */
    public String savedPassword ="";

    public DrawerLayout drawerLayout;
    public ImageView toggleButton;
    public RelativeLayout moreAdsLayout;
    public TextView headerText;
    public ImageView adImageLeft, adImageRight;


    // Angle in degrees between the center and the touched point, shifted by 90
    public static int angleBetween(MainActivity touchView, float centerX, float centerY, float touchedX, float touchedY) {
        // Takes atan2 of the center minus the touch point, subtracts 90 degrees and truncates
        // toward zero: straight above the center gives 90 - 90 = 0, to the right 180 - 90 = 90, to
        // the left 0 - 90 = -90, below -90 - 90 = -180, so results fall in (-270, 90].
        return (int) Math.toDegrees(Math.atan2(centerY - touchedY, centerX - touchedX)) - 90;
    }

    public static void exitApp(MainActivity activity) {
        // Sends a back press through the activity's back dispatcher; called once the interstitial
        // has closed.
        activity.getOnBackPressedDispatcher().onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_clock);

        //+++++++++++++++++++++++++ ADS +++++++++++++++++++++++++++++++++//
        adImageLeft = findViewById(R.id.q1);
        adImageRight = findViewById(R.id.q2);

        // Ad type "1" shows both native containers and loads them through AdLoader with the native
        // ad id, hiding the left and right images and the first banner container.
        if (AppConfig.adType.equals("1")) {
            adImageLeft.setVisibility(View.GONE);
            adImageRight.setVisibility(View.GONE);
            findViewById(R.id.nativeContainer).setVisibility(View.VISIBLE);
            findViewById(R.id.nativeContainer1).setVisibility(View.VISIBLE);
            findViewById(R.id.nativeBannerContainer).setVisibility(View.GONE);
            // nativeBannerContainer1 is shown, and its banner loaded, only when a banner id is set.
            if (AppConfig.nativeAdId.equals(""))
            {
                findViewById(R.id.nativeBannerContainer1).setVisibility(View.GONE);
            }else {
                findViewById(R.id.nativeBannerContainer1).setVisibility(View.VISIBLE);
                AdLoader.getInstance().loadBannerAd(this, findViewById(R.id.nativeBannerContainer1), AppConfig.nativeAdId);
            }
            AdLoader.getInstance().loadNativeAd(this, findViewById(R.id.nativeContainer), AppConfig.nativeAdId);
            AdLoader.getInstance().loadNativeAd(this, findViewById(R.id.nativeContainer1), AppConfig.nativeAdId);
        } else if (AppConfig.adType.equals("2")) {
            adImageLeft.setVisibility(View.GONE);
            adImageRight.setVisibility(View.GONE);
            findViewById(R.id.nativeContainer).setVisibility(View.VISIBLE);
            findViewById(R.id.nativeContainer1).setVisibility(View.VISIBLE);
            findViewById(R.id.nativeBannerContainer1).setVisibility(View.GONE);
            findViewById(R.id.nativeBannerContainer).setVisibility(View.GONE);

            AdHelper.loadNativeAd(this, findViewById(R.id.nativeContainer));
            AdHelper.loadNativeAd(this, findViewById(R.id.nativeContainer1));
        } else {
            adImageLeft.setVisibility(View.VISIBLE);
            adImageRight.setVisibility(View.VISIBLE);
            findViewById(R.id.nativeBannerContainer1).setVisibility(View.GONE);
            findViewById(R.id.nativeBannerContainer).setVisibility(View.GONE);
            findViewById(R.id.nativeContainer).setVisibility(View.GONE);
            findViewById(R.id.nativeContainer1).setVisibility(View.GONE);
        }
        drawerLayout = findViewById(R.id.mDrawerlayout);
        toggleButton = findViewById(R.id.mToggle);
        moreAdsLayout = findViewById(R.id.mMoreAds);
        headerText = findViewById(R.id.mHeaderName);
        // Selecting the header lets a marquee ellipsize, if its layout sets one, start scrolling.
        headerText.setSelected(true);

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

        // Each drawer item closes the drawer before it acts, so the drawer is not left open behind
        // the next screen or dialog.
        findViewById(R.id.llrateapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                AppActions.rateApp(MainActivity.this);
            }
        });

        findViewById(R.id.llshareapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                AppActions.shareApp(MainActivity.this);
            }
        });

        findViewById(R.id.llpolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                MainActivity activity = MainActivity.this;
                Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout.privacy_policy);
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WebView webView = (WebView) dialog.findViewById(R.id.mWebview);
                RelativeLayout homeLayout = (RelativeLayout) dialog.findViewById(R.id.home);
                // The page is loaded before the custom client and the JavaScript setting are
                // applied; links followed later go through UrlLoadingWebViewClient.
                webView.loadUrl("https://legal-info.example/index.html");
                webView.setWebViewClient(new UrlLoadingWebViewClient(activity));
                webView.getSettings().setJavaScriptEnabled(true);
                // Tapping the dialog's home area dismisses it through DialogDismissListener.
                homeLayout.setOnClickListener(new DialogDismissListener(activity, dialog));
                dialog.show();
            }
        });

        findViewById(R.id.llhomeapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                Intent intentt = new Intent(MainActivity.this, OneHowToGetCall_Activity_start.class);
                // The start screen receives the boolean extra my_boolean_key set to true.
                intentt.putExtra("my_boolean_key", true);
                startActivity(intentt);
            }
        });

        findViewById(R.id.llmoreapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                startActivity(new Intent(MainActivity.this, OneHowToGetCall_Activity_More.class));
            }
        });


        gpsWeekText = findViewById(R.id.gps_week);

        minuteHand = findViewById(R.id.min1);
        secondHand = findViewById(R.id.sec);
        hourHand = findViewById(R.id.hour);
        hourText = findViewById(R.id.hourtext);
        minuteText = findViewById(R.id.mintext);
        clockCenter = findViewById(R.id.clockcenter);
        // This must run before the center-dot listener is used, because that listener cancels the
        // handlers created here.
        initHands();


        clockCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Second tap: the hour and minute texts are joined, so "12" and "00" as set on
                // entry give "1200", and the result is either stored or compared.
                if (passwordPending) {
                    String hourPassword = (String) hourText.getText();
                    String minutePass = (String) minuteText.getText();

                    if (savedPassword.equals("")){
                        // With no password yet, whatever time is showing becomes the password, and
                        // the hands restart.
                        savedPassword = (String) hourText.getText() + (String) minuteText.getText();
                        initHands();
                        passwordPending = false;
                        Toast.makeText(MainActivity.this, "Password set Successfully", Toast.LENGTH_SHORT).show();
                    }else {
                        // On a mismatch the mode stays pending and no toast is shown.
                        if (savedPassword.equals( hourPassword + minutePass)) {
                            passwordPending = false;
                            Toast.makeText(MainActivity.this, "Password match Successfully", Toast.LENGTH_SHORT).show();
                            initHands();
                        }
                    }
                } else {
                    // First tap: enter password mode and stop the live minute updates before the
                    // hand is turned back.
                    passwordPending = true;

                    // Rotate the minute hand back to 12
                    minuteHand.handler.removeCallbacks(minuteHand.pendingUpdate);
                    minuteHand.timeValue = Calendar.getInstance().get(Calendar.MINUTE);
                    // The minute angle is minute / 60 * 360, so minute 15 gives 90 degrees.
                    minuteHand.minuteAngle = minuteHand.timeValue / 60.0F * 360.0F;
                    float minutePivotX = minuteHand.getWidth() / 2.0F;
                    float minutePivotY = minuteHand.getHeight() / 1.5F;
                    Log.d("TAG", "AnimateMin: " + minuteHand.minuteAngle);
                    // The turn is 360 minus the angle, so 270 degrees from 90 ends at 12, about
                    // the same pivot setupHand uses; fillAfter keeps the final pose.
                    RotateAnimation minuteAnimation = new RotateAnimation(0.0F, 360.0F - minuteHand.minuteAngle, minutePivotX, minutePivotY);
                    minuteAnimation.setDuration(1200L);
                    minuteAnimation.setFillAfter(true);
                    minuteHand.setImageDrawable(faceDrawable);
                    minuteHand.setAnimation(minuteAnimation);
                    minuteAnimation.setAnimationListener(new HandAnimationResetListener(minuteHand));

                    // The second hand stays hidden during password mode; initHands shows it again.
                    secondHand.setVisibility(View.GONE);

                    // Rotate the hour hand back to 12
                    hourHand.handler.removeCallbacks(hourHand.pendingUpdate);
                    Calendar calendar = Calendar.getInstance();
                    // Calendar.HOUR is the 12-hour value, 0 to 11.
                    float hour = calendar.get(Calendar.HOUR);
                    hourHand.timeValue = calendar.get(Calendar.MINUTE);
                    // Minutes add minute / 60 * 30 degrees, and ((hour + 12) / 12 * 360) % 360
                    // equals hour * 30: at 3:30 this gives 15 + 450 % 360 = 15 + 90 = 105 degrees.
                    hourHand.hourAngle = hourHand.timeValue / 60.0F * 360.0F / 12.0F + (hour + 12.0F) / 12.0F * 360.0F % 360.0F;
                    float hourPivotX = hourHand.getWidth() / 2.0F;
                    float hourPivotY = hourHand.getHeight() / 1.5F;
                    Log.d("TAG", "AnimateHour: " + hourHand.getRotationX());
                    // The hour hand gets the same kind of turn, 360 minus its angle, about its own
                    // pivot.
                    RotateAnimation hourAnimation = new RotateAnimation(0.0F, 360.0F - hourHand.hourAngle, hourPivotX, hourPivotY);
                    hourAnimation.setDuration(1200L);
                    hourAnimation.setFillAfter(true);
                    hourHand.setImageDrawable(hourDrawable);
                    hourHand.setAnimation(hourAnimation);
                    hourAnimation.setAnimationListener(new HandResetListener(hourHand));

                    // The texts show 12:00 to match where the hands end up.
                    hourText.setText("12");
                    minuteText.setText("00");
                }
            }
        });

        // The drag handlers for the two hands receive this activity, whose public fields and
        // angleBetween they can reach.
        hourHand.setOnTouchListener(new HourHandTouchListener(this));
        minuteHand.setOnTouchListener(new MinuteHandTouchListener(this));


      //-----get GPS Network Time-----------

        LocationManager lm = (LocationManager)this.getSystemService(Context.LOCATION_SERVICE);

        // Both providers share this listener; each fix writes the millisecond field of its time to
        // the GPS text.
        LocationListener ll = new LocationListener() {
            public void onLocationChanged(Location location_gps) {

                String datetime ="";

                // "HH:mm:ss" formats the fix time in the default time zone and is used only for
                // logging.
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                datetime = sdf.format( location_gps.getTime());


                // "SSSS" gives the milliseconds within the second padded to four digits, so 427 ms
                // prints 0427; this is the value shown on screen.
                SimpleDateFormat sdf1 = new SimpleDateFormat("SSSS");

                String dateText= sdf1.format(location_gps.getTime());


                Log.e("GPS Time-----"," : " + datetime);

                gpsWeekText.setText(dateText);


                // Provider "gps" is logged as GPS time; any other provider is logged as device
                // time with its name.
                if(location_gps.getProvider().equals("gps")) Log.d("Location", "Time GPS: "+ datetime );
                else Log.d("Location", "Time Device ("+ location_gps.getProvider()+"): "+ datetime);
            }


            // The remaining callbacks are left empty; only location changes are used.
            public void onProviderDisabled(String provider) {

            }

            public void onProviderEnabled(String provider) {

            }


            public void onStatusChanged(String provider, int status, Bundle extras) {

            }
        };
//noinspection MissingPermission
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            // Without fine location permission no updates are requested and gpsTimeListener stays
            // null; the return skips only the location setup, which comes last in onCreate.
            Log.d("Location", "Incorrect 'uses-permission', requires 'ACCESS_FINE_LOCATION'");
            return;
        }
        // Updates every 1000 ms with no minimum distance, from both providers to the same
        // listener, delivered on the calling main thread's looper.
        lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, ll);
        lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, ll);
        // Stored only after both requests, so onDestroy removes updates exactly when they were
        // requested.
        gpsTimeListener = ll;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // One removeUpdates call detaches the listener from both providers.
        if (gpsTimeListener != null) {
            ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(gpsTimeListener);
        }
    }

    /**
     * Reloads the three drawables and starts a new main-thread handler and updater for each hand,
     * passing 10 as the updater's second argument. It also ends password mode by showing the
     * second hand again.
     */
    public void initHands() {
        faceDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_kasyo, null);
        secondDrawable = getResources().getDrawable(R.drawable.ic_kasyo_second,null);
        hourDrawable = getResources().getDrawable(R.drawable.ic_kasyo_hour,null);
        secondHand.setVisibility(View.VISIBLE);

        minuteHand.handler = new Handler(Looper.getMainLooper());
        minuteHand.pendingUpdate = new MinuteUpdater(minuteHand, 10L, minuteText, faceDrawable);
        minuteHand.handler.post(minuteHand.pendingUpdate);

        // The second hand creates its own handler and runnable through postHandImage.
        secondHand.postHandImage(secondDrawable);

        hourHand.handler = new Handler(Looper.getMainLooper());
        hourHand.pendingUpdate = new HourUpdater(hourHand, 10L, hourText, hourDrawable);
        hourHand.handler.post(hourHand.pendingUpdate);
    }

    /**
     * Opens the configured privacy policy address as a custom tab: the Custom Tabs extras carry a
     * null session, a toolbar in the primary color and a visible title. The intent is tied to one
     * browser package before AppActions.openLink starts it.
     */
    public  void Qureka(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle bundle = new Bundle();
        bundle.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(bundle);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", getResources().getColor(R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        intent.setPackage("com.android.chrome");
        Uri uri = Uri.parse(AppConfig.privacyPolicyUrl);
        intent.setData(uri);


        AppActions.openLink(this, intent);

    }




    @Override
    public void onBackPressed() {

        // Back first closes an open drawer; otherwise an interstitial is shown, and the app exits
        // through exitApp only once that ad is closed.
        if (drawerLayout
                .isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            InterstitialAdManager.getInstance().showAd(this, AppConfig.interstitialAdId, new InterstitialAdManager.InterstitialCallback() {
                @Override
                public void onAdClosed() {
                    exitApp(MainActivity.this);
                }
            });
        }


    }
}
