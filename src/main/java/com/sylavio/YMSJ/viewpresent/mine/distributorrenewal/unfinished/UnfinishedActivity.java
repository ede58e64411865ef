/*
 * Shows the state of the user's unfinished distributor order and lets the user resume it. Each
 * time the screen resumes, it asks the presenter for the user's distributor record. The callback
 * picks the first unfinished order whose type matches the type passed in the Intent. initOrder
 * then turns that order's financial, payment and enterprise states into a message, an icon and,
 * where an action is possible, a commit button. It also sets the order field, which onClick reads
 * to decide whether to reopen payment, enterprise-information resubmission or both; the screen
 * then closes.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.unfinished;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.DistributorFullBean;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.create.company.CompanyConfirmActivity;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.upgrade.UpgradeInformationActivity;
import com.sylavio.YMSJ.viewpresent.selectpay.ActivityPayResult;
import com.sylavio.YMSJ.viewpresent.selectpay.SelectPayActivity;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;

public class UnfinishedActivity extends BaseActivity<UnfinishedContract.Presenter> implements UnfinishedContract.View {
    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.ivPayState)
    ImageView ivPayState;
    @BindView(R.id.tvContentOne)
    TextView tvContentOne;
    @BindView(R.id.tvContentTwo)
    TextView tvContentTwo;
    @BindView(R.id.tvCommit)
    TextView tvCommit;

    /**
     * Stays null until a matching order arrives, and while it is null, clicks on the commit button
     * do nothing.
     */
    private DistributorFullBean.UnfinishedOrderListBean unfinishedOrderBean;//获取未完成信息数据
    /**
     * Falls back to 100 when the Intent carries no type, and is compared with each unfinished
     * order's type.
     */
    private Integer type = 100;//获取入口的商品类型
    /**
     * Action for the commit button, chosen by initOrder: 1 reopens payment, 2 resubmits enterprise
     * information and 3 resubmits both. 0 means no action has been chosen.
     */
    private int order = 0;
    /**
     * The distributor's current role level, passed on to the resubmission screens.
     */
    private int roleLevel;
    /**
     * 200 when the matched order's sign state is 0, otherwise 400. It is forwarded to the payment
     * and upgrade screens.
     */
    private int proState;

    @Override
    public UnfinishedContract.Presenter initPresenter() {
        return new UnfinishedPresenter(this);
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.unfinished_records);
    }

    @Override
    public void initView() {
        super.initView();
        this.topNavigationBar.setTitleText("未完记录");
    }

    @Override
    public void initData() {
        // Finishes the payment-result activity held in a static field, if one is set, so it is
        // closed when this screen opens.
        if (ActivityPayResult.activityPayResult != null) {
            ActivityPayResult.activityPayResult.finish();
        }
        type = getIntent().getIntExtra("type", 100);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The record is reloaded on every resume rather than once in initData, so the shown state
        // is refreshed whenever the screen returns to the foreground.
        mPresenter.getDistributorId(LoginUtils.getUserInfo(this).getMid());
    }

    @OnClick(R.id.tvCommit)
    public void onClick() {
        // Clicks that arrive before a matching order has loaded are ignored.
        if (unfinishedOrderBean != null) {
            // Payment retry: the order price is sent as both the amount and the price difference,
            // with zero checked products.
            if (order == 1) {
                Intent intent = new Intent();
                intent.setClass(this, SelectPayActivity.class);
                intent.putExtra("distributorRenewalTag", "distributorRenewalTag");
                intent.putExtra("id", unfinishedOrderBean.getId());
                intent.putExtra("orderAmountFee", unfinishedOrderBean.getPrice());
                intent.putExtra("priceDifferences", unfinishedOrderBean.getPrice());
                intent.putExtra("proState", proState);
                intent.putExtra("productType",
                        type);
                intent.putExtra("checkedProductNum", 0);
                startActivity(intent);

            } else if (order == 2) {
                if (unfinishedOrderBean.getOrderType() == 1) {
                    startActivity(new Intent(this, UpgradeInformationActivity.class).putExtra("roleLevel", roleLevel)
                            .putExtra("priceDifferences", unfinishedOrderBean.getPrice())
                            .putExtra("unfinishedState", 100)
                            .putExtra("orderId", unfinishedOrderBean.getId()));
                } else if (unfinishedOrderBean.getOrderType() == 0) {
                    startActivity(new Intent(this, CompanyConfirmActivity.class).putExtra("wantLevel", 950)
                            .putExtra("roleLevel", roleLevel)
                            .putExtra("priceDifferences", unfinishedOrderBean.getPrice())
                            .putExtra("unfinishedState", 100)
                            .putExtra("orderId", unfinishedOrderBean.getId()));
                }

            } else if (order == 3) {
                if (unfinishedOrderBean.getOrderType() == 1) {
                    startActivity(new Intent(this, UpgradeInformationActivity.class).putExtra("roleLevel", roleLevel)
                            .putExtra("priceDifferences", unfinishedOrderBean.getPrice())
                            .putExtra("orderAmountFee", unfinishedOrderBean.getPrice())
                            .putExtra("unfinishedState", 200)
                            .putExtra("orderId", unfinishedOrderBean.getId())
                            .putExtra("proState", proState));
                }
            }
            // This runs whenever an order is loaded. If order is still 0, or the order type
            // matches no branch, the screen closes without opening another one.
            finish();
        }
    }

    @Override
    public void getDistributorIdOnSuccess(DistributorFullBean distributorFullBean) {
        // A null record leaves all fields as they were.
        if (distributorFullBean != null) {
            roleLevel = distributorFullBean.getDistributor().getRoleLevel();
            // Only the first order of the requested type is used, and the loop stops after it. If
            // none matches, unfinishedOrderBean and order keep their earlier values.
            for (int i = 0; i < distributorFullBean.getUnfinishedOrderList().size(); i++) {
                if (distributorFullBean.getUnfinishedOrderList().get(i).getOrderType() == type) {
                    // A missing sign state is treated like any non-zero one and gives 400.
                    if (distributorFullBean.getUnfinishedOrderList().get(i).getUserSignState() != null && distributorFullBean.getUnfinishedOrderList().get(i).getUserSignState() == 0) {
                        proState = 200;
                    } else {
                        proState = 400;
                    }
                    unfinishedOrderBean = distributorFullBean.getUnfinishedOrderList().get(i);
                    initOrder(distributorFullBean.getUnfinishedOrderList().get(i));
                    break;
                }
            }
        }
    }

    /**
     * Financial state 3 is checked first and only looks at the enterprise state. Otherwise,
     * enterprise state 3 only looks at the payment state, and every other case compares the pair
     * of payment and enterprise states. Combinations not listed leave the views and order
     * unchanged. Example: financial 1, payment 3 and enterprise 2 skip the first two branches and
     * match the fourth check below, which shows both rejection messages and sets order to 3.
     */
    private void initOrder(DistributorFullBean.UnfinishedOrderListBean unfinishedBean) {

        int financialState = unfinishedBean.getFinancialState();
        int payState = unfinishedBean.getPayState();
        int enterpriseState = unfinishedBean.getEnterpriseState();
        unfinishedBean.getOrderState();

        // With financial state 3, enterprise state 0 shows the waiting message with no button, and
        // 2 offers enterprise resubmission. Other enterprise values change nothing.
        if (financialState == 3) {
            if (enterpriseState == 0) {
                tvContentOne.setText("正在审核,请耐心等待");
                Drawable drawable = getResources().getDrawable(R.mipmap.review);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                ivPayState.setBackground(drawable);
                tvCommit.setVisibility(View.GONE);
            } else if (enterpriseState == 2) {
                tvContentOne.setText("企业信息审核未通过");
                Drawable drawable = getResources().getDrawable(R.mipmap.information_notpass);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                ivPayState.setBackground(drawable);
                tvCommit.setVisibility(View.VISIBLE);
                tvCommit.setText("重新提交企业信息");
                order = 2;
            }
        } else if (enterpriseState == 3) {
            if (payState == 1 || payState == 3) {
                tvContentOne.setText("支付审核未通过");
                Drawable drawable = getResources().getDrawable(R.mipmap.pay_notpass);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                ivPayState.setBackground(drawable);
                tvCommit.setVisibility(View.VISIBLE);
                tvCommit.setText("重新支付");
                order = 1;
            } else if (payState == 4) {
                tvContentOne.setText("正在审核,请耐心等待");
                Drawable drawable = getResources().getDrawable(R.mipmap.review);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                ivPayState.setBackground(drawable);
                tvCommit.setVisibility(View.GONE);
            }
        } else {
            // These checks are separate ifs, but no two of their payment and enterprise state
            // pairs overlap, so at most one of them applies.
            if (payState == 2 && enterpriseState == 2) {
                tvContentOne.setText("企业信息审核未通过");
                Drawable drawable = getResources().getDrawable(R.mipmap.information_notpass);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                ivPayState.setBackground(drawable);
                tvCommit.setVisibility(View.VISIBLE);
                tvCommit.setText("重新提交企业信息");
                order = 2;
            }
            if (payState == 2 && enterpriseState == 0) {
                tvContentOne.setText("正在审核企业信息,请耐心等待");
                Drawable drawable = getResources().getDrawable(R.mipmap.review);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                ivPayState.setBackground(drawable);
                tvCommit.setVisibility(View.GONE);
            }
            if ((payState == 1 || payState == 3) && (enterpriseState == 0 || enterpriseState == 1)) {

                tvContentOne.setText("支付审核未通过");
                Drawable drawable = getResources().getDrawable(R.mipmap.pay_notpass);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                ivPayState.setBackground(drawable);
                tvCommit.setVisibility(View.VISIBLE);
                tvCommit.setText("重新支付");
                order = 1;
            }
            // The only case that shows the second text line and sets order to 3, combining both
            // rejections.
            if ((payState == 1 || payState == 3) && enterpriseState == 2) {
                tvContentOne.setText("企业信息审核未通过");
                tvContentTwo.setVisibility(View.VISIBLE);
                tvContentTwo.setText("支付审核未通过");
                Drawable drawable = getResources().getDrawable(R.mipmap.notpass);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                ivPayState.setBackground(drawable);
                tvCommit.setVisibility(View.VISIBLE);
                tvCommit.setText("重新提交");
                order = 3;
            }
            // Payment state 4 with enterprise state 0 or 1 shows the same waiting message; with
            // enterprise state 2 it offers enterprise resubmission instead.
            if (payState == 4 && enterpriseState == 0) {
                tvContentOne.setText("正在审核,请耐心等待");
                Drawable drawable = getResources().getDrawable(R.mipmap.review);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                ivPayState.setBackground(drawable);
                tvCommit.setVisibility(View.GONE);
            }
            if (payState == 4 && enterpriseState == 1) {
                tvContentOne.setText("正在审核,请耐心等待");
                Drawable drawable = getResources().getDrawable(R.mipmap.review);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                ivPayState.setBackground(drawable);
                tvCommit.setVisibility(View.GONE);
            }
            if (payState == 4 && enterpriseState == 2) {
                tvContentOne.setText("企业信息审核未通过");
                Drawable drawable = getResources().getDrawable(R.mipmap.information_notpass);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                ivPayState.setBackground(drawable);
                tvCommit.setVisibility(View.VISIBLE);
                tvCommit.setText("重新提交企业信息");
                order = 2;
            }
        }
    }
}
