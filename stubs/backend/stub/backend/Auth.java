package stub.backend;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * Users and tokens of the backend stand-in. Users are the seed collection "users" (fields of the
 * app's user bean RegisterBean, plus "_password": the password in plain text or as MD5; fields
 * starting with '_' are never sent). A login issues a token, sent back in header user_token; the
 * app sends it as header USER_TOKEN.
 */
public class Auth {
    public static final String USERS = "users";
    private final Store store;
    private final Map<String, Object> tokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Auth(Store store) {
        this.store = store;
    }

    /** A new token for user. */
    public synchronized String issue(JsonObject user) {
        String t = new BigInteger(130, random).toString(32);
        tokens.put(t, user.get("id").getAsInt());
        return t;
    }

    public JsonObject userOf(String token) {
        Object id;
        synchronized (this) {
            id = token == null ? null : tokens.get(token);
        }
        return id == null ? null : store.byId(USERS, id);
    }

    public synchronized void clear() {
        tokens.clear();
    }

    /** Drops every token of the user. */
    public synchronized void revoke(int userId) {
        tokens.values().removeIf(v -> v.equals(userId));
    }

    /** The user answered with a fresh user_token header. */
    public Reply login(JsonObject user, Object body) {
        return Reply.ok(body).header("user_token", issue(user));
    }

    /** True when given (plain or MD5, as the app sends it) is the user's password. */
    public static boolean passwordMatches(JsonObject user, String given) {
        if (given == null || !user.has("_password")) return false;
        String stored = user.get("_password").getAsString();
        return md5Form(stored).equalsIgnoreCase(md5Form(given));
    }

    public static void setPassword(JsonObject user, String given) {
        user.addProperty("_password", given);
    }

    private static String md5Form(String s) {
        return s.matches("[0-9a-fA-F]{32}") ? s : md5(s);
    }

    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
