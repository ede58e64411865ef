package stub.backend.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import stub.backend.Backend;
import stub.backend.Page;
import stub.backend.Reply;
import stub.backend.Request;
import stub.backend.Routes;
import stub.backend.Store;

/**
 * Backend stand-in, area "dealer": the agent's dealers (paged, filtered by type, area and key; one
 * dealer), dealer contracts (list, preview), dealer orders (a voucher keeps its image and pay type on
 * the order, whose payState goes to 4, under audit), operating reports and the business newspaper (all
 * computed from the sales records), income (totals, statistics, lists, detail, day/month reports)
 * and the red packet account.
 * Dates: a record's day is its "createTime" ("yyyy-MM-dd HH:mm:ss") or, when it has none, today
 * minus its "daysAgo", so the seed's reports always have data; answers carry the computed createTime.
 * Data:
 * <ul>
 * <li>agentDealers: DealerDetailBean fields + id, agentId (the agent's user id), distributorType
 *     (950 企业版, 650 个人版, 350 微创版, 50 体验版), province, city, region, daysAgo (joined).</li>
 * <li>contracts: ContractRecordsListBean fields (orderId, roleName, createTime, orderTypeName) +
 *     distributorId; its page is served by PageRoutes.</li>
 * <li>dealerSales: agentId, kind (product | renew | register | upgrade | renewDistributor),
 *     category (product: 净水服务 健康食品 生物科技 健康评估; renew: jyll jybn syll sybn),
 *     amount, distributorName, daysAgo.</li>
 * <li>incomes: CompleteStatusOfOrderIncomeListBean fields + distributorId (who earned it),
 *     incomeType (1 product, 2 renewal), status (1 incomplete, 2 complete, 3 charged back),
 *     productFirstCategoryId, daysAgo.</li>
 * <li>redAccounts: userId, currentMoney.</li>
 * </ul>
 * Reports by timeType: 1 the last 7 days, 2 the last 7 months, 3 the last 7 years (oldest first);
 * the sales totals (PerTotalActivity's charts) 1 the last 30 days, 2 the last 12 months.
 */
public class DealerRoutes implements Routes {
    static final String DEALERS = "agentDealers", CONTRACTS = "contracts", SALES = "dealerSales",
            INCOMES = "incomes", RED = "redAccounts", ROLES = "distributorRoles", DISTRIBUTOR_ORDERS = "distributorOrders";
    static final String[] PRODUCT_CATEGORIES = {"净水服务", "健康食品", "生物科技", "健康评估"};
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final Map<Integer, String> TYPES = new LinkedHashMap<>();

    static {
        TYPES.put(950, "企业版经销商");
        TYPES.put(650, "个人版经销商");
        TYPES.put(350, "微创版经销商");
        TYPES.put(50, "体验版经销商");
    }

    @Override
    public void register(Backend b) {
        Store s = b.store();

        // ---- red packets ----
        b.get("/api/app/user/redAccount", r -> {
            JsonObject a = s.first(RED, "userId", r.userId());
            JsonObject out = new JsonObject();
            out.addProperty("currentMoney", a == null ? 0 : a.get("currentMoney").getAsDouble());
            return out;
        });

        // ---- my dealers ----
        b.get("/api/app/agent/distributors/app/{pageNum}/{pageSize}", r -> {
            int agent = agentOf(r, r.intParam("distributorId", 0));
            int type = r.intParam("distributorType", 0);
            String key = r.param("key");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : s.find(DEALERS, d -> num(d, "agentId") == agent)) {
                if (type != 0 && num(d, "distributorType") != type) continue;
                if (key != null && !key.isEmpty() && !str(d, "realName").contains(key) && !str(d, "phone").contains(key)) continue;
                if (!same(d, "province", r.param("province")) || !same(d, "city", r.param("city"))
                        || !same(d, "region", r.param("region"))) continue;
                rows.add(dated(d));
            }
            JsonObject out = new JsonObject();
            out.add("distributorDTOList", Page.of(rows, r));
            return out;
        });

        b.get("/api/app/distributor/{id}", r -> {
            int id = agentOf(r, r.intPath("id"));                  // 0: the user's own account
            JsonObject d = s.byId(DEALERS, id);
            // the user's own dealer account (its service station), else one of the agent's dealers
            if (d == null && id == agentOf(r, 0)) d = s.byId("distributors", id);
            else if (d == null || num(d, "agentId") != agentOf(r, 0)) throw Reply.fail(404, "经销商不存在");
            if (d == null) throw Reply.fail(404, "经销商不存在");
            JsonObject out = dated(d);
            out.addProperty("completeTime", str(out, "createTime"));
            return out;
        });

        // ---- contracts ----
        b.get("/api/app/distributor/protocol/listShow", r -> {
            int id = agentOf(r, r.intParam("distributorId", 0));
            List<JsonObject> list = s.find(CONTRACTS, c -> num(c, "distributorId") == id);
            list.sort(Comparator.comparing((JsonObject c) -> str(c, "createTime")).reversed());
            return Store.array(list);
        });

        b.get("/api/app/distributor/protocol/view/{distributorOrderId}", r -> {
            String orderId = r.param("distributorOrderId");
            JsonObject c = null;
            for (JsonObject x : s.list(CONTRACTS)) if (str(x, "orderId").equals(orderId)) c = x;
            if (c == null || num(c, "distributorId") != agentOf(r, 0)) throw Reply.fail(404, "合同不存在");
            JsonObject out = new JsonObject();
            out.addProperty("id", orderId);
            out.addProperty("url", url(r, orderId));
            return out;
        });

        // ---- dealer account: roles, price, renew / upgrade / register orders, contract signing ----
        b.get("/api/app/distributor/roles", r -> Store.array(s.list(ROLES)));

        b.get("/api/app/distributor/app/order/remindMessage", r -> {
            // products recommended with an order of the level (none when the level has none)
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject p : s.list("products")) {
                if (num(p, "remindLevel") != 0 && num(p, "remindLevel") == r.intParam("distributorLevel", 0)) items.add(p);
            }
            JsonObject page = Page.of(items, r);
            page.addProperty("path", "");
            JsonObject role = s.first(ROLES, "level", r.intParam("distributorLevel", 0));
            if (role != null) {
                page.addProperty("message", "温馨提示：" + str(role, "name") + (r.intParam("orderType", 0) == 1 ? "升级" : r.intParam("orderType", 0) == 2 ? "续费" : "开通")
                        + "后可获得" + num(role, "waterDeviceQuota") + "台水机配额，订单提交后请在 24 小时内完成支付。");
            }
            return page;
        });

        b.get("/api/app/user/distributor/order/price", r ->
                // a renewal (orderType 2) costs the price of the level renewed (origLevel)
                price(s, r.intParam("orderType", 0), r.intParam("origLevel", 0),
                        r.intParam("orderType", 0) == 2 ? r.intParam("origLevel", 0) : r.intParam("destLevel", 0)));

        // payment of a dealer order: only the parameters for the SDK stand-ins, which never pay
        b.post("/api/app/alipay/tradeapp/distributorOrder", r -> {
            JsonObject o = unpaidOrder(s, r, r.require("outTradeNo", "订单号不能为空"));
            JsonObject out = new JsonObject();
            out.add("id", o.get("id"));
            // A real Alipay app payment needs a signed order string that carries out_trade_no and
            // total_amount inside biz_content. This one is unsigned, has a fixed app_id and puts
            // those two fields at the top level.
            out.addProperty("orderStr", "app_id=standin&out_trade_no=" + str(o, "id") + "&total_amount=" + dbl(o, "price"));
            return out;
        });
        b.post("/api/app/wxpay/unified/distributorOrder", r -> {
            JsonObject o = unpaidOrder(s, r, r.require("out_trade_no", "订单号不能为空"));
            JsonObject out = new JsonObject();
            out.add("id", o.get("id"));
            // A real WeChat Pay app call also needs partnerid, noncestr, timestamp, package and
            // sign besides appid and prepayid. Here only those two are given, both fixed text.
            out.addProperty("appid", "wx-standin");
            out.addProperty("prepayid", "wx-standin-" + str(o, "id"));
            return out;
        });

        b.put("/api/app/user/distributor/order/{id}/credential", r -> {
            JsonObject o = unpaidOrder(s, r, r.param("id"));
            o.addProperty("payCredential", r.require("payCredential", "请上传支付凭证"));
            o.addProperty("payType", r.intParam("payType", 0));
            o.addProperty("payState", 4);
            return null;
        });

        b.post("/api/app/user/distributor/order/renew", r -> order(s, r, 2));
        b.post("/api/app/user/distributor/order/upgrade", r -> order(s, r, 1));

        b.post("/api/app/distributor/app/register", r -> {
            JsonObject body = r.jsonObject();
            String mobile = str(body, "mobile");
            if (mobile.isEmpty()) throw Reply.fail(400, "请输入手机号");
            if (!b.sms().check(mobile, str(body, "smsCode"))) throw Reply.fail(400, "验证码错误");
            b.sms().consume(mobile);
            int level = num(body, "registLevel");
            JsonObject o = newOrder(s, agentOf(r, 0), 0, 0, level, price(s, 0, 0, level));
            JsonObject company = body.has("userCompany") ? body.getAsJsonObject("userCompany")
                    : body.has("userCompanyDTO") ? body.getAsJsonObject("userCompanyDTO") : null;
            if (company != null) {
                o.add("userCompanyApply", company);
                o.addProperty("enterpriseState", 0);
            }
            JsonObject out = new JsonObject();
            out.add("id", o.get("id"));
            out.add("orderId", o.get("id"));
            out.add("orderAmountFee", o.get("price"));
            return out;
        });

        b.post("/api/app/user/distributor/order/companyApply/renewCommit", r -> {
            JsonObject body = r.jsonObject();
            JsonObject company = body.has("userCompanyDTO") ? body.getAsJsonObject("userCompanyDTO") : body;
            JsonObject o = s.byId(DISTRIBUTOR_ORDERS, str(company, "orderId"));
            if (o == null || num(o, "distributorId") != agentOf(r, 0)) throw Reply.fail(404, "订单不存在");
            if (str(company, "companyName").isEmpty()) throw Reply.fail(400, "请输入公司名称");
            o.add("userCompanyApply", company);
            o.addProperty("enterpriseState", 0);
            return listBean(s, o);
        });

        b.post("/api/app/distributor/businessLicenseImage", r -> {
            byte[] f = r.file("image");
            if (f == null || f.length == 0) throw Reply.fail(400, "请上传营业执照");
            JsonObject page = new JsonObject();
            page.add("imageUrl", PageRoutes.upload(s, "upload/license/" + (s.nextId("uploads")) + ".jpg", f).get("path"));
            return page;
        });

        b.post("/api/app/distributor/protocol/create", r -> {
            JsonObject o = s.byId(DISTRIBUTOR_ORDERS, r.require("orderId", "订单号不能为空"));
            if (o == null || num(o, "distributorId") != agentOf(r, 0)) throw Reply.fail(404, "订单不存在");
            if (contract(s, str(o, "id")) == null) {
                JsonObject c = new JsonObject();
                c.add("orderId", o.get("id"));
                c.add("distributorId", o.get("distributorId"));
                JsonObject role = s.first(ROLES, "level", num(o, "destRoleLevel"));
                c.addProperty("roleName", role == null ? "" : str(role, "name"));
                c.addProperty("orderTypeName", new String[]{"注册", "升级", "续费"}[Math.max(0, Math.min(2, num(o, "orderType")))]);
                c.addProperty("createTime", LocalDate.now().format(DAY) + " 10:00:00");
                s.insert(CONTRACTS, c);
            }
            return listBean(s, o);
        });

        b.get("/api/app/distributor/protocol/sign/{distributorOrderId}", r -> {
            JsonObject c = contract(s, r.param("distributorOrderId"));
            if (c == null || num(c, "distributorId") != agentOf(r, 0)) throw Reply.fail(404, "合同不存在");
            JsonObject out = new JsonObject();                      // signed by the page's 签署 link (PageRoutes)
            out.addProperty("url", url(r, str(c, "orderId")));
            return out;
        });

        b.get("/api/app/distributor/protocol/checkUserSignStatus", r -> {
            JsonObject o = s.byId(DISTRIBUTOR_ORDERS, r.require("orderId", "订单号不能为空"));
            JsonObject out = new JsonObject();
            if (o != null && num(o, "userSignState") == 1) out.addProperty("success", "1");
            return out;
        });

        b.get("/api/app/distributor/order/{id}/basic", r -> {
            JsonObject o = s.byId(DISTRIBUTOR_ORDERS, r.param("id"));
            if (o == null || num(o, "distributorId") != agentOf(r, 0)) throw Reply.fail(404, "订单不存在");
            JsonObject out = new JsonObject();
            out.add("mainOrderId", o.get("id"));
            out.add("orderAmountFee", o.get("price"));
            out.add("payState", o.get("payState"));
            out.add("enterpriseState", o.get("enterpriseState"));
            return out;
        });

        // ---- operating reports ----
        b.get("/api/app/distributors/app/agent/homeReport", r -> {
            List<JsonObject> sales = sales(s, agentOf(r, 0), null);
            JsonObject out = new JsonObject();
            double reg = sum(sales, kind("register")), up = sum(sales, kind("upgrade")), ren = sum(sales, kind("renewDistributor"));
            out.addProperty("investmentRegistSaleFee", money(reg));
            out.addProperty("investmentUpgradeSaleFee", money(up));
            out.addProperty("investmentRenewSaleFee", money(ren));
            out.addProperty("investmentTotalSaleFee", money(reg + up + ren));
            String[] pf = {"jsfwSaleFee", "jkspSaleFee", "swkjSaleFee", "jkpgSaleFee"};
            double product = 0;
            for (int i = 0; i < pf.length; i++) {
                double v = sum(sales, kind("product").and(cat(PRODUCT_CATEGORIES[i])));
                out.addProperty(pf[i], money(v));
                product += v;
            }
            out.addProperty("productTotalSaleFee", money(product));
            double renew = 0;
            for (String c : new String[]{"jyll", "jybn", "syll", "sybn"}) {
                double v = sum(sales, kind("renew").and(cat(c)));
                out.addProperty(c + "SaleFee", money(v));
                renew += v;
            }
            out.addProperty("renewTotalSaleFee", money(renew));
            out.addProperty("saleTotalFee", money(reg + up + ren + product + renew));
            return out;
        });

        b.post("/api/app/distributor/investment/statsInfo", r -> {
            int agent = agentOf(r, 0), t = timeType(r);
            JsonObject out = new JsonObject();
            out.add("salePerformRankList", rank(sales(s, agent, invest()), t));
            out.add("investSalesList", buckets(sales(s, agent, invest()), t));
            out.add("distributorIncreaseList", increase(s, agent, t));
            JsonArray prop = new JsonArray();
            for (Map.Entry<Integer, String> e : TYPES.entrySet()) {
                JsonObject p = new JsonObject();
                p.addProperty("distributorTypeName", e.getValue());
                p.addProperty("distributorNum", s.find(DEALERS, d -> num(d, "agentId") == agent && num(d, "distributorType") == e.getKey()).size());
                prop.add(p);
            }
            out.add("distributorPropList", prop);
            return out;
        });
        b.post("/api/app/distributor/investment/sales/statsInfo", r -> buckets(sales(s, agentOf(r, 0), invest()), timeType(r)));
        b.post("/api/app/distributor/increase/trend/statsInfo", r -> increase(s, agentOf(r, 0), timeType(r)));
        b.post("/api/app/distributor/app/agent/totalStatsInfo", r -> {
            int t = timeType(r);
            return buckets(sales(s, agentOf(r, 0), null), periods(t, t == 1 ? 30 : t == 2 ? 12 : 7));
        });
        b.post("/api/app/distributor/prodSale/amount/statsInfo", r -> buckets(sales(s, agentOf(r, 0), kind("product")), timeType(r)));
        b.post("/api/app/distributor/order/trade/suc/statsInfo", r -> trade(sales(s, agentOf(r, 0), kind("product")), timeType(r)));
        b.post("/api/app/distributor/product/sale/statsInfo", r -> {
            List<JsonObject> sales = sales(s, agentOf(r, 0), kind("product"));
            int t = timeType(r);
            JsonObject out = new JsonObject();
            out.add("prodSalesList", buckets(sales, t));
            out.add("salePerformRankList", rank(sales, t));
            out.add("tradeOrderList", trade(sales, t));
            JsonArray prop = new JsonArray();
            for (String c : PRODUCT_CATEGORIES) {
                JsonObject p = new JsonObject();
                p.addProperty("categoryName", c);
                p.addProperty("categoryNum", count(sales, cat(c)));
                prop.add(p);
            }
            out.add("waterModelPropList", prop);
            return out;
        });
        b.post("/api/app/distributor/renew/amount/statsInfo", r -> buckets(sales(s, agentOf(r, 0), kind("renew")), timeType(r)));
        b.post("/api/app/distributor/renew/statsInfo", r -> {
            List<JsonObject> sales = sales(s, agentOf(r, 0), kind("renew"));
            JsonObject out = new JsonObject();
            JsonArray prop = new JsonArray();
            String[][] names = {{"jyll", "家用流量续费"}, {"jybn", "家用包年续费"}, {"syll", "商用流量续费"}, {"sybn", "商用包年续费"}};
            for (String[] n : names) {
                int c = count(sales, cat(n[0]));
                JsonObject p = new JsonObject();
                p.addProperty("renewStatusName", n[1]);
                p.addProperty("renewNum", c);
                p.addProperty("renewProp", sales.isEmpty() ? "0%" : Math.round(c * 100.0 / sales.size()) + "%");
                prop.add(p);
            }
            out.add("deviceRenewPropList", prop);
            out.add("renewSaleList", buckets(sales, timeType(r)));
            return out;
        });

        b.get("/api/app/user/business/newspaper/{id}", r -> {
            int agent = agentOf(r, r.intPath("id"));
            JsonObject out = new JsonObject();
            int[] counts = new int[3];
            int[] types = {350, 650, 950};
            for (int i = 0; i < 3; i++) {
                int ty = types[i];
                counts[i] = s.find(DEALERS, d -> num(d, "agentId") == agent && num(d, "distributorType") == ty).size();
            }
            out.addProperty("minimalCount", counts[0]);
            out.addProperty("personalCount", counts[1]);
            out.addProperty("enterpriseCount", counts[2]);
            out.addProperty("totalCount", s.find(DEALERS, d -> num(d, "agentId") == agent).size());
            List<JsonObject> renew = sales(s, agent, kind("renew"));
            out.addProperty("renewOrderCount", renew.size());
            JsonArray renewList = new JsonArray();
            for (String c : new String[]{"jyll", "jybn", "syll", "sybn"}) {
                JsonObject x = new JsonObject();
                x.addProperty("costNameType", c);
                x.addProperty("categoryName", c.startsWith("j") ? "家用净水" : "商用净水");
                x.addProperty("orderNum", count(renew, cat(c)));
                renewList.add(x);
            }
            out.add("renewDTOList", renewList);
            List<JsonObject> product = sales(s, agent, kind("product"));
            JsonArray saleList = new JsonArray();
            for (int i = 0; i < PRODUCT_CATEGORIES.length; i++) {
                JsonObject x = new JsonObject();
                x.addProperty("productOneCategoryId", i + 1);
                x.addProperty("productOneCategoryName", PRODUCT_CATEGORIES[i]);
                x.addProperty("totalAmount", sum(product, cat(PRODUCT_CATEGORIES[i])));
                saleList.add(x);
            }
            out.add("saleList", saleList);
            out.addProperty("salesAmount", sum(product, x -> true));
            return out;
        });

        // ---- income ----
        b.get("/api/app/order/productIncome/distributorApp/grandTotal", r -> {
            List<JsonObject> in = incomes(s, r, r.intParam("incomeType", 1));
            LocalDate today = LocalDate.now();
            JsonObject out = new JsonObject();
            out.addProperty("unfinishedTotal", sum(in, status(1)));
            out.addProperty("finishTotal", sum(in, status(2)));
            out.addProperty("returnTotal", sum(in, status(3)));
            out.addProperty("todayTotal", sum(in, status(2).and(x -> day(x).equals(today))));
            out.addProperty("yesterdayTotal", sum(in, status(2).and(x -> day(x).equals(today.minusDays(1)))));
            out.addProperty("currentMonthTotal", sum(in, status(2).and(x -> day(x).getYear() == today.getYear() && day(x).getMonth() == today.getMonth())));
            out.addProperty("incomeCount", in.size());
            return out;
        });

        b.get("/api/app/order/productIncome/distributorApp/list/{pageNum}/{pageSize}", r -> {
            int me = agentOf(r, 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : incomes(s, r, r.intParam("incomeType", 1))) {
                if (r.has("status") && num(x, "status") != r.intParam("status", 0)) continue;
                if (r.intParam("categoryId", 0) != 0 && num(x, "productFirstCategoryId") != r.intParam("categoryId", 0)) continue;
                if (r.intParam("distributorId", 0) != 0 && num(x, "distributorId") != r.intParam("distributorId", 0)) continue;
                int q = r.intParam("queryType", 0);
                if (q == 1 && num(x, "distributorId") != me || q == 2 && num(x, "distributorId") == me) continue;
                String term = r.param("terminal");
                if (term != null && !term.isEmpty()) {
                    if (term.matches("\\d+") ? num(x, "terminal") != Integer.parseInt(term)
                            : !(str(x, "nickName") + str(x, "productName") + str(x, "tradeNo")).contains(term)) continue;
                }
                String t = str(x, "createTime");
                if (r.has("beginDate") && t.compareTo(r.param("beginDate")) < 0) continue;
                if (r.has("endDate") && t.compareTo(r.param("endDate")) > 0) continue;
                rows.add(x);
            }
            rows.sort(Comparator.comparing((JsonObject x) -> str(x, "createTime")).reversed());
            JsonObject out = new JsonObject();
            out.add("incomeList", Page.of(rows, r));
            out.addProperty("incomeCount", rows.size());
            return out;
        });

        b.post("/api/app/order/productIncome/statsInfo", r -> {
            int type = r.intParam("type", 1);
            String at = r.param("completeTime");
            LocalDate end = at == null || at.isEmpty() ? LocalDate.now() : LocalDate.parse(at.length() == 4 ? at + "-01-01" : at.length() == 7 ? at + "-01" : at.substring(0, 10));
            List<JsonObject> done = new ArrayList<>();
            for (JsonObject x : incomes(s, r, r.intParam("incomeType", 1))) if (num(x, "status") == 2) done.add(x);
            JsonArray out = new JsonArray();
            int n = type == 1 ? 30 : type == 2 ? 12 : 5;
            for (int i = n - 1; i >= 0; i--) {
                LocalDate d = type == 1 ? end.minusDays(i) : type == 2 ? end.minusMonths(i) : end.minusYears(i);
                String key = type == 1 ? d.format(DAY) : type == 2 ? d.format(DAY).substring(0, 7) : String.valueOf(d.getYear());
                JsonObject p = new JsonObject();
                p.addProperty("completeTime", key);
                p.addProperty("amount", sum(done, x -> str(x, "createTime").startsWith(key)));
                out.add(p);
            }
            return out;
        });

        b.get("/api/app/order/productIncome/distributorApp/{id}/detail", r -> {
            JsonObject x = s.byId(INCOMES, r.intPath("id"));
            if (x == null || !mine(s, r, x)) throw Reply.fail(404, "收益不存在");
            return dated(x);
        });

        b.get("/api/app/category/first/productIncome", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : s.list("categories")) {
                JsonObject x = new JsonObject();
                x.add("id", c.get("id"));
                x.add("name", c.get("name"));
                out.add(x);
            }
            return out;
        });

        b.get("/api/app/order/productIncome/distributorApp/reportOverview", r -> {
            List<JsonObject> in = report(s, r);
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject x : in) {
                // product income: one row a category (the screen keeps one a category); renewal income: one a cost
                String k = str(x, "productFirstCategoryName") + (r.intParam("incomeType", 1) == 1 ? "" : "|" + str(x, "costName"));
                JsonObject g = groups.computeIfAbsent(k, kk -> {
                    JsonObject n = new JsonObject();
                    n.add("productFirstCategoryName", x.get("productFirstCategoryName"));
                    n.add("costName", x.get("costName"));
                    n.add("costModel", x.get("costModel"));
                    n.addProperty("totalCount", 0);
                    n.addProperty("totalMoney", 0.0);
                    return n;
                });
                g.addProperty("totalCount", g.get("totalCount").getAsInt() + 1);
                g.addProperty("totalMoney", round(g.get("totalMoney").getAsDouble() + dbl(x, "incomeMoney")));
            }
            JsonObject out = new JsonObject();
            out.add("incomeList", Store.array(new ArrayList<>(groups.values())));
            out.addProperty("totalMoney", sum(in, x -> true));
            return out;
        });

        b.get("/api/app/order/productIncome/distributorApp/reportOverviewList/{pageNum}/{pageSize}", r -> {
            List<JsonObject> in = report(s, r);
            JsonObject out = new JsonObject();
            out.addProperty("incomeTotal", sum(in, x -> true));
            out.addProperty("incomeCount", in.size());
            out.add("incomeList", Page.of(in, r).get("result"));
            return out;
        });
    }

    // ---- helpers ----

    /** The price of an order: the level's price, for an upgrade (orderType 1) the difference. */
    static double price(Store s, int orderType, int origLevel, int destLevel) {
        JsonObject dest = s.first(ROLES, "level", destLevel);
        if (dest == null) throw Reply.fail(400, "经销商等级不存在");
        if (orderType != 1) return dbl(dest, "price");
        JsonObject orig = s.first(ROLES, "level", origLevel);
        if (orig == null || origLevel >= destLevel) throw Reply.fail(400, "只能升级到更高的等级");
        return round(dbl(dest, "price") - dbl(orig, "price"));
    }

    /** A renewal (2) or upgrade (1) order of the user's distributor, unpaid; refused while one of that type is unfinished. */
    static JsonObject order(Store s, Request r, int type) {
        JsonObject body = r.jsonObject();
        int distributor = agentOf(r, num(body, "distributorId"));
        if (distributor != agentOf(r, 0)) throw Reply.fail(403, "只能为自己的账户下单");
        for (JsonObject o : s.find(DISTRIBUTOR_ORDERS, o -> num(o, "distributorId") == distributor && num(o, "orderType") == type)) {
            if (num(o, "payState") != 2) throw Reply.fail(400, "您有未完成的订单，请先完成");
        }
        int orig = num(body, "roleLevel");
        int dest = type == 2 && num(body, "destRoleLevel") == 0 ? orig : num(body, "destRoleLevel");
        JsonObject o = newOrder(s, distributor, type, orig, dest, price(s, type, orig, dest));
        if (body.has("userCompanyApply") && body.get("userCompanyApply").isJsonObject()) {
            o.add("userCompanyApply", body.get("userCompanyApply"));
            o.addProperty("enterpriseState", 0);
        }
        return listBean(s, o);
    }

    static JsonObject newOrder(Store s, int distributor, int type, int orig, int dest, double price) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(30000000L + s.list(DISTRIBUTOR_ORDERS).size()));  // numeric: the contract screen parses it as a long
        o.addProperty("distributorId", distributor);
        o.addProperty("orderType", type);
        o.addProperty("roleLevel", orig);
        o.addProperty("destRoleLevel", dest);
        o.addProperty("price", price);
        o.addProperty("payState", 1);
        o.addProperty("orderState", 0);
        o.addProperty("financialState", 0);
        o.addProperty("enterpriseState", 1);
        o.addProperty("userSignState", 0);
        return s.insert(DISTRIBUTOR_ORDERS, o);
    }

    /** The user's unpaid dealer order with that id, or a 404/400 answer. */
    static JsonObject unpaidOrder(Store s, Request r, String id) {
        JsonObject o = s.byId(DISTRIBUTOR_ORDERS, id);
        if (o == null || num(o, "distributorId") != agentOf(r, 0)) throw Reply.fail(404, "订单不存在");
        if (num(o, "payState") == 2) throw Reply.fail(400, "订单已支付");
        return o;
    }

    static JsonObject listBean(Store s, JsonObject o) {
        JsonObject out = new JsonObject();
        out.add("orderId", o.get("id"));
        out.add("price", o.get("price"));
        out.add("level", o.get("destRoleLevel"));
        JsonObject role = s.first(ROLES, "level", num(o, "destRoleLevel"));
        out.addProperty("waterDeviceQuota", role == null ? 0 : num(role, "waterDeviceQuota"));
        return out;
    }

    /** The contract page of a dealer order, on this stand-in (PageRoutes). */
    static String url(Request r, String orderId) {
        return "http://" + r.header("Host") + "/contract/view?orderId=" + orderId;
    }

    static JsonObject contract(Store s, String orderId) {
        for (JsonObject c : s.list(CONTRACTS)) if (str(c, "orderId").equals(orderId)) return c;
        return null;
    }

    /** The agent/distributor the request is about: the given id, else the user's main account. */
    static int agentOf(Request r, int given) {
        if (given != 0) return given;
        JsonObject u = r.user();
        int mid = u.has("mid") && !u.get("mid").isJsonNull() ? u.get("mid").getAsInt() : 0;
        return mid != 0 ? mid : u.get("id").getAsInt();
    }

    static boolean mine(Store s, Request r, JsonObject income) {
        int me = agentOf(r, 0);
        int who = num(income, "distributorId");
        if (who == me) return true;
        JsonObject u = s.byId("users", who);
        return u != null && num(u, "mid") == me;
    }

    static List<JsonObject> incomes(Store s, Request r, int incomeType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : s.list(INCOMES)) {
            if (num(x, "incomeType") == incomeType && mine(s, r, x)) out.add(dated(x));
        }
        return out;
    }

    /** Completed income of one day ("yyyy-MM-dd") or month ("yyyy-MM") named by dateTime. */
    static List<JsonObject> report(Store s, Request r) {
        String at = r.require("dateTime", "请选择日期");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : incomes(s, r, r.intParam("incomeType", 1))) {
            if (num(x, "status") == 2 && str(x, "createTime").startsWith(at)) out.add(x);
        }
        out.sort(Comparator.comparing((JsonObject x) -> str(x, "createTime")).reversed());
        return out;
    }

    static List<JsonObject> sales(Store s, int agent, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : s.list(SALES)) {
            if (num(x, "agentId") == agent && (p == null || p.test(x))) out.add(dated(x));
        }
        return out;
    }

    static Predicate<JsonObject> kind(String k) {
        return x -> k.equals(str(x, "kind"));
    }

    static Predicate<JsonObject> invest() {
        return kind("register").or(kind("upgrade")).or(kind("renewDistributor"));
    }

    static Predicate<JsonObject> cat(String c) {
        return x -> c.equals(str(x, "category"));
    }

    static Predicate<JsonObject> status(int st) {
        return x -> num(x, "status") == st;
    }

    static int timeType(Request r) {
        int t = r.intParam("timeType", 1);
        if (t < 1 || t > 3) throw Reply.fail(400, "时间类型错误");
        return t;
    }

    /** The 7 period keys of a time type, oldest first. */
    static List<String> periods(int timeType) {
        return periods(timeType, 7);
    }

    /** The n period keys of a time type, oldest first. */
    static List<String> periods(int timeType, int n) {
        List<String> out = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (int i = n - 1; i >= 0; i--) {
            if (timeType == 1) out.add(today.minusDays(i).format(DAY));
            else if (timeType == 2) out.add(today.minusMonths(i).format(DAY).substring(0, 7));
            else out.add(String.valueOf(today.minusYears(i).getYear()));
        }
        return out;
    }

    /** Per period: completeTime, saleAmount (sum of amount) and increaseNum (count). */
    static JsonArray buckets(List<JsonObject> items, int timeType) {
        return buckets(items, periods(timeType));
    }

    static JsonArray buckets(List<JsonObject> items, List<String> periods) {
        JsonArray out = new JsonArray();
        for (String p : periods) {
            JsonObject o = new JsonObject();
            o.addProperty("completeTime", p);
            o.addProperty("saleAmount", sum(items, x -> str(x, "createTime").startsWith(p)));
            o.addProperty("increaseNum", count(items, x -> str(x, "createTime").startsWith(p)));
            out.add(o);
        }
        return out;
    }

    /** Per period and product category: completeTime, firstCategoryName, increaseNum. */
    static JsonArray trade(List<JsonObject> items, int timeType) {
        JsonArray out = new JsonArray();
        for (String p : periods(timeType)) {
            for (String c : PRODUCT_CATEGORIES) {
                JsonObject o = new JsonObject();
                o.addProperty("completeTime", p);
                o.addProperty("firstCategoryName", c);
                o.addProperty("increaseNum", count(items, cat(c).and(x -> str(x, "createTime").startsWith(p))));
                out.add(o);
            }
        }
        return out;
    }

    /** Dealers by sales in the time type's whole window, best first. */
    static JsonArray rank(List<JsonObject> items, int timeType) {
        String from = periods(timeType).get(0);
        Map<String, double[]> by = new LinkedHashMap<>();
        for (JsonObject x : items) {
            if (str(x, "createTime").compareTo(from) < 0) continue;
            double[] v = by.computeIfAbsent(str(x, "distributorName"), k -> new double[2]);
            v[0] += dbl(x, "amount");
            v[1]++;
        }
        List<Map.Entry<String, double[]>> list = new ArrayList<>(by.entrySet());
        list.sort((a, b2) -> Double.compare(b2.getValue()[0], a.getValue()[0]));
        JsonArray out = new JsonArray();
        for (Map.Entry<String, double[]> e : list) {
            JsonObject o = new JsonObject();
            o.addProperty("distributorName", e.getKey());
            o.addProperty("salesAmount", round(e.getValue()[0]));
            o.addProperty("num", (int) e.getValue()[1]);
            out.add(o);
        }
        return out;
    }

    /** New dealers per period and type: completeTime, distributorType(Name), increaseNum. */
    static JsonArray increase(Store s, int agent, int timeType) {
        List<JsonObject> dealers = new ArrayList<>();
        for (JsonObject d : s.find(DEALERS, d -> num(d, "agentId") == agent)) dealers.add(dated(d));
        JsonArray out = new JsonArray();
        for (String p : periods(timeType)) {
            for (Map.Entry<Integer, String> e : TYPES.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("completeTime", p);
                o.addProperty("distributorType", e.getKey());
                o.addProperty("distributorTypeName", e.getValue());
                o.addProperty("increaseNum", count(dealers, x -> num(x, "distributorType") == e.getKey() && str(x, "createTime").startsWith(p)));
                out.add(o);
            }
        }
        return out;
    }

    /** A copy with createTime set from daysAgo when the record has no createTime. */
    static JsonObject dated(JsonObject x) {
        JsonObject c = x.deepCopy();
        if (!c.has("createTime") || c.get("createTime").isJsonNull()) {
            int ago = c.has("daysAgo") ? c.get("daysAgo").getAsInt() : 0;
            c.addProperty("createTime", LocalDate.now().minusDays(ago).format(DAY) + " 10:00:00");
        }
        if (c.has("status") && num(c, "status") == 2 && !c.has("orderCompleteTime")) c.add("orderCompleteTime", c.get("createTime"));
        return c;
    }

    static LocalDate day(JsonObject x) {
        return LocalDate.parse(str(x, "createTime").substring(0, 10));
    }

    static double sum(List<JsonObject> items, Predicate<JsonObject> p) {
        double t = 0;
        for (JsonObject x : items) {
            if (p.test(x)) t += x.has("amount") ? dbl(x, "amount") : dbl(x, "incomeMoney");
        }
        return round(t);
    }

    static int count(List<JsonObject> items, Predicate<JsonObject> p) {
        int n = 0;
        for (JsonObject x : items) if (p.test(x)) n++;
        return n;
    }

    static boolean same(JsonObject o, String f, String want) {
        return want == null || want.isEmpty() || want.equals(str(o, f));
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static int num(JsonObject o, String f) {
        JsonElement e = o.get(f);
        return e == null || e.isJsonNull() ? 0 : (int) e.getAsDouble();
    }

    static double dbl(JsonObject o, String f) {
        JsonElement e = o.get(f);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static String str(JsonObject o, String f) {
        JsonElement e = o.get(f);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
