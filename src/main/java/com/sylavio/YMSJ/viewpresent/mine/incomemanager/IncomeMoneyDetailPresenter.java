/*
 * Fetches one page of income detail through the CommonService Retrofit interface on a new thread
 * and delivers the result to the view on the main thread. Each subscription's Disposable goes into
 * compositeDisposable, so unSubscribe can cancel requests still running and then drop the view. A
 * loading dialog is shown when a request subscribes and dismissed in onComplete, right after the
 * view's own onComplete. The page size is fixed at 10, which matches the activity's PAGE_SIZE.
 */
package com.sylavio.YMSJ.viewpresent.mine.incomemanager;

import android.content.Context;

import com.sylavio.YMSJ.data.CommonService;
import com.sylavio.YMSJ.data.beans.TestBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class IncomeMoneyDetailPresenter implements IncomeMoneyDetailContract.Presenter {
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private IncomeMoneyDetailContract.View mView;
    private Context mContext;

    public IncomeMoneyDetailPresenter(IncomeMoneyDetailContract.View view, Context context) {
        this.mView = view;
        this.mContext = context;
    }

    @Override
    public void unSubscribe() {
        // clear cancels the held subscriptions but leaves the composite usable for later requests.
        compositeDisposable.clear();
        mView = null;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void getIncomeMoneyDetail(int st, String newNumber, int incomeType,String dayOrMonthTag) {
        // The second argument, 10, is the page size.
        RetrofitUtil.getInstance().create(CommonService.class)
                .getIncomeMoneyDetail(st, 10,newNumber,incomeType,dayOrMonthTag)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<TestBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the Disposable here is what lets unSubscribe cancel this request.
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(TestBean data) {
                        // The TestBean is passed to the view unchanged; all paging logic lives in
                        // the activity.
                        mView.GetIncomeMoneyDetailOnSuccess(data);
                    }

                    @Override
                    public void onComplete() {
                        mView.onComplete();
                        mView.dismissLoadingDialog();
                    }
                });
    }
}
