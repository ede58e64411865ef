/*
 * Registers Backend handlers that read the Request and read or change the JsonObjects kept in the
 * shared Store, answering bad input or a record of someone else with Reply.fail and an HTTP
 * status. Edits and deletes of addresses go through own(), which passes only a record whose owner
 * field (userId or pid) equals the caller. Address add, edit and set-default finish with
 * makeDefault, which sets defaultAddress on each of that user's addresses, true only for the given
 * object. Customer queries resolve the main account with dealer(), collect owner ids with
 * customersOf() and match users by ambassadorId. The num, str and bool helpers read a missing or
 * JSON-null field as 0, "" or false.
 */
package stub.backend.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stub.backend.Auth;
import stub.backend.Backend;
import stub.backend.Page;
import stub.backend.Reply;
import stub.backend.Request;
import stub.backend.Routes;
import stub.backend.Store;

/**
 * Backend stand-in, area "mine": the user's profile (read, change head image / nickname / birthday,
 * image upload), company information, health ambassador, the sub-accounts of a dealer, the station company of an area, the
 * user's delivery addresses (paged list, default, add, edit, delete), the dealer's customer
 * addresses (personal / company: paged list, add, edit, delete, one record) and the dealer's
 * customers (overview with counts, new customers of yesterday / this month, search, paged list).
 * Data: users (shared; a customer is a user whose ambassadorId is the dealer or one of its
 * sub-accounts; userType 3 and 7 are members (会员), the others ordinary users; createTime
 * "yyyy-MM-dd HH:mm:ss"), addresses (AddressListBean.ResultBean: id, userId, contact, mobile,
 * province, city, region, street, defaultAddress, type 1), customerAddresses (the same fields plus
 * pid = the dealer, type 1 personal / 2 company, sex, age, companyName, industry, label, number),
 * companyInfos (CompanyInfoBean fields + userId), stations (shared: name, province, city, region).
 */
public class MineRoutes implements Routes {
    static final String ADDRESSES = "addresses";
    static final String CUSTOMER_ADDRESSES = "customerAddresses";
    static final String COMPANY_INFOS = "companyInfos";

    @Override
    public void register(Backend b) {
        Store s = b.store();

        // ---- profile ----
        b.get("/api/app/user/{uid}", r -> profile(s, s.require(Auth.USERS, r.param("uid"))));

        b.patch("/api/app/user", r -> {
            JsonObject body = r.jsonObject();
            int id = body.has("id") ? body.get("id").getAsInt() : r.userId();
            if (id != r.userId()) throw Reply.fail(403, "只能修改自己的信息");
            JsonObject user = s.require(Auth.USERS, id);
            for (String f : new String[]{"headImg", "nickName", "birthday"}) {
                if (body.has(f) && !body.get(f).isJsonNull() && !body.get(f).getAsString().isEmpty()) {
                    user.add(f, body.get(f));
                }
            }
            if (user.has("nickName") && !user.get("nickName").isJsonNull() && user.get("nickName").getAsString().length() > 10) {
                throw Reply.fail(400, "昵称不能超过10个字符");
            }
            return new JsonObject();
        });

        // 图片上传：返回保存后的相对路径
        b.publicPost("/api/open/common/upload/single", r -> {
            byte[] file = r.file("file");
            if (file == null) throw Reply.fail(400, "请选择图片");
            JsonObject up = PageRoutes.upload(s, "upload/head_" + s.nextId("uploads") + ".jpg", file);
            up.addProperty("fileName", r.fileName("file"));
            JsonObject out = new JsonObject();
            out.add("path", up.get("path"));
            return out;
        });

        b.get("/api/app/user/company/info/{id}", r -> {
            JsonObject info = s.first(COMPANY_INFOS, "userId", r.param("id"));
            if (info == null) throw Reply.fail(404, "暂无企业信息");
            return info;
        });

        // 健康大使：用户的 ambassadorId 对应的用户，服务站取其所在区县的服务站
        b.get("/api/app/user/ambassador", r -> {
            JsonObject user = s.require(Auth.USERS, r.has("userId") ? r.param("userId") : String.valueOf(r.userId()));
            int ambassadorId = num(user, "ambassadorId");
            JsonObject amb = ambassadorId == 0 ? null : s.byId(Auth.USERS, ambassadorId);
            if (amb == null) throw Reply.fail(404, "暂无健康大使");
            JsonObject out = new JsonObject();
            for (String f : new String[]{"id", "nickName", "mobile"}) out.add(f, amb.get(f));
            out.addProperty("headImg", str(amb, "headImg"));
            JsonObject station = station(s, str(amb, "province"), str(amb, "city"), str(amb, "region"));
            out.addProperty("stationName", station == null ? null : str(station, "name"));
            return out;
        });

        b.get("/api/app/station/company/information", r -> {
            JsonObject station = station(s, r.param("province"), r.param("city"), r.param("region"));
            if (station == null) return null;
            JsonObject out = new JsonObject();
            out.add("name", station.get("name"));
            return out;
        });

        // 子账号：id 为主账号（0 时为请求者自己），列出 mid 为它的账号和邀请链接
        b.get("/api/app/user/sonAccount/info/{id}", r -> {
            int main = r.intPath("id") != 0 ? r.intPath("id") : r.userId();
            JsonArray list = new JsonArray();
            for (JsonObject u : s.find(Auth.USERS, u -> num(u, "mid") == main && num(u, "id") != main)) {   // a main account's mid may be its own id
                JsonObject x = new JsonObject();
                x.add("userId", u.get("id"));
                x.add("realName", u.get("realName"));
                x.add("phone", u.get("mobile"));
                x.add("createTime", u.get("createTime"));
                list.add(x);
            }
            JsonObject out = new JsonObject();
            out.addProperty("count", list.size());
            out.add("distributorList", list);
            out.addProperty("url", "http://" + r.header("Host") + "/h5/invite/sonAccount?mid=" + main);
            return out;
        });

        // ---- my delivery addresses ----
        b.get("/api/app/address/list/{pageNum}/{pageSize}", r -> {
            int userId = r.intParam("userId", r.userId());
            return Page.of(s.find(ADDRESSES, a -> num(a, "userId") == userId), r);
        });

        b.get("/api/app/address/default/{userId}", r -> {
            int userId = r.intPath("userId");
            for (JsonObject a : s.list(ADDRESSES)) {
                if (num(a, "userId") == userId && bool(a, "defaultAddress")) return a;
            }
            return null;
        });

        b.post("/api/app/address", r -> {
            JsonObject body = address(r);
            int userId = body.has("userId") && num(body, "userId") != 0 ? num(body, "userId") : r.userId();
            body.addProperty("userId", userId);
            body.addProperty("type", 1);
            body.remove("id");
            body.remove("perType");
            boolean first = s.find(ADDRESSES, a -> num(a, "userId") == userId).isEmpty();
            if (first) body.addProperty("defaultAddress", true);
            JsonObject added = s.insert(ADDRESSES, body);
            if (bool(added, "defaultAddress")) makeDefault(s, added);
            return idOf(added);
        });

        b.put("/api/app/address", r -> {
            JsonObject body = address(r);
            JsonObject a = own(s, ADDRESSES, r.param("id"), "userId", r.userId());
            body.remove("userId");
            body.remove("perType");
            s.update(ADDRESSES, a.get("id").getAsInt(), body);
            if (bool(a, "defaultAddress")) makeDefault(s, a);
            return idOf(a);
        });

        b.patch("/api/app/address/{addressId}", r -> {
            JsonObject a = own(s, ADDRESSES, r.param("addressId"), "userId", r.userId());
            makeDefault(s, a);
            return idOf(a);
        });

        b.delete("/api/app/address/{id}", r -> {
            JsonObject a = own(s, ADDRESSES, r.param("id"), "userId", r.userId());
            s.remove(ADDRESSES, a.get("id").getAsInt());
            return idOf(a);
        });

        // ---- customer addresses (1 personal, 2 company) ----
        b.get("/api/app/customers/{pageNum}/{pageSize}", r -> {
            int pid = r.intParam("userId", r.userId());
            return Page.of(s.find(CUSTOMER_ADDRESSES, a -> num(a, "pid") == pid), r);
        });

        b.post("/api/app/customers/person", r -> addCustomer(s, r, 1));
        b.put("/api/app/customers/person", r -> editCustomer(s, r, 1));
        b.delete("/api/app/customers/person/{id}", r -> deleteCustomer(s, r, 1));
        b.post("/api/app/customers/company", r -> addCustomer(s, r, 2));
        b.put("/api/app/customers/company", r -> editCustomer(s, r, 2));
        b.delete("/api/app/customers/company/{id}", r -> deleteCustomer(s, r, 2));

        // 一条客户地址（type 2 个人、3 企业，与记录的类型对应）
        b.get("/api/app/user/address/type/{id}", r -> {
            JsonObject a = own(s, CUSTOMER_ADDRESSES, r.param("id"), "pid", r.userId());
            int want = r.intParam("type", 0) == 3 ? 2 : 1;
            if (num(a, "type") != want) throw Reply.fail(404, "地址类型不符");
            JsonObject out = new JsonObject();
            out.add("address", a);
            return out;
        });

        // ---- my customers ----
        b.get("/api/app/user/sale/my/customer", r -> customers(s, r));

        b.get("/api/app/user/sale/list/customer", r -> {
            String key = r.param("key");
            JsonArray list = new JsonArray();
            for (JsonObject u : customersOf(s, dealer(s, r), 0, 0)) {
                if (key == null || key.isEmpty() || str(u, "nickName").contains(key) || str(u, "mobile").contains(key)) {
                    list.add(customer(s, u));
                }
            }
            JsonObject out = new JsonObject();
            out.add("list", list);
            return out;
        });

        b.get("/api/app/user/sale/list/customer/{pageNum}/{pageSize}", r -> {
            String key = r.param("key");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject u : customersOf(s, dealer(s, r), 0, 0)) {
                if (key == null || key.isEmpty() || str(u, "nickName").contains(key) || str(u, "mobile").contains(key)) {
                    items.add(customer(s, u));
                }
            }
            return Page.of(items, r);
        });
    }

    // ---- profile ----

    /** The user as the app's MineBean: the user's fields plus identity (this account) and identityList (all accounts on its mobile). */
    static JsonObject profile(Store s, JsonObject user) {
        JsonObject out = user.deepCopy();
        out.add("identity", user.get("userTypeName"));
        JsonArray identities = new JsonArray();
        for (JsonObject u : s.list(Auth.USERS)) {
            if (!str(u, "mobile").isEmpty() && str(u, "mobile").equals(str(user, "mobile"))) identities.add(u.get("userTypeName"));
        }
        out.add("identityList", identities);
        return out;
    }

    static JsonObject station(Store s, String province, String city, String region) {
        JsonObject byCity = null;
        for (JsonObject st : s.list("stations")) {
            if (!str(st, "city").equals(city == null ? "" : city)) continue;
            if (str(st, "region").equals(region == null ? "" : region)) return st;
            if (byCity == null) byCity = st;
        }
        return byCity;
    }

    // ---- addresses ----

    /** The address of the request body, checked as a delivery address needs. */
    static JsonObject address(Request r) {
        JsonObject body = r.jsonObject();
        if (str(body, "contact").isEmpty()) throw Reply.fail(400, "收货人不能为空");
        if (!str(body, "mobile").matches("1\\d{10}")) throw Reply.fail(400, "手机号不正确");
        if (str(body, "province").isEmpty() || str(body, "city").isEmpty()) throw Reply.fail(400, "请选择地区");
        if (str(body, "street").isEmpty()) throw Reply.fail(400, "请填写详细地址");
        return body;
    }

    /** The item of the collection with that id whose owner field is the user; 404 otherwise. */
    static JsonObject own(Store s, String name, String id, String ownerField, int userId) {
        JsonObject a = s.byId(name, id);
        if (a == null || num(a, ownerField) != userId) throw Reply.fail(404, "地址不存在");
        return a;
    }

    /** a becomes the only default address of its user. */
    static void makeDefault(Store s, JsonObject a) {
        for (JsonObject o : s.list(ADDRESSES)) {
            if (num(o, "userId") == num(a, "userId")) o.addProperty("defaultAddress", o == a);
        }
    }

    static JsonObject idOf(JsonObject a) {
        JsonObject out = new JsonObject();
        out.add("id", a.get("id"));
        return out;
    }

    // ---- customer addresses ----

    static JsonObject customerBody(Request r, int type) {
        JsonObject body = r.jsonObject();
        // 新增对公客户（CompanyCustomerBody）用 companyIndustry / userId 表示行业与经销商
        if (body.has("companyIndustry") && !body.has("industry")) body.add("industry", body.remove("companyIndustry"));
        if (type == 2 && str(body, "companyName").isEmpty()) throw Reply.fail(400, "公司名称不能为空");
        if (str(body, "contact").isEmpty()) throw Reply.fail(400, "联系人不能为空");
        if (!str(body, "mobile").matches("1\\d{10}")) throw Reply.fail(400, "请输入正确的手机号");
        if (str(body, "province").isEmpty()) throw Reply.fail(400, "请选择所在地区");
        if (str(body, "street").isEmpty()) throw Reply.fail(400, "详细地址不能为空");
        body.addProperty("type", type);
        body.remove("perType");
        return body;
    }

    static Object addCustomer(Store s, Request r, int type) {
        JsonObject body = customerBody(r, type);
        int pid = num(body, "pid") != 0 ? num(body, "pid") : r.userId();
        body.remove("userId");
        body.remove("id");
        body.addProperty("pid", pid);
        body.addProperty("defaultAddress", false);
        return idOf(s.insert(CUSTOMER_ADDRESSES, body));
    }

    static Object editCustomer(Store s, Request r, int type) {
        JsonObject body = customerBody(r, type);
        JsonObject a = own(s, CUSTOMER_ADDRESSES, r.param("id"), "pid", r.userId());
        body.remove("pid");
        s.update(CUSTOMER_ADDRESSES, a.get("id").getAsInt(), body);
        return idOf(a);
    }

    static Object deleteCustomer(Store s, Request r, int type) {
        JsonObject a = own(s, CUSTOMER_ADDRESSES, r.param("id"), "pid", r.userId());
        if (num(a, "type") != type) throw Reply.fail(404, "地址不存在");
        s.remove(CUSTOMER_ADDRESSES, a.get("id").getAsInt());
        return idOf(a);
    }

    // ---- customers ----

    /** The main account of the requesting (or userId) user: a sub-account's mid, else itself. */
    static int dealer(Store s, Request r) {
        JsonObject u = s.require(Auth.USERS, r.has("userId") ? r.param("userId") : String.valueOf(r.userId()));
        return num(u, "mid") != 0 ? num(u, "mid") : num(u, "id");
    }

    /**
     * The customers of the dealer: queryType 0 all (main account and sub-accounts), 1 the main
     * account's, 2 those of sub-account sub.
     */
    static List<JsonObject> customersOf(Store s, int dealer, int queryType, int sub) {
        Set<Integer> owners = new HashSet<>();
        if (queryType == 2) {
            owners.add(sub);
        } else {
            owners.add(dealer);
            if (queryType == 0) {
                for (JsonObject u : s.list(Auth.USERS)) if (num(u, "mid") == dealer) owners.add(num(u, "id"));
            }
        }
        return s.find(Auth.USERS, u -> owners.contains(num(u, "ambassadorId")) && num(u, "id") != dealer);
    }

    static boolean member(JsonObject u) {
        int t = num(u, "userType");
        return t == 3 || t == 7;
    }

    /** A customer as the app's MyCustomerBeans.*Bean (the user's own fields and its ambassador's name and phone). */
    static JsonObject customer(Store s, JsonObject u) {
        JsonObject c = new JsonObject();
        for (String f : new String[]{"id", "mobile", "nickName", "userType", "distributorId", "ambassadorId", "headImg",
                "createTime", "origin", "originTerminal", "founder"}) {
            if (u.has(f)) c.add(f, u.get(f));
        }
        JsonObject amb = s.byId(Auth.USERS, num(u, "ambassadorId"));
        if (amb != null) {
            c.add("ambassadorNickName", amb.get("nickName"));
            c.add("ambassadorPhone", amb.get("mobile"));
        }
        return c;
    }

    /** type 1: created yesterday; 2: created this month; otherwise every customer. */
    static boolean inWindow(JsonObject u, int type) {
        String t = str(u, "createTime");
        if (t.length() < 10) return false;
        LocalDate d = LocalDate.parse(t.substring(0, 10));
        LocalDate today = LocalDate.now();
        if (type == 1) return d.equals(today.minusDays(1));
        if (type == 2) return d.getYear() == today.getYear() && d.getMonth() == today.getMonth();
        return true;
    }

    static JsonObject customers(Store s, Request r) {
        int dealer = dealer(s, r);
        List<JsonObject> all = customersOf(s, dealer, r.intParam("queryType", 0), r.intParam("subDistributorId", 0));
        int type = r.intParam("type", 0);
        JsonArray members = new JsonArray(), ordinary = new JsonArray(), newMembers = new JsonArray(), newOrdinary = new JsonArray();
        int yesterday = 0, month = 0;
        for (JsonObject u : all) {
            JsonObject c = customer(s, u);
            (member(u) ? members : ordinary).add(c);
            if (inWindow(u, 1)) yesterday++;
            if (inWindow(u, 2)) month++;
            if (type != 0 && inWindow(u, type)) (member(u) ? newMembers : newOrdinary).add(c);
        }
        JsonObject out = new JsonObject();
        out.addProperty("totalCount", all.size());
        out.addProperty("distributionCount", members.size());
        out.addProperty("shareCount", ordinary.size());
        out.addProperty("vipUserNum", members.size());
        out.addProperty("ordinaryUserNum", ordinary.size());
        out.addProperty("yesterdayNum", yesterday);
        out.addProperty("currentMonthNum", month);
        out.add("distributionUser", members);
        out.add("shareUser", ordinary);
        out.add("vipUserList", type != 0 ? newMembers : members);
        out.add("ordinaryUserList", type != 0 ? newOrdinary : ordinary);
        return out;
    }

    // ---- helpers ----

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
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static boolean bool(JsonObject o, String f) {
        JsonElement e = o.get(f);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }
}
