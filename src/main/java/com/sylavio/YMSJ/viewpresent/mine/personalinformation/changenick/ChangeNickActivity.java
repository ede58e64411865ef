/*
 * Nickname editing screen. It pre-fills the input from the "name" extra. The navigation bar's
 * right-hand text validates the entry and returns it to the caller with result code 3 under the
 * extra "key".
 */
package com.sylavio.YMSJ.viewpresent.mine.personalinformation.changenick;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.viewpresent.mine.redpacket.rechargeconfirm.RechargeComfirmPresenter;
import com.sylavio.YMSJ.viewpresent.mine.redpacket.rechargeconfirm.RechargeConfirmContract;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.ToastUtil;

public class ChangeNickActivity extends BaseActivity<RechargeConfirmContract.Presenter> implements RechargeConfirmContract.View {

    @BindView(R.id.mine_aboutUs_topNavigationBar)
    TopNavigationBar topNavigationBar;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.et_name)
    EditText etName;


    @Override
    public RechargeConfirmContract.Presenter initPresenter() {
        return new RechargeComfirmPresenter();
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_change_nickname);
    }

    @Override
    public void initView() {
        super.initView();


        // Without a "name" extra the field simply starts empty.
        if (getIntent().getStringExtra("name") != null){
            etName.setText(getIntent().getStringExtra("name"));
        }
        topNavigationBar.setRightTitleText1("完成");
        topNavigationBar.setRightTextVisible1(true);
        topNavigationBar.getRightText1().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empty input only shows a toast and keeps the screen open; the text is not
                // trimmed, so a single space passes.
                if (TextUtils.isEmpty(etName.getText().toString())){
                    ToastUtil.show("名称不能为空");
                    return;
                }
                // Length counts the raw UTF-16 chars, spaces included, so a 10-character name
                // passes and an 11-character name is rejected.
                if (etName.getText().toString().length()>10){
                    ToastUtil.show("昵称不能超过10个字符");
                    return;
                }

                // The calling screen must check result code 3 and read extra "key" to get the new
                // nickname.
                setResult(3,new Intent().putExtra("key",etName.getText().toString()));
                finish();

            }
        });
    }

    @Override
    public void initData() {

    }
}
