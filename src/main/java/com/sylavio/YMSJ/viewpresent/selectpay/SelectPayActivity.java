/*
 * Shows the payment-method screen. Intent extras read in initView decide, in initData, which of
 * the online-pay, bank-transfer and POS pages the ViewPager and tab strip show. The bank and POS
 * pages start image picking, and the picked files come back through onActivityResult.
 * compressWithRx compresses them off the main thread, then hands them to the presenter's
 * upPicture, whose upPictureSuccess gives each uploaded URL to the page matching the request code
 * and posts it on EventBus. The back key and the title-bar arrow follow one rule: close at once
 * when isPay is set, otherwise ask through a reminder dialog.
 */
package com.sylavio.YMSJ.viewpresent.selectpay;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.adapter.ViewPagerTitleFragmentAdapter;
import com.sylavio.YMSJ.data.beans.PayResult;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoPageBean;
import com.sylavio.YMSJ.data.beans.TestBean;
import com.sylavio.YMSJ.util.Bimp;
import com.sylavio.YMSJ.util.ImageViewTool;
import com.sylavio.YMSJ.util.ReminderDialog;
import com.sylavio.YMSJ.viewpresent.mine.order.MyOrderActivity;
import com.sylavio.YMSJ.viewpresent.selectpay.banktransfer.BankTransferFragment;
import com.sylavio.YMSJ.viewpresent.selectpay.payonline.PayOnlineFragment;
import com.sylavio.YMSJ.viewpresent.selectpay.pospay.PosPayFragment;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.LogUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;

/**
 * 选择支付的方式
 */
public class SelectPayActivity extends BaseActivity<SelectPayContract.Presenter> implements SelectPayContract.View {
    @BindView(R.id.tab_layout_select_pay)
    TabLayout tabLayoutSelectPay;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    /**
     * Paths picked in the latest selection, in picking order. It is static, so one list is shared
     * by every instance of this screen, and compressWithRx compares against its size to know when
     * a batch is done.
     */
    private static ArrayList<String> imagesFiles;
    /**
     * Compressed paths in the order compression finished, which can differ from picking order; the
     * uploads are started from this list.
     */
    private ArrayList<String> compressPaths = new ArrayList<String>();
    /**
     * Compressed paths keyed by the picked index as a string ("0", "1", ...), so picking order can
     * be rebuilt whatever order compression ends in.
     */
    private ArrayMap<String, String> compressPathsMap = new ArrayMap<String, String>();
    /**
     * Tab titles in the same order as fragmentList; onRequestPermissionsResult reads the selected
     * title to pick a fragment.
     */
    private List<String> titleList;
    private int productType;
    //当前状态
    private int proState;
    /**
     * Flags from the intent. In initData they are checked in a fixed order, and most of them
     * narrow the screen to the single online-pay page; isPublicLease instead shows all three
     * pages.
     */
    private boolean isActivity, isDeviceRenew, isHomeDeviceRenew, isPublicLease, isCustomAddress;
    private boolean isHomeSell, isSystemRenew, isAfterServive, publicSysRenew;
    /**
     * Supplier code from the intent: "PDKCP" shows only online pay, and "PZZZG" drops online pay
     * from the tabs.
     */
    private String supplyCode;
    private ArrayList<Fragment> fragmentList;
    private ViewPagerTitleFragmentAdapter fragmentAdapter;
    private int activityType;
    /**
     * Created in initData even when their tabs are hidden, so upPictureSuccess and the permission
     * forwarding always have an object to call.
     */
    private BankTransferFragment bankTransferFragment;
    private PosPayFragment posPayFragment;
    /**
     * When true, the back key and the title-bar arrow close at once; when false, they open the
     * leave-confirmation dialog.
     */
    private boolean isPay;
    private String jumpFrom;
    //售后管理支付
    private boolean isAfterSerManager_1, isAfterSerManager_2;
    /**
     * Number of products checked for this payment; it is subtracted from AppConstant.shopNum when
     * the user leaves.
     */
    private int checkedProductNum;

    /**
     * Overrides the no-argument onCreate of BaseActivity to supply this screen's layout; it is
     * separate from the framework onCreate below.
     */
    @Override
    public void onCreate() {
        setContentView(R.layout.activity_select_pay);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A screen recreated from saved state is told to close, but finish only marks it, so
        // super.onCreate still runs afterwards.
        if (savedInstanceState != null) {
            finish();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        topNavigationBar.setTitleText("支付选择");
        // The arrow follows the same rule as the back key in onKeyDown.
        topNavigationBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPay) {
                    finish();
                } else {
                    initRemindDialog();
                }
            }
        });
        // The spacer view is sized to the status bar height because this screen asks for an
        // immersive status bar in isImmersiveStatusBar.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(SelectPayActivity.this);
        viewStatusBar.setLayoutParams(layoutParams);

        // Each extra falls back to 0, false or null when absent. initData reads these values, so
        // they must be set before it runs.
        proState = getIntent().getIntExtra("proState", 0);
        isActivity = getIntent().getBooleanExtra("isActivity", false);
        isDeviceRenew = getIntent().getBooleanExtra("isDeviceRenew", false);
        isHomeDeviceRenew = getIntent().getBooleanExtra("isHomeDeviceRenew", false);
        isHomeSell = getIntent().getBooleanExtra("isHomeSell", false);
        isSystemRenew = getIntent().getBooleanExtra("isSystemRenew", false);
        isAfterServive = getIntent().getBooleanExtra("isAfterServive", false);
        publicSysRenew = getIntent().getBooleanExtra("publicSysRenew", false);
        isAfterSerManager_1 = getIntent().getBooleanExtra("isAfterSerManager_1", false);
        isAfterSerManager_2 = getIntent().getBooleanExtra("isAfterSerManager_2", false);
        isPublicLease = getIntent().getBooleanExtra("isPublicLease", false);
        supplyCode = getIntent().getStringExtra("supplyCode");
        activityType = getIntent().getIntExtra("activityType", 0);
        productType = getIntent().getIntExtra("productType", 0);
        checkedProductNum = getIntent().getIntExtra("checkedProductNum", 0);
        jumpFrom = getIntent().getStringExtra("jumpfrom");
        isCustomAddress = getIntent().getBooleanExtra("isCustomAddress", false);
        LogUtil.w("选择支付页面", "jumpFrom：" + jumpFrom + "    isCustomAddress：" + isCustomAddress + "   supplyCode:" + supplyCode);
    }

    /**
     * Builds the leave-confirmation dialog. The submit button ("继续支付") only closes the dialog and
     * keeps the user here, while the cancel button ("确认离开") leaves the screen.
     */
    private void initRemindDialog() {
        ReminderDialog dialog = new ReminderDialog(this);
        dialog.setTitle("温馨提示");
        dialog.setContent(new SpannableString("您确定要中断支付吗？"));
        dialog.setSubmitAndCancle("继续支付", "确认离开");
        dialog.setCancleOnclickListener(new ReminderDialog.onCancleOnclickListener() {
            @Override
            public void onCancleClick() {
                // Posts an event with code 123456 whose count is the cart size minus the products
                // being paid for; for example, shopNum 5 and checkedProductNum 2 give 3.
                ExitMessageEvent exitMessageEvent = new ExitMessageEvent(123456);
                exitMessageEvent.setCount(AppConstant.shopNum - checkedProductNum);
                EventBus.getDefault().post(exitMessageEvent);
                dialog.dismiss();
                // Only a visit that came from the shopping cart opens the order list (type 1)
                // before closing; any other jumpFrom value, or null, just closes.
                if (jumpFrom != null && jumpFrom.equals("shoppingcart")) {//购物车
                    startActivity(new Intent(SelectPayActivity.this, MyOrderActivity.class).putExtra("type", 1));
                } else if (jumpFrom != null && !jumpFrom.equals("order")) {
                    jumpFrom.equals("orderdetail");
                }
                finish();
            }
        });
        dialog.setSubmitOnclickListener(new ReminderDialog.onSubmitOnclickListener() {
            @Override
            public void onSubmitClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Builds the pages in priority order: productType 4 or 5 first, then the after-service manager
     * flags, then the remaining flags and supplier codes. The first matching branch wins.
     * Single-page branches hide the tab strip and give the page an empty title.
     */
    @Override
    public void initData() {
        titleList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        bankTransferFragment = BankTransferFragment.newInstance(this);
        posPayFragment = PosPayFragment.newInstance(this);
        // productType is checked before any flag, so productType 4 with isActivity true still gets
        // the bank-transfer and POS pages.
        if (productType == 4) {
            tabLayoutSelectPay.setVisibility(View.VISIBLE);
            titleList.add("银行转账");
            titleList.add("POS机刷卡");
            fragmentList.add(bankTransferFragment);
            fragmentList.add(posPayFragment);
        } else if (productType == 5) {
            tabLayoutSelectPay.setVisibility(View.VISIBLE);
            titleList.add("银行转账");
            titleList.add("POS机刷卡");
            fragmentList.add(bankTransferFragment);
            fragmentList.add(posPayFragment);
        } else if (isAfterSerManager_1 || isAfterSerManager_2) {//售后管理
            titleList.add("");
            fragmentList.add(PayOnlineFragment.newInstance());
            tabLayoutSelectPay.setVisibility(View.GONE);
        } else {
            if (isActivity || (activityType == 5)) {
                titleList.add("");
                fragmentList.add(PayOnlineFragment.newInstance());
                tabLayoutSelectPay.setVisibility(View.GONE);
            } else if (isDeviceRenew) {
                titleList.add("");
                fragmentList.add(PayOnlineFragment.newInstance());
                tabLayoutSelectPay.setVisibility(View.GONE);
            } else if (isHomeDeviceRenew) {
                titleList.add("");
                fragmentList.add(PayOnlineFragment.newInstance());
                tabLayoutSelectPay.setVisibility(View.GONE);
            } else if (isHomeSell || isSystemRenew) {
                titleList.add("");
                fragmentList.add(PayOnlineFragment.newInstance());
                tabLayoutSelectPay.setVisibility(View.GONE);
            } else {
                if (isAfterServive) {//售后服务费
                    titleList.add("");
                    fragmentList.add(PayOnlineFragment.newInstance());
                    tabLayoutSelectPay.setVisibility(View.GONE);
                } else if (publicSysRenew) {
                    titleList.add("");
                    fragmentList.add(PayOnlineFragment.newInstance());
                    tabLayoutSelectPay.setVisibility(View.GONE);
                } else if ("PDKCP".equals(supplyCode)) {
                    titleList.add("");
                    fragmentList.add(PayOnlineFragment.newInstance());
                    tabLayoutSelectPay.setVisibility(View.GONE);
                } else if (isPublicLease) {
                    tabLayoutSelectPay.setVisibility(View.VISIBLE);
                    titleList.add("在线支付");
                    fragmentList.add(PayOnlineFragment.newInstance());

                    titleList.add("银行转账");
                    titleList.add("POS机刷卡");
                    fragmentList.add(bankTransferFragment);
                    fragmentList.add(posPayFragment);
                } else {
                    tabLayoutSelectPay.setVisibility(View.VISIBLE);
                    // For example, supplyCode "PZZZG" yields only the bank-transfer and POS tabs,
                    // while null or any other code also shows online pay first.
                    if (supplyCode == null || !"PZZZG".equals(supplyCode)) {
                        titleList.add("在线支付");
                        fragmentList.add(PayOnlineFragment.newInstance());
                    }
                    titleList.add("银行转账");
                    titleList.add("POS机刷卡");
                    fragmentList.add(bankTransferFragment);
                    fragmentList.add(posPayFragment);
                }
            }
        }

        // Each branch above adds titles and fragments in matching order, so index i of titleList
        // belongs to index i of fragmentList.
        fragmentAdapter = new ViewPagerTitleFragmentAdapter(getSupportFragmentManager(), this, titleList, fragmentList);
        vpContent.setAdapter(fragmentAdapter);
        tabLayoutSelectPay.setupWithViewPager(vpContent);
    }

    @Override
    public SelectPayContract.Presenter initPresenter() {
        return new SelectPayPresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the image-pick results started by the bank and POS pages are handled. The request
        // code is carried through compression and upload so the URL returns to the right page.
        if (requestCode == BankTransferFragment.REQUEST_BANK_CODE || requestCode == PosPayFragment.REQUEST_POS_CODE) {
            // With null data nothing changes, and the previous batch stays as it was.
            if (data != null) {
                imagesFiles = data.getStringArrayListExtra("select_result");
                LogUtils.e("选中图片数量" +
                        "mSelectPath.size()::" + imagesFiles.size());
                // Both collections are cleared first so that the completion check in
                // compressWithRx counts only this batch.
                if (compressPaths != null)
                    compressPaths.clear();
                if (compressPathsMap != null)
                    compressPathsMap.clear();
                ImageViewTool.attachContext(this);
                // Each file is compressed on its own and tagged with its picking index.
                for (int i = 0; i < imagesFiles.size(); i++) {
                    compressWithRx(new File(imagesFiles.get(i)), i, requestCode);
                }
            }
        }
    }

    /**
     * Compresses one picked image with Luban on the IO scheduler and handles the result on the
     * main thread, so the shared lists are only touched from one thread. Each result is recorded.
     * The result that completes the batch (map size equals the picked count) rebuilds Bimp.drr in
     * picking order, shows the progress dialog, starts one upload per compressed file and decodes
     * the preview bitmaps.
     */
    private void compressWithRx(File file, final int i, int requestCode) {
        Flowable.just(file)
                .observeOn(Schedulers.io())
                .map(new Function<File, File>() {
                    @Override
                    public File apply(File file) throws Exception {
                        return Luban.with(SelectPayActivity.this).load(file).get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        // compressPaths 是压缩过后图片的地址集合
                        compressPaths.add(file.getAbsolutePath());
                        // For example, three picks finishing in the order 2, 0, 1 give
                        // compressPaths [p2, p0, p1], but the map keys "0", "1", "2" rebuild [p0,
                        // p1, p2].
                        compressPathsMap.put("" + i, file.getAbsolutePath());
                        LogUtils.e(compressPathsMap.size() + "<-压缩后：：压缩前->" + imagesFiles.size());
                        // A failed compression only logs, so for that batch the sizes do not match
                        // and nothing is uploaded or previewed.
                        if (compressPathsMap.size() == imagesFiles.size()) {
                            Bimp.drr.clear();
                            Bimp.max = compressPathsMap.size();
                            for (int j = 0; j < Bimp.max; j++) {
                                Bimp.drr.add(compressPathsMap.get("" + j));
                            }
                            showDialog();
                            for (int j = 0; j < compressPaths.size(); j++) {
                                // Uploads follow completion order, not picking order; each success
                                // calls upPictureSuccess.
                                mPresenter.upPicture(new File(compressPaths.get(j)), compressPaths.get(j), requestCode);
                            }
                            Bimp.bmp.clear();
                            for (int j = 0; j < Bimp.max; j++) {
                                String path = Bimp.drr.get(j);
                                Bitmap bm = null;
                                try {
                                    // A decode failure adds null, which keeps Bimp.bmp aligned
                                    // index for index with Bimp.drr.
                                    bm = Bimp.revitionImageSize(path);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                Bimp.bmp.add(bm);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("压缩失败：" + throwable);
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the default close does not run; other keys go to
        // the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isPay) {
                finish();
            } else {
                initRemindDialog();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void upPictureSuccess(ProductExpansionInfoPageBean info, String url, int requestCode) {
        // Closes the dialog opened before the uploads; this runs once per uploaded file.
        dismissDialog();
        // Request code 200 goes to the bank-transfer page, and any other code goes to the POS
        // page.
        if (requestCode == 200) {//银行转账
            bankTransferFragment.setBankPhotoList(url);
        } else {//POS机刷卡
            posPayFragment.setPosPhotoList(url);
        }
        // Posts the server path from the response as an event with code 12345.
        ExitMessageEvent exit = new ExitMessageEvent(12345);
        exit.setImgUrl(info.getPath());
        EventBus.getDefault().post(exit);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results go to whichever of the bank or POS pages is on the selected tab,
        // found by its title. The online-pay page and untitled single pages receive nothing.
        int selectedTabPosition = tabLayoutSelectPay.getSelectedTabPosition();
        if ("银行转账".equals(titleList.get(selectedTabPosition))) {
            bankTransferFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if ("POS机刷卡".equals(titleList.get(selectedTabPosition))) {
            posPayFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The payment callbacks of the contract are left empty in this screen.
     */
    @Override
    public void AlipayServiceSuccess(PayResult payResult) {

    }

    @Override
    public void CheckContractStatusOnSuccess(PayResult payResult) {

    }

    @Override
    public void LogisticsDaysSuccess(TestBean bean) {

    }

    @Override
    public void AlipayServiceStatusSuccess(PayResult payResult) {

    }

    @Override
    public void WeChatPayServiceSuccess(PayResult payResult) {

    }

    @Override
    public void WeChatPayServiceStatusSuccess(PayResult payResult) {

    }

    @Override
    public void signTheContractOnSuccess(PayResult payResult) {

    }

    /**
     * Turns on the base activity's immersive status bar, which the spacer sized in initView makes
     * room for.
     */
    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }
}
