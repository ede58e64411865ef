/*
 * Shows each product row of an order list and lets the user switch a per-row reward section on or
 * off. The rows' click targets go to the adapter's item-child click handling. Whether a row is
 * switched on is stored in the adapter, not in the bean, so a recycled view is restored from that
 * store each time it is bound.
 */
package com.sylavio.YMSJ.viewpresent.placeorder.dapter;

import android.widget.CompoundButton;
import android.widget.Switch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoBean;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class CustomerProductOrderAdapter extends BaseQuickAdapter<ProductExpansionInfoBean, BaseViewHolder> {
    /**
     * Membership is by object identity, so an equal but distinct bean (for example from a reloaded
     * list) starts unchecked; the set holds strong references to items until they are unchecked.
     */
    private final Set<ProductExpansionInfoBean> rewardChecked =
            Collections.newSetFromMap(new IdentityHashMap<ProductExpansionInfoBean, Boolean>());
    public CustomerProductOrderAdapter(int layoutResId, List<ProductExpansionInfoBean> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductExpansionInfoBean item) {
        helper.addOnClickListener(R.id.tvInstallTime)
                .addOnClickListener(R.id.tvSendOrderType)
                .addOnClickListener(R.id.tvServicePerson)
                .addOnClickListener(R.id.tvRewardAverageMoney);
        helper.setText(R.id.tvInstallTime,item.getOnShelfTime());
        Switch aSwitch = helper.getView(R.id.switchiIsReward);
        // The old listener belongs to whatever row this view showed before, so it is removed
        // before setChecked; otherwise restoring the state would add or remove the wrong item.
        aSwitch.setOnCheckedChangeListener(null);
        aSwitch.setChecked(rewardChecked.contains(item));
        // The reward block and its divider start out matching the check state remembered for
        // this item.
        if(aSwitch.isChecked()){
            helper.setVisible(R.id.llReward,true).setVisible(R.id.line,true);
        }else{
            helper.setVisible(R.id.llReward,false).setVisible(R.id.line,false);
        }
        // Captures this item and holder, so toggling updates the stored state for this row and
        // then shows or hides the reward block and divider to match.
        helper.setOnCheckedChangeListener(R.id.switchiIsReward, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    rewardChecked.add(item);
                }else{
                    rewardChecked.remove(item);
                }
                if(isChecked){
                    helper.setVisible(R.id.llReward,true).setVisible(R.id.line,true);
                }else{
                    helper.setVisible(R.id.llReward,false).setVisible(R.id.line,false);
                }
            }
        });
    }
}
