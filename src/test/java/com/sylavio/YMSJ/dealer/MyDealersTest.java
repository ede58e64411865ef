/*
 * Logs in as the agent and works the dealer list. Each test first waits for the four dealers, then
 * narrows the list with the type popup or a posted SearchMessageEvent, or opens a dealer's detail.
 * The last test opens a dealer id that the backend refuses for this agent.
 */
package com.sylavio.YMSJ.dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.SearchMessageEvent;
import com.sylavio.YMSJ.viewpresent.mine.mydealer.MyDealerActivity;
import com.sylavio.YMSJ.viewpresent.mine.mydealer.MyDealerDetailActivity;

import android.content.Intent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** The agent's dealers, filtered by type, and one dealer's detail. */
public class MyDealersTest extends DealerTest {

    @Test
    public void listFilterAndDetail() {
        login(AGENT, SEED_PASSWORD);
        MyDealerActivity a = start(MyDealerActivity.class);
        // rows waits until the adapter holds exactly 4 items. rv keeps pointing to the same list
        // when it is filtered later, so row(rv, 0) below reads the filtered content.
        RecyclerView rv = rows(a.getWindow().getDecorView(), R.id.recycler_view_customer, 4);
        assertEquals("共计经销商：4", ((TextView) a.findViewById(R.id.tv_customer_account)).getText().toString());

        // type filter: 企业版经销商 (950) leaves one dealer
        tap(a, R.id.tv_customer_tips);
        RecyclerView pop = (RecyclerView) shown(a, R.id.recycleView);
        // Row 1 of the popup is the 950 type. Both the row count and the total text are waited on,
        // as they can update separately.
        tap(row(pop, 1));
        rows(a.getWindow().getDecorView(), R.id.recycler_view_customer, 1);
        waitFor(() -> "共计经销商：1".equals(((TextView) a.findViewById(R.id.tv_customer_account)).getText().toString()));

        tap(row(rv, 0));
        MyDealerDetailActivity d = next(a);
        waitFor(() -> "李四".equals(((TextView) d.findViewById(R.id.tv_detail_name)).getText().toString()));
        assertEquals("企业版经销商", ((TextView) d.findViewById(R.id.tv_detail_lx)).getText().toString());
    }

    /** A search event on the open list leaves the dealers whose name or phone holds the key. */
    @Test
    public void searchKey() {
        login(AGENT, SEED_PASSWORD);
        MyDealerActivity a = start(MyDealerActivity.class);
        RecyclerView rv = rows(a.getWindow().getDecorView(), R.id.recycler_view_customer, 4);
        // The event goes through the default EventBus while the list is open. The key 王五 matches
        // one of the four dealers.
        EventBus.getDefault().post(new SearchMessageEvent("王五"));
        rows(a.getWindow().getDecorView(), R.id.recycler_view_customer, 1);
        waitFor(() -> "共计经销商：1".equals(((TextView) a.findViewById(R.id.tv_customer_account)).getText().toString()));
        assertEquals("王五", ((TextView) row(rv, 0).findViewById(R.id.tv_dealer_name)).getText().toString());
    }

    /** Another agent's dealer is not shown: the backend's message, the screen stays empty. */
    @Test
    public void otherAgentsDealerIsRefused() {
        login(AGENT, SEED_PASSWORD);
        // The detail screen gets the dealer from the "id" extra; 20005 belongs to another agent.
        MyDealerDetailActivity d = start(MyDealerDetailActivity.class,
                new Intent(context(), MyDealerDetailActivity.class).putExtra("id", 20005));
        waitFor(() -> "经销商不存在".equals(toast()));
        // The name field stays empty, so nothing of the refused dealer is shown.
        assertTrue(((TextView) d.findViewById(R.id.tv_detail_name)).getText().length() == 0);
    }
}
