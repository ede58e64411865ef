/*
 * Pairs the feedback view and presenter types; neither adds methods beyond the framework base
 * interfaces.
 */
package com.sylavio.YMSJ.viewpresent.mine.feedback;

import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface FeedBackContract {

    interface Presenter extends BasePresenter{

    }

    interface View extends BaseView<Presenter>{

    }
}
