// Stand-in for every outside HTTPS host the app names (CDN, articles, popup, chat, identification APIs, Firebase, courses, legal, media): JDK HttpsServer on 127.0.0.1:443 answering from stubs/data.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Routes on the Host header and path. Data files are read on every request, so edits apply at once.
 * Top-level "_comment" members of JSON data files are dropped before serving.
 */
public final class StubServer {
    private static HttpsServer server;

    public static synchronized void start() throws Exception {
        if (server != null) return;
        char[] pass = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("stub.keystore"))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        // Warm-up while the JDK providers are still first (a later Conscrypt would break SunJSSE's init).
        ctx.createSSLEngine();
        HttpsServer s = HttpsServer.create(new InetSocketAddress(System.getProperty("stub.ip", "127.0.0.1"), 443), 0);
        s.setHttpsConfigurator(new HttpsConfigurator(ctx));
        s.createContext("/", StubServer::handle);
        s.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-https");
            t.setDaemon(true);
            return t;
        }));
        // The dispatcher thread inherits daemon status from the thread that starts the server.
        Thread starter = new Thread(s::start);
        starter.setDaemon(true);
        starter.start();
        starter.join();
        server = s;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stub listening on https://" + System.getProperty("stub.ip", "127.0.0.1") + ":443");
        Thread.currentThread().join();
    }

    // ---- routing ----

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "").toLowerCase();
            if (!route(ex, host, ex.getRequestMethod(), ex.getRequestURI().getPath())) {
                json(ex, 404, Map.of("message", "Not found"));
            }
        } catch (Exception e) {
            json(ex, 500, Map.of("message", String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private static boolean route(HttpExchange ex, String host, String method, String path) throws Exception {
        boolean get = method.equals("GET"), post = method.equals("POST");
        Matcher m;
        switch (host) {
            case "cdn.example", "videos.example" -> {
                if (get && (m = match("/videos_api/cdn/languages/([^/]+)", path)) != null) {
                    Object langs = map(data("languages.json")).get(m.group(1));
                    if (langs == null) return false;
                    json(ex, 200, Map.of("languages", langs));
                    return true;
                }
            }
            case "loopy-data.example" -> {
                if (get && path.equals("/loopy/loopydata.php")) return json(ex, 200, data("articles.json"));
            }
            case "popup-api.example" -> {
                if (get && path.equals("/splash.php")) return json(ex, 200, data("splash.json"));
            }
            case "chat.example" -> {
                if (get && path.equals("/today/bots/ketoOrNot/genesisAI.php")) return file(ex, "chat.html", "text/html");
            }
            case "legal.example" -> {
                if (get && (path.equals("/privacy.html") || path.equals("/terms.html"))) return file(ex, path.substring(1), "text/html");
            }
            case "courses.example" -> {
                if (get && match("/courses/[^/]+", path) != null) return file(ex, "courses.json", "application/json");
            }
            case "media.example" -> {
                if (get && (m = match("/(?:images/)?([A-Za-z0-9_-]+)\\.(?:png|jpg)", path)) != null) return png(ex, m.group(1));
            }
            case "firebase.example" -> {
                if (get && match("/remoteconfig/[^/]+", path) != null) return json(ex, 200, data("remoteconfig.json"));
                if (get && (m = match("/database/?(.*)\\.json", path)) != null) return json(ex, 200, rtdb(m.group(1)));
            }
            case "plant-api.example" -> {
                if (post && path.equals("/v2/identify/all")) return identifyPlant(ex);
            }
            case "mushroom-api.example" -> {
                if (post && path.equals("/api/v1/identification")) return identifyKindwise(ex, "mushrooms.json", "is_mushroom");
            }
            case "insect-api.example" -> {
                if (post && path.equals("/api/v1/identification")) return identifyKindwise(ex, "insects.json", "is_insect");
            }
            case "functions.example" -> {
                if (post && path.equals("/appsAI") && "mushroom-identifier".equals(query(ex).get("action"))) return functionsMushroom(ex);
            }
            default -> { }
        }
        return false;
    }

    /** GET /database/<path>.json: the value at that path of rtdb.json, or null. A string "@name.json" stands for that data file's text. */
    private static Object rtdb(String path) throws IOException {
        Object v = data("rtdb.json");
        for (String seg : path.split("/")) {
            if (seg.isEmpty()) continue;
            if (!(v instanceof Map)) return null;
            v = ((Map<?, ?>) v).get(URLDecoder.decode(seg, StandardCharsets.UTF_8));
        }
        return includeFiles(v);
    }

    private static Object includeFiles(Object v) throws IOException {
        if (v instanceof String s && s.matches("@[\\w-]+\\.json")) return toJson(data(s.substring(1)));
        if (v instanceof Map<?, ?> mp) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : mp.entrySet()) out.put((String) e.getKey(), includeFiles(e.getValue()));
            return out;
        }
        return v;
    }

    // ---- identification ----

    /** Keys the app sends: the "apk_keys" entries of api_keys.json (the app strips its scramble suffix before sending). */
    private static boolean validKey(String key) throws IOException {
        return key != null && !key.isEmpty() && ((List<?>) map(data("api_keys.json")).get("apk_keys")).contains(key);
    }

    private static boolean identifyPlant(HttpExchange ex) throws IOException {
        if (!validKey(query(ex).get("api-key"))) {
            return json(ex, 401, obj("statusCode", 401L, "error", "Unauthorized", "message", "Invalid access token"));
        }
        BufferedImage img = image(multipart(ex).get("images"));
        if (img == null) {
            return json(ex, 400, obj("statusCode", 400L, "error", "Bad Request", "message", "Unsupported file type for image (jpeg or png expected)"));
        }
        List<Object> results = new ArrayList<>();
        for (Ranked r : rank("plants.json", img)) {
            String name = (String) r.sp.get("name"), author = (String) r.sp.get("author");
            Map<String, Object> species = new LinkedHashMap<>();
            species.put("scientificNameWithoutAuthor", name);
            species.put("scientificNameAuthorship", author);
            species.put("scientificName", (name + " " + author).trim());
            species.put("genus", taxon((String) r.sp.get("genus")));
            species.put("family", taxon((String) r.sp.get("family")));
            species.put("commonNames", r.sp.get("commonNames"));
            results.add(obj("score", r.score, "species", species, "gbif", obj("id", r.sp.get("gbif"))));
        }
        Map<?, ?> best = (Map<?, ?>) ((Map<?, ?>) results.get(0)).get("species");
        return json(ex, 200, obj("bestMatch", best.get("scientificName"), "results", results));
    }

    private static Map<String, Object> taxon(String name) {
        return obj("scientificNameWithoutAuthor", name, "scientificNameAuthorship", "", "scientificName", name);
    }

    private static boolean identifyKindwise(HttpExchange ex, String dataFile, String isKey) throws IOException {
        if (!validKey(ex.getRequestHeaders().getFirst("Api-Key"))) return json(ex, 401, Map.of("message", "Invalid api key"));
        BufferedImage img = image(multipart(ex).get("images"));
        if (img == null) return json(ex, 400, Map.of("message", "Invalid image data"));
        return json(ex, 200, kindwise(img, dataFile, isKey));
    }

    /** POST {"image_base64": ...} (the app's key; "image" also accepted); an unreadable image answers {"response":"Failed"}. */
    private static boolean functionsMushroom(HttpExchange ex) throws IOException {
        BufferedImage img = null;
        try {
            Map<?, ?> body = map(parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            Object b64 = body.containsKey("image_base64") ? body.get("image_base64") : body.get("image");
            img = image(Base64.getMimeDecoder().decode(((String) b64).replaceFirst("^data:[^,]*,", "")));
        } catch (RuntimeException ignored) {
        }
        if (img == null) return json(ex, 200, Map.of("response", "Failed"));
        return json(ex, 200, kindwise(img, "mushrooms.json", "is_mushroom"));
    }

    private static Map<String, Object> kindwise(BufferedImage img, String dataFile, String isKey) throws IOException {
        List<Ranked> ranked = rank(dataFile, img);
        List<Object> suggestions = new ArrayList<>();
        for (Ranked r : ranked) {
            String id = (String) r.sp.get("id"), url = (String) r.sp.get("url");
            Map<String, Object> details = obj(
                    "common_names", r.sp.get("common_names"),
                    "url", url,
                    "description", obj("value", r.sp.get("description"), "citation", url, "license_name", "", "license_url", ""),
                    "image", obj("value", "https://media.example/" + id + ".png", "citation", "", "license_name", "", "license_url", ""),
                    "language", "en",
                    "entity_id", id);
            suggestions.add(obj("id", id, "name", r.sp.get("name"), "probability", r.score, "details", details));
        }
        // How close the picture's colour is to any known species, 1.0 = exact.
        double closeness = round(Math.max(0, 1 - ranked.get(0).dist / 200), 3);
        Map<String, Object> result = obj("classification", obj("suggestions", suggestions),
                isKey, obj("binary", closeness >= 0.5, "probability", closeness, "threshold", 0.5));
        return obj("result", result, "status", "COMPLETED");
    }

    private record Ranked(Map<?, ?> sp, double dist, double score) { }

    /** Top five species of a data file by closeness of their "color" to the image's mean colour; scores are a softmax of -distance/25. */
    private static List<Ranked> rank(String dataFile, BufferedImage img) throws IOException {
        int w = img.getWidth(), h = img.getHeight(), sx = Math.max(1, w / 200), sy = Math.max(1, h / 200);
        long r = 0, g = 0, b = 0, n = 0;
        for (int y = 0; y < h; y += sy) {
            for (int x = 0; x < w; x += sx) {
                int p = img.getRGB(x, y);
                r += p >> 16 & 255;
                g += p >> 8 & 255;
                b += p & 255;
                n++;
            }
        }
        List<?> species = (List<?>) map(data(dataFile)).get("species");
        double[] dist = new double[species.size()];
        double sum = 0;
        for (int i = 0; i < dist.length; i++) {
            int c = Integer.parseInt(((String) ((Map<?, ?>) species.get(i)).get("color")).substring(1), 16);
            dist[i] = Math.sqrt(sq(r / (double) n - (c >> 16 & 255)) + sq(g / (double) n - (c >> 8 & 255)) + sq(b / (double) n - (c & 255)));
            sum += Math.exp(-dist[i] / 25);
        }
        List<Ranked> out = new ArrayList<>();
        for (int i = 0; i < dist.length; i++) {
            out.add(new Ranked((Map<?, ?>) species.get(i), dist[i], round(Math.exp(-dist[i] / 25) / sum, 5)));
        }
        out.sort((a, c) -> Double.compare(a.dist, c.dist));
        return out.subList(0, Math.min(5, out.size()));
    }

    private static double sq(double d) {
        return d * d;
    }

    private static double round(double d, int places) {
        double f = Math.pow(10, places);
        return Math.round(d * f) / f;
    }

    private static BufferedImage image(byte[] bytes) {
        try {
            return bytes == null || bytes.length == 0 ? null : ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            return null;
        }
    }

    /** media.example/<name>.png and /images/<name>.jpg: a solid PNG in the "color" of the species with that id, else a colour derived from the name. */
    private static boolean png(HttpExchange ex, String name) throws IOException {
        int rgb = name.hashCode() & 0xFFFFFF;
        for (String f : new String[]{"plants.json", "mushrooms.json", "insects.json"}) {
            for (Object o : (List<?>) map(data(f)).get("species")) {
                Map<?, ?> sp = (Map<?, ?>) o;
                if (name.equals(sp.get("id"))) rgb = Integer.parseInt(((String) sp.get("color")).substring(1), 16);
            }
        }
        // Every name matching the media path gets a picture, even one in none of the three data
        // files, so this host does not answer 404 for a missing image the way a real media host
        // would. A .jpg path also gets PNG bytes, sent as image/png.
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return send(ex, 200, "image/png", out.toByteArray());
    }

    // ---- request helpers ----

    private static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            q.putIfAbsent(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    /** multipart/form-data parts by name (first of each name); empty when the body is not multipart. */
    private static Map<String, byte[]> multipart(HttpExchange ex) throws IOException {
        Map<String, byte[]> parts = new HashMap<>();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher bm = Pattern.compile("(?i)^multipart/form-data;.*boundary=\"?([^\";]+)\"?").matcher(ct);
        if (!bm.find()) return parts;
        byte[] body = ex.getRequestBody().readAllBytes();
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int hdrEnd = indexOf(body, blank, start);
            if (next < 0 || hdrEnd < 0 || hdrEnd > next) break;
            String headers = new String(body, start, hdrEnd - start, StandardCharsets.ISO_8859_1);
            Matcher nm = Pattern.compile("(?i)[;\\s]name=\"([^\"]*)\"").matcher(headers);
            if (nm.find()) parts.putIfAbsent(nm.group(1), Arrays.copyOfRange(body, hdrEnd + 4, Math.max(hdrEnd + 4, next - 2)));
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- replies and data files ----

    private static Path dir() {
        return Path.of(System.getProperty("stub.data", "stubs/data"));
    }

    private static Object data(String name) throws IOException {
        Object v = parse(Files.readString(dir().resolve(name)));
        if (v instanceof Map<?, ?> mp) mp.remove("_comment");
        return v;
    }

    private static Map<?, ?> map(Object o) {
        return (Map<?, ?>) o;
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static boolean file(HttpExchange ex, String name, String type) throws IOException {
        return send(ex, 200, type, Files.readAllBytes(dir().resolve(name)));
    }

    private static boolean json(HttpExchange ex, int code, Object value) throws IOException {
        return send(ex, code, "application/json", toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    private static boolean send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        // Read any unread request body first, or the client may see a reset while still uploading.
        ex.getRequestBody().transferTo(OutputStream.nullOutputStream());
        ex.getResponseHeaders().set("Content-Type", type + (type.startsWith("image") ? "" : "; charset=utf-8"));
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
        return true;
    }

    // ---- minimal JSON (objects -> LinkedHashMap, arrays -> ArrayList, numbers -> Long/Double) ----

    static Object parse(String s) {
        int[] i = {0};
        Object v = value(s, i);
        skipWs(s, i);
        if (i[0] != s.length()) throw new IllegalArgumentException("trailing text at " + i[0]);
        return v;
    }

    private static void skipWs(String s, int[] i) {
        while (i[0] < s.length() && Character.isWhitespace(s.charAt(i[0]))) i[0]++;
    }

    private static void expect(String s, int[] i, char c) {
        skipWs(s, i);
        if (s.charAt(i[0]++) != c) throw new IllegalArgumentException("expected " + c + " at " + (i[0] - 1));
    }

    private static Object value(String s, int[] i) {
        skipWs(s, i);
        char c = s.charAt(i[0]);
        if (c == '{') {
            Map<String, Object> m = new LinkedHashMap<>();
            i[0]++;
            skipWs(s, i);
            if (s.charAt(i[0]) == '}') { i[0]++; return m; }
            do {
                skipWs(s, i);
                String k = (String) value(s, i);
                expect(s, i, ':');
                m.put(k, value(s, i));
                skipWs(s, i);
            } while (s.charAt(i[0]++) == ',');
            if (s.charAt(i[0] - 1) != '}') throw new IllegalArgumentException("expected } at " + (i[0] - 1));
            return m;
        }
        if (c == '[') {
            List<Object> l = new ArrayList<>();
            i[0]++;
            skipWs(s, i);
            if (s.charAt(i[0]) == ']') { i[0]++; return l; }
            do {
                l.add(value(s, i));
                skipWs(s, i);
            } while (s.charAt(i[0]++) == ',');
            if (s.charAt(i[0] - 1) != ']') throw new IllegalArgumentException("expected ] at " + (i[0] - 1));
            return l;
        }
        if (c == '"') {
            StringBuilder b = new StringBuilder();
            i[0]++;
            while ((c = s.charAt(i[0]++)) != '"') {
                if (c != '\\') { b.append(c); continue; }
                c = s.charAt(i[0]++);
                switch (c) {
                    case 'n' -> b.append('\n');
                    case 't' -> b.append('\t');
                    case 'r' -> b.append('\r');
                    case 'b' -> b.append('\b');
                    case 'f' -> b.append('\f');
                    case 'u' -> { b.append((char) Integer.parseInt(s.substring(i[0], i[0] + 4), 16)); i[0] += 4; }
                    default -> b.append(c);
                }
            }
            return b.toString();
        }
        for (Object lit : new Object[]{true, false, null}) {
            if (s.startsWith(String.valueOf(lit), i[0])) { i[0] += String.valueOf(lit).length(); return lit; }
        }
        int st = i[0];
        while (i[0] < s.length() && "+-0123456789.eE".indexOf(s.charAt(i[0])) >= 0) i[0]++;
        String num = s.substring(st, i[0]);
        if (num.isEmpty()) throw new IllegalArgumentException("unexpected " + c + " at " + st);
        return num.matches("-?\\d+") ? (Object) Long.parseLong(num) : (Object) Double.parseDouble(num);
    }

    static String toJson(Object v) {
        StringBuilder b = new StringBuilder();
        write(b, v);
        return b.toString();
    }

    private static void write(StringBuilder b, Object v) {
        if (v instanceof String s) {
            b.append('"');
            for (char c : s.toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c == '\n') b.append("\\n");
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        } else if (v instanceof Map<?, ?> mp) {
            b.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : mp.entrySet()) {
                b.append(sep);
                write(b, String.valueOf(e.getKey()));
                b.append(':');
                write(b, e.getValue());
                sep = ",";
            }
            b.append('}');
        } else if (v instanceof List<?> l) {
            b.append('[');
            for (int k = 0; k < l.size(); k++) {
                if (k > 0) b.append(',');
                write(b, l.get(k));
            }
            b.append(']');
        } else {
            b.append(v); // null, Boolean, Number
        }
    }
}
