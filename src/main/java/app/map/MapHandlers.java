package app.map;

import com.google.android.gms.maps.GoogleMap;
import com.mirivex.koasdappincs.Apoloapps_NumLocatore.OneHowToGetCall_MapDetails;

/**
 * Once the details screen's map has loaded, asks it for a snapshot, which goes to the
 * screenshot listener it is given.
 */
public class MapHandlers implements GoogleMap.OnMapLoadedCallback {

    public final OneHowToGetCall_MapDetails mapDetails;
    public final GoogleMap.SnapshotReadyCallback screenshotListener;

    public MapHandlers(OneHowToGetCall_MapDetails mapDetails, GoogleMap.SnapshotReadyCallback screenshotListener) {
        this.mapDetails = mapDetails;
        this.screenshotListener = screenshotListener;
    }

    @Override
    public void onMapLoaded() {
        mapDetails.map.snapshot(screenshotListener);
    }

}
