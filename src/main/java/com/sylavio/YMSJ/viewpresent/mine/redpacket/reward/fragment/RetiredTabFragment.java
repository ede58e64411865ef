/*
 * Returned red packets tab, the third page of RewardActivity's pager, built on BaseFragment with
 * its own RedPacketFragPresenter.
 */
package com.sylavio.YMSJ.viewpresent.mine.redpacket.reward.fragment;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.viewpresent.mine.redpacket.fragment.RedPacketFragPresenter;
import com.sylavio.YMSJ.viewpresent.mine.redpacket.fragment.RedpacktFragContract;
import com.valviren.appframe.base.BaseFragment;

/**
 *  已退回红包
 */
public class RetiredTabFragment extends BaseFragment<RedpacktFragContract.Presenter>
        implements RedpacktFragContract.View{

    /**
     * Takes no arguments; RewardActivity calls it once when building its page list.
     */
    public static RetiredTabFragment newInstance() {
        return new RetiredTabFragment();
    }

    @Override
    public RedpacktFragContract.Presenter initPresenter() {
        return new RedPacketFragPresenter();
    }

    @Override
    public void initData() {

    }

    @Override
    public int onCreateView() {
        // Returns the layout id, the same one the pending and received tabs use.
        return R.layout.fragment_mine_bill_management_redpacket;
    }

    @Override
    public void loadFragment() {

    }
}
