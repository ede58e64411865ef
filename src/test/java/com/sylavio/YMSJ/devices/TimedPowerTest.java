/*
 * Opens the new-home timed power screen for device 5101, passing the device as a
 * MyHomeDevicesDetailBean built by Gson from its JSON. One test picks a new power-on weekday with
 * DeviceScreens.pick and checks the store; the other passes a copy whose second slot ends before
 * it starts and checks that the screen refuses it. The copy leaves the stored device unchanged, so
 * the store can show that nothing was saved.
 */
package com.sylavio.YMSJ.devices;

import static com.sylavio.YMSJ.devices.DeviceScreens.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.MyHomeDevicesDetailBean;
import com.sylavio.YMSJ.testing.AppTest;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.HomeTimingPowerActivity;

import org.junit.Test;

/**
 * Timed power of a new-home device. MyHomeDevicesDetailActivity [tv_timing_power] opens the screen
 * with the device's detail as "config"; the test passes the
 * device the backend holds the same way.
 */
public class TimedPowerTest extends AppTest {

    /**
     * Gson maps the JSON fields onto the bean, which goes in as "config" next to the fixed
     * deviceId 5101.
     */
    private static HomeTimingPowerActivity open(JsonObject device) {
        MyHomeDevicesDetailBean config = new Gson().fromJson(device, MyHomeDevicesDetailBean.class);
        return start(HomeTimingPowerActivity.class, new Intent(context(), HomeTimingPowerActivity.class)
                .putExtra("deviceId", "5101").putExtra("config", config));
    }

    @Test
    public void newPowerOnDayIsStored() {
        loginAsSeedUser();
        // The stored object itself is passed, since this test changes nothing before opening.
        HomeTimingPowerActivity a = open(backend().store().byId("homeDevices", "5101"));
        assertEquals("星期一", text(a.findViewById(R.id.tv_open_time)));
        tap(a, R.id.ll_opentime);
        // pick turns the weekday wheel to 星期三 and taps its 确定.
        pick(a, "星期三");
        assertEquals("星期三", text(a.findViewById(R.id.tv_open_time)));
        tap(a, R.id.tv_sure);
        waitFor(() -> "设置成功".equals(toast()));
        // 星期三 is stored as powerOnWeekDay 3.
        assertEquals(3, backend().store().byId("homeDevices", "5101").get("powerOnWeekDay").getAsInt());
        assertTrue(a.isFinishing());
    }

    @Test
    public void aSlotEndingBeforeItStartsIsRefused() {
        loginAsSeedUser();
        // deepCopy keeps the change below out of the stored device.
        JsonObject device = backend().store().byId("homeDevices", "5101").deepCopy();
        device.addProperty("secondEndHour", "10");                    // 11:00 - 10:00
        HomeTimingPowerActivity a = open(device);
        tap(a, R.id.tv_sure);
        // The error text is shown on the screen itself rather than as a toast.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_error_msg).getVisibility());
        assertEquals("温馨提示: 结束时间不能早于开始时间", text(a.findViewById(R.id.tv_error_msg)));
        // The stored end hour stays "13", so the refused slot was not saved.
        assertEquals("13", backend().store().byId("homeDevices", "5101").get("secondEndHour").getAsString());
    }
}
