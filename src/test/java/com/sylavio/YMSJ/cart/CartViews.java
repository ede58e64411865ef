package com.sylavio.YMSJ.cart;

import static com.sylavio.YMSJ.testing.AppTest.idle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Finds the views a user looks at in lists (rows of RecyclerViews) by id or text. */
final class CartViews {
    private CartViews() {
    }

    /** The shown views with that id under root, in layout order. */
    static List<View> all(View root, int id) {
        idle();
        List<View> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    static View first(View root, int id) {
        List<View> l = all(root, id);
        if (l.isEmpty()) throw new AssertionError("no view " + id + " shown");
        return l.get(0);
    }

    /** The shown TextView whose text is exactly text. */
    static TextView withText(View root, String text) {
        idle();
        return find(root, text);
    }

    private static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    static String textOf(View root, int id) {
        return ((TextView) first(root, id)).getText().toString();
    }

    /** The text of the first shown view with that id, or null while none is shown yet. */
    static String shownText(View root, int id) {
        List<View> l = all(root, id);
        return l.isEmpty() ? null : ((TextView) l.get(0)).getText().toString();
    }
}
