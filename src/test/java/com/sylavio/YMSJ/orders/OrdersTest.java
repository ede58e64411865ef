package com.sylavio.YMSJ.orders;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.testing.AppTest;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** What the order tests share: rows of a list, the popups, the backend's sub-orders. */
abstract class OrdersTest extends AppTest {

    private static final int[] ORDER_ROWS = {R.id.rl_all_order, R.id.rl_wait_money, R.id.rl_to_be_shipped,
            R.id.rl_to_be_received, R.id.rl_complete};

    /** MAIN [rb_mine] as the seed dealer, once MINE shows the order counts; then MINE [row]: the screen it opens. */
    static <T extends Activity> T fromMine(int row) {
        loginAsSeedUser();
        com.sylavio.YMSJ.viewpresent.main.MainActivity main = start(com.sylavio.YMSJ.viewpresent.main.MainActivity.class);
        tap(main, R.id.rb_mine);
        View mine = page(main, com.sylavio.YMSJ.viewpresent.mine.MineFragment.class).getView();
        waitFor(() -> mine.findViewById(R.id.iv_zero_drop).getVisibility() == View.VISIBLE);
        tap(mine.findViewById(row));
        return next(main);
    }

    /** MINE [all / to pay / to ship / to receive / done orders]: MyOrderActivity on tab type. */
    static com.sylavio.YMSJ.viewpresent.mine.order.MyOrderActivity myOrders(int type) {
        return fromMine(ORDER_ROWS[type]);
    }

    /** The fragment of class c the screen shows (a tab page). */
    static <F extends Fragment> F page(FragmentActivity a, Class<F> c) {
        waitFor(() -> find(a, c) != null && find(a, c).getView() != null);
        return find(a, c);
    }

    private static <F extends Fragment> F find(FragmentActivity a, Class<F> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return c.cast(f);
        return null;
    }

    /** The list in root once it shows n items. */
    static RecyclerView rows(View root, int id, int n) {
        RecyclerView rv = root.findViewById(id);
        waitFor(() -> rv.getAdapter() != null && ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == n);
        return rv;
    }

    /** Row i of a list as the screen lays it out (scrolled to, as a user would). */
    static View row(RecyclerView rv, int i) {
        if (rv.findViewHolderForAdapterPosition(i) == null) rv.scrollToPosition(i);
        waitFor(() -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The view id of the popup window (or dialog) a shows on top. */
    static View shown(Activity a, int id) {
        java.util.List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(a.getWindowManager())).getViews();
        for (int i = views.size() - 1; i >= 0; i--) {
            View v = views.get(i).findViewById(id);
            if (v != null) return v;
        }
        throw new AssertionError("nothing shown with that view");
    }

    /** Taps the "确定" of the dialog shown last. */
    static void confirmDialog() {
        tap(shownDialog().findViewById(R.id.btnSure));
    }

    /** The dialog with a "确定" (btnSure) shown last; loading dialogs don't count. */
    static Dialog shownDialog() {
        java.util.List<Dialog> all = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).isShowing() && all.get(i).findViewById(R.id.btnSure) != null) return all.get(i);
        }
        throw new AssertionError("no dialog");
    }

    /** The texts of that dialog, "" while none is shown. */
    static String dialogText() {
        try {
            return text(shownDialog().getWindow().getDecorView());
        } catch (AssertionError e) {
            return "";
        }
    }

    /** The backend's sub-order with that id. */
    static JsonObject sub(String id) {
        for (JsonObject o : backend().store().list("orders")) {
            for (JsonElement e : o.getAsJsonArray("orderSubDTOList")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no sub-order " + id);
    }

    static int status(String id) {
        return sub(id).get("detailStatus").getAsInt();
    }
}
