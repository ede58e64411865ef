package com.sylavio.YMSJ.mine;

import static com.sylavio.YMSJ.testing.AppTest.idle;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavio.YMSJ.R;

/** Ways into the "mine" screens for the tests: a pager's page, a list row, the area picker. */
final class MineScreens {
    private MineScreens() {
    }

    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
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

    /** The row at position, laid out as a user would see it. */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        idle();
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        if (h == null) throw new AssertionError("no row " + position);
        return h.itemView;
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
        ok.performClick();
        idle();
    }
}
