/*
 * Fetches two pieces of distributor data over Retrofit and hands each result to the view. Both
 * requests run on a fresh background thread and deliver on the Android main thread. Each registers
 * its subscription in one CompositeDisposable, so unSubscribe can cancel every pending request at
 * once and then drop the view reference. subscribe does nothing; requests start only when the view
 * calls getDistributorId or distributors.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal;

import com.sylavio.YMSJ.data.CommonService;
import com.sylavio.YMSJ.data.MyCustomerRequestService;
import com.sylavio.YMSJ.data.beans.DealerDetailBean;
import com.sylavio.YMSJ.data.beans.DistributorFullBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DistributorPresenter implements DistributorContract.Presenter {

    private DistributorContract.View mView;
    /**
     * Collects the disposable of every request started here. unSubscribe clears it but does not
     * dispose it, so later requests can still be added to it.
     */
    private CompositeDisposable compositeDisposable;

    public DistributorPresenter(DistributorContract.View view) {
        this.mView = view;
        this.compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        compositeDisposable.clear();
        mView = null;
    }

    @Override
    public void getDistributorId(int distributorId) {
        RetrofitUtil.getInstance().create(CommonService.class)
                .getDistributorById(distributorId)
                .subscribeOn(Schedulers.newThread())// 在新线程上运行
                .observeOn(AndroidSchedulers.mainThread())//主线程跑 result
                .subscribe(new RxCallBack<DistributorFullBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }


                    @Override
                    public void onSuccess(DistributorFullBean data) {
                        // Passes the response on even when it is null; the activity checks for
                        // null itself.
                        mView.getDistributorIdOnSuccess(data);
                    }


                });
    }

    @Override
    public void distributors(int id) {
        RetrofitUtil.getInstance().create(MyCustomerRequestService.class)
                .distributor(id)
                .subscribeOn(Schedulers.newThread())// 在新线程上运行
                .observeOn(AndroidSchedulers.mainThread())//主线程跑 result
                .subscribe(new RxCallBack<DealerDetailBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(DealerDetailBean data) {
                        // Only non-null responses reach the view, whose handler reads the fields
                        // without checking.
                        if (data != null){
                            mView.distributors(data);
                        }
                    }
                });
    }


}
