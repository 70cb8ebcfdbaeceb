/*
 * Serves a folder's JSON files over loopback HTTP and records report queries; any empty body, even
 * an empty file's, is answered 404.
 */
package apiserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's API server, on loopback: /NAME answers the data folder's NAME.json (404
 * when missing); /report?QUERY records and prints the query, and answers code 10000.
 */
public class ApiServer {
    public final List<String> reports = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public ApiServer(int port, Path data) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring(1);
            Path file = data.resolve(name + ".json");
            byte[] body = new byte[0];
            if (name.equals("report")) {
                reports.add(exchange.getRequestURI().getQuery());
                System.out.println("server: report " + exchange.getRequestURI().getQuery());
                body = "{\"code\":10000}".getBytes();
            } else if (Files.exists(file)) {
                body = Files.readAllBytes(file);
            }
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }
}
