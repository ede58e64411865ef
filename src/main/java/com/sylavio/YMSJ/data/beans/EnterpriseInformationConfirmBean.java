/*
 * Adds a businessLicense string to the inherited company fields, so an instance can be passed
 * wherever UserCompanyDTOBean is expected, such as DistributorBean.setUserCompanyApply.
 */
package com.sylavio.YMSJ.data.beans;

/**
 * 企业信息（填写页）：即 EnterpriseInformationConfirmMainBean 里的 userCompanyDTO，另有营业执照图片。
 */
public class EnterpriseInformationConfirmBean extends EnterpriseInformationConfirmMainBean.UserCompanyDTOBean {
    private String businessLicense;

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }
}
