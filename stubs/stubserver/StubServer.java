/*
 * Stand-in for the remote hosts the code names (data.example, adserver.example, ads.example and the
 * image host): a small HTTP server that serves the files under stubs/www/<host>/<path>, the query
 * ignored, and answers 404 for a missing file. The code keeps its URLs; start() points the JVM's
 * proxy setting (http.proxyHost, http.proxyPort) at this server on 127.0.0.1.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class StubServer {

    private static HttpServer server;
    private static final AtomicInteger requests = new AtomicInteger();

    /** Starts the server once on a free port of 127.0.0.1 and sets the proxy properties; returns the port. */
    public static synchronized int start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", StubServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
        }
        int port = server.getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        return port;
    }

    /** How many requests the server has answered. */
    public static int requestCount() {
        return requests.get();
    }

    /** The folder the files are served from: stubs/www, or the system property stubs.www. */
    public static File root() {
        return new File(System.getProperty("stubs.www", "stubs/www"));
    }

    private static void handle(HttpExchange exchange) throws IOException {
        requests.incrementAndGet();
        URI uri = exchange.getRequestURI();
        String host = uri.getHost();
        if (host == null) {
            host = exchange.getRequestHeaders().getFirst("Host");
        }
        if (host != null && host.indexOf(':') >= 0) {
            host = host.substring(0, host.indexOf(':'));
        }
        File file = host == null ? null : new File(new File(root(), host), uri.getPath());
        if (file == null || !file.isFile() || uri.getPath().contains("..")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        String type = Files.probeContentType(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
