/*
 * Presenter for the device screens that turns each view request into one HTTP call on
 * DeviceService and routes the answer back to MyDevicesContract.View. Every public method follows
 * the same path: get a service proxy from RetrofitUtil, run the call on a new background thread,
 * and switch delivery to the Android main thread. The answer then goes to an anonymous RxCallBack
 * whose onSubscribe registers the subscription in compositeDisposable and shows the loading
 * dialog, and whose onComplete hides the dialog again. The view reference and the disposable set
 * are the only shared state. unSubscribe disposes all pending calls and drops the view, and the
 * success handlers check the view for null before using it. Several requests report through the
 * same view method, so the view must tell their answers apart by what it last asked for.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import com.sylavio.YMSJ.data.DeviceService;
import com.sylavio.YMSJ.data.beans.AfterCostBean;
import com.sylavio.YMSJ.data.beans.AfterServiceRenewBean;
import com.sylavio.YMSJ.data.beans.CheckContractSignBean;
import com.sylavio.YMSJ.data.beans.CheckUnsolveOrderBean;
import com.sylavio.YMSJ.data.beans.CreateBean;
import com.sylavio.YMSJ.data.beans.CreateRechargeFormParams;
import com.sylavio.YMSJ.data.beans.CreateRenewalFormParams;
import com.sylavio.YMSJ.data.beans.DevicesManageLargeBean;
import com.sylavio.YMSJ.data.beans.DevicesManageListBean;
import com.sylavio.YMSJ.data.beans.HomeAfterCostBean;
import com.sylavio.YMSJ.data.beans.HomeRenewRecordListBean;
import com.sylavio.YMSJ.data.beans.LeaseRechargePackageBean;
import com.sylavio.YMSJ.data.beans.LeaseRechargeRecordListBean;
import com.sylavio.YMSJ.data.beans.MyDevicesDetailBean;
import com.sylavio.YMSJ.data.beans.MyDevicesListBean;
import com.sylavio.YMSJ.data.beans.MyHomeDevicesDetailBean;
import com.sylavio.YMSJ.data.beans.MyHomeDevicesListBean;
import com.sylavio.YMSJ.data.beans.MyLargeDevicesDetailBean;
import com.sylavio.YMSJ.data.beans.RenewInfoBean;
import com.sylavio.YMSJ.data.beans.RenewPackageBean;
import com.sylavio.YMSJ.data.beans.RenewRecordListBean;
import com.sylavio.YMSJ.data.beans.SignBean;
import com.sylavio.YMSJ.data.beans.TimingSetParams;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Failure handling differs between methods. The list loaders, the record loaders, the device
 * control calls and the signing calls send both kinds of failure to View.onFailed: an empty
 * message for a stream error and the server text for a coded failure. The detail, package,
 * order-creation, rushContract, renamePlace and checkTodaySubmitCount calls only log and call the
 * base callback. renewCheck and installCheck forward only the coded failure.
 */
public class MyDevicesPresenter implements MyDevicesContract.Presenter {

    /**
     * View that receives every result. The constructor sets it and unSubscribe sets it to null.
     * The anonymous callbacks read this field at the moment they fire, not a copy taken when they
     * were created, so a null check inside a callback shows whether the screen has already
     * detached.
     */
    private MyDevicesContract.View mView;
    /**
     * Holds the Disposable of every request this presenter starts; each callback's onSubscribe
     * adds its own. This lets unSubscribe cancel all of them in one step. clear() disposes the
     * members but, unlike dispose(), leaves the container open for later additions.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Binds the presenter to one view and creates an empty disposable set. No request starts here;
     * each one begins only when the view calls the matching method.
     */
    public MyDevicesPresenter(MyDevicesContract.View view) {
        mView = view;
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Left empty: nothing is loaded when the view attaches, so every request is started explicitly
     * by the view.
     */
    @Override
    public void subscribe() {

    }

    /**
     * Tears the presenter down: it cancels the requests first and detaches the view second.
     */
    @Override
    public void unSubscribe() {
        // Clearing disposes each subscription added in onSubscribe, so RxJava stops delivering
        // results of requests still in flight to their callbacks.
        compositeDisposable.clear();
        // With the field null, the guarded onSuccess handlers skip the view. Any request started
        // after this point has no view to report to.
        mView = null;
    }

    /**
     * Loads one page of the user's devices. pageNum, pageSize and userId go to the
     * service unchanged.
     */
    @Override
    public void getMyDevicesList(int pageNum, int pageSize, int userId) {
        // Each call asks RetrofitUtil for a DeviceService proxy and issues the request. It
        // subscribes on a new thread so the network work leaves the caller's thread, and it
        // observes on the main thread so every callback below may touch the view directly.
        RetrofitUtil.getInstance().create(DeviceService.class)
                .getMyDevicesList(pageNum, pageSize, userId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<MyDevicesListBean>(mView) {
                    // RxJava calls onSubscribe synchronously on the thread that invoked
                    // getMyDevicesList, before the request is scheduled on the new thread. The
                    // loading dialog therefore appears at once, and the Disposable is registered
                    // before any result can arrive.
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    // Runs on the main thread with the parsed page. The null check skips delivery
                    // if unSubscribe has already detached the view.
                    @Override
                    public void onSuccess(MyDevicesListBean data) {
                        if (mView != null)
                            mView.getMyDevicesListSuccess(data);
                    }

                    // Handles a Throwable raised by the stream, as distinct from the
                    // code-and-message failure below. It is logged with its toString text, handed
                    // to the base callback, and then reported to the view with an empty message,
                    // so the view has no server reason to show here.
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.w("onError", e.toString() + "");
                        super.onError(e);
                        if (mView != null)
                            mView.onFailed("");
                    }

                    // Handles a failure that carries a code and a message. The base callback runs
                    // first, then the pair is logged with four spaces between them: code 1001 with
                    // msg "no data" is logged as "1001    no data". Only the text "no data"
                    // reaches View.onFailed.
                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        LogUtil.w("onFailed", code + "    " + msg);
                        if (mView != null)
                            mView.onFailed(msg);
                    }

                    // Under the RxJava Observer contract a stream ends with either onComplete or
                    // onError, never both. This dismissal therefore runs only on the completing
                    // path; the onError handler above does not hide the dialog itself.
                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Loads one page of home devices with the same pipeline and failure reporting as
     * getMyDevicesList. No user id is sent, only pageNum and pageSize.
     */
    @Override
    public void getMyHomeDevicesList(int pageNum, int pageSize) {
        // The page arguments go to the service as given; the presenter does no range check on
        // them. getMyHomeDevicesList(2, 10), for example, requests page 2 with a size of 10.
        RetrofitUtil.getInstance().create(DeviceService.class)
                .getMyHomeDevicesList(pageNum, pageSize)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<MyHomeDevicesListBean>(mView) {
                    // Registers the request for cancellation and shows the dialog on the caller's
                    // thread, as in every method here.
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    // The result type MyHomeDevicesListBean has its own view callback, so this
                    // answer cannot be confused with the other device lists.
                    @Override
                    public void onSuccess(MyHomeDevicesListBean data) {
                        if (mView != null)
                            mView.getMyHomeDevicesListSuccess(data);
                    }

                    // Stream errors reach the view as onFailed with an empty string, after logging
                    // and the base callback.
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.w("onError", e.toString() + "");
                        super.onError(e);
                        if (mView != null)
                            mView.onFailed("");
                    }

                    // The server's message reaches the view unchanged, after the base callback has
                    // run and the pair has been logged.
                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        LogUtil.w("onFailed", code + "    " + msg);
                        if (mView != null)
                            mView.onFailed(msg);
                    }

                    // Hides the dialog that onSubscribe showed; this runs only when the stream
                    // completes.
                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Loads one page of large devices. Its result type DevicesManageLargeBean differs from the
     * other two device lists and arrives through getMyLargeDevicesListSuccess.
     */
    @Override
    public void getMyLargeDevicesList(int pageNum, int pageSize) {
        // Only the page number and size are sent; this endpoint takes no filter.
        RetrofitUtil.getInstance().create(DeviceService.class)
                .getMyLargeDevicesList(pageNum, pageSize)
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
                        // Delivered only while the view is attached; the bean goes to the view
                        // untouched.
                        if (mView != null)
                            mView.getMyLargeDevicesListSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.w("onError", e.toString() + "");
                        super.onError(e);
                        // Matches the other list loaders: an empty text for a stream error.
                        if (mView != null)
                            mView.onFailed("");
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        LogUtil.w("onFailed", code + "    " + msg);
                        // The server text for a coded failure, as in the other list loaders.
                        if (mView != null)
                            mView.onFailed(msg);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Asks whether a contract can be signed for devicesId. Only devicesId is sent. The other six
     * arguments are final so the anonymous callback can capture them and echo them back to
     * View.checkContractSignCondition with the answer, which saves the view from storing them
     * while the request runs.
     */
    @Override
    public void checkContractSignCondition(final String devicesId, final String deviceModeId, final String businessModeName, final String deviceUserName, final String deviceUserPhone, final String distributorName, final String distributorPhone) {
        // Uses the plain endpoint. The home-sell variant below calls
        // checkContractSignConditionByHomeSell with the same single argument.
        RetrofitUtil.getInstance().create(DeviceService.class)
                .checkContractSignCondition(devicesId)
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
                        // Logs "true" when the body came back null and "false" otherwise, at error
                        // level.
                        LogUtil.e("CheckContractSignBean",""+(data==null));
                        // The third argument is the device type id, which this variant does not
                        // take, so null is passed in its place. Every other argument goes back
                        // exactly as the caller supplied it.
                        if (mView != null)
                            mView.checkContractSignCondition(data, devicesId, null, deviceModeId, businessModeName, deviceUserName, deviceUserPhone, distributorName, distributorPhone);
                    }

                    // A stream error still reaches the view, through the same callback with null
                    // data. The view thus sees null data both for a null body and for an error,
                    // and cannot tell the two apart.
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.w("onError", e.toString() + "");
                        super.onError(e);
                        if (mView != null)
                            mView.checkContractSignCondition(null, devicesId, null, deviceModeId, businessModeName, deviceUserName, deviceUserPhone, distributorName, distributorPhone);
                    }

                    // A coded failure is only logged after the base callback. The view gets
                    // neither a checkContractSignCondition call nor an onFailed for it.
                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        LogUtil.w("onFailed", code + "    " + msg);
                    }

                    @Override
                    public void onComplete() {
                        // Runs only on the completing path, which includes a successful but null
                        // body.
                        mView.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Home-sell counterpart of checkContractSignCondition. It calls a separate endpoint with
     * devicesId alone and returns deviceTypeId to the view as given, whereas the plain variant
     * always passes null there. Both routes end in the same view method with the same argument
     * order.
     */
    @Override
    public void checkContractSignConditionByHomeSell(final String devicesId, final String deviceTypeId, final String deviceModeId, final String businessModeName, final String deviceUserName, final String deviceUserPhone, final String distributorName, final String distributorPhone) {
        // Only devicesId is sent. deviceTypeId and the remaining arguments travel solely through
        // the callback closure.
        RetrofitUtil.getInstance().create(DeviceService.class)
                .checkContractSignConditionByHomeSell(devicesId)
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
                        // The same null-body log line as the plain variant, under the same tag, so
                        // log output does not show which endpoint answered.
                        LogUtil.e("CheckContractSignBean",""+(data==null));
                        // deviceTypeId fills the third slot, where the plain variant passes null.
                        if (mView != null)
                            mView.checkContractSignCondition(data, devicesId, deviceTypeId, deviceModeId, businessModeName, deviceUserName, deviceUserPhone, distributorName, distributorPhone);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.w("onError", e.toString() + "");
                        super.onError(e);
                        // As in the plain variant, a stream error becomes a call with null data
                        // rather than an onFailed.
                        if (mView != null)
                            mView.checkContractSignCondition(null, devicesId, deviceTypeId, deviceModeId, businessModeName, deviceUserName, deviceUserPhone, distributorName, distributorPhone);
                    }

                    // A coded failure produces no view call here either, only the base callback
                    // and a log line.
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
     * Fetches the detail of one device and delivers it to getMyDevicesDetailSuccess. Failures are
     * logged and passed to the base callback only; the view receives no onFailed from this method.
     */
    @Override
    public void getMyDevicesDetail(String deviceId) {
        // deviceId is sent as given, with no null or empty check in the presenter.
        RetrofitUtil.getInstance().create(DeviceService.class)
                .getMyDevicesDetail(deviceId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<MyDevicesDetailBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(MyDevicesDetailBean data) {
                        // The bean is handed to the view as received, which may include a null
                        // body.
                        if (mView != null)
                            mView.getMyDevicesDetailSuccess(data);
                    }

                    // No view call here. Unlike the list loaders, the detail requests leave error
                    // reporting to the base RxCallBack after logging.
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.w("onError", e.toString() + "");
                        super.onError(e);
                    }

                    // A coded failure is logged after the base callback runs and is not forwarded
                    // to the view.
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
     * Home-device counterpart of getMyDevicesDetail. Its answer is a MyHomeDevicesDetailBean for
     * getMyHomeDevicesDetailSuccess, and failures are handled the same way, by logging and the
     * base callback only.
     */
    @Override
    public void getMyHomeDevicesDetail(String deviceId) {
        RetrofitUtil.getInstance().create(DeviceService.class)
                .getMyHomeDevicesDetail(deviceId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<MyHomeDevicesDetailBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(MyHomeDevicesDetailBean data) {
                        // Skipped when the view has detached; otherwise the bean goes to the view
                        // unchanged.
                        if (mView != null)
                            mView.getMyHomeDevicesDetailSuccess(data);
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
     * Large-device counterpart. It returns a MyLargeDevicesDetailBean to
     * getMyLargeDevicesDetailSuccess and likewise reports no failure to the view.
     */
    @Override
    public void getMyLargeDevicesDetail(String deviceId) {
        RetrofitUtil.getInstance().create(DeviceService.class)
                .getMyLargeDevicesDetail(deviceId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<MyLargeDevicesDetailBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(MyLargeDevicesDetailBean data) {
                        if (mView != null)
                            mView.getMyLargeDevicesDetailSuccess(data);
                    }

                    // Logged and passed to the base callback only; the dialog stays visible unless
                    // something outside this method hides it.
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
     * Fetches renewal packages keyed by snCode. The body is a List delivered as is, so an empty
     * list reaches the view as an empty result and not as a failure.
     */
    @Override
    public void getRenewPackage(String snCode) {
        RetrofitUtil.getInstance().create(DeviceService.class)
                .getRenewPackage(snCode)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<List<RenewPackageBean>>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(List<RenewPackageBean> data) {
                        // Passes the list reference straight to the view without copying or
                        // filtering it.
                        if (mView != null)
                            mView.getRenewPackageSuccess(data);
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
     * Fetches packages by deviceId but reports them through getRenewPackageSuccess, the same view
     * method as getRenewPackage, because both return List<RenewPackageBean>. A view that issues
     * both requests at once cannot tell from the callback which answer arrived.
     */
    @Override
    public void getRenewCostList(String deviceId) {
        RetrofitUtil.getInstance().create(DeviceService.class)
                .getRenewCostList(deviceId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<List<RenewPackageBean>>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(List<RenewPackageBean> data) {
                        // Shares getRenewPackageSuccess with getRenewPackage, as noted above.
                        if (mView != null)
                            mView.getRenewPackageSuccess(data);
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
     * Fetches recharge packages for deviceId as a List<LeaseRechargePackageBean> for
     * getRechargePackageSuccess. Failures are logged only, and an empty list passes through as a
     * normal result.
     */
    @Override
    public void getRechargePackage(String deviceId) {
        RetrofitUtil.getInstance().create(DeviceService.class)
                .getRechargePackage(deviceId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<List<LeaseRechargePackageBean>>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(List<LeaseRechargePackageBean> data) {
                        // The list goes to the view as received, with no check for null or empty.
                        if (mView != null)
                            mView.getRechargePackageSuccess(data);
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
     * Requests one page of after-service renewal packages. pageNum, pageSize and the AfterCostBean
     * filter object go to the service together. The result is an AfterServiceRenewBean for
     * getAfterSalePackageSuccess.
     */
    @Override
    public void getAfterServiceRenewPackage(int pageNum, int pageSize, AfterCostBean afterCostBean) {
        // The filter bean is passed by reference. The presenter neither reads nor changes it, so
        // its contents are whatever the caller filled in.
        RetrofitUtil.getInstance().create(DeviceService.class)
                .getAfterServiceRenewPackage(pageNum, pageSize, afterCostBean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<AfterServiceRenewBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(AfterServiceRenewBean data) {
                        // Shares getAfterSalePackageSuccess with getHomeFiltersRenewPackage.
                        if (mView != null)
                            mView.getAfterSalePackageSuccess(data);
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
     * Same result type and view method as getAfterServiceRenewPackage, but it sends a
     * HomeAfterCostBean filter to a different endpoint. The two answers look identical to the
     * view.
     */
    @Override
    public void getHomeFiltersRenewPackage(int pageNum, int pageSize, HomeAfterCostBean homeAfterCostBean) {
        RetrofitUtil.getInstance().create(DeviceService.class)
                .getHomeFiltersRenewPackage(pageNum, pageSize, homeAfterCostBean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<AfterServiceRenewBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(AfterServiceRenewBean data) {
                        // Delivered through the after-sale callback even though the request came
                        // from the home filter endpoint.
                        if (mView != null)
                            mView.getAfterSalePackageSuccess(data);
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
     * Creates a renewal order from params. The answer is a RenewInfoBean for getRenewInfoSuccess.
     * Failures are only logged, so the view hears nothing when the order cannot be created.
     */
    @Override
    public void createRenewalForm(CreateRenewalFormParams params) {
        // Calls the service's getRenewPackage overload that takes CreateRenewalFormParams, not the
        // snCode version used by the getRenewPackage method above. Java picks the overload from
        // the argument type.
        RetrofitUtil.getInstance().create(DeviceService.class)
                .getRenewPackage(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<RenewInfoBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(RenewInfoBean data) {
                        // Shares getRenewInfoSuccess with createHomeRechargeOrder.
                        if (mView != null)
                            mView.getRenewInfoSuccess(data);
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
     * Sends the same CreateRenewalFormParams type to the home recharge endpoint and reports
     * through the same getRenewInfoSuccess. The view cannot tell a home recharge answer from a
     * renewal answer by the callback alone.
     */
    @Override
    public void createHomeRechargeOrder(CreateRenewalFormParams params) {
        RetrofitUtil.getInstance().create(DeviceService.class)
                .createHomeRechargeOrder(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<RenewInfoBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(RenewInfoBean data) {
                        // The RenewInfoBean goes to the view unchanged when it is attached.
                        if (mView != null)
                            mView.getRenewInfoSuccess(data);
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
     * Submits a recharge form and returns a CreateBean through getRechargeInfoSuccess.
     * createAfterSaleRechargeForm and createNewHomeAfterSaleOrder accept the same parameter type
     * and report to the same view method; only the endpoint differs.
     */
    @Override
    public void createRechargeForm(CreateRechargeFormParams params) {
        RetrofitUtil.getInstance().create(DeviceService.class)
                .createRechargeForm(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<CreateBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(CreateBean data) {
                        // One of three senders into getRechargeInfoSuccess.
                        if (mView != null)
                            mView.getRechargeInfoSuccess(data);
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
     * After-sale variant of createRechargeForm. The same CreateRechargeFormParams goes to a
     * different endpoint, and failures are logged only.
     */
    @Override
    public void createAfterSaleRechargeForm(CreateRechargeFormParams params) {
        RetrofitUtil.getInstance().create(DeviceService.class)
                .createAfterSaleRechargeForm(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<CreateBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(CreateBean data) {
                        // The result shape matches createRechargeForm, so the view handles both
                        // the same way.
                        if (mView != null)
                            mView.getRechargeInfoSuccess(data);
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
     * Third user of CreateRechargeFormParams and getRechargeInfoSuccess, sent to the new home
     * after-sale endpoint. Errors and coded failures are only logged.
     */
    @Override
    public void createNewHomeAfterSaleOrder(CreateRechargeFormParams params) {
        RetrofitUtil.getInstance().create(DeviceService.class)
                .createNewHomeAfterSaleOrder(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<CreateBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(CreateBean data) {
                        // The created bean reaches the view only while it is attached.
                        if (mView != null)
                            mView.getRechargeInfoSuccess(data);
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
     * Loads one page of renewal records for snCode. Both kinds of failure are forwarded to the
     * view, so the list screen can stop waiting on an error. getRenewRecordList(2, 10, sn), for
     * example, asks the server for page 2 with a size of 10 for that serial number.
     */
    @Override
    public void getRenewRecordList(int pageNum, int pageSize, String snCode) {
        RetrofitUtil.getInstance().create(DeviceService.class)
                .getRenewRecordList(pageNum, pageSize, snCode)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<RenewRecordListBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(RenewRecordListBean data) {
                        // The record page goes to getRenewRecordListSuccess unchanged.
                        if (mView != null)
                            mView.getRenewRecordListSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.w("onError", e.toString() + "");
                        super.onError(e);
                        // A stream error becomes onFailed with an empty string, as in the device
                        // list loaders.
                        if (mView != null)
                            mView.onFailed("");
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        LogUtil.w("onFailed", code + "    " + msg);
                        // A coded failure becomes onFailed with the server text.
                        if (mView != null)
                            mView.onFailed(msg);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Home counterpart of getRenewRecordList with the same arguments. The result is a
     * HomeRenewRecordListBean for getHomeRenewRecordListSuccess, which getHomeSellRenewRecordList
     * also uses.
     */
    @Override
    public void getHomeRenewRecordList(int pageNum, int pageSize, String snCode) {
        RetrofitUtil.getInstance().create(DeviceService.class)
                .getHomeRenewRecordList(pageNum, pageSize, snCode)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<HomeRenewRecordListBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(HomeRenewRecordListBean data) {
                        // Shared view method, so an answer from this request and one from the
                        // home-sell query look identical.
                        if (mView != null)
                            mView.getHomeRenewRecordListSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.w("onError", e.toString() + "");
                        super.onError(e);
                        // Error reporting matches the other record loaders.
                        if (mView != null)
                            mView.onFailed("");
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        LogUtil.w("onFailed", code + "    " + msg);
                        if (mView != null)
                            mView.onFailed(msg);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Loads home-sell renewal records filtered by waterUserPhone instead of snCode. It reports
     * through getHomeRenewRecordListSuccess like the home query.
     */
    @Override
    public void getHomeSellRenewRecordList(int pageNum, int pageSize, String waterUserPhone) {
        // The phone string is sent as given; the presenter applies no format check.
        RetrofitUtil.getInstance().create(DeviceService.class)
                .getHomeSellRenewRecordList(pageNum, pageSize, waterUserPhone)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<HomeRenewRecordListBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(HomeRenewRecordListBean data) {
                        // Delivered through the home record callback shared with
                        // getHomeRenewRecordList.
                        if (mView != null)
                            mView.getHomeRenewRecordListSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.w("onError", e.toString() + "");
                        super.onError(e);
                        // The empty message on stream errors matches the other record loaders.
                        if (mView != null)
                            mView.onFailed("");
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        LogUtil.w("onFailed", code + "    " + msg);
                        if (mView != null)
                            mView.onFailed(msg);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();
                    }
                });

    }

    /**
     * Loads one page of lease recharge records, filtered by distributorId and waterUserPhone. It shares its
     * view callback with getAfterSaleRecordList.
     */
    @Override
    public void getLeaseRechargeRecordList(int pageNum, int pageSize, String distributorId, String waterUserPhone) {
        // The two filter strings are sent exactly as passed, including null or empty values.
        RetrofitUtil.getInstance().create(DeviceService.class)
                .getLeaseRechargeRecordList(pageNum, pageSize, distributorId, waterUserPhone)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<LeaseRechargeRecordListBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(LeaseRechargeRecordListBean data) {
                        // The one view method that both the lease recharge and after-sale record
                        // loaders feed.
                        if (mView != null)
                            mView.getLeaseRechargeRecordListSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.w("onError", e.toString() + "");
                        super.onError(e);
                        // A stream error is reported to the view with an empty message.
                        mView.onFailed("");
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        LogUtil.w("onFailed", code + "    " + msg);
                        // A coded failure is reported with the server text.
                        mView.onFailed(msg);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();
                    }
                });


    }

    /**
     * Same arguments and result type as getLeaseRechargeRecordList but a different endpoint. Both
     * feed getLeaseRechargeRecordListSuccess, so the callback alone does not show which list was
     * received.
     */
    @Override
    public void getAfterSaleRecordList(int pageNum, int pageSize, String distributorId, String waterUserPhone) {
        // Sends the page arguments and both filters to the after-sale record endpoint.
        RetrofitUtil.getInstance().create(DeviceService.class)
                .getAfterSaleRecordList(pageNum, pageSize, distributorId, waterUserPhone)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<LeaseRechargeRecordListBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(LeaseRechargeRecordListBean data) {
                        if (mView != null)
                            mView.getLeaseRechargeRecordListSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.w("onError", e.toString() + "");
                        super.onError(e);
                        // Errors reach the view the same way as in the lease recharge loader.
                        mView.onFailed("");
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        LogUtil.w("onFailed", code + "    " + msg);
                        mView.onFailed(msg);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();
                    }
                });

    }

    /**
     * Loads one page of the devices at a place, filtered by devicePlaceId and orgMode. The answer
     * is a DevicesManageListBean for getDevicesManageListSuccess, and both kinds of failure are
     * reported.
     */
    @Override
    public void getPlaceDevicesList(int pageNum, int pageSize, String devicePlaceId, String orgMode) {
        // orgMode is passed through unchanged; the presenter attaches no meaning to it.
        RetrofitUtil.getInstance().create(DeviceService.class)
                .getPlaceDevicesList(pageNum, pageSize, devicePlaceId, orgMode)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<DevicesManageListBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(DevicesManageListBean data) {
                        // Shares getDevicesManageListSuccess with getMyDevicesPlaceList.
                        if (mView != null)
                            mView.getDevicesManageListSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.w("onError", e.toString() + "");
                        super.onError(e);
                        if (mView != null)
                            mView.onFailed("");
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        LogUtil.w("onFailed", code + "    " + msg);
                        if (mView != null)
                            mView.onFailed(msg);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Same result and view method as getPlaceDevicesList but sends no orgMode, only the page
     * arguments and devicePlaceId, to its own endpoint.
     */
    @Override
    public void getMyDevicesPlaceList(int pageNum, int pageSize, String devicePlaceId) {
        RetrofitUtil.getInstance().create(DeviceService.class)
                .getMyDevicesPlaceList(pageNum, pageSize, devicePlaceId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<DevicesManageListBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(DevicesManageListBean data) {
                        // Both place list loaders arrive here with the same bean type.
                        if (mView != null)
                            mView.getDevicesManageListSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.w("onError", e.toString() + "");
                        super.onError(e);
                        if (mView != null)
                            mView.onFailed("");
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        LogUtil.w("onFailed", code + "    " + msg);
                        if (mView != null)
                            mView.onFailed(msg);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Sends an action for one contract sign order. The body type is Void, which can only hold
     * null, so rushContractSuccess receives null and learns only that the call succeeded.
     */
    @Override
    public void rushContract(String contractSignOrderId) {
        RetrofitUtil.getInstance().create(DeviceService.class)
                .rushContract(contractSignOrderId)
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
                        // data is always null for a Void body; the call itself is the signal.
                        if (mView != null)
                            mView.rushContractSuccess(data);
                    }

                    // Failures are logged and left to the base callback; the view gets no
                    // onFailed.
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
     * Renames a place. placeId and placeName go to the service as given, and success arrives at
     * editNameSuccess with a null Void.
     */
    @Override
    public void renamePlace(String placeId, String placeName) {
        RetrofitUtil.getInstance().create(DeviceService.class)
                .renamePlace(placeId, placeName)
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
                        // The view is expected to refresh its own copy of the name, since the
                        // presenter sends back no data.
                        if (mView != null)
                            mView.editNameSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.w("onError", e.toString() + "");
                        // Not forwarded, so a failed rename leaves the view unaware unless the
                        // base callback reports it.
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
     * Checks the device sn on the server and returns a list of CheckUnsolveOrderBean to
     * renewCheckSuccess. An empty list is delivered like any other result.
     */
    @Override
    public void renewCheck(String sn) {
        // The second argument is always the literal 6; callers cannot choose it.
        RetrofitUtil.getInstance().create(DeviceService.class).renewCheck(sn, 6)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<List<CheckUnsolveOrderBean>>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(List<CheckUnsolveOrderBean> data) {
                        if (mView != null)
                            mView.renewCheckSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.w("onError", e.toString() + "");
                        // A stream error is logged and left to the base callback; the view is not
                        // told.
                        super.onError(e);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        LogUtil.w("onFailed", code + "    " + msg);
                        // Unlike the error path, a coded failure does reach the view with the
                        // server text.
                        mView.onFailed(msg);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Checks sn before installation. The Void answer means success carries no data beyond the call
     * to installCheckSuccess.
     */
    @Override
    public void installCheck(String sn) {
        RetrofitUtil.getInstance().create(DeviceService.class)
                .installCheck(sn)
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
                        // Success arrives with a null Void.
                        if (mView != null)
                            mView.installCheckSuccess(data);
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
                        // Only coded failures reach the view, as in renewCheck.
                        mView.onFailed(msg);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Checks today's submission count for devicesId and type. Success arrives with a null Void at
     * checkTodaySubmitCountSuccess; failures are only logged.
     */
    @Override
    public void checkTodaySubmitCount(String devicesId, int type) {
        // type is sent unchanged; the presenter does not restrict its values.
        RetrofitUtil.getInstance().create(DeviceService.class)
                .checkTodaySubmitCount(devicesId, type)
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
                        // Absent a success call, the view gets no signal from this method at all,
                        // because neither failure path calls it.
                        if (mView != null)
                            mView.checkTodaySubmitCountSuccess(data);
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
     * Sends a drain command for deviceId. Success reports through mView.updown with a null Void,
     * the same view method used by disinfect, both updown overloads and both timingSet overloads.
     */
    @Override
    public void drain(String deviceId) {
        RetrofitUtil.getInstance().create(DeviceService.class)
                .drain(deviceId)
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
                        // The shared updown callback gives the view no indication of which command
                        // finished.
                        if (mView != null)
                            mView.updown(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.w("onError", e.toString() + "");
                        super.onError(e);
                        // A stream error reaches the view as onFailed with an empty message.
                        mView.onFailed("");
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        LogUtil.w("onFailed", code + "    " + msg);
                        // The server text is passed on for a coded failure.
                        mView.onFailed(msg);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Sends a disinfect command. Its flow and failure reporting are identical to drain, including
     * the shared updown success callback.
     */
    @Override
    public void disinfect(String deviceId) {
        RetrofitUtil.getInstance().create(DeviceService.class)
                .disinfect(deviceId)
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
                        // Also lands in updown, like drain.
                        if (mView != null)
                            mView.updown(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.w("onError", e.toString() + "");
                        super.onError(e);
                        mView.onFailed("");
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        LogUtil.w("onFailed", code + "    " + msg);
                        mView.onFailed(msg);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Starts or stops a device according to isStart. Java chooses this overload for a boolean
     * argument, so updown("7", true) comes here while updown("7", 1) goes to the int version
     * below.
     */
    @Override
    public void updown(String deviceId, boolean isStart) {
        // Calls the service's boolean overload, so the flag goes to the server as a boolean, not
        // converted to a number.
        RetrofitUtil.getInstance().create(DeviceService.class)
                .updown(deviceId, isStart)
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
                        if (mView != null)
                            mView.updown(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.w("onError", e.toString() + "");
                        super.onError(e);
                        // Control commands report both failure kinds to the view.
                        mView.onFailed("");
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        LogUtil.w("onFailed", code + "    " + msg);
                        mView.onFailed(msg);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();
                    }
                });
    }

    /**
     * int overload of updown. type goes to the service's own int overload, and the presenter
     * attaches no meaning to the number.
     */
    @Override
    public void updown(String deviceId, int type) {
        RetrofitUtil.getInstance().create(DeviceService.class)
                .updown(deviceId, type)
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
                        // Same success route as the boolean overload.
                        if (mView != null)
                            mView.updown(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.w("onError", e.toString() + "");
                        super.onError(e);
                        mView.onFailed("");
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        LogUtil.w("onFailed", code + "    " + msg);
                        mView.onFailed(msg);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Sends a timing configuration for one device, as deviceId plus a TimingSetParams body.
     * Success is reported through updown like the other control commands.
     */
    @Override
    public void timingSet(String deviceId, TimingSetParams timingSetParams) {
        // The params object is passed by reference, and the presenter does not inspect it.
        RetrofitUtil.getInstance().create(DeviceService.class)
                .timingSet(deviceId, timingSetParams)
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
                        // Timing success reuses the updown callback.
                        if (mView != null)
                            mView.updown(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.w("onError", e.toString() + "");
                        super.onError(e);
                        mView.onFailed("");
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        LogUtil.w("onFailed", code + "    " + msg);
                        mView.onFailed(msg);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Overload without deviceId, so the device must be identified inside timingSetParams if at
     * all. It calls the service's one-argument timingSet.
     */
    @Override
    public void timingSet(TimingSetParams timingSetParams) {
        RetrofitUtil.getInstance().create(DeviceService.class)
                .timingSet(timingSetParams)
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
                        // Same updown success route as the two-argument version.
                        if (mView != null)
                            mView.updown(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.w("onError", e.toString() + "");
                        super.onError(e);
                        mView.onFailed("");
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        LogUtil.w("onFailed", code + "    " + msg);
                        mView.onFailed(msg);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Requests signing of a device order. isSign, deviceOrderId, the water user's name and phone,
     * and appScheme go to the service in this order. The SignBean answer goes to
     * signContractSuccess.
     */
    @Override
    public void signContract(boolean isSign, String deviceOrderId, String waterUserName, String waterUserPhone, String appScheme) {
        // appScheme is passed through untouched; the presenter does not build or check it.
        RetrofitUtil.getInstance().create(DeviceService.class)
                .signContract(isSign, deviceOrderId, waterUserName, waterUserPhone, appScheme)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<SignBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(SignBean data) {
                        // Shares signContractSuccess with signContractByHomeSell.
                        if (mView != null)
                            mView.signContractSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.w("onError", e.toString() + "");
                        super.onError(e);
                        // A stream error becomes an empty-message onFailed.
                        mView.onFailed("");
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        LogUtil.w("onFailed", code + "    " + msg);
                        mView.onFailed(msg);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Home-sell counterpart of signContract. It takes orderId in the second position and calls its
     * own endpoint, while reporting to the same signContractSuccess and onFailed as the plain
     * variant.
     */
    @Override
    public void signContractByHomeSell(boolean isSign, String orderId, String waterUserName, String waterUserPhone, String appScheme) {
        RetrofitUtil.getInstance().create(DeviceService.class)
                .signContractByHomeSell(isSign, orderId, waterUserName, waterUserPhone, appScheme)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<SignBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(SignBean data) {
                        // The SignBean from the home-sell endpoint is delivered exactly like one
                        // from signContract.
                        if (mView != null)
                            mView.signContractSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.w("onError", e.toString() + "");
                        super.onError(e);
                        mView.onFailed("");
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        LogUtil.w("onFailed", code + "    " + msg);
                        // The server text for a coded failure goes to the view, as in
                        // signContract.
                        mView.onFailed(msg);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();
                    }
                });
    }


}
