/*
 * Fetches income data through Retrofit and RxJava and passes each result to the view. Both
 * requests run on a new thread and are observed on the Android main thread, so the view callbacks
 * can update widgets directly. Each subscription's Disposable goes into one CompositeDisposable.
 * unSubscribe clears that container before dropping the view, so pending results are cancelled.
 */
package com.sylavio.YMSJ.viewpresent.mine.incomemanager;

import android.content.Context;

import com.sylavio.YMSJ.data.CommonService;
import com.sylavio.YMSJ.data.beans.IncomeManagerMainBean;
import com.sylavio.YMSJ.data.beans.IncomeStaticsResultBean;
import com.sylavio.YMSJ.data.beans.StatsInfoBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class IncomeManagerPresenter implements IncomeManagerContract.Presenter {
    private IncomeManagerContract.View mView;
    private Context mContext;
    /**
     * Holds the handles of every in-flight request from both fetch methods.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public IncomeManagerPresenter(IncomeManagerContract.View view, Context context) {
        mView = view;
        mContext = context;
    }

    @Override
    public void unSubscribe() {
        // clear() disposes the pending requests but, unlike dispose(), leaves the container able
        // to take later subscriptions.
        compositeDisposable.clear();
        mView = null;
    }

    @Override
    public void subscribe() {

    }


    @Override
    public void getIncomeStatistics(int classifyId) {
        RetrofitUtil.getInstance().create(CommonService.class)
                .getIncomeManagerCensus(classifyId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<IncomeManagerMainBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the handle is what lets unSubscribe cancel this request.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(IncomeManagerMainBean resultBean) {
                        mView.GetIncomeStatisticsOnSuccess(resultBean);

                    }
                });
    }

    @Override
    public void getIncomeStatisticsDetail(StatsInfoBean bean) {
        RetrofitUtil.getInstance().create(CommonService.class)
                .getIncomeStatics(bean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<List<IncomeStaticsResultBean>>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<IncomeStaticsResultBean> resultBean) {
                        mView.GetIncomeStatisticsDetailOnSuccess(resultBean);
                    }
                });
    }
}
