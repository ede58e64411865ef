/*
 * Shows a summary of the logged-in user's customers and links to the customer list and the
 * add-customer screens. When its data is initialised, it asks the presenter for the summary using
 * the current user's id. The presenter later calls getCustomerCallback, which writes five counts
 * from the result into their text views. Clicks on four bound views go through one handler, which
 * either closes the screen or starts another activity.
 */
package com.sylavio.YMSJ.viewpresent.mine.mycustomer;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.MyCustomerBeans;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.viewpresent.mine.mycustomer.addcustomer.AddCustomerActivity;
import com.valviren.appframe.base.BaseActivity;

public class MyCustomerGeneralActivity extends BaseActivity<MyCustomerGeneralContract.Presenter> implements MyCustomerGeneralContract.View {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title_customer)
    TextView tvTitleCustomer;
    @BindView(R.id.tv_customer_num)
    TextView tvCustomerNum;
    @BindView(R.id.tv_vip_num)
    TextView tvVipNum;
    @BindView(R.id.tv_num_general)
    TextView tvNumGeneral;
    @BindView(R.id.constraint_customer)
    ConstraintLayout constraintCustomer;
    @BindView(R.id.tv_add_yes)
    TextView tvAddYes;
    @BindView(R.id.tv_add_yes_value)
    TextView tvAddYesValue;
    @BindView(R.id.tv_add_month)
    TextView tvAddMonth;
    @BindView(R.id.tv_add_month_value)
    TextView tvAddMonthValue;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_my_customer_general);
    }

    @Override
    public void initData() {
        // Relies on mPresenter already holding the object returned by initPresenter; the user id
        // comes from the stored login info.
        mPresenter.getCustomer(LoginUtils.getUserInfo(this).getId());
    }

    @Override
    public MyCustomerGeneralContract.Presenter initPresenter() {
        return new MyCustomerGeneralPresenter(this, this);
    }

    @OnClick({R.id.img_back, R.id.constraint_customer, R.id.tv_add_yes, R.id.tv_add_month})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.constraint_customer:
                startActivity(new Intent(this, NewMyCustomerActivity.class));
                break;
            case R.id.tv_add_yes:
                // The same AddCustomerActivity is opened from two rows, and the "type" extra tells
                // them apart: 1 for the tv_add_yes row and 2 for the tv_add_month row below.
                startActivity(new Intent(this, AddCustomerActivity.class).putExtra("type", 1));
                break;
            case R.id.tv_add_month:
                startActivity(new Intent(this, AddCustomerActivity.class).putExtra("type", 2));
                break;
            default:
                break;
        }
    }

    @Override
    public void getCustomerCallback(MyCustomerBeans myCustomerBeans) {
        // Prefixing with an empty string turns each count into text, so setText never receives a
        // bare int, which TextView would treat as a string resource id.
        tvCustomerNum.setText(""+myCustomerBeans.getTotalCount());
        tvVipNum.setText(""+myCustomerBeans.getDistributionCount());
        tvNumGeneral.setText(""+myCustomerBeans.getShareCount());
        tvAddYesValue.setText(""+myCustomerBeans.getYesterdayNum());
        tvAddMonthValue.setText(""+myCustomerBeans.getCurrentMonthNum());
    }
}
