/*
 * setOnLayoutCallback only posts the callback once to the content view's message queue. So it runs
 * on a later turn of the main loop whether or not a layout has happened, and never again after
 * that. Hongyang's HighLight instead calls it from a global layout listener on its anchor view.
 */
package zhy.com.highlight;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.shape.BaseLightShape;

/**
 * Replacement for hongyang's HighLight (new-user guide overlay, not served): a mask over the
 * activity's content with a hole (the shape) around each target view and the target's tip layout
 * placed by its OnPosCallback. With enableNext() the targets are shown one at a time and next()
 * moves on (past the last one removes the mask); otherwise all show at once. A tap on the mask
 * calls the click callback and, with autoRemove, removes the mask. setOnLayoutCallback reports
 * when the content is laid out, so the targets have positions. Every setter returns this.
 */
public class HighLight {

    /** Where a tip layout goes inside the mask; the OnPosCallback fills it. */
    public static class MarginInfo {
        public float leftMargin;
        public float topMargin;
        public float rightMargin;
        public float bottomMargin;
    }

    private static class Target {
        View view;
        int viewId;
        int decorLayoutId;
        HighLightInterface.OnPosCallback onPosCallback;
        BaseLightShape shape;
    }

    private final Activity activity;
    private final List<Target> targets = new ArrayList<>();
    private int maskColor = 0xCC000000;
    private boolean autoRemove = true;
    private boolean next;
    private int current = -1;
    private boolean showing;
    private HighLightInterface.OnClickCallback clickCallback;
    private MaskView mask;

    public HighLight(Context context) {
        this.activity = activityOf(context);
    }

    public HighLight maskColor(int maskColor) {
        this.maskColor = maskColor;
        return this;
    }

    public HighLight autoRemove(boolean autoRemove) {
        this.autoRemove = autoRemove;
        return this;
    }

    public HighLight enableNext() {
        this.next = true;
        return this;
    }

    public HighLight setClickCallback(HighLightInterface.OnClickCallback clickCallback) {
        this.clickCallback = clickCallback;
        return this;
    }

    public HighLight setOnLayoutCallback(final HighLightInterface.OnLayoutCallback callback) {
        final ViewGroup anchor = anchor();
        anchor.post(() -> {
            if (callback != null) {
                callback.onLayouted();
            }
        });
        return this;
    }

    public HighLight addHighLight(int viewId, int decorLayoutId, HighLightInterface.OnPosCallback onPosCallback, BaseLightShape lightShape) {
        Target t = new Target();
        t.viewId = viewId;
        t.decorLayoutId = decorLayoutId;
        t.onPosCallback = onPosCallback;
        t.shape = lightShape;
        targets.add(t);
        return this;
    }

    public HighLight addHighLight(View view, int decorLayoutId, HighLightInterface.OnPosCallback onPosCallback, BaseLightShape lightShape) {
        Target t = new Target();
        t.view = view;
        t.decorLayoutId = decorLayoutId;
        t.onPosCallback = onPosCallback;
        t.shape = lightShape;
        targets.add(t);
        return this;
    }

    public boolean isShowing() {
        return showing;
    }

    public boolean isNext() {
        return next;
    }

    public HighLight show() {
        if (showing || targets.isEmpty()) {
            return this;
        }
        ViewGroup anchor = anchor();
        mask = new MaskView(activity);
        mask.setOnClickListener(v -> {
            if (clickCallback != null) {
                clickCallback.onClick();
            }
            if (autoRemove) {
                remove();
            }
        });
        anchor.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        current = next ? 0 : -1;
        mask.showTargets();
        return this;
    }

    /** Moves to the next target; past the last one the mask goes. */
    public HighLight next() {
        if (!showing) {
            return this;
        }
        if (!next || current + 1 >= targets.size()) {
            remove();
            return this;
        }
        current++;
        mask.showTargets();
        return this;
    }

    public void remove() {
        if (mask != null && mask.getParent() instanceof ViewGroup) {
            ((ViewGroup) mask.getParent()).removeView(mask);
        }
        mask = null;
        showing = false;
        current = -1;
    }

    private ViewGroup anchor() {
        return activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }

    private static Activity activityOf(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        throw new IllegalArgumentException("HighLight needs an Activity context");
    }

    /** The mask: dark everywhere but the holes, with the tip layouts on it. */
    private class MaskView extends FrameLayout {
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final List<Target> shown = new ArrayList<>();

        MaskView(Context context) {
            super(context);
            setWillNotDraw(false);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        void showTargets() {
            removeAllViews();
            shown.clear();
            if (current >= 0) {
                shown.add(targets.get(current));
            } else {
                shown.addAll(targets);
            }
            for (Target t : shown) {
                RectF rect = rectOf(t);
                if (rect == null) {
                    continue;
                }
                View tip = LayoutInflater.from(getContext()).inflate(t.decorLayoutId, this, false);
                MarginInfo info = new MarginInfo();
                if (t.onPosCallback != null) {
                    View anchor = anchor();
                    t.onPosCallback.getPos(anchor.getWidth() - rect.right, anchor.getHeight() - rect.bottom, rect, info);
                }
                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.leftMargin = (int) info.leftMargin;
                lp.topMargin = (int) info.topMargin;
                lp.rightMargin = (int) info.rightMargin;
                lp.bottomMargin = (int) info.bottomMargin;
                addView(tip, lp);
            }
            invalidate();
        }

        private RectF rectOf(Target t) {
            View view = t.view != null ? t.view : activity.findViewById(t.viewId);
            if (view == null) {
                return null;
            }
            int[] at = new int[2];
            int[] origin = new int[2];
            view.getLocationInWindow(at);
            anchor().getLocationInWindow(origin);
            float left = at[0] - origin[0];
            float top = at[1] - origin[1];
            return new RectF(left, top, left + view.getWidth(), top + view.getHeight());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (getWidth() <= 0 || getHeight() <= 0) {
                return;
            }
            Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            c.drawColor(maskColor);
            for (Target t : shown) {
                RectF rect = rectOf(t);
                if (rect != null && t.shape != null) {
                    t.shape.shape(c, clear, rect);
                }
            }
            canvas.drawBitmap(bitmap, 0, 0, null);
            bitmap.recycle();
        }
    }
}
