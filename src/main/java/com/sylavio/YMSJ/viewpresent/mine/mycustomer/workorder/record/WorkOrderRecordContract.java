/*
 * Declares the presenter and view pair for the work order record screen, with no methods beyond
 * the base interfaces.
 */
package com.sylavio.YMSJ.viewpresent.mine.mycustomer.workorder.record;

import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface WorkOrderRecordContract {

    interface Presenter extends BasePresenter{

    }

    interface View extends BaseView<Presenter>{

    }
}
