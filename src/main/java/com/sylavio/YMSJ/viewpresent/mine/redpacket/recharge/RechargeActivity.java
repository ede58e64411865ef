/*
 * Recharge screen. onCreate sets the layout and binds the views with ButterKnife. initView builds
 * a fixed list of six amount labels, and initData feeds them to the TagFlowLayout, inflating one
 * TextView per label. Clicking the confirm text opens RechargeConfirmActivity. initData reads
 * amountList and tabFlowLayoutTopUp, so it must run after initView has run and after the views are
 * bound.
 */
package com.sylavio.YMSJ.viewpresent.mine.redpacket.recharge;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.viewpresent.mine.redpacket.rechargeconfirm.RechargeConfirmActivity;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * ip充值
 */
public class RechargeActivity extends BaseActivity<RechargeContract.Presenter> implements RechargeContract.View {


    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBarTopUp;
    @BindView(R.id.tv_top_ip_balance)
    TextView tvTopIpBalance;
    @BindView(R.id.tab_flow_layout_top_up)
    TagFlowLayout tabFlowLayoutTopUp;
    @BindView(R.id.et_input_amount)
    EditText etInputAmount;
    @BindView(R.id.tv_recharge_confirm)
    TextView tvRechargeConfirm;

    /**
     * Preset amounts held as strings in display order: 1, 2, 5, 10, 20, 50.
     */
    private List<String> amountList;

    @Override
    public RechargeContract.Presenter initPresenter() {
        return new RechargePresenter();
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_mine_recharge);
        // Binding right after setContentView fills the @BindView fields that initData and the
        // click handler use.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        amountList = new ArrayList<>();
        amountList.add("1");
        amountList.add("2");
        amountList.add("5");
        amountList.add("10");
        amountList.add("20");
        amountList.add("50");
    }

    @Override
    public void initData() {
        tabFlowLayoutTopUp.setAdapter(new TagAdapter<String>(amountList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                // Each tag is inflated with the flow layout as parent but not attached; getView
                // returns it, and the flow layout places it.
                TextView tv = (TextView) LayoutInflater.from(RechargeActivity.this).inflate(R.layout.recharge_text_item, tabFlowLayoutTopUp, false);
                tv.setText(o);
                return tv;
            }
        });
    }

    @OnClick({R.id.tv_recharge_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge_confirm:
                // The Intent carries no extras, so neither the chosen tag nor the typed amount
                // reaches the confirm screen.
                startActivity(new Intent(this, RechargeConfirmActivity.class));
                break;
        }
    }
}
