package stub.device;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;
import android.view.View;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Part of the DEVICE STAND-IN (see {@link Device}): a phone draws a new screen's first frame (its
 * layout done, pager pages attached, their fragments created) long before a network answer comes
 * back. Here the backend answers at once, so an answer the app's background work hands to the main
 * thread (RxAndroid's main-thread scheduler, called from another thread) waits while a resumed screen
 * has not drawn its first frame, and then comes after that frame. Installed by the phone and by the
 * tests' base class (AppTest).
 */
public final class FirstFrame {
    private static boolean installed;
    /** Counts ended tests: an answer to a call that an earlier test started is dropped, as a closed app drops it. */
    private static volatile int test;

    private FirstFrame() {
    }

    /** Wraps RxAndroid's main-thread scheduler once (per class loader). */
    public static synchronized void install() {
        if (installed) return;
        installed = true;
        io.reactivex.android.plugins.RxAndroidPlugins.setMainThreadSchedulerHandler(Main::new);
    }

    /** Called by the tests' base class when a test ends. */
    public static void endTest() {
        test++;
    }

    /** True while a resumed screen's window is not added yet or has not had its first frame. */
    static boolean pending() {
        for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            View decor = a.getWindow().peekDecorView();
            if (decor == null || a.isFinishing() || a.getApplication() != org.robolectric.RuntimeEnvironment.getApplication()) continue;
            Object root = decor.getViewRootImpl();
            if (root == null) return true;
            try {
                Field first = root.getClass().getDeclaredField("mFirst");
                first.setAccessible(true);
                if (first.getBoolean(root)) return true;
            } catch (ReflectiveOperationException e) {
                return false;
            }
        }
        return false;
    }

    /** Runs an answer now, or after the next frame while a first frame is still to come. */
    private static final class Deferred implements Runnable {
        final Runnable run;
        final java.util.Set<Deferred> owner;
        final AtomicBoolean disposed = new AtomicBoolean();
        final Handler main = new Handler(Looper.getMainLooper());
        final int born;

        Deferred(Runnable run, java.util.Set<Deferred> owner, int born) {
            this.run = run;
            this.born = born;
            this.owner = owner;
            owner.add(this);
        }

        @Override
        public void run() {
            if (disposed.get() || born != test) return;
            if (pending()) {
                Choreographer.getInstance().postFrameCallback(t -> main.post(this));
                return;
            }
            owner.remove(this);
            run.run();
        }
    }

    private static final class Main extends io.reactivex.Scheduler {
        final io.reactivex.Scheduler d;

        Main(io.reactivex.Scheduler d) {
            this.d = d;
        }

        @Override
        public Worker createWorker() {
            Worker w = d.createWorker();
            java.util.Set<Deferred> held = java.util.concurrent.ConcurrentHashMap.newKeySet();
            int born = test;     // the test in which the call was made
            return new Worker() {
                @Override
                public io.reactivex.disposables.Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                    if (Looper.myLooper() == Looper.getMainLooper()) return w.schedule(run, delay, unit);
                    Deferred r = new Deferred(run, held, born);
                    io.reactivex.disposables.Disposable x = w.schedule(r, delay, unit);
                    return new io.reactivex.disposables.Disposable() {
                        public void dispose() { r.disposed.set(true); x.dispose(); }
                        public boolean isDisposed() { return x.isDisposed(); }
                    };
                }

                @Override
                public void dispose() {
                    w.dispose();
                    for (Deferred r : held) r.disposed.set(true);
                }

                @Override
                public boolean isDisposed() {
                    return w.isDisposed();
                }
            };
        }
    }
}
