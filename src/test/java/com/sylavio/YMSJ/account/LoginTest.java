/*
 * Exercises each way into the app from the login screen against the test backend: third-party
 * login, phone and SMS code, account and password, and registration. Each test checks the screen
 * reached, the stored login flag and the id or number of the stored user. Its static helpers are
 * shared with PasswordAndPhoneTest and SettingsTest. sendCode reads back the code the backend
 * recorded for a number. wechatLogin feeds a user code to the third-party login through a system
 * property.
 */
package com.sylavio.YMSJ.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.testing.AppTest;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.viewpresent.main.MainActivity;
import com.sylavio.YMSJ.viewpresent.mine.login.LoginActivity;
import com.sylavio.YMSJ.viewpresent.mine.login.OtherLoginActivity;
import com.sylavio.YMSJ.viewpresent.mine.login.PhoneLoginActivity;
import com.sylavio.YMSJ.viewpresent.mine.login.register.RegisterActivity;
import com.valviren.appframe.util.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The ways in from the login screen, against the backend stand-in. */
public class LoginTest extends AppTest {

    /**
     * The app stores this flag through SPUtils.WritBoolean, which uses the key as the file name
     * too, so the same string is passed as both.
     */
    static boolean loggedIn() {
        return SPUtils.ReadBoolean(context(), "isLogin", "isLogin");
    }

    /** Sends a code from a screen with the app's phone/code fields; returns it as the phone would show it. */
    static String sendCode(android.app.Activity a, String mobile) {
        // Types the number, taps send, then polls the backend's SMS record until a message for
        // that number exists. The test can thus type a code it never knew in advance.
        type(a, R.id.et_reset_phone_number, mobile);
        tap(a, R.id.tv_get_auth_code);
        waitFor(() -> backend().sms().last(mobile) != null);
        return backend().sms().last(mobile);
    }

    static PhoneLoginActivity phoneLogin() {
        LoginActivity login = start(LoginActivity.class);
        tap(login, R.id.llPhoneLogin);
        // Returns the phone login screen that the tap started.
        return next(login);
    }

    /** Logs in with WeChat as the WeChat user code (stand-in: system property stub.wechat); WeChat answers through WXEntryActivity. */
    static LoginActivity wechatLogin(String code) {
        LoginActivity a = start(LoginActivity.class);
        // Ticking the consent box first keeps the agreement dialog from stopping the login.
        tap(a, R.id.checkbox);
        // The property is set only around the tap and cleared in finally, so a failing tap cannot
        // leak the code into later tests.
        System.setProperty("stub.wechat", code);
        try {
            tap(a, R.id.ivWXLogin);
        } finally {
            System.clearProperty("stub.wechat");
        }
        // The answer comes back through another activity, so this waits for the next screen to be
        // started before handing back the login screen for checks.
        waitNext(a);
        return a;
    }

    @Test
    public void wechatLogin() {
        // This code logs in as user 10003, the same id that user02's password login returns in
        // PasswordAndPhoneTest.
        LoginActivity a = wechatLogin("wx-user02");
        assertEquals(MainActivity.class.getName(), startedScreen(a));
        assertTrue(loggedIn());
        assertEquals(10003, LoginUtils.getUserInfo(context()).getId());
    }

    /** A WeChat user with two accounts picks one in the popup. */
    @Test
    public void wechatLoginWithAccountChoice() {
        LoginActivity a = wechatLogin("wx-test01");
        // A code tied to two accounts opens an account-choice popup. Its rows are laid out
        // asynchronously, so the test waits for both before tapping the second one, account 10002.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list);
        waitFor(() -> list.getChildCount() == 2);
        tap(list.getChildAt(1).findViewById(R.id.constraint_account_item));
        assertEquals(MainActivity.class.getName(), startedScreen(a));
        assertEquals(10002, LoginUtils.getUserInfo(context()).getId());
    }

    @Test
    public void phoneAndSmsCodeWithAccountChoice() {
        PhoneLoginActivity a = phoneLogin();
        String code = sendCode(a, "13800000001");
        tap(a, R.id.checkbox);
        // A made-up code must be refused with a toast before the real one is tried, which shows
        // that the check rejects wrong codes rather than accepting any input.
        type(a, R.id.et_auth_code, "12345");
        tap(a, R.id.tv_bind_ok);
        waitFor(() -> "验证码错误".equals(toast()));
        type(a, R.id.et_auth_code, code);
        tap(a, R.id.tv_bind_ok);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = p.getContentView().findViewById(R.id.list);
        // The adapter count shows both accounts were returned. The child count is waited for
        // separately because rows exist as views only after layout.
        assertEquals(2, list.getAdapter().getCount());
        waitFor(() -> list.getChildCount() > 1);
        tap(list.getChildAt(1).findViewById(R.id.constraint_account_item));
        assertEquals(MainActivity.class.getName(), startedScreen(a));
        assertTrue(loggedIn());
        assertEquals(10002, LoginUtils.getUserInfo(context()).getId());
    }

    @Test
    public void accountAndPassword() {
        LoginActivity login = start(LoginActivity.class);
        tap(login, R.id.llOtherLogin);
        OtherLoginActivity a = next(login);
        type(a, R.id.etLoginNick, SEED_USER);
        // A wrong password shows its message in the tips text on the screen, not as a toast. The
        // retry with the seed password logs in as user 10001.
        type(a, R.id.etLoginPassword, "wrong123");
        tap(a, R.id.checkbox);
        tap(a, R.id.btnLogin);
        TextView tips = a.findViewById(R.id.tv_tips);
        waitFor(() -> "账号或密码错误".contentEquals(tips.getText()));
        type(a, R.id.etLoginPassword, SEED_PASSWORD);
        tap(a, R.id.btnLogin);
        assertEquals(MainActivity.class.getName(), startedScreen(a));
        assertTrue(loggedIn());
        assertEquals(10001, LoginUtils.getUserInfo(context()).getId());
    }

    @Test
    public void register() {
        LoginActivity login = start(LoginActivity.class);
        tap(login, R.id.tvRegister);
        RegisterActivity a = next(login);
        tap(a, R.id.cb_login_deal);
        // Submitting with no number must be refused before any code is sent.
        tap(a, R.id.btn_login);
        waitFor(() -> "手机号不能为空".equals(toast()));
        String code = sendCode(a, "13900000009");
        // After sending, the button's text switches to the countdown form.
        assertTrue(text(a.findViewById(R.id.tv_get_auth_code)).startsWith("重新获取("));
        type(a, R.id.et_auth_code, code);
        type(a, R.id.et_password, "pass1234");
        tap(a, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), startedScreen(a));
        assertEquals("13900000009", LoginUtils.getUserInfo(context()).getMobile());
        // Logging in through the backend with the new number and password proves the account was
        // stored with that password, not merely that the app moved on.
        assertEquals("13900000009", login("13900000009", "pass1234").get("mobile").getAsString());
    }

    /** A mistyped number's tip goes once the number is corrected. */
    @Test
    public void registerTipGoesWhenTheNumberIsCorrected() {
        RegisterActivity a = start(RegisterActivity.class);
        // A number starting with 2 shows the tip as soon as it is typed. Correcting the first
        // digit must hide the tip again without any submit.
        type(a, R.id.et_reset_phone_number, "23900000009");
        assertTrue(a.findViewById(R.id.tv_tips).isShown());
        type(a, R.id.et_reset_phone_number, "13900000009");
        assertFalse(a.findViewById(R.id.tv_tips).isShown());
    }
}
