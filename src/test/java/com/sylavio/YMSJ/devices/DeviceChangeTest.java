/*
 * Changes a new-home device's mode and reads its change records, edits a device's customer
 * details, and checks that a change to the mode a device already has is refused. The first test
 * works through the dealer dashboard, then reopens it to find the device moved from the lease tab
 * to the sell tab. The other two open their screens directly with the extras built by device().
 * Sent changes are checked in the backend store's deviceChanges list, where the refused change
 * leaves nothing.
 */
package com.sylavio.YMSJ.devices;

import static com.sylavio.YMSJ.devices.DeviceScreens.page;
import static com.sylavio.YMSJ.devices.DeviceScreens.pick;
import static com.sylavio.YMSJ.devices.DeviceScreens.rows;
import static com.sylavio.YMSJ.devices.MyDevicesTest.fromMine;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.testing.AppTest;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.ChangeDeviceModeForNewHomeActvity;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.ChangeDeviceUserInfoActvity;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.NewHomeChangeRecordsActvity;

import org.junit.Test;

/**
 * Change a new-home device's mode and see the change records, from MINE [rl_new_home]; the refusal
 * opens the screen with the device's extras, as NewHomeAgentAdapter's button does.
 */
public class DeviceChangeTest extends AppTest {

    /**
     * Every screen gets the same device 5101 with a 2024 lease; mode is the device's current mode,
     * which the mode screen compares with the one picked.
     */
    private static Intent device(Class<?> screen, String mode) {
        return new Intent(context(), screen).putExtra("deviceId", "5101").putExtra("sncode", "SN-H2-0001")
                .putExtra("orderid", "1001").putExtra("workorderid", "W5101").putExtra("mode", mode)
                .putExtra("lease_start_day", "2024-01-01 00:00:00").putExtra("lease_end_day", "2024-12-31 00:00:00");
    }

    @Test
    public void changeModeMovesTheDeviceThenRecordsShowTheOldMode() {
        loginAsSeedUser();
        Activity m = fromMine(R.id.rl_new_home);
        tap(m, R.id.ll_home_dealed);
        Activity agent = waitNext(m);
        RecyclerView lease = page(agent, R.id.viewpager_order, 1, R.id.rcvOrder);
        assertTrue(rows(lease).contains("SN-H2-0002"));
        // The first row of the lease tab is the SN-H2-0002 device checked just above.
        tap(lease.getChildAt(0).findViewById(R.id.tv_change_device_mode));
        ChangeDeviceModeForNewHomeActvity a = waitNext(agent);
        // Confirming before any mode is picked must be refused with the app's message.
        tap(a, R.id.tv_sure);
        waitFor(() -> "请选择模式".equals(toast()));                 // nothing chosen yet: the app's own message

        tap(a, R.id.ll_mode_change);
        // pick chooses the labelled entry from the list the mode row opens.
        pick(a, "售卖模式");
        tap(a, R.id.tv_sure);
        waitFor(() -> "当前设备模式变更已完成".equals(toast()));

        // The dashboard is reopened from m so the lists are loaded again after the change.
        tap(m, R.id.ll_home_dealed);                                 // opened again: the device is in the sell tab
        Activity again = waitNext(m);
        RecyclerView sell = page(again, R.id.viewpager_order, 0, R.id.rcv_order);
        assertTrue(rows(sell).contains("SN-H2-0002"));
        tap(sell.getChildAt(0).findViewById(R.id.tv_change_record_click));   // the newest first
        NewHomeChangeRecordsActvity r = waitNext(again);
        String shown = rows(r.findViewById(R.id.recyclerView));
        // The records show the old lease mode with its end time next to the new sell mode.
        assertTrue(shown, shown.contains("租赁模式（至2027-01-10 23:59:59）") && shown.contains("售卖模式"));
    }

    /** The customer's name and phone are typed into the change form, checked and sent. */
    @Test
    public void typedUserInfoIsSent() {
        loginAsSeedUser();
        // A second putExtra with the same key replaces the earlier value, so workorderid is 305
        // here instead of W5101.
        ChangeDeviceUserInfoActvity a = start(ChangeDeviceUserInfoActvity.class, device(ChangeDeviceUserInfoActvity.class, "sell")
                .putExtra("workorderid", "305").putExtra("username", "李管理").putExtra("userphone", "13900000008").putExtra("address", "文三路1号"));
        for (int field : new int[]{R.id.et_user_name, R.id.et_user_phone, R.id.et_user_address}) {
            // onCheckIsTextEditor returning true means each field takes typed input.
            assertTrue(((TextView) a.findViewById(field)).onCheckIsTextEditor());    // fields a user types into
        }
        // An emptied name must be refused before anything is sent.
        type(a, R.id.et_user_name, "");
        tap(a, R.id.tv_sure);
        waitFor(() -> "请输入客户姓名".equals(toast()));
        type(a, R.id.et_user_name, "王小五");
        type(a, R.id.et_user_phone, "13900000033");
        tap(a, R.id.tv_sure);
        waitFor(() -> backend().store().list("deviceChanges").size() == 1);
        String sent = backend().store().list("deviceChanges").get(0).toString();
        // The sent change joins the typed name and phone with the address that came in as an
        // extra.
        assertTrue(sent, sent.contains("王小五 13900000033 文三路1号"));
    }

    @Test
    public void sellToSellIsRefused() {
        loginAsSeedUser();
        // The device's mode extra is sell, and sell is picked again below.
        ChangeDeviceModeForNewHomeActvity a = start(ChangeDeviceModeForNewHomeActvity.class, device(ChangeDeviceModeForNewHomeActvity.class, "sell"));
        tap(a, R.id.ll_mode_change);
        pick(a, "售卖模式");
        tap(a, R.id.tv_sure);
        waitFor(() -> "当前设备模式是“售卖模式”，无需进行变更".equals(toast()));
        // The refused change leaves no record in the store.
        assertTrue(backend().store().list("deviceChanges").isEmpty());
    }
}
