/*
 * Serves the logged-in user's cart from the carts collection and turns chosen cart lines into
 * orders; an item belongs to the user when its userId matches Request.userId() as text. Order
 * submit picks the address (customerAddresses for subType 2), then builds one main order with one
 * sub-order per line. Sub-order ids continue from the largest one already in orders, and totals
 * come from unitPrice, which uses the chosen costList entry's totalFee when there is one, else
 * productAmountFee. The order is stored, and for type 2 those cart items are removed. Delete
 * checks every id before removing any, so one unknown id removes nothing.
 */
package stub.backend.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import stub.backend.Backend;
import stub.backend.Reply;
import stub.backend.Request;
import stub.backend.Routes;
import stub.backend.Store;

/**
 * Backend stand-in, cart and order placement: the logged-in user's cart (list, count, categories,
 * change count or billing, delete), settlement check, order submit, invoice notes, installers.
 * Seed: carts (one cart item each: userId, product fields, unit price productAmountFee, count,
 * invalid), engineers, invoiceStation (singleton). Submitted orders go to the collection orders
 * (main orders with their orderSubDTOList, MyOrderResponse's shape, see OrderRoutes; new sub-orders
 * are detailStatus 1 待付款) and leave the cart.
 * The cart answers unit prices only: the app computes every total from them.
 */
public class CartRoutes implements Routes {
    static final String CARTS = "carts";
    static final String ORDERS = "orders";

    @Override
    public void register(Backend b) {
        Store s = b.store();

        b.get("/api/app/cart/count", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("count", validCount(mine(s, r)));
            return o;
        });

        b.get("/api/app/cart", r -> {
            int category = r.intParam("productCategoryId", 0);
            JsonArray list = new JsonArray();
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject c : mine(s, r)) {
                if (category != 0 && !Store.eq(c.get("productCategoryId"), category)) continue;
                items.add(c);
                list.add(view(c));
            }
            JsonObject o = new JsonObject();
            o.addProperty("counts", String.valueOf(validCount(items)));
            o.add("shopCartList", list);
            return o;
        });

        b.get("/api/app/cart/productCategory", r -> {
            JsonArray cats = new JsonArray();
            Set<String> seen = new LinkedHashSet<>();
            for (JsonObject c : mine(s, r)) {
                if (bool(c, "invalid") || !seen.add(c.get("productCategoryId").getAsString())) continue;
                JsonObject cat = new JsonObject();
                cat.add("id", c.get("productCategoryId"));
                cat.add("name", c.get("productCategoryName"));
                cats.add(cat);
            }
            JsonObject o = new JsonObject();
            o.add("productCateogryList", cats);
            return o;
        });

        b.patch("/api/app/cart", r -> {
            JsonObject c = item(s, r, r.require("id", "请选择商品"));
            if (bool(c, "invalid")) throw Reply.fail(400, "商品已失效");
            if (r.has("count")) {
                int count = r.intParam("count", 0);
                if (count < 1) throw Reply.fail(400, "商品数量不能少于1件");
                c.addProperty("count", count);
            }
            if (r.has("costId")) {
                JsonObject cost = cost(c, r.param("costId"));
                if (cost == null) throw Reply.fail(400, "计费方式不存在");
                c.add("costId", cost.get("id"));
                c.add("costName", cost.get("name"));
            }
            return null;
        });

        b.delete("/api/app/cart", r -> {
            List<String> ids = r.params("cartIds");
            if (ids.isEmpty()) throw Reply.fail(400, "请选择要删除的商品");
            for (String id : ids) {
                item(s, r, id);
            }
            for (String id : ids) {
                s.remove(CARTS, id);
            }
            return null;
        });

        // Settlement only checks what is about to be ordered; nothing changes.
        b.post("/api/app/order/settlement", r -> {
            JsonObject bean = r.jsonObject();
            JsonArray lines = bean.has("settleAccountsSuccessBeanList") && bean.get("settleAccountsSuccessBeanList").isJsonArray()
                    ? bean.getAsJsonArray("settleAccountsSuccessBeanList") : new JsonArray();
            JsonObject o = new JsonObject();
            String problem = lines.size() == 0 ? "请选择要结算的商品" : null;
            Set<String> saleTypes = new LinkedHashSet<>();
            for (JsonElement e : lines) {
                if (problem != null) break;
                JsonObject c = s.byId(CARTS, e.getAsJsonObject().get("id").getAsString());
                if (c == null || !Store.eq(c.get("userId"), r.userId())) {
                    problem = "购物车商品不存在";
                } else if (bool(c, "invalid")) {
                    problem = "商品" + str(c, "productName") + "已失效，请重新选择";
                } else if (str(c, "saleType") != null) {
                    saleTypes.add(str(c, "saleType"));
                }
            }
            if (problem == null && saleTypes.contains("sell") && saleTypes.size() > 1) {
                problem = "售卖模式不能和其他模式一起结算，请分开提交结算。";
            }
            o.addProperty("status", problem == null ? 200 : 400);
            o.addProperty("success", problem == null);
            if (problem != null) o.addProperty("errMsg", problem);
            return o;
        });

        // type 2: the cart lines of settleAccountsSuccessBeanList; type 1: one productId (activity).
        b.post("/api/app/order/{type}", r -> {
            JsonObject bean = r.jsonObject();
            int addressId = r.intParam("addressId", 0);
            if (addressId == 0) throw Reply.fail(400, "请选择收货地址");
            // subType 2: an address of one of the user's customers (ordering for a customer)
            JsonObject address = s.byId(r.intParam("subType", 1) == 2 ? "customerAddresses" : "addresses", addressId);
            if (address == null) throw Reply.fail(400, "收货地址不存在");
            List<JsonObject> carts = new ArrayList<>();
            List<JsonObject> lines = new ArrayList<>();
            if (r.intPath("type") == 1) {
                JsonObject c = s.first(CARTS, "productId", r.require("productId", "请选择商品"));
                if (c == null) throw Reply.fail(400, "商品不存在");
                carts.add(c);
                lines.add(new JsonObject());
            } else {
                JsonArray list = bean.has("settleAccountsSuccessBeanList") && bean.get("settleAccountsSuccessBeanList").isJsonArray()
                        ? bean.getAsJsonArray("settleAccountsSuccessBeanList") : new JsonArray();
                if (list.size() == 0) throw Reply.fail(400, "请选择要结算的商品");
                for (JsonElement e : list) {
                    JsonObject line = e.getAsJsonObject();
                    JsonObject c = item(s, r, line.get("id").getAsString());
                    if (bool(c, "invalid")) throw Reply.fail(400, "商品" + str(c, "productName") + "已失效，请重新选择");
                    carts.add(c);
                    lines.add(line);
                }
            }
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            String mainOrderId = String.valueOf(System.currentTimeMillis() / 1000 * 1000 + s.nextId(ORDERS));
            long subId = 0;                                          // sub-order ids are numbers: the app parses them as longs
            for (JsonObject o : s.list(ORDERS)) {
                for (JsonElement e : o.getAsJsonArray("orderSubDTOList")) subId = Math.max(subId, Long.parseLong(str(e.getAsJsonObject(), "id")));
            }
            JsonObject order = new JsonObject();
            order.addProperty("mainOrderId", mainOrderId);
            order.addProperty("userId", r.userId());
            JsonArray subs = new JsonArray();
            double productAmount = 0, orderAmount = 0;
            int logistics = 0;
            for (int i = 0; i < carts.size(); i++) {
                JsonObject c = carts.get(i);
                int count = num(c, "count").intValue();
                double price = unitPrice(c);
                productAmount += num(c, "productAmountFee").doubleValue() * count;
                orderAmount += (price + num(c, "logisticsFee").doubleValue()) * count;
                logistics += num(c, "logisticsFee").intValue();
                JsonObject sub = new JsonObject();
                sub.addProperty("id", String.valueOf(subId + i + 1));
                sub.addProperty("mainOrderId", mainOrderId);
                sub.add("productId", c.get("productId"));
                sub.add("productFirstCategoryId", c.get("productCategoryId"));
                sub.add("productName", c.get("productName"));
                sub.add("productImg", c.get("productImage"));
                sub.addProperty("productPrice", price);
                sub.add("origPrice", c.get("productMarketFee"));
                sub.addProperty("count", count);
                sub.addProperty("fee", round((price + num(c, "logisticsFee").doubleValue()) * count));
                sub.add("costName", c.get("costName"));
                sub.add("saleType", c.get("saleType"));
                sub.add("supplyCode", c.get("supplyCode"));
                sub.add("transportType", c.get("transportType"));
                sub.addProperty("terminal", 3);
                sub.addProperty("payTerminal", r.intParam("payTerminal", 1));
                sub.addProperty("payStatus", 0);
                sub.addProperty("pay", false);
                sub.addProperty("detailStatus", 1);
                sub.addProperty("detailStatusDescribe", "待付款");
                sub.addProperty("createTime", now);
                JsonObject line = lines.get(i);
                if (line.has("serviceTime")) sub.add("serviceTime", line.get("serviceTime"));
                if (line.has("engineerId")) sub.add("engineerId", line.get("engineerId"));
                if (line.has("dispatchType")) sub.add("dispatchType", line.get("dispatchType"));
                sub.addProperty("addressId", String.valueOf(addressId));
                sub.add("addresseeName", address.get("contact"));
                sub.add("addresseePhone", address.get("mobile"));
                sub.add("addresseeProvince", address.get("province"));
                sub.add("addresseeCity", address.get("city"));
                sub.add("addresseeRegion", address.get("region"));
                sub.add("addresseeStreet", address.get("street"));
                sub.addProperty("remark", r.param("remark"));
                subs.add(sub);
            }
            order.addProperty("productAmountFee", round(productAmount));
            order.addProperty("orderAmountFee", round(orderAmount));
            order.addProperty("logisticsFee", logistics);
            order.addProperty("payTerminal", r.intParam("payTerminal", 1));
            order.addProperty("pay", false);
            order.addProperty("hasChangeAddress", false);
            order.addProperty("createTime", now);
            order.add("orderSubDTOList", subs);
            s.insert(ORDERS, order);
            if (r.intPath("type") != 1) {
                for (JsonObject c : carts) s.remove(CARTS, c.get("id").getAsString());
            }
            JsonObject data = new JsonObject();
            data.addProperty("id", mainOrderId);
            data.addProperty("orderAmountFee", round(orderAmount));
            JsonObject o = new JsonObject();
            o.addProperty("status", 200);
            o.addProperty("success", true);
            o.add("data", data);
            return o;
        });

        b.get("/api/app/order/invoiceNotes", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("status", 200);
            o.addProperty("success", true);
            o.add("station", s.single("invoiceStation"));
            return o;
        });

        b.get("/api/app/engineers", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject e : r.filter(s.list("engineers"), "province", "city", "region")) out.add(e);
            return out;
        });
    }

    /** The logged-in user's cart items, in cart order. */
    static List<JsonObject> mine(Store s, Request r) {
        return s.find(CARTS, c -> Store.eq(c.get("userId"), r.userId()));
    }

    /** The user's cart item with that id, or a 404 answer. */
    static JsonObject item(Store s, Request r, String id) {
        JsonObject c = s.byId(CARTS, id);
        if (c == null || !Store.eq(c.get("userId"), r.userId())) throw Reply.fail(404, "购物车商品不存在");
        return c;
    }

    static int validCount(List<JsonObject> items) {
        int n = 0;
        for (JsonObject c : items) if (!bool(c, "invalid")) n += num(c, "count").intValue();
        return n;
    }

    /** A cart item as the app reads it: unit prices, orderAmountFee the price of the chosen billing. */
    static JsonObject view(JsonObject c) {
        JsonObject v = c.deepCopy();
        v.addProperty("orderAmountFee", unitPrice(c));
        v.addProperty("checked", false);
        return v;
    }

    static double unitPrice(JsonObject c) {
        JsonObject cost = c.has("costId") && !c.get("costId").isJsonNull() ? cost(c, c.get("costId").getAsString()) : null;
        return cost != null ? num(cost, "totalFee").doubleValue() : num(c, "productAmountFee").doubleValue();
    }

    static JsonObject cost(JsonObject c, String costId) {
        if (!c.has("costList") || !c.get("costList").isJsonArray()) return null;
        for (JsonElement e : c.getAsJsonArray("costList")) {
            if (Store.eq(e.getAsJsonObject().get("id"), costId)) return e.getAsJsonObject();
        }
        return null;
    }

    static boolean bool(JsonObject o, String f) {
        return o.has(f) && !o.get(f).isJsonNull() && o.get(f).getAsBoolean();
    }

    static String str(JsonObject o, String f) {
        return o.has(f) && !o.get(f).isJsonNull() ? o.get(f).getAsString() : null;
    }

    static Number num(JsonObject o, String f) {
        return o.has(f) && !o.get(f).isJsonNull() ? o.get(f).getAsNumber() : 0;
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
