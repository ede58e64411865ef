/*
 * Runs the shopping-cart network calls and passes their results to a ShopCartContract.View. Each
 * method builds a Retrofit service, subscribes an RxCallBack bound to the view, and adds the
 * request's Disposable to one shared CompositeDisposable. unSubscribe cancels every request still
 * running. Most requests use RxTransformer.requestCompose for threading; settlement sets its own
 * schedulers instead. Result handling varies: some calls wrap the request in a loading dialog, and
 * the category call changes the list before handing it on.
 */
package com.sylavio.YMSJ.viewpresent.shopcart;

import com.sylavio.YMSJ.data.CommonService;
import com.sylavio.YMSJ.data.StoreRequestService;
import com.sylavio.YMSJ.data.beans.EditProductDataBean;
import com.sylavio.YMSJ.data.beans.ProductCostBean;
import com.sylavio.YMSJ.data.beans.ProductTypeBeanTwo;
import com.sylavio.YMSJ.data.beans.SettleAccountsBean;
import com.sylavio.YMSJ.data.beans.SettleAccountsSuccessBean;
import com.sylavio.YMSJ.data.beans.ShopCartMainBean;
import com.sylavio.YMSJ.data.beans.ShopCartProductNumBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.ToastUtil;
import com.valviren.appframe.util.net.RetrofitUtil;
import com.valviren.appframe.util.net.RxTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.ResponseBody;

public class ShopCartPresenter implements ShopCartContract.Presenter {
    /**
     * Set once in the constructor and used by every callback; the presenter never checks whether
     * the view is still alive.
     */
    private ShopCartContract.View mView;
    /**
     * Holds the disposable of every request started, so one clear cancels them all.
     */
    private final CompositeDisposable compositeDisposable;

    public ShopCartPresenter(ShopCartContract.View view) {
        mView = view;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // clear disposes every tracked request but keeps the container usable, so requests started
        // after this are still tracked.
        compositeDisposable.clear();
    }

    @Override
    public void getShopCartProductNum(Integer type) {
        // Passes AppConstant.terminal along with type; the count comes back through
        // updateShopCartProductNum.
        RetrofitUtil.getInstance().create(StoreRequestService.class)
                .getShopCartProducrNumData(AppConstant.terminal, type)
                .compose(RxTransformer.requestCompose())
                .subscribe(new RxCallBack<ShopCartProductNumBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(ShopCartProductNumBean data) {
                        mView.updateShopCartProductNum(data);
                    }
                });
    }

    @Override
    public void getShopCartData(Integer productCategoryId, Integer type) {
        RetrofitUtil.getInstance().create(StoreRequestService.class)
                .getShopCartList(productCategoryId, AppConstant.terminal, type)
                .compose(RxTransformer.requestCompose())
                .subscribe(new RxCallBack<ShopCartMainBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        // Shown when the request starts and dismissed in onComplete below, so the
                        // dialog brackets the list request.
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(ShopCartMainBean data) {
                        LogUtil.w("购物车总数据", data.toString());
                        mView.updateShopCartData(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtil.w("购物车总数据", "onError");
                        // After the base error handling, the view receives null, so
                        // updateShopCartData must treat null as the failed-load case.
                        mView.updateShopCartData(null);
                    }

                    @Override
                    public void onComplete() {
                        // In RxJava, onError and onComplete are mutually exclusive end events, so
                        // this dismissal and mView.onComplete run only after a load without error.
                        mView.dismissLoadingDialog();
                        mView.onComplete();
                    }
                });
    }

    @Override
    public void deleteShopCartData(ArrayList<Integer> idList) {
        RetrofitUtil.getInstance().create(StoreRequestService.class).deleteShopCartData(idList)
                .compose(RxTransformer.requestCompose())
                .subscribe(new RxCallBack<ResponseBody>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(ResponseBody data) {
                        // Deletion only tells the view to refresh; no new cart data is fetched
                        // here, so the view must reload it itself.
                        mView.updateView();
                        ToastUtil.show("删除成功");
                    }
                });
    }

    @Override
    public void editShopCart(EditProductDataBean editProductDataBean) {
        RetrofitUtil.getInstance().create(StoreRequestService.class).editShopCart(editProductDataBean)
                .compose(RxTransformer.requestCompose())
                .subscribe(new RxCallBack<ResponseBody>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(ResponseBody data) {
                        mView.editShopCartSucces();
                    }

                    @Override
                    public void onFailed(int requestCode, String message) {
                        // The view is told first so it can undo its edit state, and then the base
                        // class handles the failure.
                        mView.editShopCartFail();
                        super.onFailed(requestCode, message);
                    }
                });
    }

    @Override
    public void getShopTypeList() {
        RetrofitUtil.getInstance().create(CommonService.class)
                .getShopTypeList()
                .compose(RxTransformer.requestCompose())
                .subscribe(new RxCallBack<ProductTypeBeanTwo>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(ProductTypeBeanTwo data) {
                        // A synthetic "all categories" entry with id 0 is created for the front of
                        // the list.
                        ProductCostBean productCostBean = new ProductCostBean();
                        productCostBean.setId(0);
                        productCostBean.setName("全部");
                        // Inserting at index 0 changes the response's own list, which must be
                        // non-null and modifiable. Selecting this first entry yields category id
                        // 0.
                        data.getProductCateogryList().add(0, productCostBean);
                        mView.getShopTypeListOnSuccess(data);
                    }
                });
    }

    @Override
    public void getSettleAccounts(SettleAccountsBean data) {
        // This call skips RxTransformer.requestCompose and instead subscribes on a new thread and
        // observes on the Android main thread, so the callbacks below run on the UI thread.
        RetrofitUtil.getInstance().create(StoreRequestService.class).getSettleAccountsBean(data)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<SettleAccountsSuccessBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.e("结算", "onSubscribe");
                        compositeDisposable.add(d);
                        // The dialog is dismissed only in onComplete; the onError and onFailed
                        // overrides here do not dismiss it themselves.
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(SettleAccountsSuccessBean data) {
                        mView.getSettleAccountsOnSuccess(data);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();
                        LogUtil.e("结算", "onComplete");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtil.e("结算", "onError");
                    }

                    // The message goes to mView.onFail without calling super.onFailed, unlike
                    // editShopCart, so RxCallBack's default failure handling does not run for
                    // settlement.
                    @Override
                    public void onFailed(int requestCode, String message) {
                        LogUtil.e("结算", "onFailed");
                        mView.onFail(message);
                    }
                });
    }
}
