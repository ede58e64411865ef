package com.sylavio.YMSJ.devices;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.Gson;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.MyLargeDevicesDetailBean;
import com.sylavio.YMSJ.testing.AppTest;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.TimingDrainActivity;

import org.junit.Test;

/**
 * J078 timed drain of a public-water device. MyLargeDevicesDetailActivity [ll_timing_drain] opens the
 * screen with the device's config; that screen is not in the build yet, so the test passes the config
 * the backend holds the same way.
 */
public class TimedDrainTest extends AppTest {

    @Test
    public void switchingOnTheDailyDrainIsStored() {
        loginAsSeedUser();
        MyLargeDevicesDetailBean.ConfigBean config = new Gson().fromJson(backend().store().byId("publicDevices", "9101"),
                MyLargeDevicesDetailBean.ConfigBean.class);
        TimingDrainActivity a = start(TimingDrainActivity.class, new Intent(context(), TimingDrainActivity.class)
                .putExtra("deviceId", "9101").putExtra("config", config));
        assertEquals("02:30", text(a.findViewById(R.id.tv_time)));
        tap(a, R.id.drain_switch);
        tap(a, R.id.tv_sure);
        waitFor(a::isFinishing);
        assertEquals(1, backend().store().byId("publicDevices", "9101").get("cycleEmpty").getAsInt());
        assertEquals(22, backend().store().byId("publicDevices", "9101").get("firstEndHour").getAsInt());
    }
}
