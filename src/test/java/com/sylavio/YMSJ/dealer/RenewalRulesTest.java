package com.sylavio.YMSJ.dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonObject;
import com.sylavio.YMSJ.data.beans.CreateBean;
import com.sylavio.YMSJ.data.beans.DistributorListBean;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoPageBean;
import com.sylavio.YMSJ.data.beans.UpGradeBean;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.renew.RenewContract;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.renew.RenewPresenter;

import org.junit.Test;

import java.util.List;

/**
 * J057/J058 rules through the renewal screen's presenter (the screen itself waits for the payment
 * screens of the cart part): prices, the order and its contract, refusals.
 */
public class RenewalRulesTest extends DealerTest {

    /** What the presenter reports to its screen. */
    static class Screen implements RenewContract.View {
        List<DistributorListBean> roles;
        Double price;
        DistributorListBean order;
        boolean created;
        String error;

        public RenewContract.Presenter initPresenter() { return null; }
        public void showDialog() { }
        public void dismissDialog() { }
        public void showLoadingDialog() { }
        public void dismissLoadingDialog() { }
        public void showToast(int str) { error = context().getString(str); }
        public void showToast(String str) { error = str; }
        public void getDistributorAllInfOnSuccess(List<DistributorListBean> l) { roles = l; }
        public void getSelectPriceOnSuccess(double p) { price = p; }
        public void getRemindMessageOnSuceess(ProductExpansionInfoPageBean d) { }
        public void renewOnSuccess(DistributorListBean b) { order = b; }
        public void create() { created = true; }
        public void createErr(int code, String msg) { error = msg; }
    }

    static UpGradeBean renewal(int level) {
        UpGradeBean b = new UpGradeBean();
        b.setRoleLevel(level);
        b.setDestRoleLevel(level);
        b.setOrderType(2);
        return b;
    }

    @Test
    public void renewalOrderThenContract() {
        loginAsSeedUser();
        Screen v = new Screen();
        RenewPresenter p = new RenewPresenter(v);
        p.getDistributorAllInfo();
        waitFor(() -> v.roles != null);
        assertEquals(4, v.roles.size());

        p.renewDistributorOrder(renewal(650));
        waitFor(() -> v.order != null);
        assertEquals(6500.0, v.order.getPrice(), 0.001);
        JsonObject stored = backend().store().byId("distributorOrders", v.order.getOrderId());
        assertEquals(1, stored.get("payState").getAsInt()); // unpaid until the payment stand-in pays

        CreateBean c = new CreateBean();
        c.setOrderId(v.order.getOrderId());
        p.create(c);
        waitFor(() -> v.created);
        JsonObject contract = backend().store().first("contracts", "orderId", v.order.getOrderId());
        assertNotNull(contract);
        assertEquals("续费", contract.get("orderTypeName").getAsString());

        // a second renewal while the first is unpaid is refused with the backend's message
        v.order = null;
        p.renewDistributorOrder(renewal(650));
        waitFor(() -> v.error != null);
        assertEquals("您有未完成的订单，请先完成", v.error);
    }

    @Test
    public void upgradePriceIsTheDifferenceAndOnlyUpwards() {
        loginAsSeedUser();
        Screen v = new Screen();
        RenewPresenter p = new RenewPresenter(v);
        p.getSelectPrice(950, 0, 1, 650);
        waitFor(() -> v.price != null);
        assertEquals(3300.0, v.price, 0.001);

        p.getSelectPrice(350, 0, 1, 650);
        waitFor(() -> v.error != null);
        assertEquals("只能升级到更高的等级", v.error);
    }
}
