/*
 * Feeds the system-usage screen fixed device data and checks what its two pages show. Battery
 * values come from a sticky ACTION_BATTERY_CHANGED broadcast built by battery(), and memory comes
 * from the shadow ActivityManager. Storage comes from ShadowStatFs, and uptime from the clock that
 * idling the main looper moves forward. All of these are set before the activity is built so that
 * setup reads them, and text() reads any TextView by id.
 */
package com.mirivex.koasdappincs.Apoloapps_MobileTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.text.format.Formatter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mirivex.koasdappincs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;

import app.config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class SystemUsageTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent battery(int plugged) {
        // Fields common to both tests; level and scale are added only by the caller that needs
        // them.
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion").putExtra(BatteryManager.EXTRA_VOLTAGE, 3900)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312).putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD);
    }

    @Test
    public void bothPagesShowWhatTheDeviceReports() {
        AppConfig.adType = "";
        Context context = RuntimeEnvironment.getApplication();
        context.sendStickyBroadcast(battery(BatteryManager.BATTERY_PLUGGED_USB)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 100));
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4 GiB in total and 1 GiB available, written as multiples of 1 GiB (1L << 30).
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // Registers 1000 blocks in total, 250 free and 200 available for the data directory; the
        // free-storage text is expected from the 200 available blocks times BLOCK_SIZE.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 200);
        // 90,062,000 ms is 86,400,000 + 3,600,000 + 60,000 + 2,000, that is 1 day, 1 hour, 1
        // minute and 2 seconds of uptime.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(90062000));

        Activity usage = Robolectric.setupActivity(OneHowToGetCall_Activity_System_usage.class);
        // A level of 45 on a scale of 100 shows as "45.0", with the bar at 45.
        assertEquals("45.0", text(usage, R.id.batt_level_value));
        assertEquals(45, ((ProgressBar) usage.findViewById(R.id.progressBar)).getProgress());
        assertEquals("USB Charging", text(usage, R.id.batt_status_val));
        assertEquals("Li-ion", text(usage, R.id.batt_tech_val));
        assertEquals("3900", text(usage, R.id.batt_voltage_val));
        // EXTRA_TEMPERATURE is in tenths of a degree, so 312 shows as 31.2.
        assertEquals("31.2 *C", text(usage, R.id.batt_temp_val));
        assertEquals("Good", text(usage, R.id.batt_health_val));
        // startsWith allows for further text after the seconds.
        assertTrue(text(usage, R.id.system_up_time), text(usage, R.id.system_up_time).startsWith("1 days 1 hours 1 min. 2 sec."));

        String second = text(usage, R.id.info_text);
        // The expected sizes go through the same Formatter, so units and rounding match what the
        // screen produces.
        assertTrue(second, second.contains("Total RAM: " + Formatter.formatFileSize(context, 4L << 30)));
        assertTrue(second, second.contains("Available RAM: " + Formatter.formatFileSize(context, 1L << 30)));
        assertTrue(second, second.contains("Free storage: " + Formatter.formatFileSize(context, 200L * ShadowStatFs.BLOCK_SIZE)));
        assertTrue(second, second.contains("CPU cores: " + Runtime.getRuntime().availableProcessors()));
    }

    @Test
    public void unpluggedBatteryWithoutLevelShowsNotChargingAndFifty() {
        AppConfig.adType = "";
        // Plug value 0, with no level or scale extras.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery(0));
        Activity usage = Robolectric.setupActivity(OneHowToGetCall_Activity_System_usage.class);
        assertEquals("NOT Charging", text(usage, R.id.batt_status_val));
        // With no level reported, the page falls back to 50.0.
        assertEquals("50.0", text(usage, R.id.batt_level_value));
    }
}
