package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for JiaoZiVideoPlayer's JCVideoPlayer (fm.jiecao:jiecaovideoplayer 5.5.4, whose code
 * needs the old android.support appcompat). Media playback can't run here: the player keeps the
 * URL it is set up with and plays nothing; there is never a fullscreen player to leave.
 */
public abstract class JCVideoPlayer extends FrameLayout {

    public static final int SCREEN_LAYOUT_NORMAL = 0;

    private static JCVideoPlayer current;

    public String url;
    public int currentScreen = -1;
    public Object[] objects;

    public JCVideoPlayer(Context context) {
        super(context);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean setUp(String url, int screen, Object... objects) {
        this.url = url;
        this.currentScreen = screen;
        this.objects = objects;
        current = this;
        return true;
    }

    /** Nothing plays here; forgets the player last set up. */
    public static void releaseAllVideos() {
        current = null;
    }

    /** True when a fullscreen player took the back press; there is none here. */
    public static boolean backPress() {
        return false;
    }
}
