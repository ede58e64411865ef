/*
 * Feeds a list of service station records into a RecyclerView, one row per record. A tap on the
 * row opens the station detail screen, the guide button calls a caller-supplied listener, and the
 * contact button opens the phone dialer. The adapter holds the caller's list by reference, so
 * getItemCount and every bind read it directly. The isNearby flag is read on each bind, so
 * changing it only affects rows bound afterwards. Each holder gets its views through ButterKnife
 * when it is created.
 */
package com.sylavio.YMSJ.viewpresent.servicestation.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.StationListBeans;
import com.sylavio.YMSJ.util.GPSUtil;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.viewpresent.servicestation.detail.ServiceStationDetailActivity;
import com.valviren.appframe.constants.AppConstant;

import java.util.List;

public class ServiceStationAdapter extends RecyclerView.Adapter<ServiceStationAdapter.BaseViewHolder> {
    /**
     * Assigned from the constructor argument without copying, so the caller's later changes are
     * seen once the adapter is notified.
     */
    List<StationListBeans.ResultBean> beanList;
    private Context mContext;
    private OnClickGuideListener onClickItemListener;

    /**
     * When true, each bound row shows the distance from the user's stored location; when false the
     * distance line is hidden.
     */
    private boolean isNearby;

    public void setIsNearby(boolean isNearby) {
        this.isNearby = isNearby;
    }

    public ServiceStationAdapter(Context mContext, List<StationListBeans.ResultBean> resultBeanList, OnClickGuideListener onClickItemListener) {
        this.beanList = resultBeanList;
        this.onClickItemListener = onClickItemListener;
        this.mContext = mContext;
    }


    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.servicestation_item, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.tvStationName.setText(beanList.get(position).getName());
        holder.tvStationAddress.setText(beanList.get(position).getAddress());
        // Satisfaction is a percentage scaled to the five-star bar: 80 becomes 80 * 5.0 / 100 =
        // 4.0 stars.
        holder.ratingBarStationItem.setRating((float) (beanList.get(position).getSatisfaction() * 5.0 / 100));
        holder.tvSatisfactionItem.setText("满意度：" + beanList.get(position).getSatisfaction() + "%");
        // Both branches set visibility because holders are recycled, so a reused row that showed
        // the line must hide it again.
        if (isNearby) {
            holder.tvStationDistance.setVisibility(View.VISIBLE);
            // Passes the station's longitude and latitude, then the logged-in user's stored
            // longitude and latitude, and appends a km suffix to the result.
            holder.tvStationDistance.setText(GPSUtil.GetDistance(beanList.get(position).getLongitude(), beanList.get(position).getLatitude(), LoginUtils.getUserInfo(mContext).getLang(), LoginUtils.getUserInfo(mContext).getLat()) + "km");
        } else {
            holder.tvStationDistance.setVisibility(View.GONE);
        }

        // Skipping both caches makes every bind fetch the image again; the error drawable appears
        // when loading fails.
        RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true).error(R.mipmap.service_item).diskCacheStrategy(DiskCacheStrategy.NONE);
        if (beanList.get(position).getCoverImage() != null) {
            // A value starting with http is used as a complete URL; anything else is treated as a
            // path and gets the IMG_VISIBLE prefix.
            if (beanList.get(position).getCoverImage().startsWith("http")) {
                Glide.with(mContext).load(beanList.get(position).getCoverImage()).apply(requestOptions).into(holder.imgStationItem);
            } else {
                Glide.with(mContext).load(AppConstant.IMG_VISIBLE + beanList.get(position).getCoverImage()).apply(requestOptions).into(holder.imgStationItem);
            }
        } else {
            // With no cover image, the row shows the same drawable used for load errors.
            Glide.with(mContext).load(R.mipmap.service_item).apply(requestOptions).into(holder.imgStationItem);
        }

        holder.constraint_service_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Returns without action when the list is empty; otherwise the record at the bound
                // position goes into the bean extra that ServiceStationDetailActivity reads.
                if (beanList.size() == 0) {
                    return;
                }
                mContext.startActivity(new Intent(mContext, ServiceStationDetailActivity.class).putExtra("bean", beanList.get(position)));
            }
        });

        holder.tvStationGuide.setOnClickListener(v -> {
            if (beanList.size() == 0) {
                return;
            }
            // Passes latitude first, then longitude, in the listener's parameter order, which is
            // the reverse of the distance call above.
            onClickItemListener.onClickGuide(beanList.get(position).getLatitude(), beanList.get(position).getLongitude(), beanList.get(position).getAddress());
        });


        holder.tvStationContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position >= beanList.size()) {
                    return;
                }
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + beanList.get(position).getContactPhone());
                intent.setData(data);
                mContext.startActivity(intent);
            }

        });

    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_station_item)
        ImageView imgStationItem;
        @BindView(R.id.tv_station_name)
        TextView tvStationName;
        @BindView(R.id.tv_station_distance)
        TextView tvStationDistance;
        @BindView(R.id.tv_station_address)
        TextView tvStationAddress;
        @BindView(R.id.rating_bar_station_item)
        RatingBar ratingBarStationItem;
        @BindView(R.id.tv_satisfaction_item)
        TextView tvSatisfactionItem;
        @BindView(R.id.tv_station_guide)
        TextView tvStationGuide;
        @BindView(R.id.tv_station_contact)
        TextView tvStationContact;
        @BindView(R.id.constraint_service_item)
        ConstraintLayout constraint_service_item;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface OnClickGuideListener {
        void onClickGuide(double latitude, double longitude, String address);
    }
}
