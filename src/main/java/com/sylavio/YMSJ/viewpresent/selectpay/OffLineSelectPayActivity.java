/*
 * Offers two offline payment methods as tabs, bank transfer and POS card payment, and handles the
 * receipt photos those tabs let the user pick. initView reads the order details from the Intent
 * and requests the logistics days, and initData builds the two fragments and the pager. Picked
 * images arrive in onActivityResult and go to the matching fragment. They are compressed off the
 * main thread, and once all are done they are copied into Bimp's shared lists and uploaded through
 * the presenter. Each upload result is posted on EventBus, and back from the toolbar or the back
 * key asks for confirmation unless isPay is set.
 */
package com.sylavio.YMSJ.viewpresent.selectpay;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;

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
import com.sylavio.YMSJ.util.ReminderDialog;
import com.sylavio.YMSJ.viewpresent.mine.order.MyOrderActivity;
import com.sylavio.YMSJ.viewpresent.selectpay.banktransfer.BankTransferFragment;
import com.sylavio.YMSJ.viewpresent.selectpay.pospay.PosPayFragment;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.data.ExitMessageEvent;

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

public class OffLineSelectPayActivity extends BaseActivity<SelectPayContract.Presenter> implements SelectPayContract.View {
    private int checkedProductNum;
    private boolean isPay;
    private ViewPagerTitleFragmentAdapter fragmentAdapter;
    private BankTransferFragment bankTransferFragment;
    private PosPayFragment posPayFragment;

    @BindView(R.id.tab_layout_select_pay)
    TabLayout tabLayoutSelectPay;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;

    private String jumpFrom, distributorRenewalTag;
    private boolean isCustomAddress;


    private String id;
    private double orderAmountFee;

    private String strImg = "";
    /**
     * compressPaths holds compressed paths in the order compression finishes, while
     * compressPathsMap keys the same paths by their selection index as a string, which restores
     * the selection order.
     */
    private ArrayList<String> compressPaths = new ArrayList<>();
    private ArrayMap<String, String> compressPathsMap = new ArrayMap<>();

    private List<String> titleList;
    private ArrayList<Fragment> fragmentList;
    /**
     * Static, so the latest selection is shared by every instance of this activity, and
     * compressWithRx compares against its size to tell when a batch is complete.
     */
    private static ArrayList<String> imagesFiles;


    private int days;//物流时间


    @Override
    public void onCreate() {
        setContentView(R.layout.activity_select_pay);
    }

    @Override
    public void initView() {
        super.initView();
        topNavigationBar.setTitleText("选择支付");

        // Same rule as the back key in onKeyDown: finish at once when isPay is true, otherwise ask
        // for confirmation.
        topNavigationBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isPay) {
                    finish();
                } else {
                    initRemindDialog();
                }
            }
        });

        // Missing extras fall back to 0, null or false.
        orderAmountFee = getIntent().getDoubleExtra("orderAmountFee", 0);
        distributorRenewalTag = getIntent().getStringExtra("distributorRenewalTag");
        id = getIntent().getStringExtra("id");
        checkedProductNum = getIntent().getIntExtra("checkedProductNum", 0);
        jumpFrom = getIntent().getStringExtra("jumpfrom");
        isCustomAddress = getIntent().getBooleanExtra("isCustomAddress", false);
        mPresenter.getLogisticsDays();
    }

    private void initRemindDialog() {
        ReminderDialog reminderDialog = new ReminderDialog(this);
        reminderDialog.setTitle("温馨提示");
        SpannableString spannableString = new SpannableString("您确定要中断支付吗？");
        reminderDialog.setContent(spannableString);
        reminderDialog.setSubmitAndCancle("继续支付", "确认离开");
        // The cancel button is the one labelled to leave. It dismisses the dialog, opens
        // MyOrderActivity with type 1 only when jumpFrom is "shoppingcart", and finishes in every
        // case. The submit button only closes the dialog, so payment continues.
        reminderDialog.setCancleOnclickListener(new ReminderDialog.onCancleOnclickListener() {
            @Override
            public void onCancleClick() {
                reminderDialog.dismiss();
                // jumpFrom is checked for null first because it is null when the "jumpfrom" extra
                // was not supplied.
                if (jumpFrom != null && jumpFrom.equals("shoppingcart")) {
                    startActivity(new Intent(OffLineSelectPayActivity.this, MyOrderActivity.class).putExtra("type", 1));
                } else if (jumpFrom != null && !jumpFrom.equals("order")) {
                    if (jumpFrom.equals("orderdetail")) {

                    }
                }
                finish();
            }
        });
        reminderDialog.setSubmitOnclickListener(new ReminderDialog.onSubmitOnclickListener() {
            @Override
            public void onSubmitClick() {
                reminderDialog.dismiss();
            }
        });
        reminderDialog.show();
    }

    @Override
    public void initData() {
        titleList = new ArrayList<>();
        // Titles and fragments are matched by position, so tab 0 is bank transfer and tab 1 is
        // POS. A new tab needs an entry in both lists at the same index.
        titleList.add("银行转账");
        titleList.add("POS机刷卡");
        fragmentList = new ArrayList<>();
        // The fragments are kept in fields so onActivityResult can hand the picked paths to them.
        bankTransferFragment = BankTransferFragment.newInstance(this);
        fragmentList.add(bankTransferFragment);
        posPayFragment = PosPayFragment.newInstance(this);
        fragmentList.add(posPayFragment);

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
        // Request code 200 brings images for the bank transfer tab and 300 for the POS tab, and
        // the code is passed on to compression and upload. Each branch first clears the previous
        // batch, because completion is detected by the map size reaching the new selection's size.
        if (requestCode == 200&& data != null) {
            imagesFiles = data.getStringArrayListExtra("select_result");
            LogUtils.e("选中图片数量mSelectPath.size()::" + imagesFiles.size());
            if (compressPaths != null) {
                compressPaths.clear();
            }
            if (compressPathsMap != null) {
                compressPathsMap.clear();
            }

            //图片压缩
            for (int i = 0; i < imagesFiles.size(); i++) {
                // The raw path is shown in the fragment right away, before its compressed copy
                // exists.
                compressWithRx(new File(imagesFiles.get(i)), i,requestCode);
                //回显到补充信息
                bankTransferFragment.setBankPhotoList(imagesFiles.get(i));
            }
        }else if (requestCode == 300&& data != null) {
            ArrayList<String> mSelectPath = data.getStringArrayListExtra("select_result");
            // Also stored in the shared imagesFiles, because compressWithRx measures completion
            // against that list.
            imagesFiles = mSelectPath;
            LogUtils.e("选中图片数量mSelectPath.size()::" + mSelectPath.size());
            if (compressPaths != null) {
                compressPaths.clear();
            }
            if (compressPathsMap != null) {
                compressPathsMap.clear();
            }

            //图片压缩
            for (int i = 0; i < mSelectPath.size(); i++) {
                compressWithRx(new File(mSelectPath.get(i)), i,requestCode);
                //回显到补充信息
                posPayFragment.setPosPhotoList(mSelectPath.get(i));
            }
        }

    }


    private void compressWithRx(File srcFile, int index,int requestCode) {
        //在io线程中通过Luban.with().load().get()同步压缩原始图片，结果回到主线程处理
        Flowable.just(srcFile).observeOn(Schedulers.io())
                .map(new Function<File, File>() {
                    @Override
                    public File apply(File file) throws Exception {
                        return Luban.with(OffLineSelectPayActivity.this).load(file).get();
                    }
                }).onErrorReturnItem(srcFile).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        // Runs on the main thread, once per image.
                        compressPaths.add(file.getAbsolutePath());
                        compressPathsMap.put("" + index, file.getAbsolutePath());
                        LogUtils.e(compressPathsMap.size() + "<-压缩后：：压缩前->" + imagesFiles.size());
                        // Only the last image of a batch passes this check. For example, with
                        // three images where index 1 finishes first, compressPaths is [p1, p0, p2]
                        // while the map fills Bimp.drr as [p0, p1, p2]. A repeated index
                        // overwrites its entry instead of adding one.
                        if (compressPathsMap.size() == imagesFiles.size()) {
                            Bimp.drr.clear();
                            //图片显示
                            Bimp.max = compressPathsMap.size();
                            for (int i = 0; i < Bimp.max; i++) {
                                Bimp.drr.add(compressPathsMap.get("" + i));
                            }
                            //上传服务器
                            for (int i = 0; i < compressPaths.size(); i++) {
                                // Uploads go in the order compression finished, with one request
                                // per image, each carrying the batch's requestCode.
                                mPresenter.upPicture(new File(compressPaths.get(i)),compressPaths.get(i),requestCode);
                            }

                            Bimp.bmp.clear();
                            for (int i = 0; i < Bimp.max; i++) {
                                Bitmap bm = null;
                                String path = Bimp.drr.get(i);
                                // A path that fails to decode adds null, so Bimp.bmp keeps the
                                // same length and order as Bimp.drr.
                                try {
                                    bm = Bimp.revitionImageSize(path);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                Bimp.bmp.add(bm);
                            }
                        }
                    }
                });

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isPay) {
                finish();
            } else {
                initRemindDialog();
            }
            // Returning true consumes the back key, so the default handling does not close the
            // activity while the dialog decides.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void LogisticsDaysSuccess(TestBean bean) {
        if (bean != null) {
            // A null bean leaves days unchanged, which is 0 if it was never set.
            days = bean.getOrderTimeOut();
        }
    }

    @Override
    public void upPictureSuccess(ProductExpansionInfoPageBean s, String imgUrl, int requestCode) {
        // Each finished upload posts an ExitMessageEvent with code 12345 that carries the server
        // path s.getPath() to EventBus subscribers.
        ExitMessageEvent exitMessageEvent = new ExitMessageEvent(12345);
        exitMessageEvent.setImgUrl(s.getPath());
        EventBus.getDefault().post(exitMessageEvent);
    }

    @Override
    public void signTheContractOnSuccess(PayResult success) {

    }

    @Override
    public void WeChatPayServiceSuccess(PayResult success) {

    }

    @Override
    public void WeChatPayServiceStatusSuccess(PayResult success) {

    }

    @Override
    public void AlipayServiceSuccess(PayResult success) {

    }

    @Override
    public void AlipayServiceStatusSuccess(PayResult success) {

    }
    @Override
    public void CheckContractStatusOnSuccess(PayResult success) {

    }


}
