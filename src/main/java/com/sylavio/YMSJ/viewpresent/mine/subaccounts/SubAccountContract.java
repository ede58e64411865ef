/*
 * Groups the sub-account view and presenter interfaces; the view is generic over this presenter,
 * which links the pair.
 */
package com.sylavio.YMSJ.viewpresent.mine.subaccounts;

import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public class SubAccountContract {
    interface View extends BaseView<Presenter>{

    }

    interface Presenter extends BasePresenter{

    }
}
