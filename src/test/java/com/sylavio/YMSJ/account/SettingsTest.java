/*
 * Walks the settings-side screens and the app's reaction to a rejected token: agreements, version
 * check, about, cache, log out, deregistration and help. The private list and tapRow helpers wait
 * for a ListView's adapter to reach an expected size, and for a row to be laid out, before tapping
 * it. Most tests sign in first with the AppTest helpers. They then check the started screen, a
 * toast, dialog text or the backend store.
 */
package com.sylavio.YMSJ.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.testing.AppTest;
import com.sylavio.YMSJ.util.UpdateVersionDialog;
import com.sylavio.YMSJ.viewpresent.main.MainActivity;
import com.sylavio.YMSJ.viewpresent.mine.asfor.AsForActivity;
import com.sylavio.YMSJ.viewpresent.mine.deal.DealActivity;
import com.sylavio.YMSJ.viewpresent.mine.deal.DealDetailActivity;
import com.sylavio.YMSJ.viewpresent.mine.help.HelpActivity;
import com.sylavio.YMSJ.viewpresent.mine.help.HelpDetailActivity;
import com.sylavio.YMSJ.viewpresent.mine.login.LoginActivity;
import com.sylavio.YMSJ.viewpresent.mine.logout.LogoutActivity;
import com.sylavio.YMSJ.viewpresent.mine.logout.LogoutSendActivity;
import com.sylavio.YMSJ.viewpresent.mine.logout.LogoutSuccessActivity;
import com.sylavio.YMSJ.viewpresent.mine.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stub.backend.Auth;

/** Agreements, version check, settings, log out, deregister, help, and a 401. */
public class SettingsTest extends AppTest {

    private static ListView list(android.app.Activity a, int count) {
        ListView l = a.findViewById(R.id.list);
        // Requires the exact count, not just a non-empty list.
        waitFor(() -> l.getAdapter() != null && l.getAdapter().getCount() == count);
        return l;
    }

    private static void tapRow(ListView l, int i) {
        // Rows become child views only once laid out, so the adapter count alone does not mean row
        // i exists yet.
        waitFor(() -> l.getChildCount() > i);
        tap(l.getChildAt(i).findViewById(R.id.tv));
    }

    @Test
    public void agreementsFromLogin() {
        LoginActivity login = start(LoginActivity.class);
        tap(login, R.id.tv_login_deal2);
        DealActivity a = next(login);
        ListView l = list(a, 3);
        // The third agreement has no content and only toasts. The first one opens the detail
        // screen with the user privacy agreement as its title.
        tapRow(l, 2);
        waitFor(() -> "暂无内容".equals(toast()));
        tapRow(l, 0);
        DealDetailActivity d = next(a);
        assertEquals("用户隐私协议", d.getIntent().getStringExtra("title"));
    }

    @Test
    public void newVersionOffered() {
        LoginActivity a = start(LoginActivity.class);
        waitFor(() -> dialog() instanceof UpdateVersionDialog && dialog().isShowing());
        Dialog d = dialog();
        // The dialog must name the offered version 2.0.0, newer than the 1.0.0 the about screen
        // shows.
        assertTrue(text(d.getWindow().getDecorView()).contains("2.0.0"));
        // Update now hands the download address to the system through an ACTION_VIEW intent
        // instead of downloading in the app.
        tap(d.findViewById(R.id.btn_update_now));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("https://download.example.com/ymsj-2.0.0.apk", i.getDataString());
    }

    /** Version check on MAIN: 忽略此版本 holds when the main screen comes back. */
    @Test
    public void ignoredVersionIsNotOfferedAgainOnMain() {
        offeredOnceOnMain(R.id.btn_update_ignore);
    }

    /** Version check on MAIN: 以后再说 is not answered by the same offer each time the main screen comes back. */
    @Test
    public void laterIsNotOfferedAgainOnMain() {
        offeredOnceOnMain(R.id.btn_update_later);
    }

    /** Answers the main screen's update offer with [button], brings the screen back, and finds the offer shown once. */
    private void offeredOnceOnMain(int button) {
        loginAsSeedUser();
        // setup brings the main screen to the resumed state, where the update offer is awaited.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> dialog() instanceof UpdateVersionDialog && dialog().isShowing());
        tap(dialog().findViewById(button));
        // Pausing and resuming re-enters the screen as returning to it would, which is when a
        // repeated check could show the offer again.
        main.pause().resume();
        long end = System.currentTimeMillis() + 1500;
        // The condition only turns true after 1.5 s of wall time, so the wait gives any second
        // offer time to appear.
        waitFor(() -> System.currentTimeMillis() > end);
        // All dialogs shown since the test began are counted, so exactly one update offer means
        // the answer held across the resume.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof UpdateVersionDialog).count());
    }

    @Test
    public void settingsAboutAndCache() {
        loginAsSeedUser();
        SettingActivity s = start(SettingActivity.class);
        tap(s, R.id.tv_clear_cache);
        // Clearing the cache must end with the done toast; the about screen then shows the
        // installed version.
        waitFor(() -> "清理完毕".equals(toast()));
        tap(s, R.id.tv_ym_about);
        AsForActivity about = next(s);
        assertEquals("当前版本号：1.0.0", text(about.findViewById(R.id.tvAppVersion)));
    }

    @Test
    public void logOut() {
        loginAsSeedUser();
        SettingActivity s = start(SettingActivity.class);
        tap(s, R.id.tv_exit_login);
        tap(dialog().findViewById(R.id.btnSure));
        // Confirming log out must open the login screen and clear the stored login flag.
        assertEquals(LoginActivity.class.getName(), startedScreen(s));
        assertFalse(LoginTest.loggedIn());
    }

    @Test
    public void deregisterConsumerAccount() {
        login("user02", SEED_PASSWORD);
        // usertype 4 is allowed to deregister, unlike usertype 1 in AccountRulesTest; the code is
        // sent to user02's number.
        SettingActivity s = start(SettingActivity.class, new Intent(context(), SettingActivity.class).putExtra("usertype", 4));
        tap(s, R.id.tv_logout);
        LogoutActivity a = next(s);
        tap(a, R.id.checkbox);
        tap(a, R.id.tv_sure);
        LogoutSendActivity send = next(a);
        tap(send, R.id.tvGetCode);
        waitFor(() -> backend().sms().last("13800000002") != null);
        type(send, R.id.etCode, "12345");
        tap(send, R.id.tv_sure);
        // A wrong code is refused first. After the right one, the backend record of user 10003
        // must be gone, not just the local session.
        waitFor(() -> "验证码错误".equals(toast()));
        type(send, R.id.etCode, backend().sms().last("13800000002"));
        tap(send, R.id.tv_sure);
        assertEquals(LogoutSuccessActivity.class.getName(), startedScreen(send));
        assertNull(backend().store().byId(Auth.USERS, 10003));
    }

    @Test
    public void helpCentre() {
        loginAsSeedUser();
        HelpActivity a = start(HelpActivity.class);
        TabLayout tabs = a.findViewById(R.id.tablayout);
        // The help screen loads two tabs and a two-row list. The first row's answer text, passed
        // in the detail screen's intent, must mention a forgotten password.
        waitFor(() -> tabs.getTabCount() == 2);
        tapRow(list(a, 2), 0);
        HelpDetailActivity d = next(a);
        assertTrue(d.getIntent().getStringExtra("answers").contains("忘记密码"));
    }

    @Test
    public void expiredTokenReturnsToLogin() {
        loginAsSeedUser();
        // Clearing the backend's tokens leaves the app holding one the server no longer accepts.
        // Opening the help screen must then clear the login flag and start the login screen.
        backend().auth().clear();
        start(HelpActivity.class);
        waitFor(() -> !LoginTest.loggedIn());
        // The login screen is looked for in the application's started-activity record, not the
        // help screen's.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), i.getComponent().getClassName());
    }
}
