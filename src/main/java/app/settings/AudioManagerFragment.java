/*
 * Fragment screen that changes the phone's sound settings: vibrate-when-ringing, the default
 * ringtone, notification and alarm tones, and a vibration-pattern screen. onCreateView inflates
 * the layout, finds the row views and gives each one a click listener. The three tone rows launch
 * the system ringtone picker with separate request codes. onActivityResult maps each code back to
 * its tone type and stores the picked URI as the system default. The two vibrate rows swap
 * visibility with each other and write the system vibrate_when_ringing setting. They also change
 * the ringer mode when Do Not Disturb policy access is granted.
 */
package app.settings;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.mirivex.koasdappincs.R;

public class AudioManagerFragment extends Fragment {
    public RelativeLayout ringtoneSelect;
    /**
     * Shown while vibration on ring is off. Each vibrate click handler hides one of this pair and
     * shows the other.
     */
    public RelativeLayout vibrateOffLayout;
    public RelativeLayout vibrateOnLayout;
    /**
     * Snapshot of the system vibrate_when_ringing value taken in onCreateView, 0 when the setting
     * is absent. The click handlers write the setting directly and do not update this field.
     */
    public int vibrateSetting;


    public View rootView;

    public RelativeLayout vibrationSelect;

    public RelativeLayout notificationSelect;

    public RelativeLayout alarmSelect;

    /**
     * Empty public constructor, so the framework can re-create the fragment from saved state.
     */
    public AudioManagerFragment() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    /**
     * Only RESULT_OK is acted on, so a cancelled picker leaves every default unchanged. The
     * request code picks the tone type, e.g. 1002 comes from the notification row and updates
     * TYPE_NOTIFICATION. Code 1, used by the vibrate rows for the Do Not Disturb access screen,
     * matches no case and is ignored.
     */
    @Override
    public void onActivityResult(int requestcode, int resultcode, Intent data) {
        Log.d("TRing", "result code " + resultcode + "Apoloapps_Activity.RESULT_OK" + Activity.RESULT_OK + " request code " + requestcode);

        if (resultcode == Activity.RESULT_OK) {
            // The ringtone picker returns the chosen tone's URI under this extra.
            Uri uri = (Uri) data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            switch (requestcode) {
                case 1001: {
                    // 1001 was used by ringtoneSelect, so the URI becomes the default phone
                    // ringtone.
                    RingtoneManager.setActualDefaultRingtoneUri(requireContext(), RingtoneManager.TYPE_RINGTONE, uri);
                    break;

                }

                case 1002: {
                    RingtoneManager.setActualDefaultRingtoneUri(requireContext(), RingtoneManager.TYPE_NOTIFICATION, uri);

                    break;

                }

                case 1003: {
                    RingtoneManager.setActualDefaultRingtoneUri(requireContext(), RingtoneManager.TYPE_ALARM, uri);

                    break;

                }

            }
        }

    }

    /**
     * Throws unless the host context implements OnFragmentInteractionListener, so every host must
     * declare that interface even though it has no methods.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {

        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * The listeners set up here read the view fields assigned at the top of this method, so the
     * findViewById lookups must stay before the listeners are attached.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                  Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.audio_manager_fragment, container, false);

        ringtoneSelect = (RelativeLayout) rootView.findViewById(R.id.ringtone_select);
        vibrationSelect = (RelativeLayout) rootView.findViewById(R.id.vibration_select);
        notificationSelect = (RelativeLayout) rootView.findViewById(R.id.notification_select);
        alarmSelect = (RelativeLayout) rootView.findViewById(R.id.alarm_select);
        SharedPreferences preferencesRingtone = requireContext().getSharedPreferences("vibrate_when_ringing", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorVibrate = preferencesRingtone.edit();
        vibrateOffLayout = rootView.findViewById(R.id.off_virb_ringing);
        vibrateOnLayout = rootView.findViewById(R.id.on_virb_ringing);
        // Reads the system-wide value through the application context's resolver and falls back to
        // 0 (off) when the setting does not exist.
        vibrateSetting = Settings.System.getInt(requireContext().getApplicationContext().getContentResolver(), "vibrate_when_ringing", 0);
        Log.d("Ringer", "sys vibrate value " + vibrateSetting);
        vibrateOffLayout.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // The rows are swapped first, so the screen shows vibration on even when the
                // ringer-mode change below is not made.
                vibrateOffLayout.setVisibility(View.GONE);
                vibrateOnLayout.setVisibility(View.VISIBLE);


                // Writing a Settings.System value needs the app to be allowed to modify system
                // settings; without that the platform throws a SecurityException.
                Settings.System.putInt(requireContext().getApplicationContext().getContentResolver(), "vibrate_when_ringing", 1);

                NotificationManager notificationManager = (NotificationManager) requireActivity().getSystemService(
                        Context.NOTIFICATION_SERVICE);

                // The ringer mode is changed only with Do Not Disturb policy access. Without it
                // the user is sent to the grant screen, and the ringer mode stays as it was for
                // this tap.
                if (notificationManager.isNotificationPolicyAccessGranted()) {
                    AudioManager audioManager = (AudioManager) requireActivity().getSystemService(Context.AUDIO_SERVICE);
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                } else {
                    // Open Settings screen to ask the user to grant the setting permission
                    Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                    // Request code 1 has no case in onActivityResult, so coming back from the
                    // access screen triggers nothing.
                    startActivityForResult(intent, 1);
                }


            }
        });
        vibrateOnLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Writes off first, then swaps the rows back so vibrateOffLayout is the one shown.
                Settings.System.putInt(requireContext().getApplicationContext().getContentResolver(), "vibrate_when_ringing", 0);
                vibrateOffLayout.setVisibility(View.VISIBLE);
                vibrateOnLayout.setVisibility(View.GONE);

                NotificationManager notificationManager = (NotificationManager) requireActivity().getSystemService(
                        Context.NOTIFICATION_SERVICE);

                if (notificationManager.isNotificationPolicyAccessGranted()) {
                    AudioManager audioManager = (AudioManager) requireActivity().getSystemService(Context.AUDIO_SERVICE);
                    // Turning vibration off sets the ringer fully silent, not back to normal
                    // ringing.
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                } else {
                    // Open Settings screen to ask the user to grant the setting permission
                    Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                    startActivityForResult(intent, 1);
                }


            }
        });
        ringtoneSelect.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The current default is passed as the existing URI, so the picker opens with it
                // preselected.
                Uri uriExisting = RingtoneManager.getActualDefaultRingtoneUri(requireContext(), RingtoneManager.TYPE_RINGTONE);
                Intent RingtoneP = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
                RingtoneP.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_RINGTONE);
                RingtoneP.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select Ringtone");
                RingtoneP.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, uriExisting);
                // Offers a Silent entry in the list but no Default entry.
                RingtoneP.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true);
                RingtoneP.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, false);
                // 1001 sends the picked URI to TYPE_RINGTONE in onActivityResult.
                startActivityForResult(RingtoneP, 1001);

            }

        });

        notificationSelect.setOnClickListener(new View.OnClickListener() {

                                                  @Override
                                                  public void onClick(View v) {
                                                      Intent NotificationP = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
                                                      NotificationP.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
                                                      NotificationP.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select Notification Tone");
                                                      NotificationP.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, RingtoneManager.getActualDefaultRingtoneUri(requireContext(), RingtoneManager.TYPE_NOTIFICATION));
                                                      // 1002 sends the result to TYPE_NOTIFICATION. Unlike
                                                      // the ringtone picker, the Silent and Default
                                                      // entries keep the picker's own defaults.
                                                      startActivityForResult(NotificationP, 1002);

                                                  }

                                              }

        );

        vibrationSelect.setOnClickListener(new View.OnClickListener() {

                                               @Override
                                               public void onClick(View v) {

                                                   Intent vibrationP = new Intent(Intent.ACTION_MAIN);
                                                   // Targets an activity inside the system Settings
                                                   // package by explicit class name. On devices that
                                                   // lack that class, startActivity throws.
                                                   vibrationP.setClassName("com.android.settings", "com.android.settings.personalvibration.SelectPatternDialog");
                                                   // Any exception, such as no matching activity on the
                                                   // device, is swallowed, so the tap does nothing
                                                   // there.
                                                   try {
                                                       // Start the activity through the host's context; fails when detached
                                                       startActivity(vibrationP);
                                                   } catch (Exception e) {


                                                   }


                                               }

                                           }

        );

        alarmSelect.setOnClickListener(new View.OnClickListener() {

                                           @Override
                                           public void onClick(View v) {
                                               Intent AlarmP = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
                                               AlarmP.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALARM);
                                               AlarmP.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select Alarm Tone");
                                               AlarmP.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, RingtoneManager.getActualDefaultRingtoneUri(requireContext(), RingtoneManager.TYPE_ALARM));
                                               // 1003 sends the picked URI to TYPE_ALARM in
                                               // onActivityResult.
                                               startActivityForResult(AlarmP, 1003);

                                           }

                                       }

        );

        return rootView;
    }

    /**
     * Marker interface with no methods; onAttach only checks that the host implements it.
     */
    public interface OnFragmentInteractionListener {
    }
}
