/*
 * Sets up the personal-customer edit screen: initPresenter supplies an
 * EditPersonalCustomerPresenter, onCreate inflates activity_personal_customer, and initData is
 * empty, so the screen binds no data.
 */
package com.sylavio.YMSJ.viewpresent.mine.mycustomer.editcustomer.personal;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.base.BaseActivity;

public class EditPersonalCustomerActivity extends BaseActivity<EditPersonalCustomerContract.Presenter> implements EditPersonalCustomerContract.View {
    @Override
    public EditPersonalCustomerContract.Presenter initPresenter() {
        return new EditPersonalCustomerPresenter();
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_personal_customer);
    }

    @Override
    public void initData() {

    }
}
