// Stand-in for the app's backend (content API and quotes API), which can't be had: a small JDK HttpServer that
// answers EchoService's paths from stubs/data/api.txt and serves the placeholder images and zips under stubs/data/files/.
// URLs in the answers are built from the request's Host header. Run: java stubserver.ApiServer (-Dport=8089, -Dstubs.data=dir).
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiServer {

    private final HttpServer server;
    private final ExecutorService executor;
    private final File dataDir;
    /** path (without leading slash) -> JSON of "data", where {B} stands for http://<Host>/ */
    private final Map<String, String> lists = new HashMap<>();

    private ApiServer(int port) throws IOException {
        dataDir = new File(System.getProperty("stubs.data", "stubs/data"));
        for (String line : Files.readAllLines(new File(dataDir, "api.txt").toPath(), StandardCharsets.UTF_8)) {
            int space = line.indexOf(' ');
            if (!line.startsWith("#") && space > 0) {
                lists.put(line.substring(0, space), line.substring(space + 1).trim());
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-api-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        ApiServer apiServer = start(Integer.getInteger("port", 8089));
        System.out.println("API server at " + apiServer.baseUrl());
        Thread.sleep(Long.MAX_VALUE);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            if (path.startsWith("files/")) {
                File file = new File(dataDir, path);
                if (file.isFile()) {
                    String type = path.endsWith(".png") ? "image/png" : path.endsWith(".zip") ? "application/zip" : "application/octet-stream";
                    send(exchange, 200, type, Files.readAllBytes(file.toPath()));
                    return;
                }
            } else {
                String key = path;
                boolean laterPage = false;
                String query = exchange.getRequestURI().getQuery();
                for (String param : query == null ? new String[0] : query.split("&")) {
                    if (param.startsWith("category=")) {
                        key = path + "?" + param;
                    }
                    laterPage |= param.matches("page=0*[1-9][0-9]*");
                }
                String data = lists.get(key);
                if (data == null && path.endsWith("/items") || laterPage) {
                    data = "[]";
                }
                if (data != null) {
                    String host = exchange.getRequestHeaders().getFirst("Host");
                    String base = "http://" + (host != null ? host : "localhost:" + port()) + "/";
                    String json = "{\"success\":true,\"message\":\"ok\",\"data\":" + data.replace("{B}", base) + "}";
                    send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
