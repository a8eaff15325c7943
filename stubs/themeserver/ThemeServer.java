// Stand-in for the call-screen theme server (not reachable here): serves the theme list and the theme files from a local folder.
package themeserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A local HTTP server on 127.0.0.1 (ephemeral port). GET /themes.json answers the list in the shape
 * ThemeListLoader parses, built from what the folder holds: {"uri": "<base>/files/", "imageData": [...],
 * "videoData": [...]}, one {id, path, thumb} per file in image/ and video/, thumb being thumb/<same
 * base name>.* when there is one (else the file itself). GET /files/<path> answers that file.
 */
public final class ThemeServer {
    private final HttpServer server;
    private final ExecutorService executor;
    private final File folder;

    private ThemeServer(File folder) throws IOException {
        this.folder = folder.getCanonicalFile();
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        this.executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "theme-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/themes.json", this::list);
        server.createContext("/files/", this::file);
    }

    /** Starts a server over folder (holding image/, video/ and thumb/). */
    public static ThemeServer start(File folder) throws IOException {
        ThemeServer themeServer = new ThemeServer(folder);
        themeServer.server.start();
        return themeServer;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The address to give the app as its theme list URL. */
    public String listUrl() {
        return baseUrl() + "themes.json";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void list(HttpExchange exchange) throws IOException {
        String json = "{\"uri\":\"" + baseUrl() + "files/\","
                + "\"imageData\":" + entries("image") + ","
                + "\"videoData\":" + entries("video") + "}";
        send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private String entries(String kind) {
        File[] files = new File(folder, kind).listFiles(File::isFile);
        StringBuilder out = new StringBuilder("[");
        if (files != null) {
            Arrays.sort(files);
            for (int i = 0; i < files.length; i++) {
                String name = files[i].getName();
                if (i > 0) out.append(',');
                out.append("{\"id\":").append(i + 1)
                        .append(",\"path\":\"").append(kind).append('/').append(name)
                        .append("\",\"thumb\":\"").append(thumbFor(kind, name)).append("\"}");
            }
        }
        return out.append(']').toString();
    }

    private String thumbFor(String kind, String name) {
        String base = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
        File[] thumbs = new File(folder, "thumb").listFiles(f -> f.getName().startsWith(base + "."));
        if (thumbs != null && thumbs.length > 0) {
            Arrays.sort(thumbs);
            return "thumb/" + thumbs[0].getName();
        }
        return kind + "/" + name;
    }

    private void file(HttpExchange exchange) throws IOException {
        String relative = exchange.getRequestURI().getPath().substring("/files/".length());
        File target = new File(folder, relative).getCanonicalFile();
        if (!target.toPath().startsWith(folder.toPath()) || !target.isFile()) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = target.getName();
        String type = name.endsWith(".jpg") ? "image/jpeg" : name.endsWith(".png") ? "image/png"
                : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        send(exchange, 200, type, Files.readAllBytes(target.toPath()));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
