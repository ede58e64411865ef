/*
 * Response envelope with a status code, an error message and one receiving account for offline
 * payment. The account holds bank name, account number and payee company, all as plain read-write
 * strings.
 */
package com.sylavio.YMSJ.data.beans;

/**
 * 线下支付的收款账户
 */
public class SelectBankBean {
    private int status;
    private String errMsg;
    /**
     * Null whenever the response carried no account, so check it before reading bank details.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 收款银行、账号和收款单位
     */
    public static class DataBean {
        private String bankName;
        /**
         * The account number is a string, which keeps leading zeros and long digit runs that a
         * numeric type would lose or overflow.
         */
        private String bankAccount;
        private String companyName;

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

    }

}
