/*
 * Presenter that sends the fragment's network requests through Retrofit and RxJava and passes each
 * result to one of the view's callbacks. Every subscription is added to a shared
 * CompositeDisposable, and unSubscribe clears all of them together. Category results get an extra
 * leading entry before they are handed over. List requests always ask for 10 items per page with a
 * fixed extra argument, and they differ only in which view callback receives the data.
 */
package com.sylavio.YMSJ.viewpresent.find.findvideocenter;

import com.sylavio.YMSJ.data.CommonService;
import com.sylavio.YMSJ.data.StoreRequestService;
import com.sylavio.YMSJ.data.beans.AdOperateParams;
import com.sylavio.YMSJ.data.beans.ConsultHeaderOfficeInfoBean;
import com.sylavio.YMSJ.data.beans.FindVideoTypeBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;
import com.valviren.appframe.util.net.RxTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FindVideoCenterPresenter implements FindVideoCenterContract.Presenter {
    private FindVideoCenterContract.View view;
    private final io.reactivex.disposables.CompositeDisposable compositeDisposable;

    public FindVideoCenterPresenter(FindVideoCenterContract.View view) {
        this.view = view;
        this.compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // clear disposes every request still in progress but leaves the container usable for later
        // requests.
        this.compositeDisposable.clear();
    }

    @Override
    public void getFindVideoTypeList() {
        RetrofitUtil.getInstance()
                .create(CommonService.class)
                .getFindVideoTypeList()
                .compose(RxTransformer.requestCompose())
                .subscribe(new RxCallBack<List<FindVideoTypeBean>>(view) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable here is what lets unSubscribe cancel this
                        // request.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<FindVideoTypeBean> data) {
                        // Inserts a tab named "全部" with an empty id at index 0, so the fragment's
                        // first tab sends an empty category id, and the server's categories start
                        // at position 1.
                        FindVideoTypeBean bean = new FindVideoTypeBean();
                        bean.setId("");
                        bean.setName("全部");
                        data.add(0, bean);
                        view.getFindVideoTypeSuccess(data);
                    }
                });
    }

    @Override
    public void getFindVideoList(int pageNum, String modelId) {
        RetrofitUtil.getInstance()
                .create(CommonService.class)
                .getFindVideoList(pageNum, 10, modelId, "3")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<ConsultHeaderOfficeInfoBean>(view) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(ConsultHeaderOfficeInfoBean data) {
                        view.getFindVideoListSuccess(data);
                    }

                    @Override
                    public void onComplete() {
                        // The fragment stops its refresh spinner here, so the spinner also stops
                        // when the result has no items.
                        view.onComplete();
                    }
                });
    }

    @Override
    public void getFindVideoListTwo(int pageNum, String modelId) {
        RetrofitUtil.getInstance()
                .create(CommonService.class)
                .getFindVideoList(pageNum, 10, modelId, "3")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<ConsultHeaderOfficeInfoBean>(view) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(ConsultHeaderOfficeInfoBean data) {
                        // Passes the same kind of response to a separate callback,
                        // getFindVideoListSuccessTwo, and does not forward onComplete.
                        view.getFindVideoListSuccessTwo(data);
                    }
                });
    }

    @Override
    public void adOperateUpload(AdOperateParams adOperateParams) {
        RetrofitUtil.getInstance()
                .create(StoreRequestService.class)
                .adOperateUpload(adOperateParams)
                .compose(RxTransformer.requestCompose())
                .subscribe(new RxCallBack<Void>(view) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    // The upload's result is not used: success does nothing here.
                    @Override
                    public void onSuccess(Void data) {

                    }
                });
    }

}
