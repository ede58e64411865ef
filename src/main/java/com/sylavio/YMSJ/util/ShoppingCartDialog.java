/*
 * The add-to-cart dialog: the caller sets stock, sales count, minimum order and the list of
 * billing options, then shows it. In onCreate these values fill the views once, and the submit
 * button reports the entered quantity with the chosen ProductCostBean to the listener.
 */
package com.sylavio.YMSJ.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.ProductCostBean;

import java.util.List;

/**
 * 商城加入购物车弹框：选择计费方式、填写数量
 */
public class ShoppingCartDialog extends Dialog {

    /**
     * The setters below are read only in onCreate, so they must be called before the dialog is
     * first shown; later calls do not update the views.
     */
    private int stockNum;
    private int maxMoq;
    private int minMoq;
    private int saleCount;
    private List<ProductCostBean> payTypeList;
    private onCancleOnclickListener cancleOnclickListener;
    private onSubmitOnclickListener submitOnclickListener;

    public ShoppingCartDialog(Context context) {
        super(context);
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }

    public void setmaxMoq(int maxMoq) {
        this.maxMoq = maxMoq;
    }

    public void setminMoq(int minMoq) {
        this.minMoq = minMoq;
    }

    public void setSaleCount(int saleCount) {
        this.saleCount = saleCount;
    }

    public void setPayTypeList(List<ProductCostBean> payTypeList) {
        this.payTypeList = payTypeList;
    }

    public void setCancleOnclickListener(onCancleOnclickListener cancleOnclickListener) {
        this.cancleOnclickListener = cancleOnclickListener;
    }

    public void setSubmitOnclickListener(onSubmitOnclickListener submitOnclickListener) {
        this.submitOnclickListener = submitOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shopping_cart);
        TextView tvStock = findViewById(R.id.tv_stock);
        TextView tvSaleCount = findViewById(R.id.tv_sale_count);
        EditText etCount = findViewById(R.id.et_count);
        RadioGroup rgPayType = findViewById(R.id.rg_pay_type);
        tvStock.setText("库存：" + stockNum);
        tvSaleCount.setText("已售：" + saleCount);
        // The quantity starts at the minimum order but never below 1; a minMoq of 0 gives 1 and a
        // minMoq of 5 gives 5.
        etCount.setText(String.valueOf(Math.max(minMoq, 1)));
        if (payTypeList != null) {
            for (int i = 0; i < payTypeList.size(); i++) {
                RadioButton radioButton = new RadioButton(getContext());
                // Button ids start at 1 instead of 0, and the submit handler maps an id back to
                // its list entry with id - 1.
                radioButton.setId(i + 1);
                radioButton.setText(payTypeList.get(i).getName());
                rgPayType.addView(radioButton);
            }
            if (payTypeList.size() > 0) {
                // The first billing option, with id 1, is preselected whenever the list is
                // non-empty.
                rgPayType.check(1);
            }
        }
        // Neither button dismisses the dialog itself; closing is left to the listeners.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (cancleOnclickListener != null) {
                cancleOnclickListener.onCancleClick();
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            if (submitOnclickListener != null) {
                String text = etCount.getText().toString().trim();
                // Empty text is reported as a count of 0; any other text goes through
                // Integer.parseInt.
                int count = TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
                int checked = rgPayType.getCheckedRadioButtonId();
                // When nothing is checked, getCheckedRadioButtonId returns -1, and selected is
                // null. The same happens with no list or an id outside 1..size, so the listener
                // must accept a null cost.
                ProductCostBean selected = payTypeList != null && checked > 0 && checked <= payTypeList.size()
                        ? payTypeList.get(checked - 1) : null;
                submitOnclickListener.onSubmitClick(count, selected);
            }
        });
    }

    public interface onCancleOnclickListener {
        void onCancleClick();
    }

    public interface onSubmitOnclickListener {
        void onSubmitClick(int selectProductCount, ProductCostBean selectedProductCost);
    }
}
