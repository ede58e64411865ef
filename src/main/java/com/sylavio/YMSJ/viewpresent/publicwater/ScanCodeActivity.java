/*
 * Scans a QR code with the camera, takes the device id from the code's did query parameter and
 * asks the presenter to create an order for that device. The camera and recognition run between
 * onStart and onStop. A successful scan vibrates, stores deviceId and calls botOrderCreate. The
 * reply, in botOrderCreateSuccess, opens PublicWaterScanResultActivity with the order id and the
 * stored deviceId, then closes this screen. deviceId is the state shared between those two
 * callbacks, so the scan must come first.
 */
package com.sylavio.YMSJ.viewpresent.publicwater;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.BotOrderBean;
import com.sylavio.YMSJ.data.beans.DeviceConsumeRecordListBean;
import com.sylavio.YMSJ.data.beans.GetWaterRecordDetailBean;
import com.sylavio.YMSJ.data.beans.GetWaterRecordListBean;
import com.sylavio.YMSJ.data.beans.MyContractListBean;
import com.sylavio.YMSJ.data.beans.PayResult;
import com.sylavio.YMSJ.data.beans.PublicRechargeRecordListBean;
import com.sylavio.YMSJ.data.beans.PublicRefundRecordListBean;
import com.sylavio.YMSJ.data.beans.PublicUserAccountBean;
import com.sylavio.YMSJ.data.beans.PublicWaterUnitPriceBean;
import com.sylavio.YMSJ.data.beans.RechargeBean;
import com.sylavio.YMSJ.data.beans.RechargeSubmitBean;
import com.sylavio.YMSJ.data.beans.UnpaidOrderBean;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.ToastUtil;

/**
 * description 扫码
 */
public class ScanCodeActivity extends BaseActivity<PublicWaterContract.Presenter> implements PublicWaterContract.View, QRCodeView.Delegate, View.OnClickListener {


    @BindView(R.id.zxingview)
    ZXingView zxingview;
    /**
     * Set by each successful scan and read when the order reply arrives, so it can be passed on to
     * the result screen.
     */
    private String deviceId;

    @BindView(R.id.viewStatusBar)
    View viewStatusBar;
    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_scan_code);
        LogUtil.w("MainActivity", "onCreate");

    }

    @Override
    public void initView() {
        super.initView();
        zxingview.setDelegate(this);
        // The screen is immersive, so this spacer takes the status bar height; the bar is then
        // recoloured with a white back icon and title.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);
        topNavigationBar.setBackgroundColor(ContextCompat.getColor(this, R.color.scan_color));
        topNavigationBar.setLeftImage(ContextCompat.getDrawable(this, R.mipmap.back_white));
        topNavigationBar.setTitleColor(getResources().getColor(R.color.white));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Camera and recognition start each time the screen becomes visible, and stopCamera in onStop
     * halts them when it is hidden, so scanning resumes when the user returns.
     */
    @Override
    protected void onStart() {
        super.onStart();
        zxingview.startCamera(); //打开后置摄像头开始预览，但是并未开始识别
        zxingview.startSpotAndShowRect();// 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        zxingview.stopCamera();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        zxingview.onDestroy();    //销毁二维码扫描控件
        super.onDestroy();
    }

    /**
     * 扫描二维码时震动提醒
     */
    private void vibrate() {
        // Any vibration already running is cancelled, but a new one plays only on API 26 and
        // later.
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) { //判断硬件是否有震动器
            vibrator.cancel();
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // Waveform timings alternate off and on, so {100, 100} waits 100 ms then vibrates
                // for 100 ms; repeat index -1 plays it once.
                vibrator.vibrate(VibrationEffect.createWaveform(new long[]{100, 100}, -1));
            }
        } else {
            Log.e("TOP", "该设备没有震动器");
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.e("扫描结果：", result + "");
        // A null result shows a toast and returns, leaving the screen open.
        if (result == null) {
            ToastUtil.show("扫描失败，请手动输入！");
            return;
        }
        vibrate();
        // The result is read as a URI and only its did query parameter is used. For example, a
        // code ending in ?did=42 gives deviceId 42, while a code without that parameter shows a
        // toast and closes the screen.
        Uri uri = Uri.parse(result);
        deviceId = uri.getQueryParameter("did");
        Log.e("扫描结果：", result + "   deviceId:" + deviceId);
        if (!TextUtils.isEmpty(deviceId)) {
            mPresenter.botOrderCreate(deviceId);

        } else {
            ToastUtil.show("二维码无效");
            finish();
        }


    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtil.show("打开相机出错");
    }


    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public PublicWaterPresenter initPresenter() {
        return new PublicWaterPresenter(this);
    }

    /**
     * Empty: this screen only calls botOrderCreate on the presenter, so the other results have
     * nothing to handle here.
     */
    @Override
    public void getUserAccountInfo(PublicUserAccountBean publicUserAccountBean) {

    }

    @Override
    public void getConsumeRecordListSuccess(DeviceConsumeRecordListBean deviceConsumeRecordListBean) {

    }

    @Override
    public void unbindWaterCard(Void v) {

    }

    @Override
    public void rechargeSubmit(RechargeSubmitBean rechargeSubmitBean) {

    }

    /**
     * Empty, so a failed order request leaves this screen open with no message.
     */
    @Override
    public void onFailed(String message) {

    }

    @Override
    public void rechargeMoneyList(RechargeBean rechargeBeans) {

    }

    @Override
    public void getRechargeRecordList(PublicRechargeRecordListBean publicRechargeRecordListBean) {

    }

    @Override
    public void getRefundRecordList(PublicRefundRecordListBean publicRefundRecordListBean) {

    }

    @Override
    public void getPublicWaterUnitPriceSuccess(PublicWaterUnitPriceBean publicWaterUnitPriceBean) {

    }

    @Override
    public void getWaterRecordDetail(GetWaterRecordDetailBean getWaterRecordDetailBean) {

    }

    @Override
    public void getWaterRecordList(GetWaterRecordListBean getWaterRecordListBean) {

    }

    @Override
    public void cardCheck(boolean isCheck) {

    }

    @Override
    public void botOrderCreateSuccess(String orderId) {

        // A null order id skips the result screen, but the scanner closes either way.
        if (orderId != null) {
            Intent intent = new Intent(ScanCodeActivity.this, PublicWaterScanResultActivity.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("deviceId", deviceId);
            startActivity(intent);

        }
        finish();

    }

    @Override
    public void getUnpaidOrderSuccess(UnpaidOrderBean unpaidOrderBean) {

    }

    @Override
    public void botOrderInfoSuccess(BotOrderBean botOrderBean) {

    }

    @Override
    public void WeChatPayServiceSuccess(PayResult payResult) {

    }

    @Override
    public void refundComplete(boolean isRefund) {

    }

    @Override
    public void WeChatPayServiceStatusSuccess(PayResult payResult) {

    }

    @Override
    public void bindWechatPaySuccess(Void v) {

    }

    @Override
    public void getMyConstarctList(MyContractListBean myContractListBean) {

    }
}
