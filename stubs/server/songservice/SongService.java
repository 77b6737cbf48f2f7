// Stand-in for the song service behind api.base.url (a service that cannot be had): a plain HTTP server on 127.0.0.1 over the data file songs.json.
package songservice;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The song service the app talks to through Retrofit (app.network.ApiClient).
 *
 * <p>Endpoints, all under {@code /api/}:
 * <ul>
 * <li>{@code POST login}, body {@code {"code": "<auth code>"}}: any non-empty auth code is accepted
 * (the sign-in stand-in hands out codes that no one else can check); answers a fresh token and the
 * profile of the data file: {@code {"token": "...", "profile": {"first_name", "last_name", "email",
 * "avatar"}}}. An empty or missing code gets 400 "Invalid auth code".</li>
 * <li>{@code GET songs?page=&search=&startsWith=&raag=&taal=&laya=&audio=1&swaralipi=1}: one page of
 * {@link #PAGE_SIZE} songs, {@code {"songs": [...], "pagination": {"total", "per_page",
 * "current_page", "last_page"}}}; a page after the last one has no songs.</li>
 * <li>{@code GET filter-options}: {@code {"raags": [...], "taals": [...], "layas": [...]}}, distinct and
 * sorted.</li>
 * <li>{@code POST logout}: forgets the token.</li>
 * <li>{@code GET avatar.png}: the profile picture (no token needed).</li>
 * </ul>
 * songs, filter-options and logout need the header {@code Authorization: Bearer <token>} with a token
 * issued by login: 401 otherwise. Every call whose {@code App-Version} header is below
 * {@link #minVersion} gets 400 with a plain-text body starting "Client".
 *
 * <p>The data file: {@code -Dsongservice.data=<path>}, else the class path resource
 * {@code /songservice/songs.json}, else {@code stubs/server/songservice/songs.json} from the working
 * directory. In it a song's {@code audio} is a list of notes; the service sends it as the string the
 * app parses ({@code "[{\"name\":\"C4\",\"duration\":0.5},...]"}).
 *
 * <p>Run: the compiled class with Gson on the class path, {@code [port]} as its argument; from
 * code: {@link #start(int)} (0 = any free port), {@link #baseUrl()}, {@link #stop()}.
 */
public final class SongService {
    public static final int PAGE_SIZE = 5;

    /** The lowest App-Version served; below it every call answers 400 "Client ...". */
    public static volatile String minVersion = System.getProperty("songservice.min.version", "1.0");

    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private static final Map<String, Boolean> TOKENS = new ConcurrentHashMap<>();
    private static HttpServer server;
    private static List<Map<String, Object>> songs;
    private static Map<String, Object> profile;

    private SongService() {
    }

    /** Starts the service on 127.0.0.1 (port 0 picks a free one) and returns its port; a running service is kept. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) {
            return server.getAddress().getPort();
        }
        loadData();
        HttpServer created = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        created.createContext("/api/", SongService::handle);
        created.start();
        server = created;
        return created.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        TOKENS.clear();
    }

    /** The value for api.base.url while the service runs. */
    public static synchronized String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    /** A fresh token that the service accepts until logout or stop. */
    public static String issueToken() {
        String token = UUID.randomUUID().toString();
        TOKENS.put(token, Boolean.TRUE);
        return token;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Song service at " + baseUrl());
    }

    @SuppressWarnings("unchecked")
    private static void loadData() throws IOException {
        String text;
        String path = System.getProperty("songservice.data");
        InputStream resource = path == null ? SongService.class.getResourceAsStream("/songservice/songs.json") : null;
        if (resource != null) {
            try (InputStream in = resource) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } else {
            File file = new File(path != null ? path : "stubs/server/songservice/songs.json");
            text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        }
        Map<String, Object> data = (Map<String, Object>) GSON.fromJson(text, Object.class);
        profile = (Map<String, Object>) data.get("profile");
        songs = new ArrayList<>();
        for (Object song : (List<Object>) data.get("songs")) {
            Map<String, Object> copy = new LinkedHashMap<>((Map<String, Object>) song);
            if (copy.get("audio") != null) {
                copy.put("audio", GSON.toJson(copy.get("audio")));
            }
            songs.add(copy);
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String route = exchange.getRequestURI().getPath().substring("/api/".length());
            String method = exchange.getRequestMethod();
            if (route.equals("avatar.png") && method.equals("GET")) {
                send(exchange, 200, "image/png", AVATAR_PNG);
                return;
            }
            String version = exchange.getRequestHeaders().getFirst("App-Version");
            if (compareVersions(version == null ? "" : version, minVersion) < 0) {
                send(exchange, 400, "text/plain; charset=utf-8", ("Client version " + version
                        + " is no longer supported; the minimum is " + minVersion + ".").getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (route.equals("login") && method.equals("POST")) {
                login(exchange);
                return;
            }
            if (!(route.equals("songs") && method.equals("GET")) && !(route.equals("filter-options") && method.equals("GET"))
                    && !(route.equals("logout") && method.equals("POST"))) {
                sendJson(exchange, 404, message("Not found"));
                return;
            }
            String token = bearerToken(exchange);
            if (token == null || !TOKENS.containsKey(token)) {
                sendJson(exchange, 401, message("Unauthenticated"));
                return;
            }
            if (route.equals("songs")) {
                songs(exchange);
            } else if (route.equals("filter-options")) {
                filterOptions(exchange);
            } else {
                TOKENS.remove(token);
                sendJson(exchange, 200, message("Logged out"));
            }
        } catch (RuntimeException e) {
            sendJson(exchange, 500, message(String.valueOf(e)));
        }
    }

    private static void login(HttpExchange exchange) throws IOException {
        Object body = GSON.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), Object.class);
        Object code = body instanceof Map ? ((Map<?, ?>) body).get("code") : null;
        if (!(code instanceof String) || ((String) code).trim().isEmpty()) {
            sendJson(exchange, 400, message("Invalid auth code"));
            return;
        }
        Map<String, Object> person = new LinkedHashMap<>(profile);
        person.put("avatar", baseUrl() + "avatar.png");
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("token", issueToken());
        answer.put("profile", person);
        sendJson(exchange, 200, answer);
    }

    private static void songs(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String search = lower(query.get("search"));
        String startsWith = lower(query.get("startsWith"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> song : songs) {
            String name = lower((String) song.get("name"));
            if (!search.isEmpty() && !name.contains(search) && !lower((String) song.get("lyrics")).contains(search)) {
                continue;
            }
            if (!startsWith.isEmpty() && !name.startsWith(startsWith)) {
                continue;
            }
            if (!matches(song, "raag", query) || !matches(song, "taal", query) || !matches(song, "laya", query)) {
                continue;
            }
            if ("1".equals(query.get("audio")) && song.get("audio") == null) {
                continue;
            }
            if ("1".equals(query.get("swaralipi")) && lower((String) song.get("swaralipi")).isEmpty()) {
                continue;
            }
            found.add(song);
        }
        int page = query.containsKey("page") ? Math.max(1, Integer.parseInt(query.get("page"))) : 1;
        int lastPage = Math.max(1, (found.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int from = Math.min(found.size(), (page - 1) * PAGE_SIZE);
        int to = Math.min(found.size(), from + PAGE_SIZE);

        Map<String, Object> pagination = new LinkedHashMap<>();
        pagination.put("total", found.size());
        pagination.put("per_page", PAGE_SIZE);
        pagination.put("current_page", page);
        pagination.put("last_page", lastPage);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("songs", new ArrayList<>(found.subList(from, to)));
        answer.put("pagination", pagination);
        sendJson(exchange, 200, answer);
    }

    private static void filterOptions(HttpExchange exchange) throws IOException {
        Map<String, Object> answer = new LinkedHashMap<>();
        for (String field : new String[]{"raag", "taal", "laya"}) {
            TreeSet<String> values = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
            for (Map<String, Object> song : songs) {
                Object value = song.get(field);
                if (value != null && !value.toString().isEmpty()) {
                    values.add(value.toString());
                }
            }
            answer.put(field + "s", new ArrayList<>(values));
        }
        sendJson(exchange, 200, answer);
    }

    private static boolean matches(Map<String, Object> song, String field, Map<String, String> query) {
        String wanted = query.get(field);
        return wanted == null || wanted.isEmpty() || wanted.equalsIgnoreCase((String) song.get(field));
    }

    private static String lower(String text) {
        return text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
    }

    private static String bearerToken(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ")) {
            return null;
        }
        return header.substring("Bearer ".length()).trim();
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> values = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return values;
        }
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    /** Compares dotted versions number by number ("1.10" > "1.9"); missing or non-numeric parts count as 0. */
    static int compareVersions(String a, String b) {
        String[] left = a.trim().split("\\.");
        String[] right = b.trim().split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int x = i < left.length ? number(left[i]) : 0;
            int y = i < right.length ? number(right[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    private static int number(String part) {
        int end = 0;
        while (end < part.length() && Character.isDigit(part.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Integer.parseInt(part.substring(0, end));
    }

    private static Map<String, Object> message(String text) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("message", text);
        return body;
    }

    private static void sendJson(HttpExchange exchange, int status, Object body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The profile picture: a 48x48 PNG in one grey. */
    private static final byte[] AVATAR_PNG = solidPng(48, 48, 0x9e, 0x9e, 0x9e);

    private static byte[] solidPng(int width, int height, int red, int green, int blue) {
        ByteArrayOutputStream rows = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            rows.write(0);
            for (int x = 0; x < width; x++) {
                rows.write(red);
                rows.write(green);
                rows.write(blue);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(rows.toByteArray());
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteBuffer header = ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", header.array());
        chunk(png, "IDAT", compressed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        png.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        png.writeBytes(name);
        png.writeBytes(data);
        png.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
