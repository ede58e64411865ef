/*
 * Covers renewals, recharges and service fees for household, new-home and public-water devices,
 * plus a customer signing an after-sale contract. Each fee test opens the fee screen, waits for
 * the package price to load, commits, confirms the dialog and reaches SelectPayActivity with a
 * flag extra naming the kind of payment. It then checks the unpaid order in the backend store and,
 * through payIsNotTaken, that choosing Alipay ends on the app's failed result. The contract test
 * types a name, follows the sign link from the web view's page and checks the store afterwards.
 */
package com.sylavio.YMSJ.devices;

import static com.sylavio.YMSJ.devices.DeviceScreens.page;
import static com.sylavio.YMSJ.devices.DeviceScreens.rows;
import static com.sylavio.YMSJ.devices.MyDevicesTest.fromMine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.testing.AppTest;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.AfterSaleRenewConfirmCustomerActivity;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.DeviceHomeRenewActivity;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.DeviceRenewActivity;
import com.sylavio.YMSJ.viewpresent.selectpay.SelectPayActivity;
import com.sylavio.YMSJ.viewpresent.webview.WebViewActivity;

import org.junit.Test;

/** Renewals, recharges and service fees of devices; payment answers unpaid (billing stand-ins). */
public class DevicePaymentsTest extends AppTest {

    /** On the payment screen, Alipay (a stand-in) answers unpaid: the app shows its failed result. */
    static void payIsNotTaken(SelectPayActivity pay) {
        // The Alipay option may appear only after the payment screen has loaded, so both its
        // presence and its visibility are polled.
        waitFor(() -> pay.findViewById(R.id.llAliPay) != null && pay.findViewById(R.id.llAliPay).isShown());
        tap(pay.findViewById(R.id.llAliPay));
        Activity result = waitNext(pay);
        // The result screen shows the failure text once the payment answer comes back.
        waitFor(() -> text(result.findViewById(android.R.id.content)).contains("支付失败"));
    }

    @Test
    public void householdDeviceRenewalStaysUnpaid() {
        loginAsSeedUser();
        Activity a = fromMine(R.id.rl_my_devices);
        RecyclerView mini = page(a, R.id.viewPageConsult, 0, R.id.recycleView);
        // Its result is unused; the call comes before getChildAt(0), which needs rows in the list.
        rows(mini);
        tap(mini.getChildAt(0).findViewById(R.id.tv_renew));
        DeviceRenewActivity r = waitNext(a);
        // The 365 price means the package has loaded; committing earlier would send no package.
        waitFor(() -> text(r.findViewById(R.id.tv_money)).contains("365"));
        tap(r, R.id.btnCommit);
        tap(dialog().findViewById(R.id.btnSure));
        SelectPayActivity pay = waitNext(r);
        // The flag tells the payment screen that this is a device renewal.
        assertTrue(pay.getIntent().getBooleanExtra("isDeviceRenew", false));
        // The renewal is stored for this device with its unpaid status name.
        assertTrue(backend().store().list("renewRecords").stream().anyMatch(o -> "SN-A1-0001".equals(o.get("snCode").getAsString())
                && "待支付".equals(o.get("payStatusName").getAsString())));
        payIsNotTaken(pay);
    }

    @Test
    public void renewalOrderCarriesThePickedPackagesId() {
        loginAsSeedUser();
        DeviceRenewActivity r = start(DeviceRenewActivity.class, new android.content.Intent(context(), DeviceRenewActivity.class).putExtra("snCode", "SN-A1-0001"));
        waitFor(() -> text(r.findViewById(R.id.tv_money)).contains("365"));
        tap(r, R.id.ll_package_name);
        // Picking the package by its label must put that package's id, 1, on the order.
        DeviceScreens.pick(r, "包年套餐");
        tap(r, R.id.btnCommit);
        tap(dialog().findViewById(R.id.btnSure));
        waitNext(r);
        assertTrue(backend().store().list("renewRecords").stream().anyMatch(o -> "SN-A1-0001".equals(o.get("snCode").getAsString())
                && o.has("packageId") && "1".equals(o.get("packageId").getAsString())));
    }

    /** The fee screen a device row's renew button opens after the notice sheet; its package loaded, the order made, the payment screen. */
    private static SelectPayActivity feeOrder(Activity a, View renew, String money) {
        tap(renew);
        tap(dialog().findViewById(R.id.btnSure));                       // the notice sheet
        Activity f = waitNext(a);
        waitFor(() -> text(f.findViewById(R.id.tv_money)).contains(money));
        tap(f, R.id.btnCommit);
        tap(dialog().findViewById(R.id.btnSure));
        return waitNext(f);
    }

    @Test
    public void newHomeServiceFeeStaysUnpaid() {
        loginAsSeedUser();
        Activity a = fromMine(R.id.rl_my_devices);
        RecyclerView home = page(a, R.id.viewPageConsult, 1, R.id.recycleView);
        rows(home);
        SelectPayActivity pay = feeOrder(a, home.getChildAt(0).findViewById(R.id.tv_renew), "199");
        assertTrue(pay.getIntent().getBooleanExtra("isSystemRenew", false));
        assertTrue(backend().store().list("homeAfterSaleOrders").stream().anyMatch(o -> "SN-H2-0001".equals(o.get("snCode").getAsString())
                && o.get("payStatus").getAsInt() == 0 && o.get("amountFee").getAsDouble() == 199.0));
        payIsNotTaken(pay);
    }

    @Test
    public void publicWaterServiceFeeStaysUnpaid() {
        loginAsSeedUser();
        backend().store().byId("publicDevices", "9104").addProperty("mode", "sell");   // a sold device: its fee is renewed from the list
        Activity a = fromMine(R.id.rl_my_devices);
        RecyclerView sites = page(a, R.id.viewPageConsult, 2, R.id.recycleView);
        rows(sites);
        // The public-water row renews its fee through a different button than the other tabs.
        SelectPayActivity pay = feeOrder(a, sites.getChildAt(0).findViewById(R.id.tv_lease_recharge), "599");
        assertTrue(pay.getIntent().getBooleanExtra("publicSysRenew", false));
        assertTrue(backend().store().list("afterSaleOrders").stream().anyMatch(o -> "SN-P1-0004".equals(o.get("snCode").getAsString())
                && o.get("payStatus").getAsInt() == 0 && o.get("waterUserPhone").getAsString().equals("13900000008")));   // in the water user's records
        payIsNotTaken(pay);
    }

    @Test
    public void leasedDeviceRechargeStaysUnpaid() {                       // DeviceHomeRenewActivity has no starter
        loginAsSeedUser();
        DeviceHomeRenewActivity r = start(DeviceHomeRenewActivity.class, new android.content.Intent(context(), DeviceHomeRenewActivity.class)
                .putExtra("snCode", "SN-H2-0001").putExtra("deviceId", "5101"));
        // The 240 price shows the recharge package has loaded.
        waitFor(() -> text(r.findViewById(R.id.tv_money)).contains("240"));
        tap(r, R.id.btnCommit);
        tap(dialog().findViewById(R.id.btnSure));
        SelectPayActivity pay = waitNext(r);
        // The flag tells the payment screen that this is a leased-device recharge.
        assertTrue(pay.getIntent().getBooleanExtra("isHomeDeviceRenew", false));
        assertTrue(backend().store().list("homeRechargeOrders").stream().anyMatch(o -> "SN-H2-0001".equals(o.get("snCode").getAsString())
                && o.get("payStatus").getAsInt() == 0 && o.get("amountFee").getAsDouble() == 240.0));
        payIsNotTaken(pay);
    }

    @Test
    public void rechargeOrderCarriesThePickedPackagesId() {
        loginAsSeedUser();
        DeviceHomeRenewActivity r = start(DeviceHomeRenewActivity.class, new android.content.Intent(context(), DeviceHomeRenewActivity.class)
                .putExtra("snCode", "SN-H2-0001").putExtra("deviceId", "5101"));
        waitFor(() -> text(r.findViewById(R.id.tv_money)).contains("240"));
        tap(r, R.id.ll_package_name);
        // Picking this package must put its id, 1, on the recharge order.
        DeviceScreens.pick(r, "系统服务费(年)");
        tap(r, R.id.btnCommit);
        tap(dialog().findViewById(R.id.btnSure));
        waitNext(r);
        assertTrue(backend().store().list("homeRechargeOrders").stream().anyMatch(o -> "SN-H2-0001".equals(o.get("snCode").getAsString())
                && o.has("packageId") && "1".equals(o.get("packageId").getAsString())));
    }

    @Test
    public void customerSignsTheAfterSaleContract() throws Exception {                     // as a contract check of type 1 opens it
        loginAsSeedUser();
        AfterSaleRenewConfirmCustomerActivity c = start(AfterSaleRenewConfirmCustomerActivity.class,
                new android.content.Intent(context(), AfterSaleRenewConfirmCustomerActivity.class).putExtra("id", "AS9104")
                        .putExtra("saleType", "sell").putExtra("waterUserName", "李管理").putExtra("waterUserPhone", "13900000008").putExtra("deviceId", "9104"));
        // A name of a single space is refused just as an empty one is.
        type(c, R.id.et_customer_name, " ");
        tap(c, R.id.tv_sign);
        waitFor(() -> "请输入客户姓名".equals(toast()));
        type(c, R.id.et_customer_name, "李管理");
        tap(c, R.id.tv_sign);
        // The web view starts after an asynchronous step, so the test polls for it before taking
        // the intent.
        waitFor(() -> org.robolectric.Shadows.shadowOf(c).peekNextStartedActivity() != null);
        android.content.Intent web = org.robolectric.Shadows.shadowOf(c).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The page to sign is passed in the mUrl extra.
        String url = web.getStringExtra("mUrl");
        String page = com.sylavio.YMSJ.dealer.DealerOrderScreensTest.fetch(url);   // the customer signs on the page
        assertTrue(com.sylavio.YMSJ.dealer.DealerOrderScreensTest.fetch(backend().url()
                + page.replaceAll("(?s).*href=\"([^\"]*)\">签署<.*", "$1")).contains("<title>签约成功</title>"));
        // Signing removes the pending sign order and adds a contract under the customer's name.
        assertTrue(backend().store().byId("afterSaleSignOrders", "AS9104") == null);
        assertTrue(backend().store().list("waterUserContracts").stream().anyMatch(o -> "李管理".equals(o.get("waterUserName").getAsString())));
    }
}
