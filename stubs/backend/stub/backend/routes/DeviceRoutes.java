package stub.backend.routes;

import com.google.gson.JsonArray;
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
 * Devices, renewals and after-sales.
 * Data: waterRenewals / homeRenewals (a dealer's household / new-home devices by renewal state:
 * column 10 new install, 20 waiting for renewal, 30 renewed; userId = the dealer), waterRenewRecords
 * (deviceId = a waterRenewals id), homeRechargeOrders (new-home recharges, by snCode), repairRecords
 * (userId, deviceType 1 household / 2 new-home, status 1 not started, 2 in progress, 3 done),
 * leaseRecharges / afterSaleOrders (public-water lease recharges and after-sale fees, by distributorId
 * and waterUserPhone), homeAfterSaleOrders (new-home after-sale fees), deviceChanges (mode and user
 * changes: deviceId or workOrderId, origBeforeText, origAfterText, terminalText), publicPlaces (a
 * dealer's public-water sites: distributorId, placeName...) and publicDevices (placeId, distributorId,
 * snCode, mode ppp / lease / bot / sell...), homeDevices (new-home devices: userId, workStatus and
 * their timed power-on/off settings, TimingSetParams' fields), waterDevices (household devices of a
 * water user: userId, sn, detail fields), repairCauses (cause), dispatches (one per dispatched order).
 * A public-water device's water user is its waterUserId; its state is waterDrainageStatus,
 * killBacteriaStatus, workStatus ("1" on, "0" off). Repair records also serve the dealer's
 * after-sales management (distributorId; repairType 2 repair, 1 maintenance, as the app asks). renewPackages /
 * homeCostPackages (RenewPackageBean's fields), renewRecords (household renewals: userId, snCode, renewId,
 * renewAmount, payStatusName...), waterUserContracts (userId, orderType, contractUrl, createTime),
 * afterSaleSignOrders (after-sale orders waiting for the customer's signature: id, deviceId, userId; signed
 * on the contract page of PageRoutes).
 * workOrders (installation work orders of a dealer: kind home / public, status 1 to accept, 2 assigned,
 * 3 installing, 4 done; mode sell / lease; WorkOrderListBean2's and NewHomeAgentBean's fields),
 * dispatchOrders (ordered devices waiting for dispatch: kind, distributorId, DispatchlistBean's fields).
 * Orders created here are unpaid (payStatus 0, "待支付"): payment goes through the billing stand-ins.
 */
public class DeviceRoutes implements Routes {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void register(Backend b) {
        Store s = b.store();

        // ---- a dealer's devices by renewal state, and their records ----
        b.get("/api/app/my/waterdevice/renew/{pageNum}/{pageSize}", r -> Page.of(renewals(s, "waterRenewals", r), r));
        b.get("/api/app/my/home/renew/{pageNum}/{pageSize}", r -> Page.of(renewals(s, "homeRenewals", r), r));
        b.get("/api/app/my/waterdevice/renewrecord", r -> Store.array(newestFirst(r.filter(s.list("waterRenewRecords"), "deviceId"))));
        b.get("/api/app/homeDeviceRechargeOrder/{pageNum}/{pageSize}", r -> Page.of(newestFirst(r.filter(
                s.find("homeRechargeOrders", o -> Store.eq(o.get("userId"), r.userId())), "snCode")), r));

        // ---- the user's own devices, their details and commands ----
        b.get("/api/app/my/waterdevice/{pageNum}/{pageSize}", r -> Page.of(s.find("waterDevices",
                d -> Store.eq(d.get("userId"), r.has("userId") ? r.param("userId") : String.valueOf(r.userId()))), r));
        b.get("/api/app/my/waterdevice/{id}/detail", r -> own(s, "waterDevices", r.param("id"), "userId", r));
        b.get("/api/app/my/home/device/{pageNum}/{pageSize}", r -> Page.of(s.find("homeDevices", d -> Store.eq(d.get("userId"), r.userId())), r));
        b.get("/api/app/my/home/{id}/detail", r -> {
            JsonObject d = s.require("homeDevices", r.param("id"));
            if (!Store.eq(d.get("userId"), r.userId()) && !Store.eq(d.get("distributorId"), r.userId())) throw Reply.fail(403, "无权查看该设备");
            return d;
        });
        b.put("/api/app/home/water/device/workStatus", r -> {
            JsonObject d = own(s, "homeDevices", r.require("deviceId", "请选择设备"), "userId", r);
            d.addProperty("workStatus", Integer.parseInt(r.require("workStatus", "请选择开关机")));
            return null;
        });
        b.get("/api/app/my/public/water/device/list/{pageNum}/{pageSize}", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : s.list("publicPlaces")) {
                List<JsonObject> devs = new ArrayList<>();
                for (JsonObject d : placeDevices(s, p.get("id").getAsString(), null)) {
                    if (Store.eq(d.get("waterUserId"), r.userId())) devs.add(d);
                }
                if (devs.isEmpty()) continue;
                JsonObject o = p.deepCopy();
                o.addProperty("deviceCount", devs.size());
                o.add("deviceList", Store.array(devs));
                out.add(o);
            }
            return Page.of(out, r);
        });
        b.get("/api/app/my/public/water/place/waterUser/devicelist/{pageNum}/{pageSize}", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : placeDevices(s, r.require("placeId", "请选择场所"), null)) {
                if (Store.eq(d.get("waterUserId"), r.userId())) out.add(d);
            }
            return Page.of(out, r);
        });
        b.get("/api/app/my/public/water/waterUser/device/detail/{deviceId}", r -> {
            JsonObject d = own(s, "publicDevices", r.param("deviceId"), "waterUserId", r);
            JsonObject o = new JsonObject();
            o.add("config", d);
            o.add("device", d);
            o.add("state", d);
            JsonObject station = new JsonObject();
            station.add("name", d.get("distributorName"));
            station.add("contactPhone", d.get("distributorPhone"));
            o.add("station", station);
            JsonObject global = new JsonObject();                // each filter's life in days, and the device's TDS limits
            for (String n : new String[]{"first", "second", "third", "fourth", "fifth", "sixth"}) {
                global.addProperty(n + "FilterDays", d.has(n + "FilterDays") ? d.get(n + "FilterDays").getAsInt() : 365);
            }
            global.add("tdsGoodValue", d.get("tdsGoodValue"));
            global.add("tdsNotBadValue", d.get("tdsNotBadValue"));
            o.add("globalConfig", global);
            return o;
        });
        b.put("/api/app/my/public/water/device/drain/{deviceId}", r -> toggle(own(s, "publicDevices", r.param("deviceId"), "waterUserId", r), "waterDrainageStatus"));
        b.put("/api/app/my/public/water/device/disinfect/{deviceId}", r -> toggle(own(s, "publicDevices", r.param("deviceId"), "waterUserId", r), "killBacteriaStatus"));
        b.put("/api/app/my/public/water/device/updown/{deviceId}", r -> {
            own(s, "publicDevices", r.param("deviceId"), "waterUserId", r).addProperty("workStatus", "true".equals(r.param("flag")) ? "1" : "0");
            return null;
        });

        // ---- reporting a fault: open work orders, today's count, causes, the report ----
        b.get("/api/app/allworkorder/unsolve/{sn}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : s.find("repairRecords", o -> Store.eq(o.get("sn"), r.param("sn")) && o.get("status").getAsInt() < 3)) {
                JsonObject w = new JsonObject();
                w.add("id", o.get("id"));
                w.addProperty("workOrderType", Store.eq(o.get("repairType"), 1) ? 3 : 2);   // 2 repair, 3 maintenance
                out.add(w);
            }
            for (JsonObject o : s.find("workOrders", o -> Store.eq(o.get("sn"), r.param("sn")) && o.get("status").getAsInt() < 4)) {
                JsonObject w = new JsonObject();
                w.add("id", o.get("id"));
                w.addProperty("workOrderType", 1);                  // installation not finished
                out.add(w);
            }
            return out;
        });
        b.patch("/api/app/waterDeviceRepairRecord/checkTodaySubmitCount", r -> {
            String today = LocalDateTime.now().format(TIME).substring(0, 10);
            long n = s.find("repairRecords", o -> Store.eq(o.get("deviceId"), r.param("deviceId"))
                    && o.get("createTime").getAsString().startsWith(today)).size();
            if (n >= 3) throw Reply.fail(400, "该设备今日报修次数已达上限");
            return null;
        });
        b.post("/api/app/waterDeviceRepairsCause/1/100", r -> {
            JsonObject o = new JsonObject();
            o.add("result", Store.array(s.list("repairCauses")));
            return o;
        });
        b.post("/api/app/waterDeviceRepairRecord/submit", r -> {
            JsonObject p = r.jsonObject();
            if (!p.has("repairCause") || p.get("repairCause").getAsString().isEmpty()) throw Reply.fail(400, "请选择报修原因");
            int type = p.has("deviceType") ? p.get("deviceType").getAsInt() : 1;
            String id = p.has("deviceId") ? p.get("deviceId").getAsString() : "";
            JsonObject d = own(s, type == 2 ? "homeDevices" : "waterDevices", id, "userId", r);
            JsonObject o = new JsonObject();
            o.addProperty("userId", r.userId());
            o.addProperty("deviceId", id);
            o.addProperty("deviceType", type);
            o.addProperty("repairType", 2);
            o.addProperty("status", 1);
            o.add("distributorId", d.get("distributorId"));
            o.add("sn", d.has("sn") ? d.get("sn") : d.get("snCode"));
            o.add("repairCause", p.get("repairCause"));
            o.add("remark", p.get("remark"));
            o.add("faultImage", p.get("faultImage"));
            o.addProperty("checkStatus", 0);
            o.addProperty("createTime", LocalDateTime.now().format(TIME));
            s.insert("repairRecords", o);
            return null;
        });

        // ---- the dealer's after-sales management: requests by state, approve, close ----
        b.post("/api/app/newWaterDeviceRepairRequest/{pageNum}/{pageSize}", r -> {
            int tab = r.intParam("tabType", 1), type = r.intParam("repairType", 2);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : s.find("repairRecords", o -> Store.eq(o.get("distributorId"), r.userId()))) {
                int st = o.get("status").getAsInt();
                int rt = o.has("repairType") ? o.get("repairType").getAsInt() : 2;
                if (rt == type && (st == tab || (tab == 4 && st >= 3))) out.add(o);
            }
            return Page.of(newestFirst(out), r);
        });
        b.post("/api/app/newWaterDeviceRepairRequest/pass", r -> request(s, r, 2));
        b.post("/api/app/newWaterDeviceRepairRequest/close", r -> request(s, r, 5));

        // ---- renewing a household device, recharging a new-home device ----
        b.get("/api/app/order/renew/check/{snCode}", r -> {
            if (s.find("waterDevices", d -> Store.eq(d.get("sn"), r.param("snCode")) && Store.eq(d.get("userId"), r.userId())).isEmpty()) {
                throw Reply.fail(404, "设备不存在");
            }
            return null;
        });
        b.get("/api/app/order/renew/renewPackage", r -> Store.array(s.list("renewPackages")));
        b.get("/api/app/order/renew/{pageNum}/{pageSize}", r -> Page.of(newestFirst(r.filter(
                s.find("renewRecords", o -> Store.eq(o.get("userId"), r.userId())), "snCode")), r));
        b.post("/api/app/order/renew", r -> {
            JsonObject p = r.jsonObject();
            String sn = p.has("snCode") ? p.get("snCode").getAsString() : "";
            if (s.find("waterDevices", d -> Store.eq(d.get("sn"), sn) && Store.eq(d.get("userId"), r.userId())).isEmpty()) throw Reply.fail(404, "设备不存在");
            double amount = p.has("amout") && p.get("amout").getAsDouble() > 0 ? p.get("amout").getAsDouble()   // the app's renewal sends "amout"
                    : p.has("amount") ? p.get("amount").getAsDouble() : 0;
            if (amount <= 0) throw Reply.fail(400, "请选择续费套餐");
            if (s.byId("renewPackages", p.has("packageId") ? p.get("packageId").getAsString() : "") == null) throw Reply.fail(400, "套餐不存在");
            JsonObject o = new JsonObject();
            int id = s.nextId("renewRecords");
            o.addProperty("id", id);
            o.addProperty("renewId", id);
            o.addProperty("userId", r.userId());
            o.addProperty("snCode", sn);
            o.add("packageId", p.get("packageId"));
            o.addProperty("renewAmount", amount);
            o.addProperty("payStatusName", "待支付");
            o.addProperty("renewTypeName", "线上续费");
            o.addProperty("costTypeName", p.has("costType") && p.get("costType").getAsInt() == 2 ? "包月" : "包年");
            o.addProperty("renewTime", LocalDateTime.now().format(TIME));
            o.addProperty("createTime", LocalDateTime.now().format(TIME));
            s.insert("renewRecords", o);
            return order("R" + id, String.valueOf(id));
        });
        b.get("/api/app/homeDeviceRechargeOrder/getCostList", r -> Store.array(s.list("homeCostPackages")));
        b.post("/api/app/homeDeviceRechargeOrder", r -> {
            JsonObject p = r.jsonObject();
            JsonObject d = own(s, "homeDevices", p.has("deviceId") ? p.get("deviceId").getAsString() : "", "userId", r);
            double amount = p.has("amount") ? p.get("amount").getAsDouble() : 0;
            if (amount <= 0) throw Reply.fail(400, "请选择充值套餐");
            if (s.byId("homeCostPackages", p.has("packageId") ? p.get("packageId").getAsString() : "") == null) throw Reply.fail(400, "套餐不存在");
            JsonObject o = new JsonObject();
            o.addProperty("userId", r.userId());
            o.add("snCode", d.get("snCode"));
            o.add("packageId", p.get("packageId"));
            o.addProperty("amountFee", amount);
            o.addProperty("costType", p.has("costType") ? p.get("costType").getAsInt() : 1);
            o.addProperty("costName", "系统服务费");
            o.addProperty("payStatus", 0);
            o.addProperty("createTime", LocalDateTime.now().format(TIME));
            s.insert("homeRechargeOrders", o);
            return order("H" + o.get("id").getAsString(), o.get("id").getAsString());
        });

        // ---- after-sale service fees (homeAfterCosts / publicAfterCosts by model and sell / lease) ----
        b.post("/api/app/hmeWaterAfterCost/{pageNum}/{pageSize}", r -> Page.of(afterCosts(s, "homeAfterCosts", r, "deviceModel"), r));
        b.post("/api/app/publicWaterAfterCost/list/{pageNum}/{pageSize}", r -> Page.of(afterCosts(s, "publicAfterCosts", r, "deviceModelName"), r));
        // the app asks /api/app//homeDeviceAfterSaleOrder; the stand-in folds the double slash
        b.post("/api/app/homeDeviceAfterSaleOrder", r -> afterSaleOrder(s, r, "homeDevices", "homeAfterCosts", "homeAfterSaleOrders", "userId"));
        b.post("/api/app/publicDeviceAfterSaleOrder/save", r -> afterSaleOrder(s, r, "publicDevices", "publicAfterCosts", "afterSaleOrders", "waterUserId"));

        // Alipay parameters for a device order (renewal, recharge, service fee): only for the SDK stand-in, which never pays
        for (String kind : new String[]{"renewOrder", "homeDeviceRechargeOrder", "publicDeviceAfterSaleOrder", "homeDeviceAfterSaleOrder"}) {
            b.post("/api/app/alipay/tradeapp/" + kind, r -> {
                String no = r.require("outTradeNo", "订单号不能为空");
                String amount = r.has("totalAmount") ? r.param("totalAmount") : "0";
                JsonObject o = new JsonObject();
                o.addProperty("id", no);
                o.addProperty("orderAmountFee", Double.parseDouble(amount));
                o.addProperty("orderStr", "app_id=standin&out_trade_no=" + no + "&total_amount=" + amount);
                return o;
            });
        }

        // ---- the after-sale contract a customer signs, and the water user's contracts ----
        for (String kind : new String[]{"publicDeviceAfterSaleOrder", "homeDeviceAfterSaleOrder"}) {
            b.get("/api/app/" + kind + "/checkContractSignCondition", r -> {
                JsonObject o = new JsonObject();
                List<JsonObject> open = s.find("afterSaleSignOrders", x -> Store.eq(x.get("deviceId"), r.param("deviceId")));
                if (open.isEmpty()) {
                    o.addProperty("type", 3);                   // nothing to sign: the renewal goes on
                } else {
                    o.addProperty("type", 1);                   // the customer signs first
                    o.add("orderId", open.get(0).get("id"));
                }
                return o;
            });
            b.put("/api/app/" + kind + "/sign/contract", r -> {
                String id = r.has("orderId") ? r.param("orderId") : r.require("publicDeviceAfterSaleOrderId", "缺少订单号");
                JsonObject order = s.require("afterSaleSignOrders", id);
                order.addProperty("waterUserName", r.require("waterUserName", "请输入客户姓名"));
                order.addProperty("orderType", kind.startsWith("home") ? 2 : 1);
                JsonObject sign = new JsonObject();          // the customer signs on this page (PageRoutes)
                sign.addProperty("signUrl", "http://" + r.header("Host") + "/contract/view?signOrderId=" + order.get("id").getAsString());
                return sign;
            });
        }
        b.put("/api/app/publicDeviceAfterSaleOrder/contract/sign/rush", r -> {
            s.require("afterSaleSignOrders", r.require("signOrderId", "缺少订单号")).addProperty("rushed", true);
            return null;
        });
        b.post("/api/app/waterUser/contract/{pageNum}/{pageSize}", r -> Page.of(newestFirst(
                s.find("waterUserContracts", c -> Store.eq(c.get("userId"), r.userId()))), r));

        // ---- repair records of the logged-in user ----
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

        // ---- recharge and after-sale records ----
        b.post("/api/app/publicDeviceLeaseRechargeOrder/{pageNum}/{pageSize}", r -> Page.of(records(s, "leaseRecharges", r), r));
        b.post("/api/app/publicDeviceAfterSaleOrder/{pageNum}/{pageSize}", r -> Page.of(records(s, "afterSaleOrders", r), r));
        b.post("/api/app/homeDeviceAfterSaleOrder/{pageNum}/{pageSize}", r -> Page.of(records(s, "homeAfterSaleOrders", r), r));

        // ---- change a device's mode or user, and the records of those changes ----
        b.put("/api/app/home/water/device/change/mode/{deviceId}", r -> {
            change(s, "deviceId", r.param("deviceId"), "模式", fields("mode", r.require("mode", "请选择模式"), "leaseEndDay", r.param("endTime")));
            return null;
        });
        b.put("/api/app/home/water/device/user/info/{deviceId}", r -> {
            change(s, "deviceId", r.param("deviceId"), "用户信息", fields("deviceUserName", r.require("deviceUserName", "请输入用户姓名"),
                    "deviceUserPhone", r.require("deviceUserPhone", "请输入手机号"), "address", r.require("deviceUserAddress", "请输入地址")));
            return null;
        });
        b.get("/api/app/home/water/device/change/user/{pageNum}/{pageSize}", r -> Page.of(newestFirst(r.filter(s.list("deviceChanges"), "deviceId")), r));
        b.patch("/api/app/public/water/device/agent/change/mode/{workOrderId}", r -> {
            change(s, "workOrderId", r.param("workOrderId"), "模式", fields("mode", r.require("modeCategory", "请选择模式"), "leaseEndDay", r.param("endTime")));
            return null;
        });
        b.patch("/api/app/public/water/device/agent/change/user/{workOrderId}", r -> {
            change(s, "workOrderId", r.param("workOrderId"), "用户信息", fields("deviceUserName", r.require("addressName", "请输入用户姓名"),
                    "deviceUserPhone", r.require("addressPhone", "请输入手机号"), "address", r.require("address", "请输入地址")));
            return null;
        });
        b.get("/api/app/my/public/water/device/change/record/{workOrderId}/{pageNum}/{pageSize}",
                r -> Page.of(newestFirst(r.filter(s.list("deviceChanges"), "workOrderId")), r));

        // ---- timed power of a new-home device ----
        b.put("/api/app/home/water/device/cycleWorkTime", r -> {
            JsonObject p = r.jsonObject();
            JsonObject d = s.require("homeDevices", p.has("deviceId") ? p.get("deviceId").getAsString() : "");
            if (!Store.eq(d.get("userId"), r.userId())) throw Reply.fail(403, "无权操作该设备");
            for (String slot : new String[]{"first", "second", "third"}) {
                if (minutes(p, slot + "End") < minutes(p, slot + "Start")) throw Reply.fail(400, "结束时间不能早于开始时间");
            }
            for (String f : p.keySet()) {
                if (!f.equals("deviceId")) d.add(f, p.get(f));
            }
            return null;
        });

        // ---- timed power / timed drain of a public-water device ----
        b.put("/api/app/my/public/water/device/timingSet/{deviceId}", r -> {
            JsonObject d = s.require("publicDevices", r.param("deviceId"));
            if (!Store.eq(d.get("distributorId"), r.userId())) throw Reply.fail(403, "无权操作该设备");
            JsonObject p = r.jsonObject();
            for (String slot : new String[]{"first", "second", "third"}) {
                if (minutes(p, slot + "End") < minutes(p, slot + "Start")) throw Reply.fail(400, "结束时间不能早于开始时间");
            }
            for (String f : p.keySet()) {
                if (!f.equals("deviceId")) d.add(f, p.get(f));
            }
            return null;
        });

        // ---- dispatching ordered devices to an installer (dispatches: one per order id) ----
        for (String kind : new String[]{"home", "public"}) {
            b.post("/api/app/order/" + kind + "/dispatch", r -> {
                JsonObject p = r.jsonObject();
                if (!p.has("orderIds") || p.getAsJsonArray("orderIds").size() == 0) throw Reply.fail(400, "请选择要派单的订单");
                int type = p.has("dispatchType") ? p.get("dispatchType").getAsInt() : 0;
                if (type != 2 && (!p.has("engineerId") || s.byId("engineers", p.get("engineerId").getAsInt()) == null)) {
                    throw Reply.fail(400, "请选择服务人员");
                }
                for (com.google.gson.JsonElement id : p.getAsJsonArray("orderIds")) {
                    if (!s.find("dispatches", d -> Store.eq(d.get("orderId"), id.getAsString())).isEmpty()) throw Reply.fail(400, "订单已派单");
                    JsonObject d = p.deepCopy();
                    d.remove("orderIds");
                    d.addProperty("orderId", id.getAsString());
                    d.addProperty("kind", kind);
                    d.addProperty("distributorId", r.userId());
                    d.addProperty("createTime", LocalDateTime.now().format(TIME));
                    s.insert("dispatches", d);
                }
                return null;
            });
        }

        // ---- a dealer's dashboards and work orders; dispatch lists ----
        b.get("/api/app/home/water/app/statistics/sell", r -> statistics(s, "home", r));
        b.get("/api/app/public/water/app/statistics/sell", r -> statistics(s, "public", r));
        b.get("/api/app/public/water/app/statistics/sell/{pageNum}/{pageSize}", r -> Page.of(workOrders(s, "public", r), r));
        b.get("/api/app/order/home/statistics/{pageNum}/{pageSize}", r -> Page.of(workOrders(s, "home", r), r));
        for (String kind : new String[]{"home", "public"}) {
            b.get("/api/app/order/" + kind + "/dispatch/{pageNum}/{pageSize}", r -> Page.of(undispatched(s, kind, r), r));
        }

        // ---- a dealer's public-water sites by device mode, a site's devices, renaming a site ----
        b.get("/api/app/my/public/water/device/manage/{pageNum}/{pageSize}", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : s.find("publicPlaces", p -> Store.eq(p.get("distributorId"), r.userId()))) {
                List<JsonObject> devs = placeDevices(s, p.get("id").getAsString(), r.param("mode"));
                if (devs.isEmpty()) continue;
                JsonObject o = p.deepCopy();
                o.addProperty("deviceCount", devs.size());
                o.add("deviceList", Store.array(devs));
                out.add(o);
            }
            return Page.of(out, r);
        });
        b.get("/api/app/my/public/water/place/distrubutorUser/devicelist/{pageNum}/{pageSize}", r -> {
            JsonObject p = s.require("publicPlaces", r.require("placeId", "请选择场所"));
            if (!Store.eq(p.get("distributorId"), r.userId())) throw Reply.fail(403, "无权查看该场所");
            return Page.of(placeDevices(s, p.get("id").getAsString(), r.param("mode")), r);
        });
        b.post("/api/app/my/public/water/place/rename", r -> {
            JsonObject p = s.require("publicPlaces", r.require("id", "请选择场所"));
            if (!Store.eq(p.get("distributorId"), r.userId())) throw Reply.fail(403, "无权修改该场所");
            JsonObject c = new JsonObject();
            c.addProperty("placeName", r.require("placeName", "场所名称不能空").trim());
            s.update("publicPlaces", p.get("id").getAsInt(), c);
            return null;
        });
    }

    static List<JsonObject> workOrders(Store s, String kind, Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : s.find("workOrders", o -> Store.eq(o.get("kind"), kind) && Store.eq(o.get("distributorId"), r.userId()))) {
            // 处理中 (status 2) lists the assigned and the installing orders, as the dashboard counts them
            if (r.has("status") && !Store.eq(o.get("status"), r.param("status")) && !("2".equals(r.param("status")) && Store.eq(o.get("status"), 3))) continue;
            if (r.has("mode") && !Store.eq(o.get("mode"), r.param("mode"))) continue;
            String q = r.param("searchParam");
            if (q != null && !q.isEmpty() && !(o.get("deviceUserName").getAsString().contains(q)
                    || o.get("deviceUserPhone").getAsString().contains(q) || o.get("sn").getAsString().contains(q))) continue;
            out.add(o);
        }
        return newestFirst(out);
    }

    /** The dealer's ordered devices of the kind that wait for dispatch. */
    static List<JsonObject> undispatched(Store s, String kind, Request r) {
        return s.find("dispatchOrders", o -> Store.eq(o.get("kind"), kind) && Store.eq(o.get("distributorId"), r.userId())
                && s.find("dispatches", d -> Store.eq(d.get("orderId"), o.get("id").getAsString())).isEmpty());
    }

    static JsonObject statistics(Store s, String kind, Request r) {
        int[] byStatus = new int[5];
        for (JsonObject o : s.find("workOrders", o -> Store.eq(o.get("kind"), kind) && Store.eq(o.get("distributorId"), r.userId()))) {
            byStatus[Math.min(4, o.get("status").getAsInt())]++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("homeWaterAcceptCount", byStatus[1]);
        o.addProperty("homeWaterAssignCount", undispatched(s, kind, r).size());
        o.addProperty("homeWaterInstallingCount", byStatus[2] + byStatus[3]);
        o.addProperty("homeWaterCompleteCount", byStatus[4]);
        String renewals = kind.equals("home") ? "homeRenewals" : "waterRenewals";
        int[] col = new int[4];
        for (JsonObject x : s.find(renewals, x -> Store.eq(x.get("userId"), r.userId()))) col[x.get("column").getAsInt() / 10]++;
        o.addProperty("homeWaterNewInstallCount", col[1]);
        o.addProperty("homeWaterWaitRenewCount", col[2]);
        o.addProperty("homeWaterRenewCount", col[3]);
        o.addProperty("homeWaterTotalCount", s.find("homeDevices", x -> Store.eq(x.get("distributorId"), r.userId())).size());
        o.addProperty("publicWaterAgentTotalCount", s.find("publicDevices", x -> Store.eq(x.get("distributorId"), r.userId())).size());
        return o;
    }

    static List<JsonObject> afterCosts(Store s, String name, Request r, String modelField) {
        List<JsonObject> out = new ArrayList<>();
        boolean sell = "true".equals(r.param("adaptiveSell")) || "true".equals(r.param("isAdaptiveSell"));
        boolean lease = "true".equals(r.param("adaptiveLease")) || "true".equals(r.param("isAdaptiveLease"));
        for (JsonObject c : s.list(name)) {
            if (!Store.eq(c.get("deviceModel"), r.param(modelField))) continue;
            if ((sell && !c.get("adaptiveSell").getAsBoolean()) || (lease && !c.get("adaptiveLease").getAsBoolean())) continue;
            out.add(c);
        }
        return out;
    }

    /** An unpaid after-sale fee order of the caller's device (payment goes through the billing stand-ins). */
    static JsonObject afterSaleOrder(Store s, Request r, String devices, String costs, String orders, String owner) {
        JsonObject p = r.jsonObject();
        JsonObject d = own(s, devices, p.has("deviceId") ? p.get("deviceId").getAsString() : "", owner, r);
        JsonObject c = s.byId(costs, p.has("costId") ? p.get("costId").getAsString() : "");
        if (c == null) throw Reply.fail(400, "请选择套餐");
        JsonObject o = new JsonObject();
        o.add("distributorId", d.get("distributorId"));
        o.addProperty("userId", r.userId());
        o.add("snCode", d.get("snCode"));
        o.add("waterUserPhone", d.get("deviceUserPhone"));              // the water user's records list it
        o.add("costName", c.get("name"));
        o.add("amountFee", c.get("price"));
        o.addProperty("payStatus", 0);
        o.addProperty("createTime", LocalDateTime.now().format(TIME));
        s.insert(orders, o);
        JsonObject out = new JsonObject();
        out.addProperty("orderId", o.get("id").getAsString());
        return out;
    }

    static JsonObject order(String orderId, String renewOrderId) {
        JsonObject o = new JsonObject();
        o.addProperty("orderId", orderId);
        o.addProperty("renewOrderId", renewOrderId);
        return o;
    }

    /** The item of a collection whose field (the owner) is the caller, or 404 / 403. */
    static JsonObject own(Store s, String name, String id, String field, Request r) {
        JsonObject d = s.require(name, id);
        if (!Store.eq(d.get(field), r.userId())) throw Reply.fail(403, "无权操作该设备");
        return d;
    }

    static Object toggle(JsonObject d, String field) {
        d.addProperty(field, d.has(field) && d.get(field).getAsInt() == 1 ? 0 : 1);
        return null;
    }

    /** A dealer acts on a request not yet started: 2 approves it (in progress), 5 closes it. */
    static Object request(Store s, Request r, int status) {
        JsonObject o = s.require("repairRecords", r.require("repairId", "请选择报修单"));
        if (!Store.eq(o.get("distributorId"), r.userId())) throw Reply.fail(403, "无权处理该报修");
        if (o.get("status").getAsInt() != 1) throw Reply.fail(400, "该报修已处理");
        o.addProperty("status", status);
        return null;
    }

    static int minutes(JsonObject p, String prefix) {
        return (p.has(prefix + "Hour") ? p.get(prefix + "Hour").getAsInt() : 0) * 60
                + (p.has(prefix + "Minute") ? p.get(prefix + "Minute").getAsInt() : 0);
    }

    static List<JsonObject> placeDevices(Store s, Object placeId, String mode) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : s.list("publicDevices")) {
            if (Store.eq(d.get("placeId"), placeId) && (mode == null || mode.isEmpty() || Store.eq(d.get("mode"), mode))) out.add(d);
        }
        return out;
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

    /** The fields a change sets: name, value... (a value not given is left out, as a sell mode's lease end). */
    static JsonObject fields(String... nameValue) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < nameValue.length; i += 2) if (nameValue[i + 1] != null && !nameValue[i + 1].isEmpty()) o.addProperty(nameValue[i], nameValue[i + 1]);
        return o;
    }

    /** How a change record shows a device's mode (with a lease's end) or its user. */
    static String changeText(JsonObject o, String what) {
        if (!what.equals("模式")) return o.get("deviceUserName").getAsString() + " " + o.get("deviceUserPhone").getAsString() + " " + o.get("address").getAsString();
        String mode = o.get("mode").getAsString();
        return mode.equals("lease") && o.has("leaseEndDay") ? modeName(mode) + "（至" + o.get("leaseEndDay").getAsString() + "）" : modeName(mode);
    }

    static String modeName(String mode) {
        switch (mode) {
            case "sell": return "售卖模式";
            case "lease": return "租赁模式";
            default: throw Reply.fail(400, "不支持的模式");
        }
    }

    /**
     * Changes a device (by deviceId: its work order and new-home device; by workOrderId: the work order) to the
     * fields of to (a change to lease starts the lease today), and records the change with the value before, read
     * from the work order.
     */
    static void change(Store s, String key, String id, String what, JsonObject to) {
        List<JsonObject> items = s.find("workOrders", o -> Store.eq(o.get(key.equals("deviceId") ? "deviceId" : "id"), id));
        if (items.isEmpty()) throw Reply.fail(404, "设备不存在");
        if (key.equals("deviceId") && s.byId("homeDevices", id) != null) items.add(s.byId("homeDevices", id));
        String before = changeText(items.get(0), what), after = changeText(to, what);
        if (before.equals(after)) throw Reply.fail(400, "与当前" + what + "相同");
        if (to.has("mode") && to.get("mode").getAsString().equals("lease")) to.addProperty("leaseStartDay", LocalDateTime.now().toLocalDate() + " 00:00:00");
        for (JsonObject o : items) for (String f : to.keySet()) o.add(f, to.get(f));
        JsonObject c = new JsonObject();
        c.addProperty(key, id);
        c.addProperty("terminalText", what);
        c.addProperty("origBeforeText", before);
        c.addProperty("origAfterText", after);
        c.addProperty("createTime", LocalDateTime.now().format(TIME));
        s.insert("deviceChanges", c);
    }
}
