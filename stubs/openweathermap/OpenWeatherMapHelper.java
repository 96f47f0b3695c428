package openweathermap;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Replacement for the OpenWeatherMap helper library, which no Maven registry serves; the class and
 * method names are the ones its documentation gives. It sends the service's current-weather
 * request (GET weather?q=&units=&lang=&appid=) to the base URL in the system property
 * "openweathermap.url" (the real service when unset) and hands the parsed reply, or the failure,
 * to the callback on the main thread.
 */
public class OpenWeatherMapHelper {
    public static final String DEFAULT_URL = "https://api.openweathermap.org/data/2.5/";

    private final Map<String, String> options = new LinkedHashMap<>();

    public OpenWeatherMapHelper(String apiKey) {
        options.put("appid", apiKey);
    }

    public void setUnits(String units) {
        options.put("units", units);
    }

    public void setLanguage(String language) {
        options.put("lang", language);
    }

    public void getCurrentWeatherByCityName(String city, CurrentWeatherCallback callback) {
        options.put("q", city);
        StringBuilder url = new StringBuilder(System.getProperty("openweathermap.url", DEFAULT_URL)).append("weather");
        char separator = '?';
        for (Map.Entry<String, String> option : options.entrySet()) {
            url.append(separator).append(option.getKey()).append('=').append(URLEncoder.encode(option.getValue()));
            separator = '&';
        }
        Handler mainThread = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                CurrentWeather weather = new CurrentWeather(new JSONObject(fetch(url.toString())));
                mainThread.post(() -> callback.onSuccess(weather));
            } catch (Exception e) {
                mainThread.post(() -> callback.onFailure(e));
            }
        }).start();
    }

    // The reply body; a status other than 200 fails with the service's error message.
    private static String fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String body = read(in);
            if (status != 200) {
                String message = body.startsWith("{") ? new JSONObject(body).optString("message") : "";
                throw new IOException(message.isEmpty() ? "HTTP " + status : message);
            }
            return body;
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
