package com.mirivex.koasdappincs.Apoloapps_Nearby;

import app.map.LocationNearMeActivity;

/**
 * The nearby-places screen under the name its dialog helpers (app.nearby.poi) use; the screen
 * itself is app.map.LocationNearMeActivity.
 */
public class OneHowToGetCall_POI_Activity extends LocationNearMeActivity {
}
