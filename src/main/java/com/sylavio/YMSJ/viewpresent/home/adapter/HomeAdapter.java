/*
 * Drives a home-screen RecyclerView built from one mixed List<Object>, choosing each row's layout
 * from the element's runtime class. getItemViewType maps HomeTopBean to 1,
 * ProductTypeBeans.listItem to 2, HomeProductListBeans.ResultBean to 3 and anything else to 0.
 * onCreateViewHolder inflates a layout for that code, and onBindViewHolder casts the element back
 * using the same code. Top rows run the image banner and open the list, category and member
 * screens. Category rows open a product list whose "type" extra depends on the item id. Product
 * rows show name, prices and cover, and hand the bean to the AddShopCartClickListener given to the
 * constructor.
 */
package com.sylavio.YMSJ.viewpresent.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.HomeProductListBeans;
import com.sylavio.YMSJ.data.beans.ProductTypeBeans;
import com.sylavio.YMSJ.viewpresent.home.alltype.AllTypeActivity;
import com.sylavio.YMSJ.viewpresent.home.banner.GlideImageLoader;
import com.sylavio.YMSJ.viewpresent.home.bean.HomeTopBean;
import com.sylavio.YMSJ.viewpresent.home.product.ProductListActivity;
import com.sylavio.YMSJ.viewpresent.home.vip.RisingMemberActivity;
import com.valviren.appframe.constants.AppConstant;
import com.youth.banner.Banner;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.BaseViewHolder> {
    /**
     * Held by reference, so the adapter shows whatever the caller's list holds at bind time, one
     * row per element in list order.
     */
    private List<Object> list;
    private AddShopCartClickListener addShopCartClickListener;
    private Context mContext;
    @Override
    public int getItemViewType(int position) {
        // With an empty list getItemCount returns 0, so this branch is reached only by a direct
        // call, which gets 1, the banner code.
        if(list.size()!=0){
            if(list.get(position) instanceof HomeTopBean){//首页banner
                return 1;
            }else if(list.get(position) instanceof ProductTypeBeans.listItem){//商品分类
                return 2;
            }else if(list.get(position) instanceof HomeProductListBeans.ResultBean){//商品item
                return 3;
            }else {
                // Any other element class gets 0, which onCreateViewHolder serves with the product
                // layout and onBindViewHolder leaves unbound.
                return 0;
            }
        }else {
            return 1;
        }

    }

    public HomeAdapter(List<Object> list, Context mContext, AddShopCartClickListener addShopCartClickListener) {
        this.list = list;
        this.mContext = mContext;
        this.addShopCartClickListener = addShopCartClickListener;
    }
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The product layout is the fallback for code 0 and any unmatched code; codes 1 to 3
        // re-inflate their own layout below.
        View view=LayoutInflater.from(mContext).inflate(R.layout.item_home_product,parent,false);
        if(viewType==1){
            view=LayoutInflater.from(mContext).inflate(R.layout.item_home_top,parent,false);
        }else if(viewType==2){
            view=LayoutInflater.from(mContext).inflate(R.layout.item_home_more,parent,false);
        }else if(viewType==3){
            view=LayoutInflater.from(mContext).inflate(R.layout.item_home_product,parent,false);
        }

        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Each branch recomputes the code from the element, so the cast that follows matches the
        // class that chose the layout.
        if(getItemViewType(position)==1){
            HomeTopBean bean= (HomeTopBean) list.get(position);
            //设置图片加载器
            holder.banner.setImageLoader(new GlideImageLoader());
            holder.banner.setImages(bean.getList());
            holder.banner.isAutoPlay(true);
            holder.banner.setIndicatorGravity(6);//小点的位置
            holder.banner.setDelayTime(3000);//毫秒
            holder.banner.start();
            //点击事件
            holder.imgList.setOnClickListener(view->{
                // This shortcut opens the product list with type 1; the other two open the
                // all-categories and member screens with no extras.
                mContext.startActivity(new Intent(mContext, ProductListActivity.class).putExtra("type",1));
            });
            holder.imgAll.setOnClickListener(view->{
                mContext.startActivity(new Intent(mContext,AllTypeActivity.class));
            });
            holder.imgVip.setOnClickListener(v->{
                mContext.startActivity(new Intent(mContext, RisingMemberActivity.class));
            });

        }else if(getItemViewType(position)==2){
            ProductTypeBeans.listItem listItem= (ProductTypeBeans.listItem) list.get(position);
            // Only ids 2, 5 and 3 are clickable, mapping to list types 2, 3 and 4; for example, an
            // item with id 5 opens ProductListActivity with type 3.
            if(listItem.getId() ==2){
                holder.tvTitle.setOnClickListener(view->{
                    mContext.startActivity(new Intent(mContext,ProductListActivity.class).putExtra("type",2));
                });
            }else if(listItem.getId()==5){
                holder.tvTitle.setOnClickListener(view->{
                    mContext.startActivity(new Intent(mContext,ProductListActivity.class).putExtra("type",3));
                });
            }else if(listItem.getId()==3){
                holder.tvTitle.setOnClickListener(view->{
                    mContext.startActivity(new Intent(mContext,ProductListActivity.class).putExtra("type",4));
                });
            }else{
                // Clearing is needed because holders are recycled: without it, a holder last bound
                // to id 2 would keep opening type 2 for an unrelated category.
                holder.tvTitle.setOnClickListener(null);
            }

        }else if(getItemViewType(position)==3){
            HomeProductListBeans.ResultBean bean= (HomeProductListBeans.ResultBean) list.get(position);
            holder.tv_item_title.setText(bean.getName());
            // A price of 99 shows as ¥99; the member-savings line shows the market price the same
            // way.
            holder.tv_item_price.setText("¥"+bean.getPrice());
            holder.tv_item_discount.setText("会员立省¥"+bean.getMarketPrice());
            // A null cover clears the image view.
            if(bean.getCoverImg()!=null){
                //图片请求选项,不使用缓存
                RequestOptions options = new RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                // Absolute http(s) URLs load as they are; any other path is appended to
                // AppConstant.IMG_VISIBLE, so cover "a.jpg" loads IMG_VISIBLE + "a.jpg".
                if(bean.getCoverImg()!=null&&bean.getCoverImg().startsWith("http")){
                    Glide.with(mContext).load(bean.getCoverImg()).apply(options).into(holder.img_item_src);
                }else{
                    Glide.with(mContext).load(AppConstant.IMG_VISIBLE+bean.getCoverImg()).apply(options).into(holder.img_item_src);
                }
            }else{
                // Cancelling the pending load first keeps a slow request for this holder's
                // previous product from filling the view after it is emptied.
                Glide.with(mContext).clear(holder.img_item_src);
                holder.img_item_src.setImageDrawable(null);
            }
            holder.img_item_add.setOnClickListener(view->{
                // The lambda captures this row's bean, so the listener receives the product that
                // was shown when the row was bound.
                addShopCartClickListener.addOnClick(bean);
            });
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Looks up the ids of every row layout at once; ids missing from the inflated layout leave
     * their fields null, and binding touches only the fields that match the row's code.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
            banner=itemView.findViewById(R.id.banner);
            imgList=itemView.findViewById(R.id.img_list);
            imgAll=itemView.findViewById(R.id.img_all);
            imgVip=itemView.findViewById(R.id.img_vip);
            tvTitle=itemView.findViewById(R.id.tv_title);
            imgAdvertising=itemView.findViewById(R.id.img_advertising);

            img_item_src=itemView.findViewById(R.id.img_item_src);
            tv_item_title=itemView.findViewById(R.id.tv_item_title);
            tv_item_price=itemView.findViewById(R.id.tv_item_price);
            tv_item_discount=itemView.findViewById(R.id.tv_item_discount);
            img_item_add=itemView.findViewById(R.id.img_item_add);
        }
        Banner banner;
        ImageView imgList,imgAll,imgVip;
        TextView tvTitle;
        ImageView imgAdvertising,img_item_src;
        TextView tv_item_title,tv_item_price,tv_item_discount;
        ImageView img_item_add;
    }
    /**
     * Implemented by the host to handle the add button on product rows; called from the click
     * handler on the main thread.
     */
    public interface AddShopCartClickListener{
        void addOnClick(HomeProductListBeans.ResultBean bean);
    }
}
