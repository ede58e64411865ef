package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The in-memory data of the backend stand-in: named collections (lists of JSON objects) and named
 * singletons (one object), loaded from seed.json, whose top-level keys are the names. Handlers run
 * one at a time (Backend locks the store), so they may change what these methods return directly.
 */
public class Store {
    private final Map<String, List<JsonObject>> lists = new LinkedHashMap<>();
    private final Map<String, JsonObject> singles = new LinkedHashMap<>();
    private final String source;

    public Store(JsonObject seed, String source) {
        this.source = source;
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> l = new ArrayList<>();
                for (JsonElement x : e.getValue().getAsJsonArray()) l.add(x.getAsJsonObject());
                lists.put(e.getKey(), l);
            } else if (e.getValue().isJsonObject()) {
                singles.put(e.getKey(), e.getValue().getAsJsonObject());
            }
        }
    }

    public static Store load(File f) {
        try {
            String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            return new Store(JsonParser.parseString(text).getAsJsonObject(), f.getPath());
        } catch (IOException e) {
            throw new IllegalStateException("can't read " + f, e);
        }
    }

    /** Puts back the data of fresh (e.g. the seed again), keeping this object. */
    public synchronized void replaceWith(Store fresh) {
        lists.clear();
        lists.putAll(fresh.lists);
        singles.clear();
        singles.putAll(fresh.singles);
    }

    public String source() {
        return source;
    }

    /** The live list of a collection (created empty when the seed has none). */
    public synchronized List<JsonObject> list(String name) {
        return lists.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A singleton object of the seed (created empty when missing). */
    public synchronized JsonObject single(String name) {
        return singles.computeIfAbsent(name, k -> new JsonObject());
    }

    public List<JsonObject> find(String name, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(name)) if (p.test(o)) out.add(o);
        return out;
    }

    /** First item whose field equals value (compared as text), or null. */
    public JsonObject first(String name, String field, Object value) {
        for (JsonObject o : list(name)) if (eq(o.get(field), value)) return o;
        return null;
    }

    public JsonObject byId(String name, Object id) {
        return first(name, "id", id);
    }

    /** byId, or a 404 answer naming the item. */
    public JsonObject require(String name, Object id) {
        JsonObject o = byId(name, id);
        if (o == null) throw Reply.fail(404, name + " " + id + " 不存在");
        return o;
    }

    /** Adds item, giving it the next free numeric id when it has none; returns it. */
    public JsonObject insert(String name, JsonObject item) {
        if (!item.has("id") || item.get("id").isJsonNull()) item.addProperty("id", nextId(name));
        list(name).add(item);
        return item;
    }

    public int nextId(String name) {
        int max = 0;
        for (JsonObject o : list(name)) {
            JsonElement id = o.get("id");
            if (id != null && id.isJsonPrimitive() && id.getAsJsonPrimitive().isNumber()) max = Math.max(max, id.getAsInt());
        }
        return max + 1;
    }

    /** Copies every field of changes onto the item with that id; returns the item. */
    public JsonObject update(String name, Object id, JsonObject changes) {
        JsonObject o = require(name, id);
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
            if (!e.getKey().equals("id")) o.add(e.getKey(), e.getValue());
        }
        return o;
    }

    public boolean remove(String name, Object id) {
        return list(name).removeIf(o -> eq(o.get("id"), id));
    }

    /** True when some stored text value is text, or lists it among its comma-separated parts (e.g. image paths). */
    public synchronized boolean names(String text) {
        List<JsonElement> todo = new ArrayList<>();
        lists.values().forEach(todo::addAll);
        todo.addAll(singles.values());
        while (!todo.isEmpty()) {
            JsonElement e = todo.remove(todo.size() - 1);
            if (e.isJsonObject()) todo.addAll(((JsonObject) e).asMap().values());
            else if (e.isJsonArray()) e.getAsJsonArray().forEach(todo::add);
            else if (e.isJsonPrimitive() && java.util.Arrays.asList(e.getAsString().split(",")).contains(text)) return true;
        }
        return false;
    }

    /** A JSON value equals a request value when their texts are equal (1 == "1", 1.0 == "1"). */
    public static boolean eq(JsonElement e, Object value) {
        if (e == null || e.isJsonNull()) return value == null;
        if (value == null || !e.isJsonPrimitive()) return false;
        String a = e.getAsString(), b = String.valueOf(value);
        if (a.equals(b)) return true;
        try {
            return e.getAsJsonPrimitive().isNumber() && Double.parseDouble(b) == e.getAsDouble();
        } catch (NumberFormatException x) {
            return false;
        }
    }

    public static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }
}
