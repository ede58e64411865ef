package byc.imagewatcher;

import android.app.Activity;
import android.net.Uri;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Replacement for iielse's ImageWatcherHelper (see ImageWatcher): puts the viewer over the
 * activity's content when show() is called, starting at the tapped image; back closes it first.
 */
public class ImageWatcherHelper {

    private final Activity activity;
    private final ImageWatcher.Loader loader;
    private int statusBarHeight;
    private int errorImageRes;
    private ImageWatcher watcher;

    private ImageWatcherHelper(Activity activity, ImageWatcher.Loader loader) {
        this.activity = activity;
        this.loader = loader;
    }

    public static ImageWatcherHelper with(Activity activity, ImageWatcher.Loader loader) {
        return new ImageWatcherHelper(activity, loader);
    }

    public ImageWatcherHelper setTranslucentStatus(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
        return this;
    }

    public ImageWatcherHelper setErrorImageRes(int errorImageRes) {
        this.errorImageRes = errorImageRes;
        return this;
    }

    /** Shows urlList from the image of the group that was tapped (its key is its position). */
    public void show(ImageView clicked, SparseArray<ImageView> imageGroupList, List<Uri> urlList) {
        if (urlList == null || urlList.isEmpty()) {
            return;
        }
        int first = 0;
        for (int i = 0; imageGroupList != null && i < imageGroupList.size(); i++) {
            if (imageGroupList.valueAt(i) == clicked) {
                first = imageGroupList.keyAt(i);
                break;
            }
        }
        if (watcher == null) {
            watcher = new ImageWatcher(activity);
            watcher.setLoader(loader);
            watcher.setErrorImageRes(errorImageRes);
            watcher.setTranslucentStatus(statusBarHeight);
            ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            content.addView(watcher, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        watcher.show(urlList, first);
    }

    /** True when the viewer was open and back closed it. */
    public boolean handleBackPressed() {
        if (watcher != null && watcher.isShowing()) {
            watcher.dismiss();
            return true;
        }
        return false;
    }
}
