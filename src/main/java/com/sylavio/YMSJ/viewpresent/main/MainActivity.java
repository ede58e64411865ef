/*
 * Runs the app's main screen: a bottom radio group switches among five content fragments held in
 * one container, and the activity also drives badges, contract reminders and update prompts. Tab
 * taps go to the presenter's checkContent, and the checkContent override here calls setSelect,
 * which hides every created fragment and then shows or adds the chosen one in a single
 * transaction. Presenter callbacks such as getDistributorIdOnSuccess, getUnSign,
 * updateShopCartProductNum and getNewAppVersionSuccess turn server results into dialogs and badge
 * text, and EventBus messages update the same badges. The version check is guarded by
 * hasCheckVersion, and the install and settings request codes chain so that returning from the
 * unknown-sources screen retries the install.
 */
package com.sylavio.YMSJ.viewpresent.main;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.AreaBeans;
import com.sylavio.YMSJ.data.beans.DistributorFullBean;
import com.sylavio.YMSJ.data.beans.PayResult;
import com.sylavio.YMSJ.data.beans.ShopCartProductNumBean;
import com.sylavio.YMSJ.data.beans.VersionControlBean;
import com.sylavio.YMSJ.service.AddressService;
import com.sylavio.YMSJ.util.AdvertisingIdClient;
import com.sylavio.YMSJ.util.AppUtils;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.util.ReminderDialog;
import com.sylavio.YMSJ.util.StringUtil;
import com.sylavio.YMSJ.util.UpdateVersionDialog;
import com.sylavio.YMSJ.viewpresent.find.FindFragment;
import com.sylavio.YMSJ.viewpresent.home.HomeFragment;
import com.sylavio.YMSJ.viewpresent.home.MainFragment;
import com.sylavio.YMSJ.viewpresent.home.news.NewsActivity;
import com.sylavio.YMSJ.viewpresent.mine.MineFragment;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.contract.ContractActivity;
import com.sylavio.YMSJ.viewpresent.mine.login.LoginActivity;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.MyDevicesActivity;
import com.sylavio.YMSJ.viewpresent.publicwater.HealthyWaterActivity;
import com.sylavio.YMSJ.viewpresent.servicestation.ServiceStationFragment;
import com.sylavio.YMSJ.viewpresent.shopcart.ShopCartFragment;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.SPUtils;
import com.valviren.appframe.util.ToastUtil;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements MainContract.View, so the presenter created by initPresenter reports back through the
 * overridden callbacks below.
 */
public class MainActivity extends BaseActivity<MainContract.Presenter> implements MainContract.View {

    /**
     * Each tab fragment is created on its first selection in setSelect and afterwards only hidden
     * or shown, so its view and state stay in memory while the user switches tabs.
     */
    private HomeFragment homeFragment;
    private ServiceStationFragment serviceStationFragment;
    private FindFragment findFragment;
    private MineFragment mineFragmentNew;
    private ShopCartFragment shopCartFragment;
    /**
     * Backs index 0 and is added under the HOMEFRAGMENT tag.
     */
    private MainFragment mainFragment;
    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_station)
    RadioButton rbStation;
    @BindView(R.id.rb_rank)
    RadioButton rbRank;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;

    private static final String TAG = "MainActivity";
    @BindView(R.id.ll_health_water)
    LinearLayout ll_health_water;

    @Override
    public MainPresenter initPresenter() {
        return new MainPresenter(this);
    }

    /**
     * fragment标识
     */
    private static final String HOMEFRAGMENT = "homeFragment";
    private static final String SERVICESTATIONFRAGMENT = "serviceStationFragment";
    private static final String FINDFRAGMENT = "findFragment";
    private static final String SHOPCARTFRAGMENT = "shopCartFragment";
    private static final String MINEFRAGMENTNEW = "mineFragmentNew";

    private static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 1;
    @BindView(R.id.ll_main)
    public LinearLayout llMain;
    @BindView(R.id.rg_check_content)
    public RadioGroup rgCheckContent;
    @BindView(R.id.view_line)
    public View viewLine;
    @BindView(R.id.main_constraintlayout)
    public ConstraintLayout main_constraintlayout;
    @BindView(R.id.view_bg_line)
    View viewBgLine;
    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.tv_shop_count)
    TextView tvShopCount;
    @BindView(R.id.tv_message_count)
    TextView tv_message_count;


    /**
     * Exposes the root ConstraintLayout bound from activity_main.
     */
    public ViewGroup getMainView() {
        return main_constraintlayout;
    }

    /**
     * Returns rbRank, which initData labels and decorates as the shopping-cart tab, so callers get
     * the cart button's view.
     */
    public View getShopCart() {
        return rbRank;
    }

    /**
     * Inflates activity_main; the image selector is preloaded only when READ_EXTERNAL_STORAGE is
     * already granted, and no permission is requested here.
     */
    @Override
    public void onCreate() {
        setContentView(R.layout.activity_main);
        LogUtil.w(TAG, "onCreate");
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            ImageSelector.preload(this);
        }

    }

    @Override
    public void initView() {
        handleIntent(getIntent());
        //登录成功后注销loginActivity
        if (LoginActivity.loginActivity != null) {
            LoginActivity.loginActivity.finish();
        }
        // Sizes the spacer view to the status bar height so content below it is not drawn under
        // the status bar in immersive mode, which isImmersiveStatusBar turns on.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);
        LogUtil.w(TAG, "initView");
        ll_health_water.setOnClickListener(v -> startActivity(new Intent(MainActivity.this, HealthyWaterActivity.class)));
        //开启后台有必要地方获取地理位置信息使用
        startService(new Intent(this, AddressService.class));
        // spUtils is assigned only here, yet onGetMessage, onDestroy and getNewAppVersionSuccess
        // read it, so they depend on initView having run before them.
        spUtils = new SPUtils(this, "yimao");
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setSelect(0) runs after super.onCreate returns, so the home fragment is the one added at
        // startup.
        super.onCreate(savedInstanceState);
        LogUtil.e(TAG, "savedInstanceState == null:" + (savedInstanceState == null));
        setSelect(0);
        LogUtil.w(TAG, "onCreate2");
    }

    /**
     * Reads the device IMEI through reflection on TelephonyManager.getImei, only on API 21 and up;
     * on older versions, or when any exception is thrown during the lookup, it returns the empty
     * string, so callers must treat "" as unknown.
     */
    public static String getIMEI(Context context) {
        String imei = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Method method = tm.getClass().getMethod("getImei");
                imei = (String) method.invoke(tm);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.e("TAG", "imei: " + imei);
        return imei;
    }

    /**
     * Runs the advertising-id lookup on a fresh single-thread executor rather than the calling
     * thread; the id is logged and shown, and any exception is printed and dropped.
     */
    void getAdid() {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String adid = AdvertisingIdClient.getGoogleAdId(getApplicationContext());
                    Log.e(TAG, "adid:" + adid);
                    ToastUtil.show(adid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Set by setSelect to the chosen index, 0 to 4.
     */
    private int mFragmentId = 0;

    /**
     * 根据索引碎片选择加载不同的Fragment
     */
    private void setSelect(int index) {
        // Hiding everything first and then showing or adding one fragment in the same transaction
        // leaves exactly one tab visible after commit; an index outside 0 to 4 matches no case, so
        // the commit leaves every fragment hidden.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 隐藏所有碎片
        hideFragment(transaction);

        switch (index) {
            // 首页
            case 0:
                mFragmentId = 0;
                // The first visit adds the fragment to fl_content; later visits only show the
                // existing instance, so no second copy is stacked in the container.
                if (mainFragment == null) {
                    mainFragment = new MainFragment();
                    transaction.add(R.id.fl_content, mainFragment, HOMEFRAGMENT);
                } else {
                    transaction.show(mainFragment);
                }
                break;
            case 1:
                mFragmentId = 1;
                if (serviceStationFragment == null) {
                    serviceStationFragment = new ServiceStationFragment();
                    transaction.add(R.id.fl_content, serviceStationFragment, SERVICESTATIONFRAGMENT);
                } else {
                    transaction.show(serviceStationFragment);
                }
                break;
            case 2:
                mFragmentId = 2;

                if (findFragment == null) {
                    findFragment = new FindFragment();
                    transaction.add(R.id.fl_content, findFragment, FINDFRAGMENT);
                } else {
                    transaction.show(findFragment);
                }
                break;
            case 3:
                mFragmentId = 3;

                if (shopCartFragment == null) {
                    shopCartFragment = new ShopCartFragment();
                    transaction.add(R.id.fl_content, shopCartFragment, SHOPCARTFRAGMENT);
                } else {
                    transaction.show(shopCartFragment);
                }
                break;
            case 4:
                mFragmentId = 4;

                if (mineFragmentNew == null) {
                    mineFragmentNew = new MineFragment();
                    transaction.add(R.id.fl_content, mineFragmentNew, MINEFRAGMENTNEW);
                } else {
                    transaction.show(mineFragmentNew);
                }
                break;
        }
        // commit schedules the transaction, and the fragments change once the main thread
        // processes it.
        transaction.commit();
    }

    /**
     * 隐藏所有碎片
     */
    private void hideFragment(FragmentTransaction transaction) {
        // Null checks skip fragments not created yet; on the very first setSelect(0) none exist,
        // so nothing is hidden.
        if (mainFragment != null) {
            transaction.hide(mainFragment);
        }
        if (serviceStationFragment != null) {
            transaction.hide(serviceStationFragment);
        }
        if (findFragment != null) {
            transaction.hide(findFragment);
        }
        if (shopCartFragment != null) {
            transaction.hide(shopCartFragment);
        }
        if (mineFragmentNew != null) {
            transaction.hide(mineFragmentNew);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // super is not called, so no instance state is saved
    }

    @Override
    protected void onRestoreInstanceState(@Nullable Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Tab labels by index; initData fills all five but gives only indices 0, 1, 3 and 4 to the
     * four bound buttons.
     */
    private List<String> pagerNameList;

    @Override
    public void initData() {
        LogUtil.w(TAG, "initData");
        mPresenter.getShopCartProductNum(1);
        //绑定极光推送别名
        JPushInterface.setAlias(this, 1, "" + LoginUtils.getUserInfo(this).getId());
        pagerNameList = new ArrayList<>();
        pagerNameList.add("首页");
        pagerNameList.add("线下门店");
        pagerNameList.add("发现");
        pagerNameList.add("购物车");
        pagerNameList.add("我的");
        rbHome.setText(pagerNameList.get(0));
        // Each top drawable passes through the presenter's getRadioDrawable first, because
        // setCompoundDrawables uses the bounds already set on the drawable rather than its
        // intrinsic size.
        rbHome.setCompoundDrawables(null, mPresenter.getRadioDrawable(getResources().getDrawable(R.drawable.main_home_rb_selector)), null, null);
        rbStation.setText(pagerNameList.get(1));
        rbStation.setCompoundDrawables(null, mPresenter.getRadioDrawable(getResources().getDrawable(R.drawable.main_service_station_rb_selector)), null, null);
        rbRank.setText(pagerNameList.get(3));
        rbRank.setCompoundDrawables(null, mPresenter.getRadioDrawable(getResources().getDrawable(R.drawable.main_shopcart_rb_selector)), null, null);
        rbMine.setText(pagerNameList.get(4));
        rbMine.setCompoundDrawables(null, mPresenter.getRadioDrawable(getResources().getDrawable(R.drawable.main_mine_rb_selector)), null, null);
        // The top bar and status-bar spacer are hidden here, so the height given to the spacer in
        // initView has no visible effect while it stays GONE.
        topNavigationBar.setLeftVisible(false);
        topNavigationBar.setVisibility(View.GONE);
        viewStatusBar.setVisibility(View.GONE);
    }

    /**
     * Guards the version query so it runs on the first onResume only; onStop clears it when the
     * update dialog was still showing, so the next resume asks again and the prompt returns.
     */
    private boolean hasCheckVersion;

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.w(TAG, "onResume");
        if (!hasCheckVersion) {
            mPresenter.getNewAppVersion(1, 0, "" + AppUtils.getVersionCode(this));
            hasCheckVersion = true;
        }
        // Only user types 0, 1, 2, 5 and 6 with a nonzero mid trigger the distributor lookup,
        // which can end in the contract dialog in getDistributorIdOnSuccess; other types, or mid
        // 0, skip it. This runs on every resume.
        if (LoginUtils.getUserInfo(this).getUserType() == 0 || LoginUtils.getUserInfo(this).getUserType() == 1 || LoginUtils.getUserInfo(this).getUserType() == 2 || LoginUtils.getUserInfo(this).getUserType() == 5 || LoginUtils.getUserInfo(this).getUserType() == 6) {
            if (LoginUtils.getUserInfo(this).getMid() != 0) mPresenter.getDistributorId(LoginUtils.getUserInfo(this).getMid());
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resetting isStatisticsNum here means a later instance starts with onGetMessage's code
        // 321 path writing the cart count.
        spUtils.putBoolean("isStatisticsNum", false);
    }

    @Override
    public void initListener() {
        // The listener receives the checked RadioButton id, not an index, and hands it to the
        // presenter; handleIntent passes R.id.rb_home the same way.
        rgCheckContent.setOnCheckedChangeListener((radioGroup, i) -> {
            mPresenter.checkContent(i);
        });

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Each new intent delivered to this existing instance goes through handleIntent again,
        // which resets the screen to the home tab.
        handleIntent(intent);
    }


    private void handleIntent(Intent intent) {
        LogUtil.w(TAG, "handleIntent");
        JPushInterface.setAlias(this, 1, "" + LoginUtils.getUserInfo(this).getId());
        // Home is selected through the presenter and by checking rbHome; setChecked also fires the
        // radio group listener whenever the checked button changes.
        mPresenter.checkContent(R.id.rb_home);
        rbHome.setChecked(true);
        // When the intent carries isnotification=true the news screen opens on top; a missing
        // extra defaults to false.
        boolean isnotification = intent.getBooleanExtra("isnotification", false);
        LogUtil.w(TAG, "isnotification: " + isnotification);
        if (isnotification) {
            startActivity(new Intent(this, NewsActivity.class));
        }

    }

    SPUtils spUtils;
    //接收Eventbus通信信息，显示小红点
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent message) {
        LogUtil.w(TAG, "message：" + message.getMessage() + "  FlowNum: " + message.getFlowNum() + "      isStatisticsNum:" + spUtils.getBoolean("isStatisticsNum"));
        // Dispatches on the event's numeric code and ignores any code not listed; the first four
        // codes drive the cart badge tvShopCount, the last drives tv_message_count.
        if (message.getMessage() == 123456) {
            int count = message.getCount();
            Log.d(TAG, "onGetMessage：" + message.getCount());
            // Code 123456 can only hide the badge: a count of 0 or less makes it INVISIBLE, while
            // a positive count leaves both visibility and text unchanged.
            if (count <= 0) {
                tvShopCount.setVisibility(View.INVISIBLE);
            }
        } else if (message.getMessage() == 321) {
            tvShopCount.setVisibility(View.VISIBLE);
            message.getCount();
            // Code 321 always shows the badge but writes the count only while isStatisticsNum is
            // false; when it is true the badge keeps whatever text it already had.
            if (!spUtils.getBoolean("isStatisticsNum"))
                tvShopCount.setText("" + message.getCount());
        } else if (message.getMessage() == 3211) {
            LogUtil.e("onGetMessage3211", message.getMessage() + "   " + message.getCount() + "   " + spUtils.getBoolean("isStatisticsNum"));
            // Code 3211 shows the badge and writes the count regardless of isStatisticsNum.
            tvShopCount.setVisibility(View.VISIBLE);
            message.getCount();
            tvShopCount.setText("" + message.getCount());

        } else if (message.getMessage() == 10145) {
            int count = message.getCount();
            // VISIBLE is set first and then overridden for counts of 0 or less, and the text is
            // written either way; count 0 leaves "0" in an invisible badge, count 3 shows "3".
            tvShopCount.setVisibility(View.VISIBLE);
            if (count <= 0) {
                tvShopCount.setVisibility(View.INVISIBLE);
            }
            tvShopCount.setText("" + count);
        } else if (message.getMessage() == 54321) {
            int count = message.getCount();
            // Same rule as code 10145, applied to the message badge.
            tv_message_count.setVisibility(View.VISIBLE);
            if (count <= 0) {
                tv_message_count.setVisibility(View.INVISIBLE);
            }
            tv_message_count.setText("" + count);
        }
    }


    @Override
    public void checkContent(int i) {
        LogUtil.e(TAG, "checkContent");
        // i is used directly as a setSelect index, so it must already be 0 to 4 when it arrives
        // here.
        setSelect(i);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are consumed and only a second press within 2000 ms exits: with exittime 0,
        // a press at time 10000 shows the toast and stores 10000; a press at 11500 is 1500 ms
        // later, so ExitMessageEvent(100) is posted and the activity finishes, while a press at
        // 12500 would show the toast again. Other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - exittime > 2000) {
                ToastUtil.show("再按一次退出程序");
                exittime = System.currentTimeMillis();
            } else {
                EventBus.getDefault().post(new ExitMessageEvent(100));
                finish();
                LogUtil.w(TAG, "onKeyDown-finish");
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show it.
     */
    long exittime = 0;

    @Override
    public void getAreaBack(List<AreaBeans> areaBeansList) {

    }

    /**
     * Set by showContractDialog and never reset, so at most one contract dialog appears per
     * activity instance even though onResume repeats the distributor lookup.
     */
    private ReminderDialog reminderDialog;

    @Override
    public void getDistributorIdOnSuccess(DistributorFullBean bean) {
        // Scans unfinished orders until the first one whose userSignState is null or 0 and stops
        // there; orders with any other sign state are skipped. That first order opens the contract
        // dialog only when its payState is 2 or 4. For orders [sign 1], [sign 0, pay 3], [sign 0,
        // pay 2], the first is skipped, the second ends the loop with no dialog, and the third is
        // never checked.
        if (bean.getUnfinishedOrderList() != null)
            for (int x = 0; x < bean.getUnfinishedOrderList().size(); x++) {
                if (bean.getUnfinishedOrderList().get(x).getUserSignState() != null) {
                    if (bean.getUnfinishedOrderList().get(x).getUserSignState() == 0) {
                        if (bean.getUnfinishedOrderList().get(x).getPayState() == 2 || bean.getUnfinishedOrderList().get(x).getPayState() == 4) {
                            if (reminderDialog == null) {
                                showContractDialog(bean.getUnfinishedOrderList().get(x));
                            }
                        }
                        break;
                    }
                } else {
                    if (bean.getUnfinishedOrderList().get(x).getPayState() == 2 || bean.getUnfinishedOrderList().get(x).getPayState() == 4) {
                        if (reminderDialog == null) {
                            showContractDialog(bean.getUnfinishedOrderList().get(x));
                        }
                    }
                    break;
                }
            }


    }

    @Override
    public void getUnSign(Boolean bean) {
        // bean must be non-null because the if unboxes it; true shows a reminder whose confirm
        // button opens MyDevicesActivity with select=1, while false shows nothing.
        if (bean) {
            SpannableString spannableString = new SpannableString("您有未签署完成的合同，请尽快处理！");
            // This local dialog shadows the reminderDialog field, so it neither blocks nor
            // replaces the contract dialog.
            ReminderDialog reminderDialog = new ReminderDialog(this);
            reminderDialog.setContent(spannableString);
            reminderDialog.setSubmitAndCancle("去签署", "取 消");
            reminderDialog.setSubmitOnclickListener(new ReminderDialog.onSubmitOnclickListener() {
                @Override
                public void onSubmitClick() {
                    reminderDialog.dismiss();
                    Intent intent = new Intent(MainActivity.this, MyDevicesActivity.class);
                    intent.putExtra("select", 1);
                    startActivity(intent);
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

    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    private void showContractDialog(DistributorFullBean.UnfinishedOrderListBean unfinishedOrderListBean) {
        SpannableString spannableString = new SpannableString("您有未签署的经销商合同，请前往签署！");
        // Stored in the field so getDistributorIdOnSuccess sees it and opens no second contract
        // dialog.
        reminderDialog = new ReminderDialog(this);
        reminderDialog.setContent(spannableString);
        reminderDialog.setSubmitAndCancle("立即签署", "取 消");
        // setCancel(false), the hidden cancel button and setCanceledOnTouchOutside(false) leave
        // the sign button as the path by which this code dismisses the dialog.
        reminderDialog.setCancel(false);
        reminderDialog.setCancelVisible(false);
        reminderDialog.setCanceledOnTouchOutside(false);
        reminderDialog.setSubmitOnclickListener(new ReminderDialog.onSubmitOnclickListener() {
            @Override
            public void onSubmitClick() {
                // online is 1 only for payState 2 with enterpriseState other than 0 or 2, and 2 in
                // every other case: pay 2 with enterprise 1 gives 1, pay 2 with enterprise 0 gives
                // 2, and pay 4 gives 2 whatever the enterprise state.
                int online;
                if (unfinishedOrderListBean.getPayState() == 2) online = 1;
                else online = 2;
                if (unfinishedOrderListBean.getEnterpriseState() == 0 || unfinishedOrderListBean.getEnterpriseState() == 2)
                    online = 2;
                // ContractActivity receives the order type, order id and this online value as
                // extras.
                startActivity(new Intent(MainActivity.this, ContractActivity.class).putExtra("productType", unfinishedOrderListBean.getOrderType())
                        .putExtra("id", unfinishedOrderListBean.getId()).putExtra("online", online));
                reminderDialog.dismiss(); //弹窗消失
            }
        });
        reminderDialog.show();
    }

    @Override
    public void updateShopCartProductNum(ShopCartProductNumBean shopCartProductNumBean) {
        if (shopCartProductNumBean != null) {
            // The count is also kept in the shared AppConstant.shopNum. The badge is only ever
            // made visible here: a count of 0 sets shopNum to 0 but leaves the badge's visibility
            // and text as they were.
            AppConstant.shopNum = shopCartProductNumBean.getCount();
            if (AppConstant.shopNum >= 1) {
                tvShopCount.setVisibility(View.VISIBLE);
                tvShopCount.setText("" + AppConstant.shopNum);
            }
        }
    }

    private UpdateVersionDialog updateVersionDialog;
    private ProgressDialog mDialog;
    /**
     * Link from the last version response; the update button and downLoadNewApk both read it.
     */
    private String outLink;

    @Override
    public void getNewAppVersionSuccess(VersionControlBean bean) {
        LogUtil.w("APP版本更新查询", String.valueOf(bean) + "    忽略的版本号" + spUtils.getString("ignoreVersion"));
        // A response without outLink is ignored entirely. Otherwise the dialog shows when no
        // version is stored as ignored, when the stored one differs from versionName, or when the
        // update is forced; a stored "2.1" against a server "2.1" that is not forced shows
        // nothing, while the same pair with force set shows it.
        if (bean != null && bean.getOutLink() != null) {
            outLink = bean.getOutLink();
            //有新版本需要更新
            if (spUtils.getString("ignoreVersion") == null || !spUtils.getString("ignoreVersion").equals(bean.getVersionName()) || bean.isForceUpdate()) {
                // A dialog that is still showing is not stacked with a second one.
                if (updateVersionDialog == null || !updateVersionDialog.isShowing()) {
                    showUpdateDialog(bean.getVersionName(), bean.getVersionDesc(), bean.isForceUpdate());
                }
            }

        }
    }

    @Override
    public void CheckContractStatusOnSuccess(PayResult success) {
        TextUtils.isEmpty(success.getSuccess());
    }

    private void showUpdateDialog(final String version, String versionDesc, final Boolean forceUpdate) {
        if (!activityIsAlive()) {
            return;
        }
        UpdateVersionDialog.Builder builder = new UpdateVersionDialog.Builder(this);
        // Only optional updates get the ignore button; it stores this version under ignoreVersion,
        // which getNewAppVersionSuccess compares on later checks.
        if (!forceUpdate) {
            builder.setIgnoreButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    new SPUtils(MainActivity.this, "yimao");
                    SPUtils.putString("ignoreVersion", version);
                }
            });
        }
        builder.setNegativeButton(getResources().getString(R.string.update_later),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // For a forced update, choosing later finishes this activity instead of
                        // only closing the dialog.
                        if (forceUpdate) {
                            dialog.dismiss();
                            finish();
                        } else
                            dialog.dismiss();
                    }
                });

        builder.setPositiveButton(getResources().getString(R.string.update_new_version),
                new DialogInterface.OnClickListener() {
                    // Opens outLink with ACTION_VIEW so another app that handles the link takes
                    // over; this listener does not dismiss the dialog itself.
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(outLink);
                        intent.setData(content_url);
                        startActivity(intent);
                    }
                });
        updateVersionDialog = builder.create();
        updateVersionDialog.show();
        // The title embeds the server's version name on its second line, and the body text is the
        // version description.
        String content = "星禾APP版本升级！\n（" + version + "）";
        SpannableString spannableString = new SpannableString(content);
        builder.setUpdateTitle(spannableString.toString());
        builder.setUpdateContent(versionDesc);

    }

    private void showUpdateProgressDialog() {
        if (!activityIsAlive()) {
            return;
        }


        // Any progress dialog still showing is dismissed before a new non-cancelable horizontal
        // one is created, and then the download starts.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = new ProgressDialog(this);
        mDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mDialog.setCancelable(false);
        mDialog.show();

        downLoadNewApk();
    }

    private File newFile = null;

    private void downLoadNewApk() {
        // The APK goes to the external storage root under the current time in milliseconds plus
        // .apk, so each download gets a new name; newFile is kept for instrallAction.
        newFile = new File(Environment.getExternalStorageDirectory(),
                System.currentTimeMillis() + ".apk");
        String apkpath = newFile.getAbsolutePath();
        LogUtil.w("apkpath", "" + apkpath);
        HttpUtils http = new HttpUtils();
        // Cache expiry 0 keeps xUtils from serving this request from its HTTP cache.
        http.configCurrentHttpCacheExpiry(0);
        String url = outLink;
        // An empty outLink returns before any request is made.
        if (StringUtil.isEmpty(url)) {
            return;
        }
        http.download(url, apkpath, new RequestCallBack<File>() {
            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                // Each callback first checks activityIsAlive, so no dialog or install is touched
                // after the activity goes away.
                if (!activityIsAlive()) {
                    return;
                }

                mDialog.dismiss();

                instrallAction();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                super.onLoading(total, current, isUploading);
                if (!activityIsAlive()) {
                    return;
                }

                // Progress is shown in whole megabytes: total and current are cast to int and
                // divided by 1048576, so 5242880 bytes total and 3145728 loaded give max 5 and
                // progress 3, and amounts under 1 MB show as 0.
                mDialog.setMax((int) total / (1024 * 1024));
                mDialog.setProgress((int) current / (1024 * 1024));
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (!activityIsAlive()) {
                    return;
                }

                LogUtil.e("下载失败", e.toString() + "    " + s);
                mDialog.dismiss();
                ToastUtil.show(getResources().getString(R.string.download_failed));
            }
        });
    }

    private void instrallAction() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // On API 26 and up the app must hold the unknown-sources install permission; without it a
        // dialog leads to the per-app settings screen, and onActivityResult calls this method
        // again on return, so the check repeats until the permission is given or the user cancels.
        if (Build.VERSION.SDK_INT >= 26) {
            boolean b = getPackageManager().canRequestPackageInstalls();
            LogUtil.e("canRequestPackageInstalls", b + "");
            if (!b) {
                SpannableString spannableString = new SpannableString("需要打开允许来自此来源，请去设置中开启此权限");
                ReminderDialog reminderDialog = new ReminderDialog(this);
                reminderDialog.setCancelable(false);
                reminderDialog.setContent(spannableString);
                reminderDialog.setSubmitAndCancle("确 定", "取 消");
                reminderDialog.setSubmitOnclickListener(() -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        toInstallPermissionSettingIntent();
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
            } else {
                // API 24 and up need a FileProvider content URI plus a read grant, since plain
                // file URIs may not be handed to another app there; below 24 the file URI is used
                // directly.
                Uri apkUri = FileProvider.getUriForFile(getApplicationContext(), "com.sylavio.YMSJ.provider", newFile);

                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                // Request code 200 has no case in onActivityResult, so its result goes to super.
                startActivityForResult(intent, 200);
            }
        } else if (Build.VERSION.SDK_INT >= 24) {
            Uri apkUri = FileProvider.getUriForFile(getApplicationContext(), "com.sylavio.YMSJ.provider", newFile);

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            startActivityForResult(intent, 200);
        } else {
            intent.setDataAndType(Uri.fromFile(newFile),
                    "application/vnd.android.package-archive");
            startActivityForResult(intent, 200);

        }
    }

    /**
     * 申请未知应用安装权限
     */
    private static final int INSTALL_PACKAGES_REQUESTCODE = 400;
    /**
     * Marks the return from the unknown-sources settings screen, which triggers instrallAction
     * again.
     */
    private static final int SETTING_REQUESTCODE = 300;

    /**
     * Android 8.0 安装权限变更，打开安装位置未知应用列表
     */
    private void toInstallPermissionSettingIntent() {
        // The package: URI scopes the settings screen to this app.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI), SETTING_REQUESTCODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case INSTALL_PACKAGES_REQUESTCODE:
                // An empty grantResults array counts as denied and leads to the settings screen,
                // as does a refusal.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //有权限
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // newFile must already hold the downloaded APK when this branch runs.
                    Uri apkUri = FileProvider.getUriForFile(getApplicationContext(), "com.sylavio.YMSJ.provider", newFile);

                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                    startActivityForResult(intent, 200);
                } else {
                    Uri packageURI = Uri.parse("package:" + getPackageName());
                    startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI), SETTING_REQUESTCODE);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning from settings always retries the install, whatever resultCode is, because
        // instrallAction re-reads canRequestPackageInstalls itself.
        switch (requestCode) {
            case SETTING_REQUESTCODE:
                instrallAction();
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing hasCheckVersion only when the dialog was still up makes the next onResume query
        // again and show it once more; the dialog is then dismissed.
        if (updateVersionDialog != null && updateVersionDialog.isShowing()) hasCheckVersion = false;
        if (updateVersionDialog != null) updateVersionDialog.dismiss();
    }

    /**
     * Satisfies MainContract.View by returning this activity.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
