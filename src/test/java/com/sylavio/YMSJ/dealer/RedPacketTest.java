/*
 * Tests the red packet screens for the seed user. One test reads the new overview's balance,
 * changes the stored account, and expects a second instance to show the new balance. Another opens
 * billing details and the three-tab reward screen from the overview. The last goes from the older
 * account screen through recharge and its amount tags to confirmation.
 */
package com.sylavio.YMSJ.dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.testing.AppTest;
import com.sylavio.YMSJ.viewpresent.mine.redpacket.RedPacketActivity;
import com.sylavio.YMSJ.viewpresent.mine.redpacket.RedPacketNewActivity;
import com.sylavio.YMSJ.viewpresent.mine.redpacket.billing.BillingDetailsActivity;
import com.sylavio.YMSJ.viewpresent.mine.redpacket.recharge.RechargeActivity;
import com.sylavio.YMSJ.viewpresent.mine.redpacket.rechargeconfirm.RechargeConfirmActivity;
import com.sylavio.YMSJ.viewpresent.mine.redpacket.reward.RewardActivity;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

/** Red packet account, billing details and rewards, the old screen and recharge. */
public class RedPacketTest extends AppTest {

    /** The balance is the one the backend holds for the user; it follows the store. */
    @Test
    public void overviewShowsTheStoredBalance() {
        loginAsSeedUser();
        RedPacketNewActivity a = start(RedPacketNewActivity.class);
        TextView balance = a.findViewById(R.id.tv_balance_value);
        waitFor(() -> "¥128.5".equals(balance.getText().toString()));

        // Sets currentMoney on the account with userId 10001; a fresh activity is started because
        // the first one has already loaded its balance, and 7.25 is expected to show as ¥7.25.
        backend().store().first("redAccounts", "userId", 10001).addProperty("currentMoney", 7.25);
        RedPacketNewActivity again = start(RedPacketNewActivity.class);
        TextView balanceAgain = again.findViewById(R.id.tv_balance_value);
        waitFor(() -> "¥7.25".equals(balanceAgain.getText().toString()));
    }

    /** Billing details and the three reward tabs open from the overview. */
    @Test
    public void billingDetailsAndRewardTabs() {
        loginAsSeedUser();
        RedPacketNewActivity a = start(RedPacketNewActivity.class);
        tap(a, R.id.tv_billing_details);
        // Both screens are opened from the overview a, and each is checked right after its own
        // tap.
        assertTrue(next(a) instanceof BillingDetailsActivity);
        tap(a, R.id.tv_reward);
        RewardActivity r = next(a);
        TabLayout tabs = r.findViewById(R.id.tab_layout_reward);
        assertEquals(3, tabs.getTabCount());
        // Index 2 is the third and last of the three tabs.
        assertEquals("已退红包", tabs.getTabAt(2).getText().toString());
    }

    /** Account tab → recharge (amount tags) → confirm. */
    @Test
    public void rechargeFromTheAccountTab() {
        loginAsSeedUser();
        RedPacketActivity a = start(RedPacketActivity.class);
        // Lets pending work run before the recharge button is tapped.
        idle();
        tap(a, R.id.btn_recharge);
        RechargeActivity r = next(a);
        // The amount tags are counted as the TagFlowLayout's child views, and six are expected.
        assertEquals(6, ((com.zhy.view.flowlayout.TagFlowLayout) r.findViewById(R.id.tab_flow_layout_top_up)).getChildCount());
        tap(r, R.id.tv_recharge_confirm);
        assertTrue(next(r) instanceof RechargeConfirmActivity);
    }
}
