/*
 * Fetches paged product lists, best-seller pages, cart additions and per-product details for the
 * product list view, and hands each result back to it. Each request builds a service from the
 * RetrofitUtil singleton, subscribes with an RxCallBack built around the view, and registers its
 * Disposable in one shared CompositeDisposable. Each kind of request reports to its own view
 * callback, so the view tells the lists apart by which callback fires. unSubscribe cancels every
 * tracked request and drops the view, so no request method should be called after it: their
 * callbacks dereference mView immediately.
 */
package com.sylavio.YMSJ.viewpresent.home.product;

import android.content.Context;

import com.sylavio.YMSJ.data.CommonService;
import com.sylavio.YMSJ.data.StoreRequestService;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoBean;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoPageBean;
import com.sylavio.YMSJ.data.beans.ShopCartBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.interfaces.RefreshLoadListener;
import com.valviren.appframe.util.net.RetrofitUtil;
import com.valviren.appframe.util.net.RxTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class ProductListPresenter implements ProductListContract.Presenter {
    /**
     * Set to null by unSubscribe. Every callback below dereferences it, so callbacks must not run
     * after that point; disposing the tracked subscriptions first is what keeps them from running.
     */
    private ProductListContract.View mView;
    /**
     * Collects the subscription of each request started here, added in onSubscribe, so all
     * in-flight calls can be cancelled together.
     */
    private final CompositeDisposable compositeDisposable;

    private Context mContext;

    public ProductListPresenter(ProductListContract.View view, Context context) {
        mView = view;
        compositeDisposable = new CompositeDisposable();
        mContext = context;
    }

    @Override
    public void unSubscribe() {
        // Disposing first stops pending callbacks from reaching the view before the reference is
        // nulled. Unlike dispose, clear leaves the container usable if more requests are added
        // later.
        compositeDisposable.clear();
        mView = null;
    }

    @Override
    public RefreshLoadListener refreshLoadListenter() {
        return new RefreshLoadListener() {
            @Override
            public void load() {

            }
        };
    }

    @Override
    public void getPJXCPDHttp(int pagenum, final int rows) {
        // Asks for a page of 10 entries for the fixed code PJXCP. Work starts on a new thread and
        // results are observed on the Android main thread, so the view is updated on the UI
        // thread.
        RetrofitUtil.getInstance().create(CommonService.class).getListInfo(pagenum, 10, "PJXCP", 1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<ProductExpansionInfoPageBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the Disposable here, before any result arrives, is what lets
                        // unSubscribe cancel the request mid-flight. The loading dialog appears at
                        // the same moment.
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(ProductExpansionInfoPageBean bean) {
                        // Hands the whole page bean to the view unchanged; no paging or merging
                        // happens in the presenter.
                        mView.onPJXCPDSuccess(bean);

                    }

                    @Override
                    public void onComplete() {

                        // This override dismisses the dialog on normal completion. The two failure
                        // overrides below run the base handling and then call onError.
                        mView.dismissLoadingDialog();
                    }

                    @Override
                    public void onFailed(int code, String responseE) {
                        // Base handling runs first, then the view is told through onError, the one
                        // callback shared by both failure paths.
                        super.onFailed(code, responseE);
                        mView.onError();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onError();
                    }

                });
    }

    @Override
    public void getPZZZGHttp(int pagenum, final int rows) {
        // Same flow as getPJXCPDHttp with the code PZZZG; only the success callback,
        // onPZZZGSuccess, differs.
        RetrofitUtil.getInstance().create(CommonService.class).getListInfo(pagenum, 10, "PZZZG", 1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<ProductExpansionInfoPageBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(ProductExpansionInfoPageBean bean) {

                        mView.onPZZZGSuccess(bean);
                    }

                    @Override
                    public void onComplete() {

                        mView.dismissLoadingDialog();

                    }

                    @Override
                    public void onFailed(int code, String responseE) {
                        super.onFailed(code, responseE);
                        mView.onError();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onError();
                    }
                });
    }

    @Override
    public void getPTPSJHttp(int pagenum, final int rows) {
        // Same flow with the code PTPSJ; the page is delivered to onPPTPSJSuccess.
        RetrofitUtil.getInstance().create(CommonService.class).getListInfo(pagenum, 10, "PTPSJ", 1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<ProductExpansionInfoPageBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(ProductExpansionInfoPageBean bean) {
                        mView.onPPTPSJSuccess(bean);
                    }

                    @Override
                    public void onComplete() {

                        mView.dismissLoadingDialog();

                    }

                    @Override
                    public void onFailed(int code, String responseE) {
                        super.onFailed(code, responseE);
                        mView.onError();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onError();
                    }
                });
    }

    @Override
    public void getPGgjsHttp(int pagenum, final int rows) {
        // Same flow with the code PGGJS; the page is delivered to onPGgjsSuccess.
        RetrofitUtil.getInstance().create(CommonService.class).getListInfo(pagenum, 10, "PGGJS", 1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<ProductExpansionInfoPageBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(ProductExpansionInfoPageBean bean) {
                        mView.onPGgjsSuccess(bean);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();

                    }

                    @Override
                    public void onFailed(int code, String responseE) {
                        super.onFailed(code, responseE);
                        mView.onError();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onError();
                    }
                });
    }

    @Override
    public void getPdkcpHttp(int pagenum, final int rows) {
        // Same flow with the code PDKCP; the page is delivered to onPDkcpSuccess.
        RetrofitUtil.getInstance().create(CommonService.class).getListInfo(pagenum, 10, "PDKCP", 1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<ProductExpansionInfoPageBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(ProductExpansionInfoPageBean bean) {
                        mView.onPDkcpSuccess(bean);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();

                    }

                    @Override
                    public void onFailed(int code, String responseE) {
                        super.onFailed(code, responseE);
                        mView.onError();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onError();
                    }
                });
    }

    @Override
    public void getPXjzsHttp(int pagenum, final int rows) {
        // Same flow with the code PXJZS; the page is delivered to onPXjzsSuccess.
        RetrofitUtil.getInstance().create(CommonService.class).getListInfo(pagenum, 10, "PXJZS", 1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<ProductExpansionInfoPageBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(ProductExpansionInfoPageBean bean) {
                        mView.onPXjzsSuccess(bean);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();

                    }

                    @Override
                    public void onFailed(int code, String responseE) {
                        super.onFailed(code, responseE);
                        mView.onError();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onError();
                    }
                });
    }

    @Override
    public void getProductList(int pagenum, final String supplyCode) {
        // General form of the fixed-code requests above, with the code supplied by the caller. For
        // example, passing "PDKCP" queries the same list as getPdkcpHttp, but the page arrives at
        // onProductListSuccess instead.
        RetrofitUtil.getInstance().create(CommonService.class).getListInfo(pagenum, 10, supplyCode,1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<ProductExpansionInfoPageBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(ProductExpansionInfoPageBean bean) {
                        // Lists loaded by this method all report here, whatever supplyCode was
                        // passed, so the view must track which code it asked for.
                        mView.onProductListSuccess(bean);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();

                    }

                    @Override
                    public void onFailed(int code, String responseE) {
                        super.onFailed(code, responseE);
                        mView.onError();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onError();
                    }
                });
    }

    @Override
    public void getAddShopping(ShopCartBean bean, int position) {

        // Sends the cart entry and, on success, returns only the list position passed in, so the
        // view can update that row. The response body is not read, and no loading dialog is shown
        // for this call.
        RetrofitUtil.getInstance().create(CommonService.class).getAddShopping(bean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<ResponseBody>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is tracked so unSubscribe can cancel it, but no dialog
                        // is opened here, so there is none to dismiss.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(ResponseBody bean) {
                        mView.onAddShoppingSuccess(position);
                    }
                });
    }

    @Override
    public void getBestSellerList(int pagenum, final int rows, int hot, int status) {
        // Asks for a page of 10 entries filtered by hot and status, with a fixed 1 as the fourth
        // argument, and reports the page to onBestSellerListSuccess.
        RetrofitUtil.getInstance().create(CommonService.class).getBestSellerList(pagenum, 10, hot, 1, status)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<ProductExpansionInfoPageBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        // The dialog opened here is closed in onComplete below, alongside another
                        // view call.
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(ProductExpansionInfoPageBean bean) {
                        mView.onBestSellerListSuccess(bean);

                    }

                    @Override
                    public void onComplete() {

                        mView.dismissLoadingDialog();
                        mView.onFailed();
                    }

                    @Override
                    public void onFailed(int code, String responseE) {
                        super.onFailed(code, responseE);
                        mView.onError();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onError();
                    }
                });
    }

    @Override
    public void getProduceExpansionInfo(final int productId, final int position, final boolean isHalf) {
        // Fetches extra details for one product from StoreRequestService. The shared compose step
        // from RxTransformer takes the place of the explicit subscribeOn/observeOn pair used by
        // the other requests.
        RetrofitUtil.getInstance().create(StoreRequestService.class).getProductExpansionInfo(productId)
                .compose(RxTransformer.requestCompose())
                .subscribe(new RxCallBack<ProductExpansionInfoBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked like the others so unSubscribe can cancel it, though no loading
                        // dialog accompanies this request.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(ProductExpansionInfoBean data) {
                        // position and isHalf are passed through as given, so the view can apply
                        // the details to the item that made the request.
                        mView.updateProductDetailInfoData(data, position, isHalf);
                    }

                    // Only the base error handling runs here. The view gets no error callback, and
                    // since no dialog was shown there is nothing to dismiss.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    @Override
    public void subscribe() {

    }
}
