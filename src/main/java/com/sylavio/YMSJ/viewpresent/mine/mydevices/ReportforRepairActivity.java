/*
 * Screen for filing a repair report on a device: the user picks a repair cause from a wheel picker
 * filled by the server, adds a remark and fault photos, then submits after a confirmation dialog.
 * Photos chosen in another screen come back through onActivityResult and are compressed with
 * Luban. Once every photo in the batch is compressed, each one is uploaded through the presenter.
 * Uploaded server paths build up in sbImageUrl as a comma-separated list; removePhoto edits that
 * list by position, and the submit step copies it into ReportRepairParams. A successful submit
 * opens RepairRecordActivity with the same device type and closes this screen.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.LogUtils;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.PictureBean;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoPageBean;
import com.sylavio.YMSJ.data.beans.RepairCauseListBean;
import com.sylavio.YMSJ.data.beans.ReportRepairParams;
import com.sylavio.YMSJ.util.Bimp;
import com.sylavio.YMSJ.util.DateUtils;
import com.sylavio.YMSJ.util.ReminderDialog;
import com.sylavio.YMSJ.viewpresent.selectpay.adapter.PhotoAdapter;
import com.sylavio.YMSJ.viewpresent.selectpay.banktransfer.BankTransferFragment;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.ToastUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;

public class ReportforRepairActivity extends BaseActivity<RepairReportContract.Presenter> implements RepairReportContract.View, PhotoAdapter.DeletePhoto {
    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.recycleviewImg)
    RecyclerView recycleviewImg;
    @BindView(R.id.btnCommit)
    Button btnCommit;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.tv_repair_reason)
    TextView tv_repair_reason;
    /**
     * Labels shown in the picker. The selection listener reads this list by index when a choice is
     * made, so refilling it in getRepairCauseListSuccess keeps the labels and indexes in step.
     */
    private ArrayList<String> options = new ArrayList<>();
    private OptionsPickerView pvOptions;

    private PhotoAdapter photoAdapter;
    String deviceId;
    private ArrayList<PictureBean> photoList;
    SpannableString spannableString;
    ReminderDialog reminderDialog;
    ReportRepairParams reportRepairParams;
    private String mImgUrl;
    private int deviceType;
    private String repairCause;
    private String remark;
    private String mode;

    /**
     * Paths returned by the image selector for the current batch; compression is complete when
     * compressPathsMap reaches this list's size.
     */
    private static ArrayList<String> imagesFiles;
    /**
     * Compressed paths in the order compression finished; this order drives the uploads.
     */
    private ArrayList<String> compressPaths = new ArrayList<>();
    /**
     * Compressed paths keyed by their selection index as a string, so the original order can be
     * rebuilt whatever order compression finishes in.
     */
    private ArrayMap<String, String> compressPathsMap = new ArrayMap<>();
    private final CompositeDisposable compressDisposables = new CompositeDisposable();
    /**
     * Comma-separated server paths of uploaded photos, sent as the fault image field on submit.
     */
    StringBuilder sbImageUrl = new StringBuilder();

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_report_repair);
    }

    @Override
    public void initView() {
        super.initView();
        initOptionsPickerView();
        reportRepairParams = new ReportRepairParams();
        // deviceId is null when the starting Intent lacks it, and deviceType falls back to 1.
        deviceId = getIntent().getStringExtra("deviceId");
        mode = getIntent().getStringExtra("mode");
        deviceType = getIntent().getIntExtra("deviceType",1);
        reportRepairParams.setDeviceType(deviceType);
        //fixme 获取报修原因
        tv_repair_reason.setOnClickListener(v -> {
            // The picker opens only after the cause list arrives, in getRepairCauseListSuccess.
            mPresenter.getRepairCauseList();
        });
        reminderDialog = new ReminderDialog(this);
        photoList = new ArrayList<>();
        photoAdapter = new PhotoAdapter("typeRank", this, photoList, this, 5, "上传故障照片");
        // Photos are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recycleviewImg.setLayoutManager(gridLayoutManager);
        recycleviewImg.setAdapter(photoAdapter);

        spannableString = new SpannableString("您是否确认提交故障报修信息？");
        // The submit is blocked with a toast while no cause has been picked. The form fields are
        // read only when the user confirms in the dialog.
        btnCommit.setOnClickListener(v->{
            //判断是否已选择报修原因
            if (TextUtils.isEmpty(tv_repair_reason.getText().toString())){
                ToastUtil.show("请选择报修原因");
                return;
            }
            reminderDialog.setContent(spannableString);
            reminderDialog.setTitle("温馨提示");
            reminderDialog.setSubmitAndCancle("提交", "我再想想");
            reminderDialog.setSubmitOnclickListener(new ReminderDialog.onSubmitOnclickListener() {
                @Override
                public void onSubmitClick() {
                    reminderDialog.dismiss();
                    // Fault images are sent as the comma-joined server paths, e.g. "a.jpg,b.jpg",
                    // or an empty string when no photo was uploaded.
                    reportRepairParams.setRemark(et_remark.getText().toString());
                    reportRepairParams.setRepairCause(tv_repair_reason.getText().toString());
                    reportRepairParams.setDeviceId(deviceId);
                    reportRepairParams.setFaultImage(sbImageUrl.toString());
                    mPresenter.submitRepairCause(reportRepairParams);
                }
            });
            reminderDialog.setCancleOnclickListener(new ReminderDialog.onCancleOnclickListener() {
                @Override
                public void onCancleClick() {
                    reminderDialog.dismiss();
                }
            });
            reminderDialog.show();
        });
    }

    /**
     * //fixme 获取报修原因列表
     */
    private void initOptionsPickerView() {
        // Starts from a local list. getRepairCauseListSuccess later clears and refills this same
        // list with the server's causes.
        options = DateUtils.getRepairReasonList();

        //条件选择器
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            // Only the first wheel is used. options1 indexes the options field, and the chosen
            // text becomes the cause that is shown and later submitted.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                //选中条件区域
                tv_repair_reason.setText(options.get(options1));
            }
        }).setDecorView((ViewGroup) findViewById(R.id.activity_rootview))
                .setTitleText("选择报修原因")
                .setLabels("", "", "")
                .setContentTextSize(18)//设置滚轮文字大小
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setSelectOptions(0, 0)//默认选中项
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setItemVisibleCount(12)
                .setTextXOffset(0, 0, 0)
                .setTitleColor(ContextCompat.getColor(this, R.color.color_99999))
                .setCancelText("取消")
                .setCancelColor(ContextCompat.getColor(this, R.color.color_333333))
                .setSubmitText("确定")
                .setSubmitColor(ContextCompat.getColor(this, R.color.store_blue))//确定按钮文字颜色
                .setTextColorCenter(ContextCompat.getColor(this, R.color.color_333333))
                .isRestoreItem(false)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。

                .setOutSideColor(ContextCompat.getColor(this, R.color.color_condition_bg))
                .build();
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public RepairReportContract.Presenter initPresenter() {
        return new RepairReportPresenter(this);
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    /**
     * Receives image URLs posted on the event bus and handles them on the main thread. Only events
     * whose message equals 12345 are used, and their URL is joined to sbImageUrl by the same comma
     * rule as upPictureSuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent message) {
        if (message.getMessage() == 12345) {
            mImgUrl = message.getImgUrl();
            if (sbImageUrl.length() > 0 && !"null".equals(sbImageUrl.toString()) &&!"".equals(sbImageUrl.toString()))
                sbImageUrl.append("," + mImgUrl);
            else
                sbImageUrl.append(mImgUrl);
            LogUtil.w("故障报修-图片上传", "mImgUrl：" + mImgUrl + "     sbImageUrl:" + sbImageUrl.toString());
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Removes the entry at position from the comma list. With two entries the other one is kept:
     * for "a,b", position 0 gives "b" and position 1 gives "a". With three or more, every index
     * except position is rejoined, so "a,b,c" with position 1 gives "a,c". With one entry or none,
     * the list is emptied.
     */
    @Override
    public void removePhoto(int position) {
        if (sbImageUrl.toString().contains(",")) {
            String[] split = sbImageUrl.toString().split(",");
            if (split != null && split.length == 2) {
                sbImageUrl.setLength(0);
                sbImageUrl.append(split[split.length - 1 - position]);
            } else if (split != null && split.length >= 3) {
                sbImageUrl.setLength(0);
                for (int i = 0; i < split.length; i++) {
                    if (i == position) continue;
                    sbImageUrl.append(split[i] + ",");
                }
                // Drops the trailing comma left by the loop.
                sbImageUrl.deleteCharAt(sbImageUrl.length() - 1);
            }
        } else {
            sbImageUrl.setLength(0);
        }
        LogUtil.w("BankTrans:删除后的sbImageUrl", sbImageUrl.toString() + "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //fixme 选取完图片并压缩和压缩后的图片集和地址
        if (requestCode == BankTransferFragment.REQUEST_BANK_CODE && data != null) { //选择图片返回
            imagesFiles = data.getStringArrayListExtra("select_result");
            // Clearing both collections starts a fresh batch, so the completion check in
            // compressWithRx counts only this batch's results.
            if (compressPaths != null)
                compressPaths.clear();   //压缩后的Path集合
            if (compressPathsMap != null)
                compressPathsMap.clear();    //压缩后的map集合

            // Each file gets its selection index so its compressed path can be stored under that
            // index.
            for (int i = 0; i < imagesFiles.size(); i++) {
                compressWithRx(new File(imagesFiles.get(i)), i, requestCode);
            }
        }
    }

    private void compressWithRx(File file, final int i, int requestCode) {
        // Compression runs on the io scheduler and the result is handled on the main thread.
        // Adding the subscription to compressDisposables lets onDestroy cancel unfinished work. A
        // failed compression is only logged, so that batch never reaches the full count and none
        // of its files is uploaded.
        compressDisposables.add(Flowable.just(file)
                .observeOn(Schedulers.io())
                .map(file1 -> Luban.with(this).load(file1).get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) {
                        LogUtil.d("SelectPayActivity", file.getAbsolutePath());
                        compressPaths.add(file.getAbsolutePath());
                        compressPathsMap.put(i + "", file.getAbsolutePath());
                        LogUtils.e(compressPathsMap.size() + "<-压缩后：：压缩前->" + imagesFiles.size());
                        // Runs once, when the last file of the batch finishes. For example, if
                        // three files finish in the order 2, 0, 1, the third callback sees size 3
                        // and rebuilds Bimp.drr from the map in selection order 0, 1, 2.
                        if (compressPathsMap.size() == imagesFiles.size()) {
                            Bimp.drr.clear();
                            Bimp.max = compressPathsMap.size();
                            for (int j = 0; j < Bimp.max; j++) {
                                Bimp.drr.add(compressPathsMap.get(j + ""));
                            }
                            //fixme 显示调接口上传Dialog
                            showDialog();
                            // Uploads are started in compressPaths order, which is completion
                            // order, so in the same example the requests start as 2, 0, 1.
                            for (int j = 0; j < compressPaths.size(); j++) {
                                mPresenter.upPicture(new File(compressPaths.get(j)), compressPaths.get(j), requestCode);
                            }
                            // Rebuilds Bimp.bmp from Bimp.drr. If revitionImageSize throws
                            // IOException, the slot still gets a null bitmap, so the list keeps
                            // one entry per path.
                            Bimp.bmp.clear();
                            for (int j = 0; j < Bimp.max; j++) {
                                String path = Bimp.drr.get(j);
                                Bitmap bm = null;
                                try {
                                    bm = Bimp.revitionImageSize(path);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                Bimp.bmp.add(bm);
                            }
                        }
                    }
                }, throwable -> LogUtils.e(throwable)));
    }

    //上传图片接口返回
    @Override
    public void upPictureSuccess(ProductExpansionInfoPageBean data, String imgUrl, int requestCode) {
        // Called once per uploaded file. The local path is added to photoList and the server path
        // from data is added to sbImageUrl in the same callback, both in reply order.
        dismissDialog();
        PictureBean pictureBean = new PictureBean();
        pictureBean.setPicture(imgUrl);
        photoList.add(pictureBean);
        photoAdapter.notifyDataSetChanged();
        mImgUrl = data.getPath();
        if (sbImageUrl.length() > 0 && !"null".equals(sbImageUrl.toString()) &&!"".equals(sbImageUrl.toString()))
            sbImageUrl.append("," + mImgUrl);
        else
            sbImageUrl.append(mImgUrl);
        LogUtil.w("故障报修-图片上传", "mImgUrl：" + mImgUrl + "     sbImageUrl:" + sbImageUrl.toString());
    }

    //fixme 获取维修原因列表返回
    @Override
    public void getRepairCauseListSuccess(RepairCauseListBean repairCauseListBean) {
        // An empty or missing result leaves the picker closed. Otherwise the labels are replaced
        // with each cause's text and the picker is shown with that single column.
        if (repairCauseListBean!=null&&repairCauseListBean.getResult()!=null&&repairCauseListBean.getResult().size()>0){
            options.clear();
            for (int i=0;i<repairCauseListBean.getResult().size();i++){
                options.add(repairCauseListBean.getResult().get(i).getCause());
            }
            pvOptions.setNPicker(options, null, null);
            pvOptions.show();
        }
    }

    //fixme 提交维修原因返回
    @Override
    public void submitRepairCauseSuccess(Void mVoid) {
        // After a successful submit, the record list for this device type opens and this screen
        // finishes, so back does not return to the form.
        ToastUtil.show(false);
        startActivity(new Intent(this, RepairRecordActivity.class).putExtra("deviceType", deviceType));
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are forwarded unchanged to the photo adapter.
        photoAdapter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels compressions still running so their callbacks do not act on this screen after it
        // is destroyed.
        compressDisposables.dispose();
        if (photoAdapter != null) photoAdapter.onDestroy();
    }
}
