/*
 * Pairs each Presenter request, which takes a StatementBean query, with the View callback of the
 * same name: renewmr delivers both chart datasets, and renewzz delivers only the sales list.
 */
package com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.renew;

import com.sylavio.YMSJ.data.beans.RenewDefaultBean;
import com.sylavio.YMSJ.data.beans.StatementBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

import java.util.List;

public interface RenewContract {
    interface View extends BaseView<RenewContract.Presenter> {
        void renewmr(RenewDefaultBean renewDefaultBean);

        void renewzz(List<RenewDefaultBean.RenewSaleListBean> renewSaleList);
    }

    interface Presenter extends BasePresenter {
        void renewmr(StatementBean statementBean);

        void renewzz(StatementBean statementBean);
    }
}
