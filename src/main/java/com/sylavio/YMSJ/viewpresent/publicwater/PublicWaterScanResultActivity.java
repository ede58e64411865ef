/*
 * Shows the result screen after a device is scanned: it displays the device's hot and normal water
 * unit prices and keeps asking for the order until the server reports a fee, then hands the order
 * to the payment screen. orderId and deviceId come from the launching intent, and the presenter
 * answers through botOrderInfoSuccess and getPublicWaterUnitPriceSuccess. Polling runs on a
 * java.util.Timer whose task only posts a message; the Handler then calls the presenter on the
 * main thread. The timer and task fields are shared by startTask, the handler, botOrderInfoSuccess
 * and onDestroy, and each of them cancels them.
 */
package com.sylavio.YMSJ.viewpresent.publicwater;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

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

import java.util.Timer;
import java.util.TimerTask;

public class PublicWaterScanResultActivity extends BaseActivity<PublicWaterContract.Presenter> implements PublicWaterContract.View {

    private static final String TAG = "HealthyWaterActivity";
    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.tv_getwater_tip)
    TextView tv_getwater_tip;
    @BindView(R.id.tv_hot_price)
    TextView tv_hot_price;
    @BindView(R.id.tv_normal_price)
    TextView tv_normal_price;
    /**
     * A new Timer is made on every startTask call, because a cancelled Timer cannot be scheduled
     * again.
     */
    private Timer timer;
    private TimerTask task;
    /**
     * Wall-clock millis taken in initData; the timer task measures the 25 s rate switch from here.
     */
    private long startTime = 0;
    /**
     * Starts true and is cleared at the first switch to the 20 s rate, so the timer task makes
     * that switch only once.
     */
    private boolean isContinue = true;

    @Override
    public PublicWaterPresenter initPresenter() {
        return new PublicWaterPresenter(this);
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_scan_result);
        LogUtil.w("MainActivity", "onCreate");
        // Both ids are read once here; the handler reads orderId from the intent again if it is
        // still empty when a poll fires.
        this.orderId = getIntent().getStringExtra("orderId");
        this.deviceId = getIntent().getStringExtra("deviceId");

    }

    @Override
    public void initView() {
        // Sizes the spacer view to the height from getStatusBarHeight, so the content starts below
        // the status bar.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        lp.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(lp);

        handleIntent(getIntent());

        topNavigationBar.setBackgroundColor(ContextCompat.getColor(this,R.color.color_f5));

        // The tip resource is formatted with 5, and the characters at indices 1 and 2 are coloured
        // with color_second (end index 3 is exclusive).
        SpannableString spannableString = new SpannableString(getString(R.string.getwater_tip, 5));
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_second)), 1, 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_getwater_tip.setText(spannableString);

    }

    @Override
    public void initData() {
        LogUtil.w("MainActivity", "initData");
        // Prices and order status are requested at once; after that the timer repeats only the
        // order query.
        mPresenter.getUnitPrice(this.deviceId);
        //查询订单是否完成
        mPresenter.getBotOrder(orderId);
        // Period 5 s with a 2 s first delay, so polls run at about 2, 7, 12, 17, 22 and 27 s; the
        // 27 s run is the first with 25 s elapsed, and it switches the rate.
        startTask(5 * 1000);
        // Set right after scheduling; the 2 s first delay means it is in place before the task
        // first reads it.
        startTime = System.currentTimeMillis();
    }

    /**
     * Schedules a repeating poll with the given period after a 2 s delay. TimerTask.run executes
     * on the Timer's background thread, so it only posts message 1 and leaves presenter calls and
     * view work to the handler.
     */
    void startTask(long time) {
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                //按当前频率再次查询订单是否完成，25s 后切换为 20s 一次
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
                // The switch check comes after the message is posted, so the run that crosses 25 s
                // still sends its poll at the old rate.
                if (isContinue) {
                    if ((System.currentTimeMillis() - startTime) >= 25 * 1000) {
                        LogUtil.w("PublicWaterScanResultActivity", "25s到咯，切换频率了");
                        // Cancels the running timer from inside its own task; startTask then
                        // overwrites timer and task with a fresh pair at 20 s, with the first new
                        // run about 2 s later (e.g. near 29 s, then every 20 s).
                        timer.cancel();
                        task.cancel();
                        startTask(20 * 1000);
                        // Cleared after the restart; the new task's first run is 2 s away, so it
                        // skips this block.
                        isContinue = false;
                    }
                }
            }
        };
        timer.schedule(task, 2 * 1000, time);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.w("MainActivity", "onResume");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the Timer stops any further scheduled runs of its task.
        timer.cancel();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Only logs; it runs for the first intent and again for any later one from onNewIntent.
     */
    private void handleIntent(Intent intent) {
        LogUtil.w(TAG, "handleIntent");
    }

    private String orderId;
    private String deviceId;


    /**
     * The no-argument Handler uses the Looper of the thread that creates the activity, which is
     * the main thread, so presenter calls made here run there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Falls back to the intent extra when orderId is null or empty.
                    if (TextUtils.isEmpty(orderId)) {
                        orderId = getIntent().getStringExtra("orderId");
                    }
                    mPresenter.getBotOrder(orderId);
                    break;
                // Does the same restart at 20 s as the timer task's 25 s switch, but leaves
                // isContinue unchanged.
                case 2:
                    LogUtil.w("PublicWaterScanResultActivity", "20s到咯，切换频率了");
                    timer.cancel();
                    task.cancel();
                    startTask(20 * 1000);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * This screen takes no action on the remaining contract callbacks; only order info and unit
     * price are handled.
     */
    @Override
    public void WeChatPayServiceStatusSuccess(PayResult payResult) {

    }

    @Override
    public void WeChatPayServiceSuccess(PayResult payResult) {

    }

    @Override
    public void onFailed(String s) {

    }

    @Override
    public void bindWechatPaySuccess(Void aVoid) {

    }

    @Override
    public void getUserAccountInfo(PublicUserAccountBean publicUserAccountBean) {

    }

    @Override
    public void rechargeMoneyList(RechargeBean rechargeBeans) {

    }

    @Override
    public void getMyConstarctList(MyContractListBean myContractListBean) {

    }

    @Override
    public void getRechargeRecordList(PublicRechargeRecordListBean publicRechargeRecordListBean) {

    }

    @Override
    public void getRefundRecordList(PublicRefundRecordListBean publicRefundRecordListBean) {

    }

    @Override
    public void botOrderCreateSuccess(String orderId) {

    }

    @Override
    public void botOrderInfoSuccess(BotOrderBean botOrderBean) {
        // A null bean, or a fee of 0 or less, leaves the timer running, so the next poll asks
        // again.
        if (botOrderBean != null) {
            // Both branches do the same thing: pass the whole bean to PublicWaterOrderPayActivity,
            // stop polling and close this screen. They differ only in whether payStatus is 2.
            if (botOrderBean.getFee() > 0 && botOrderBean.getPayStatus() != 2) {
                //未支付的，及时付款
                startActivity(new Intent(this, PublicWaterOrderPayActivity.class).putExtra("botOrderBean",
                        botOrderBean));
                // Cancelling before finish keeps the timer from posting more polls once the screen
                // has handed off.
                timer.cancel();
                task.cancel();
                finish();
            } else if (botOrderBean.getFee() > 0 && botOrderBean.getPayStatus() == 2) {
                //已付款，查看支付明细
                startActivity(new Intent(this, PublicWaterOrderPayActivity.class).putExtra("botOrderBean",
                        botOrderBean));
                timer.cancel();
                task.cancel();
                finish();
            }
        }
    }

    @Override
    public void getPublicWaterUnitPriceSuccess(PublicWaterUnitPriceBean publicWaterUnitPriceBean) {
        if (publicWaterUnitPriceBean != null) {
            tv_hot_price.setText("热水:" + "\u00a5" + publicWaterUnitPriceBean.getHotWaterUnitPrice() + "/L");
            tv_normal_price.setText("常温:" + "\u00a5" + publicWaterUnitPriceBean.getWaterUnitPrice() + "/L");
        }
    }

    @Override
    public void refundComplete(boolean b) {

    }

    @Override
    public void cardCheck(boolean b) {

    }

    @Override
    public void getWaterRecordList(GetWaterRecordListBean getWaterRecordListBean) {

    }

    @Override
    public void getWaterRecordDetail(GetWaterRecordDetailBean getWaterRecordDetailBean) {

    }

    @Override
    public void unbindWaterCard(Void aVoid) {

    }

    @Override
    public void rechargeSubmit(RechargeSubmitBean rechargeSubmitBean) {

    }

    @Override
    public void getUnpaidOrderSuccess(UnpaidOrderBean unpaidOrderBean) {

    }

    @Override
    public void getConsumeRecordListSuccess(DeviceConsumeRecordListBean deviceConsumeRecordListBean) {

    }

    @Override
    public Context getContext() {
        return this;
    }


    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }


    @Override
    public void initListener() {

    }
}
