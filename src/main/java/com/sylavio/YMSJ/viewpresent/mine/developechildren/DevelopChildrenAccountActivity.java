/*
 * Child-account screen. On every resume it asks the presenter for the logged-in user's account
 * data, shows the count and renders a 180x180 QR bitmap from the returned url. Tapping the record
 * text opens DevelopRecordActivity with the loaded bean as an extra. Tapping the button builds an
 * invitation link from AppConstant.wxpreurl and the user's id, then shows a share popup carrying
 * the QR bitmap. Permission results are forwarded to the popup helper, which is created on each
 * button tap.
 */
package com.sylavio.YMSJ.viewpresent.mine.developechildren;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.roundedimage.RoundedImageView;
import com.sylavio.YMSJ.data.beans.DevelopeChiAccBean;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.util.SharePopDEVUtils;
import com.sylavio.YMSJ.util.ZXingUtils;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.ToastUtil;

/*
 * 开发子账号
 *
 * */
public class DevelopChildrenAccountActivity extends BaseActivity<DevelopChildrenAccountContract.Presenter>
        implements DevelopChildrenAccountContract.View {
    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.rv_avatar)
    RoundedImageView rvAvatar;
    @BindView(R.id.tv_num_value)
    TextView tvNumValue;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.btn_fzzzh)
    Button btnFzzzh;
    /**
     * Last bean received; it stays null until the first non-null callback, and the record click
     * checks for that.
     */
    private DevelopeChiAccBean developeChiAccBean;

    SharePopDEVUtils sharePopDEVUtils;


    @Override
    public DevelopChildrenAccountContract.Presenter initPresenter() {
        return new DevelopChildrenAccountPresenter(this, this);

    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_develop_chidren_account);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requested in onResume, so the count and QR code refresh each time the screen returns to
        // the foreground.
        mPresenter.getSonAccount(LoginUtils.getUserInfo(this).getMid());
    }

    @Override
    public void getSonAccountCallback(DevelopeChiAccBean developeChiAccBean) {
        // A null result leaves the previous bean, count and bitmap in place.
        if (developeChiAccBean == null) return;
        this.developeChiAccBean = developeChiAccBean;
        tvNumValue.setText("" + developeChiAccBean.getCount());
        // Without a url, bitmap keeps its previous value (null before any url has arrived), and
        // that value is what the share popup receives.
        if (developeChiAccBean.getUrl() != null)
            bitmap = ZXingUtils.createQRImage(developeChiAccBean.getUrl(), 180, 180);
    }

    /**
     * Set only in getSonAccountCallback and read when the share button is tapped.
     */
    Bitmap bitmap;

    @OnClick({R.id.tv_record, R.id.btn_fzzzh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_record:
                if (developeChiAccBean == null) {
                    ToastUtil.show("暂无数据");
                    return;
                }

                Intent intent = new Intent(this, DevelopRecordActivity.class);
                // Stored under "key", the same key DevelopRecordActivity reads back with
                // getSerializableExtra.
                intent.putExtra("key", developeChiAccBean);
                startActivity(intent);


                break;
            case R.id.btn_fzzzh:

                // A new helper replaces the previous one on each tap, so permission results go to
                // the latest popup.
                sharePopDEVUtils = new SharePopDEVUtils();
                String preUrl = "/?#/developmentSubSignUp";
                // E.g. with user id 42 the path becomes "/?#/developmentSubSignUp/42", which is
                // prefixed with AppConstant.wxpreurl for both url arguments.
                String localUrl = preUrl.concat("/" + LoginUtils.getUserInfo(this).getId());


                // The popup is shown at the bottom with zero offsets, using the top navigation bar
                // to reach the window.
                sharePopDEVUtils.initSharePop(false, this, this,
                        AppConstant.wxpreurl + localUrl,
                        AppConstant.wxpreurl + localUrl,
                        LoginUtils.getUserInfo(this).getNickName() + "邀请您注册子账号"
                        , "更多权益等你来发现！",
                        bitmap,
                        LoginUtils.getUserInfo(this).getNickName()).showAtLocation((View) findViewById(R.id.topNavigationBar), Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The helper exists only after the share button has been tapped; permission results
        // arriving before that are ignored.
        if (sharePopDEVUtils != null) {
            sharePopDEVUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }
}
