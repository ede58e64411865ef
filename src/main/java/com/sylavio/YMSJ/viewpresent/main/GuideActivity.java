/*
 * Shows a three-page swipeable introduction built from three inflated layouts kept in a list,
 * which MyAdapter serves to the ViewPager by position. A button on each page routes to
 * MainActivity when the "isLogin" preference reads true, and to LoginActivity otherwise. It then
 * finishes this activity, so Back does not return to the guide. The circle indicator tracks the
 * pager and is hidden on the third page. initView sets the layout and binds before touching vp or
 * indicator, because those fields are only injected by ButterKnife.bind.
 */
package com.sylavio.YMSJ.viewpresent.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.viewpresent.mine.login.LoginActivity;
import com.valviren.appframe.util.SPUtils;
import com.valviren.appframe.util.ScreenUtil;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

public class GuideActivity extends AppCompatActivity {
    private TextView tvFirstSkip, tvSecondSkip, go;

    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    private Context mContext;
    /**
     * The guide pages in display order; a pager position is used directly as an index into this
     * list.
     */
    private ArrayList<View> views;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏虚拟按键
        ScreenUtil.hideBottomUIMenu(GuideActivity.this);
        // The whole screen is built here, after the bottom navigation has been hidden.
        initView();
    }

    public void initView() {
        mContext = this;
        setContentView(R.layout.activity_guide);
        // bind must follow setContentView, because it looks the annotated views up in the inflated
        // layout; until it runs, vp and indicator are null.
        ButterKnife.bind(this);
        views = new ArrayList<>();
        // Inflated without a parent, since the pager attaches the view itself in instantiateItem.
        View viewFirst = getLayoutInflater().inflate(R.layout.view_guide_first, null);
        tvFirstSkip = viewFirst.findViewById(R.id.tvFirstSkip);
        tvFirstSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three buttons use the same rule: a true "isLogin" value leads to
                // MainActivity, anything else to LoginActivity.
                if (SPUtils.ReadBoolean(mContext, "isLogin", "isLogin")) {
                    startActivity(new Intent(mContext, MainActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                // Finishing after starting the next screen removes the guide from the back stack.
                finish();
            }
        });
        views.add(viewFirst);

        View viewSecond = getLayoutInflater().inflate(R.layout.view_guide_second, null);
        tvSecondSkip = viewSecond.findViewById(R.id.tvSecondSkip);
        tvSecondSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPUtils.ReadBoolean(mContext, "isLogin", "isLogin")) {
                    startActivity(new Intent(mContext, MainActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                finish();
            }
        });
        views.add(viewSecond);

        View viewLast = getLayoutInflater().inflate(R.layout
                .view_guide_last, null);
        go = viewLast.findViewById(R.id.go);
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SPUtils.ReadBoolean(mContext, "isLogin", "isLogin")) {
                    startActivity(new Intent(mContext, MainActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                finish();
            }
        });
        views.add(viewLast);

        MyAdapter adapter = new MyAdapter();
        vp.setAdapter(adapter);
        // The indicator is attached after the adapter is set, so it has the pages to track.
        indicator.setViewPager(vp);

        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Positions 0 and 1 show the indicator; position 2, the last page with the go
                // button, hides it. Any other position leaves the visibility unchanged.
                switch (i) {
                    case 0:
                        indicator.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        indicator.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        indicator.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Serves the prebuilt views instead of creating new ones. The page key returned for each
     * position is the View itself, which is why isViewFromObject compares by identity.
     */
    class MyAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return views.size();
        }

        /**
         * Detaches the page's view from the pager; the view stays in views, so instantiateItem can
         * add it again later.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(views.get(position));
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // Any exception from addView is ignored, and the stored view is still returned as the
            // page key.
            try {
                ((ViewPager) container).addView(views.get(position));
            } catch (Exception e) {

            }
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A page matches only its own View instance.
            return view == object;
        }

    }


}
