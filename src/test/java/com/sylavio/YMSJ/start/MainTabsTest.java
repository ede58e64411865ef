/*
 * Adds a cart row of two items for user 10002 and logs in as test01sub, whose dealer has an
 * unsigned contract. It then boots through the guide and checks that the cart badge reads 2 and
 * that back can't dismiss the contract reminder. The reminder's button opens ContractActivity for
 * that order. Once the order is marked signed, a fresh boot shows MainActivity without the
 * reminder, and each bottom tab brings up its fragment.
 */
package com.sylavio.YMSJ.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.testing.AppTest;
import com.sylavio.YMSJ.viewpresent.main.MainActivity;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.contract.ContractActivity;

import org.junit.Test;

import stub.device.Device;

/** The main screen's tabs, its cart badge and the dealer-contract reminder it forces. */
public class MainTabsTest extends AppTest {

    @Test
    public void reminderBadgeAndTabs() {
        backend().store().list("appVersions").clear();            // no update offer over the main screen
        // Copies the first seed cart row and drops its id before inserting it as user 10002's own
        // row; count 2 is what the badge must then read.
        JsonObject item = backend().store().list("carts").get(0).deepCopy();
        item.remove("id");
        item.addProperty("userId", 10002);
        item.addProperty("count", 2);
        item.addProperty("invalid", false);
        backend().store().insert("carts", item);
        login("test01sub", SEED_PASSWORD);                         // its dealer has an order whose contract is unsigned
        Device phone = Device.boot();
        phone.run("wait");
        phone.run("tap 跳过");
        MainActivity main = (MainActivity) phone.top();
        TextView badge = main.findViewById(R.id.tv_shop_count);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());

        assertTrue(phone.run("back").contains("您有未签署的经销商合同，请前往签署！"));   // can't be dismissed
        phone.run("tap 立即签署");
        assertEquals(ContractActivity.class, phone.top().getClass());
        assertEquals("20241201001", phone.top().getIntent().getStringExtra("id"));

        // The store change only affects later requests, so a new boot is used to check that the
        // reminder no longer appears.
        backend().store().byId("distributorOrders", "20241201001").addProperty("userSignState", 1);
        phone = Device.boot();                                      // signed: the next start shows no reminder
        phone.run("wait");
        assertEquals(MainActivity.class, phone.top().getClass());
        String[][] tabs = {{"线下门店", "ServiceStationFragment"}, {"购物车", "ShopCartFragment"},
                {"我的", "MineFragment"}, {"首页", "MainFragment"}};
        for (String[] t : tabs) {
            String screen = phone.run("tap " + t[0]);
            // The screen dump lists the shown fragments; with the prefix and the trailing newline,
            // a name matches only as a whole entry, not as part of a longer one.
            assertTrue(screen, screen.contains("fragments: " + t[1] + "\n"));
        }
    }
}
