/*
 * Shows the equity card screen. On creation the activity inflates its layout and pairs itself with
 * an EquityCardPresenter that is given this view, and initData loads nothing.
 */
package com.sylavio.YMSJ.viewpresent.agent.equitycard;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.base.BaseActivity;

public class EquityCardActivity extends BaseActivity<EquityCardContract.Presenter> implements EquityCardContract.View {
    @Override
    public void onCreate() {
        setContentView(R.layout.activity_equity_card);
    }

    @Override
    public void initData() {

    }

    @Override
    public EquityCardContract.Presenter initPresenter() {
        return new EquityCardPresenter(this);
    }
}
