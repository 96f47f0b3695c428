package app.evnolin;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class EvnoLinDbHelper extends SQLiteOpenHelper {
    /**
     * Static, and rewritten by every constructor call. It is empty until the first helper is
     * built.
     */
    public static String dbPath = "";
    public SQLiteDatabase database;
    public final Context context;

    public EvnoLinDbHelper(Context context) {
        // Version 1 with empty onCreate and onUpgrade: the schema comes entirely from the copied
        // asset.
        super(context, "evnolin", null, 1);
        dbPath = context.getDatabasePath("evnolin").getParent() + "/";
        this.context = context;
    }

    public void createIfMissing() {
        if (!new File(dbPath + "evnolin").exists()) {
            // Opening once through the helper creates the databases directory and a file for the
            // copy to overwrite.
            getReadableDatabase();
            close();
            try {
                copyDatabaseFromAssets();
                Log.e("DataBaseHelper", "createDatabase database created");
            } catch (Exception e) {
                // A failed copy removes the file opened above, so the next start copies again, and
                // is passed on to the caller.
                e.printStackTrace();
                new File(dbPath + "evnolin").delete();
                throw new RuntimeException(e);
            }
        }
    }

    public final void copyDatabaseFromAssets() throws IOException {
        try (InputStream inputStream = context.getAssets().open("evnolin");
             FileOutputStream outputStream = new FileOutputStream(dbPath + "evnolin")) {
            byte[] buffer = new byte[1024];
            while (true) {
                int bytesRead = inputStream.read(buffer);
                // read returns -1 at end of stream, which ends the copy. The buffer moves 1024
                // bytes per pass. Both streams are closed on the way out, also when a read or
                // write fails.
                if (bytesRead > 0) {
                    outputStream.write(buffer, 0, bytesRead);
                } else {
                    outputStream.flush();
                    return;
                }
            }
        }
    }

    @Override
    public synchronized void close() {
        // Also closes the connection that EvnoLinDatabase.open stores on this helper, not just
        // the helper's own.
        if (database != null) {
            database.close();
        }
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
