/*
 * Registers Backend handlers that list, count and change the sub-orders nested in each stored main
 * order's orderSubDTOList. Reads go through subs(), which skips sub-orders flagged deleted, and
 * through owners(), customerOrders() and visible(), which pick orders by userId, distributorUserId
 * and the caller's sub-accounts (users whose mid is the caller). List handlers pass each main
 * order to row(), which returns a copy holding only matching sub-orders, or null. Writes change
 * stored sub-orders in place, and delete and confirm check every id before changing any. Unlike
 * MineRoutes, str() here returns null for a missing field.
 */
package stub.backend.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stub.backend.Backend;
import stub.backend.Page;
import stub.backend.Reply;
import stub.backend.Request;
import stub.backend.Routes;
import stub.backend.Store;

/**
 * Backend stand-in, orders after placement: my orders and my customers' orders by status (paged,
 * filtered), order detail, cancel (with reason), delete, confirm receipt, address check and change,
 * the dealer's audit of a cancellation, logistics traces, card numbers, special (特约) orders,
 * customers' order counts by product category, order counts by status, and the sub-accounts of a
 * dealer (GET /api/app/distributor/child, registered here only).
 * Data: collection orders (main orders, MyOrderResponse's shape: mainOrderId, userId,
 * distributorUserId for a customer's order, amounts, hasChangeAddress, orderSubDTOList; shared with
 * CartRoutes), logistics (logisticsNo, logisticsCompany, traces), orderCards (orderId = sub-order
 * id, ticketNo...), specialOrders (distributorUserId + MyTeYueOrderResponse.ResultBean fields),
 * categories (id, name: the product categories), orderConfig (singleton: orderTimeOut hours,
 * deliveryDays, homeDeliveryDays).
 * Sub-order detailStatus: 1 待付款, 3 重新支付, 4 支付审核中, 5 待接单, 6 待发货, 7 取消中, 8 出库中,
 * 9 已接单, 10 待收货, 11 已完成, 12 待总部审核, 13 待经销商审核, 14 待退货, 15 待退款, 16 已退款,
 * 17 已取消, 18 取消失败, 19 待出库, 20 交易关闭. A list's operationType picks statuses (STATUS below).
 */
public class OrderRoutes implements Routes {
    static final String ORDERS = "orders";

    /** operationType of the list calls -> the sub-order statuses it shows (-1: all). */
    static final Map<Integer, Set<Integer>> STATUS = new LinkedHashMap<>();

    static {
        STATUS.put(0, set(1, 3, 4));
        STATUS.put(1, set(5, 6, 8, 9, 19));
        STATUS.put(2, set(10));
        STATUS.put(3, set(11));
        STATUS.put(4, set(7, 12, 13));
        STATUS.put(5, set(14, 15));
        STATUS.put(6, set(14, 15));
        STATUS.put(7, set(16, 17, 18, 20));
    }

    /** Statuses of the customers' order list tab 4 (退款/售后) and of the type counts. */
    static final Set<Integer> AFTER_SALE = set(7, 12, 13, 14, 15, 16, 17, 18, 20);

    @Override
    public void register(Backend b) {
        Store s = b.store();

        // 我的订单
        b.get("/api/app/order/sub/app/{pageNum}/{pageSize}", r -> {
            int op = r.intParam("operationType", -1);
            Set<Integer> owners = owners(s, r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : s.list(ORDERS)) {
                boolean own = owners.contains(num(o, "userId"));
                boolean audit = op >= 4 && num(o, "distributorUserId") == r.userId();
                if (!own && !audit) continue;
                JsonObject row = row(o, r, STATUS.get(op));
                if (row != null) out.add(row);
            }
            return Page.of(out, r);
        });

        // 客户订单
        b.get("/api/app/order/sub/app/customer/{pageNum}/{pageSize}", r -> {
            int op = r.intParam("operationType", -1);
            Set<Integer> statuses = op == 4 ? AFTER_SALE : STATUS.get(op);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : customerOrders(s, r)) {
                JsonObject row = row(o, r, statuses);
                if (row != null) out.add(row);
            }
            return Page.of(out, r);
        });

        b.get("/api/app/order/customer/count/{userId}/type", r -> {
            JsonArray out = new JsonArray();
            List<JsonObject> orders = customerOrders(s, r);
            for (JsonObject c : s.list("categories")) {
                int[] counts = new int[5];
                for (JsonObject o : orders) {
                    for (JsonObject sub : subs(o)) {
                        if (num(sub, "productFirstCategoryId") != num(c, "id")) continue;
                        int st = num(sub, "detailStatus");
                        if (STATUS.get(0).contains(st)) counts[0]++;
                        else if (STATUS.get(1).contains(st)) counts[1]++;
                        else if (st == 10) counts[2]++;
                        else if (st == 11) counts[3]++;
                        else if (AFTER_SALE.contains(st)) counts[4]++;
                    }
                }
                JsonObject t = new JsonObject();
                t.add("productCategoryId", c.get("id"));
                t.add("productCategoryName", c.get("name"));
                JsonArray list = new JsonArray();
                int[] codes = {0, 2, 4, 5, 6};
                for (int i = 0; i < codes.length; i++) {
                    JsonObject x = new JsonObject();
                    x.addProperty("status", codes[i]);
                    x.addProperty("count", counts[i]);
                    list.add(x);
                }
                t.add("orderList", list);
                out.add(t);
            }
            return out;
        });

        b.get("/api/app/order/count/check", r -> {
            JsonArray out = new JsonArray();
            Set<Integer> owners = owners(s, r);
            for (Map.Entry<Integer, Set<Integer>> e : STATUS.entrySet()) {
                int n = 0;
                for (JsonObject o : s.list(ORDERS)) {
                    boolean own = owners.contains(num(o, "userId"));
                    if (!own && !(e.getKey() >= 4 && num(o, "distributorUserId") == r.userId())) continue;
                    for (JsonObject sub : subs(o)) if (e.getValue().contains(num(sub, "detailStatus"))) n++;
                }
                JsonObject x = new JsonObject();
                x.addProperty("operationType", e.getKey());
                x.addProperty("count", n);
                out.add(x);
            }
            return out;
        });

        // 订单详情
        b.get("/api/app/order/sub/{id}/{operationType}", r -> {
            JsonObject o = order(s, r, r.param("id"));
            Set<String> ids = new HashSet<>(r.params("ids"));
            JsonObject d = new JsonObject();
            for (String f : Arrays.asList("mainOrderId", "orderAmountFee", "productAmountFee", "logisticsFee",
                    "hasChangeAddress", "contractNo", "createTime")) {
                if (o.has(f)) d.add(f, o.get(f));
            }
            d.addProperty("isDifference", 0);
            d.add("orderTimeOut", s.single("orderConfig").get("orderTimeOut"));
            JsonArray list = new JsonArray();
            for (JsonObject sub : subs(o)) {
                if (ids.isEmpty() || ids.contains(sub.get("id").getAsString())) list.add(sub);
            }
            if (list.size() > 0) d.add("supplyCode", list.get(0).getAsJsonObject().get("supplyCode"));
            d.add("orderSubList", list);
            return d;
        });

        b.get("/api/app/order/orderConfig", r -> s.single("orderConfig"));

        // 取消订单：未付款的直接取消，已付款的进入审核（客户的订单由经销商审核）
        b.put("/api/app/order/sub/batch/status", r -> {
            String reason = r.require("cancelReason", "请选择取消订单原因");
            List<String> ids = r.params("ids");
            if (ids.isEmpty()) throw Reply.fail(400, "请选择要取消的订单");
            JsonArray ok = new JsonArray(), failed = new JsonArray();
            for (String id : ids) {
                JsonObject[] found = sub(s, r, id);
                JsonObject item = new JsonObject();
                item.addProperty("id", id);
                if (found == null) {
                    item.addProperty("reason", "订单不存在");
                    failed.add(item);
                    continue;
                }
                JsonObject o = found[0], sub = found[1];
                int st = num(sub, "detailStatus");
                if (STATUS.get(0).contains(st)) {
                    sub.addProperty("detailStatus", 17);
                    sub.addProperty("detailStatusDescribe", "已取消");
                } else if (st == 5 || st == 6 || st == 19) {
                    boolean customer = o.has("distributorUserId") && num(o, "distributorUserId") != num(o, "userId");
                    sub.addProperty("statusBeforeCancel", st);
                    sub.addProperty("detailStatus", customer ? 13 : 12);
                    sub.addProperty("afterSalesOrderId", "AS" + id);
                } else {
                    item.addProperty("reason", "当前订单状态不支持取消");
                    failed.add(item);
                    continue;
                }
                sub.addProperty("cancelReason", reason);
                sub.addProperty("cancelTime", now());
                ok.add(item);
            }
            JsonObject res = new JsonObject();
            if (failed.size() == 0) {
                res.addProperty("status", 200);
                return res;
            }
            res.addProperty("status", 400);
            res.add("errMsg", failed.get(0).getAsJsonObject().get("reason"));
            JsonObject data = new JsonObject();
            data.add("successArray", ok);
            data.add("failureArray", failed);
            res.add("data", data);
            return res;
        });

        // 删除订单：只能删除已完成/已取消/已退款/交易关闭的子订单
        b.delete("/api/app/order/sub/deleted", r -> {
            List<String> ids = r.params("ids");
            if (ids.isEmpty()) throw Reply.fail(400, "请选择要删除的订单");
            List<JsonObject[]> found = new ArrayList<>();
            for (String id : ids) {
                JsonObject[] f = sub(s, r, id);
                if (f == null) throw Reply.fail(404, "订单不存在");
                if (!set(11, 16, 17, 18, 20).contains(num(f[1], "detailStatus"))) throw Reply.fail(400, "该订单不能删除");
                found.add(f);
            }
            for (JsonObject[] f : found) f[1].addProperty("deleted", true);
            return null;
        });

        // 确认收货
        Backend.Handler confirm = r -> {
            List<String> ids = r.params("ids");
            if (ids.isEmpty()) throw Reply.fail(400, "请选择要确认收货的订单");
            List<JsonObject> subs = new ArrayList<>();
            for (String id : ids) {
                JsonObject[] f = sub(s, r, id);
                if (f == null) throw Reply.fail(404, "订单不存在");
                if (num(f[1], "detailStatus") != 10) throw Reply.fail(400, "订单状态已变更，无法确认收货");
                subs.add(f[1]);
            }
            for (JsonObject sub : subs) {
                sub.addProperty("detailStatus", 11);
                sub.addProperty("detailStatusDescribe", "已完成");
                sub.addProperty("completeTime", now());
            }
            return null;
        };
        b.put("/api/app/order/home/complete", confirm);
        b.put("/api/app/order/public/complete", confirm);

        // 修改收货地址：true = 不能再改（改过一次或已发货）
        b.get("/api/app/order/sub/address/check/{id}", r -> !canChangeAddress(order(s, r, r.param("id"))));

        b.patch("/api/app/order/sub/address", r -> {
            JsonObject o = order(s, r, r.require("mainOrderId", "订单号不能为空"));
            if (!canChangeAddress(o)) throw Reply.fail(400, "当前订单状态已发生变更，不支持修改收货地址");
            r.require("addresseeName", "请填写收货人");
            r.require("addresseePhone", "请填写手机号");
            for (JsonObject sub : subs(o)) {
                for (String f : Arrays.asList("addressId", "addresseeName", "addresseePhone", "addresseeProvince",
                        "addresseeCity", "addresseeRegion", "addresseeStreet")) {
                    if (r.param(f) != null) sub.addProperty(f, r.param(f));
                }
            }
            o.addProperty("hasChangeAddress", true);
            return null;
        });

        // 经销商审核客户的取消申请：auditStatus 1 同意（待退款），0 不同意（继续服务）
        b.put("/api/app/refund/audit/distributor", r -> {
            String asId = r.require("id", "售后单号不能为空");
            String audit = r.require("auditStatus", "请选择审核结果");
            for (JsonObject o : s.list(ORDERS)) {
                for (JsonObject sub : subs(o)) {
                    if (!asId.equals(str(sub, "afterSalesOrderId"))) continue;
                    if (num(o, "distributorUserId") != r.userId()) throw Reply.fail(403, "无权审核该订单");
                    if (num(sub, "detailStatus") != 13) throw Reply.fail(400, "该申请已审核");
                    if ("1".equals(audit)) {
                        sub.addProperty("detailStatus", 15);
                        sub.addProperty("detailStatusDescribe", "待退款");
                    } else {
                        sub.addProperty("detailStatus", num(sub, "statusBeforeCancel") == 0 ? 5 : num(sub, "statusBeforeCancel"));
                        sub.remove("afterSalesOrderId");
                    }
                    return null;
                }
            }
            throw Reply.fail(404, "售后单不存在");
        });

        // 物流信息
        b.get("/api/app/order/delivery/query", r -> {
            String no = r.param("logisticsNo");
            if ((no == null || no.isEmpty()) && r.has("orderId")) {
                JsonObject[] f = sub(s, r, r.param("orderId"));
                if (f != null) no = str(f[1], "logisticsNo");
            }
            if (no == null || no.isEmpty()) throw Reply.fail(400, "暂无物流单号");
            JsonObject l = s.first("logistics", "logisticsNo", no);
            JsonObject o = new JsonObject();
            o.addProperty("logisticsNo", no);
            if (l != null) {
                o.add("logisticsCompany", l.get("logisticsCompany"));
                o.add("traces", l.get("traces"));
            }
            return o;
        });

        // 卡号
        b.get("/api/app/order/card/detail", r -> {
            String orderId = r.require("orderId", "订单号不能为空");
            if (sub(s, r, orderId) == null) throw Reply.fail(404, "订单不存在");
            return Store.array(s.find("orderCards", c -> orderId.equals(str(c, "orderId"))));
        });

        // 特约订单
        b.get("/api/app/order/special/{pageNum}/{pageSize}", r ->
                Page.of(s.find("specialOrders", o -> num(o, "distributorUserId") == r.userId()), r));

        // 子账号（mid 为 0 时是主账号自己）
        b.get("/api/app/distributor/child", r -> {
            int mid = r.intParam("mid", 0);
            int main = mid != 0 ? mid : r.userId();
            JsonArray out = new JsonArray();
            for (JsonObject u : s.find("users", u -> num(u, "mid") == main)) {
                JsonObject x = new JsonObject();
                x.addProperty("id", u.get("id").getAsString());
                x.addProperty("userId", u.get("id").getAsString());
                x.add("realName", u.get("realName"));
                out.add(x);
            }
            return out;
        });
    }

    /** The main order as a list row: only sub-orders in statuses (all when null), not deleted, matching the text/time filters; null when none is left. */
    static JsonObject row(JsonObject o, Request r, Set<Integer> statuses) {
        JsonArray keep = new JsonArray();
        for (JsonObject sub : subs(o)) {
            if (statuses != null && !statuses.contains(num(sub, "detailStatus"))) continue;
            if (!contains(sub, "addresseeName", r.param("addresseeName"))) continue;
            if (!contains(sub, "addresseePhone", r.param("addresseePhone"))) continue;
            if (!contains(sub, "productName", r.param("productName"))) continue;
            if (r.has("productFirstCategoryId") && r.intParam("productFirstCategoryId", 0) != 0
                    && num(sub, "productFirstCategoryId") != r.intParam("productFirstCategoryId", 0)) continue;
            if (!within(str(sub, "createTime"), r.param("beginTime"), r.param("endTime"))) continue;
            if (!within(str(sub, "completeTime"), r.param("beginCompleteTime"), r.param("endCompleteTime"))) continue;
            keep.add(sub);
        }
        if (keep.size() == 0) return null;
        JsonObject row = o.deepCopy();
        row.add("orderSubDTOList", keep);
        return row;
    }

    /** Whose orders "my orders" shows: queryType 0 me and my sub-accounts, 1 me, 2 the sub-account subDistributorId. */
    static Set<Integer> owners(Store s, Request r) {
        Set<Integer> ids = new HashSet<>();
        int q = r.intParam("queryType", 0);
        if (q == 2 && r.has("subDistributorId") && !"0".equals(r.param("subDistributorId"))) {
            int sub = r.intParam("subDistributorId", 0);
            if (subAccounts(s, r.userId()).contains(sub)) ids.add(sub);
            return ids;
        }
        ids.add(r.userId());
        if (q == 0) ids.addAll(subAccounts(s, r.userId()));
        return ids;
    }

    static Set<Integer> subAccounts(Store s, int main) {
        Set<Integer> ids = new HashSet<>();
        for (JsonObject u : s.find("users", u -> num(u, "mid") == main)) ids.add(num(u, "id"));
        return ids;
    }

    /** Orders placed by customers of the logged-in dealer (or of the chosen sub-account). */
    static List<JsonObject> customerOrders(Store s, Request r) {
        Set<Integer> dealers = new HashSet<>();
        int q = r.intParam("queryType", 0);
        if (q == 2 && r.has("subDistributorId")) {
            int sub = r.intParam("subDistributorId", 0);
            if (subAccounts(s, r.userId()).contains(sub)) dealers.add(sub);
        } else {
            dealers.add(r.userId());
            if (q == 0) dealers.addAll(subAccounts(s, r.userId()));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : s.list(ORDERS)) {
            if (o.has("distributorUserId") && dealers.contains(num(o, "distributorUserId"))
                    && num(o, "distributorUserId") != num(o, "userId")) out.add(o);
        }
        return out;
    }

    /** The main order with that mainOrderId that the user may see, or a 404 answer. */
    static JsonObject order(Store s, Request r, String mainOrderId) {
        JsonObject o = s.first(ORDERS, "mainOrderId", mainOrderId);
        if (o == null || !visible(s, r, o)) throw Reply.fail(404, "订单不存在");
        return o;
    }

    /** {main order, sub-order} of a sub-order id the user may see, or null. */
    static JsonObject[] sub(Store s, Request r, String id) {
        for (JsonObject o : s.list(ORDERS)) {
            for (JsonObject sub : subs(o)) {
                if (Store.eq(sub.get("id"), id)) return visible(s, r, o) ? new JsonObject[]{o, sub} : null;
            }
        }
        return null;
    }

    static boolean visible(Store s, Request r, JsonObject o) {
        int me = r.userId();
        return num(o, "userId") == me || num(o, "distributorUserId") == me || subAccounts(s, me).contains(num(o, "userId"));
    }

    static boolean canChangeAddress(JsonObject o) {
        if (o.has("hasChangeAddress") && o.get("hasChangeAddress").getAsBoolean()) return false;
        for (JsonObject sub : subs(o)) {
            if (!set(1, 3, 4, 5, 6, 19).contains(num(sub, "detailStatus"))) return false;
        }
        return true;
    }

    /** The sub-orders not deleted. */
    static List<JsonObject> subs(JsonObject o) {
        List<JsonObject> out = new ArrayList<>();
        if (o.has("orderSubDTOList") && o.get("orderSubDTOList").isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray("orderSubDTOList")) {
                JsonObject sub = e.getAsJsonObject();
                if (!(sub.has("deleted") && sub.get("deleted").getAsBoolean())) out.add(sub);
            }
        }
        return out;
    }

    static boolean contains(JsonObject o, String field, String want) {
        if (want == null || want.trim().isEmpty()) return true;
        String v = str(o, field);
        return v != null && v.contains(want.trim());
    }

    /** Time texts "yyyy-MM-dd HH:mm:ss" compare as text; an empty bound doesn't limit. */
    static boolean within(String t, String begin, String end) {
        boolean b = begin != null && !begin.isEmpty(), e = end != null && !end.isEmpty();
        if (!b && !e) return true;
        if (t == null) return false;
        return (!b || t.compareTo(begin) >= 0) && (!e || t.compareTo(end) <= 0);
    }

    static int num(JsonObject o, String f) {
        JsonElement e = o.get(f);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return (int) Double.parseDouble(e.getAsString());
        } catch (NumberFormatException x) {
            return 0;
        }
    }

    static String str(JsonObject o, String f) {
        JsonElement e = o.get(f);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static Set<Integer> set(Integer... v) {
        return new HashSet<>(Arrays.asList(v));
    }
}
