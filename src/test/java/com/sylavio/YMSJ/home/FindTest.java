/*
 * Tests the find tab's headline list and video centre. Each test logs in the seed user, shows one
 * fragment in a HomeHost, waits for its list, taps a row and checks the detail screen that opens.
 * The video test also waits for the stored watch count to change. It then checks the line logged
 * under the WeChat tag after the share popup's button is tapped. Both helpers wait before acting,
 * because rows and view holders arrive only after the backend answers and layout runs.
 */
package com.sylavio.YMSJ.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.testing.AppTest;
import com.sylavio.YMSJ.viewpresent.find.FindFragment;
import com.sylavio.YMSJ.viewpresent.find.finddetail.FindLeadNewsDetailActivity;
import com.sylavio.YMSJ.viewpresent.find.finddetail.FindVideoCenterDetailActivity;
import com.sylavio.YMSJ.viewpresent.find.findvideocenter.FindVideoCenterFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** Headlines and article, video centre, video and its share to WeChat (find tab). */
public class FindTest extends AppTest {

    /**
     * Returns the list once its adapter is set and holds at least count items, so a longer list
     * still passes.
     */
    private static RecyclerView list(android.app.Activity a, int id, int count) {
        RecyclerView r = a.findViewById(id);
        waitFor(() -> r.getAdapter() != null && r.getAdapter().getItemCount() >= count);
        return r;
    }

    private static void tapItem(RecyclerView r, int i) {
        // A holder exists only for a laid-out position, so tapping before layout would hit null.
        waitFor(() -> r.findViewHolderForAdapterPosition(i) != null);
        tap(r.findViewHolderForAdapterPosition(i).itemView);
    }

    @Test
    public void headlinesListAndArticle() {
        loginAsSeedUser();
        FindFragment find = new FindFragment();
        HomeHost h = HomeHost.show(find);
        RecyclerView r = list(h, R.id.recycleView, 2);
        // The helper waits for at least 2 items, and this asserts exactly 2.
        assertEquals(2, r.getAdapter().getItemCount());
        tapItem(r, 0);
        FindLeadNewsDetailActivity d = next(h);
        assertTrue(text(d.getWindow().getDecorView()).contains("饮水安全知识"));
    }

    @Test
    public void videoListAndPlay() {
        loginAsSeedUser();
        FindVideoCenterFragment videos = (FindVideoCenterFragment) FindVideoCenterFragment.newInstance();
        HomeHost h = HomeHost.show(videos);
        RecyclerView r = list(h, R.id.recycleView, 2);
        // Taps position 1, the second row; its detail is checked against video 2 in the store and
        // the share link's liveId.
        tapItem(r, 1);
        FindVideoCenterDetailActivity d = next(h);
        JsonObject v = backend().store().byId("videos", 2);
        // getAsString reads a numeric or string watchTimes alike as "4".
        waitFor(() -> "4".equals(v.get("watchTimes").getAsString()));
        assertTrue(text(d.getWindow().getDecorView()).contains("滤芯更换教程"));

        // The right navigation icon opens the share popup, which is read as the application's
        // latest popup window.
        tap(d, R.id.nav_iv_right);
        tap(shadowOf(d.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvShareWeixin));
        waitFor(() -> !ShadowLog.getLogsForTag("WeChat").isEmpty());
        // The expected message is compared exactly, including the double slash in the link.
        assertEquals("share to chat: \"滤芯更换教程\" https://vod.example//video/#/videoPlay?liveId=2",
                ShadowLog.getLogsForTag("WeChat").get(0).msg);
    }
}
