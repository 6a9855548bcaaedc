// Stand-in for the servers the app talks to (none can be reached here), as one local HTTP server on
// 127.0.0.1 keeping its state in memory:
// - Google's OAuth token endpoint of GoogleApi (POST oauth2/v4/token, a sign-in service): the server
//   auth code names the Google account chosen on the sign-in screen; the app's client gets a fresh
//   access token for that account.
// - the PsyFace API of PsyFaceApi.kt under /api/v1: sign-in, profile, company search (companies.tsv
//   beside this file), registration, tests, results and video uploads.
// - the image hosts the screens load from: avatars (selfies/<user id>) and report images
//   (reports/<test id>/battery.svg).
// Run alone from the project root: java stubs/server/PsyFaceServer.java [port]   (default 8080)
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PsyFaceServer {

    /** The OAuth client the app signs in as (its R.string.default_web_client_id and R.string.client_secret). */
    private static final String CLIENT_ID = "ralrenex-android.apps.local";
    private static final String CLIENT_SECRET = "ralrenex-local-secret";
    private static final Path COMPANIES = Path.of("stubs/server/companies.tsv");
    private static final int MAX_BODY = 32 << 20;
    private static final int MAX_ENTRIES = 1000;

    private final HttpServer server;
    private final List<Map<String, String>> companies = new ArrayList<>();
    private final Map<String, String> accessTokens = bounded();
    private final Map<String, Account> bearerTokens = bounded();
    private final Map<String, Account> accounts = bounded();
    private final Map<String, TestRun> tests = bounded();
    private final SecureRandom random = new SecureRandom();
    private int lastUserId;

    private static final class Account {
        final String id;
        String pushToken;
        Map<String, String> profile;
        Part selfie;

        Account(String id) {
            this.id = id;
        }
    }

    private static final class TestRun {
        final String id;
        final Account account;
        final Part selfie;
        final List<Part> uploads = new ArrayList<>();
        String results;

        TestRun(String id, Account account, Part selfie) {
            this.id = id;
            this.account = account;
            this.selfie = selfie;
        }
    }

    private record Part(String filename, String type, byte[] data) {
        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    private record Reply(int status, String type, byte[] body) {
    }

    private PsyFaceServer(int port) throws IOException {
        List<String> lines = Files.readAllLines(COMPANIES, StandardCharsets.UTF_8);
        String[] columns = lines.get(0).split("\t");
        for (String line : lines.subList(1, lines.size())) {
            String[] cells = line.split("\t", -1);
            Map<String, String> company = new HashMap<>();
            for (int i = 0; i < columns.length; i++) company.put(columns[i].split(" ")[0], cells[i]);
            companies.add(company);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // No executor: every exchange runs on the server's one thread, so the state needs no locks.
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on the port given, or on a free one for 0. */
    public static PsyFaceServer start(int port) throws IOException {
        return new PsyFaceServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        PsyFaceServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Server stand-in on http://127.0.0.1:" + server.port() + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = route(exchange);
        } catch (RuntimeException e) {
            reply = message(500, e.toString());
        }
        try {
            exchange.getResponseHeaders().set("Content-Type", reply.type());
            exchange.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
            exchange.getResponseBody().write(reply.body());
        } finally {
            exchange.close();
        }
    }

    private Reply route(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        byte[] body = body(exchange.getRequestBody());
        if (body == null) return message(413, "Body too large");
        if (method.equals("POST") && path.equals("/oauth2/v4/token")) return token(form(new String(body, StandardCharsets.UTF_8)));
        if (method.equals("GET") && path.startsWith("/selfies/")) return selfie(path.substring("/selfies/".length()));
        if (method.equals("GET") && path.startsWith("/reports/") && path.endsWith("/battery.svg")) {
            return report(path.substring("/reports/".length(), path.length() - "/battery.svg".length()));
        }
        if (method.equals("POST") && path.equals("/api/v1/oauth/google")) return auth(form(new String(body, StandardCharsets.UTF_8)));
        if (!path.startsWith("/api/v1/")) return message(404, "Not found");

        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        Account account = authorization != null && authorization.startsWith("Bearer ")
                ? bearerTokens.get(authorization.substring("Bearer ".length())) : null;
        if (account == null) return message(401, "Unauthorized");
        String call = method + " " + path.substring("/api/v1/".length());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (call.equals("GET user/me")) return me(account);
        if (call.equals("GET companies/search")) return search(form(exchange.getRequestURI().getRawQuery()).getOrDefault("q", ""));
        if (call.equals("POST user/profile")) return register(account, multipart(contentType, body));
        if (call.equals("POST tests")) return startTest(account, multipart(contentType, body).get("selfie"));
        if (call.startsWith("PUT tests/")) return finishTest(account, call.substring("PUT tests/".length()), new String(body, StandardCharsets.UTF_8));
        if (call.equals("POST file/test/upload/video")) return upload(account, multipart(contentType, body));
        return message(404, "Not found");
    }

    private Reply token(Map<String, String> form) {
        if (!"authorization_code".equals(form.get("grant_type"))) return json(400, Map.of("error", "unsupported_grant_type"));
        if (!CLIENT_ID.equals(form.get("client_id")) || !CLIENT_SECRET.equals(form.get("client_secret"))) {
            return json(400, Map.of("error", "invalid_client"));
        }
        // The code is taken as the account name itself and can be exchanged any number of times.
        // At Google, an authorization code comes from its sign-in and works only once.
        String account = form.getOrDefault("code", "");
        if (account.isEmpty()) return json(400, Map.of("error", "invalid_grant"));
        String accessToken = newToken();
        accessTokens.put(accessToken, account);
        // Only the access token, its type and its lifetime come back, without the refresh token or
        // ID token that Google may add. The token also stays valid after its stated 3600 seconds,
        // until more than 1000 newer tokens push it out of the bounded map. Google's access tokens
        // expire.
        return json(200, object("access_token", accessToken, "token_type", "Bearer", "expires_in", 3600));
    }

    private Reply auth(Map<String, String> form) {
        String name = accessTokens.get(form.get("access_token"));
        if (name == null) return message(401, "Unknown access token");
        Account account = accounts.computeIfAbsent(name, n -> new Account(String.valueOf(++lastUserId)));
        if (form.get("token_device") != null) account.pushToken = form.get("token_device");
        String token = newToken();
        bearerTokens.put(token, account);
        long now = System.currentTimeMillis() / 1000;
        return data(object("exp", now + 30 * 24 * 3600, "iat", now, "iss", "http://127.0.0.1:" + port() + "/",
                "token", token, "userId", account.id));
    }

    private Reply me(Account account) {
        if (account.profile == null) return message(403, "User is not registered");
        Map<String, String> profile = account.profile;
        Map<String, String> company = company(profile.get("company"));
        return data(object(
                "profile", object("id", account.id, "familyName", profile.get("familyName"),
                        "givenName", profile.get("givenName"), "birthday", profile.get("birthday"),
                        "selfie", "selfies/" + account.id),
                "company", object("id", company.get("id"), "name", company.get("name"), "Algoritms", tests(company),
                        "Logotypes", object("red", company.get("logoRed"), "green", company.get("logoGreen"),
                                "blue", company.get("logoBlue")))));
    }

    private Reply search(String q) {
        List<Object> found = new ArrayList<>();
        for (Map<String, String> company : companies) {
            if (!company.get("name").toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT))) continue;
            found.add(object("name", company.get("name"), "inn", company.get("inn"), "otherName", company.get("otherName"),
                    "email", company.get("email"), "id", company.get("id"), "Algoritms", tests(company)));
        }
        return data(object("data", found));
    }

    private Reply register(Account account, Map<String, Part> parts) {
        Map<String, String> profile = new HashMap<>();
        for (String field : List.of("givenName", "familyName", "birthday", "company")) {
            Part part = parts.get(field);
            if (part == null || part.data().length == 0) return message(400, "Missing " + field);
            profile.put(field, part.text());
        }
        Part selfie = parts.get("selfie");
        if (selfie == null || selfie.data().length == 0) return message(400, "Missing selfie");
        if (company(profile.get("company")) == null) return message(400, "Unknown company");
        account.profile = profile;
        account.selfie = selfie;
        return data(object("id", account.id));
    }

    private Reply startTest(Account account, Part selfie) {
        if (account.profile == null || account.selfie == null || selfie == null || selfie.data().length == 0) {
            return message(500, "Selfie not verified");
        }
        TestRun test = new TestRun(newToken().substring(0, 12), account, selfie);
        tests.put(test.id, test);
        return json(200, object("id", test.id, "message", "Test started"));
    }

    private Reply finishTest(Account account, String id, String results) {
        TestRun test = tests.get(id);
        if (test == null || test.account != account) return message(404, "No such test");
        test.results = results;
        return message(200, "Results saved");
    }

    private Reply upload(Account account, Map<String, Part> parts) {
        Part testId = parts.get("test");
        TestRun test = testId == null ? null : tests.get(testId.text());
        if (test == null || test.account != account) return message(404, "No such test");
        Part file = parts.get("file");
        if (file == null || file.data().length == 0) return message(400, "Missing file");
        test.uploads.add(file);
        return json(200, object("id", test.id + "-" + test.uploads.size(),
                "server_path", "uploads/" + test.id + "/" + test.uploads.size() + "/" + file.filename(),
                "message", "Uploaded"));
    }

    private Reply selfie(String userId) {
        for (Account account : accounts.values()) {
            if (account.id.equals(userId) && account.selfie != null) {
                return new Reply(200, account.selfie.type(), account.selfie.data());
            }
        }
        return message(404, "No such selfie");
    }

    /** A battery filled by the share of the three methods whose results the test sent. */
    private Reply report(String testId) {
        TestRun test = tests.get(testId);
        if (test == null || test.results == null) return message(404, "No such report");
        int methods = Math.min(3, test.results.split("\"algorithm\"", -1).length - 1);
        String svg = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"240\" height=\"120\" viewBox=\"0 0 240 120\">"
                + "<rect x=\"10\" y=\"20\" width=\"200\" height=\"80\" rx=\"8\" fill=\"none\" stroke=\"#333333\" stroke-width=\"6\"/>"
                + "<rect x=\"210\" y=\"45\" width=\"16\" height=\"30\" fill=\"#333333\"/>"
                + "<rect x=\"20\" y=\"30\" width=\"" + 60 * methods + "\" height=\"60\" fill=\"#43A047\"/></svg>";
        return new Reply(200, "image/svg+xml", svg.getBytes(StandardCharsets.UTF_8));
    }

    private Map<String, String> company(String id) {
        for (Map<String, String> company : companies) {
            if (company.get("id").equals(id)) return company;
        }
        return null;
    }

    private static List<Object> tests(Map<String, String> company) {
        List<Object> tests = new ArrayList<>();
        for (String test : company.get("tests").split(",")) {
            String[] fields = test.split(":");
            tests.add(object("id", fields[0], "name", fields[1], "type", fields[2], "params", fields[3]));
        }
        return tests;
    }

    private String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        return token.toString();
    }

    private static <K, V> Map<K, V> bounded() {
        return new LinkedHashMap<>() {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > MAX_ENTRIES;
            }
        };
    }

    private static byte[] body(InputStream in) throws IOException {
        byte[] body = in.readNBytes(MAX_BODY + 1);
        return body.length > MAX_BODY ? null : body;
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> form = new HashMap<>();
        if (raw == null || raw.isEmpty()) return form;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static Map<String, Part> multipart(String contentType, byte[] body) {
        Map<String, Part> parts = new HashMap<>();
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        if (!boundary.find()) return parts;
        byte[] delimiter = ("\r\n--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        // With a line break put before the body, every delimiter reads the same.
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        int at = indexOf(data, delimiter, 0);
        while (at >= 0 && at + delimiter.length + 2 <= data.length && data[at + delimiter.length] != '-') {
            int headersStart = at + delimiter.length + 2;
            int headersEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = headersEnd < 0 ? -1 : indexOf(data, delimiter, headersEnd + 4);
            if (next < 0) break;
            String headers = new String(data, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            String name = header(headers, "[; ]name=\"([^\"]*)\"");
            String type = header(headers, "(?i)content-type:\\s*([^\\r\\n]+)");
            if (name != null) {
                parts.put(name, new Part(header(headers, "filename=\"([^\"]*)\""),
                        type == null ? "text/plain" : type.trim(), Arrays.copyOfRange(data, headersEnd + 4, next)));
            }
            at = next;
        }
        return parts;
    }

    private static String header(String headers, String regex) {
        Matcher matcher = Pattern.compile(regex).matcher(headers);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        outer:
        for (int i = from; i <= data.length - target.length; i++) {
            for (int j = 0; j < target.length; j++) {
                if (data[i + j] != target[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static Map<String, Object> object(Object... keysAndValues) {
        Map<String, Object> object = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) object.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return object;
    }

    private static Reply data(Object data) {
        return json(200, object("data", data, "message", "OK"));
    }

    private static Reply message(int status, String message) {
        return json(status, object("message", message));
    }

    private static Reply json(int status, Object value) {
        StringBuilder out = new StringBuilder();
        write(out, value);
        return new Reply(status, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void write(StringBuilder out, Object value) {
        if (value instanceof String text) {
            out.append('"');
            for (char c : text.toCharArray()) {
                if (c == '"' || c == '\\') out.append('\\').append(c);
                else if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
                else out.append(c);
            }
            out.append('"');
        } else if (value instanceof Map<?, ?> map) {
            out.append('{');
            String separator = "";
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                out.append(separator);
                write(out, String.valueOf(entry.getKey()));
                out.append(':');
                write(out, entry.getValue());
                separator = ",";
            }
            out.append('}');
        } else if (value instanceof List<?> list) {
            out.append('[');
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) out.append(',');
                write(out, list.get(i));
            }
            out.append(']');
        } else {
            out.append(value);
        }
    }
}
