/*
 * Shows the current weather for one fixed city from OpenWeatherMap, with the same banner ad, side
 * drawer and back-button interstitial as the location screen. onCreate sets up the ads and drawer,
 * binds every weather view, shows a loading dialog the user cannot cancel, and sends one
 * asynchronous request through OpenWeatherMapHelper with an API key from the string resources. On
 * success the callback fills every view and closes the dialog; on failure it only logs and closes
 * the dialog, leaving the views unchanged. Nothing refreshes later: a new request is made only
 * when onCreate runs again.
 */
package com.mirivex.koasdappincs.Apoloapps_LocationInfo;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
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
import androidx.drawerlayout.widget.DrawerLayout;

import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Activity_More;
import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Activity_start;
import com.mirivex.koasdappincs.R;

import app.ads.AdLoader;
import app.config.AppConfig;
import app.ads.InterstitialAdManager;
import app.compass.WeatherDismissListener;
import app.compass.WeatherWebViewClient;
import app.actions.AppActions;

import app.ads.AdHelper;
import openweathermap.CurrentWeather;
import openweathermap.CurrentWeatherCallback;
import openweathermap.OpenWeatherMapHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class OneHowToGetCall_WeatherActivity extends AppCompatActivity {
    public TextView humidityView;
    public TextView windView;
    public TextView pressureView;
    public TextView cloudCoverView;
    public TextView visibilityView;
    public TextView feelsLikeView;
    public TextView temperatureView;

    /**
     * Shows the weather description text, the same string used as weatherIcon's content
     * description.
     */
    public TextView smokeView;
    public TextView cityCountryView;
    public TextView sunriseView;
    public TextView sunsetView;
    public TextView dateView;


    public TextView timeView;
    /**
     * Only its content description is set; no image is loaded into it here.
     */
    public ImageView weatherIcon;

    /**
     * Opened at the end of onCreate's setup and dismissed by both callback branches, which is the
     * only way it closes, since it is not cancelable.
     */
    public ProgressDialog progressDialog;

    public DrawerLayout drawerLayout;
    public ImageView toggleButton;
    public TextView headerName;
    public RelativeLayout moreAdsLayout;
    /**
     * Shown only when adType is neither "1" nor "2", where it takes the place of the ad views.
     */
    public ImageView closeAdIcon;

    /**
     * Runs after the interstitial closes and goes through the back dispatcher, because calling
     * onBackPressed directly would show the ad again.
     */
    public static void handleBackPress(OneHowToGetCall_WeatherActivity myData) {
        // Default back handling of the activity
        myData.getOnBackPressedDispatcher().onBackPressed();

    }



    /**
     * Builds the same hand-made custom-tab intent as the location screen, pinned to Chrome, for
     * AppConfig.privacyPolicyUrl, and passes it to AppActions.openLink.
     */
    public void Qureka(View view) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", getResources().getColor(R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        intent.setPackage("com.android.chrome");
        Uri uri = Uri.parse(AppConfig.privacyPolicyUrl);
        intent.setData(uri);
        // Open the link in a Chrome custom tab
        AppActions.openLink(this, intent);

    }







    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather);

        closeAdIcon = findViewById(R.id.q1);

        // adType "1" loads an AdLoader banner and shows rlBanner only when bannerAdId is
        // non-empty; "2" loads through AdHelper; any other value hides both ad views and shows
        // closeAdIcon.
        if (AppConfig.adType.equals("1")) {
            closeAdIcon.setVisibility( View.GONE);
            findViewById(R.id.adsContainer).setVisibility(View.VISIBLE);
            if (!AppConfig.bannerAdId.equals("")) {
                findViewById(R.id.rlBanner).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.rlBanner).setVisibility(View.GONE);
            }
            AdLoader.getInstance().loadBannerAd(OneHowToGetCall_WeatherActivity.this, findViewById(R.id.adsContainer), AppConfig.bannerAdId);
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

        humidityView = (TextView) findViewById(R.id.tv_humidity);
        windView = (TextView) findViewById(R.id.tv_wind);
        pressureView = (TextView) findViewById(R.id.tv_pressure);
        cloudCoverView = (TextView) findViewById(R.id.tv_cloudcover);
        visibilityView = (TextView) findViewById(R.id.tv_visibility);
        feelsLikeView = (TextView) findViewById(R.id.tv_feelslike);
        temperatureView = (TextView) findViewById(R.id.tv_tempreture);
        smokeView = (TextView) findViewById(R.id.tv_smoke);
        cityCountryView = (TextView) findViewById(R.id.tv_citycountry);
        sunriseView = (TextView) findViewById(R.id.tv_sunrise);
        sunsetView = (TextView) findViewById(R.id.tv_sunset);
        dateView = (TextView) findViewById(R.id.tv_date);
        timeView = (TextView) findViewById(R.id.tv_time);
        weatherIcon = (ImageView) findViewById(R.id.icon);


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


        // Each drawer item closes the drawer before acting, so it is not left open behind the next
        // screen or dialog.
        findViewById(R.id.llrateapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                AppActions.rateApp(OneHowToGetCall_WeatherActivity.this);


            }
        });

        findViewById(R.id.llshareapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                AppActions.shareApp(OneHowToGetCall_WeatherActivity.this);


            }
        });

        findViewById(R.id.llpolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                final Dialog dialog = new Dialog(OneHowToGetCall_WeatherActivity.this);
                dialog.setContentView(R.layout.privacy_policy);
                dialog.setCancelable(true);
                // A ColorDrawable of 0 is fully transparent, so only the dialog layout's own
                // background is drawn.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WebView mWebview = dialog.findViewById(R.id.mWebview);
                RelativeLayout home=dialog.findViewById(R.id.home);
                mWebview.loadUrl("https://legal-docs.example/notice.html");
                mWebview.setWebViewClient(new WeatherWebViewClient(OneHowToGetCall_WeatherActivity.this));
                mWebview.getSettings().setJavaScriptEnabled(true);
                home.setOnClickListener(new WeatherDismissListener(OneHowToGetCall_WeatherActivity.this, dialog));
                dialog.show();
            }
        });
        findViewById(R.id.llhomeapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                startActivity(new Intent(OneHowToGetCall_WeatherActivity.this, OneHowToGetCall_Activity_start.class).
                        putExtra("my_boolean_key", true));

            }
        });

        findViewById(R.id.llmoreapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                startActivity(new Intent(OneHowToGetCall_WeatherActivity.this, OneHowToGetCall_Activity_More.class));
            }
        });


        // The dialog is not cancelable, so the screen stays blocked until one of the callback
        // branches dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setProgress(0);
        progressDialog.show();

        // The API key comes from a string resource and goes into every request this helper makes.
        OpenWeatherMapHelper weather = new OpenWeatherMapHelper(getString(R.string.OPEN_WEATHER_MAP_API_KEY));
        // With units=imperial, OpenWeatherMap returns temperatures in Fahrenheit and wind speed in
        // miles per hour.
        weather.setUnits("imperial");
        // English makes the description text shown in smokeView and in the icon's content
        // description come back in English.
        weather.setLanguage("en");

        CurrentWeatherCallback callback = new CurrentWeatherCallback() {
            @Override
            public void onSuccess(CurrentWeather currentWeather) {
                // Times are shown in the city's own zone, the reply's offset from UTC.
                TimeZone cityZone = new SimpleTimeZone(currentWeather.getTimezone() * 1000, currentWeather.getName());
                // Locale.ENGLISH keeps the AM/PM marker and month abbreviations in English
                // whatever the device locale; "hh:mm a" is a 12-hour clock, and "dd MMM yyyy" is
                // day, short month name and four-digit year.
                SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
                // Both formats use the city zone; for example, a reply offset of 19800 s becomes
                // 19800000 ms, so the times print in UTC+5:30.
                timeFormat.setTimeZone(cityZone);
                dateFormat.setTimeZone(cityZone);
                // Only the first weather entry is read.
                String description = currentWeather.getWeather().get(0).getDescription();
                // Each field is written as raw value plus unit; the mph and °F labels assume the
                // imperial units set above.
                humidityView.setText(currentWeather.getMain().getHumidity() + "%");
                windView.setText(currentWeather.getWind().getSpeed() + " mph");
                pressureView.setText(currentWeather.getMain().getPressure() + " hPa");
                cloudCoverView.setText(currentWeather.getClouds().getAll() + "%");
                // The division assumes visibility in metres: 10000 is shown as "10.0 km", and the
                // double division keeps a fraction such as 7.5 km.
                visibilityView.setText(currentWeather.getVisibility() / 1000.0 + " km");
                feelsLikeView.setText(currentWeather.getMain().getFeelsLike() + "°F");
                temperatureView.setText(currentWeather.getMain().getTemp() + "°F");
                smokeView.setText(description);
                cityCountryView.setText(currentWeather.getName() + ", " + currentWeather.getSys().getCountry());
                // Sunrise, sunset and dt are taken as seconds since the epoch and multiplied by
                // 1000 for Date's milliseconds, then formatted in the city zone.
                sunriseView.setText(timeFormat.format(new Date(currentWeather.getSys().getSunrise() * 1000)));
                sunsetView.setText(timeFormat.format(new Date(currentWeather.getSys().getSunset() * 1000)));
                // The date and time views both come from dt, the reply's observation time, not
                // from the device clock.
                dateView.setText(dateFormat.format(new Date(currentWeather.getDt() * 1000)));
                timeView.setText(timeFormat.format(new Date(currentWeather.getDt() * 1000)));
                weatherIcon.setContentDescription(description);
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Throwable throwable) {
                Log.v("TAG", String.valueOf(throwable.getMessage()));
                progressDialog.dismiss();
            }
        };
        // The city is fixed, so every run queries Surat whatever the device's location. A failed
        // request reaches onFailure, which logs the message and closes the loading dialog.
        weather.getCurrentWeatherByCityName("Surat", callback);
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
                    handleBackPress(OneHowToGetCall_WeatherActivity.this);
                }
            });
        }
    }
}
