/*
 * Checks the STD and ISD code-list screens. For the STD screen it checks the row count and the
 * first and last rows. For the ISD screen it checks search, which matches country names on the
 * first tab and codes on the second. search types into searchInput and taps searchButton, and
 * assertResult reads resultLayout and its two texts. The ISD test is one sequence of tab switches
 * and searches, so each step depends on the tab state left by the step before it.
 */
package com.mirivex.koasdappincs.Apoloapps_NumLocatore;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.mirivex.koasdappincs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CodesListsTest {

    @Test
    public void stdCodesListTheShippedCodes() {
        OneHowToGetCall_STDCodesList_Acvtivity screen = Robolectric.buildActivity(OneHowToGetCall_STDCodesList_Acvtivity.class).setup().get();
        ListAdapter rows = ((ListView) screen.findViewById(R.id.codesList)).getAdapter();
        // Ten rows, each written as city, a spaced colon, then the code.
        assertEquals(10, rows.getCount());
        assertEquals("Delhi : 011", rows.getItem(0));
        assertEquals("Lucknow : 0522", rows.getItem(9));
    }

    @Test
    public void isdCodesSearchByCountryThenByCodeAndReset() {
        OneHowToGetCall_ISDCodesList_Activity screen = Robolectric.buildActivity(OneHowToGetCall_ISDCodesList_Activity.class).setup().get();
        ListAdapter rows = screen.codesList.getAdapter();
        assertEquals(15, rows.getCount());
        // Position 6 of the 15 rows holds India, so the rows keep their shipped order.
        assertEquals("India : +91", rows.getItem(6));

        // A partial lowercase name, ind, finds India while the country tab is active.
        search(screen, "ind");
        assertResult(screen, "India", "+91");

        // Switching to the code tab hides the previous result and changes the hint to ask for a
        // code.
        screen.findViewById(R.id.secondTab).performClick();
        assertEquals(View.GONE, screen.resultLayout.getVisibility());
        assertEquals("Enter ISD Code", screen.searchInput.getHint().toString());
        search(screen, "+44");
        assertResult(screen, "United Kingdom", "+44");
        // An unmatched code hides the result layout and shows a toast, instead of leaving the last
        // result visible.
        search(screen, "999");
        assertEquals(View.GONE, screen.resultLayout.getVisibility());
        assertEquals("No match found", ShadowToast.getTextOfLatestToast());

        // the first tab resets the screen: search by country name again, results cleared
        screen.findViewById(R.id.firstTab).performClick();
        assertEquals("Enter Country Name", screen.searchInput.getHint().toString());
        assertEquals("", screen.firstResultText.getText().toString());
        assertEquals(15, screen.codesList.getAdapter().getCount());
        // Clears the recorded toasts, so the next assertion can only pass on a toast from the
        // search that follows.
        ShadowToast.reset();
        // 44 matches a code but no country name, so on the reset first tab it finds nothing.
        search(screen, "44");
        assertEquals(View.GONE, screen.resultLayout.getVisibility());
        assertEquals("No match found", ShadowToast.getTextOfLatestToast());
    }

    private static void search(OneHowToGetCall_ISDCodesList_Activity screen, String text) {
        screen.searchInput.setText(text);
        screen.findViewById(R.id.searchButton).performClick();
    }

    private static void assertResult(OneHowToGetCall_ISDCodesList_Activity screen, String country, String code) {
        assertEquals(View.VISIBLE, screen.resultLayout.getVisibility());
        assertEquals(country, screen.firstResultText.getText().toString());
        assertEquals(code, screen.secondResultText.getText().toString());
    }
}
