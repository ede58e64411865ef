/*
 * Opens the store screen directly, passing a one-item category list in its intent extra. It then
 * checks the product-type list, and checks the add-to-cart dialog against the stub backend's
 * "carts" collection. Rows are awaited with ProductTest.rows before anything is tapped.
 */
package com.sylavio.YMSJ.home;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.StoreTypeBean;
import com.sylavio.YMSJ.testing.AppTest;
import com.sylavio.YMSJ.viewpresent.store.StoreActivity;

import org.junit.Test;

import java.util.ArrayList;

/** Store by supply category (StoreActivity has no starter: opened on its own) and add to cart. */
public class StoreTest extends AppTest {

    /** The store of the 经销产品 category, opened by the seed user. */
    private static StoreActivity openStore() {
        loginAsSeedUser();
        StoreTypeBean type = new StoreTypeBean();
        type.setCode("PJXCP");
        type.setName("经销产品");
        ArrayList<StoreTypeBean> types = new ArrayList<>();
        types.add(type);
        // The screen reads its categories from the "storeTypeList" parcelable extra; here PJXCP is
        // the only category passed.
        return start(StoreActivity.class, new Intent(context(), StoreActivity.class).putParcelableArrayListExtra("storeTypeList", types));
    }

    @Test
    public void browseCategoryAndAddToCart() {
        StoreActivity s = openStore();
        RecyclerView r = ProductTest.rows(s, R.id.rv_product, 3);
        // Read before the tap so the check below can require exactly one new cart record.
        int before = backend().store().list("carts").size();
        tap(r.getChildAt(0).findViewById(R.id.iv_add_cart));
        waitFor(() -> dialog() != null && dialog().isShowing());
        Dialog d = dialog();
        ((TextView) d.findViewById(R.id.et_count)).setText("2");
        tap(d.findViewById(R.id.tv_submit));
        waitFor(() -> "添加成功".equals(toast()));
        // The newest record is taken as the last in the list, which relies on the backend
        // appending.
        JsonObject added = backend().store().list("carts").get(backend().store().list("carts").size() - 1);
        assertEquals(before + 1, backend().store().list("carts").size());
        // The 2 typed into et_count must reach the stored record unchanged.
        assertEquals(2, added.get("count").getAsInt());
    }

    /** The category's product types are listed by name. */
    @Test
    public void productTypesShowTheirNames() {
        StoreActivity s = openStore();
        RecyclerView r = ProductTest.rows(s, R.id.rv_product_type, 2);
        // The expected value shows text(r) joining the two row texts with "|".
        assertEquals("家用净水器|滤芯", text(r));
    }
}
