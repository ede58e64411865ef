/*
 * Binds each RankServiceStationTopBean to one row of the service-station ranking and reports
 * praise taps through PraiseOnClickLister. convert hides the header image and shows the trading
 * volume only when the logged-in user's ambassador id is 0. It also picks a rank badge or number
 * for the row and sets the praise icon's image and enabled state.
 */
package com.sylavio.YMSJ.viewpresent.rank;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.RankServiceStationTopBean;
import com.sylavio.YMSJ.util.LoginUtils;

import java.util.List;

public class RankServiceStationAdapter extends BaseQuickAdapter<RankServiceStationTopBean, BaseViewHolder> {
    /**
     * May be null; taps are then ignored.
     */
    public PraiseOnClickLister praiseOnClickLister;


    public RankServiceStationAdapter(int layoutResId, List<RankServiceStationTopBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(final BaseViewHolder helper, RankServiceStationTopBean item) {

        helper.setVisible(R.id.ivHeader, false);
        ((ImageView) helper.getView(R.id.ivHeader)).setVisibility(View.GONE);
        // The check is repeated for every bound row, reading the user info through LoginUtils with
        // the adapter's context.
        if (LoginUtils.getUserInfo(mContext).getAmbassadorId() == 0) {
            helper.setVisible(R.id.tvTradingVolume, true);
            helper.setText(R.id.tvTradingVolume, "¥ " + item.getSalesAccount() + "");
        } else {
            helper.setVisible(R.id.tvTradingVolume, false);
        }

        // The badge comes from the adapter position, not the bean. Positions 0, 1 and 2 show the
        // first, second and third icons with empty text. Position 3 and later show getSort() as
        // text, for example a sort of 4 gives "4", on a color_fff background.
        if (helper.getAdapterPosition() == 0) {
            helper.setBackgroundRes(R.id.tvRankNum, R.mipmap.icon_first).setText(R.id.tvRankNum, "");
        } else if (helper.getAdapterPosition() == 1) {
            helper.setBackgroundRes(R.id.tvRankNum, R.mipmap.icon_second).setText(R.id.tvRankNum, "");
        } else if (helper.getAdapterPosition() == 2) {
            helper.setBackgroundRes(R.id.tvRankNum, R.mipmap.icon_three).setText(R.id.tvRankNum, "");

        } else {
            helper.setBackgroundRes(R.id.tvRankNum, R.color.color_fff).setText(R.id.tvRankNum, item.getSort()+"");

        }
        // The volume text is written even when the view was hidden above, using the form "¥ " plus
        // getSalesAccount().
        helper.setText(R.id.tvName, item.getStationName())
                .setText(R.id.tvTradingVolume, "¥ " + item.getSalesAccount() + "")
                .setText(R.id.tvPraiseNum, item.getLinkCount() + "");
        // Only a value of 1 counts as praised and disables the icon, so the row cannot be praised
        // again; any other value re-enables it.
        if (item.getHasPraised() == 1) {
            helper.setBackgroundRes(R.id.ivPraise, R.mipmap.icon_praise);
            helper.getView(R.id.ivPraise).setEnabled(false);
        } else {
            helper.setBackgroundRes(R.id.ivPraise, R.mipmap.icon_unpraise);
            helper.getView(R.id.ivPraise).setEnabled(true);
        }

        ((ImageView) helper.getView(R.id.ivPraise)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (praiseOnClickLister != null) {
                    praiseOnClickLister.setPraiseOnclick(helper.getAdapterPosition());
                }
            }
        });
    }

    public void setPraiseOnClickLister(PraiseOnClickLister praiseOnClickLister) {
        this.praiseOnClickLister = praiseOnClickLister;
    }



    interface PraiseOnClickLister {
        /**
         * post is the adapter position of the tapped row.
         */
        void setPraiseOnclick(int post);
    }
}
