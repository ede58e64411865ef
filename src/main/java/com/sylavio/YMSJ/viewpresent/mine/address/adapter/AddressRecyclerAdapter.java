/*
 * Lists saved addresses as rows of a RecyclerView and sends each user action on a row to the right
 * handler. onBindViewHolder fills a row from the shared resultBeans list and attaches its click
 * handlers. Tapping the default toggle updates the list in place and reports the id through
 * ItemOnclickListener. Tapping delete calls DeleteListener. Tapping edit opens one of two editor
 * activities, chosen by the address's perType. The caller owns resultBeans, and the adapter both
 * reads and changes it.
 */
package com.sylavio.YMSJ.viewpresent.mine.address.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.AddressListBean;
import com.sylavio.YMSJ.util.AddressUtils;
import com.sylavio.YMSJ.viewpresent.mine.address.client.NewComAddressActivity;
import com.sylavio.YMSJ.viewpresent.mine.address.newaddress.general.NewAddressActivity;

import java.util.List;

/**
 * @name: 地址列表适配器
 */
public class AddressRecyclerAdapter extends RecyclerView.Adapter<AddressRecyclerAdapter.AddressViewHolder> {

    private Context mContext;
    /**
     * This is the caller's own list, not a copy. Changes made here, such as default flags, are
     * visible to the caller, and the caller's changes need a notify call before rows update.
     */
    private List<AddressListBean.ResultBean> resultBeans;
    ItemOnclickListener itemOnclickListener;
    private DeleteListener deleteListener;

    public AddressRecyclerAdapter(List<AddressListBean.ResultBean> resultBeans, Context context
            , DeleteListener deleteListener, ItemOnclickListener itemOnclickListener) {
        this.resultBeans = resultBeans;
        this.mContext = context;
        this.deleteListener = deleteListener;
        this.itemOnclickListener = itemOnclickListener;
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.address_list_item, viewGroup, false);
        return new AddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AddressViewHolder addressViewHolder, final int i) {
        // perType 1 shows the default toggle and its label; perType 2 hides the toggle and its label. Any other
        // value leaves both as a recycled holder last set them.
        if (resultBeans.get(i).getPerType() == 1) {
            addressViewHolder.imgAddressDeal.setVisibility(View.VISIBLE);
            addressViewHolder.tvAddressDefault.setVisibility(View.VISIBLE);
        } else if (resultBeans.get(i).getPerType() == 2) {
            addressViewHolder.imgAddressDeal.setVisibility(View.GONE);
            addressViewHolder.tvAddressDefault.setVisibility(View.GONE);
        }
        // type 2 shows the icon and also hides the default label, overriding the perType 1 case
        // above. type 1 only hides the icon.
        if (resultBeans.get(i).getType() == 2) {
            addressViewHolder.imgIcon.setVisibility(View.VISIBLE);
            addressViewHolder.tvAddressDefault.setVisibility(View.GONE);
        } else if (resultBeans.get(i).getType() == 1) {
            addressViewHolder.imgIcon.setVisibility(View.GONE);
        }

        addressViewHolder.tvAddressName.setText(resultBeans.get(i).getContact());
        addressViewHolder.tvPhoneNumber.setText(resultBeans.get(i).getMobile());
        // The parts are joined with no separator. In Java, a null part appears as the text "null".
        addressViewHolder.tvAddressContent.setText(
                resultBeans.get(i).getProvince() + resultBeans.get(i).getCity() +
                        resultBeans.get(i).getRegion() + resultBeans.get(i).getStreet());


        // The selected state of the toggle reflects whether this address is the default.
        if (resultBeans.get(i).isDefaultAddress()) {
            addressViewHolder.imgAddressDeal.setSelected(true);
        } else {
            addressViewHolder.imgAddressDeal.setSelected(false);
        }
        //将此地址默认为
        addressViewHolder.imgAddressDeal.setOnClickListener(v -> {
            // An empty list has no row to make default, so the tap does nothing.
            if (resultBeans.size() == 0) {
                return;
            }
            // Clearing every default flag first keeps at most one address marked as default. For
            // example, with three addresses where row 0 is the default, a tap on row 2 clears row
            // 0, marks row 2, and redraws all rows. The listener then receives row 2's id.
            for (int i1 = 0; i1 < resultBeans.size(); i1++) {
                if (resultBeans.get(i1).isDefaultAddress()) {
                    resultBeans.get(i1).setDefaultAddress(false);
                }
            }
            resultBeans.get(i).setDefaultAddress(true);
            notifyDataSetChanged();
            itemOnclickListener.defaultAddress(resultBeans.get(i).getId());
        });
        //编辑
        addressViewHolder.tvAddressItemEdit.setOnClickListener(v -> {
            // The position was captured when the row was bound and may now be past the end of a
            // shrunk list, so the tap is ignored then.
            if (i >= resultBeans.size()) {
                return;
            }
            if (resultBeans.get(i).getPerType() == 1) {
                Intent intent = new Intent(mContext, NewAddressActivity.class);
                Bundle bundle = new Bundle();
                // NewAddressActivity receives the edit mode and the address bean, both wrapped in
                // a Bundle stored under the key "bundle".
                bundle.putInt("ADDRESSTYPE_EDIT", ADDRESSTYPE_EDIT);
                bundle.putSerializable("edit", resultBeans.get(i));
                intent.putExtra("bundle", bundle);
                mContext.startActivity(intent);
            } else if (resultBeans.get(i).getPerType() == 2) {
                // For perType 2, the address is stored as JSON through AddressUtils instead of
                // being passed in the intent. NewComAddressActivity gets only the edit mode under
                // "t".
                String addressJson = new Gson().toJson(resultBeans.get(i));
                AddressUtils.saveAddressInfo(mContext, addressJson);
                Intent intent = new Intent(mContext, NewComAddressActivity.class);
                intent.putExtra("t", ADDRESSTYPE_EDIT);
                mContext.startActivity(intent);
            }
        });
        addressViewHolder.tvAddressItemDelete.setOnClickListener(v -> {
            if (i >= resultBeans.size()) {
                return;
            }
            // The id is sent as a String, together with the address type, so the listener can tell
            // which kind of address to delete.
            deleteListener.onDeleteListener(resultBeans.get(i).getId() + "", resultBeans.get(i).getType());
        });

        addressViewHolder.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the only handler that checks its listener for null. It passes the row
                // position, not the address id.
                if (itemOnclickListener != null)
                    itemOnclickListener.onItemOnClickListener(i);
            }
        });

    }
    /**
     * 点击添加事件
     */
    public void setItemOnclickListener(ItemOnclickListener itemOnclickListener) {
        // Replaces the listener passed to the constructor. Rows bound afterwards use the new one,
        // and so do taps that reach the field at the time of the tap.
        this.itemOnclickListener = itemOnclickListener;
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list, so the caller must notify the adapter after
        // changing it.
        return resultBeans.size();
    }


    /**
     * Its fields are filled by ButterKnife.bind in the constructor and must not be used before it
     * returns.
     */
    static class AddressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.clContent)
        ConstraintLayout clContent;
        @BindView(R.id.tv_address_name)
        TextView tvAddressName;
        @BindView(R.id.tv_phone_number)
        TextView tvPhoneNumber;
        @BindView(R.id.tv_address_content)
        TextView tvAddressContent;
        @BindView(R.id.img_address_deal)
        ImageView imgAddressDeal;
        @BindView(R.id.tv_address_default)
        TextView tvAddressDefault;
        @BindView(R.id.tv_address_item_delete)
        TextView tvAddressItemDelete;
        @BindView(R.id.tv_address_item_edit)
        TextView tvAddressItemEdit;
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.constraint_address)
        ConstraintLayout constraint_address;
        public AddressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Gets the address id as text and its type.
     */
    public interface DeleteListener {
        void onDeleteListener(String id, int type);
    }

    /**
     * 条目和默认地址点击
     *地址选择
     */
    public interface ItemOnclickListener {
        /**
         * Gets the row position of a tapped row.
         */
        void onItemOnClickListener(int position);
        /**
         * Gets the id of the address just made default, after the list and rows are already
         * updated.
         */
        void defaultAddress(Integer id);
    }
    /**
     * 地址编辑
     */
    private static final int ADDRESSTYPE_EDIT = 100;

    private boolean bDeal = false;
}
