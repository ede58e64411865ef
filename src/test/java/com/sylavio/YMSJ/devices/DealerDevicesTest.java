/*
 * Follows a seeded dealer from MINE into the new-home and public dashboards, the after-sales
 * repair and maintenance lists, and the contract list. Each test logs in, opens an entry through
 * MyDevicesTest.fromMine, then checks list rows read with DeviceScreens.rows, the screen each tap
 * starts, or records in the backend store after an action. search() finds the search icon on
 * whichever of the two top bars a screen has bound. Some steps go back to the MINE screen m, so
 * dashboard counts and lists are read again after other screens have opened.
 */
package com.sylavio.YMSJ.devices;

import static com.sylavio.YMSJ.devices.DeviceScreens.page;
import static com.sylavio.YMSJ.devices.DeviceScreens.rows;
import static com.sylavio.YMSJ.devices.MyDevicesTest.fromMine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.testing.AppTest;
import com.sylavio.YMSJ.viewpresent.mine.aftermanage.repair.RepairManageActivity;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.AgentSerachActvity;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.NewHomeAgentSerachActvity;
import com.sylavio.YMSJ.viewpresent.webview.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** A dealer's device dashboards, work orders, after-sales and contracts, from MINE. */
public class DealerDevicesTest extends AppTest {

    private static String shown(Activity a) {
        return text(a.findViewById(android.R.id.content));
    }

    /** Taps the search icon on a's bar (the bar the screen binds) and returns the screen it opened. */
    private static String search(Activity a) {
        // The first bar whose right icon is shown wins, and startedScreen gives the class name of
        // the screen the tap started; if neither icon is shown, the test fails.
        for (int bar : new int[]{R.id.topNavigationBar, R.id.top_navigation_bar}) {
            android.view.View icon = a.findViewById(bar).findViewById(R.id.nav_iv_right);
            if (icon.isShown()) {
                tap(icon);
                return startedScreen(a);
            }
        }
        throw new AssertionError("no search icon");
    }

    @Test
    public void newHomeDashboardThenPendingOrdersThenDevicesInService() {
        loginAsSeedUser();
        Activity m = fromMine(R.id.rl_new_home);
        tap(m, R.id.ll_home_undeal);
        Activity orders = waitNext(m);
        RecyclerView pendingList = orders.findViewById(R.id.rcvOrder);
        String pending = rows(pendingList);
        // The pending tab must hold the untreated seed order and leave out the one already in
        // processing, which ll_home_ondeal lists below.
        assertTrue(pending, pending.contains("王五") && !pending.contains("赵六"));
        assertEquals(AgentSerachActvity.class.getName(), search(orders));
        tap(pendingList.getChildAt(0).findViewById(R.id.tv_toOrder));           // 查看详情: the order's detail by its main order id
        assertEquals("200301", waitNext(orders).getIntent().getStringExtra("id"));
        // Back on the dashboard, the in-processing count reads one unit.
        assertEquals("1台", text(m.findViewById(R.id.tv_home_ondeal)));
        tap(m, R.id.ll_home_ondeal);                                       // 处理中 lists what the dashboard counts
        assertTrue(rows(waitNext(m).findViewById(R.id.rcvOrder)).contains("赵六"));
        tap(m, R.id.ll_home_dealed);
        Activity agent = waitNext(m);
        assertEquals(NewHomeAgentSerachActvity.class.getName(), search(agent));
        // Tab 0 of the order pager is the sold tab; tab 1 is the lease tab.
        RecyclerView soldList = page(agent, R.id.viewpager_order, 0, R.id.rcv_order);
        String sold = rows(soldList);
        // The sold tab lists SN-H2-0001 and leaves out SN-H2-0101.
        assertTrue(sold, sold.contains("SN-H2-0001") && !sold.contains("SN-H2-0101"));
        assertTrue(rows(page(agent, R.id.viewpager_order, 1, R.id.rcvOrder)).contains("SN-H2-0002"));   // the lease tab
        // The pager is moved back to tab 0 after the lease tab was shown, before the tap on
        // soldList's first row.
        page(agent, R.id.viewpager_order, 0, R.id.rcv_order);
        tap(soldList.getChildAt(0).findViewById(R.id.ll_sn));
        Activity d = waitNext(agent);
        // The detail screen fills its serial number only after its data loads, so the check polls.
        waitFor(() -> "SN-H2-0001".equals(text(d.findViewById(R.id.tv_sn))));   // the device's own detail
        assertEquals("在线", text(d.findViewById(R.id.tv_net)));
    }

    @Test
    public void publicDashboardThenPendingOrdersThenDevicesInService() {
        loginAsSeedUser();
        Activity m = fromMine(R.id.rl_public);
        tap(m, R.id.ll_puc_undeal);
        Activity orders = waitNext(m);
        String pending = rows(orders.findViewById(R.id.rcvOrder));
        assertTrue(pending, pending.contains("陈老师") && !pending.contains("王五"));
        assertEquals(AgentSerachActvity.class.getName(), search(orders));
        tap(orders, R.id.tv_toOrder);                                          // 查看详情: the work order's main order
        Activity order = waitNext(orders);
        waitFor(() -> "主订单号：200304".equals(text(order.findViewById(R.id.tv_order_number))));
        tap(m, R.id.ll_puc_dealed);
        Activity agent = waitNext(m);
        assertEquals(NewHomeAgentSerachActvity.class.getName(), search(agent));
        RecyclerView soldList = page(agent, R.id.viewpager_order, 0, R.id.rcv_order);
        String sold = rows(soldList);
        assertTrue(sold, sold.contains("SN-P1-0001") && !sold.contains("SN-P1-0104"));
        assertTrue(rows(page(agent, R.id.viewpager_order, 1, R.id.rcv_order)).contains("SN-P1-0004"));   // the lease tab
        page(agent, R.id.viewpager_order, 0, R.id.rcv_order);
        tap(soldList.getChildAt(0).findViewById(R.id.ll_sn));
        // 180 of 365 days is about 0.493, shown as 49%.
        assertEquals("49%", text(waitNext(agent).findViewById(R.id.tv_5upp_percent)));   // 180 of 365 days left
    }

    @Test
    public void aRepairRequestIsApproved() {
        loginAsSeedUser();
        Activity m = fromMine(R.id.afterservice_manage);
        tap(m, R.id.ll_repair_report);
        Activity r = waitNext(m);
        RecyclerView waiting = page(r, R.id.view_pager_cancel_order, 0, R.id.recyclerview);
        String shown = rows(waiting);
        // The waiting tab holds both seeded repair requests and leaves out SN-A1-0003, which
        // appears under maintenance below.
        assertTrue(shown, shown.contains("SN-H2-0001") && shown.contains("SN-A1-0001") && !shown.contains("SN-A1-0003"));
        tap(waiting.getChildAt(0).findViewById(R.id.tv_audit));
        // Confirming the audit dialog approves the first row, and the backend marks that record
        // with status 2.
        tap(dialog().findViewById(R.id.btnSure));
        waitFor(() -> backend().store().byId("repairRecords", "7004").get("status").getAsInt() == 2);   // the newest first
        tap(m, R.id.ll_maintain);                                           // 保养: the maintenance requests
        String maintenance = rows(page(waitNext(m), R.id.view_pager_cancel_order, 0, R.id.recyclerview));
        assertTrue(maintenance, maintenance.contains("SN-A1-0003") && maintenance.contains("PP棉滤芯,RO膜"));
    }

    /** A repair the engineer has finished leaves 处理中 when the dealer comes back to the list. */
    @Test
    public void aFinishedRepairLeavesTheProcessingTab() {
        loginAsSeedUser();
        Activity m = fromMine(R.id.afterservice_manage);
        tap(m, R.id.ll_repair_report);
        waitFor(() -> shadowOf(m).peekNextStartedActivity() != null);
        // The repair screen is built from the started intent through a controller so the test can
        // drive pause and resume, which waitNext does not allow.
        ActivityController<RepairManageActivity> r = Robolectric.buildActivity(RepairManageActivity.class, shadowOf(m).getNextStartedActivity()).setup();
        RecyclerView processing = page(r.get(), R.id.view_pager_cancel_order, 1, R.id.recyclerview);
        assertTrue(rows(processing).contains("SN-A1-0003"));
        // Status 3 is written straight into the store, standing for the engineer having finished,
        // without going through any screen.
        backend().store().byId("repairRecords", "7002").addProperty("status", 3);
        // Pausing and resuming makes the screen load its lists again, and the finished repair then
        // drops out of the processing tab.
        r.pause().resume();
        waitFor(() -> processing.getAdapter().getItemCount() == 0);
    }

    /** A dealer with no repair requests is told so. */
    @Test
    public void noRepairRequestsSaysSo() {
        // company08 is a seeded dealer with no repair records.
        login("company08", SEED_PASSWORD);
        Activity m = fromMine(R.id.afterservice_manage);
        tap(m, R.id.ll_repair_report);
        Activity r = waitNext(m);
        page(r, R.id.view_pager_cancel_order, 0, R.id.recyclerview);
        // The empty-state message shows inside the pager once its empty load finishes.
        waitFor(() -> text(r.findViewById(R.id.view_pager_cancel_order)).contains("暂无数据"));
    }

    @Test
    public void myContractsOpenInTheWebView() {
        loginAsSeedUser();
        Activity c = fromMine(R.id.rl_contract);
        RecyclerView list = c.findViewById(R.id.recyclerview);
        String shown = rows(list);
        assertTrue(shown, shown.contains("翼猫净水设备使用协议模板") && shown.contains("2024/01/03") && shown.contains("净水产品包年服务协议模板"));
        // Tapping the first contract row must open the web view.
        tap(list.getChildAt(0).findViewById(R.id.ll_root));
        assertEquals(WebViewActivity.class.getName(), startedScreen(c));
    }
}
