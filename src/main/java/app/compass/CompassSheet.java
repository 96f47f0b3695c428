package app.compass;

import com.mirivex.koasdappincs.Apoloapps_LocationInfo.OneHowToGetCall_CompassActivity;

import e.g.b.b.i.c;

/**
 * Keeps the compass activity it was created for.
 */
public class CompassSheet extends c {

    public final OneHowToGetCall_CompassActivity activity;

    public CompassSheet(OneHowToGetCall_CompassActivity compassActivity) {
        this.activity = compassActivity;
    }

}
