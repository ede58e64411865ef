/*
 * Walks the main public water flows of the healthy-water screen: binding a card and WeChat,
 * scanning a device to draw water, recharging, and the recharge, intake and refund records. home()
 * and account() are also used by PublicWaterRulesTest. Scan and WeChat results come from the
 * stub.scan and stub.wechat system properties, which are set inside tests and cleared after each
 * one. Assertions read both the views and the backend store's waterAccounts and rechargeOrders
 * records.
 */
package com.sylavio.YMSJ.pwater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.testing.AppTest;
import com.sylavio.YMSJ.viewpresent.publicwater.AccountRefundActivity;
import com.sylavio.YMSJ.viewpresent.publicwater.GetWaterRecordDetailActivity;
import com.sylavio.YMSJ.viewpresent.publicwater.GetWaterRecordListActivity;
import com.sylavio.YMSJ.viewpresent.publicwater.HealthyWaterActivity;
import com.sylavio.YMSJ.viewpresent.publicwater.PublicWaterOrderPayActivity;
import com.sylavio.YMSJ.viewpresent.publicwater.PublicWaterPayResultActivity;
import com.sylavio.YMSJ.viewpresent.publicwater.PublicWaterScanResultActivity;
import com.sylavio.YMSJ.viewpresent.publicwater.RechargeActivity;
import com.sylavio.YMSJ.viewpresent.publicwater.RechargeRecordListActivity;
import com.sylavio.YMSJ.viewpresent.publicwater.RefundRecordListActivity;
import com.sylavio.YMSJ.viewpresent.publicwater.ScanCodeActivity;

import org.junit.After;
import org.junit.Test;

/** Public water, from the healthy-water screen (MAIN [ll_health_water] opens it) against the backend stand-in. */
public class PublicWaterTest extends AppTest {

    @After
    public void clearScan() {
        System.clearProperty("stub.scan");
        System.clearProperty("stub.wechat");
    }

    /** The healthy-water screen of the seed user, once its account has arrived. */
    static HealthyWaterActivity home() {
        HealthyWaterActivity a = start(HealthyWaterActivity.class);
        TextView balance = a.findViewById(R.id.tv_account_balance);
        // The balance text stays empty until the account data arrives, so a non-empty text marks
        // the screen as loaded.
        waitFor(() -> balance.getText().length() > 0);
        return a;
    }

    static JsonObject account(int userId) {
        // Returns the first backend water account with that userId; the tests pair 10001 with the
        // seed user and 10003 with user02.
        return backend().store().first("waterAccounts", "userId", userId);
    }

    static String rows(Activity a) {
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        // Waits until the list has items and at least one laid-out child, then returns text(rv)
        // for substring checks.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0 && rv.getChildCount() > 0);
        return text(rv);
    }

    static void tapDialog(int id) {
        Dialog d = dialog();
        tap(d.findViewById(id));
    }

    @Test
    public void bindAndUnbindWaterCard() {
        loginAsSeedUser();
        HealthyWaterActivity a = home();
        assertEquals("¥25.00", ((TextView) a.findViewById(R.id.tv_account_balance)).getText().toString());
        tap(a, R.id.cl_unbind_card);
        ((TextView) dialog().findViewById(R.id.et_cardno)).setText("YQ10001");
        tapDialog(R.id.btnSure);
        // Binding swaps the unbound panel for the bound one, which shows the typed card number.
        waitFor(() -> a.findViewById(R.id.cl_bind_card).isShown());
        assertEquals("YQ10001", ((TextView) a.findViewById(R.id.tv_cardNumber)).getText().toString());

        tap(a, R.id.tv_unbind);
        tapDialog(R.id.btnSure);
        waitFor(() -> a.findViewById(R.id.cl_unbind_card).isShown());
        // Unbinding through the dialog brings the unbound panel back and empties waterCardNo in
        // the backend.
        assertEquals("", account(10001).get("waterCardNo").getAsString());
    }

    /** Refunds go to WeChat: with none bound, the user binds the WeChat it is signed in with. */
    @Test
    public void bindWechat() {
        login("user02", SEED_PASSWORD);
        HealthyWaterActivity a = home();
        tap(a, R.id.tv_account_refund);
        // Set after the refund dialog opens but before confirming it, so the WeChat sign-in that
        // confirm starts returns this code; the stored openid becomes "o" + "wx-user02" =
        // "owx-user02".
        System.setProperty("stub.wechat", "wx-user02");
        tapDialog(R.id.btnSure);
        waitNext(a);
        waitFor(() -> "绑定微信成功".equals(toast()));
        assertEquals("owx-user02", account(10003).get("wechatOpenid").getAsString());
    }

    @Test
    public void scanDeviceDrawsWaterPaidFromBalance() {
        loginAsSeedUser();
        shadowOf((Application) context()).grantPermissions(Manifest.permission.CAMERA);
        System.setProperty("stub.scan", "https://ymsj.example/water?did=9101");
        HealthyWaterActivity a = home();
        tap(a, R.id.ll_bottom);
        ScanCodeActivity scan = waitNext(a);
        PublicWaterScanResultActivity result = waitNext(scan);
        PublicWaterOrderPayActivity pay = waitNext(result);
        assertEquals("¥0.2", ((TextView) pay.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("500ml/热水", ((TextView) pay.findViewById(R.id.tv_water_flow)).getText().toString());
        // The draw is paid from balance, so no pay button shows and 0.2 is taken: 25.00 - 0.2 =
        // 24.8.
        assertFalse(pay.findViewById(R.id.tv_pay).isShown());
        assertEquals(24.8, account(10001).get("balance").getAsDouble(), 1e-9);
    }

    @Test
    public void rechargeStaysUnpaidAndRecordsListPaidOnes() {
        loginAsSeedUser();
        HealthyWaterActivity a = home();
        tap(a, R.id.tv_recharge);
        RechargeActivity r = next(a);
        GridView grid = r.findViewById(R.id.grid_view);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 4);
        // Index 1 of the four amounts gives the 50 recharge, which the stored order confirms
        // below.
        tap(grid.getChildAt(1));
        waitNext(r);
        // Passes an intermediate screen and ends on a failed result, leaving recharge order 2 with
        // pay false.
        PublicWaterPayResultActivity result = waitNext(r);
        assertEquals("充值失败", ((TextView) result.findViewById(R.id.tvPayResult)).getText().toString());
        JsonObject order = backend().store().first("rechargeOrders", "rechargeOrderId", 2);
        assertEquals(50, order.get("rechargeMoney").getAsInt());
        assertFalse(order.get("pay").getAsBoolean());

        tap(a, R.id.tv_recharge_record);
        RechargeRecordListActivity records = next(a);
        String list = rows(records);
        assertTrue(list, list.contains("¥50.0") && list.contains("微信支付") && list.contains("2024-11-20"));
        // The record list shows one entry, so unpaid order 2 is not listed.
        assertEquals(1, ((RecyclerView) records.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void waterIntakeRecordsAndDetail() {
        loginAsSeedUser();
        HealthyWaterActivity a = home();
        tap(a, R.id.tv_waterintake_record);
        GetWaterRecordListActivity list = next(a);
        String rows = rows(list);
        assertTrue(rows, rows.contains("BO20241202090000002") && rows.contains("刷卡支付")
                && rows.contains("BO20241201083000001") && rows.contains("余额支付"));
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        // Opens the detail of the first row through its order number; the serial number arrives
        // later, hence the wait.
        tap(rv.getChildAt(0).findViewById(R.id.tv_order_no));
        GetWaterRecordDetailActivity d = next(list);
        TextView sn = d.findViewById(R.id.tv_sn);
        waitFor(() -> sn.getText().toString().contains("SN-P1-0002"));
    }

    @Test
    public void refundBalance() {
        loginAsSeedUser();
        HealthyWaterActivity a = home();
        tap(a, R.id.tv_account_refund);
        AccountRefundActivity r = waitNext(a);
        type(r, R.id.et_money, "10");
        tap(r, R.id.tv_refund);
        // A refund of 10 opens the refund records, which show the new entry in progress next to an
        // already refunded one.
        RefundRecordListActivity records = waitNext(r);
        String rows = rows(records);
        assertTrue(rows, rows.contains("¥10.0") && rows.contains("退款中") && rows.contains("已退款"));
        // The balance drops from 25 to 15.
        assertEquals(15.0, account(10001).get("balance").getAsDouble(), 1e-9);
    }
}
