/*
 * Binds each dealer entry of a top list into one row: a rank badge, the name, the praise count, a
 * sales figure shown only to users whose ambassador id is 0, and a praise button. A tap on the
 * praise button is passed out, as the row's position, through the PraiseOnClickLister given to
 * setPraiseOnClickLister. With no listener set, taps do nothing. The praised look comes only from
 * the bean, so a row changes only when new data is bound.
 */
package com.sylavio.YMSJ.viewpresent.rank;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.RankDealerTopBean;
import com.sylavio.YMSJ.util.LoginUtils;

import java.util.List;

public class RankDealerAdapter extends BaseQuickAdapter<RankDealerTopBean, BaseViewHolder> {

    public PraiseOnClickLister praiseOnClickLister;

    public RankDealerAdapter(int layoutResId, List<RankDealerTopBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankDealerTopBean item) {

        helper.setVisible(R.id.ivHeader, true);

        // The user info is fetched from LoginUtils on every bind rather than kept in a field. Both
        // branches set visibility, because a recycled row keeps whatever the previous row left.
        if (LoginUtils.getUserInfo(mContext).getAmbassadorId() == 0){
            helper.setVisible(R.id.tvTradingVolume, true);
            helper.setText(R.id.tvTradingVolume, "¥ "+ item.getSalesAccount());
        }else {
            helper.setVisible(R.id.tvTradingVolume, false);
        }

        // Only the first three positions get a medal image with empty text, so the badge follows
        // list position, not the bean's sort. From the fourth row on, the row shows the bean's own
        // sort on the color_fff background, so position 3 with sort 4 reads "4".
        if (helper.getAdapterPosition() == 0){
            helper.setBackgroundRes(R.id.tvRankNum, R.mipmap.icon_first).setText(R.id.tvRankNum, "");
        }else if (helper.getAdapterPosition() == 1){
            helper.setBackgroundRes(R.id.tvRankNum, R.mipmap.icon_second).setText(R.id.tvRankNum, "");
        }else if(helper.getAdapterPosition() == 2){
            helper.setBackgroundRes(R.id.tvRankNum, R.mipmap.icon_three).setText(R.id.tvRankNum, "");
        }else {
            helper.setBackgroundRes(R.id.tvRankNum, R.color.color_fff).setText(R.id.tvRankNum, String.valueOf(item.getSort()));
        }

        helper.setText(R.id.tvName, item.getDealerName()).setText(R.id.tvPraiseNum, String.valueOf(item.getLinkCount()));
        // A hasPraised of 1 disables the button so the entry cannot be praised again from this
        // row. Any other value re-enables it, which matters for rows reused from a praised entry.
        if (item.getHasPraised() == 1) {
            helper.setBackgroundRes(R.id.ivPraise,R.mipmap.icon_praise);
            helper.getView(R.id.ivPraise).setEnabled(false);
        }else {
            helper.setBackgroundRes(R.id.ivPraise,R.mipmap.icon_unpraise);
            helper.getView(R.id.ivPraise).setEnabled(true);
        }

        ((ImageView) helper.getView(R.id.ivPraise)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (praiseOnClickLister != null) {
                    // The position is read at tap time, not at bind time, so it still matches the
                    // row after rows above it change. The fragment uses it to index the list it
                    // handed to this adapter.
                    praiseOnClickLister.setPraiseOnclick(helper.getAdapterPosition());
                }
            }
        });

    }


    public void setPraiseOnClickLister(PraiseOnClickLister praiseOnClickLister) {
        this.praiseOnClickLister = praiseOnClickLister;
    }

    /**
     * Implemented by the fragment, which turns the tapped position into a praise request for that
     * entry's id.
     */
    interface PraiseOnClickLister{
        void setPraiseOnclick(int position);
    }
}
