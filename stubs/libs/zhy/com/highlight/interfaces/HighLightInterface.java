package zhy.com.highlight.interfaces;

/** Replacement for HighLight's callbacks (see zhy.com.highlight.HighLight). */
public interface HighLightInterface {

    /** The page is laid out: the targets have their positions, highlights can be added. */
    interface OnLayoutCallback {
        void onLayouted();
    }

    /** The mask was tapped. */
    interface OnClickCallback {
        void onClick();
    }

    /** Where a highlight's tip layout goes, from the target's rectangle. */
    interface OnPosCallback {
        void getPos(float rightMargin, float bottomMargin, android.graphics.RectF rectF, zhy.com.highlight.HighLight.MarginInfo marginInfo);
    }
}
