package zhy.com.highlight.position;

import android.graphics.RectF;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.interfaces.HighLightInterface;

/**
 * Replacement for HighLight's OnBaseCallback: a tip placement with an offset (pixels) that
 * subclasses apply in getPosition, filling marginInfo from the target's rectangle (rectF, in the
 * mask's coordinates) and the room to the mask's right and bottom edges.
 */
public abstract class OnBaseCallback implements HighLightInterface.OnPosCallback {

    protected float offset;

    public OnBaseCallback() {
    }

    public OnBaseCallback(float offset) {
        this.offset = offset;
    }

    @Override
    public void getPos(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
        getPosition(rightMargin, bottomMargin, rectF, marginInfo);
    }

    public abstract void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo);
}
