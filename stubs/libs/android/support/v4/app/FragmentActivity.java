package android.support.v4.app;

/*
 * Stand-in (part "base") for the Android Support Library class of the same name. The served
 * SmartRefreshLayout 2.x AARs (io.github.scwang90) are compiled against the old support library
 * and rely on Jetifier, which this build does not run; this class maps the name onto its androidx
 * counterpart so those AARs link and run.
 */
public class FragmentActivity extends android.app.Activity {
    /**
     * The app's activities are androidx ones, so nothing is ever an instance of this class and
     * this is never reached.
     */
    public FragmentManager getSupportFragmentManager() {
        return null;
    }
}
