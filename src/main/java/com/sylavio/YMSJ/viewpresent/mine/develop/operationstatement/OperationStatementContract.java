/*
 * Pairs an empty view interface with an empty presenter interface that add nothing to their
 * framework bases.
 */
package com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement;

import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface OperationStatementContract {

    interface View extends BaseView<Presenter>{

    }
    interface Presenter extends BasePresenter{

    }

}
