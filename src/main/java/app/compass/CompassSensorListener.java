/*
 * Turns accelerometer and magnetometer events into a compass heading: each event is smoothed into
 * the shared gravity or geomagnetic vector under a lock, the pair yields a rotation matrix and
 * azimuth, and results go to the activity as runnables posted to its UI thread. The callback is
 * cast to CompassActivityHolder wherever it is used, so it must be one.
 */
package app.compass;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class CompassSensorListener implements SensorEventListener {
    public float[] geomagnetic = new float[3];
    public float[] gravity = new float[3];
    public float[] inclinationMatrix = new float[9];
    public Callback callback;
    public Sensor magnetometer;
    public Sensor accelerometer;
    public SensorManager sensorManager;
    public float[] rotationMatrix = new float[9];

    /**
     * Counts magnetometer events so that only every 50th one posts the raw values to
     * CompassValuesUpdater.
     */
    public int stepCount = 0;

    public interface Callback {
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public CompassSensorListener(Context context) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Types 1 and 2 are the accelerometer and magnetic field sensors; getDefaultSensor gives
        // null when the device lacks one.
        this.accelerometer = this.sensorManager.getDefaultSensor(1);
        this.magnetometer = this.sensorManager.getDefaultSensor(2);
    }

    public void registerListeners() {
        // A missing sensor makes the activity show its no-compass dialog; callback must already be
        // set here.
        if (this.magnetometer == null || this.accelerometer == null) {
            CompassActivityHolder holder = (CompassActivityHolder) this.callback;
            holder.activity.runOnUiThread(new CompassRefreshTask(holder));
        }
        this.sensorManager.registerListener(this, this.accelerometer, SensorManager.SENSOR_DELAY_FASTEST);
        this.sensorManager.registerListener(this, this.magnetometer, SensorManager.SENSOR_DELAY_FASTEST);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        synchronized (this) {
            // low-pass filter on the raw readings
            if (event.sensor.getType() == 1) {
                // Each axis keeps 97% of the old value and takes about 3% of the new, so from zero
                // a steady 9.8 reading gives 0.294 after one event and nears 9.8 over many.
                this.gravity[0] = (this.gravity[0] * 0.97f) + (event.values[0] * 0.029999971f);
                this.gravity[1] = (this.gravity[1] * 0.97f) + (event.values[1] * 0.029999971f);
                this.gravity[2] = (this.gravity[2] * 0.97f) + (event.values[2] * 0.029999971f);
            }
            if (event.sensor.getType() == 2) {
                this.geomagnetic[0] = (this.geomagnetic[0] * 0.97f) + (event.values[0] * 0.029999971f);
                this.geomagnetic[1] = (this.geomagnetic[1] * 0.97f) + (event.values[1] * 0.029999971f);
                this.geomagnetic[2] = (this.geomagnetic[2] * 0.97f) + (event.values[2] * 0.029999971f);
                this.stepCount += 1;
                if (this.callback != null && this.stepCount % 50 == 0) {
                    float[] onChangedValues = event.values;
                    ((CompassActivityHolder) this.callback).activity.runOnUiThread(new CompassValuesUpdater((CompassActivityHolder) this.callback, onChangedValues));
                    this.stepCount = 0;
                }
            }
            // Runs after either sensor's event with the latest smoothed vectors, and skips the
            // heading when no rotation matrix can be formed.
            if (SensorManager.getRotationMatrix(this.rotationMatrix, this.inclinationMatrix, this.gravity, this.geomagnetic)) {
                float[] orientation = new float[3];
                SensorManager.getOrientation(this.rotationMatrix, orientation);
                // orientation[0] is in radians from -π to π; adding 360 before the modulo maps -90
                // degrees to 270, keeping the azimuth in 0 to 360.
                float azimuth = (((float) Math.toDegrees((double) orientation[0])) + 0.0f + 360.0f) % 360.0f;
                if (this.callback != null) {
                    ((CompassActivityHolder) this.callback).activity.runOnUiThread(new CompassHeadingUpdater((CompassActivityHolder) this.callback, azimuth));
                }
            }
        }
    }

}
