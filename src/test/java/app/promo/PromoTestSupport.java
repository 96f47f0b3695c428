package app.promo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import app.config.AppConfig;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Starts the publisher stand-in for a test and waits for what Volley and Glide deliver. */
public final class PromoTestSupport {
    public static final File DATA = new File("stubs/publisher/apprecords.json");
    public static final String PACKAGE = "com.mirivex.koasdappincs";

    /** Serves data and points AppConfig's server settings at it; resets the fetched config. */
    public static PublisherServer serve(File data) throws Exception {
        PublisherServer server = new PublisherServer(data);
        AppConfig.serverUrl = server.url();
        AppConfig.promoUrl = server.url();
        AppConfig.adType = "";
        AppConfig.privacyPolicyUrl = "";
        return server;
    }

    /** A copy of the data file with this app's ad mode set (null: no entry for the app). */
    public static File dataWithMode(String mode) throws Exception {
        JSONObject all = new JSONObject(new String(Files.readAllBytes(DATA.toPath()), StandardCharsets.UTF_8));
        if (mode == null) {
            all.remove(PACKAGE);
        } else {
            all.getJSONObject(PACKAGE).getJSONObject("config").put("mod", mode);
        }
        return write(all);
    }

    /** A copy of the data file whose config for this app lacks the key. */
    public static File dataWithout(String key) throws Exception {
        JSONObject all = new JSONObject(new String(Files.readAllBytes(DATA.toPath()), StandardCharsets.UTF_8));
        all.getJSONObject(PACKAGE).getJSONObject("config").remove(key);
        return write(all);
    }

    public static File dataWithNoApps() throws Exception {
        JSONObject all = new JSONObject(new String(Files.readAllBytes(DATA.toPath()), StandardCharsets.UTF_8));
        all.getJSONObject(PACKAGE).put("apps", new JSONArray());
        return write(all);
    }

    private static File write(JSONObject all) throws Exception {
        File file = File.createTempFile("apprecords", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), all.toString().getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** Runs the main looper until the condition holds, for about ten seconds at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        boolean held = condition.getAsBoolean();
        // Robolectric's clock and Thread.sleep here are its own: count real sleeps (TimeUnit's).
        for (int i = 0; i < 500 && !held; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            TimeUnit.MILLISECONDS.sleep(20);
            held = condition.getAsBoolean();
        }
        assertTrue("timed out", held);
    }

    /** The started activity intent aimed at the class, or null; the others are dropped. */
    public static Intent started(Class<?> target) {
        Intent found = null;
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(target.getName())) {
                found = intent;
            }
        }
        return found;
    }

    /** The texts a screen shows, in layout order. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
