package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.Executors;
import java.util.jar.JarEntry;

/**
 * STAND-IN for the company's REST server (which can't be had here). Not the real backend.
 * It listens on 127.0.0.1 (port from system property {@code ymsj.backend.port}, else a free one),
 * keeps its data in memory ({@link Store}), seeded from ONE data file, stubs/backend/seed.json
 * (or the file system property {@code ymsj.seed} names), and computes every answer from the request
 * and that data. SMS codes are printed to this log instead of being sent.
 *
 * <h3>How an area adds its endpoints</h3>
 * <ol>
 * <li>Write {@code stub/backend/routes/XxxRoutes.java}: a public class with a no-arg constructor
 *     implementing {@link Routes}. Every class in package {@code stub.backend.routes} that implements
 *     Routes is registered at start (found by scanning the package; no list to edit).
 *     <pre>
 * public class CartRoutes implements Routes {
 *   public void register(Backend b) {
 *     b.get("/api/app/cart/{pageNum}/{pageSize}", r -&gt;
 *         Page.of(r.filter(b.store().list("carts"), "userId"), r));   // paged + filtered
 *     b.post("/api/app/cart", r -&gt; b.store().insert("carts", r.jsonObject()));
 *     b.delete("/api/app/cart/{id}", r -&gt; { b.store().remove("carts", r.intPath("id")); return null; });
 *     b.publicGet("/api/open/xyz", r -&gt; ...);                       // no token needed
 *   }
 * }</pre></li>
 * <li>Seed data: add a top-level key (your collection name) to stubs/backend/seed.json, an array of
 *     objects whose field names are those of the app's beans (or one object for a singleton).</li>
 * </ol>
 * Handlers get a {@link Request} (path/query/form/JSON/multipart params and files, {@code r.user()} = the logged-in user)
 * and return the answer object (written as JSON with Gson, status 200), {@code null} (status 204), or a
 * {@link Reply} (other status/headers). {@code throw Reply.fail(400, "message")} answers an error whose
 * body is the plain message, which the app's RxCallBack shows as a toast. Routes registered with
 * get/post/put/patch/delete need a valid token (header USER_TOKEN, see {@link Auth}), else 401; the
 * public* variants don't. Paths are matched segment by segment; literal segments win over {vars}.
 * A method + path registered twice stops the start: extend the area that serves it instead (e.g.
 * AccountRoutes serves GET /api/app/content/{pageNum}/{pageSize} from collection "contents",
 * filtered by location, categoryId, parentCategoryId, contentMode, platform, status).
 * Users and login: collection "users" (see {@link Auth}); seed user test01 / abc12345, id 10001.
 * Start: {@code Backend.start()} (tests: com.sylavio.YMSJ.testing.AppTest does it) or {@link #main}.
 */
public class Backend {

    /** A handler of one route. */
    public interface Handler {
        Object handle(Request r) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final boolean open;
        final Handler handler;
        final int literals;

        Route(String method, String pattern, boolean open, Handler handler) {
            this.method = method;
            this.parts = split(pattern);
            this.open = open;
            this.handler = handler;
            int n = 0;
            for (String p : parts) if (!p.startsWith("{")) n++;
            this.literals = n;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static Backend running;

    private final List<Route> routes = new ArrayList<>();
    private final Store store;
    private final Auth auth;
    private final Sms sms = new Sms();
    private HttpServer server;

    public Backend(Store store) {
        this.store = store;
        this.auth = new Auth(store);
    }

    /** Starts the backend once (per class loader) and returns it. */
    public static synchronized Backend start() {
        if (running == null) {
            Backend b = new Backend(Store.load(seedFile()));
            b.registerAll();
            b.listen(Integer.getInteger("ymsj.backend.port", 0));
            running = b;
        }
        return running;
    }

    public static synchronized Backend get() {
        return running;
    }

    /** Back to the seed data: tokens and SMS codes are dropped (tests call it before each test). */
    public void reset() {
        synchronized (store) {
            store.replaceWith(Store.load(seedFile()));
            auth.clear();
            sms.clear();
        }
    }

    public static void main(String[] args) {
        Backend b = start();
        log("serving " + b.url() + " (Ctrl-C stops)");
    }

    public static File seedFile() {
        String p = System.getProperty("ymsj.seed");
        if (p != null) return new File(p);
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        for (File d = dir; d != null; d = d.getParentFile()) {
            File f = new File(d, "stubs/backend/seed.json");
            if (f.isFile()) return f;
        }
        throw new IllegalStateException("stubs/backend/seed.json not found from " + dir);
    }

    public Store store() { return store; }
    public Auth auth() { return auth; }
    public Sms sms() { return sms; }
    public int port() { return server.getAddress().getPort(); }
    public String url() { return "http://127.0.0.1:" + port(); }

    public static void log(String s) {
        System.out.println("[backend] " + s);
    }

    // ---- registration ----

    public void get(String p, Handler h) { add("GET", p, false, h); }
    public void post(String p, Handler h) { add("POST", p, false, h); }
    public void put(String p, Handler h) { add("PUT", p, false, h); }
    public void patch(String p, Handler h) { add("PATCH", p, false, h); }
    public void delete(String p, Handler h) { add("DELETE", p, false, h); }
    public void publicGet(String p, Handler h) { add("GET", p, true, h); }
    public void publicPost(String p, Handler h) { add("POST", p, true, h); }

    public synchronized void add(String method, String pattern, boolean open, Handler h) {
        Route n = new Route(method, pattern, open, h);
        for (Route rt : routes) {
            if (rt.method.equals(method) && String.join("/", rt.parts).replaceAll("\\{[^}]*}", "{}")
                    .equals(String.join("/", n.parts).replaceAll("\\{[^}]*}", "{}"))) {
                throw new IllegalStateException("route registered twice: " + method + " " + pattern);
            }
        }
        routes.add(n);
    }

    /** Registers every Routes class of package stub.backend.routes. */
    void registerAll() {
        String pkg = "stub.backend.routes";
        for (String name : classesIn(pkg)) {
            try {
                Class<?> c = Class.forName(pkg + "." + name, true, Backend.class.getClassLoader());
                if (Routes.class.isAssignableFrom(c) && !c.isInterface()
                        && !java.lang.reflect.Modifier.isAbstract(c.getModifiers())) {
                    ((Routes) c.getDeclaredConstructor().newInstance()).register(this);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("routes " + name, e);
            }
        }
    }

    private static TreeSet<String> classesIn(String pkg) {
        TreeSet<String> names = new TreeSet<>();
        String path = pkg.replace('.', '/');
        try {
            Enumeration<URL> urls = Backend.class.getClassLoader().getResources(path);
            while (urls.hasMoreElements()) {
                URL u = urls.nextElement();
                if ("file".equals(u.getProtocol())) {
                    String[] files = new File(u.toURI()).list();
                    if (files != null) for (String f : files) addClass(names, f);
                } else if ("jar".equals(u.getProtocol())) {
                    Enumeration<JarEntry> en = ((JarURLConnection) u.openConnection()).getJarFile().entries();
                    while (en.hasMoreElements()) {
                        String n = en.nextElement().getName();
                        if (n.startsWith(path + "/") && n.indexOf('/', path.length() + 1) < 0) {
                            addClass(names, n.substring(path.length() + 1));
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("can't list " + pkg, e);
        }
        return names;
    }

    private static void addClass(TreeSet<String> names, String file) {
        if (file.endsWith(".class") && !file.contains("$")) names.add(file.substring(0, file.length() - 6));
    }

    // ---- serving ----

    void listen(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        log("listening on " + url() + ", seed " + store.source());
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
        try {
            Route best = null;
            Map<String, String> vars = null;
            synchronized (this) {
                for (Route rt : routes) {
                    if (!rt.method.equals(method)) continue;
                    Map<String, String> m = match(rt.parts, split(path));
                    if (m != null && (best == null || rt.literals > best.literals)) {
                        best = rt;
                        vars = m;
                    }
                }
            }
            if (best == null) {
                reply = Reply.fail(404, "no such endpoint: " + method + " " + path);
            } else {
                Request req = new Request(ex, vars, auth);
                if (!best.open && req.user() == null) {
                    reply = Reply.fail(401, "请重新登录");
                } else {
                    Object out;
                    synchronized (store) {
                        out = best.handler.handle(req);
                    }
                    reply = out instanceof Reply ? (Reply) out : out == null ? new Reply(204, null) : new Reply(200, out);
                }
            }
        } catch (Reply e) {
            reply = e;
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.fail(500, String.valueOf(e));
        }
        log(method + " " + ex.getRequestURI() + " -> " + reply.status);
        byte[] body;
        synchronized (store) {
            body = reply.bytes();
        }
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        if (!reply.headers.containsKey("Content-Type")) ex.getResponseHeaders().set("Content-Type",
                reply.body instanceof String ? "text/plain; charset=utf-8" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    static String[] split(String path) {
        String p = path.replaceAll("^/+|/+$", "");
        return p.isEmpty() ? new String[0] : p.split("/");
    }

    private static Map<String, String> match(String[] pattern, String[] path) {
        if (pattern.length != path.length) return null;
        Map<String, String> vars = new java.util.HashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            String p = pattern[i];
            String seg = java.net.URLDecoder.decode(path[i], StandardCharsets.UTF_8);
            if (p.startsWith("{") && p.endsWith("}")) vars.put(p.substring(1, p.length() - 1), seg);
            else if (!p.equals(seg)) return null;
        }
        return vars;
    }
}
