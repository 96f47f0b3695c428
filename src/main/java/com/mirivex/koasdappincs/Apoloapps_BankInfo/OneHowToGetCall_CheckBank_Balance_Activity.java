/*
 * Shows the balance-check screen for one bank: the bank name, image and two phone numbers come
 * from the launching intent's extras, and each number gets a button that dials it directly.
 * onCreate picks an ad slot from AppConfig.adType and wires the navigation drawer. onResume reads
 * the extras and binds the two call buttons, so it redoes this work every time the screen returns
 * to the foreground. A back press closes an open drawer first; otherwise it shows an interstitial,
 * and the back navigation runs from the ad's close callback. Qureka opens
 * AppConfig.privacyPolicyUrl as a Custom Tab.
 */
package com.mirivex.koasdappincs.Apoloapps_BankInfo;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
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

import app.bank.BalanceDismissListener;
import app.bank.BalanceWebViewClient;
import app.actions.AppActions;
import app.ads.AdLoader;
import app.ads.InterstitialAdManager;
import app.config.AppConfig;

import app.ads.AdHelper;

public class OneHowToGetCall_CheckBank_Balance_Activity extends AppCompatActivity {
    public ImageView banner, checkBalanceButton, checkCustomerButton, topImage;
    public TextView balanceNumberText, customerNumberText, bankNameView, title;
    /**
     * Copied from the extras "enquiry", "customer", "bankName" and "image" in onResume; each is
     * null when the launching intent leaves that extra out.
     */
    public String enquiry, customerNumber, bankName, imageName;
    /**
     * Set in onCreate and read by every drawer handler and by onBackPressed.
     */
    public DrawerLayout drawerLayout;
    public ImageView toggle;
    public RelativeLayout moreAds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.checkbankbalance_activity);

        // The image q1 is the fallback ad image, shown only when adType is neither "1" nor "2";
        // rlBanner is hidden in every branch.
        topImage = findViewById(R.id.q1);

        if (AppConfig.adType.equals("1")) {
            topImage.setVisibility(View.GONE);
            findViewById(R.id.adsContainer).setVisibility(View.VISIBLE);
            findViewById(R.id.rlBanner).setVisibility(View.GONE);

            // This branch passes the configured native id to the shared AdLoader instance, which
            // fills adsContainer.
            AdLoader.getInstance().loadNativeAd(OneHowToGetCall_CheckBank_Balance_Activity.this,
                    findViewById(R.id.adsContainer), AppConfig.nativeAdId);
        } else if(AppConfig.adType.equals("2")){
            topImage.setVisibility(View.GONE);
            findViewById(R.id.adsContainer).setVisibility(View.VISIBLE);
            findViewById(R.id.rlBanner).setVisibility(View.GONE);

            // This branch fills the same adsContainer as type "1", but through AdHelper and with
            // no ad id.
            AdHelper.loadNativeAd(OneHowToGetCall_CheckBank_Balance_Activity.this,
                    findViewById(R.id.adsContainer));
        }else{
            // Any other adType, such as "0", loads no ad and shows only the q1 image.
            topImage.setVisibility(View.VISIBLE);
            findViewById(R.id.rlBanner).setVisibility(View.GONE);
            findViewById(R.id.adsContainer).setVisibility(View.GONE);
        }

        banner = findViewById(R.id.banner);
        checkBalanceButton = findViewById(R.id.checkBalance);
        checkCustomerButton = findViewById(R.id.checkCustomer);
        balanceNumberText = findViewById(R.id.balanceNumber);
        customerNumberText = findViewById(R.id.customerNumber);
        // Only onCreate looks up title and bankNameView, but onResume writes to them, so onCreate
        // must run before onResume does, as the activity lifecycle ensures.
        title = findViewById(R.id.text);
        bankNameView = findViewById(R.id.bankname);

        drawerLayout = findViewById(R.id.mDrawerlayout);
        toggle = findViewById(R.id.mToggle);
        moreAds = findViewById(R.id.mMoreAds);

        toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle flips the drawer between open and closed on the left edge.
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
            }
        });

        findViewById(R.id.llrateapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawers();
                AppActions.rateApp(OneHowToGetCall_CheckBank_Balance_Activity.this);
            }
        });

        findViewById(R.id.llshareapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawers();
                AppActions.shareApp(OneHowToGetCall_CheckBank_Balance_Activity.this);
            }
        });

        findViewById(R.id.llpolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawers();
                // Each tap builds a new dialog that shows the policy page in a WebView.
                final Dialog d = new Dialog(OneHowToGetCall_CheckBank_Balance_Activity.this);
                d.setContentView(R.layout.privacy_policy);
                d.setCancelable(true);
                // Transparent window background
                d.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WebView webView = d.findViewById(R.id.mWebview);
                RelativeLayout home = d.findViewById(R.id.home);
                webView.loadUrl("https://privacy-policy.example/app-privacy-policy.html");
                webView.setWebViewClient(new BalanceWebViewClient(OneHowToGetCall_CheckBank_Balance_Activity.this));
                webView.getSettings().setJavaScriptEnabled(true);
                // The dialog's home view dismisses through BalanceDismissListener, which receives
                // both this activity and the dialog.
                home.setOnClickListener(new BalanceDismissListener(OneHowToGetCall_CheckBank_Balance_Activity.this, d));
                d.show();
            }
        });

        findViewById(R.id.llhomeapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawers();
                // The start activity receives my_boolean_key set to true; what the flag does is up
                // to that activity.
                startActivity(new Intent(OneHowToGetCall_CheckBank_Balance_Activity.this, OneHowToGetCall_Activity_start.class).putExtra("my_boolean_key", true));
            }
        });

        findViewById(R.id.llmoreapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawers();
                startActivity(new Intent(OneHowToGetCall_CheckBank_Balance_Activity.this, OneHowToGetCall_Activity_More.class));
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The views are looked up again here, although onCreate already assigned them, so these
        // fields are filled even if onResume is the first to read them.
        banner = findViewById(R.id.banner);
        checkBalanceButton = findViewById(R.id.checkBalance);
        checkCustomerButton = findViewById(R.id.checkCustomer);
        balanceNumberText = findViewById(R.id.balanceNumber);
        customerNumberText = findViewById(R.id.customerNumber);

        // getIntent returns the intent that started this activity unless setIntent replaces it, so
        // each resume reads the same extras again.
        enquiry = getIntent().getStringExtra("enquiry");
        customerNumber = getIntent().getStringExtra("customer");
        bankName = getIntent().getStringExtra("bankName");
        imageName = getIntent().getStringExtra("image");

        // Both title and bankNameView show the bank name; the selected state lets bankNameView
        // scroll as a marquee if its layout asks for one.
        title.setText(bankName);
        bankNameView.setText(bankName);
        bankNameView.setSelected(true);

        // Looks the image up by name at run time; for example, image "abc" resolves to
        // drawable/abc in this package. An unknown name gives id 0.
        int drawableResourceId = this.getResources().getIdentifier("drawable/" + imageName, null, this.getPackageName());

        // A resource id of 0 removes the banner's background rather than setting one.
        if (banner != null) banner.setBackgroundResource(drawableResourceId);

        // A missing number leaves whatever text the layout already holds.
        if (enquiry != null) {
            balanceNumberText.setText(enquiry);
        }
        if (customerNumber != null) {
            customerNumberText.setText(customerNumber);
        }
        // The listeners are set again on every resume and replace the old ones; each reads the
        // current field, so it dials the latest values.
        checkBalanceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (enquiry != null) {
                    // ACTION_CALL dials at once without showing the dialer, and it needs the
                    // CALL_PHONE permission at run time. Example: enquiry "12345" becomes the URI
                    // tel:12345.
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + enquiry)));
                }
            }
        });
        checkCustomerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null customer number makes the button do nothing, just as a null enquiry does
                // for the balance button.
                if (customerNumber != null) {
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + customerNumber)));
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // If the drawer is open, the back press only closes it and no ad is shown.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            // Leaving the screen waits for onAdClosed, the only place that calls
            // performBackPressed.
            InterstitialAdManager.getInstance().showAd(OneHowToGetCall_CheckBank_Balance_Activity.this, AppConfig.interstitialAdId, new InterstitialAdManager.InterstitialCallback() {
                @Override
                public void onAdClosed() {
                    performBackPressed(OneHowToGetCall_CheckBank_Balance_Activity.this);
                }
            });

        }
    }
    // Hands the back press to the activity's back-press dispatcher.
    public static void performBackPressed(OneHowToGetCall_CheckBank_Balance_Activity activity) {
        // The dispatcher runs any registered callbacks or else the base Activity back handling, so
        // this class's onBackPressed is not entered again.
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Builds the Custom Tabs request by hand from its raw extra keys.
     */
    public void Qureka(View view) {
        String packageName = "com.android.chrome";
        Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        // The session key, even with a null binder, is what makes a browser treat this VIEW intent
        // as a Custom Tab.
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        customTabsIntent.putExtras(extras);
        // The toolbar is tinted with colorPrimary, and title visibility 1 shows the page title.
        customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", getResources().getColor(R.color.colorPrimary));
        customTabsIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // Pinning the package to Chrome; when Chrome is absent, AppActions.openLink lets any
        // browser open the page.
        customTabsIntent.setPackage(packageName);
        String url = AppConfig.privacyPolicyUrl;
        Uri uri = Uri.parse(url);
        customTabsIntent.setData(uri);
        AppActions.openLink(OneHowToGetCall_CheckBank_Balance_Activity.this, customTabsIntent);
    }
}
