/*
 * Fetches user and company data over Retrofit and passes each result to the view. Both requests
 * run on a fresh thread and are observed on the Android main thread, so the view callbacks touch
 * widgets on the UI thread. Every subscription is added to one CompositeDisposable, and
 * unSubscribe clears it, disposing any request still in flight so its callback no longer fires.
 */
package com.sylavio.YMSJ.viewpresent.mine.personalinformation.company;

import com.sylavio.YMSJ.data.LoginRequestService;
import com.sylavio.YMSJ.data.beans.CompanyInfoBean;
import com.sylavio.YMSJ.data.beans.MineBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CompanyInformationPresenter implements CompanyInformationContract.Presenter {
    private CompanyInformationContract.View mView;
    private CompositeDisposable compositeDisposable;

    public CompanyInformationPresenter(CompanyInformationContract.View mView) {
        this.mView = mView;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unSubscribe() {
        // clear disposes the held subscriptions but keeps the container usable, so requests
        // started afterwards are still tracked.
        compositeDisposable.clear();
    }

    @Override
    public void getPersonInData(String userId) {
        RetrofitUtil.getInstance().create(LoginRequestService.class).mine(userId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<MineBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(MineBean dataBean) {
                        // The view's return value is ignored here.
                        mView.getPersonalDataCallback(dataBean);
                    }
                });
    }

    @Override
    public void getCompanyInfo(int userId) {
        // The integer id goes to the companyInfo endpoint, and the answer reaches the view through
        // info.
        RetrofitUtil.getInstance().create(LoginRequestService.class).companyInfo(userId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<CompanyInfoBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(CompanyInfoBean dataBean) {
                        mView.info(dataBean);
                    }
                });
    }

    @Override
    public void subscribe() {

    }

}
