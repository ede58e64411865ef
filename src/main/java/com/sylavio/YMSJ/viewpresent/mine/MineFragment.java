package com.sylavio.YMSJ.viewpresent.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.BackgroundDarkPopupWindow;
import com.sylavio.YMSJ.custom.FilterPopWindow;
import com.sylavio.YMSJ.custom.roundedimage.RoundedImageView;
import com.sylavio.YMSJ.data.beans.AddressBean;
import com.sylavio.YMSJ.data.beans.AddressMessEvent;
import com.sylavio.YMSJ.data.beans.HeadImgMessEvent;
import com.sylavio.YMSJ.data.beans.MineBean;
import com.sylavio.YMSJ.data.beans.RegisterBean;
import com.sylavio.YMSJ.data.beans.SelectText;
import com.sylavio.YMSJ.data.beans.UnReadCountNewsBean;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.util.MySPUtils;
import com.sylavio.YMSJ.viewpresent.home.news.NewsActivity;
import com.sylavio.YMSJ.viewpresent.mine.address.AddressAdmActivity;
import com.sylavio.YMSJ.viewpresent.mine.aftermanage.AfterServiceManageActvity;
import com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.OperationStatementActivity;
import com.sylavio.YMSJ.viewpresent.mine.developechildren.DevelopChildrenAccountActivity;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.DistributorRenewalActivity;
import com.sylavio.YMSJ.viewpresent.mine.help.HelpActivity;
import com.sylavio.YMSJ.viewpresent.mine.invoice.SelectInvoicesActivity;
import com.sylavio.YMSJ.viewpresent.mine.login.bindphone.BindPhoneActivity;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.FiltersRenewRecordsActivity;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.MyDevicesActivity;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.RepairRecordsActivity;
import com.sylavio.YMSJ.viewpresent.mine.order.MyOrderActivity;
import com.sylavio.YMSJ.viewpresent.mine.order.MyTeYueOrderListActivity;
import com.sylavio.YMSJ.viewpresent.mine.order.cancel.OrderCancelActivity;
import com.sylavio.YMSJ.viewpresent.mine.personalinformation.PersonalInformationActivity;
import com.sylavio.YMSJ.viewpresent.mine.personalinformation.PersonalInformationGeneralActivity;
import com.sylavio.YMSJ.viewpresent.mine.redpacket.RedPacketNewActivity;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.NewDevicesManageActvity;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.NewHomeDevicesManageActvity;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.RenewalOfWaterMachineActivity;
import com.sylavio.YMSJ.viewpresent.mine.setting.SettingActivity;
import com.sylavio.YMSJ.viewpresent.publicwater.MyConstractListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;
import com.valviren.appframe.base.BaseFragment;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.SPUtils;
import com.valviren.appframe.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zhy.com.highlight.HighLight;

public class MineFragment extends BaseFragment<MineContract.Presenter> implements MineContract.View, OnRefreshListener {

    @BindView(R.id.img_sz)
    ImageView imgSz;

    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;

    @BindView(R.id.iv_zero_drop)
    ImageView ivZeroDrop;

    @BindView(R.id.iv_one_drop)
    ImageView ivOneDrop;

    @BindView(R.id.iv_two_drop)
    ImageView ivTwoDrop;

    @BindView(R.id.iv_three_drop)
    ImageView ivThreeDrop;

    @BindView(R.id.iv_four_drop)
    ImageView ivFourDrop;

    @BindView(R.id.rl_my_devices)
    RelativeLayout rlMyDevices;

    @BindView(R.id.rl_old_home)
    RelativeLayout rl_old_home;

    @BindView(R.id.rl_devices_manager)
    RelativeLayout rl_devices_manager;

    @BindView(R.id.ll_order)
    LinearLayout llOrder;

    @BindView(R.id.rl_to_be_received)
    RelativeLayout rlToBeReceived;

    @BindView(R.id.rl_all_order)
    RelativeLayout rlAllOrder;

    @BindView(R.id.rl_wait_money)
    RelativeLayout rlWaitMoney;

    @BindView(R.id.rl_to_be_shipped)
    RelativeLayout rlToBeShipped;

    @BindView(R.id.rl_complete)
    RelativeLayout rlComplete;

    @BindView(R.id.rl_refund)
    RelativeLayout rlRefund;

    @BindView(R.id.rl_sjxf)
    RelativeLayout rlSjxf;

    @BindView(R.id.rlTeyueOrder)
    RelativeLayout rlTeyueOrder;

    @BindView(R.id.rl_ssjxf)
    RelativeLayout rlSsjxf;

    @BindView(R.id.img_ssjxf)
    ImageView imgSsjxf;

    @BindView(R.id.rl_fzzzh)
    RelativeLayout rlFzzzh;

    @BindView(R.id.rl_hb)
    RelativeLayout rlHb;

    @BindView(R.id.rl_bzzx)
    RelativeLayout rlBzzx;

    @BindView(R.id.rl_sz)
    RelativeLayout rlSz;

    @BindView(R.id.ll_wddl)
    LinearLayout llWddl;

    @BindView(R.id.rl_wddl)
    RelativeLayout rlWddl;

    @BindView(R.id.ll_ymq)
    LinearLayout llYmq;

    @BindView(R.id.ll_devices_manager)
    LinearLayout ll_devices_manager;

    @BindView(R.id.rl_ymq)
    RelativeLayout rlYmq;

    @BindView(R.id.rl_jybb)
    RelativeLayout rlJybb;

    @BindView(R.id.ll_cygj)
    LinearLayout llCygj;

    @BindView(R.id.rl_cygj)
    RelativeLayout rlCygj;

    @BindView(R.id.tv_default)
    TextView tvDefault;

    @BindView(R.id.tv_mine_address)
    TextView tvMineAddress;

    @BindView(R.id.tv_mine_phone)
    TextView tvMinePhone;

    @BindView(R.id.cl_current_address)
    RelativeLayout clCurrentAddress;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    @BindView(R.id.tv_ecode)
    TextView tvEcode;

    @BindView(R.id.tv_current_address)
    TextView tvCurrentAddress;

    @BindView(R.id.tv_news)
    TextView tv_news;

    @BindView(R.id.img_jybb)
    ImageView imgJybb;

    @BindView(R.id.img_fzzzh)
    ImageView imgFzzzh;

    @BindView(R.id.img_hb)
    ImageView imgHb;

    @BindView(R.id.img_bzzx)
    ImageView imgBzzx;

    @BindView(R.id.img_sjxf)
    ImageView imgSjxf;

    @BindView(R.id.img_mine_message)
    ImageView imgMineMessage;

    @BindView(R.id.imgview_one)
    ImageView imgviewOne;

    @BindView(R.id.imgview_two)
    ImageView imgviewTwo;

    @BindView(R.id.imgview_three)
    ImageView imgviewThree;

    @BindView(R.id.imgview_four)
    ImageView imgviewFour;

    @BindView(R.id.imgview_five)
    ImageView imgviewFive;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    private HighLight mHightLight;
    private Context mContext;
    private BackgroundDarkPopupWindow typePop;
    private int unReadCount;
    private int type;
    private PopupWindow popupWindow;
    private MineBean mineBean;
    private List<MineBean> beanList;
    private int agentLevel = 0;
    private boolean founder = false;
    private String headImg;
    private int companyUnReadCount;
    private int systemUnReadCount;

    MMKV mmkvId, mmkvPermission;


    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public int onCreateView() {
        EventBus.getDefault().register(this);
        return R.layout.fragment_mine;
    }

    @Override
    public void loadFragment() {
        mmkvId = MMKV.mmkvWithID("id");
        mmkvPermission = MMKV.defaultMMKV();
        LogUtil.e("MineFragment", "loadFragment");
        //新手引导

        //给高亮组件背景设置颜色
        mHightLight = new HighLight(getActivity());
        mHightLight.maskColor(getResources().getColor(R.color.guide_bac));
        mPresenter.getMyOrderMessage();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void initView(View contentView) {
        smart_refresh.setOnRefreshListener(this);
        smart_refresh.setEnableLoadMore(false);

        beanList = new ArrayList<>();
        type = LoginUtils.getUserInfo(mContext).getUserType();
    }


    @Override
    public void onUserVisible() {
        super.onUserVisible();
        LogUtil.e("MineFragment", "onUserVisible");
        mPresenter.getMyOrderMessage();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.e("MineFragment", "onHiddenChanged:" + hidden);
        if (!hidden) {
            if (LoginUtils.getUserInfo(mContext).getId() == 0) {
                int id = MySPUtils.getInt("id", 0);
                if (id != 0) {
                    mPresenter.getPersonInData(id + "");
                } else {
                    mPresenter.getPersonInData(mmkvId.decodeString("id"));
                }
            } else {
                mPresenter.getPersonInData(LoginUtils.getUserInfo(mContext).getId() + "");
            }
        }
    }


    private void initType() {
        List<SelectText> selectTextList = new ArrayList<>();
        for (int i = 0; i < mineBean.getIdentityList().size(); i++) {
            selectTextList.add(new SelectText(mineBean.getIdentityList().get(i), false));
        }

        typePop = new FilterPopWindow(selectTextList)
                .initFilterPopWindow(100, getBaseActivity(), mContext, (position, text) -> {
                    Drawable drawable3 = getResources().getDrawable(R.mipmap.list_icon_open_white);
                    tvMineAddress.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable3, null);
                    typePop.dismiss();
                    typePop = null;
                });
        if (!typePop.isShowing()) {
            Drawable drawable3 = getResources().getDrawable(R.mipmap.list_icon_open_white);
            tvMineAddress.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable3, null);
            typePop.darkBelow(tvMineAddress);
            typePop.showAsDropDown(tvMineAddress);
        } else {
            typePop.dismiss();
            Drawable drawable3 = getResources().getDrawable(R.mipmap.list_icon_open_white);
            tvMineAddress.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable3, null);
            typePop = null;
        }

    }


    private void showPopWindow() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_identity, null);
        ImageView img_cancel = (ImageView) contentView.findViewById(R.id.img_cancel);
        ListView gridView = (ListView) contentView.findViewById(R.id.list);
        View view_line = contentView.findViewById(R.id.view_line);
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        view_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow();
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(contentView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        MyAdapter adapter = new MyAdapter(mineBean.getIdentityList());
        gridView.setAdapter(adapter);
        popupWindow.showAtLocation(getBaseActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void load() {
        LogUtil.e("MineFragment", "load  id:" + SPUtils.getInt("id") + "     " + MySPUtils.getInt("id", 0));
        LogUtil.w("MineFragment 383", "load  " + LoginUtils.getUserInfo(mContext).getId());
        if (LoginUtils.getUserInfo(mContext).getId() == 0) {
            int id = MySPUtils.getInt("id", 0);
            if (id != 0) {
                mPresenter.getPersonInData(id + "");
            } else {
                mPresenter.getPersonInData(mmkvId.decodeString("id"));
            }
        } else {
            mPresenter.getPersonInData(LoginUtils.getUserInfo(mContext).getId() + "");
        }
        mPresenter.getDefaultAddress(LoginUtils.getUserInfo(mContext).getId());
        mPresenter.systemUnReadCount();
        mPresenter.companyUnReadCount();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e("MineFragment", "onResume    id:" + SPUtils.getInt("id") + "     " + MySPUtils.getInt("id", 0));
        LogUtil.e("mineFragment", "onResume----getUserVisibleHint():" + getUserVisibleHint());
        LoginUtils.getUserInfo(mContext);
        load();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void initData() {
        if (LoginUtils.getUserInfo(mContext).getMobile() != null && !TextUtils.isEmpty(LoginUtils.getUserInfo(mContext).getMobile())) {
            try {
                tvMinePhone.setText(LoginUtils.getUserInfo(mContext).getMobile().substring(0, 3) + "****" + LoginUtils.getUserInfo(mContext).getMobile().substring(7, LoginUtils.getUserInfo(mContext).getMobile().length()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Intent intent = new Intent(mContext, BindPhoneActivity.class);
            startActivity(intent);
            ToastUtil.show("请先绑定手机号");
        }
    }

    private void initIdentity(int userType, int agentLevel, boolean founder) {
        rl_devices_manager.setVisibility(View.VISIBLE);
        ll_devices_manager.setVisibility(View.VISIBLE);
        rl_old_home.setVisibility(View.VISIBLE);

        if (mmkvPermission.decodeBool("publicWaterPermission", true) || mmkvPermission.decodeBool("homeWaterPermission", true)
                || mmkvPermission.decodeBool("realThingPermission", true))
            rlTeyueOrder.setVisibility(View.VISIBLE);
        else {
            rlTeyueOrder.setVisibility(View.GONE);
        }
        rlYmq.setVisibility(View.VISIBLE);
        llYmq.setVisibility(View.VISIBLE);

        if (agentLevel == 0) {
            rlWddl.setVisibility(View.GONE);
            llWddl.setVisibility(View.GONE);
            if (userType == 3 || userType == 4 || userType == 7) {
                rlSjxf.setVisibility(View.GONE);
                rlHb.setVisibility(View.GONE);
                rlFzzzh.setVisibility(View.GONE);
                rlYmq.setVisibility(View.GONE);
                llYmq.setVisibility(View.GONE);
                rl_devices_manager.setVisibility(View.GONE);
                ll_devices_manager.setVisibility(View.GONE);
                rl_old_home.setVisibility(View.GONE);
                rlSsjxf.setVisibility(View.GONE);
            } else if (userType == 0 || userType == 1 || userType == 2) {
                rlSjxf.setVisibility(View.VISIBLE);
                rlHb.setVisibility(View.VISIBLE);
                rlFzzzh.setVisibility(View.GONE);
            } else if (userType == 6) {
                rlSjxf.setVisibility(View.GONE);
                rlFzzzh.setVisibility(View.GONE);
                rlHb.setVisibility(View.VISIBLE);
            } else if (userType == 8) {
                rlSjxf.setVisibility(View.VISIBLE);
                rlHb.setVisibility(View.VISIBLE);
                rlFzzzh.setVisibility(View.GONE);
            } else if (userType == 5) {
                rlSjxf.setVisibility(View.VISIBLE);
                rlHb.setVisibility(View.VISIBLE);
                rlFzzzh.setVisibility(View.VISIBLE);
            } else {
                rlSjxf.setVisibility(View.VISIBLE);
                rlHb.setVisibility(View.VISIBLE);
                rlFzzzh.setVisibility(View.VISIBLE);
            }
        } else {
            rlWddl.setVisibility(View.GONE);
            llWddl.setVisibility(View.GONE);
            if (agentLevel == 4 || agentLevel == 5||agentLevel == 6||agentLevel == 7) {
                rlJybb.setVisibility(View.VISIBLE);
            } else {
                rlJybb.setVisibility(View.GONE);
                rlWddl.setVisibility(View.GONE);
                llWddl.setVisibility(View.GONE);
            }
            if (userType == 3 || userType == 4 || userType == 7) {
                rlSjxf.setVisibility(View.GONE);
                rlHb.setVisibility(View.GONE);
                rlFzzzh.setVisibility(View.GONE);
                rlYmq.setVisibility(View.GONE);
                llYmq.setVisibility(View.GONE);
                rlSsjxf.setVisibility(View.GONE);

            } else if (userType == 0 || userType == 1 || userType == 2) {
                rlSjxf.setVisibility(View.VISIBLE);
                rlHb.setVisibility(View.VISIBLE);
                rlFzzzh.setVisibility(View.GONE);
            } else if (userType == 6) {
                rlSjxf.setVisibility(View.GONE);
                rlFzzzh.setVisibility(View.GONE);
                rlHb.setVisibility(View.VISIBLE);
            } else if (userType == 8) {
                rlSjxf.setVisibility(View.VISIBLE);
                rlHb.setVisibility(View.VISIBLE);
                rlFzzzh.setVisibility(View.GONE);
            } else if (userType == 5) {
                rlSjxf.setVisibility(View.VISIBLE);
                rlHb.setVisibility(View.VISIBLE);
                rlFzzzh.setVisibility(View.VISIBLE);
            } else {
                rlSjxf.setVisibility(View.VISIBLE);
                rlHb.setVisibility(View.VISIBLE);
                rlFzzzh.setVisibility(View.VISIBLE);
            }
        }

    }


    @Override
    public void initListener() {
        rlAllOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), MyOrderActivity.class).putExtra("type", 0).putExtra("beanList", (Serializable) beanList));
            }
        });
        rlWaitMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), MyOrderActivity.class).putExtra("type", 1).putExtra("beanList", (Serializable) beanList));
            }
        });

        rlToBeShipped.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), MyOrderActivity.class).putExtra("type", 2).putExtra("beanList", (Serializable) beanList));
            }
        });

        rlToBeReceived.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), MyOrderActivity.class).putExtra("type", 3).putExtra("beanList", (Serializable) beanList));
            }
        });

        rlComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), MyOrderActivity.class).putExtra("type", 4).putExtra("beanList", (Serializable) beanList));
            }
        });

        rlRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), OrderCancelActivity.class).putExtra("beanList", (Serializable) beanList));
            }
        });


    }

    @Override
    public MineContract.Presenter initPresenter() {
        return new MinePresenter(mContext, this);
    }


    @Override
    public MineBean getPersonalDataCallback(MineBean personalDataBean) {

        if (personalDataBean == null) {
            return null;
        }
        Gson gson = new Gson();
        LoginUtils.saveUserInfo(mContext, gson.toJson(personalDataBean));
        mmkvId.encode("id", personalDataBean.getId() + "");
        mmkvPermission.encode("publicWaterPermission", personalDataBean.isPublicWaterPermission());
        mmkvPermission.encode("homeWaterPermission", personalDataBean.isHomeWaterPermission());
        mmkvPermission.encode("realThingPermission", personalDataBean.isRealThingPermission());
        mmkvPermission.encode("agentCompanyName", personalDataBean.getAgentCompanyName());
        try {
            MySPUtils.putInt("id", personalDataBean.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(LoginUtils.getUserInfo(mContext).getCity()) && !TextUtils.isEmpty(LoginUtils.getUserInfo(mContext).getProvince()) && !TextUtils.isEmpty(LoginUtils.getUserInfo(mContext).getRegion())) {
            mPresenter.stationCompany(LoginUtils.getUserInfo(mContext).getCity(), LoginUtils.getUserInfo(mContext).getProvince(), LoginUtils.getUserInfo(mContext).getRegion());
        }
        mineBean = personalDataBean;
        type = personalDataBean.getUserType();

        agentLevel = personalDataBean.getAgentLevel();
        founder = personalDataBean.isFounder();
        initIdentity(personalDataBean.getUserType(), personalDataBean.getAgentLevel(), personalDataBean.isFounder());

        if (mineBean.isHomeWaterPermission()) {
            mineBean.getIdentityList().add(mineBean.getHomeAgentCompanyName() + "（新款家用机下单权限）");
        }
        if (mineBean.isPublicWaterPermission()) {
            mineBean.getIdentityList().add(mineBean.getAgentCompanyName() + "（公共净水下单权限）");
        }
        if (mineBean.isRealThingPermission()) {
            mineBean.getIdentityList().add(mineBean.getAgentCompanyName() + "（特约产品下单权限）");
        }

        if (TextUtils.isEmpty(personalDataBean.getNickName())) {
            tvUserName.setText("暂未设置昵称");
        } else {
            tvUserName.setText(personalDataBean.getNickName());
        }
        tvEcode.setText("e家号:" + LoginUtils.getUserInfo(mContext).getId());

        if (personalDataBean.getIdentity() != null && !TextUtils.isEmpty(personalDataBean.getIdentity())) {
            if (personalDataBean.getIdentity().contains("普通用户")) {
                tvMineAddress.setText("普通用户");
            } else {
                tvMineAddress.setText(personalDataBean.getIdentity());
            }
        } else if (personalDataBean.getUserTypeName() != null && !TextUtils.isEmpty(personalDataBean.getUserTypeName())) {
            tvMineAddress.setText(personalDataBean.getUserTypeName());
        }

        if (personalDataBean.getIdentityList() == null || personalDataBean.getIdentityList().size() < 2) {
            tvMineAddress.setCompoundDrawables(null, null, null, null);
        }

        if (personalDataBean.getMobile() != null && !TextUtils.isEmpty(personalDataBean.getMobile())) {
            try {
                tvMinePhone.setText(personalDataBean.getMobile().substring(0, 3) + "****" + personalDataBean.getMobile().substring(7, personalDataBean.getMobile().length()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        headImg = personalDataBean.getHeadImg();

        if (personalDataBean.getHeadImg() != null && !TextUtils.isEmpty(personalDataBean.getHeadImg())) {
            RequestOptions options = new RequestOptions().skipMemoryCache(true);
            options = RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.header_default).error(R.mipmap.header_default).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
            if (headImg != null && headImg.startsWith("http")) {
                Glide.with(this).load(headImg).apply(options).into(ivAvatar);
            } else
                Glide.with(this).load(AppConstant.IMG_VISIBLE + headImg).apply(options).into(ivAvatar);
        }
        return null;
    }

    @Override
    public void failed() {
        ToastUtil.show("获取个人信息失败");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void head(HeadImgMessEvent messEvent) {
        LogUtil.w("671", "getPersonInData  " + LoginUtils.getUserInfo(mContext).getId());
        if (LoginUtils.getUserInfo(mContext).getId() == 0) {
            mPresenter.getPersonInData(MySPUtils.getInt("id", 0) + "");
        } else {
            mPresenter.getPersonInData(LoginUtils.getUserInfo(mContext).getId() + "");
        }
        if (messEvent.getType() == 1) {
            RequestOptions options = new RequestOptions().skipMemoryCache(true);
            options = options.transform(new CircleCrop()).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.header_default).error(this.getResources().getDrawable(R.mipmap.header_default));
            if (messEvent.getMessage() != null && messEvent.getMessage().startsWith("http")) {
                Glide.with(this).load(messEvent.getMessage()).apply(options).into(ivAvatar);
            } else
                Glide.with(this).load(AppConstant.IMG_VISIBLE + messEvent.getMessage()).apply(options).into(ivAvatar);


        } else if (messEvent.getType() == 2) {
            tvUserName.setText(messEvent.getMessage());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void defaultAddrss(AddressMessEvent messEvent) {
        if (messEvent.getType() == 100) {
            mPresenter.getDefaultAddress(LoginUtils.getUserInfo(mContext).getId());
        }
    }

    @Override
    public void getMyOrderMessageSuccess(List<MineBean> mineBeans) {
        ivZeroDrop.setVisibility(View.GONE);
        ivOneDrop.setVisibility(View.GONE);
        ivTwoDrop.setVisibility(View.GONE);
        ivThreeDrop.setVisibility(View.GONE);
        ivFourDrop.setVisibility(View.GONE);
        if (mineBeans != null) {
            beanList.clear();
            beanList.addAll(mineBeans);
            for (int i = 0; i < mineBeans.size(); i++) {
                if (mineBeans.get(i).getOperationType() == 0) {
                    if (mineBeans.get(i).getCount() >= 1) {
                        ivZeroDrop.setVisibility(View.VISIBLE);
                    } else {
                        ivZeroDrop.setVisibility(View.GONE);
                    }
                }
                if (mineBeans.get(i).getOperationType() == 1) {
                    if (mineBeans.get(i).getCount() >= 1) {
                        ivOneDrop.setVisibility(View.VISIBLE);
                    } else {
                        ivOneDrop.setVisibility(View.GONE);
                    }
                }
                if (mineBeans.get(i).getOperationType() == 2) {
                    if (mineBeans.get(i).getCount() >= 1) {
                        ivTwoDrop.setVisibility(View.VISIBLE);
                    } else {
                        ivTwoDrop.setVisibility(View.GONE);
                    }
                }
                if (mineBeans.get(i).getOperationType() == 3) {
                    if (mineBeans.get(i).getCount() >= 1) {
                        ivThreeDrop.setVisibility(View.VISIBLE);
                    } else {
                        ivThreeDrop.setVisibility(View.GONE);
                    }
                }
                if (mineBeans.get(i).getOperationType() == 4) {
                    if (mineBeans.get(i).getCount() >= 1) {
                        ivFourDrop.setVisibility(View.VISIBLE);
                    } else {
                        ivFourDrop.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void defaultAddress(AddressBean data, int code) {
        if (code == 1) {
            tvDefault.setVisibility(View.VISIBLE);
            tvDefault.setText("默认");
            tvCurrentAddress.setText(data.getProvince() + data.getCity() + data.getRegion() + data.getStreet());
        } else if (code == 0) {
            tvDefault.setText("");
            tvDefault.setVisibility(View.GONE);
            tvCurrentAddress.setText("请添加默认收货地址");
        }
    }

    @Override
    public void unRead(UnReadCountNewsBean content, int type) {
        if (type == 2) {
            if (content.getCount() > 0) {
                companyUnReadCount = content.getCount();
            } else {
                companyUnReadCount = 0;
            }
        } else {
            if (content.getCount() > 0) {
                systemUnReadCount = content.getCount();
            } else {
                systemUnReadCount = 0;
            }
        }

        if (companyUnReadCount + systemUnReadCount > 0) {
            tv_news.setVisibility(View.VISIBLE);
            tv_news.setText(companyUnReadCount + systemUnReadCount + "");
        } else {
            tv_news.setVisibility(View.INVISIBLE);
        }
        LogUtil.e("MineFragmentNew", "未读消息：" + type + "   " + (companyUnReadCount + systemUnReadCount));
    }

    @Override
    public void stationCompany(RegisterBean.StationCompanyBean companyBean) {
        if (companyBean != null) {
            RegisterBean bean = LoginUtils.getUserInfo(mContext);
            bean.setStationCompanyBean(companyBean);
            LoginUtils.saveUserInfo(mContext, new Gson().toJson(bean));
            mmkvId.encode("id", bean.getId() + "");
            try {
                MySPUtils.putInt("id", bean.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.unSubscribe();
    }


    @OnClick({2131231240, 2131231329, 2131231827, 2131231879, 2131231874, 2131231837, 2131231859, 2131231882,
            2131231868, 2131231844, 2131231842, 2131231869, 2131231880, 2131231849, 2131231839, 2131231834, 2131231870,
            2131231848, 2131231850, 2131230946, 2131232678, 2131231838, 2131231854, 2131231853, 2131231858, 2131231861,
            2131231864, 2131230830, 2131231823})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_my_devices:
                startActivity(new Intent(getActivity(), MyDevicesActivity.class));
                break;
            case R.id.rl_old_home:
                startActivity(new Intent(getActivity(), RenewalOfWaterMachineActivity.class));
                break;
            case R.id.rl_renew:
                startActivity(new Intent(getActivity(), FiltersRenewRecordsActivity.class));
                break;
            case R.id.rl_invoices:
                startActivity(new Intent(getActivity(), SelectInvoicesActivity.class));
                break;
            case R.id.rl_repair:
                startActivity(new Intent(getActivity(), RepairRecordsActivity.class));
                break;
            case R.id.rl_contract:
                startActivity(new Intent(getActivity(), MyConstractListActivity.class));
                break;
            case R.id.afterservice_manage:
                startActivity(new Intent(getActivity(), AfterServiceManageActvity.class));
                break;
            case R.id.rlTeyueOrder:
                mContext.startActivity(new Intent(mContext, MyTeYueOrderListActivity.class));
                break;
            case R.id.rl_public:
                startActivity(new Intent(getActivity(), NewDevicesManageActvity.class));
                break;
            case R.id.rl_new_home:
                startActivity(new Intent(getActivity(), NewHomeDevicesManageActvity.class));
                break;
            case R.id.img_mine_message:
                Intent intent = new Intent(mContext, NewsActivity.class);
                intent.putExtra("companyUnReadCount", companyUnReadCount);
                intent.putExtra("systemUnReadCount", systemUnReadCount);
                startActivity(intent);
                break;

            case R.id.cl_current_address:
                startActivity(new Intent(mContext, AddressAdmActivity.class));
                break;
            case R.id.rl_hb:
                mContext.startActivity(new Intent(mContext, RedPacketNewActivity.class));
                break;
            case R.id.rl_bzzx:
                mContext.startActivity(new Intent(mContext, HelpActivity.class));
                break;
            case R.id.rl_fzzzh:
                startActivity(new Intent(mContext, DevelopChildrenAccountActivity.class));

                break;
            case R.id.rl_jybb:
                mContext.startActivity(new Intent(mContext, OperationStatementActivity.class));
                break;
            case R.id.rl_sjxf:
                mContext.startActivity(new Intent(mContext, DistributorRenewalActivity.class));
                break;
            case R.id.rl_ssjxf:
                mContext.startActivity(new Intent(mContext, NewDevicesManageActvity.class));
                break;
            case R.id.rl_sz:
                mContext.startActivity(new Intent(mContext, SettingActivity.class).putExtra("usertype", type));
                break;
            case R.id.tv_mine_address:
                if (mineBean == null) {
                    ToastUtil.show("暂无更多身份");
                    return;
                }
                if (mineBean.getIdentityList() != null && mineBean.getIdentityList().size() > 1) {
                    showPopWindow();
                } else {
                    ToastUtil.show("暂无更多身份");
                }
                break;
            case R.id.iv_avatar:
                if (LoginUtils.getUserInfo(mContext).getUserType() == 3 || LoginUtils.getUserInfo(mContext).getUserType() == 4 || LoginUtils.getUserInfo(mContext).getUserType() == 7) {
                    if ((agentLevel == 0)) {
                        startActivity(new Intent(mContext, PersonalInformationGeneralActivity.class).putExtra("headImg", headImg));
                    } else {

                        startActivity(new Intent(mContext, PersonalInformationActivity.class).putExtra("headImg", headImg));
                    }
                } else {
                    startActivity(new Intent(mContext, PersonalInformationActivity.class).putExtra("headImg", headImg));
                }

                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void state(AddressMessEvent addressMessEvent) {
        if (addressMessEvent.getType() == 100) {
            typePop = null;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        smart_refresh.finishRefresh(1000);
        refreshLayout.getLayout().postDelayed(() -> {
            load();
        }, 500);
    }


    public class MyAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;
        private List<String> dataBeanList;

        MyAdapter(List<String> dataBeanList) {
            this.dataBeanList = dataBeanList;
            this.layoutInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return dataBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataBeanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = layoutInflater.inflate(R.layout.item_identity, null);
            RelativeLayout constraintAccountItem = convertView.findViewById(R.id.constraint_account_item);
            TextView textView = convertView.findViewById(R.id.tv_jxs);
            textView.setText(dataBeanList.get(position));
            constraintAccountItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                }
            });
            return convertView;
        }
    }
}
