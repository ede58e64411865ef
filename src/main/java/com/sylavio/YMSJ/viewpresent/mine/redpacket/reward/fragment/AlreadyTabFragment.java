/*
 * Received red packets tab, the second page of RewardActivity's pager, built on BaseFragment with
 * its own RedPacketFragPresenter.
 */
package com.sylavio.YMSJ.viewpresent.mine.redpacket.reward.fragment;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.viewpresent.mine.redpacket.fragment.RedPacketFragPresenter;
import com.sylavio.YMSJ.viewpresent.mine.redpacket.fragment.RedpacktFragContract;
import com.valviren.appframe.base.BaseFragment;

/**
 *  已领红包
 */
public class AlreadyTabFragment extends BaseFragment<RedpacktFragContract.Presenter>
        implements RedpacktFragContract.View{

    /**
     * Takes no arguments; RewardActivity calls it once when building its page list.
     */
    public static AlreadyTabFragment newInstance() {
        return new AlreadyTabFragment();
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
        // Returns the layout id, the same one the pending and returned tabs use.
        return R.layout.fragment_mine_bill_management_redpacket;
    }

    @Override
    public void loadFragment() {

    }
}
