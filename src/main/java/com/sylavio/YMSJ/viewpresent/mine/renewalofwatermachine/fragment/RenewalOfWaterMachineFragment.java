/*
 * Runs a screen with three pages in a ViewPager, each a child fragment, plus three count labels
 * and a drop-down list of child accounts above them. initView builds the tab titles, asks the
 * presenter for child accounts and wires up the drop-down. initData then builds the pager from
 * those titles, so it depends on initView having run first. getChildAccountOnSuccess fills
 * selectList, the same list the drop-down adapter shows. Picking an account posts an
 * ExitMessageEvent with code 22222 over EventBus, and incoming ExitMessageEvents with codes
 * 111111, 111112 or 111113 set the three counts.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.fragment;

import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.adapter.PagerTitleFragmentAdapter;
import com.sylavio.YMSJ.data.beans.CompleteStatusOfOrderIncomeListBean;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.RenewalActivityContract;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.RenewalActivityPresenter;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.adapter.WaterMachineTitleAdapter;
import com.valviren.appframe.base.BaseFragment;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//续期净水机
public class RenewalOfWaterMachineFragment extends BaseFragment<RenewalActivityContract.Presenter> implements RenewalActivityContract.View {

    /**
     * Each bound field is filled by RenewalOfWaterMachineFragment_ViewBinding and set back to null
     * by its unbind.
     */
    @BindView(R.id.tab_layout_order)
    TabLayout tabLayoutOrder;
    @BindView(R.id.viewpager_order)
    ViewPager viewpagerOrder;
    /**
     * tvOne, tvTwo and tvthree show counts set in onGetMessage, and the one matching the selected
     * tab is drawn in colorPrimary.
     */
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvthree;
    @BindView(R.id.rcv_title)
    RecyclerView rcvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.cb_open_status)
    CheckBox cbOpenStatus;
    @BindView(R.id.ll_window)
    LinearLayout llWindow;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.img_status_open)
    ImageView imgStatusOpen;
    @BindView(R.id.img_status_close)
    ImageView imgStatusClose;

    /**
     * Title order gives pager positions 0, 1 and 2, and onTabSelected compares tab text against
     * these exact strings.
     */
    private List<String> tabTitleList;
    private WaterMachineTitleAdapter adapterTitle;
    /**
     * The adapter holds this same list instance, so getChildAccountOnSuccess refills it in place
     * rather than replacing it.
     */
    private List<CompleteStatusOfOrderIncomeListBean> selectList;
    private String strAccount;
    /**
     * Stays null until an account is picked in the drop-down.
     */
    private String id = null;


    public static RenewalOfWaterMachineFragment newInstance() {
        return new RenewalOfWaterMachineFragment();
    }

    @Override
    public void loadFragment() {
    }

    @Override
    public int onCreateView() {
        //注册这个事件
        EventBus.getDefault().register(this);
        // EventBus registration happens before the layout is returned, so onGetMessage can receive
        // events as soon as the view exists.
        return R.layout.activity_renewal_of_water_machine;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        tabTitleList = new ArrayList<>();
        tabTitleList.add("新安装");
        tabTitleList.add("待续费");
        tabTitleList.add("已续费");
        // The first label starts highlighted to match the pager's starting page 0.
        tvOne.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvTwo.setTextColor(getResources().getColor(R.color.color_666666));
        tvthree.setTextColor(getResources().getColor(R.color.color_666666));

        selectList = new ArrayList<>();
        // selectList is created just above, so the account list the presenter requests can be
        // shown by the adapter built next.
        mPresenter.getChildAccount(LoginUtils.getUserInfo(getActivity()).getMid(), getActivity());
        adapterTitle = new WaterMachineTitleAdapter(R.layout.item_water_machine_title, selectList, getActivity());
        rcvTitle.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rcvTitle.setAdapter(adapterTitle);

        cbOpenStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, final boolean b) {
                // A checked box means the drop-down is opening, so the arrow images swap before
                // the panel slides in.
                if (b) {
                    imgStatusOpen.setVisibility(View.GONE);
                    imgStatusClose.setVisibility(View.VISIBLE);
                    //显示选择dialog
                    showAnimation(viewBg, llWindow);
                } else {

                    //隐藏选择dialog
                    closeAnimation(viewBg, llWindow);
                    imgStatusClose.setVisibility(View.GONE);
                    imgStatusOpen.setVisibility(View.VISIBLE);
                }
            }
        });

        /**
         * 设置背景点击事件
         */
        viewBg.setOnClickListener(v -> {

            // Tapping the dimmed background closes the panel and unchecks the box so it matches
            // the closed state.
            closeAnimation(viewBg, llWindow);
            imgStatusClose.setVisibility(View.GONE);
            imgStatusOpen.setVisibility(View.VISIBLE);
            cbOpenStatus.setChecked(false);

        });

        /**
         * 设置点击选择
         */
        adapterTitle.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Passes the chosen row to the adapter, then copies that account's name and user
                // id into strAccount and id.
                adapterTitle.setPosition(position);
                strAccount = selectList.get(position).getRealName();
                id = selectList.get(position).getUserId();
                //隐藏选择dialog
                closeAnimation(viewBg, llWindow);
                // Unchecking runs the listener's else branch, which swaps the arrow images back;
                // the box's text then shows the picked name.
                cbOpenStatus.setChecked(false);
                cbOpenStatus.setText(strAccount);
                ExitMessageEvent messageEvent = new ExitMessageEvent(22222);
                // The tag carries the user id as an int: id "57" gives tag 57, and a null or empty
                // id gives 0. A non-numeric id makes parseInt throw NumberFormatException.
                if (TextUtils.isEmpty(id)) {
                    messageEvent.setTag(0);
                } else {
                    messageEvent.setTag(Integer.parseInt(id));
                }
                //发送此消息
                EventBus.getDefault().post(messageEvent);
            }
        });
    }


    /**
     * 显示动画
     */
    private void showAnimation(View viewBg, View llWindow) {
        // Both views become visible first so the animation has something to draw. After 100 ms the
        // panel slides from -4000 px to 0 and the background fades in, both over 200 ms.
        viewBg.setVisibility(View.VISIBLE);
        llWindow.setVisibility(View.VISIBLE);
        llWindow.postDelayed(() -> {
            //显示dialog
            ObjectAnimator.ofFloat(llWindow, "translationY", -4000, 0f).setDuration(200).start();
            //显示阴影
            ObjectAnimator.ofFloat(viewBg, "alpha", 0f, 1f).setDuration(200).start();
        }, 100);
    }

    /**
     * 关闭动画
     */
    private void closeAnimation(View viewBg, View llWindow) {
        //隐藏阴影
        ObjectAnimator.ofFloat(viewBg, "alpha", 1f, 0f).setDuration(200).start();
        //隐藏dialog
        ObjectAnimator.ofFloat(llWindow, "translationY", 0f, -4000).setDuration(300).start();
        // Hiding waits 300 ms, the length of the slide-out, so the views stay visible until the
        // animations end.
        llWindow.postDelayed(() -> {
            viewBg.setVisibility(View.GONE);
            llWindow.setVisibility(View.GONE);
        }, 300);
    }

    // 消息处理的方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent message) {

        // ThreadMode.MAIN delivers on the main thread, so the labels can be set directly. The null
        // checks skip the update when the labels have been cleared by unbind.
        LogUtil.e("onGetMessage", message.getMessage() + "   " + message.getCount());
        if (message.getMessage() == 111111) {
            if (tvOne != null) {
                // A count of 5 is shown as "5".
                tvOne.setText("" + message.getCount());
            }
        }
        if (message.getMessage() == 111112) {
            if (tvTwo != null) {
                tvTwo.setText("" + message.getCount());
            }
        }
        if (message.getMessage() == 111113) {
            if (tvthree != null) {
                tvthree.setText("" + message.getCount());
            }
        }
    }

    @Override
    public void initData() {
        // Pages are added through the child fragment manager, so this fragment owns them.
        FragmentManager childFragmentManager = getChildFragmentManager();
        viewpagerOrder.setAdapter(new PagerTitleFragmentAdapter(childFragmentManager, tabTitleList,
                position -> {

                    // Case 0 falls through into default, so any position other than 1 or 2 returns
                    // NewRenewalFragment.
                    switch (position) {

                        case 0:

                        default:
                            return NewRenewalFragment.newInstance();
                        case 1:
                            return RenewalWaitFragment.newInstance();
                        case 2:
                            return RenewalFeeFragment.newInstance();
                    }

                })
        );
        tabLayoutOrder.setupWithViewPager(viewpagerOrder);
        // With three pages, a limit of 2 keeps all three fragments alive while the user switches
        // tabs.
        viewpagerOrder.setOffscreenPageLimit(2);


        tabLayoutOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are matched by their title text, so any change to a title in initView must
                // also be made here.
                if (tab.getText().equals("新安装")) {
                    tvOne.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tvTwo.setTextColor(getResources().getColor(R.color.color_666666));
                    tvthree.setTextColor(getResources().getColor(R.color.color_666666));
                }
                if (tab.getText().equals("待续费")) {
                    tvTwo.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tvOne.setTextColor(getResources().getColor(R.color.color_666666));
                    tvthree.setTextColor(getResources().getColor(R.color.color_666666));
                }
                if (tab.getText().equals("已续费")) {
                    tvthree.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tvOne.setTextColor(getResources().getColor(R.color.color_666666));
                    tvTwo.setTextColor(getResources().getColor(R.color.color_666666));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }


    @Override
    public RenewalActivityContract.Presenter initPresenter() {
        return new RenewalActivityPresenter(this);
    }

    @Override
    public void getChildAccountOnSuccess(List<CompleteStatusOfOrderIncomeListBean> listBeans) {
        // A null list, or one with 2 or fewer entries, hides the account bar and leaves selectList
        // as it was. A list of 3 shows the bar with all three accounts.
        if (listBeans == null || listBeans.size() <= 2) {
            rlTitle.setVisibility(View.GONE);
        } else {
            rlTitle.setVisibility(View.VISIBLE);
            selectList.clear();
            selectList.addAll(listBeans);
            adapterTitle.notifyDataSetChanged();
        }
    }
}
