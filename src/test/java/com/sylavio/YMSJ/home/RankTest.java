/*
 * Shows RankFragment alone in a HomeHost and waits, through the list helper, for the first row to
 * name the expected leader. The dealer test checks the headline figure. It praises the second row
 * and expects its count to reach 3 and its button to be disabled. It then switches to the service
 * stations list, which has 2 entries. A sub-account with no rank of its own gets a toast instead.
 */
package com.sylavio.YMSJ.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.testing.AppTest;
import com.sylavio.YMSJ.viewpresent.rank.RankFragment;

import org.junit.Test;

/** Rankings of dealers and service stations (RankFragment has no starter: shown on its own). */
public class RankTest extends AppTest {

    private static RecyclerView list(HomeHost h, String firstName) {
        RecyclerView r = h.findViewById(R.id.recycleViewRank);
        // Matching the first row's name, not only a child count, tells the dealer list apart from
        // the station list after the switch.
        waitFor(() -> r.getChildCount() > 0 && text(r.getChildAt(0)).contains(firstName));
        return r;
    }

    @Test
    public void dealerRankingPraiseAndStations() {
        loginAsSeedUser();
        HomeHost h = HomeHost.show(new RankFragment());
        RecyclerView r = list(h, "杭州示例净水");
        waitFor(() -> ((TextView) h.findViewById(R.id.tvOutStanding)).getText().toString().contains("58000"));
        tap(r.getChildAt(1).findViewById(R.id.ivPraise));
        // r is reassigned below, so the lambda needs this effectively final copy.
        RecyclerView rv = r;
        waitFor(() -> "3".equals(((TextView) rv.getChildAt(1).findViewById(R.id.tvPraiseNum)).getText().toString()));
        // After a praise the button is disabled, so the same row can't be praised again.
        assertTrue(!r.getChildAt(1).findViewById(R.id.ivPraise).isEnabled());

        tap(h, R.id.btnService);
        r = list(h, "西湖服务站");
        assertEquals(2, r.getAdapter().getItemCount());
    }

    @Test
    public void noOwnRankShowsMessage() {
        login("test01sub", SEED_PASSWORD);
        HomeHost.show(new RankFragment());
        waitFor(() -> "暂无排名".equals(toast()));
    }
}
