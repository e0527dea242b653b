// Stand-in for the blog service the app reads its lessons from, and for the video files its posts
// link to: a small HTTP server on loopback over a folder of .mp4 files. GET <blog id>/posts?key=...
// answers the folder as it is at the time of the call, one post a file (title: the file's URL on
// this server, content: the file's name); GET of a file's URL answers its bytes.
package blogservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.util.Arrays;

public final class BlogService {
    private final File folder;
    private final HttpServer server;

    public BlogService(File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL the app's BlogApi is built on; it ends in "blogs/". */
    public String baseUrl() {
        return root() + "blogs/";
    }

    public void stop() {
        server.stop(0);
    }

    private String root() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        // Any blog id matches and the key is never read, so no request is refused, where the
        // Blogger API checks its key and answers an unknown blog with an error.
        if (path.matches("/blogs/[^/]+/posts")) {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            send(exchange, posts().toString().getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/files/")) {
            File file = new File(folder, URLDecoder.decode(path.substring("/files/".length()), StandardCharsets.UTF_8));
            if (file.isFile() && file.getParentFile().equals(folder)) {
                exchange.getResponseHeaders().set("Content-Type", "video/mp4");
                send(exchange, Files.readAllBytes(file.toPath()));
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
        } else {
            exchange.sendResponseHeaders(404, -1);
        }
        exchange.close();
    }

    private JsonObject posts() {
        // All posts come in one answer with no nextPageToken, where the Blogger API pages its
        // list.
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".mp4"));
        if (files == null) {
            files = new File[0];
        }
        Arrays.sort(files);
        JsonArray items = new JsonArray();
        for (File file : files) {
            JsonObject item = new JsonObject();
            item.addProperty("kind", "blogger#post");
            item.addProperty("id", Integer.toString(file.getName().hashCode() & 0x7fffffff));
            item.addProperty("published", Instant.ofEpochMilli(file.lastModified()).toString());
            item.addProperty("title", root() + "files/" + URLEncoder.encode(file.getName(), StandardCharsets.UTF_8).replace("+", "%20"));
            item.addProperty("content", file.getName());
            items.add(item);
        }
        JsonObject postList = new JsonObject();
        postList.addProperty("kind", "blogger#postList");
        postList.add("items", items);
        return postList;
    }

    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
