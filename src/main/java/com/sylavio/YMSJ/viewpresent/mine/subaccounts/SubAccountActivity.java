/*
 * Declares the sub-account screen as a BaseActivity typed by SubAccountContract's presenter and
 * implementing its view interface.
 */
package com.sylavio.YMSJ.viewpresent.mine.subaccounts;

import com.valviren.appframe.base.BaseActivity;

public class SubAccountActivity extends BaseActivity<SubAccountContract.Presenter> implements SubAccountContract.View{
    @Override
    public void onCreate() {

    }

    @Override
    public void initData() {

    }

    @Override
    public SubAccountContract.Presenter initPresenter() {
        return null;
    }
}
