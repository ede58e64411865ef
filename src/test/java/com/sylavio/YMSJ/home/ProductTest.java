package com.sylavio.YMSJ.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.testing.AppTest;
import com.sylavio.YMSJ.viewpresent.home.ProductSearchActivity;
import com.sylavio.YMSJ.viewpresent.home.alltype.AllTypeActivity;
import com.sylavio.YMSJ.viewpresent.home.flashsale.FlashSaleListActivity;
import com.sylavio.YMSJ.viewpresent.home.product.ProductListActivity;
import com.sylavio.YMSJ.viewpresent.home.vip.RisingMemberActivity;
import com.sylavio.YMSJ.viewpresent.placeorder.myself.MyselfPlaceOrderItemAllActivity;
import com.sylavio.YMSJ.viewpresent.productdetail.FlashSaleDetailActivity;
import com.sylavio.YMSJ.viewpresent.productdetail.ProductDetailActivity;
import com.sylavio.YMSJ.viewpresent.servicestation.ServiceStationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Search, categories, section list, flash sale, member products, detail, add to cart, coverage. */
public class ProductTest extends AppTest {

    static RecyclerView rows(Activity a, int id, int count) {
        RecyclerView r = a.findViewById(id);
        waitFor(() -> r.getAdapter() != null && r.getAdapter().getItemCount() >= count && r.getChildCount() > 0);
        return r;
    }

    static <T extends Activity> T tapRow(Activity a, RecyclerView r, int i) {
        tap(r.getChildAt(i));
        return next(a);
    }

    private static ProductDetailActivity detail(int productId) {
        Intent i = new Intent(context(), ProductDetailActivity.class).putExtra("productId", productId);
        ProductDetailActivity d = start(ProductDetailActivity.class, i);
        waitFor(() -> text(d.findViewById(R.id.tv_product_name)).contains("家用净水器"));
        return d;
    }

    private static int cartCount(int productId) {
        int n = 0;
        for (JsonObject c : backend().store().list("carts")) {
            if (c.get("userId").getAsInt() == 10001 && c.get("productId").getAsInt() == productId) n += c.get("count").getAsInt();
        }
        return n;
    }

    @Test
    public void searchThenDetail() {
        loginAsSeedUser();
        ProductSearchActivity s = start(ProductSearchActivity.class);
        tap(s, R.id.tv_search);
        waitFor(() -> "请输入搜索内容".equals(toast()));
        type(s, R.id.et_content, "A2");
        tap(rows(s, R.id.rv_company, 1).getChildAt(0).findViewById(R.id.constraint_home));
        ProductDetailActivity d = next(s);
        waitFor(() -> text(d.findViewById(R.id.tv_product_name)).contains("家用净水器 A2"));
    }

    /** A later search that finds nothing hides the earlier results. */
    @Test
    public void searchWithoutResultHidesEarlierResults() {
        loginAsSeedUser();
        ProductSearchActivity s = start(ProductSearchActivity.class);
        type(s, R.id.et_content, "A2");
        rows(s, R.id.rv_company, 1);
        type(s, R.id.et_content, "A2无此商品");
        waitFor(() -> s.findViewById(R.id.tvSearchFail).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, s.findViewById(R.id.rv_company).getVisibility());
    }

    @Test
    public void addToCartFromDetail() {
        loginAsSeedUser();
        int before = cartCount(101);
        ProductDetailActivity d = detail(101);
        tap(d, R.id.tvAddShopCart);
        waitFor(() -> cartCount(101) == before + 1);
        waitFor(() -> "添加成功".equals(toast()));
    }

    /** A public-water device's popup offers its sale modes: 售卖模式 goes into the cart as sold. */
    @Test
    public void publicWaterDeviceAddedAsSold() {
        loginAsSeedUser();
        ProductDetailActivity d = start(ProductDetailActivity.class, new Intent(context(), ProductDetailActivity.class).putExtra("productId", 501));
        waitFor(() -> text(d.findViewById(R.id.tv_product_name)).contains("公共净水机"));
        tap(d, R.id.tvAddShopCart);
        android.view.View pop = shadowOf(d.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView modes = pop.findViewById(R.id.recycleViewMode);
        tap(modes.getChildAt(1));
        tap(pop.findViewById(R.id.btn_add_cart));
        waitFor(() -> backend().store().find("carts", c -> c.get("productId").getAsInt() == 501).size() == 1);
        assertEquals("sell", backend().store().find("carts", c -> c.get("productId").getAsInt() == 501).get(0).get("saleType").getAsString());
    }

    /** A quantity typed above 200 in the popup, keyboard still up, goes into the cart as 200. */
    @Test
    public void typedQuantityAbove200IsAddedAs200() {
        loginAsSeedUser();
        int before = cartCount(601);
        ProductDetailActivity d = start(ProductDetailActivity.class, new Intent(context(), ProductDetailActivity.class).putExtra("productId", 601));
        waitFor(() -> text(d.findViewById(R.id.tv_product_name)).contains("新机直售"));
        tap(d, R.id.tvAddShopCart);
        android.view.View pop = shadowOf(d.getApplication()).getLatestPopupWindow().getContentView();
        ((android.widget.EditText) pop.findViewById(R.id.et_checked_count)).setText("250");
        tap(pop.findViewById(R.id.btn_add_cart));
        waitFor(() -> cartCount(601) != before);
        assertEquals(before + 200, cartCount(601));
    }

    @Test
    public void leaseProductNeedsBillingMode() {
        loginAsSeedUser();
        ProductDetailActivity d = detail(103);
        tap(d, R.id.tvAddShopCart);
        waitFor(() -> "请选择计费方式！".equals(toast()));
        tap(d, R.id.tv_search_valid_area);
        assertEquals(ServiceStationActivity.class.getName(), startedScreen(d));
    }

    @Test
    public void withdrawnProductShowsMessage() {
        loginAsSeedUser();
        start(ProductDetailActivity.class, new Intent(context(), ProductDetailActivity.class).putExtra("productId", 202));
        waitFor(() -> "商品已下架".equals(toast()));
    }

    @Test
    public void categories() {
        loginAsSeedUser();
        AllTypeActivity all = start(AllTypeActivity.class);
        rows(all, R.id.recycleView_select, 2);
        RecyclerView products = rows(all, R.id.recycleView, 4);
        waitFor(() -> text(products).contains("家用净水器 A1"));
    }

    /** The rental-fee lookup of a category left before it answers doesn't reach the next category's rows. */
    @Test
    public void categoryLeftBeforeItsLookupAnswers() {
        loginAsSeedUser();
        List<Throwable> uncaught = new ArrayList<>();   // what would end the app on a phone
        Thread.UncaughtExceptionHandler printed = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> uncaught.add(e));
        try {
            AllTypeActivity all = start(AllTypeActivity.class);
            RecyclerView types = rows(all, R.id.recycleView_select, 2);
            RecyclerView products = rows(all, R.id.recycleView, 7);   // 净水设备: its lease product R1 (row 3) is looked up after 100 ms
            tap(types.getChildAt(1).findViewById(R.id.txt_name));    // 耗材: two products
            waitFor(() -> text(products).contains("滤芯套装 F1"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));   // R1 is looked up now
            long answered = System.currentTimeMillis() + 500;
            waitFor(() -> System.currentTimeMillis() > answered);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));    // 耗材's own lookup: Z1's minimum order
            products.scrollToPosition(2);
            waitFor(() -> text(products).contains("滤芯10盒/件起订"));
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(printed);
        }
        assertEquals("[]", uncaught.toString());
    }

    @Test
    public void sectionList() {
        loginAsSeedUser();
        ProductListActivity list = start(ProductListActivity.class, new Intent(context(), ProductListActivity.class).putExtra("type", 2));
        ProductDetailActivity d = tapRow(list, rows(list, R.id.recycleView, 5), 1);
        assertEquals(101, d.getIntent().getIntExtra("productId", 0));
    }

    /** A product with no front category list isn't added from a section list: 暂无库存. */
    @Test
    public void sectionProductWithoutCategoryNotAdded() {
        loginAsSeedUser();
        backend().store().byId("products", 101).add("frontCategoryList", JsonNull.INSTANCE);
        int before = cartCount(101);
        ProductListActivity list = start(ProductListActivity.class, new Intent(context(), ProductListActivity.class).putExtra("type", 2));
        tap(rows(list, R.id.recycleView, 5).getChildAt(1).findViewById(R.id.ivAddCart));
        waitFor(() -> "暂无库存".equals(toast()));
        assertEquals(before, cartCount(101));
    }

    /** A lease product whose front category list is empty opens no popup from a section list: 暂无库存. */
    @Test
    public void sectionLeaseProductWithEmptyCategoryNotAdded() {
        loginAsSeedUser();
        backend().store().byId("products", 103).add("frontCategoryList", new JsonArray());
        ProductListActivity list = start(ProductListActivity.class, new Intent(context(), ProductListActivity.class).putExtra("type", 2));
        RecyclerView r = rows(list, R.id.recycleView, 5);
        r.scrollToPosition(3);   // R1, below A1 and A2
        waitFor(() -> text(r).contains("R1"));
        View row = null;
        for (int i = 0; i < r.getChildCount(); i++) if (text(r.getChildAt(i)).contains("R1")) row = r.getChildAt(i);
        tap(row.findViewById(R.id.ivAddCart));
        waitFor(() -> "暂无库存".equals(toast()));
        assertEquals(null, shadowOf(list.getApplication()).getLatestPopupWindow());
    }

    /** n products of the 特约产品 section (9001, 9002, ...), made from product 101. */
    private static void specialProducts(int n) {
        for (int i = 0; i < n; i++) {
            JsonObject p = backend().store().byId("products", 101).deepCopy();
            p.addProperty("id", 9001 + i);
            p.addProperty("supplyCode", "PTPCP");
            backend().store().insert("products", p);
        }
    }

    /**
     * Pulls the list down as a user does. Robolectric plays the spinner's animation but never calls the
     * spinner's onAnimationEnd, where SwipeRefreshLayout starts its refresh: that call is made here.
     */
    private static void pullDown(SwipeRefreshLayout pull) throws ReflectiveOperationException {
        NewsTest.drag(pull, 800);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        for (int i = 0; i < pull.getChildCount(); i++) {
            if (pull.getChildAt(i) instanceof ImageView) end.invoke(pull.getChildAt(i));
        }
        idle();
    }

    /** A pull on the 特约产品 list loads it again, and its rows still open their products. */
    @Test
    public void specialProductsPulledAgain() throws Exception {
        loginAsSeedUser();
        specialProducts(3);
        ProductListActivity list = start(ProductListActivity.class, new Intent(context(), ProductListActivity.class).putExtra("type", 8));
        rows(list, R.id.recycleView, 4);
        SwipeRefreshLayout pull = list.findViewById(R.id.smartRefreshLayout);
        pullDown(pull);
        waitFor(() -> !pull.isRefreshing());
        ProductDetailActivity d = tapRow(list, rows(list, R.id.recycleView, 4), 1);
        assertEquals(9001, d.getIntent().getIntExtra("productId", 0));
    }

    /** A pull the server fails (a record it can't read: 500) stops its spinner and leaves no row a tap can't open. */
    @Test
    public void sectionPullFails() throws Exception {
        loginAsSeedUser();
        ProductListActivity list = start(ProductListActivity.class, new Intent(context(), ProductListActivity.class).putExtra("type", 2));
        RecyclerView r = rows(list, R.id.recycleView, 5);
        backend().store().list("products").add(null);
        SwipeRefreshLayout pull = list.findViewById(R.id.smartRefreshLayout);
        pullDown(pull);
        waitFor(() -> "请求出错，请稍后重试".equals(toast()));
        waitFor(() -> !pull.isRefreshing());
        assertFalse(text(r).contains("家用净水器"));
    }

    /** Scrolled to its end, a full 特约产品 list loads its next page. */
    @Test
    public void specialProductsNextPage() {
        loginAsSeedUser();
        specialProducts(11);
        ProductListActivity list = start(ProductListActivity.class, new Intent(context(), ProductListActivity.class).putExtra("type", 8));
        RecyclerView r = rows(list, R.id.recycleView, 11);
        r.scrollToPosition(r.getAdapter().getItemCount() - 1);
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the next page is asked for after 200 ms
        waitFor(() -> ((BaseQuickAdapter<?, ?>) r.getAdapter()).getData().size() == 11);
    }

    /** The server fails the 特约产品 list's next page once (a record it can't read: 500); a tap on the footer asks for it again. */
    @Test
    public void specialProductsNextPageAskedAgainAfterAFailure() {
        loginAsSeedUser();
        specialProducts(11);
        ProductListActivity list = start(ProductListActivity.class, new Intent(context(), ProductListActivity.class).putExtra("type", 8));
        RecyclerView r = rows(list, R.id.recycleView, 11);
        backend().store().list("products").add(null);
        r.scrollToPosition(r.getAdapter().getItemCount() - 1);
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the next page is asked for after 200 ms
        waitFor(() -> "请求出错，请稍后重试".equals(toast()));
        r.scrollToPosition(r.getAdapter().getItemCount() - 1);
        idle();
        View footer = r.getChildAt(r.getChildCount() - 1);
        assertEquals("加载失败，请点我重试", text(footer));
        backend().store().list("products").remove(null);
        tap(footer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> ((BaseQuickAdapter<?, ?>) r.getAdapter()).getData().size() == 11);
    }

    @Test
    public void flashSaleAndMemberProducts() {
        loginAsSeedUser();
        FlashSaleListActivity f = start(FlashSaleListActivity.class);
        FlashSaleDetailActivity fd = tapRow(f, rows(f, R.id.rv_flashsale, 1), 0);
        waitFor(() -> text(fd.getWindow().getDecorView()).contains("9.9"));

        RisingMemberActivity m = start(RisingMemberActivity.class);
        RecyclerView r = rows(m, R.id.recycleView, 2);
        waitFor(() -> text(r).contains("滤芯套装 F1"));
    }

    /** A product with a cover but no detail pictures opens. */
    @Test
    public void productWithoutPicturesOpens() {
        loginAsSeedUser();
        backend().store().byId("products", 101).add("img", JsonNull.INSTANCE);
        detail(101);
    }

    /** The quantity typed on a flash sale goes into the order. */
    @Test
    public void flashSaleTypedQuantityIsOrdered() {
        loginAsSeedUser();
        FlashSaleListActivity f = start(FlashSaleListActivity.class);
        FlashSaleDetailActivity fd = tapRow(f, rows(f, R.id.rv_flashsale, 1), 0);
        waitFor(() -> "¥9.90".equals(text(fd.findViewById(R.id.tv_discountprice))));   // the flash-sale info is in
        type(fd, R.id.ed_checked_count, "2");
        tap(fd, R.id.tv_qianggou);
        MyselfPlaceOrderItemAllActivity order = next(fd);
        assertEquals("¥19.80", text(order.findViewById(R.id.tvProductTotalPrice)));
    }

    /** The detail's share to a WeChat chat sends the product's page. */
    @Test
    public void shareToWechat() {
        loginAsSeedUser();
        ProductDetailActivity d = detail(101);
        tap(d, R.id.ll_share);
        tap(shadowOf(d.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvShareWechat));
        waitFor(() -> !ShadowLog.getLogsForTag("WeChat").isEmpty());
        assertEquals("share to chat: \"经销产品家用净水器 A1\" " + backend().url() + "/?#/shop/gooddetail/101/10001",
                ShadowLog.getLogsForTag("WeChat").get(0).msg);
    }
}
