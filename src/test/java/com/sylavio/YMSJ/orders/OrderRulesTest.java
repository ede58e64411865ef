/*
 * Checks the rules that orders rest on, driving the same My orders, cancellation and
 * customer-order screens as the other order tests. Several tests first change the backend's order
 * store, by adding flags or copying a seed order, so that a given case arises. One test instead
 * opens MyOrderActivity directly to cover an entry path without the handed-on counts. The private
 * receiverFilter helper drives the list's filter popup and is shared by the filter tests.
 */
package com.sylavio.YMSJ.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.viewpresent.customerorder.customerordertype.CustomerOrderTypeActivity;
import com.sylavio.YMSJ.viewpresent.mine.order.MyOrderActivity;
import com.sylavio.YMSJ.viewpresent.mine.order.cancel.OrderCancelActivity;
import com.sylavio.YMSJ.viewpresent.mine.order.cancel.ReturnAuditActivity;
import com.sylavio.YMSJ.viewpresent.mine.order.cancel.fragment.ToAuditFragment;
import com.sylavio.YMSJ.viewpresent.mine.order.fragment.OrderListAllFragment;
import com.sylavio.YMSJ.viewpresent.mine.order.fragment.OrderListStayFragment;
import com.sylavio.YMSJ.viewpresent.mine.order.fragment.OrderListStayPayFragment;

import org.junit.Test;

import java.time.Duration;

/**
 * The rules orders rest on: counts asked when not handed on, the list filter, paid orders go
 * to audit, one address change, a sub-account's customers, refusing a cancellation.
 */
public class OrderRulesTest extends OrdersTest {

    @Test
    public void cancellingAPaidOrderWaitsForAudit() {
        // Index 2 opens the to-ship tab, which holds one order.
        MyOrderActivity a = myOrders(2);
        RecyclerView rv = rows(page(a, OrderListStayFragment.class).getView(), R.id.rcv_order, 1);
        View cancel = row(rv, 0).findViewById(R.id.tv_order_state1);
        assertEquals("取消订单", text(cancel));
        tap(cancel);
        // This order needs its goods checked before the reason step, and the sixth reason is
        // picked.
        tap(shown(a, R.id.cb_check_all));
        tap(shown(a, R.id.submitBtn));
        tap(shown(a, R.id.rb_six));
        tap(shown(a, R.id.btnSure));
        confirmDialog();
        // The order lands on detailStatus 12, not the 17 an unpaid cancel reaches in MyOrdersTest.
        waitFor(() -> status("1002") == 12);
        assertEquals("其他原因", sub("1002").get("cancelReason").getAsString());
    }

    @Test
    public void countsAskedWhenNotHandedOn() {
        loginAsSeedUser();
        MyOrderActivity a = start(MyOrderActivity.class, new Intent(context(), MyOrderActivity.class).putExtra("type", 2));
        // opened from the pay screens, without "beanList": the counts come from the backend
        waitFor(() -> a.ivTwo.getVisibility() == View.VISIBLE && a.ivFive.getVisibility() == View.VISIBLE);
    }

    @Test
    public void filterByReceiver() {
        MyOrderActivity a = myOrders(0);
        View page = page(a, OrderListAllFragment.class).getView();
        // Waits for all seven rows first, so the filter's effect shows as a drop to one.
        rows(page, R.id.rcv_order, 7);
        receiverFilter(a, page, "李四");
        RecyclerView rv = rows(page, R.id.rcv_order, 1);
        assertTrue(text(row(rv, 0)).contains("202401020007"));
    }

    /** After a second page, a filter that matches nothing empties the list. */
    @Test
    public void filterWithoutMatchAfterASecondPage() {
        // Seed order 202401020001 is the template for the extra orders.
        JsonObject seed = backend().store().first("orders", "mainOrderId", "202401020001");
        // Makes four copies with main order ids 202401020011 to 202401020014, each with its
        // top-level id removed. Their first sub-orders get ids 1101 to 1104 and the matching main
        // order id, so the all tab holds 7 + 4 = 11 orders.
        for (int i = 1; i <= 4; i++) {
            JsonObject o = seed.deepCopy();
            o.remove("id");
            o.addProperty("mainOrderId", "2024010200" + (10 + i));
            JsonObject sub = o.getAsJsonArray("orderSubDTOList").get(0).getAsJsonObject();
            sub.addProperty("id", String.valueOf(1100 + i));
            sub.addProperty("mainOrderId", o.get("mainOrderId").getAsString());
            backend().store().insert("orders", o);
        }
        MyOrderActivity a = myOrders(0);
        View page = page(a, OrderListAllFragment.class).getView();
        // rows(…, 10) shows the first request returns ten of the eleven orders.
        row(rows(page, R.id.rcv_order, 10), 10);     // the list's end asks for page 2
        // Idling the main looper for 200 ms gives the page-2 load time to run before the size is
        // checked again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        rows(page, R.id.rcv_order, 11);
        receiverFilter(a, page, "无此人");
        // A filter with no match must clear all 11 rows, including those that came with page 2.
        rows(page, R.id.rcv_order, 0);
    }

    /** On the to-ship tab too, a filter that matches nothing empties the list. */
    @Test
    public void toShipFilterWithoutMatch() {
        MyOrderActivity a = myOrders(2);
        View page = page(a, OrderListStayFragment.class).getView();
        rows(page, R.id.rcv_order, 1);
        receiverFilter(a, page, "无此人");
        rows(page, R.id.rcv_order, 0);
    }

    /** After a cancel, the to-pay tab reloads with the filter still applied. */
    @Test
    public void cancelKeepsTheFilter() {
        MyOrderActivity a = myOrders(1);
        View page = page(a, OrderListStayPayFragment.class).getView();
        rows(page, R.id.rcv_order, 2);
        // The filter narrows the to-pay tab to the single order of that receiver, whose sub-order
        // is 1007.
        receiverFilter(a, page, "李四");
        RecyclerView rv = rows(page, R.id.rcv_order, 1);
        tap(row(rv, 0).findViewById(R.id.tv_order_state1));
        tap(shown(a, R.id.rb_two));
        tap(shown(a, R.id.btnSure));
        confirmDialog();
        waitFor(() -> status("1007") == 17);
        // The tab drops to 0 rows. An unfiltered reload would still show the other to-pay order,
        // so this proves the filter was kept.
        rows(page, R.id.rcv_order, 0);
    }

    @Test
    public void addressChangesOnlyOnce() {
        // With the flag set before the list loads, the first order's change-address button is
        // hidden.
        backend().store().first("orders", "mainOrderId", "202401020001").addProperty("hasChangeAddress", true);
        MyOrderActivity a = myOrders(1);
        RecyclerView rv = rows(page(a, OrderListStayPayFragment.class).getView(), R.id.rcv_order, 2);
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.tv_change_address).getVisibility());
        // The second order is flagged only after its row rendered with the button, so the refusal
        // dialog must come from what the tap reads afterwards.
        backend().store().first("orders", "mainOrderId", "202401020007").addProperty("hasChangeAddress", true);
        tap(row(rv, 1).findViewById(R.id.tv_change_address));
        waitFor(() -> dialogText().contains("不支持修改收货地址"));
    }

    @Test
    public void customersOfOneSubAccount() {
        loginAsSeedUser();
        CustomerOrderTypeActivity a = start(CustomerOrderTypeActivity.class);
        RecyclerView types = rows(a.getWindow().getDecorView(), R.id.recycleView, 2);
        // Before any sub-account is chosen, the first status cell of the first type row starts
        // with '1|'.
        assertTrue(text(row(row(types, 0).findViewById(R.id.recycleView), 0)).startsWith("1|"));
        RecyclerView accounts = rows(a.getWindow().getDecorView(), R.id.rcv_title, 3);
        tap(a, R.id.cb_open_status);
        // The account chooser is opened through cb_open_status before the third of its three
        // entries is tapped; the first cell then changes to '0|' and the toggle shows that
        // account's name.
        tap(row(accounts, 2));
        waitFor(() -> text(row(row(types, 0).findViewById(R.id.recycleView), 0)).startsWith("0|"));
        assertEquals("李四", text(a.findViewById(R.id.cb_open_status)));
    }

    @Test
    public void refusingACancellationKeepsTheOrder() {
        OrderCancelActivity a = fromMine(R.id.rl_refund);
        tap(row(rows(page(a, ToAuditFragment.class).getView(), R.id.rcv_order, 1), 0).findViewById(R.id.tv_order_state2));
        ReturnAuditActivity r = next(a);
        tap(r, R.id.tv_go_on_service);
        // Refusing from the audit screen sets sub-order 2001 to detailStatus 5, then shows a toast
        // and finishes the audit screen.
        waitFor(() -> status("2001") == 5);
        waitFor(() -> "已拒绝退单".equals(toast()));
        assertTrue(r.isFinishing());
    }

    /** The list's filter, by receiver name. */
    private void receiverFilter(MyOrderActivity a, View page, String name) {
        // Opens the filter popup from the page, sets the name field directly and confirms; shown()
        // finds both views in the topmost window of the activity.
        tap(page.findViewById(R.id.tv_order_screen));
        ((EditText) shown(a, R.id.et_name_phone)).setText(name);
        tap(shown(a, R.id.tv_order_confirm));
    }
}
