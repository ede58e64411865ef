/*
 * Runs the repair-record network calls for a RepairRecordContract.View. Each of the four methods
 * builds a DeviceService request through RetrofitUtil, runs it on a new thread and switches to the
 * main thread for callbacks. Results come back through an RxCallBack that registers its Disposable
 * and shows a loading dialog on subscribe, then hides the dialog on completion. Both list queries
 * deliver to getRepairRecordListSuccess, while closing or approving a report delivers to
 * handlerRepairReportSuccess. unSubscribe must be called when the view goes away, because it
 * disposes every request still in flight and drops the view reference.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import com.sylavio.YMSJ.data.DeviceService;
import com.sylavio.YMSJ.data.beans.RepairRecordListBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 维修记录
 */

public class RepairRecordPresenter implements RepairRecordContract.Presenter {

    /**
     * Set in the constructor and nulled by unSubscribe, which is why the success callbacks check
     * it for null before use.
     */
    private RepairRecordContract.View mView;
    /**
     * Collects the Disposable of every request started here, so that unSubscribe can cancel them
     * all in one call.
     */
    private CompositeDisposable compositeDisposable;

    public RepairRecordPresenter(RepairRecordContract.View mView) {
        this.mView = mView;
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Nothing loads on subscribe; the view starts each request by calling one of the methods
     * below.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // clear disposes all tracked requests but leaves the container usable. Disposing first
        // stops their callbacks before the view reference is dropped.
        compositeDisposable.clear();
        mView = null;
    }

    /**
     * pageNo and pageSize page the query. type, the status array and haibidaDevice are passed to
     * DeviceService.getRepairRecordList unchanged.
     */
    @Override
    public void getWaterDeviceRepairRecord(int pageNo, int pageSize, int type, int[] status, int haibidaDevice) {
        RetrofitUtil.getInstance().create(DeviceService.class).getRepairRecordList(pageNo, pageSize, type, status,haibidaDevice)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<RepairRecordListBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is registered before the dialog shows, so an unSubscribe
                        // from this point on also cancels this request.
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(RepairRecordListBean data) {
                        // This guard skips delivery to a view that unSubscribe has already
                        // released.
                        if (mView != null) {
                            mView.getRepairRecordListSuccess(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged first and then handed to RxCallBack for its own
                        // handling.
                        LogUtil.w("onError", e.toString() + "");
                        super.onError(e);

                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        LogUtil.w("onFailed", code + "    " + msg);
                    }

                    @Override
                    public void onComplete() {
                        // Hides the dialog that onSubscribe showed.
                        mView.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Uses the same pipeline as getWaterDeviceRepairRecord against a different endpoint, with
     * processStatus and queryType as filters. Its result reaches the same view callback, so the
     * view cannot tell the two queries apart by callback.
     */
    @Override
    public void getRepairReportList(int pageNo, int pageSize, int processStatus, int queryType) {
        RetrofitUtil.getInstance().create(DeviceService.class).getRepairReportList(pageNo, pageSize, processStatus, queryType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<RepairRecordListBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(RepairRecordListBean data) {
                        if (mView != null) {
                            mView.getRepairRecordListSuccess(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.w("onError", e.toString() + "");
                        super.onError(e);

                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        LogUtil.w("onFailed", code + "    " + msg);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Closes the report with this id. The Void result only signals success and is passed to
     * handlerRepairReportSuccess.
     */
    @Override
    public void closeRepairReport(String id) {
        RetrofitUtil.getInstance().create(DeviceService.class).closeRepairReport(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<Void>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Void data) {
                        if (mView != null) {
                            mView.handlerRepairReportSuccess(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.w("onError", e.toString() + "");
                        super.onError(e);

                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        LogUtil.w("onFailed", code + "    " + msg);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Approves the report with this id and, like closeRepairReport, reports to
     * handlerRepairReportSuccess, so the view gets one callback for either action.
     */
    @Override
    public void passRepairReport(String id) {
        RetrofitUtil.getInstance().create(DeviceService.class).passRepairReport(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<Void>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Void data) {
                        if (mView != null) {
                            mView.handlerRepairReportSuccess(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.w("onError", e.toString() + "");
                        super.onError(e);

                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        LogUtil.w("onFailed", code + "    " + msg);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();
                    }
                });
    }
}
