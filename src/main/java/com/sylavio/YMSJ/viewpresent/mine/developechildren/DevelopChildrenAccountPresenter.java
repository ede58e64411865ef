/*
 * Loads child-account data for an id through LoginRequestService's sonAccount call and passes the
 * bean to the view's getSonAccountCallback. The request runs on a new thread and is observed on
 * the Android main thread. Each request's Disposable joins a shared CompositeDisposable, which
 * unSubscribe clears to cancel pending requests.
 */
package com.sylavio.YMSJ.viewpresent.mine.developechildren;

import android.content.Context;

import com.sylavio.YMSJ.data.LoginRequestService;
import com.sylavio.YMSJ.data.beans.DevelopeChiAccBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/*
 *
 *
 * 子账号
 *
 * */
public class DevelopChildrenAccountPresenter implements DevelopChildrenAccountContract.Presenter {
    private DevelopChildrenAccountContract.View mView;
    private Context mContext;
    private CompositeDisposable compositeDisposable;


    public DevelopChildrenAccountPresenter(Context context, DevelopChildrenAccountContract.View mView) {
        this.mContext = context;
        this.mView = mView;
        compositeDisposable = new CompositeDisposable();

    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // clear() disposes pending requests but leaves the composite usable, so getSonAccount can
        // still be called afterwards.
        compositeDisposable.clear();

    }

    @Override
    public void getSonAccount(Integer id) {
        // RxCallBack is given the view; failures fall to its default handling, since only
        // onSuccess is overridden here.
        RetrofitUtil.getInstance()
                .create(LoginRequestService.class)
                .sonAccount(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<DevelopeChiAccBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the Disposable here lets unSubscribe cancel this request.
                        compositeDisposable.add(d);

                    }

                    @Override
                    public void onSuccess(DevelopeChiAccBean developeChiAccBean) {
                        mView.getSonAccountCallback(developeChiAccBean);
                    }
                });
    }
}
