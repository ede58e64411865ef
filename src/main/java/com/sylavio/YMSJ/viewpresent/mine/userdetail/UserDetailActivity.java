/*
 * User detail screen: onCreate inflates the activity_user_details layout, and initPresenter gives
 * the base activity a new UserDetailPresenter.
 */
package com.sylavio.YMSJ.viewpresent.mine.userdetail;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.base.BaseActivity;

/**
 * 用户信息页
 */
public class UserDetailActivity extends BaseActivity<UserDetailContract.Presenter> implements UserDetailContract.View{

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_user_details);

    }

    @Override
    public void initData() {

    }

    @Override
    public UserDetailContract.Presenter initPresenter() {
        return new UserDetailPresenter();
    }
}
