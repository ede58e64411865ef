/*
 * Drives the store's finished-product screen: it fetches the product categories for the view's
 * dictionary code, then a page of products for the first category, and pushes each result back
 * into the view. Paging state (page number and size) lives in the view and is read again on every
 * product request. Each request's Disposable goes into one shared CompositeDisposable, which
 * unSubscribe clears. Besides the list, it also fetches a product's expansion info and posts a
 * product to the shop cart.
 */
package com.sylavio.YMSJ.viewpresent.store.productsell;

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

public class StoreProductPresenter implements StoreProductContract.Presenter {
	
	private StoreProductContract.View mView;
	private CompositeDisposable mCompositeDisposable;
	/**
	 * Category used by the refresh/load listener; it is set only through setCategoryId and stays
	 * null until then.
	 */
	private Integer productCategoryId;


	StoreProductPresenter(StoreProductContract.View view) {
		mView = view;
		mCompositeDisposable = new CompositeDisposable();
	}
	
	@Override
	public void subscribe() {
		
	}
	
	@Override
	public void unSubscribe() {
		// clear() disposes every pending request but leaves the container usable, so requests made
		// after a later resubscribe can still be added.
		mCompositeDisposable.clear();
	}
	
	/**
	 * @descript: 获取商铺成品商品，分类
	 */
	@Override
	public void categoryBranch() {
		RetrofitUtil.getInstance().create(StoreRequestService.class)
				.categoryBranch(mView.getDicCode())
				.compose(RxTransformer.requestCompose())
				.subscribe(new RxCallBack<List<ProductTypeBean>>(mView) {
					@Override
					public void onSubscribe(Disposable d) {
						mCompositeDisposable.add(d);
					}
					
					@Override
					public void onSuccess(List<ProductTypeBean> data) {
						mView.setProductTypeList(data);
						mView.getRefreshLayout().autoRefresh();
						// 根据类型拿第一条数据ID 进行商品查找
						if (data != null && data.size() > 0){
							productFront(data.get(0).getId());
						}else {
							productFront(null);
						}
						 
					}
				});
	}
	
	/**
	 * @descript: 获取分类分页商品列表
	 * @param categoryId nullable true
	 */
	public void productFront(Integer categoryId) {
		 // Page number and size are read from the view when the request is built, so callers must
		 // set them first.
		 RetrofitUtil.getInstance().create(StoreRequestService.class)
				.productFront(mView.getPageNum(), mView.getPageSize(), mView.getDicCode(), categoryId, 1)
				 .subscribeOn(Schedulers.newThread())
				 .observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RxRefreshCallBack<StoreProductBean>(mView) {
					@Override
					public void onSubscribe(Disposable d) {
						mCompositeDisposable.add(d);
					}
					
					@Override
					public void onSuccess(StoreProductBean data) {
						//返回分页数据
						LogUtil.out("RxRefreshCallBack onSuccess");
						// The page number is read again when the response arrives, not kept from
						// the request.
						mView.checkPage(mView.getPageNum(), data.getResult());
					}
				});
	}
	
	/**
	 * @descript: 刷新完成监听
	 */
	@Override
	public RefreshLoadListener refreshLoadListener() {
		return new RefreshLoadListener() {
			@Override
			public void load() {
				//获取商铺成品商品列表
				if (mView.getProductTypeList()!=null&&mView.getProductTypeList().size()>0){
					productFront(productCategoryId);
				}else {
					productFront(null);
				}
			}
		};
	}
	
	@Override
	public void getProduceExpansionInfo(int productId) {
		RetrofitUtil.getInstance().create(StoreRequestService.class)
				.getProductExpansionInfo(productId)
				.compose(RxTransformer.requestCompose())
				.subscribe(new RxCallBack<ProductExpansionInfoBean>(mView) {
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
	public void addProductToShop(AddProductDataBean data) {
		RetrofitUtil.getInstance().create(StoreRequestService.class)
				.addProductToShopCart(data)
				.compose(RxTransformer.requestCompose())
				.subscribe(new RxCallBack<ResponseBody>(mView) {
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
    public void getProductListData(int categoryId) {
        // Switching category resets paging to page 1 with 10 items, so the new list starts from
        // its first page.
        mView.setPageNum(1);
        mView.setPageSize(10);
        productFront(categoryId);
    }

    @Override
    public void setCategoryId(Integer categoryId) {
        // Only stores the id; the next load through the listener uses it.
        this.productCategoryId = categoryId;
    }
}
