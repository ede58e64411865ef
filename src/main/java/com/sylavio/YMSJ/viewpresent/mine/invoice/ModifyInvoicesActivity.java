/*
 * Screen for modifying an invoice application, which shows either an ordinary or a special VAT
 * invoice form in a pager the user cannot swipe. The intent supplies the starting form type and
 * the application number. A toggle switches between the two pages, and the label text follows the
 * page. Results from other activities are routed to the fragments: a picked image is compressed
 * off the main thread and handed to the special form, and company info is passed to both forms. No
 * presenter is created for this screen.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.adapter.ViewPagerTitleFragmentAdapter;
import com.sylavio.YMSJ.custom.CanViewPager;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.LogUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public class ModifyInvoicesActivity extends BaseActivity<InvoicesContract.Presenter> {

    @BindView(R.id.canviewpager)
    CanViewPager canviewpager;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_invoicetype)
    TextView tvInvoicetype;
    @BindView(R.id.tv_modify_invoicetype)
    TextView tvModifyInvoicetype;

    /**
     * Two empty titles, one for each page, so the adapter shows no tab text.
     */
    private List<String> titleList;
    private ArrayList<Fragment> fragmentList;
    ModifySpecialInvoiceFragment specialInvoiceFragment;
    ModifyOrdinaryInvoiceFragment ordinaryInvoiceFragment;
    private ViewPagerTitleFragmentAdapter fragmentAdapter;
    /**
     * Index of the page on screen (0 ordinary, 1 special); the toggle reads it to decide which way
     * to switch, and it always changes together with tvInvoicetype.
     */
    private int currentItem = 0;
    private int invoiceType;//类型 1普通2专用
    private int invoiceHead;

    private String mergeNum;
    private String imagesFiles;


    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    /**
     * Returns null, so this screen has no presenter of its own.
     */
    @Override
    public InvoicesContract.Presenter initPresenter() {
        return null;
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_modifyinvoices);
    }


    @Override
    public void initView() {
        super.initView();
        titleList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        titleList.add("");
        titleList.add("");

        specialInvoiceFragment = ModifySpecialInvoiceFragment.newInstance();
        ordinaryInvoiceFragment = ModifyOrdinaryInvoiceFragment.newInstance();

        // Order matters: ordinary is page 0 and special is page 1, and both currentItem and the
        // invoiceType mapping rely on these indexes.
        fragmentList.add(ordinaryInvoiceFragment);
        fragmentList.add(specialInvoiceFragment);

        // With a limit of 2 and only two pages, both fragments stay alive, so either can receive
        // company info or photos while it is off screen.
        canviewpager.setOffscreenPageLimit(2);
        fragmentAdapter = new ViewPagerTitleFragmentAdapter(getSupportFragmentManager(), this, titleList, fragmentList);
        canviewpager.setAdapter(fragmentAdapter);
        // Swiping is disabled, so the page changes only through the toggle or the initial
        // invoiceType choice.
        canviewpager.setCanScroll(false);


        // 修改状态栏高度
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        // Sets the spacer view's height to the status bar height, so content sits below the status
        // bar in immersive mode.
        params.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(params);
    }

    @Override
    public void initData() {
        topNavigationBar.setTitleText("修改");
        topNavigationBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The default is 0 when the extra is missing, and only 2 selects the special page; for
        // example, a value of 1 or 0 both open the ordinary page.
        invoiceType = getIntent().getIntExtra("invoiceType", 0);
        invoiceHead = getIntent().getIntExtra("invoiceHead", 0);
        mergeNum = getIntent().getStringExtra("mergeNum");
        tvOrderNo.setText("申请编号 : " + mergeNum);

        if (invoiceType == 2) {
            canviewpager.setCurrentItem(1);
            currentItem = 1;
            tvInvoicetype.setText("增值税专用发票");
        } else {
            canviewpager.setCurrentItem(0);
            currentItem = 0;
            tvInvoicetype.setText("增值税普通发票");
        }


        // Flips between page 0 and page 1 and updates currentItem and the label, so the three stay
        // in step.
        tvModifyInvoicetype.setOnClickListener(v -> {
            if (currentItem == 0) {
                canviewpager.setCurrentItem(1);
                tvInvoicetype.setText("增值税专用发票");
                currentItem = 1;
            } else {
                canviewpager.setCurrentItem(0);
                currentItem = 0;
                tvInvoicetype.setText("增值税普通发票");
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For these request codes the result is used whenever data is present, whatever the
        // resultCode; the path taken is the first entry of the "select_result" list.
        if ((requestCode == 200 || requestCode == 10018 || requestCode == 10019) && data != null) {

            ArrayList<String> photos = null;
            photos = data.getStringArrayListExtra("select_result");
            imagesFiles = photos.get(0);
            compressWithRx(new File(imagesFiles), requestCode);
        } else if (resultCode == RESULT_OK && requestCode == 112 && data != null) {
            LogUtil.e("ModifyInvoicesActivity-onActivityResult", data.getStringExtra("name"));
            ordinaryInvoiceFragment.setCompanyInfo(data);
            specialInvoiceFragment.setCompanyInfo(data);
        }
    }


    /**
     * Flowable.just emits the file, and observeOn(io) moves the map onto an IO thread, where
     * Luban's blocking get() compresses it. The result comes back on the main thread and its path
     * goes to the special fragment; on any error the handler logs it and shows a toast asking the
     * user to choose the image again.
     */
    private void compressWithRx(File file, int requestCode) {
        Flowable.just(file).observeOn(Schedulers.io()).map(new Function<File, File>() {
            @Override
            public File apply(File file) throws Exception {
                return Luban.with(ModifyInvoicesActivity.this).load(file).get();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(file1 -> {
            LogUtil.d("压缩后SelectPayActivity", file1.getAbsolutePath());
            specialInvoiceFragment.setBankPhotoList(file1.getAbsolutePath());

        }, throwable -> {
            LogUtil.e("ModifyInvoicesActivity-compressWithRx", String.valueOf(throwable));
            Toast.makeText(ModifyInvoicesActivity.this, "图片处理失败，请重新选择", Toast.LENGTH_SHORT).show();
        });
    }
}
