/*
 * Sends login requests for OtherLoginActivity and reports the results back through the view
 * contract. login hashes the password with MD5 and runs the request on a new thread. Results are
 * observed on the main thread, where the user data is saved before the view is told about success.
 * Every subscription goes into one CompositeDisposable, so unSubscribe can cancel outstanding
 * requests before the view reference is dropped.
 */
package com.sylavio.YMSJ.viewpresent.mine.login;

import android.content.Context;

import com.google.gson.Gson;
import com.sylavio.YMSJ.data.LoginRequestService;
import com.sylavio.YMSJ.data.StoreRequestService;
import com.sylavio.YMSJ.data.beans.AdOperateParams;
import com.sylavio.YMSJ.data.beans.RegisterBean;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.util.MySPUtils;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.MD5Utils;
import com.valviren.appframe.util.net.RetrofitUtil;
import com.valviren.appframe.util.net.RxTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OtherLoginPresenter implements OtherLoginContract.Presenter {
    private OtherLoginContract.View mView;
    private Context mContext;
    /**
     * Collects every request subscription from onSubscribe so unSubscribe can cancel them
     * together.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public OtherLoginPresenter(OtherLoginContract.View v, Context context) {
        this.mView = v;
        this.mContext = context;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // Clears pending requests first, so no callback arrives for a view that is being released.
        compositeDisposable.clear();
        mView = null;
    }


    @Override
    public void login(String phone, String password, Integer userType) {
        // Only the MD5 hash is sent. The service arguments are ordered hash, phone, userType.
        String md5PassWord = MD5Utils.md5(password);
        RetrofitUtil.getInstance().create(LoginRequestService.class)
                .login(md5PassWord, phone, userType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<RegisterBean>(mView) {
                    @Override
                    public void onSuccess(RegisterBean data) {
                        // Saves the whole user bean as JSON first, then the numeric id. Any
                        // exception from writing the id is caught, so loginSuccess still runs.
                        LoginUtils.saveUserInfo(mContext, new Gson().toJson(data));
                        try {
                            MySPUtils.putInt("id", data.getId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mView.loginSuccess(data);
                    }

                    @Override
                    public void onFailed(int requestCode, String message) {
                        // Lets the base callback handle the failure first, then passes the message
                        // on for display in tv_tips.
                        super.onFailed(requestCode, message);
                        mView.loginFailed(message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }
                });
    }

    @Override
    public void adOperateUpload(AdOperateParams adOperateParams) {
        // Threading comes from RxTransformer.requestCompose instead of explicit schedulers. A
        // successful upload does nothing further.
        RetrofitUtil.getInstance().create(StoreRequestService.class)
                .adOperateUpload(adOperateParams)
                .compose(RxTransformer.requestCompose())
                .subscribe(new RxCallBack<Void>(mView) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Void data) {
                    }
                });
    }

}
