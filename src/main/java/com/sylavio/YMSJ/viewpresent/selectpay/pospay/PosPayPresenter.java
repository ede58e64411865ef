/*
 * Carries out the offline-payment requests for the fragment. Each method builds a CommonService
 * through RetrofitUtil, runs the call on a new thread, delivers the result on the Android main
 * thread and hands it to a view callback. Every subscription is added to compositeDisposable, so
 * unSubscribe can dispose any that are still in flight before dropping the view.
 */
package com.sylavio.YMSJ.viewpresent.selectpay.pospay;

import com.sylavio.YMSJ.data.CommonService;
import com.sylavio.YMSJ.data.beans.SelectBankBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class PosPayPresenter implements PosPayContract.Presenter {
    /**
     * Holds the disposables of all requests started here; clear() disposes them while leaving the
     * container usable for new requests.
     */
    private CompositeDisposable compositeDisposable;
    private PosPayContract.View mView;

    public PosPayPresenter(PosPayContract.View view) {
        this.mView = view;
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Nothing to start here; requests begin only when one of the methods below is called.
     */
    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        // Disposing first stops pending results from reaching onSuccess, which would otherwise
        // call into mView after it is set to null.
        compositeDisposable.clear();
        mView = null;
    }

    @Override
    public void upLoadPayProof(String id, String payCredential, int payType) {
        RetrofitUtil.getInstance().create(CommonService.class)
                .upLoadProof(id, payCredential, payType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<ResponseBody>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(ResponseBody data) {
                        // Only the plain order upload reports through upLoadPayProofSuccess.
                        mView.upLoadPayProofSuccess();
                    }
                });
    }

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
                        // Public-lease success reuses the distributor callback, so the fragment
                        // handles both outcomes the same way.
                        mView.distributorUpLoadPayProofSuccess();
                    }
                });
    }

    @Override
    public void getOfflinePayInfo(String id, int payType) {
        RetrofitUtil.getInstance().create(CommonService.class)
                .getOfflinePayInfo(id,payType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<SelectBankBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(SelectBankBean data) {
                        // The bean is passed on without checks; the fragment inspects its status
                        // and data itself.
                        mView.getOfflinePayInfoSuccess(data);
                    }
                });
    }
}
