package app.map;

import com.mirivex.koasdappincs.Apoloapps_NumLocatore.OneHowToGetCall_MapDetails;

/**
 * The class body only stores the details screen and the screenshot listener it is given.
 */
public class MapHandlers implements e.g.b.b.j.b.b_2 {

    public final OneHowToGetCall_MapDetails mapDetails;
    public final e.g.b.b.j.b.e_2 screenshotListener;

    public MapHandlers(OneHowToGetCall_MapDetails mapDetails, e.g.b.b.j.b.e_2 screenshotListener) {
        this.mapDetails = mapDetails;
        this.screenshotListener = screenshotListener;
    }

}
