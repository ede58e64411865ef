/*
 * Runs the login screen's network requests and reports their results to the view. Each request
 * creates a Retrofit service and runs through an RxCallBack tied to the view. In onSubscribe, each
 * request adds its Disposable to compositeDisposable, so unSubscribe can cancel it. Three requests
 * set their own threads, a new background thread for work and the main thread for results;
 * adOperateUpload leaves that to RxTransformer.requestCompose. unSubscribe clears the pending
 * requests and then drops the view reference.
 */
package com.sylavio.YMSJ.viewpresent.mine.login;

import android.content.Context;

import com.google.gson.Gson;
import com.sylavio.YMSJ.data.CommonService;
import com.sylavio.YMSJ.data.LoginRequestService;
import com.sylavio.YMSJ.data.StoreRequestService;
import com.sylavio.YMSJ.data.beans.AdOperateParams;
import com.sylavio.YMSJ.data.beans.SelectAccountBean;
import com.sylavio.YMSJ.data.beans.VersionControlBean;
import com.sylavio.YMSJ.data.beans.WXLoginResponseBean;
import com.sylavio.YMSJ.data.beans.WeiXinTokenBean;
import com.sylavio.YMSJ.data.beans.WxAssistResponse;
import com.sylavio.YMSJ.data.beans.WxResponseBean1;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.ToastUtil;
import com.valviren.appframe.util.net.RetrofitUtil;
import com.valviren.appframe.util.net.RxTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter implements LoginContract.Presenter {
    private LoginContract.View mView;
    private Context mContext;
    /**
     * clear() rather than dispose() is used on this, so it stays usable and accepts new requests
     * after unSubscribe.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public LoginPresenter(LoginContract.View view, Context context) {
        mView = view;
        mContext = context;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // Only requests whose onSubscribe adds their Disposable are cancelled here, namely
        // getWXLoginDataBean, selectAccount, getNewAppVersion and adOperateUpload.
        compositeDisposable.clear();
        // Done after clear(), so no cancelled request can still reach a callback that dereferences
        // mView.
        mView = null;
    }

    @Override
    public void getWXLoginDataBean(String code) {
        // The caller's code is sent to the wx endpoint together with the constant 1.
        RetrofitUtil.getInstance().create(LoginRequestService.class)
                .wx(code,1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<WxAssistResponse>(mView) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(WxAssistResponse data) {
                        // Only status 200 is handled as success. Data type 1 goes to
                        // wxLoginSuccess and type 2 to wxLoginSuccess1; any other type triggers no
                        // callback. A non-200 status only shows the server's errMsg.
                        if(data.getStatus()==200){
                            if(data.getData().getType()==1){
                                // Round-trips through Gson: the whole response is serialized, then
                                // parsed as the target bean. Matching JSON names carry over,
                                // target fields with no match stay at their defaults, and extra
                                // fields are dropped.
                                Gson gson1 = new Gson();
                                String toJson1 = gson1.toJson(data);
                                WXLoginResponseBean wxLoginDataBean= new Gson().fromJson(toJson1, WXLoginResponseBean.class);
                                mView.wxLoginSuccess(wxLoginDataBean);
                            }else if(data.getData().getType()==2){
                                Gson gson1 = new Gson();
                                String toJson1 = gson1.toJson(data);
                                WxResponseBean1 bean= new Gson().fromJson(toJson1, WxResponseBean1.class);
                                mView.wxLoginSuccess1(bean);
                            }
                        }else{
                            ToastUtil.show(data.getErrMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the base handling, the error message is only logged; the view gets
                        // no callback of its own here.
                        LogUtil.e("AppWxLoginErr",""+e.getMessage());
                    }

                    @Override
                    public void onFailed(int requestCode, String message) {
                        super.onFailed(requestCode, message);
                        // Tells the view explicitly so it can leave its waiting state.
                        mView.wxLoginFailed();
                    }
                });

    }

    private void getWXUserInfo(WeiXinTokenBean weiXinTokenBean) {

    }

    @Override
    public void selectAccount(String key, String mobile, Integer userId) {
        RetrofitUtil.getInstance().create(LoginRequestService.class)
                .selectAccount(key, mobile, userId,1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<SelectAccountBean>(mView) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(SelectAccountBean data) {
                        // Only status 200 reaches the view; any other status ends silently in this
                        // override.
                        if (data.getStatus() == 200) {
                            mView.selectLoginSuccess(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onFailed(int requestCode, String message) {
                        super.onFailed(requestCode, message);
                    }
                });
    }

    @Override
    public void getNewAppVersion(int appType, int systemType, String currentVersion) {
        // The token is read from AppConstant.ACCESS_TOKEN when the call is made.
        RetrofitUtil.getInstance().create(CommonService.class)
                .getNewAppVersion(appType, systemType, currentVersion, AppConstant.ACCESS_TOKEN)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<VersionControlBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(VersionControlBean data) {
                        // The response is passed through without a status check.
                        mView.getNewAppVersionSuccess(data);
                    }
                });
    }

    @Override
    public void adOperateUpload(AdOperateParams adOperateParams) {
        RetrofitUtil.getInstance().create(StoreRequestService.class)
                .adOperateUpload(adOperateParams)
                .compose(RxTransformer.requestCompose())
                .subscribe(new RxCallBack<Void>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    // The response is discarded; this request reports nothing to the view.
                    @Override
                    public void onSuccess(Void data) {
                    }
                });
    }

}
