/*
 * Opens the first public-water site's device from the user's devices screen, switches on its daily
 * drain, and checks both the stored fields and that the switch shows on again when the screen is
 * reopened. The helper timedDrain is used twice on the same devices screen and site list, so the
 * second opening reads back what the first one saved.
 */
package com.sylavio.YMSJ.devices;

import static com.sylavio.YMSJ.devices.DeviceScreens.page;
import static com.sylavio.YMSJ.devices.DeviceScreens.rows;
import static com.sylavio.YMSJ.devices.MyDevicesTest.fromMine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.testing.AppTest;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.MyDevicesActivity;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.MyLargeDevicesDetailActivity;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.TimingDrainActivity;

import org.junit.Test;

/** Timed drain of a public-water device: MINE [rl_my_devices] → 公共净水 → device → [ll_timing_drain]. */
public class TimedDrainTest extends AppTest {

    /**
     * Taps the first site row, waits for the device detail to load, then opens its timed drain
     * screen; sites must already have a shown first row.
     */
    private static TimingDrainActivity timedDrain(MyDevicesActivity a, RecyclerView sites) {
        tap(sites.getChildAt(0).findViewById(R.id.cl_root));
        MyLargeDevicesDetailActivity d = next(a);
        // The drain label shows once the detail has loaded, so it is awaited before the timed
        // drain row is tapped.
        waitFor(() -> "开始排水".contentEquals(((android.widget.TextView) d.findViewById(R.id.tv_drain)).getText()));
        tap(d, R.id.ll_timing_drain);
        return next(d);
    }

    @Test
    public void switchingOnTheDailyDrainIsStoredAndReadBack() {
        loginAsSeedUser();
        MyDevicesActivity a = fromMine(R.id.rl_my_devices);
        RecyclerView sites = page(a, R.id.viewPageConsult, 2, R.id.recycleView);
        // Called only for its wait, so the site list has a first row to tap.
        rows(sites);
        TimingDrainActivity t = timedDrain(a, sites);
        assertEquals("02:30", text(t.findViewById(R.id.tv_time)));
        tap(t, R.id.drain_switch);
        tap(t, R.id.tv_sure);
        // Saving closes the screen, so the test waits for it to finish before reading the store.
        waitFor(t::isFinishing);
        assertEquals(1, backend().store().byId("publicDevices", "9104").get("cycleEmpty").getAsInt());
        assertEquals(22, backend().store().byId("publicDevices", "9104").get("firstEndHour").getAsInt());
        // A second opening from the same list shows the switch checked, read back from the stored
        // fields.
        assertTrue(((Switch) timedDrain(a, sites).findViewById(R.id.drain_switch)).isChecked());
    }
}
