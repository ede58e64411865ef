/*
 * Tests reach the user's own devices through the main screen's mine tab and read the pager's tabs
 * with DeviceScreens.page and rows: page 0 holds household devices, page 1 new-home devices and
 * page 2 public-water sites. Detail screens are opened from a row's cl_root, and actions there are
 * confirmed through dialog().btnSure and then checked in the backend store by device id. fromMine
 * is shared with TimedDrainTest. Tests that change seed data, such as removing a field, do so
 * before the screens load so the change is what the screen reads.
 */
package com.sylavio.YMSJ.devices;

import static com.sylavio.YMSJ.devices.DeviceScreens.page;
import static com.sylavio.YMSJ.devices.DeviceScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.testing.AppTest;
import com.sylavio.YMSJ.viewpresent.main.MainActivity;
import com.sylavio.YMSJ.viewpresent.mine.MineFragment;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.MyDevicesActivity;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.MyDevicePlaceListActivity;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.MyDevicesDetailActivity;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.MyHomeDevicesDetailActivity;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.MyLargeDevicesDetailActivity;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.RepairRecordActivity;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.ReportforRepairActivity;

import org.junit.Test;

/** A user's own devices, from MINE [rl_my_devices]. */
public class MyDevicesTest extends AppTest {

    /** MAIN [rb_mine] → MineFragment [rowId]: the screen the row opens. */
    static <T extends android.app.Activity> T fromMine(int rowId) {
        // Starts a fresh main screen on each call; the caller's declared type decides the activity
        // class expected from next.
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.rb_mine);
        // MineFragment is only found once the tab has added it, and its view only exists after
        // creation, so both are awaited before the row is tapped.
        waitFor(() -> mine(main) != null && mine(main).getView() != null);
        tap(mine(main).getView().findViewById(rowId));
        // A caller that assigns the result to a different activity class fails with a
        // ClassCastException here.
        return next(main);
    }

    private static MineFragment mine(MainActivity main) {
        // Returns the first attached MineFragment, or null while none is attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MineFragment) return (MineFragment) f;
        return null;
    }

    /**
     * Reads the household and new-home tabs, checks each lists only its own kind, then opens the
     * first household device's detail.
     */
    @Test
    public void myDevicesByKindThenAHouseholdDevicesDetail() {
        loginAsSeedUser();
        MyDevicesActivity a = fromMine(R.id.rl_my_devices);
        RecyclerView mini = page(a, R.id.viewPageConsult, 0, R.id.recycleView);
        String household = rows(mini);
        // The row text is the failure message, so a failed check shows what the list held.
        assertTrue(household, household.contains("SN-A1-0001") && household.contains("¥120.00") && household.contains("正常"));   // healthy
        String home = rows(page(a, R.id.viewPageConsult, 1, R.id.recycleView));
        assertTrue(home, home.contains("SN-H2-0001") && !home.contains("SN-A1-0001"));

        // Page 1 is current after reading the new-home tab, so page 0 is selected again before its
        // first row is tapped.
        page(a, R.id.viewPageConsult, 0, R.id.recycleView);
        tap(mini.getChildAt(0).findViewById(R.id.cl_root));
        MyDevicesDetailActivity d = next(a);
        // The detail fills in after it opens, so the test waits for the service station name
        // before reading the engineer.
        waitFor(() -> text(d.findViewById(android.R.id.content)).contains("西湖服务站"));
        assertTrue(text(d.findViewById(android.R.id.content)).contains("钱工"));
    }

    /**
     * Opens the first new-home device, which starts switched on, turns it off, and checks both the
     * store and the switch.
     */
    @Test
    public void newHomeDeviceIsSwitchedOff() {
        MyHomeDevicesDetailActivity d = homeDeviceDetail();
        android.widget.Switch power = d.findViewById(R.id.power_switch);
        // The switch is checked once the device's status has loaded.
        waitFor(power::isChecked);
        // The four status fields are joined with spaces and compared as one string.
        assertEquals("正常 正常 高 85℃", text(d.findViewById(R.id.tv_zhishui_state)) + " " + text(d.findViewById(R.id.tv_heating_status))
                + " " + text(d.findViewById(R.id.tv_waterLevel)) + " " + text(d.findViewById(R.id.tv_hotWaterTemperature)));
        tap(power);
        tap(dialog().findViewById(R.id.btnSure));
        // The store's device 5101 gets workStatus 0 after the confirmation.
        waitFor(() -> backend().store().byId("homeDevices", "5101").get("workStatus").getAsInt() == 0);
        // The switch shows off only after the store has changed.
        waitFor(() -> !power.isChecked());
    }

    /**
     * Without an activation time the used-days field shows "/" instead of a count.
     */
    @Test
    public void homeDeviceWithoutActivationTimeShowsItsDetail() {
        backend().store().byId("homeDevices", "5101").remove("activatingTime");     // not activated yet
        MyHomeDevicesDetailActivity d = homeDeviceDetail();
        // The hot-water temperature is awaited as the sign that the detail has loaded.
        waitFor(() -> "85℃".equals(text(d.findViewById(R.id.tv_hotWaterTemperature))));
        assertEquals("/", text(d.findViewById(R.id.tv_useddays)));
    }

    /**
     * Lists only the user's own sites, drains the first site's device, then opens that site's full
     * device list.
     */
    @Test
    public void publicDeviceDrainsThenItsSiteListsItsDevices() {
        loginAsSeedUser();
        MyDevicesActivity a = fromMine(R.id.rl_my_devices);
        RecyclerView sites = page(a, R.id.viewPageConsult, 2, R.id.recycleView);
        String shown = rows(sites);
        // 文三路社区 belongs to another account, so it must not appear among this user's sites.
        assertTrue(shown, shown.contains("古荡小学") && !shown.contains("文三路社区"));
        tap(sites.getChildAt(0).findViewById(R.id.cl_root));
        MyLargeDevicesDetailActivity d = next(a);
        waitFor(() -> "开始排水".contentEquals(((android.widget.TextView) d.findViewById(R.id.tv_drain)).getText()));
        assertEquals("优", text(d.findViewById(R.id.tv_tds_desc)));             // TDS 12, within the device's good value
        tap(d, R.id.tv_drain);
        tap(dialog().findViewById(R.id.btnSure));
        // Once draining starts, the button's label changes from 开始排水 to 停止排水.
        waitFor(() -> "停止排水".contentEquals(((android.widget.TextView) d.findViewById(R.id.tv_drain)).getText()));
        // waterDrainageStatus 1 records that device 9104 is draining.
        assertEquals(1, backend().store().byId("publicDevices", "9104").get("waterDrainageStatus").getAsInt());

        // tv_more on the site row opens the list of all the site's devices.
        tap(sites.getChildAt(0).findViewById(R.id.tv_more));
        MyDevicePlaceListActivity p = next(a);
        RecyclerView placeList = p.findViewById(R.id.recycleView);
        // rows already waits for one shown row, which the header row alone satisfies, so the test
        // repeats the read until a device serial appears.
        waitFor(() -> rows(placeList).contains("SN-P1-0007"));            // the list has a header row before its devices come
        String devices = rows(placeList);
        assertTrue(devices, devices.contains("SN-P1-0004") && devices.contains("SN-P1-0007") && !devices.contains("SN-P1-0001"));
    }

    /** A site's device that has no after-sale service end day is listed as expired (SN-P1-0007 is in service). */
    @Test
    public void aSiteDeviceWithNoServiceEndShowsAsExpired() {
        // Removed before login so the site list reads the device without its service end day.
        backend().store().byId("publicDevices", "9104").remove("afterSaleServiceEndDay");
        loginAsSeedUser();
        MyDevicesActivity a = fromMine(R.id.rl_my_devices);
        RecyclerView sites = page(a, R.id.viewPageConsult, 2, R.id.recycleView);
        // Called only for its wait, so that sites has a first child to tap.
        rows(sites);
        tap(sites.getChildAt(0).findViewById(R.id.tv_more));
        MyDevicePlaceListActivity p = next(a);
        RecyclerView placeList = p.findViewById(R.id.recycleView);
        waitFor(() -> rows(placeList).contains("SN-P1-0007"));
        String devices = rows(placeList);
        assertTrue(devices, devices.contains("SN-P1-0004") && devices.contains("当前已过期"));
    }

    /**
     * Commits a fault report with no cause, to hit the screen's own check, then picks a cause and
     * files it.
     */
    @Test
    public void faultReportNeedsACauseThenIsFiled() {
        loginAsSeedUser();
        MyDevicesActivity a = fromMine(R.id.rl_my_devices);
        RecyclerView mini = page(a, R.id.viewPageConsult, 0, R.id.recycleView);
        rows(mini);
        tap(mini.getChildAt(1).findViewById(R.id.tv_repair));       // the device with no open repair
        // waitNext gives the report screen the repair button started.
        ReportforRepairActivity r = waitNext(a);
        tap(r, R.id.btnCommit);
        waitFor(() -> "请选择报修原因".equals(toast()));
        tap(r, R.id.tv_repair_reason);
        // pick reads the first shown NumberPicker without a null check, so the cause picker must
        // be on screen first.
        waitFor(() -> DeviceScreens.find(r.findViewById(android.R.id.content), android.widget.NumberPicker.class, null) != null);
        DeviceScreens.pick(r, "漏水");
        type(r, R.id.et_remark, "接头滴水");
        tap(r, R.id.btnCommit);
        // Confirming the report opens the repair records screen.
        tap(dialog().findViewById(R.id.btnSure));
        assertEquals(RepairRecordActivity.class.getName(), startedScreen(r));
        // The store must hold a record for SN-A1-0002 with the picked cause and the typed remark.
        assertTrue(backend().store().list("repairRecords").stream().anyMatch(o -> "SN-A1-0002".equals(o.get("sn").getAsString())
                && "漏水".equals(o.get("repairCause").getAsString()) && "接头滴水".equals(o.get("remark").getAsString())));
    }

    /** 我的设备, 新家用机 tab: the first device's detail. */
    private MyHomeDevicesDetailActivity homeDeviceDetail() {
        // Reads the new-home tab first, both to wait for it and so that a first row exists to tap.
        loginAsSeedUser();
        MyDevicesActivity a = fromMine(R.id.rl_my_devices);
        RecyclerView home = page(a, R.id.viewPageConsult, 1, R.id.recycleView);
        rows(home);
        tap(home.getChildAt(0).findViewById(R.id.cl_root));
        return next(a);
    }
}
