/*
 * Shows the rank screen with two tabs, dealers and service stations. Each tab has a top list in
 * the shared RecyclerView and a panel for the signed-in user's own rank. Checking a tab swaps in
 * that tab's adapter and asks the presenter for both the top list and the own rank.
 * Pull-to-refresh repeats this for the checked tab, and loadFragment starts with the dealer data.
 * Replies arrive through the four update methods: the top-list ones refill the lists the adapters
 * were built on, and the own-rank ones fill the header and choose which rank text to show.
 */
package com.sylavio.YMSJ.viewpresent.rank;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.RecyclerViewDivider;
import com.sylavio.YMSJ.custom.roundedimage.RoundedImageView;
import com.sylavio.YMSJ.data.beans.MyRankDealerBean;
import com.sylavio.YMSJ.data.beans.MyRankServiceStationBean;
import com.sylavio.YMSJ.data.beans.RankDealerTopBean;
import com.sylavio.YMSJ.data.beans.RankServiceStationTopBean;
import com.sylavio.YMSJ.data.beans.RegisterBean;
import com.sylavio.YMSJ.util.LoginUtils;
import com.valviren.appframe.base.BaseFragment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RankFragment extends BaseFragment<RankContract.Presenter> implements RankContract.View {

    @BindView(R.id.btnService)
    RadioButton btnService;
    @BindView(R.id.btnAgency)
    RadioButton btnAgency;
    @BindView(R.id.ivHeader)
    RoundedImageView ivHeader;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvOutStanding)
    TextView tvOutStanding;
    @BindView(R.id.tvRankNum)
    TextView tvRankNum;
    @BindView(R.id.recycleViewRank)
    RecyclerView recycleViewRank;
    @BindView(R.id.tvRank)
    TextView tvRank;
    @BindView(R.id.tvRankUpdowmNum)
    TextView tvRankUpdowmNum;
    @BindView(R.id.tvUporDown)
    TextView tvUporDown;
    @BindView(R.id.tvUporDownNum)
    TextView tvUporDownNum;
    @BindView(R.id.tvDifferNum)
    TextView tvDifferNum;
    @BindView(R.id.llRankNum)
    LinearLayout llRankNum;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.ivLine)
    ImageView ivLine;
    @BindView(R.id.rlWenAn)
    RelativeLayout rlWenAn;
    @BindView(R.id.llRankWenAnOne)
    LinearLayout llRankWenAnOne;
    @BindView(R.id.llRankWenAnTwo)
    LinearLayout llRankWenAnTwo;

    private RankDealerAdapter rankDealerAdapter;
    private RankServiceStationAdapter rankServiceStationAdapter;

    /**
     * These are the lists handed to the adapters in initData. The update methods clear and refill
     * them in place and the praise listeners index into them, so they must stay the same instances
     * for the adapters to show what the listeners read.
     */
    private ArrayList<RankDealerTopBean> rankDealerList;
    private ArrayList<RankServiceStationTopBean> rankServiceStationList;
    /**
     * Read once in initData. Its ambassador id and user type decide which own-rank texts the
     * update methods show, so a change to the stored user is not seen until initData runs again.
     */
    private RegisterBean registerBean;
    /**
     * Holds the latest own-rank station reply, so a station top list that arrives after it can
     * still work out the gap to first place. It stays null until the first such reply.
     */
    private MyRankServiceStationBean lastMyRankServiceStationBean;

    public static RankFragment newInstance() {
        return new RankFragment();
    }

    @Override
    public int onCreateView() {
        return R.layout.fragment_rank;
    }

    /**
     * Sets up the shared list and the tab switching. The tab listeners hand over whatever
     * rankDealerAdapter and rankServiceStationAdapter hold at the moment a tab is checked, and
     * those adapters are created in initData.
     */
    @Override
    public void initView(android.view.View contentView) {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Draws a 1dp divider in color_f5f5f5 between rows, converted to pixels for the device's
        // density.
        RecyclerViewDivider recyclerViewDivider = new RecyclerViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, ConvertUtils.dp2px(1), getResources().getColor(R.color.color_f5f5f5));
        recycleViewRank.setLayoutManager(manager);
        recycleViewRank.addItemDecoration(recyclerViewDivider);
        recycleViewRank.setFocusable(false);

        // Makes sure the spinner is off when the view is set up. Only the own-rank updates turn it
        // off later.
        if (refresh != null) {
            refresh.setRefreshing(false);
        }

        // A RadioButton reports both checking and unchecking. Only the checked side swaps the
        // adapter and loads data, so every switch to a tab reloads it; the unchecked side just
        // resets the text color.
        btnAgency.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    recycleViewRank.setAdapter(rankDealerAdapter);
                    btnAgency.setTextColor(getResources().getColor(R.color.color_1C6EE7));
                    getDealerData();
                }else {
                    btnAgency.setTextColor(getResources().getColor(R.color.color_fff));
                }
            }
        });

        btnService.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    recycleViewRank.setAdapter(rankServiceStationAdapter);
                    btnService.setTextColor(getResources().getColor(R.color.color_1C6EE7));
                    getServiceStationData();
                }else {
                    btnService.setTextColor(getResources().getColor(R.color.color_fff));
                }

            }
        });

    }

    /**
     * The gap-to-first text in the own-rank update reads the top list held at that moment. The
     * top-list update sets it again from the last own-rank result, so either reply may come first.
     */
    private void getServiceStationData() {
        mPresenter.getRankServiceStationTopData();
        mPresenter.getMyRankServiceStationData();
    }

    /**
     * The top list and the own rank are two separate requests whose replies may come in either
     * order. upDateMyRankDealerData computes its gap text from rankDealerList as it stands when
     * the own-rank reply arrives.
     */
    private void getDealerData(){
        mPresenter.getRankDealerTopData();
        mPresenter.getMyRankDealerData();
    }

    /**
     * Creates both lists and both adapters, which share the item_rank row layout, and shows the
     * dealer adapter first. initListener registers praise listeners on these adapters, so it needs
     * this to have run already.
     */
    @Override
    public void initData() {
        registerBean = LoginUtils.getUserInfo(getActivity());
        rankDealerList = new ArrayList<>();
        rankServiceStationList = new ArrayList<>();
        rankDealerAdapter = new RankDealerAdapter(R.layout.item_rank, rankDealerList);
        rankServiceStationAdapter = new RankServiceStationAdapter(R.layout.item_rank, rankServiceStationList);
        recycleViewRank.setAdapter(rankDealerAdapter);
    }

    @Override
    public void initListener() {
        // Refresh reloads whichever tab is checked, through the same helpers a tab switch uses, so
        // the own-rank reply is what stops the spinner.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (btnAgency.isChecked()) {
                    getDealerData();
                }

                if (btnService.isChecked()) {
                    getServiceStationData();
                }

            }
        });

        // Turns a tapped row into a praise request by looking up that position in the list the
        // station adapter shows and sending the entry's id.
        rankServiceStationAdapter.setPraiseOnClickLister(new RankServiceStationAdapter.PraiseOnClickLister() {
            @Override
            public void setPraiseOnclick(int position) {
                mPresenter.getRankServiceStationPraise(rankServiceStationList.get(position).getId());
            }
        });

        rankDealerAdapter.setPraiseOnClickLister(new RankDealerAdapter.PraiseOnClickLister() {
            @Override
            public void setPraiseOnclick(int position) {
                mPresenter.getRankDealerPraise(rankDealerList.get(position).getId());
            }
        });

    }

    /**
     * Loads dealer data only, matching the dealer adapter that initData shows first.
     */
    @Override
    public void loadFragment() {
        getDealerData();
    }

    @Override
    public RankContract.Presenter initPresenter() {
        return new RankPresenter(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Fills the header, then picks the rank text. With ambassador id 0 and user type 1, rlWenAn
     * and ivLine are hidden. With ambassador id 0 and another user type, a champion count of 2 or
     * more shows the streak, a sort of 1 shows the rank move in panel two, and any other sort
     * shows the move in panel one plus the gap to the first top-list entry. With a non-zero
     * ambassador id, panel two is always used, with either the streak or the move.
     */
    @Override
    public void upDateMyRankDealerData(MyRankDealerBean myRankAgencyBean) {
        // Only the own-rank replies stop the refresh spinner. The top-list updates leave it as it
        // is.
        refresh.setRefreshing(false);

        // The dealer panel shows a head image loaded by Glide. The station update hides ivHeader,
        // so it must be made visible again here.
        ivHeader.setVisibility(android.view.View.VISIBLE);
        Glide.with(this).load(myRankAgencyBean.getHeadImage()).into(ivHeader);
        tvName.setText(myRankAgencyBean.getRealName());
        tvRankNum.setText(String.valueOf(myRankAgencyBean.getSort()));
        tvOutStanding.setText("业绩：¥"+myRankAgencyBean.getSalesAccount());

        if (registerBean.getAmbassadorId() == 0) {
            if (registerBean.getUserType() == 1) {
                rlWenAn.setVisibility(android.view.View.GONE);
                ivLine.setVisibility(android.view.View.GONE);
            } else {
                rlWenAn.setVisibility(android.view.View.VISIBLE);
                ivLine.setVisibility(android.view.View.VISIBLE);
                if (myRankAgencyBean.getChampionCount() >= 2) { //获取冠军次数2次以上
                    llRankWenAnOne.setVisibility(android.view.View.GONE);
                    llRankWenAnTwo.setVisibility(android.view.View.VISIBLE);
                    tvRank.setText("已经持续" + myRankAgencyBean.getChampionCount() + "周排名第一");
                    tvRankUpdowmNum.setVisibility(android.view.View.GONE);
                } else {
                    if (myRankAgencyBean.getSort() == 1) { //排在第一名
                        llRankWenAnOne.setVisibility(android.view.View.GONE);
                        llRankWenAnTwo.setVisibility(android.view.View.VISIBLE);
                        tvRankUpdowmNum.setVisibility(android.view.View.VISIBLE);
                        // lastSort minus sort is positive when the rank number got smaller, which
                        // is a rise. For example, lastSort 5 and sort 3 give 2, the up icon and
                        // "2位". Equal sorts give 0, which takes the falling branch and shows "0位".
                        if (myRankAgencyBean.getLastSort() - myRankAgencyBean.getSort() > 0) {
                            tvRank.setText("排名最近提升：");
                            Drawable ivUp = getResources().getDrawable(R.mipmap.icon_up);
                            // setCompoundDrawables draws a drawable only if its bounds are set, so
                            // the bounds are set first from its intrinsic width and minimum
                            // height.
                            ivUp.setBounds(0, 0, ivUp.getIntrinsicWidth(), ivUp.getMinimumHeight());
                            tvRankUpdowmNum.setCompoundDrawables(null, null, ivUp, null);
                        } else {
                            tvRank.setText("排名最近下降：");
                            Drawable ivDown = getResources().getDrawable(R.mipmap.icon_falling);
                            ivDown.setBounds(0, 0, ivDown.getIntrinsicWidth(), ivDown.getMinimumHeight());
                            tvRankUpdowmNum.setCompoundDrawables(null, null, ivDown, null);
                        }
                        // Math.abs makes a drop read as a positive count too: lastSort 2 and sort
                        // 6 give -4, shown as "4位".
                        tvRankUpdowmNum.setText(Math.abs(myRankAgencyBean.getLastSort() - myRankAgencyBean.getSort()) + "位");
                    } else {
                        llRankWenAnOne.setVisibility(android.view.View.VISIBLE);
                        llRankWenAnTwo.setVisibility(android.view.View.GONE);
                        if (myRankAgencyBean.getLastSort() - myRankAgencyBean.getSort() > 0) {
                            tvUporDown.setText("排名最近提升：");
                            Drawable ivUp = getResources().getDrawable(R.mipmap.icon_up);
                            ivUp.setBounds(0, 0, ivUp.getIntrinsicWidth(), ivUp.getMinimumHeight());
                            tvUporDownNum.setCompoundDrawables(null, null, ivUp, null);
                        } else {
                            tvUporDown.setText("排名最近下降：");
                            Drawable ivDown = getResources().getDrawable(R.mipmap.icon_falling);
                            ivDown.setBounds(0, 0, ivDown.getIntrinsicWidth(), ivDown.getMinimumHeight());
                            tvUporDownNum.setCompoundDrawables(null, null, ivDown, null);
                        }

                        tvUporDownNum.setText(Math.abs(myRankAgencyBean.getLastSort() - myRankAgencyBean.getSort()) + "位");
                        // The gap is taken from the first entry of the dealer top list as held
                        // right now. If that list is empty the text keeps its previous value. For
                        // example, own 1200.5 and first 1500.25 give sub = -299.75, shown as
                        // "¥299.75".
                        if (rankDealerList != null && rankDealerList.size() > 0) {
                            tvDifferNum.setText("¥" + Math.abs(sub(myRankAgencyBean.getSalesAccount(), rankDealerList.get(0).getSalesAccount())));
                        }
                    }
                }
            }
        } else {
            // With a non-zero ambassador id this branch sets only the two panels and the streak or
            // move text. rlWenAn and ivLine keep whatever visibility they already had.
            llRankWenAnOne.setVisibility(android.view.View.GONE);
            llRankWenAnTwo.setVisibility(android.view.View.VISIBLE);

            if (myRankAgencyBean.getChampionCount() >= 2) { //获取冠军次数2次以上
                tvRank.setText("已经持续" + myRankAgencyBean.getChampionCount() + "周排名第一");
                tvRankUpdowmNum.setVisibility(android.view.View.GONE);
            }else {
                tvRankUpdowmNum.setVisibility(android.view.View.VISIBLE);
                if (myRankAgencyBean.getLastSort() - myRankAgencyBean.getSort() > 0){
                    tvRank.setText("排名最近提升：");
                    Drawable ivUp = getResources().getDrawable(R.mipmap.icon_up);
                    ivUp.setBounds(0, 0, ivUp.getIntrinsicWidth(), ivUp.getMinimumHeight());
                    tvRankUpdowmNum.setCompoundDrawables(null, null, ivUp, null);
                }else {
                    tvRank.setText("排名最近下降：");
                    Drawable ivDown = getResources().getDrawable(R.mipmap.icon_falling);
                    ivDown.setBounds(0, 0, ivDown.getIntrinsicWidth(), ivDown.getMinimumHeight());
                    tvRankUpdowmNum.setCompoundDrawables(null, null, ivDown, null);
                }

                tvRankUpdowmNum.setText(Math.abs(myRankAgencyBean.getLastSort() - myRankAgencyBean.getSort()) + "位");
            }

        }

    }

    /**
     * Uses the same branching as the dealer update, with the station name in place of the real
     * name and no header image. The reply is stored in lastMyRankServiceStationBean before any
     * branch runs.
     */
    @Override
    public void upDateMyRankServiceStationData(MyRankServiceStationBean myRankServiceStationBean) {
        refresh.setRefreshing(false);
        // It is stored before the branches so the top-list update can redo the gap text even when
        // this reply came first and the list was still empty.
        lastMyRankServiceStationBean = myRankServiceStationBean;

        ivHeader.setVisibility(android.view.View.GONE);
        tvName.setText(myRankServiceStationBean.getStationName());
        tvRankNum.setText(String.valueOf(myRankServiceStationBean.getSort()));
        tvOutStanding.setText("业绩：¥"+myRankServiceStationBean.getSalesAccount());

        if (registerBean.getAmbassadorId() == 0) {
            if (registerBean.getUserType() == 1) {
                rlWenAn.setVisibility(android.view.View.GONE);
                ivLine.setVisibility(android.view.View.GONE);
            } else {
                rlWenAn.setVisibility(android.view.View.VISIBLE);
                ivLine.setVisibility(android.view.View.VISIBLE);
                if (myRankServiceStationBean.getChampionCount() >= 2) { //获取冠军次数2次以上
                    llRankWenAnOne.setVisibility(android.view.View.GONE);
                    llRankWenAnTwo.setVisibility(android.view.View.VISIBLE);
                    tvRank.setText("已经持续" + myRankServiceStationBean.getChampionCount() + "周排名第一");
                    tvRankUpdowmNum.setVisibility(android.view.View.GONE);
                } else {
                    if (myRankServiceStationBean.getSort() == 1) { //排在第一名
                        llRankWenAnOne.setVisibility(android.view.View.GONE);
                        llRankWenAnTwo.setVisibility(android.view.View.VISIBLE);
                        tvRankUpdowmNum.setVisibility(android.view.View.VISIBLE);
                        if (myRankServiceStationBean.getLastSort() - myRankServiceStationBean.getSort() > 0) {
                            tvRank.setText("排名最近提升：");
                            Drawable ivUp = getResources().getDrawable(R.mipmap.icon_up);
                            ivUp.setBounds(0, 0, ivUp.getIntrinsicWidth(), ivUp.getMinimumHeight());
                            tvRankUpdowmNum.setCompoundDrawables(null, null, ivUp, null);
                        } else {
                            tvRank.setText("排名最近下降：");
                            Drawable ivDown = getResources().getDrawable(R.mipmap.icon_falling);
                            ivDown.setBounds(0, 0, ivDown.getIntrinsicWidth(), ivDown.getMinimumHeight());
                            tvRankUpdowmNum.setCompoundDrawables(null, null, ivDown, null);
                        }
                        tvRankUpdowmNum.setText(Math.abs(myRankServiceStationBean.getLastSort() - myRankServiceStationBean.getSort()) + "位");
                    } else {
                        llRankWenAnOne.setVisibility(android.view.View.VISIBLE);
                        llRankWenAnTwo.setVisibility(android.view.View.GONE);
                        if (myRankServiceStationBean.getLastSort() - myRankServiceStationBean.getSort() > 0) {
                            tvUporDown.setText("排名最近提升：");
                            Drawable ivUp = getResources().getDrawable(R.mipmap.icon_up);
                            ivUp.setBounds(0, 0, ivUp.getIntrinsicWidth(), ivUp.getMinimumHeight());
                            tvUporDownNum.setCompoundDrawables(null, null, ivUp, null);
                        } else {
                            tvUporDown.setText("排名最近下降：");
                            Drawable ivDown = getResources().getDrawable(R.mipmap.icon_falling);
                            ivDown.setBounds(0, 0, ivDown.getIntrinsicWidth(), ivDown.getMinimumHeight());
                            tvUporDownNum.setCompoundDrawables(null, null, ivDown, null);
                        }
                        tvUporDownNum.setText(Math.abs(myRankServiceStationBean.getLastSort() - myRankServiceStationBean.getSort()) + "位");
                        // If the station list is still empty here, the text is left alone, and
                        // upDateRankServiceStationTopData sets it once the list arrives.
                        if (rankServiceStationList != null && rankServiceStationList.size() > 0) {
                            tvDifferNum.setText("¥" + Math.abs(sub(myRankServiceStationBean.getSalesAccount(), rankServiceStationList.get(0).getSalesAccount())));
                        }
                    }
                }
            }
        } else {
            llRankWenAnOne.setVisibility(android.view.View.GONE);
            llRankWenAnTwo.setVisibility(android.view.View.VISIBLE);

            if (myRankServiceStationBean.getChampionCount() >= 2) { //获取冠军次数2次以上
                tvRank.setText("已经持续" + myRankServiceStationBean.getChampionCount() + "周排名第一");
                tvRankUpdowmNum.setVisibility(android.view.View.GONE);
            }else {
                tvRankUpdowmNum.setVisibility(android.view.View.VISIBLE);
                if (myRankServiceStationBean.getLastSort() - myRankServiceStationBean.getSort() > 0){
                    tvRank.setText("排名最近提升：");
                    Drawable ivUp = getResources().getDrawable(R.mipmap.icon_up);
                    ivUp.setBounds(0, 0, ivUp.getIntrinsicWidth(), ivUp.getMinimumHeight());
                    tvRankUpdowmNum.setCompoundDrawables(null, null, ivUp, null);
                }else {
                    tvRank.setText("排名最近下降：");
                    Drawable ivDown = getResources().getDrawable(R.mipmap.icon_falling);
                    ivDown.setBounds(0, 0, ivDown.getIntrinsicWidth(), ivDown.getMinimumHeight());
                    tvRankUpdowmNum.setCompoundDrawables(null, null, ivDown, null);
                }

                tvRankUpdowmNum.setText(Math.abs(myRankServiceStationBean.getLastSort() - myRankServiceStationBean.getSort()) + "位");
            }

        }
    }

    /**
     * Refills the list in place, so the adapter built on this list shows the new entries after
     * notifyDataSetChanged. A null argument would throw in addAll, after the old entries were
     * already cleared.
     */
    @Override
    public void upDateRankDealerTopData(List<RankDealerTopBean> rankDealerTopData) {
        rankDealerList.clear();
        rankDealerList.addAll(rankDealerTopData);
        rankDealerAdapter.notifyDataSetChanged();
    }

    @Override
    public void upDateRankServiceStationTopData(List<RankServiceStationTopBean> serviceStationTopData) {
        // The station list is refilled in place, just like the dealer list, so the adapter and the
        // praise listener keep reading the same instance.
        rankServiceStationList.clear();
        rankServiceStationList.addAll(serviceStationTopData);
        rankServiceStationAdapter.notifyDataSetChanged();
        // The own-rank reply may have arrived first, so the gap-to-first text is refreshed here.
        if (lastMyRankServiceStationBean != null && btnService.isChecked() && rankServiceStationList.size() > 0) {
            // The tab check keeps a late station reply from overwriting the gap text while the
            // dealer tab is showing. The size check guards get(0).
            tvDifferNum.setText("¥" + Math.abs(sub(lastMyRankServiceStationBean.getSalesAccount(), rankServiceStationList.get(0).getSalesAccount())));
        }
    }

    // Exact decimal subtraction, avoiding double rounding errors
    public double sub(double d1,double d2){
        // String.valueOf gives the shortest decimal form of each double, so 0.3 minus 0.1 converts
        // back to 0.2, where plain double arithmetic gives 0.19999999999999998. A NaN or infinite
        // input turns into text that BigDecimal rejects with a NumberFormatException.
        BigDecimal bd1 = new BigDecimal(String.valueOf(d1));
        BigDecimal bd2 = new BigDecimal(String.valueOf(d2));
        return bd1.subtract(bd2).doubleValue();
    }
}
