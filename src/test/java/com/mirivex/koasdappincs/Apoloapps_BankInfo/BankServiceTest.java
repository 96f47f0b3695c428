/*
 * Robolectric tests for the bank list and the balance screen it opens. tapBank sets the ad mode
 * and a policy URL in AppConfig, opens the list and clicks one row's main view. The tests then pop
 * the started intents to check the extras handed to the balance screen and, in mode 0, an extra
 * browser tab aimed at the configured URL. The balance screen tests build that screen from such an
 * intent, or from a hand-made one, and check its texts, its banner and the tel: intents its two
 * buttons start.
 */
package com.mirivex.koasdappincs.Apoloapps_BankInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirivex.koasdappincs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class BankServiceTest {

    /** Opens the bank list in the given ad mode and taps the row at position. */
    private static OneHowToGetCall_Activity_BankService tapBank(String adType, int position) {
        AppConfig.adType = adType;
        // In ad mode 0, the tab that opens uses this URL, which the first test compares with the
        // tab intent's data.
        AppConfig.privacyPolicyUrl = "https://qureka.example/";
        OneHowToGetCall_Activity_BankService activity = Robolectric.setupActivity(OneHowToGetCall_Activity_BankService.class);
        // Runs pending main-looper work before the rows are looked up by adapter position.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.bankList);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.main).performClick();
        return activity;
    }

    /**
     * Returns the resource id that the row's logo drawable was made from.
     */
    private static int logoOf(RecyclerView list, int position) {
        ImageView logo = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imageView1);
        return shadowOf(logo.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void bankListShowsBanksWithLogosAndTapOpensBalanceScreen() {
        // Ad mode 0 and row 5, which the extras below show to be Citibank.
        OneHowToGetCall_Activity_BankService activity = tapBank("0", 5);
        RecyclerView list = activity.findViewById(R.id.bankList);
        // The list holds 44 banks; row 0 must be State Bank of India and row 5 Citibank, each with
        // its own logo drawable.
        assertEquals(44, list.getAdapter().getItemCount());
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textView1);
        assertEquals("State Bank of India", name.getText().toString());
        assertEquals(R.drawable.state_bank_of_india, logoOf(list, 0));
        assertEquals(R.drawable.citi_bank, logoOf(list, 5));

        // with no ad network the Qureka page opens in a Chrome tab too, after the balance screen
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("https://qureka.example/"), tab.getData());
        assertEquals("com.android.chrome", tab.getPackage());
        // The balance intent comes out second because the latest start is popped first; its extras
        // carry the bank name, the logo's resource name and the enquiry number.
        Intent balance = shadowOf(activity).getNextStartedActivity();
        assertEquals(OneHowToGetCall_CheckBank_Balance_Activity.class.getName(), balance.getComponent().getClassName());
        assertEquals("Citibank", balance.getStringExtra("bankName"));
        assertEquals("citi_bank", balance.getStringExtra("image"));
        assertEquals("18602102484", balance.getStringExtra("enquiry"));
    }

    @Test
    public void adModesOneAndTwoOpenOnlyTheBalanceScreen() {
        // Both modes must start the balance screen and nothing after it; the mode is passed as the
        // assertion message, so a failure shows which mode broke.
        for (String mode : new String[]{"1", "2"}) {
            OneHowToGetCall_Activity_BankService activity = tapBank(mode, 1);
            Intent balance = shadowOf(activity).getNextStartedActivity();
            assertEquals(mode, "Bank of Baroda", balance.getStringExtra("bankName"));
            assertNull(mode, shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void balanceScreenShowsTheBankAndCallsItsNumbers() {
        // Mode 1 starts only the balance intent, so the first pop returns it; CALL_PHONE is
        // granted before the screen is built because ACTION_CALL needs that permission.
        Intent intent = shadowOf(tapBank("1", 0)).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        OneHowToGetCall_CheckBank_Balance_Activity screen =
                Robolectric.buildActivity(OneHowToGetCall_CheckBank_Balance_Activity.class, intent).setup().get();
        assertEquals("State Bank of India", ((TextView) screen.findViewById(R.id.bankname)).getText().toString());
        // For row 0, the screen shows a balance number and a customer care number, and each one is
        // dialled by its own button.
        assertEquals("09223766666", ((TextView) screen.findViewById(R.id.balanceNumber)).getText().toString());
        assertEquals("18004253800", ((TextView) screen.findViewById(R.id.customerNumber)).getText().toString());
        assertEquals(R.drawable.state_bank_of_india,
                shadowOf(screen.findViewById(R.id.banner).getBackground()).getCreatedFromResId());

        screen.findViewById(R.id.checkBalance).performClick();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:09223766666"), call.getData());
        screen.findViewById(R.id.checkCustomer).performClick();
        assertEquals(Uri.parse("tel:18004253800"), shadowOf(screen).getNextStartedActivity().getData());
    }

    @Test
    public void bankWithoutLogoOrCareNumberShowsNoBannerAndCallsOnlyTheEnquiry() {
        // Uses a hand-made intent with an unknown logo name and no care number: the banner gets no
        // background and the customer button starts nothing, while the enquiry number is still
        // dialled.
        AppConfig.adType = "0";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OneHowToGetCall_CheckBank_Balance_Activity.class)
                .putExtra("bankName", "Test Bank").putExtra("enquiry", "1800111").putExtra("image", "no_such_logo");
        OneHowToGetCall_CheckBank_Balance_Activity screen =
                Robolectric.buildActivity(OneHowToGetCall_CheckBank_Balance_Activity.class, intent).setup().get();
        assertNull(screen.findViewById(R.id.banner).getBackground());
        screen.findViewById(R.id.checkCustomer).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        screen.findViewById(R.id.checkBalance).performClick();
        assertEquals(Uri.parse("tel:1800111"), shadowOf(screen).getNextStartedActivity().getData());
    }
}
