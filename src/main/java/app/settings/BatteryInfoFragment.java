/*
 * Fragment showing battery level, charging source, technology, voltage, temperature, health and
 * time since boot. onCreateView inflates the layout, takes the sticky battery-changed broadcast
 * once and looks up the text views. It then fills them through updateBatteryInfo, which onResume
 * calls again. batteryIntent is fetched only in onCreateView, so later refreshes re-read the same
 * snapshot; only the uptime reflects the current time.
 */
package app.settings;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mirivex.koasdappincs.R;

public class BatteryInfoFragment extends Fragment {


    public TextView levelText;
    public TextView statusText;
    public TextView technologyText;
    public TextView voltageText;
    public TextView temperatureText;
    public TextView healthText;
    public TextView uptimeText;
    public View rootView;
    /**
     * Last sticky ACTION_BATTERY_CHANGED intent, captured once per view creation.
     * updateBatteryInfo reads every battery value from it.
     */
    public Intent batteryIntent;
    public ProgressBar levelProgress;

    public BatteryInfoFragment() {
        // Required empty public constructor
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


    @Override
    public void onResume() {
        super.onResume();
        updateBatteryInfo();

    }


    /**
     * Each block is skipped while its view is still null, as before onCreateView has run.
     */
    public void updateBatteryInfo() {
        if (levelText != null) {
            int battLevel = batteryIntent.getIntExtra(
                    BatteryManager.EXTRA_LEVEL, -1);

            int battScale = batteryIntent.getIntExtra(
                    BatteryManager.EXTRA_SCALE, -1);

            float battLevelF = -1;
            // The level is scaled to a percentage, e.g. level 45 of scale 100 gives 45.0. If
            // either extra is missing, the text falls back to 50.
            if (battLevel != -1 && battScale != -1) {
                battLevelF = ((float) battLevel / battScale) * 100;

                levelProgress.setProgress(battLevel);

            } else
                battLevelF = 50;

            levelText.setText(String.valueOf(battLevelF));

        }
        if (statusText != null) {
            int charging = batteryIntent.getIntExtra(
                    BatteryManager.EXTRA_PLUGGED, -1);
            String batteryStatusText;
            // EXTRA_PLUGGED is 0 on battery, otherwise a BatteryManager plug constant: 1 AC, 2
            // USB, 4 wireless. A missing extra (-1) or any other value shows as not charging.
            switch (charging) {
                case 0:
                    batteryStatusText = "NOT Charging";
                    break;
                case 1:
                    batteryStatusText = "AC Charging";
                    break;
                case 2:
                    batteryStatusText = "USB Charging";
                    break;
                case 4:
                    batteryStatusText = "WIRELESS Charging";
                    break;
                default:
                    batteryStatusText = "NOT Charging";
            }
            statusText.setText(batteryStatusText);

        }

        if (technologyText != null) {
            // The technology is a string extra, so it is read from the extras bundle rather than
            // with getIntExtra.
            String batteryTech = batteryIntent.getExtras()
                    .getString(BatteryManager.EXTRA_TECHNOLOGY);
            technologyText.setText(batteryTech);

        }

        if (voltageText != null) {
            int battVoltage = batteryIntent.getIntExtra(
                    BatteryManager.EXTRA_VOLTAGE, -1);
            // Shown as the raw integer in millivolts, or -1 when the extra is missing.
            voltageText.setText(String.valueOf(battVoltage));

        }
        if (temperatureText != null) {
            int battTemp = batteryIntent.getIntExtra(
                    BatteryManager.EXTRA_TEMPERATURE, -1);
            // Temperature arrives in tenths of a degree Celsius, so 315 shows as 31.5 *C. A
            // missing extra shows -0.1 *C.
            temperatureText.setText(((float) battTemp / 10) + " *C");
        }

        if (healthText != null) {
            // A missing extra defaults to the unknown constant. Health states not listed below,
            // such as cold, also fall through to Unknown.
            int battHealth = batteryIntent
                    .getIntExtra(BatteryManager.EXTRA_HEALTH,
                            BatteryManager.BATTERY_HEALTH_UNKNOWN);
            String healthString;
            switch (battHealth) {
                case BatteryManager.BATTERY_HEALTH_GOOD:
                    healthString = "Good";
                    break;
                case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                    healthString = "Unknown";
                    break;
                case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                    healthString = "Unspecified Failure";
                    break;
                case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                    healthString = "Over Voltage";
                    break;
                case BatteryManager.BATTERY_HEALTH_DEAD:
                    healthString = "Dead";
                    break;
                case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                    healthString = "Over Heat";
                    break;

                default:
                    healthString = "Unknown";
            }
            healthText.setText(healthString);
        }


        if (uptimeText != null) {
            // Milliseconds since boot, deep sleep included, split into days, hours, minutes and
            // seconds by repeated divide and remainder. E.g. 90,061,000 ms gives 1 days 1 hours 1
            // min. 1 sec.
            long ut = SystemClock.elapsedRealtime();
            StringBuffer time = new StringBuffer();

            // The tests are strict, so a remainder equal to a unit moves to the next smaller unit;
            // exactly 3,600,000 ms prints 60 min. An uptime under one second gives an empty
            // string. The largest unit product, 86,400,000, still fits in an int.
            if (ut > 1000 * 60 * 60 * 24) {
                time.append(ut / (1000 * 60 * 60 * 24)).append(" days ");
                ut %= (1000 * 60 * 60 * 24);
            }
            if (ut > 1000 * 60 * 60) {
                time.append(ut / (1000 * 60 * 60)).append(" hours ");
                ut %= (1000 * 60 * 60);
            }
            if (ut > 1000 * 60) {
                time.append(ut / (1000 * 60)).append(" min. ");
                ut %= (1000 * 60);
            }
            if (ut > 1000) {
                time.append(ut / (1000)).append(" sec.");
                ut %= (1000);
            }


            uptimeText.setText(time.toString());
        }


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(
                R.layout.system_info_page1_fragment, container, false);


        // A null receiver registers nothing; the call just returns the current sticky battery
        // broadcast, or null if none has been sent.
        batteryIntent = requireContext().registerReceiver(null, new IntentFilter(
                Intent.ACTION_BATTERY_CHANGED)
        );

        levelText = rootView
                .findViewById(R.id.batt_level_value);

        statusText = rootView
                .findViewById(R.id.batt_status_val);

        technologyText = rootView
                .findViewById(R.id.batt_tech_val);

        voltageText = (TextView) rootView
                .findViewById(R.id.batt_voltage_val);

        temperatureText = (TextView) rootView
                .findViewById(R.id.batt_temp_val);

        healthText = (TextView) rootView
                .findViewById(R.id.batt_health_val);

        levelProgress = (ProgressBar) rootView
                .findViewById(R.id.progressBar);

        uptimeText = rootView
                .findViewById(R.id.system_up_time);

        // Fills the views straight away; onResume repeats this each time the fragment comes back
        // to the foreground.
        updateBatteryInfo();
        return rootView;
    }
}
