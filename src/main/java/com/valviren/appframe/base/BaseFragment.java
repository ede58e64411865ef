/*
 * Fragment counterpart of the activity base. Each time a view is created, it inflates the subclass
 * layout, binds it, replaces the presenter and runs the init hooks. onViewCreated and
 * setUserVisibleHint together decide when loadFragment or onUserVisible fires. isViewCreated tells
 * whether a visibility change can act yet; isLoaded tells whether the first load for the current
 * view has happened. The loading dialog mirrors BaseActivity but is dropped with the view.
 */
package com.valviren.appframe.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.valviren.appframe.util.ToastUtil;
import com.valviren.appframe.widget.LoadingDialog;

/**
 * 功能描述：Fragment基类（懒加载）
 * 创建视图：onCreateView()返回布局 → 绑定控件 → initPresenter() → subscribe() → initView(view) → initData() → initListener()；
 * 第一次对用户可见时调用loadFragment()，之后每次重新可见时调用onUserVisible()。
 *
 * @param <P> 页面对应的Presenter
 */
public abstract class BaseFragment<P> extends Fragment implements BaseView<P> {

    protected P mPresenter;
    /**
     * 加载框，第一次显示时创建
     */
    protected LoadingDialog mDialog;
    /**
     * 视图是否已创建
     */
    private boolean isViewCreated;
    /**
     * 是否已加载过数据
     */
    private boolean isLoaded;

    /**
     * 布局id
     */
    public abstract int onCreateView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The int-returning onCreateView overload supplies the layout id. attachToRoot is false
        // because the fragment manager adds the view itself.
        View view = inflater.inflate(onCreateView(), container, false);
        ButterKnife.bind(this, view);
        // The fragment object can outlive its view, as on the back stack, so the previous
        // presenter is unsubscribed before a new one replaces it.
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).unSubscribe();
        }
        mPresenter = initPresenter();
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).subscribe();
        }
        initView(view);
        initData();
        initListener();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        // Reset on every new view, so a recreated view loads again instead of inheriting the old
        // view's flag.
        isLoaded = false;
        if (getUserVisibleHint()) {
            isLoaded = true;
            loadFragment();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before the view exists is ignored here; onViewCreated then checks
        // getUserVisibleHint itself. Example: first shown gives loadFragment; swiped away and back
        // gives onUserVisible.
        if (isVisibleToUser && isViewCreated) {
            if (!isLoaded) {
                isLoaded = true;
                loadFragment();
            } else {
                onUserVisible();
            }
        }
    }

    public void initView(View view) {
    }

    public abstract void initData();

    public void initListener() {
    }

    /**
     * 第一次对用户可见时加载数据
     */
    public void loadFragment() {
    }

    /**
     * 再次对用户可见
     */
    public void onUserVisible() {
    }

    @Override
    public P initPresenter() {
        return null;
    }

    /**
     * 宿主Activity返回键时调用，返回true表示已处理
     */
    public boolean onBackPressed() {
        return false;
    }

    public BaseActivity getBaseActivity() {
        // Throws ClassCastException when the host is not a BaseActivity, and returns null when
        // detached.
        return (BaseActivity) getActivity();
    }

    public boolean isLoadingDialogShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    @Override
    public void showDialog() {
        // No host, or a finishing host, means there is no window to show the dialog on.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mDialog == null) {
            mDialog = new LoadingDialog(getActivity());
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
        // A detached fragment has no host to show a toast, so the message is dropped.
        if (getActivity() != null) {
            ToastUtil.showShortToast(getActivity(), str);
        }
    }

    @Override
    public void showToast(String str) {
        if (getActivity() != null) {
            ToastUtil.showShortToast(getActivity(), str);
        }
    }

    @Override
    public void onDestroyView() {
        isViewCreated = false;
        if (mDialog != null) {
            mDialog.hideLoading();
            // Cleared so the next view creates a fresh dialog.
            mDialog = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Only the current presenter is unsubscribed here; earlier ones were already released in
        // onCreateView.
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).unSubscribe();
        }
        super.onDestroy();
    }
}
