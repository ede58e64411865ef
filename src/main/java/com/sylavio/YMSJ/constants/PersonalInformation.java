/*
 * Relative paths for user profile requests; ROLES repeats CommonUrls.GET_DISTRIBUTORALLINFO.
 */
package com.sylavio.YMSJ.constants;

public interface PersonalInformation {
    /**
     * 获取信息
     */
    String USERINFORMATION="/api/app/user";

    /**
     * 修改密码
     */
    String FORGETPASS ="/api/app/user/modifypwd";
    /**
     * 上传头像
     */
    String UPHEAD="/api/app/user/head";

    /**
     * Takes an {id} path variable, the only placeholder in this interface.
     */
    String  NEWSPAPER="/api/app/user/business/newspaper/{id}";
    String REDACCOUNT="/api/app/user/redAccount";

    /**
     * 获取经销商权限
     */
    String ROLES="/api/app/distributor/roles";
    String HEALTH="/api/app/user/ambassador";
}
