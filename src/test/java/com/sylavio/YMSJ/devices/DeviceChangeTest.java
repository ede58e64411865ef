package com.sylavio.YMSJ.devices;

import static com.sylavio.YMSJ.devices.DeviceScreens.pick;
import static com.sylavio.YMSJ.devices.DeviceScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.testing.AppTest;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.ChangeDeviceModeForNewHomeActvity;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.ChangeDeviceUserInfoActvity;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.NewHomeChangeRecordsActvity;

import org.junit.Test;

/**
 * J094 change a new-home device's mode and see the change records. NewHomeAgentAdapter's buttons
 * (in NewHomeSell/LeaseFragment, not in the build yet) open these screens with the device's extras.
 */
public class DeviceChangeTest extends AppTest {

    private static Intent device(Class<?> screen, String mode) {
        return new Intent(context(), screen).putExtra("deviceId", "5101").putExtra("sncode", "SN-H2-0001")
                .putExtra("orderid", "1001").putExtra("workorderid", "W5101").putExtra("mode", mode)
                .putExtra("lease_start_day", "2024-01-01 00:00:00").putExtra("lease_end_day", "2024-12-31 00:00:00");
    }

    @Test
    public void changeModeThenRecordsShowIt() {
        loginAsSeedUser();
        ChangeDeviceModeForNewHomeActvity a = start(ChangeDeviceModeForNewHomeActvity.class, device(ChangeDeviceModeForNewHomeActvity.class, "lease"));
        tap(a, R.id.tv_sure);
        waitFor(() -> "请选择模式".equals(toast()));                 // nothing chosen yet: the app's own message

        tap(a, R.id.ll_mode_change);
        pick(a, "售卖模式");
        tap(a, R.id.tv_sure);
        waitFor(() -> "当前设备模式变更已完成".equals(toast()));
        assertEquals(1, backend().store().list("deviceChanges").size());

        NewHomeChangeRecordsActvity r = start(NewHomeChangeRecordsActvity.class, device(NewHomeChangeRecordsActvity.class, "sell"));
        String shown = rows(r.findViewById(R.id.recyclerView));
        assertTrue(shown, shown.contains("售卖模式"));
    }

    /** J094: the customer's name and phone are typed into the change form, checked and sent. */
    @Test
    public void typedUserInfoIsSent() {
        loginAsSeedUser();
        ChangeDeviceUserInfoActvity a = start(ChangeDeviceUserInfoActvity.class, device(ChangeDeviceUserInfoActvity.class, "sell")
                .putExtra("username", "王五").putExtra("userphone", "13900000003").putExtra("address", "文三路1号"));
        for (int field : new int[]{R.id.et_user_name, R.id.et_user_phone, R.id.et_user_address}) {
            assertTrue(((TextView) a.findViewById(field)).onCheckIsTextEditor());    // fields a user types into
        }
        type(a, R.id.et_user_name, "");
        tap(a, R.id.tv_sure);
        waitFor(() -> "请输入客户姓名".equals(toast()));
        type(a, R.id.et_user_name, "王小五");
        type(a, R.id.et_user_phone, "13900000033");
        tap(a, R.id.tv_sure);
        waitFor(() -> backend().store().list("deviceChanges").size() == 1);
        String sent = backend().store().list("deviceChanges").get(0).toString();
        assertTrue(sent, sent.contains("王小五 13900000033 文三路1号"));
    }

    @Test
    public void sellToSellIsRefused() {
        loginAsSeedUser();
        ChangeDeviceModeForNewHomeActvity a = start(ChangeDeviceModeForNewHomeActvity.class, device(ChangeDeviceModeForNewHomeActvity.class, "sell"));
        tap(a, R.id.ll_mode_change);
        pick(a, "售卖模式");
        tap(a, R.id.tv_sure);
        waitFor(() -> "当前设备模式是“售卖模式”，无需进行变更".equals(toast()));
        assertTrue(backend().store().list("deviceChanges").isEmpty());
    }
}
