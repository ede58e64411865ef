package android.support.design.widget;

import android.content.Context;

/*
 * Stand-in (part "base") for the Android Support Library class of the same name. The served
 * SmartRefreshLayout 2.x AARs (io.github.scwang90) are compiled against the old support library
 * and rely on Jetifier, which this build does not run; this class maps the name onto its androidx
 * counterpart so those AARs link and run.
 */
public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {
    public AppBarLayout(Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        super.addOnOffsetChangedListener((com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener)
                (appBarLayout, verticalOffset) -> listener.onOffsetChanged(this, verticalOffset));
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
