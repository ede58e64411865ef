/*
 * A presenter that sends four kinds of request through Retrofit services: the category list, the
 * products of one category, adding a cart item, and one product's extra details. It hands each
 * result to a matching callback on the view. Each request's Disposable is collected in one
 * CompositeDisposable from its onSubscribe. unSubscribe clears that container, which disposes
 * every request still running at that moment.
 */
package com.sylavio.YMSJ.viewpresent.home.alltype;

import com.sylavio.YMSJ.data.CommonService;
import com.sylavio.YMSJ.data.StoreRequestService;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoBean;
import com.sylavio.YMSJ.data.beans.ShopCartBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;
import com.valviren.appframe.util.net.RxTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.ResponseBody;

public class AllTypePresenter implements AllTypeContract.Presenter {


    /**
     * Target of every success callback and of the loading dialog. RxCallBack also receives it.
     */
    private AllTypeContract.View view;
    /**
     * Collects the Disposable of each request so unSubscribe can dispose them all together.
     */
    private final CompositeDisposable compositeDisposable;

    public AllTypePresenter(AllTypeContract.View view) {
        this.view = view;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // clear disposes each held Disposable but leaves the container usable, so requests started
        // later can still be added to it.
        compositeDisposable.clear();
    }

    /**
     * 品类
     */
    @Override
    public void getAllTypeList() {
        // The loading dialog is shown as soon as the request subscribes and is hidden in
        // onComplete. Of the four requests, only this one drives the dialog.
        RetrofitUtil.getInstance().create(CommonService.class)
                .getPCList(1)
                .compose(RxTransformer.<List<ProductExpansionInfoBean>>requestCompose())
                .subscribe(new RxCallBack<List<ProductExpansionInfoBean>>(view) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoadingDialog();
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<ProductExpansionInfoBean> data) {
                        view.onAllTypeListSuccess(data);
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getAllTypeProductList(int id) {

        // Unlike the category request, this one shows no loading dialog. The category id is passed
        // straight to the service.
        RetrofitUtil.getInstance().create(CommonService.class)
                .getProductList(id)
                .compose(RxTransformer.<List<ProductExpansionInfoBean>>requestCompose())
                .subscribe(new RxCallBack<List<ProductExpansionInfoBean>>(view) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<ProductExpansionInfoBean> data) {
                        view.onAllTypeProductListSuccess(data);
                    }
                });

    }

    @Override
    public void getAddShopping(ShopCartBean bean, int position) {

        // This chain does not use requestCompose and sets its threads itself: the call runs on a
        // new thread and the callback on the Android main thread. The response body is not read;
        // success only returns the row position, so the view can update that row.
        RetrofitUtil.getInstance().create(CommonService.class)
                .getAddShopping(bean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<ResponseBody>(view) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(ResponseBody data) {
                        view.onAddShoppingSuccess(position);
                    }


                });

    }


    @Override
    public void getProduceExpansionInfo(int id, int position, boolean isHalfway) {
        // position and isHalfway are not used by the request. They are passed through unchanged to
        // the view, so it can tell which row and state the returned details belong to.
        RetrofitUtil.getInstance().create(StoreRequestService.class).getProductExpansionInfo(id).compose(RxTransformer.
                <ProductExpansionInfoBean>requestCompose()).subscribe(new RxCallBack<ProductExpansionInfoBean>(view) {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onSuccess(ProductExpansionInfoBean data) {
                view.updateProductDetailInfoData(data,position,isHalfway);
            }

            @Override
            public void onError(Throwable e) {
                // Delegates to RxCallBack's own error handling with nothing added.
                super.onError(e);
            }
        });
    }
}
