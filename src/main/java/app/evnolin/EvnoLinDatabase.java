package app.evnolin;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Read access to the bundled "evnolin" SQLite file. Call ensureCreated before open.
 */
public class EvnoLinDatabase {
    public SQLiteDatabase database;
    public EvnoLinDbHelper dbHelper;

    public EvnoLinDatabase(Context context) {
        dbHelper = new EvnoLinDbHelper(context);
    }

    // Ensures the database is created
    public void ensureCreated() {
        try {
            dbHelper.createIfMissing();
        } catch (Exception e) {
            Log.e("error", e.toString() + "  UnableToCreateDatabase");
            // Error is not caught by ordinary catch (Exception) blocks. Copy failures from
            // createIfMissing end here too.
            throw new Error("UnableToCreateDatabase");
        }
    }

    // Opens the database file, then reopens it through the helper for reading
    public EvnoLinDatabase open() {
        try {
            // Depends on dbPath, which the helper constructor in this class's constructor has
            // already set.
            dbHelper.database = SQLiteDatabase.openDatabase(EvnoLinDbHelper.dbPath + "evnolin", null, SQLiteDatabase.CREATE_IF_NECESSARY);
            // Closing the helper first makes getReadableDatabase open a fresh connection of its
            // own.
            dbHelper.close();
            database = dbHelper.getReadableDatabase();
        } catch (SQLException e) {
            Log.e("error", "open >>" + e.toString());
            throw e;
        }
        return this;
    }

    // Queries the database for a number and country code
    public Cursor queryNumber(String phone, String countryCode) {
        try {
            String query = "select  *  from evnolin where number=? and countrycode=?";
            Log.d("Query", query);
            // String.valueOf turns a null argument into the text "null", not SQL NULL.
            Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(phone), String.valueOf(countryCode)});
            if (cursor != null) {
                // The cursor is left on the first match. When nothing matches it is past the end,
                // so callers must check before reading columns.
                cursor.moveToNext();
            }
            return cursor;
        } catch (SQLException e) {
            Log.e("ccc", "getTestData >>" + e.toString());
            throw e;
        }
    }
}
