/*
 * Activity paired with EnterprisePresenter. Its onCreate calls no setContentView here, and
 * initData does nothing, so every behaviour comes from BaseActivity.
 */
package com.sylavio.YMSJ.viewpresent.mine.personalinformation.enterpriseinformation;

import com.valviren.appframe.base.BaseActivity;

public class EnterpriseInformationActivity extends BaseActivity<EnterpriseContract.Presenter>
        implements EnterpriseContract.View{

    @Override
    public EnterpriseContract.Presenter initPresenter() {
        return new EnterprisePresenter();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate() {

    }
}
