package com.sylavio.YMSJ.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.MyOrderResponse;
import com.sylavio.YMSJ.viewpresent.mine.order.MyTeYueOrderListActivity;
import com.sylavio.YMSJ.viewpresent.mine.order.ViewCardNumberActivity;
import com.sylavio.YMSJ.viewpresent.mine.order.ViewLogisticsActivity;
import com.sylavio.YMSJ.viewpresent.mine.order.cancel.ReturnAuditActivity;

import org.junit.Test;

import java.util.ArrayList;

/**
 * J036 shipment, J037 card numbers, J039 audit, J040 special orders: each screen started with the
 * extras its opener (order lists, MINE) gives it; and refusing a cancellation, which keeps the order.
 */
public class OrderScreensTest extends OrdersTest {

    @Test
    public void trackShipment() { // J036
        loginAsSeedUser();
        Intent i = new Intent(context(), ViewLogisticsActivity.class).putExtra("logisticsNo", "SF1000002")
                .putExtra("deliveryTime", "2024-01-06 10:00:00").putExtra("childId", "1004").putExtra("logisticsaddress", "浙江省杭州市西湖区文三路1号");
        ViewLogisticsActivity l = start(ViewLogisticsActivity.class, i);
        waitFor(() -> "物流公司: 顺丰速运".equals(text(l.findViewById(R.id.tv_logistics_company))));
        assertEquals("SF1000002", text(l.findViewById(R.id.tv_logistics_number_two)));
        RecyclerView traces = rows(l.getWindow().getDecorView(), R.id.recycleView, 1);
        assertTrue(text(row(traces, 1)).contains("已揽收"));
        tap(l, R.id.tv_logistics_number_copy);
        assertEquals("复制成功", toast());
    }

    @Test
    public void cardNumbers() { // J037
        loginAsSeedUser();
        ViewCardNumberActivity c = start(ViewCardNumberActivity.class,
                new Intent(context(), ViewCardNumberActivity.class).putExtra("orderId", "1005"));
        RecyclerView cards = rows(c.getWindow().getDecorView(), R.id.recycleView, 2);
        assertEquals("卡号: C0001", text(row(cards, 0).findViewById(R.id.tv_cardNumber)));
    }

    @Test
    public void approveCustomersCancellation() { // J039
        loginAsSeedUser();
        ArrayList<MyOrderResponse.ResultBean.OrderSubDTOListBean> list = new ArrayList<>();
        list.add(new Gson().fromJson(sub("2001"), MyOrderResponse.ResultBean.OrderSubDTOListBean.class));
        ReturnAuditActivity r = start(ReturnAuditActivity.class,
                new Intent(context(), ReturnAuditActivity.class).putExtra("list", list).putExtra("bindUp", new ArrayList<Integer>()));
        tap(r, R.id.tv_agree_cancel);
        confirmDialog();
        waitFor(() -> status("2001") == 15);
        assertEquals("您已同意对方退单", toast());
    }

    @Test
    public void specialOrders() { // J040
        loginAsSeedUser();
        MyTeYueOrderListActivity a = start(MyTeYueOrderListActivity.class);
        RecyclerView rv = rows(a.getWindow().getDecorView(), R.id.rcv_order, 2);
        assertEquals("共计：2单", text(a.findViewById(R.id.tv_order_total)));
        assertTrue(text(row(rv, 0)).contains("特约净水服务"));
    }

    @Test
    public void refusingACancellationKeepsTheOrder() {
        loginAsSeedUser();
        ArrayList<MyOrderResponse.ResultBean.OrderSubDTOListBean> list = new ArrayList<>();
        list.add(new Gson().fromJson(sub("2001"), MyOrderResponse.ResultBean.OrderSubDTOListBean.class));
        ReturnAuditActivity r = start(ReturnAuditActivity.class, new Intent(context(), ReturnAuditActivity.class).putExtra("list", list));
        tap(r, R.id.tv_go_on_service);
        waitFor(() -> status("2001") == 5);
        assertEquals("已拒绝退单", toast());
        assertTrue(r.isFinishing());
    }
}
