package stub.backend.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.backend.Backend;
import stub.backend.Page;
import stub.backend.Reply;
import stub.backend.Request;
import stub.backend.Routes;
import stub.backend.Store;

/**
 * Backend stand-in, home / products / store / flash sale / service stations / find / rankings /
 * message counts. Seed: supplies (home sections, ProductTypeBeans.listItem), products
 * (ProductExpansionInfoBean fields, plus enable, hot, vip, categoryId = first-level category),
 * categories (first-level categories), banners, carouses, activities (flash sale), stations,
 * contentCategories, videoTypes, videos, messages (system messages of a user: receiverId,
 * readStatus), rankDealers, rankStations, myRankDealer / myRankStation (by userId).
 * Adding to the cart (POST /api/app/cart) writes to CartRoutes' collection carts.
 */
public class HomeRoutes implements Routes {
    static final String PRODUCTS = "products";

    @Override
    public void register(Backend b) {
        Store s = b.store();

        // ---- home ----
        b.get("/api/app/banner/{pageNum}/{pageSize}", r -> Page.of(r.filter(s.list("banners"), "positionCode", "terminal"), r));
        b.get("/api/app/carouse/info", r -> s.list("carouses"));
        b.get("/api/app/product/app/supply", r -> r.filter(s.list("supplies"), "enable"));
        b.post("/api/app/ad/user/operate", r -> {
            s.insert("adOperates", r.jsonObject());
            return null;
        });

        // ---- products ----
        b.get("/api/app/product/app/{pageNum}/{pageSize}", r -> {
            int front = r.intParam("frontCategoryId", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : r.filter(s.list(PRODUCTS), "supplyCode", "enable")) {
                if (front == 0 || inFront(p, front)) out.add(p);
            }
            return Page.of(out, r);
        });
        b.get("/api/app/product/hot/{pageNum}/{pageSize}", r ->
                Page.of(s.find(PRODUCTS, p -> Store.eq(p.get("hot"), 1) && Store.eq(p.get("enable"), 1)), r));
        b.get("/api/app/product/search/list", r -> {
            String key = r.require("searchParams", "请输入搜索内容").trim();
            return s.find(PRODUCTS, p -> Store.eq(p.get("enable"), 1) && text(p, "name").contains(key));
        });
        b.get("/api/app/product/{id}/expansion", r -> {
            JsonObject p = s.byId(PRODUCTS, r.intPath("id"));
            if (p == null || !Store.eq(p.get("enable"), 1)) throw Reply.fail(400, "商品已下架");
            return p;
        });
        b.get("/api/app/category/first/all", r -> r.filter(s.list("categories"), "enable"));
        b.get("/api/app/product/front/{id}", r -> {
            int id = r.intPath("id");
            return s.find(PRODUCTS, p -> Store.eq(p.get("enable"), 1) && Store.eq(p.get("categoryId"), id));
        });
        b.get("/api/app/product/waters/", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : s.find(PRODUCTS, p -> Store.eq(p.get("vip"), 1) && Store.eq(p.get("enable"), 1))) {
                JsonObject o = new JsonObject();
                for (String f : new String[]{"id", "name", "price", "coverImg"}) o.add(f, p.get(f));
                out.add(o);
            }
            return out;
        });
        b.get("/api/app/product/category/supply", r -> {
            String code = r.require("supplyCode", "请选择商品分类");
            Map<String, JsonObject> cats = new LinkedHashMap<>();
            for (JsonObject p : s.find(PRODUCTS, p -> Store.eq(p.get("supplyCode"), code) && Store.eq(p.get("enable"), 1))) {
                for (JsonElement e : array(p, "frontCategoryList")) {
                    JsonObject c = e.getAsJsonObject();
                    JsonObject t = new JsonObject();
                    t.add("id", c.get("id"));
                    t.add("name", c.get("name"));
                    cats.putIfAbsent(c.get("id").getAsString(), t);
                }
            }
            return new ArrayList<>(cats.values());
        });

        // ---- flash sale ----
        b.post("/api/app/product/activity/list/{pageNum}/{pageSize}", r ->
                Page.of(r.filter(s.list("activities"), "activityType", "terminal"), r));
        b.post("/api/app/product/activity/detail", r -> {
            JsonObject a = s.byId("activities", r.require("id", "活动不存在"));
            if (a == null || (r.has("productId") && !Store.eq(a.get("productId"), r.param("productId")))) {
                throw Reply.fail(400, "活动不存在");
            }
            return a;
        });

        // ---- cart: add ----
        b.post("/api/app/cart", r -> {
            JsonObject body = r.jsonObject();
            JsonObject p = s.byId(PRODUCTS, r.require("productId", "请选择商品"));
            if (p == null || !Store.eq(p.get("enable"), 1)) throw Reply.fail(400, "商品已下架");
            int count = r.intParam("count", 0);
            if (count < 1) throw Reply.fail(400, "商品数量不能少于1件");
            JsonElement costId = body.get("costId");
            String saleType = r.has("saleType") ? r.param("saleType") : "sell";   // sent only where the product offers sale modes
            for (JsonObject c : s.list(CartRoutes.CARTS)) {
                if (Store.eq(c.get("userId"), r.userId()) && Store.eq(c.get("productId"), p.get("id").getAsInt())
                        && !bool(c, "invalid") && same(c.get("costId"), costId) && Store.eq(c.get("saleType"), saleType)) {
                    c.addProperty("count", c.get("count").getAsInt() + count);
                    return null;
                }
            }
            JsonObject c = new JsonObject();
            c.addProperty("userId", r.userId());
            c.add("productId", p.get("id"));
            c.add("productName", p.get("name"));
            c.add("productImage", p.get("coverImg"));
            JsonArray front = array(p, "frontCategoryList");
            JsonObject cat = front.size() > 0 ? front.get(0).getAsJsonObject() : new JsonObject();
            c.add("productCategoryId", body.has("productCategoryId") && !body.get("productCategoryId").isJsonNull()
                    ? body.get("productCategoryId") : cat.get("id"));
            c.add("productCategoryName", body.has("productCategoryName") && !body.get("productCategoryName").isJsonNull()
                    ? body.get("productCategoryName") : cat.get("name"));
            c.addProperty("count", count);
            c.add("mode", p.get("mode"));
            c.addProperty("saleType", saleType);
            c.add("supplyCode", p.get("supplyCode"));
            c.add("transportType", p.get("transportType"));
            c.add("costId", costId);
            JsonObject cost = null;
            for (JsonElement e : array(p, "productCostList")) {
                if (costId != null && !costId.isJsonNull() && Store.eq(e.getAsJsonObject().get("id"), costId.getAsString())) cost = e.getAsJsonObject();
            }
            c.add("costName", cost == null ? null : cost.get("name"));
            JsonArray costList = new JsonArray();
            for (JsonElement e : array(p, "productCostList")) costList.add(e);
            c.add("costList", costList);
            c.add("productAmountFee", cost != null && cost.has("totalFee") ? cost.get("totalFee") : p.get("price"));
            c.add("productMarketFee", p.get("marketPrice"));
            c.add("logisticsFee", p.get("logisticsFee"));
            c.addProperty("openAccountFee", 0);
            c.addProperty("invalid", false);
            c.add("invalidReason", null);
            s.insert(CartRoutes.CARTS, c);
            return null;
        });

        // ---- service stations ----
        b.get("/api/app/station/list/{pageNum}/{pageSize}", r -> {
            List<JsonObject> out = r.filter(s.list("stations"), "province", "city", "region", "online");
            if (r.has("hraIsOnline")) {
                boolean hra = Boolean.parseBoolean(r.param("hraIsOnline"));
                out.removeIf(o -> bool(o, "hraIsOnline") != hra);
            }
            return Page.of(out, r);
        });
        b.get("/api/app/station/nearby", r -> {
            double lat = Double.parseDouble(r.require("lat", "定位失败")), lng = Double.parseDouble(r.require("lng", "定位失败"));
            List<JsonObject> out = r.filter(s.list("stations"), "online");
            out.removeIf(o -> distanceKm(lat, lng, o) > 50);
            out.sort(Comparator.comparingDouble(o -> distanceKm(lat, lng, o)));
            return out;
        });

        // ---- find: contents / videos ----
        b.get("/api/app/content/category", r -> r.filter(s.list("contentCategories"), "location"));
        b.get("/api/app/content/{contentId}", r -> {
            JsonObject c = s.require("contents", r.intPath("contentId"));
            c.addProperty("viewCount", String.valueOf(num(c, "viewCount") + 1));
            return c;
        });
        b.get("/api/app/video/first/type", r -> s.list("videoTypes"));
        b.get("/api/app/video/{pageNum}/{pageSize}", r -> Page.of(r.filter(s.list("videos"), "liveTypeId", "platform"), r));
        b.get("/api/app/video/watch/{liveId}", r -> {
            JsonObject v = s.require("videos", r.intPath("liveId"));
            v.addProperty("watchTimes", String.valueOf(num(v, "watchTimes") + 1));
            return v;
        });

        // ---- message counts / read ----
        b.get("/api/app/ym/message/unReadCount", r -> count(s.find("messages",
                m -> Store.eq(m.get("receiverId"), r.userId()) && Store.eq(m.get("readStatus"), 0)).size()));
        b.get("/api/app/user/read/count", r -> {
            int n = 0;
            for (JsonObject c : s.find("contents", c -> Store.eq(c.get("location"), 2))) {
                if (!readBy(c, r.userId())) n++;
            }
            return count(n);
        });
        b.put("/api/app/user/read", r -> {
            JsonObject c = s.byId("contents", r.require("contentId", "消息不存在"));
            if (c == null) throw Reply.fail(400, "消息不存在");
            JsonArray readers = c.has("_readers") ? c.getAsJsonArray("_readers") : new JsonArray();
            if (!readBy(c, r.userId())) readers.add(r.userId());
            c.add("_readers", readers);
            return null;
        });

        // ---- system messages of the logged-in user ----
        b.get("/api/app/ym/messagePush/app/list", r -> {
            List<JsonObject> out = s.find("messages", m -> Store.eq(m.get("receiverId"), r.userId()));
            out.sort((x, y) -> text(y, "createTime").compareTo(text(x, "createTime")));
            return out;
        });
        b.patch("/api/app/ym/message/{id}/read", r -> {
            JsonObject m = myMessage(s, r);
            m.addProperty("readStatus", 1);
            return m;
        });
        b.patch("/api/app/ym/message/batch/set/read", r -> {
            for (JsonObject m : s.find("messages", m -> Store.eq(m.get("receiverId"), r.userId()))) m.addProperty("readStatus", 1);
            return null;
        });
        b.delete("/api/app/ym/message/{id}", r -> {
            JsonObject m = myMessage(s, r);
            s.remove("messages", m.get("id").getAsString());
            return m;
        });

        // ---- rankings ----
        b.get("/api/app/ranking/dealer/top", r -> ranking(s.list("rankDealers"), r.userId()));
        b.get("/api/app/ranking/station/top", r -> ranking(s.list("rankStations"), r.userId()));
        b.get("/api/app/ranking/dealer/self", r -> {
            JsonObject o = s.first("myRankDealers", "userId", r.userId());
            if (o == null) throw Reply.fail(400, "暂无排名");
            return o;
        });
        b.get("/api/app/ranking/station/self", r -> {
            JsonObject o = s.first("myRankStations", "userId", r.userId());
            if (o == null) throw Reply.fail(400, "暂无排名");
            return o;
        });
        b.get("/api/app/ranking/dealer/{rankingId}", r -> praise(s, "rankDealers", r));
        b.get("/api/app/ranking/station/{rankingId}", r -> praise(s, "rankStations", r));
    }

    /** Top list with hasPraised for the asking user; the internal "_praisers" are never sent. */
    private static List<JsonObject> ranking(List<JsonObject> items, int userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            JsonObject c = o.deepCopy();
            c.addProperty("hasPraised", praisedBy(o, userId) ? 1 : 0);
            out.add(c);
        }
        out.sort(Comparator.comparingInt(o -> o.get("sort").getAsInt()));
        return out;
    }

    private static Object praise(Store s, String name, Request r) {
        JsonObject o = s.byId(name, r.intPath("rankingId"));
        if (o == null) throw Reply.fail(400, "排名不存在");
        if (praisedBy(o, r.userId())) throw Reply.fail(400, "您已经点过赞了");
        JsonArray p = o.has("_praisers") ? o.getAsJsonArray("_praisers") : new JsonArray();
        p.add(r.userId());
        o.add("_praisers", p);
        o.addProperty("linkCount", num(o, "linkCount") + 1);
        return new JsonObject();
    }

    private static JsonObject myMessage(Store s, Request r) {
        JsonObject m = s.byId("messages", r.param("id"));
        if (m == null || !Store.eq(m.get("receiverId"), r.userId())) throw Reply.fail(400, "消息不存在");
        return m;
    }

    private static boolean praisedBy(JsonObject o, int userId) {
        if (!o.has("_praisers")) return false;
        for (JsonElement e : o.getAsJsonArray("_praisers")) if (e.getAsInt() == userId) return true;
        return false;
    }

    static boolean readBy(JsonObject c, int userId) {
        if (!c.has("_readers")) return false;
        for (JsonElement e : c.getAsJsonArray("_readers")) if (e.getAsInt() == userId) return true;
        return false;
    }

    private static JsonObject count(int n) {
        JsonObject o = new JsonObject();
        o.addProperty("count", n);
        return o;
    }

    private static boolean inFront(JsonObject p, int front) {
        for (JsonElement e : array(p, "frontCategoryList")) {
            if (Store.eq(e.getAsJsonObject().get("id"), front)) return true;
        }
        return false;
    }

    private static JsonArray array(JsonObject o, String f) {
        JsonElement e = o.get(f);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static String text(JsonObject o, String f) {
        JsonElement e = o.get(f);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String f) {
        try {
            return (int) Double.parseDouble(text(o, f));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean bool(JsonObject o, String f) {
        JsonElement e = o.get(f);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static boolean same(JsonElement a, JsonElement b) {
        boolean an = a == null || a.isJsonNull(), bn = b == null || b.isJsonNull();
        if (an || bn) return an && bn;
        return a.getAsString().equals(b.getAsString());
    }

    private static double distanceKm(double lat, double lng, JsonObject o) {
        double la = Math.toRadians(o.get("latitude").getAsDouble()), lo = Math.toRadians(o.get("longitude").getAsDouble());
        double la0 = Math.toRadians(lat), lo0 = Math.toRadians(lng);
        double d = Math.sin((la - la0) / 2) * Math.sin((la - la0) / 2)
                + Math.cos(la) * Math.cos(la0) * Math.sin((lo - lo0) / 2) * Math.sin((lo - lo0) / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(d), Math.sqrt(1 - d));
    }
}
