/*
 * Fetches the member upgrade product list through a Retrofit service on a new thread and passes
 * the result to the view on the main thread. Each subscription is tracked, so unSubscribe can
 * cancel requests that are still running.
 */
package com.sylavio.YMSJ.viewpresent.home.vip;

import com.sylavio.YMSJ.data.CommonService;
import com.sylavio.YMSJ.data.beans.RisingMemberBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RisingMemberPresenter implements RisingMemberContract.Presenter {

    private RisingMemberContract.View mView;

    /**
     * CompositeDisposable.clear cancels the tracked requests but leaves the container usable, so
     * getVipList can still be called after unSubscribe.
     */
    private final CompositeDisposable compositeDisposable;

    public RisingMemberPresenter(RisingMemberContract.View view) {
        mView = view;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unSubscribe() {
        compositeDisposable.clear();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void getVipList(String terminal) {
        // subscribeOn runs the network call off the main thread, and observeOn delivers the
        // callbacks on the main thread, where the view can update its widgets.
        RetrofitUtil.getInstance().create(CommonService.class)
                .getVipList(terminal)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<List<RisingMemberBean>>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the disposable here lets unSubscribe cancel this request if it is
                        // still running.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<RisingMemberBean> data) {
                        // The data is passed through unchanged, including null, and the view
                        // decides what to do with it.
                        mView.getRisingMemberListSuccess(data);
                    }
                });
    }
}
