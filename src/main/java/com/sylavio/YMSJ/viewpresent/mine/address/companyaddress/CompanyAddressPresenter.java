/*
 * Runs address requests through Retrofit on a new thread and delivers results to the view on the
 * main thread. subscribe creates the container that tracks list requests and must come before
 * unSubscribe, which disposes them and drops the view. Every callback checks mView for null, so
 * results arriving after unSubscribe are ignored. The two delete calls differ only in the
 * endpoint, and their subscriptions are not added to the container, so unSubscribe does not cancel
 * them.
 */
package com.sylavio.YMSJ.viewpresent.mine.address.companyaddress;

import android.content.Context;

import com.sylavio.YMSJ.data.AddressRequestService;
import com.sylavio.YMSJ.data.beans.AddressListBean;
import com.sylavio.YMSJ.data.beans.AddressResponseBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CompanyAddressPresenter implements CompanyAddressContract.Presenter {

    /**
     * Null until subscribe runs, which is why onSubscribe checks it before adding.
     */
    private CompositeDisposable compositeDisposable;
    private CompanyAddressContract.View mView;
    private Context mContext;


    public CompanyAddressPresenter(CompanyAddressContract.View mView, Context mContext) {
        this.mView = mView;
        this.mContext = mContext;
    }

    @Override
    public void subscribe() {
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unSubscribe() {
        compositeDisposable.clear();
        mView = null;
    }

    /**
     * 客户获得地址列表
     *
     * @param page 页码
     * @param rows 条数
     * @param id   用户id
     */
    @Override
    public void getAddressList1(int page, int rows, int id) {
        // The view passed to RxCallBack is the one held at call time. onComplete runs the base
        // handling first and then tells the view the request ended, which clears its refresh flag.
        RetrofitUtil.getInstance().create(AddressRequestService.class)
                .customerAddress(page, rows, id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<AddressListBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null) {
                            compositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onSuccess(AddressListBean data) {
                        if (mView != null) {
                            mView.loadBeans(data);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (mView != null) {
                            mView.complete();
                        }
                    }

                });

    }

    /**
     * 删除单个地址
     *
     * @param item 地址id
     */
    @Override
    public void deleteItemAddress(String item) {
        // Used by the fragment for delete type 1; a success makes the view reload its list.
        RetrofitUtil.getInstance().create(AddressRequestService.class)
                .addressDeleteGr(item)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<AddressResponseBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(AddressResponseBean data) {
                        if (mView != null) {
                            mView.deleteCallBack();
                        }
                    }


                });
    }

    /**
     * 删除单个地址
     *
     * @param item address_id
     */
    @Override
    public void deleteItemAddress1(String item) {
        // Used by the fragment for delete type 2; only the service call differs from
        // deleteItemAddress.
        RetrofitUtil.getInstance().create(AddressRequestService.class)
                .addressDeleteKh(item)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<AddressResponseBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(AddressResponseBean data) {
                        if (mView != null) {
                            mView.deleteCallBack();
                        }
                    }


                });
    }
}
