/*
 * Runs the app's screen base classes under Robolectric and records what they do in the static log
 * list. The tests that check the log clear it first, so entries from earlier tests do not leak in.
 * Screen and Page override the hooks of BaseActivity and BaseFragment to append their own names.
 * loggingPresenter appends "unSubscribe" when a presenter is released. So each assertion on the
 * log string pins both which hooks ran and in what order.
 */
package com.sylavio.YMSJ.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.base.BaseFragment;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.data.ExitMessageEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The screen base classes every activity and fragment of the app rests on: the order of the
 * set-up hooks, EventBus registration, the presenter's release, and the fragments' lazy load.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {
    /**
     * Static so that the nested Screen and Page classes, and the presenters they create, can all
     * append to the same list; it is cleared by hand rather than per test instance.
     */
    static final List<String> log = new ArrayList<>();

    /**
     * Only unSubscribe is logged and subscribe stays silent, so a logged "unSubscribe" marks the
     * moment a screen lets go of its presenter.
     */
    static BasePresenter loggingPresenter() {
        return new BasePresenter() {
            @Override
            public void subscribe() {
            }

            @Override
            public void unSubscribe() {
                log.add("unSubscribe");
            }
        };
    }

    public static class Screen extends BaseActivity<BasePresenter> {
        @Override
        public void onCreate() {
            log.add("onCreate");
            // A bare content view is enough, since Screen's tests only look at hooks, events and
            // the loading dialog.
            setContentView(new FrameLayout(this));
        }

        @Override
        public BasePresenter initPresenter() {
            log.add("initPresenter");
            return loggingPresenter();
        }

        @Override
        public void initView() {
            log.add("initView");
        }

        @Override
        public void initData() {
            log.add("initData");
        }

        @Override
        public void initListener() {
            log.add("initListener");
        }

        /**
         * EventBus reaches this only while the activity is registered, so an "event" entry proves
         * registration happened by the time setup() returned.
         */
        @Subscribe
        public void onGetMessage(ExitMessageEvent event) {
            log.add("event " + event.getMessage());
        }
    }

    public static class Page extends BaseFragment<BasePresenter> {
        @Override
        public int onCreateView() {
            // A layout resource of the app, used only so the fragment has a view to inflate.
            return R.layout.toast_item;
        }

        @Override
        public BasePresenter initPresenter() {
            return loggingPresenter();
        }

        @Override
        public void initData() {
            log.add("initData");
        }

        @Override
        public void loadFragment() {
            log.add("loadFragment");
        }

        @Override
        public void onUserVisible() {
            log.add("onUserVisible");
        }
    }

    @Test
    public void activityHooksRunInOrderAndEventsReachItUntilDestroyed() {
        log.clear();
        // setup() drives create, start and resume, and those are what produce the five init
        // entries.
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        // EventBus's default thread mode delivers on the posting thread, so the entry is in the
        // log before the next line runs.
        EventBus.getDefault().post(new ExitMessageEvent(111111));
        // Destroy must both unregister from EventBus and release the presenter, which is why the
        // expected string ends with unSubscribe, after the event.
        controller.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(controller.get()));
        assertEquals("[onCreate, initPresenter, initView, initData, initListener, event 111111, unSubscribe]",
                log.toString());
    }

    @Test
    public void loadingDialogShowsOnlyAfterItsDelayAndHides() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        screen.showLoadingDialog();
        assertFalse(screen.isLoadingDialogShowing());
        // Showing is delayed: the dialog appears only after the main looper has run 150 ms of
        // queued work.
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        assertTrue(screen.isLoadingDialogShowing());
        screen.dismissLoadingDialog();
        // Dismissing also goes through the looper, so the state is checked only after idling
        // again.
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        assertFalse(screen.isLoadingDialogShowing());
    }

    @Test
    public void fragmentLoadsWhenFirstShownAndIsToldOfLaterReturns() {
        log.clear();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page page = new Page();
        // The fragment is hidden before it is attached, so attaching runs initData alone and the
        // first load waits for visibility.
        page.setUserVisibleHint(false);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals("[initData]", log.toString());
        // The first time the fragment turns visible it gets loadFragment; hiding it and showing it
        // again then gives onUserVisible instead of a second load.
        page.setUserVisibleHint(true);
        page.setUserVisibleHint(false);
        page.setUserVisibleHint(true);
        assertEquals("[initData, loadFragment, onUserVisible]", log.toString());
    }

    @Test
    public void fragmentWhoseViewIsMadeAgainReleasesItsFormerPresenter() {
        log.clear();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page page = new Page();
        // A pager's FragmentPagerAdapter detaches a page out of reach and attaches it on return.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Detaching destroys the fragment's view, and with it the presenter is released
        // (unSubscribe).
        host.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        // Attaching builds a new view, which runs initData and, since the fragment is visible by
        // default, loadFragment again.
        host.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        assertEquals("[initData, loadFragment, unSubscribe, initData, loadFragment]", log.toString());
    }
}
