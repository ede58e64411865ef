/*
 * Gives every page a fixed startup sequence and shared services. The page is added to the
 * ActivityUtils list and optionally drawn under a transparent status bar. It is then laid out by
 * the subclass, bound, and given a presenter that is subscribed. Finally it is initialized through
 * overridable hooks and registered on EventBus. onDestroy undoes these steps: EventBus first, then
 * the presenter, the loading dialog and the list entry. showDialog and showLoadingDialog are
 * aliases over one lazily created dialog, as are the two dismiss methods.
 */
package com.valviren.appframe.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.valviren.appframe.util.ActivityUtils;
import com.valviren.appframe.util.ToastUtil;
import com.valviren.appframe.widget.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * 功能描述：Activity基类
 * 创建顺序：onCreate()（子类设置布局）→ 绑定控件 → initPresenter() → subscribe() → initView() → initData() → initListener()，
 * 之后注册EventBus（子类有@Subscribe方法时）。
 *
 * @param <P> 页面对应的Presenter
 */
public abstract class BaseActivity<P> extends AppCompatActivity implements BaseView<P> {

    protected P mPresenter;
    /**
     * 加载框，第一次显示时创建
     */
    protected LoadingDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.addActivity(this);
        // Checked before onCreate(), so subclasses choose immersion by overriding
        // isImmersiveStatusBar, not inside their own onCreate().
        if (isImmersiveStatusBar()) {
            setImmersiveStatusBar();
        }
        onCreate();
        // Binding must follow onCreate(), because the views exist only once the subclass has set
        // its layout.
        ButterKnife.bind(this);
        mPresenter = initPresenter();
        // instanceof is false for null, so a page without a presenter skips subscribe.
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).subscribe();
        }
        initView();
        initData();
        initListener();
        // Registered last, so no event reaches a page before its views and data are initialized.
        registerEventBus();
    }

    /**
     * 设置布局
     */
    public abstract void onCreate();

    public void initView() {
    }

    public abstract void initData();

    public void initListener() {
    }

    @Override
    public P initPresenter() {
        return null;
    }

    /**
     * 是否沉浸式状态栏（内容绘制到状态栏下面，页面用getStatusBarHeight留出状态栏高度）
     */
    public boolean isImmersiveStatusBar() {
        return false;
    }

    public Context getContext() {
        return this;
    }

    private void setImmersiveStatusBar() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later the translucent flag is cleared and bar backgrounds are
            // enabled; setStatusBarColor needs both to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // These flags let content lay out under the status bar; pages must pad themselves using
        // getStatusBarHeight.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * 状态栏文字颜色
     *
     * @param isDark true 深色文字，false 浅色文字
     */
    public void setStatusBarTextColor(boolean isDark) {
        View decorView = getWindow().getDecorView();
        // Starting from the current flags keeps the immersive layout flags set above. Below API 23
        // the flags are written back unchanged.
        int flags = decorView.getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isDark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * 状态栏高度（px）
     */
    public int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform has no such dimension resource.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 页面未关闭、未销毁
     */
    public boolean activityIsAlive() {
        return !isFinishing() && !isDestroyed();
    }

    public boolean isLoadingDialogShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    @Override
    public void showDialog() {
        // Avoids showing a dialog on a finishing or destroyed page, whose window is no longer
        // valid.
        if (!activityIsAlive()) {
            return;
        }
        if (mDialog == null) {
            mDialog = new LoadingDialog(this);
        }
        mDialog.showLoading();
    }

    @Override
    public void dismissDialog() {
        if (mDialog != null) {
            mDialog.hideLoading();
        }
    }

    @Override
    public void showLoadingDialog() {
        showDialog();
    }

    @Override
    public void dismissLoadingDialog() {
        dismissDialog();
    }

    @Override
    public void showToast(int str) {
        ToastUtil.showShortToast(this, str);
    }

    @Override
    public void showToast(String str) {
        ToastUtil.showShortToast(this, str);
    }

    private void registerEventBus() {
        // The isRegistered check keeps a repeated call from registering the same page twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (EventBusException e) {
                // 页面没有@Subscribe方法，无需注册
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).unSubscribe();
        }
        // Hides a dialog that is still showing so it is not left attached to a destroyed window.
        if (mDialog != null) {
            mDialog.hideLoading();
        }
        ActivityUtils.removeActivity(this);
        super.onDestroy();
    }
}
