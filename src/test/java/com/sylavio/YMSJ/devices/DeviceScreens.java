package com.sylavio.YMSJ.devices;

import static com.sylavio.YMSJ.testing.AppTest.idle;
import static com.sylavio.YMSJ.testing.AppTest.tap;
import static com.sylavio.YMSJ.testing.AppTest.text;
import static com.sylavio.YMSJ.testing.AppTest.waitFor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/** Reading the device screens' lists in tests. */
final class DeviceScreens {
    private DeviceScreens() {
    }

    /** Turns the pager to page and returns that page's list (FragmentPagerAdapter tags its fragments by pager id and position). */
    static RecyclerView page(Activity a, int pagerId, int page, int listId) {
        ((ViewPager) a.findViewById(pagerId)).setCurrentItem(page, false);
        idle();
        Fragment f = ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("android:switcher:" + pagerId + ":" + page);
        return f.getView().findViewById(listId);
    }

    /** Waits until the screen shows the list's rows and returns the texts of its rows, scrolled through one by one. */
    static String rows(RecyclerView rv) {
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0 && rv.getChildCount() > 0);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            idle();
            RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(i);
            if (row != null) shown.append(text(row.itemView)).append('|');
        }
        rv.scrollToPosition(0);
        idle();
        return shown.toString();
    }

    /** In the picker shown over a, turns the first wheel to option and taps its 确定. */
    static void pick(Activity a, String option) {
        View root = a.findViewById(android.R.id.content);
        NumberPicker wheel = find(root, NumberPicker.class, null);
        int old = wheel.getValue();
        wheel.setValue(java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(option) + wheel.getMinValue());
        org.robolectric.Shadows.shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, wheel.getValue());   // as a fling would
        tap(find(root, TextView.class, "确定"));
    }

    static <T extends View> T find(View v, Class<T> type, String text) {
        if (type.isInstance(v) && v.isShown() && (text == null || text.contentEquals(((TextView) v).getText()))) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                T t = find(((ViewGroup) v).getChildAt(i), type, text);
                if (t != null) return t;
            }
        }
        return null;
    }
}
