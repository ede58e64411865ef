/*
 * Fills one repair-record row of a list from a RepairRecordListBean.ResultBean. The convert
 * callback writes the SN, cause and remark text, picks a status icon, shows either the
 * review-progress line or the engineer section, shows the distributor contact, the completion
 * marker and the finish time, and loads up to five fault photos. Every item-dependent visibility
 * is set again on each bind, because BaseQuickAdapter reuses row views and a row must not keep the
 * state of an earlier item. The Context passed to the constructor serves both the Glide loads and
 * the dial buttons that open the phone dialer.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.RepairRecordListBean;
import com.valviren.appframe.constants.AppConstant;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 维修记录
 */

public class RepairRecordAdapter extends BaseQuickAdapter<RepairRecordListBean.ResultBean, BaseViewHolder> {

    private DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Held for the adapter's whole life, because Glide.with and the dial-button startActivity
     * calls both go through it.
     */
    private Context mContext ;
    /**
     * layoutResId is the row layout, and it must contain every view id that convert looks up.
     */
    public RepairRecordAdapter(int layoutResId, List<RepairRecordListBean.ResultBean> data,Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext ;
    }

    /**
     * Called by BaseQuickAdapter for each bound position. status is read several times: 1 shows
     * the review-progress line, 2 has its own icon, 4 shows the completion marker, and 0, 3 or 4
     * show the finish time.
     */
    @Override
    protected void convert(BaseViewHolder helper, RepairRecordListBean.ResultBean item) {

        helper.setText(R.id.tv_sn, "设备SN码 : " + item.getSn());
        helper.setText(R.id.tv_repair_reason, item.getRepairCause());
        // A null or empty remark shows a fixed placeholder instead of a blank field, since
        // TextUtils.isEmpty treats both alike.
        helper.setText(R.id.tv_remark, TextUtils.isEmpty(item.getRemark())?"无":item.getRemark());
        ImageView ivState = helper.getView(R.id.iv_state);
        // Only status 1 and status 2 get their own icons; any other value, including 0, 3 and 4,
        // falls through to the complete icon.
        if (item.getStatus() == 1) {
            ivState.setImageResource(R.drawable.icon_unstart);
        } else if (item.getStatus() == 2) {
            ivState.setImageResource(R.drawable.icon_processing);
        } else
            ivState.setImageResource(R.drawable.icon_complete);

        // Hidden first so that a recycled row which last showed a status-1 item does not keep its
        // progress line.
        helper.getView(R.id.ll_schedule).setVisibility(View.GONE);
        if (item.getStatus() == 1) {
            helper.getView(R.id.ll_schedule).setVisibility(View.VISIBLE);
            // checkStatus only matters while status is 1. The values 3, 4, 1 and 2 each map to a
            // fixed message, and anything else shows a slash.
            if (item.getCheckStatus() == 3) {
                helper.setText(R.id.tv_schedule, "设备所属经销商审核中...");
            } else if (item.getCheckStatus() == 4) {
                helper.setText(R.id.tv_schedule, "等待服务人员处理...");
            } else if (item.getCheckStatus() == 1) {
                helper.setText(R.id.tv_schedule, "无需审核");
            } else if (item.getCheckStatus() == 2) {
                helper.setText(R.id.tv_schedule, "已取消");
            } else {
                helper.setText(R.id.tv_schedule, "/");
            }
        } else {
            // The visibility set here is replaced by the engineer-name check further down, which
            // runs for every status and hides the section when the name is empty.
            helper.getView(R.id.ll_engineer).setVisibility(View.VISIBLE);
            // Names of 7 or more characters are cut to their first 7 plus an ellipsis. A
            // 9-character name keeps characters 0 to 6, and a name of exactly 7 shows all 7
            // followed by the ellipsis. A null name skips the cut and goes to setText as is.
            if (item.getEngineerName() != null && item.getEngineerName().length() >= 7) {
                helper.setText(R.id.tv_engineer, item.getEngineerName().substring(0, 7) + "...");
            } else {
                helper.setText(R.id.tv_engineer, item.getEngineerName());
            }

            // ACTION_DIAL only opens the dialer with the number filled in, and no call starts
            // until the user confirms. The lambda captures this item, so it is reassigned on every
            // bind to keep a recycled row from dialing the previous item's number.
            helper.getView(R.id.ibDial).setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + item.getEngineerPhone()));
                mContext.startActivity(intent);
            });
        }

        // This check decides the engineer section for all statuses: a non-empty name shows it with
        // a truncated name and a dial button, and no name hides it.
        if (!TextUtils.isEmpty(item.getEngineerName())) {
            helper.getView(R.id.ll_engineer).setVisibility(View.VISIBLE);
            if (item.getEngineerName() != null && item.getEngineerName().length() >= 7) {
                helper.setText(R.id.tv_engineer, item.getEngineerName().substring(0, 7) + "...");
            } else {
                helper.setText(R.id.tv_engineer, item.getEngineerName());
            }

            helper.getView(R.id.ibDial).setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + item.getEngineerPhone()));
                mContext.startActivity(intent);
            });
        } else {
            helper.getView(R.id.ll_engineer).setVisibility(View.GONE);
        }

        // The distributor section follows the same pattern: a non-empty name shows it, truncates
        // the name at 7 characters and wires the second dial button to the distributor's phone.
        if (!TextUtils.isEmpty(item.getDistributorName())) {
            helper.getView(R.id.ll_distributor).setVisibility(View.VISIBLE);
            if (item.getDistributorName() != null && item.getDistributorName().length() >= 7) {
                helper.setText(R.id.tv_distributor, item.getDistributorName().substring(0, 7) + "...");
            } else {
                helper.setText(R.id.tv_distributor, item.getDistributorName());
            }

            helper.getView(R.id.ibDial_dis).setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + item.getDistributorPhone()));
                mContext.startActivity(intent);
            });
        } else {
            helper.getView(R.id.ll_distributor).setVisibility(View.GONE);
        }

        // The completion marker appears only for status 4.
        if (item.getStatus() == 4) {
            helper.getView(R.id.tv_complete_state).setVisibility(View.VISIBLE);

        } else {
            helper.getView(R.id.tv_complete_state).setVisibility(View.GONE);
        }

        // The finish time and its label appear only for statuses 0, 3 and 4. Both views are
        // toggled together so the label never shows without a value.
        if (item.getStatus() == 0 || item.getStatus() == 3 || item.getStatus() == 4) {
            helper.getView(R.id.tv_complete_time_desc).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_complete_time).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_complete_time, item.getFinishTime());
        } else {
            helper.getView(R.id.tv_complete_time_desc).setVisibility(View.GONE);
            helper.getView(R.id.tv_complete_time).setVisibility(View.GONE);
        }

        // Memory and disk caches are both off, so every bind fetches each photo again. Each image
        // is center-cropped to its view before its corners are rounded with a 6-pixel radius.
        RequestOptions options = new RequestOptions().skipMemoryCache(true).transforms(new CenterCrop(), new RoundedCorners(6)).diskCacheStrategy(DiskCacheStrategy.NONE);
        // The five slots are reset before the photos are counted. The first three drop to
        // INVISIBLE and keep their space in the layout, while slots 4 and 5 drop to GONE.
        helper.getView(R.id.iv_repair_img_1).setVisibility(View.INVISIBLE);
        helper.getView(R.id.iv_repair_img_2).setVisibility(View.INVISIBLE);
        helper.getView(R.id.iv_repair_img_3).setVisibility(View.INVISIBLE);
        helper.getView(R.id.iv_repair_img_4).setVisibility(View.GONE);
        helper.getView(R.id.iv_repair_img_5).setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.getFaultImage())) {
            helper.getView(R.id.tv_img_empty).setVisibility(View.GONE);
            // The field is a comma-separated list. String.split drops trailing empty entries, so
            // "a,b," counts 2. An empty entry in the middle, as in "a,,b", still counts, which
            // makes slot 2 visible but leaves it unloaded because the loop below skips empty
            // entries.
            String[] split = item.getFaultImage().split(",");
            // The entry count picks how many leading slots to show: 1 entry shows slot 1, 4
            // entries show slots 1 to 4, and 5 or more show all five.
            if (split.length > 4) {
                helper.getView(R.id.iv_repair_img_1).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_repair_img_2).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_repair_img_3).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_repair_img_4).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_repair_img_5).setVisibility(View.VISIBLE);
            } else if (split.length > 3) {
                helper.getView(R.id.iv_repair_img_1).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_repair_img_2).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_repair_img_3).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_repair_img_4).setVisibility(View.VISIBLE);
            } else if (split.length > 2) {
                helper.getView(R.id.iv_repair_img_1).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_repair_img_2).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_repair_img_3).setVisibility(View.VISIBLE);
            } else if (split.length > 1) {
                helper.getView(R.id.iv_repair_img_1).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_repair_img_2).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.iv_repair_img_1).setVisibility(View.VISIBLE);
            }
            // Entry i goes into slot i+1. Entries past the fifth match no branch and are ignored,
            // so a list of 7 fills five slots.
            for (int i = 0; i < split.length; i++) {
                if (split[i] != null && !TextUtils.isEmpty(split[i])) {
                    // Entries that already start with http are loaded as they are. All others are
                    // treated as paths and prefixed with AppConstant.IMG_VISIBLE before loading.
                    if (split[i] != null && split[i].startsWith("http")) {
                        if (i == 0) {
                            Glide.with(mContext).load(split[i]).apply(options).into((ImageView) (helper.getView(R.id.iv_repair_img_1)));
                        } else if (i == 1) {
                            Glide.with(mContext).load(split[i]).apply(options).into((ImageView) (helper.getView(R.id.iv_repair_img_2)));
                        } else if (i == 2) {
                            Glide.with(mContext).load(split[i]).apply(options).into((ImageView) (helper.getView(R.id.iv_repair_img_3)));
                        } else if (i == 3) {
                            Glide.with(mContext).load(split[i]).apply(options).into((ImageView) (helper.getView(R.id.iv_repair_img_4)));
                        } else if (i == 4) {
                            Glide.with(mContext).load(split[i]).apply(options).into((ImageView) (helper.getView(R.id.iv_repair_img_5)));
                        }
                    } else {
                        if (i == 0) {
                            Glide.with(mContext).load(AppConstant.IMG_VISIBLE + split[i]).apply(options).into((ImageView) (helper.getView(R.id.iv_repair_img_1)));
                        } else if (i == 1) {
                            Glide.with(mContext).load(AppConstant.IMG_VISIBLE + split[i]).apply(options).into((ImageView) (helper.getView(R.id.iv_repair_img_2)));
                        } else if (i == 2) {
                            Glide.with(mContext).load(AppConstant.IMG_VISIBLE + split[i]).apply(options).into((ImageView) (helper.getView(R.id.iv_repair_img_3)));
                        } else if (i == 3) {
                            Glide.with(mContext).load(AppConstant.IMG_VISIBLE + split[i]).apply(options).into((ImageView) (helper.getView(R.id.iv_repair_img_4)));
                        } else if (i == 4) {
                            Glide.with(mContext).load(AppConstant.IMG_VISIBLE + split[i]).apply(options).into((ImageView) (helper.getView(R.id.iv_repair_img_5)));
                        }
                    }
                }

            }
        } else {
            // With no photo field at all, every slot is hidden and the empty-photo text is shown
            // instead.
            helper.getView(R.id.iv_repair_img_1).setVisibility(View.GONE);
            helper.getView(R.id.iv_repair_img_2).setVisibility(View.GONE);
            helper.getView(R.id.iv_repair_img_3).setVisibility(View.GONE);
            helper.getView(R.id.iv_repair_img_4).setVisibility(View.GONE);
            helper.getView(R.id.iv_repair_img_5).setVisibility(View.GONE);
            helper.getView(R.id.tv_img_empty).setVisibility(View.VISIBLE);
        }

        // The creation time is shown as the raw string from the bean, with no formatting.
        helper.setText(R.id.tv_repair_time, item.getCreateTime());
    }
}
