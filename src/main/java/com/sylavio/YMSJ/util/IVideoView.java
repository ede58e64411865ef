/*
 * A VideoView that takes the full space its parent offers instead of keeping the video's aspect
 * ratio.
 */
package com.sylavio.YMSJ.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 商品详情轮播中的视频播放控件，按父布局的大小铺满显示
 */
public class IVideoView extends VideoView {

    public IVideoView(Context context) {
        super(context);
    }

    public IVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * getDefaultSize(0, spec) gives the spec's size for EXACTLY and AT_MOST and 0 for UNSPECIFIED,
     * so the video's own dimensions are never consulted.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
