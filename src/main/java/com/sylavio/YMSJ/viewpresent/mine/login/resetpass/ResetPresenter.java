/*
 * Sends verification code requests through LoginRequestService. The work runs on a new thread, and
 * results are delivered on the Android main thread to the View. Every subscription is added to one
 * CompositeDisposable, so unSubscribe can cancel requests still in flight before it drops the
 * View. Status 200 counts as success and reaches the View's update callbacks. For getAuthCode,
 * another status shows the server's error text, and a transport failure shows a toast and calls
 * failed1.
 */
package com.sylavio.YMSJ.viewpresent.mine.login.resetpass;

import android.content.Context;

import com.sylavio.YMSJ.data.LoginRequestService;
import com.sylavio.YMSJ.data.beans.ForgetBean1;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.ToastUtil;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ResetPresenter implements ResetContract.Presenter {

    private ResetContract.View mView;
    private Context mContext;
    /**
     * Holds every request subscription from this presenter, so all of them can be disposed
     * together.
     */
    private CompositeDisposable compositeDisposable;

    public ResetPresenter(ResetContract.View view, Context context){
        mView = view;
        mContext = context;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {


    }

    @Override
    public void unSubscribe() {
        // clear disposes of the pending requests but leaves the container usable. Clearing before
        // nulling mView stops a late callback from reaching a null view.
        compositeDisposable.clear();
        mView = null;
    }

    @Override
    public void getAuthCode(String phone,String userName) {
        // Schedulers.newThread starts a fresh thread for each call, and observeOn moves the
        // callbacks back to the main thread, where they touch views and toasts.
        RetrofitUtil.getInstance().create(LoginRequestService.class).verifyCode1( phone,  userName)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<ForgetBean1>(mView){


                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered on subscription rather than on completion, so a request still
                        // running can be cancelled by unSubscribe.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(ForgetBean1 forgetBean1) {
                        // A non-200 status only shows errMsg as a toast; the View is not notified.
                        if (forgetBean1.getStatus()==200){
                            mView.updateAuthCode(forgetBean1);
                        }else {
                            ToastUtil.show(forgetBean1.getErrMsg());
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // The base RxCallBack handling runs first, then the toast, then the View
                        // gets the same message through failed1.
                        super.onFailed(code, msg);
                        ToastUtil.show(msg);
                        mView.failed1(msg);
                    }
                });

    }

    @Override
    public void checksmscode(String phone,String userName, String key, String smsCode) {
        RetrofitUtil.getInstance().create(LoginRequestService.class).verifyCode2( phone,  userName, key, smsCode)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<ForgetBean1>(mView){
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(ForgetBean1 forgetBean1) {
                        // A status other than 200 is dropped without a toast or a View call;
                        // failures fall through to RxCallBack's default handling.
                        if (forgetBean1.getStatus()==200){
                            mView.updateAuthCode2(forgetBean1);
                        }

                    }
                });

    }

    @Override
    public void resetPassword(String phone, String resetPassword, String authCode, String countryCode) {

    }
}
