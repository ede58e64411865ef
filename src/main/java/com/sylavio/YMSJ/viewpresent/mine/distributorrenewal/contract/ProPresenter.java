/*
 * Presenter for the contract signing screen. Each of the three request methods builds a
 * CommonService call through RetrofitUtil, runs it on a new thread and delivers the result on the
 * Android main thread, passing a successful result to the matching view callback. Every
 * subscription's Disposable goes into one CompositeDisposable, so unSubscribe cancels all pending
 * requests at once and then drops the view. generateRequestBody turns a string map into multipart
 * form parts.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.contract;

import com.sylavio.YMSJ.data.CommonService;
import com.sylavio.YMSJ.data.beans.OrderDetailBean;
import com.sylavio.YMSJ.data.beans.PayResult;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ProPresenter implements proContract.Presenter{
    private proContract.View mView;
    /**
     * Holds the Disposable of every request made through this presenter, for cancelling them
     * together.
     */
    private CompositeDisposable compositeDisposable;

    public ProPresenter(proContract.View mView) {
        this.mView = mView;
        compositeDisposable=new CompositeDisposable();
    }

    @Override
    public void unSubscribe() {
        // clear disposes the held subscriptions but leaves the container usable, so requests made
        // afterwards are still tracked.
        compositeDisposable.clear();
        mView=null;
    }

    @Override
    public void signTheContract(String distributorOrderId) {
        RetrofitUtil.getInstance().create(CommonService.class)
                .signTheContract(distributorOrderId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<PayResult>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the Disposable at subscription lets unSubscribe cancel this
                        // request before it finishes, so onSuccess no longer reaches a detached
                        // view.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(PayResult bean) {
                            mView.signTheContractOnSuccess(bean);
                    }
                });
    }

    @Override
    public void CheckContractStatus(String orderId) {
        RetrofitUtil.getInstance().create(CommonService.class)
                .checkContractStatus(orderId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<PayResult>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(PayResult success) {
                        // Passes the result through unchanged; the view decides from its success
                        // field whether to request a signing link.
                        mView.CheckContractStatusOnSuccess(success);
                    }
                });
    }

    /**
     * Each value becomes a multipart/form-data part under the same key, and a null value is sent
     * as an empty string: {"a":"1","b":null} gives two parts, "1" and "". An empty map gives an
     * empty result.
     */
    public  Map<String, RequestBody> generateRequestBody( Map<String, String> requestDataMap) {
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        Set<String> keys = requestDataMap.keySet();
        for (String key : keys) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), requestDataMap.get(key)==null?"":requestDataMap.get(key));
            requestBodyMap.put(key, requestBody);
        }
        return requestBodyMap;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void checkPayStatus(long id) {
        // Takes the order id as a long, while the two contract requests above take it as text.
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
