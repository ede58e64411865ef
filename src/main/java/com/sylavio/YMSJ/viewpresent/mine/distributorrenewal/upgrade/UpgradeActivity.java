/*
 * Drives the distributor upgrade flow from a pager of tier fragments. The intent's roleLevel
 * decides which higher tiers appear as pages, and the selected page sets wantLevel. Pressing the
 * button fetches a reminder message, and confirming it fetches the price difference. Tiers 350 and
 * 650 then create an upgrade order, create a package for that order and open SelectPayActivity,
 * while tier 950 opens UpgradeInformationActivity instead. Presenter callbacks arrive on the main
 * thread and pass state to one another through fields such as wantLevel, orderId, priceDifferences
 * and proState.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.upgrade;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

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

/**
 * 描述：升级页面
 */
public class UpgradeActivity extends BaseActivity<UpgradeContract.Presenter> implements UpgradeContract.View {
    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.viewpager_order)
    ViewPagerNoScroll viewpagerOrder;
    @BindView(R.id.btn_rightnow_upgrade)
    Button btnRightnowUpgrade;
    private List<String> tabTitleList;//标题
    private List<DistributorListBean> distributorListBeans;//经销商详情
    /**
     * Read from the intent and passed unchanged to SelectPayActivity.
     */
    private String distributorRenewalTag;
    /**
     * Current tier from the intent, 0 if absent. Only 50, 350 and 650 produce pages in initData,
     * so any other value leaves the pager without fragments.
     */
    private int roleLevel;
    /**
     * Overwritten for each matching tier in the list and sent only inside the posted events.
     */
    private double price;
    /**
     * Set to 200 or 420 by the package-creation callbacks before toPay forwards it to the payment
     * screen.
     */
    private int proState;

    private int waterDeviceQuota;
    /**
     * The default of 350 matches the first page for roleLevel 50. initData and the page listener
     * overwrite it, and the reminder, price and order requests all use it as the target tier.
     */
    private int wantLevel = 350;//想要升达到的级别
    /**
     * Kept from the upgrade-order response so toPay can send it as the "id" extra.
     */
    private String orderId;
    /**
     * Stays 0.0 until getSelectPriceOnSuccess stores the server's amount, and toPay refuses to
     * continue while it is 0.
     */
    private double priceDifferences = 0.0;//差价
    /**
     * Static handle to the live instance, set in onCreate. onDestroy clears it only if it still
     * points at this instance, so a newer instance's reference survives an older one's
     * destruction.
     */
    public static UpgradeActivity upgradeActivity;


    /**
     * Shown while the package request runs and dismissed by both the create and createErr
     * callbacks.
     */
    public ZLoadingDialog zDialog ;
    @Override
    public void onCreate() {
        setContentView(R.layout.activity_distributor_to_upgrade);
        upgradeActivity = this;
        zDialog = new ZLoadingDialog(UpgradeActivity.this);
    }

    public void zShowDialog() {
        if (zDialog != null) {
            // The builder is applied again on every show. Back and outside touches cannot cancel
            // the dialog, so it stays up until a callback dismisses it.
            zDialog.setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE)//设置类型
                    .setLoadingColor(Color.BLACK)//颜色
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setDialogBackgroundColor(Color.TRANSPARENT) //透明
                    .show();
        }
    }

    public void zDismissDialog() {
        if (zDialog != null) {
            zDialog.dismiss();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // A missing extra gives 0, which matches none of the tier branches in initData.
        roleLevel = getIntent().getIntExtra("roleLevel", 0);
        distributorRenewalTag = getIntent().getStringExtra("distributorRenewalTag");
        topNavigationBar.setBackgroundColor(getResources().getColor(R.color.color_transparent_fff));
        topNavigationBar.getIvRightOfNumImg().setVisibility(View.GONE);
        topNavigationBar.getTvRightNum().setVisibility(View.GONE);
        topNavigationBar.setTitleText("经销商升级/续费");
        distributorListBeans = new ArrayList<>();
        tabTitleList = new ArrayList<>();
        btnRightnowUpgrade.setText("立即升级");
        btnRightnowUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the flow for whichever tier the current page selected. The same orderType
                // 1 is sent later with the price request and the upgrade order.
                mPresenter.getRemindMessage(wantLevel,1);

            }
        });
        // The answer arrives in getDistributorAllInfOnSuccess, which posts tier prices to the
        // fragments through EventBus.
        mPresenter.getDistributorAllInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        if (upgradeActivity == this) {
            upgradeActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public void initData() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragmentList = new ArrayList<>();

        // Each branch lists only the tiers above the current one. For roleLevel 50 that is three
        // pages (350, 650, 950), for 350 it is two (650, 950), and for 650 it is one (950). Titles
        // are only page numbers. The offscreen limit equals the page count, which keeps every
        // page's fragment alive while the user switches pages.
        if (roleLevel == 50) {//默认显示小微经销商续费
            wantLevel = 350;
            tabTitleList.add("1");
            tabTitleList.add("2");
            tabTitleList.add("3");
            fragmentList.add(FragmentXiaoWei.newInstance());
            fragmentList.add(FragmentPersonal.newInstance());
            fragmentList.add(FragmentEnterprise.newInstance());
            viewpagerOrder.setOffscreenPageLimit(3);
        } else if (roleLevel == 350) {
            wantLevel = 650;
            tabTitleList.add("1");
            tabTitleList.add("2");
            fragmentList.add(FragmentPersonal.newInstance());
            fragmentList.add(FragmentEnterprise.newInstance());
            viewpagerOrder.setOffscreenPageLimit(2);
        } else if (roleLevel == 650) {
            wantLevel = 950;
            tabTitleList.add("1");
            fragmentList.add(FragmentEnterprise.newInstance());
            viewpagerOrder.setOffscreenPageLimit(1);
        }
        viewpagerOrder.setAdapter(new TabPageAdapter(fragmentManager, fragmentList, tabTitleList));
        // The listener is attached after the adapter, and it updates wantLevel only when the
        // selected page changes. The initial tier therefore comes from the branch above.
        initViewMode();
    }


    private void initViewMode() {
        viewpagerOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                // The page index maps back to the tier order used in initData; for example,
                // roleLevel 350 with page 1 gives wantLevel 950. roleLevel 650 has a single page,
                // so its wantLevel stays 950 from initData.
                if (roleLevel == 50) {
                    if (i == 0) {
                        wantLevel = 350;

                    } else if (i == 1) {
                        wantLevel = 650;

                    } else if (i == 2) {
                        wantLevel = 950;

                    }
                } else if (roleLevel == 350) {
                    if (i == 0) {
                        wantLevel = 650;

                    } else if (i == 1) {
                        wantLevel = 950;

                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public UpgradeContract.Presenter initPresenter() {
        return new UpgradePresenter(this);
    }

    @Override
    public void getDistributorAllInfOnSuccess(List<DistributorListBean> distributorListBeanList) {
        // A null list keeps the previous one, and an empty list posts nothing.
        if (distributorListBeanList != null) {
            distributorListBeans = distributorListBeanList;
            // Events are posted only while the first page is showing. Each entry whose level is
            // 350, 650 or 950 posts one event, with code 333, 444 or 555 respectively, carrying
            // that tier's price and water device quota.
            if (viewpagerOrder.getCurrentItem()==0){
                for (int i = 0; i < distributorListBeans.size(); i++) {
                    if (distributorListBeans.get(i).getLevel() == 350) {
                        price = distributorListBeanList.get(i).getPrice();
                        waterDeviceQuota = distributorListBeanList.get(i).getWaterDeviceQuota();
                        ExitMessageEvent exitMessageEvent = new ExitMessageEvent(333);
                        exitMessageEvent.setPrice(price);
                        // The tag each event ends up carrying is the current page index, which is
                        // 0 inside this branch.
                        exitMessageEvent.setTag(viewpagerOrder.getCurrentItem());
                        exitMessageEvent.setWaterDeviceQuota(waterDeviceQuota);
                        EventBus.getDefault().post(exitMessageEvent);
                    }
                    if (distributorListBeanList.get(i).getLevel() == 650) {
                        price = distributorListBeanList.get(i).getPrice();
                        waterDeviceQuota = distributorListBeanList.get(i).getWaterDeviceQuota();
                        ExitMessageEvent exitMessageEvent = new ExitMessageEvent(444);
                        exitMessageEvent.setPrice(price);
                        exitMessageEvent.setTag(1);
                        exitMessageEvent.setTag(viewpagerOrder.getCurrentItem());
                        exitMessageEvent.setWaterDeviceQuota(waterDeviceQuota);
                        EventBus.getDefault().post(exitMessageEvent);
                    }
                    if (distributorListBeanList.get(i).getLevel() == 950) {
                        price = distributorListBeanList.get(i).getPrice();
                        waterDeviceQuota = distributorListBeanList.get(i).getWaterDeviceQuota();
                        ExitMessageEvent exitMessageEvent = new ExitMessageEvent(555);
                        exitMessageEvent.setPrice(price);
                        exitMessageEvent.setTag(2);
                        exitMessageEvent.setTag(viewpagerOrder.getCurrentItem());
                        exitMessageEvent.setWaterDeviceQuota(waterDeviceQuota);
                        EventBus.getDefault().post(exitMessageEvent);
                    }
                }
            }
        }
    }

    @Override
    public void getRemindMessageOnSuceess(ProductExpansionInfoPageBean productExpansionInfoPageBean) {
        // The server's message is shown as is. Confirming moves on to the price lookup, and
        // cancelling only closes the dialog.
        SpannableString spanFour = new SpannableString(productExpansionInfoPageBean.getMessage());

        ReminderDialog reminderDialog = new ReminderDialog(UpgradeActivity.this);

        reminderDialog.setContent(spanFour);
        reminderDialog.setSubmitAndCancle("下一步", "取 消");
        reminderDialog.setSubmitOnclickListener(new ReminderDialog.onSubmitOnclickListener() {
            @Override
            public void onSubmitClick() {
                // wantLevel is read when the user confirms, so a page change while the dialog is
                // open would take effect. mid identifies the logged-in distributor, and orderType
                // 1 plus the current roleLevel complete the query.
                mPresenter.getSelectPrice(wantLevel, LoginUtils.getUserInfo(UpgradeActivity.this).getMid(), 1, roleLevel);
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
    public void upGradeOnSuccess(DistributorListBean distributorListBean) {
        if (distributorListBean != null) {
            // Stored for toPay. A null response ends the flow here, and this method shows nothing.
            orderId = distributorListBean.getOrderId();
            createPro(distributorListBean.getOrderId());
        }
    }

    private void toPay() {
        // Exactly 0 stops before leaving the screen, so the user can start over from the button.
        if (priceDifferences == 0) {
            showToast("支付金额不能为0，请重新操作");
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, SelectPayActivity.class);
        intent.putExtra("distributorRenewalTag", distributorRenewalTag);
        intent.putExtra("id", orderId);
        // The same difference is sent both as the order amount and as the difference.
        intent.putExtra("orderAmountFee", priceDifferences);
        intent.putExtra("priceDifferences", priceDifferences);
        intent.putExtra("productType", 1);
        intent.putExtra("checkedProductNum", 0);
        intent.putExtra("proState", proState);
        startActivity(intent);
        // Finishing here means returning from the payment screen does not come back to this page.
        UpgradeActivity.this.finish();
    }


    /**
     * 创建出套餐
     *
     * @param orderId
     */
    private void createPro(String orderId) {
        // Package creation needs only the order id. The blocking dialog opened here stays up until
        // create or createErr.
        CreateBean createBean = new CreateBean();
        createBean.setOrderId(orderId);
        zShowDialog();
        mPresenter.create(createBean);


    }

    @Override
    public void create() {
        // 200 marks a normal creation, and createErr reuses it for code 400.
        proState = 200;
        zDismissDialog();
        toPay();
    }

    @Override
    public void createErr(int code, String err) {
        // The "网络错误" text matched below is the message UpgradePresenter.create passes, with code
        // 500, when the request throws.
        zDismissDialog();

        // Codes 400 and 420 still go on to payment, with proState 200 and 420 respectively. Any
        // other code leaves the user on this screen; RxCallBack has shown a server's message, and
        // a transport error, which it doesn't show, is shown here.
        if (code == 400) {
            proState = 200;
            toPay();
        } else if (code == 420) {
            proState = 420;
            toPay();
        } else if ("网络错误".equals(err)) {
            showToast(err);
        }
    }

    @Override
    public void getSelectPriceOnSuccess(double priceDifferences) {
        // Stored before branching so toPay can read it after the order and package requests
        // finish.
        this.priceDifferences = priceDifferences;
        // Tiers 350 and 650 continue through the order, package and payment chain. 950 hands
        // roleLevel and the difference to UpgradeInformationActivity and leaves this screen open.
        // Any other wantLevel only stores the difference.
        if (wantLevel == 350 || wantLevel == 650) {
            UpGradeBean upGradeBean = new UpGradeBean();
            upGradeBean.setOrderType(1);
            upGradeBean.setOrderSouce(1);
            upGradeBean.setDistributorId(LoginUtils.getUserInfo(this).getMid());
            upGradeBean.setRoleLevel(roleLevel);
            upGradeBean.setDestRoleLevel(wantLevel);
            mPresenter.upGradeDistributorOrder(upGradeBean);
        } else if (wantLevel == 950) {//升级
            //跳转到升级信息页面
            startActivity(new Intent(this, UpgradeInformationActivity.class).putExtra("roleLevel", roleLevel).putExtra("priceDifferences", priceDifferences));
        }

    }

}
