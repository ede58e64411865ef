/*
 * Shows the feedback screen by inflating its layout and attaching a FeedBackPresenter; initData is
 * empty, so the screen loads nothing and wires no input.
 */
package com.sylavio.YMSJ.viewpresent.mine.feedback;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.base.BaseActivity;

/**
 * 反馈意见
 */
public class FeedBackActivity extends BaseActivity<FeedBackContract.Presenter> implements FeedBackContract.View {

    @Override
    public FeedBackContract.Presenter initPresenter() {
        return new FeedBackPresenter();
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_mine_feedback);
    }

    @Override
    public void initData() {

    }
}
