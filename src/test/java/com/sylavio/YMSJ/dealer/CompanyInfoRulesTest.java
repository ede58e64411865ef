/*
 * Checks, through the real enterprise-information presenter and a screen that only records its
 * answers, that an upgrade order whose target level is below the current one is refused and that
 * an upward one comes back priced. The presenter answers asynchronously through the screen's
 * callbacks, so each step polls a screen field before asserting.
 */
package com.sylavio.YMSJ.dealer;

import static org.junit.Assert.assertEquals;

import com.sylavio.YMSJ.data.beans.DistributorBean;
import com.sylavio.YMSJ.data.beans.DistributorListBean;
import com.sylavio.YMSJ.data.beans.MineBean;
import com.sylavio.YMSJ.data.beans.PayResult;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoPageBean;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.InformationComfirmationContract;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.InformationComfirmationPresenter;

import org.junit.Test;

/**
 * Upgrade rules through the enterprise-information presenter: the upgrade order goes only upwards
 * and costs the difference.
 */
public class CompanyInfoRulesTest extends DealerTest {

    /**
     * Keeps only what the test reads: the uploaded page, the created upgrade order and the last
     * toast text. The other callbacks do nothing.
     */
    static class Screen implements InformationComfirmationContract.View {
        ProductExpansionInfoPageBean uploaded;
        DistributorListBean order;
        String error;

        public InformationComfirmationContract.Presenter initPresenter() { return null; }
        public void showDialog() { }
        public void dismissDialog() { }
        public void showLoadingDialog() { }
        public void dismissLoadingDialog() { }
        /**
         * The resource-id toast is resolved to its string so that both toast overloads can be
         * compared as plain text.
         */
        public void showToast(int str) { error = context().getString(str); }
        public void showToast(String str) { error = str; }
        public MineBean getPersonalDataCallback(MineBean data) { return data; }
        public void upCompanySuccess(ProductExpansionInfoPageBean data) { uploaded = data; }
        public void upGradeOnSuccess(DistributorListBean data) { order = data; }
        public void upLoadComPanyInfoSuccess() { }
        public void upLoadComPanyInfoAgainSuccess(PayResult result) { }
    }

    @Test
    public void upgradeOrderOnlyUpwards() {
        loginAsSeedUser();
        Screen v = new Screen();
        InformationComfirmationPresenter p = new InformationComfirmationPresenter(v);
        DistributorBean down = new DistributorBean();
        down.setRoleLevel(950);
        down.setDestRoleLevel(650);
        down.setOrderType(1);
        p.upGradeDistributorOrder(down);
        waitFor(() -> v.error != null);
        assertEquals("只能升级到更高的等级", v.error);

        DistributorBean up = new DistributorBean();
        up.setRoleLevel(350);
        up.setDestRoleLevel(950);
        up.setOrderType(1);
        p.upGradeDistributorOrder(up);
        // The error from the first, refused request stays set, so this step waits on the order
        // field instead of the error.
        waitFor(() -> v.order != null);
        assertEquals(6300.0, v.order.getPrice(), 0.001);
    }
}
