package stub.backend;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Paging of the backend stand-in, in the app's page shape: pageNum, pageSize, total, pages, result.
 */
public final class Page {
    private Page() {
    }

    /** Page from the request's pageNum/pageSize (path or query; defaults 1 and 10). */
    public static JsonObject of(List<JsonObject> items, Request r) {
        return of(items, r.intParam("pageNum", 1), r.intParam("pageSize", 10));
    }

    public static JsonObject of(List<JsonObject> items, int pageNum, int pageSize) {
        int num = Math.max(1, pageNum), size = Math.max(1, pageSize);
        int total = items.size();
        int from = Math.min(total, (num - 1) * size), to = Math.min(total, from + size);
        JsonObject p = new JsonObject();
        p.addProperty("pageNum", num);
        p.addProperty("pageSize", size);
        p.addProperty("total", total);
        p.addProperty("pages", (total + size - 1) / size);
        p.add("result", Store.array(items.subList(from, to)));
        return p;
    }
}
