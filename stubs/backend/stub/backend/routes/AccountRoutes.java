/*
 * Registers the account endpoints on the Backend at start. They read and change the users
 * collection of the shared Store and the SMS codes of Backend.sms(). Two kinds of in-memory state,
 * keyed by random 80-bit keys, carry over between calls. choiceKeys ties a login that found
 * several accounts (answered as type 2 with a key) to its mobile until selectaccount uses it.
 * resetKeys and resetVerified hold a forgot-password run, which must go sendsmscode, then
 * checksmscode, then resetpwd with the same key and phone. Registration, code login, binding, the
 * reset check and deregistration each consume the SMS code they accepted.
 */
package stub.backend.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.backend.Auth;
import stub.backend.Backend;
import stub.backend.Page;
import stub.backend.Reply;
import stub.backend.Request;
import stub.backend.Routes;
import stub.backend.Store;

/**
 * Backend stand-in, account area: logins (password, SMS code with account choice, WeChat code),
 * register, forgot password, bind phone, change password, deregister, version check, agreements
 * and articles (/api/app/content, shared with news/find: filtered by all their parameters), help.
 * Seed: users, contents, helpTypes, appVersions.
 */
public class AccountRoutes implements Routes {
    private static final String MOBILE = "1\\d{10}";
    private final SecureRandom random = new SecureRandom();
    /** Key of a login with several accounts -> the mobile it was made for. */
    private final Map<String, String> choiceKeys = new HashMap<>();
    /** Key of a forgot-password run -> the mobile; verified once the SMS code was checked. */
    private final Map<String, String> resetKeys = new HashMap<>();
    private final Map<String, Boolean> resetVerified = new HashMap<>();

    @Override
    public void register(Backend b) {
        Store s = b.store();

        b.publicPost("/api/app/login", r -> {
            String name = r.require("username", "请输入账号");
            r.require("password", "请输入密码");
            JsonObject u = s.first(Auth.USERS, "userName", name);
            if (u == null) u = s.first(Auth.USERS, "mobile", name);
            if (u == null || !Auth.passwordMatches(u, r.param("password"))) throw Reply.fail(400, "账号或密码错误");
            return b.auth().login(u, u);
        });

        b.publicPost("/api/app/sms/send", r -> {
            b.sms().send(mobile(r, "phone"));
            return new JsonObject();
        });

        b.publicPost("/api/app/register", r -> {
            String mobile = mobile(r, "mobile");
            checkCode(b, mobile, r.require("smsCode", "验证码不能为空"));
            String password = r.require("password", "密码不能为空");
            if (s.first(Auth.USERS, "mobile", mobile) != null) throw Reply.fail(400, "该手机号已注册");
            JsonObject u = newUser(mobile, mobile);
            Auth.setPassword(u, password);
            s.insert(Auth.USERS, u);
            b.sms().consume(mobile);
            return b.auth().login(u, u);
        });

        b.publicPost("/api/app/mobilelogin", r -> {
            String mobile = mobile(r, "mobile");
            if (!b.sms().check(mobile, r.param("smsCode"))) return envelope(400, "验证码错误", null);
            List<JsonObject> users = s.find(Auth.USERS, u -> Store.eq(u.get("mobile"), mobile));
            if (users.isEmpty()) return envelope(400, "该手机号未注册", null);
            b.sms().consume(mobile);
            if (users.size() == 1) return b.auth().login(users.get(0), loginData(1, null, users.get(0)));
            return choice(mobile, users);
        });

        b.publicPost("/api/app/mobilelogin/selectaccount", r -> {
            String mobile = r.param("mobile");
            if (mobile == null || !mobile.equals(choiceKeys.get(r.param("key")))) throw Reply.fail(400, "登录已失效，请重新获取验证码");
            JsonObject u = s.byId(Auth.USERS, r.param("userId"));
            if (u == null || !Store.eq(u.get("mobile"), mobile)) throw Reply.fail(400, "账号不存在");
            choiceKeys.remove(r.param("key"));
            JsonObject out = new JsonObject();
            out.addProperty("status", 200);
            out.add("data", u);
            return b.auth().login(u, out);
        });

        // The stand-in's WeChat: an auth code is the user's openid (field _wxOpenId); a new openid makes a new user without mobile;
        // an openid of several users (on one mobile) answers the account choice, as the SMS login does.
        b.publicPost("/api/app/wxlogin", r -> {
            String code = r.param("code");
            if (code == null || code.isEmpty()) return envelope(400, "微信授权失败", null);
            List<JsonObject> users = s.find(Auth.USERS, x -> Store.eq(x.get("_wxOpenId"), code));
            if (users.size() > 1) return choice(users.get(0).get("mobile").getAsString(), users);
            JsonObject u = s.first(Auth.USERS, "_wxOpenId", code);
            if (u == null) {
                u = s.insert(Auth.USERS, newUser("wx" + code, null));
                u.addProperty("_wxOpenId", code);
            }
            return b.auth().login(u, loginData(1, null, u));
        });

        b.post("/api/app/bindingmobile", r -> {
            String mobile = mobile(r, "mobile");
            checkCode(b, mobile, r.require("smsCode", "验证码不能为空"));
            b.sms().consume(mobile);
            JsonObject u = r.user();
            u.addProperty("mobile", mobile);
            JsonObject data = new JsonObject();
            data.add("data", u);
            JsonObject out = new JsonObject();
            out.addProperty("status", 200);
            out.add("data", data);
            return out;
        });

        // Forgot password: send code (answers the key), check code, reset.
        b.publicPost("/api/app/user/fotgetpwd/sendsmscode", r -> {
            String mobile = mobile(r, "phone");
            resetUser(s, mobile, r.param("userName"));
            b.sms().send(mobile);
            String key = key();
            resetKeys.put(key, mobile);
            resetVerified.put(key, false);
            return forget(key);
        });
        b.publicPost("/api/app/user/fotgetpwd/checksmscode", r -> {
            String mobile = mobile(r, "phone");
            String key = r.param("key");
            if (!mobile.equals(resetKeys.get(key))) throw Reply.fail(400, "验证码错误，请重新获取");
            checkCode(b, mobile, r.require("smsCode", "验证码不能为空"));
            b.sms().consume(mobile);
            resetVerified.put(key, true);
            return forget(key);
        });
        b.publicPost("/api/app/user/fotgetpwd/resetpwd", r -> {
            String mobile = mobile(r, "phone");
            String key = r.param("key");
            if (!mobile.equals(resetKeys.get(key)) || !resetVerified.get(key)) throw Reply.fail(400, "验证码错误，请重新获取");
            String password = r.require("password", "请输入新密码");
            if (!password.equals(r.param("confirmPassword"))) throw Reply.fail(400, "新密码前后输入不一致，请重新输入");
            Auth.setPassword(resetUser(s, mobile, r.param("userName")), password);
            resetKeys.remove(key);
            return forget(null);
        });

        b.post("/api/app/user/modifypwd", r -> {
            JsonObject u = r.user();
            if (!Auth.passwordMatches(u, r.require("oldPassword", "请输入原密码"))) throw Reply.fail(400, "原密码错误");
            String password = r.require("password", "请输入新密码");
            if (!password.equals(r.param("confirmPassword"))) throw Reply.fail(400, "新密码前后输入不一致，请重新输入");
            Auth.setPassword(u, password);
            return new JsonObject();
        });

        // Deregistration: the code goes to the logged-in user's mobile.
        b.post("/api/app/user/account/sms/send", r -> {
            JsonElement m = r.user().get("mobile");
            if (m == null || m.isJsonNull()) throw Reply.fail(400, "请先绑定手机号");
            b.sms().send(m.getAsString());
            return null;
        });
        b.delete("/api/app/user/account/logout", r -> {
            JsonObject u = r.user();
            String mobile = u.get("mobile").isJsonNull() ? null : u.get("mobile").getAsString();
            checkCode(b, mobile, r.require("smsCode", "请输入短信校验码"));
            if (u.get("userType").getAsInt() != 4 || u.get("mid").getAsInt() != 0) throw Reply.fail(400, "当前账户类型不支持线上注销");
            b.sms().consume(mobile);
            s.remove(Auth.USERS, u.get("id").getAsInt());
            b.auth().revoke(u.get("id").getAsInt());
            return null;
        });

        // The newest version for the app type and system; an empty answer (no outLink) when the app is current.
        b.publicGet("/api/open/getNewAppVersion", r -> {
            JsonObject newest = null;
            for (JsonObject v : r.filter(s.list("appVersions"), "appType", "systemType")) {
                if (newest == null || number(v, "version") > number(newest, "version")) newest = v;
            }
            int current = r.intParam("version", 0);
            if (newest == null || number(newest, "version") <= current) {
                JsonObject none = new JsonObject();
                none.addProperty("success", true);
                return none;
            }
            return newest;
        });

        b.publicGet("/api/app/content/{pageNum}/{pageSize}", r -> {
            List<JsonObject> out = new java.util.ArrayList<>();     // hasRead: whether the asking user read it (PUT /api/app/user/read)
            for (JsonObject c : r.filter(s.list("contents"), "location", "categoryId", "parentCategoryId", "contentMode", "platform", "status")) {
                JsonObject v = c.deepCopy();
                v.addProperty("hasRead", HomeRoutes.readBy(c, r.userId()));
                out.add(v);
            }
            return Page.of(out, r);
        });

        b.get("/api/app/customer/list", r -> r.filter(s.list("helpTypes"), "terminal"));
    }

    /** The account choice (type 2) of a login that found several users; its key is kept for the mobile. */
    private JsonObject choice(String mobile, List<JsonObject> users) {
        String key = key();
        choiceKeys.put(key, mobile);
        JsonArray list = new JsonArray();
        for (JsonObject u : users) {
            JsonObject a = new JsonObject();
            for (String f : new String[]{"id", "headImg", "userName", "userTypeName", "mobile"}) a.add(f, u.get(f));
            list.add(a);
        }
        return loginData(2, key, list);
    }

    private static String mobile(Request r, String name) {
        String m = r.require(name, "手机号不能为空");
        if (!m.matches(MOBILE)) throw Reply.fail(400, "手机号码格式错误，请重新输入");
        return m;
    }

    private static void checkCode(Backend b, String mobile, String code) {
        if (!b.sms().check(mobile, code)) throw Reply.fail(400, "验证码错误");
    }

    /** The account a forgot-password run is for: by user name when given, else by mobile; it must have that mobile. */
    private static JsonObject resetUser(Store s, String mobile, String userName) {
        JsonObject u = userName == null || userName.isEmpty()
                ? s.first(Auth.USERS, "mobile", mobile) : s.first(Auth.USERS, "userName", userName);
        if (u == null || !Store.eq(u.get("mobile"), mobile)) throw Reply.fail(400, "账号与手机号不匹配");
        return u;
    }

    private static JsonObject newUser(String userName, String mobile) {
        JsonObject u = new JsonObject();
        u.addProperty("userName", userName);
        u.addProperty("nickName", userName);
        u.addProperty("mobile", mobile);
        u.addProperty("userType", 4);
        u.addProperty("userTypeName", "普通用户");
        u.addProperty("agentLevel", 0);
        u.addProperty("mid", 0);
        u.addProperty("founder", false);
        u.addProperty("publicWaterPermission", true);
        u.addProperty("homeWaterPermission", true);
        u.addProperty("realThingPermission", true);
        return u;
    }

    private static JsonObject envelope(int status, String errMsg, JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("errMsg", errMsg);
        o.add("data", data);
        return o;
    }

    private static JsonObject loginData(int type, String key, JsonElement data) {
        JsonObject d = new JsonObject();
        d.addProperty("type", type);
        d.addProperty("key", key);
        d.add("data", data);
        return envelope(200, null, d);
    }

    private static JsonObject forget(String key) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.addProperty("data", key);
        return o;
    }

    private String key() {
        return new BigInteger(80, random).toString(32);
    }

    private static double number(JsonObject o, String f) {
        try {
            return o.get(f).getAsDouble();
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
