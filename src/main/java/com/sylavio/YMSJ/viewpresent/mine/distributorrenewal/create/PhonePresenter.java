/*
 * Runs the network calls for the phone-verification screen and reports the results back to its
 * View. Each request runs on a new thread and delivers its result on the Android main thread. Each
 * subscription's Disposable goes into one shared CompositeDisposable, which unSubscribe clears.
 * Success values are forwarded to the matching View method. Only create also forwards failures,
 * through createErr.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.create;

import android.content.Context;

import com.sylavio.YMSJ.data.CommonService;
import com.sylavio.YMSJ.data.LoginRequestService;
import com.sylavio.YMSJ.data.beans.CreateBean;
import com.sylavio.YMSJ.data.beans.CreateUpBean;
import com.sylavio.YMSJ.data.beans.DistributorListBean;
import com.sylavio.YMSJ.data.beans.PayResult;
import com.sylavio.YMSJ.data.beans.VerifyCodeBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PhonePresenter implements PhoneContract.Presenter {
    private PhoneContract.View mView;
    private Context mContext;
    /**
     * Collects the Disposable of every request so that unSubscribe can cancel all of them
     * together.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public PhonePresenter(PhoneContract.View mView, Context mContext) {
        this.mView = mView;
        this.mContext = mContext;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        compositeDisposable.clear();
        mView = null;
    }

    @Override
    public void getAuthCode(String countryCode, String phone) {
        RetrofitUtil.getInstance()
                .create(LoginRequestService.class)
                .verifyCode(phone)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<VerifyCodeBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(VerifyCodeBean verifyCodeBean) {
                    }
                });
    }

    @Override
    public void upInfo(CreateUpBean createUpBean) {
        RetrofitUtil.getInstance()
                .create(CommonService.class)
                .createRe(createUpBean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<PayResult>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(PayResult createUpBean) {
                        mView.upSuccess(createUpBean);
                    }
                });
    }

    @Override
    public void create(CreateBean createBean) {
        RetrofitUtil
                .getInstance()
                .create(CommonService.class)
                .create(createBean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<DistributorListBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(DistributorListBean distributorListBean) {
                        mView.createSuc(distributorListBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mView.createErr(500,"网络错误");
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        mView.createErr(code,msg);
                    }
                });
    }

    @Override
    public void getSelectPrice(int destlevel, int parentId, int registtype, int role) {
        RetrofitUtil.getInstance()
                .create(CommonService.class)
                .priceDifferences(destlevel,parentId,registtype,role)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<Double>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Double aDouble) {
                        mView.getSelectPriceOnSuccess(aDouble);
                    }
                });
    }
}
