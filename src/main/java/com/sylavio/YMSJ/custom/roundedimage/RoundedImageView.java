/*
 * An ImageView that clips its drawing to a rounded rectangle whose corner radius is half the
 * shorter side. A square view therefore shows a circle.
 */
package com.sylavio.YMSJ.custom.roundedimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片：按较短边的一半裁成圆形（头像用）
 */
public class RoundedImageView extends AppCompatImageView {

    /**
     * Reused on every draw so that no new Path is allocated per frame.
     */
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Skips clipping before layout has given the view a size.
        if (getWidth() > 0 && getHeight() > 0) {
            // For example, a 200x100 view gets radius 50, so its ends become semicircles.
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            rect.set(0, 0, getWidth(), getHeight());
            // Reset before adding the shape, because the reused path would otherwise collect one
            // rectangle per draw.
            clipPath.reset();
            clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
            // Clips before super.onDraw, so the image itself is drawn inside the shape.
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }
}
