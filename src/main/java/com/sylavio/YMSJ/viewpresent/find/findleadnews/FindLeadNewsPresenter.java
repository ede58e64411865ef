/*
 * Sends the fragment's network requests through Retrofit service interfaces and passes each result
 * back to the view. Every subscription's Disposable goes into one shared CompositeDisposable,
 * which unSubscribe clears to cancel requests still running. The category list gets an extra "all"
 * entry with an empty id at its head. The headline request shows a loading dialog while it runs
 * and sends both kinds of failure to view.onFailed, where the fragment rolls back paging. The ad
 * upload ignores its result.
 */
package com.sylavio.YMSJ.viewpresent.find.findleadnews;

import com.sylavio.YMSJ.data.CommonService;
import com.sylavio.YMSJ.data.StoreRequestService;
import com.sylavio.YMSJ.data.beans.AdOperateParams;
import com.sylavio.YMSJ.data.beans.ConsultHeaderOfficeInfoBean;
import com.sylavio.YMSJ.data.beans.FindVideoTypeBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.interfaces.RefreshLoadListener;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.net.RetrofitUtil;
import com.valviren.appframe.util.net.RxTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FindLeadNewsPresenter implements FindLeadNewsContract.Presenter {
    private FindLeadNewsContract.View view;
    /**
     * Shared by all three requests. clear() disposes the current ones but leaves the container
     * usable for later requests.
     */
    private final CompositeDisposable compositeDisposable;

    public FindLeadNewsPresenter(FindLeadNewsContract.View view) {
        this.view = view;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        compositeDisposable.clear();
    }

    @Override
    public RefreshLoadListener refreshLoadListener() {
        // Its load callback does nothing.
        return new RefreshLoadListener() {
            @Override
            public void load() {
            }
        };
    }

    @Override
    public void getAdvisoryHeadlinesTypeList() {
        RetrofitUtil.getInstance().create(CommonService.class)
                .getNewsTop(1)
                .compose(RxTransformer.requestCompose())
                .subscribe(new RxCallBack<List<FindVideoTypeBean>>(view) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(List<FindVideoTypeBean> result) {
                        // The entry goes in at index 0, so it is the first tab. Its empty id is
                        // the value the fragment treats as all categories.
                        FindVideoTypeBean findVideoTypeBean = new FindVideoTypeBean();
                        findVideoTypeBean.setId("");
                        findVideoTypeBean.setName("全部");
                        result.add(0, findVideoTypeBean);
                        view.getFindVideoTypeSuccess(result);
                    }
                });
    }

    @Override
    public void getAdvisoryHeadlinesList(int pageNum, String categoryid, String parentCategoryId) {
        // The second argument is the page size of 10, which the fragment's PAGE_SIZE mirrors.
        RetrofitUtil.getInstance().create(CommonService.class)
                .getAdvisoryHeadlinesList(pageNum, 10, categoryid, 1, parentCategoryId, 1, 1, 1, 1)

                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<ConsultHeaderOfficeInfoBean>(view) {


                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                        // The dialog is shown when the subscription starts and dismissed in
                        // onComplete.
                        view.showLoadingDialog();
                        LogUtil.w("LoadingDialog", "show2");
                    }

                    @Override
                    public void onSuccess(ConsultHeaderOfficeInfoBean result) {
                        view.getAdvisoryHeadlinesListSuccess(result);
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                        LogUtil.w("LoadingDialog", "hide2");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base handling, view.onFailed lets the fragment stop its
                        // spinner and step pageNum back.
                        LogUtil.w("onError", e.toString() + "");
                        super.onError(e);
                        view.onFailed();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // A failure reported with a code and a message takes the same route to the
                        // view as a thrown error.
                        super.onFailed(code, msg);
                        LogUtil.w("onFailed", code + "    " + msg);
                        view.onFailed();
                    }
                });
    }

    @Override
    public void adOperateUpload(AdOperateParams adOperateParams) {
        // The upload's result is ignored, but its Disposable is still tracked, so unSubscribe
        // cancels it as well.
        RetrofitUtil.getInstance().create(StoreRequestService.class)
                .adOperateUpload(adOperateParams)
                .compose(RxTransformer.<Void>requestCompose())
                .subscribe(new RxCallBack<Void>(view) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(Void result) {

                    }
                });
    }
}
