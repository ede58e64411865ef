package stub.backend.routes;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stub.backend.Backend;
import stub.backend.Page;
import stub.backend.Reply;
import stub.backend.Request;
import stub.backend.Routes;
import stub.backend.Store;

/**
 * Devices, renewals and after-sales (part "devices").
 * Data: waterRenewals / homeRenewals (a dealer's household / new-home devices by renewal state:
 * column 10 new install, 20 waiting for renewal, 30 renewed; userId = the dealer), waterRenewRecords
 * (deviceId = a waterRenewals id), homeRechargeOrders (new-home recharges, by snCode), repairRecords
 * (userId, deviceType 1 household / 2 new-home, status 1 not started, 2 in progress, 3 done),
 * leaseRecharges / afterSaleOrders (public-water lease recharges and after-sale fees, by distributorId
 * and waterUserPhone), homeAfterSaleOrders (new-home after-sale fees), deviceChanges (mode and user
 * changes: deviceId or workOrderId, origBeforeText, origAfterText, terminalText).
 */
public class DeviceRoutes implements Routes {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void register(Backend b) {
        Store s = b.store();

        // ---- J090 / J093: a dealer's devices by renewal state, and their records ----
        b.get("/api/app/my/waterdevice/renew/{pageNum}/{pageSize}", r -> Page.of(renewals(s, "waterRenewals", r), r));
        b.get("/api/app/my/home/renew/{pageNum}/{pageSize}", r -> Page.of(renewals(s, "homeRenewals", r), r));
        b.get("/api/app/my/waterdevice/renewrecord", r -> Store.array(newestFirst(r.filter(s.list("waterRenewRecords"), "deviceId"))));
        b.get("/api/app/homeDeviceRechargeOrder/{pageNum}/{pageSize}", r -> Page.of(newestFirst(r.filter(
                s.find("homeRechargeOrders", o -> Store.eq(o.get("userId"), r.userId())), "snCode")), r));

        // ---- J081: repair records of the logged-in user ----
        b.post("/api/app/waterDeviceRepairRecord/app/{pageNum}/{pageSize}", r -> {
            List<String> statuses = r.params("statusList");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : r.filter(s.find("repairRecords", o -> Store.eq(o.get("userId"), r.userId())), "deviceType")) {
                if (statuses.isEmpty() || statuses.contains(o.get("status").getAsString())) out.add(o);
            }
            out.sort(Comparator.comparing(o -> o.get("createTime").getAsString()));
            if (r.intParam("sort", 1) != 0) java.util.Collections.reverse(out);
            return Page.of(out, r);
        });

        // ---- J087: recharge and after-sale records ----
        b.post("/api/app/publicDeviceLeaseRechargeOrder/{pageNum}/{pageSize}", r -> Page.of(records(s, "leaseRecharges", r), r));
        b.post("/api/app/publicDeviceAfterSaleOrder/{pageNum}/{pageSize}", r -> Page.of(records(s, "afterSaleOrders", r), r));
        b.post("/api/app/homeDeviceAfterSaleOrder/{pageNum}/{pageSize}", r -> Page.of(records(s, "homeAfterSaleOrders", r), r));

        // ---- J094: change a device's mode or user, and the records of those changes ----
        b.put("/api/app/home/water/device/change/mode/{deviceId}", r -> {
            String mode = r.require("mode", "请选择模式");
            change(s, "deviceId", r.param("deviceId"), "模式", modeName(mode), r.param("endTime"));
            return null;
        });
        b.put("/api/app/home/water/device/user/info/{deviceId}", r -> {
            change(s, "deviceId", r.param("deviceId"), "用户信息",
                    r.require("deviceUserName", "请输入用户姓名") + " " + r.require("deviceUserPhone", "请输入手机号") + " "
                            + r.require("deviceUserAddress", "请输入地址"), null);
            return null;
        });
        b.get("/api/app/home/water/device/change/user/{pageNum}/{pageSize}", r -> Page.of(newestFirst(r.filter(s.list("deviceChanges"), "deviceId")), r));
        b.patch("/api/app/public/water/device/agent/change/mode/{workOrderId}", r -> {
            change(s, "workOrderId", r.param("workOrderId"), "模式", modeName(r.require("modeCategory", "请选择模式")), r.param("endTime"));
            return null;
        });
        b.patch("/api/app/public/water/device/agent/change/user/{workOrderId}", r -> {
            change(s, "workOrderId", r.param("workOrderId"), "用户信息",
                    r.require("addressName", "请输入用户姓名") + " " + r.require("addressPhone", "请输入手机号") + " "
                            + r.require("address", "请输入地址"), null);
            return null;
        });
        b.get("/api/app/my/public/water/device/change/record/{workOrderId}/{pageNum}/{pageSize}",
                r -> Page.of(newestFirst(r.filter(s.list("deviceChanges"), "workOrderId")), r));
    }

    static List<JsonObject> renewals(Store s, String name, Request r) {
        String user = r.has("userId") ? r.param("userId") : String.valueOf(r.userId());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : s.list(name)) {
            if (Store.eq(o.get("userId"), user) && (!r.has("column") || Store.eq(o.get("column"), r.param("column")))) out.add(o);
        }
        return out;
    }

    static List<JsonObject> records(Store s, String name, Request r) {
        // a water user's own records (waterUserPhone), a dealer's (distributorId), else the caller's as a dealer
        String dist = r.has("distributorId") || r.has("waterUserPhone") ? r.param("distributorId") : String.valueOf(r.userId());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : s.list(name)) {
            if (dist != null && !dist.isEmpty() && !Store.eq(o.get("distributorId"), dist)) continue;
            if (r.has("waterUserPhone") && !Store.eq(o.get("waterUserPhone"), r.param("waterUserPhone"))) continue;
            out.add(o);
        }
        return newestFirst(out);
    }

    static List<JsonObject> newestFirst(List<JsonObject> items) {
        List<JsonObject> out = new ArrayList<>(items);
        out.sort(Comparator.comparing((JsonObject o) -> o.has("createTime") ? o.get("createTime").getAsString() : "").reversed());
        return out;
    }

    static String modeName(String mode) {
        switch (mode) {
            case "sell": return "售卖模式";
            case "lease": return "租赁模式";
            default: throw Reply.fail(400, "不支持的模式");
        }
    }

    /** Records a change of a device (by deviceId or workOrderId); the last change of a kind is its "before". */
    static void change(Store s, String key, String id, String what, String after, String endTime) {
        String before = "/";
        for (JsonObject c : newestFirst(s.list("deviceChanges"))) {
            if (Store.eq(c.get(key), id) && c.get("terminalText").getAsString().equals(what)) {
                before = c.get("origAfterText").getAsString();
                break;
            }
        }
        if (before.equals(after)) throw Reply.fail(400, "与当前" + what + "相同");
        JsonObject c = new JsonObject();
        c.addProperty(key, id);
        c.addProperty("terminalText", what);
        c.addProperty("origBeforeText", before);
        c.addProperty("origAfterText", endTime == null || endTime.isEmpty() ? after : after + "（至" + endTime + "）");
        c.addProperty("createTime", LocalDateTime.now().format(TIME));
        s.insert("deviceChanges", c);
    }
}
