/*
 * Checks the settings hub: which screen each tile starts in three ad modes, whether the q1 view is
 * shown, and how the audio tile asks for the write-settings permission. The tile table pairs a
 * view id with the expected activity class. Each mode builds a new hub because AppConfig fields
 * are static and read by the screen. The started-activity queue is emptied after every tile, so
 * leftovers cannot pass for the next tile's screen.
 */
package com.mirivex.koasdappincs.Apoloapps_MobileTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.view.View;

import com.mirivex.koasdappincs.Apoloapps_DeviceInfo.OneHowToGetCall_Activity_Device_info;
import com.mirivex.koasdappincs.Apoloapps_LocationInfo.OneHowToGetCall_Activity_LocationInfo;
import com.mirivex.koasdappincs.Apoloapps_NumLocatore.OneHowToGetCall_Activity_TruecallerMenu;
import com.mirivex.koasdappincs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class SettingHubTest {

    @Test
    public void eachTileOpensItsOwnScreenInEveryAdMode() {
        // Each row is {view id, expected activity class}; the id is boxed to Integer here and cast
        // back at the click.
        Object[][] tiles = {{R.id.caller_info, OneHowToGetCall_Caller_infoActivity.class},
                {R.id.device_info, OneHowToGetCall_Activity_Device_info.class},
                {R.id.system_usage, OneHowToGetCall_Activity_System_usage.class},
                {R.id.numberlocation, OneHowToGetCall_Activity_TruecallerMenu.class},
                {R.id.locationinfo, OneHowToGetCall_Activity_LocationInfo.class}};
        AppConfig.privacyPolicyUrl = "https://qureka.example/";
        for (String mode : new String[]{"1", "2", ""}) {
            AppConfig.adType = mode;
            OneHowToGetCall_Activity_Setting hub = Robolectric.setupActivity(OneHowToGetCall_Activity_Setting.class);
            ShadowActivity shadow = shadowOf(hub);
            // q1 must be visible only in the empty mode and gone in "1" and "2".
            assertEquals(mode.isEmpty() ? View.VISIBLE : View.GONE, hub.findViewById(R.id.q1).getVisibility());
            for (Object[] tile : tiles) {
                hub.findViewById((Integer) tile[0]).performClick();
                if (mode.isEmpty()) { // the screen, then the Qureka tab (the latest is popped first)
                    Intent tab = shadow.getNextStartedActivity();
                    assertEquals("com.android.chrome", tab.getPackage());
                    assertEquals(AppConfig.privacyPolicyUrl, tab.getDataString());
                }
                // The mode goes into the assertion message, so a failure names the pass.
                assertEquals("mode " + mode, ((Class<?>) tile[1]).getName(), shadow.getNextStartedActivity().getComponent().getClassName());
                // Null proves that the tile started nothing more.
                assertNull(shadow.getNextStartedActivity());
            }
        }
        // Resets the static URL for later tests.
        AppConfig.privacyPolicyUrl = "";
    }

    @Test
    public void audioTileAsksForWriteSettingsAndOpensTheAudioScreenOnceGranted() {
        AppConfig.adType = "";
        OneHowToGetCall_Activity_Setting hub = Robolectric.setupActivity(OneHowToGetCall_Activity_Setting.class);
        AppOpsManager appOps = (AppOpsManager) hub.getSystemService(Context.APP_OPS_SERVICE);
        // MODE_ERRORED makes the write-settings check fail, so the click must ask for the
        // permission instead of opening the screen.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), hub.getPackageName(), AppOpsManager.MODE_ERRORED);
        hub.findViewById(R.id.audio_manager).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(hub).getNextStartedActivityForResult();
        // The request must use code 200 and the manage-write-settings action aimed at this
        // package.
        assertEquals(200, asked.requestCode);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, asked.intent.getAction());
        assertEquals("package:" + hub.getPackageName(), asked.intent.getDataString());

        // With the op allowed, the same tile opens the audio screen directly.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), hub.getPackageName(), AppOpsManager.MODE_ALLOWED);
        hub.findViewById(R.id.audio_manager).performClick();
        assertEquals(OneHowToGetCall_Audio_manager_activity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }
}
