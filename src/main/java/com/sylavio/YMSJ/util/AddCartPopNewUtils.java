/*
 * Builds a bottom add-to-cart popup where the user picks one cost type from a vertical list and a
 * quantity, then posts an ExitMessageEvent on the EventBus instead of calling the caller directly.
 * initAddCartNewPop inflates the layout and wires the list adapter, the plus/minus buttons, the
 * quantity field and a keyboard listener, then returns the PopupWindow for the caller to show.
 * Item clicks store the chosen id and name in fields. The quantity controls and the text watcher
 * keep count within 1..200. The confirm button reads those fields to fill the event, and
 * closeAnimation is the only path here that dismisses the popup.
 */
package com.sylavio.YMSJ.util;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.ProductCostBean;
import com.sylavio.YMSJ.viewpresent.home.product.adapter.ProductListFlowAdapter;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddCartPopNewUtils {
    private PopupWindow addCartNewPop;
    /**
     * flowId is written together with costId on each item click. count starts at 1 and is an
     * instance field that initAddCartNewPop never resets, so it carries over if the same instance
     * builds a second popup.
     */
    private int flowId, count = 1;
    private View addCartPopNewView;
    private List<ProductCostBean> paymentTypelist;
    private ProductListFlowAdapter productListFlowAdapter;
    private RecyclerView recycleViewMode;
    private Activity activity;
    /**
     * Stays 0 until a list item is clicked, and the confirm button treats 0 as nothing chosen.
     */
    private int costId;
    private String costName;

    /**
     * Each call replaces the popup, view, list and adapter held in the fields. shoppingTag picks
     * which event code the confirm button posts, and supplyCode and position are copied into the
     * event for some tags only.
     */
    public PopupWindow initAddCartNewPop(Activity activitys, Context mContext, List<ProductCostBean> costTypeList, String shoppingTag, String supplyCode, int position) {
        activity = activitys;
        paymentTypelist = new ArrayList<>();
        addCartPopNewView = LayoutInflater.from(mContext).inflate(R.layout.store_check_pay_dialog, null);
        addCartNewPop = new PopupWindow(addCartPopNewView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the quantity EditText inside the popup can take keyboard input.
        addCartNewPop.setFocusable(true);

        TextView tvAddCount = addCartPopNewView.findViewById(R.id.tv_add_count);
        TextView tvSubtractCount = addCartPopNewView.findViewById(R.id.tv_subtract_count);
        EditText etCheckedCount = addCartPopNewView.findViewById(R.id.et_checked_count);
        Button button = addCartPopNewView.findViewById(R.id.btn_add_cart);
        RelativeLayout rlAll = addCartPopNewView.findViewById(R.id.rlAll);
        LinearLayout llContent = addCartPopNewView.findViewById(R.id.llContent);
        recycleViewMode = addCartPopNewView.findViewById(R.id.recycleViewMode);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleViewMode.setLayoutManager(manager);

        // The adapter gets a copy in paymentTypelist, but item clicks read from costTypeList by
        // position, so both must keep the same order.
        paymentTypelist.addAll(costTypeList);
        productListFlowAdapter = new ProductListFlowAdapter(R.layout.item_flow, paymentTypelist);
        recycleViewMode.setAdapter(productListFlowAdapter);
        productListFlowAdapter.notifyDataSetChanged();

        // The cancel icon and the background rlAll both close through the same animation.
        addCartPopNewView.findViewById(R.id.img_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAnimation(rlAll, llContent);
            }
        });
        rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAnimation(rlAll, llContent);
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Blocks confirming until an item has been clicked, showing a toast that asks for
                // a cost type.
                if(costId == 0)
                {
                    ToastUtil.show("请选择计费方式");
                }else {
                    // Each known tag posts an event with its own code. TeYueFragment, HomeFragment
                    // and HomePageFragment put costId in the flow id, and the rest put flowId,
                    // which holds the same value after a click. An unknown tag posts nothing, and
                    // no branch dismisses the popup.
                    if ("TeYueFragment".equals(shoppingTag)) {
                        ExitMessageEvent exitMessageEvent = new ExitMessageEvent(1989);
                        exitMessageEvent.setFlowId(costId);
                        exitMessageEvent.setCount(count);
                        exitMessageEvent.setSupplyCode(supplyCode);
                        exitMessageEvent.setPosition(position);
                        exitMessageEvent.setFlowNum(costName);
                        EventBus.getDefault().post(exitMessageEvent);
                    } else if ("HomeFragment".equals(shoppingTag)) {
                        ExitMessageEvent exitMessageEvent = new ExitMessageEvent(1990);
                        exitMessageEvent.setFlowId(costId);
                        exitMessageEvent.setCount(count);
                        exitMessageEvent.setSupplyCode(supplyCode);
                        exitMessageEvent.setPosition(position);
                        exitMessageEvent.setFlowNum(costName);
                        EventBus.getDefault().post(exitMessageEvent);
                    } else if ("HomePageFragment".equals(shoppingTag)) {
                        ExitMessageEvent exitMessageEvent = new ExitMessageEvent(1991);
                        exitMessageEvent.setFlowId(costId);
                        exitMessageEvent.setCount(count);
                        exitMessageEvent.setFlowNum(costName);
                        EventBus.getDefault().post(exitMessageEvent);
                    } else if ("AllTypeActivity".equals(shoppingTag)) {
                        ExitMessageEvent exitMessageEvent = new ExitMessageEvent(1992);
                        exitMessageEvent.setFlowId(flowId);
                        exitMessageEvent.setCount(count);
                        exitMessageEvent.setPosition(position);
                        exitMessageEvent.setFlowNum(costName);
                        EventBus.getDefault().post(exitMessageEvent);
                    } else if ("ProductListActivity".equals(shoppingTag)) {
                        ExitMessageEvent exitMessageEvent = new ExitMessageEvent(1993);
                        exitMessageEvent.setFlowId(flowId);
                        exitMessageEvent.setCount(count);
                        exitMessageEvent.setPosition(position);
                        exitMessageEvent.setFlowNum(costName);
                        EventBus.getDefault().post(exitMessageEvent);
                    } else if ("StoreProductFragment".equals(shoppingTag)) {
                        ExitMessageEvent exitMessageEvent = new ExitMessageEvent(1994);
                        exitMessageEvent.setFlowId(flowId);
                        exitMessageEvent.setCount(count);
                        exitMessageEvent.setFlowNum(costName);
                        EventBus.getDefault().post(exitMessageEvent);
                    } else if ("StoreProductOtherFragment".equals(shoppingTag)) {
                        ExitMessageEvent exitMessageEvent = new ExitMessageEvent(1995);
                        exitMessageEvent.setFlowId(flowId);
                        exitMessageEvent.setCount(count);
                        exitMessageEvent.setFlowNum(costName);
                        EventBus.getDefault().post(exitMessageEvent);
                    } else if ("ProductDetailActivity".equals(shoppingTag)) {
                        ExitMessageEvent exitMessageEvent = new ExitMessageEvent(1996);
                        exitMessageEvent.setFlowId(flowId);
                        exitMessageEvent.setCount(count);
                        exitMessageEvent.setFlowNum(costName);
                        EventBus.getDefault().post(exitMessageEvent);
                    }
                }
            }
        });

        // count is 1 unless the instance was reused, so the minus button starts disabled for a new
        // instance.
        if (count == 1) {
            tvSubtractCount.setEnabled(false);
        } else {
            tvSubtractCount.setEnabled(true);
        }

        tvAddCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 200 the click only disables plus. Below that, count goes up and the new text
                // is written, which runs afterTextChanged on the same value.
                if (count >= 200) {
                    tvAddCount.setEnabled(false);
                } else {
                    count++;
                    etCheckedCount.setText(count + "");
                    tvAddCount.setEnabled(true);
                    tvSubtractCount.setEnabled(true);
                }
            }
        });

        tvSubtractCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the plus button: at 1 minus is disabled, otherwise count drops and plus
                // is enabled again.
                if (count == 1) {
                    tvSubtractCount.setEnabled(false);

                } else {
                    count--;
                    tvSubtractCount.setEnabled(true);
                    etCheckedCount.setText(count + "");
                    tvAddCount.setEnabled(true);
                }
            }
        });

        // On each keyboard show or hide, empty or below-1 text becomes "1" and above-200 text
        // becomes "200". Text that does not parse as an int throws NumberFormatException, which is
        // caught, leaving the field unchanged. Each setText runs the text watcher, so count
        // follows the field.
        SoftKeyBoardListener.setListener(activity, (isShow, height) -> {
            try {
                if (StringUtil.isEmpty(etCheckedCount.getText().toString()) || Integer.parseInt(etCheckedCount.getText().toString()) < 1) {
                    etCheckedCount.setText("1");
                }
                if (!StringUtil.isEmpty(etCheckedCount.getText().toString()) && Integer.parseInt(etCheckedCount.getText().toString()) > 200) {
                    etCheckedCount.setText("200");
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        });

        productListFlowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // singleChoose marks the clicked row. The id goes into both flowId and costId, so
                // either confirm branch posts it.
                productListFlowAdapter.singleChoose(position);
                flowId = costTypeList.get(position).getId();
                costId =  costTypeList.get(position).getId();
                costName = costTypeList.get(position).getName();
            }
        });

        etCheckedCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // String.matches needs the whole text to match, so only a lone "0" is cleared.
                // Clearing runs afterTextChanged with empty text, which sets count to 1.
                if (etCheckedCount.getText().toString().matches("^0")) {
                    etCheckedCount.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text counts as 1 and typed values are held within 1..200, so the button
                // never posts a quantity outside that range.
                if (!s.toString().equals("")) {
                    try {
                        // For example, "250" gives min(200, 250) = 200, then max(1, 200) = 200,
                        // and "-5" gives max(1, -5) = 1.
                        AddCartPopNewUtils.this.count = Math.max(1, Math.min(200, Integer.parseInt(s.toString())));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        // Digit strings that overflow int, such as "99999999999", end up here and
                        // map to 200, or to 1 when negative. Other text, such as a lone "-",
                        // leaves count unchanged.
                        if (s.toString().matches("-?[0-9]+")) {
                            AddCartPopNewUtils.this.count = s.toString().startsWith("-") ? 1 : 200;
                        }
                    }
                } else {
                    AddCartPopNewUtils.this.count = 1;
                }
            }
        });

        return addCartNewPop;
    }

    //关闭Dialog的动画
    private void closeAnimation(View rlAll, View llContent) {
        // The fade of the background and the 2000-pixel downward slide of the content run at the
        // same time for 300 ms.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(rlAll, "alpha", 1f, 0f);
        alpha.setDuration(300).start();
        ObjectAnimator translationY = ObjectAnimator.ofFloat(llContent, "translationY", 0f, 2000f);
        translationY.setDuration(300).start();
        // Dismissal waits the same 300 ms so the animation is seen. Dismissing at once would cut
        // it off.
        rlAll.postDelayed(() -> addCartNewPop.dismiss(), 300);
    }

    public View getView() {
        // Returns null before initAddCartNewPop has run.
        return addCartPopNewView != null ? addCartPopNewView : null;
    }
}
