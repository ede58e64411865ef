/*
 * Sets up the company-customer edit screen: initPresenter supplies an
 * EditCompanyCustomerPresenter, onCreate inflates activity_company_customer, and initData is
 * empty, so the screen binds no data.
 */
package com.sylavio.YMSJ.viewpresent.mine.mycustomer.editcustomer.company;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.base.BaseActivity;

public class EditCompanyCustomerActivity extends BaseActivity<EditCompanyCustomerContract.Presenter> implements EditCompanyCustomerContract.View {
    @Override
    public EditCompanyCustomerContract.Presenter initPresenter() {
        return new EditCompanyCustomerPresenter();
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_company_customer);
    }

    @Override
    public void initData() {

    }
}
