/*
 * Stand-in for the developer's app-list server, which cannot be had here. It answers
 * GET /apps/android with the JSON list of apps in apps.json beside it, and serves the other files
 * of this folder (the icons) by name. Start it from the project's folder:
 *     java stubs/applist/AppListServer.java [port]
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class AppListServer {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path folder = Path.of("stubs/applist");
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Path file = folder.resolve(path.equals("/apps/android") ? "apps.json" : path.substring(1));
            if (Files.isRegularFile(file)) {
                send(exchange, 200, file.toString().endsWith(".json") ? "application/json" : "image/png",
                        Files.readAllBytes(file));
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes());
            }
        });
        server.start();
        System.out.println("App-list stand-in on http://localhost:" + port + "/apps/android");
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
