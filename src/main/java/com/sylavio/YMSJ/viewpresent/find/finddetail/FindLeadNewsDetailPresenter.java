/*
 * Sends the news detail read request and reports success back to its view. Each request's
 * Disposable goes into a shared CompositeDisposable, so unSubscribe can cancel requests still in
 * flight before it drops the view.
 */
package com.sylavio.YMSJ.viewpresent.find.finddetail;

import com.sylavio.YMSJ.data.CommonService;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;
import com.valviren.appframe.util.net.RxTransformer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

public class FindLeadNewsDetailPresenter implements FindLeadNewsDetailContract.Presenter {
    private FindLeadNewsDetailContract.View view;
    private final CompositeDisposable compositeDisposable;

    public FindLeadNewsDetailPresenter(FindLeadNewsDetailContract.View view) {
        this.view = view;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        compositeDisposable.clear();
        // Done after clear has disposed pending requests, so none of them should reach onSuccess
        // with a null view.
        view = null;
    }

    @Override
    public void getReading(int contentId) {
        RetrofitUtil.getInstance().create(CommonService.class)
                .getFindInformation(contentId)
                .compose(RxTransformer.requestCompose())
                .subscribe(new RxCallBack<ResponseBody>(view) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that unSubscribe can dispose this request.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(ResponseBody data) {
                        view.getReadingOnSuccess();
                    }
                });
    }

}
