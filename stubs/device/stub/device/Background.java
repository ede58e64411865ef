package stub.device;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Part of the DEVICE STAND-IN (see {@link Device}): tells whether the app's background work is still
 * running, so the phone can wait until the app's calls are answered. RxJava 2 and 3 schedulers (io,
 * newThread, computation, single) are wrapped through RxJavaPlugins: a task scheduled without delay counts
 * from the moment it is scheduled until it has run (or is disposed), a delayed one while it runs.
 * OkHttp's own calls (enqueue) count while a thread is named after a URL ("OkHttp http..."), and the
 * app's own threads (new Thread(...), named "Thread-n") while they run the app's code.
 */
final class Background {
    private static final AtomicInteger pending = new AtomicInteger();
    private static boolean installed;

    private Background() {
    }

    /** Wraps the schedulers once (per class loader). */
    static synchronized void install() {
        if (installed) return;
        installed = true;
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(Rx2::new);
        io.reactivex.plugins.RxJavaPlugins.setNewThreadSchedulerHandler(Rx2::new);
        io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler(Rx2::new);
        io.reactivex.plugins.RxJavaPlugins.setSingleSchedulerHandler(Rx2::new);
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setIoSchedulerHandler(Rx3::new);
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setNewThreadSchedulerHandler(Rx3::new);
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setComputationSchedulerHandler(Rx3::new);
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setSingleSchedulerHandler(Rx3::new);
    }

    /** True while some background task of the app runs or waits to run now. */
    static boolean busy() {
        if (pending.get() > 0) return true;
        String app = org.robolectric.RuntimeEnvironment.getApplication().getPackageName() + ".";
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            Thread t = e.getKey();
            if (t.isAlive() && t.getName().startsWith("OkHttp http")) return true;
            if (t.isAlive() && t.getName().startsWith("Thread-")) {      // the app's own new Thread(...)
                for (StackTraceElement f : e.getValue()) if (f.getClassName().startsWith(app)) return true;
            }
        }
        return false;
    }

    /** One scheduled task: holds one count until it has run or is dropped. */
    private static final class Task implements Runnable {
        final Runnable run;
        final AtomicBoolean held = new AtomicBoolean();
        final Set<Task> owner;

        Task(Runnable run, boolean now, Set<Task> owner) {
            this.run = run;
            this.owner = owner;
            if (now) hold();
            owner.add(this);
        }

        void hold() {
            if (held.compareAndSet(false, true)) pending.incrementAndGet();
        }

        void release() {
            if (held.compareAndSet(true, false)) pending.decrementAndGet();
        }

        @Override
        public void run() {
            hold();
            try {
                run.run();
            } finally {
                release();
                owner.remove(this);
            }
        }

        void drop() {
            release();
            owner.remove(this);
        }
    }

    private static final class Rx2 extends io.reactivex.Scheduler {
        final io.reactivex.Scheduler d;

        Rx2(io.reactivex.Scheduler d) {
            this.d = d;
        }

        @Override
        public Worker createWorker() {
            Worker w = d.createWorker();
            Set<Task> tasks = ConcurrentHashMap.newKeySet();
            return new Worker() {
                @Override
                public io.reactivex.disposables.Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                    Task t = new Task(run, delay <= 0, tasks);
                    io.reactivex.disposables.Disposable x = w.schedule(t, delay, unit);
                    return new io.reactivex.disposables.Disposable() {
                        public void dispose() { x.dispose(); t.drop(); }
                        public boolean isDisposed() { return x.isDisposed(); }
                    };
                }

                @Override
                public void dispose() {
                    w.dispose();
                    for (Task t : tasks) t.drop();
                }

                @Override
                public boolean isDisposed() {
                    return w.isDisposed();
                }
            };
        }

        @Override
        public long now(TimeUnit unit) {
            return d.now(unit);
        }
    }

    private static final class Rx3 extends io.reactivex.rxjava3.core.Scheduler {
        final io.reactivex.rxjava3.core.Scheduler d;

        Rx3(io.reactivex.rxjava3.core.Scheduler d) {
            this.d = d;
        }

        @Override
        public Worker createWorker() {
            Worker w = d.createWorker();
            Set<Task> tasks = ConcurrentHashMap.newKeySet();
            return new Worker() {
                @Override
                public io.reactivex.rxjava3.disposables.Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                    Task t = new Task(run, delay <= 0, tasks);
                    io.reactivex.rxjava3.disposables.Disposable x = w.schedule(t, delay, unit);
                    return new io.reactivex.rxjava3.disposables.Disposable() {
                        public void dispose() { x.dispose(); t.drop(); }
                        public boolean isDisposed() { return x.isDisposed(); }
                    };
                }

                @Override
                public void dispose() {
                    w.dispose();
                    for (Task t : tasks) t.drop();
                }

                @Override
                public boolean isDisposed() {
                    return w.isDisposed();
                }
            };
        }

        @Override
        public long now(TimeUnit unit) {
            return d.now(unit);
        }
    }
}
