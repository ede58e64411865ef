/*
 * Checks the limits around public water: binding an unknown or already-bound card, an account in
 * arrears, an unpaid draw, the recharge ceiling and the refund preconditions. It reuses home() and
 * account() from PublicWaterTest. A scan is produced by granting the camera permission and setting
 * the stub.scan system property before tapping the scan area. The @After method clears that
 * property, so it cannot carry into other tests.
 */
package com.sylavio.YMSJ.pwater;

import static com.sylavio.YMSJ.pwater.PublicWaterTest.account;
import static com.sylavio.YMSJ.pwater.PublicWaterTest.home;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.widget.GridView;
import android.widget.TextView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.testing.AppTest;
import com.sylavio.YMSJ.viewpresent.publicwater.AccountRefundActivity;
import com.sylavio.YMSJ.viewpresent.publicwater.HealthyWaterActivity;
import com.sylavio.YMSJ.viewpresent.publicwater.PublicWaterOrderPayActivity;
import com.sylavio.YMSJ.viewpresent.publicwater.PublicWaterPayResultActivity;
import com.sylavio.YMSJ.viewpresent.publicwater.PublicWaterScanResultActivity;
import com.sylavio.YMSJ.viewpresent.publicwater.RechargeActivity;
import com.sylavio.YMSJ.viewpresent.publicwater.ScanCodeActivity;

import org.junit.After;
import org.junit.Test;

/** The rules public water rests on: card binding, arrears and unpaid draws, recharge limit, refund checks. */
public class PublicWaterRulesTest extends AppTest {

    @After
    public void clearScan() {
        System.clearProperty("stub.scan");
    }

    private static String dialogText() {
        return text(dialog().getWindow().getDecorView());
    }

    private static ScanCodeActivity scan(HealthyWaterActivity a) {
        shadowOf((Application) context()).grantPermissions(Manifest.permission.CAMERA);
        // The property holds the device code the scan returns.
        System.setProperty("stub.scan", "https://ymsj.example/water?did=9101");
        tap(a, R.id.ll_bottom);
        return waitNext(a);
    }

    @Test
    public void cardMustExistAndBeFree() {
        loginAsSeedUser();
        HealthyWaterActivity a = home();
        // Tries an unknown card and a card already bound elsewhere, reopening the bind dialog for
        // each and expecting its own toast.
        for (String[] c : new String[][]{{"YQ99999", "水卡不存在"}, {"YQ20003", "该水卡已被绑定"}}) {
            tap(a, R.id.cl_unbind_card);
            ((TextView) dialog().findViewById(R.id.et_cardno)).setText(c[0]);
            tap(dialog().findViewById(R.id.btnSure));
            waitFor(() -> c[1].equals(toast()));
        }
        // Neither attempt binds: the seed user's account keeps an empty card number.
        assertEquals("", account(10001).get("waterCardNo").getAsString());
    }

    @Test
    public void arrearsBlockScanning() {
        login("user02", SEED_PASSWORD);
        HealthyWaterActivity a = home();
        assertEquals("账户欠费需充值补款后方可使用", ((TextView) a.findViewById(R.id.tv_balance_tip)).getText().toString());
        // The account of user02 is in arrears, so the tip above is shown and a scan is refused
        // with a toast; the scan screen finishes without starting another screen.
        ScanCodeActivity s = scan(a);
        waitFor(() -> "账户已欠费，请充值补款后再取水".equals(toast()));
        waitFor(s::isFinishing);
        assertNull(shadowOf(s).getNextStartedActivity());
    }

    @Test
    public void drawWithoutBalanceStaysUnpaidAndComesFirst() {
        login("user04", SEED_PASSWORD);
        HealthyWaterActivity a = home();
        // With no balance to pay for the draw, the flow continues to the pay screen, which charges
        // ¥0.2.
        PublicWaterScanResultActivity result = waitNext(scan(a));
        PublicWaterOrderPayActivity pay = waitNext(result);
        assertEquals("¥0.2", ((TextView) pay.findViewById(R.id.tv_money)).getText().toString());
        tap(pay, R.id.tv_pay);
        // Paying passes through one intermediate screen before the failure result.
        waitNext(pay);
        PublicWaterPayResultActivity failed = waitNext(pay);
        assertEquals("支付失败", ((TextView) failed.findViewById(R.id.tvPayResult)).getText().toString());

        tap(a, R.id.ll_bottom);
        PublicWaterOrderPayActivity again = waitNext(a);
        // Tapping the scan area again goes straight to the pay screen with the order detail shown.
        // The store still holds one bot order for userId 10005, so the unpaid draw is reused and
        // no new one is made.
        assertTrue(again.findViewById(R.id.constraint_order_detail).isShown());
        assertEquals(1, backend().store().find("botOrders", o -> o.get("userId").getAsInt() == 10005).size());
    }

    @Test
    public void rechargeMayNotPassTheMaximum() {
        loginAsSeedUser();
        // At a balance of 450, the dialog offers 50.00 as the most allowed, so the ceiling works
        // out to 450 + 50 = 500.
        account(10001).addProperty("balance", 450);
        RechargeActivity r = start(RechargeActivity.class);
        GridView grid = r.findViewById(R.id.grid_view);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 4);
        tap(grid.getChildAt(2));
        waitFor(() -> dialog() != null && dialogText().contains("超额提示"));
        assertTrue(dialogText(), dialogText().contains("本次最多可充值50.00元"));
        // rechargeOrders still holds a single entry, so the over-limit choice creates no order.
        assertEquals(1, backend().store().list("rechargeOrders").size());
    }

    @Test
    public void refundNeedsWechatSyncedCardAndEnoughBalance() {
        login("user02", SEED_PASSWORD);
        HealthyWaterActivity a = home();
        tap(a, R.id.tv_account_refund);
        // user02 has no WeChat bound, so the refund tap shows a bind prompt.
        assertTrue(dialogText(), dialogText().contains("请先绑定微信"));

        // Once an openid is stored, the next check is card records not yet synced, which blocks
        // the refund with a dialog.
        account(10003).addProperty("wechatOpenid", "o-user02");
        a = home();
        tap(a, R.id.tv_account_refund);
        waitFor(() -> dialogText().contains("未同步的刷卡记录"));

        loginAsSeedUser();
        HealthyWaterActivity b = home();
        tap(b, R.id.tv_account_refund);
        AccountRefundActivity r = waitNext(b);
        // The seed user passes both checks, but a refund of 30 against a balance of 25 is refused,
        // and the balance stays 25.
        type(r, R.id.et_money, "30");
        tap(r, R.id.tv_refund);
        waitFor(() -> "退款金额不能大于账户余额".equals(toast()));
        assertEquals(25.0, account(10001).get("balance").getAsDouble(), 1e-9);
    }
}
