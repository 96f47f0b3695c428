/*
 * Receives the map snapshot that MapHandlers requests once the details map has loaded. It writes
 * the snapshot as a JPEG into a SimPhoneAddress folder under external storage, then shows a toast
 * and asks the media scanner to index the file.
 */
package app.map;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.google.android.gms.maps.GoogleMap;
import com.mirivex.koasdappincs.Apoloapps_NumLocatore.OneHowToGetCall_MapDetails;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * ScreenshotSaver - Handles saving map screenshots to device storage
 */
public class ScreenshotSaver implements GoogleMap.SnapshotReadyCallback {

    public final OneHowToGetCall_MapDetails mapDetails;

    public ScreenshotSaver(OneHowToGetCall_MapDetails mapDetails) {
        this.mapDetails = mapDetails;
    }

    @Override
    public void onSnapshotReady(Bitmap bitmap) {
        Activity activity = mapDetails;
        if (activity == null) {
            // throw null raises a NullPointerException when no details screen is attached.
            throw null;
        }

        String rootPath = Environment.getExternalStorageDirectory().toString();
        File directory = new File(rootPath + "/SimPhoneAddress");
        // The result of mkdirs is ignored, so a folder that cannot be made only shows up as a
        // failed write below.
        directory.mkdirs();

        // The pattern gives eight date digits, a T and six time digits. Two snapshots within the
        // same second therefore get the same name, and the older file is deleted first.
        String timestamp = new SimpleDateFormat("yyyyMMdd'T'HHmmss").format(new Date());
        File file = new File(directory, "MapCapture" + timestamp + ".jpg");
        if (file.exists()) {
            file.delete();
        }

        try (FileOutputStream stream = new FileOutputStream(file)) {
            // JPEG quality 90 on the 0 to 100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            stream.flush();

            // On any exception there is no media scan.
            Toast.makeText(activity.getApplicationContext(), "Image Saved in SimPhoneAddress folder", 1).show();

            // The scan broadcast makes the new file visible to gallery apps.
            Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            scanIntent.setData(Uri.fromFile(file));
            activity.sendBroadcast(scanIntent);
            
        } catch (Exception ex) {
            // A failed write removes the partial file and tells the user.
            ex.printStackTrace();
            file.delete();
            Toast.makeText(activity.getApplicationContext(), "Image not saved", Toast.LENGTH_LONG).show();
        }
    }
}
