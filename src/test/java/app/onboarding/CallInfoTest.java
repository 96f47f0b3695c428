package app.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class CallInfoTest {

    @Test
    public void parseSplitsTheSliceBeforeTheNextEntry() {
        CallInfo info = new CallInfo().parse("Airtel,Andhra Pradesh,19849,Vodafone,Delhi");
        assertEquals("Airtel", info.name);
        assertEquals("Andhra Pradesh", info.number);
        assertEquals("Unknown", new CallInfo().parse("Airtel,,19849,x,y").number);
        assertNull(new CallInfo().parse("Airtel,AP"));
    }
}
