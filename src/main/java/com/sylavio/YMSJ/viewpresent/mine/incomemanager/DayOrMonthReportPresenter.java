/*
 * Requests one day-or-month income report through CommonService on a new thread and hands the
 * result to the view on the main thread. A loading dialog is shown from subscription until
 * completion. Each request's Disposable goes into one CompositeDisposable so unSubscribe can
 * cancel all pending requests.
 */
package com.sylavio.YMSJ.viewpresent.mine.incomemanager;

import android.content.Context;

import com.sylavio.YMSJ.data.CommonService;
import com.sylavio.YMSJ.data.beans.IncomeDayOrMonthBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DayOrMonthReportPresenter implements DayOrMonthReportContract.Presenter {

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private Context mContext;
    private DayOrMonthReportContract.View mView;

    public DayOrMonthReportPresenter(DayOrMonthReportContract.View view, Context context){

        this.mView = view;
        this.mContext = context;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // clear, unlike dispose, disposes pending requests while leaving the container able to
        // accept later ones.
        compositeDisposable.clear();
        mView = null;
    }

    @Override
    public void onGetDayOrMonth(String dateTime,int incomeTpye,int queryType) {

        // The three arguments go to getDayOrMonth unchanged and in the same order.
        RetrofitUtil.getInstance().create(CommonService.class)
                .getDayOrMonth(dateTime, incomeTpye, queryType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<IncomeDayOrMonthBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        // The dialog is shown here, before any network result, and dismissed only
                        // in onComplete below.
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(IncomeDayOrMonthBean incomeDayOrMonthBean) {

                        mView.onGetDayOrMonthSuccess(incomeDayOrMonthBean);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();
                    }
                });
    }
}
