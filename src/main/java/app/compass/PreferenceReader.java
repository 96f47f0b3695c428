/*
 * Reads numeric settings stored as strings in the context's default shared preferences.
 */
package app.compass;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceReader {
    public Context context;

    public PreferenceReader(Context context) {
        this.context = context;
    }

    public int getIntPreference(String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        // Parsed as a double then truncated: "12.7" gives 12, a missing key gives 0, and
        // non-numeric text throws NumberFormatException.
        return Double.valueOf(Double.parseDouble(prefs.getString(key, "0"))).intValue();
    }
}
