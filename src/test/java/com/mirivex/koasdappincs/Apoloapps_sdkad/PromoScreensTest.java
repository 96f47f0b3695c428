/*
 * Tests the promoted-app lists on the skip, exit and more-apps screens against a PublisherServer
 * that each test starts and the @After method stops. Each test builds a screen, then waits with
 * waitFor until the list's adapter is set or a TAG log line shows the response was handled. It
 * then checks the list contents and the intents or dialogs the screen's controls produce. started
 * reads the intent a screen launched for a given class.
 */
package com.mirivex.koasdappincs.Apoloapps_sdkad;

import static app.promo.PromoTestSupport.started;
import static app.promo.PromoTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirivex.koasdappincs.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.config.AppConfig;
import app.promo.PromoTestSupport;
import app.promo.PublisherServer;

/** A2, A4, A5: the promoted-apps lists of the skip, exit and more-apps screens. */
@RunWith(RobolectricTestRunner.class)
public class PromoScreensTest {
    private PublisherServer server;

    @After
    public void stop() {
        server.stop();
    }

    /**
     * A RecyclerView makes no holders until it is measured and laid out; 1080 by 1920 leaves room
     * for the first rows.
     */
    private static void layOut(RecyclerView list) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void skipShowsThePromoListAndGoesOnToStartOrBackToExit() throws Exception {
        server = PromoTestSupport.serve(PromoTestSupport.DATA);
        OneHowToGetCall_SkipActivity skip = Robolectric.buildActivity(OneHowToGetCall_SkipActivity.class).setup().get();
        waitFor(() -> skip.skipRecycler.getAdapter() != null);
        // DATA lists four apps, with Compass Finder first.
        assertEquals("Compass Finder", skip.appItems.get(0).name);
        assertEquals(4, skip.skipRecycler.getAdapter().getItemCount());
        skip.findViewById(R.id.skip).performClick();
        // Skip goes to the start screen with my_boolean_key set, while back goes to the exit
        // screen.
        assertTrue(started(OneHowToGetCall_Activity_start.class).getBooleanExtra("my_boolean_key", false));
        skip.onBackPressed();
        assertNotNull(started(OneHowToGetCall_ExitActivity.class));
    }

    @Test
    public void emptyOrRefusedListSetsNoAdapter() throws Exception {
        server = PromoTestSupport.serve(PromoTestSupport.dataWithNoApps());
        OneHowToGetCall_SkipActivity empty = Robolectric.buildActivity(OneHowToGetCall_SkipActivity.class).setup().get();
        // The log line beginning onResponse: { shows the reply was handled, yet with no apps no
        // adapter may be set.
        waitFor(() -> ShadowLog.getLogsForTag("TAG").stream().anyMatch(log -> log.msg.startsWith("onResponse: {")));
        assertNull(empty.skipRecycler.getAdapter());
        // Stopped here so a second server can be served; the @After method then stops the second
        // one.
        server.stop();

        server = PromoTestSupport.serve(PromoTestSupport.dataWithMode(null));
        OneHowToGetCall_Activity_More refused = Robolectric.buildActivity(OneHowToGetCall_Activity_More.class).setup().get();
        // With a null mode the screen logs onResponse: error and must keep itemList empty and set
        // no adapter.
        waitFor(() -> ShadowLog.getLogsForTag("TAG").stream().anyMatch(log -> log.msg.startsWith("onResponse: error")));
        assertTrue(refused.itemList.isEmpty());
        assertNull(refused.recyclerView.getAdapter());
    }

    @Test
    public void exitShowsThePromoListAndItsDialogGoesHomeThanksOrStays() throws Exception {
        server = PromoTestSupport.serve(PromoTestSupport.DATA);
        OneHowToGetCall_ExitActivity exit = Robolectric.buildActivity(OneHowToGetCall_ExitActivity.class).setup().get();
        waitFor(() -> exit.appRecyclerView.getAdapter() != null);
        assertEquals(4, exit.appItems.size());

        // Back shows a dialog instead of leaving, and its no control closes it.
        exit.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        exit.onBackPressed();
        // home starts the start screen but keeps the exit screen open, while yes starts the
        // thank-you screen and finishes it.
        ShadowDialog.getLatestDialog().findViewById(R.id.home).performClick();
        assertTrue(started(OneHowToGetCall_Activity_start.class).getBooleanExtra("my_boolean_key", false));
        assertFalse(exit.isFinishing());
        exit.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        Intent thanks = started(OneHowToGetCall_Thankyou.class);
        assertTrue(exit.isFinishing());
        OneHowToGetCall_Thankyou thankyou = Robolectric.buildActivity(OneHowToGetCall_Thankyou.class, thanks).setup().get();
        // Back on the thank-you screen finishes it.
        thankyou.onBackPressed();
        assertTrue(thankyou.isFinishing());
    }

    @Test
    public void moreAppsShowsAThreeColumnGridWithIconsAndTapOpensTheStorePage() throws Exception {
        server = PromoTestSupport.serve(PromoTestSupport.DATA);
        OneHowToGetCall_Activity_More more = Robolectric.buildActivity(OneHowToGetCall_Activity_More.class).setup().get();
        waitFor(() -> more.recyclerView.getAdapter() != null);
        assertEquals(3, ((GridLayoutManager) more.recyclerView.getLayoutManager()).getSpanCount());
        layOut(more.recyclerView);
        // Position 1 holds Weather Today, the app whose store page the card opens.
        RecyclerView.ViewHolder first = more.recyclerView.findViewHolderForAdapterPosition(1);
        TextView name = first.itemView.findViewById(R.id.txt_more);
        assertEquals("Weather Today", name.getText().toString());
        // The left edge of the first text line, minus scroll, must fall between 0 and the view's
        // width, so the name is drawn inside its cell.
        float nameLeft = name.getLayout().getLineLeft(0) - name.getScrollX();
        assertTrue("name at x " + nameLeft, nameLeft >= 0 && nameLeft < name.getWidth());
        ImageView icon = first.itemView.findViewById(R.id.img_more);
        // The icon loads asynchronously, so the test waits for it instead of asserting at once.
        waitFor(() -> icon.getDrawable() != null);

        first.itemView.findViewById(R.id.card_more).performClick();
        Intent store = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The card opens a store details URL carrying the app's id, com.example.weathertoday.
        assertEquals("http://play.google.com/store/apps/details?id=com.example.weathertoday", store.getDataString());

        // Set just before the tap, so q1 opens this URL in a tab aimed at the com.android.chrome
        // package.
        AppConfig.privacyPolicyUrl = "https://quiz.example/play";
        more.findViewById(R.id.q1).performClick();
        Intent tab = shadowOf(more).getNextStartedActivity();
        assertEquals("com.android.chrome", tab.getPackage());
        assertEquals("https://quiz.example/play", tab.getDataString());
    }
}
