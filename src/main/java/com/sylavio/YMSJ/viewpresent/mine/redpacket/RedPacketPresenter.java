/*
 * Loads the red-packet account from the mine service on a fresh thread, observes it on the main
 * thread and hands it to the view's getAccountCallback. Each subscription joins one
 * CompositeDisposable, so unSubscribe can dispose pending requests.
 */
package com.sylavio.YMSJ.viewpresent.mine.redpacket;

import com.sylavio.YMSJ.data.MineService;
import com.sylavio.YMSJ.data.RedAccountBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RedPacketPresenter implements RedpacktContract.Presenter {

    private CompositeDisposable compositeDisposable;
    private RedpacktContract.View mView;

    public RedPacketPresenter(RedpacktContract.View view) {
        this.mView = view;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        compositeDisposable.clear();
        // The subscriptions are cleared first, so no pending success callback can still reach
        // mView once it is nulled here.
        mView = null;
    }

    @Override
    public void getAccountMessage() {
        // No user id is passed from here, unlike the company request.
        RetrofitUtil.getInstance().create(MineService.class).redAccount()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<RedAccountBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(RedAccountBean redAccountBean) {
                        mView.getAccountCallback(redAccountBean);
                    }
                });
    }

}
