/*
 * The presenter sends a read request for a content id, and the view is told when it succeeds.
 */
package com.sylavio.YMSJ.viewpresent.find.finddetail;

import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface FindLeadNewsDetailContract {
    interface View extends BaseView<Presenter> {
        void getReadingOnSuccess();
    }

    interface Presenter extends BasePresenter {
        void getReading(int contentId);
    }
}
