/*
 * Runs the distributor renewal flow. On start it requests all distributor levels and shows one
 * page fragment chosen by the intent's roleLevel. When the level list arrives, it posts each known
 * level's price and quota as an ExitMessageEvent for the fragments to display. The button then
 * starts a chain: getRemindMessage opens a dialog, confirming asks getSelectPrice for the
 * difference, that result places a renewal order via renewDistributorOrder, and the order id
 * drives create. Both create outcomes end in toPay, which opens SelectPayActivity and finishes.
 * priceDifferences and orderId are filled by earlier steps of this chain and read by toPay, so the
 * steps only work in this order.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.renew;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.CreateBean;
import com.sylavio.YMSJ.data.beans.DistributorListBean;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoPageBean;
import com.sylavio.YMSJ.data.beans.UpGradeBean;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.util.ReminderDialog;
import com.sylavio.YMSJ.viewpresent.home.tab.TabPageAdapter;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.ViewPagerNoScroll;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.fragment.FragmentEnterprise;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.fragment.FragmentPersonal;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.fragment.FragmentXiaoWei;
import com.sylavio.YMSJ.viewpresent.selectpay.SelectPayActivity;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.data.ExitMessageEvent;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RenewActivity extends BaseActivity<RenewContract.Presenter> implements RenewContract.View {

    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.viewpager_order)
    ViewPagerNoScroll viewpagerOrder;
    private List<String> tabTitleList;
    private List<DistributorListBean> distributorListBeans;
    /**
     * Fixed at 350 and sent as destLevel to getSelectPrice whatever the current roleLevel is.
     */
    private int wantLevel = 350;
    /**
     * Filled in getSelectPriceOnSuccess; toPay refuses to continue while it is 0.
     */
    private double priceDifferences;//差价
    private int waterDeviceQuota;//水机配额
    private String orderId;
    private double price;
    private int roleLevel;
    public ZLoadingDialog zDialog;
    /**
     * Becomes 200 on a successful create, or after createErr with code 400; code 420 leaves it at
     * 420. It is passed to the payment screen as "proState".
     */
    private int proState;//开通产品状态
    @BindView(R.id.btn_rightnow_upgrade)
    Button btnRightnowUpgrade;
    /**
     * Set in onCreate. Cleared in onDestroy.
     */
    public static RenewActivity renewActivity ;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_distributor_to_upgrade);
        renewActivity = this;
    }

    @Override
    public void onDestroy() {
        // The field is cleared only if it still points at this instance, so destroying an older
        // activity cannot wipe a newer one's reference.
        if (renewActivity == this) {
            renewActivity = null;
        }
        super.onDestroy();
    }

    /**
     * 请求数据时，动画View显示
     */
    public void zShowDialog() {
        if (zDialog != null) {
            // The builder is reapplied on each show: rotating circle, black, not cancelable by
            // back press or outside touch, transparent background.
            zDialog.setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE).setLoadingColor(Color.BLACK).setCancelable(false).setCanceledOnTouchOutside(false).setDialogBackgroundColor(Color.TRANSPARENT).show();
        }
    }

    /**
     * 请求结束时，动画View消失
     */
    public void zDismissDialog() {
        if (zDialog != null)
            zDialog.dismiss();
    }

    @Override
    public void initView() {
        super.initView();
        zDialog = new ZLoadingDialog(this);//初始化加载动画
        // The response comes back through getDistributorAllInfOnSuccess.
        mPresenter.getDistributorAllInfo();
        // Defaults to 0 when absent. With 0, initData adds no fragment and getRemindMessage and
        // getSelectPrice receive 0 as the level.
        roleLevel = getIntent().getIntExtra("roleLevel", 0);
        topNavigationBar.setBackgroundColor(getResources().getColor(R.color.color_transparent_fff));
        topNavigationBar.getIvRightOfNumImg().setVisibility(View.GONE);
        topNavigationBar.getTvRightNum().setVisibility(View.GONE);
        topNavigationBar.setTitleText("经销商升级/续费");
        distributorListBeans = new ArrayList<>();
        tabTitleList = new ArrayList<>();
        btnRightnowUpgrade.setText("立即续费");
        btnRightnowUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order type 2 is the same value that getSelectPrice, UpGradeBean and the
                // "productType" extra use later in this flow.
                mPresenter.getRemindMessage(roleLevel, 2);
            }
        });
    }

    @Override
    public void initData() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragmentList = new ArrayList<>();
        tabTitleList.add("1");
        // 350, 650 and 950 pick the XiaoWei, Personal and Enterprise fragments respectively; any
        // other level adds no fragment.
        if (roleLevel == 350) {
            fragmentList.add(FragmentXiaoWei.newInstance());
        } else if (roleLevel == 650) {
            fragmentList.add(FragmentPersonal.newInstance());
        } else if (roleLevel == 950) {
            fragmentList.add(FragmentEnterprise.newInstance());
        }
        viewpagerOrder.setOffscreenPageLimit(1);
        viewpagerOrder.setAdapter(new TabPageAdapter(fragmentManager, fragmentList, tabTitleList));
    }

    @Override
    public void initListener() {
        super.initListener();

    }

    @Override
    public RenewContract.Presenter initPresenter() {
        return new RenewPresenter(this);
    }

    @Override
    public void getDistributorAllInfOnSuccess(List<DistributorListBean> distributorListBeans) {
        if (distributorListBeans != null) {
            this.distributorListBeans = distributorListBeans;
            // Events are posted only while the pager shows item 0, so every tag set below from
            // getCurrentItem() is 0.
            if (viewpagerOrder.getCurrentItem() == 0) {
                // Each bean is checked against all three levels with independent ifs, so a list
                // holding 350, 650 and 950 posts three events. price and waterDeviceQuota keep the
                // values of the last matching bean, e.g. the 950 entry's in that list.
                for (int i = 0; i < this.distributorListBeans.size(); i++) {
                    if (this.distributorListBeans.get(i).getLevel() == 350) {
                        price = distributorListBeans.get(i).getPrice();
                        waterDeviceQuota = distributorListBeans.get(i).getWaterDeviceQuota();
                        ExitMessageEvent event = new ExitMessageEvent(333);
                        event.setPrice(price);
                        event.setTag(viewpagerOrder.getCurrentItem());
                        event.setWaterDeviceQuota(waterDeviceQuota);
                        // This is a plain, non-sticky post, so only subscribers registered at this
                        // moment receive it. A fragment whose view is not yet created misses the
                        // values.
                        EventBus.getDefault().post(event);
                    } if (distributorListBeans.get(i).getLevel() == 650) {
                        price = distributorListBeans.get(i).getPrice();
                        waterDeviceQuota = distributorListBeans.get(i).getWaterDeviceQuota();
                        ExitMessageEvent event = new ExitMessageEvent(444);
                        event.setPrice(price);
                        event.setTag(1);
                        // The tag subscribers see is the one set last, the pager's current item.
                        event.setTag(viewpagerOrder.getCurrentItem());
                        event.setWaterDeviceQuota(waterDeviceQuota);
                        EventBus.getDefault().post(event);
                    } if (distributorListBeans.get(i).getLevel() == 950) {
                        price = distributorListBeans.get(i).getPrice();
                        waterDeviceQuota = distributorListBeans.get(i).getWaterDeviceQuota();
                        ExitMessageEvent event = new ExitMessageEvent(555);
                        event.setPrice(price);
                        event.setTag(2);
                        event.setTag(viewpagerOrder.getCurrentItem());
                        event.setWaterDeviceQuota(waterDeviceQuota);
                        EventBus.getDefault().post(event);
                    }
                }

            }
        }
    }

    @Override
    public void getRemindMessageOnSuceess(ProductExpansionInfoPageBean content) {
        // The server message is wrapped as a SpannableString because the dialog's setContent takes
        // that type.
        SpannableString spannable = new SpannableString(content.getMessage());

        ReminderDialog reminderDialog = new ReminderDialog(this);
        reminderDialog.setContent(spannable);
        reminderDialog.setSubmitAndCancle("下一步", "取 消");
        reminderDialog.setSubmitOnclickListener(new ReminderDialog.onSubmitOnclickListener() {
            @Override
            public void onSubmitClick() {
                // Sends wantLevel (350) as the destination level, the logged-in user's mid as
                // distributorId, order type 2 and the current roleLevel as origin level; the
                // answer returns in getSelectPriceOnSuccess.
                mPresenter.getSelectPrice(wantLevel, LoginUtils.getUserInfo(RenewActivity.this).getMid(), 2, roleLevel);
                reminderDialog.dismiss();
            }
        });
        reminderDialog.setCancleOnclickListener(new ReminderDialog.onCancleOnclickListener() {
            @Override
            public void onCancleClick() {
                reminderDialog.dismiss();
            }
        });
        reminderDialog.show();
    }

    @Override
    public void renewOnSuccess(DistributorListBean distributorListBean) {
        // A null result stops the flow here, with no order id and no product creation.
        if (distributorListBean != null) {
            // Kept for toPay, which sends it as the "id" extra.
            orderId = distributorListBean.getOrderId();
            createPro(distributorListBean.getOrderId());
        }
    }

    @Override
    public void getSelectPriceOnSuccess(double price) {
        // Stored before the order request because toPay, reached two callbacks later, reads it.
        priceDifferences = price;
        UpGradeBean upGradeBean = new UpGradeBean();
        upGradeBean.setOrderType(2);
        upGradeBean.setOrderSouce(1);
        upGradeBean.setDistributorId(LoginUtils.getUserInfo(RenewActivity.this).getMid());
        upGradeBean.setRoleLevel(roleLevel);
        mPresenter.renewDistributorOrder(upGradeBean);
    }

    private void createPro(String id) {
        CreateBean createBean = new CreateBean();
        createBean.setOrderId(id);
        // The loading dialog stays up until create or createErr dismisses it.
        zShowDialog();
        mPresenter.create(createBean);
    }

    @Override
    public void create() {
        proState = 200;//200，表示创建成功
        zDismissDialog();
        toPay();
    }

    @Override
    public void createErr(int code, String msg) {
        zDismissDialog();
        // Code 400 is handled like success (proState 200) and 420 is forwarded as 420. Both
        // continue to payment, while any other code only dismisses the dialog and stays on this
        // screen.
        if (code == 400) {
            proState = 200;
            toPay();
        } else if (code == 420) {
            proState = 420;
            toPay();
        }
    }

    private void toPay() {
        // An exact 0, for example when the price step returned 0, shows a toast and stays on this
        // screen instead of opening payment.
        if (priceDifferences == 0) {
            showToast("支付金额不能为0，请重新操作");
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, SelectPayActivity.class);
        intent.putExtra("distributorRenewalTag", "distributorRenewalTag");
        intent.putExtra("id", orderId);
        // The same difference is sent as both the order amount and the price difference.
        intent.putExtra("orderAmountFee", priceDifferences);
        intent.putExtra("priceDifferences", priceDifferences);
        intent.putExtra("productType", 2);
        intent.putExtra("checkedProductNum", 0);
        intent.putExtra("proState", proState);
        startActivity(intent);
        // Finishing removes this screen, so leaving the payment screen does not return here.
        finish();
    }
}
