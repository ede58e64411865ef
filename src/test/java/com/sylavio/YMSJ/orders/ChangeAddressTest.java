/*
 * Opens the to-pay tab of My orders and taps change-address on the first of its two rows. In the
 * edit screen it first saves with an empty consignee and expects the required-field toast, then
 * saves a new name. Finally it checks that backend sub-order 1001 took the name and that main
 * order 202401020001 is flagged as changed.
 */
package com.sylavio.YMSJ.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.viewpresent.mine.address.newaddress.general.EditAddressActivity;
import com.sylavio.YMSJ.viewpresent.mine.order.MyOrderActivity;
import com.sylavio.YMSJ.viewpresent.mine.order.fragment.OrderListStayPayFragment;

import org.junit.Test;

/** Change the delivery address of an unshipped order, once. */
public class ChangeAddressTest extends OrdersTest {

    @Test
    public void changeDeliveryAddress() {
        MyOrderActivity a = myOrders(1);
        RecyclerView rv = rows(page(a, OrderListStayPayFragment.class).getView(), R.id.rcv_order, 2);
        tap(row(rv, 0).findViewById(R.id.tv_change_address));
        EditAddressActivity e = waitNext(a);
        assertEquals("张三", text(e.findViewById(R.id.et_new_address_consignee)));
        type(e, R.id.et_new_address_consignee, "");
        tap(e, R.id.tv_address_save);
        waitFor(() -> "收货人不能为空".equals(toast()));
        type(e, R.id.et_new_address_consignee, "赵六");
        tap(e, R.id.tv_address_save);
        // Polling the stored sub-order rather than the screen proves the save request reached the
        // backend.
        waitFor(() -> "赵六".equals(sub("1001").get("addresseeName").getAsString()));
        assertTrue(backend().store().first("orders", "mainOrderId", "202401020001").get("hasChangeAddress").getAsBoolean());
    }
}
