/*
 * Dialog button listener holding the compass activity it was created for; its onClick body is
 * empty, so a button press runs no code here.
 */
package app.compass;

import android.content.DialogInterface;

import com.mirivex.koasdappincs.Apoloapps_LocationInfo.OneHowToGetCall_CompassActivity;

public class CompassDialogClickListener implements DialogInterface.OnClickListener {

    public final OneHowToGetCall_CompassActivity activity;

    public CompassDialogClickListener(OneHowToGetCall_CompassActivity compassActivity) {
        this.activity = compassActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

}
