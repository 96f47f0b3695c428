/*
 * Covers the SIM operator list and the per-operator codes screen. The tests check rows and logos,
 * dialling a code, an operator with no codes, and the drawer, rate, share, home, more-apps, policy
 * and browser controls. Every codes screen here is built from the intent captured by tapping a row
 * in a freshly built list through tapOperator, so the position extra is the one the list really
 * sends. row idles the main looper before asking the RecyclerView for a holder. The list's static
 * itemList is shared with the codes screen, and one test changes it directly.
 */
package com.mirivex.koasdappincs.Apoloapps_Siminfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Activity_More;
import com.mirivex.koasdappincs.Apoloapps_sdkad.OneHowToGetCall_Activity_start;
import com.mirivex.koasdappincs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.config.AppConfig;
import app.siminfo.SimItem;

@RunWith(RobolectricTestRunner.class)
public class SimInfoTest {

    /**
     * Idles first so pending layout work has run; the row must be laid out, or the RecyclerView
     * has no holder for it.
     */
    private static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the operator list and taps the operator at position: the intent of the codes screen. */
    private static Intent tapOperator(int position) {
        // Set before the list screen is built.
        AppConfig.adType = "0";
        OneHowToGetCall_Siminfo_activity list = Robolectric.setupActivity(OneHowToGetCall_Siminfo_activity.class);
        row(list.findViewById(R.id.rcSimList), position).findViewById(R.id.layoutMain).performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void operatorListShowsOperatorsWithLogosAndTapOpensTheirCodes() {
        AppConfig.adType = "0";
        OneHowToGetCall_Siminfo_activity activity = Robolectric.setupActivity(OneHowToGetCall_Siminfo_activity.class);
        RecyclerView list = activity.findViewById(R.id.rcSimList);
        // Four operators, with Jio at position 1.
        assertEquals(4, list.getAdapter().getItemCount());
        View jio = row(list, 1);
        assertEquals("Jio", ((TextView) jio.findViewById(R.id.textViewName)).getText().toString());
        // The logo is identified by the drawable resource it was created from.
        assertEquals(R.drawable.sim_jio,
                shadowOf(((ImageView) jio.findViewById(R.id.imgLogo)).getDrawable()).getCreatedFromResId());

        jio.findViewById(R.id.layoutMain).performClick();
        Intent codes = shadowOf(activity).getNextStartedActivity();
        assertEquals(OneHowToGetCall_Sim_Activity.class.getName(), codes.getComponent().getClassName());
        // The codes screen receives the tapped row's adapter position under the key position; -1
        // would mean the extra is missing.
        assertEquals(1, codes.getIntExtra("position", -1));
    }

    @Test
    public void codesScreenListsTheOperatorsCodesAndDialsThem() {
        // Operator 3 is BSNL, whose code list has four rows, with Own number at position 1.
        OneHowToGetCall_Sim_Activity screen = Robolectric.buildActivity(OneHowToGetCall_Sim_Activity.class, tapOperator(3)).setup().get();
        assertEquals("BSNL", ((TextView) screen.findViewById(R.id.tv_free)).getText().toString());
        RecyclerView codes = screen.findViewById(R.id.rcDetailList);
        assertEquals(4, codes.getAdapter().getItemCount());
        View own = row(codes, 1);
        assertEquals("Own number", ((TextView) own.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("*888#", ((TextView) own.findViewById(R.id.txtdesc)).getText().toString());

        // Dialling must use ACTION_DIAL, and the code must come back whole, including #, from the
        // URI's scheme-specific part.
        own.findViewById(R.id.dialpadcall).performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("*888#", dial.getData().getSchemeSpecificPart());

        // txt1 starts the same codes screen again with the same position, 3.
        screen.findViewById(R.id.txt1).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(OneHowToGetCall_Sim_Activity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("position", -1));
    }

    @Test
    public void operatorWithoutCodesShowsHeadingAndAnEmptyList() {
        // The intent is captured first; then index 0 of the static itemList is replaced before the
        // codes screen reads it, so the screen shows the new operator.
        Intent intent = tapOperator(0);
        SimItem empty = new SimItem();
        empty.name = "New operator";
        empty.numbers = new String[0];
        OneHowToGetCall_Siminfo_activity.itemList.set(0, empty);
        OneHowToGetCall_Sim_Activity screen = Robolectric.buildActivity(OneHowToGetCall_Sim_Activity.class, intent).setup().get();
        assertEquals("New operator", ((TextView) screen.findViewById(R.id.tv_free)).getText().toString());
        // getChildCount counts the rows that are laid out, so zero means no code row was bound.
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rcDetailList)).getChildCount());
    }

    /** Ends the drawer's slide: Robolectric draws nothing, so the draw pass's computeScroll is called here. */
    private static void settle(DrawerLayout drawer) {
        // One second of looper time covers the slide's scheduled steps; the final idle runs
        // whatever the scroll step queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void drawerRowsQurekaAndBackWork() {
        // Set before the screen is built, so q1 opens this URL.
        AppConfig.privacyPolicyUrl = "https://qureka.example/";
        OneHowToGetCall_Sim_Activity screen = Robolectric.buildActivity(OneHowToGetCall_Sim_Activity.class, tapOperator(0)).setup().get();
        DrawerLayout drawer = screen.findViewById(R.id.mDrawerlayout);
        // Toggle, settle and check open; then toggle, settle and check closed.
        screen.findViewById(R.id.mToggle).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        screen.findViewById(R.id.mToggle).performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));

        // Rate opens a VIEW intent, and share is wrapped in a chooser.
        screen.findViewById(R.id.llrateapp).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(screen).getNextStartedActivity().getAction());
        screen.findViewById(R.id.llshareapp).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(screen).getNextStartedActivity().getAction());
        screen.findViewById(R.id.llhomeapp).performClick();
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(OneHowToGetCall_Activity_start.class.getName(), home.getComponent().getClassName());
        // Home starts the start screen with my_boolean_key true, the same flag the promo screens
        // send.
        assertTrue(home.getBooleanExtra("my_boolean_key", false));
        screen.findViewById(R.id.llmoreapp).performClick();
        assertEquals(OneHowToGetCall_Activity_More.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        screen.findViewById(R.id.llpolicy).performClick();
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        // The policy dialog's home control closes the dialog without leaving the screen.
        policy.findViewById(R.id.home).performClick();
        assertFalse(policy.isShowing());

        screen.findViewById(R.id.q1).performClick();
        Intent tab = shadowOf(screen).getNextStartedActivity();
        assertEquals(Uri.parse("https://qureka.example/"), tab.getData());
        // The tab carries the configured URL and is aimed at the com.android.chrome package.
        assertEquals("com.android.chrome", tab.getPackage());

        // Every earlier intent has been read, so the null check shows that back starts nothing.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
