package stub.backend.routes;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import stub.backend.Backend;
import stub.backend.Page;
import stub.backend.Reply;
import stub.backend.Request;
import stub.backend.Routes;
import stub.backend.Store;

/**
 * Backend stand-in, area "public water" (健康饮水): the user's water account (balance,
 * water card, WeChat for refunds), recharge, drawing water at a public device by scanning it, the
 * water-intake records and the balance refund.
 * Data: waterAccounts (userId, balance, waterCardNo, wechatOpenid, wechatNickName, wechatImage; made
 * with balance 0 for a user who has none), waterCards (cardNo: the cards that exist), rechargeMoneys
 * (singleton: maxMoney, rechargeMoneyList [rechargeMoney]), waterTaps (deviceId of a publicDevices
 * item, waterUnitPrice / hotWaterUnitPrice in yuan per litre, drawFlow ml and drawTap 1 hot / 2 normal:
 * what the device dispenses for one scan), botOrders (orderNo, userId, deviceId, sn, orderType 1 card
 * swipe / 2 scan, payType 1 WeChat / 3 balance, payStatus 0 drawing / 1 unpaid / 2 paid, fee,
 * waterFlow, waterTap, createTime, offlineFlag), rechargeOrders (rechargeOrderId, userId,
 * rechargeMoney, payType, pay, payTime), balanceRefunds (refundOrderNo, userId, refundMoney,
 * refundStatus 1 退款中 / 2 已退款 / 3 退款失败, createTime).
 * Rules: a card binds when it exists, is nobody's and the user has none; only the bound card unbinds.
 * A recharge may not take the balance above maxMoney. No payment is taken: WeChat Pay only answers
 * the SDK's parameters (the SDK finds no WeChat here), so recharge orders stay unpaid and records list
 * only paid ones. A scan creates an order on an online device with a price, unless the user has an
 * unpaid scan order or a negative balance; the first query of a drawing order completes the draw with
 * the device's drawFlow/drawTap: fee = litres x unit price, paid from a positive balance (which may go
 * below zero) or else left unpaid. A refund needs a bound WeChat, an amount above 0 and at most the
 * balance, and no unsettled offline card swipe (the card check); it takes the amount off the balance.
 */
public class PublicWaterRoutes implements Routes {
    static final String ACCOUNTS = "waterAccounts";
    static final String CARDS = "waterCards";
    static final String TAPS = "waterTaps";
    static final String BOT_ORDERS = "botOrders";
    static final String RECHARGES = "rechargeOrders";
    static final String REFUNDS = "balanceRefunds";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter NO = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    @Override
    public void register(Backend b) {
        Store s = b.store();

        b.get("/api/app/userAccountInfo", r -> accountView(r, account(s, r)));

        b.post("/api/app/userAccountInfo/app/bindWaterCard", r -> {
            String cardNo = r.require("cardNo", "请输入水卡卡号").trim();
            JsonObject a = account(s, r);
            if (!text(a, "waterCardNo").isEmpty()) throw Reply.fail(400, "您已绑定水卡，请先解绑");
            if (s.first(CARDS, "cardNo", cardNo) == null) throw Reply.fail(400, "水卡不存在");
            if (s.first(ACCOUNTS, "waterCardNo", cardNo) != null) throw Reply.fail(400, "该水卡已被绑定");
            a.addProperty("waterCardNo", cardNo);
            return null;
        });

        b.post("/api/app/userAccountInfo/app/unbindWaterCard", r -> {
            JsonObject a = account(s, r);
            String card = text(a, "waterCardNo");
            if (card.isEmpty() || !card.equals(r.param("cardNo"))) throw Reply.fail(400, "未绑定该水卡");
            a.addProperty("waterCardNo", "");
            return null;
        });

        b.post("/api/app/userAccountInfo/app/bindWechatPay", r -> {
            String code = r.require("code", "微信授权失败");
            JsonObject a = account(s, r);
            a.addProperty("wechatOpenid", "o" + code);
            JsonElement nick = r.user().get("nickName");
            a.add("wechatNickName", nick);
            return null;
        });

        b.get("/api/app/userAccountInfo/app/swipe/card/check", r -> {
            int uid = r.userId();
            return s.find(BOT_ORDERS, o -> Store.eq(o.get("userId"), uid) && bool(o, "offlineFlag")
                    && o.get("payStatus").getAsInt() != 2).isEmpty();
        });

        b.get("/api/app/rechargeMoney/list", r -> s.single("rechargeMoneys"));

        b.post("/api/app/rechargeOrder/submit", r -> {
            BigDecimal money = amount(r.param("rechargeMoney"), "充值金额不正确");
            JsonObject a = account(s, r);
            BigDecimal max = s.single("rechargeMoneys").get("maxMoney").getAsBigDecimal();
            if (balance(a).add(money).compareTo(max) > 0) {
                throw Reply.fail(400, "账户余额不能超过" + max.stripTrailingZeros().toPlainString() + "元，本次最多可充值"
                        + max.subtract(balance(a)).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP) + "元");
            }
            JsonObject o = new JsonObject();
            o.addProperty("rechargeOrderId", nextNo(s));
            o.addProperty("userId", r.userId());
            o.addProperty("rechargeMoney", money);
            o.addProperty("payType", 1);
            o.addProperty("pay", false);
            o.add("payTime", null);
            s.list(RECHARGES).add(o);
            JsonObject out = new JsonObject();
            out.addProperty("rechargeOrderId", o.get("rechargeOrderId").getAsString());
            return out;
        });

        b.post("/api/app/wxpay/unified/rechargeOrder", r -> {
            String no = r.require("out_trade_no", "订单号不能为空");
            JsonObject o = null;
            for (JsonObject x : s.list(RECHARGES)) {
                if (Store.eq(x.get("rechargeOrderId"), no) && Store.eq(x.get("userId"), r.userId())) o = x;
            }
            if (o == null) throw Reply.fail(404, "订单不存在");
            if (bool(o, "pay")) throw Reply.fail(400, "订单已支付");
            return payParams(no, o.get("rechargeMoney"));
        });

        b.post("/api/app/rechargeOrder/{pageNum}/{pageSize}", r -> {
            int uid = r.userId();
            List<JsonObject> l = s.find(RECHARGES, o -> Store.eq(o.get("userId"), uid) && bool(o, "pay"));
            l.sort(Comparator.comparing((JsonObject o) -> o.get("payTime").getAsString()).reversed());
            return Page.of(l, r);
        });

        b.get("/api/app/public/water/device/{deviceId}/getUnitPrice", r -> {
            JsonObject tap = tap(s, r.param("deviceId"));
            JsonObject o = new JsonObject();
            o.add("hotWaterUnitPrice", tap.get("hotWaterUnitPrice"));
            o.add("waterUnitPrice", tap.get("waterUnitPrice"));
            return o;
        });

        b.get("/api/app/public/water/device/botorder/unpaid", r -> {
            JsonObject o = unpaid(s, r.userId());
            if (o == null) return null;
            JsonObject out = new JsonObject();
            out.add("orderNo", o.get("orderNo"));
            out.addProperty("fee", money(o.get("fee").getAsBigDecimal()));
            out.add("createTime", o.get("createTime"));
            out.add("waterFlow", o.get("waterFlow"));
            out.add("waterTap", o.get("waterTap"));
            return out;
        });

        b.post("/api/app/public/water/device/botorder/create", r -> {
            JsonObject tap = tap(s, r.require("deviceId", "设备编号不能为空"));
            JsonObject device = s.byId("publicDevices", tap.get("deviceId").getAsString());
            if (device != null && device.has("online") && !device.get("online").getAsBoolean()) {
                throw Reply.fail(400, "设备离线，请稍后再试");
            }
            if (unpaid(s, r.userId()) != null) throw Reply.fail(400, "您有未支付的取水订单，请先支付");
            if (balance(account(s, r)).signum() < 0) throw Reply.fail(400, "账户已欠费，请充值补款后再取水");
            JsonObject o = new JsonObject();
            o.addProperty("orderNo", "BO" + LocalDateTime.now().format(NO) + String.format("%03d", s.list(BOT_ORDERS).size() % 1000));
            o.addProperty("userId", r.userId());
            o.add("deviceId", tap.get("deviceId"));
            o.addProperty("sn", device == null ? "" : text(device, "snCode"));
            o.addProperty("orderType", 2);
            o.addProperty("payType", 0);
            o.addProperty("payStatus", 0);
            o.addProperty("fee", 0);
            o.addProperty("waterFlow", "0");
            o.add("waterTap", tap.get("drawTap"));
            o.addProperty("tapNum", 1);
            o.addProperty("createTime", LocalDateTime.now().format(TIME));
            o.addProperty("offlineFlag", false);
            o.addProperty("tradeNo", "");
            o.addProperty("uniqId", UUID.randomUUID().toString());
            s.list(BOT_ORDERS).add(o);
            return new JsonPrimitive(o.get("orderNo").getAsString());
        });

        b.get("/api/app/public/water/device/botorder/detail/{orderNo}", r -> botOrder(s, r, r.param("orderNo")));

        b.get("/api/app/public/water/device/botorder/{orderNo}", r -> {
            JsonObject o = botOrder(s, r, r.param("orderNo"));
            if (o.get("payStatus").getAsInt() == 0) draw(s, r, o);
            return o;
        });

        b.get("/api/app/public/water/device/botorder/{pageNum}/{pageSize}", r -> {
            int uid = r.userId();
            List<JsonObject> l = s.find(BOT_ORDERS, o -> Store.eq(o.get("userId"), uid) && o.get("payStatus").getAsInt() != 0);
            l.sort(Comparator.comparing((JsonObject o) -> o.get("createTime").getAsString()).reversed());
            return Page.of(l, r);
        });

        b.post("/api/app/wxpay/unified/botOrder", r -> {
            String no = r.require("out_trade_no", "订单号不能为空");
            JsonObject o = botOrder(s, r, no);
            if (o.get("payStatus").getAsInt() == 2) throw Reply.fail(400, "订单已支付");
            if (o.get("payStatus").getAsInt() == 0) throw Reply.fail(400, "取水未完成");
            return payParams(no, o.get("fee"));
        });

        b.get("/api/app/balance/refund/apply", r -> {
            JsonObject a = account(s, r);
            if (text(a, "wechatOpenid").isEmpty()) throw Reply.fail(400, "请先绑定微信");
            BigDecimal money = amount(r.param("refundMoney"), "请输入正确的退款金额");
            if (money.compareTo(balance(a)) > 0) throw Reply.fail(400, "退款金额不能大于账户余额");
            int uid = r.userId();
            if (!s.find(BOT_ORDERS, o -> Store.eq(o.get("userId"), uid) && bool(o, "offlineFlag")
                    && o.get("payStatus").getAsInt() != 2).isEmpty()) {
                throw Reply.fail(400, "水卡有未同步的刷卡记录，暂不能退款");
            }
            a.addProperty("balance", balance(a).subtract(money));
            JsonObject o = new JsonObject();
            o.addProperty("refundOrderNo", "RF" + LocalDateTime.now().format(NO) + String.format("%03d", s.list(REFUNDS).size() % 1000));
            o.addProperty("userId", uid);
            o.addProperty("refundMoney", money);
            o.addProperty("refundType", r.intParam("refundType", 1));
            o.addProperty("refundStatus", 1);
            o.addProperty("createTime", LocalDateTime.now().format(TIME));
            s.list(REFUNDS).add(o);
            return true;
        });

        b.get("/api/app/balance/refund/{pageNum}/{pageSize}", r -> {
            int uid = r.userId();
            List<JsonObject> l = s.find(REFUNDS, o -> Store.eq(o.get("userId"), uid));
            l.sort(Comparator.comparing((JsonObject o) -> o.get("createTime").getAsString()).reversed());
            return Page.of(l, r);
        });
    }

    /** The device dispenses drawFlow ml from drawTap; the fee is paid from a positive balance, else left unpaid. */
    static void draw(Store s, Request r, JsonObject order) {
        JsonObject tap = tap(s, order.get("deviceId").getAsString());
        int flow = tap.get("drawFlow").getAsInt();
        int waterTap = tap.get("drawTap").getAsInt();
        BigDecimal price = tap.get(waterTap == 1 ? "hotWaterUnitPrice" : "waterUnitPrice").getAsBigDecimal();
        BigDecimal fee = price.multiply(BigDecimal.valueOf(flow)).divide(BigDecimal.valueOf(1000), 2, RoundingMode.HALF_UP);
        order.addProperty("waterFlow", String.valueOf(flow));
        order.addProperty("waterTap", waterTap);
        order.addProperty("fee", fee);
        JsonObject a = account(s, r);
        if (balance(a).signum() > 0) {
            a.addProperty("balance", balance(a).subtract(fee));
            order.addProperty("payType", 3);
            order.addProperty("payStatus", 2);
        } else {
            order.addProperty("payStatus", 1);
        }
    }

    /** The user's water account, made (balance 0, nothing bound) when there is none. */
    static JsonObject account(Store s, Request r) {
        int uid = r.userId();
        JsonObject a = s.first(ACCOUNTS, "userId", uid);
        if (a == null) {
            a = new JsonObject();
            a.addProperty("userId", uid);
            a.addProperty("balance", 0);
            a.addProperty("waterCardNo", "");
            a.addProperty("wechatOpenid", "");
            a.addProperty("wechatNickName", "");
            a.addProperty("wechatImage", "");
            s.list(ACCOUNTS).add(a);
        }
        return a;
    }

    static JsonObject accountView(Request r, JsonObject a) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", String.valueOf(r.userId()));
        o.addProperty("balance", money(balance(a)));
        o.add("waterCardNo", a.get("waterCardNo"));
        o.add("wechatOpenid", a.get("wechatOpenid"));
        o.add("wechatNickName", a.get("wechatNickName"));
        o.add("wechatImage", a.get("wechatImage"));
        return o;
    }

    static JsonObject tap(Store s, String deviceId) {
        JsonObject t = s.first(TAPS, "deviceId", deviceId);
        if (t == null) throw Reply.fail(404, "设备不存在");
        return t;
    }

    static JsonObject botOrder(Store s, Request r, String orderNo) {
        JsonObject o = s.first(BOT_ORDERS, "orderNo", orderNo);
        if (o == null || !Store.eq(o.get("userId"), r.userId())) throw Reply.fail(404, "订单不存在");
        return o;
    }

    static JsonObject unpaid(Store s, int uid) {
        for (JsonObject o : s.list(BOT_ORDERS)) {
            if (Store.eq(o.get("userId"), uid) && o.get("orderType").getAsInt() == 2 && o.get("payStatus").getAsInt() == 1) {
                return o;
            }
        }
        return null;
    }

    static JsonObject payParams(String no, JsonElement fee) {
        JsonObject o = new JsonObject();
        o.addProperty("id", no);
        o.add("orderAmountFee", fee);
        o.addProperty("appid", "wx-standin");
        o.addProperty("partnerid", "standin-partner");
        o.addProperty("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
        o.addProperty("noncestr", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        o.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        o.addProperty("packageValue", "Sign=WXPay");
        o.addProperty("sign", "standin");
        return o;
    }

    static int nextNo(Store s) {
        int max = 0;
        for (JsonObject o : s.list(RECHARGES)) max = Math.max(max, o.get("rechargeOrderId").getAsInt());
        return max + 1;
    }

    /** A money amount above 0 with at most two decimals, or a 400 answer with message. */
    static BigDecimal amount(String v, String message) {
        try {
            BigDecimal m = new BigDecimal(v == null ? "" : v.trim());
            if (m.signum() <= 0 || m.stripTrailingZeros().scale() > 2) throw Reply.fail(400, message);
            return m;
        } catch (NumberFormatException e) {
            throw Reply.fail(400, message);
        }
    }

    static BigDecimal balance(JsonObject a) {
        return a.get("balance").getAsBigDecimal();
    }

    static String money(BigDecimal m) {
        return m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String text(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static boolean bool(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }
}
