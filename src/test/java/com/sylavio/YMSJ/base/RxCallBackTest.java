/*
 * Feeds Retrofit Responses and errors straight into RxCallBack's onNext and onError, with a live
 * BaseActivity as its view. Each test then checks what reaches the subclass hooks, which toast is
 * shown, what is stored and which screen opens. Call records every onSuccess and onFailed into the
 * calls list but still calls the base onFailed. That way the base class's toasts and 401 handling
 * run as they do in the app.
 */
package com.sylavio.YMSJ.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.FrameLayout;

import com.sylavio.YMSJ.DealerApp;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.util.SPUtils;

import io.reactivex.disposables.Disposable;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;

/**
 * RxCallBack, the observer every presenter hands its Retrofit call to: which statuses succeed,
 * what a failure shows, the token refresh and the 401 logout.
 */
@RunWith(RobolectricTestRunner.class)
public class RxCallBackTest {

    /** A screen as the presenters see it: the view behind the callback. */
    public static class Screen extends BaseActivity<Object> {
        @Override
        public void onCreate() {
            // Only a content view, since the callbacks need a started activity but not any
            // particular layout.
            setContentView(new FrameLayout(this));
        }

        @Override
        public void initData() {
        }
    }

    private Screen screen;
    /**
     * JUnit makes a new test object for each test, so this list starts empty every time and needs
     * no clearing.
     */
    private final List<String> calls = new ArrayList<>();

    private final class Call extends RxCallBack<String> {
        Call() {
            super(screen);
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(String response) {
            calls.add("success:" + response);
        }

        @Override
        public void onFailed(int code, String responseE) {
            calls.add("failed:" + code + ":" + responseE);
            // Passing the call on to the base class keeps its toast and logout behaviour under
            // test.
            super.onFailed(code, responseE);
        }
    }

    /**
     * The body text is what onFailed later receives as its message, as the 404 case shows.
     */
    private static Response<String> error(int code, String body) {
        return Response.error(code, ResponseBody.create(MediaType.parse("text/plain"), body));
    }

    @Before
    public void setUp() {
        screen = Robolectric.buildActivity(Screen.class).setup().get();
    }

    @Test
    public void onlyOk201And204Succeed() {
        new Call().onNext(Response.success("a"));
        new Call().onNext(Response.success(201, "b"));
        // A 204 with no body still counts as a success and passes null on to onSuccess.
        new Call().onNext(Response.success(204, (String) null));
        // Any other status goes to onFailed with the status code and the body text.
        new Call().onNext(error(404, "没有找到"));
        assertEquals("[success:a, success:b, success:null, failed:404:没有找到]", calls.toString());
    }

    @Test
    public void failureShowsServerTextExceptServerErrorsAndIgnoredPhrases() {
        // A 400's body text is shown unchanged as the toast.
        new Call().onNext(error(400, "库存不足"));
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        // A 500 shows the generic request_error string whatever the body holds.
        new Call().onNext(error(500, "NullPointerException"));
        assertEquals(screen.getString(R.string.request_error), ShadowToast.getTextOfLatestToast());
        // Some 400 bodies are not shown as they are either; this one falls back to request_error.
        new Call().onNext(error(400, "密码错误"));
        assertEquals(screen.getString(R.string.request_error), ShadowToast.getTextOfLatestToast());
        // A missing host arrives through onError rather than onNext and shows network_unavailable.
        new Call().onError(new UnknownHostException("no network"));
        assertEquals(screen.getString(R.string.network_unavailable), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void userTokenHeaderReplacesStoredToken() {
        // A raw OkHttp response is built by hand only so that Response.success can carry the
        // user_token header.
        okhttp3.Response raw = new okhttp3.Response.Builder()
                .request(new okhttp3.Request.Builder().url("http://127.0.0.1/").build())
                .protocol(okhttp3.Protocol.HTTP_1_1).code(200).message("OK")
                .headers(Headers.of("user_token", "t-2")).build();
        new Call().onNext(Response.success("ok", raw));
        // The header's value is written both to the "token" preferences and to DealerApp.token.
        assertEquals("t-2", new SPUtils(DealerApp.getContext(), "token").getString("token"));
        assertEquals("t-2", DealerApp.token);
    }

    @Test
    public void unauthorizedEndsTheSessionAndOpensLogin() {
        // Sets up a logged-in state: the login flag, stored user info and a non-zero healthCount,
        // each of which the 401 must clear.
        SPUtils.WritBoolean(DealerApp.getContext(), "isLogin", true);
        new SPUtils(DealerApp.getContext(), "UerInfoBean");
        SPUtils.putString("UerInfoBean", "{\"id\":10001}");
        DealerApp.healthCount = 3;

        new Call().onNext(error(401, "未登录"));

        assertFalse(SPUtils.ReadBoolean(DealerApp.getContext(), "isLogin", "isLogin"));
        assertNull(new SPUtils(DealerApp.getContext(), "UerInfoBean").getString("UerInfoBean"));
        assertEquals(0, DealerApp.healthCount);
        assertTrue(screen.isFinishing());
        // The login screen is started from the application context, which is why the NEW_TASK flag
        // is checked below.
        Intent next = Shadows.shadowOf((Application) DealerApp.getContext()).getNextStartedActivity();
        assertEquals("com.sylavio.YMSJ.viewpresent.mine.login.LoginActivity", next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The subclass still sees the 401, exactly once, through onFailed.
        assertEquals("[failed:401:未登录]", calls.toString());
    }
}
