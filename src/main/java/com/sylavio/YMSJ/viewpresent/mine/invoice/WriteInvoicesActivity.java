/*
 * Hosts the invoice-writing screen: a tab strip over a view pager with two invoice pages. The
 * first page depends on the "selectType" intent extra and the second is always the special-invoice
 * fragment. It also takes image-picker results, compresses the chosen image off the main thread
 * and hands the compressed path to that same special-invoice fragment. The result path relies on
 * the specialInvoiceFragment field, which initData creates.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.adapter.ViewPagerTitleFragmentAdapter;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.ToastUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * Description:开发票主界面
 */

public class WriteInvoicesActivity extends BaseActivity<InvoicesContract.Presenter> {
    @BindView(R.id.viewStatusBar)
    View viewStatusBar;

    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;



    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vpContent)
    ViewPager vpContent;

    private List<String> titleList;
    /**
     * Read from the intent in initData. Values 1, 2 and 3 choose the first page; any other value,
     * including the default 0 when the extra is absent, leaves fragmentList empty while titleList
     * still holds two titles.
     */
    private int selectType;
    private ArrayList<Fragment> fragmentList;
    private ViewPagerTitleFragmentAdapter fragmentAdapter;
    private String imagesFiles;
    /**
     * Kept as a field so the image result can reach the exact instance shown in the pager.
     */
    SpecialInvoiceFragment specialInvoiceFragment;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_myinvoices);
    }

    @Override
    public InvoicesContract.Presenter initPresenter() {
        // Returns null, so this screen creates no presenter object.
        return null;
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }


    @Override
    public void initView() {
        super.initView();
        topNavigationBar.setTitleText("开票");
        topNavigationBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right-hand text only shows a toast.
        topNavigationBar.getRightText1().setOnClickListener(v -> {
            ToastUtil.show("申请历史");
        });

        // Sizes the spacer view to the status bar height for the immersive layout. The cast
        // requires the spacer's parent to be a ConstraintLayout, or it throws ClassCastException.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);
    }

    @Override
    public void initData() {
        selectType = getIntent().getIntExtra("selectType", 0);
        titleList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        titleList.add("增值税普通发票");
        titleList.add("增值税专用发票");

        // Created once, before the branch, so the pager and the result handler share one instance.
        specialInvoiceFragment = SpecialInvoiceFragment.newInstance();

        // For example, selectType 2 gives the pages PublicOrdinaryInvoiceFragment and then
        // specialInvoiceFragment, under the two titles added above in that order.
        if (selectType == 1) {
            fragmentList.add(OrdinaryInvoiceFragment.newInstance());
            fragmentList.add(specialInvoiceFragment);
        } else if (selectType == 2) {
            fragmentList.add(PublicOrdinaryInvoiceFragment.newInstance());
            fragmentList.add(specialInvoiceFragment);
        } else if (selectType == 3) {
            fragmentList.add(NewHomeOrdinaryInvoiceFragment.newInstance());
            fragmentList.add(specialInvoiceFragment);
        }

        // The adapter pairs titles and fragments by list index.
        fragmentAdapter = new ViewPagerTitleFragmentAdapter(
                getSupportFragmentManager(), this, titleList, fragmentList);

        vpContent.setAdapter(fragmentAdapter);
        // Builds the tabs from the adapter's pages and keeps tab selection and paging in step.
        tabLayout.setupWithViewPager(vpContent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three request codes take the same path. A null data, such as when the picker is
        // cancelled, is ignored.
        if (requestCode == 200 || requestCode == 10017 || requestCode == 10016) {
            if (data != null) {
                // Only the first entry of the returned list is used.
                ArrayList<String> images = data.getStringArrayListExtra("select_result");
                imagesFiles = images.get(0);
                //压缩图片
                compressWithRx(new File(imagesFiles), requestCode);
            }
        }
    }

    /**
     * Compresses the image with Luban off the main thread, then passes the compressed path to the
     * special-invoice fragment on the main thread. A failed compression leaves the fragment
     * unchanged and tells the user with a toast.
     */
    private void compressWithRx(File file, int requestCode) {
        // just emits at once, so the observeOn(io) switch is what moves Luban's synchronous
        // compression in map off the main thread. The second observeOn brings the result back so
        // the fragment is touched only on the main thread.
        Flowable.just(file)
                .observeOn(Schedulers.io())
                .map(new Function<File, File>() {
                    @Override
                    public File apply(File file) throws Exception {
                        return Luban.with(WriteInvoicesActivity.this).load(file).get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(compressedFile -> {
                    LogUtil.d("压缩后SelectPayActivity", compressedFile.getAbsolutePath());
                    // Passes the compressed file's absolute path, not the originally picked path.
                    specialInvoiceFragment.setBankPhotoList(compressedFile.getAbsolutePath());
                }, throwable -> {
                    ToastUtil.show("图片处理失败，请重新选择");
                });
    }

}
