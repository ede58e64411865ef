/*
 * Sends order-list requests through Retrofit services and passes each result back to an
 * OrderListContract.View. Every request subscribes on a new thread and observes on the Android
 * main thread, so view callbacks run on the UI thread. Each request also adds its Disposable to
 * one shared CompositeDisposable, which lets unSubscribe cancel all pending calls together and
 * drop the view. Only the two list requests show a loading dialog on subscribe and hide it on
 * completion; the others override only success. Values the server does not receive, such as a row
 * position or an id, are held by the callback and returned to the view.
 */
package com.sylavio.YMSJ.viewpresent.mine.order.fragment;

import android.content.Context;

import com.sylavio.YMSJ.data.CancelOrderBean;
import com.sylavio.YMSJ.data.CommonService;
import com.sylavio.YMSJ.data.MyOrderRequestService;
import com.sylavio.YMSJ.data.UpdateAddressBean;
import com.sylavio.YMSJ.data.beans.CompleteStatusOfOrderIncomeListBean;
import com.sylavio.YMSJ.data.beans.MyOrderResponse;
import com.sylavio.YMSJ.data.beans.MyTeYueOrderResponse;
import com.sylavio.YMSJ.data.beans.OrderDetailBean;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.ResponseBody;

public class OrderListPresenter implements OrderListContract.Presenter {
    /**
     * The view that receives every result; it is null after unSubscribe.
     */
    private OrderListContract.View mView;
    /**
     * Shared by all requests made through this presenter, so unSubscribe can cancel them together.
     */
    private CompositeDisposable compositeDisposable;

    public OrderListPresenter(OrderListContract.View view) {
        mView = view;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // clear() disposes the pending requests but leaves the container able to accept new
        // disposables.
        compositeDisposable.clear();
        mView = null;
    }

    @Override
    public void getOrderList(int pageNum, int pageSize,
                             String addresseeName,
                             String addresseePhone,
                             int operationType,
                             String productName,
                             String subDistributorId,
                             int queryType,
                             String beginTime,
                             String endTime,
                             String beginCompleteTime,
                             String endCompleteTime) {
        // Sends every filter argument unchanged and expects a single MyOrderResponse page.
        RetrofitUtil.getInstance()
                .create(MyOrderRequestService.class)
                .orderList(
                        pageNum,
                        pageSize,
                        addresseeName,
                        addresseePhone,
                        operationType,
                        productName,
                        subDistributorId,
                        queryType,
                        beginTime,
                        endTime,
                        beginCompleteTime,
                        endCompleteTime
                )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<MyOrderResponse>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Runs as the request starts, before any result. Registering here makes
                        // the call cancellable by unSubscribe, and the dialog appears at the same
                        // moment.
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(MyOrderResponse data) {
                        // The page is passed on only while a view is attached.
                        if (mView != null) {
                            mView.orderListResponse(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.w("onError", "" + e.toString());
                        // super.onError runs first, so RxCallBack's own handling comes before the
                        // view's onFailed.
                        super.onError(e);
                        mView.onFailed();
                    }

                    @Override
                    public void onFailed(int requestCode, String message) {
                        super.onFailed(requestCode, message);
                        // requestCode and message go only to the log; the view learns only that
                        // the request failed.
                        LogUtil.w("onFailed", requestCode + "    " + message);
                        mView.onFailed();
                    }

                    @Override
                    public void onComplete() {
                        // Closes the dialog opened in onSubscribe.
                        mView.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Follows the same flow as getOrderList but sends only paging values. The result goes to
     * teyueOrderListResponse.
     */
    @Override
    public void getTeYueOrderList(int pageNum, int pageSize) {
        RetrofitUtil.getInstance()
                .create(MyOrderRequestService.class)
                .getTeYueOrderList(
                        pageNum,
                        pageSize
                )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<MyTeYueOrderResponse>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(MyTeYueOrderResponse data) {
                        if (mView != null) {
                            mView.teyueOrderListResponse(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.w("onError", "" + e.toString());
                        super.onError(e);
                        mView.onFailed();
                    }

                    @Override
                    public void onFailed(int requestCode, String message) {
                        super.onFailed(requestCode, message);
                        LogUtil.w("onFailed", requestCode + "    " + message);
                        mView.onFailed();
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();
                    }
                });
    }


    /**
     * The response body is ignored. position is never sent; it is handed back so the view knows
     * which row the deletion was for.
     */
    @Override
    public void deleteOrder(List<Long> id,int position) {
        RetrofitUtil.getInstance()
                .create(MyOrderRequestService.class)
                .deleteOrder(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<ResponseBody>(mView) {
                    // No loading dialog and no error override here, unlike the list requests.
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(ResponseBody data) {
                        mView.orderDeleteSuccess(position);
                    }
                });
    }

    @Override
    public void addressCheck(String id, UpdateAddressBean updateAddressBean) {
        RetrofitUtil.getInstance()
                .create(MyOrderRequestService.class)
                .addressCheck(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<Boolean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Boolean data) {
                        mView.addressCheckResult(data, updateAddressBean);
                    }
                });
    }

    @Override
    public void BatchCancellationOrder(String mainOrderId, String cancelReason, List<Long> ids, int position) {
        // mainOrderId and position are not sent, only cancelReason and the ids list; both are
        // returned in the success callback.
        RetrofitUtil.getInstance()
                .create(MyOrderRequestService.class)
                .batchCancellationOrder(cancelReason, ids)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<CancelOrderBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(CancelOrderBean data) {
                        mView.batchCancellationOrderSuccess(mainOrderId, data, position);

                    }
                });
    }

    /**
     * Success reports productType 5, which the view can use to tell this call apart from
     * batchConfirmReceipt_puc.
     */
    @Override
    public void batchConfirmReceipt(List<Long> ids) {
        RetrofitUtil.getInstance()
                .create(MyOrderRequestService.class)
                .batchConfirmReceipt(ids)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<Void>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Void data) {
                        // data is typed Void, so it can only be null.
                        mView.batchConfirmReceiptSuccess(data,5);

                    }
                });
    }

    /**
     * Same as batchConfirmReceipt, except that it calls the service's batchConfirmReceipt_puc and
     * reports productType 4.
     */
    @Override
    public void batchConfirmReceipt_puc(List<Long> ids) {
        RetrofitUtil.getInstance()
                .create(MyOrderRequestService.class)
                .batchConfirmReceipt_puc(ids)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<Void>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Void data) {
                        mView.batchConfirmReceiptSuccess(data,4);
                    }
                });
    }



    /**
     * Takes no arguments and forwards the returned OrderDetailBean to
     * getOrderTimeCountDownOnSuccess.
     */
    @Override
    public void getOrderTimeCountDown() {
        RetrofitUtil.getInstance()
                .create(MyOrderRequestService.class)
                .getOrderTimeCountDown()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<OrderDetailBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(OrderDetailBean data) {
                        mView.getOrderTimeCountDownOnSuccess(data);
                    }
                });
    }


    @Override
    public void getChildAccount(int loginType, Context context) {
        RetrofitUtil.getInstance()
                .create(CommonService.class)
                .getChildAccount(loginType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<List<CompleteStatusOfOrderIncomeListBean>>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    // Adds two entries to the front of the server's list in place. For example, if
                    // three sub-accounts arrive, five entries reach the view: "全部" at 0, "主账号" at
                    // 1, then the three. The returned list must support add.
                    @Override
                    public void onSuccess(List<CompleteStatusOfOrderIncomeListBean> data) {
                        //全部
                        CompleteStatusOfOrderIncomeListBean allBean = new CompleteStatusOfOrderIncomeListBean();
                        allBean.setUserId("");
                        allBean.setRealName("全部");

                        //主账号
                        CompleteStatusOfOrderIncomeListBean masterBean = new CompleteStatusOfOrderIncomeListBean();
                        // The numeric user id becomes a string through concatenation with "".
                        masterBean.setUserId(LoginUtils.getUserInfo(context).getId() + "");
                        masterBean.setRealName("主账号");

                        // Order matters. Adding masterBean at 1 before allBean at 0 would place
                        // the first sub-account between them.
                        data.add(0,allBean);
                        data.add(1,masterBean);
                        mView.getChildAccountOnSuccess(data);
                    }
                });
    }
}
