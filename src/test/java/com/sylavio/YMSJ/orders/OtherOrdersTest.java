/*
 * Covers the refund and cancellation screen opened from MINE, the special-order list and the
 * customer-order grid, each checked against seed orders in the backend. refunds() reaches the
 * refund screen through fromMine. Each test then waits for a tab's list size before reading or
 * tapping a row.
 */
package com.sylavio.YMSJ.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.viewpresent.customerorder.customerordertype.CustomerOrderTypeActivity;
import com.sylavio.YMSJ.viewpresent.customerorder.customerorderwatersystem.WaterSystemOrderActivity;
import com.sylavio.YMSJ.viewpresent.customerorder.customerorderwatersystem.fragment.WaterSystemWaitPayFragment;
import com.sylavio.YMSJ.viewpresent.mine.order.MyTeYueOrderListActivity;
import com.sylavio.YMSJ.viewpresent.mine.order.cancel.OrderCancelActivity;
import com.sylavio.YMSJ.viewpresent.mine.order.cancel.ReturnAuditActivity;
import com.sylavio.YMSJ.viewpresent.mine.order.cancel.fragment.CancelRecordFragment;
import com.sylavio.YMSJ.viewpresent.mine.order.cancel.fragment.ToAuditFragment;

import org.junit.Test;


/** Refund/cancellation tabs, a dealer's audit from them, special orders, customers' orders. */
public class OtherOrdersTest extends OrdersTest {

    private static OrderCancelActivity refunds() {
        return fromMine(R.id.rl_refund);
    }

    @Test
    public void refundTabs() {
        OrderCancelActivity a = refunds();
        View toAudit = page(a, ToAuditFragment.class).getView();
        assertTrue(text(row(rows(toAudit, R.id.rcv_order, 1), 0)).contains("202401030001"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_two).getVisibility());
        // Tab index 2 switches to the cancel record tab, which holds order 202401020006, the order
        // deleteCancelledOrder finds already cancelled.
        tap(((com.google.android.material.tabs.TabLayout) a.findViewById(R.id.tab_order_cancel)).getTabAt(2).view);
        View record = page(a, CancelRecordFragment.class).getView();
        assertTrue(text(row(rows(record, R.id.rcv_order, 1), 0)).contains("202401020006"));
    }

    @Test
    public void approveCustomersCancellation() {
        OrderCancelActivity a = refunds();
        RecyclerView rv = rows(page(a, ToAuditFragment.class).getView(), R.id.rcv_order, 1);
        View audit = row(rv, 0).findViewById(R.id.tv_order_state2);
        assertEquals("审核", text(audit));
        tap(audit);
        ReturnAuditActivity r = next(a);
        tap(r, R.id.tv_agree_cancel);
        confirmDialog();
        // Agreeing, then confirming, moves sub-order 2001 to detailStatus 15, where a refusal in
        // OrderRulesTest gives 5.
        waitFor(() -> status("2001") == 15);
        waitFor(() -> "您已同意对方退单".equals(toast()));
    }

    @Test
    public void specialOrders() {
        // fromMine returns whatever screen the tapped row opened, here the special-order list.
        MyTeYueOrderListActivity a = fromMine(R.id.rlTeyueOrder);
        RecyclerView rv = rows(a.getWindow().getDecorView(), R.id.rcv_order, 2);
        assertEquals("共计：2单", text(a.findViewById(R.id.tv_order_total)));
        assertTrue(text(row(rv, 0)).contains("特约净水服务"));
    }

    @Test
    public void customersOrdersByType() {
        loginAsSeedUser();
        CustomerOrderTypeActivity a = start(CustomerOrderTypeActivity.class);
        RecyclerView types = rows(a.getWindow().getDecorView(), R.id.recycleView, 2);
        // Each type row nests its own RecyclerView of status cells. The first cell is the to-pay
        // one, and tapping it opens the water-system order screen on its wait-pay tab.
        RecyclerView cells = row(types, 0).findViewById(R.id.recycleView);
        assertTrue(text(row(cells, 0)).contains("待付款"));
        tap(row(cells, 0));
        WaterSystemOrderActivity w = next(a);
        RecyclerView rv = rows(page(w, WaterSystemWaitPayFragment.class).getView(), R.id.rcv_order, 1);
        assertTrue(text(row(rv, 0)).contains("202401030002"));
    }
}
