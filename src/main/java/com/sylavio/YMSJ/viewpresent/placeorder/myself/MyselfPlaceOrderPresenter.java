/*
 * Fetches and submits order data for the own-order screen and hands each result to the view. Each
 * request builds a Retrofit service and runs the call on a new thread, then delivers the result on
 * the Android main thread through an RxCallBack tied to the view. Every subscription is added to
 * one shared composite, so unSubscribe cancels all requests that are still running. The view is
 * fixed at construction and is called directly from each callback.
 */
package com.sylavio.YMSJ.viewpresent.placeorder.myself;

import com.sylavio.YMSJ.data.CommonService;
import com.sylavio.YMSJ.data.LoginRequestService;
import com.sylavio.YMSJ.data.MyCustomerRequestService;
import com.sylavio.YMSJ.data.beans.AddressBean;
import com.sylavio.YMSJ.data.beans.DealerDetailBean;
import com.sylavio.YMSJ.data.beans.MineBean;
import com.sylavio.YMSJ.data.beans.ServiceInstallPeopleBean;
import com.sylavio.YMSJ.data.beans.SettleAccountsBean;
import com.sylavio.YMSJ.data.beans.SettleAccountsSuccessBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyselfPlaceOrderPresenter implements MyselfPlaceOrderContract.Presenter {
    /**
     * Shared by all requests; each onSubscribe adds its Disposable here.
     */
    private final CompositeDisposable compositeDisposable;
    private MyselfPlaceOrderContract.View view;

    public MyselfPlaceOrderPresenter(MyselfPlaceOrderContract.View view) {
        this.view = view;
        compositeDisposable = new CompositeDisposable();

    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        // clear disposes the pending requests but leaves the composite usable, so requests made
        // after this are still tracked.
        compositeDisposable.clear();
    }

    @Override
    public void getDefaultAddress(int userId) {
        RetrofitUtil.getInstance().create(CommonService.class)
                .getDefault(userId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<AddressBean>(view) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered at subscription time, so a later unSubscribe can cancel this
                        // request before it answers.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(AddressBean data) {
                        view.onDefaultAddressSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs the base error handling first, then gives the view its own error
                        // callback.
                        super.onError(e);
                        view.onError();
                    }
                });
    }

    @Override
    public void getShopPlaceOrder(int orderType, SettleAccountsBean data) {
        RetrofitUtil.getInstance().create(CommonService.class)
                .getShopPlaceOrder(orderType, data,true)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<SettleAccountsSuccessBean>(view) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        // The dialog opens as the request starts, and onComplete below closes it.
                        view.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(SettleAccountsSuccessBean data) {
                        view.getShopPlaceOrderOnSuccess(data);
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void distributors(int currentDealerId) {
        RetrofitUtil.getInstance()
                .create(MyCustomerRequestService.class)
                .distributor(currentDealerId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<DealerDetailBean>(view) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(DealerDetailBean data) {
                        // A null body does not reach the view, so view.distributors is only called
                        // with real data.
                        if (data != null) {
                            view.distributors(data);
                        }
                    }
                });
    }

    @Override
    public void getServiceInstallPeople(String city, String district, String cityName, int postion, int afterServiceType) {
        RetrofitUtil.getInstance()
                .create(CommonService.class)
                .getServiceInstallPeople(city, district, cityName, afterServiceType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<List<ServiceInstallPeopleBean>>(view) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The captured postion is passed unchanged with the result, for example 2
                        // in and 2 out, so the view can match the reply to the row that asked.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<ServiceInstallPeopleBean> data) {
                        view.getServiceInstallPeopleOnSuccess(data, postion);
                    }
                });
    }

    @Override
    public void getInvoiceNotes() {
        RetrofitUtil.getInstance()
                .create(CommonService.class)
                .getInvoiceNotes()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<SettleAccountsSuccessBean>(view) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(SettleAccountsSuccessBean data) {
                        // The view callback's name differs in spelling from this request method;
                        // both refer to the invoice notes result.
                        view.getInvoiceNotersOnSuccess(data);
                    }
                });
    }

    @Override
    public void getPersonInData(String userId) {
        RetrofitUtil.getInstance().create(LoginRequestService.class)
                .mine(userId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<MineBean>(view) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(MineBean bean) {
                        view.getPersonalDataCallback(bean);
                    }

                    // After the base handling, both onError and onFailed lead to the same
                    // getPersonalDataFailed, so the view gets one failure signal whichever path
                    // ends the request.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.getPersonalDataFailed();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        view.getPersonalDataFailed();
                    }
                });
    }

}
