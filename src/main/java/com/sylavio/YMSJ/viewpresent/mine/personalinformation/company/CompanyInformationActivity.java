/*
 * Shows a read-only company profile. initData asks the presenter for the company record of the
 * logged-in user's id, and the presenter hands the result back through info, which writes each
 * field into its bound text view. The company type arrives as a number and is turned into a
 * display name by its position in companyTypeList, which initData fills in the same call that
 * starts the request. The license row shows one of two labels, depending on whether a license
 * value is present.
 */
package com.sylavio.YMSJ.viewpresent.mine.personalinformation.company;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.CompanyInfoBean;
import com.sylavio.YMSJ.data.beans.MineBean;
import com.sylavio.YMSJ.util.LoginUtils;
import com.valviren.appframe.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CompanyInformationActivity extends BaseActivity<CompanyInformationContract.Presenter> implements CompanyInformationContract.View {
    @BindView(R.id.tv_qylx)
    TextView tvQylx;
    @BindView(R.id.tv_sshy)
    TextView tvSshy;
    @BindView(R.id.tv_qymc)
    TextView tvQymc;
    @BindView(R.id.tv_xydm)
    TextView tvXydm;
    @BindView(R.id.tv_swxx)
    TextView tvSwxx;
    @BindView(R.id.tv_frdb)
    TextView tvFrdb;
    @BindView(R.id.tv_yhzh)
    TextView tvYhzh;
    @BindView(R.id.tv_khyh)
    TextView tvKhyh;
    @BindView(R.id.tv_lxfs)
    TextView tvLxfs;
    @BindView(R.id.tv_gsyx)
    TextView tvGsyx;
    @BindView(R.id.tv_gsdz)
    TextView tvGsdz;
    @BindView(R.id.tv_bz)
    TextView tvBz;
    @BindView(R.id.tv_yyzz)
    TextView tvYyzz;
    /**
     * Seven type names in a fixed order, where position i holds the name for type number i + 1.
     * Reordering the list changes what every stored type displays.
     */
    private List<String> companyTypeList;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_company_information);
    }

    @Override
    public void initData() {
        mPresenter.getCompanyInfo(LoginUtils.getUserInfo(this).getId());
        companyTypeList = new ArrayList<>();
        companyTypeList.add("有限责任公司");
        companyTypeList.add("股份有限公司");
        companyTypeList.add("个人独资企业");
        companyTypeList.add("合伙企业");
        companyTypeList.add("全民所有制企业");
        companyTypeList.add("集体所有制企业");
        companyTypeList.add("农民专业合作社");
    }

    @Override
    public CompanyInformationContract.Presenter initPresenter() {
        return new CompanyInformationPresenter(this);
    }

    @Override
    public MineBean getPersonalDataCallback(MineBean dataBean) {
        return null;
    }

    @Override
    public void info(CompanyInfoBean dataBean) {
        // A null record leaves every view as it was laid out.
        if (dataBean!=null)
        {
            // company types are 1-based; anything outside the list falls back to the first type
            if (dataBean.getCompanyType()>0&&dataBean.getCompanyType()<8)
            {
                // Type 3 reads index 2, the third name. The range test 1..7 matches the seven
                // entries, so get never goes out of bounds.
                tvQylx.setText(companyTypeList.get(dataBean.getCompanyType()-1));
            }
            else {
                tvQylx.setText("有限责任公司");
            }
          // TextUtils.isEmpty already returns true for null, so a null or empty license shows the
          // second label and any other text shows the first.
          if (dataBean.getBusinessLicense()!=null&&!TextUtils.isEmpty(dataBean.getBusinessLicense())) {
              tvYyzz.setText("已上传");
          }
          else
          {
              tvYyzz.setText("暂未上传");
          }
          // The remaining fields are copied as they are; a null getter result leaves the view
          // showing empty text.
          tvSshy.setText(dataBean.getIndustry());
          tvQymc.setText(dataBean.getCompanyName());
          tvXydm.setText(dataBean.getCreditCode());
          tvSwxx.setText(dataBean.getTaxInformation());
          tvFrdb.setText(dataBean.getCorporateRepresentative());
          tvYhzh.setText(dataBean.getBankAccount());
          tvKhyh.setText(dataBean.getBank());
          tvLxfs.setText(dataBean.getPhone());
          tvGsyx.setText(dataBean.getEmail());
          tvGsdz.setText(dataBean.getAddress());
          tvBz.setText(dataBean.getRemark());
        }
    }
}
