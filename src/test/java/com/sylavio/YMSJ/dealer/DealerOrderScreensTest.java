package com.sylavio.YMSJ.dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.viewpresent.main.MainActivity;
import com.sylavio.YMSJ.viewpresent.mine.MineFragment;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.DistributorRenewalActivity;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.activity.ContractPreviewActivity;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.activity.ContractRecordsActivity;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.contract.ContractActivity;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.renew.RenewActivity;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.unfinished.UnfinishedActivity;
import com.sylavio.YMSJ.viewpresent.selectpay.ActivityPayResult;
import com.sylavio.YMSJ.viewpresent.selectpay.SelectPayActivity;
import com.valviren.appframe.custom.TopNavigationBar;

import org.junit.Test;

/**
 * J055, J057, J059, J060 through the screens: the dealer account (the sub-account of the seed dealer
 * 10001, whose mid is the dealer), its renewal, its unfinished order and its contract. Payments go
 * to the Alipay stand-in, which answers unpaid.
 */
public class DealerOrderScreensTest extends DealerTest {
    static final String SUB = "test01sub";

    static String textOf(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** DistributorRenewalActivity once it shows the dealer's level and quota. */
    static DistributorRenewalActivity account(DistributorRenewalActivity d) {
        waitFor(() -> "3/5".equals(textOf(d, R.id.tv_number)));
        return d;
    }

    /** Lays the screen out as a phone would, so pager pages exist. */
    static View laidOut(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2400);
        idle();
        return root;
    }

    /** The payment screen's Alipay answers unpaid: the app's own failure page. */
    static void payIsNotTaken(SelectPayActivity pay) {
        tap(laidOut(pay).findViewById(R.id.llAliPay));
        ActivityPayResult result = waitNext(pay);
        assertEquals("支付失败", textOf(result, R.id.tvPayResult));
    }

    /** J055: MINE [rl_sjxf] shows the level, quota and station; the top-right image lists the contracts. */
    @Test
    public void j055_accountOverviewAndContracts() {
        login(SUB, SEED_PASSWORD);
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.rb_mine);
        waitFor(() -> main.findViewById(R.id.rl_sjxf) != null && main.findViewById(R.id.rl_sjxf).isShown());
        tap(main, R.id.rl_sjxf);
        DistributorRenewalActivity d = account(waitNext(main));
        assertEquals("个人版经销商", textOf(d, R.id.tv_distributor_name));
        waitFor(() -> "西湖服务站".equals(textOf(d, R.id.tv_station_name)));

        tap(((TopNavigationBar) d.findViewById(R.id.top_navigation_bar)).getRightImage());
        ContractRecordsActivity a = next(d);
        RecyclerView rv = rows(a.getWindow().getDecorView(), R.id.recycleView, 2);
        assertTrue(text(row(rv, 0)).contains("企业版经销商"));
        tap(row(rv, 1));
        ContractPreviewActivity p = next(a);
        WebView web = p.findViewById(R.id.iv_bg);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("&orderId=20241201001"));
    }

    /** J057: [rl_renewal] → the renewal: reminder, price, order and contract, then the payment screen. */
    @Test
    public void j057_renewGoesToPaymentUnpaid() {
        login(SUB, SEED_PASSWORD);
        DistributorRenewalActivity d = account(start(DistributorRenewalActivity.class));
        tap(d, R.id.rl_renewal);
        RenewActivity r = next(d);
        tap(r, R.id.btn_rightnow_upgrade);
        waitFor(() -> dialog() != null && dialog().isShowing());
        assertTrue(text(dialog().getWindow().getDecorView()).contains("个人版经销商续费"));
        tap(dialog().findViewById(R.id.btnSure));
        SelectPayActivity pay = waitNext(r);
        String id = pay.getIntent().getStringExtra("id");
        assertEquals(6500.0, pay.getIntent().getDoubleExtra("priceDifferences", 0), 0.001);
        JsonObject order = backend().store().byId("distributorOrders", id);
        assertEquals(2, order.get("orderType").getAsInt());
        assertNotNull(backend().store().first("contracts", "orderId", id));

        pay.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);   // leaving asks first
        idle();
        assertTrue(text(dialog().getWindow().getDecorView()).contains("您确定要中断支付吗？"));
        tap(dialog().findViewById(R.id.btnSure));                   // 继续支付
        payIsNotTaken(pay);
        assertEquals(1, order.get("payState").getAsInt());
    }

    /** J059: an unpaid renewal: [rl_renewal] opens the unfinished order, which goes back to paying it. */
    @Test
    public void j059_unfinishedRenewalIsPaidAgain() {
        JsonObject o = new JsonObject();
        o.addProperty("id", "30000099");
        o.addProperty("distributorId", 10001);
        o.addProperty("orderType", 2);
        o.addProperty("price", 6500.0);
        o.addProperty("payState", 1);
        o.addProperty("orderState", 0);
        o.addProperty("financialState", 0);
        o.addProperty("enterpriseState", 1);
        backend().store().insert("distributorOrders", o);
        login(SUB, SEED_PASSWORD);
        DistributorRenewalActivity d = account(start(DistributorRenewalActivity.class));
        tap(d, R.id.rl_renewal);
        UnfinishedActivity u = next(d);
        waitFor(() -> "重新支付".equals(textOf(u, R.id.tvCommit)));
        assertEquals("支付审核未通过", textOf(u, R.id.tvContentOne));
        tap(u, R.id.tvCommit);
        SelectPayActivity pay = next(u);
        assertEquals("30000099", pay.getIntent().getStringExtra("id"));
        payIsNotTaken(pay);
    }

    /** J060: the main screen's forced reminder opens the contract; leaving unsigned is refused; signed, it closes. */
    @Test
    public void j060_signTheContract() {
        JsonObject order = backend().store().list("distributorOrders").get(0);
        order.addProperty("id", "20241201001");                    // the order of the seed's first contract
        backend().store().list("appVersions").clear();
        login(SUB, SEED_PASSWORD);
        MainActivity main = start(MainActivity.class);
        waitFor(() -> dialog() != null && text(dialog().getWindow().getDecorView()).contains("您有未签署的经销商合同，请前往签署！"));
        tap(dialog().findViewById(R.id.btnSure));                   // 立即签署
        ContractActivity c = next(main);
        WebView web = c.findViewById(R.id.iv_bg);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("?appId="));
        assertEquals(1, order.get("userSignState").getAsInt());

        c.onBackPressed();
        assertEquals("重新签署", toast());
        assertTrue(text(dialog().getWindow().getDecorView()).contains("合同还未签署，请继续签署"));
        tap(dialog().findViewById(R.id.btnSure));

        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "签署成功");   // the signing page's answer
        assertEquals("下一步", textOf(c, R.id.rel_button));
        tap(c, R.id.rel_button);
        waitFor(c::isFinishing);                                    // paid order, company info checked: done
    }
}
