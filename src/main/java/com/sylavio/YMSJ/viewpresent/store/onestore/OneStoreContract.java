/*
 * Declares the single-store screen's view and presenter pair; neither adds anything beyond its
 * base framework interface.
 */
package com.sylavio.YMSJ.viewpresent.store.onestore;

import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface OneStoreContract {

    interface View extends BaseView<OneStoreContract.Presenter> {

    }

    interface Presenter extends BasePresenter {

    }
}
