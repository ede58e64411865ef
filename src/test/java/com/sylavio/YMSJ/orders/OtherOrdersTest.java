package com.sylavio.YMSJ.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.MineBean;
import com.sylavio.YMSJ.viewpresent.customerorder.customerordertype.CustomerOrderTypeActivity;
import com.sylavio.YMSJ.viewpresent.customerorder.customerorderwatersystem.WaterSystemOrderActivity;
import com.sylavio.YMSJ.viewpresent.customerorder.customerorderwatersystem.fragment.WaterSystemWaitPayFragment;
import com.sylavio.YMSJ.viewpresent.mine.order.cancel.OrderCancelActivity;
import com.sylavio.YMSJ.viewpresent.mine.order.cancel.ReturnAuditActivity;
import com.sylavio.YMSJ.viewpresent.mine.order.cancel.fragment.CancelRecordFragment;
import com.sylavio.YMSJ.viewpresent.mine.order.cancel.fragment.ToAuditFragment;

import org.junit.Test;

import java.util.ArrayList;

/** J038 refund/cancellation tabs, J039 a dealer's audit from them, J041 customers' orders. */
public class OtherOrdersTest extends OrdersTest {

    private static OrderCancelActivity refunds() {
        loginAsSeedUser();
        ArrayList<MineBean> counts = counts("[{\"operationType\":4,\"count\":1}]");
        return start(OrderCancelActivity.class, new Intent(context(), OrderCancelActivity.class).putExtra("beanList", counts));
    }

    @Test
    public void refundTabs() { // J038
        OrderCancelActivity a = refunds();
        View toAudit = page(a, ToAuditFragment.class).getView();
        assertTrue(text(row(rows(toAudit, R.id.rcv_order, 1), 0)).contains("202401030001"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_two).getVisibility());
        ((com.google.android.material.tabs.TabLayout) a.findViewById(R.id.tab_order_cancel)).getTabAt(2).select();
        View record = page(a, CancelRecordFragment.class).getView();
        assertTrue(text(row(rows(record, R.id.rcv_order, 1), 0)).contains("202401020006"));
    }

    @Test
    public void approveCustomersCancellation() { // J039
        OrderCancelActivity a = refunds();
        RecyclerView rv = rows(page(a, ToAuditFragment.class).getView(), R.id.rcv_order, 1);
        View audit = row(rv, 0).findViewById(R.id.tv_order_state2);
        assertEquals("审核", text(audit));
        tap(audit);
        ReturnAuditActivity r = next(a);
        tap(r, R.id.tv_agree_cancel);
        confirmDialog();
        waitFor(() -> status("2001") == 15);
        assertEquals("您已同意对方退单", toast());
    }

    @Test
    public void customersOrdersByType() { // J041
        loginAsSeedUser();
        CustomerOrderTypeActivity a = start(CustomerOrderTypeActivity.class);
        RecyclerView types = rows(a.getWindow().getDecorView(), R.id.recycleView, 2);
        RecyclerView cells = row(types, 0).findViewById(R.id.recycleView);
        assertTrue(text(row(cells, 0)).contains("待付款"));
        tap(row(cells, 0));
        WaterSystemOrderActivity w = next(a);
        RecyclerView rv = rows(page(w, WaterSystemWaitPayFragment.class).getView(), R.id.rcv_order, 1);
        assertTrue(text(row(rv, 0)).contains("202401030002"));
    }
}
