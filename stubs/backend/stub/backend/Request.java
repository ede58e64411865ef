package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One request to the backend stand-in: path variables, query and form parameters, JSON body,
 * headers and the user its token belongs to.
 */
public class Request {
    public final String method;
    public final String path;
    private final Map<String, String> vars;
    private final Map<String, String> params = new LinkedHashMap<>();
    /** Every value of a parameter that may be repeated (e.g. cartIds=1&cartIds=2). */
    private final Map<String, List<String>> allParams = new LinkedHashMap<>();
    private final Map<String, List<String>> headers = new LinkedHashMap<>();
    private final String body;
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, String> fileNames = new LinkedHashMap<>();
    private final Auth auth;
    private JsonElement json;

    Request(HttpExchange ex, Map<String, String> vars, Auth auth) throws IOException {
        this.method = ex.getRequestMethod();
        this.path = ex.getRequestURI().getPath();
        this.vars = vars;
        this.auth = auth;
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v));
        parse(ex.getRequestURI().getRawQuery());
        byte[] raw = ex.getRequestBody().readAllBytes();
        String type = header("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            this.body = "";
            multipart(raw, type.replaceAll(".*boundary=\"?([^\";]+).*", "$1"));
        } else {
            this.body = new String(raw, StandardCharsets.UTF_8);
            if (type != null && type.contains("x-www-form-urlencoded")) parse(body);
        }
    }

    /** Text parts become parameters, file parts {@link #file(String)} / {@link #fileName(String)}. */
    private void multipart(byte[] raw, String boundary) {
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h);
            String content = part.substring(h + 4, Math.max(h + 4, part.length() - 2));
            java.util.regex.Matcher n = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!n.find()) continue;
            java.util.regex.Matcher f = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (f.find()) {
                files.put(n.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
                fileNames.put(n.group(1), f.group(1));
            } else {
                params.putIfAbsent(n.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    /** The bytes of an uploaded file part, or null. */
    public byte[] file(String name) {
        return files.get(name);
    }

    public String fileName(String name) {
        return fileNames.get(name);
    }

    private void parse(String q) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
            params.putIfAbsent(k, v);
            allParams.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    public String header(String name) {
        List<String> v = headers.get(name.toLowerCase());
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** The token the request carries (header USER_TOKEN), or null. */
    public String token() {
        String t = header("USER_TOKEN");
        return t == null || t.isEmpty() ? null : t;
    }

    /** The user whose token the request carries, or null. */
    public JsonObject user() {
        return auth.userOf(token());
    }

    public int userId() {
        JsonObject u = user();
        return u == null ? 0 : u.get("id").getAsInt();
    }

    /** A parameter from the path, the query, a form body or the top level of a JSON body; null if absent. */
    public String param(String name) {
        if (vars.containsKey(name)) return vars.get(name);
        if (params.containsKey(name)) return params.get(name);
        JsonElement j = json();
        if (j.isJsonObject()) {
            JsonElement e = j.getAsJsonObject().get(name);
            if (e != null && e.isJsonPrimitive()) return e.getAsString();
        }
        return null;
    }

    /** All values of a query/form parameter given several times, in order (empty when absent). */
    public List<String> params(String name) {
        return allParams.getOrDefault(name, new ArrayList<>());
    }

    public boolean has(String name) {
        String v = param(name);
        return v != null && !v.isEmpty();
    }

    /** The parameter, or a 400 answer with message when it is absent or empty. */
    public String require(String name, String message) {
        if (!has(name)) throw Reply.fail(400, message);
        return param(name);
    }

    public int intParam(String name, int def) {
        try {
            return has(name) ? (int) Double.parseDouble(param(name)) : def;
        } catch (NumberFormatException e) {
            throw Reply.fail(400, name + " 不是数字");
        }
    }

    public int intPath(String name) {
        return intParam(name, 0);
    }

    public String body() {
        return body;
    }

    /** The body as JSON (JsonNull when it is empty or not JSON). */
    public JsonElement json() {
        if (json == null) {
            try {
                json = body.isEmpty() ? com.google.gson.JsonNull.INSTANCE : JsonParser.parseString(body);
            } catch (RuntimeException e) {
                json = com.google.gson.JsonNull.INSTANCE;
            }
        }
        return json;
    }

    /** The body as a JSON object (a new empty one when it is not an object). */
    public JsonObject jsonObject() {
        return json().isJsonObject() ? json().getAsJsonObject() : new JsonObject();
    }

    /** The items whose given fields equal the request's parameters of the same name (absent/empty ones don't filter). */
    public List<JsonObject> filter(List<JsonObject> items, String... fields) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            boolean ok = true;
            for (String f : fields) {
                if (has(f) && !Store.eq(o.get(f), param(f))) {
                    ok = false;
                    break;
                }
            }
            if (ok) out.add(o);
        }
        return out;
    }
}
