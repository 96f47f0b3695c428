package openweathermap;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the OpenWeatherMap service on this machine: a JDK HTTP server on 127.0.0.1 that
 * answers GET /data/2.5/weather?q=CITY&units=&appid= from a data file, a JSON array of
 * current-weather replies in the service's form and standard units (Kelvin, metres a second).
 * units=imperial or metric converts temperatures (and imperial the wind speed) as the service
 * does. Errors take the service's form: no appid 401, unknown city 404, unreadable data 500.
 */
public class StandInWeatherServer {

    public static HttpServer start(int port, Path data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/data/2.5/weather", exchange -> {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            JSONObject reply = answer(query, data);
            byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(Integer.parseInt(reply.opt("cod").toString()), body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    static JSONObject answer(Map<String, String> query, Path data) {
        try {
            if (query.getOrDefault("appid", "").isEmpty()) {
                return new JSONObject().put("cod", 401).put("message", "Invalid API key.");
            }
            JSONArray cities;
            try {
                cities = new JSONArray(new String(Files.readAllBytes(data), StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                return new JSONObject().put("cod", 500).put("message", "Internal error");
            }
            String city = query.getOrDefault("q", "").split(",")[0].trim();
            for (int i = 0; i < cities.length(); i++) {
                JSONObject weather = cities.getJSONObject(i);
                if (weather.optString("name").equalsIgnoreCase(city)) {
                    convert(weather, query.getOrDefault("units", "standard"));
                    return weather.put("cod", 200);
                }
            }
            return new JSONObject().put("cod", "404").put("message", "city not found");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    // Kelvin to Fahrenheit or Celsius, and metres a second to miles an hour for imperial.
    private static void convert(JSONObject weather, String units) throws JSONException {
        boolean imperial = units.equals("imperial");
        if (!imperial && !units.equals("metric")) {
            return;
        }
        JSONObject main = weather.getJSONObject("main");
        for (String key : new String[]{"temp", "feels_like", "temp_min", "temp_max"}) {
            double celsius = main.getDouble(key) - 273.15;
            main.put(key, round(imperial ? celsius * 9 / 5 + 32 : celsius));
        }
        if (imperial) {
            JSONObject wind = weather.getJSONObject("wind");
            wind.put("speed", round(wind.getDouble("speed") * 2.23694));
        }
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }
}
