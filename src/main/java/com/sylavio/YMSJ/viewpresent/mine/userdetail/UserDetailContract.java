/*
 * Pairs the user detail presenter and view interfaces; the view is generic over this presenter, so
 * each side can refer to the other.
 */
package com.sylavio.YMSJ.viewpresent.mine.userdetail;

import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface UserDetailContract {
    interface Presenter extends BasePresenter{

    }

    interface View extends BaseView<Presenter>{

    }
}
