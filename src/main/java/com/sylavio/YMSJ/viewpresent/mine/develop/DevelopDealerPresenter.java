/*
 * Fetches the dealer roles with Retrofit and RxJava and delivers the list to the view on the main
 * thread. Subscriptions are gathered in a CompositeDisposable. unSubscribe disposes them and drops
 * the view reference.
 */
package com.sylavio.YMSJ.viewpresent.mine.develop;

import android.content.Context;

import com.sylavio.YMSJ.data.MineService;
import com.sylavio.YMSJ.data.beans.RolesBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DevelopDealerPresenter implements DevelopDealerContract.Presenter{
    private Context mContext;
    private DevelopDealerContract.View mView;

    private CompositeDisposable compositeDisposable;

    public DevelopDealerPresenter(Context mContext, DevelopDealerContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        compositeDisposable = new CompositeDisposable();
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // Clearing first cancels pending requests, so their callbacks do not run after the view
        // reference is dropped.
        compositeDisposable.clear();
        mView = null;
    }

    @Override
    public void roles() {
        // Work runs on a fresh thread, and results are delivered on the main thread so the view
        // can set its text directly.
        RetrofitUtil.getInstance().create(MineService.class)
                .roles()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<List<RolesBean>>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable lets unSubscribe cancel this request.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<RolesBean> bean) {
                        // The list is passed on unchanged; the activity picks out the roles it
                        // knows by id.
                        mView.roles(bean);
                    }

                    @Override
                    public void onFailed(int requestCode, String message) {
                        // Failures are left to RxCallBack's own handling, which was constructed
                        // with the view.
                        super.onFailed(requestCode, message);
                    }
                });
    }

}
