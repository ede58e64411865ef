/*
 * Tests NewsActivity's two pages: system messages at fragment index 0 and headquarters news at
 * index 1. news() logs in the seed user and starts the screen with unread counts for both kinds in
 * the extras. The system test reads and deletes messages and checks the backend store for each
 * change. The headquarters tests page through a longer list by dragging the refresh layout up at
 * the list's end. They also check that a read mark is stored on the content and shown when the
 * screen is opened again.
 */
package com.sylavio.YMSJ.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.testing.AppTest;
import com.sylavio.YMSJ.viewpresent.home.news.NewsActivity;
import com.sylavio.YMSJ.viewpresent.home.news.newsdetails.HeadquarterNewsDetailsActivity;
import com.sylavio.YMSJ.viewpresent.home.news.newsdetails.SystemNewsDetailsActivity;

import org.junit.Test;

import java.time.Duration;

/** Messages: system messages (read, delete) and headquarters news (read). */
public class NewsTest extends AppTest {

    /**
     * Waits for exactly count items and at least count laid-out children, so getChildAt up to
     * count-1 is safe.
     */
    private static RecyclerView list(View page, int count) {
        RecyclerView r = page.findViewById(R.id.recycleView);
        waitFor(() -> r.getAdapter() != null && r.getAdapter().getItemCount() == count && r.getChildCount() >= count);
        return r;
    }

    /**
     * Sends a synthetic gesture: a down at mid-width and three quarters of the height, then 20
     * moves 10 ms apart, each adding dy/20, and an up at t+220 at y+dy. With dy -800, each move
     * goes 40 px up and the finger ends 800 px above its start. A negative dy pulls up, a positive
     * one pulls down.
     */
    static void drag(View v, int dy) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() * 3 / 4f;
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, x, y + dy * i / 20f, 0));
        }
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 220, android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
        idle();
    }

    private static NewsActivity news() {
        loginAsSeedUser();
        // Starts with 1 unread system message and 2 unread headquarters items in the extras.
        Intent i = new Intent(context(), NewsActivity.class).putExtra("systemUnReadCount", 1).putExtra("companyUnReadCount", 2);
        return start(NewsActivity.class, i);
    }

    @Test
    public void systemMessagesReadAndDelete() {
        NewsActivity a = news();
        View page = a.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView r = list(page, 2);
        assertTrue(text(r.getChildAt(0)).contains("未读"));
        tap(r.getChildAt(0).findViewById(R.id.llcontent));
        SystemNewsDetailsActivity d = next(a);
        assertEquals("您的订单已发货。", d.getIntent().getStringExtra("content"));
        // Message ids in this store are strings; the read status changes only after the detail's
        // request answers, hence the wait.
        waitFor(() -> backend().store().byId("messages", "1").get("readStatus").getAsInt() == 1);
        // The list is fetched again so the row count is rechecked before the second row's delete
        // is tapped; list(page, 1) then waits for the row to go.
        tap(list(page, 2).getChildAt(1).findViewById(R.id.ivDetele));
        list(page, 1);
        assertNull(backend().store().byId("messages", "2"));
    }

    /** The next page of headquarters news comes as the list is scrolled to its end. */
    @Test
    public void headquartersNewsNextPage() {
        // Ten copies of content 102 get ids 300 to 309. With the two seeded items that makes 12,
        // of which the first page shows 10 and the next page brings 12.
        for (int i = 0; i < 10; i++) {
            JsonObject n = backend().store().byId("contents", 102).deepCopy();
            n.addProperty("id", 300 + i);
            n.addProperty("title", "总部通知：第 " + i + " 期");
            // i stays below 10, so the day field keeps two digits.
            n.addProperty("createTime", "2024-04-0" + i + " 09:00:00");
            backend().store().insert("contents", n);
        }
        NewsActivity a = news();
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        idle();
        View page = a.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView r = page.findViewById(R.id.recycleView);
        waitFor(() -> r.getAdapter() != null && r.getAdapter().getItemCount() == 10);
        // Scrolling to the last row first lets the upward drag count as a pull at the list's end.
        r.scrollToPosition(9);
        idle();
        drag(page.findViewById(R.id.smartRefreshLayout), -800);                   // pulled up at the list's end
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the next page is asked for after 500 ms
        waitFor(() -> r.getAdapter().getItemCount() == 12);
    }

    @Test
    public void headquartersNewsRead() {
        NewsActivity a = news();
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        idle();
        View page = a.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView r = list(page, 2);
        tap(r.getChildAt(0).findViewById(R.id.llcontent));
        HeadquarterNewsDetailsActivity d = next(a);
        assertEquals("总部通知：春季促销", d.getIntent().getStringExtra("title"));
        // A _readers field on content 101 marks that the read was stored.
        waitFor(() -> backend().store().byId("contents", 101).has("_readers"));

        NewsActivity again = start(NewsActivity.class, new Intent(context(), NewsActivity.class));   // read, for this user
        ((ViewPager) again.findViewById(R.id.viewPager)).setCurrentItem(1);
        idle();
        // The reopened screen reloads from the store, so the first row's read label comes from the
        // stored reader, not from the earlier tap.
        assertTrue(text(list(again.getSupportFragmentManager().getFragments().get(1).getView(), 2).getChildAt(0)).contains("已读"));
    }
}
