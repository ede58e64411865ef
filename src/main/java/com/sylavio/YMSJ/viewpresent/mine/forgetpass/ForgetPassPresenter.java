/*
 * Sends the password-change request through a Retrofit service, runs it on a new thread and
 * delivers the result on the Android main thread. Success calls resetSuccess; a server failure or
 * a thrown error calls failed with a message. The subscription's Disposable is kept so unSubscribe
 * can cancel a request that has not finished.
 */
package com.sylavio.YMSJ.viewpresent.mine.forgetpass;

import com.sylavio.YMSJ.data.PersonalInformationService;
import com.sylavio.YMSJ.data.beans.ForgetPassResponseBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ForgetPassPresenter implements ForgetPassContract.Presenter {

    private ForgetPassContract.View mView;

    /**
     * Set in onSubscribe and cleared in unSubscribe.
     */
    private Disposable mDisposable;

    public ForgetPassPresenter(ForgetPassContract.View view){
        mView=view;
    }

    @Override
    public void forgetPass(String oldPassword, String password, String confirmPassword) {
        RetrofitUtil.getInstance().create(PersonalInformationService.class)
                .foegetpass(oldPassword, password, confirmPassword)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<ForgetPassResponseBean>(mView) {

                    @Override
                    public void onSuccess(ForgetPassResponseBean forgetPassResponseBean) {
                        mView.resetSuccess();
                    }

                    @Override
                    public void onFailed(int code, String error) {
                        // The base handler runs first, then the server's message is shown in the
                        // view.
                        super.onFailed(code, error);
                        mView.failed(error);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Any thrown error shows the same fixed message; the throwable's own text
                        // is not shown.
                        mView.failed("网络请求失败");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so unSubscribe can cancel the request.
                        mDisposable = d;
                    }
                });
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // The null check means calling this before any request, or twice, does nothing.
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }
}
