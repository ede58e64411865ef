/*
 * Fetches one page of the activity list through Retrofit and reports the outcome to the attached
 * view. Each call subscribes a new request on a fresh thread, observes it on the Android main
 * thread and adds its Disposable to compositeDisposable. unSubscribe clears that set, which
 * disposes pending requests, and then detaches the view.
 */
package com.sylavio.YMSJ.viewpresent.home.flashsale;

import android.content.Context;

import com.sylavio.YMSJ.data.CommonService;
import com.sylavio.YMSJ.data.beans.ActivityInfoBean;
import com.sylavio.YMSJ.data.beans.ActivityListResultBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FlashSaleListPresenter implements FlashSaleListContract.Presenter {
    private final CompositeDisposable compositeDisposable;
    private FlashSaleListContract.View mView;
    private Context mContext;

    public FlashSaleListPresenter(FlashSaleListContract.View view, Context context) {
        mView = view;
        this.compositeDisposable = new CompositeDisposable();
        mContext = context;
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
    public void getFlashSaleList(int pageNum, int pageSize, ActivityInfoBean activityInfoBean) {

        RetrofitUtil.getInstance()
                .create(CommonService.class)
                .activityList(pageNum,pageSize,activityInfoBean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<ActivityListResultBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        // The loading dialog shown here is dismissed in onComplete below.
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(ActivityListResultBean data) {
                        // This skips delivery when unSubscribe has already set mView to null.
                        if (mView != null) {
                            mView.onFlashSaleListSuccess(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.w("onError", "" + e.toString());
                        super.onError(e);
                        // Errors thrown during the request and failures reported by RxCallBack
                        // both reach the view as onFailed, and the view's onError is not called
                        // from here.
                        mView.onFailed();
                    }

                    @Override
                    public void onFailed(int requestCode, String message) {
                        LogUtil.w("onFailed", requestCode + "    " + message);
                        mView.onFailed();
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();
                    }
                });
    }

}
