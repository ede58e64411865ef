/*
 * Fragment for the agent screen, built from fragment_agent. Its fields are filled and its click
 * handler is wired by AgentFragment_ViewBinding. initPresenter creates an AgentPresenter bound to
 * this fragment. initView passes the rate view three equal values, and a click on tvCompanyInvite
 * opens EquityCardActivity; every other clickable id is a no-op.
 */
package com.sylavio.YMSJ.viewpresent.agent;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.RoundRateView;
import com.sylavio.YMSJ.viewpresent.agent.equitycard.EquityCardActivity;
import com.valviren.appframe.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class AgentFragment extends BaseFragment<AgentContract.Presenter> implements AgentContract.View {

    /**
     * The bound fields are package-private so that the binding class in the same package can
     * assign them and later set them to null.
     */
    @BindView(R.id.RoundRateAgency)
    RoundRateView rrvView;
    @BindView(R.id.tvAgentCompanyMoney)
    TextView tvAgentCompanyMoney;
    @BindView(R.id.tvCompanyInvite)
    TextView tvCompanyInvite;
    @BindView(R.id.tvAgentPersonalMoney)
    TextView tvAgentPersonalMoney;
    @BindView(R.id.tvPersonalInvite)
    TextView tvPersonalInvite;
    @BindView(R.id.tvAgentMiniInvasiveMoney)
    TextView tvAgentMiniInvasiveMoney;
    @BindView(R.id.tvMiniInvasiveInvite)
    TextView tvMiniInvasiveInvite;
    @BindView(R.id.tvAgentExperience)
    TextView tvAgentExperience;
    @BindView(R.id.tvExperienceInvite)
    TextView tvExperienceInvite;
    @BindView(R.id.llMyAgency)
    LinearLayout llMyAgency;
    @BindView(R.id.tvExperienceAgencyNum)
    TextView tvExperienceAgencyNum;
    @BindView(R.id.tvYesterdayAgencyNum)
    TextView tvYesterdayAgencyNum;
    @BindView(R.id.tvLastWeekAgencyNum)
    TextView tvLastWeekAgencyNum;
    @BindView(R.id.tvCompanyAgencyNum)
    TextView tvCompanyAgencyNum;
    @BindView(R.id.tvPersonalAgencyNum)
    TextView tvPersonalAgencyNum;
    @BindView(R.id.tvMiniInvasiveAgencyNum)
    TextView tvMiniInvasiveAgencyNum;
    @BindView(R.id.llCountyRepresent)
    LinearLayout llCountyRepresent;
    @BindView(R.id.llCityRepresent)
    LinearLayout llCityRepresent;
    @BindView(R.id.llShengRepresent)
    LinearLayout llShengRepresent;
    @BindView(R.id.llNationalRepresent)
    LinearLayout llNationalRepresent;

    public static AgentFragment newInstance() {
        return new AgentFragment();
    }

    @Override
    public void initView(android.view.View contentView) {
        // Three entries of 200 add up to exactly the 600 passed to setList as its second argument.
        List<Integer> list = new ArrayList<>();
        list.add(200);
        list.add(200);
        list.add(200);
        rrvView.setList(list, 600);
    }

    /**
     * initData, initListener and loadFragment are empty, and nothing here sets the text views, so
     * they show whatever the layout defines.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void loadFragment() {

    }

    @Override
    public int onCreateView() {
        return R.layout.fragment_agent;
    }

    @Override
    public AgentContract.Presenter initPresenter() {
        // Each call creates a new presenter that holds this fragment as its view.
        return new AgentPresenter(this);
    }


    /**
     * The ids listed here are the ones the binding class attaches listeners to. Adding a case
     * below has an effect only if its id is also in this list.
     */
    @OnClick({R.id.tvCompanyInvite, R.id.tvPersonalInvite, R.id.tvMiniInvasiveInvite, R.id.tvExperienceInvite, R.id.llMyAgency, R.id.llCountyRepresent, R.id.llCityRepresent, R.id.llShengRepresent, R.id.llNationalRepresent})
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            // This is the only case that is handled; the other eight ids fall through to the empty
            // default.
            case R.id.tvCompanyInvite:
                startActivity(new Intent(getActivity(), EquityCardActivity.class));
                break;
            default:
                break;
        }
    }
}
