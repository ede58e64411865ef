package android.support.v4.content;

/*
 * Stand-in (part "base") for the Android Support Library class of the same name. The served
 * SmartRefreshLayout 2.x AARs (io.github.scwang90) are compiled against the old support library
 * and rely on Jetifier, which this build does not run; this class maps the name onto its androidx
 * counterpart so those AARs link and run.
 */
public class ContextCompat extends androidx.core.content.ContextCompat {
    protected ContextCompat() {
    }
}
