/*
 * Implements the upgrade contract's requests against CommonService. Each method subscribes on a
 * new thread, delivers on the main thread and forwards a successful result to the matching view
 * callback. Every Disposable goes into one CompositeDisposable, so unSubscribe can cancel requests
 * still pending before the view reference is dropped. Failure handling is left to RxCallBack,
 * except in create, which also reports errors to the view so the activity can dismiss its loading
 * dialog and choose whether to go on to payment.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.upgrade;

import com.sylavio.YMSJ.data.CommonService;
import com.sylavio.YMSJ.data.beans.CreateBean;
import com.sylavio.YMSJ.data.beans.DistributorListBean;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoPageBean;
import com.sylavio.YMSJ.data.beans.UpGradeBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class UpgradePresenter implements UpgradeContract.Presenter {

    private UpgradeContract.View mView;

    private CompositeDisposable compositeDisposable;

    public UpgradePresenter(UpgradeContract.View mView) {
        this.mView = mView;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {


    }

    @Override
    public void unSubscribe() {
        // clear disposes pending requests but keeps the container usable, so the same presenter
        // can issue requests again afterwards.
        compositeDisposable.clear();
        mView = null;

    }

    /**
     * 获取经销商所有维度配置信息
     */
    @Override
    public void getDistributorAllInfo() {

        // The list holds one bean per tier with level, price and water device quota, and the
        // activity picks tiers 350, 650 and 950 out of it.
        RetrofitUtil.getInstance().create(CommonService.class).getDistributorAllInfo()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<List<DistributorListBean>>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<DistributorListBean> o) {
                        mView.getDistributorAllInfOnSuccess(o);
                    }
                });


    }

    @Override
    public void getRemindMessage(int distributorLevel, int orderType) {
        // The activity passes its target tier, wantLevel, as distributorLevel here.
        RetrofitUtil.getInstance().create(CommonService.class).getRemindMessage(distributorLevel, orderType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<ProductExpansionInfoPageBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(ProductExpansionInfoPageBean o) {
                        mView.getRemindMessageOnSuceess(o);
                    }
                });

    }

    @Override
    public void upGradeDistributorOrder(UpGradeBean upGradeBean) {

        // The response bean carries the id of the newly created order, which the activity sends to
        // create next.
        RetrofitUtil.getInstance().create(CommonService.class).upGrade(upGradeBean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<DistributorListBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(DistributorListBean o) {
                        mView.upGradeOnSuccess(o);

                    }
                });

    }

    @Override
    public void create(CreateBean createBean) {

                // This is the only request that overrides the failure hooks. Each override calls
                // super first, so RxCallBack's default handling still runs before the view is
                // notified.
                RetrofitUtil.getInstance().create(CommonService.class).create(createBean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<DistributorListBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(DistributorListBean o) {
                        mView.create();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Any thrown error becomes code 500 with a fixed message, which the
                        // activity recognizes and shows as a toast.
                        mView.createErr(500,"网络错误");
                    }
                    @Override
                    public void onFailed(int code, String error) {
                        super.onFailed(code, error);
                        // Server failure codes pass through unchanged; the activity still goes on
                        // to payment for 400 and 420.
                        mView.createErr(code,error);
                    }
                });

    }

    @Override
    public void getSelectPrice(int destLevel, int distributorId, int orderType, int origLevel) {

        // The activity sends orderType 1 and its current roleLevel as origLevel, and the returned
        // amount becomes the payment sum.
        RetrofitUtil.getInstance().create(CommonService.class).priceDifferences(destLevel, distributorId,  orderType, origLevel)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<Double>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Double o) {
                        mView.getSelectPriceOnSuccess(o);
                    }
                });


    }
}
