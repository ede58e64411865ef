/*
 * Abstract RxJava observer for Retrofit responses: it saves any "user_token" header, dismisses the
 * view's dialog, and sends codes 200, 201 and 204 to the subclass's onSuccess and all other codes
 * to onFailed. A 401 also clears the stored login state and opens LoginActivity before onFailed
 * runs. onFailed turns the error body into a toast, and onError shows a network toast for two
 * exception types. Subclasses supply onSubscribe and onSuccess.
 */
package com.sylavio.YMSJ.util.net;

import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.sylavio.YMSJ.DealerApp;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.viewpresent.mine.login.LoginActivity;
import com.valviren.appframe.base.BaseView;
import com.valviren.appframe.util.ActivityUtils;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.SPUtils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class RxCallBack<T> implements Observer<Response<T>> {
    /**
     * May be null, so every use below is checked first.
     */
    private BaseView mView;

    public RxCallBack(BaseView mView) {
        this.mView = mView;
    }


    @Override
    public abstract void onSubscribe(Disposable d);

    @Override
    public void onNext(Response<T> response) {
        // The header's value is written under two preference keys and into DealerApp.token, and
        // this happens before the status code is checked.
        if (response.headers().get("user_token")!=null){
            new SPUtils(DealerApp.getContext(), "token");
            SPUtils.putString("token", response.headers().get("user_token"));
            SPUtils.putString("token111", response.headers().get("user_token"));
            DealerApp.token = response.headers().get("user_token");
        }

        // The dialog is dismissed before onSuccess or onFailed runs, so callbacks that open
        // another dialog are not undone by this step.
        if (mView != null) {
            mView.dismissDialog();
        }
        // Only these three codes count as success; for a 204, Retrofit's body() is null, so
        // onSuccess can receive null.
        if (200 == response.code()
                || 201 == response.code()
                || 204 == response.code()) {
            onSuccess(response.body());
        } else {

            // A 401 resets healthCount, finishes every activity, clears the saved user info,
            // isLogin and engineer_token, removes the push alias, releases playing videos and then
            // opens the login screen.
            if (401 == response.code()) {
                LogUtil.d("qwwwqw", "response.code() == 401" + 401);
                DealerApp.healthCount=0;
                ActivityUtils.finishAllActivity();
                new SPUtils(DealerApp.getContext(), "UerInfoBean").clear();
                SPUtils.WritBoolean(DealerApp.getContext(), "isLogin", false);
                SPUtils.putString("engineer_token", "");
                JPushInterface.deleteAlias(DealerApp.getContext(), 1);
                JCVideoPlayer.releaseAllVideos();
                Intent intent = new Intent(DealerApp.getContext(), LoginActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
                // application context, not from an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                DealerApp.getContext().startActivity(intent);
                // onFailed still runs after the redirect, so subclasses also see the 401. If
                // reading the error body throws IOException, onFailed is skipped and the trace is
                // only printed.
                try {
                    onFailed(response.code(), response.errorBody().string());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    onFailed(response.code(), response.errorBody().string());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public abstract void onSuccess(T response);

    /**
     * Only HttpException and UnknownHostException produce a toast; other errors are just printed.
     * onComplete is dispatched virtually here, so subclass overrides of it also run on errors, but
     * only when mView is non-null.
     */
    @Override
    public void onError(Throwable e) {
        if (mView != null) {
            if (e instanceof HttpException) {
                mView.showToast(R.string.network_unavailable);
            } else if (e instanceof UnknownHostException) {
                ((UnknownHostException) e).getMessage();
                mView.showToast(R.string.network_unavailable);
            }
            onComplete();
            mView.dismissDialog();
        }
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
        if (mView != null) {
            mView.dismissDialog();
        }
    }

    /**
     * Example: a 500 with body "x" shows request_error, a 400 with an empty body shows
     * request_error, a 400 whose body contains a listed fragment shows nothing, and any other 400
     * shows the raw body text. Every non-null body is logged first.
     */
    public void onFailed(int code, String responseE) {
        if (responseE != null) {
            LogUtil.e("RxCallBack-responseE", responseE + "   " + code);

            if (responseE.isEmpty() || code == 500 || code == 502) {
                if (mView != null) mView.showToast(R.string.request_error);
            } else {
                //忽略字段中带有以下字段的的toast
                if (responseE.contains("当前订单不需要生成合同")
                        || responseE.contains("订单对应合同已存在，无需再次创建")
                        || responseE.contains("密码错误")
                        || responseE.contains("不支持修改收货地址")) {
                    // Returns without a toast; the body was already logged above.
                    return;
                }

                if (mView != null) mView.showToast(responseE);
            }
        } else {
            if (mView != null) mView.showToast(R.string.request_error);
        }
    }
}
