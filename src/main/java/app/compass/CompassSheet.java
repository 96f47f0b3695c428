package app.compass;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.mirivex.koasdappincs.Apoloapps_LocationInfo.OneHowToGetCall_CompassActivity;

/**
 * Keeps the compass activity it was created for, and hands each location fix to it: the fix
 * the long press shares, and the latitude and longitude texts.
 */
public class CompassSheet extends LocationCallback {

    public final OneHowToGetCall_CompassActivity activity;

    public CompassSheet(OneHowToGetCall_CompassActivity compassActivity) {
        this.activity = compassActivity;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        Location location = locationResult.getLastLocation();
        activity.lastLocation = location;
        activity.latText.setText("Latitude: " + location.getLatitude());
        activity.longText.setText("Longitude: " + location.getLongitude());
    }
}
