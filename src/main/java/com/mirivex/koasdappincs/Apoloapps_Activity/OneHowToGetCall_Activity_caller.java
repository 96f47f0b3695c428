/*
 * Looks up the operator and region for a typed mobile number and shows them in a result panel,
 * alongside an ad slot, a navigation drawer and a call button. onCreate picks the ad layout from
 * AppConfig.adType, wires the drawer entries, and sets a network label from the SIM operator name,
 * which is only logged. It also prefills the number field from the "arraynumber" extra and
 * attaches the click listeners. The launch button accepts only a 10-character input and shows a
 * progress dialog; two seconds later DelayedTrackTask looks up the number's leading digits in the
 * assets data5.txt and data4.txt, parses the matched slice with CallInfo, and fills the result
 * panel. The back key closes the drawer first; otherwise an interstitial ad is shown and the back
 * press is passed on only after the ad closes.
 */
package com.mirivex.koasdappincs.Apoloapps_Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.mirivex.koasdappincs.R;
import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Activity_More;
import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Activity_start;

import app.actions.AppActions;
import app.ads.AdLoader;
import app.ads.InterstitialAdManager;
import app.config.AppConfig;
import app.onboarding.CallInfo;
import app.onboarding.CallerDismissListener;
import app.onboarding.CallerWebViewClient;

import app.ads.AdHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

// Shows the operator and location found for a phone number.
public class OneHowToGetCall_Activity_caller extends AppCompatActivity {

    /**
     * Numeric codes that onCreate copies into operatorCode, chosen by which operator name the SIM
     * operator string contains.
     */
    public int telenorCode = 8;
    public int videoconCode = 9;
    public int vodafoneCode = 4;
    public int aircelCode = 5;
    public int airtelCode = 1;
    public int bsnlCode = 7;
    /**
     * Starts at 1, the same value as airtelCode, and keeps its current value when no operator name
     * matches, because the fallback branch never assigns it.
     */
    public int operatorCode = 1;
    public int ideaCode = 2;
    public int mtnlCode = 10;
    public int mtsCode = 11;
    public int relianceCode = 3;
    public int tataCode = 6;

    public Spinner countryCodeSpinner; // Spinner for country code
    /**
     * Found by the same id as phoneInput, so both fields refer to one view, and the prefilled
     * number is what the launch and call buttons read unless the user edits it.
     */
    public EditText phoneDisplayEdit; // number passed in by the starting intent
    public EditText phoneInput; // Number entered by user
    public TelephonyManager telephonyManager;

    public ImageView toggleButton;
    public RelativeLayout moreAdsLayout;
    public TextView headerName;
    public LinearLayout topTextLayout;

    /**
     * Set in onCreate from the trimmed "arraynumber" extra; it stays null when that extra is
     * absent, and the field is then filled with null.
     */
    public String phoneNumber;
    public TextView launchButton;

    public RelativeLayout resultLayout;
    public TextView mobileNumberText;
    public TextView networkText;

    public TextView locationText;
    public DrawerLayout drawerLayout;
    public ImageView bannerImage;
    public ImageView closeButton;

    public OneHowToGetCall_Activity_caller()
    {
        new ArrayList<>();
    }


    /**
     * Passes a back press to the activity's OnBackPressedDispatcher; onBackPressed calls this only
     * from the interstitial's close callback, so leaving the screen waits for the ad.
     */
    public static void exitOnBack(OneHowToGetCall_Activity_caller activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }


    // Opens the quiz page in a Chrome custom tab
    public void Qureka(View view) {
        // Builds a VIEW intent carrying custom-tab extras (toolbar colour, visible title, instant
        // apps) and pins it to the com.android.chrome package. Putting the session key into the
        // bundle, even with a null binder, is what asks the browser to open the link as a custom
        // tab. The address comes from AppConfig.privacyPolicyUrl, and AppActions.openLink starts
        // the intent.
        Intent intent = new Intent("android.intent.action.VIEW");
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
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before any findViewById call below, or every lookup returns null.
        setContentView(R.layout.callerfragmentmap);
        getWindow().setFlags(1024,1024);

        bannerImage = (ImageView) findViewById(R.id.q1);
        View adsContainer = findViewById(R.id.adsContainer);
        // AppConfig.adType must not be null here. "1" loads a native ad into adsContainer. "2"
        // hands the container to AdHelper.loadBannerAd. Any other value shows the static banner image. rlBanner is
        // hidden in every branch.
        if(AppConfig.adType.equals("1")){
            bannerImage.setVisibility(View.GONE);
            adsContainer.setVisibility(View.VISIBLE);
            findViewById(R.id.rlBanner).setVisibility(View.GONE);
            AdLoader.getInstance().loadNativeAd(this,
                    (LinearLayout) adsContainer,
                    AppConfig.nativeAdId);
        }
        else if(AppConfig.adType.equals("2")){
            bannerImage.setVisibility(View.GONE);
            adsContainer.setVisibility(View.VISIBLE);
            findViewById(R.id.rlBanner).setVisibility(View.GONE);
            AdHelper.loadBannerAd(this, adsContainer);
        }else {
            bannerImage.setVisibility(View.VISIBLE);
            findViewById(R.id.rlBanner).setVisibility(View.GONE);
            adsContainer.setVisibility(View.GONE);
        }

        // The drawer is stored in a field because the toggle, the drawer entries and onBackPressed
        // all read it after onCreate returns.
        drawerLayout = (DrawerLayout) findViewById(R.id.mDrawerlayout);
        toggleButton = (ImageView) findViewById(R.id.mToggle);
        moreAdsLayout = (RelativeLayout) findViewById(R.id.mMoreAds);
        headerName = (TextView) findViewById(R.id.mHeaderName);
        headerName.setSelected(true);
        topTextLayout = (LinearLayout) findViewById(R.id.txt_top);

        // Opens the left drawer when it is closed and closes it when it is open.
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
        findViewById(R.id.llrateapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each drawer entry closes the drawer before starting its action, so the drawer is
                // not left open when the user returns.
                drawerLayout.closeDrawers();
                AppActions.rateApp(OneHowToGetCall_Activity_caller.this);
            }
        });
        findViewById(R.id.llshareapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawers();
                AppActions.shareApp(OneHowToGetCall_Activity_caller.this);
            }
        });
        findViewById(R.id.llpolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawers();
                // Builds the privacy dialog on a transparent window. Its WebView loads a fixed
                // policy page, uses CallerWebViewClient and has JavaScript enabled, and the home
                // view closes the dialog through CallerDismissListener.
                Dialog dalog = new Dialog(OneHowToGetCall_Activity_caller.this);
                                dalog.setContentView(R.layout.privacy_policy);
                                dalog.setCancelable(true);
                                dalog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                               WebView view1 = (WebView) dalog.findViewById(R.id.mWebview);
                                RelativeLayout home=(RelativeLayout)dalog.findViewById(R.id.home);

                               view1.loadUrl("https://policy.example/app-privacy-policy.html");
                                view1.setWebViewClient(new CallerWebViewClient(OneHowToGetCall_Activity_caller.this));
                               view1.getSettings().setJavaScriptEnabled(true);
                                home.setOnClickListener(new CallerDismissListener(OneHowToGetCall_Activity_caller.this,dalog));
                                dalog.show();
                            }
        });
        findViewById(R.id.llhomeapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawers();
                // Opens the start screen with "my_boolean_key" set to true.
                startActivity(new Intent(OneHowToGetCall_Activity_caller.this, OneHowToGetCall_Activity_start.class).putExtra("my_boolean_key",true));
            }
        });
        findViewById(R.id.llmoreapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawers();
                startActivity(new Intent(OneHowToGetCall_Activity_caller.this, OneHowToGetCall_Activity_More.class));
            }
        });

        closeButton=(ImageView)findViewById(R.id.close);   // Close Icon On CallLook Result

        // Hides the result panel; it becomes visible again only after a lookup that finds both an
        // operator and a location.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultLayout.setVisibility(View.GONE);
            }
        });

        Log.d("StaticFragment","print log");

        // "phone" is the telephony service name, so this returns the TelephonyManager used to read
        // the SIM operator name.
        telephonyManager = (TelephonyManager) getSystemService("phone");
        telephonyManager.getSimOperatorName();
        String CURRENT_PROVIDER = telephonyManager.getSimOperatorName();
        Log.d("StaticFragment"," CURRENT_PROVIDER "+CURRENT_PROVIDER);

        String Network;
         // Checks run in order and the first match wins, all on the lowercased name. For example,
         // "Vodafone IN" contains "vodaf", so Network becomes "Vodafone" and operatorCode becomes
         // 4. An empty operator name matches nothing and falls through to "JIO".
         if (CURRENT_PROVIDER.toLowerCase().contains("airtel")) {


            Network = "AIRTEL";
            operatorCode = this.airtelCode;
        }
        else if (CURRENT_PROVIDER.toLowerCase().contains("idea")) {


            Network = "IDEA";
            operatorCode = this.ideaCode;
        }
        else if (CURRENT_PROVIDER.toLowerCase().contains("relia")) {


            Network = "Relience";
            operatorCode = this.relianceCode;
        }
        else if (CURRENT_PROVIDER.toLowerCase().contains("vodaf")) {

            Network = "Vodafone";
            operatorCode = this.vodafoneCode;
        }
        else if (CURRENT_PROVIDER.toLowerCase().contains("aircel")) {


            operatorCode = this.aircelCode;
            Network = "Aircel";
        }
        else if (CURRENT_PROVIDER.toLowerCase().contains("tata")) {


            operatorCode = this.tataCode;
            Network = "TATA";
        }
        else if (CURRENT_PROVIDER.toLowerCase().contains("bsnl")) {


            operatorCode = this.bsnlCode;
            Network = "BSNL";
        }
        else if (CURRENT_PROVIDER.toLowerCase().contains("telenor")) {


            operatorCode = this.telenorCode;
            Network = "TELENOR";
        }
        else if (CURRENT_PROVIDER.toLowerCase().contains("videocon")) {


            operatorCode = this.videoconCode;
            Network = "VIDEOCON";
        }
        else if (CURRENT_PROVIDER.toLowerCase().contains("mtnl")) {


            operatorCode = this.mtnlCode;
            Network = "MTNL";
        }
        else if (CURRENT_PROVIDER.toLowerCase().contains("mts"))  {


            operatorCode = this.mtsCode;
            Network = "MTS";
        }
        else {
            // this is jio as a default operator
            Log.d("StaticFragment"," CURRENT_PROVIDER "+ this.operatorCode);
            Network = "JIO";
        }
        Log.d("StaticFragment","<<<network  "+ Network);


        this.countryCodeSpinner = (Spinner) findViewById(R.id.country_code);

        this.launchButton = (TextView) findViewById(R.id.btn_launch);
        this.phoneInput = (EditText) findViewById(R.id.et_phone);
        this.mobileNumberText = (TextView) findViewById(R.id.mobileNumber);
        this.networkText = (TextView) findViewById(R.id.network);
        this.locationText = (TextView) findViewById(R.id.location);

        // The result panel shown or hidden by DelayedTrackTask and hidden by the close icon.
        resultLayout = (RelativeLayout) findViewById(R.id.parent);

        Intent intent = getIntent();

        String mNumer = intent.getStringExtra("arraynumber");
        Log.d("StaticFragment","getvalue number "+mNumer);
        // A 13-character value has its first three characters dropped, so "+911234567890" becomes
        // "1234567890". An 11-character value loses its first character, so "01234567890" becomes
        // "1234567890". Any other length is kept as trimmed.
        if (mNumer != null) {

            if (mNumer.trim().length() == 13)
            {
                phoneNumber = mNumer.trim().substring(3);
            }
            else if (mNumer.trim().length() == 11)
            {
                phoneNumber = mNumer.trim().substring(1);
            }
            else
            {
                phoneNumber = mNumer.trim();
            }

        }

        String sloction = intent.getStringExtra("Location : location");


        String snumber = intent.getStringExtra("Mobile Number : arraynumber");
        String sState = intent.getStringExtra("state : state");

        phoneDisplayEdit = (EditText) findViewById(R.id.et_phone);
        // Prefills the input field, which is the same view as phoneInput.
        phoneDisplayEdit.setText(phoneNumber);
        Log.d("StaticFragment","getlocation in 2nd aCTIVITY"+sloction);

        LocationManager  locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        // The launch button runs the length check and the delayed lookup; the call button opens
        // the dialer.
        this.launchButton.setOnClickListener(new TrackNumberClickListener());
        Log.d("StaticFragment","show on map issue 1");

        findViewById(R.id.tvCallNow).setOnClickListener(new CallNowClickListener());

    }


    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);

    }


    /**
     * Uses ACTION_DIAL, which opens the dialer with the number filled in and does not place the
     * call.
     */
    public class CallNowClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // The number dialed is the one in the input field, which the empty check below looks at.
            String str = "tel:" + phoneInput.getText().toString().trim();
            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse(str));
            // An empty field shows a prompt instead of opening the dialer.
            if (phoneInput.getText().toString().equals("")) {
                Toast.makeText(OneHowToGetCall_Activity_caller.this, "Please enter Number", 0).show();
            } else {
                startActivity(intent);
            }
        }
    }

    public class TrackNumberClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            try {

                    // Only an input of exactly 10 characters starts a lookup; any other length
                    // shows the enter-number message. Any exception thrown while starting the
                    // lookup is caught and printed.
                    if (phoneInput.getText().toString().length() == 10) {
                        ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        final ProgressDialog progDailog = new ProgressDialog(OneHowToGetCall_Activity_caller.this);
                        progDailog.show();
                        progDailog.setTitle("Please Wait...");
                        progDailog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progDailog.setMessage("Tracking Number...");
                        // The Handler is created on the UI thread, so the task runs there after
                        // 2000 ms, when it dismisses the dialog and touches the views.
                        new Handler().postDelayed(new DelayedTrackTask(progDailog), 2000);
                    }
                    else {
                        Toast.makeText(OneHowToGetCall_Activity_caller.this, R.string.Toast_on_enter_MobileNumber, 0).show();
                    }
            }  catch (Exception  e) {
                e.printStackTrace(); }


        }


        /** this task is called with delays of 2 seconds and let the spinner of progress bar goes for a while **/
        public class DelayedTrackTask implements Runnable {
            /**
             * The dialog shown by the click, kept so run can dismiss it.
             */
            public final ProgressDialog progressDialog;
            public DelayedTrackTask(ProgressDialog progressDialog) {
                this.progressDialog = progressDialog;
            }

            @Override
            public void run() {
                TextView textView;
                this.progressDialog.dismiss();
                OneHowToGetCall_Activity_caller mainview = OneHowToGetCall_Activity_caller.this;
                // Reads the field again at run time, so an edit made during the two-second wait is
                // what gets looked up.
                String characters = mainview.phoneInput.getText().toString();
                TextView network = networkText;
                TextView locatin = locationText;
                Log.d("StaticFragment", "here is the number length " + characters.length());
                // Inputs of 11, 12 or 13 characters are cut to their last 10 characters. The
                // checks run in sequence, so an 11-character value becomes 10 long and skips the
                // later checks.
                if (characters.length() == 11) {
                    characters = characters.substring(1, 11);
                }
                if (characters.length() == 12) {
                    characters = characters.substring(2, 12);
                }
                if (characters.length() == 13) {
                    characters = characters.substring(3, 13);
                }
                Log.d("StaticFragment", "here is the number  " + characters);
                CallInfo callInfo = new CallInfo();
                Log.d("StaticFragment", "Caller User Input " + characters);
                // At least six characters are needed; shorter input skips the lookup and ends with
                // the "Unknown Location" toast.
                if (characters != null && characters.length() > 5) {
                    String startInd = characters.substring(0,5);
                    String shortStartInd = characters.substring(0, 4);
                    String text5 = mainview.readAssetFile(OneHowToGetCall_Activity_caller.this, "data5.txt");
                    String text4 = mainview.readAssetFile(OneHowToGetCall_Activity_caller.this, "data4.txt");
                    // The five-character prefix is searched for first in data5.txt; indexOf
                    // returns the first occurrence anywhere in the joined file text. Only when
                    // that fails is the four-character prefix tried in data4.txt.
                    int startIndex = text5.indexOf(startInd);
                    String text;
                    if(startIndex == -1){

                        startIndex = text4.indexOf(shortStartInd);
                        Log.d("StaticFragment", "getting all index " + startIndex +" "+text4.length()+" "+(startIndex + 5)+" "+(startIndex + 100));
                        // The slice skips the 4-character prefix plus one separator character and
                        // ends 100 characters after the match, or at the end of the file. A match at 40 gives substring(45,
                        // 140), which is 95 characters. A prefix in neither file gives -1, so the
                        // slice starts at the first line's separator and its operator is empty.
                        text = text4.substring(startIndex+ 5, Math.min(startIndex + 100, text4.length()));
                    }else {
                        // Skips the 5-character prefix and one separator, and stops 100 characters
                        // after the match or at the end of the file. A match at 200 gives
                        // substring(206, 300), which is 94 characters.
                        text = text5.substring(startIndex + 6, Math.min(startIndex + 100, text5.length()));
                    }
                    // The operator and location fields are read from the object that parse(text)
                    // returns for the sliced text.
                    callInfo.parse(text);
                    String operator = callInfo.parse(text).operator;
                    String location = callInfo.parse(text).location;
                    Log.d("StaticFragment", "printing 2017 " + callInfo.parse(text).location);
                    Log.d("StaticFragment", "chek status i operator" + location);
                    // If either field is shorter than two characters, the panel is hidden and
                    // control falls through to the "Unknown Location" toast.
                    if (operator.length() < 2 || location.length() < 2) {
                        Log.d("StaticFragment", "printing 2017 if_1");
                        resultLayout.setVisibility(View.GONE);

                    } else {
                        Log.d("StaticFragment", "printing 2017 if_2");
                        Log.d("StaticFragment", "cheack location " + callInfo.parse(text).location);
                        textView = locatin;
                        textView.setText("\t:\t\t" + callInfo.parse(text).location);
                        resultLayout.setVisibility(View.VISIBLE);
                        // Shows the field's text as typed, not the cut 10-character value used for
                        // the lookup.
                        mobileNumberText.setText("\t:\t\t" + phoneInput.getText().toString());
                        textView.setText("\t:\t\t" + callInfo.parse(text).location);
                        network.setText("\t:\t\t" + callInfo.parse(text).operator);
                        // Returning here skips the failure toast at the end of run.
                        return;

                    }
                } else {
                    Log.d("StaticFragment", "printing 2017 if_3");
                }
                // Reached when the input was too short or the parsed operator or location was too
                // short.
                Toast.makeText(OneHowToGetCall_Activity_caller.this, "Unknown Location", Toast.LENGTH_SHORT).show();
            }
            }

        }

    // This is the method that reads the data from the asset text file into a string
    public final String readAssetFile(Context context, String fileName) {
        // Joins the asset's lines with '\n' between them and adds no trailing newline; start is
        // non-null only before the first line, so no separator goes in front of it. An empty file
        // gives "". If opening or reading throws an IOException, the method returns null. A
        // failure while closing is only logged, and the text read so far is still returned.
        try {
            StringBuilder returnString = new StringBuilder();
            BufferedReader input = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName)));
            Integer start = 1;
            String line;
            while ((line = input.readLine()) != null) {
                if (start != null) {
                    start = null;
                } else {
                    returnString.append('\n');
                }
                returnString.append(line);

            }
            String result = returnString.toString();
            try {
                input.close();
            } catch (IOException e) {
                Log.d("StaticFragment", "sub ex 2 " + e);
            }
            return result;
        } catch (IOException e) {
            return null;
        }
    }

    // Closes the drawer, or shows an interstitial ad before passing the back press on.
    @Override
    public void onBackPressed() {
        // An open drawer only closes on back; it takes a second back press to reach the
        // interstitial and leave the screen.
        if (this.drawerLayout.isDrawerOpen(Gravity.START)) {
            this.drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            InterstitialAdManager.getInstance().showAd(
                    this,
                    AppConfig.interstitialAdId,
                    new InterstitialAdManager.InterstitialCallback() {
                        @Override
                        public void onAdClosed() {
                            exitOnBack(OneHowToGetCall_Activity_caller.this);
                        }
                    }
            );
        }
    }
}
