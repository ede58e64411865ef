/*
 * Fetches renewal statement data through StatementRequestService and hands it to
 * RenewContract.View. renewmr calls renewjs and delivers a RenewDefaultBean. renewzz calls renewzz
 * and delivers a list of RenewSaleListBean. Both run the request on a new thread, deliver the
 * result on the main thread and add their Disposable to compositeDisposable. unSubscribe disposes
 * all pending requests and sets mView to null, and the onSuccess null checks rely on that to skip
 * late results.
 */
package com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.renew;

import android.content.Context;

import com.sylavio.YMSJ.data.StatementRequestService;
import com.sylavio.YMSJ.data.beans.RenewDefaultBean;
import com.sylavio.YMSJ.data.beans.StatementBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RenewPresenter implements RenewContract.Presenter {

    private Context mContext;
    private RenewContract.View mView;
    /**
     * subscription管理者
     **/
    private CompositeDisposable compositeDisposable;

    public RenewPresenter(Context mContext, RenewContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        // One container is used for the presenter's whole life, because unSubscribe clears it
        // rather than replacing it.
        this.compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
        // After this, onSuccess skips the view. RxCallBack still holds the view reference it was
        // given when the request was subscribed.
        mView = null;
    }

    @Override
    public void renewmr(StatementBean statementBean) {
        // The call sent is renewjs, even though the method and view callback are named renewmr.
        RetrofitUtil.getInstance()
                .create(StatementRequestService.class)
                .renewjs(statementBean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<RenewDefaultBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null) {
                            compositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onSuccess(RenewDefaultBean data) {
                        // Results that arrive after unSubscribe find mView null and are dropped.
                        if (mView != null) {
                            mView.renewmr(data);
                        }
                    }
                });
    }

    @Override
    public void renewzz(StatementBean statementBean) {
        // The same flow as renewmr, for the sales list used by the date, month and year tabs.
        RetrofitUtil.getInstance()
                .create(StatementRequestService.class)
                .renewzz(statementBean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<List<RenewDefaultBean.RenewSaleListBean>>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null) {
                            compositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onSuccess(List<RenewDefaultBean.RenewSaleListBean> data) {
                        if (mView != null) {
                            mView.renewzz(data);
                        }
                    }
                });
    }
}
