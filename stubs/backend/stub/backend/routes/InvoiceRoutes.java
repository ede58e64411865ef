package stub.backend.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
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
 * Backend stand-in, area "invoices", for the three order channels: "order" (老家电,
 * /api/app/order/...), "public" (公共饮水, /api/app/public/water/order/...), "home" (新家电,
 * /api/app/home/water/order/...).
 * Data: invoiceOrders (userId, channel, kind 1 new order = NewInvoiceOrderList.ResultBean fields with
 * orderSubList [subOrderId, productName, costName, count, fee, invoiceMerge]; kind 2 renewal =
 * RenewInvoiceOrderList.ResultBean fields id, renewId, snCode, costName, payTime, amountFee, fee,
 * invoiceMerge). An item whose invoiceMerge is set belongs to that application and is no longer
 * offered. invoiceApplies (id, mergeNum, userId, channel, type 1 new / 2 renewal, applyStatus
 * 1 审核中 / 2 已驳回 / 3 已开票, applyTime, amount, num, orderIds, and the form fields).
 * Public water's history and detail answer a renewal as type 4, as its screens count.
 * invoiceCompanies (InvoiceCompanyList fields). An application needs order ids that are the user's and
 * not yet invoiced and a mail address; only a rejected application can be changed, which sends it
 * back to review.
 */
public class InvoiceRoutes implements Routes {
    static final String ORDERS = "invoiceOrders";
    static final String APPLIES = "invoiceApplies";
    static final String COMPANIES = "invoiceCompanies";
    static final String[] FORM = {"applyEmail", "applyUser", "bankAccount", "bankName", "businessLicense",
            "companyAddress", "companyName", "companyPhone", "dutyNo", "invoiceHead", "invoiceType",
            "receiveAddress", "receivePhone", "receiver"};
    static final String[] STATUS = {"", "审核中", "已驳回", "已开票"};

    @Override
    public void register(Backend b) {
        Store s = b.store();
        b.get("/api/app/order/invoice/company/list", r -> {
            String name = r.param("name") == null ? "" : r.param("name");
            return Store.array(s.find(COMPANIES, c -> c.get("name").getAsString().contains(name)));
        });
        b.get("/api/app/order/invoice/company/{id}", r -> s.require(COMPANIES, r.param("id")));

        b.get("/api/app/order/sub/notapplied/invoice/{pageNum}/{pageSize}", r -> Page.of(open(s, r, "order", 1), r));
        b.get("/api/app/order/renew/notapplied/invoice/{pageNum}/{pageSize}", r -> Page.of(open(s, r, "order", 2), r));
        b.get("/api/app/public/water/order/noInvoice/{pageNum}/{pageSize}", r -> Page.of(open(s, r, "public", r.intParam("type", 1)), r));
        b.get("/api/app/home/water/order/noInvoice/{pageNum}/{pageSize}", r -> Page.of(open(s, r, "home", r.intParam("type", 1)), r));

        b.put("/api/app/order/invoice/apply", r -> apply(s, r, "order"));
        b.put("/api/app/public/water/order/invoice/apply", r -> apply(s, r, "public"));
        b.post("/api/app/home/water/order/invoice/apply", r -> apply(s, r, "home"));

        b.get("/api/app/order/invoice/apply/{pageNum}/{pageSize}", r -> history(s, r, "order"));
        b.get("/api/app/public/water/order/invoice/apply/{pageNum}/{pageSize}", r -> history(s, r, "public"));
        b.get("/api/app/home/water/order/invoice/apply/{pageNum}/{pageSize}", r -> history(s, r, "home"));

        b.get("/api/app/order/invoice/detail", r -> detail(s, r, "order"));
        b.get("/api/app/public/water/order/invoice/detail", r -> detail(s, r, "public"));
        b.get("/api/app/home/water/order/invoice/detail", r -> detail(s, r, "home"));

        b.get("/api/app/order/invoice/apply/edit", r -> edit(s, r, "order"));
        b.get("/api/app/public/water/order/invoice/apply/edit", r -> edit(s, r, "public"));
        b.get("/api/app/home/water/order/invoice/apply/edit", r -> edit(s, r, "home"));

        b.patch("/api/app/order/invoice/apply/amend", r -> amend(s, r, "order"));
        b.patch("/api/app/public/water/order/invoice/apply/amend", r -> amend(s, r, "public"));
        b.post("/api/app/home/water/order/invoice/update", r -> amend(s, r, "home"));
    }

    static boolean invoiced(JsonObject o) {
        return o.has("invoiceMerge") && !o.get("invoiceMerge").isJsonNull();
    }

    /** The user's items of a channel and kind not yet invoiced (new orders keep only their open sub-orders). */
    static List<JsonObject> open(Store s, Request r, String channel, int kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : s.find(ORDERS, o -> Store.eq(o.get("userId"), r.userId())
                && Store.eq(o.get("channel"), channel) && Store.eq(o.get("kind"), kind))) {
            if (kind == 2) {
                if (!invoiced(o)) out.add(o);
                continue;
            }
            JsonObject copy = o.deepCopy();
            JsonArray subs = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("orderSubList")) if (!invoiced(e.getAsJsonObject())) subs.add(e);
            if (subs.size() == 0) continue;
            copy.add("orderSubList", subs);
            out.add(copy);
        }
        return out;
    }

    /** Finds the open item (sub-order or renewal) with that id. */
    static JsonObject openItem(Store s, Request r, String channel, int type, String id) {
        for (JsonObject o : open(s, r, channel, type)) {
            if (type == 2) {
                if (Store.eq(o.get("id"), id)) return o;
            } else {
                for (JsonElement e : s.byId(ORDERS, o.get("id").getAsString()).getAsJsonArray("orderSubList")) {
                    if (Store.eq(e.getAsJsonObject().get("subOrderId"), id) && !invoiced(e.getAsJsonObject())) return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    static Object apply(Store s, Request r, String channel) {
        JsonObject body = r.jsonObject();
        int type = body.has("type") ? body.get("type").getAsInt() : 1;
        JsonArray ids = body.has("orderIds") && body.get("orderIds").isJsonArray() ? body.getAsJsonArray("orderIds") : new JsonArray();
        if (ids.size() == 0) throw Reply.fail(400, "请选择开票订单");
        if (!body.has("applyEmail") || body.get("applyEmail").isJsonNull() || body.get("applyEmail").getAsString().isEmpty()) {
            throw Reply.fail(400, "请填写邮箱");
        }
        List<JsonObject> items = new ArrayList<>();
        double amount = 0;
        for (JsonElement id : ids) {
            JsonObject item = openItem(s, r, channel, type, id.getAsString());
            if (item == null) throw Reply.fail(400, "订单 " + id.getAsString() + " 不可开票");
            items.add(item);
            amount += type == 2 ? item.get("amountFee").getAsDouble() : item.get("count").getAsInt() * item.get("fee").getAsDouble();
        }
        JsonObject a = new JsonObject();
        int id = s.nextId(APPLIES);
        a.addProperty("id", id);
        a.addProperty("mergeNum", "M" + (100000 + id));
        a.addProperty("userId", r.userId());
        a.addProperty("channel", channel);
        a.addProperty("type", type);
        a.addProperty("applyStatus", 1);
        a.addProperty("applyTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        a.addProperty("amount", Math.round(amount * 100) / 100.0);
        a.addProperty("num", items.size());
        a.add("orderIds", ids);
        for (String f : FORM) if (body.has(f)) a.add(f, body.get(f));
        for (JsonObject item : items) item.addProperty("invoiceMerge", a.get("mergeNum").getAsString());
        s.insert(APPLIES, a);
        return null;
    }

    static List<JsonObject> applies(Store s, Request r, String channel) {
        return s.find(APPLIES, a -> Store.eq(a.get("userId"), r.userId()) && Store.eq(a.get("channel"), channel));
    }

    static Object history(Store s, Request r, String channel) {
        int type = r.intParam("type", 0), status = r.intParam("applyStatus", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : applies(s, r, channel)) {
            if (type > 0 && a.get("type").getAsInt() != type) continue;
            if (status > 0 && a.get("applyStatus").getAsInt() != status) continue;
            JsonObject o = new JsonObject();
            for (String f : new String[]{"amount", "applyTime", "mergeNum", "num"}) o.add(f, a.get(f));
            o.addProperty("type", shownType(channel, a));
            JsonArray stat = new JsonArray();
            JsonObject st = new JsonObject();
            int as = a.get("applyStatus").getAsInt();
            st.addProperty("applyStatus", as);
            st.addProperty("applyStatusDesc", STATUS[as]);
            st.addProperty("count", a.get("num").getAsInt());
            stat.add(st);
            o.add("statusStat", stat);
            out.add(0, o);
        }
        return Page.of(out, r);
    }

    /** The type as the channel's screens read it: public water counts 1 new, 2-3 repair, 4-5 renewal. */
    static int shownType(String channel, JsonObject a) {
        int type = a.get("type").getAsInt();
        return channel.equals("public") && type == 2 ? 4 : type;
    }

    static JsonObject byMerge(Store s, Request r, String channel, String mergeNum) {
        for (JsonObject a : applies(s, r, channel)) if (Store.eq(a.get("mergeNum"), mergeNum)) return a;
        throw Reply.fail(404, "发票申请 " + mergeNum + " 不存在");
    }

    static Object detail(Store s, Request r, String channel) {
        JsonObject a = byMerge(s, r, channel, r.require("mergeNum", "缺少申请编号"));
        JsonObject d = new JsonObject();
        for (String f : FORM) if (a.has(f)) d.add(f, a.get(f));
        for (String f : new String[]{"amount", "applyTime", "mergeNum", "num"}) d.add(f, a.get(f));
        d.addProperty("type", shownType(channel, a));
        d.addProperty("typeDesc", a.get("type").getAsInt() == 1 ? "新单开票" : "续费开票");   // the app's own mapping reads 2 as 维修维护
        int status = a.get("applyStatus").getAsInt();
        String merge = a.get("mergeNum").getAsString();
        JsonArray mains = new JsonArray(), renews = new JsonArray();
        for (JsonObject o : s.find(ORDERS, o -> Store.eq(o.get("channel"), channel) && Store.eq(o.get("userId"), r.userId()))) {
            if (o.get("kind").getAsInt() == 2) {
                if (Store.eq(o.get("invoiceMerge"), merge)) {
                    JsonObject c = o.deepCopy();
                    c.addProperty("applyStatus", status);
                    c.addProperty("applyStatusDesc", STATUS[status]);
                    renews.add(c);
                }
                continue;
            }
            JsonArray subs = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("orderSubList")) {
                if (Store.eq(e.getAsJsonObject().get("invoiceMerge"), merge)) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    c.addProperty("applyStatus", status);
                    c.addProperty("applyStatusDesc", STATUS[status]);
                    subs.add(c);
                }
            }
            if (subs.size() > 0) {
                JsonObject c = o.deepCopy();
                c.add("orderSubList", subs);
                c.addProperty("applyStatus", status);
                mains.add(c);
            }
        }
        d.add("mainorderList", mains);
        d.add("renewOrderList", renews);
        return d;
    }

    /** The application an item (sub-order / renewal id) or a mergeNum belongs to. */
    static JsonObject applyOf(Store s, Request r, String channel) {
        if (r.has("mergeNum")) return byMerge(s, r, channel, r.param("mergeNum"));
        if (!r.has("orderId") && r.has("renewId")) {
            JsonObject renewal = s.first(ORDERS, "renewId", r.param("renewId"));
            if (renewal != null && invoiced(renewal)) return byMerge(s, r, channel, renewal.get("invoiceMerge").getAsString());
        }
        String id = r.has("orderId") ? r.param("orderId") : r.param("renewId");
        for (JsonObject a : applies(s, r, channel)) {
            for (JsonElement e : a.getAsJsonArray("orderIds")) if (Store.eq(e, id)) return a;
        }
        throw Reply.fail(404, "没有找到该订单的发票申请");
    }

    static Object edit(Store s, Request r, String channel) {
        JsonObject a = applyOf(s, r, channel);
        JsonObject e = new JsonObject();
        e.addProperty("id", a.get("id").getAsString());
        for (String f : FORM) if (a.has(f)) e.add(f, a.get(f));
        return e;
    }

    static Object amend(Store s, Request r, String channel) {
        JsonObject body = r.jsonObject();
        if (!body.has("id")) throw Reply.fail(400, "缺少申请编号");
        JsonObject a = s.require(APPLIES, body.get("id").getAsString());
        if (!Store.eq(a.get("channel"), channel) || !Store.eq(a.get("userId"), r.userId())) throw Reply.fail(404, "发票申请不存在");
        if (a.get("applyStatus").getAsInt() != 2) throw Reply.fail(400, "只有被驳回的申请可以修改");
        if (!body.has("applyEmail") || body.get("applyEmail").getAsString().isEmpty()) throw Reply.fail(400, "请填写邮箱");
        for (String f : FORM) if (body.has(f)) a.add(f, body.get(f));
        a.addProperty("applyStatus", 1);
        return null;
    }
}
