package com.sylavio.YMSJ.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.NewsMessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ViewPagerRedTitleAdapter extends FragmentPagerAdapter {
    private TextView tvTabRedNum1;
    private TextView tvTabRedNum2;

    private List<String> typeList;//标题
    private List<Fragment> fragmentList;//主体内容

    private List<Integer> numList;//小红点
    private Context context;

    private TabLayout tabLayout;

    public ViewPagerRedTitleAdapter(FragmentManager fm, Context context, List<String> typeList, List<Fragment> fragmentList, List<Integer> numList,TabLayout tabLayout) {
        super(fm);
        this.context = context;
        this.typeList = typeList;
        this.fragmentList = fragmentList;
        this.numList = numList;
        this.tabLayout = tabLayout;
        EventBus.getDefault().register(this);
    }

    /**
     * 消息数量变化通知，更新前两个标签的小红点
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getType(NewsMessageEvent msg) {
        if (msg.getType()==1){
            if (msg.getNum() != 0) {
                tvTabRedNum1.setVisibility(View.VISIBLE);
                tvTabRedNum1.setText(msg.getNum()+"");
            } else {
                tvTabRedNum1.setVisibility(View.GONE);
            }
        }else if (msg.getType()==2){
            if (msg.getNum() != 0) {
                tvTabRedNum2.setVisibility(View.VISIBLE);
                tvTabRedNum2.setText(msg.getNum()+"");
            } else {
                tvTabRedNum2.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return typeList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return typeList.get(position);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
    }

    public View getTabView(int currentPosition, int num) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_consult_type_tab, null);
        TextView textView = view.findViewById(R.id.tvTabTitle);
        if (currentPosition == 0) {
            tvTabRedNum1 = view.findViewById(R.id.tvTabRedNum);
            if (num != 0) {
                tvTabRedNum1.setVisibility(View.VISIBLE);
                tvTabRedNum1.setText(num + "");
            } else {
                tvTabRedNum1.setVisibility(View.GONE);
            }
        } else if (currentPosition == 1) {
            tvTabRedNum2 = view.findViewById(R.id.tvTabRedNum);
            if (num != 0) {
                tvTabRedNum2.setVisibility(View.VISIBLE);
                tvTabRedNum2.setText(num + "");
            } else {
                tvTabRedNum2.setVisibility(View.GONE);
            }
        }

        textView.setText(typeList.get(currentPosition));
        return view;
    }

    public void setPageTitle(int position, int num) {
        if (position < 0 || position >= typeList.size()) return;
        numList.set(position, num);
        notifyDataSetChanged();
    }

}
