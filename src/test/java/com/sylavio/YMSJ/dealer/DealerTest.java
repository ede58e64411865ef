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

    /** Row i of a list, laid out as on a phone. */
    static View row(RecyclerView rv, int i) {
        int w = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        rv.measure(w, View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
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
