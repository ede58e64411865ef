/*
 * Lists device models with how many of each there are. Each row shows the model string with a
 * label that depends on the product type, plus the count looked up for that model in the supplied
 * map.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;

import java.util.List;
import java.util.Map;

public class MyDeviceModelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    Map<String,Integer> map;
    private int productType;

    public MyDeviceModelAdapter(int layoutResId, List<String>data,Map<String,Integer> map,int productType) {
        super(layoutResId, data);
        this.map = map;
        this.productType = productType;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // productType 4 gets the public water-purification label. Any other value gets the new
        // household-machine label, with the model shown in brackets.
        if (productType == 4) {
            helper.setText(R.id.tv_product_model, "公共净水（" + item + "）");
        } else {
            helper.setText(R.id.tv_product_model, "新款家用机（" + item + "）");
        }
        // A model that is not in the map shows as "null台", because String.valueOf receives a null
        // Integer.
        helper.setText(R.id.tv_count,String.valueOf(map.get(item))+"台");
    }
}
