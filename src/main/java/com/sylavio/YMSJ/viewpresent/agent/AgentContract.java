/*
 * Pairs an empty view interface with an empty presenter interface for the agent screen; each only
 * inherits its base contract.
 */
package com.sylavio.YMSJ.viewpresent.agent;

import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

public interface AgentContract {
    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

    }
}
