/*
 * Checks each row action of the My orders screen against the backend's seed orders. Every test
 * opens the screen through myOrders, which goes via the MINE tab and lands on a given status tab.
 * Each test waits for that tab's list to reach its expected size before touching a row. It then
 * follows one action into the next screen or dialog and asserts on the UI or on the sub-order
 * state stored in the backend.
 */
package com.sylavio.YMSJ.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.viewpresent.mine.order.MyOrderActivity;
import com.sylavio.YMSJ.viewpresent.mine.order.ViewCardNumberActivity;
import com.sylavio.YMSJ.viewpresent.mine.order.ViewLogisticsActivity;
import com.sylavio.YMSJ.viewpresent.mine.order.detail.OrderDetailActivity;
import com.sylavio.YMSJ.viewpresent.mine.order.fragment.OrderListAllFragment;
import com.sylavio.YMSJ.viewpresent.mine.order.fragment.OrderListCompleteFragment;
import com.sylavio.YMSJ.viewpresent.mine.order.fragment.OrderListReceivedFragment;
import com.sylavio.YMSJ.viewpresent.mine.order.fragment.OrderListStayPayFragment;
import com.sylavio.YMSJ.viewpresent.selectpay.ActivityPayResult;
import com.sylavio.YMSJ.viewpresent.selectpay.SelectPayActivity;

import org.junit.Test;


/**
 * My orders as MINE opens them (MyOrderActivity with the tab "type" and the counts
 * "beanList"), against the seed orders of test01 and its sub-account.
 */
public class MyOrdersTest extends OrdersTest {

    @Test
    public void ordersByStatus() {
        // Index 1 of ORDER_ROWS is rl_wait_money, so the screen opens on the to-pay tab, which the
        // seed fills with two orders.
        MyOrderActivity a = myOrders(1);
        View page = page(a, OrderListStayPayFragment.class).getView();
        RecyclerView rv = rows(page, R.id.rcv_order, 2);
        assertEquals("共计：2单", text(page.findViewById(R.id.tv_order_total)));
        assertTrue(text(row(rv, 0)).contains("主订单号: 202401020001"));
        assertEquals(View.VISIBLE, a.ivTwo.getVisibility());
    }

    @Test
    public void detailThenPay() {
        MyOrderActivity a = myOrders(1);
        RecyclerView rv = rows(page(a, OrderListStayPayFragment.class).getView(), R.id.rcv_order, 2);
        tap(row(rv, 0).findViewById(R.id.rel_main_orderid));
        OrderDetailActivity d = next(a);
        // Waits for the detail's state text, so the pay tap acts on the loaded order.
        waitFor(() -> "待付款".equals(text(d.findViewById(R.id.tv_detail_state))));
        tap(d, R.id.tv_order_payment);
        SelectPayActivity pay = waitNext(d);
        assertEquals("202401020001", pay.getIntent().getStringExtra("id"));
        assertEquals("¥1999.00", text(pay.findViewById(R.id.tvPayMoney)));
        // The Alipay row ends on a failure result, and the assertion below shows detailStatus is
        // still 1, so a failed payment leaves the sub-order as it was.
        tap(pay, R.id.llAliPay);
        ActivityPayResult result = waitNext(pay);
        assertEquals("支付失败", text(result.findViewById(R.id.tvPayResult)));
        assertEquals(1, status("1001"));
    }

    @Test
    public void cancelWithReason() {
        MyOrderActivity a = myOrders(1);
        View page = page(a, OrderListStayPayFragment.class).getView();
        RecyclerView rv = rows(page, R.id.rcv_order, 2);
        tap(row(rv, 0).findViewById(R.id.tv_order_state1));
        // Confirming before any reason is picked must only raise a toast; the reason radio is
        // chosen after that.
        tap(shown(a, R.id.btnSure));
        waitFor(() -> "请选择取消订单原因".equals(toast()));
        tap(shown(a, R.id.rb_two));
        tap(shown(a, R.id.btnSure));
        confirmDialog();
        // Cancelling with the second reason moves sub-order 1001 to detailStatus 17 and stores
        // that reason's text.
        waitFor(() -> status("1001") == 17);
        assertEquals("我不想买了", sub("1001").get("cancelReason").getAsString());
        // The to-pay list then drops from two rows to one, which shows it reloaded after the
        // cancel.
        rows(page, R.id.rcv_order, 1);
    }

    @Test
    public void deleteCancelledOrder() {
        MyOrderActivity a = myOrders(0);
        RecyclerView rv = rows(page(a, OrderListAllFragment.class).getView(), R.id.rcv_order, 7);
        // Scans by position for order 202401020006 among the seven rows of the all tab. row()
        // scrolls each index into view before its text is read.
        int at = 0;
        while (!text(row(rv, at)).contains("202401020006")) at++;
        View cancelled = row(rv, at);
        assertEquals("删除订单", text(cancelled.findViewById(R.id.tv_order_state1)));
        tap(cancelled.findViewById(R.id.tv_order_state1));
        confirmDialog();
        // The sub-order is still found afterwards, now carrying a deleted property, so deletion
        // marks it rather than removing it from the store.
        waitFor(() -> sub("1006").has("deleted"));
    }

    @Test
    public void confirmReceipt() {
        // Index 3 of ORDER_ROWS opens the to-receive tab.
        MyOrderActivity a = myOrders(3);
        RecyclerView rv = rows(page(a, OrderListReceivedFragment.class).getView(), R.id.rcv_order, 2);
        tap(row(rv, 0).findViewById(R.id.tv_order_state3));
        tap(shown(a, R.id.submitBtn));
        // Submitting with no goods checked gives a toast; check-all then selects them before the
        // real submit.
        waitFor(() -> "请选择商品".equals(toast()));
        tap(shown(a, R.id.cb_check_all));
        tap(shown(a, R.id.submitBtn));
        confirmDialog();
        // After confirmation, sub-order 1003 reaches detailStatus 11, and a follow-up dialog
        // containing 公共净水 appears.
        waitFor(() -> status("1003") == 11);
        waitFor(() -> dialogText().contains("公共净水"));
    }

    @Test
    public void trackShipment() {
        MyOrderActivity a = myOrders(3);
        RecyclerView rv = rows(page(a, OrderListReceivedFragment.class).getView(), R.id.rcv_order, 2);
        // The second row of the to-receive tab is the one whose second action is the logistics
        // view.
        View row = row(rv, 1);
        assertEquals("查看物流", text(row.findViewById(R.id.tv_order_state2)));
        tap(row.findViewById(R.id.tv_order_state2));
        ViewLogisticsActivity l = next(a);
        waitFor(() -> "物流公司: 顺丰速运".equals(text(l.findViewById(R.id.tv_logistics_company))));
        assertEquals("SF1000002", text(l.findViewById(R.id.tv_logistics_number_two)));
        rows(l.getWindow().getDecorView(), R.id.recycleView, 1);
    }

    @Test
    public void cardNumbers() {
        // Index 4 opens the completed tab, whose single order lists two card numbers.
        MyOrderActivity a = myOrders(4);
        RecyclerView rv = rows(page(a, OrderListCompleteFragment.class).getView(), R.id.rcv_order, 1);
        tap(row(rv, 0).findViewById(R.id.tv_order_state2));
        ViewCardNumberActivity c = next(a);
        RecyclerView cards = rows(c.getWindow().getDecorView(), R.id.recycleView, 2);
        assertEquals("卡号: C0001", text(row(cards, 0).findViewById(R.id.tv_cardNumber)));
    }
}
