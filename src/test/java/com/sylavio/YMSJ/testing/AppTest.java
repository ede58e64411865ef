package com.sylavio.YMSJ.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sylavio.YMSJ.DealerApp;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.util.MySPUtils;
import com.tencent.mmkv.MMKV;
import com.valviren.appframe.util.MD5Utils;
import com.valviren.appframe.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stub.backend.Backend;
import stub.device.FirstFrame;

/**
 * Base class for the app's Robolectric tests: extend it.
 * <ul>
 * <li>Starts the backend stand-in (stub.backend.Backend) once per JVM on a free port, points the app
 *     at it (system properties ymsj.host, read by AppConstant.getHost(), and ymsj.wxpreurl) and puts its data back to the
 *     seed before each test ({@link #backend()} gives the store and the SMS codes it "sent").</li>
 * <li>{@link #loginAsSeedUser()} / {@link #login(String, String)}: logs in through the backend's
 *     POST /api/app/login and keeps the session where the app keeps it (SP "token", UerInfoBean and
 *     isLogin via LoginUtils, DealerApp.token, MySPUtils/MMKV "id", MMKV permissions).</li>
 * <li>{@link #start(Class)}, {@link #next(Activity)}: start a screen, follow the screen it started;
 *     {@link #tap(Activity, int)} (fails on a view a user couldn't tap), {@link #type(Activity, int, String)}.</li>
 * <li>{@link #waitFor(BooleanSupplier)}: answers arrive on other threads (after a new screen's first
 *     frame, stub.device.FirstFrame); this runs the main looper until the condition holds. {@link #toast()}, {@link #dialog()}: what the user was last shown.</li>
 * </ul>
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The seed user (stubs/backend/seed.json), a dealer with several accounts on its mobile. */
    public static final String SEED_USER = "test01", SEED_PASSWORD = "abc12345";

    private static Backend backend;

    static synchronized Backend startBackend() {
        if (backend == null) {
            backend = Backend.start();
            System.setProperty("ymsj.host", backend.url() + "/");
            System.setProperty("ymsj.wxpreurl", backend.url());     // share links' pages, as the phone sets it
        }
        return backend;
    }

    @Before
    public void resetBackend() throws Exception {
        startBackend().reset();
        FirstFrame.install();     // answers come after a new screen's first frame, as on a phone
        // ToastUtil keeps one Toast in a static field; one made under an earlier test's application
        // would not show under this one.
        java.lang.reflect.Field toast = com.valviren.appframe.util.ToastUtil.class.getDeclaredField("mToast");
        toast.setAccessible(true);
        toast.set(null, null);
        // Screens of earlier tests stay subscribed to the default EventBus: start each test with a new one.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // FileProvider keeps the storage roots it read under an earlier test's application; this test's
        // external storage lies elsewhere.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * A picture or answer that arrives after a test would lay out that test's screens while the next test
     * starts, before it has an application: close the test's windows, as the phone does with a finished screen.
     */
    @After
    public void closeWindows() {
        FirstFrame.endTest();     // and an answer still on its way is dropped
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) windows.removeView(windows.getRootView(name), true);
    }

    public static Backend backend() {
        return startBackend();
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static JsonObject loginAsSeedUser() {
        return login(SEED_USER, SEED_PASSWORD);
    }

    /** Logs in as the app does after an account login; returns the user the backend answered. */
    public static JsonObject login(String userName, String password) {
        try {
            Request req = new Request.Builder().url(startBackend().url() + "/api/app/login?appType=1&username=" + userName
                    + "&password=" + MD5Utils.md5(password)).post(RequestBody.create(null, new byte[0])).build();
            try (Response res = new OkHttpClient().newCall(req).execute()) {
                if (res.code() != 200) throw new AssertionError("login " + userName + ": " + res.code());
                String json = res.body().string();
                String token = res.header("user_token");
                new SPUtils(context(), "token");
                SPUtils.putString("token", token);
                SPUtils.putString("token111", token);
                DealerApp.token = token;
                LoginUtils.saveUserInfo(context(), json);
                JsonObject user = JsonParser.parseString(json).getAsJsonObject();
                int id = user.get("id").getAsInt();
                MySPUtils.putInt("id", id);
                MMKV.mmkvWithID("id").encode("id", id + "");
                for (String p : new String[]{"publicWaterPermission", "homeWaterPermission", "realThingPermission"}) {
                    MMKV.defaultMMKV().encode(p, user.has(p) && user.get(p).getAsBoolean());
                }
                return user;
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(context(), screen));
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return a;
    }

    /** Starts the screen that from started last (fails if it started none). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        if (i == null) throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        try {
            return start((Class<T>) Class.forName(i.getComponent().getClassName()), i);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Clicks a view as a user would (as the phone's tap): it must be shown, clickable (or a row of a ListView or
     * GridView) and enabled, and on the laid-out screen with a non-zero size, or brought there by scrolling its
     * list or scroll view.
     */
    public static void tap(View v) {
        boolean item = v != null && v.getParent() instanceof android.widget.AdapterView && !v.isClickable();
        if (v == null || !v.isShown() || !(item || v.isClickable()) || !v.isEnabled() || !onScreen(v)) {
            throw new AssertionError("can't tap " + v);
        }
        if (item) {     // a row of a ListView or GridView: the list takes the tap, as on a phone
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else {
            v.performClick();
        }
        idle();
    }

    private static boolean onScreen(View v) {
        idle();
        if (v.getWidth() == 0 || v.getHeight() == 0) return false;
        if (v.getGlobalVisibleRect(new Rect())) return true;
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        idle();
        if (v.getGlobalVisibleRect(new Rect())) return true;
        // A list inside a scroll view doesn't hand the request on: scroll the scroll view, as a user would.
        for (android.view.ViewParent p = v.getParent(); p instanceof ViewGroup; p = p.getParent()) {
            if (p instanceof androidx.core.widget.NestedScrollView || p instanceof android.widget.ScrollView) {
                Rect r = new Rect(0, 0, v.getWidth(), v.getHeight());
                ((ViewGroup) p).offsetDescendantRectToMyCoords(v, r);
                ((View) p).scrollTo(0, r.top - ((View) p).getScrollY() > 0 ? r.top : 0);
                idle();
                break;
            }
        }
        return v.getGlobalVisibleRect(new Rect());
    }

    public static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
        idle();
    }

    /** Waits until a has started a screen and returns its class name, without starting it. */
    public static String startedScreen(Activity a) {
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** Waits until a has started a screen, then starts it. */
    public static <T extends Activity> T waitNext(Activity a) {
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return next(a);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until cond holds (at most 10 s). */
    public static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The text of the last toast (ToastUtil.show puts its own view into the toast), or null. */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        return t.getView() != null ? text(t.getView()) : ShadowToast.getTextOfLatestToast();
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** All texts shown in a view tree, joined by '|'. */
    public static String text(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            if (sb.length() > 0) sb.append('|');
            sb.append(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }
}
