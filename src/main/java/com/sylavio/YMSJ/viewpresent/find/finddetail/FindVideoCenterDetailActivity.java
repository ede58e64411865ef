/*
 * Shows one video item from the intent. initView reads the serialized bean and liveId. initData
 * sets up the navigation buttons, sends a read request, fills the title, watch count and status
 * label, configures the player with the video and cover addresses, and loads the detail image. Any
 * address that does not start with http is prefixed with AppConstant.IMG_VISIBLE. Sharing uses
 * liveId, the bean's name and the resolved cover address, and the player is handled on back
 * presses and released on destroy.
 */
package com.sylavio.YMSJ.viewpresent.find.finddetail;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.BackgroundDarkPopupWindow;
import com.sylavio.YMSJ.custom.CanScrollView;
import com.sylavio.YMSJ.data.beans.ConsultHeaderOfficeBean;
import com.sylavio.YMSJ.util.SharePopUtils;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.custom.TopNavigationBar;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class FindVideoCenterDetailActivity extends BaseActivity<FindVideoCenterDetailContract.Presenter> implements FindVideoCenterDetailContract.View {

    @BindView(R.id.jiecao_Player)
    JCVideoPlayerStandard jcVideoPlayerStandard;
    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSeeNum)
    TextView tvSeeNum;
    @BindView(R.id.txtVideoms)
    TextView txtVideoms;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.scrollView)
    CanScrollView scrollView;


    /**
     * Set in initView; initData and initSharePop depend on it being present.
     */
    private ConsultHeaderOfficeBean consultHeaderOfficeBean;
    private BackgroundDarkPopupWindow sharePop;
    /**
     * Live id from the intent, or 0 if absent; it drives the read request and the share link.
     */
    private int liveId;
    String detailImg;
    /**
     * Resolved cover address, kept for the share popup's image.
     */
    String coverImage;


    @Override
    public void onCreate() {
        setContentView(R.layout.activity_find_video_center_detail);
    }

    @Override
    public void initView() {
        super.initView();
        consultHeaderOfficeBean = (ConsultHeaderOfficeBean) getIntent().getSerializableExtra("consultHeaderOfficeBean");
        liveId = getIntent().getIntExtra("liveId", 0);


    }


    @Override
    public void initData() {
        topNavigationBar.setTitleText("详情");
        topNavigationBar.setRightImage(getResources().getDrawable(R.mipmap.icon_share));
        topNavigationBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        topNavigationBar.getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharePop == null) {
                    initSharePop();
                }
                // The first click both creates and shows the popup in initSharePop, so this check
                // avoids a second show; later clicks show it again only once it has been
                // dismissed.
                if (!sharePop.isShowing()) {
                    sharePop.showAtLocation((View) findViewById(R.id.topNavigationBar), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                            0);
                }
            }
        });
        mPresenter.getReading(liveId);
        tvTitle.setText(consultHeaderOfficeBean.getName());
        tvSeeNum.setText(consultHeaderOfficeBean.getWatchTimes());
        int liveStatus = consultHeaderOfficeBean.getLiveStatus();
        detailImg = consultHeaderOfficeBean.getDetailImg();

        // Statuses 1 to 4 each get a label; any other value leaves the layout's text unchanged.
        if (liveStatus == 1) {
            txtVideoms.setText("直播中");
        } else if (liveStatus == 2) {
            txtVideoms.setText("回放");
        } else if (liveStatus == 3) {
            txtVideoms.setText("视频");
        } else if (liveStatus == 4) {
            txtVideoms.setText("预告");
        }
        // For example, a mobileUrl of /v.mp4 becomes AppConstant.IMG_VISIBLE followed by /v.mp4 in
        // the else branch; the player title is always empty.
        if (consultHeaderOfficeBean.getMobileUrl() != null && consultHeaderOfficeBean.getMobileUrl().startsWith("http")) {
            jcVideoPlayerStandard.setUp(consultHeaderOfficeBean.getMobileUrl(), JCVideoPlayer.SCREEN_LAYOUT_NORMAL, "");
        } else {
            jcVideoPlayerStandard.setUp(AppConstant.IMG_VISIBLE + consultHeaderOfficeBean.getMobileUrl(), JCVideoPlayer.SCREEN_LAYOUT_NORMAL, "");
        }

        if (consultHeaderOfficeBean.getCoverImage() != null && consultHeaderOfficeBean.getCoverImage().startsWith("http")) {
            //Uri加载网络图片
            jcVideoPlayerStandard.thumbImageView.setImageURI(Uri.parse(consultHeaderOfficeBean.getCoverImage()));
            // The same resolved address is stored so the share popup uses the image shown as the
            // thumbnail. It is set before any share click can run, because the click listener only
            // fires after initData returns.
            coverImage = consultHeaderOfficeBean.getCoverImage();
        } else {
            jcVideoPlayerStandard.thumbImageView.setImageURI(Uri.parse(AppConstant.IMG_VISIBLE + consultHeaderOfficeBean.getCoverImage()));
            coverImage = AppConstant.IMG_VISIBLE + consultHeaderOfficeBean.getCoverImage();
        }

        //Glide
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        // The options above cache both the original and the transformed image on disk, and decode
        // at the image's full size instead of scaling to ivBg.
        if (consultHeaderOfficeBean.getDetailImg() != null && consultHeaderOfficeBean.getDetailImg().startsWith("http")) {
            Glide.with(this).load(consultHeaderOfficeBean.getDetailImg()).apply(options).into(ivBg);
        } else {

            Glide.with(this).load(AppConstant.IMG_VISIBLE + consultHeaderOfficeBean.getDetailImg()).apply(options).into(ivBg);
        }


    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public FindVideoCenterDetailContract.Presenter initPresenter() {
        return new FindVideoCenterDetailPresenter(this);
    }


    /**
     * Builds the share popup with the live id address as both share addresses, the name as both
     * title and description, and the resolved cover image, then shows it at the bottom center of
     * the navigation bar's window.
     */
    public void initSharePop() {
        sharePop = new SharePopUtils().initSharePop(false,
                this, this,
                "https://vod.example//video/#/videoPlay?liveId=" + liveId
                ,
                "https://vod.example//video/#/videoPlay?liveId=" + liveId,
                consultHeaderOfficeBean.getName(),
                consultHeaderOfficeBean.getName(), coverImage);
        sharePop.showAtLocation((View) findViewById(R.id.topNavigationBar),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so requests for the audio service are answered by the application
        // context, which keeps the AudioManager obtained here from holding this activity; every
        // other service comes from the normal context.
        super.attachBaseContext(new ContextWrapper(newBase) {
            @Override
            public Object getSystemService(String name) {
                if (Context.AUDIO_SERVICE.equals(name))
                    return getApplicationContext().getSystemService(name);
                return super.getSystemService(name);
            }
        });
    }

    @Override
    public void getReadingOnSuccess() {

    }


    @Override
    public CanScrollView getScrollView() {
        return scrollView;
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player has consumed the press, such as by leaving full
        // screen, and the activity then stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player; any exception is swallowed so destruction can finish.
        try {
            JCVideoPlayer.releaseAllVideos();
        } catch (Exception e) {
        }
    }
}
