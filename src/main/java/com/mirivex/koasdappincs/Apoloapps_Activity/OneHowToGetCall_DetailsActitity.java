/*
 * Looks up and shows carrier and location details for a phone number that another screen has
 * already stored in the static fields of OneHowToGetCall_NumberlocakerActivity, and offers a map
 * view of that location. onCreate does the work in a fixed order: it sets up the banner area,
 * wires the map button and the drawer entries, opens EvnoLinDatabase, runs one query, then picks a
 * branch on the country code to fill the icon and text views. The resulting cursor is a field
 * shared by three parts: onCreate moves it to its first row, the map listener reads its current
 * row later, and onDestroy closes it. Pressing back, or the dddt click handler, either closes the
 * drawer or runs an interstitial ad whose close callback finishes the screen.
 */
package com.mirivex.koasdappincs.Apoloapps_Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Activity_More;
import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Activity_start;
import com.mirivex.koasdappincs.R;

import app.actions.AppActions;
import app.ads.AdLoader;
import app.ads.InterstitialAdManager;
import app.config.AppConfig;
import app.onboarding.DetailsDismissListener;
import app.onboarding.DetailsWebViewClient;
import app.evnolin.EvnoLinDatabase;

import common.outline.ViewOutline;
import app.ads.AdHelper;

/**
 * Shows operator and region details for the number entered on
 * OneHowToGetCall_NumberlocakerActivity, using one EvnoLinDatabase cursor. Column 3 holds the
 * operator label and column 4 the region label. The map button turns the region label into fixed
 * coordinates. The screen also hosts the drawer menu, banner ads and an interstitial shown on
 * back.
 */
public class OneHowToGetCall_DetailsActitity extends Activity {
    /**
     * Drawer header title; onCreate marks it selected so a marquee set up in the layout can
     * scroll.
     */
    public TextView headerNameText;
    /**
     * Query result from dbHelper.queryNumber, kept as a field because the map listener reads
     * column 4 long after onCreate returns and onDestroy must close it. Column 3 is compared
     * against carrier labels and column 4 against region labels.
     */
    public Cursor cursor;
    /**
     * Opened in onCreate before the query runs; onDestroy closes its database field after the
     * cursor is closed.
     */
    public EvnoLinDatabase dbHelper;
    /**
     * Carrier logo. Every country branch in onCreate may set it, but some branches leave the
     * layout's default image when the carrier label matches nothing.
     */
    public ImageView networkProviderIcon;
    /**
     * Second carrier name view. Only the "91" branch writes it, always with the same text as
     * networkText.
     */
    public TextView network2Text;
    /**
     * Main carrier name view. Only the "91" branch writes it, so for other country codes it keeps
     * whatever the layout shows.
     */
    public TextView networkText;
    /**
     * Location view. Most branches first write a country name here, and the shared step at the end
     * of the try block may then replace it with the row's column 4 text.
     */
    public TextView locationText;
    /**
     * Navigation drawer; onBackPressed, the toggle icon and every drawer entry open or close it.
     */
    public DrawerLayout drawerLayout;
    public ImageView toggleIcon;
    public ImageView adsIcon;
    public ImageView moreAdsIcon;
    /**
     * Map button. Its listener turns the current row's column 4 label into a coordinate pair and
     * sends it to the maps package named on the intent.
     */
    public ImageView showMapIcon;
    /**
     * Starting value only. Every path through the map listener assigns latitude before the geo URI
     * is built, so this value never reaches the intent.
     */
    public double latitude = 16.5;
    /**
     * Like latitude, overwritten on every map click before use; the listener's fallback for
     * unknown or absent labels is 21.0, 78.0, not this value.
     */
    public double longitude = 80.64;

    /**
     * Back handling has two stages. If the drawer is open, back only closes it and the screen
     * stays. Otherwise the interstitial is requested, and the screen leaves only when the ad
     * manager calls onAdClosed.
     */
    @Override
    public void onBackPressed() {
        if (this.drawerLayout.isDrawerOpen(Gravity.START))
        {
            this.drawerLayout.closeDrawer(Gravity.LEFT);
        }
        else
        {
            // The ad id comes from AppConfig. This method does not call super here; leaving the
            // screen depends entirely on the callback below.
            InterstitialAdManager.getInstance().showAd(this, AppConfig.interstitialAdId, new InterstitialAdManager.InterstitialCallback() {
                @Override
                public void onAdClosed() {
                    // The qualified super call is needed inside the anonymous callback, because
                    // calling onBackPressed() there would run this override again and show another
                    // ad instead of finishing.
                    OneHowToGetCall_DetailsActitity.super.onBackPressed();
                }
            });
        }
    }

    /**
     * Takes a View so it fits the click-handler shape a layout can bind to. It sends the tap
     * through onBackPressed, so the button follows the same drawer-then-ad rules as the hardware
     * back key.
     */
    public void dddt(View view) {
        onBackPressed();
    }
    /**
     * Runs every setup step in one pass, and the order matters. Views must exist before listeners
     * are attached. The database must be open before queryNumber is called. The cursor field must
     * be assigned before the map button can usefully be tapped. Most outcomes of the country-code
     * branch end with an early return, so anything added after the try block would not run for
     * those cases.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come first, because every findViewById below looks in this layout; called earlier,
        // the lookups would return null.
        setContentView(R.layout.activity_details_actitity);

        // View q1 is the fallback shown when no banner network is configured; both banner-type
        // branches hide it.
        adsIcon = findViewById(R.id.q1);

        // BANNER ADS set up based on type
        if (AppConfig.adType.equals("1")) {
            // Type "1" shows the adsContainer and hides rlBanner and the q1 icon before the banner
            // is loaded. rlBanner is hidden in all three branches.
            adsIcon.setVisibility(View.GONE);
            findViewById(R.id.adsContainer).setVisibility(View.VISIBLE);
            findViewById(R.id.rlBanner).setVisibility(View.GONE);

            LinearLayout adsContainer1 = findViewById(R.id.adsContainer);
            // The container is looked up again as a LinearLayout so the loader can place the
            // banner inside it; the banner id comes from AppConfig.
            AdLoader.getInstance().loadBannerAd(this, adsContainer1, AppConfig.bannerAdId);

        } else if (AppConfig.adType.equals("2")) {
            // Same container setup as type "1", but the banner is filled through AdHelper.loadBannerAd instead
            // of AdLoader.
            adsIcon.setVisibility(View.GONE);
            findViewById(R.id.adsContainer).setVisibility(View.VISIBLE);
            findViewById(R.id.rlBanner).setVisibility(View.GONE);

            LinearLayout adsContainer = findViewById(R.id.adsContainer);
            AdHelper.loadBannerAd(this, adsContainer);

        } else {
            // Any adType other than "1" or "2" loads no banner, hides both ad containers and shows
            // only the q1 icon.
            adsIcon.setVisibility(View.VISIBLE);
            findViewById(R.id.rlBanner).setVisibility(View.GONE);
            findViewById(R.id.adsContainer).setVisibility(View.GONE);
        }

        // The listener below reads the cursor field when it is tapped, not when it is attached, so
        // it sees whatever row onCreate has moved to by then.
        showMapIcon= findViewById(R.id.show_map);
        showMapIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // An empty cursor skips all label matching and goes to the fallback pair 21.0,
                // 78.0 further down. Column 4 is read at the cursor's current position, which the
                // country branches in onCreate set with moveToFirst.
                if (cursor.getCount() > 0) {
                    // Labels match only when they are equal ignoring case, so spacing and
                    // punctuation must match the stored text character by character; a label with
                    // an extra or missing space matches no branch.
                    if (cursor.getString(4).equalsIgnoreCase("Andhra Pradesh Telecom Region")) {
                        latitude = 16.5;
                        longitude = 80.64;
                    } else if (cursor.getString(4).equalsIgnoreCase("WestBengal Telecom Region")) {
                        latitude = 22.5667;
                        longitude = 88.3667;
                    } else if (cursor.getString(4).equalsIgnoreCase("Uttar Pradesh(W) & Uttarakhand Telecom Region")) {
                        latitude = 26.85;
                        longitude = 80.91;
                    } else if (cursor.getString(4).equalsIgnoreCase("Uttar Pradesh(E) Telecom Region")) {
                        latitude = 26.85;
                        longitude = 80.91;
                    } else if (cursor.getString(4).equalsIgnoreCase("TamilNadu Telecom Region")) {
                        latitude = 13.09;
                        longitude = 80.27;
                    } else if (cursor.getString(4).equalsIgnoreCase("Rajasthan Telecom Region")) {
                        latitude = 26.5727;
                        longitude = 73.839;
                    } else if (cursor.getString(4).equalsIgnoreCase("Punjab Telecom Region")) {
                        latitude = 30.79;
                        longitude = 76.78;
                    } else if (cursor.getString(4).equalsIgnoreCase("Orissa Telecom Region")) {
                        latitude = 20.15;
                        longitude = 85.5;
                    } else if (cursor.getString(4).equalsIgnoreCase("NorthEastIndia Telecom Region")) {
                        latitude = 26.0;
                        longitude = 92.7;
                    } else if (cursor.getString(4).equalsIgnoreCase("Mumbai  Telecom Region")) {
                        latitude = 18.975;
                        longitude = 72.8258;
                    } else if (cursor.getString(4).equalsIgnoreCase("Maharashtra Telecom Region")) {
                        latitude = 18.975;
                        longitude = 72.8258;
                    } else if (cursor.getString(4).equalsIgnoreCase("Madhya Pradesh & Chhattisgarh Telecom  Region")) {
                        latitude = 23.25;
                        longitude = 77.417;
                    } else if (cursor.getString(4).equalsIgnoreCase("Kolkata Telecom Region")) {
                        latitude = 22.5667;
                        longitude = 88.3667;
                    } else if (cursor.getString(4).equalsIgnoreCase("Kerala Telecom Region")) {
                        latitude = 8.5074;
                        longitude = 76.973;
                    } else if (cursor.getString(4).equalsIgnoreCase("Karnataka Telecom Region")) {
                        latitude = 12.9702;
                        longitude = 77.5603;
                    } else if (cursor.getString(4).equalsIgnoreCase("Jammu&Kashmir Telecom Region")) {
                        latitude = 33.45;
                        longitude = 76.24;
                    } else if (cursor.getString(4).equalsIgnoreCase("Himachal Pradesh Telecom Region")) {
                        latitude = 31.1033;
                        longitude = 77.1722;
                    } else if (cursor.getString(4).equalsIgnoreCase("Haryana Telecom Region")) {
                        latitude = 30.73;
                        longitude = 76.78;
                    } else if (cursor.getString(4).equalsIgnoreCase("Gujarat Telecom Region")) {
                        latitude = 23.2167;
                        longitude = 72.6833;
                    } else if (cursor.getString(4).equalsIgnoreCase("Delhi Telecom Region")) {
                        latitude = 28.6139;
                        longitude = 77.209;
                    } else if (cursor.getString(4).equalsIgnoreCase("Chennai Telecom Region")) {
                        latitude = 13.0827;
                        longitude = 80.2707;
                    } else if (cursor.getString(4).equalsIgnoreCase("Bihar & Jharkhand Telecom Region")) {
                        latitude = 25.37;
                        longitude = 85.13;
                    } else if (cursor.getString(4).equalsIgnoreCase("Assam Telecom Region")) {
                        latitude = 26.14;
                        longitude = 91.77;
                    }
                    // This chain runs right after the one above and repeats its region labels with
                    // the same coordinates, then adds country and city labels. It ends in an else,
                    // so it assigns latitude and longitude on every click with a non-empty cursor.
                    // Example: "Delhi Telecom Region" gives 28.6139, 77.209.
                    if (cursor.getString(4).equalsIgnoreCase("Andhra Pradesh Telecom Region")) {
                        latitude = 16.5;
                        longitude = 80.64;
                    } else if (cursor.getString(4).equalsIgnoreCase("WestBengal Telecom Region")) {
                        latitude = 22.5667;
                        longitude = 88.3667;
                    } else if (cursor.getString(4).equalsIgnoreCase("Uttar Pradesh(W) & Uttarakhand Telecom Region")) {
                        latitude = 26.85;
                        longitude = 80.91;
                    } else if (cursor.getString(4).equalsIgnoreCase("Uttar Pradesh(E) Telecom Region")) {
                        latitude = 26.85;
                        longitude = 80.91;
                    } else if (cursor.getString(4).equalsIgnoreCase("TamilNadu Telecom Region")) {
                        latitude = 13.09;
                        longitude = 80.27;
                    } else if (cursor.getString(4).equalsIgnoreCase("Rajasthan Telecom Region")) {
                        latitude = 26.5727;
                        longitude = 73.839;
                    } else if (cursor.getString(4).equalsIgnoreCase("Punjab Telecom Region")) {
                        latitude = 30.79;
                        longitude = 76.78;
                    } else if (cursor.getString(4).equalsIgnoreCase("Orissa Telecom Region")) {
                        latitude = 20.15;
                        longitude = 85.5;
                    } else if (cursor.getString(4).equalsIgnoreCase("NorthEastIndia Telecom Region")) {
                        latitude = 26.0;
                        longitude = 92.7;
                    } else if (cursor.getString(4).equalsIgnoreCase("Mumbai  Telecom Region")) {
                        latitude = 18.975;
                        longitude = 72.8258;
                    } else if (cursor.getString(4).equalsIgnoreCase("Maharashtra Telecom Region")) {
                        latitude = 18.975;
                        longitude = 72.8258;
                    } else if (cursor.getString(4).equalsIgnoreCase("Madhya Pradesh & Chhattisgarh Telecom  Region")) {
                        latitude = 23.25;
                        longitude = 77.417;
                    } else if (cursor.getString(4).equalsIgnoreCase("Kolkata Telecom Region")) {
                        latitude = 22.5667;
                        longitude = 88.3667;
                    } else if (cursor.getString(4).equalsIgnoreCase("Kerala Telecom Region")) {
                        latitude = 8.5074;
                        longitude = 76.973;
                    } else if (cursor.getString(4).equalsIgnoreCase("Karnataka Telecom Region")) {
                        latitude = 12.9702;
                        longitude = 77.5603;
                    } else if (cursor.getString(4).equalsIgnoreCase("Jammu&Kashmir Telecom Region")) {
                        latitude = 33.45;
                        longitude = 76.24;
                    } else if (cursor.getString(4).equalsIgnoreCase("Himachal Pradesh Telecom Region")) {
                        latitude = 31.1033;
                        longitude = 77.1722;
                    } else if (cursor.getString(4).equalsIgnoreCase("Haryana Telecom Region")) {
                        latitude = 30.73;
                        longitude = 76.78;
                    } else if (cursor.getString(4).equalsIgnoreCase("Gujarat Telecom Region")) {
                        latitude = 23.2167;
                        longitude = 72.6833;
                    } else if (cursor.getString(4).equalsIgnoreCase("Delhi Telecom Region")) {
                        latitude = 28.6139;
                        longitude = 77.209;
                    } else if (cursor.getString(4).equalsIgnoreCase("Chennai Telecom Region")) {
                        latitude = 13.0827;
                        longitude = 80.2707;
                    } else if (cursor.getString(4).equalsIgnoreCase("Bihar & Jharkhand Telecom Region")) {
                        latitude = 25.37;
                        longitude = 85.13;
                    } else if (cursor.getString(4).equalsIgnoreCase("Assam Telecom Region")) {
                        latitude = 26.14;
                        longitude = 91.77;
                    } else if (cursor.getString(4).equalsIgnoreCase("Italy")) {
                        // From here on, labels are country or city names rather than telecom
                        // regions. They are compared the same way, ignoring case.
                        latitude = 41.9;
                        longitude = 12.4833;
                    }else if (cursor.getString(4).equalsIgnoreCase("Pakistan")) {
                        latitude = 33.6667;
                        longitude = 73.1667;
                    } else if (cursor.getString(4).equalsIgnoreCase("New Zealand")) {
                        latitude = -42.0;
                        // Southern and western positions are negative: this pair gives
                        // "geo:-42.0,174.0", and the next branch gives a negative longitude.
                        longitude = 174.0;
                    } else if (cursor.getString(4).equalsIgnoreCase("United Kingdom")) {
                        latitude = 51.5;
                        longitude = -0.1167;

                    } else if (cursor.getString(4).equalsIgnoreCase("Colombia")) {
                        latitude = 4.5833;
                        longitude = -74.0667;
                    } else if (cursor.getString(4).equalsIgnoreCase("Malaysia")) {
                        latitude = 3.1333;
                        longitude = 101.7;
                    } else if (cursor.getString(4).equalsIgnoreCase("Iran")) {
                        latitude = 32.0;
                        longitude = 53.0;
                    } else if ((cursor.getString(4).equalsIgnoreCase("Boston ")) || (cursor.getString(4).equalsIgnoreCase("US Region")) || (cursor.getString(4).equalsIgnoreCase("Cambridge"))) {
                        // Three different labels share this one coordinate pair. Each is compared
                        // on its own, so a label only matches if it equals one of the three texts
                        // exactly.
                        latitude = 42.3601;
                        longitude = -71.0589;
                    } else if (cursor.getString(4).equalsIgnoreCase("Germany")) {
                        latitude = 52.5167;
                        longitude = 13.3833;
                    } else if ((cursor.getString(4).equalsIgnoreCase("Takano")) || (cursor.getString(4).equalsIgnoreCase("Niijima island")) || (cursor.getString(4).equalsIgnoreCase("Kashihara"))) {
                        // Another branch where three labels map to one shared point, checked one
                        // after another with equalsIgnoreCase.
                        latitude = 35.6833;
                        longitude = 139.7667;
                    } else if (cursor.getString(4).equalsIgnoreCase("Saudi ")) {
                        latitude = 24.0;
                        longitude = 45.0;
                    } else if (cursor.getString(4).equalsIgnoreCase("Nigeria")) {
                        latitude = 8.0;
                        longitude = 10.0;
                    } else if (cursor.getString(4).equalsIgnoreCase("China")) {
                        latitude = 35.0;
                        longitude = 103.0;
                    } else if (cursor.getString(4).equalsIgnoreCase("South Africa")) {
                        latitude = -30.0;
                        longitude = 25.0;
                    } else if (cursor.getString(4).equalsIgnoreCase("Sri Lanka")) {
                        latitude = 7.0;
                        longitude = 81.0;
                    } else if (cursor.getString(4).equalsIgnoreCase("Switzerland")) {
                        latitude = 46.8333;
                        longitude = 8.3333;
                    } else if (cursor.getString(4).equalsIgnoreCase("Thailand")) {
                        latitude = 13.75;
                        longitude = 100.4833;
                    } else if (cursor.getString(4).equalsIgnoreCase("Hong Kong")) {
                        latitude = 22.2783;
                        longitude = 114.1747;
                    } else if (cursor.getString(4).equalsIgnoreCase("Indonesia")) {
                        latitude = -6.175;
                        longitude = 106.8283;
                    } else if (cursor.getString(4).equalsIgnoreCase("Poland")) {
                        latitude = 52.2167;
                        longitude = 21.0333;
                    } else if (cursor.getString(4).equalsIgnoreCase("Madrid,Spain")) {
                        latitude = 40.4;
                        longitude = -3.7167;
                    } else if (cursor.getString(4).equalsIgnoreCase("Kampala")) {
                        latitude = 0.3136;
                        longitude = 32.5811;
                    } else if (cursor.getString(4).equalsIgnoreCase("Sudan")) {
                        latitude = 15.0;
                        longitude = 32.0;
                    } else if (cursor.getString(4).equalsIgnoreCase("Zimbabwe")) {
                        latitude = -17.8333;
                        longitude = 31.05;
                    } else if (cursor.getString(4).equalsIgnoreCase(" Buenos Aires")) {
                        latitude = -34.6033;
                        longitude = -58.3817;
                    } else {
                      // A non-empty row whose label matches none of the branches falls back to
                      // 21.0, 78.0. Example: a label "Nowhere" reaches this else and the map opens
                      // at "geo:21.0,78.0".
                      latitude = 21.00;
                     longitude = 78.00;
                    }
                } else {
                    // With no rows at all the same fallback pair is used, so the map still opens,
                    // just at the default point.
                    latitude = 21.00;
                    longitude = 78.00;
                }

                try {
                    // This is plain double concatenation: 16.5 and 80.64 give "geo:16.5,80.64",
                    // and 21.00 prints as "21.0". Double.toString switches to exponent form only
                    // for magnitudes below 10^-3. Every value assigned above is at least 0.1167 in size,
                    // so the URI stays in plain decimal form.
                    String geoUri = "geo:" + latitude + "," + longitude;
                    // ACTION_VIEW with a geo: URI asks a map-capable app to show the point.
                    // setPackage on the next line narrows the target to a single package.
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri));
                    // Open the location in Google Maps
                    mapIntent.setPackage("com.google.android.apps.maps");

                    // resolveActivity returns null when no activity in that package handles the
                    // intent. Checking first avoids the ActivityNotFoundException that
                    // startActivity would throw; the user sees a toast instead.
                    if (mapIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(mapIntent);
                    } else {
                        Toast.makeText(OneHowToGetCall_DetailsActitity.this, "Google maps not installed", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Anything thrown while building or starting the intent ends here with a
                    // toast. The label matching above is outside this try, so errors there are not
                    // caught here.
                    e.printStackTrace();
                    Toast.makeText(OneHowToGetCall_DetailsActitity.this, "Map loading failed", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Looked up after the map listener is attached; the listener only runs on a later tap,
        // when these fields are already set.
        networkProviderIcon = (ImageView) findViewById(R.id.network_provider);
        networkText = (TextView) findViewById(R.id.network);
        network2Text = (TextView) findViewById(R.id.network2);
        locationText = (TextView) findViewById(R.id.location);
        // A TextView only scrolls its marquee while it is selected, so this call is what animates
        // long location text if the layout sets marquee ellipsizing.
        locationText.setSelected(true);


         // The application context is passed instead of the activity. The three calls run in
         // order, and the query further down depends on open() having run first.
         dbHelper = new EvnoLinDatabase(getApplicationContext());
        dbHelper.ensureCreated();
        dbHelper.open();

        // Drawer views are looked up here because the drawer handlers and onBackPressed all use
        // drawerLayout.
        this.drawerLayout = (DrawerLayout) findViewById(R.id.mDrawerlayout);
        this.toggleIcon = (ImageView) findViewById(R.id.mToggle);
        this.moreAdsIcon = (ImageView) findViewById(R.id.mMoreAds);
        this.headerNameText = (TextView) findViewById(R.id.mHeaderName);

        // Same marquee selection as locationText, applied to the drawer header title.
        this.headerNameText.setSelected(true);
        // Toggles the drawer from its current state: open closes it and closed opens it, always on
        // the left edge.
        this.toggleIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (OneHowToGetCall_DetailsActitity.this.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    OneHowToGetCall_DetailsActitity.this.drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    OneHowToGetCall_DetailsActitity.this.drawerLayout.openDrawer(Gravity.LEFT);
                }
            }
        });

        // Each drawer entry closes the drawer before it acts, so the drawer is shut when the user
        // comes back from the action.
        findViewById(R.id.llrateapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close drawer
                drawerLayout.closeDrawers();
                // Trigger rate app
                AppActions.rateApp(OneHowToGetCall_DetailsActitity.this);
            }
        });

        // Same close-then-act pattern as the rate entry, here calling AppActions.shareApp with
        // this activity.
        findViewById(R.id.llshareapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close drawer
                drawerLayout.closeDrawers();
                // Trigger share app
                AppActions.shareApp(OneHowToGetCall_DetailsActitity.this);
            }
        });

        // Builds a new privacy dialog on every tap; nothing is cached between taps.
        findViewById(R.id.llpolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                // Open privacy dialog
                OneHowToGetCall_DetailsActitity activity = OneHowToGetCall_DetailsActitity.this;
                // The dialog is cancelable, so the back key or an outside tap dismisses it as well
                // as the home layout listener set below.
                Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout.privacy_policy);
                dialog.setCancelable(true);
                // ViewOutline.findDialogView returns the view cast here to WebView; the id passed
                // in is mWebview from the privacy_policy layout.
                WebView webView = (WebView) ViewOutline.findDialogView(0, dialog.getWindow(), dialog, R.id.mWebview);
                RelativeLayout homeLayout = (RelativeLayout) dialog.findViewById(R.id.home);
                webView.loadUrl("https://privacy-policy.example/app-privacy-policy.html");
                webView.setWebViewClient(new DetailsWebViewClient(activity));
                webView.getSettings().setJavaScriptEnabled(true);
                // The home layout inside the dialog gets a DetailsDismissListener built from this
                // activity and the dialog it belongs to.
                homeLayout.setOnClickListener(new DetailsDismissListener(activity, dialog));
                dialog.show();
            }
        });

        // Opens the start screen on top of this one. This activity is not finished, so it stays on
        // the back stack beneath it.
        findViewById(R.id.llhomeapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                // Navigate to Start Activity
                Intent intent = new Intent(OneHowToGetCall_DetailsActitity.this, OneHowToGetCall_Activity_start.class);
                // The receiving activity can read this boolean under the key "my_boolean_key" to
                // tell that it was opened from this drawer.
                intent.putExtra("my_boolean_key", true);
                startActivity(intent);
            }
        });

        // Like the home entry, closes the drawer and starts the More screen without finishing this
        // one.
        findViewById(R.id.llmoreapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                // Navigate to More Activity
                startActivity(new Intent(OneHowToGetCall_DetailsActitity.this, OneHowToGetCall_Activity_More.class));
            }
        });

        // Both arguments are static fields of OneHowToGetCall_NumberlocakerActivity, so that
        // screen must store them before this one starts. Each time onCreate runs, the result
        // replaces the cursor field.
        this.cursor = this.dbHelper.queryNumber(OneHowToGetCall_NumberlocakerActivity.enteredNumber, OneHowToGetCall_NumberlocakerActivity.countryCode);
        // A null countryCode throws at the first equalsIgnoreCase below and lands in the catch
        // block. So does any column read on an empty or badly positioned cursor.
        try {
            // Set only by branches that want the row's column 4 text shown. The javac
            // definite-assignment rule holds because every path that reaches the shared setText
            // assigns it first.
            TextView textView;
            // Country code "91" is the only branch that fills the carrier name views. Every other
            // branch sets just the logo and the location text.
            if (OneHowToGetCall_NumberlocakerActivity.countryCode.equalsIgnoreCase("91")) {
                // A non-empty result continues below. An empty one goes to the alert near the end
                // of this branch and finishes the screen when OK is tapped.
                if (this.cursor.getCount() > 0) {
                    // With rows present but no entered number, the screen shows the first branch's
                    // logo and name without reading the cursor and returns, so the location view
                    // keeps its layout default.
                    if (OneHowToGetCall_NumberlocakerActivity.enteredNumber == null) {
                        this.networkProviderIcon.setImageResource(R.drawable.ideaa);
                        networkText.setText("Idea");
                        this.network2Text.setText("Idea");
                        return;
                    } else {
                        // Moves to the first row. The map listener later reads column 4 from this
                        // same position.
                        this.cursor.moveToFirst();
                        // Column 3 is compared to carrier labels one by one, ignoring case; the
                        // first match picks both the drawable and the display name. Example: "isle
                        // of man" matches "Isle of Man", so the logo becomes ilse and both text
                        // views read "Isle of Man".
                        if (this.cursor.getString(3).equalsIgnoreCase("idea")) {
                            this.networkProviderIcon.setImageResource(R.drawable.ideaa);
                            networkText.setText("Idea");
                            this.network2Text.setText("Idea");
                        } else if (this.cursor.getString(3).equalsIgnoreCase("airtel")) {
                            this.networkProviderIcon.setImageResource(R.drawable.airtel_trans);
                            networkText.setText("Airtel");
                            this.network2Text.setText("Airtel");
                        } else if (this.cursor.getString(3).equalsIgnoreCase("voda_icon")) {
                            this.networkProviderIcon.setImageResource(R.drawable.voda_icon);
                            networkText.setText("Vodafone");
                            this.network2Text.setText("Vodafone");
                        } else if (this.cursor.getString(3).equalsIgnoreCase("aircel")) {
                            this.networkProviderIcon.setImageResource(R.drawable.aircell);
                            networkText.setText("Aircel");
                            this.network2Text.setText("Aircel");
                        } else if (this.cursor.getString(3).equalsIgnoreCase("RELIANCE CDMA")) {
                            this.networkProviderIcon.setImageResource(R.drawable.relliance);
                            networkText.setText("RELIANCE");
                            this.network2Text.setText("RELIANCE");
                        } else if (this.cursor.getString(3).equalsIgnoreCase("CELLONE GSM")) {
                            this.networkProviderIcon.setImageResource(R.drawable.cellonee);
                            networkText.setText("CELLONE");
                            this.network2Text.setText("CELLONE");
                        } else if (this.cursor.getString(3).equalsIgnoreCase("LOOP MOBILE")) {
                            this.networkProviderIcon.setImageResource(R.drawable.loopp);
                            networkText.setText("LOOP");
                            this.network2Text.setText("LOOP");
                        } else if (this.cursor.getString(3).equalsIgnoreCase("TATA INDICOM")) {
                            this.networkProviderIcon.setImageResource(R.drawable.tataindicom);
                            networkText.setText("TATA INDICOM");
                            this.network2Text.setText("TATA INDICOM");
                        } else if (this.cursor.getString(3).equalsIgnoreCase("DATACOM")) {
                            this.networkProviderIcon.setImageResource(R.drawable.datacomm);
                            networkText.setText("TATA DOCOMO");
                            this.network2Text.setText("TATA DOCOMO");
                        } else if (this.cursor.getString(3).equalsIgnoreCase("ETISALAT")) {
                            this.networkProviderIcon.setImageResource(R.drawable.etisalat);
                            networkText.setText("ETISALAT");
                            this.network2Text.setText("ETISALAT");
                        } else if (this.cursor.getString(3).equalsIgnoreCase("DOLPHIN")) {
                            this.networkProviderIcon.setImageResource(R.drawable.dolphin);
                            networkText.setText("DOLPHIN");
                            this.network2Text.setText("DOLPHIN");
                        } else if (this.cursor.getString(3).equalsIgnoreCase("RELIANCE GSM")) {
                            this.networkProviderIcon.setImageResource(R.drawable.relliance);
                            networkText.setText("RELIANCE");
                            this.network2Text.setText("RELIANCE");
                        } else if (this.cursor.getString(3).equalsIgnoreCase("UNINOR")) {
                            this.networkProviderIcon.setImageResource(R.drawable.telenor);
                            networkText.setText("TELENOR");
                            this.network2Text.setText("TELENOR");
                        } else if (this.cursor.getString(3).equalsIgnoreCase("S TEL")) {
                            this.networkProviderIcon.setImageResource(R.drawable.stell);
                            networkText.setText("S TEL");
                            this.network2Text.setText("S TEL");
                        } else if (this.cursor.getString(3).equalsIgnoreCase("MTS CDMA")) {
                            this.networkProviderIcon.setImageResource(R.drawable.mtss);
                            networkText.setText("MTS");
                            this.network2Text.setText("MTS");
                        } else if (this.cursor.getString(3).equalsIgnoreCase("TATA DOCOMO")) {
                            this.networkProviderIcon.setImageResource(R.drawable.docomo);
                            networkText.setText("TATA DOCOMO");
                            this.network2Text.setText("TATA DOCOMO");
                        } else if (this.cursor.getString(3).equalsIgnoreCase("CELLONE GSM")) {
                            this.networkProviderIcon.setImageResource(R.drawable.cellonee);
                            networkText.setText("CELLONE");
                            this.network2Text.setText("CELLONE");
                        } else if (this.cursor.getString(3).equalsIgnoreCase("PING CDMA")) {
                            this.networkProviderIcon.setImageResource(R.drawable.ping);
                            networkText.setText("PING");
                            this.network2Text.setText("PING");
                        } else if (this.cursor.getString(3).equalsIgnoreCase("SPICE")) {
                            this.networkProviderIcon.setImageResource(R.drawable.spice);
                            networkText.setText("SPICE");
                            this.network2Text.setText("SPICE");
                        } else if (this.cursor.getString(3).equalsIgnoreCase("T24 (BIG BAZAAR)")) {
                            this.networkProviderIcon.setImageResource(R.drawable.t24);
                            networkText.setText("T24 (BIG BAZAAR)");
                            this.network2Text.setText("T24 (BIG BAZAAR)");
                        } else if (this.cursor.getString(3).equalsIgnoreCase("VIRGIN MOBILE GSM")) {
                            this.networkProviderIcon.setImageResource(R.drawable.virginn);
                            networkText.setText("VIRGIN MOBILE");
                            this.network2Text.setText("VIRGIN MOBILE");
                        } else if (this.cursor.getString(3).equalsIgnoreCase("WIND")) {
                            this.networkProviderIcon.setImageResource(R.drawable.wind);
                            networkText.setText("WIND");
                            this.network2Text.setText("WIND");
                        } else if (this.cursor.getString(3).equalsIgnoreCase("H3G")) {
                            this.networkProviderIcon.setImageResource(R.drawable.h3g);
                            networkText.setText("H3G");
                            this.network2Text.setText("H3G");
                        } else if (this.cursor.getString(3).equalsIgnoreCase("Mobilink")) {
                            this.networkProviderIcon.setImageResource(R.drawable.mobilink);
                            networkText.setText("Mobilink");
                            this.network2Text.setText("Mobilink");
                        } else if (this.cursor.getString(3).equalsIgnoreCase("Zong")) {
                            this.networkProviderIcon.setImageResource(R.drawable.zong);
                            networkText.setText("Zong");
                            this.network2Text.setText("Zong");
                        } else if (this.cursor.getString(3).equalsIgnoreCase("SCOM")) {
                            this.networkProviderIcon.setImageResource(R.drawable.scom);
                            networkText.setText("SCOM");
                            this.network2Text.setText("SCOM");
                        } else if (this.cursor.getString(3).equalsIgnoreCase("Isle of Man")) {
                            this.networkProviderIcon.setImageResource(R.drawable.ilse);
                            networkText.setText("Isle of Man");
                            this.network2Text.setText("Isle of Man");
                        } else if (this.cursor.getString(3).equalsIgnoreCase("Comcel")) {
                            this.networkProviderIcon.setImageResource(R.drawable.comcel);
                            networkText.setText("Comcel");
                            this.network2Text.setText("Comcel");
                        } else if (this.cursor.getString(3).equalsIgnoreCase("DiGi")) {
                            this.networkProviderIcon.setImageResource(R.drawable.digi);
                            networkText.setText("DiGi");
                            this.network2Text.setText("DiGi");
                        } else if (this.cursor.getString(3).equalsIgnoreCase("RighTel")) {
                            this.networkProviderIcon.setImageResource(R.drawable.rightel);
                            networkText.setText("RighTel");
                            this.network2Text.setText("RighTel");
                        } else if (this.cursor.getString(3).equalsIgnoreCase("MTN Irancell")) {
                            this.networkProviderIcon.setImageResource(R.drawable.irn);
                            networkText.setText("MTN Irancell");
                            this.network2Text.setText("MTN Irancell");
                        } else if (this.cursor.getString(3).equalsIgnoreCase("AT&T")) {
                            this.networkProviderIcon.setImageResource(R.drawable.att);
                            networkText.setText("AT&T");
                            this.network2Text.setText("AT&T");
                        } else if (this.cursor.getString(3).equalsIgnoreCase("Verizon")) {
                            this.networkProviderIcon.setImageResource(R.drawable.verizon);
                            networkText.setText("Verizon");
                            this.network2Text.setText("Verizon");
                        } else if (this.cursor.getString(3).equalsIgnoreCase("Verizon")) {
                            this.networkProviderIcon.setImageResource(R.drawable.verizon);
                            networkText.setText("Verizon");
                            this.network2Text.setText("Verizon");
                        } else if (this.cursor.getString(3).equalsIgnoreCase("T-Mobile")) {
                            this.networkProviderIcon.setImageResource(R.drawable.tmobile);
                            networkText.setText("T-Mobile");
                            this.network2Text.setText("T-Mobile");
                        } else if (this.cursor.getString(3).equalsIgnoreCase("E-Plus")) {
                            this.networkProviderIcon.setImageResource(R.drawable.eplus);
                            networkText.setText("E-Plus");
                            this.network2Text.setText("E-Plus");
                        } else if (this.cursor.getString(3).equalsIgnoreCase("STC")) {
                            this.networkProviderIcon.setImageResource(R.drawable.stc);
                            networkText.setText("STC");
                            this.network2Text.setText("STC");
                        } else if (this.cursor.getString(3).equalsIgnoreCase("Mobily")) {
                            this.networkProviderIcon.setImageResource(R.drawable.mobily);
                            networkText.setText("Mobily");
                            this.network2Text.setText("Mobily");
                        } else if (this.cursor.getString(3).equalsIgnoreCase("Zain")) {
                            this.networkProviderIcon.setImageResource(R.drawable.zain);
                            networkText.setText("Zain");
                            this.network2Text.setText("Zain");
                        } else if (this.cursor.getString(3).equalsIgnoreCase("Visafone")) {
                            this.networkProviderIcon.setImageResource(R.drawable.visafone);
                            networkText.setText("Visafone");
                            this.network2Text.setText("Visafone");
                        } else if (this.cursor.getString(3).equalsIgnoreCase("China Unicom")) {
                            this.networkProviderIcon.setImageResource(R.drawable.chinaunicom);
                            networkText.setText("China Unicom");
                            this.network2Text.setText("China Unicom");
                        } else if (this.cursor.getString(3).equalsIgnoreCase("Telkom Mobile")) {
                            this.networkProviderIcon.setImageResource(R.drawable.telcom);
                            networkText.setText("Telkom Mobile");
                            this.network2Text.setText("Telkom Mobile");
                        } else if (this.cursor.getString(3).equalsIgnoreCase("Natel D")) {
                            this.networkProviderIcon.setImageResource(R.drawable.telcom);
                            networkText.setText("Natel D");
                            this.network2Text.setText("Natel D");
                        } else if (this.cursor.getString(3).equalsIgnoreCase("Matrix")) {
                            this.networkProviderIcon.setImageResource(R.drawable.matrix);
                            networkText.setText("Matrix");
                            this.network2Text.setText("Matrix");
                        } else if (this.cursor.getString(3).equalsIgnoreCase("MTN")) {
                            this.networkProviderIcon.setImageResource(R.drawable.irn);
                            networkText.setText("MTN");
                            this.network2Text.setText("MTN");
                        } else if (this.cursor.getString(3).equalsIgnoreCase("Net One")) {
                            this.networkProviderIcon.setImageResource(R.drawable.netone);
                            networkText.setText("Net One");
                            this.network2Text.setText("Net One");
                        } else {
                            // Any column 3 value that matches no label shows the notavailable
                            // drawable and "Not Available" in both name views, and still goes on
                            // to show the location.
                            this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                            networkText.setText("Not Available");
                            this.network2Text.setText("Not Available");
                        }
                        // Sends the "91" path to the shared step after the branch chain, which
                        // writes column 4 into the location view.
                        textView = this.locationText;
                    }
                } else {
                    // Shown only when the code is "91" and the query found no rows. Only the OK
                    // button runs dismissAndFinish; since the dialog is cancelable by default,
                    // dismissing it another way leaves this screen open with empty fields.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Location");
                    builder.setMessage("Please enter a Valid mobile number");
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            // Hands the clicked dialog to dismissAndFinish, which cancels it and
                            // then finishes the activity.
                            OneHowToGetCall_DetailsActitity.this.dismissAndFinish(dialog);
                        }
                    });
                    builder.create().show();
                    // Returns at once, so the shared location step never reads the empty cursor.
                    return;
                }
            } else if (OneHowToGetCall_NumberlocakerActivity.countryCode.equalsIgnoreCase("92")) {
                // For "92" the location stays at this fixed text, because the branch always
                // returns before the shared step. Example: a row with column 3 "SCOM" sets the
                // scom logo and the location still reads the fixed country name.
                this.locationText.setText("Pakisthan");
                if (this.cursor.getCount() > 0) {
                    this.cursor.moveToFirst();
                    if (this.cursor.getString(3).equalsIgnoreCase("Mobilink")) {
                        this.networkProviderIcon.setImageResource(R.drawable.mobilink);
                    } else if (this.cursor.getString(3).equalsIgnoreCase("Zong")) {
                        this.networkProviderIcon.setImageResource(R.drawable.zong);
                    } else if (this.cursor.getString(3).equalsIgnoreCase("SCOM")) {
                        this.networkProviderIcon.setImageResource(R.drawable.scom);
                    } else {
                        this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                    }
                } else {
                    // No rows means the notavailable logo; the name views are not touched outside
                    // the "91" branch.
                    this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                }
                // Unconditional return: this branch never copies column 4 into the location view.
                return;
            } else if (OneHowToGetCall_NumberlocakerActivity.countryCode.equalsIgnoreCase("64")) {
                // The "64", "60", "57", "44" and "39" branches have no final else on a non-empty
                // cursor, so an unmatched carrier label leaves the logo as the layout set it
                // rather than switching to notavailable.
                this.locationText.setText("New  Zealand");
                if (this.cursor.getCount() > 0) {
                    this.cursor.moveToFirst();
                    if (this.cursor.getString(3).equalsIgnoreCase("voda_icon")) {
                        this.networkProviderIcon.setImageResource(R.drawable.voda_icon);
                    }
                } else {
                    this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                }
                return;
            } else if (OneHowToGetCall_NumberlocakerActivity.countryCode.equalsIgnoreCase("60")) {
                this.locationText.setText("Malaysia");
                if (this.cursor.getCount() > 0) {
                    this.cursor.moveToFirst();
                    if (this.cursor.getString(3).equalsIgnoreCase("DiGi")) {
                        this.networkProviderIcon.setImageResource(R.drawable.digi);
                    }
                } else {
                    this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                }
                return;
            } else if (OneHowToGetCall_NumberlocakerActivity.countryCode.equalsIgnoreCase("57")) {
                this.locationText.setText("Columbia");
                if (this.cursor.getCount() > 0) {
                    this.cursor.moveToFirst();
                    if (this.cursor.getString(3).equalsIgnoreCase("Comcel")) {
                        this.networkProviderIcon.setImageResource(R.drawable.comcel);
                    }
                } else {
                    this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                }
                return;
            } else if (OneHowToGetCall_NumberlocakerActivity.countryCode.equalsIgnoreCase("44")) {
                // Same pattern: fixed country text, a single label checked, and a return that
                // keeps the fixed text in place.
                this.locationText.setText("United Kingdom");
                if (this.cursor.getCount() > 0) {
                    this.cursor.moveToFirst();
                    if (this.cursor.getString(3).equalsIgnoreCase("Isle of Man")) {
                        this.networkProviderIcon.setImageResource(R.drawable.ilse);
                    }
                } else {
                    this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                }
                return;
            } else if (OneHowToGetCall_NumberlocakerActivity.countryCode.equalsIgnoreCase("39")) {
                // Four labels are checked here; the "TIM" label deliberately maps to the
                // notavailable drawable.
                this.locationText.setText("Italy");
                if (this.cursor.getCount() > 0) {
                    this.cursor.moveToFirst();
                    if (this.cursor.getString(3).equalsIgnoreCase("WIND")) {
                        this.networkProviderIcon.setImageResource(R.drawable.wind);
                    } else if (this.cursor.getString(3).equalsIgnoreCase("TIM")) {
                        this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                    } else if (this.cursor.getString(3).equalsIgnoreCase("voda_icon")) {
                        this.networkProviderIcon.setImageResource(R.drawable.voda_icon);
                    } else if (this.cursor.getString(3).equalsIgnoreCase("H3G")) {
                        this.networkProviderIcon.setImageResource(R.drawable.h3g);
                    }
                } else {
                    this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                }
                return;
            } else if (OneHowToGetCall_NumberlocakerActivity.countryCode.equalsIgnoreCase("98")) {
                // From this branch on, a non-empty cursor sets textView, so the fixed country text
                // written here is replaced by the row's column 4. Example: a row with column 4
                // "Iran" ends with the location view showing "Iran".
                this.locationText.setText("Iran");
                if (this.cursor.getCount() > 0) {
                    this.cursor.moveToFirst();
                    if (this.cursor.getString(3).equalsIgnoreCase("MTN Irancell")) {
                        this.networkProviderIcon.setImageResource(R.drawable.irn);
                    } else if (this.cursor.getString(3).equalsIgnoreCase("RighTel")) {
                        this.networkProviderIcon.setImageResource(R.drawable.rightel);
                    } else if (this.cursor.getString(3).equalsIgnoreCase("SCOM")) {
                        this.networkProviderIcon.setImageResource(R.drawable.scom);
                    } else {
                        this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                    }
                } else {
                    this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                }
                // Mirrors the check above: with no rows the branch returns and the fixed country
                // text stays; with rows it continues to the shared step.
                if (this.cursor.getCount() <= 0) {
                    return;
                }
                textView = this.locationText;
            } else if (OneHowToGetCall_NumberlocakerActivity.countryCode.equalsIgnoreCase("1")) {
                // Two carrier labels get their own logos; any other label, or no row at all, gives
                // notavailable.
                this.locationText.setText("USA");
                if (this.cursor.getCount() > 0) {
                    this.cursor.moveToFirst();
                    if (this.cursor.getString(3).equalsIgnoreCase("AT&T")) {
                        this.networkProviderIcon.setImageResource(R.drawable.att);
                    } else if (this.cursor.getString(3).equalsIgnoreCase("Verizon")) {
                        this.networkProviderIcon.setImageResource(R.drawable.verizon);
                    } else {
                        this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                    }
                } else {
                    this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                }
                if (this.cursor.getCount() <= 0) {
                    return;
                }
                textView = this.locationText;
            } else if (OneHowToGetCall_NumberlocakerActivity.countryCode.equalsIgnoreCase("49")) {
                this.locationText.setText("Germany");
                if (this.cursor.getCount() > 0) {
                    this.cursor.moveToFirst();
                    if (this.cursor.getString(3).equalsIgnoreCase("T-Mobile")) {
                        this.networkProviderIcon.setImageResource(R.drawable.tmobile);
                    } else if (this.cursor.getString(3).equalsIgnoreCase("E-Plus")) {
                        this.networkProviderIcon.setImageResource(R.drawable.eplus);
                    } else {
                        this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                    }
                } else {
                    this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                }
                if (this.cursor.getCount() <= 0) {
                    return;
                }
                textView = this.locationText;
            } else if (OneHowToGetCall_NumberlocakerActivity.countryCode.equalsIgnoreCase("81")) {
                // The labels compared here are the same two as in the "49" branch.
                this.locationText.setText("Japan");
                if (this.cursor.getCount() > 0) {
                    this.cursor.moveToFirst();
                    if (this.cursor.getString(3).equalsIgnoreCase("T-Mobile")) {
                        this.networkProviderIcon.setImageResource(R.drawable.tmobile);
                    } else if (this.cursor.getString(3).equalsIgnoreCase("E-Plus")) {
                        this.networkProviderIcon.setImageResource(R.drawable.eplus);
                    } else {
                        this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                    }
                } else {
                    this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                }
                if (this.cursor.getCount() <= 0) {
                    return;
                }
                textView = this.locationText;
            } else if (OneHowToGetCall_NumberlocakerActivity.countryCode.equalsIgnoreCase("966")) {
                // Three carrier labels are checked; no rows, or an unmatched label, gives
                // notavailable.
                this.locationText.setText("Saudi ");
                if (this.cursor.getCount() > 0) {
                    this.cursor.moveToFirst();
                    if (this.cursor.getString(3).equalsIgnoreCase("STC")) {
                        this.networkProviderIcon.setImageResource(R.drawable.stc);
                    } else if (this.cursor.getString(3).equalsIgnoreCase("Mobily")) {
                        this.networkProviderIcon.setImageResource(R.drawable.mobily);
                    } else if (this.cursor.getString(3).equalsIgnoreCase("Zain")) {
                        this.networkProviderIcon.setImageResource(R.drawable.zain);
                    } else {
                        this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                    }
                } else {
                    this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                }
                if (this.cursor.getCount() <= 0) {
                    return;
                }
                textView = this.locationText;
            } else if (OneHowToGetCall_NumberlocakerActivity.countryCode.equalsIgnoreCase("61")) {
                // Uses the same three labels as the "966" branch.
                this.locationText.setText("Australia");
                if (this.cursor.getCount() > 0) {
                    this.cursor.moveToFirst();
                    if (this.cursor.getString(3).equalsIgnoreCase("STC")) {
                        this.networkProviderIcon.setImageResource(R.drawable.stc);
                    } else if (this.cursor.getString(3).equalsIgnoreCase("Mobily")) {
                        this.networkProviderIcon.setImageResource(R.drawable.mobily);
                    } else if (this.cursor.getString(3).equalsIgnoreCase("Zain")) {
                        this.networkProviderIcon.setImageResource(R.drawable.zain);
                    } else {
                        this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                    }
                } else {
                    this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                }
                if (this.cursor.getCount() <= 0) {
                    return;
                }
                textView = this.locationText;
            } else if (OneHowToGetCall_NumberlocakerActivity.countryCode.equalsIgnoreCase("234")) {
                this.locationText.setText("Nigeria");
                // Logs the row count under the "Nigeria SIZE" tag; the empty first append has no
                // effect on the result.
                StringBuilder sb = new StringBuilder();
                sb.append("");
                sb.append(this.cursor.getCount());
                Log.d("Nigeria SIZE", sb.toString());
                if (this.cursor.getCount() > 0) {
                    this.cursor.moveToFirst();
                    // Logs the carrier label before it is compared. This runs only when the count
                    // is above zero, after moveToFirst, so a row is in place.
                    Log.d("details", this.cursor.getString(3));
                    if (this.cursor.getString(3).equalsIgnoreCase("Airtel")) {
                        this.networkProviderIcon.setImageResource(R.drawable.airtel_trans);
                    } else if (this.cursor.getString(3).equalsIgnoreCase("Visafone")) {
                        this.networkProviderIcon.setImageResource(R.drawable.visafone);
                    } else {
                        this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                    }
                } else {
                    this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                }
                if (this.cursor.getCount() <= 0) {
                    return;
                }
                textView = this.locationText;
            } else if (OneHowToGetCall_NumberlocakerActivity.countryCode.equalsIgnoreCase("86")) {
                // A single carrier label gets its own logo; any other label gives notavailable.
                this.locationText.setText("China");
                if (this.cursor.getCount() > 0) {
                    this.cursor.moveToFirst();
                    if (this.cursor.getString(3).equalsIgnoreCase("China Unicom")) {
                        this.networkProviderIcon.setImageResource(R.drawable.chinaunicom);
                    } else {
                        this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                    }
                } else {
                    this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                }
                if (this.cursor.getCount() <= 0) {
                    return;
                }
                textView = this.locationText;
            } else if (OneHowToGetCall_NumberlocakerActivity.countryCode.equalsIgnoreCase("27")) {
                // Same single-label pattern as the "86" branch, with its own label and drawable.
                this.locationText.setText("South Africa");
                if (this.cursor.getCount() > 0) {
                    this.cursor.moveToFirst();
                    if (this.cursor.getString(3).equalsIgnoreCase("Telkom Mobile")) {
                        this.networkProviderIcon.setImageResource(R.drawable.telcom);
                    } else {
                        this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                    }
                } else {
                    this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                }
                if (this.cursor.getCount() <= 0) {
                    return;
                }
                textView = this.locationText;
            } else if (OneHowToGetCall_NumberlocakerActivity.countryCode.equalsIgnoreCase("94")) {
                // Two carrier labels are checked, and anything else falls back to notavailable.
                this.locationText.setText("Sri Lanka");
                if (this.cursor.getCount() > 0) {
                    this.cursor.moveToFirst();
                    if (this.cursor.getString(3).equalsIgnoreCase("Airtel")) {
                        this.networkProviderIcon.setImageResource(R.drawable.airtel_trans);
                    } else if (this.cursor.getString(3).equalsIgnoreCase("voda_icon")) {
                        this.networkProviderIcon.setImageResource(R.drawable.voda_icon);
                    } else {
                        this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                    }
                } else {
                    this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                }
                if (this.cursor.getCount() <= 0) {
                    return;
                }
                textView = this.locationText;
            } else if (OneHowToGetCall_NumberlocakerActivity.countryCode.equalsIgnoreCase("41")) {
                // The first label compared here maps to notavailable, like the final else.
                this.locationText.setText("Switzerland");
                if (this.cursor.getCount() > 0) {
                    this.cursor.moveToFirst();
                    if (this.cursor.getString(3).equalsIgnoreCase("Natel D")) {
                        this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                    } else if (this.cursor.getString(3).equalsIgnoreCase("voda_icon")) {
                        this.networkProviderIcon.setImageResource(R.drawable.voda_icon);
                    } else if (this.cursor.getString(3).equalsIgnoreCase("Zain")) {
                        this.networkProviderIcon.setImageResource(R.drawable.zain);
                    } else {
                        this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                    }
                } else {
                    this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                }
                if (this.cursor.getCount() <= 0) {
                    return;
                }
                textView = this.locationText;
            } else if (OneHowToGetCall_NumberlocakerActivity.countryCode.equalsIgnoreCase("66")) {
                // Same three labels as the "41" branch, with the same outcomes.
                this.locationText.setText("Thailand");
                if (this.cursor.getCount() > 0) {
                    this.cursor.moveToFirst();
                    if (this.cursor.getString(3).equalsIgnoreCase("Natel D")) {
                        this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                    } else if (this.cursor.getString(3).equalsIgnoreCase("voda_icon")) {
                        this.networkProviderIcon.setImageResource(R.drawable.voda_icon);
                    } else if (this.cursor.getString(3).equalsIgnoreCase("Zain")) {
                        this.networkProviderIcon.setImageResource(R.drawable.zain);
                    } else {
                        this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                    }
                } else {
                    this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                }
                if (this.cursor.getCount() <= 0) {
                    return;
                }
                textView = this.locationText;
            } else if (OneHowToGetCall_NumberlocakerActivity.countryCode.equalsIgnoreCase("852")) {
                // Both sides of the inner check set notavailable, so for "852" every outcome shows
                // the notavailable logo; only the location text depends on the row.
                this.locationText.setText("Hong Kong");
                if (this.cursor.getCount() > 0) {
                    this.cursor.moveToFirst();
                    if (this.cursor.getString(3).equalsIgnoreCase("Natel D")) {
                        this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                    } else {
                        this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                    }
                } else {
                    this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                }
                if (this.cursor.getCount() <= 0) {
                    return;
                }
                textView = this.locationText;
            } else if (OneHowToGetCall_NumberlocakerActivity.countryCode.equalsIgnoreCase("62")) {
                // The first label includes a trailing space, and equalsIgnoreCase compares spaces
                // exactly, so only a value with that space selects the matrix drawable.
                this.locationText.setText("Indonesia");
                if (this.cursor.getCount() > 0) {
                    this.cursor.moveToFirst();
                    if (this.cursor.getString(3).equalsIgnoreCase("Matrix ")) {
                        this.networkProviderIcon.setImageResource(R.drawable.matrix);
                    } else if (this.cursor.getString(3).equalsIgnoreCase("voda_icon")) {
                        this.networkProviderIcon.setImageResource(R.drawable.voda_icon);
                    } else if (this.cursor.getString(3).equalsIgnoreCase("Zain")) {
                        this.networkProviderIcon.setImageResource(R.drawable.zain);
                    } else {
                        this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                    }
                } else {
                    this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                }
                if (this.cursor.getCount() <= 0) {
                    return;
                }
                textView = this.locationText;
            } else if (OneHowToGetCall_NumberlocakerActivity.countryCode.equalsIgnoreCase("48")) {
                // Same labels and drawables as the "62" branch.
                this.locationText.setText("Poland");
                if (this.cursor.getCount() > 0) {
                    this.cursor.moveToFirst();
                    if (this.cursor.getString(3).equalsIgnoreCase("Matrix ")) {
                        this.networkProviderIcon.setImageResource(R.drawable.matrix);
                    } else if (this.cursor.getString(3).equalsIgnoreCase("voda_icon")) {
                        this.networkProviderIcon.setImageResource(R.drawable.voda_icon);
                    } else if (this.cursor.getString(3).equalsIgnoreCase("Zain")) {
                        this.networkProviderIcon.setImageResource(R.drawable.zain);
                    } else {
                        this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                    }
                } else {
                    this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                }
                if (this.cursor.getCount() <= 0) {
                    return;
                }
                textView = this.locationText;
            } else if (OneHowToGetCall_NumberlocakerActivity.countryCode.equalsIgnoreCase("34")) {
                // Same labels and drawables as the "62" and "48" branches.
                this.locationText.setText("Spain");
                if (this.cursor.getCount() > 0) {
                    this.cursor.moveToFirst();
                    if (this.cursor.getString(3).equalsIgnoreCase("Matrix ")) {
                        this.networkProviderIcon.setImageResource(R.drawable.matrix);
                    } else if (this.cursor.getString(3).equalsIgnoreCase("voda_icon")) {
                        this.networkProviderIcon.setImageResource(R.drawable.voda_icon);
                    } else if (this.cursor.getString(3).equalsIgnoreCase("Zain")) {
                        this.networkProviderIcon.setImageResource(R.drawable.zain);
                    } else {
                        this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                    }
                } else {
                    this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                }
                if (this.cursor.getCount() <= 0) {
                    return;
                }
                textView = this.locationText;
            } else if (OneHowToGetCall_NumberlocakerActivity.countryCode.equalsIgnoreCase("246")) {
                // The fixed text written here is shown only when there are no rows; with a row,
                // column 4 replaces it.
                this.locationText.setText("Kampala,Uganda");
                if (this.cursor.getCount() > 0) {
                    this.cursor.moveToFirst();
                    if (this.cursor.getString(3).equalsIgnoreCase("MTN")) {
                        this.networkProviderIcon.setImageResource(R.drawable.mtss);
                    } else if (this.cursor.getString(3).equalsIgnoreCase("voda_icon")) {
                        this.networkProviderIcon.setImageResource(R.drawable.voda_icon);
                    } else if (this.cursor.getString(3).equalsIgnoreCase("Zain")) {
                        this.networkProviderIcon.setImageResource(R.drawable.zain);
                    } else {
                        this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                    }
                } else {
                    this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                }
                if (this.cursor.getCount() <= 0) {
                    return;
                }
                textView = this.locationText;
            } else if (OneHowToGetCall_NumberlocakerActivity.countryCode.equalsIgnoreCase("249")) {
                // The "MTN" label picks the mtss drawable here, as in the "246" branch.
                this.locationText.setText("Sudan");
                if (this.cursor.getCount() > 0) {
                    this.cursor.moveToFirst();
                    if (this.cursor.getString(3).equalsIgnoreCase("MTN")) {
                        this.networkProviderIcon.setImageResource(R.drawable.mtss);
                    } else if (this.cursor.getString(3).equalsIgnoreCase("voda_icon")) {
                        this.networkProviderIcon.setImageResource(R.drawable.voda_icon);
                    } else if (this.cursor.getString(3).equalsIgnoreCase("Zain")) {
                        this.networkProviderIcon.setImageResource(R.drawable.zain);
                    } else {
                        this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                    }
                } else {
                    this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                }
                if (this.cursor.getCount() <= 0) {
                    return;
                }
                textView = this.locationText;
            } else if (OneHowToGetCall_NumberlocakerActivity.countryCode.equalsIgnoreCase("263")) {
                // Three labels are checked; the first one has its own netone drawable.
                this.locationText.setText("Zimbabwe");
                if (this.cursor.getCount() > 0) {
                    this.cursor.moveToFirst();
                    if (this.cursor.getString(3).equalsIgnoreCase("Net One")) {
                        this.networkProviderIcon.setImageResource(R.drawable.netone);
                    } else if (this.cursor.getString(3).equalsIgnoreCase("voda_icon")) {
                        this.networkProviderIcon.setImageResource(R.drawable.voda_icon);
                    } else if (this.cursor.getString(3).equalsIgnoreCase("Zain")) {
                        this.networkProviderIcon.setImageResource(R.drawable.zain);
                    } else {
                        this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                    }
                } else {
                    this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                }
                if (this.cursor.getCount() <= 0) {
                    return;
                }
                textView = this.locationText;
            } else if (!OneHowToGetCall_NumberlocakerActivity.countryCode.equalsIgnoreCase("54")) {
                return;
            } else {
                // The last listed code, "54", uses the same label set as the "263" branch.
                this.locationText.setText(" Buenos Aires,Argentina");
                if (this.cursor.getCount() > 0) {
                    this.cursor.moveToFirst();
                    if (this.cursor.getString(3).equalsIgnoreCase("Net One")) {
                        this.networkProviderIcon.setImageResource(R.drawable.netone);
                    } else if (this.cursor.getString(3).equalsIgnoreCase("voda_icon")) {
                        this.networkProviderIcon.setImageResource(R.drawable.voda_icon);
                    } else if (this.cursor.getString(3).equalsIgnoreCase("Zain")) {
                        this.networkProviderIcon.setImageResource(R.drawable.zain);
                    } else {
                        this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                    }
                } else {
                    this.networkProviderIcon.setImageResource(R.drawable.notavailable);
                }
                if (this.cursor.getCount() <= 0) {
                    return;
                }
                textView = this.locationText;
            }
            // The shared step for every branch that assigned textView: it overwrites the location
            // view with column 4 of the current row, replacing any fixed country name written
            // earlier in that branch.
            textView.setText(this.cursor.getString(4));
        } catch (Exception e) {
            // Catches anything thrown in the branch chain, for example a null countryCode or a
            // failed column read, so onCreate completes and the screen still appears.
            e.printStackTrace();
            // A duration of 0 is the value of Toast.LENGTH_SHORT, so this toast shows for the
            // short duration.
            Toast.makeText(getApplicationContext(), "OneHowToGetCall_Network not found", 0).show();
        }

    }

    /**
     * Called only from the OK button of the no-result alert. cancel() closes the dialog before
     * finish(), so the dialog is not left attached to a finishing activity.
     */
    public void dismissAndFinish(DialogInterface dialogInt) {
        dialogInt.cancel();
        OneHowToGetCall_DetailsActitity.this.finish();
    }

    // Releases the cursor and the database opened in onCreate.
    @Override
    public void onDestroy() {
        // The superclass runs first, then the cursor is closed before the database it reads from.
        // Both fields were assigned in onCreate.
        super.onDestroy();
        // This cursor is the one the map listener reads; after this point no listener of this
        // activity should touch it.
        cursor.close();
        dbHelper.database.close();
    }
}
