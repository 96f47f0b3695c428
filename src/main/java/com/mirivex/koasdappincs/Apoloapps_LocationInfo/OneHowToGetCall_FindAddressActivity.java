/*
 * Turns a typed latitude and longitude into a street address using the platform Geocoder, with an
 * ad area chosen by AppConfig.adType and a side drawer of rate, share, privacy, home and more
 * actions. The get-address button checks that both fields hold text, parses them and calls
 * reverseGeocode, which writes the address lines into addressText. The clear button empties both
 * inputs. Back closes an open drawer; otherwise it shows an interstitial and exits once the ad is
 * closed.
 */
package com.mirivex.koasdappincs.Apoloapps_LocationInfo;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Activity_More;
import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Activity_start;
import com.mirivex.koasdappincs.R;

import app.compass.FindAddressDismissListener;
import app.compass.FindAddressWebViewClient;

import app.actions.AppActions;
import app.ads.AdLoader;
import app.config.AppConfig;
import app.ads.InterstitialAdManager;

import app.ads.AdHelper;

import java.util.List;
import java.util.Locale;

public class OneHowToGetCall_FindAddressActivity extends AppCompatActivity
{
    public EditText latitudeInput, longitudeInput;
    public TextView getAddressButton, clearButton, addressText;
    public DrawerLayout drawerLayout;
    public ImageView toggleButton;
    public RelativeLayout moreAdsLayout;
    public TextView headerName;
    public ImageView qImage;

    public static void confirmExit(OneHowToGetCall_FindAddressActivity activity)
    {
        // Runs only from the interstitial's onAdClosed callback and passes the back press on to
        // the OnBackPressedDispatcher.
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Sets addressText as a side effect and also returns the text. It returns "" when the geocoder
     * gives null or when anything throws. Geocoder throws IOException without a network and
     * IllegalArgumentException for a latitude outside -90..90 or a longitude outside -180..180.
     * Both are caught here: addressText is then emptied and a toast says no address was found.
     */
    public static String reverseGeocode(OneHowToGetCall_FindAddressActivity context, double flat, double flng)
    {
        String strAdd = "";
        try
        {
            // Locale.getDefault() makes the geocoder return address lines in the device's language
            // where it can.
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            // At most one result is requested. An empty list makes get(0) throw, which ends in the
            // catch.
            List<Address> addresses = geocoder.getFromLocation(flat, flng, 1);
            if (addresses != null)
            {
                Address returnedAddress = addresses.get(0);
                StringBuilder strReturnedAddress = new StringBuilder("");
                // Address line indexes run from 0 to getMaxAddressLineIndex inclusive, hence the
                // <= bound. Two lines give "line0\nline1\n" with a trailing newline; a maximum
                // index of -1 means no lines and leaves the text empty.
                for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++)
                {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
                }
                strAdd = strReturnedAddress.toString();
                context.addressText.setText(strAdd);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            context.addressText.setText("");
            Toast.makeText(context, "Address Not Found", Toast.LENGTH_LONG).show();
        }
        // Returns "" after a null list or any exception; the caller in this class ignores the
        // returned value and relies on addressText.
        return strAdd;
    }

    // Opens the configured link in a Chrome custom tab.
    public void Qureka(View view)
    {
        Intent intent = new Intent("android.intent.action.VIEW");
        Bundle bundle = new Bundle();
        bundle.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(bundle);
        // The toolbar takes the app's colorPrimary, and TITLE_VISIBILITY 1 shows the page title.
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", getResources().getColor(R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        intent.setPackage("com.android.chrome");
        // The page opened is AppConfig.privacyPolicyUrl, handed to AppActions.openLink to start.
        intent.setData(Uri.parse(AppConfig.privacyPolicyUrl));
        AppActions.openLink(this, intent);
    }

    @Override
    public void onBackPressed()
    {

        // A back press first closes an open drawer; only when the drawer is closed does it show
        // the interstitial.
        if (drawerLayout.isDrawerOpen(Gravity.START))
            drawerLayout.closeDrawer(Gravity.LEFT);
        else
        {
            InterstitialAdManager.getInstance().showAd(OneHowToGetCall_FindAddressActivity.this, AppConfig.interstitialAdId, new InterstitialAdManager.InterstitialCallback()
            {
                @Override
                public void onAdClosed()
                {
                    confirmExit(OneHowToGetCall_FindAddressActivity.this);
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_address);

        qImage = findViewById(R.id.q1);
        // Type "1" shows adsContainer and loads a banner into it through AdLoader; rlBanner is
        // hidden when bannerAdId is empty, but the load is still attempted. Type "2" loads through
        // AdHelper with rlBanner hidden. Any other value hides both and shows the q1 image.
        if (AppConfig.adType.equals("1"))
        {
            qImage.setVisibility(View.GONE);
            findViewById(R.id.adsContainer).setVisibility(View.VISIBLE);

            if (AppConfig.bannerAdId.equals(""))
                findViewById(R.id.rlBanner).setVisibility(View.GONE);
            else
                findViewById(R.id.rlBanner).setVisibility(View.VISIBLE);

            AdLoader.getInstance().loadBannerAd(OneHowToGetCall_FindAddressActivity.this, (LinearLayout) findViewById(R.id.adsContainer), AppConfig.bannerAdId);
        }
        else if (AppConfig.adType.equals("2"))
        {
            qImage.setVisibility(View.GONE);
            findViewById(R.id.adsContainer).setVisibility(View.VISIBLE);
            findViewById(R.id.rlBanner).setVisibility(View.GONE);
            AdHelper.loadBannerAd(this, (LinearLayout) findViewById(R.id.adsContainer));
        }
        else
        {
            qImage.setVisibility(View.VISIBLE);
            findViewById(R.id.rlBanner).setVisibility(View.GONE);
            findViewById(R.id.adsContainer).setVisibility(View.GONE);
        }

        drawerLayout = findViewById(R.id.mDrawerlayout);
        toggleButton = findViewById(R.id.mToggle);
        moreAdsLayout = findViewById(R.id.mMoreAds);
        headerName = findViewById(R.id.mHeaderName);
        // Selection is what lets a marquee-ellipsized header scroll its text.
        headerName.setSelected(true);

        toggleButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                // The toggle opens or closes only the drawer at the left edge.
                if (drawerLayout.isDrawerOpen(Gravity.LEFT))
                    drawerLayout.closeDrawer(Gravity.LEFT);
                else
                    drawerLayout.openDrawer(Gravity.LEFT);
            }
        });

        findViewById(R.id.llrateapp).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                drawerLayout.closeDrawers();
                AppActions.rateApp(OneHowToGetCall_FindAddressActivity.this);
            }
        });

        findViewById(R.id.llshareapp).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                drawerLayout.closeDrawers();
                AppActions.shareApp(OneHowToGetCall_FindAddressActivity.this);
            }
        });

        findViewById(R.id.llpolicy).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                drawerLayout.closeDrawers();

                // A new dialog is built on every tap; ColorDrawable(0) is fully transparent, so
                // only the layout's own background shows.
                final Dialog dialog = new Dialog(OneHowToGetCall_FindAddressActivity.this);
                dialog.setContentView(R.layout.privacy_policy);
                dialog.setCancelable(true);

                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WebView webview = dialog.findViewById(R.id.mWebview);
                RelativeLayout homeLayout = dialog.findViewById(R.id.home);

                webview.loadUrl("https://policy.example/privacy.html");
                webview.setWebViewClient(new FindAddressWebViewClient(OneHowToGetCall_FindAddressActivity.this));
                webview.getSettings().setJavaScriptEnabled(true);

                // Tapping the home area dismisses the dialog through FindAddressDismissListener,
                // and setCancelable(true) also lets back presses and outside taps close it.
                homeLayout.setOnClickListener(new FindAddressDismissListener(OneHowToGetCall_FindAddressActivity.this, dialog));

                dialog.show();
            }
        });

        findViewById(R.id.llhomeapp).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                drawerLayout.closeDrawers();

                // Opens the start screen with my_boolean_key set to true.
                startActivity(new Intent(OneHowToGetCall_FindAddressActivity.this, OneHowToGetCall_Activity_start.class).putExtra("my_boolean_key", true));
            }
        });
        findViewById(R.id.llmoreapp).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                drawerLayout.closeDrawers();

                startActivity(new Intent(OneHowToGetCall_FindAddressActivity.this, OneHowToGetCall_Activity_More.class));
            }
        });

        latitudeInput = (EditText) findViewById(R.id.edt_latitude);
        // The view id edt_logitude is the one used in the layout for the longitude field.
        longitudeInput = (EditText) findViewById(R.id.edt_logitude);
        latitudeInput.setHint("Enter Latitude");
        longitudeInput.setHint("Enter Longitude");

        addressText = (TextView) findViewById(R.id.tv_address);

        getAddressButton = (TextView) findViewById(R.id.tv_getaddress);
        clearButton = (TextView) findViewById(R.id.tv_clear);

        getAddressButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Both flags start false, so the lookup runs only when both fields passed the
                // non-empty check.
                boolean checklat = false;
                boolean checklog = false;
                // Only truly empty text matches here. A single space passes this check, and
                // Double.parseDouble then trims it to empty and throws, which leads to the toast
                // below.
                if (latitudeInput.getText().toString().equalsIgnoreCase(""))
                {
                    latitudeInput.setError("Enter a Valid Value");
                    checklat = false;
                }
                else
                {
                    // setError(null) removes any error message left from an earlier attempt.
                    latitudeInput.setError(null);
                    checklat = true;
                    // The longitude is only validated once the latitude is filled in.
                    if (longitudeInput.getText().toString().equalsIgnoreCase(""))
                    {
                        longitudeInput.setError("Enter a Valid Value");
                        checklog = false;
                    }
                    else
                    {
                        longitudeInput.setError(null);
                        checklog = true;
                    }
                }

                if (checklat && checklog)
                {
                    try
                    {
                        // Double.parseDouble throws NumberFormatException on text such as "12a",
                        // which leads to the toast. Range errors, such as a latitude of 95, are
                        // caught inside reverseGeocode, which shows its own toast.
                        reverseGeocode(OneHowToGetCall_FindAddressActivity.this, Double.parseDouble(latitudeInput.getText().toString()), Double.parseDouble(longitudeInput.getText().toString()));
                        // Runs even when reverseGeocode caught a failure and set empty text, so
                        // the address view becomes visible showing nothing.
                        addressText.setVisibility(View.VISIBLE);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        Toast.makeText(OneHowToGetCall_FindAddressActivity.this, "Please Enter Valide Latitude or Longitude", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only the inputs are emptied; addressText keeps its last text and visibility.
                latitudeInput.setText("");
                longitudeInput.setText("");
            }
        });
    }
}
