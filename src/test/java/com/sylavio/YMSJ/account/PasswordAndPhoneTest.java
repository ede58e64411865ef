/*
 * Covers the flows that change credentials: resetting a forgotten password by SMS, binding a phone
 * after a login that returned none, and changing the password from settings. Each test walks the
 * screens with the AppTest helpers and LoginTest.sendCode. It then checks the result in the
 * backend store or by logging in again, so a change shown only in the UI would not pass.
 */
package com.sylavio.YMSJ.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.testing.AppTest;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.viewpresent.main.MainActivity;
import com.sylavio.YMSJ.viewpresent.mine.forgetpass.ForgetPassActivity;
import com.sylavio.YMSJ.viewpresent.mine.login.LoginActivity;
import com.sylavio.YMSJ.viewpresent.mine.login.OtherLoginActivity;
import com.sylavio.YMSJ.viewpresent.mine.login.bindphone.BindPhoneActivity;
import com.sylavio.YMSJ.viewpresent.mine.login.resetpass.ResetActivity;
import com.sylavio.YMSJ.viewpresent.mine.login.resetpass.complete.ResetCompleteActivity;
import com.sylavio.YMSJ.viewpresent.mine.setting.SettingActivity;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import stub.backend.Auth;

/** Forgot password, bind a phone, change password. */
public class PasswordAndPhoneTest extends AppTest {

    @Test
    public void forgotPasswordResetBySms() {
        LoginActivity login = start(LoginActivity.class);
        tap(login, R.id.llOtherLogin);
        OtherLoginActivity other = next(login);
        type(other, R.id.etLoginNick, "user02");
        tap(other, R.id.tvForgetPassWord);
        ResetActivity reset = next(other);
        // The code goes to user02's number. A made-up code is tried first so that the wrong-code
        // toast shows the check is real.
        String code = LoginTest.sendCode(reset, "13800000002");
        type(reset, R.id.et_auth_code, "12345");
        tap(reset, R.id.btn_reset_pass_complete);
        waitFor(() -> "验证码错误".equals(toast()));
        type(reset, R.id.et_auth_code, code);
        tap(reset, R.id.btn_reset_pass_complete);
        ResetCompleteActivity done = waitNext(reset);
        type(done, R.id.et_reset_pass_words, "newpass99");
        type(done, R.id.et_reset_pass_affirm, "newpass99");
        // Completing the reset returns to the account login screen with a toast. A backend login
        // with the new password must then return user02's id, 10003.
        tap(done, R.id.btn_reset_pass_complete);
        assertEquals(OtherLoginActivity.class.getName(), startedScreen(done));
        waitFor(() -> "修改密码成功，请重新登录".equals(toast()));
        assertEquals(10003, login("user02", "newpass99").get("id").getAsInt());
    }

    @Test
    public void bindPhoneAfterLoginWithoutMobile() {
        // Logging in with the code wx-new leads to the bind-phone screen rather than the main one.
        BindPhoneActivity a = waitNext(LoginTest.wechatLogin("wx-new"));
        // Binding with an empty number must be refused with a toast before any code is requested.
        tap(a, R.id.tv_bind_ok);
        waitFor(() -> "手机号并不能为空".equals(toast()));
        String code = LoginTest.sendCode(a, "13700000007");
        type(a, R.id.et_auth_code, code);
        tap(a, R.id.tv_bind_ok);
        assertEquals(MainActivity.class.getName(), startedScreen(a));
        assertEquals("13700000007", LoginUtils.getUserInfo(context()).getMobile());
        // The number is checked both in the app's stored user and in the backend record of user
        // 10006.
        assertEquals("13700000007", backend().store().byId(Auth.USERS, 10006).get("mobile").getAsString());
    }

    @Test
    public void changePassword() {
        loginAsSeedUser();
        SettingActivity s = start(SettingActivity.class);
        tap(s, R.id.tv_change_password);
        ForgetPassActivity a = next(s);
        TextView tips = a.findViewById(R.id.tv_reset_pass_tips);
        // Submitting the empty form stops at the first check, the missing original password, shown
        // in the tips text.
        tap(a, R.id.btn_reset_pass_complete);
        assertEquals("请输入原密码", tips.getText().toString());
        type(a, R.id.et_reset_pass_words, "bad12345");
        type(a, R.id.et_reset_pass_affirm, "new12345");
        type(a, R.id.et_reset_pass_affirm2, "new12345");
        tap(a, R.id.btn_reset_pass_complete);
        waitFor(() -> "原密码错误".contentEquals(tips.getText()));
        // Only the original password is corrected; the two new-password fields keep what was typed
        // before.
        type(a, R.id.et_reset_pass_words, SEED_PASSWORD);
        tap(a, R.id.btn_reset_pass_complete);
        waitFor(a::isFinishing);
        waitFor(() -> "修改成功".equals(toast()));
        // Auth.passwordMatches reads the stored record, so this proves the backend changed the
        // password, not only that the screen closed.
        assertTrue(Auth.passwordMatches(backend().store().byId(Auth.USERS, 10001), "new12345"));
    }

    /** The passwords go in the request's body: an address is kept by proxies and server logs. */
    @Test
    public void changePasswordSendsNoPasswordInTheAddress() {
        loginAsSeedUser();
        SettingActivity s = start(SettingActivity.class);
        tap(s, R.id.tv_change_password);
        ForgetPassActivity a = next(s);
        type(a, R.id.et_reset_pass_words, SEED_PASSWORD);
        type(a, R.id.et_reset_pass_affirm, "new12345");
        type(a, R.id.et_reset_pass_affirm2, "new12345");
        // System.out is swapped for a buffer just around the submit. It is restored in finally so
        // that a failing wait does not leave later output captured.
        PrintStream console = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));     // the backend prints each request's address there
        try {
            tap(a, R.id.btn_reset_pass_complete);
            waitFor(a::isFinishing);
        } finally {
            System.setOut(console);
        }
        // The expected line ends the path right before the arrow. If the printed address carried a
        // query string, the string would sit between them and the match would fail. The captured
        // log serves as the failure message.
        assertTrue(log.toString(), log.toString().contains("[backend] POST /api/app/user/modifypwd -> 200"));
        assertTrue(Auth.passwordMatches(backend().store().byId(Auth.USERS, 10001), "new12345"));
    }
}
