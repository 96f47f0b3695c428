/*
 * Lets the user pick a country dial code and type a mobile number, then moves on to
 * OneHowToGetCall_DetailsActitity. onCreate sets up the banner area according to AppConfig.adType,
 * fills the spinner from countryCodeLabels, maps each chosen label to the static countryCode, and
 * wires the find button. The button checks the entry's length, trims a ten-character entry to four
 * characters, and starts the details screen: after an ad for ad types "1" and "2", or right away
 * otherwise. The intent carries no extras, so the chosen code and number are left only in the
 * static fields. A database is opened in onCreate and closed in onDestroy.
 */
package com.mirivex.koasdappincs.Apoloapps_Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mirivex.koasdappincs.R;

import app.actions.AppActions;
import app.ads.AdLoader;
import app.ads.InterstitialAdManager;
import app.config.AppConfig;
import app.onboarding.CancelListener;
import app.evnolin.EvnoLinDatabase;

import app.ads.AdHelper;

public class OneHowToGetCall_NumberlocakerActivity extends AppCompatActivity {
    /**
     * Dial code without the plus sign, for example "966" for the "+966(Saudi Arabia)" label. Being
     * static, it outlives this activity instance and is visible to other classes. It stays empty
     * until the spinner listener sets it.
     */
    public static String countryCode = "";
    /**
     * Set on every press of find to the typed text, even when the length check then rejects it. A
     * ten-character entry is then cut down before the details screen starts. Null until find is
     * first pressed.
     */
    public static String enteredNumber;
    /**
     * Spinner entries; the array order is the display order. Each string must match a case in the
     * listener's switch character for character, including the space in "+1 (USA)". A label with
     * no matching case falls to the default toast and sets no code.
     */
    public final String[] countryCodeLabels = {
            "+91(India)",
            "+98(Iran)",
            "+39(Italy)",
            "+92(Pakistan)",
            "+44(UK)",
            "+57(Columbia)",
            "+60(Malaysia)",
            "+64(New Zealand)",
            "+1 (USA)",
            "+49(Germany)",
            "+81(Japan)",
            "+966(Saudi Arabia)",
            "+61(Australia)",
            "+234(Nigeria)",
            "+86(China)",
            "+27(South Africa)",
            "+94(Sri Lanka)",
            "+41(Switzerland)",
            "+66(Thailand)",
            "+852(Hong Kong)",
            "+62(Indonesia)",
            "+48(Poland)",
            "+34(Spain)",
            "+246(Uganda)",
            "+249(Sudan)",
            "+263(Zimbabwe)",
            "+54(Argentina)",
    };

    /**
     * Image shown in the ad area only when adType is neither "1" nor "2".
     */
    public ImageView q1;

    public EditText mobileNumberField;
    public EvnoLinDatabase numberDatabase;

    public TextView selectedCountryText;
    public Spinner spinner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchh);

        q1 = (ImageView) findViewById(R.id.q1);

        // Types "1" and "2" both show adsContainer and hide rlBanner and q1; they differ only in
        // which loader fills the container. Any other value hides both containers and shows q1
        // instead.
        if (AppConfig.adType.equals("1")) {
            q1.setVisibility(View.GONE);
            findViewById(R.id.adsContainer).setVisibility(View.VISIBLE);
            AppConfig.bannerAdId.equals("");

            findViewById(R.id.rlBanner).setVisibility(View.GONE);

            // The ad manager singleton loads a banner into the container using the configured
            // bannerAdId.
            AdLoader.getInstance().loadBannerAd(this, (LinearLayout) findViewById(R.id.adsContainer), AppConfig.bannerAdId);

        } else if (AppConfig.adType.equals("2")) {

            q1.setVisibility(View.GONE);
            findViewById(R.id.adsContainer).setVisibility(View.VISIBLE);

            findViewById(R.id.rlBanner).setVisibility(View.GONE);

            // Unlike type "1", this loader is given the container but no ad id.
            AdHelper.loadBannerAd(this, findViewById(R.id.adsContainer));


        } else {
            q1.setVisibility(View.VISIBLE);
            findViewById(R.id.rlBanner).setVisibility(View.GONE);
            findViewById(R.id.adsContainer).setVisibility(View.GONE);
        }

        spinner = findViewById(R.id.country_code);

        selectedCountryText = findViewById(R.id.sel_country_text_id);
        // A raw adapter built with the application context and spinner_layout for each row,
        // listing countryCodeLabels in array order.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this.getApplicationContext(), R.layout.spinner_layout, countryCodeLabels);
        spinner.setAdapter(arrayAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                try {

                    // The label is read from the spinner rather than from position i, so the
                    // mapping goes by text, not by index.
                    String str = OneHowToGetCall_NumberlocakerActivity.this.spinner.getSelectedItem().toString();

                    Log.e("obj", "onItemSelected: " + str);

                    // Example: choosing "+852(Hong Kong)" sets countryCode to "852" and shows "You
                    // have selected: Hong Kong". Each case sets the code and the text together.
                    switch (str) {
                        case "+91(India)":
                            countryCode = "91";
                            selectedCountryText.setText("You have selected: India");
                            break;
                        case "+98(Iran)":
                            countryCode = "98";
                            selectedCountryText.setText("You have selected: Iran");
                            break;
                        case "+39(Italy)":
                            countryCode = "39";
                            selectedCountryText.setText("You have selected: Italy");
                            break;
                        case "+92(Pakistan)":
                            countryCode = "92";
                            selectedCountryText.setText("You have selected: Pakistan");
                            break;
                        case "+44(UK)":
                            countryCode = "44";
                            selectedCountryText.setText("You have selected: UK");
                            break;
                        case "+57(Columbia)":
                            countryCode = "57";
                            selectedCountryText.setText("You have selected: Columbia");
                            break;
                        case "+60(Malaysia)":
                            countryCode = "60";
                            selectedCountryText.setText("You have selected: Malaysia");
                            break;
                        case "+64(New Zealand)":
                            countryCode = "64";
                            selectedCountryText.setText("You have selected: New Zealand");
                            break;
                        case "+1 (USA)":
                            countryCode = "1";
                            selectedCountryText.setText("You have selected: USA");
                            break;
                        case "+49(Germany)":
                            countryCode = "49";
                            selectedCountryText.setText("You have selected: Germany");
                            break;
                        case "+81(Japan)":
                            countryCode = "81";
                            selectedCountryText.setText("You have selected: Japan");
                            break;
                        case "+966(Saudi Arabia)":
                            countryCode = "966";
                            selectedCountryText.setText("You have selected: Saudi Arabia");
                            break;
                        case "+61(Australia)":
                            countryCode = "61";
                            selectedCountryText.setText("You have selected: Australia");
                            break;
                        case "+234(Nigeria)":
                            countryCode = "234";
                            selectedCountryText.setText("You have selected: Nigeria");
                            break;
                        case "+86(China)":
                            countryCode = "86";
                            selectedCountryText.setText("You have selected: China");
                            break;
                        case "+27(South Africa)":
                            countryCode = "27";
                            selectedCountryText.setText("You have selected: South Africa");
                            break;
                        case "+94(Sri Lanka)":
                            countryCode = "94";
                            selectedCountryText.setText("You have selected: Sri Lanka");
                            break;
                        case "+41(Switzerland)":
                            countryCode = "41";
                            selectedCountryText.setText("You have selected: Switzerland");
                            break;
                        case "+66(Thailand)":
                            countryCode = "66";
                            selectedCountryText.setText("You have selected: Thailand");
                            break;
                        case "+852(Hong Kong)":
                            countryCode = "852";
                            selectedCountryText.setText("You have selected: Hong Kong");
                            break;
                        case "+62(Indonesia)":
                            countryCode = "62";
                            selectedCountryText.setText("You have selected: Indonesia");
                            break;
                        case "+48(Poland)":
                            countryCode = "48";
                            selectedCountryText.setText("You have selected: Poland");
                            break;
                        case "+34(Spain)":
                            countryCode = "34";
                            selectedCountryText.setText("You have selected: Spain");
                            break;
                        case "+246(Uganda)":
                            countryCode = "246";
                            selectedCountryText.setText("You have selected: Uganda");
                            break;
                        case "+249(Sudan)":
                            countryCode = "249";
                            selectedCountryText.setText("You have selected: Sudan");
                            break;
                        case "+263(Zimbabwe)":
                            countryCode = "263";
                            selectedCountryText.setText("You have selected: Zimbabwe");
                            break;
                        case "+54(Argentina)":
                            countryCode = "54";
                            selectedCountryText.setText("You have selected: Argentina");
                            break;
                        // An unmatched label leaves countryCode and the text at their previous
                        // values; only the toast shows.
                        default:
                            Toast.makeText(OneHowToGetCall_NumberlocakerActivity.this.getApplicationContext(), "Error fetching details please try again", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any exception during the lookup is only logged, and countryCode keeps its
                    // prior value.
                    Log.e("clik", "onItemClick: " + e.getMessage());
                }
            }

            // Nothing is reset when the selection disappears, so countryCode keeps the last
            // choice.
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });




        TextView find= (TextView) findViewById(R.id.find);

        mobileNumberField = (EditText) findViewById(R.id.mobile_number);
        // The database is created if needed and opened before use, and it stays open until
        // onDestroy closes its database field.
        numberDatabase = new EvnoLinDatabase(getApplicationContext());
        numberDatabase.ensureCreated();
        numberDatabase.open();
        find.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                Log.d("TAG", "The interstitial wasn't loaded yet.");

                try {
                    // Built before validation and with no extras, so the details screen gets
                    // nothing from this intent itself.
                    final Intent intent = new Intent(getApplicationContext(), OneHowToGetCall_DetailsActitity.class);
                    // Stored before the length check, so a rejected entry still replaces the
                    // previous static value.
                    enteredNumber = mobileNumberField.getText().toString();

                    // Counts characters, not digits: "12ab" passes, while "12345" gets the dialog.
                    // A ten-character entry such as "9876543210" leaves enteredNumber as "9876".
                    if(enteredNumber.length() == 4 || enteredNumber.length() == 10){

                        // A full 10-digit number is reduced to its first four digits
                        if(enteredNumber.length() == 10){
                            enteredNumber = enteredNumber.substring(0,4);
                            Log.d("mobile",enteredNumber);
                        }
                        // For type "1", the details screen starts only from onAdClosed, so
                        // navigation depends on the ad manager invoking that callback.
                        if (AppConfig.adType.equals("1")) {
                            InterstitialAdManager.getInstance().showAd(OneHowToGetCall_NumberlocakerActivity.this, AppConfig.interstitialAdId, new InterstitialAdManager.InterstitialCallback() {

                                @Override
                                public void onAdClosed() {


                                    OneHowToGetCall_NumberlocakerActivity.this.startActivity(intent);

                                }
                            });
                        }else if (AppConfig.adType.equals("2")) {
                            // For type "2", AdHelper receives the ready intent and is left to show
                            // its ad and then start it.
                            AdHelper.showAdThenStart(OneHowToGetCall_NumberlocakerActivity.this, intent);
                        } else {
                            // With no ad type, the details screen starts first, and the privacy
                            // policy page is then opened on top of it.
                            startActivity(intent);
                            final Intent intent3 = new Intent("android.intent.action.VIEW");
                            final Bundle extras = new Bundle();
                            // Under the Custom Tabs protocol, a SESSION extra, even a null one,
                            // marks this VIEW intent as a custom tab request. The following extras
                            // set the toolbar color, show the page title and allow instant apps.
                            extras.putBinder("android.support.customtabs.extra.SESSION", null);
                            intent3.putExtras(extras);
                            intent3.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", OneHowToGetCall_NumberlocakerActivity.this.getResources().getColor(R.color.colorPrimary));
                            intent3.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                            intent3.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                            // Without that package, AppActions.openLink lets any browser open
                            // the page; only with no browser at all does the catch below show a
                            // toast, after the details screen has already been started.
                            intent3.setPackage("com.android.chrome");
                            final Uri parse = Uri.parse(AppConfig.privacyPolicyUrl);
                            intent3.setData(parse);
                            AppActions.openLink(OneHowToGetCall_NumberlocakerActivity.this, intent3);
                        }


                    }else {

                        // For an entry of the wrong length, only an OK dialog is shown; no ad runs
                        // and no screen is started.
                        final AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(OneHowToGetCall_NumberlocakerActivity.this);

                        alertDialog2.setTitle("Confirm");
                        alertDialog2.setMessage("Please enter a valid mobile Number");

                        alertDialog2.setPositiveButton("OK", CancelListener.INSTANCE);

                        alertDialog2.create().show();
                    }


                } catch (final Exception e) {
                    // Any exception while reading the entry or building and starting the intents
                    // is printed and reported with a toast.
                    e.printStackTrace();
                    Toast.makeText(OneHowToGetCall_NumberlocakerActivity.this, "Error fetching Details try again after some time", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }



    /**
     * Opens AppConfig.privacyPolicyUrl in a custom tab pinned to one browser package; if that package
     * is missing, AppActions.openLink lets any browser open it.
     */
    public void Qureka(final View view) {
        // Builds the same intent as the find handler's no-ad branch, but without starting the
        // details screen.
        final Intent intent = new Intent("android.intent.action.VIEW");
        final Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", this.getResources().getColor(R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        intent.setPackage("com.android.chrome");
        final Uri parse = Uri.parse(AppConfig.privacyPolicyUrl);
        intent.setData(parse);
        AppActions.openLink(this, intent);
    }

    /**
     * Sends the view click through onBackPressed, so the back button and this view both just
     * finish the activity.
     */
    public void backbb(final View view) {
        this.onBackPressed();
    }

    @Override
    public void onBackPressed() {


        // Calls finish without calling super, so back always closes only this activity.
        this.finish();
    }

    // Releases the database opened in onCreate.
    @Override
    public void onDestroy() {
        super.onDestroy();
        numberDatabase.database.close();
    }

}
