package stub.backend.routes;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.Base64;

import javax.imageio.ImageIO;

import stub.backend.Backend;
import stub.backend.Reply;
import stub.backend.Request;
import stub.backend.Routes;
import stub.backend.Store;

/**
 * Backend stand-in, what the app's WebViews and image loaders fetch (no token: they send none).
 * <ul>
 * <li>Contract pages. A dealer contract ({@code /contract/view?orderId=}, "contracts") and an after-sale
 *     contract waiting for the customer ({@code /contract/view?signOrderId=}, "afterSaleSignOrders") show
 *     a 签署 link; {@code /contract/sign} with the same parameter signs it (the dealer order's
 *     userSignState 1; the after-sale order becomes a water user's contract) and answers a page titled
 *     签署成功 / 签约成功. A signed water user's contract: {@code /contract/view?id=} ("waterUserContracts").</li>
 * <li>Images: {@code /img/...} answers one plain placeholder PNG for each path the store names;
 *     {@code /upload/...} answers the bytes uploaded there ("uploads": path, _bytes in Base64).</li>
 * </ul>
 */
public class PageRoutes implements Routes {
    static byte[] placeholder;

    @Override
    public void register(Backend b) {
        Store s = b.store();

        b.publicGet("/contract/view", r -> {
            if (r.has("orderId")) {
                JsonObject c = dealerContract(s, r);
                boolean signed = c.has("signed") && c.get("signed").getAsBoolean();
                return page("经销商合同", "<h3>" + DealerRoutes.str(c, "roleName") + DealerRoutes.str(c, "orderTypeName") + "合同</h3>"
                        + "<p>订单号：" + DealerRoutes.str(c, "orderId") + "</p>"
                        + (signed ? "<p>已签署</p>" : "<p><a href=\"/contract/sign?orderId=" + DealerRoutes.str(c, "orderId") + "\">签署</a></p>"));
            }
            if (r.has("signOrderId")) {
                JsonObject o = s.require("afterSaleSignOrders", r.param("signOrderId"));
                return page("售后服务合同", "<h3>售后服务合同</h3><p>设备：" + DealerRoutes.str(o, "deviceId") + "</p>"
                        + "<p>客户：" + DealerRoutes.str(o, "waterUserName") + "</p>"
                        + "<p><a href=\"/contract/sign?signOrderId=" + DealerRoutes.str(o, "id") + "\">签署</a></p>");
            }
            JsonObject c = s.require("waterUserContracts", r.require("id", "缺少合同号"));
            return page("售后服务合同", "<h3>售后服务合同</h3><p>客户：" + DealerRoutes.str(c, "waterUserName") + "</p>"
                    + "<p>签署时间：" + DealerRoutes.str(c, "createTime") + "</p><p>已签署</p>");
        });

        b.publicGet("/contract/sign", r -> {
            if (r.has("orderId")) {
                JsonObject c = dealerContract(s, r);
                c.addProperty("signed", true);
                JsonObject o = s.byId(DealerRoutes.DISTRIBUTOR_ORDERS, DealerRoutes.str(c, "orderId"));
                if (o != null) o.addProperty("userSignState", 1);
                return page("签署成功", "<p>合同签署成功</p>");
            }
            JsonObject order = s.require("afterSaleSignOrders", r.require("signOrderId", "缺少订单号"));
            JsonObject c = new JsonObject();
            c.add("userId", order.get("userId"));
            c.add("orderType", order.get("orderType"));
            c.add("waterUserName", order.get("waterUserName"));
            c.addProperty("createTime", LocalDateTime.now().format(DeviceRoutes.TIME));
            s.insert("waterUserContracts", c);
            c.addProperty("contractUrl", "contract/view?id=" + c.get("id").getAsString());
            s.remove("afterSaleSignOrders", order.get("id").getAsString());
            return page("签约成功", "<p>合同签约成功</p>");
        });

        b.publicGet("/img/{name}", r -> {
            if (!s.names("img/" + r.param("name"))) throw Reply.fail(404, "图片不存在");
            return Reply.ok(placeholder()).header("Content-Type", "image/png");
        });

        for (String path : new String[]{"/upload/{name}", "/upload/license/{name}"}) {
            b.publicGet(path, r -> {
                JsonObject up = s.first("uploads", "path", r.path.replaceAll("^/+", ""));
                if (up == null) throw Reply.fail(404, "文件不存在");
                return Reply.ok(Base64.getDecoder().decode(up.get("_bytes").getAsString())).header("Content-Type", "image/jpeg");
            });
        }
    }

    /** Keeps an uploaded file's bytes at path (served by /upload/...); returns the upload record. */
    static JsonObject upload(Store s, String path, byte[] bytes) {
        JsonObject up = new JsonObject();
        up.addProperty("path", path);
        up.addProperty("size", bytes.length);
        up.addProperty("_bytes", Base64.getEncoder().encodeToString(bytes));
        return s.insert("uploads", up);
    }

    static JsonObject dealerContract(Store s, Request r) {
        JsonObject c = DealerRoutes.contract(s, r.param("orderId"));
        if (c == null) throw Reply.fail(404, "合同不存在");
        return c;
    }

    static Reply page(String title, String body) {
        String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body + "</body></html>";
        return Reply.ok(html.getBytes(StandardCharsets.UTF_8)).header("Content-Type", "text/html; charset=utf-8");
    }

    /** A 64 × 64 light grey PNG, made once. */
    static synchronized byte[] placeholder() throws IOException {
        if (placeholder == null) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, new Color(0xDD, 0xDD, 0xDD).getRGB());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            placeholder = out.toByteArray();
        }
        return placeholder;
    }
}
