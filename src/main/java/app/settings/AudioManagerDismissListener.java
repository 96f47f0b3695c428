/*
 * Click handler that closes a dialog when its view is tapped. It keeps the audio manager activity
 * it was built with next to the dialog.
 */
package app.settings;

import android.app.Dialog;
import android.view.View;

import com.mirivex.koasdappincs.Apoloapps_MobileTool.OneHowToGetCall_Audio_manager_activity;

public class AudioManagerDismissListener implements View.OnClickListener {

    public final OneHowToGetCall_Audio_manager_activity audioManagerActivity;


    public final Dialog dialog;

    public AudioManagerDismissListener(OneHowToGetCall_Audio_manager_activity audioManagerActivity, Dialog dialog) {
        this.audioManagerActivity = audioManagerActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The tapped view is ignored, so one instance can be attached to any button of the dialog.
        dialog.dismiss();
    }
}
