/*
 * Drives the account screens through the UI and checks the conditions that stop or allow each
 * step. These are the consent prompt before login and deregistration, the privacy notice shown
 * only until agreed, the forced-update dialog, and which settings each account type may use. Each
 * test sets up its state through the AppTest helpers and the backend store. It then reads the
 * outcome from dialog text, view visibility or the next started screen.
 */
package com.sylavio.YMSJ.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.testing.AppTest;
import com.sylavio.YMSJ.util.UpdateVersionDialog;
import com.sylavio.YMSJ.viewpresent.main.MainActivity;
import com.sylavio.YMSJ.viewpresent.mine.login.LoginActivity;
import com.sylavio.YMSJ.viewpresent.mine.login.OtherLoginActivity;
import com.sylavio.YMSJ.viewpresent.mine.logout.LogoutActivity;
import com.sylavio.YMSJ.viewpresent.mine.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Gates of the account screens: consent, forced update, role-dependent settings, deregistration. */
public class AccountRulesTest extends AppTest {

    @Test
    public void consentDialogThenLogin() {
        // The consent checkbox is left unticked, so tapping login raises the agreement dialog.
        // Confirming it must count as consent and carry the login through to the main screen.
        OtherLoginActivity a = start(OtherLoginActivity.class);
        type(a, R.id.etLoginNick, SEED_USER);
        type(a, R.id.etLoginPassword, SEED_PASSWORD);
        tap(a, R.id.btnLogin);
        assertTrue(text(dialog().getWindow().getDecorView()).contains("您尚未阅读并同意"));
        tap(dialog().findViewById(R.id.btnSure));
        assertEquals(MainActivity.class.getName(), startedScreen(a));
    }

    /** The privacy notice, once agreed, is not asked again at the next start. */
    @Test
    public void privacyNoticeIsAgreedOnce() {
        start(LoginActivity.class);
        // The update offer appears first and covers the privacy notice, so it is dismissed before
        // the notice's confirm button is tapped.
        waitFor(() -> dialog() instanceof UpdateVersionDialog);
        tap(dialog().findViewById(R.id.btn_update_later));
        tap(privacyNotice().findViewById(R.id.btnSure));
        start(LoginActivity.class);
        // Waiting until the second start's update offer is on screen reaches the point at which
        // the notice appeared the first time. A missing notice then means the agreement was
        // remembered.
        waitFor(() -> dialog() instanceof UpdateVersionDialog && dialog().isShowing());
        assertNull(privacyNotice());
    }

    /** The privacy notice on the screen, or null. */
    private static Dialog privacyNotice() {
        // Looks through every dialog shown so far, not only the latest, because the update offer
        // may sit on top of the notice. Closed ones are skipped.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && text(d.getWindow().getDecorView()).contains("欢迎使用星雀APP")) return d;
        }
        return null;
    }

    @Test
    public void forcedUpdateOffersNoIgnoreAndLaterCloses() {
        // Marking the first stored version record as forced must hide the ignore button. The later
        // button must then finish the screen itself, not just close the dialog.
        backend().store().list("appVersions").get(0).addProperty("forceUpdate", true);
        LoginActivity a = start(LoginActivity.class);
        waitFor(() -> dialog() instanceof UpdateVersionDialog);
        assertEquals(View.GONE, dialog().findViewById(R.id.btn_update_ignore).getVisibility());
        tap(dialog().findViewById(R.id.btn_update_later));
        assertTrue(a.isFinishing());
    }

    @Test
    public void consumerCannotChangePasswordDealerCannotDeregister() {
        // user02's settings hide password change. The seed user opened with usertype 1 is refused
        // deregistration with a dialog, unlike usertype 4 in SettingsTest.
        login("user02", SEED_PASSWORD);
        SettingActivity consumer = start(SettingActivity.class);
        assertEquals(View.GONE, consumer.findViewById(R.id.tv_change_password).getVisibility());
        loginAsSeedUser();
        SettingActivity dealer = start(SettingActivity.class, new Intent(context(), SettingActivity.class).putExtra("usertype", 1));
        tap(dealer, R.id.tv_logout);
        assertTrue(text(dialog().getWindow().getDecorView()).contains("当前账户类型不支持线上注销"));
    }

    @Test
    public void deregisterNeedsNoticeAgreed() {
        login("user02", SEED_PASSWORD);
        LogoutActivity a = start(LogoutActivity.class);
        // Confirming without ticking the notice raises the consent prompt and must not start the
        // next deregistration screen.
        tap(a, R.id.tv_sure);
        assertTrue(text(dialog().getWindow().getDecorView()).contains("您尚未阅读并同意"));
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
