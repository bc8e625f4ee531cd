package stubs.idp;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * STAND-IN for the identity provider (an OpenID Connect authorization server; a sign-in service
 * that is not rebuilt here). An HTTPS server on 127.0.0.1 under one issuer path serving:
 * the discovery document, authorize (signs the configured user in, as a browser session would,
 * and redirects to a registered redirect URI with a code), token (authorization_code with PKCE
 * S256, refresh_token), end-session (logout redirect) and the signing keys. ID and access tokens
 * are RS256 JWTs. The client, its redirect URIs and the users come from a JSON data file
 * (stubs/idp/data.json). The TLS certificate and signing key are made with the JDK's keytool once
 * per run; a host trusts the certificate through {@link #trustManager()}.
 *
 * Run: java stubs.idp.IdentityProviderStub [port] [data file]  (port 0 = any free port).
 */
public final class IdentityProviderStub {
    public static final String DEFAULT_DATA_FILE = "stubs/idp/data.json";
    private static final String ISSUER_PATH = "/oauth2/default";
    private static final long TOKEN_LIFETIME_SECONDS = 3600;

    private static KeyStore keyStore;
    private static char[] keyStorePassword;

    private final HttpsServer server;
    private final JsonObject data;
    private final PrivateKey signingKey;
    private final RSAPublicKey publicKey;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, JsonObject> codes = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    private volatile String signedInUser;

    private IdentityProviderStub(HttpsServer server, JsonObject data) throws Exception {
        this.server = server;
        this.data = data;
        // The key pair comes from keyStore(), which start() calls first; a stub built any other
        // way would find the static key store still null.
        this.signingKey = (PrivateKey) keyStore.getKey("idp", keyStorePassword);
        this.publicKey = (RSAPublicKey) keyStore.getCertificate("idp").getPublicKey();
        this.signedInUser = data.get("signedInUser").getAsString();
    }

    /** Starts the server on 127.0.0.1:[port] (0: a free port) with the client and users of [dataFile]. */
    public static IdentityProviderStub start(int port, Path dataFile) throws Exception {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8))
                .getAsJsonObject();
        SSLContext tls = SSLContext.getInstance("TLS");
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore(), keyStorePassword);
        tls.init(keys.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        IdentityProviderStub stub = new IdentityProviderStub(server, data);
        server.createContext(ISSUER_PATH + "/", stub::handle);
        server.start();
        return stub;
    }

    public static IdentityProviderStub start(int port) throws Exception {
        return start(port, Paths.get(DEFAULT_DATA_FILE));
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path dataFile = Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA_FILE);
        System.out.println("Identity provider stand-in: " + start(port, dataFile).issuer());
    }

    /** e.g. https://127.0.0.1:8090/oauth2/default */
    public String issuer() {
        return "https://127.0.0.1:" + server.getAddress().getPort() + ISSUER_PATH;
    }

    public String clientId() {
        return data.get("clientId").getAsString();
    }

    /** The user whom the authorize endpoint signs in from now on (a "sub" of the data file). */
    public void setSignedInUser(String sub) {
        signedInUser = sub;
    }

    public void stop() {
        server.stop(0);
    }

    /** Trusts the stand-in's own certificate (and only it). */
    public static X509TrustManager trustManager() throws Exception {
        KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
        trusted.load(null, null);
        trusted.setCertificateEntry("idp", keyStore().getCertificate("idp"));
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(trusted);
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        throw new IllegalStateException("no X509TrustManager");
    }

    /** A TLS context whose sockets trust the stand-in. */
    public static SSLContext clientSslContext() throws Exception {
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, new TrustManager[] {trustManager()}, null);
        return context;
    }

    /** A self-signed certificate for 127.0.0.1 and its RSA key, made once with keytool. */
    private static synchronized KeyStore keyStore() throws Exception {
        if (keyStore == null) {
            File file = File.createTempFile("idp-stub", ".p12");
            file.delete();
            file.deleteOnExit();
            String password = new BigInteger(80, new SecureRandom()).toString(32);
            String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
            Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "idp", "-keyalg", "RSA",
                    "-keysize", "2048", "-validity", "2", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1",
                    "-storetype", "PKCS12", "-keystore", file.getPath(), "-storepass", password, "-keypass", password)
                    .redirectErrorStream(true).start();
            String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (process.waitFor() != 0) {
                throw new IOException("keytool failed: " + output);
            }
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(file)) {
                store.load(in, password.toCharArray());
            }
            keyStorePassword = password.toCharArray();
            keyStore = store;
        }
        return keyStore;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(ISSUER_PATH.length());
            String method = exchange.getRequestMethod();
            if (path.equals("/.well-known/openid-configuration") && method.equals("GET")) {
                sendJson(exchange, 200, discovery());
            } else if (path.equals("/v1/authorize") && method.equals("GET")) {
                authorize(exchange, query(exchange.getRequestURI().getRawQuery()));
            } else if (path.equals("/v1/token") && method.equals("POST")) {
                token(exchange, query(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            } else if (path.equals("/v1/logout") && method.equals("GET")) {
                logout(exchange, query(exchange.getRequestURI().getRawQuery()));
            } else if (path.equals("/v1/keys") && method.equals("GET")) {
                sendJson(exchange, 200, keys());
            } else {
                sendJson(exchange, 404, error("not_found", path));
            }
        } catch (Exception e) {
            sendJson(exchange, 500, error("server_error", String.valueOf(e)));
        } finally {
            exchange.close();
        }
    }

    private JsonObject discovery() {
        String issuer = issuer();
        JsonObject body = new JsonObject();
        body.addProperty("issuer", issuer);
        // No userinfo_endpoint is advertised, unlike most real providers; clients must read the
        // user's claims from the ID token.
        body.addProperty("authorization_endpoint", issuer + "/v1/authorize");
        body.addProperty("token_endpoint", issuer + "/v1/token");
        body.addProperty("end_session_endpoint", issuer + "/v1/logout");
        body.addProperty("jwks_uri", issuer + "/v1/keys");
        body.add("response_types_supported", array("code"));
        body.add("grant_types_supported", array("authorization_code", "refresh_token"));
        body.add("code_challenge_methods_supported", array("S256"));
        body.add("id_token_signing_alg_values_supported", array("RS256"));
        body.add("subject_types_supported", array("public"));
        body.add("scopes_supported", array("openid", "profile", "email", "offline_access"));
        return body;
    }

    /** Signs the configured user in and redirects with a one-time code (or an OAuth error). */
    private void authorize(HttpExchange exchange, Map<String, String> params) throws IOException {
        String redirectUri = params.get("redirect_uri");
        if (!clientId().equals(params.get("client_id")) || !listed("redirectUris", redirectUri)) {
            sendJson(exchange, 400, error("invalid_client", "unknown client or redirect_uri"));
            return;
        }
        Map<String, String> answer = new LinkedHashMap<>();
        if (!"code".equals(params.get("response_type"))) {
            answer.put("error", "unsupported_response_type");
        } else if (params.get("code_challenge") == null || !"S256".equals(params.get("code_challenge_method"))) {
            answer.put("error", "invalid_request");
            answer.put("error_description", "PKCE with S256 is required");
        } else if (!scopes(params).contains(" openid ")) {
            answer.put("error", "invalid_scope");
        } else {
            JsonObject grant = new JsonObject();
            grant.addProperty("sub", signedInUser);
            grant.addProperty("redirect_uri", redirectUri);
            grant.addProperty("code_challenge", params.get("code_challenge"));
            grant.addProperty("scope", params.get("scope"));
            grant.addProperty("auth_time", now());
            if (params.get("nonce") != null) {
                grant.addProperty("nonce", params.get("nonce"));
            }
            String code = newSecret();
            // Codes are kept until redeemed, with no expiry, whereas the OAuth rules call for
            // short-lived codes; one that is never redeemed stays in memory.
            codes.put(code, grant);
            answer.put("code", code);
        }
        if (params.get("state") != null) {
            answer.put("state", params.get("state"));
        }
        redirect(exchange, redirectUri, answer);
    }

    private void token(HttpExchange exchange, Map<String, String> params) throws Exception {
        // The client is known by client_id alone: no secret or other client authentication is
        // checked, so confidential clients cannot be imitated.
        if (!clientId().equals(params.get("client_id"))) {
            sendJson(exchange, 401, error("invalid_client", "unknown client"));
            return;
        }
        String grantType = params.get("grant_type");
        JsonObject grant;
        if ("authorization_code".equals(grantType)) {
            // remove() makes the code single-use: a second exchange of the same code finds nothing
            // and gets invalid_grant.
            grant = params.get("code") == null ? null : codes.remove(params.get("code"));
            if (grant == null || !grant.get("redirect_uri").getAsString().equals(params.get("redirect_uri"))
                    || params.get("code_verifier") == null
                    || !grant.get("code_challenge").getAsString().equals(s256(params.get("code_verifier")))) {
                sendJson(exchange, 400, error("invalid_grant", "code, redirect_uri or code_verifier not accepted"));
                return;
            }
        } else if ("refresh_token".equals(grantType)) {
            String granted = params.get("refresh_token") == null ? null : refreshTokens.remove(params.get("refresh_token"));
            if (granted == null) {
                sendJson(exchange, 400, error("invalid_grant", "refresh token not accepted"));
                return;
            }
            // A refresh carries the original grant's scope, auth_time and sub; the nonce is
            // dropped so a refreshed ID token does not echo it.
            grant = JsonParser.parseString(granted).getAsJsonObject();
            grant.remove("nonce");
        } else {
            sendJson(exchange, 400, error("unsupported_grant_type", String.valueOf(grantType)));
            return;
        }
        // The user is looked up when the token is issued, so editing or removing the user in the
        // data file affects later refreshes too.
        JsonObject user = user(grant.get("sub").getAsString());
        if (user == null) {
            sendJson(exchange, 400, error("invalid_grant", "unknown user"));
            return;
        }
        long now = now();
        String scope = grant.get("scope").getAsString();
        JsonObject access = new JsonObject();
        access.addProperty("iss", issuer());
        access.addProperty("aud", data.get("accessTokenAudience").getAsString());
        access.addProperty("sub", user.get("sub").getAsString());
        access.addProperty("cid", clientId());
        access.addProperty("scp", scope);
        access.addProperty("iat", now);
        access.addProperty("exp", now + TOKEN_LIFETIME_SECONDS);
        access.addProperty("jti", newSecret());

        JsonObject id = new JsonObject();
        id.addProperty("iss", issuer());
        id.addProperty("aud", clientId());
        for (Map.Entry<String, JsonElement> claim : user.entrySet()) {
            id.add(claim.getKey(), claim.getValue());
        }
        id.addProperty("iat", now);
        id.addProperty("exp", now + TOKEN_LIFETIME_SECONDS);
        id.addProperty("auth_time", grant.get("auth_time").getAsLong());
        if (grant.has("nonce")) {
            id.add("nonce", grant.get("nonce"));
        }

        JsonObject body = new JsonObject();
        body.addProperty("token_type", "Bearer");
        body.addProperty("expires_in", TOKEN_LIFETIME_SECONDS);
        body.addProperty("access_token", jwt(access));
        body.addProperty("scope", scope);
        if (scopes(grant.get("scope").getAsString()).contains(" openid ")) {
            body.addProperty("id_token", jwt(id));
        }
        if (scopes(scope).contains(" offline_access ")) {
            String refreshToken = newSecret();
            refreshTokens.put(refreshToken, grant.toString());
            body.addProperty("refresh_token", refreshToken);
        }
        sendJson(exchange, 200, body);
    }

    /** Ends the browser session and returns to a registered post-logout redirect URI. */
    private void logout(HttpExchange exchange, Map<String, String> params) throws IOException {
        String redirectUri = params.get("post_logout_redirect_uri");
        // id_token_hint must be present but is never verified, and signedInUser is left as it is,
        // so the next authorize signs the same user straight back in.
        if (params.get("id_token_hint") == null || !listed("postLogoutRedirectUris", redirectUri)) {
            sendJson(exchange, 400, error("invalid_request", "id_token_hint and a registered post_logout_redirect_uri are required"));
            return;
        }
        Map<String, String> answer = new LinkedHashMap<>();
        if (params.get("state") != null) {
            answer.put("state", params.get("state"));
        }
        redirect(exchange, redirectUri, answer);
    }

    private JsonObject keys() {
        JsonObject key = new JsonObject();
        key.addProperty("kty", "RSA");
        key.addProperty("alg", "RS256");
        key.addProperty("use", "sig");
        key.addProperty("kid", "stub");
        key.addProperty("n", base64Url(unsigned(publicKey.getModulus())));
        key.addProperty("e", base64Url(unsigned(publicKey.getPublicExponent())));
        JsonArray list = new JsonArray();
        list.add(key);
        JsonObject body = new JsonObject();
        body.add("keys", list);
        return body;
    }

    private String jwt(JsonObject claims) throws Exception {
        JsonObject header = new JsonObject();
        // Every token names the one key "stub", and that key is new each JVM run, so tokens or
        // cached keys from an earlier run no longer verify.
        header.addProperty("kid", "stub");
        header.addProperty("alg", "RS256");
        String signingInput = base64Url(header.toString().getBytes(StandardCharsets.UTF_8)) + "."
                + base64Url(claims.toString().getBytes(StandardCharsets.UTF_8));
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(signingKey);
        signature.update(signingInput.getBytes(StandardCharsets.US_ASCII));
        return signingInput + "." + base64Url(signature.sign());
    }

    private JsonObject user(String sub) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            if (element.getAsJsonObject().get("sub").getAsString().equals(sub)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private boolean listed(String field, String value) {
        if (value == null) {
            return false;
        }
        for (JsonElement element : data.getAsJsonArray(field)) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static String scopes(Map<String, String> params) {
        return scopes(params.get("scope"));
    }

    private static String scopes(String scope) {
        return " " + (scope == null ? "" : scope) + " ";
    }

    private static String s256(String verifier) throws Exception {
        return base64Url(MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII)));
    }

    private static byte[] unsigned(BigInteger value) {
        byte[] bytes = value.toByteArray();
        // toByteArray() adds a leading zero byte when the top bit is set, for example a 2048-bit
        // modulus gives 257 bytes; dropping it gives the unsigned big-endian form that JWK "n" and
        // "e" use.
        return bytes[0] == 0 ? java.util.Arrays.copyOfRange(bytes, 1, bytes.length) : bytes;
    }

    private static String base64Url(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private String newSecret() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return base64Url(bytes);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static JsonArray array(String... values) {
        JsonArray array = new JsonArray();
        for (String value : values) {
            array.add(value);
        }
        return array;
    }

    private static JsonObject error(String code, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("error", code);
        body.addProperty("error_description", description);
        return body;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return params;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private static void redirect(HttpExchange exchange, String target, Map<String, String> params) throws IOException {
        StringBuilder location = new StringBuilder(target);
        char separator = URI.create(target).getRawQuery() == null ? '?' : '&';
        for (Map.Entry<String, String> param : params.entrySet()) {
            location.append(separator).append(URLEncoder.encode(param.getKey(), StandardCharsets.UTF_8))
                    .append('=').append(URLEncoder.encode(param.getValue(), StandardCharsets.UTF_8));
            separator = '&';
        }
        exchange.getResponseHeaders().set("Location", location.toString());
        exchange.sendResponseHeaders(302, -1);
    }

    private static void sendJson(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
