/*
 * Presenter that fetches several kinds of lists and runs two contract actions over the network,
 * then hands each result to the view. The lists are renewal lists, a child-account list, device
 * lists and work-order lists; the actions check whether a device's contract may be signed and rush
 * a sign order. Every request builds a service through RetrofitUtil, does its work on a new thread
 * and delivers callbacks on the Android main thread. Each request's Disposable goes into one
 * shared CompositeDisposable, so unSubscribe can cancel all of them at once. Most requests show a
 * loading dialog when they subscribe and hide it when they complete or fail.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine;

import com.sylavio.YMSJ.data.CommonService;
import com.sylavio.YMSJ.data.DeviceService;
import com.sylavio.YMSJ.data.beans.CheckContractSignBean;
import com.sylavio.YMSJ.data.beans.CompleteStatusOfOrderIncomeListBean;
import com.sylavio.YMSJ.data.beans.DevicesManageLargeBean;
import com.sylavio.YMSJ.data.beans.RenewalOfWaterMachineBean;
import com.sylavio.YMSJ.data.beans.WorkOrderListBean2;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Holds the view and the pending-request container for its whole life; no request is started until
 * a public method is called, because subscribe() does nothing.
 */
public class RenewalOfWMPresenter implements RenewalOfWMContract.Presenter {

    /**
     * Cleared to null by unSubscribe; of all the callbacks, only checkContractSignCondition's
     * onSuccess and onError and rushContract's onSuccess test it for null before use.
     */
    private RenewalOfWMContract.View mView;
    /**
     * Receives the Disposable of every request in that request's onSubscribe, so in-flight calls
     * can be cancelled together.
     */
    private CompositeDisposable compositeDisposable;

    public RenewalOfWMPresenter(RenewalOfWMContract.View mView) {
        this.mView = mView;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unSubscribe() {
            // clear() disposes every tracked request but leaves the container open, so requests
            // issued later are still tracked; the view is released only after the pending work is
            // cancelled.
            compositeDisposable.clear();
            mView=null;
    }


    /**
     * Loads the child accounts of an agent and puts a synthetic main-account entry, with an empty
     * userId and the label 主账号, in front of them. For example, a reply of [A, B] reaches the view
     * as [main account, A, B]. No loading dialog is shown, and failures are left to RxCallBack's
     * own handling.
     */
    @Override
    public void getChildAccount(int agentId) {
        RetrofitUtil.getInstance().create(CommonService.class).getChildAccount(agentId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<List<CompleteStatusOfOrderIncomeListBean>>(mView) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<CompleteStatusOfOrderIncomeListBean> data) {
                        // The inserted entry carries only userId and realName; any other field
                        // keeps the bean's default value.
                        CompleteStatusOfOrderIncomeListBean bean = new CompleteStatusOfOrderIncomeListBean();
                        bean.setUserId("");
                        bean.setRealName("主账号");
                        // Inserts at index 0 of the list the server returned, so that list must
                        // accept additions.
                        data.add(0, bean);
                        mView.getChildAccountOnSuccess(data);
                    }
                });

    }

    /**
     * Requests one page of renewal records with the page size fixed at 10, filtered by column and
     * userId. The dialog is shown on subscribe and hidden on complete, on a failed response or on
     * an error, and both failure paths also call the view's onError.
     */
    @Override
    public void getWaterRenewal(final int pageNum, int column, String userId) {
        RetrofitUtil.getInstance().create(CommonService.class).getRenewalWater(pageNum, 10, column, userId).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<RenewalOfWaterMachineBean>(mView) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();

                    }

                    @Override
                    public void onSuccess(RenewalOfWaterMachineBean data) {
                        mView.getWaterRenewalOnSuccess(data);
                        LogUtil.w("getWaterRenewal", "onSuccess");
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();
                        LogUtil.w("getWaterRenewal", "onComplete");
                    }

                    // Unlike the device-list handlers below, this override does not call super, so
                    // RxCallBack's default failure handling is skipped here.
                    @Override
                    public void onFailed(int requestCode, String message) {
                        LogUtil.w("getWaterRenewal", "onFailed");
                        mView.dismissLoadingDialog();
                        mView.onError();

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoadingDialog();
                        mView.onError();
                        LogUtil.w("getWaterRenewal", "onError");
                    }
                });

    }

    /**
     * Same flow as getWaterRenewal but against the home renewal endpoint. The result goes to the
     * same view callback, getWaterRenewalOnSuccess, so the view cannot tell which of the two
     * requests produced it.
     */
    @Override
    public void getHomeWaterRenewal(final int pageNum, int column, String userId) {
        RetrofitUtil.getInstance().create(CommonService.class).getHomeRenewalWater(pageNum, 10, column, userId).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<RenewalOfWaterMachineBean>(mView) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();

                    }

                    @Override
                    public void onSuccess(RenewalOfWaterMachineBean data) {
                        mView.getWaterRenewalOnSuccess(data);
                        LogUtil.w("getWaterRenewal", "onSuccess");
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();
                        LogUtil.w("getWaterRenewal", "onComplete");
                    }

                    // super is not called in either failure handler here either; the view is told
                    // only through dismissLoadingDialog and onError.
                    @Override
                    public void onFailed(int requestCode, String message) {
                        LogUtil.w("getWaterRenewal", "onFailed");
                        mView.dismissLoadingDialog();
                        mView.onError();

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoadingDialog();
                        mView.onError();
                        LogUtil.w("getWaterRenewal", "onError");
                    }
                });

    }

    /**
     * Fetches one page of 10 large device-management entries for the given mode and passes the
     * DevicesManageLargeBean to getDeviceManageLargeListSuccess. The log tag reuses the
     * "getWaterRenewal" name.
     */
    @Override
    public void getDeviceManageLargeList(int pageNum, String mode) {
        RetrofitUtil.getInstance().create(CommonService.class).getDeviceManageLargeList(pageNum, 10, mode)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<DevicesManageLargeBean>(mView) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(DevicesManageLargeBean data) {
                        mView.getDeviceManageLargeListSuccess(data);
                        LogUtil.w("getWaterRenewal", "onSuccess");

                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();
                        LogUtil.w("getWaterRenewal", "onComplete");
                    }

                    // Calls super first so RxCallBack's default failure handling runs, and only
                    // then hides the dialog and notifies the view.
                    @Override
                    public void onFailed(int requestCode, String message) {
                        super.onFailed(requestCode, message);
                        mView.dismissLoadingDialog();
                        mView.onError();
                        LogUtil.w("getWaterRenewal", "onFailed");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.dismissLoadingDialog();
                        mView.onError();
                        LogUtil.w("getWaterRenewal", "onError");
                    }

                });
    }

    /**
     * Fetches one page of 10 agent device entries for the given mode and status. The reply is
     * parsed as a WorkOrderListBean2 and goes to getDeviceAgentSellListSuccess.
     */
    @Override
    public void getDeviceAgentLargeList(int pageNum, String mode, int status) {
        RetrofitUtil.getInstance().create(CommonService.class).getDeviceAgentLargeList(pageNum, 10, mode, status)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<WorkOrderListBean2>(mView) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(WorkOrderListBean2 data) {
                        mView.getDeviceAgentSellListSuccess(data);
                        LogUtil.w("getWaterRenewal", "onSuccess");

                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();
                        LogUtil.w("getWaterRenewal", "onComplete");
                    }

                    @Override
                    public void onFailed(int requestCode, String message) {
                        super.onFailed(requestCode, message);
                        mView.dismissLoadingDialog();
                        mView.onError();
                        LogUtil.w("getWaterRenewal", "onFailed");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.dismissLoadingDialog();
                        mView.onError();
                        LogUtil.w("getWaterRenewal", "onError");
                    }

                });
    }

    /**
     * Fetches a work-order page whose size the caller chooses. There is no loading dialog and no
     * failure override, so a failure reaches the view only through whatever RxCallBack does by
     * default.
     */
    @Override
    public void getWorkOrderList(int pageNum, int pageSize, int status) {
        RetrofitUtil.getInstance().create(CommonService.class).getWorkOrderList(pageNum, pageSize, status)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<WorkOrderListBean2>(mView) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(WorkOrderListBean2 data) {
                        mView.getWorkOrderListSuccess(data);
                    }
                });
    }

    /**
     * Overload that also sends mode and keyWords. On a failed response or an error it runs the
     * default handling and then calls the view's onError, still without a loading dialog.
     */
    @Override
    public void getWorkOrderList(int pageNum, int pageSize, int status, String mode, String keyWords) {
        RetrofitUtil.getInstance().create(CommonService.class).getWorkOrderList(pageNum, pageSize, status, mode, keyWords)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<WorkOrderListBean2>(mView) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(WorkOrderListBean2 data) {
                        mView.getWorkOrderListSuccess(data);
                    }

                    @Override
                    public void onFailed(int requestCode, String message) {
                        super.onFailed(requestCode, message);
                        mView.onError();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onError();
                    }
                });
    }

    /**
     * Left empty, so creating the presenter loads nothing; each screen triggers its own requests.
     */
    @Override
    public void subscribe() {

    }

    /**
     * Sends only deviceId to the server. The other four arguments are held by the callback and
     * returned to the view together with the result, so the view can carry on with the same device
     * details.
     */
    @Override
    public void checkContractSignCondition(final String deviceId, final String deviceModel, final String saleType, final String deviceUserName, final String deviceUserPhone) {

        RetrofitUtil.getInstance().create(DeviceService.class)
                .checkContractSignCondition(deviceId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<CheckContractSignBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(CheckContractSignBean data) {
                        // Logs "true" when the server returned no bean and "false" when it did.
                        LogUtil.e("CheckContractSignBean",data == null ? "true" : "false");
                        if(mView != null) {
                            mView.checkContractSignCondition(data,deviceId,deviceModel,saleType,deviceUserName,deviceUserPhone);
                        }
                    }

                    // An error still reports back to the view, with a null bean, so the view
                    // receives the same callback on success and on error and must handle null.
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.w("onError", "" + e.toString());
                        super.onError(e);
                        if(mView != null) {
                            mView.checkContractSignCondition(null,deviceId,deviceModel,saleType,deviceUserName,deviceUserPhone);
                        }
                    }

                    // A failed response is only logged and passed to super; the view's
                    // checkContractSignCondition is not called in this case.
                    @Override
                    public void onFailed(int requestCode, String message) {
                        super.onFailed(requestCode, message);
                        LogUtil.w("onFailed", requestCode + "    " + message);

                    }

                    // The dialog is hidden only here, not in onError or onFailed.
                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();
                    }
                });


    }

    /**
     * Asks the server to rush the sign order identified by signOrderId. The Void result is passed
     * straight to rushContractSuccess.
     */
    @Override
    public void rushContract(String signOrderId) {

        RetrofitUtil.getInstance().create(DeviceService.class)
                .rushContract(signOrderId)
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
                        if(mView != null) {
                            mView.rushContractSuccess(data);
                        }
                    }

                    // Errors and failed responses are logged and handed to RxCallBack; the view
                    // gets no rushContract callback for them.
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.w("onError", "" + e.toString());
                        super.onError(e);
                    }

                    @Override
                    public void onFailed(int requestCode, String message) {
                        super.onFailed(requestCode, message);
                        LogUtil.w("onFailed", requestCode + "    " + message);

                    }

                    // As in checkContractSignCondition, the loading dialog is dismissed only on
                    // completion.
                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();
                    }
                });
    }


}
