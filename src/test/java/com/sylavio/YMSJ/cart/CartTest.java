/*
 * Drives the cart, order and payment screens end to end with AppTest's helpers. start opens a
 * screen, tap clicks, waitFor polls until a condition holds, waitNext returns the next started
 * activity, and toast and dialog read what is shown. Each test logs in the seed user, goes through
 * the screens, then checks both the text on screen and the records in backend().store(), where
 * carts, orders and uploads are kept by collection. The static cart, cartTab and payScreen helpers
 * are shared with CartRulesTest, whose tests edit cart records before logging in so the app loads
 * the changed data.
 */
package com.sylavio.YMSJ.cart;

import static com.sylavio.YMSJ.cart.CartViews.all;
import static com.sylavio.YMSJ.cart.CartViews.first;
import static com.sylavio.YMSJ.cart.CartViews.shownText;
import static com.sylavio.YMSJ.cart.CartViews.textOf;
import static com.sylavio.YMSJ.cart.CartViews.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.testing.AppTest;
import com.sylavio.YMSJ.viewpresent.main.MainActivity;
import com.google.gson.Gson;
import com.sylavio.YMSJ.data.beans.ShopCareBaseBean;
import com.sylavio.YMSJ.data.beans.ShopCartBean;
import com.sylavio.YMSJ.viewpresent.placeorder.customer.CustomerPlaceOrderActivity;
import com.sylavio.YMSJ.viewpresent.placeorder.myself.MyselfPlaceOrderActivity;
import com.sylavio.YMSJ.viewpresent.placeorder.myself.MyselfPlaceOrderItemAllActivity;
import com.sylavio.YMSJ.viewpresent.selectcustomer.SelectCustomerActivity;
import com.sylavio.YMSJ.viewpresent.selectpay.UnfinishedRecordsActivity;
import com.sylavio.YMSJ.viewpresent.selectpay.ActivityPayResult;
import com.sylavio.YMSJ.viewpresent.selectpay.OffLineSelectPayActivity;
import com.sylavio.YMSJ.viewpresent.selectpay.SelectPayActivity;
import com.sylavio.YMSJ.viewpresent.selectpay.banktransfer.BankTransferFragment;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Cart, order and payment, one test each, from the screen the app opens them with. */
public class CartTest extends AppTest {

    /**
     * Returns the stored record itself, so edits made to it show up when the app next loads the
     * cart; it returns null once the app has deleted that cart line.
     */
    static JsonObject cart(int id) {
        return backend().store().byId("carts", id);
    }

    /** The cart tab of the main screen, loaded from the stand-in, with the category tab picked. */
    static View cartTab(MainActivity main, String category) {
        tap(main, R.id.rb_rank);
        View root = main.getWindow().getDecorView();
        // Waiting for the full count of six means the whole cart has loaded before a category is
        // picked; the count then narrows to that category.
        waitFor(() -> "共计: 6".equals(textOf(root, R.id.tv_product_count)));
        // The tap goes to the label's parent, the container of the category tab.
        tap((View) withText(root, category).getParent());
        return root;
    }

    /** Main tab cart → pick a category → check an item → one more → delete another. */
    @Test
    public void viewAndEditCart() {
        loginAsSeedUser();
        MainActivity main = start(MainActivity.class);
        View root = cartTab(main, "家用净水器");
        assertEquals("共计: 3", textOf(root, R.id.tv_product_count));
        tap(all(root, R.id.cb_product_check).get(0));
        assertEquals("¥ 3998.00", textOf(root, R.id.tv_product_total_prices));

        // At count 2 the checked line totals 3998.00, so its unit price is 1999.00; one more makes
        // the count 3 and the total 3 × 1999.00 = 5997.00.
        tap(all(root, R.id.tv_add_count).get(0));
        // The store is polled until the new count is saved, and only then are the totals read.
        waitFor(() -> cart(1).get("count").getAsInt() == 3);
        assertEquals("¥ 5997.00", textOf(root, R.id.tv_product_total_prices));
        assertEquals("数量：3", textOf(root, R.id.tv_product_check_count));

        // edit mode: deleting with nothing of this category checked is refused
        tap(root.findViewById(R.id.cb_product_operation));
        // This tap unchecks the item checked earlier, leaving nothing checked in edit mode, so the
        // delete is refused.
        tap(all(root, R.id.cb_product_check).get(0));
        tap(root.findViewById(R.id.btn_submit));
        waitFor(() -> "您还没有选择商品哦！".equals(toast()));

        tap(all(root, R.id.cb_product_check).get(1));
        tap(root.findViewById(R.id.btn_submit));
        tap(dialog().findViewById(R.id.btnSure));
        waitFor(() -> cart(2) == null);
        assertEquals(1, cart(1).get("id").getAsInt());
    }

    /** Cart → settle the checked item → order screen with the default address → pay now. */
    @Test
    public void settleAndSubmitOrder() {
        loginAsSeedUser();
        MainActivity main = start(MainActivity.class);
        View root = cartTab(main, "家用净水器");
        // Submitting with nothing checked is refused with a toast, and no screen opens.
        tap(root.findViewById(R.id.btn_submit));
        waitFor(() -> "您还没有选择商品哦！".equals(toast()));

        tap(all(root, R.id.cb_product_check).get(0));
        tap(root.findViewById(R.id.btn_submit));
        MyselfPlaceOrderItemAllActivity order = waitNext(main);
        // The order screen fills in the receiver from the default address after loading, so the
        // test waits for the name before paying.
        waitFor(() -> "张三".equals(shownText(order.getWindow().getDecorView(), R.id.tvMyselfName)));
        tap(order, R.id.tvRightNowPay);

        // startedScreen gives the class name of the activity the order screen started next.
        assertEquals(SelectPayActivity.class.getName(), startedScreen(order));
        java.util.List<JsonObject> orders = backend().store().list("orders");
        JsonObject placed = orders.get(orders.size() - 1);
        assertEquals(3998.0, placed.get("orderAmountFee").getAsDouble(), 0.001);
        assertNull(cart(1));
    }

    /** An unpaid order of the seed user, as the order screen hands it to the payment screen. */
    static SelectPayActivity payScreen() {
        // The same extras the order screen puts on the intent: where the payment screen was opened
        // from, the amount and the order id.
        Intent i = new Intent(context(), SelectPayActivity.class).putExtra("jumpfrom", "shoppingcart")
                .putExtra("orderAmountFee", 1999.0).putExtra("id", "202401020001");
        return start(SelectPayActivity.class, i);
    }

    /** Online: WeChat Pay (answering through WXPayEntryActivity) and Alipay both answer unpaid. */
    @Test
    public void payOnlineIsNotTaken() {
        loginAsSeedUser();
        SelectPayActivity pay = payScreen();
        View root = pay.getWindow().getDecorView();
        // The amount is shown with two decimals: 1999.0 becomes "¥1999.00".
        assertEquals("¥1999.00", textOf(root, R.id.tvPayMoney));
        tap(first(root, R.id.llWeChatPay));
        // The first screen started after the WeChat tap is passed over; the result screen comes
        // after it.
        waitNext(pay);
        ActivityPayResult wechat = waitNext(pay);
        assertEquals("支付失败", textOf(wechat.getWindow().getDecorView(), R.id.tvPayResult));

        // A fresh payment screen is opened for the Alipay run, since the first one has moved on.
        pay = payScreen();
        tap(first(pay.getWindow().getDecorView(), R.id.llAliPay));
        ActivityPayResult result = waitNext(pay);
        assertEquals("支付失败", textOf(result.getWindow().getDecorView(), R.id.tvPayResult));
    }

    /** Offline: bank transfer tab shows the account; the voucher photo is uploaded and submitted. */
    @Test
    public void bankTransferVoucher() throws Exception {
        loginAsSeedUser();
        // An 8×8 single-colour PNG in a temporary file serves as the voucher photo; its path goes
        // into the stub.images system property.
        File photo = File.createTempFile("voucher", ".png");
        android.graphics.Bitmap bm = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        bm.eraseColor(0xFF1C6EE7);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            bm.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("stub.images", photo.getPath());
        // Read access to storage is granted up front so that picking the photo is allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        SelectPayActivity pay = payScreen();
        // Posted on the pager so the switch to the second page runs after the pager is laid out;
        // idle() then runs it.
        pay.findViewById(R.id.vp_content).post(() -> ((androidx.viewpager.widget.ViewPager) pay.findViewById(R.id.vp_content)).setCurrentItem(1, false));
        idle();
        View bank = null;
        for (Fragment f : pay.getSupportFragmentManager().getFragments()) if (f instanceof BankTransferFragment) bank = f.getView();
        // bank is reassigned inside the loop, so it is copied to tab, which the lambdas can
        // capture.
        View tab = bank;
        waitFor(() -> "示例银行杭州分行".equals(textOf(tab, R.id.tvBankOfDeposit)));
        // Committing before any photo is added is refused with a toast.
        tap(first(tab, R.id.btnCommit));
        waitFor(() -> "请上传支付凭证".equals(toast()));

        tap(first(tab, R.id.llAdd));
        android.widget.ListView choices = dialog().findViewById(R.id.lv_select_dialog);
        // The second entry of the choice dialog starts a picker activity, which is then opened by
        // the class name in its intent, and its result is handed back to the payment screen.
        tap(choices.getChildAt(1));
        Intent pick = shadowOf(pay).getNextStartedActivity();
        Activity selector = start((Class<Activity>) Class.forName(pick.getComponent().getClassName()), pick);
        shadowOf(pay).receiveResult(pick, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        // One photo shown and one upload stored means the photo was uploaded before the commit.
        waitFor(() -> all(tab, R.id.ivPhoto).size() == 1);
        assertEquals(1, backend().store().list("uploads").size());

        tap(first(tab, R.id.btnCommit));
        ActivityPayResult result = waitNext(pay);
        assertEquals("提交成功", textOf(result.getWindow().getDecorView(), R.id.tvPayResult));
        JsonObject sub = backend().store().first("orders", "mainOrderId", "202401020001")
                .getAsJsonArray("orderSubDTOList").get(0).getAsJsonObject();
        // After the submit, the order's first sub-order holds detailStatus 4.
        assertEquals(4, sub.get("detailStatus").getAsInt());
    }

    /** Result screen of a failed payment from the cart → the order list. */
    @Test
    public void payResultGoesOnToOrders() {
        loginAsSeedUser();
        // Extras of a failed online payment reached from the cart, the case whose button leads on
        // to the order list.
        Intent i = new Intent(context(), ActivityPayResult.class).putExtra("payResult", false)
                .putExtra("payType", "online").putExtra("jumpfrom", "shoppingcart").putExtra("orderAmountFee", 1999.0);
        ActivityPayResult result = start(ActivityPayResult.class, i);
        assertEquals("¥1999.00", textOf(result.getWindow().getDecorView(), R.id.tvPayMoney));
        tap(result, R.id.tvCommit);
        assertEquals("com.sylavio.YMSJ.viewpresent.mine.order.MyOrderActivity", startedScreen(result));
    }

    /** The older order screen (nothing opens it): a PZZZG billed item, pay now → offline payment (bank account shown). */
    @Test
    public void olderOrderScreenPaysOffline() {
        JsonObject c = cart(3);
        c.addProperty("supplyCode", "PZZZG");
        c.addProperty("mode", 3);
        c.addProperty("costId", 1);
        c.add("costList", com.google.gson.JsonParser.parseString("[{\"id\":1,\"name\":\"按年\",\"totalFee\":99.0}]"));
        loginAsSeedUser();
        // The edited cart record is turned into the bean the cart would pass, then wrapped in a
        // one-entry group whose two lists are the same list.
        ShopCartBean item = new Gson().fromJson(cart(3), ShopCartBean.class);
        ShopCareBaseBean group = new ShopCareBaseBean();
        group.setShopCartBeans(new java.util.ArrayList<>(java.util.Collections.singletonList(item)));
        group.setShopCartList(group.getShopCartBeans());
        // Passed as an ArrayList, which putExtra takes as a Serializable.
        Intent i = new Intent(context(), MyselfPlaceOrderActivity.class)
                .putExtra("shopCareBaseBean", new java.util.ArrayList<>(java.util.Collections.singletonList(group)));
        MyselfPlaceOrderActivity order = start(MyselfPlaceOrderActivity.class, i);
        View form = order.getWindow().getDecorView();
        waitFor(() -> "张三".equals(shownText(form, R.id.tvMyselfName)));
        // Opens the install-time picker; paying before confirming it is refused with a toast.
        tap(first(form, R.id.rel_install_time));
        tap(order, R.id.tvRightNowPay);
        waitFor(() -> "请选择预约安装时间".equals(toast()));
        tap(withText(form, "确定"));
        tap(order, R.id.tvRightNowPay);
        OffLineSelectPayActivity pay = waitNext(order);
        assertNull(cart(3));
        View root = pay.getWindow().getDecorView();
        waitFor(() -> "示例银行杭州分行".equals(textOf(root, R.id.tvBankOfDeposit)));
        assertEquals("¥297.00", textOf(root, R.id.tvPayMoney));
    }

    /** Order for a customer (nothing opens it): pick the customer, the receiver is filled, user pays. */
    @Test
    public void orderForCustomer() {
        loginAsSeedUser();
        CustomerPlaceOrderActivity order = start(CustomerPlaceOrderActivity.class);
        // The customer list is started for a result; running it and handing its result back fills
        // in the receiver fields.
        tap(order, R.id.llSelectCustomer);
        Intent pick = shadowOf(order).getNextStartedActivity();
        SelectCustomerActivity select = start(SelectCustomerActivity.class, pick);
        tap((View) first(select.getWindow().getDecorView(), R.id.tvCustomerName).getParent());
        shadowOf(order).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("testName", textOf(order.getWindow().getDecorView(), R.id.etReceiverName));
        tap(order, R.id.tvUserPay);
        assertEquals(SelectPayActivity.class.getName(), startedScreen(order));
    }

    /** Unfinished payment record (nothing opens it): pay again → the payment screen for that order. */
    @Test
    public void unfinishedPaymentResumes() {
        loginAsSeedUser();
        // contentTag 1 with this text makes the screen offer to pay again, and the id is passed on
        // unchanged to the payment screen.
        Intent i = new Intent(context(), UnfinishedRecordsActivity.class).putExtra("contentTag", 1)
                .putExtra("strContent", "支付未通过").putExtra("id", "202401020001");
        UnfinishedRecordsActivity records = start(UnfinishedRecordsActivity.class, i);
        assertEquals("重新支付", textOf(records.getWindow().getDecorView(), R.id.tvCommit));
        tap(records, R.id.tvCommit);
        Intent pay = shadowOf(records).getNextStartedActivity();
        assertEquals(SelectPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("202401020001", pay.getStringExtra("id"));
    }
}
