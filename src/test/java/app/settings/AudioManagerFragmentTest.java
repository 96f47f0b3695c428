/*
 * Robolectric tests for the audio manager screen. The vibrate-when-ringing toggle changes the
 * ringer mode and a system setting only with do-not-disturb policy access, and otherwise asks for
 * that access. The ringtone, notification and alarm pickers store the picked tone as the default
 * and leave it untouched on cancel. The vibration pattern entry starts a device settings screen
 * only when one resolves. Each test begins from a freshly set up activity with the ad mode cleared
 * and the ringer at normal.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.mirivex.koasdappincs.Apoloapps_MobileTool.OneHowToGetCall_Audio_manager_activity;
import com.mirivex.koasdappincs.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class AudioManagerFragmentTest {
    /**
     * All three are set anew before each test by openAudioScreen.
     */
    private Activity audio;
    private ShadowActivity shadow;
    private AudioManager audioManager;

    /** The media store's part for the test: tones under content://test.tones are audio. */
    public static class ToneProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * getType is the only answer the tests need; the other methods return empty results.
         */
        @Override public String getType(Uri uri) { return "audio/ogg"; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void openAudioScreen() {
        // A static shared across tests, so it is cleared before the activity is built so that no
        // value left by another test affects setup.
        AppConfig.adType = "";
        audio = Robolectric.setupActivity(OneHowToGetCall_Audio_manager_activity.class);
        shadow = shadowOf(audio);
        audioManager = (AudioManager) audio.getSystemService(Context.AUDIO_SERVICE);
        // Starting at normal gives later assertions a known mode to compare against.
        audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
    }

    private void setPolicyAccess(boolean granted) {
        // Policy access is what allows the app to change the ringer mode.
        shadowOf((NotificationManager) audio.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationPolicyAccessGranted(granted);
    }

    @Test
    public void vibrateToggleSetsRingerModeWithDoNotDisturbAccess() throws Exception {
        setPolicyAccess(true);
        // Tapping the off icon turns vibrate on: the ringer goes to vibrate, the system setting to
        // 1, and the two icons swap visibility.
        audio.findViewById(R.id.off_virb_ringing).performClick();
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audioManager.getRingerMode());
        assertEquals(1, Settings.System.getInt(audio.getContentResolver(), "vibrate_when_ringing"));
        assertEquals(View.VISIBLE, audio.findViewById(R.id.on_virb_ringing).getVisibility());
        assertEquals(View.GONE, audio.findViewById(R.id.off_virb_ringing).getVisibility());

        // Tapping on goes to silent, not back to normal, and stores 0.
        audio.findViewById(R.id.on_virb_ringing).performClick();
        assertEquals(AudioManager.RINGER_MODE_SILENT, audioManager.getRingerMode());
        assertEquals(0, Settings.System.getInt(audio.getContentResolver(), "vibrate_when_ringing"));
        assertEquals(View.VISIBLE, audio.findViewById(R.id.off_virb_ringing).getVisibility());
    }

    @Test
    public void vibrateToggleWithoutAccessOpensTheAccessScreenAndKeepsTheRinger() {
        setPolicyAccess(false);
        // Without access the tap only opens the policy access settings for a result, and the
        // ringer stays normal.
        audio.findViewById(R.id.off_virb_ringing).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, shadow.getNextStartedActivityForResult().intent.getAction());
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audioManager.getRingerMode());
    }

    @Test
    public void eachPickerSetsTheChosenDefaultAndCancelKeepsIt() {
        // Registers the provider under the authority so the tone URIs resolve to an audio type.
        Robolectric.setupContentProvider(ToneProvider.class, "test.tones");
        int[][] pickers = {{R.id.ringtone_select, RingtoneManager.TYPE_RINGTONE},
                {R.id.notification_select, RingtoneManager.TYPE_NOTIFICATION}, {R.id.alarm_select, RingtoneManager.TYPE_ALARM}};
        for (int[] picker : pickers) {
            Uri tone = Uri.parse("content://test.tones/" + picker[1]);
            audio.findViewById(picker[0]).performClick();
            ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
            assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, asked.intent.getAction());
            assertEquals(picker[1], asked.intent.getIntExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, -1));
            // A cancelled pick must leave the default unset, which is null here because nothing
            // was set earlier.
            shadow.receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
            assertNull(RingtoneManager.getActualDefaultRingtoneUri(audio, picker[1]));

            audio.findViewById(picker[0]).performClick();
            // An OK result carrying the picked URI must become the default for that type.
            shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, tone));
            assertEquals(tone, RingtoneManager.getActualDefaultRingtoneUri(audio, picker[1]));
        }
    }

    @Test
    public void vibrationPatternOpensTheSettingsScreenWhenTheDeviceHasIt() {
        // Robolectric does not check activities by default, so the explicit intent is recorded as
        // started.
        audio.findViewById(R.id.vibration_select).performClick();
        assertEquals("com.android.settings.personalvibration.SelectPatternDialog",
                shadow.getNextStartedActivity().getComponent().getClassName());

        // With checking on, no installed screen matches, so the tap must start nothing and must
        // not throw.
        shadowOf(audio.getApplication()).checkActivities(true);
        audio.findViewById(R.id.vibration_select).performClick();
        assertNull(shadow.getNextStartedActivity());
    }
}
