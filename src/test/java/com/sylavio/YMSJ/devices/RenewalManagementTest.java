/*
 * Starts the dealer's renewal screens directly and reads their pager tabs: page 1 holds devices
 * waiting for renewal and page 2 renewed ones. Each test checks that a device shows in the one tab
 * that matches its state. A row's rel_intent opens that device's renewal records. The account
 * filter sits over the tabs and narrows the lists to one account.
 */
package com.sylavio.YMSJ.devices;

import static com.sylavio.YMSJ.devices.DeviceScreens.page;
import static com.sylavio.YMSJ.devices.DeviceScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.testing.AppTest;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.RenewOfHomeWaterMachineActivity;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.RenewalOfWaterMachineActivity;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.RenewalOfWaterMachineDetailActivity;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.RenewalOfWaterMachineHomeDetailActivity;

import org.junit.Test;

/**
 * A dealer's devices by renewal state. MINE [rl_old_home] and NewHomeDevicesManageActvity
 * [tv_home_all] open these screens; the tests start the screens.
 */
public class RenewalManagementTest extends AppTest {

    /**
     * Checks the waiting and renewed tabs against each other, then opens the first waiting
     * device's renewal records.
     */
    @Test
    public void householdDevicesByRenewalStateAndTheirRecords() {
        loginAsSeedUser();
        RenewalOfWaterMachineActivity a = start(RenewalOfWaterMachineActivity.class);
        String waiting = rows(page(a, R.id.viewpager_order, 1, R.id.rcv_order));     // 待续费: column 20 of this dealer
        assertTrue(waiting, waiting.contains("SN-A1-0001") && waiting.contains("SN-A1-0002") && waiting.contains("¥120.00"));
        assertTrue(waiting, !waiting.contains("SN-A1-0003") && !waiting.contains("SN-A1-0005"));
        String renewed = rows(page(a, R.id.viewpager_order, 2, R.id.rcv_order));
        assertTrue(renewed, renewed.contains("SN-A1-0003") && !renewed.contains("SN-A1-0001"));

        // Page 2 is current, so page 1 is selected again before its first row is tapped.
        RecyclerView rv = page(a, R.id.viewpager_order, 1, R.id.rcv_order);
        tap(rv.getChildAt(0).findViewById(R.id.rel_intent));
        RenewalOfWaterMachineDetailActivity d = next(a);
        String records = rows(d.findViewById(R.id.recycleView));
        assertTrue(records, records.contains("包年套餐") && records.contains("钱工"));
    }

    /**
     * Picks a sub-account with nothing renewed and checks that the renewed tab empties.
     */
    @Test
    public void anAccountPickedWithNoRenewedDevicesListsNone() {
        loginAsSeedUser();
        RenewalOfWaterMachineActivity a = start(RenewalOfWaterMachineActivity.class);
        // This list object is kept so the same tab can be checked after the filter changes.
        RecyclerView renewed = page(a, R.id.viewpager_order, 2, R.id.rcv_order);
        assertTrue(rows(renewed).contains("SN-A1-0003"));
        // The account list is looked up in the last child of the pager's parent, not by id from
        // the activity, so that the screen's own copy is found.
        ViewGroup body = (ViewGroup) a.findViewById(R.id.viewpager_order).getParent();
        RecyclerView accounts = body.getChildAt(body.getChildCount() - 1).findViewById(R.id.rcv_title);   // the screen's, over the tabs
        // Three accounts: the 全部 entry, the main account and one sub-account.
        waitFor(() -> accounts.getAdapter().getItemCount() == 3);       // 全部, 主账号, 李四
        // cb_open_status opens the account list before a row in it is tapped.
        tap(a, R.id.cb_open_status);
        tap(accounts.findViewHolderForAdapterPosition(2).itemView);     // the sub-account 李四: nothing renewed
        // tv_three is the renewed count, which drops to 0 for the picked sub-account.
        waitFor(() -> "0".equals(text(a.findViewById(R.id.tv_three))));
        // The renewed tab's own list is reloaded for the picked account, not only the count.
        assertEquals(0, renewed.getAdapter().getItemCount());
    }

    /**
     * Reads the new-home waiting tab, including the days shown, then opens the first device's
     * recharge records.
     */
    @Test
    public void newHomeDevicesByRenewalStateAndTheirRecharges() {
        loginAsSeedUser();
        RenewOfHomeWaterMachineActivity a = start(RenewOfHomeWaterMachineActivity.class);
        String waiting = rows(page(a, R.id.viewpager_order, 1, R.id.rcv_order));
        assertTrue(waiting, waiting.contains("SN-H2-0001") && !waiting.contains("SN-H2-0002") && waiting.contains("15天"));
        RecyclerView list = page(a, R.id.viewpager_order, 1, R.id.rcv_order);
        // tv_renewal_count on the row shows the device's one recharge.
        assertTrue("1".equals(text(list.getChildAt(0).findViewById(R.id.tv_renewal_count))));   // its recharges
        tap(list.getChildAt(0).findViewById(R.id.rel_intent));
        RenewalOfWaterMachineHomeDetailActivity d = next(a);
        String records = rows(d.findViewById(R.id.recycleView));
        assertTrue(records, records.contains("系统服务费(年)") && !records.contains("SN-H2-0002"));
    }
}
