/*
 * Loads the agreement list with Retrofit and RxJava and passes the result to the view. The request
 * runs on a new thread and the result arrives on the main thread. Each subscription is kept in a
 * CompositeDisposable, and unSubscribe clears it.
 */
package com.sylavio.YMSJ.viewpresent.mine.deal;

import android.content.Context;

import com.sylavio.YMSJ.data.LoginRequestService;
import com.sylavio.YMSJ.data.beans.DealBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DealPresenter implements DealContract.Presenter{

    private Context mContext;
    private DealContract.View mView;

    /**
     * Collects the disposables of in-flight requests so that unSubscribe can cancel them all at
     * once.
     */
    private CompositeDisposable compositeDisposable;

    public DealPresenter(Context context, DealContract.View view) {
        mContext = context;
        mView = view;
        compositeDisposable = new CompositeDisposable();
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // Disposing pending requests stops their callbacks; the view reference itself is kept.
        compositeDisposable.clear();
    }

    @Override
    public void getDealList(Integer pageNum, Integer pageSize, Integer contentMode) {
        // Work runs on a fresh thread, and results are delivered on the main thread so
        // listCallBack can change views directly.
        RetrofitUtil.getInstance().create(LoginRequestService.class)
                .dealList(pageNum, pageSize, contentMode)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<DealBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable at subscribe time lets a later clear() cancel
                        // this request.
                        compositeDisposable.add(d);
                    }


                    @Override
                    public void onSuccess(DealBean dealBean) {
                        // The bean is passed on unchanged; the activity handles a null or empty
                        // result.
                        mView.listCallBack(dealBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors and failures are left to RxCallBack's own handling, which was
                        // constructed with the view.
                        super.onError(e);
                    }

                    @Override
                    public void onFailed(int requestCode, String message) {
                        super.onFailed(requestCode, message);
                    }

                });
    }

}
