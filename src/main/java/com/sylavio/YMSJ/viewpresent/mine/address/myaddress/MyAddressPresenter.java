/*
 * Runs the three address requests through AddressRequestService, doing the network work on a new
 * thread and delivering results on the main thread to the view callbacks. Callbacks reach the view
 * only while mView is non-null. unSubscribe clears mView, and after that late responses are
 * dropped. subscribe creates compositeDisposable, which only list requests are added to, so
 * clearing it cancels only those.
 */
package com.sylavio.YMSJ.viewpresent.mine.address.myaddress;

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

public class MyAddressPresenter implements MyAddressContract.Presenter {


    private MyAddressContract.View mView;

    private Context mContext;

    /**
     * Created in subscribe; getAddressList adds its disposable only when subscribe has already
     * run.
     */
    private CompositeDisposable compositeDisposable;

    public MyAddressPresenter(MyAddressContract.View view, Context context) {
        this.mView = view;
        this.mContext = context;
    }

    @Override
    public void subscribe() {
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unSubscribe() {

        // clear disposes the tracked list requests but leaves the container usable. Setting mView
        // to null makes every callback below skip the view.
        compositeDisposable.clear();
        mView = null;
    }


    @Override
    public void getAddressList(int pageNum, int pageSize,int userId) {

        // Requests the given page and size for userId, which the fragment appends to its list
        // through loadBeans.
        RetrofitUtil.getInstance().create(AddressRequestService.class)
                .address(pageNum, pageSize,userId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<AddressListBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Null when subscribe has not run, in which case the request goes on
                        // without being tracked.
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
                        // complete lets the view lift its refresh flag once the stream ends.
                        super.onComplete();
                        if (mView != null) {
                            mView.complete();
                        }
                    }
                });
    }

    @Override
    public void deleteItemAddress(String id) {

        RetrofitUtil.getInstance().create(AddressRequestService.class)
                .addressDelete(id)
                .subscribeOn( Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<AddressResponseBean>(mView) {
                    // The delete request is not tracked, so unSubscribe does not cancel it; the
                    // mView check below still guards its callback.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(AddressResponseBean data) {
                        // On success the view reloads from page one and posts its event.
                        if (mView != null) {
                            mView.deleteCallBack();
                        }
                    }
                });
    }

    @Override
    public void defaultAddress(Integer addressId) {
        RetrofitUtil.getInstance().create(AddressRequestService.class)
                .defaultAddress(addressId)
                .subscribeOn( Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<AddressResponseBean>(mView) {
                    // As with delete, this request is not added to compositeDisposable.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(AddressResponseBean data) {
                        // The view only shows a toast and posts AddressMessEvent; the list keeps
                        // its current state.
                        if (mView != null) {
                            mView.defaultAddressBack();
                        }
                    }
                });
    }
}
