package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An answer of the backend stand-in with its status and headers. A String body is sent as plain
 * text (the app shows error bodies as they are), bytes as they are (with their Content-Type header, e.g. a
 * page or an image), anything else as JSON. Also thrown to answer an error.
 */
public class Reply extends RuntimeException {
    public final int status;
    public final Object body;
    public final Map<String, String> headers = new LinkedHashMap<>();

    public Reply(int status, Object body) {
        super(null, null, false, false);
        this.status = status;
        this.body = body;
    }

    public static Reply ok(Object body) {
        return new Reply(200, body);
    }

    /** An error answer whose body is the message shown by the app. */
    public static Reply fail(int status, String message) {
        return new Reply(status, message);
    }

    public Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    /** Fields whose name starts with '_' are the stand-in's own (e.g. a password) and are never sent. */
    static JsonElement strip(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                if (!en.getKey().startsWith("_")) o.add(en.getKey(), strip(en.getValue()));
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(strip(x));
            return a;
        }
        return e;
    }

    byte[] bytes() {
        if (body == null) return new byte[0];
        if (body instanceof byte[]) return (byte[]) body;
        String s = body instanceof String ? (String) body : Backend.GSON.toJson(strip(Backend.GSON.toJsonTree(body)));
        return s.getBytes(StandardCharsets.UTF_8);
    }
}
