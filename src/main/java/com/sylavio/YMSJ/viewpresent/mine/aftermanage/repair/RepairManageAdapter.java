/*
 * Binds each repair record to one list row and wires the row's buttons. convert first fills the
 * shared text fields and a status icon. It then takes the branch for the adapter's fixed tabType,
 * which shows or hides row sections, overrides the icon and attaches dial, pay and detail clicks.
 * After that, a status-driven section can overwrite the user name and completion views, and the
 * fault images are loaded last. Audit and close clicks are forwarded, with the record id, to an
 * OperationListener set from outside the class.
 */
package com.sylavio.YMSJ.viewpresent.mine.aftermanage.repair;

import android.app.Activity;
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
import com.sylavio.YMSJ.util.DialogBuild;
import com.sylavio.YMSJ.util.StringUtil;
import com.sylavio.YMSJ.viewpresent.selectpay.SelectPayActivity;
import com.valviren.appframe.constants.AppConstant;

import java.text.DecimalFormat;
import java.util.List;

public class RepairManageAdapter extends BaseQuickAdapter<RepairRecordListBean.ResultBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Chooses the branch in convert: 1 pending review, 2 awaiting visit, 3 payment, 4 completed.
     * It is fixed at construction, so every row of one adapter takes the same branch. Any other
     * value skips all four branches, leaving the status-based icon and whatever visibility the
     * layout or recycled view already had.
     */
    private int tabType;
    /**
     * 定义一个需要精确到小数点后两位的格式
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    /**
     * layoutResId is the row layout the base adapter inflates. mContext is used for Glide, for
     * startActivity and, in tabs 3 and 4, is cast to Activity for the detail dialog, so it must be
     * an Activity there.
     */
    public RepairManageAdapter(int layoutResId, List<RepairRecordListBean.ResultBean> data, Context mContext, int tabType) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.tabType = tabType;
    }

    /**
     * Runs on every bind of a recycled row view, so any view state not set here keeps the previous
     * row's value; that is why visibility is set explicitly in each branch.
     */
    @Override
    protected void convert(BaseViewHolder helper, RepairRecordListBean.ResultBean item) {
        // 通用数据设置 角标等
        helper.setText(R.id.tv_sn, "设备SN码 : " + item.getSn());
        helper.setText(R.id.tv_repair_reason, item.getRepairCause());

        helper.setText(R.id.tv_remark, TextUtils.isEmpty(item.getRemark()) ? "无" : item.getRemark()); // 维修要求为空则设置“无”

        // Icon from status: 1 unstart, 2 processing, anything else complete. Tabs 1 to 4 each set
        // the icon again below, so this choice only stands for other tabType values. For example,
        // tabType 2 with status 3 first gets icon_complete, then icon_unstart or icon_processing.
        ImageView view = helper.getView(R.id.iv_state);
        if (item.getStatus() == 1) {  // 待上门
            view.setImageResource(R.drawable.icon_unstart);
        } else if (item.getStatus() == 2) {  // 维修中
            view.setImageResource(R.drawable.icon_processing);
        } else {
            view.setImageResource(R.drawable.icon_complete);
        }

        // 部分数据设置（根据页签类型）
        // 可预约时间
        helper.getView(R.id.ll_appointed_time).setVisibility(View.GONE);

        // Review tab: only the name row, the operate row and the user dial button are active;
        // completion, payment, engineer and work order rows are hidden.
        if (tabType == 1) { // 待审核
            // 完成时间 隐藏
            helper.getView(R.id.ll_complete_time).setVisibility(View.GONE);
            helper.getView(R.id.ll_pay_result).setVisibility(View.GONE);
            view.setImageResource(R.drawable.icon_unstart);
            // 支付 隐藏
            helper.getView(R.id.ll_pay).setVisibility(View.GONE);
            // 服务人员 隐藏
            helper.getView(R.id.ll_engineer).setVisibility(View.GONE);

            helper.getView(R.id.ll_complete_time).setVisibility(View.GONE);// 完成时间

            helper.getView(R.id.ll_operate).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_name).setVisibility(View.VISIBLE); // 用户姓名
            //设置太长则截取
            if (item.getDeviceUserName() != null && item.getDeviceUserName().length()>7) {
                // Names longer than 7 chars keep their first 7: "ABCDEFGH" becomes "ABCDEFG...",
                // while a 7-char name stays whole. The status-driven section further down may
                // overwrite this text when status is not 1.
                helper.setText(R.id.tv_user_name,
                        item.getDeviceUserName().substring(0, 7) + "...");
            } else {
                helper.setText(R.id.tv_user_name, item.getDeviceUserName());
            }

            // ACTION_DIAL only opens the dialer with the number filled in; it does not place the
            // call.
            helper.getView(R.id.ibDial_user).setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + item.getDeviceUserPhone());
                intent.setData(data);
                mContext.startActivity(intent);
            });
            helper.getView(R.id.ll_repair_workorder).setVisibility(View.GONE);
        } else if (tabType == 2) { // 待上门
            // 完成时间 隐藏
            helper.getView(R.id.ll_complete_time).setVisibility(View.GONE);
            helper.getView(R.id.ll_pay_result).setVisibility(View.GONE);
            // 支付 隐藏
            helper.getView(R.id.ll_pay).setVisibility(View.GONE);
            // 服务人员 显示
            helper.getView(R.id.ll_engineer).setVisibility(View.VISIBLE);

            helper.getView(R.id.ll_complete_time).setVisibility(View.GONE);// 完成时间

            // Within the visit tab the row depends on relationOrderNo. Without it, the row shows
            // the unstart icon and the user name. With it, the row shows the processing icon and
            // the work order number in place of the name.
            helper.getView(R.id.ll_operate).setVisibility(View.GONE);
            // 待上门
            if (StringUtil.isEmpty(item.getRelationOrderNo())) { // 未关联工单
                view.setImageResource(R.drawable.icon_unstart);
                helper.getView(R.id.ll_name).setVisibility(View.VISIBLE); // 用户姓名
                helper.getView(R.id.ll_repair_workorder).setVisibility(View.GONE);
            } else { // 已关联工单
                view.setImageResource(R.drawable.icon_processing);
                helper.getView(R.id.ll_name).setVisibility(View.GONE);

                helper.setText(R.id.tv_repair_workorder, TextUtils.isEmpty(item.getRelationOrderNo()) ? "/" : item.getRelationOrderNo()); // 维修工单号
                helper.getView(R.id.ll_repair_workorder).setVisibility(View.VISIBLE);
            }
            //服务人员名
            if (item.getEngineerName() != null && item.getEngineerName().length()>=7) {
                // Engineer names use >= 7, unlike the user name check above, so a 7-char "ABCDEFG"
                // becomes "ABCDEFG..." and an 8-char one is cut to the same 7 chars plus "...".
                helper.setText(R.id.tv_engineer_name, item.getEngineerName().substring(0, 7)+ "...");
            } else {
                helper.setText(R.id.tv_engineer_name, item.getEngineerName());
            }
            if (item.getDeviceUserName() != null && item.getDeviceUserName().length()>7) {
                helper.setText(R.id.tv_user_name,  item.getDeviceUserName().substring(0, 7)+ "...");
            } else {
                helper.setText(R.id.tv_user_name, item.getDeviceUserName());
            }

            helper.getView(R.id.ibDial_user).setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + item.getDeviceUserPhone());
                intent.setData(data);
                mContext.startActivity(intent);
            });

            // Engineer dial button; the user dial button above is wired too, because the visit tab
            // can show both contacts.
            helper.getView(R.id.ibDial).setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + item.getEngineerPhone());
                intent.setData(data);
                mContext.startActivity(intent);
            });
        } else if (tabType == 3) { // 支付
            // 完成时间 隐藏
            helper.getView(R.id.ll_complete_time).setVisibility(View.GONE);
            helper.getView(R.id.ll_pay_result).setVisibility(View.GONE);
            // 支付 显示
            helper.getView(R.id.ll_pay).setVisibility(View.VISIBLE);

            // Payment tab: shows the pay section and work order; the user name row is hidden.
            helper.getView(R.id.ll_operate).setVisibility(View.GONE);
            // 支付订单信息
            if (item.getPartsPayOrder() != null) {
                // The total is the pay order fee with the yuan suffix; with no pay order the total
                // is blank.
                helper.setText(R.id.tv_total, item.getPartsPayOrder().getFee() + "元");
            } else {
                helper.setText(R.id.tv_total, "");
            }
            view.setImageResource(R.drawable.icon_processing);

            helper.getView(R.id.ll_name).setVisibility(View.GONE); // 用户姓名
            // 维修工单
            helper.setText(R.id.tv_repair_workorder, TextUtils.isEmpty(item.getRelationOrderNo()) ? "/" : item.getRelationOrderNo()); // 维修工单号
            helper.getView(R.id.ll_repair_workorder).setVisibility(View.VISIBLE);
            if (item.getEngineerName() != null && item.getEngineerName().length()>=7) {
                helper.setText(R.id.tv_engineer_name, item.getEngineerName().substring(0, 7)+ "...");
            } else {
                helper.setText(R.id.tv_engineer_name, item.getEngineerName());

            }
            helper.getView(R.id.ibDial).setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + item.getEngineerPhone());
                intent.setData(data);
                mContext.startActivity(intent);
            });
            helper.getView(R.id.btn_repair_info).setOnClickListener(v -> { // 明细查看
                // Opens the parts detail dialog for this record's pay order; relies on mContext
                // being an Activity.
                DialogBuild.showRepairInfo((Activity) mContext, item.getPartsPayOrder());
            });
            // The pay click does nothing when there is no pay order. The fee goes to
            // SelectPayActivity as a Double under "orderAmountFee", with "isAfterSerManager_1" set
            // to true.
            helper.getView(R.id.btn_pay).setOnClickListener(v -> { // 支付
                if (item.getPartsPayOrder() == null) return;
                Intent intent = new Intent();
                intent.putExtra("id", item.getPartsPayOrder().getId());
                intent.putExtra("orderAmountFee", Double.valueOf(item.getPartsPayOrder().getFee()));
                intent.putExtra("isAfterSerManager_1", true);
                intent.setClass(mContext, SelectPayActivity.class);
                mContext.startActivity(intent);
            });
        } else if (tabType == 4) { // 完成
            // Completed tab: shows work order, engineer and, when present, completion time and pay
            // result.
            view.setImageResource(R.drawable.icon_complete);

            helper.getView(R.id.ll_name).setVisibility(View.GONE); // 用户姓名
            // 支付 隐藏
            helper.getView(R.id.ll_pay).setVisibility(View.GONE);
            // 维修工单
            helper.setText(R.id.tv_repair_workorder, TextUtils.isEmpty(item.getRelationOrderNo()) ? "/" : item.getRelationOrderNo()); // 维修工单号
            helper.getView(R.id.ll_repair_workorder).setVisibility(View.VISIBLE);
            //服务人员
            if (item.getEngineerName() != null && item.getEngineerName().length()>=7) {
                helper.setText(R.id.tv_engineer_name, item.getEngineerName().substring(0, 7)+ "...");
            } else {
                helper.setText(R.id.tv_engineer_name, item.getEngineerName());
            }

            helper.getView(R.id.ibDial).setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + item.getEngineerPhone());
                intent.setData(data);
                mContext.startActivity(intent);
            });

            if (!TextUtils.isEmpty(item.getFinishTime())) {
                // The completion row is shown only for a non-empty finish time. tv_complete_time
                // is written again by the status check further down.
                helper.getView(R.id.ll_complete_time).setVisibility(View.VISIBLE);// 完成时间
                helper.setText(R.id.tv_complete_time, item.getFinishTime()); // 完成时间
            }

            // 没有物料使用记录时，不显示支付结果
            if ((item.getPartsPayOrder() != null) &&
                    (item.getPartsPayOrder().getMaterialUseRecordList() != null)
                    && (item.getPartsPayOrder().getMaterialUseRecordList().size() > 0)) {
                // The pay result is shown only when a pay order exists and its material record
                // list is non-null and non-empty; otherwise the section is hidden.
                helper.getView(R.id.ll_pay_result).setVisibility(View.VISIBLE);// 支付结果
                helper.setText(R.id.tv_total2, item.getPartsPayOrder().getFee() + "元"); // 支付金额
                helper.getView(R.id.btn_repair_info2).setOnClickListener(v -> {
                    DialogBuild.showRepairInfo((Activity) mContext, item.getPartsPayOrder());
                });
            } else {
                helper.getView(R.id.ll_pay_result).setVisibility(View.GONE);// 支付结果
            }

        }

        // Close and audit are wired on every row in every tab and send the record id. Clicks do
        // nothing until a listener has been set.
        helper.getView(R.id.tv_close).setOnClickListener(v -> {
            if (operationListener != null) {
                operationListener.close(item.getId());
            }
        });
        helper.getView(R.id.tv_audit).setOnClickListener(v -> {
            if (operationListener != null) {
                operationListener.audit(item.getId());
            }
        });


        // 以下是通用显示，不区分tabType

        if (item.getStatus() != 1) { // 非待上门状态时，设置设备用户信息
            //设备拥有者名字
            if (item.getDeviceUserName() != null && item.getDeviceUserName().length()>=7) {
                // For any status other than 1, this replaces the name set in the tab branch and
                // keeps only 6 chars for names of 7 or more: "ABCDEFG" and "ABCDEFGH" both show
                // "ABCDEF...". The dial listener set next likewise replaces the earlier one.
                helper.setText(R.id.tv_user_name,  item.getDeviceUserName().substring(0, 6)+ "...");
            } else {
                helper.setText(R.id.tv_user_name, item.getDeviceUserName());
            }

            helper.getView(R.id.ibDial_user).setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + item.getDeviceUserPhone());
                intent.setData(data);
                mContext.startActivity(intent);
            });
        }

        if (item.getStatus() == 4) { // 已完成状态，显示 已完成 标识
            // The completed label is tied to status 4 only, not to the tab.
            helper.getView(R.id.tv_complete_state).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_complete_state).setVisibility(View.GONE);
        }

        if (item.getStatus() == 0 || item.getStatus() == 3 || item.getStatus() == 4) { // 状态0、3、4时显示完成时间
            // Statuses 0, 3 and 4 toggle the time label and value views themselves, apart from the
            // ll_complete_time row visibility set per tab.
            helper.getView(R.id.tv_complete_time_desc).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_complete_time).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_complete_time, item.getFinishTime()); // 完成时间
        } else {
            helper.getView(R.id.tv_complete_time_desc).setVisibility(View.GONE);
            helper.getView(R.id.tv_complete_time).setVisibility(View.GONE);
        }

        // 维修图片
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .transforms(new CenterCrop(), new RoundedCorners(6))
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // Image options skip both the memory and disk cache, so every bind reloads each image;
        // CenterCrop runs before the 6-pixel RoundedCorners, so corners are cut on the cropped
        // image. Each bind resets the slots: 1 to 3 INVISIBLE so they still take space, 4 and 5
        // GONE.
        helper.getView(R.id.iv_repair_img_1).setVisibility(View.INVISIBLE);
        helper.getView(R.id.iv_repair_img_2).setVisibility(View.INVISIBLE);
        helper.getView(R.id.iv_repair_img_3).setVisibility(View.INVISIBLE);
        helper.getView(R.id.iv_repair_img_4).setVisibility(View.GONE);
        helper.getView(R.id.iv_repair_img_5).setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.getFaultImage())) { // 有维修图片时显示图片，隐藏无图提示
            helper.getView(R.id.tv_img_empty).setVisibility(View.GONE);

            // String.split drops trailing empty entries, so "a.jpg,b.jpg," gives 2 entries, while
            // "a.jpg,,b.jpg" gives 3 with an empty middle one.
            String[] images = item.getFaultImage().split(","); // 以逗号分隔
            // Shows as many slots as there are entries, up to five. For example, 3 entries make
            // slots 1 to 3 visible while 4 and 5 stay GONE; 6 or more entries make all five
            // visible. A length of 0 or 1 shows slot 1.
            if (images.length > 4) {
                helper.getView(R.id.iv_repair_img_1).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_repair_img_2).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_repair_img_3).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_repair_img_4).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_repair_img_5).setVisibility(View.VISIBLE);
            } else if (images.length > 3) {
                helper.getView(R.id.iv_repair_img_1).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_repair_img_2).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_repair_img_3).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_repair_img_4).setVisibility(View.VISIBLE);
            } else if (images.length > 2) {
                helper.getView(R.id.iv_repair_img_1).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_repair_img_2).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_repair_img_3).setVisibility(View.VISIBLE);
            } else if (images.length > 1) {
                helper.getView(R.id.iv_repair_img_1).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_repair_img_2).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.iv_repair_img_1).setVisibility(View.VISIBLE);
            }

            // Only indices 0 to 4 have a slot; later entries are not loaded.
            for (int i = 0; i < images.length; i++) {
                if (images[i] == null || TextUtils.isEmpty(images[i])) {
                    if (i < 5) {
                        // For an empty entry the slot's pending Glide request is cleared, so a
                        // recycled view does not keep the previous row's image; the slot itself
                        // stays visible.
                        ImageView slot = helper.getView(new int[]{R.id.iv_repair_img_1, R.id.iv_repair_img_2,
                                R.id.iv_repair_img_3, R.id.iv_repair_img_4, R.id.iv_repair_img_5}[i]);
                        Glide.with(mContext).clear(slot);
                    }
                    continue;
                }

                // Entries starting with "http" load as given; every other entry is prefixed with
                // AppConstant.IMG_VISIBLE before loading.
                if (images[i] != null && images[i].startsWith("http")) { // 完整地址直接加载
                    if (i == 0) {
                        Glide.with(mContext).load(images[i]).apply(options).into(
                                (ImageView) helper.getView(R.id.iv_repair_img_1));
                    } else if (i == 1) {
                        Glide.with(mContext).load(images[i]).apply(options).into(
                                (ImageView) helper.getView(R.id.iv_repair_img_2));
                    } else if (i == 2) {
                        Glide.with(mContext).load(images[i]).apply(options).into(
                                (ImageView) helper.getView(R.id.iv_repair_img_3));
                    } else if (i == 3) {
                        Glide.with(mContext).load(images[i]).apply(options).into(
                                (ImageView) helper.getView(R.id.iv_repair_img_4));
                    } else if (i == 4) {
                        Glide.with(mContext).load(images[i]).apply(options).into(
                                (ImageView) helper.getView(R.id.iv_repair_img_5));
                    }
                } else { // 其余拼接图片地址前缀
                    if (i == 0) {
                        Glide.with(mContext).load(AppConstant.IMG_VISIBLE + images[i]).apply(options).into(
                                (ImageView) helper.getView(R.id.iv_repair_img_1));
                    } else if (i == 1) {
                        Glide.with(mContext).load(AppConstant.IMG_VISIBLE + images[i]).apply(options).into(
                                (ImageView) helper.getView(R.id.iv_repair_img_2));
                    } else if (i == 2) {
                        Glide.with(mContext).load(AppConstant.IMG_VISIBLE + images[i]).apply(options).into(
                                (ImageView) helper.getView(R.id.iv_repair_img_3));
                    } else if (i == 3) {
                        Glide.with(mContext).load(AppConstant.IMG_VISIBLE + images[i]).apply(options).into(
                                (ImageView) helper.getView(R.id.iv_repair_img_4));
                    } else if (i == 4) {
                        Glide.with(mContext).load(AppConstant.IMG_VISIBLE + images[i]).apply(options).into(
                                (ImageView) helper.getView(R.id.iv_repair_img_5));
                    }
                }
            }
        } else { // 无图片时显示无图提示
            // With no fault image text, all five slots are GONE and the empty-image hint is shown.
            helper.getView(R.id.iv_repair_img_1).setVisibility(View.GONE);
            helper.getView(R.id.iv_repair_img_2).setVisibility(View.GONE);
            helper.getView(R.id.iv_repair_img_3).setVisibility(View.GONE);
            helper.getView(R.id.iv_repair_img_4).setVisibility(View.GONE);
            helper.getView(R.id.iv_repair_img_5).setVisibility(View.GONE);
            helper.getView(R.id.tv_img_empty).setVisibility(View.VISIBLE);
        }

        // The creation time is set last, for every tab and status.
        helper.setText(R.id.tv_repair_time, item.getCreateTime());
    }

    /**
     * Null until setOperationListener is called; the close and audit clicks check for that.
     */
    private OperationListener operationListener;

    /**
     * Package-private, so only code in this package can attach the listener. A later call replaces
     * the earlier listener.
     */
    void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /**
     * Receives the id of the clicked record; audit comes from tv_audit and close from tv_close.
     */
    interface OperationListener {
        void audit(String id);

        void close(String id);
    }
}
