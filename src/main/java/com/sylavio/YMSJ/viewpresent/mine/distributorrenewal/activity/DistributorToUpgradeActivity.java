/*
 * Runs the distributor upgrade, renewal and new-account screen: a three-page pager of tier
 * fragments and one action button whose behavior depends on the "type" extra. The tier list from
 * the presenter fills list, posts each tier's price and quota over EventBus, and sets the starting
 * page and swipe locks from roleLevel. Selecting a page sets tag, level and price for that tier.
 * The button then either asks for a reminder, whose dialog requests the price difference, or opens
 * the information page directly. The price difference either opens the enterprise form or places
 * an upgrade or renewal order, and the order result opens the payment screen.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.activity;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.adapter.PagerTitleFragmentAdapter;
import com.sylavio.YMSJ.data.beans.ContractRecordsListBean;
import com.sylavio.YMSJ.data.beans.DistributorBean;
import com.sylavio.YMSJ.data.beans.DistributorListBean;
import com.sylavio.YMSJ.data.beans.PayResult;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoPageBean;
import com.sylavio.YMSJ.data.beans.UpGradeBean;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.util.ReminderDialog;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.DistributorRenewalContract;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.DistributorRenewalPresenter;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.ViewPagerNoScroll;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.fragment.FragmentEnterprise;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.fragment.FragmentPersonal;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.fragment.FragmentXiaoWei;
import com.sylavio.YMSJ.viewpresent.selectpay.SelectPayActivity;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.data.ExitMessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**经销商升级/续费  首页
 *
 */
public class DistributorToUpgradeActivity extends BaseActivity<DistributorRenewalContract.Presenter> implements DistributorRenewalContract.View{
    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.viewpager_order)
    ViewPagerNoScroll viewpagerOrder;
    @BindView(R.id.btn_rightnow_upgrade)
    Button btnRightnowUpgrade;
    //页面类型
    private int type;
    //界面tag
    private int tag = 0;
    //当用户点击tab选择时对应的等级
    private int level;
    //经销商等级
    private int roleId;
    //用户的等级
    private int roleLevel;
    //价格
    private double price;
    /**
     * Quota of the last tier handled in getDistributorAllInfOnSuccess, copied into the posted
     * events.
     */
    private int waterDeviceQuota;

    /**
     * Tier entries from the presenter; empty until a non-null result arrives, so selecting a page
     * before then changes no field.
     */
    private List<DistributorListBean> list;
    //Tab的标题
    private List<String> tabTitleList;
    //经销商升级/续费
    private String  distributorRenewalTag;
    //想升级到的等级
    private int wantLevel;
    /**
     * Set to 350 or 650 only on the order-placing branches; the enterprise branches pass whatever
     * value it holds, 0 if none was set yet.
     */
    private int wantId;
    //想升级到的价格和当前用户身份价格差价
    private double priceDifferences;

    private int mPosition;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_distributor_to_upgrade);
    }

    @Override
    public void initView() {
        super.initView();
        // The tier list comes back in getDistributorAllInfOnSuccess, which reads the type and
        // roleLevel extras read just below.
        mPresenter.getDistributorAllInfo();
        // Missing extras default to 0, which matches no branch of the type or roleLevel checks.
        type = getIntent().getIntExtra("type", 0);
        roleId = getIntent().getIntExtra("roleId", 0);
        roleLevel = getIntent().getIntExtra("roleLevel", 0);
        distributorRenewalTag = getIntent().getStringExtra("distributorRenewalTag");
        topNavigationBar.setBackgroundColor(getResources().getColor(R.color.color_transparent_fff));
        topNavigationBar.getIvRightOfNumImg().setVisibility(View.GONE);
        topNavigationBar.getTvRightNum().setVisibility(View.GONE);
        topNavigationBar.setTitleText("经销商升级/续费");
        list = new ArrayList<>();
        tabTitleList = new ArrayList<>();
        // Three titles, one for each page position 0 to 2 that the fragment factory in initData
        // handles.
        tabTitleList.add("1");
        tabTitleList.add("2");
        tabTitleList.add("3");
        // Types other than 1 to 3 keep the button text from the layout.
        if (type == 1) {
            btnRightnowUpgrade.setText("立即升级");
        } else if (type == 2) {
            btnRightnowUpgrade.setText("立即续费");
        } else if (type == 3) {
            btnRightnowUpgrade.setText("创建新账户");
        }

    }

    @Override
    public void initData() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The adapter builds each page through this factory: position 0 gives FragmentXiaoWei, 1
        // FragmentPersonal, 2 FragmentEnterprise, and any other index FragmentXiaoWei again.
        viewpagerOrder.setAdapter(new PagerTitleFragmentAdapter(fragmentManager, tabTitleList, position -> {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = FragmentXiaoWei.newInstance();
                    break;
                case 1:
                    fragment = FragmentPersonal.newInstance();
                    break;
                case 2:
                    fragment = FragmentEnterprise.newInstance();
                    break;
                default:
                    fragment = FragmentXiaoWei.newInstance();
                    break;
            }
            return fragment;
        }));
        // A limit of 2 keeps pages up to two positions away alive, so with three pages all
        // fragments stay created while the user moves between them.
        viewpagerOrder.setOffscreenPageLimit(2);
    }

    @Override
    public void initListener() {
        super.initListener();
        viewpagerOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipe locks depend on role, type and the page reached: page 1 gets canGoLeft
                // false and canGoRight true, page 2 the reverse, for roleLevel 350 with type 1 or
                // 3 and for 650 or 950 with type 3. Renewing at 650 or 950 and upgrading at 650
                // lock both directions; every other combination keeps the current locks.
                if (roleLevel == 350) {
                    //控制页面禁止左滑
                    if (type == 1 || type == 3) {
                        if (position == 1) {
                            viewpagerOrder.setCanGoLeft(false);
                            viewpagerOrder.setCanGoRight(true);
                        } else if (position == 2) {
                            viewpagerOrder.setCanGoLeft(true);
                            viewpagerOrder.setCanGoRight(false);
                        }
                    }
                } else if(roleLevel == 650){
                    //创建新账户时滑动
                    if(type == 3){
                        if (position == 1) {
                            viewpagerOrder.setCanGoLeft(false);
                            viewpagerOrder.setCanGoRight(true);
                        } else if (position == 2) {
                            viewpagerOrder.setCanGoLeft(true);
                            viewpagerOrder.setCanGoRight(false);
                        }
                        //续费时禁止滑动 type2
                    } else if (type == 2) {
                        viewpagerOrder.setCanGoLeft(false);
                        viewpagerOrder.setCanGoRight(false);
                        //升级时禁止滑动 type1
                    } else if (type == 1) {
                        viewpagerOrder.setCanGoLeft(false);
                        viewpagerOrder.setCanGoRight(false);
                    }
                } else if(roleLevel == 950){
                    //创建新账户时滑动
                    if(type == 3){
                        if (position == 1) {
                            viewpagerOrder.setCanGoLeft(false);
                            viewpagerOrder.setCanGoRight(true);
                        } else if (position == 2) {
                            viewpagerOrder.setCanGoLeft(true);
                            viewpagerOrder.setCanGoRight(false);
                        }
                        //续费时禁止滑动 type2
                    } else if (type == 2) {
                        viewpagerOrder.setCanGoLeft(false);
                        viewpagerOrder.setCanGoRight(false);

                    }
                }

                // Each iteration sets tag to the page index, and the entry whose level matches
                // that page (350, 650 or 950) copies its level and price. Example: page 1 with an
                // entry of level 650 and price 1999 gives tag 1, level 650, price 1999. With no
                // matching entry, level and price keep their old values; with an empty list, tag
                // does too.
                for (int i = 0; i < list.size(); i++) {
                    if (position == 0) {
                        tag = 0;
                        if (list.get(i).getLevel() == 350) {
                            //小尾
                            level = list.get(i).getLevel();
                            price = list.get(i).getPrice();
                        }
                    } else if (position == 1) {
                        tag = 1;
                        if (list.get(i).getLevel() == 650) {
                            //个人
                            level = list.get(i).getLevel();
                            price = list.get(i).getPrice();
                        }
                    } else if (position == 2) {
                        tag = 2;
                        if (list.get(i).getLevel() == 950) {
                            //企业
                            level = list.get(i).getLevel();
                            price = list.get(i).getPrice();
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        btnRightnowUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Upgrade and renewal first fetch a reminder message for the selected level,
                // passing the type as the second argument; the result arrives in
                // getRemindMessageOnSuceess.
                if(type == 1){
                    mPresenter.getRemindMessage(level,1);
                } else if(type == 2){
                    mPresenter.getRemindMessage(level,2);
                } else if(type == 3){
                    // Creating an account skips the reminder and price request, so
                    // priceDifferences holds whatever an earlier getSelectPriceOnSuccess stored, 0
                    // if none.
                    Intent intent = new Intent();
                    intent.setClass(DistributorToUpgradeActivity.this, InformationComfirmationActivity.class);
                    intent.putExtra("distributorRenewalTag", distributorRenewalTag);
                    intent.putExtra("orderAmountFee", price);
                    intent.putExtra("tag", tag);
                    intent.putExtra("type", type);
                    intent.putExtra("interfaceTag", 11);
                    intent.putExtra("priceDifferences", priceDifferences);
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    public DistributorRenewalContract.Presenter initPresenter() {
        // The returned presenter is the mPresenter used throughout this class, and it reports back
        // through the callbacks below.
        return new DistributorRenewalPresenter(this);
    }


    @Override
    public void getDistributorAllInfOnSuccess(List<DistributorListBean> data) {
        // A null result is ignored and leaves list, tag and the pager as they were.
        if (data != null) {
            list = data;

            // Tier events go out only while the pager shows page 0, which is the pager's default
            // before the role branch below moves it.
            if(viewpagerOrder.getCurrentItem() == 0){
                // After the loop, level is 350 if such an entry exists, otherwise 50. price holds
                // the 350 entry's price if such an entry exists.
                for (int i = 0; i < list.size(); i++) {
                    // The loop runs in list order, so whichever of the 50 and 350 entries comes
                    // later sets level last.
                    if (list.get(i).getLevel() == 50 ) {
                        level = list.get(i).getLevel();
                    }
                    if (list.get(i).getLevel() == 350 ) {
                        level = list.get(i).getLevel();
                        price = data.get(i).getPrice();
                        waterDeviceQuota = data.get(i).getWaterDeviceQuota();
                        // Events 333, 444 and 555 are posted for the 350, 650 and 950 entries,
                        // each with that entry's price and water device quota. Only the 350 branch
                        // also updates the level and price fields.
                        ExitMessageEvent exitMessageEvent = new ExitMessageEvent(333);
                        exitMessageEvent.setPrice(price);
                        //标识哪个界面
                        exitMessageEvent.setTag(viewpagerOrder.getCurrentItem());
                        exitMessageEvent.setWaterDeviceQuota(waterDeviceQuota);
                        EventBus.getDefault().post(exitMessageEvent);
                    }
                    if (data.get(i).getLevel() == 650 ) {
                        // A local variable is used, so the price field keeps the 350 entry's
                        // value.
                        double tierPrice = data.get(i).getPrice();
                        waterDeviceQuota = data.get(i).getWaterDeviceQuota();
                        ExitMessageEvent exitMessageEvent = new ExitMessageEvent(444);
                        exitMessageEvent.setPrice(tierPrice);
                        exitMessageEvent.setTag(1);
                        //标识哪个界面
                        exitMessageEvent.setTag(viewpagerOrder.getCurrentItem());
                        exitMessageEvent.setWaterDeviceQuota(waterDeviceQuota);
                        EventBus.getDefault().post(exitMessageEvent);
                    }
                    if (data.get(i).getLevel() == 950) {
                        double tierPrice = data.get(i).getPrice();
                        waterDeviceQuota = data.get(i).getWaterDeviceQuota();
                        ExitMessageEvent exitMessageEvent = new ExitMessageEvent(555);
                        exitMessageEvent.setPrice(tierPrice);
                        //标识哪个界面
                        exitMessageEvent.setTag(2);
                        exitMessageEvent.setTag(viewpagerOrder.getCurrentItem());
                        exitMessageEvent.setWaterDeviceQuota(waterDeviceQuota);
                        EventBus.getDefault().post(exitMessageEvent);
                    }
                }
            }



            // The role decides tag, the starting page and the swipe locks: 50 upgrading starts on
            // page 0, 350 upgrading or creating on page 1, 650 on page 2 to upgrade or page 1
            // otherwise, 950 on page 1 to create or page 2 to renew. A 950 role leaves tag
            // unchanged.
            if (roleLevel == 50) {
                tag = 0;
                if (type == 1) {
                    viewpagerOrder.setCanGoLeft(true);
                    viewpagerOrder.setCanGoRight(true);
                    viewpagerOrder.setCurrentItem(0);
                }
            } else if (roleLevel == 350) {
                tag = 0;
                if(type == 1 || type == 3){
                    viewpagerOrder.setCanGoRight(true);
                    viewpagerOrder.setCanGoLeft(true);
                    // When the listener from initListener is already registered, moving to another
                    // page here runs onPageSelected, which replaces tag, level and price with that
                    // page's values.
                    viewpagerOrder.setCurrentItem(1);
                }

            } else if (roleLevel == 650) {
                tag = 1;
                if (type == 1) {
                    // Upgrading from 650 starts on page 2 with both directions locked, so the
                    // enterprise page stays selected.
                    viewpagerOrder.setCanGoLeft(false);
                    viewpagerOrder.setCanGoRight(false);
                    viewpagerOrder.setCurrentItem(2);
                } else if (type == 2) {
                    viewpagerOrder.setCanGoLeft(false);
                    viewpagerOrder.setCanGoRight(false);
                    viewpagerOrder.setCurrentItem(1);
                }
                else if(type == 3){
                    viewpagerOrder.setCanGoLeft(true);
                    viewpagerOrder.setCanGoRight(true);
                    viewpagerOrder.setCurrentItem(1);
                }
            } else if (roleLevel == 950) {
                if (type == 3) {
                    viewpagerOrder.setCurrentItem(1);
                    viewpagerOrder.setCanGoLeft(true);
                    viewpagerOrder.setCanGoRight(true);
                }
                else if (type == 2) {
                    viewpagerOrder.setCurrentItem(2);
                    viewpagerOrder.setCanGoLeft(false);
                    viewpagerOrder.setCanGoRight(false);
                }
            }
        }
    }


    /**
     * 获取提示信息成功后弹出确认框
     */
    @Override
    public void getRemindMessageOnSuceess(final ProductExpansionInfoPageBean data) {
        // The server's message becomes the dialog body; cancel only dismisses the dialog.
        SpannableString msp = new SpannableString(data.getMessage());
        final ReminderDialog reminderDialog = new ReminderDialog(DistributorToUpgradeActivity.this);
        reminderDialog.setContent(msp);
        reminderDialog.setSubmitAndCancle("下一步","取 消");
        reminderDialog.setSubmitOnclickListener(new ReminderDialog.onSubmitOnclickListener() {
            @Override
            public void onSubmitClick() {

                // tag maps to the wanted level, 0 to 350, 1 to 650 and 2 to 950, with third
                // argument 1, 2 and 0 respectively. The member id comes from the stored login
                // info, and the result arrives in getSelectPriceOnSuccess.
                if(tag == 0){
                    wantLevel = 350;
                    mPresenter.getSelectPrice(wantLevel, LoginUtils.getUserInfo(DistributorToUpgradeActivity.this).getMid(), 1, roleLevel);
                } else if(tag == 1){
                    wantLevel = 650;
                    mPresenter.getSelectPrice(wantLevel, LoginUtils.getUserInfo(DistributorToUpgradeActivity.this).getMid(), 2, roleLevel);
                }else if(tag == 2) {
                    wantLevel = 950;
                    mPresenter.getSelectPrice(wantLevel, LoginUtils.getUserInfo(DistributorToUpgradeActivity.this).getMid(), 0, roleLevel);
                }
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
    public void upGradeOnSuccess(DistributorListBean bean) {
        // A null order result opens nothing. The payment screen receives price, the selected
        // tier's list price, as orderAmountFee, with the difference passed separately as
        // priceDifferences.
        if(bean != null){
            Intent intent = new Intent();
            intent.setClass(DistributorToUpgradeActivity.this, SelectPayActivity.class);
            intent.putExtra("distributorRenewalTag",distributorRenewalTag);
            intent.putExtra("id",bean.getOrderId());
            intent.putExtra("orderAmountFee",price);
            intent.putExtra("type", type);
            intent.putExtra("priceDifferences",priceDifferences);
            startActivity(intent);
        }
    }

    /**
     * Part of the view contract; this screen takes no action on it.
     */
    @Override
    public void getPreviewContractOnSuceess(PayResult data) {

    }

    @Override
    public void getDistributorIdOnSuccess(DistributorBean data) {

    }

    @Override
    public void getSelectPriceOnSuccess(double data) {
        // Stored first so that every screen opened from here, or later, receives it as
        // priceDifferences.
        priceDifferences = data;
        // Upgrade routes by current role and target page: the enterprise page (tag 2) opens
        // EnterpriseInformationActivity with the difference as orderAmountFee, while a lower
        // target places an upgrade order with orderType 1, answered in upGradeOnSuccess. Example:
        // roleLevel 350 with tag 1 sets wantId and wantLevel to 650 and orders 350 to 650.
        // Combinations not listed, such as 650 with tag 1, do nothing.
        if(type == 1){
            if(roleLevel == 650){
                if(tag == 2){

                    Intent intent = new Intent();
                    intent.putExtra("interfaceTag", 11);
                    intent.putExtra("roleId", roleId);
                    intent.putExtra("roleLevel", roleLevel);
                    // wantId is only set on the order branches, so it carries its earlier value
                    // here.
                    intent.putExtra("wantId", wantId);
                    intent.putExtra("wantLevel", wantLevel);
                    intent.putExtra("distributorRenewalTag", distributorRenewalTag);
                    intent.putExtra("orderAmountFee", data);
                    intent.putExtra("type", type);
                    intent.putExtra("priceDifferences", priceDifferences);
                    intent.setClass(DistributorToUpgradeActivity.this, EnterpriseInformationActivity.class);
                    startActivity(intent);

                }
            } else if(roleLevel == 350){
                if(tag == 1){
                    wantId = 650;
                    wantLevel = 650;
                    DistributorBean distributorBean = new DistributorBean();
                    distributorBean.setOrderType(1);
                    distributorBean.setOrderSouce(1);
                    distributorBean.setDistributorId(LoginUtils.getUserInfo(DistributorToUpgradeActivity.this).getMid());
                    distributorBean.setRoleLevel(roleLevel);
                    distributorBean.setDestRoleLevel(wantLevel);
                    mPresenter.upGradeDistributorOrder(distributorBean);
                } else if(tag == 2){
                    Intent intent = new Intent();
                    intent.putExtra("interfaceTag", 11);
                    intent.putExtra("roleId", roleId);
                    intent.putExtra("roleLevel", roleLevel);
                    intent.putExtra("wantId", wantId);
                    intent.putExtra("wantLevel", wantLevel);
                    intent.putExtra("distributorRenewalTag", distributorRenewalTag);
                    intent.putExtra("orderAmountFee", data);
                    intent.putExtra("type", type);
                    intent.putExtra("priceDifferences", priceDifferences);
                    intent.setClass(DistributorToUpgradeActivity.this, EnterpriseInformationActivity.class);
                    startActivity(intent);
                }
            } else if(roleLevel == 50){
                if(tag == 0){
                    wantId = 350;
                    wantLevel = 350;
                    DistributorBean distributorBean = new DistributorBean();
                    distributorBean.setOrderType(1);
                    distributorBean.setOrderSouce(1);
                    distributorBean.setDistributorId(LoginUtils.getUserInfo(DistributorToUpgradeActivity.this).getMid());
                    distributorBean.setRoleLevel(roleLevel);
                    distributorBean.setDestRoleLevel(wantLevel);
                    mPresenter.upGradeDistributorOrder(distributorBean);
                } else if(tag == 1){
                    wantId = 650;
                    wantLevel = 650;
                    DistributorBean distributorBean = new DistributorBean();
                    distributorBean.setOrderType(1);
                    distributorBean.setOrderSouce(1);
                    distributorBean.setDistributorId(LoginUtils.getUserInfo(DistributorToUpgradeActivity.this).getMid());
                    distributorBean.setRoleLevel(roleLevel);
                    distributorBean.setDestRoleLevel(wantLevel);
                    mPresenter.upGradeDistributorOrder(distributorBean);

                } else if(tag == 2){
                    Intent intent = new Intent();
                    intent.putExtra("interfaceTag", 11);
                    intent.putExtra("roleId", roleId);
                    intent.putExtra("roleLevel", roleLevel);
                    intent.putExtra("wantId", wantId);
                    intent.putExtra("wantLevel", wantLevel);
                    intent.putExtra("distributorRenewalTag", distributorRenewalTag);
                    intent.putExtra("orderAmountFee", data);
                    intent.putExtra("type", type);
                    intent.putExtra("priceDifferences", priceDifferences);
                    intent.setClass(DistributorToUpgradeActivity.this, EnterpriseInformationActivity.class);
                    startActivity(intent);
                }
            }
        }else if(type == 2){
            // Renewal ignores tag and sends orderType 2 with only the current role level; the
            // result arrives in renewOnSuccess.
            UpGradeBean distributorBean = new UpGradeBean();
            distributorBean.setOrderType(2);
            distributorBean.setOrderSouce(1);
            distributorBean.setDistributorId(LoginUtils.getUserInfo(DistributorToUpgradeActivity.this).getMid());
            distributorBean.setRoleLevel(roleLevel);
            mPresenter.renewDistributorOrder(distributorBean);
        }
    }

    @Override
    public void getContractListOnSuccess(List<ContractRecordsListBean> list) {

    }

    @Override
    public void renewOnSuccess(DistributorListBean bean) {
        // Same hand-off to payment as upGradeOnSuccess, for the renewal order, again with the tier
        // list price as orderAmountFee.
        if(bean != null){
            Intent intent = new Intent();
            intent.setClass(DistributorToUpgradeActivity.this, SelectPayActivity.class);
            intent.putExtra("distributorRenewalTag",distributorRenewalTag);
            intent.putExtra("id",bean.getOrderId());
            intent.putExtra("orderAmountFee",price);
            intent.putExtra("type", type);
            intent.putExtra("priceDifferences",priceDifferences);
            startActivity(intent);
        }
    }

}
