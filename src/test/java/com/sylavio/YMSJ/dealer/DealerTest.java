package com.sylavio.YMSJ.dealer;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavio.YMSJ.testing.AppTest;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/** What the dealer tests share: list rows and the popups a screen shows. */
abstract class DealerTest extends AppTest {
    /** An agent (agentLevel 5) of the seed with dealers, sales and a service station company. */
    static final String AGENT = "agent05";

    /** The list once it shows n rows. */
    static RecyclerView rows(View root, int id, int n) {
        RecyclerView rv = root.findViewById(id);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == n);
        return rv;
    }

    /** Row i of a list as the screen shows it, scrolled to as a user would. */
    static View row(RecyclerView rv, int i) {
        rv.scrollToPosition(i);
        waitFor(() -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The view id of the popup window a shows on top. */
    static View shown(Activity a, int id) {
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(a.getWindowManager())).getViews();
        for (int i = views.size() - 1; i >= 0; i--) {
            View v = views.get(i).findViewById(id);
            if (v != null) return v;
        }
        throw new AssertionError("nothing shown with that view");
    }
}
