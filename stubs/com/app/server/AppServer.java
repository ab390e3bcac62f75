// Stand-in for the app's server (not to be had): a small HTTP server on this machine that serves
// the pages the app asks for from the placeholder files in stubs/server/:
//   backgrounderaser.php  {"backgrounds":[{"name","category"}]} for each bg/<category>/<name>.png
//   bg/th/<name>, bg/<name>  that background's file
//   sticker.php  [{"name":"<id>_<name>/<file>","category":<id>}] for each Sticker/<id>_<name>/<file>
//   Sticker/<id>_<name>/<file>  that sticker's file
// Start it with AppServer.start(getString(R.string.base_url)) before the app asks (tests do).
package com.app.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AppServer {
    public static File root = new File("stubs/server");
    public static HttpServer server;

    /** Serves on this machine at the port of baseUrl; a second start keeps the running server. */
    public static synchronized void start(String baseUrl) throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), URI.create(baseUrl).getPort()), 0);
            server.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    AppServer.handle(exchange);
                }
            });
            server.start();
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        exchange.getRequestBody().readAllBytes();
        byte[] body = null;
        String type = "image/png";
        if (path.equals("backgrounderaser.php")) {
            List<Map<String, Object>> backgrounds = new ArrayList<>();
            for (File category : list(new File(root, "bg"))) {
                for (File file : list(category)) {
                    backgrounds.add(entry("name", file.getName().replaceFirst("\\.png$", ""), "category", category.getName()));
                }
            }
            body = json(entry("backgrounds", backgrounds));
        } else if (path.equals("sticker.php")) {
            List<Map<String, Object>> stickers = new ArrayList<>();
            for (File category : list(new File(root, "Sticker"))) {
                for (File file : list(category)) {
                    stickers.add(entry("name", category.getName() + "/" + file.getName(), "category", Integer.parseInt(category.getName().split("_", 2)[0])));
                }
            }
            body = json(stickers);
        } else if (path.startsWith("bg/")) {
            String name = path.substring(path.startsWith("bg/th/") ? 6 : 3);
            for (File category : list(new File(root, "bg"))) {
                File file = new File(category, name + ".png");
                if (!name.contains("/") && file.isFile()) {
                    body = Files.readAllBytes(file.toPath());
                }
            }
        } else if (path.startsWith("Sticker/") && !path.contains("..")) {
            File file = new File(root, path);
            if (file.isFile()) {
                body = Files.readAllBytes(file.toPath());
            }
        }
        if (path.endsWith(".php")) {
            type = "application/json; charset=utf-8";
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    static List<File> list(File dir) {
        File[] files = dir.listFiles();
        List<File> sorted = new ArrayList<>(Arrays.asList(files == null ? new File[0] : files));
        sorted.sort(null);
        return sorted;
    }

    static Map<String, Object> entry(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static byte[] json(Object value) {
        return new Gson().toJson(value).getBytes(StandardCharsets.UTF_8);
    }
}
