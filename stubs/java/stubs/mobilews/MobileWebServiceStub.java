package stubs.mobilews;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * STAND-IN for the bank's mobile web service (it cannot be had here). A small HTTP server on
 * 127.0.0.1 serving the calls of com.q2.app.ws.ServiceCalls / ServiceCallsV2 under /mobilews/:
 * loginUser (user name and password), logonUser (session token), preLogonUser (system
 * notification), ssoLogin (identity provider access token), q2Config and ssoContent/{vendorId}.
 * Users, the notification text, the configuration and the SSO content come from a JSON data file
 * (stubs/mobilews/data.json). Sessions live in memory.
 *
 * Run: java stubs.mobilews.MobileWebServiceStub [port] [data file]  (port 0 = any free port).
 */
public final class MobileWebServiceStub {
    public static final String DEFAULT_DATA_FILE = "stubs/mobilews/data.json";
    private static final String PREFIX = "/mobilews/";

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    private MobileWebServiceStub(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    /** Starts the server on 127.0.0.1:[port] (0: a free port) with the users of [dataFile]. */
    public static MobileWebServiceStub start(int port, Path dataFile) throws IOException {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8))
                .getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        MobileWebServiceStub stub = new MobileWebServiceStub(server, data);
        server.createContext(PREFIX, stub::handle);
        server.start();
        return stub;
    }

    public static MobileWebServiceStub start(int port) throws IOException {
        return start(port, Paths.get(DEFAULT_DATA_FILE));
    }

    /** The base URL of the service, e.g. http://127.0.0.1:8086/mobilews/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PREFIX;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path dataFile = Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA_FILE);
        System.out.println("Mobile web service stand-in: " + start(port, dataFile).baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String call = exchange.getRequestURI().getPath().substring(PREFIX.length());
            String method = exchange.getRequestMethod();
            if (call.equals("loginUser") && method.equals("POST")) {
                loginUser(exchange);
            } else if (call.equals("logonUser") && method.equals("POST")) {
                logonUser(exchange);
            } else if (call.equals("preLogonUser") && method.equals("POST")) {
                preLogonUser(exchange);
            } else if (call.equals("ssoLogin") && method.equals("POST")) {
                ssoLogin(exchange);
            } else if (call.equals("q2Config") && method.equals("GET")) {
                send(exchange, 200, data.getAsJsonObject("q2Config"));
            } else if (call.startsWith("ssoContent/") && method.equals("GET")) {
                ssoContent(exchange, call.substring("ssoContent/".length()));
            } else {
                send(exchange, 404, error(0, "No such call: " + method + " " + call));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, error(0, String.valueOf(e.getMessage())));
        } finally {
            exchange.close();
        }
    }

    /** {"userId": name, "password": …}: a new session for the right password, else 402. */
    private void loginUser(HttpExchange exchange) throws IOException {
        JsonObject request = readJson(exchange);
        if (request == null || !request.has("userId") || !request.has("password")) {
            send(exchange, 400, error(0, "userId and password are required"));
            return;
        }
        JsonObject user = findUser("loginName", request.get("userId").getAsString());
        if (user == null || !user.get("password").getAsString().equals(request.get("password").getAsString())) {
            send(exchange, 402, error(data.get("invalidCredentialsErrorCode").getAsInt(), "Invalid user name or password"));
            return;
        }
        openSession(exchange, user, newToken());
    }

    /** The empty logon of a session token the service issued: the user's data, else 401. */
    private void logonUser(HttpExchange exchange) throws IOException {
        String token = exchange.getRequestHeaders().getFirst("q2token");
        JsonObject user = token == null ? null : sessions.get(token);
        if (user == null) {
            send(exchange, 401, error(data.get("invalidSessionErrorCode").getAsInt(), "Unknown session token"));
            return;
        }
        openSession(exchange, user, token);
    }

    private void preLogonUser(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("systemNotification", data.get("systemNotification").getAsString());
        JsonObject body = new JsonObject();
        body.add("data", answer);
        send(exchange, 200, body);
    }

    /** Authorization: [Bearer] access token → {"q2token": new session token}, else 401. */
    private void ssoLogin(HttpExchange exchange) throws IOException {
        JsonObject request = readJson(exchange);
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        JsonObject user = authorization == null ? null : userOfAccessToken(authorization.replaceFirst("^Bearer ", ""));
        if (request == null || !request.has("deviceType")) {
            send(exchange, 400, error(0, "deviceType is required"));
        } else if (user == null) {
            send(exchange, 401, error(data.get("invalidSessionErrorCode").getAsInt(), "Access token not accepted"));
        } else {
            String token = newToken();
            sessions.put(token, user);
            JsonObject body = new JsonObject();
            body.addProperty("q2token", token);
            send(exchange, 200, body);
        }
    }

    /** {"data": {"data": "<vendor's content as a JSON string>"}} for a session's user. */
    private void ssoContent(HttpExchange exchange, String vendorId) throws IOException {
        String token = exchange.getRequestHeaders().getFirst("q2token");
        JsonElement content = data.getAsJsonObject("ssoContent").get(vendorId);
        if (token == null || !sessions.containsKey(token)) {
            send(exchange, 401, error(data.get("invalidSessionErrorCode").getAsInt(), "Unknown session token"));
        } else if (content == null) {
            send(exchange, 404, error(0, "No SSO content for vendor " + vendorId));
        } else {
            JsonObject inner = new JsonObject();
            inner.addProperty("data", content.toString());
            JsonObject body = new JsonObject();
            body.add("data", inner);
            send(exchange, 200, body);
        }
    }

    private void openSession(HttpExchange exchange, JsonObject user, String token) throws IOException {
        sessions.put(token, user);
        JsonObject userData = new JsonObject();
        for (String field : new String[]{"userId", "loginName", "firstName", "lastName"}) {
            userData.add(field, user.get(field));
        }
        JsonObject body = new JsonObject();
        body.add("data", userData);
        body.addProperty("errorReturnCode", 0);
        exchange.getResponseHeaders().add("q2Token", token);
        exchange.getResponseHeaders().add("Set-Cookie", "mobilews_session=" + newToken() + "; Path=/; HttpOnly");
        exchange.getResponseHeaders().add("Set-Cookie", "mobilews_user=" + user.get("userId").getAsInt() + "; Path=/");
        send(exchange, 200, body);
    }

    /** A listed access token, or a JWT whose "sub" is a user's externalSubject and is not expired. */
    private JsonObject userOfAccessToken(String accessToken) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            JsonArray tokens = user.getAsJsonArray("accessTokens");
            for (JsonElement listed : tokens) {
                if (listed.getAsString().equals(accessToken)) {
                    return user;
                }
            }
        }
        String[] parts = accessToken.split("\\.");
        if (parts.length != 3) {
            return null;
        }
        try {
            JsonObject claims = JsonParser.parseString(
                    new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            if (claims.has("exp") && claims.get("exp").getAsLong() * 1000 < System.currentTimeMillis()) {
                return null;
            }
            return claims.has("sub") ? findUser("externalSubject", claims.get("sub").getAsString()) : null;
        } catch (IllegalArgumentException | IllegalStateException | JsonParseException e) {
            return null;
        }
    }

    private JsonObject findUser(String field, String value) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get(field).getAsString().equals(value)) {
                return user;
            }
        }
        return null;
    }

    private String newToken() {
        byte[] bytes = new byte[18];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static JsonObject error(int code, String message) {
        JsonObject body = new JsonObject();
        body.add("data", null);
        body.addProperty("errorReturnCode", code);
        body.addProperty("errorMessage", message);
        return body;
    }

    private static JsonObject readJson(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            JsonElement element = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (JsonParseException e) {
            return null;
        }
    }

    private static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
