/*
 * Ties StoreActivity to StorePresenter. The view exposes the category list it received, and the
 * presenter supplies the StoreTypeFragmentSelectListener that turns a page position and its
 * category into a fragment.
 */
package com.sylavio.YMSJ.viewpresent.store;

import com.sylavio.YMSJ.custom.StoreTypeFragmentSelectListener;
import com.sylavio.YMSJ.data.beans.StoreTypeBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

import java.util.List;

public interface StoreContract {
    interface View extends BaseView<Presenter> {
        List<StoreTypeBean> getStoreTypeList();
    }

    interface Presenter extends BasePresenter {
        StoreTypeFragmentSelectListener selectStoreFragment();
    }
}
