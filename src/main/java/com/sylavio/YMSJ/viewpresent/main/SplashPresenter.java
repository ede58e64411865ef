/*
 * Network side of the splash screen. adSwitch fetches the ad switch list and hands it to the view;
 * adOperateUpload posts ad operation data and passes nothing back. Both use
 * RxTransformer.requestCompose and register their Disposable in one shared CompositeDisposable,
 * which unSubscribe clears to cancel any pending request.
 */
package com.sylavio.YMSJ.viewpresent.main;

import com.sylavio.YMSJ.data.StoreRequestService;
import com.sylavio.YMSJ.data.beans.AdOperateParams;
import com.sylavio.YMSJ.data.beans.AdSwitchBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;
import com.valviren.appframe.util.net.RxTransformer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 开关;
 */

public class SplashPresenter implements SplashContract.Presenter {
    private SplashContract.View mView;
    /**
     * Holds the subscriptions of both request types, so unSubscribe can cancel them together.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();



    SplashPresenter(SplashActivity splashActivity) {
        mView = splashActivity;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // clear() disposes pending requests while leaving the container usable for later calls.
        compositeDisposable.clear();
    }

//    开关
    @Override
    public void adSwitch() {
        RetrofitUtil.getInstance().create(StoreRequestService.class).getAdSwitch()
                .compose(RxTransformer.requestCompose())
                .subscribe(new RxCallBack<List<AdSwitchBean>>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<AdSwitchBean> data) {
                        // The list is handed over unchanged; SplashActivity handles a null list.
                        mView.getAdSwitchSuccess(data);
                    }
                });
    }
//    上传广告操作数据
    @Override
    public void adOperateUpload( AdOperateParams datas) {
        RetrofitUtil.getInstance().create(StoreRequestService.class).adOperateUpload(datas)
                .compose(RxTransformer.requestCompose())
                .subscribe(new RxCallBack<Void>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    // A successful upload triggers no view update, because the response has no
                    // body type.
                    @Override
                    public void onSuccess(Void data) {
                    }
                });
    }
}
