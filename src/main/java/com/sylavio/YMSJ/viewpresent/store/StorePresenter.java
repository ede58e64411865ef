/*
 * Supplies the page factory for the store pager; subscribe and unSubscribe do no work.
 */
package com.sylavio.YMSJ.viewpresent.store;

import com.sylavio.YMSJ.custom.StoreTypeFragmentSelectListener;
import com.sylavio.YMSJ.viewpresent.store.productother.StoreProductOtherFragment;
import com.sylavio.YMSJ.viewpresent.store.productsell.StoreProductFragment;

public class StorePresenter implements StoreContract.Presenter {
    private StoreContract.View mView;

    StorePresenter(StoreContract.View view) {
        mView = view;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public StoreTypeFragmentSelectListener selectStoreFragment() {
        // The category name picks the fragment class and an integer argument. Three of the known
        // names give StoreProductFragment with 2, 3 or 5, one gives StoreProductOtherFragment with
        // 4, and any other name gives StoreProductFragment with 1. The code comes from the view's
        // list at the same position, not from bean, so that list must be the one the pager adapter
        // indexes. For example, position 2 carrying the third case's name yields
        // StoreProductOtherFragment built from item 2's code.
        return (position, bean) -> {
            switch (bean.getName()) {
                case "经销产品":
                    return StoreProductFragment.newInstance(mView.getStoreTypeList().get(position).getCode(), 2);
                case "站长专供":
                    return StoreProductFragment.newInstance(mView.getStoreTypeList().get(position).getCode(), 3);
                case "特批水机":
                    return StoreProductOtherFragment.newInstance(mView.getStoreTypeList().get(position).getCode(), 4);
                case "特供产品":
                    return StoreProductFragment.newInstance(mView.getStoreTypeList().get(position).getCode(), 5);
                default:
                    return StoreProductFragment.newInstance(mView.getStoreTypeList().get(position).getCode(), 1);
            }
        };
    }
}
