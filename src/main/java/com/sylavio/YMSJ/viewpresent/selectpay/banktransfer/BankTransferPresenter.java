/*
 * Sends the bank-transfer requests for BankTransferFragment and hands each parsed result back to
 * that view. Every method uses the same chain: it builds the service from RetrofitUtil, runs the
 * call on a fresh thread, observes on the main thread and wraps the result in an RxCallBack bound
 * to the view. Each subscription goes into one shared CompositeDisposable, so unSubscribe cancels
 * at once every request still in flight.
 */
package com.sylavio.YMSJ.viewpresent.selectpay.banktransfer;

import com.sylavio.YMSJ.data.CommonService;
import com.sylavio.YMSJ.data.beans.OrderDetailBean;
import com.sylavio.YMSJ.data.beans.SelectBankBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

/**
 * 银行转账支付的请求，结果在主线程交给 view。
 */
public class BankTransferPresenter implements BankTransferContract.Presenter {
    /**
     * Collects the subscription of every request. It is cleared rather than disposed, so the
     * presenter can still send requests after unSubscribe.
     */
    private CompositeDisposable compositeDisposable;
    private BankTransferContract.View mView;

    public BankTransferPresenter(BankTransferContract.View view) {
        this.mView = view;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        // Disposes each pending request, so no success callback reaches a view that is going away.
        compositeDisposable.clear();
    }

    /**
     * Used for ordinary orders. payCredential is the comma-joined list of proof URLs that the
     * fragment built, and the fragment passes payType as 2.
     */
    @Override
    public void upLoadPayProof(String id, String payCredential, int payType) {
        // newThread starts a separate thread for each call. observeOn moves onSuccess back to the
        // main thread, where the view may touch widgets.
        RetrofitUtil.getInstance().create(CommonService.class)
                .upLoadProof(id, payCredential, payType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<ResponseBody>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is registered at subscribe time, so unSubscribe can
                        // cancel the request before it finishes.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(ResponseBody data) {
                        // The response body is not read. Reaching onSuccess counts as a successful
                        // upload.
                        mView.upLoadPayProofSuccess();
                    }
                });
    }

    /**
     * Distributor renewal variant, with the same arguments and flow but a different service
     * method.
     */
    @Override
    public void distributorUpLoadPayProof(String id, String payCredential, int payType) {
        RetrofitUtil.getInstance().create(CommonService.class)
                .distributorUpLoadProof(id, payCredential, payType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<ResponseBody>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(ResponseBody data) {
                        mView.distributorUpLoadPayProofSuccess();
                    }
                });
    }

    /**
     * Public-lease variant. Its success also goes to distributorUpLoadPayProofSuccess, which opens
     * the same result screen as upLoadPayProofSuccess.
     */
    @Override
    public void publicLeaseupLoadPayProof(String id, String payCredential, int payType) {
        RetrofitUtil.getInstance().create(CommonService.class)
                .publicLeaseUpLoadProof(id, payCredential, payType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<ResponseBody>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(ResponseBody data) {
                        mView.distributorUpLoadPayProofSuccess();
                    }
                });
    }

    /**
     * Here payType is the fragment's bank tag, not the fixed 2 that the upload calls send. The
     * bean is passed on unchecked, and the view reads its status.
     */
    @Override
    public void getOfflinePayInfo(String id, int payType) {
        RetrofitUtil.getInstance().create(CommonService.class)
                .getOfflinePayInfo(id, payType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<SelectBankBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(SelectBankBean data) {
                        mView.getOfflinePayInfoSuccess(data);
                    }
                });
    }

    /**
     * Takes a numeric order id, unlike the string ids of the other calls.
     */
    @Override
    public void checkPayStatus(long id) {
        RetrofitUtil.getInstance().create(CommonService.class)
                .checkPayStatus(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<OrderDetailBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(OrderDetailBean data) {
                        mView.checkPayStatusOnSuccess(data);
                    }
                });
    }
}
