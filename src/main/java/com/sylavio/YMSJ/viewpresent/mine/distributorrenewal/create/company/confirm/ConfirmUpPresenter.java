/*
 * Sends an already entered company bean back to the server through CommonService.renewCommitUp.
 * The request runs on a new thread, and the DistributorListBean reply is delivered to the view on
 * the main thread. Pending requests are collected in a CompositeDisposable, which unSubscribe
 * clears before dropping the view.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.create.company.confirm;

import com.sylavio.YMSJ.data.CommonService;
import com.sylavio.YMSJ.data.beans.CreateUpBean;
import com.sylavio.YMSJ.data.beans.DistributorListBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ConfirmUpPresenter implements ConfirmUpContract.Presenter {
    private ConfirmUpContract.View mView;
    private CompositeDisposable compositeDisposable;//用于管理RxJava被观察者

    public ConfirmUpPresenter(ConfirmUpContract.View view) {
        mView = view;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        // Disposing before nulling mView keeps a late reply from reaching onSuccess, which calls
        // mView without a null check.
        compositeDisposable.clear();
        mView = null;
    }

    /**
     * 未完成资料重新提交（首页进入）
     */
    @Override
    public void resubmit(CreateUpBean.UserCompanyBean userCompanyBean) {
        RetrofitUtil.getInstance().create(CommonService.class).renewCommitUp(userCompanyBean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<DistributorListBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered as soon as the request starts, so unSubscribe also cancels a
                        // call that is still in flight.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(DistributorListBean data) {
                        mView.resubmit(data);
                    }

                });
    }

}
