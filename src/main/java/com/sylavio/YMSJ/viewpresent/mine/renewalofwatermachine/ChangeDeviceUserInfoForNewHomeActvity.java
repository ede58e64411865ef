/*
 * Same customer-edit form as the work-order screen, but it submits by device id through
 * changeUserInfoForNewHome and guards the confirm button. The button, bound as tv_sure, is
 * disabled once validation passes and the request is sent. onError enables it again so the user
 * can retry. On success it stays disabled until the screen finishes 2000 ms later. initView reads
 * the display values, deviceId and the work-order id from the Intent's string extras.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.ChangeRecordsBean;
import com.sylavio.YMSJ.data.beans.DeviceStaticsBean;
import com.sylavio.YMSJ.data.beans.RenewalOfWaterMachineListBean;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangeDeviceUserInfoForNewHomeActvity extends BaseActivity<RenewalOfWaterMachineDetailContract.Presenter> implements RenewalOfWaterMachineDetailContract.View {

    @BindView(R.id.statusBar)
    View viewStatusBar;

    @BindView(R.id.tv_receiver)
    TextView tv_receiver;
    @BindView(R.id.tv_receiver_phone)
    TextView tv_receiver_phone;
    @BindView(R.id.tv_receiver_region)
    TextView tv_receiver_region;
    @BindView(R.id.tv_receiver_address)
    TextView tv_receiver_address;

    @BindView(R.id.et_user_name)
    TextView et_user_name;
    @BindView(R.id.et_user_phone)
    TextView et_user_phone;
    @BindView(R.id.tv_user_region)
    TextView tv_user_region;
    @BindView(R.id.et_user_address)
    TextView et_user_address;
    /**
     * Bound as a field as well as a click target, so onClick and onError can toggle its enabled
     * state.
     */
    @BindView(R.id.tv_sure)
    TextView tv_sure;


    private String username;
    private String userphone;
    private String region;
    private String address;

    private String deli_username;
    private String deli_userphone;
    private String deli_address;
    /**
     * deviceId, from the "deviceId" extra, is the key sent on submit. workorderno is read from
     * "workorderid" but is not passed to the presenter in this class.
     */
    private String workorderno, deviceId;

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }


    @Override
    public void onCreate() {

        setContentView(R.layout.activity_change_userinfo);
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @OnClick({R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // Same checks in the same order as the work-order screen: trimmed name present,
                // trimmed phone present and exactly 11 characters, and address not empty once line
                // breaks are removed.
                if (TextUtils.isEmpty(et_user_name.getText().toString().trim())) {
                    ToastUtil.show("请输入客户姓名");
                    return;
                }
                if (TextUtils.isEmpty(et_user_phone.getText().toString().trim())) {
                    ToastUtil.show("请输入联系方式");
                    return;
                }

                if (et_user_phone.getText().toString().trim().length() != 11) {
                    ToastUtil.show("请输入11位手机号码");
                    return;
                }

                if (TextUtils.isEmpty(et_user_address.getText().toString().replace("\n", "").trim())) {
                    ToastUtil.show("请输入详细地址");
                    return;
                }

                // disable only once the input is valid, so a failed check can be corrected and resubmitted
                tv_sure.setEnabled(false);
                // A missing deviceId extra is passed through as null. Region is displayed but not
                // sent.
                mPresenter.changeUserInfoForNewHome(deviceId, et_user_name.getText().toString().trim(),
                        et_user_phone.getText().toString().trim(),
                        et_user_address.getText().toString().trim());

                break;

        }
    }


    @Override
    public RenewalOfWaterMachineDetailContract.Presenter initPresenter() {
        return new RenewalOfWaterMachineDetailPresenter(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        super.initView();
        //titleBarHeight 即statusBar的高度
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);

        Intent intent = getIntent();
        //用户信息
        username = intent.getStringExtra("username");
        userphone = intent.getStringExtra("userphone");
        region = intent.getStringExtra("region");
        address = intent.getStringExtra("address");


        //收货人信息
        deli_username = intent.getStringExtra("deli_username");
        deli_userphone = intent.getStringExtra("deli_userphone");
        deli_address = intent.getStringExtra("deli_address");

        workorderno = intent.getStringExtra("workorderid");

        deviceId = intent.getStringExtra("deviceId");

        // A missing receiver extra shows as "null" after its label, while the editable fields
        // given null are left blank.
        tv_receiver.setText("收货人: " + deli_username);
        et_user_name.setText(username);
        tv_receiver_phone.setText("联系方式: " + deli_userphone);
        et_user_phone.setText(userphone);
        tv_receiver_region.setText("所在地区: " + region);
        tv_user_region.setText(region);
        tv_receiver_address.setText("详细地址: " + deli_address);
        et_user_address.setText(address);
    }

    @Override
    public void onError() {
        // Restores the button disabled in onClick so the form can be sent again.
        tv_sure.setEnabled(true);
    }

    @Override
    public void getMiniDeviceStatisticsSuccess(DeviceStaticsBean deviceStaticsBean) {

    }

    @Override
    public void getLargeDeviceStatisticsSuccess(DeviceStaticsBean deviceStaticsBean) {

    }

    @Override
    public void getRenewalRecordOnSuccess(List<RenewalOfWaterMachineListBean> list) {

    }

    //事件总线--------------------------------------
    //普通方法，根据声明的线程 ThreadMode 执行方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent event) {
        // Only logs the event's message and count.
        LogUtil.e("onGetMessage22", event.getMessage() + "   " + event.getCount());

    }

    @Override
    public void getChangeRecordsSuccess(ChangeRecordsBean bean) {

    }

    @Override
    public void getChangeDevideModeSuccess(Void bean) {

        ToastUtil.show("客户信息修改成功");
        // The button is not re-enabled here, so no second request can be sent during the 2000 ms
        // before finish runs on the main thread.
        tv_user_region.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }
}
