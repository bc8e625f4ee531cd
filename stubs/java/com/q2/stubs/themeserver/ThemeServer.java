package com.q2.stubs.themeserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the theme server: serves the files of one folder over HTTP on 127.0.0.1, so that
 * ThemeRepositoryImpl.updateTheme can download a theme JSON and ImageRepository the theme's logo.
 * GET /name returns the file folder/name (application/json for .json, image/png for .png);
 * anything else is 404.
 */
public final class ThemeServer {
    private final Path folder;
    private final HttpServer server;

    private ThemeServer(Path folder, HttpServer server) {
        this.folder = folder.toAbsolutePath().normalize();
        this.server = server;
    }

    /** Starts serving folder on 127.0.0.1:port (0 picks a free port). */
    public static ThemeServer start(Path folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ThemeServer themeServer = new ThemeServer(folder, server);
        server.createContext("/", themeServer::handle);
        server.start();
        return themeServer;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The URL of one file of the folder. */
    public String url(String name) {
        return "http://127.0.0.1:" + getPort() + "/" + name;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Path file = folder.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            if (!"GET".equals(exchange.getRequestMethod()) || !file.startsWith(folder) || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = Files.readAllBytes(file);
            String name = file.getFileName().toString();
            exchange.getResponseHeaders().set("Content-Type",
                    name.endsWith(".json") ? "application/json" : name.endsWith(".png") ? "image/png" : "application/octet-stream");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    /** Serves a folder until stopped: java ... ThemeServer <folder> <port>. */
    public static void main(String[] args) throws IOException {
        ThemeServer server = start(Path.of(args.length > 0 ? args[0] : "stubs/theme-server"),
                args.length > 1 ? Integer.parseInt(args[1]) : 8087);
        System.out.println("Theme server on " + server.url(""));
    }
}
