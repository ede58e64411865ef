/*
 * Lets the user decide a cancellation across the sub-orders passed in the launching Intent, shown
 * in two horizontal lists. One is a title strip the user taps; the other is a paged detail list
 * that follows the tap. Both buttons send the selected sub-order's afterSalesOrderId through the
 * presenter: "0" to refuse at once, or "1" to agree after a confirmation dialog. On success the
 * activity posts an ExitMessageEvent on EventBus, shows a toast for the chosen action and
 * finishes.
 */
package com.sylavio.YMSJ.viewpresent.mine.order.cancel;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.MyOrderResponse;
import com.sylavio.YMSJ.util.ReminderDialog;
import com.sylavio.YMSJ.viewpresent.mine.order.cancel.adapter.CancelAuditAdapter;
import com.sylavio.YMSJ.viewpresent.mine.order.cancel.adapter.SuborderItemAdapter;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReturnAuditActivity extends BaseActivity<OrderCancelContract.Presenter> implements OrderCancelContract.View {

    /**
     * Sub-orders from the "list" extra. Both adapters share this list, so position i means the
     * same sub-order in the title strip and in the detail pager.
     */
    private List<MyOrderResponse.ResultBean.OrderSubDTOListBean> list;
    private SuborderItemAdapter suborderItemAdapter;
    private List<MyOrderResponse.ResultBean.OrderSubDTOListBean> listBeans = new ArrayList<>();
    private List<Integer> bindUp;
    private CancelAuditAdapter cancelAuditAdapter;
    /**
     * Index of the last tapped title. It starts at 0, which matches the default id taken from the
     * first sub-order.
     */
    private int mPosition;
    /**
     * Id sent with either decision. It stays null when the list is null or empty, and is then
     * passed to agreeCancel unchanged.
     */
    private String afterSalesOrderId;
    /**
     * Records which button started the request: 1 for refuse, 2 for agree, and 0 before any tap.
     * agerrCancelOnSuccess reads it to pick the toast.
     */
    private int tag;
    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.recycleView_title)
    RecyclerView recycleViewTitle;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.tv_agree_cancel)
    TextView tvAgreeCancel;
    @BindView(R.id.tv_go_on_service)
    TextView tvGoOnService;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_return_audit);
    }

    @Override
    public void initView() {
        super.initView();
        list = (List<MyOrderResponse.ResultBean.OrderSubDTOListBean>) getIntent().getSerializableExtra("list");
        bindUp = (List<Integer>) getIntent().getSerializableExtra("bindUp");

        LinearLayoutManager linearLayout = new LinearLayoutManager(ReturnAuditActivity.this);
        linearLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        suborderItemAdapter = new SuborderItemAdapter(R.layout.item_find_video_type_list, list, ReturnAuditActivity.this);
        recycleViewTitle.setLayoutManager(linearLayout);
        recycleViewTitle.setAdapter(suborderItemAdapter);

        LinearLayoutManager layout = new LinearLayoutManager(ReturnAuditActivity.this);
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        cancelAuditAdapter = new CancelAuditAdapter(R.layout.item_cancel_audit, list, ReturnAuditActivity.this);

        // Swallow touches so pages only change by tapping the title list
        recycleView.setOnTouchListener((view, motionEvent) -> true);

        recycleView.setLayoutManager(layout);
        recycleView.setAdapter(cancelAuditAdapter);
        // Snapping keeps the detail list resting on one whole sub-order page at a time.
        PagerSnapHelper pa = new PagerSnapHelper();
        pa.attachToRecyclerView(recycleView);
        // Preselects the first sub-order so the buttons work before any title is tapped.
        if (list != null && list.size() > 0) {
            afterSalesOrderId = list.get(0).getAfterSalesOrderId();
        }

    }

    @Override
    public void initData() {

    }


    @Override
    public void initListener() {
        super.initListener();
        suborderItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                listBeans.clear();
                mPosition = position;
                suborderItemAdapter.singleChoose(position);
                listBeans.add(list.get(mPosition));
                // Touches on the detail list are swallowed, so this scroll is the only way it
                // changes page. The title position can be used directly because both adapters
                // share the list.
                recycleView.smoothScrollToPosition(position);
                // Updating the id here points both buttons at the tapped sub-order.
                afterSalesOrderId = list.get(position).getAfterSalesOrderId();
                suborderItemAdapter.notifyDataSetChanged();
            }
        });

        tvGoOnService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before the request so the success callback can tell a refusal apart. A
                // refusal is sent straight away, with no dialog.
                tag = 1;
                mPresenter.agreeCancel("0", afterSalesOrderId);
            }
        });

        tvAgreeCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tag becomes 2 as soon as the dialog opens, even if the user then cancels. A
                // later tap on refuse sets it back to 1.
                tag = 2;
                SpannableString content = new SpannableString("是否同意对方退单?");
                ReminderDialog reminderDialog = new ReminderDialog(ReturnAuditActivity.this);
                reminderDialog.setContent(content);
                reminderDialog.setSubmitAndCancle("确 定", "取 消");
                reminderDialog.setSubmitOnclickListener(new ReminderDialog.onSubmitOnclickListener() {
                    @Override
                    public void onSubmitClick() {
                        // Only the confirm button sends "1"; the cancel button just closes the
                        // dialog.
                        mPresenter.agreeCancel("1", afterSalesOrderId);
                    }
                });
                reminderDialog.setCancleOnclickListener(new ReminderDialog.onCancleOnclickListener() {
                    @Override
                    public void onCancleClick() {
                        reminderDialog.dismiss();
                    }
                });
                reminderDialog.show();
            }
        });
    }

    @Override
    public OrderCancelContract.Presenter initPresenter() {
        return new OrderCancelPresenter(this);
    }

    @Override
    public void agerrCancelOnSuccess() {
        // The event, with tag 0, is posted on every successful decision, before the toast and
        // finish.
        ExitMessageEvent exitMessageEvent = new ExitMessageEvent(10141);
        exitMessageEvent.setTag(0);
        EventBus.getDefault().post(exitMessageEvent);
        // tag 1 means refused and 2 means agreed; in both cases the screen closes.
        if (tag == 1) {
            ToastUtil.show("已拒绝退单");
            finish();
        } else if (tag == 2) {
            ToastUtil.show("您已同意对方退单");
            finish();
        }
    }


}
