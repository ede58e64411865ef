/*
 * Fetches the monthly sale totals through StatementRequestService on a background thread and
 * delivers the list to the view on the main thread. Each subscription is held in a
 * CompositeDisposable, so unSubscribe drops any request still pending.
 */
package com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.pertotal.fragment;

import android.content.Context;

import com.sylavio.YMSJ.data.StatementRequestService;
import com.sylavio.YMSJ.data.beans.StatementBean;
import com.sylavio.YMSJ.data.beans.TotalResponseBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TotalFragmentPresenter implements TotalFragmentContract.Presenter {

    private Context mContext;
    private TotalFragmentContract.View mView;
    /**
     * Holds every request started by totals until unSubscribe clears it.
     */
    private CompositeDisposable compositeDisposable;

    public TotalFragmentPresenter(Context context, TotalFragmentContract.View view) {
        this.mContext = context;
        this.mView = view;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        // clear disposes of pending requests but leaves the container usable, so totals can still
        // be called after this.
        if (compositeDisposable != null)
            compositeDisposable.clear();
    }

    /**
     * 订单总金额统计
     *
     * @param statementBean
     */
    @Override
    public void totals(StatementBean statementBean) {
        // Each call sends a new request; the network work runs on a new thread, and the result is
        // observed on the Android main thread, where the view's widgets can be touched.
        RetrofitUtil.getInstance()
                .create(StatementRequestService.class)
                .totals(statementBean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<List<TotalResponseBean>>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable lets unSubscribe stop this request.
                        if (compositeDisposable != null)
                            compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<TotalResponseBean> data) {
                        // A successful reply is passed to the view as it arrives, null or empty
                        // lists included; the view decides what to show.
                        if (null != mView)
                            mView.totals(data);
                    }
                });
    }
}
