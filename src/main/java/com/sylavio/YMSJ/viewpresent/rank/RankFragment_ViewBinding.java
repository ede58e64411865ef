/*
 * Connects a RankFragment's view fields to the views under a given root and later releases them.
 * The constructor looks up each view by id and casts it to the field's type, so it fails at
 * construction if any id is missing or has the wrong class. unbind clears the same fields and can
 * run only once per binding.
 */
package com.sylavio.YMSJ.viewpresent.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.roundedimage.RoundedImageView;

public class RankFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value also marks that unbinding has already happened.
   */
  private RankFragment target;

  /**
   * Must run on the UI thread; source is the root view whose subtree is searched for every id
   * below.
   */
  @UiThread
  public RankFragment_ViewBinding(RankFragment target, View source) {
    this.target = target;

    // The quoted description names the field in the exception ButterKnife throws when the view is
    // missing or has the wrong type.
    target.btnAgency = Utils.findRequiredViewAsType(source, R.id.btnAgency, "field 'btnAgency'", RadioButton.class);
    target.btnService = Utils.findRequiredViewAsType(source, R.id.btnService, "field 'btnService'", RadioButton.class);
    // The layout must use the app's RoundedImageView for this id, or the cast check here fails.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.llRankNum = Utils.findRequiredViewAsType(source, R.id.llRankNum, "field 'llRankNum'", LinearLayout.class);
    target.tvRankNum = Utils.findRequiredViewAsType(source, R.id.tvRankNum, "field 'tvRankNum'", TextView.class);
    target.tvOutStanding = Utils.findRequiredViewAsType(source, R.id.tvOutStanding, "field 'tvOutStanding'", TextView.class);
    target.tvUporDown = Utils.findRequiredViewAsType(source, R.id.tvUporDown, "field 'tvUporDown'", TextView.class);
    target.tvUporDownNum = Utils.findRequiredViewAsType(source, R.id.tvUporDownNum, "field 'tvUporDownNum'", TextView.class);
    target.tvDifferNum = Utils.findRequiredViewAsType(source, R.id.tvDifferNum, "field 'tvDifferNum'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", TextView.class);
    target.tvRankUpdowmNum = Utils.findRequiredViewAsType(source, R.id.tvRankUpdowmNum, "field 'tvRankUpdowmNum'", TextView.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.ivLine, "field 'ivLine'", ImageView.class);
    target.recycleViewRank = Utils.findRequiredViewAsType(source, R.id.recycleViewRank, "field 'recycleViewRank'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.llRankWenAnOne = Utils.findRequiredViewAsType(source, R.id.llRankWenAnOne, "field 'llRankWenAnOne'", LinearLayout.class);
    target.llRankWenAnTwo = Utils.findRequiredViewAsType(source, R.id.llRankWenAnTwo, "field 'llRankWenAnTwo'", LinearLayout.class);
    target.rlWenAn = Utils.findRequiredViewAsType(source, R.id.rlWenAn, "field 'rlWenAn'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RankFragment target = this.target;
    // A second unbind call lands here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so the fragment no longer holds the views of
    // the layout it was bound to.
    target.btnAgency = null;
    target.btnService = null;
    target.ivHeader = null;
    target.tvName = null;
    target.llRankNum = null;
    target.tvRankNum = null;
    target.tvOutStanding = null;
    target.tvUporDown = null;
    target.tvUporDownNum = null;
    target.tvDifferNum = null;
    target.tvRank = null;
    target.tvRankUpdowmNum = null;
    target.ivLine = null;
    target.recycleViewRank = null;
    target.refresh = null;
    target.llRankWenAnOne = null;
    target.llRankWenAnTwo = null;
    target.rlWenAn = null;
  }
}
