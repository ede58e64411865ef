/*
 * Sends the reset and verification-code requests for the reset-complete screen through a Retrofit
 * service, running each on a new thread and delivering results on the Android main thread. Each
 * subscription is added to one CompositeDisposable, so unSubscribe can cancel pending requests and
 * drop the view reference. Callbacks that use the view must therefore check mView for null first.
 */
package com.sylavio.YMSJ.viewpresent.mine.login.resetpass.complete;

import android.content.Context;

import com.sylavio.YMSJ.data.LoginRequestService;
import com.sylavio.YMSJ.data.beans.ForgetBean1;
import com.sylavio.YMSJ.data.beans.VerifyCodeBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ResetCompletePresenter implements ResetCompleteContract.Presenter {

    private ResetCompleteContract.View mView;
    private Context mContext;
    private CompositeDisposable compositeDisposable;

    public ResetCompletePresenter(ResetCompleteContract.View view, Context context) {
        this.mView = view;
        this.mContext = context;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        // clear cancels in-flight requests but, unlike dispose, leaves the container usable for
        // later requests.
        compositeDisposable.clear();
        mView = null;
    }

    @Override
    public void getAuthCode(String phone) {
        RetrofitUtil.getInstance().create(LoginRequestService.class)
                .verifyCode(phone)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<VerifyCodeBean>(mView) {
                    @Override
                    public void onSuccess(VerifyCodeBean data) {
                    }

                    // Registering the disposable here is what lets unSubscribe cancel this
                    // request.
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }
                });
    }

    @Override
    public void resetPassword(String user_name, String phone, String key, String password, String password_confirmation) {
        RetrofitUtil.getInstance().create(LoginRequestService.class)
                .reset(user_name, phone, key, password, password_confirmation)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<ForgetBean1>(mView) {
                    @Override
                    public void onSuccess(ForgetBean1 data) {
                        // A response with any status other than 200 leaves the screen unchanged
                        // here; the null check covers a response arriving after unSubscribe has
                        // dropped the view.
                        if (mView != null && data.getStatus()==200) {
                           mView.resetSuccess();
                        }
                    }

                    // Same registration as in getAuthCode, so leaving the screen cancels a pending
                    // reset.
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }
                });
    }

}
