package stub.backend.routes;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


import stub.backend.Backend;
import stub.backend.Reply;
import stub.backend.Request;
import stub.backend.Routes;
import stub.backend.Store;

/**
 * Backend stand-in, payment of the orders submitted from the cart (collection orders, see
 * CartRoutes): which online channels are offered, WeChat Pay / Alipay order creation and status
 * query, the offline receiving account and the payment voucher.
 * No payment is ever taken here: creating a WeChat/Alipay payment only answers the parameters the
 * app hands to the SDK (which can't pay here), and a status query answers 400 订单未支付 for every
 * order whose pay flag is false, which nothing here sets.
 * A voucher moves the order's sub-orders to detailStatus 4 支付审核中 with the voucher URLs kept on
 * the order.
 * Seed: payConfig (isSupportWechatPay, isSupportAliPay), offlinePayInfo (bankName, bankAccount,
 * companyName).
 */
public class PayRoutes implements Routes {

    @Override
    public void register(Backend b) {
        Store s = b.store();

        b.get("/api/app/order/isSupportPay", r -> s.single("payConfig"));

        b.post("/api/app/wxpay/unified/order", r -> {
            JsonObject order = unpaid(s, r, r.require("out_trade_no", "订单号不能为空"));
            return PublicWaterRoutes.payParams(order.get("mainOrderId").getAsString(), order.get("orderAmountFee"));
        });

        b.post("/api/app/wxpay/query/order", r -> {
            JsonObject order = order(s, r, r.require("out_trade_no", "订单号不能为空"));
            if (!CartRoutes.bool(order, "pay")) throw Reply.fail(400, "订单未支付");
            return state(order);
        });

        b.post("/api/app/alipay/tradeapp", r -> {
            JsonObject order = unpaid(s, r, r.require("outTradeNo", "订单号不能为空"));
            JsonObject o = new JsonObject();
            o.add("id", order.get("mainOrderId"));
            o.add("orderAmountFee", order.get("orderAmountFee"));
            o.addProperty("orderStr", "app_id=standin&out_trade_no=" + order.get("mainOrderId").getAsString()
                    + "&total_amount=" + order.get("orderAmountFee").getAsString());
            return o;
        });

        b.post("/api/app/alipay/tradequery/order", r -> {
            JsonObject order = order(s, r, r.require("outTradeNo", "订单号不能为空"));
            if (!CartRoutes.bool(order, "pay")) throw Reply.fail(400, "订单未支付");
            return state(order);
        });

        b.get("/api/app/offlinePayInfo", r -> {
            JsonObject o = new JsonObject();
            if (!r.has("outTradeNo")) {
                o.addProperty("status", 400);
                o.addProperty("errMsg", "订单号不能为空");
                return o;
            }
            o.addProperty("status", 200);
            o.add("data", s.single("offlinePayInfo"));
            return o;
        });

        b.post("/api/app/otherpay/submitcredential", r -> {
            JsonObject order = unpaid(s, r, r.require("id", "订单号不能为空"));
            String credential = r.require("payCredential", "请上传支付凭证");
            order.addProperty("payCredential", credential);
            order.addProperty("payType", r.intParam("payType", 0));
            for (JsonElement e : order.getAsJsonArray("orderSubDTOList")) {
                JsonObject sub = e.getAsJsonObject();
                sub.addProperty("payType", r.intParam("payType", 0));
                sub.addProperty("detailStatus", 4);
                sub.addProperty("detailStatusDescribe", "支付审核中");
            }
            return null;
        });
    }

    /** The user's order with that main order id, or a 404 answer. */
    static JsonObject order(Store s, Request r, String mainOrderId) {
        JsonObject o = s.first(CartRoutes.ORDERS, "mainOrderId", mainOrderId);
        if (o == null || !Store.eq(o.get("userId"), r.userId())) throw Reply.fail(404, "订单不存在");
        return o;
    }

    static JsonObject unpaid(Store s, Request r, String mainOrderId) {
        JsonObject o = order(s, r, mainOrderId);
        if (CartRoutes.bool(o, "pay")) throw Reply.fail(400, "订单已支付");
        return o;
    }

    static JsonObject state(JsonObject order) {
        JsonObject o = new JsonObject();
        o.add("id", order.get("mainOrderId"));
        o.addProperty("state", CartRoutes.bool(order, "pay") ? "SUCCESS" : "NOTPAY");
        return o;
    }
}
