/*
 * Drives MainActivity's home screen against the test backend. shown() starts the screen and treats
 * exactly 3 items in list_jxcp as the sign that home data has loaded; home() first logs in the
 * seed user. The tests check that sections become visible, that a row's add button raises a cart
 * line in the store, and which screen each entry button starts. They also check that the ticker
 * opens the in-app browser, that member03 sees the water sections hidden, and that a banner entry
 * with a null picture is dropped.
 */
package com.sylavio.YMSJ.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.testing.AppTest;
import com.sylavio.YMSJ.viewpresent.home.ProductSearchActivity;
import com.sylavio.YMSJ.viewpresent.home.alltype.AllTypeActivity;
import com.sylavio.YMSJ.viewpresent.home.news.NewsActivity;
import com.sylavio.YMSJ.viewpresent.main.MainActivity;
import com.sylavio.YMSJ.viewpresent.webview.WebViewActivity;

import org.junit.Test;

/** Home page (sections, ticker, entries) and the in-app browser from the ticker. */
public class HomePageTest extends AppTest {

    private static MainActivity home() {
        loginAsSeedUser();
        return shown();
    }

    private static MainActivity shown() {
        MainActivity m = start(MainActivity.class);
        RecyclerView jxcp = m.findViewById(R.id.list_jxcp);
        // Waits for exactly 3, not at least 3, so a longer list keeps this from returning.
        waitFor(() -> jxcp.getAdapter() != null && jxcp.getAdapter().getItemCount() == 3);
        return m;
    }

    @Test
    public void sectionsAndEntries() {
        MainActivity m = home();
        waitFor(() -> m.findViewById(R.id.constraint_tpsj).getVisibility() == View.VISIBLE);
        waitFor(() -> m.findViewById(R.id.iv_xianshiqianggou).getVisibility() == View.VISIBLE);
        RecyclerView jxcp = m.findViewById(R.id.list_jxcp);
        // More than one laid-out child is needed before getChildAt(1) can be tapped.
        waitFor(() -> jxcp.getChildCount() > 1);
        // Taps the add button of the second row; the result is read from cart 2 in the store
        // below.
        tap(jxcp.getChildAt(1).findViewById(R.id.img_item_add));
        waitFor(() -> "添加成功".equals(toast()));
        assertEquals(2, backend().store().byId("carts", 2).get("count").getAsInt());   // no sale mode sent: the sold line grows
        // Each entry tap is followed straight away by its own check of the started screen, so the
        // three checks stay paired with their taps.
        tap(m, R.id.tv_all_type);
        assertEquals(AllTypeActivity.class.getName(), startedScreen(m));
        tap(m, R.id.rl_search);
        assertEquals(ProductSearchActivity.class.getName(), startedScreen(m));
        tap(m, R.id.tv_message);
        assertEquals(NewsActivity.class.getName(), startedScreen(m));
    }

    @Test
    public void tickerOpensArticle() {
        MainActivity m = home();
        TextSwitcher t = m.findViewById(R.id.textswitcher);
        waitFor(() -> text(t).contains("新品上市"));
        tap(t);
        WebViewActivity w = next(m);
        assertTrue(w.getIntent().getStringExtra("webText").contains("全新上市"));
    }

    @Test
    public void waterSectionsNeedPermission() {
        // member03 is logged in instead of the seed user, to see the home page without the water
        // permission.
        login("member03", SEED_PASSWORD);
        MainActivity m = shown();
        waitFor(() -> m.findViewById(R.id.constraint_tpsj).getVisibility() == View.VISIBLE);
        RecyclerView ggjs = m.findViewById(R.id.list_ggjs);
        // Waiting for the tpsj section and a 1-item ggjs list first means the GONE checks run
        // after data arrived, not before.
        waitFor(() -> ggjs.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, m.findViewById(R.id.constraint_ggjs).getVisibility());
        assertEquals(View.GONE, m.findViewById(R.id.constraint_xjzs).getVisibility());
    }

    /** A banner entry without a picture is left out; the pictures shown still open their own links. */
    @Test
    public void bannerOpensTheLinkOfItsPicture() {
        // The entry has a url but a null adImg; it is inserted first, so if it were kept it would
        // be the page at child 0.
        JsonObject noPicture = new JsonObject();
        noPicture.addProperty("id", 3);
        noPicture.add("adImg", JsonNull.INSTANCE);
        noPicture.addProperty("url", "www.example.com/none");
        noPicture.addProperty("positionCode", 1001);
        noPicture.addProperty("terminal", 3);
        backend().store().list("banners").add(0, noPicture);
        MainActivity m = home();
        ViewGroup banner = m.findViewById(R.id.banner);
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        // Two pages are expected once the picture-less entry is left out.
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2 && pages.getChildCount() > 0);
        tap(pages.getChildAt(0));
        // The first page shown opens its own picture's link, not the picture-less entry's url.
        assertEquals("https://www.example.com/a", shadowOf(m).getNextStartedActivity().getData().toString());
    }
}
