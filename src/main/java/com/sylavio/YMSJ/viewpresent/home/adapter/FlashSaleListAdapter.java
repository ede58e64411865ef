/*
 * Binds flash-sale activity items to list rows through BaseQuickAdapter. convert fills in the
 * product name, prices, stock counts and cover image, then sets the row's labels and buttons from
 * the item's status: 2 (running), 1 (upcoming), 4 (sold out) or 3 (ended). For statuses 2 and 1
 * with time still left, it starts a CountDownTimer that writes generateTime output into the row's
 * countdown view every second and calls ClickItemListener.refreshList when it finishes. Each timer
 * is stored in timeMap under its countdown view's hashCode, so onViewRecycled and cancelAllTimers
 * can stop it. mContext is cast to Activity in the tick callbacks, so it must be an Activity.
 */
package com.sylavio.YMSJ.viewpresent.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.ActivityListResultBean;
import com.sylavio.YMSJ.util.DateUtils;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.util.DensityUtil;
import com.valviren.appframe.util.LogUtil;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FlashSaleListAdapter extends BaseQuickAdapter<ActivityListResultBean.ResultBean, BaseViewHolder> {
    /**
     * Holds only the most recently created timer; the per-row timers that get cancelled are the
     * ones kept in timeMap.
     */
    private CountDownTimer mTimer;
    private ClickItemListener clickItemListener;
    /**
     * These view fields are reassigned on every convert call, so between calls they refer to the
     * views of the last bound row.
     */
    TextView tvOriginalPrice;
    TextView tvLimittedNum;
    TextView tvSubmit;
    TextView tvActivityState;
    TextView tvSoldNum;
    TextView tvRemainingStock;
    TextView tvActivityTimeDesc;
    TextView tvCountDown;
    TextView tvActivityPrice;
    LinearLayout llTop;
    LinearLayout llActivityAlreadyRobbedNum;
    ImageView iv_coverimg;


    private String datePrefix;
    /**
     * Whole-day difference from today to an upcoming item's start date; set in the status-1 branch
     * and read right after it to pick the day label.
     */
    int dateBetween;
    Calendar nowDate;
    SimpleDateFormat simpleDateFormat;
    private Context mContext;
    /**
     * Keyed by the countdown TextView's hashCode, so when a row view is reused for another item,
     * its new timer goes under the same key and replaces the stored entry.
     */
    private SparseArray<CountDownTimer> timeMap;

    /**
     * mContext is used for Glide, for resources and for the dp conversion, and it is cast to
     * Activity inside the timers.
     */
    public FlashSaleListAdapter(int layoutResId, List<ActivityListResultBean.ResultBean> data, Context mContext, ClickItemListener clickItemListener) {
        super(layoutResId, data);
        nowDate = Calendar.getInstance();
        this.mContext = mContext;
        this.clickItemListener = clickItemListener;
        // Rolling by zero days leaves nowDate at the current instant; the status-1 branch replaces
        // nowDate before using it.
        nowDate.roll(Calendar.DAY_OF_YEAR, 0);
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        timeMap = new SparseArray<CountDownTimer>();
    }


    /**
     * Truncates to whole seconds and splits them; for example, 90061000 ms gives 90061 s, which is
     * 1 s, 1501 % 60 = 1 min and 25 h, and becomes "01天01:01:01". Under a day, 3725000 ms gives
     * "01:02:05".
     */
    public String generateTime(long time) {
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        int days = 0;
        if (hours >= 24) {
            days = hours / 24;
            hours = hours % 24;
        }

        if (days > 0) {
            return String.format("%02d天%02d:%02d:%02d", days, hours, minutes, seconds);
        } else {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        }
    }


    /**
     * Called from each timer's onFinish, so the owner can reload the list once a countdown runs
     * out.
     */
    public interface ClickItemListener{
        void refreshList();
    }

    /**
     * Stops the ticks and pending refreshList calls of every stored timer, then empties the map,
     * so recycled and visible rows alike lose their timers.
     */
    public void cancelAllTimers() {
        if (timeMap == null) {
            return;
        }
        int len = timeMap.size();
        for (int i = 0; i < len; i++) {
            Integer key = timeMap.keyAt(i);
            CountDownTimer rakingTime = timeMap.get(key);
            if (rakingTime != null) {
                rakingTime.cancel();
            }
        }
        timeMap.clear();
    }


    private int allotType;

    private String subCode;
    private String subLocalCode;

    /**
     * Always two decimals with a leading digit; for example, 9.5 becomes "9.50" and 0.5 becomes
     * "0.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");


    /**
     * Shared content is bound first, then the first-row header, then the status branch; the early
     * returns inside the branches skip nothing else.
     */
    @Override
    protected void convert(BaseViewHolder holder, ActivityListResultBean.ResultBean item) {

        holder.setText(R.id.tv_flash_sale_product_name, item.getProductName());
        tvOriginalPrice = holder.getView(R.id.tv_originalprice);
        tvLimittedNum = holder.getView(R.id.tv_limitted);
        tvSubmit = holder.getView(R.id.tv_submit);
        tvActivityState = holder.getView(R.id.tv_activity_state);
        tvSoldNum = holder.getView(R.id.tv_already_robbed_num);
        tvRemainingStock = holder.getView(R.id.tv_avaiable_num);
        tvActivityTimeDesc = holder.getView(R.id.tv_activity_time_desc);
        tvActivityPrice = holder.getView(R.id.tv_discountprice);
        // setFlags replaces the whole flag set with strike-through, clearing any other paint flags
        // on this view.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        llTop = holder.getView(R.id.ll_top);
        iv_coverimg = holder.getView(R.id.iv_coverimg);
        llActivityAlreadyRobbedNum = holder.getView(R.id.ll_activity_already_robbed_num);
        TextView tvCountDown = holder.getView(R.id.tv_count_down);
        // If formatting throws, the exception is only printed, and the view keeps whatever text an
        // earlier binding left in it.
        try {
            tvOriginalPrice.setText("¥"+ df.format(item.getPrice()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            tvActivityPrice.setText("¥"+ df.format(item.getActivityPrice()));
        } catch (Exception e) {
            e.printStackTrace();
        }


        tvLimittedNum.setText("限量" + item.getActivityStock() + "件");
        tvSoldNum.setText("已抢" + item.getSoldNum());
        tvRemainingStock.setText("仅剩" + item.getRemainingStock());
        //设置加载占位图
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .placeholder(R.drawable.default_750_600)
                .error(R.drawable.default_750_600)
                .transforms(new CenterCrop(), new RoundedCorners(12))
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // Absolute http(s) URLs load as given; any other value is prefixed with
        // AppConstant.IMG_VISIBLE, and null stays null so Glide shows a drawable instead. Memory
        // and disk caching are both off, so every bind loads the image again.
        if (item.getCoverImg() != null && item.getCoverImg().startsWith("http")) {
            Glide.with(mContext)
                    .load(item.getCoverImg())
                    .apply(options)
                    .into(iv_coverimg);
        } else {
            Glide.with(mContext)
                    .load(item.getCoverImg() == null ? null : AppConstant.IMG_VISIBLE + item.getCoverImg())
                    .apply(options)
                    .into(iv_coverimg);
        }

        LogUtil.w("position", holder.getAdapterPosition() + "");
        // Row 0 shows view_top and pulls llTop up by 70 dp to overlap it; other rows must reset
        // the margin to 0 because row views are reused.
        if (holder.getAdapterPosition() == 0) {
            holder.getView(R.id.view_top).setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llTop.getLayoutParams();
            params.topMargin = DensityUtil.dip2px(mContext, -70);
            llTop.setLayoutParams(params);
        } else {
            holder.getView(R.id.view_top).setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llTop.getLayoutParams();
            params.topMargin = 0;
            llTop.setLayoutParams(params);
        }

        // Statuses other than 1 to 4 leave every status view as an earlier binding set it.
        if (item.getStatus() == 2) {
            // A running activity with no stock left gets the same sold-out look as status 4, with
            // no timer.
            if (item.getRemainingStock() < 1) {
                tvActivityTimeDesc.setText("活动已结束：");
                llActivityAlreadyRobbedNum.setVisibility(View.VISIBLE);
                tvActivityState.setVisibility(View.VISIBLE);
                tvActivityState.setText("已抢光");
                tvSubmit.setText("去看看");
                tvCountDown.setText("00:00:00");
                tvSubmit.setTextColor(mContext.getResources().getColor(R.color.color_E82937));
                tvLimittedNum.setVisibility(View.GONE);
                tvSubmit.setBackground(mContext.getResources().getDrawable(R.drawable.red_hollow_bg));
            } else {
                tvActivityTimeDesc.setText("距离活动结束：");
                //库存大于0

                tvLimittedNum.setVisibility(View.GONE);

                tvSubmit.setText("立即抢购");
                tvActivityState.setVisibility(View.GONE);
                tvSubmit.setTextColor(mContext.getResources().getColor(R.color.white));
                llActivityAlreadyRobbedNum.setVisibility(View.VISIBLE);
                tvSubmit.setBackground(mContext.getResources().getDrawable(R.drawable.flashsale_buy_bac));

                //设置倒计时
                Calendar endCalendar = Calendar.getInstance();
                Calendar nowCalendar = Calendar.getInstance();


                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Formatting and re-parsing the current time truncates it to whole seconds,
                // matching the precision of the end time.
                String currentTime = sdf.format(new Date(System.currentTimeMillis()));

                // If the end time fails to parse, both calendars stay near the current instant,
                // the difference is about zero, and the timer only runs for its extra 2 s before
                // refreshList.
                try {
                    endCalendar.setTime(sdf.parse(item.getEndTime()));
                    nowCalendar.setTime(sdf.parse(currentTime));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                //将当前时间和结束时间的时间戳相减（从结束的日历获取时间戳再减去开始的时间戳）
                long timeDifference = endCalendar.getTimeInMillis() - nowCalendar.getTimeInMillis();
                LogUtil.w("活动进行中", timeDifference + "");
                // The end time has already passed, so no timer starts and the countdown text keeps
                // its earlier value.
                if (timeDifference < 0) {
                    return;
                }
                // The extra 2000 ms makes onFinish, and so refreshList, fire about two seconds
                // after the target time, and each tick shows about 2 s more than the real time
                // remaining.
                mTimer = new CountDownTimer(timeDifference + 2000, 1000) {
                    //创建一个类继承CountDownTimer，并重写两个方法
                    @Override
                    //onTick(long millisUntilFinished)每隔countDownInterval秒会回调一次方法onTick()
                    public void onTick(long millisUntilFinished) {
                        // Skips text updates once the Activity is finishing; the timer keeps
                        // running until cancelled.
                        if (!((Activity) mContext).isFinishing()) {
                            String timeStr = generateTime(millisUntilFinished);
                            tvCountDown.setText(timeStr);
                        }

                    }

                    @Override
                    //onFinish() 在倒计时完成时被调用。
                    public void onFinish() {
                        clickItemListener.refreshList();
                    }
                };
                // Uses the same key that onViewRecycled looks up for this row's countdown view.
                timeMap.put(tvCountDown.hashCode(), mTimer);
                mTimer.start();// 开始计时
            }
        } else if (item.getStatus() == 1) {
            try {
                // The date-only pattern parses the leading date of the start time and ignores the
                // time of day after it.
                Date startTime = simpleDateFormat.parse(item.getStartTime());
                // Formatting and re-parsing today's date drops the time of day. nowDate is
                // refreshed at each binding, so day labels are relative to the time of binding.
                nowDate = Calendar.getInstance();
                dateBetween = DateUtils.daysBetween(simpleDateFormat.parse(simpleDateFormat.format(nowDate.getTime())), startTime);

                LogUtil.w("dateBetween", simpleDateFormat.format(nowDate.getTime()) + "    "
                        + simpleDateFormat.format(startTime) + "    " + holder.getAdapterPosition() + ":  "
                        + dateBetween + "   " + item.getStatus());

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The time of day comes from split(" ")[1], the part after the first space. A start
            // tomorrow at 10:00:00 shows "明天10:00:00开抢：". A difference of 3 or more days, or a
            // negative one, shows the full start string instead.
            if (dateBetween == 0) {
                datePrefix = "今天";
            } else if (dateBetween == 1) {
                datePrefix = "明天";
            } else if (dateBetween == 2) {
                datePrefix = "后天";
            } else {
                tvActivityTimeDesc.setText(item.getStartTime() + "开抢：");
            }
            // Only today, tomorrow and the day after get a relative prefix
            if (dateBetween == 0 || dateBetween == 1 || dateBetween == 2) {
                tvActivityTimeDesc.setText(datePrefix + "" + item.getStartTime().split(" ")[1] + "开抢：");
            }
            //设置倒计时
            //当前时间是否大于开始时间
            Calendar endCalendar = Calendar.getInstance();
            Calendar nowCalendar = Calendar.getInstance();

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String currentTime = sdf.format(new Date(System.currentTimeMillis()));

            try {
                endCalendar.setTime(sdf.parse(item.getStartTime()));
                nowCalendar.setTime(sdf.parse(currentTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // For an upcoming item, the countdown runs to the start time rather than to the end
            // time.
            long timeDifference = endCalendar.getTimeInMillis() - nowCalendar.getTimeInMillis();
            tvLimittedNum.setVisibility(View.VISIBLE);
            llActivityAlreadyRobbedNum.setVisibility(View.GONE);
            tvActivityState.setVisibility(View.GONE);
            tvSubmit.setText("去看看");
            tvSubmit.setTextColor(mContext.getResources().getColor(R.color.white));
            tvSubmit.setBackground(mContext.getResources().getDrawable(R.drawable.blue_solid_bg));
            // A start time already in the past returns here, after the button and visibility
            // settings above are applied.
            if (timeDifference < 0) {
                return;
            }
            // When the start time plus about 2 s is reached, refreshList lets the owner reload the
            // list and its statuses.
            mTimer = new CountDownTimer(timeDifference + 2000, 1000) {
                //创建一个类继承CountDownTimer，并重写两个方法
                //onTick(long millisUntilFinished)每隔countDownInterval秒会回调一次方法onTick()
                public void onTick(long millisUntilFinished) {
                    if (!((Activity) mContext).isFinishing()) {
                        String timeStr = generateTime(millisUntilFinished);
                        tvCountDown.setText(timeStr);
                    }
                }

                @Override
                //onFinish() 在倒计时完成时被调用。
                public void onFinish() {
                    clickItemListener.refreshList();
                }
            };
            timeMap.put(tvCountDown.hashCode(), mTimer);
            mTimer.start();// 开始计时


            //蓝色
        } else if (item.getStatus() == 4) {
            // Sold-out layout: the countdown is zeroed, there is no timer, and the red hollow
            // button is shown.
            tvActivityTimeDesc.setText("活动已结束：");
            llActivityAlreadyRobbedNum.setVisibility(View.VISIBLE);
            tvActivityState.setVisibility(View.VISIBLE);
            tvActivityState.setText("已抢光");
            tvSubmit.setText("去看看");
            tvCountDown.setText("00:00:00");
            tvSubmit.setTextColor(mContext.getResources().getColor(R.color.color_E82937));
            tvLimittedNum.setVisibility(View.GONE);
            tvSubmit.setBackground(mContext.getResources().getDrawable(R.drawable.red_hollow_bg));
        }else if (item.getStatus() == 3) {
            // Same layout as status 4, except that the state label reads "活动结束" instead of "已抢光".
            tvActivityTimeDesc.setText("活动已结束：");
            llActivityAlreadyRobbedNum.setVisibility(View.VISIBLE);
            tvLimittedNum.setVisibility(View.GONE);
            tvCountDown.setText("00:00:00");
            tvSubmit.setText("去看看");
            tvSubmit.setTextColor(mContext.getResources().getColor(R.color.color_E82937));
            tvActivityState.setVisibility(View.VISIBLE);
            tvActivityState.setText("活动结束");
            tvSubmit.setBackground(mContext.getResources().getDrawable(R.drawable.red_hollow_bg));
        }
    }

    /**
     * Cancels the timer stored for this row's countdown view; the map entry stays until it is
     * overwritten by a new timer or cancelAllTimers clears it.
     */
    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        if (holder.getView(R.id.tv_count_down) != null) {
            CountDownTimer countDownTimer = timeMap.get(holder.getView(R.id.tv_count_down).hashCode());
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }

    }

}
