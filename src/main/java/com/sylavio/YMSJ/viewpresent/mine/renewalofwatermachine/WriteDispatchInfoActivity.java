/*
 * Collects the installation customer, address, appointment slot and dispatch mode for a set of
 * orders, then submits them as one dispatch request through the presenter. The order ids, the
 * product-model map and the product type arrive as intent extras; the models are listed in a
 * RecyclerView. Region picks come back from the presenter through getAddressData, and engineer
 * lists through getServiceInstallPeopleOnSuccess. Each pick updates shared fields such as
 * partyWay, servicePeopleId and the two sets of province/city/region. On submit, the fields are
 * validated and copied into params, a confirmation dialog is shown, and only its confirm button
 * calls doDispatch; getChangeDevideModeSuccess then closes the dialog and the screen.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.BackgroundDarkPopupWindow;
import com.sylavio.YMSJ.data.beans.ServiceInstallPeopleBean;
import com.sylavio.YMSJ.data.beans.WriteDispatchParams;
import com.sylavio.YMSJ.util.ButtomPopUtils;
import com.sylavio.YMSJ.util.DateUtils;
import com.sylavio.YMSJ.util.DialogBuild;
import com.sylavio.YMSJ.viewpresent.mine.invoice.MyDeviceModelAdapter;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 填写派工信息界面
 */
public class WriteDispatchInfoActivity extends BaseActivity<RenewalOfWaterMachineDetailContract.Presenter>
        implements RenewalOfWaterMachineDetailContract.View {
    @BindView(R.id.nestedScrollview)
    NestedScrollView nestedScrollview;
    /**
     * Service area chosen through picker 2; used for the engineer lookup and, in manual mode, as
     * the service location sent in params.
     */
    private String province;
    private String city;
    private String region;
    /**
     * Installation address region chosen through picker 1; always sent as the addressee region,
     * and also as the service region when partyWay is 2.
     */
    private String insProvince;
    private String insCity;
    private String insRegion;
    /**
     * Display strings "realName:phone", rebuilt in the same order as serviceInstallPeopleBeans, so
     * one picker index selects matching entries in both lists.
     */
    private List<String> engineerList;
    /**
     * 0 means no engineer selected; the submit check and every mode or area change rely on this
     * value.
     */
    private int servicePeopleId;
    private String engineerName;
    /**
     * 2 is the mode set when "自动派单" is picked and needs no engineer; 1 is manual. The default 2
     * means a new form starts in automatic mode.
     */
    private int partyWay = 2;
    private ArrayList<String> orderIds;
    @BindView(R.id.et_customer_name)
    EditText et_customer_name;
    @BindView(R.id.et_customer_phone)
    EditText et_customer_phone;
    @BindView(R.id.et_customer_address)
    EditText et_customer_address;
    @BindView(R.id.tv_customer_region)
    TextView tv_customer_region;
    @BindView(R.id.tv_installTime)
    TextView tvInstallTime;
    @BindView(R.id.tv_partyWay)
    TextView tvPartyWay;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_serviceArea)
    TextView tvServiceArea;
    @BindView(R.id.tv_servicePeople)
    TextView tvServicePeople;
    @BindView(R.id.rel_service_people)
    RelativeLayout relServicePeople;
    @BindView(R.id.rel_service_area)
    RelativeLayout relServiceArea;
    @BindView(R.id.rv_productmodel)
    RecyclerView rvProductmodel;
    @BindView(R.id.view_statusBar)
    View viewStatusBar;
    MyDeviceModelAdapter mAdapter;
    AlertDialog mAlertDialog;
    /**
     * Replaced in initData by the intent extra; its keys feed the adapter and the whole map is
     * passed to the confirmation dialog.
     */
    private Map<String, Integer> productModelMap = new HashMap<>();
    /**
     * Two-column day/hour picker; column indexes map to optionsCompleteDays and optionsHours in
     * onOptionsSelect.
     */
    private OptionsPickerView pvOptions;
    //预约安装日期
    private ArrayList<String> optionsDays = new ArrayList<>();
    //用来做选择后的参数
    private ArrayList<String> optionsCompleteDays = new ArrayList<>();
    //!!!改变预约安装时间--->修改这里
    private ArrayList<String> optionsHours = new ArrayList<>();
    private int productType;
    private List<ServiceInstallPeopleBean> serviceInstallPeopleBeans;
    /**
     * Rebuilt by checkParam on each submit tap, then read by the confirmation dialog and
     * doDispatch.
     */
    WriteDispatchParams params;

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_write_dispatch_info);
    }

    @Override
    public void initData() {
        // The time picker is built first and pre-selects a slot from the current hour, so it is
        // ready before any click.
        initOptionsPickerView();
        serviceInstallPeopleBeans = new ArrayList<>();
        engineerList = new ArrayList<>();
        productModelMap = (Map<String, Integer>) getIntent().getSerializableExtra("productModelMap");
        orderIds = getIntent().getStringArrayListExtra("orderIds");
        // -1 when the extra is absent; productType picks the adapter display and, in doDispatch,
        // which presenter call is made.
        productType = getIntent().getIntExtra("productType", -1);
        System.out.println("接收到的数据： " + productModelMap);
        mAdapter = new MyDeviceModelAdapter(R.layout.item_product_model, null, productModelMap, productType);
        rvProductmodel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvProductmodel.setAdapter(mAdapter);
        // The adapter shows one row per product-model key; the counts stay in productModelMap,
        // which the adapter also receives.
        List<String> list = new ArrayList<>();
        list.addAll(productModelMap.keySet());
        mAdapter.setNewData(list);
    }

    @OnClick({R.id.rel_install_time, R.id.rel_pdfs, R.id.rel_service_area, R.id.rel_service_people, R.id
            .tv_customer_region, R.id.tv_dispatch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_customer_region:
                //所属地区
                hideSoftInput();
                // Argument 1 marks the installation region; the presenter returns it through
                // getAddressData with position 1.
                mPresenter.ShowPickerView(1);
                break;
            case R.id.rel_install_time:
                //预约安装日期
                pvOptions.show();
                break;
            case R.id.rel_pdfs:
                //派工方式
                chosePartyWay(relServicePeople, tvPartyWay, tvPartyWay.getText().toString());
                break;
            case R.id.rel_service_area:
                //服务区域
                hideSoftInput();
                mPresenter.ShowPickerView(2);
                break;
            case R.id.rel_service_people:
                //服务人员
                if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(region)) {
                    mPresenter.getServiceInstallPeople(city, province, region, 1);
                } else {
                    ToastUtil.show("请选择服务地区");
                    return;
                }
                break;
            case R.id.tv_dispatch:
                //派工
                if (TextUtils.isEmpty(et_customer_name.getText().toString().trim())) {
                    ToastUtil.show("请输入水机安装客户姓名");
                    return;
                }
                if (TextUtils.isEmpty(et_customer_phone.getText().toString().trim())) {
                    ToastUtil.show("请输入水机安装客户手机号");
                    return;
                }
                if (TextUtils.isEmpty(tv_customer_region.getText().toString().trim())) {
                    ToastUtil.show("请选择安装地所在省市区");
                    return;
                }
                if (TextUtils.isEmpty(et_customer_address.getText().toString().trim())) {
                    ToastUtil.show("请输入详细地址");
                    return;
                }
                if (TextUtils.isEmpty(tvInstallTime.getText().toString().trim())) {
                    ToastUtil.show("请选择预约安装时间");
                    return;
                }
                // An engineer is required only when the mode text reads manual; automatic mode
                // resets servicePeopleId to 0 and passes this check.
                if ("手动派单".equals(tvPartyWay.getText().toString()) && servicePeopleId == 0) {
                    ToastUtil.show("请选择服务人员");
                    return;
                }
                // params is built before the dialog because the dialog shows its contents for
                // confirmation.
                checkParam();
                mAlertDialog = DialogBuild.showDispatchInfo(productType, this, productModelMap, params, new View
                        .OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doDispatch();
                    }
                });
                break;
        }
    }

    private void checkParam() {
        params = new WriteDispatchParams();
        // tvInstallTime holds "day\nhour" as written in onOptionsSelect; the first line becomes a
        // midnight timestamp and the second line is sent unchanged as the time limit.
        params.setServiceTime(tvInstallTime.getText().toString().split("\n")[0] + " 00:00:00");
        params.setServiceTimeLimit(tvInstallTime.getText().toString().split("\n")[1]);
        params.setDispatchType(partyWay);
        params.setEngineerId(servicePeopleId);
        params.setEngineerName(engineerName);
        params.setOrderIds(orderIds);
        params.setRemark(etRemark.getText().toString().trim());
        params.setAddresseeName(et_customer_name.getText().toString().trim());
        params.setAddresseePhone(et_customer_phone.getText().toString().trim());
        params.setAddresseeProvince(insProvince);
        params.setAddresseeCity(insCity);
        params.setAddresseeRegion(insRegion);
        params.setAddresseeStreet(et_customer_address.getText().toString().trim());
        // In automatic mode the installation address doubles as the service location; in manual
        // mode the separately picked service area is sent.
        if (partyWay == 2) {
            params.setServiceProvince(insProvince);
            params.setServiceCity(insCity);
            params.setServiceRegion(insRegion);
        } else {
            params.setServiceProvince(province);
            params.setServiceCity(city);
            params.setServiceRegion(region);
        }
    }

    private void doDispatch() {
        // Type 4 goes to publicDispatch and every other type to dispatch; both send the same
        // params.
        if (productType == 4) {
            mPresenter.publicDispatch(params);
        } else {
            mPresenter.dispatch(params);
        }
    }

    @Override
    public void getServiceInstallPeopleOnSuccess(List<ServiceInstallPeopleBean> data) {
        // A null result leaves the earlier list and does not open the picker.
        if (data != null) {
            serviceInstallPeopleBeans.clear();
            serviceInstallPeopleBeans.addAll(data);
            choseServicePeople(tvServicePeople);
        }
    }

    private void choseServicePeople(TextView view) {
        // The callback reads options1 only; bean and display string share that index because both
        // lists are filled in the same order below.
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, ((options1, option2, options3, v) -> {
            if (serviceInstallPeopleBeans != null && serviceInstallPeopleBeans.size() > 0) {
                servicePeopleId = serviceInstallPeopleBeans.get(options1).getId();
                engineerName = serviceInstallPeopleBeans.get(options1).getRealName();
                if (!TextUtils.isEmpty(engineerList.get(options1))) {
                    view.setText(engineerList.get(options1));
                }
            }
        })).setContentTextSize(18)
                .setTitleText("选择服务人员")
                .setTitleColor(getResources().getColor(R.color.text_main_color))
                .setTitleSize(16)
                .build();
        // Cleared and refilled on each lookup so that indexes stay aligned with the new bean list.
        engineerList.clear();
        for (int i = 0; i < serviceInstallPeopleBeans.size(); i++) {
            engineerList.add(serviceInstallPeopleBeans.get(i).getRealName() + ":" + serviceInstallPeopleBeans.get(i)
                    .getPhone());
        }
        pickerView.setPicker(engineerList);
        pickerView.show();
    }

    private void chosePartyWay(RelativeLayout relativeLayout, TextView textView, String way) {
        ButtomPopUtils utils = new ButtomPopUtils();
        BackgroundDarkPopupWindow window = utils.initSharePop(this, this, way);
        // The slide-up and fade-in only run when the popup has a view. The content starts 2000px
        // lower and moves to 0 over 200 ms while the overlay alpha goes from 0 to 1.
        if (utils.getView() != null) {
            RelativeLayout rlcancel = (RelativeLayout) utils.getView().findViewById(R.id.rlAll);
            LinearLayout llContent = (LinearLayout) utils.getView().findViewById(R.id.llContent);
            ObjectAnimator animator = ObjectAnimator.ofFloat(llContent, "translationY", 2000, 0).setDuration(200);
            animator.start();
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(rlcancel, "alpha", 0f, 1f).setDuration(200);
            animator1.start();
        }
        window.showAtLocation((View) findViewById(R.id.content), Gravity.BOTTOM, 0, 0);
        utils.setButtonPopWindowListener(new ButtomPopUtils.ButtonPopWindowListener() {
            @Override
            public void HandMovement(String strHand) {
                // Switching to automatic drops any engineer picked before, so a stale id cannot be
                // sent with partyWay 2.
                if ("自动派单".equals(strHand)) {
                    partyWay = 2;
                    relativeLayout.setVisibility(View.GONE);
                    servicePeopleId = 0;
                    engineerName = "";
                    if (tvServicePeople != null) {
                        tvServicePeople.setText("");
                    }
                } else {
                    partyWay = 1;
                    relativeLayout.setVisibility(View.VISIBLE);
                }
                textView.setText(strHand);
            }

            @Override
            public void Automatic(String strAuto) {
                // Unlike HandMovement, this path also shows or hides the service-area row and
                // clears its text when automatic mode is chosen.
                if ("手动派单".equals(strAuto)) {
                    partyWay = 1;
                    relativeLayout.setVisibility(View.VISIBLE);
                    relServiceArea.setVisibility(View.VISIBLE);
                } else {
                    partyWay = 2;
                    relativeLayout.setVisibility(View.GONE);
                    relServiceArea.setVisibility(View.GONE);
                    servicePeopleId = 0;
                    engineerName = "";
                    if (tvServicePeople != null) {
                        tvServicePeople.setText("");
                    }
                    if (tvServiceArea != null) {
                        tvServiceArea.setText("");
                    }
                }
                tvPartyWay.setText(strAuto);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initOptionsPickerView() {
        // optionsDays is shown in the picker while optionsCompleteDays supplies the text used in
        // params; both are read with the same day index.
        optionsDays = DateUtils.getDateData();
        optionsCompleteDays = DateUtils.getCompleteDateData();
        optionsHours = DateUtils.getSpecificTimeSecondLinkageData();
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Rules when the chosen day contains "今天": an hour column index below hour - 7 is
                // raised to hour - 7. For example, at 14:00 a pick of index 3 becomes 7. From
                // 19:00 on, the next day entry is used instead.
                if (optionsDays.get(options1) != null && optionsDays.get(options1).contains("今天")) {
                    //选择第一个选项 今天
                    Calendar calendar = Calendar.getInstance();
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    LogUtil.w("onOptionsSelect", calendar.get(Calendar.HOUR) + "    " + calendar.get(Calendar
                            .HOUR_OF_DAY));
                    //当前时间在8点到19点之间时，不能选择已过去的时段
                    if (hour >= 8 && hour < 19) {
                        if (option2 < hour - 7) {
                            option2 = hour - 7;
                        }
                    } else if (hour >= 19) {
                        options1 += 1;
                    }
                }
                // The two lines are split again by checkParam, so the "\n" separator must stay.
                tvInstallTime.setText(optionsCompleteDays.get(options1) + "\n" + optionsHours.get(option2));
            }
        }).setDecorView((ViewGroup) findViewById(R.id.activity_rootview))
                .setTitleText("选择预约安装时间")
                .setLabels("", "", "")
                .setContentTextSize(18)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 0)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setItemVisibleCount(12)
                .setTextXOffset(0, 0, 0)
                .setTitleColor(ContextCompat.getColor(this, R.color.color_99999))
                .setCancelText("取消")
                .setCancelColor(ContextCompat.getColor(this, R.color.color_333333))
                .setSubmitText("确定")
                .setSubmitColor(ContextCompat.getColor(this, R.color.store_blue))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.color_333333))
                .isRestoreItem(false)
                .isCenterLabel(false)
                .setOutSideColor(ContextCompat.getColor(this, R.color.color_condition_bg))
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        // This listener moves the wheels while the user scrolls, using the same
                        // rules as onOptionsSelect. The select listener still clamps again in case
                        // the final pick bypasses this.
                        LogUtil.w("onOptionsSelect", options1 + "  " + options2 + "   " + optionsDays.get(options1)
                                + "   " + optionsHours.get(options2));
                        if (optionsDays.get(options1) != null && optionsDays.get(options1).contains("今天")) {
                            //选择第一个选项 今天
                            Calendar calendar = Calendar.getInstance();
                            int hour = calendar.get(Calendar.HOUR_OF_DAY);
                            LogUtil.w("onOptionsSelect", calendar.get(Calendar.HOUR) + "    " + calendar.get
                                    (Calendar.HOUR_OF_DAY));
                            if (hour >= 8 && hour < 19) {
                                if (options2 < hour - 7) {
                                    // At 10:00, for example, a scroll to hour index 1 on today
                                    // snaps back to index 3.
                                    pvOptions.setSelectOptions(options1, hour - 7);
                                }
                            } else if (hour >= 19) {
                                // From 19:00, scrolling onto today moves the day wheel forward one
                                // entry and keeps the hour.
                                pvOptions.setSelectOptions(options1 + 1, options2);
                            }
                        }
                    }
                }).build();
        // Only two columns are set; options3 is unused.
        pvOptions.setNPicker(optionsDays, optionsHours, null);

        //默认选中当前时间
        //1.获取当前时间
        Calendar calendar = Calendar.getInstance();
        //当前时间 小时
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        // Before 08:00 no call is made, so the (0, 0) selection set on the builder stays. From
        // 08:00 to 18:59 today is chosen at index hour - 7 (for example, 08:00 gives 1). From
        // 19:00 the first hour of the next day entry is chosen.
        if (hour >= 8) {
            if (hour < 19) {
                pvOptions.setSelectOptions(0, hour - 7);
            } else {
                //默认选中明天
                pvOptions.setSelectOptions(1, 0);
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public RenewalOfWaterMachineDetailContract.Presenter initPresenter() {
        RenewalOfWaterMachineDetailPresenter presenter = new RenewalOfWaterMachineDetailPresenter(this);
        presenter.setContext(this);
        return presenter;
    }

    @Override
    public void initView() {
        // The screen is immersive, so a spacer view set to the status bar height keeps the layout
        // from drawing under it.
        super.initView();
        ConstraintLayout.LayoutParams statusBarParams =
                (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        statusBarParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(statusBarParams);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ExitMessageEvent message) {
        LogUtil.e("onGetMessage22", message.getMessage() + "   " + message.getCount());
    }

    private void hideSoftInput() {
        //隐藏键盘
        View view = this.getCurrentFocus();
        // With no focused view or no window token there is no keyboard to close, so nothing
        // happens.
        if (view != null && view.getWindowToken() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context
                    .INPUT_METHOD_SERVICE);
            if (inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager
                        .HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void getAddressData(int position, String province, String city, String region) {
        // Position 1 comes from the installation-region picker; any other value is treated as the
        // service area.
        if (position == 1) {
            tv_customer_region.setText(province + city + region);
            insProvince = province;
            insCity = city;
            insRegion = region;
        } else {
            this.province = province;
            this.city = city;
            this.region = region;
            tvServiceArea.setText(province + city + region);
            // A new service area clears the chosen engineer, who was found for the old area, so
            // the user has to pick again.
            servicePeopleId = 0;
            engineerName = "";
            tvServicePeople.setText("");
        }
    }

    @Override
    public void getChangeDevideModeSuccess(Void bean) {
        // mAlertDialog was set when the confirm dialog was shown, and dispatch only starts from
        // that dialog.
        mAlertDialog.dismiss();
        ToastUtil.show("提交成功");
        //通过EventBus发送消息
        ExitMessageEvent event = new ExitMessageEvent(2);
        EventBus.getDefault().post(event);
        finish();
    }
}
