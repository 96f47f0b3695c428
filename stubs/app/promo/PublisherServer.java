/*
 * Stand-in for the publisher's servers (AppConfig.serverUrl and AppConfig.promoUrl), which cannot
 * be had here: a JDK HTTP server on 127.0.0.1. A POST of the form field "packagename" to
 * api/app_config or api/app_data_list is answered from a data file (stubs/publisher/apprecords.json:
 * per package name its "config" and its "apps"), with status false for a package it doesn't hold;
 * a GET serves the files beside the data file (the promo icons).
 */
package app.promo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class PublisherServer {
    private static final String BASE = "/apprecords/";

    private final HttpServer server;
    private final File dataFile;

    public PublisherServer(File dataFile) throws IOException {
        this.dataFile = dataFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address to put in AppConfig.serverUrl and AppConfig.promoUrl. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.startsWith(BASE) ? path.substring(BASE.length()) : "";
        int code = 404;
        byte[] body = new byte[0];
        try {
            if (exchange.getRequestMethod().equals("POST")
                    && (name.equals("api/app_config") || name.equals("api/app_data_list"))) {
                String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                String packageName = formValue(form, "packagename");
                JSONObject apps = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
                JSONObject app = packageName == null ? null : apps.optJSONObject(packageName);
                JSONObject reply = new JSONObject().put("status", app != null);
                if (app != null) {
                    reply.put("data", app.get(name.equals("api/app_config") ? "config" : "apps"));
                }
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                code = 200;
                body = reply.toString().getBytes(StandardCharsets.UTF_8);
            } else if (exchange.getRequestMethod().equals("GET")) {
                File dir = dataFile.getParentFile().getCanonicalFile();
                File file = new File(dir, name).getCanonicalFile();
                if (!name.isEmpty() && file.isFile() && file.getPath().startsWith(dir.getPath() + File.separator)) {
                    code = 200;
                    body = Files.readAllBytes(file.toPath());
                }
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

    private static String formValue(String form, String key) {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(key)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }
}
