package zhy.com.highlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Replacement for HighLight's BaseLightShape: the hole cut in the mask around a target, grown by
 * dx/dy on each side, with a blur radius.
 */
public abstract class BaseLightShape {

    protected final float dx;
    protected final float dy;
    protected final float blurRadius;

    public BaseLightShape(float dx, float dy, float blurRadius) {
        this.dx = dx;
        this.dy = dy;
        this.blurRadius = blurRadius;
    }

    /** Cuts the hole for the target rectangle (clear paint). */
    public void shape(Canvas canvas, Paint clearPaint, RectF target) {
        RectF r = new RectF(target.left - dx, target.top - dy, target.right + dx, target.bottom + dy);
        drawShape(canvas, clearPaint, r);
    }

    protected abstract void drawShape(Canvas canvas, Paint paint, RectF rect);
}
