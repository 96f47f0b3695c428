/*
 * Checks how CallInfo.parse splits a comma-separated record into operator and location. The cases
 * cover the Unknown fallback for an empty location, a two-field record parsed whole, and one short
 * record expected to give null.
 */
package app.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class CallInfoTest {

    @Test
    public void parseSplitsTheSliceBeforeTheNextEntry() {
        CallInfo info = new CallInfo().parse("Airtel,Andhra Pradesh,19849,Vodafone,Delhi");
        assertEquals("Airtel", info.operator);
        assertEquals("Andhra Pradesh", info.location);
        // An empty second field yields the placeholder rather than an empty string.
        assertEquals("Unknown", new CallInfo().parse("Airtel,,19849,x,y").location);
        assertNull(new CallInfo().parse("Airtel,AP"));
    }

    @Test
    public void aSliceWithoutTheNextEntryIsSplitWhole() {
        CallInfo info = new CallInfo().parse("Vodafone,Gujarat");
        assertEquals("Vodafone", info.operator);
        assertEquals("Gujarat", info.location);
    }
}
