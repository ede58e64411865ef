package com.sylavio.YMSJ.dealer;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.sylavio.YMSJ.data.beans.CreateUpBean;
import com.sylavio.YMSJ.data.beans.DistributorListBean;
import com.sylavio.YMSJ.data.beans.PayResult;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.create.PhoneContract;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.create.PhonePresenter;

import org.junit.Test;

/**
 * J056 rules through the phone-check step's presenter (its screen waits for the cart part's payment
 * screens): the SMS code gates the new account's order.
 */
public class OpenAccountRulesTest extends DealerTest {

    static class Screen implements PhoneContract.View {
        PayResult order;
        String error;

        public PhoneContract.Presenter initPresenter() { return null; }
        public void showDialog() { }
        public void dismissDialog() { }
        public void showLoadingDialog() { }
        public void dismissLoadingDialog() { }
        public void showToast(int str) { error = context().getString(str); }
        public void showToast(String str) { error = str; }
        public void upSuccess(PayResult b) { order = b; }
        public void createSuc(DistributorListBean b) { }
        public void getSelectPriceOnSuccess(double price) { }
        public void createErr(int code, String msg) { error = msg; }
    }

    @Test
    public void codeGatesTheNewAccount() {
        loginAsSeedUser();
        Screen v = new Screen();
        PhonePresenter p = new PhonePresenter(v, context());
        p.getAuthCode("86", "13912345678");
        waitFor(() -> backend().sms().last("13912345678") != null);

        CreateUpBean b = new CreateUpBean();
        b.setCountryCode("86");
        b.setMobile("13912345678");
        b.setRegistLevel(350);
        b.setSmsCode("000000".equals(backend().sms().last("13912345678")) ? "111111" : "000000");
        p.upInfo(b);
        waitFor(() -> v.error != null);
        assertEquals("验证码错误", v.error);

        b.setSmsCode(backend().sms().last("13912345678"));
        p.upInfo(b);
        waitFor(() -> v.order != null);
        assertEquals(3500.0, v.order.getOrderAmountFee(), 0.001);
        JsonObject stored = backend().store().byId("distributorOrders", v.order.getOrderId());
        assertEquals(0, stored.get("orderType").getAsInt());
        assertEquals(1, stored.get("payState").getAsInt());
    }
}
