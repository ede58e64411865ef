/*
 * Red packet record tab that only gives BaseFragment its layout id and a new
 * RedPacketFragPresenter. loadFragment and initData are empty, and newInstance returns a fresh
 * instance without arguments.
 */
package com.sylavio.YMSJ.viewpresent.mine.redpacket.fragment;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.base.BaseFragment;

/**
 * 记录红包
 */

public class RecordRedPacketTabFragment extends BaseFragment<RedpacktFragContract.Presenter> implements RedpacktFragContract.View {


    public static RecordRedPacketTabFragment newInstance(){

        return new RecordRedPacketTabFragment();
    }


    @Override
    public RedpacktFragContract.Presenter initPresenter() {
        return new RedPacketFragPresenter();
    }

    @Override
    public void loadFragment() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int onCreateView() {
        return R.layout.fragment_mine_record_redpacket;
    }
}
