/*
 * Checks where the launcher's splash sends the user across three boots of the device. On the first
 * boot it goes to GuideActivity, and its 跳过 button leads to LoginActivity. A second boot with no
 * session goes straight to login, and after a login it opens MainActivity.
 */
package com.sylavio.YMSJ.start;

import static org.junit.Assert.assertEquals;

import com.sylavio.YMSJ.testing.AppTest;
import com.sylavio.YMSJ.viewpresent.main.GuideActivity;
import com.sylavio.YMSJ.viewpresent.main.MainActivity;
import com.sylavio.YMSJ.viewpresent.mine.login.LoginActivity;

import org.junit.Test;

import stub.device.Device;

/** The launcher's splash routes to the guide on the first start, then by the login state. */
public class LaunchTest extends AppTest {

    private static Class<?> startTheApp() {
        Device phone = Device.boot();
        phone.run("wait");
        return phone.top().getClass();
    }

    @Test
    public void guideOnFirstStartThenLoginOrMain() {
        Device phone = Device.boot();
        phone.run("wait");
        assertEquals(GuideActivity.class, phone.top().getClass());
        phone.run("tap 跳过");
        assertEquals(LoginActivity.class, phone.top().getClass());

        // The guide shows only on the first start, so this boot lands on login because no session
        // has been stored yet.
        assertEquals(LoginActivity.class, startTheApp());
        loginAsSeedUser();
        assertEquals(MainActivity.class, startTheApp());
    }
}
