/*
 * Drives RenewPresenter directly with a hand-made view that records what the presenter reports,
 * either a price or an error text. The test calls getSelectPrice twice on one presenter and polls
 * the recorded fields, because the answers arrive asynchronously.
 */
package com.sylavio.YMSJ.dealer;

import static org.junit.Assert.assertEquals;

import com.sylavio.YMSJ.data.beans.DistributorListBean;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoPageBean;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.renew.RenewContract;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.renew.RenewPresenter;

import org.junit.Test;

import java.util.List;

/**
 * The upgrade rule through the renewal screen's presenter: an upgrade costs the difference and goes only
 * upwards (the renewal itself: DealerOrderScreensTest).
 */
public class RenewalRulesTest extends DealerTest {

    /** What the presenter reports to its screen. */
    static class Screen implements RenewContract.View {
        /**
         * Each field stays null or false until its callback runs, which is what the waits test
         * for.
         */
        List<DistributorListBean> roles;
        Double price;
        DistributorListBean order;
        boolean created;
        String error;

        /**
         * Returns null because the presenter is built directly with new RenewPresenter(v).
         */
        public RenewContract.Presenter initPresenter() { return null; }
        public void showDialog() { }
        public void dismissDialog() { }
        public void showLoadingDialog() { }
        public void dismissLoadingDialog() { }
        /**
         * Both toast overloads and createErr write to error, so the test sees the message
         * whichever path reports it. The int form resolves a string resource through the test
         * context.
         */
        public void showToast(int str) { error = context().getString(str); }
        public void showToast(String str) { error = str; }
        public void getDistributorAllInfOnSuccess(List<DistributorListBean> l) { roles = l; }
        public void getSelectPriceOnSuccess(double p) { price = p; }
        public void getRemindMessageOnSuceess(ProductExpansionInfoPageBean d) { }
        public void renewOnSuccess(DistributorListBean b) { order = b; }
        public void create() { created = true; }
        public void createErr(int code, String msg) { error = msg; }
    }

    @Test
    public void upgradePriceIsTheDifferenceAndOnlyUpwards() {
        loginAsSeedUser();
        Screen v = new Screen();
        RenewPresenter p = new RenewPresenter(v);
        // With 950 as the first argument, the reported price must be the difference, 3300.0.
        p.getSelectPrice(950, 0, 1, 650);
        waitFor(() -> v.price != null);
        assertEquals(3300.0, v.price, 0.001);

        // error is still null after the first call succeeded, so waiting for a non-null value
        // catches this refusal of 350, a level below 650.
        p.getSelectPrice(350, 0, 1, 650);
        waitFor(() -> v.error != null);
        assertEquals("只能升级到更高的等级", v.error);
    }
}
