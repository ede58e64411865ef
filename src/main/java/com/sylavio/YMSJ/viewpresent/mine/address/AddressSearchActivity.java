/*
 * Lets the user type a detailed address and pick it from a result list, returning the choice as
 * the "address" extra with RESULT_OK. The search button builds at most one suggestion from the
 * typed text, with the city and region extras joined as its address line. The adapter and the
 * click handler share one suggestion list, and the back button closes the screen without setting a
 * result.
 */
package com.sylavio.YMSJ.viewpresent.mine.address;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.viewpresent.mine.address.adapter.AddressSearchAdapter;
import com.valviren.appframe.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 详细地址搜索：在所选城市（city、region）内输入关键字，点选一条地址后以 "address" 返回
 * 地图检索在此不可用，输入的关键字作为候选地址列出
 */
public class AddressSearchActivity extends BaseActivity {

    @BindView(R.id.rv_company)
    RecyclerView rvCompany;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.tvSearchFail)
    TextView tvSearchFail;
    @BindView(R.id.et_content)
    AppCompatEditText et_content;
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;

    private String city;
    private String region;
    /**
     * Shared with the adapter and read by the click handler; it is cleared and refilled in place,
     * never replaced.
     */
    private final List<SuggestionResult.SuggestionInfo> suggestions = new ArrayList<>();
    private AddressSearchAdapter adapter;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_address_search);
    }

    @Override
    public void initData() {
        city = getIntent().getStringExtra("city");
        region = getIntent().getStringExtra("region");
        // An address passed in only prefills the input; nothing is searched until the button is
        // pressed.
        String address = getIntent().getStringExtra("address");
        if (!TextUtils.isEmpty(address)) {
            et_content.setText(address);
        }
        rvCompany.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressSearchAdapter(R.layout.item_address_search, suggestions, this);
        adapter.setOnItemClickListener((a, view, position) -> {
            // Returns the suggestion's key, which is the trimmed typed text, not the
            // city-and-region line shown beside it.
            setResult(RESULT_OK, new Intent().putExtra("address", suggestions.get(position).getKey()));
            finish();
        });
        rvCompany.setAdapter(adapter);
        ib_back.setOnClickListener(v -> finish());
        // Clearing the text leaves the current suggestions on screen until the next search.
        iv_clear.setOnClickListener(v -> et_content.setText(""));
        tv_search.setOnClickListener(v -> search());
    }

    private void search() {
        // Handles a null Editable and trims, so input of only spaces counts as empty.
        String key = et_content.getText() == null ? "" : et_content.getText().toString().trim();
        // Clearing before the branch means an empty search also empties the list.
        suggestions.clear();
        if (TextUtils.isEmpty(key)) {
            tvSearchFail.setVisibility(View.VISIBLE);
            tvSearchFail.setText("请输入详细地址");
        } else {
            tvSearchFail.setVisibility(View.GONE);
            SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
            info.key = key;
            // Missing extras become empty text: city "X" with no region gives "X".
            info.address = (city == null ? "" : city) + (region == null ? "" : region);
            suggestions.add(info);
        }
        // Runs on both branches so either the emptied or the new list is redrawn.
        adapter.notifyDataSetChanged();
    }
}
