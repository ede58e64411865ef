/*
 * Shows an activity whose swipeable pager holds a single page of recharge records. onCreate sets
 * the layout. initView sizes a status-bar spacer, builds one tab title and one
 * AfterSaleRecordsFragment, and hands both lists to a ViewPagerTitleFragmentAdapter. The activity
 * has no presenter and loads no data itself; its EventBus handler only logs incoming exit messages
 * on the main thread.
 */
package com.sylavio.YMSJ.viewpresent.publicwater;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.adapter.ViewPagerTitleFragmentAdapter;
import com.sylavio.YMSJ.custom.CanViewPager;
import com.sylavio.YMSJ.viewpresent.publicwater.fragment.AfterSaleRecordsFragment;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AgentRechargeRecordsActivity extends BaseActivity {
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.can_view_pager)
    CanViewPager canViewPager;
    private List<String> typeList;
    private ViewPagerTitleFragmentAdapter fragmentAdapter;
    private String[] mTitles = {
            "租赁充值记录",
            "滤芯续费记录"};

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_agent_recharge_record);
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void initView() {
        super.initView();
        typeList = new ArrayList<>();
        typeList.add("系统服务续费记录");

        // The spacer takes the status-bar height because isImmersiveStatusBar returns true, which
        // lets content draw under the status bar. The cast assumes the spacer's parent is a
        // ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(AfterSaleRecordsFragment.newInstance());

        // The adapter pairs typeList and fragments by index, so with one entry in each list the
        // pager has exactly one page.
        fragmentAdapter = new ViewPagerTitleFragmentAdapter(getSupportFragmentManager(), this, typeList, fragments);
        canViewPager.setCanScroll(true);
        canViewPager.setAdapter(fragmentAdapter);
        canViewPager.setCurrentItem(0);
    }

    @Override
    public void initData() {
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent message) {
        LogUtil.e("onGetMessage22",message.getMessage()+"   "+message.getCount());
    }
}
