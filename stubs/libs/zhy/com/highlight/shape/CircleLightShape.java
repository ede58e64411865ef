/*
 * Cuts a round hole centred on the grown target rectangle, with a radius of half its longer side.
 */
package zhy.com.highlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Replacement for HighLight's CircleLightShape: a round hole around the target. */
public class CircleLightShape extends BaseLightShape {

    public CircleLightShape(float dx, float dy, float blurRadius) {
        super(dx, dy, blurRadius);
    }

    @Override
    protected void drawShape(Canvas canvas, Paint paint, RectF rect) {
        float radius = Math.max(rect.width(), rect.height()) / 2f;
        canvas.drawCircle(rect.centerX(), rect.centerY(), radius, paint);
    }
}
