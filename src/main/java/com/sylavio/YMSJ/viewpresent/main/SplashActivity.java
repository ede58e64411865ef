/*
 * Launch screen. It shows the splash layout full screen and stores the push registration ID in the
 * "ad" MMKV store. After a two-second countdown it routes the user. Without the "firstStart" flag
 * it sets the flag and opens GuideActivity; otherwise it opens MainActivity or LoginActivity
 * depending on "isLogin". It finishes itself after routing, and onDestroy cancels the timer so
 * timeEnd cannot run once the screen is gone. getAdSwitchSuccess copies ad switch flags into the
 * same "ad" store.
 */
package com.sylavio.YMSJ.viewpresent.main;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.AdSwitchBean;
import com.sylavio.YMSJ.viewpresent.mine.login.LoginActivity;
import com.tencent.mmkv.MMKV;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.util.SPUtils;
import com.valviren.appframe.util.ScreenUtil;

import java.util.List;

public class SplashActivity extends BaseActivity<SplashContract.Presenter> implements SplashContract.View {
    private CountDownTimer mTimer;
    /**
     * The "ad" MMKV store holds the device code and the ad switch flags keyed by their AppConstant
     * codes.
     */
    MMKV mmkv;
    MMKV mmkvId;

    @Override
    public void onCreate() {

        setContentView(R.layout.activity_splash);
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
        mmkv = MMKV.mmkvWithID("ad");
        mmkvId=MMKV.mmkvWithID("id");
        String registrationID=  JPushInterface.getRegistrationID(this);
        // Saved under "uniqueDeviceCode" on every launch, replacing any earlier value.
        mmkv.encode("uniqueDeviceCode",registrationID);

        //透明状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //隐藏虚拟按键
        ScreenUtil.hideBottomUIMenu(SplashActivity.this);
        // Runs 2000 ms in total and ticks every 1000 ms. Ticks are ignored; only onFinish acts,
        // calling timeEnd once.
        mTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                timeEnd();
            }
        }.start();
    }

    void timeEnd() {
        // The flag is written before the guide starts, so every later launch skips the guide even
        // if it was left unfinished.
        if (!SPUtils.ReadBoolean(SplashActivity.this, "firstStart", "firstStart")) {
            SPUtils.WritBoolean(this, "firstStart", true);
            startActivity(new Intent(this, GuideActivity.class));
            //自定义切换动画效果
            overridePendingTransition(R.anim.fade_in2, R.anim.fade_out2);
        } else {
            if (SPUtils.ReadBoolean(this, "isLogin", "isLogin")) {
                this.startActivity(new Intent(this, MainActivity.class));
            } else {
                this.startActivity(new Intent(this, LoginActivity.class));
            }
            //自定义切换动画效果
            overridePendingTransition(R.anim.fade_in2, R.anim.fade_out2);
        }
        // Both branches end here, so Back never returns to the splash screen.
        finish();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish if the activity is destroyed before two seconds have
        // passed. Nulling the field makes a second call harmless.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void getAdSwitchSuccess(List<AdSwitchBean> bean) {
        // A null list is ignored. Each entry's code is compared against seven AppConstant keys,
        // and its isOpen value is stored under the key it matches. Unknown codes are skipped, and
        // if a code appears twice, the later entry wins.
        if(bean!=null){
            for(int i=0;i<bean.size();i++){
                if(AppConstant.SPLASH.equals(bean.get(i).getCode())){
                    mmkv.encode(AppConstant.SPLASH, bean.get(i).isOpen());
                }
                if(AppConstant.HOME_PAGE_BANNER.equals(bean.get(i).getCode())){
                    mmkv.encode(AppConstant.HOME_PAGE_BANNER, bean.get(i).isOpen());
                }
                if(AppConstant.TOUTIAO.equals(bean.get(i).getCode())){
                    mmkv.encode(AppConstant.TOUTIAO, bean.get(i).isOpen());
                }
                if(AppConstant.VIDEO.equals(bean.get(i).getCode())){
                    mmkv.encode(AppConstant.VIDEO, bean.get(i).isOpen());
                }
                if(AppConstant.PUBLICWATER_POPUP.equals(bean.get(i).getCode())){
                    mmkv.encode(AppConstant.PUBLICWATER_POPUP, bean.get(i).isOpen());
                }
                if(AppConstant.AD_BANNER.equals(bean.get(i).getCode())){
                    mmkv.encode(AppConstant.AD_BANNER, bean.get(i).isOpen());
                }
                if(AppConstant.ROTATION_SWITCH.equals(bean.get(i).getCode())){
                    mmkv.encode(AppConstant.ROTATION_SWITCH, bean.get(i).isOpen());
                }
        }


        }
    }


    @Override
    public SplashContract.Presenter initPresenter() {
        // Gives the base activity a SplashPresenter bound to this view.
        return new SplashPresenter(this);
    }
}
