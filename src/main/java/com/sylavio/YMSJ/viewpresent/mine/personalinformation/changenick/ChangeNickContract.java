/*
 * Empty presenter and view contracts for the nickname screen, built on the framework's base types.
 */
package com.sylavio.YMSJ.viewpresent.mine.personalinformation.changenick;

import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface ChangeNickContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView<Presenter> {

    }
}
