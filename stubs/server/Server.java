// Local stand-in for the app's backend: one HTTPS server on 127.0.0.1 for every https host the app
// calls (run/hosts maps them here). index.php tasks use the app's AES envelope
// and are routed by their "task" parameter to the handlers each domain file registers
// (Accounts, AppData, ...); other paths go to plain routes (Vendors) or static files (data/static,
// run/files). State lives in Store. Built and started by ./start, stopped by ./stop.
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Each request is read into a Req (raw query, urlencoded or multipart fields, uploaded files) and
 * then dispatched by path. index.php requests go through envelope, which decrypts content_data
 * with a key derived from the exact request URL, runs the named task while holding the Store lock,
 * and encrypts the reply with a different key from that same URL. Registered routes also run under
 * that lock, and any other path is served from a static folder or answered 404. A Fail thrown
 * inside a task becomes the envelope's status and msg, while any other exception gives HTTP 500.
 */
public class Server {
    interface Task { JsonElement run(Req r) throws Exception; }

    interface Route { String run(Req r) throws Exception; }

    /** A refused request: the envelope status, and the text the app shows for status 10000. */
    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String msg) { super(msg); this.status = status; }

        Fail(int status) { this(status, ""); }
    }

    record Part(String filename, byte[] bytes) {}

    /** One request: url is the exact string the app used, p the decrypted content_data. */
    static class Req {
        String host, url;
        byte[] body;
        final Map<String, String> query = new HashMap<>(), fields = new HashMap<>();
        final Map<String, Part> files = new HashMap<>();
        JsonObject p = new JsonObject();

        String s(String key) {
            JsonElement e = p.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }
    }

    static final Gson GSON = new Gson();
    /** The loopback address to listen on (BIND), so several servers can run side by side. */
    static final String BIND = System.getenv().getOrDefault("BIND", "127.0.0.1");
    final Store store;
    final Map<String, Task> tasks = new HashMap<>();
    final Map<String, Route> routes = new HashMap<>();

    Server(Store store) { this.store = store; }

    /** Arguments: port, server folder (holding data/ and run/). */
    public static void main(String[] args) throws Exception {
        Path dir = Paths.get(args[1]);
        Store store = new Store(dir.resolve("data"), Paths.get(System.getenv().getOrDefault("RUN_DIR", dir.resolve("run").toString())));
        Server server = new Server(store);
        Accounts.register(server);
        AppData.register(server);
        Vendors.register(server);
        Services.register(server);
        Cgm.register(server);
        Points.register(server);
        Home.register(server);
        Records.register(server);
        Medical.register(server);
        PerDia.register(server);
        Education.register(server);
        Nutrition.register(server);
        ImServer.start(server);
        server.start(Integer.parseInt(args[0]));
    }

    void start(int port) throws Exception {
        char[] pw = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(store.run.resolve("server.p12"))) {
            keys.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, pw);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(BIND, port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", this::handle);
        https.setExecutor(Executors.newCachedThreadPool());
        https.start();
        System.out.println("listening on " + BIND + ":" + port);
    }

    /** The signed-in user named by username + token, or status 1000 (the app signs out). */
    User auth(Req r) {
        User u = store.users.get(r.s("username"));
        if (u == null || u.sessionToken == null || !u.sessionToken.equals(r.s("token"))) {
            throw new Fail(1000);
        }
        return u;
    }

    void handle(HttpExchange x) {
        try {
            String path = x.getRequestURI().getRawPath(), query = x.getRequestURI().getRawQuery();
            Req r = new Req();
            r.host = x.getRequestHeaders().getFirst("Host");
            r.url = "https://" + r.host + path + (query == null ? "" : "?" + query);
            r.body = x.getRequestBody().readAllBytes();
            if (query != null) parseForm(query, r.query);
            String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/form-data")) {
                parseMultipart(r, type.substring(type.indexOf("boundary=") + 9));
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(r.body, UTF_8), r.fields);
            }
            String reply;
            if (path.endsWith("/index.php")) {
                reply = envelope(r);
            } else if (routes.containsKey(path)) {
                synchronized (store) {
                    reply = routes.get(path).run(r);
                }
            } else {
                Path file = staticFile(x.getRequestURI().getPath());
                if (file == null) {
                    x.sendResponseHeaders(404, -1);
                } else {
                    send(x, Files.readAllBytes(file), Objects.requireNonNullElse(Files.probeContentType(file), "application/octet-stream"));
                }
                return;
            }
            send(x, reply.getBytes(UTF_8), "application/json;charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            try {
                x.sendResponseHeaders(500, -1);
            } catch (IOException ignored) {
            }
        } finally {
            x.close();
        }
    }

    /** Runs the task and answers Base64(AES({status,msg,data})) with the reply key of r.url. */
    String envelope(Req r) throws Exception {
        String task = r.query.get("task");
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 200);
        reply.addProperty("msg", "success");
        reply.add("data", new JsonObject());
        try {
            try {
                r.p = JsonParser.parseString(aes(Cipher.DECRYPT_MODE, r.url, r.fields.get("content_data"))).getAsJsonObject();
            } catch (Exception e) {
                throw new Fail(1001);
            }
            Task t = tasks.get(task);
            if (t == null) throw new Fail(10000, "暂不支持该请求：" + task);
            synchronized (store) {
                reply.add("data", t.run(r));
            }
        } catch (Fail f) {
            reply.addProperty("status", f.status);
            reply.addProperty("msg", f.getMessage());
        }
        System.out.println(task + " " + r.s("username") + " -> " + reply.get("status") + " " + reply.get("msg").getAsString());
        return aes(Cipher.ENCRYPT_MODE, r.url, reply.toString());
    }

    /**
     * The app's AES-128-CBC envelope (AesUtil): decrypting uses the request key of url
     * (MD5 + "CKD", reversed SHA-256), encrypting the reply key (MD5 + "APP").
     */
    static String aes(int mode, String url, String text) throws Exception {
        boolean request = mode == Cipher.DECRYPT_MODE;
        String s = hex("SHA-256", hex("MD5", url).toUpperCase() + (request ? "CKD" : "APP"));
        if (request) s = new StringBuilder(s).reverse().toString();
        String key = every2(s.substring(0, 32), request ? 0 : 1), iv = every2(s.substring(32), request ? 1 : 0);
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key.getBytes(UTF_8), "AES"), new IvParameterSpec(iv.getBytes(UTF_8)));
        return request ? new String(c.doFinal(Base64.getDecoder().decode(text)), UTF_8)
                : Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(UTF_8)));
    }

    static String hex(String algorithm, String text) throws Exception {
        StringBuilder b = new StringBuilder();
        for (byte v : MessageDigest.getInstance(algorithm).digest(text.getBytes(UTF_8))) b.append(String.format("%02x", v));
        return b.toString();
    }

    static String every2(String s, int from) {
        StringBuilder b = new StringBuilder();
        for (int i = from; i < s.length(); i += 2) b.append(s.charAt(i));
        return b.toString();
    }

    static void parseForm(String text, Map<String, String> into) {
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) into.put(URLDecoder.decode(pair.substring(0, i), UTF_8), URLDecoder.decode(pair.substring(i + 1), UTF_8));
        }
    }

    /** Text parts go to fields, parts with a filename to files. */
    static void parseMultipart(Req r, String boundary) {
        String s = new String(r.body, ISO_8859_1), sep = "--" + boundary;
        for (int at = s.indexOf(sep), next; at >= 0 && !s.startsWith("--", at + sep.length()); at = next) {
            next = s.indexOf(sep, at + sep.length());
            int head = s.indexOf("\r\n\r\n", at);
            if (next < 0 || head < 0) return;
            String headers = s.substring(at, head), name = attr(headers, "name"), filename = attr(headers, "filename");
            byte[] bytes = Arrays.copyOfRange(r.body, head + 4, next - 2);
            if (filename != null) r.files.put(name, new Part(filename, bytes));
            else r.fields.put(name, new String(bytes, UTF_8));
        }
    }

    static String attr(String headers, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    /** GET /static/… serves data/static, /files/… what was uploaded (run/files). */
    Path staticFile(String path) {
        Path base = path.startsWith("/static/") ? store.data.resolve("static")
                : path.startsWith("/files/") ? store.run.resolve("files") : null;
        if (base == null) return null;
        Path file = base.resolve(path.substring(path.indexOf('/', 1) + 1)).normalize();
        return file.startsWith(base) && Files.isRegularFile(file) ? file : null;
    }

    static void send(HttpExchange x, byte[] body, String type) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        x.getResponseBody().write(body);
    }
}
