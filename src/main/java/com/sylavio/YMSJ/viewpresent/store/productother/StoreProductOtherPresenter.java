/*
 * Loads product categories and paged product lists for one dictionary code, fetches a product's
 * extra details, and adds products to the shopping cart, sending each result back to the view.
 * Every request is tracked in one CompositeDisposable, so unSubscribe cancels whatever is in
 * flight. categoryBranch drives the first load: it stores the categories on the view and then
 * fetches products for the first category, or for 0 when the list is empty. productFront records
 * the category it requests in mCategoryId, which the load-more listener reuses later.
 */
package com.sylavio.YMSJ.viewpresent.store.productother;

import com.sylavio.YMSJ.data.StoreRequestService;
import com.sylavio.YMSJ.data.beans.AddProductDataBean;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoBean;
import com.sylavio.YMSJ.data.beans.ProductTypeBean;
import com.sylavio.YMSJ.data.beans.StoreProductBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.sylavio.YMSJ.util.net.RxRefreshCallBack;
import com.valviren.appframe.interfaces.RefreshLoadListener;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.net.RetrofitUtil;
import com.valviren.appframe.util.net.RxTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.ResponseBody;

public class StoreProductOtherPresenter implements StoreProductOtherContract.Presenter {

    /**
     * Collects the Disposable from each request's onSubscribe; clear() in unSubscribe disposes
     * them all and leaves the container usable for later requests.
     */
    private CompositeDisposable mCompositeDisposable;
    private StoreProductOtherContract.View mView;
    /**
     * Null until productFront runs for the first time; after that it holds the category of the
     * latest product request.
     */
    private Integer mCategoryId;

    public StoreProductOtherPresenter(StoreProductOtherContract.View view) {
        mView = view;
        mCompositeDisposable = new CompositeDisposable();
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void categoryBranch() {


        // The view's dictionary code scopes the category lookup; on success the view gets the list
        // and the product fetch starts.
        RetrofitUtil.getInstance().create(StoreRequestService.class).categoryBranch(mView.getDicCode())
                .compose(RxTransformer.requestCompose()).subscribe(new RxCallBack<List<ProductTypeBean>>(mView) {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onSuccess(List<ProductTypeBean> data) {
                mView.setProductTypeList(data);
                mView.getRefreshLayout().autoRefresh();

                // Picks the first category's id, or falls back to 0 when the server returns null
                // or an empty list.
                if (data != null && data.size() > 0) {
                    productFront(data.get(0).getId());
                } else {
                    productFront(0);
                }


            }
        });


    }

    /**
     * Page number and size are read from the view on each call, so callers set them first;
     * getProductListData, for example, resets them to 1 and 10.
     */
    public void productFront(int productCategoryId) {
        mCategoryId = productCategoryId;
        RetrofitUtil.getInstance().create(StoreRequestService.class)
                .productFront(mView.getPageNum(),
                        mView.getPageSize(),
                        mView.getDicCode(),
                        productCategoryId,
                        1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxRefreshCallBack<StoreProductBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(StoreProductBean data) {
                        LogUtil.out("RxRefreshCallBack onSuccess");
                        // Passes the page that was requested along with its rows; the view's
                        // checkPage handles appending or replacing them.
                        mView.checkPage(mView.getPageNum(), data.getResult());

                    }
                });
    }

    @Override
    public RefreshLoadListener refreshLoadListener() {
        return new RefreshLoadListener() {
            @Override
            public void load() {
                // Load-more uses the category last requested, or the first category in the list
                // if none has been requested yet.
                if (mCategoryId != null) {
                    productFront(mCategoryId);
                } else if (mView.getProductTypeList() != null && mView.getProductTypeList().size() > 0) {
                    productFront(mView.getProductTypeList().get(0).getId());
                } else {
                    productFront(0);
                }
            }
        };
    }


    @Override
    public void getProduceExpansionInfo(int productId) {


        RetrofitUtil.getInstance().create(StoreRequestService.class).getProductExpansionInfo(productId)
                .compose(RxTransformer.requestCompose()).subscribe(new RxCallBack<ProductExpansionInfoBean>(mView) {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onSuccess(ProductExpansionInfoBean data) {
                mView.upDateProductExpansionInfoData(data);
            }
        });

    }

    @Override
    public void addProductToShop(AddProductDataBean addProductDataBean) {
        RetrofitUtil.getInstance().create(StoreRequestService.class).addProductToShopCart(addProductDataBean)
                .compose(RxTransformer.requestCompose()).subscribe(new RxCallBack<ResponseBody>(mView) {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onSuccess(ResponseBody data) {
                mView.addProductSucces();
            }
        });
    }

    @Override
    public void getProductListData(int productCategoryId) {
        // Resets to page 1 with 10 rows so that switching category starts a fresh list instead of
        // continuing the previous category's paging.
        mView.setPageNum(1);
        mView.setPageSize(10);
        productFront(productCategoryId);
    }
}
