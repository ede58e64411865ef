/*
 * Account information tab of the red packet section. It gives BaseFragment its layout id and a new
 * RedPacketFragPresenter. It keeps the Context passed to onAttach and opens RechargeActivity when
 * the recharge button is clicked. The @BindView fields name views in that layout; loadFragment,
 * initView's own part and initData add nothing.
 */
package com.sylavio.YMSJ.viewpresent.mine.redpacket.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.viewpresent.mine.redpacket.recharge.RechargeActivity;
import com.valviren.appframe.base.BaseFragment;

/**
 * 账户信息
 */
public class AccountInformationTabFragment extends BaseFragment<RedpacktFragContract.Presenter> implements RedpacktFragContract.View {
    @BindView(R.id.tv_red_account_name)
    TextView tvRedAccountName;
    @BindView(R.id.tv_red_account_property)
    TextView tvRedAccountProperty;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;
    @BindView(R.id.img_red_packet_head_portrait)
    ImageView imgRedPacketHeadPortrait;
    Unbinder unbinder;
    /**
     * Set in onAttach. The click handler builds its Intent from it, so a click relies on the
     * fragment having been attached.
     */
    private Context mContext;

    public static AccountInformationTabFragment newInstance() {
        return new AccountInformationTabFragment();
    }

    @Override
    public void loadFragment() {

    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);

    }

    @Override
    public void initData() {

    }

    /**
     * Returns a layout resource id, not a View.
     */
    @Override
    public int onCreateView() {
        return R.layout.fragment_mine_account_information_redpacket;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public RedpacktFragContract.Presenter initPresenter() {
        return new RedPacketFragPresenter();
    }

    @OnClick({R.id.btn_recharge})
    public void onClick(View view) {

        // @OnClick registers only btn_recharge, so the switch has a single case.
        switch (view.getId()) {
            case R.id.btn_recharge:
                startActivity(new Intent(mContext,RechargeActivity.class));
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
