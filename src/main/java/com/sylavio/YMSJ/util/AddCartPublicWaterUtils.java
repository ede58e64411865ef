/*
 * Builds an add-to-cart popup showing a product picture, a horizontal row of sale modes and a
 * quantity. It then posts an ExitMessageEvent on the EventBus carrying the chosen sale type and
 * count. initAddCartNewPop loads the cover image, preselects the first mode and shows its price,
 * and wires the mode clicks, plus/minus buttons, quantity field and keyboard listener. It returns
 * the PopupWindow for the caller to show. Mode clicks update saleMode, saleModeId and the shown
 * price, the confirm button reads those fields with count, and closeAnimation fades and slides the
 * content out before dismissing.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.SaleModeListBean;
import com.sylavio.YMSJ.viewpresent.home.product.adapter.SaleModeListFlowAdapter;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.data.ExitMessageEvent;
import com.valviren.appframe.util.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddCartPublicWaterUtils {
    private PopupWindow addCartNewPop;
    /**
     * count starts at 1 and is not reset when initAddCartNewPop runs again on the same instance,
     * so quantity state lives in this object.
     */
    private int flowId, count = 1;
    private View addCartPopNewView;
    private List<SaleModeListBean> saleModeList;
    private SaleModeListFlowAdapter saleModeListFlowAdapter;
    private RecyclerView recycleViewMode;
    private String saleMode;

    /**
     * Boxed, so the confirm button can test it for null. Setup assigns the first mode's id before
     * any click.
     */
    private Integer saleModeId;

    /**
     * Formats prices with exactly two decimals, so 12.5 becomes "12.50" and 8 becomes "8.00".
     */
    DecimalFormat df = new DecimalFormat("0.00");

    /**
     * activity must be an Activity, because it is cast for the keyboard listener.
     * saleModeListBeanList must hold at least one entry, because index 0 is read during setup.
     */
    public PopupWindow initAddCartNewPop(Context activity, List<SaleModeListBean> saleModeListBeanList, String getCoverImg, String shoppingTag, String supplyCode, int position) {
        saleModeList = new ArrayList<>();
        addCartPopNewView = LayoutInflater.from(activity).inflate(R.layout.public_water_addcart_dialog, null);
        addCartNewPop = new PopupWindow(addCartPopNewView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addCartNewPop.setFocusable(true);

        TextView tvAddCount = addCartPopNewView.findViewById(R.id.tv_add_count);
        TextView tvSubtractCount = addCartPopNewView.findViewById(R.id.tv_subtract_count);
        TextView tvPrice = addCartPopNewView.findViewById(R.id.tv_price);
        EditText etCheckedCount = addCartPopNewView.findViewById(R.id.et_checked_count);
        Button button = addCartPopNewView.findViewById(R.id.btn_add_cart);
        RelativeLayout rlAll = addCartPopNewView.findViewById(R.id.rlAll);
        ImageView imgProduct = addCartPopNewView.findViewById(R.id.img_product);
        LinearLayout llContent = addCartPopNewView.findViewById(R.id.llContent);

        RequestOptions options = new RequestOptions()
                .transform(new RoundedCorners(18));
        // Text starting with "http" is loaded as given. Anything else, including null, is treated
        // as a relative path and prefixed with AppConstant.IMG_VISIBLE.
        if (getCoverImg != null && getCoverImg.startsWith("http")) {
            Glide.with(activity).load(getCoverImg).apply(options).into(imgProduct);
        } else {
            Glide.with(activity).load(AppConstant.IMG_VISIBLE + getCoverImg).apply(options).into(imgProduct);
        }

        recycleViewMode = addCartPopNewView.findViewById(R.id.recycleViewMode);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        // Horizontal, so the sale modes sit in one scrolling row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleViewMode.setLayoutManager(manager);
        saleModeList.addAll(saleModeListBeanList);
        saleModeListFlowAdapter = new SaleModeListFlowAdapter(R.layout.item_flow, saleModeList);
        recycleViewMode.setAdapter(saleModeListFlowAdapter);
        // The first mode is preselected and its type and id are stored, so confirming without any
        // click posts the first mode.
        saleModeListFlowAdapter.singleChoose(0);
        saleMode = saleModeListBeanList.get(0).getSaleType();
        saleModeId = saleModeListBeanList.get(0).getId();
        // Any exception while formatting the price shows ¥0.00 instead of failing setup.
        try {
            tvPrice.setText("¥" + df.format(saleModeListBeanList.get(0).getPrice()));
        } catch (Exception ex) {
            tvPrice.setText("¥0.00");
        }

        saleModeListFlowAdapter.notifyDataSetChanged();

        addCartPopNewView.findViewById(R.id.img_cancel).setOnClickListener(v -> closeAnimation(rlAll, llContent));

        rlAll.setOnClickListener(v -> closeAnimation(rlAll, llContent));

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every event here carries the sale type rather than a flow id. supplyCode and
                // position go only into the tags that set them, and an unknown tag posts nothing.
                if(saleModeId!=null) {
                    if ("TeYueFragment".equals(shoppingTag)) {
                        ExitMessageEvent exitMessageEvent = new ExitMessageEvent(1989);
                        exitMessageEvent.setCount(count);
                        exitMessageEvent.setSupplyCode(supplyCode);
                        exitMessageEvent.setPosition(position);
                        exitMessageEvent.setSaleMode(saleMode);
                        EventBus.getDefault().post(exitMessageEvent);
                    } else if ("HomeFragment".equals(shoppingTag)) {
                        ExitMessageEvent exitMessageEvent = new ExitMessageEvent(1990);
                        exitMessageEvent.setCount(count);
                        exitMessageEvent.setSupplyCode(supplyCode);
                        exitMessageEvent.setPosition(position);
                        exitMessageEvent.setSaleMode(saleMode);
                        EventBus.getDefault().post(exitMessageEvent);
                    } else if ("HomePageFragment".equals(shoppingTag)) {
                        ExitMessageEvent exitMessageEvent = new ExitMessageEvent(1991);
                        exitMessageEvent.setCount(count);
                        exitMessageEvent.setSaleMode(saleMode);
                        EventBus.getDefault().post(exitMessageEvent);
                    } else if ("AllTypeActivity".equals(shoppingTag)) {
                        ExitMessageEvent exitMessageEvent = new ExitMessageEvent(1992);
                        exitMessageEvent.setCount(count);
                        exitMessageEvent.setPosition(position);
                        exitMessageEvent.setSaleMode(saleMode);
                        EventBus.getDefault().post(exitMessageEvent);
                    } else if ("ProductListActivity".equals(shoppingTag)) {
                        ExitMessageEvent exitMessageEvent = new ExitMessageEvent(1993);
                        exitMessageEvent.setCount(count);
                        exitMessageEvent.setPosition(position);
                        exitMessageEvent.setSaleMode(saleMode);
                        EventBus.getDefault().post(exitMessageEvent);
                    } else if ("StoreProductFragment".equals(shoppingTag)) {
                        ExitMessageEvent exitMessageEvent = new ExitMessageEvent(1994);
                        exitMessageEvent.setCount(count);
                        exitMessageEvent.setSaleMode(saleMode);
                        EventBus.getDefault().post(exitMessageEvent);
                    } else if ("StoreProductOtherFragment".equals(shoppingTag)) {
                        ExitMessageEvent exitMessageEvent = new ExitMessageEvent(1995);
                        exitMessageEvent.setCount(count);
                        exitMessageEvent.setSaleMode(saleMode);
                        EventBus.getDefault().post(exitMessageEvent);
                    } else if ("ProductDetailActivity".equals(shoppingTag)) {
                        ExitMessageEvent exitMessageEvent = new ExitMessageEvent(1996);
                        exitMessageEvent.setCount(count);
                        exitMessageEvent.setSaleMode(saleMode);
                        EventBus.getDefault().post(exitMessageEvent);
                    }
                 }else{
                    // Reached only when saleModeId is null, showing a toast that asks for a device
                    // mode.
                    ToastUtil.show("请选择设备模式");
                }
            }
        });


        // count is 1 for a new instance, so minus starts disabled.
        if (count == 1) {
            tvSubtractCount.setEnabled(false);
        } else {
            tvSubtractCount.setEnabled(true);
        }

        tvAddCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 200 the click only disables plus. Below that, count rises and the rewritten
                // text runs afterTextChanged on the same value.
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
                // At 1 minus is disabled, otherwise count drops and plus is enabled again.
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

        // The cast throws ClassCastException for a non-Activity context. On each keyboard show or
        // hide, empty or below-1 text becomes "1" and above-200 text becomes "200". Unparseable
        // text is caught and left unchanged.
        SoftKeyBoardListener.setListener((Activity) activity, (isShow, height) -> {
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

        saleModeListFlowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The price label follows the clicked mode, with the same ¥0.00 fallback used
                // during setup.
                saleModeListFlowAdapter.singleChoose(position);
                try {
                    tvPrice.setText("¥" + df.format(saleModeListBeanList.get(position).getPrice()));
                } catch (Exception ex) {
                    tvPrice.setText("¥0.00");
                }
                flowId = saleModeListBeanList.get(position).getId();
                // The stored id and type replace the preselected first mode, and the confirm
                // button reads them.
                saleModeId = saleModeListBeanList.get(position).getId();
                saleMode = saleModeListBeanList.get(position).getSaleType();
            }
        });

        etCheckedCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a lone "0" matches the whole pattern. Clearing it runs afterTextChanged
                // with empty text, which sets count to 1.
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
                        // For example, "250" clamps to 200, "-5" clamps to 1, and "37" stays 37.
                        AddCartPublicWaterUtils.this.count = Math.max(1, Math.min(200, Integer.parseInt(s.toString())));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        // Digit strings that overflow int map to 200, or to 1 when they start with
                        // "-". A lone "-" does not match, so count keeps its last value.
                        if (s.toString().matches("-?[0-9]+")) {
                            AddCartPublicWaterUtils.this.count = s.toString().startsWith("-") ? 1 : 200;
                        }
                    }
                } else {
                    AddCartPublicWaterUtils.this.count = 1;
                }
            }
        });
        return addCartNewPop;
    }

    //关闭Dialog的动画
    private void closeAnimation(View rlAll, View llContent) {
        // The background fades while the content slides 2000 pixels down, both over 300 ms.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(rlAll, "alpha", 1f, 0f);
        alpha.setDuration(300).start();
        ObjectAnimator translationY = ObjectAnimator.ofFloat(llContent, "translationY", 0f, 2000f);
        translationY.setDuration(300).start();
        // Dismissal is delayed by the animation length so the slide finishes first.
        rlAll.postDelayed(() -> addCartNewPop.dismiss(), 300);
    }

    public View getView() {
        // Returns null before initAddCartNewPop has run.
        return addCartPopNewView != null ? addCartPopNewView : null;
    }
}
