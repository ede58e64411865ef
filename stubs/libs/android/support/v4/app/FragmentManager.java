package android.support.v4.app;

import java.util.Collections;
import java.util.List;

/*
 * Stand-in (part "base") for the Android Support Library class of the same name. The served
 * SmartRefreshLayout 2.x AARs (io.github.scwang90) are compiled against the old support library
 * and rely on Jetifier, which this build does not run; this class maps the name onto its androidx
 * counterpart so those AARs link and run.
 */
public class FragmentManager {
    public List<Object> getFragments() {
        return Collections.emptyList();
    }
}
