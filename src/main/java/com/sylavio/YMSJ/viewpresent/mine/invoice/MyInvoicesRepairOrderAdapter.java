/*
 * Binds paid repair and maintenance orders for invoice selection with the same checkbox scheme as
 * the renewal adapter. Each bind restores the item's check state with ignoreChange raised, then
 * installs a listener that stores toggles on the item and reports them with the layout position.
 * getOrderList turns the item's sub-order ids into the multi-line text shown under the payment
 * order number.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.NewInvoiceOrderList;

import java.text.DecimalFormat;
import java.util.List;

public class MyInvoicesRepairOrderAdapter extends BaseQuickAdapter<NewInvoiceOrderList.ResultBean, BaseViewHolder> {

    private CheckChangeListener checkChangeListener;

    private String createTime;

    private DecimalFormat df = new DecimalFormat("0.00");

    private DecimalFormat df1 = new DecimalFormat("######000");

    boolean ignoreChange = false;


    public void setOnCheckChangeLisetnter(CheckChangeListener onCheckChangeLisetnter) {
        this.checkChangeListener = onCheckChangeLisetnter;
    }


    public interface CheckChangeListener {
        void onMainCheckChange(boolean ischeck, int possiton);
    }


    public MyInvoicesRepairOrderAdapter(int layoutResId, List<NewInvoiceOrderList.ResultBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewInvoiceOrderList.ResultBean item) {
        helper.setText(R.id.tv_order_number, "支付单号: " + item.getPaymentOrderId());
        helper.setText(R.id.tv_sn, item.getSnCode());
        helper.setText(R.id.tv_ordernumbers,getOrderList(item.getType(),item.getSaleServiceOrderList()));
        // The fee is concatenated as returned, without the two-decimal formatting.
        helper.setText(R.id.tv_money, item.getFee() + "元");
        helper.setText(R.id.tv_paytime, item.getPayTime());
        // suppress listener callbacks while binding the recycled check state
        ignoreChange = true;
        helper.setChecked(R.id.cb_check,item.isCheck());
        ignoreChange = false;
        helper.getView(R.id.cl_edit).setVisibility(View.GONE);
        ((CheckBox)helper.getView(R.id.cb_check)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!ignoreChange){
                    item.setCheck(isChecked);
                    if (checkChangeListener!=null){
                        // Callers get the new state together with the layout position at toggle
                        // time; with no listener set, only the item changes.
                        checkChangeListener.onMainCheckChange(isChecked,helper.getLayoutPosition());
                    }
                }
            }
        });


    }



    /**
     * Builds one line per id, prefixed "维护单：" for type 2 and "维修单：" for type 3; any other type
     * produces no lines and so gives "".
     */
    String getOrderList(int type,List<String> stringList){
        // A null or empty list returns "" before the type is checked.
        if (stringList==null||stringList.size()<1){
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();

        if (type ==2){
            for (String s :
                    stringList) {
                stringBuilder.append("维护单：");
                stringBuilder.append(s);
                stringBuilder.append("\n");
            }
        }
        if (type ==3){
            for (String s :
                    stringList) {
                stringBuilder.append("维修单：");
                stringBuilder.append(s);
                stringBuilder.append("\n");
            }
        }
        // drop the trailing line break
        int count = stringBuilder.toString().length();
        String result = stringBuilder.toString();
        // Trace: type 3 with ["A","B"] builds "维修单：A\n维修单：B\n", and the last character, that "\n",
        // is cut. An empty builder has length 0 and is returned as is.
        if (count > 1){
            result = stringBuilder.toString().substring(0,count-1);
        }
        return result;
    }

}
