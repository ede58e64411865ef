/*
 * Shows the devices of one place as a paged list under a header with the place name and device
 * count, the manager's name and phone, and the address. The place details and a mode string arrive
 * as intent extras. The place id and mode go with every page request to the presenter, whose
 * getDevicesManageListSuccess or onFailed callback then updates the adapter. pageNum, isLoadmore,
 * pages and the two counters decide whether a result replaces or appends data and whether another
 * page may be requested. Swipe-to-refresh restarts from page one, and the address edit button
 * opens DevicePlaceEditActivity, whose returned name updates the header.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.adapter.DeviceManagePlaceAdapter;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class DeviceManagerPlaceListActivity extends BaseActivity<MyDevicesContract.Presenter> implements
    MyDevicesContract.View, BaseQuickAdapter.RequestLoadMoreListener {
	private static final int PAGE_SIZE = 10;
	/**
	 * Total item count from the last successful response; it is static, so every instance of this
	 * screen shares the value.
	 */
	private static int TOTAL_COUNTER;
	/**
	 * Number of items in the adapter after the last success, or PAGE_SIZE right after a refresh;
	 * it is compared with TOTAL_COUNTER to stop paging.
	 */
	private static int mCurrentCounter;

	@BindView(R.id.recycleView)
	RecyclerView recycleView;
	@BindView(R.id.swipe_layout)
	SwipeRefreshLayout swipeRefreshLayout;
	@BindView(R.id.topNavigationBar)
	TopNavigationBar topNavigationBar;
	@BindView(R.id.lin_qs)
	LinearLayout lin_qs;
	private DeviceManagePlaceAdapter adapter;

	private List<MyDevicesListBean.ResultBean> list;

	/**
	 * Set by onLoadMoreRequested and cleared by refresh: while true, a success appends to the list
	 * and a failure rolls pageNum back.
	 */
	private boolean isLoadmore;

	private int pageNum = 1;

	View headerView;
	/**
	 * Page count from the last response; a load-more that would go past it ends paging instead of
	 * sending a request.
	 */
	private int pages;

	private String mode;
	private String placeId = "";
	private String placeName = "";
	private String placeAddressDetail = "";
	private String deviceUserName = "";
	private String deviceUserPhone = "";
	private int deviceCount = 0;
	@Override
	public void onCreate() {
		setContentView(R.layout.activity_devicemanege_place_list);
	}

	@Override
	public void initView() {
		super.initView();
		list = new ArrayList<>();
		topNavigationBar.setTitleText("场所设备");
	}

	@Override
	public void initData() {
		// The adapter starts with no data and is filled by setNewData or addData once the
		// presenter responds.
		adapter = new DeviceManagePlaceAdapter(R.layout.item_device_manage_place, null, this);
		recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		// Inflated without a parent and added as the adapter's header, so it scrolls with the list
		// and its views are reached through headerView rather than through bound fields.
		headerView = getLayoutInflater().inflate(R.layout.activity_devicesmanager_list_header, null);
		adapter.addHeaderView(headerView);
		mode = getIntent().getStringExtra("mode");
		recycleView.setAdapter(adapter);
		// The adapter calls onLoadMoreRequested on this activity when the list nears its end.
		adapter.setOnLoadMoreListener(this, recycleView);
		swipeRefreshLayout.setOnRefreshListener(this::refresh);
		placeId = getIntent().getStringExtra("placeId");
		placeName = getIntent().getStringExtra("placeName");
		placeAddressDetail = getIntent().getStringExtra("placeAddressDetail");
		deviceUserName = getIntent().getStringExtra("deviceUserName");
		deviceUserPhone = getIntent().getStringExtra("deviceUserPhone");
		deviceCount = getIntent().getIntExtra("deviceCount", 0);

		// Colors only the count inside the last parentheses. For placeName "Lobby" and deviceCount
		// 3 the text is "Lobby(3台)", lastIndexOf('(')+1 is 6 and lastIndexOf(')') is 8, so indices
		// 6 to 7, "3台", get the primary color. Using the last parentheses keeps this right when
		// the place name itself contains some.
		SpannableString author = new SpannableString(placeName + "(" + deviceCount + "台)");
		LogUtil.e("convert", author.toString() + "    " + author.toString().indexOf('('));
		author.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), author.toString().lastIndexOf('(') + 1,
				author.toString().lastIndexOf(')'), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		((TextView) headerView.findViewById(R.id.tv_place)).setText(author);
		((TextView) headerView.findViewById(R.id.tv_manager_name)).setText("管理员:  " + deviceUserName);
		((TextView) headerView.findViewById(R.id.tv_manager_phone)).setText(deviceUserPhone);
		((TextView) headerView.findViewById(R.id.tv_address)).setText(placeAddressDetail);
		headerView.findViewById(R.id.ib_address_edit).setVisibility(View.VISIBLE);
		headerView.findViewById(R.id.tv_manager_name).setVisibility(View.VISIBLE);
		headerView.findViewById(R.id.tv_manager_phone).setVisibility(View.VISIBLE);
		// Request code 100 ties the edit screen's result to the check in onActivityResult.
		headerView.findViewById(R.id.ib_address_edit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(DeviceManagerPlaceListActivity.this, DevicePlaceEditActivity.class).putExtra("place", placeName)
						.putExtra("placeId", placeId), 100);
			}
		});
		// First page request; its result reaches getDevicesManageListSuccess with isLoadmore
		// false, so it replaces the adapter's data.
		mPresenter.getPlaceDevicesList(pageNum, PAGE_SIZE, placeId, mode);

		LogUtil.w("身份", LoginUtils.getUserInfo(this).getId() + "   " + LoginUtils.getUserInfo(this).getMid());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The edit screen sets a result intent only when the rename succeeds. Backing out leaves
		// data null and the header unchanged. Only the name is updated; deviceCount keeps the
		// value from the launching intent.
		if (data != null && requestCode == 100) {
			placeName = data.getStringExtra("place");
			SpannableString author = new SpannableString(placeName + "(" + deviceCount + "台)");
			author.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), author.toString().lastIndexOf('(') + 1,
					author.toString().lastIndexOf(')'), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			((TextView) headerView.findViewById(R.id.tv_place)).setText(author);
		}
	}

	@Override
	public void initListener() {
		super.initListener();
	}

	@Override
	public MyDevicesContract.Presenter initPresenter() {
		return new MyDevicesPresenter(this);
	}

	@Override
	public void onFailed(String error) {
		// Stops the refresh spinner on any failure; paging state changes only when the failed call
		// was a load-more.
		swipeRefreshLayout.setRefreshing(false);
		if (isLoadmore) {
			// Undoes the increment from onLoadMoreRequested, so the next load-more asks for the
			// same page again.
			pageNum--;
			adapter.loadMoreFail();
		}
	}


	private void refresh() {
		// Load-more stays off while page one reloads; the success handler turns it back on if the
		// list holds at least one full page.
		adapter.setEnableLoadMore(false);
		pageNum = 1;
		if (mPresenter != null) {
			mPresenter.getPlaceDevicesList(pageNum, PAGE_SIZE, placeId, mode);
		}
		// With isLoadmore false, the coming success replaces the whole list instead of appending
		// page one to it.
		isLoadmore = false;
		mCurrentCounter = PAGE_SIZE;
	}

	@Override
	public void getDevicesManageListSuccess(DevicesManageListBean devicesManageListBean) {
		swipeRefreshLayout.setRefreshing(false);
		// Ends the adapter's load-more spinner, whether this response came from a refresh or from
		// a load-more.
		adapter.loadMoreComplete();
		swipeRefreshLayout.setRefreshing(false);

		if (devicesManageListBean != null) {
			pages = devicesManageListBean.getPages();
			if (devicesManageListBean.getResult() != null && devicesManageListBean.getResult().size() > 0) {
				lin_qs.setVisibility(View.GONE);
				if (isLoadmore) {
					adapter.addData(devicesManageListBean.getResult());
				} else {
					adapter.setNewData(devicesManageListBean.getResult());
				}
				mCurrentCounter = adapter.getData().size();
				TOTAL_COUNTER = devicesManageListBean.getTotal();
				// Fewer items than one page in total means there is nothing more to load. For
				// example, a first page of 7 items turns load-more off, while 10 items leave it
				// on.
				if (adapter.getData().size() < PAGE_SIZE) {
					adapter.setEnableLoadMore(false);
				} else {
					adapter.setEnableLoadMore(true);
				}

			}else{
				// An empty result leaves the adapter's current data as it is and only makes lin_qs
				// visible.
				lin_qs.setVisibility(View.VISIBLE);
			}
		}
	}



	@Override
	public void onLoadMoreRequested() {
		isLoadmore = true;
		// Pull-to-refresh is blocked while this method decides and queues the next page, and is
		// enabled again at the end or before the early return.
		swipeRefreshLayout.setEnabled(false);
		LogUtil.w("我的水机", adapter.getData().size() + "   PAGE_SIZE:" + PAGE_SIZE + "  " + mCurrentCounter + "   " + TOTAL_COUNTER);

		// A request is skipped in three cases: the list holds less than one page
		// (loadMoreEnd(true) hides the end view), all TOTAL_COUNTER items are already shown, or
		// the next page number is past pages.
		if (adapter.getData().size() < PAGE_SIZE) {
			adapter.loadMoreEnd(true);
		} else {
			if (mCurrentCounter >= TOTAL_COUNTER) {
				adapter.loadMoreEnd();//default visible
			} else {
				if (isLoadmore) {
					pageNum++;
					// For example, with pages 3 and pageNum 3, pageNum becomes 4 and paging ends
					// with no request; pageNum stays 4 until refresh resets it to 1.
					if (pageNum > pages) {
						adapter.loadMoreEnd();
						swipeRefreshLayout.setEnabled(true);
						return;
					}

					// The request is posted to run 500 ms later on the UI thread and reads
					// pageNum, placeId and mode at that time; mPresenter is checked again because
					// it is read after the delay.
					swipeRefreshLayout.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (mPresenter != null) {
								mPresenter.getPlaceDevicesList(pageNum, PAGE_SIZE, placeId, mode);
							}
						}
					}, 500);
				} else {
					isLoadmore = true;
					adapter.loadMoreFail();
				}

			}
		}
		swipeRefreshLayout.setEnabled(true);
	}

	/**
	 * This callback and the other contract callbacks below have empty bodies; this screen reacts
	 * only to the place list result and to failures.
	 */
	@Override
	public void updown(Void unused) {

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


	@Override
	public void getMyDevicesListSuccess(MyDevicesListBean myDevicesListBean) {

	}

	@Override
	public void editNameSuccess(Void unused) {

	}

	@Override
	public void getMyDevicesDetailSuccess(MyDevicesDetailBean myDevicesDetailBean) {

	}

	@Override
	public void getMyLargeDevicesListSuccess(DevicesManageLargeBean devicesManageLargeBean) {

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
	public void checkTodaySubmitCountSuccess(Void unused) {

	}

	@Override
	public boolean isImmersiveStatusBar() {
		return true;
	}
}
