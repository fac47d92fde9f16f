// Stands in for the app's face API (listdata.php, updatedownload.php and the face/image files),
// for tests and local runs. JDK HttpServer plus Gson; binds 127.0.0.1 only.
package faceapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FaceApiServer {

    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final ExecutorService executor;
    private final Path filesDir;
    private final List<JsonObject> faces; // this instance's copy; downloads change here only

    private FaceApiServer(HttpServer server, ExecutorService executor, Path dataDir, List<JsonObject> faces) {
        this.server = server;
        this.executor = executor;
        this.filesDir = dataDir.resolve("files");
        this.faces = faces;
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port). Data: -Dfaceapi.data or stubs/api/data. */
    public static FaceApiServer start(int port) throws IOException {
        Path dataDir = Paths.get(System.getProperty("faceapi.data", "stubs/api/data")).toAbsolutePath();
        Path facesFile = dataDir.resolve("faces.json");
        if (!Files.isRegularFile(facesFile)) {
            throw new IOException("faces.json not found: " + facesFile + " (run from the project root or set -Dfaceapi.data)");
        }
        List<JsonObject> faces = new ArrayList<>();
        String json = new String(Files.readAllBytes(facesFile), StandardCharsets.UTF_8);
        for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
            faces.add(e.getAsJsonObject());
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ExecutorService executor = Executors.newFixedThreadPool(4);
        FaceApiServer s = new FaceApiServer(http, executor, dataDir, faces);
        http.createContext("/", s::handle);
        http.setExecutor(executor);
        http.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(); // already percent-decoded
            String method = ex.getRequestMethod();
            if (path.equals("/listdata.php") || path.equals("/updatedownload.php")) {
                if (!method.equals("POST")) {
                    send(ex, HttpURLConnection.HTTP_BAD_METHOD, "application/json", "{\"data\":[]}".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                Map<String, String> form = parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                if (path.equals("/listdata.php")) {
                    sendJson(ex, HttpURLConnection.HTTP_OK, list(form.get("author")));
                } else {
                    updateDownload(ex, form);
                }
            } else if (path.startsWith("/files/") && method.equals("GET")) {
                String name = path.substring("/files/".length());
                Path file = filesDir.resolve(name).normalize();
                if (name.isEmpty() || name.contains("/") || name.contains("\\") || !file.startsWith(filesDir)
                        || !Files.isRegularFile(file)) {
                    send(ex, HttpURLConnection.HTTP_NOT_FOUND, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                String type = name.endsWith(".png") ? "image/png" : "application/octet-stream";
                send(ex, HttpURLConnection.HTTP_OK, type, Files.readAllBytes(file));
            } else {
                send(ex, HttpURLConnection.HTTP_NOT_FOUND, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private void updateDownload(HttpExchange ex, Map<String, String> form) throws IOException {
        String themeId = form.get("themeid");
        if (!"updatedownload".equals(form.get("tag")) || themeId == null || themeId.isEmpty()) {
            sendJson(ex, HttpURLConnection.HTTP_BAD_REQUEST, new JsonArray());
            return;
        }
        synchronized (faces) {
            for (JsonObject face : faces) {
                if (themeId.equals(face.get("id").getAsString())) {
                    long n = Long.parseLong(face.get("downloads").getAsString());
                    face.addProperty("downloads", Long.toString(n + 1));
                    sendJson(ex, HttpURLConnection.HTTP_OK, list(null));
                    return;
                }
            }
        }
        sendJson(ex, HttpURLConnection.HTTP_NOT_FOUND, new JsonArray());
    }

    /** All faces (or one author's) with url/image turned into absolute URLs on this server. */
    private JsonArray list(String author) {
        JsonArray out = new JsonArray();
        synchronized (faces) {
            for (JsonObject face : faces) {
                if (author != null && !author.isEmpty() && !author.equals(face.get("author").getAsString())) {
                    continue;
                }
                JsonObject copy = face.deepCopy();
                copy.addProperty("url", baseUrl() + "files/" + face.get("url").getAsString());
                copy.addProperty("image", baseUrl() + "files/" + face.get("image").getAsString());
                out.add(copy);
            }
        }
        return out;
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                form.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IllegalArgumentException | IOException ignored) {
                // malformed pair: skip it
            }
        }
        return form;
    }

    private static void sendJson(HttpExchange ex, int status, JsonArray data) throws IOException {
        JsonObject body = new JsonObject();
        body.add("data", data);
        send(ex, status, "application/json", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length); // sets Content-Length
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        FaceApiServer s = start(port);
        System.out.println(s.baseUrl());
        // runs until the process is killed
    }
}
