/*
 * Handles a tap on the details screen's map. It stores the tapped point on the shared details
 * object, reverse-geocodes it to at most one address, and redraws a single draggable marker there.
 * It also shows the address panel. The details object owns the map, the geocoder, the address view
 * and the counter that this listener writes, and the map and geocoder are used without null
 * checks.
 */
package app.map;

import com.mirivex.koasdappincs.Apoloapps_NumLocatore.OneHowToGetCall_MapDetails;
import com.mirivex.koasdappincs.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.text.DecimalFormat;

public class LocationMarkerUpdater implements GoogleMap.OnMapClickListener {

    public final OneHowToGetCall_MapDetails details;

    @Override
    public void onMapClick(LatLng location) {
        // A null location skips the lookup but still advances the counter below.
        if (location != null) {
            // Update current location
            this.details.selectedLatLng = location;
            try {
                // Reverse geocode to get address details
                this.details.addresses = this.details.geocoder.getFromLocation(location.latitude, location.longitude, 1);
                // Clearing before adding leaves only the newest marker on the map.
                this.details.map.clear();

                if (this.details.addressView != null) {
                    // 0 is View.VISIBLE.
                    this.details.addressView.setVisibility(0);
                }

                this.details.showAddress(this.details.addresses);

                // Add new marker at the current location
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(location);
                // The pattern keeps up to four decimals, so a latitude of 12.345678 shows as
                // 12.3457.
                markerOptions.title(" Lat:" + new DecimalFormat("##.####").format(location.latitude) + ", Long:" + new DecimalFormat("##.####").format(location.longitude) + " ");
                markerOptions.draggable(true);
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.pegman));
                this.details.map.addMarker(markerOptions);
            } catch (IOException e) {
                // A failed lookup drops the previous marker and address and says none was found.
                this.details.map.clear();
                this.details.addresses = null;
                this.details.addressView.setVisibility(0);
                this.details.showAddress(null);
            }
        }

        // Counter wraps back to 0 after reaching 4
        if (++this.details.updateCount == 4) {
            this.details.updateCount = 0;
        }
    }

    public LocationMarkerUpdater(OneHowToGetCall_MapDetails mapDetails) {
        this.details = mapDetails;
    }
}
