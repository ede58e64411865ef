/*
 * Lists the distributors in the DevelopeChiAccBean passed by the launching intent under "key",
 * with one inflated row per entry. It extends AppCompatActivity directly and finds its ListView by
 * hand in onCreate before reading the intent.
 */
package com.sylavio.YMSJ.viewpresent.mine.developechildren;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.roundedimage.RoundedImageView;
import com.sylavio.YMSJ.data.beans.DevelopeChiAccBean;

import java.util.List;

public class DevelopRecordActivity extends AppCompatActivity {
    ListView lv;
    private DevelopeChiAccBean developeChiAccBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_develop_record);
        lv = (ListView) findViewById(R.id.lv);
        // lv has to be assigned before initData sets the adapter on it.
        initView();
        initData();
    }

    private void initData() {

        // The launching intent must carry the bean under "key"; without it developeChiAccBean is
        // null and the next line throws.
        developeChiAccBean = (DevelopeChiAccBean) getIntent().getSerializableExtra("key");
        MyAdapter myAdapter = new MyAdapter(developeChiAccBean.getDistributorList());
        lv.setAdapter(myAdapter);
    }

    private void initView() {

    }

    private class MyAdapter extends BaseAdapter {
        List<DevelopeChiAccBean.DistributorListBean> distributorListBeans;

        public MyAdapter(List<DevelopeChiAccBean.DistributorListBean> distributorListBeans) {
            this.distributorListBeans = distributorListBeans;
        }

        @Override
        public int getCount() {
            // The row count is the list size, so the distributor list must be non-null.
            return distributorListBeans.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Each call inflates a new row with no parent, and convertView is not reused.
            View rootView = LayoutInflater.from(DevelopRecordActivity.this).inflate(R.layout.item_deve_childrenaccount, null);

            TextView tvName = rootView.findViewById(R.id.tv_name);
            TextView tvNickName = rootView.findViewById(R.id.tv_nick_name);
            TextView tvECode = rootView.findViewById(R.id.tv_e_code);
            TextView tvPhone = rootView.findViewById(R.id.tv_phone);
            TextView tvTime = rootView.findViewById(R.id.tv_time);

            RoundedImageView rvAvatar = rootView.findViewById(R.id.rv_avatar);
            // The real name fills both the title and the labelled name field, and the code label
            // shows the user id.
            tvName.setText(distributorListBeans.get(position).getRealName());
            tvNickName.setText("姓名： " + distributorListBeans.get(position).getRealName());
            tvECode.setText("e家号： " + distributorListBeans.get(position).getUserId());
            tvPhone.setText("手机号： " + distributorListBeans.get(position).getPhone());
            // The create time is shown exactly as received, followed by a fixed suffix.
            tvTime.setText(distributorListBeans.get(position).getCreateTime() + "加入");

            return rootView;
        }
    }
}
