package com.sylavio.YMSJ.mine;

import static com.sylavio.YMSJ.testing.AppTest.idle;
import static com.sylavio.YMSJ.testing.AppTest.tap;
import static com.sylavio.YMSJ.testing.AppTest.waitFor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sylavio.YMSJ.R;

/** Ways into the "mine" screens for the tests: a pager's page, a list row, the area picker. */
final class MineScreens {
    private MineScreens() {
    }

    /** The fragment of that type; on a pager, its page is swiped to, as a user would. */
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                View page = f.getView();
                if (page != null && page.getParent() instanceof ViewPager) {
                    ViewPager pager = (ViewPager) page.getParent();
                    for (int i = 0; i < pager.getAdapter().getCount() && !page.getGlobalVisibleRect(new android.graphics.Rect()); i++) {
                        pager.setCurrentItem(i, false);
                        idle();
                    }
                }
                return type.cast(f);
            }
        }
        return null;
    }

    static String shown(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void set(View root, int id, String value) {
        ((TextView) root.findViewById(id)).setText(value);
        idle();
    }

    /** The row at position as the screen lays it out (scrolled to, as a user would). */
    static View row(RecyclerView rv, int position) {
        if (rv.findViewHolderForAdapterPosition(position) == null) rv.scrollToPosition(position);
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The last view under root showing exactly text. */
    static View withText(View root, String text) {
        View found = null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) found = root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) found = v;
            }
        }
        return found;
    }

    /** Confirms the area picker shown on a with its first province, city and area. */
    static void confirmAreaPicker(Activity a) {
        View ok = withText(a.findViewById(android.R.id.content), "确定");
        if (ok == null) throw new AssertionError("no area picker");
        tap(ok);
    }
}
