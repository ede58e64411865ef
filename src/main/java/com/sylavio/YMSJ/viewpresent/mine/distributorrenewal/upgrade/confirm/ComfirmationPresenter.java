/*
 * Sends three order requests for the confirmation screen through the shared Retrofit
 * CommonService: an upgrade order, a resubmission of company details, and a create call keyed by
 * an order ID. Each call runs its network work on a new thread, delivers results on the Android
 * main thread, and hands them to the view through an RxCallBack bound to that view. Every
 * subscription joins one CompositeDisposable, so unSubscribe can cancel all pending requests
 * before it drops the view.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.upgrade.confirm;

import com.sylavio.YMSJ.data.CommonService;
import com.sylavio.YMSJ.data.beans.CreateBean;
import com.sylavio.YMSJ.data.beans.DistributorListBean;
import com.sylavio.YMSJ.data.beans.UpGradeBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ComfirmationPresenter implements ComfirmationContract.Presenter {
    private ComfirmationContract.View mView;
    /**
     * Holds the Disposable of every in-flight request, added in each onSubscribe, so that one
     * clear cancels them together.
     */
    private CompositeDisposable compositeDisposable;

    public ComfirmationPresenter(ComfirmationContract.View view) {
        mView = view;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // Clearing must come before nulling mView, so that a pending request cannot call back into
        // a null view.
        this.compositeDisposable.clear();
        mView = null;
    }

    /**
     * Only success is handled here: the returned bean, whose order ID the view uses next, goes to
     * upGradeOnSuccess, and failures are left to RxCallBack's own handling.
     */
    @Override
    public void upGradeDistributorOrder(UpGradeBean bean) {
        RetrofitUtil.getInstance().create(CommonService.class)
                .upGrade(bean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<DistributorListBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);

                    }

                    @Override
                    public void onSuccess(DistributorListBean distributorListBeanBaseModelEntity) {
                        mView.upGradeOnSuccess(distributorListBeanBaseModelEntity);
                    }
                });
    }

    @Override
    public void resubmit(UpGradeBean.UserCompanyApplyBean userCompanyApplyBean) {
        RetrofitUtil.getInstance().create(CommonService.class)
                .renewCommit(userCompanyApplyBean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<DistributorListBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);

                    }

                    @Override
                    public void onSuccess(DistributorListBean distributorListBeanBaseModelEntity) {
                        mView.resubmit(distributorListBeanBaseModelEntity);
                    }

                    // Both failure kinds call the base handler first and then resubmitErr, so the
                    // view can close the loading dialog it showed before calling resubmit.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.resubmitErr();
                    }

                    @Override
                    public void onFailed(int requestCode, String message) {
                        super.onFailed(requestCode, message);
                        mView.resubmitErr();
                    }
                });
    }

    @Override
    public void create(CreateBean createBean) {
        RetrofitUtil.getInstance().create(CommonService.class)
                .create(createBean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<DistributorListBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);

                    }

                    @Override
                    public void onSuccess(DistributorListBean distributorListBeanBaseModelEntity) {
                        mView.create();
                    }

                    // A transport error is reported as code 500 with a fixed message; the view
                    // acts only on codes 400 and 420, so this case just closes its dialog.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.createErr(500,"网络错误");
                    }

                    // Server failure codes pass through unchanged, which lets the view pick
                    // between its 400 and 420 branches.
                    @Override
                    public void onFailed(int requestCode, String message) {
                        super.onFailed(requestCode, message);
                        mView.createErr(requestCode,message);
                    }
                });
    }
}
