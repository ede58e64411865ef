package com.sylavio.YMSJ.cart;

import static com.sylavio.YMSJ.cart.CartTest.cart;
import static com.sylavio.YMSJ.cart.CartTest.cartTab;
import static com.sylavio.YMSJ.cart.CartTest.payScreen;
import static com.sylavio.YMSJ.cart.CartViews.all;
import static com.sylavio.YMSJ.cart.CartViews.textOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.view.View;
import android.widget.NumberPicker;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.eventbusrefresh.EventBusObject;
import com.sylavio.YMSJ.testing.AppTest;
import com.sylavio.YMSJ.viewpresent.main.MainActivity;
import com.sylavio.YMSJ.viewpresent.placeorder.myself.MyselfPlaceOrderItemAllActivity;
import com.sylavio.YMSJ.viewpresent.selectpay.SelectPayActivity;
import com.sylavio.YMSJ.viewpresent.shopcart.ShopCartActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

/** The rules cart and payment rest on: totals, settlement checks, invalid items, no payment taken. */
public class CartRulesTest extends AppTest {

    /** Totals are unit price × count rounded to cents as shown: 3 × 19.9 = 59.70, not 59.699…. */
    @Test
    public void totalsRoundToTheCentShown() {
        loginAsSeedUser();
        View root = cartTab(start(MainActivity.class), "家用净水器");
        tap(all(root, R.id.cb_product_check).get(1));
        tap(all(root, R.id.tv_add_count).get(1));
        tap(all(root, R.id.tv_add_count).get(1));
        waitFor(() -> cart(2).get("count").getAsInt() == 3);
        assertEquals("¥ 59.70", textOf(root, R.id.tv_product_total_prices));
        assertEquals("数量：3", textOf(root, R.id.tv_product_check_count));
    }

    /** "sell" can't be settled together with lease/bot/ppp items: the app refuses before asking the server. */
    @Test
    public void sellIsNotSettledWithLease() {
        cart(2).addProperty("saleType", "lease");
        loginAsSeedUser();
        MainActivity main = start(MainActivity.class);
        View root = cartTab(main, "家用净水器");
        tap(all(root, R.id.cb_product_check).get(0));
        tap(all(root, R.id.cb_product_check).get(1));
        tap(root.findViewById(R.id.btn_submit));
        waitFor(() -> "售卖模式不能和其他模式一起结算，请分开提交结算。".equals(toast()));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Invalid items are listed apart and cleared together after confirming; valid ones stay. */
    @Test
    public void invalidItemsAreClearedTogether() {
        loginAsSeedUser();
        View root = cartTab(start(MainActivity.class), "滤芯");
        tap(CartViews.first(root, R.id.tvClearLoseEfficacy));
        tap(dialog().findViewById(R.id.btnSure));
        waitFor(() -> cart(4) == null);
        waitFor(() -> "删除成功".equals(toast()));
        assertTrue(cart(3) != null);
    }

    /** A category holding only invalid items comes first: settling the next category settles its checked item. */
    @Test
    public void settlesTheCategoryAfterAnInvalidOne() {
        cart(1).addProperty("invalid", true);
        cart(2).addProperty("invalid", true);
        loginAsSeedUser();
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.rb_rank);
        View root = main.getWindow().getDecorView();
        waitFor(() -> "共计: 3".equals(textOf(root, R.id.tv_product_count)));
        tap((View) CartViews.withText(root, "滤芯").getParent());
        tap(all(root, R.id.cb_product_check).get(0));
        tap(root.findViewById(R.id.btn_submit));
        MyselfPlaceOrderItemAllActivity order = waitNext(main);
        waitFor(() -> text(order.getWindow().getDecorView()).contains("滤芯套装 F1"));
    }

    /** A category holding only invalid items comes first: a billing mode picked on the cart screen is saved for its own line. */
    @Test
    public void billingModeAfterAnInvalidCategoryIsSavedForItsLine() {
        cart(1).addProperty("invalid", true);
        cart(2).addProperty("invalid", true);
        cart(3).addProperty("mode", 3);
        cart(3).addProperty("costId", 1);
        cart(3).addProperty("costName", "按年");
        cart(3).add("costList", com.google.gson.JsonParser.parseString("[{\"id\":1,\"name\":\"按年\",\"totalFee\":99.0},{\"id\":2,\"name\":\"按月\",\"totalFee\":9.0}]"));
        loginAsSeedUser();
        View root = start(ShopCartActivity.class).getWindow().getDecorView();
        waitFor(() -> !all(root, R.id.tv_billing_mode).isEmpty());
        tap(all(root, R.id.tv_billing_mode).get(0));
        NumberPicker wheel = (NumberPicker) CartViews.first(root, Resources.getSystem().getIdentifier("numberpicker_input", "id", "android")).getParent();
        wheel.setValue(1);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, 1);     // as a fling to 按月 would
        tap(CartViews.withText(root, "确定"));
        waitFor(() -> cart(3).get("costId").getAsInt() == 2 || toast() != null);
        assertEquals("按月", cart(3).get("costName").getAsString());
    }

    /** A WeChat "paid" callback is checked with the server, which has no payment: the app says so. */
    @Test
    public void wechatCallbackIsCheckedWithTheServer() {
        loginAsSeedUser();
        SelectPayActivity pay = payScreen();
        EventBus.getDefault().post(EventBusObject.getInstance(3));
        waitFor(() -> "订单未支付".equals(toast()));
        assertNull(shadowOf(pay).getNextStartedActivity());
    }
}
