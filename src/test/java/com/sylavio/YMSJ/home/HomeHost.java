package com.sylavio.YMSJ.home;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.base.BaseActivity;

import org.robolectric.Robolectric;

/** Test host for a tab page whose own host (MainActivity) is not in this build: shows one fragment. */
public class HomeHost extends BaseActivity {
    static final int CONTENT = 0x7f0a7777;

    @Override
    public void onCreate() {
        setTheme(R.style.AppTheme);
        FrameLayout content = new FrameLayout(this);
        content.setId(CONTENT);
        setContentView(content);
    }

    @Override
    public void initData() {
    }

    /** Starts a host showing f (visible, as the selected tab is). */
    static HomeHost show(Fragment f) {
        HomeHost h = Robolectric.buildActivity(HomeHost.class).setup().get();
        h.getSupportFragmentManager().beginTransaction().add(CONTENT, f).commitNow();
        f.setUserVisibleHint(true);
        com.sylavio.YMSJ.testing.AppTest.idle();
        return h;
    }
}
