/*
 * Recharge confirmation screen built on the app framework's BaseActivity. initPresenter supplies a
 * new RechargeComfirmPresenter, onCreate sets the activity_mine_recharge_confirm layout, and
 * initData is empty.
 */
package com.sylavio.YMSJ.viewpresent.mine.redpacket.rechargeconfirm;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.base.BaseActivity;

/**
 *   充值确认
 */
public class RechargeConfirmActivity extends BaseActivity <RechargeConfirmContract.Presenter>
        implements RechargeConfirmContract.View {
    @Override
    public RechargeConfirmContract.Presenter initPresenter() {
        return new RechargeComfirmPresenter();
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_mine_recharge_confirm);

    }

    @Override
    public void initData() {

    }


}
