package com.sylavio.YMSJ.dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sylavio.YMSJ.data.beans.CreateBean;
import com.sylavio.YMSJ.data.beans.OrderDetailBean;
import com.sylavio.YMSJ.data.beans.PayResult;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.contract.ProPresenter;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.contract.proContract;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.renew.RenewPresenter;

import org.junit.Test;

/**
 * J060 rules through the contract screen's presenter (the screen opens from the payment result
 * screen of the cart part): unsigned until signed, the order stays unpaid.
 */
public class ContractSignRulesTest extends DealerTest {

    static class Screen implements proContract.View {
        PayResult status, signed;
        OrderDetailBean order;
        String error;

        public proContract.Presenter initPresenter() { return null; }
        public void showDialog() { }
        public void dismissDialog() { }
        public void showLoadingDialog() { }
        public void dismissLoadingDialog() { }
        public void showToast(int str) { error = context().getString(str); }
        public void showToast(String str) { error = str; }
        public void CheckContractStatusOnSuccess(PayResult s) { status = s; }
        public void checkPayStatusOnSuccess(OrderDetailBean d) { order = d; }
        public void signTheContractOnSuccess(PayResult s) { signed = s; }
    }

    @Test
    public void signAfterTheRenewalOrder() {
        loginAsSeedUser();
        RenewalRulesTest.Screen r = new RenewalRulesTest.Screen();
        RenewPresenter renew = new RenewPresenter(r);
        renew.renewDistributorOrder(RenewalRulesTest.renewal(650));
        waitFor(() -> r.order != null);
        CreateBean c = new CreateBean();
        c.setOrderId(r.order.getOrderId());
        renew.create(c);
        waitFor(() -> r.created);
        String id = r.order.getOrderId();

        Screen v = new Screen();
        ProPresenter p = new ProPresenter(v);
        p.CheckContractStatus(id);
        waitFor(() -> v.status != null);
        assertTrue(v.status.getSuccess() == null); // not signed yet: the screen goes on to sign

        p.signTheContract(id);
        waitFor(() -> v.signed != null);
        assertTrue(v.signed.getUrl().contains("?orderId=" + id));
        v.status = null;
        p.CheckContractStatus(id);
        waitFor(() -> v.status != null);
        assertEquals("1", v.status.getSuccess());

        p.checkPayStatus(Long.parseLong(id));
        waitFor(() -> v.order != null);
        assertEquals(1, v.order.getPayState()); // the payment stand-ins answer unpaid
    }

    @Test
    public void someoneElsesContractIsRefused() {
        loginAsSeedUser();
        Screen v = new Screen();
        new ProPresenter(v).signTheContract("20250105009");
        waitFor(() -> v.error != null);
        assertEquals("合同不存在", v.error);
    }
}
