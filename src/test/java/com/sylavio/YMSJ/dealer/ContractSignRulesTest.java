/*
 * Checks that the contract presenter refuses to sign a contract id that the logged-in seed user
 * cannot sign. The refusal reaches the screen only as a toast.
 */
package com.sylavio.YMSJ.dealer;

import static org.junit.Assert.assertEquals;

import com.sylavio.YMSJ.data.beans.OrderDetailBean;
import com.sylavio.YMSJ.data.beans.PayResult;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.contract.ProPresenter;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.contract.proContract;

import org.junit.Test;

/**
 * Contract signing's error path through the contract screen's presenter: another dealer's contract is refused
 * (signing itself: DealerOrderScreensTest).
 */
public class ContractSignRulesTest extends DealerTest {

    /**
     * Each callback overwrites its field with the presenter's latest answer. This test reads only
     * error, which either toast overload sets.
     */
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
    public void someoneElsesContractIsRefused() {
        loginAsSeedUser();
        Screen v = new Screen();
        new ProPresenter(v).signTheContract("20250105009");
        // Signing answers asynchronously, so the test polls until a toast arrives. The expected
        // text says the contract does not exist.
        waitFor(() -> v.error != null);
        assertEquals("合同不存在", v.error);
    }
}
