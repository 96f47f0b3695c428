package app.evnolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class EvnoLinDatabaseTest {

    @Test
    public void queryNumberFindsOperatorAndRegionByNumberAndCountryCode() {
        Context context = RuntimeEnvironment.getApplication();
        EvnoLinDatabase db = new EvnoLinDatabase(context);
        File file = new File(EvnoLinDbHelper.dbPath + "evnolin");
        file.getParentFile().mkdirs();
        SQLiteDatabase made = SQLiteDatabase.openOrCreateDatabase(file, null);
        made.execSQL("create table evnolin (_id integer primary key, number text, countrycode text, operator text, region text)");
        made.execSQL("insert into evnolin (number, countrycode, operator, region) values (?, ?, ?, ?)",
                new Object[]{"9848", "91", "Airtel", "Andhra Pradesh Telecom Region"});
        made.close();

        db.ensureCreated();
        db.open();
        Cursor hit = db.queryNumber("9848", "91");
        assertTrue(hit.getCount() == 1 && !hit.isAfterLast());
        assertEquals("Airtel", hit.getString(3));
        assertEquals("Andhra Pradesh Telecom Region", hit.getString(4));
        Cursor otherCountry = db.queryNumber("9848", "1");
        assertFalse(otherCountry.getCount() > 0);
        assertTrue(otherCountry.isAfterLast());
    }
}
