/*
 * Declares the rank screen's view–presenter pair. The presenter fetches the user's own dealer and
 * service-station rank and the two top lists, and sends a praise for an entry by its id. The view
 * receives each of those four results through its own update method. Praise requests have no
 * matching view callback.
 */
package com.sylavio.YMSJ.viewpresent.rank;

import com.sylavio.YMSJ.data.beans.MyRankDealerBean;
import com.sylavio.YMSJ.data.beans.MyRankServiceStationBean;
import com.sylavio.YMSJ.data.beans.RankDealerTopBean;
import com.sylavio.YMSJ.data.beans.RankServiceStationTopBean;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

import java.util.List;

public interface RankContract {

    interface View extends BaseView<Presenter>{
        void upDateMyRankDealerData(MyRankDealerBean myRankAgencyBean);
        void upDateMyRankServiceStationData(MyRankServiceStationBean myRankServiceStationBean);
        void upDateRankDealerTopData(List<RankDealerTopBean> rankDealerTopData);
        void upDateRankServiceStationTopData(List<RankServiceStationTopBean> serviceStationTopData);
    }

    interface Presenter extends BasePresenter{
        void getMyRankDealerData();
        void getMyRankServiceStationData();
        void getRankDealerTopData();
        void getRankServiceStationTopData();
        void getRankDealerPraise(int id);
        void getRankServiceStationPraise(int id);
    }

}
