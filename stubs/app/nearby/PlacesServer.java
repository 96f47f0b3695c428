/*
 * Stand-in for the Places web service's nearby search (LocationNearMeActivity.placesServer), which
 * cannot be had here: a JDK HTTP server on 127.0.0.1. A GET of maps/api/place/nearbysearch/json
 * with location=lat,lng, radius (metres) and types is answered from a data file
 * (stubs/places/places.json: the places, each with name, vicinity, types, geometry.location): the
 * places of that type within the radius, status OK, or ZERO_RESULTS when none; INVALID_REQUEST
 * without a location.
 */
package app.nearby;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class PlacesServer {
    private static final String PATH = "/maps/api/place/nearbysearch/json";

    private final HttpServer server;
    private final File dataFile;

    public PlacesServer(File dataFile) throws IOException {
        this.dataFile = dataFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address to put in LocationNearMeActivity.placesServer. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 404;
        byte[] body = new byte[0];
        try {
            if (exchange.getRequestMethod().equals("GET") && exchange.getRequestURI().getPath().equals(PATH)) {
                // No key parameter is read, so a request without an API key is answered here,
                // while the Places service answers it with REQUEST_DENIED.
                Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
                JSONArray results = new JSONArray();
                String status = "INVALID_REQUEST";
                String[] location = query.getOrDefault("location", "").split(",");
                if (location.length == 2) {
                    double lat = Double.parseDouble(location[0]);
                    double lng = Double.parseDouble(location[1]);
                    // A missing radius is taken as 50000 metres here, while the Places service
                    // answers INVALID_REQUEST when neither radius nor rankby=distance is given.
                    double radius = Double.parseDouble(query.getOrDefault("radius", "50000"));
                    String type = query.containsKey("types") ? query.get("types") : query.get("type");
                    JSONArray places = new JSONArray(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
                    // Every matching place goes into one reply, while the Places service returns
                    // at most 20 per page with a next_page_token.
                    for (int i = 0; i < places.length(); i++) {
                        JSONObject place = places.getJSONObject(i);
                        JSONObject at = place.getJSONObject("geometry").getJSONObject("location");
                        if (distance(lat, lng, at.getDouble("lat"), at.getDouble("lng")) <= radius
                                && (type == null || place.getJSONArray("types").toString().contains("\"" + type + "\""))) {
                            results.put(place);
                        }
                    }
                    status = results.length() > 0 ? "OK" : "ZERO_RESULTS";
                }
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                code = 200;
                body = new JSONObject().put("results", results).put("status", status).toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            code = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // Great-circle distance in metres.
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> values = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }
}
