/*
 * Sends one request for each getReading call through a shared Retrofit service and tells the view
 * when it succeeds. Each subscription is kept in a CompositeDisposable, so unSubscribe cancels any
 * request still running and then drops the view reference. subscribe does nothing.
 */
package com.sylavio.YMSJ.viewpresent.find.finddetail;

import com.sylavio.YMSJ.data.CommonService;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;
import com.valviren.appframe.util.net.RxTransformer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

public class FindVideoCenterDetailPresenter implements FindVideoCenterDetailContract.Presenter {

    private FindVideoCenterDetailContract.View mView;

    private int videoViewOldHeight;//原始视频控件的高度

    /**
     * Holds the subscription of each request made by getReading until unSubscribe clears them.
     */
    private final CompositeDisposable mCompositeDisposable;

    public FindVideoCenterDetailPresenter(FindVideoCenterDetailContract.View view) {
        mView = view;
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();//解除订阅
        mView = null;
    }

    /**
     * p评论 文章阅读量
     * @param id 新闻ID
     */
    @Override
    public void getReading(int id) {
        // The response body is not read, and only success is passed on. The other callbacks come
        // from RxCallBack, which is given the view.
        RetrofitUtil.getInstance().create(CommonService.class). getFindVideo(id)
                .compose(RxTransformer.<ResponseBody>requestCompose())
                .subscribe(new RxCallBack<ResponseBody>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(ResponseBody data) {
                        mView.getReadingOnSuccess();
                    }
                });
    }

}
