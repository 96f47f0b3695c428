package app.location;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.mirivex.koasdappincs.Apoloapps_Traffic.OneHowToGetCall_Traffic_Finder;

/**
 * Keeps the finder it was built with; the field is final, so it never changes. When the map is
 * ready, the finder gets it with the traffic layer shown.
 */
public class TrafficFinderHolder implements OnMapReadyCallback {
    public final OneHowToGetCall_Traffic_Finder finder;

    public TrafficFinderHolder(OneHowToGetCall_Traffic_Finder finder) {
        this.finder = finder;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        finder.map = googleMap;
        googleMap.setTrafficEnabled(true);
    }
}
