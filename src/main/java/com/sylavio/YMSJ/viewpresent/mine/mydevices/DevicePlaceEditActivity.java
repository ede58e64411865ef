/*
 * Lets the user rename a place. The current name and place id arrive as intent extras, the name
 * fills an editable field, and the title bar's right text serves as the save button. Saving
 * rejects an empty field, asks for confirmation in a ReminderDialog and then sends the id and the
 * new name to the presenter's renamePlace. When the presenter reports success through
 * editNameSuccess, the screen returns the new name under the "place" extra with RESULT_OK and
 * closes.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.AfterServiceRenewBean;
import com.sylavio.YMSJ.data.beans.CheckUnsolveOrderBean;
import com.sylavio.YMSJ.data.beans.CreateBean;
import com.sylavio.YMSJ.data.beans.DevicesManageLargeBean;
import com.sylavio.YMSJ.data.beans.DevicesManageListBean;
import com.sylavio.YMSJ.data.beans.LeaseRechargePackageBean;
import com.sylavio.YMSJ.data.beans.LeaseRechargeRecordListBean;
import com.sylavio.YMSJ.data.beans.MyDevicesDetailBean;
import com.sylavio.YMSJ.data.beans.MyDevicesListBean;
import com.sylavio.YMSJ.data.beans.MyLargeDevicesDetailBean;
import com.sylavio.YMSJ.data.beans.RenewInfoBean;
import com.sylavio.YMSJ.data.beans.RenewPackageBean;
import com.sylavio.YMSJ.data.beans.RenewRecordListBean;
import com.sylavio.YMSJ.data.beans.SignBean;
import com.sylavio.YMSJ.util.ReminderDialog;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.ToastUtil;

import java.util.List;

public class DevicePlaceEditActivity extends BaseActivity<MyDevicesContract.Presenter> implements MyDevicesContract.View {
	@BindView(R.id.topNavigationBar)
	TopNavigationBar topNavigationBar;
	@BindView(R.id.viewStatusBar)
	View viewStatusBar;
	@BindView(R.id.et_place)
	EditText et_place;
	/**
	 * Name as received from the caller; it is only used to prefill et_place.
	 */
	private String place;
/**
 * Id of the place to rename, sent unchanged with the request; it is null if the caller passed no
 * such extra.
 */
String placeId="";
	@Override
	public void onCreate() {
		setContentView(R.layout.activity_edit_place);
	}

	@Override
	public void initView() {

		super.initView();
		place = getIntent().getStringExtra("place");
		placeId = getIntent().getStringExtra("placeId");

		topNavigationBar.setTitleText("修改场所");
		topNavigationBar.getRightText1().setText("保存");
		topNavigationBar.getRightText1().setTextSize(16);
		topNavigationBar.setRightTextVisible1(true);
		topNavigationBar.getRightText1().setTextColor(ContextCompat.getColor(this, R.color.color_333333));
		et_place.setText(place);
		topNavigationBar.getRightText1().setOnClickListener(v -> {

			// Only a zero-length name is rejected here; a name made only of spaces passes this
			// check.
			if(TextUtils.isEmpty(et_place.getText().toString())){
				ToastUtil.show("场所名称不能空");
				return;
			}
			ReminderDialog reminderDialog = new ReminderDialog(this);
			reminderDialog.setContent(new SpannableString("是否保存?"));
			reminderDialog.setTitle("温馨提示");
			reminderDialog.setSubmitAndCancle("确定", "取 消");
			reminderDialog.setSubmitOnclickListener(new ReminderDialog.onSubmitOnclickListener() {
				@Override
				public void onSubmitClick() {
					// The field is read again when the user confirms, so the name sent is the text
					// at that moment.
					mPresenter.renamePlace(placeId,et_place.getText().toString());
				}
			});
			// Cancel only closes the dialog, and nothing is sent.
			reminderDialog.setCancleOnclickListener(() -> {
				reminderDialog.dismiss();
			});
			reminderDialog.show();
		});
		// Sizes the status-bar spacer to the height from getStatusBarHeight. The cast requires the
		// view's parent to be a ConstraintLayout; otherwise it throws ClassCastException.
		ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
		layoutParams.height = getStatusBarHeight(this);
		viewStatusBar.setLayoutParams(layoutParams);

	}



	@Override
	public void initData() {

	}

	@Override
	public void initListener() {
		super.initListener();
	}

	@Override
	public MyDevicesContract.Presenter initPresenter() {
		return new MyDevicesPresenter(this);
	}

	/**
	 * A failed rename leaves this screen open with the typed name still in the field.
	 */
	@Override
	public void onFailed(String error) {

	}


	@Override
	public boolean isImmersiveStatusBar() {
		return true;
	}

	@Override
	public void checkTodaySubmitCountSuccess(Void unused) {

	}

	@Override
	public void updown(Void unused) {

	}

	/**
	 * Only this callback acts in this screen; the other contract callbacks have empty bodies.
	 */
	@Override
	public void editNameSuccess(Void unused) {
		ToastUtil.show("保存成功");
		Intent intent = new Intent();
				// Returns the name under the same "place" key that the place list screen reads in
				// onActivityResult. The value is taken from the field at success time.
				intent.putExtra("place",et_place.getText().toString());
		setResult(RESULT_OK,intent);
		finish();
	}

	@Override
	public void getMyDevicesListSuccess(MyDevicesListBean myDevicesListBean) {

	}

	@Override
	public void getMyDevicesDetailSuccess(MyDevicesDetailBean myDevicesDetailBean) {

	}

	@Override
	public void getDevicesManageListSuccess(DevicesManageListBean devicesManageListBean) {

	}

	@Override
	public void getMyLargeDevicesListSuccess(DevicesManageLargeBean devicesManageListBean) {

	}

	@Override
	public void getMyLargeDevicesDetailSuccess(MyLargeDevicesDetailBean myDevicesDetailBean) {

	}

	@Override
	public void installCheckSuccess(Void unused) {

	}

	@Override
	public void renewCheckSuccess(List<CheckUnsolveOrderBean> unsolveOrderBean) {

	}

	@Override
	public void getRenewInfoSuccess(RenewInfoBean renewInfoBean) {

	}

	@Override
	public void getRenewPackageSuccess(List<RenewPackageBean> renewPackageBeans) {

	}

	@Override
	public void getRechargePackageSuccess(List<LeaseRechargePackageBean> rechargeBeans) {

	}

	@Override
	public void getRenewRecordListSuccess(RenewRecordListBean renewRecordListBean) {

	}

	@Override
	public void getLeaseRechargeRecordListSuccess(LeaseRechargeRecordListBean leaseRechargeRecordListBean) {

	}

	@Override
	public void getRechargeInfoSuccess(CreateBean createBean) {

	}
	@Override
	public void getAfterSalePackageSuccess(AfterServiceRenewBean afterServiceRenewBean) {

	}
	@Override
	public void signContractSuccess(SignBean signBean) {

	}
	@Override
	public void rushContractSuccess(Void unused) {

	}

}
