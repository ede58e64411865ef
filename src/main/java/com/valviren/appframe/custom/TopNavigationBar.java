/*
 * Compound toolbar view. The constructor inflates a fixed layout into this FrameLayout and looks
 * up its six child views once; the setters and getters act directly on them. Pages customize it
 * through the setters, or by taking a child from a getter and changing it themselves. The back
 * button's listener can be replaced that way.
 */
package com.valviren.appframe.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valviren.appframe.R;

/**
 * 功能描述：页面顶部导航栏：左侧返回（默认关闭当前页面）、标题、右侧图片/文字、右侧带数量角标的图片（购物车）
 */
public class TopNavigationBar extends FrameLayout {
    private ImageView ivLeft;
    private TextView tvTitle;
    private ImageView ivRight;
    private TextView tvRight;
    private ImageView ivRightOfNumImg;
    private TextView tvRightNum;

    public TopNavigationBar(Context context) {
        this(context, null);
    }

    public TopNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true puts the layout's views inside this frame, which the findViewById
        // calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.base_top_navigation_bar, this, true);
        // super has already applied XML attributes, so a background given in the layout is kept
        // and the default only fills a missing one.
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.base_nav_background));
        }
        ivLeft = findViewById(R.id.nav_iv_left);
        tvTitle = findViewById(R.id.nav_tv_title);
        ivRight = findViewById(R.id.nav_iv_right);
        tvRight = findViewById(R.id.nav_tv_right);
        ivRightOfNumImg = findViewById(R.id.nav_iv_right_num);
        tvRightNum = findViewById(R.id.nav_tv_right_num);
        // 默认点击返回关闭当前页面，页面可重新设置监听
        ivLeft.setOnClickListener(v -> {
            // If the context is not itself an Activity, such as a wrapper, the default back click
            // does nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    public void setTitleColor(int color) {
        tvTitle.setTextColor(color);
    }

    public TextView getTitleTextView() {
        return tvTitle;
    }

    public void setLeftImage(Drawable drawable) {
        ivLeft.setImageDrawable(drawable);
    }

    public ImageView getLeftImage() {
        return ivLeft;
    }

    public void setLeftVisible(boolean visible) {
        ivLeft.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置右侧图片并显示
     */
    public void setRightImage(Drawable drawable) {
        ivRight.setImageDrawable(drawable);
        // Only this setter makes the image visible; to hide it again, change the view returned by
        // getRightImage.
        ivRight.setVisibility(View.VISIBLE);
    }

    public ImageView getRightImage() {
        return ivRight;
    }

    public void setRightTextVisible(boolean visible) {
        tvRight.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 右侧带数量角标的图片（购物车）
     */
    public ImageView getIvRightOfNumImg() {
        return ivRightOfNumImg;
    }

    /**
     * 右侧图片上的数量角标
     */
    public TextView getTvRightNum() {
        return tvRightNum;
    }

    /**
     * 右侧文字（如“发票须知”）
     */
    public void setRightTitleText1(String text) {
        // Sets the text only; visibility is controlled separately.
        tvRight.setText(text);
    }

    public TextView getRightText1() {
        return tvRight;
    }

    public void setRightTextVisible1(boolean visible) {
        // Acts on the same TextView as setRightTextVisible, so the two calls override each other.
        tvRight.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
