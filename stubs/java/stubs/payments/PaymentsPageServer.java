package stubs.payments;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * STAND-IN for the payments vendor's web front end (it cannot be had here). A small HTTP server on
 * 127.0.0.1 that serves the payments page under /payments (the session's URL, to which the bridge
 * adds the web view's height and width). The page (stubs/payments/index.html) calls the app's
 * JavaScript bridge: device facts, permissions, network state, contacts, QR codes, photos,
 * location, sharing, pop-up and session time-out, and lists what the app runs back in it.
 * The name the bridge is registered under is {@code bridge} in the page's query, else "".
 *
 * Run: java stubs.payments.PaymentsPageServer [port] [page file]  (port 0 = any free port; 8088
 * is the one the mobile web service stand-in names in its SSO content).
 */
public final class PaymentsPageServer {
    public static final int DEFAULT_PORT = 8088;
    public static final String DEFAULT_PAGE = "stubs/payments/index.html";
    private static final String PATH = "/payments";

    private final HttpServer server;
    private final byte[] page;

    private PaymentsPageServer(HttpServer server, byte[] page) {
        this.server = server;
        this.page = page;
    }

    /** Starts the server on 127.0.0.1:[port] (0: a free port) serving [pageFile]. */
    public static PaymentsPageServer start(int port, Path pageFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        PaymentsPageServer stub = new PaymentsPageServer(server, Files.readAllBytes(pageFile));
        server.createContext(PATH, stub::handle);
        server.start();
        return stub;
    }

    /** The payments page's URL, e.g. http://127.0.0.1:8088/payments */
    public String pageUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path page = Paths.get(args.length > 1 ? args[1] : DEFAULT_PAGE);
        System.out.println("Payments page stand-in: " + start(port, page).pageUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            boolean get = exchange.getRequestMethod().equals("GET");
            byte[] body = get ? page : "Only GET is served".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", get ? "text/html; charset=utf-8" : "text/plain");
            exchange.getResponseHeaders().set("Cache-Control", "no-store");
            exchange.sendResponseHeaders(get ? 200 : 405, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }
}
