/*
 * Read-only profile data for one user. It holds ids, names, contact and identity strings, int
 * codes for sex, user type and agent level, permission flags and an operationType/count pair.
 * Members are exposed through getters only, so values arrive through reflection or
 * deserialization. The fields declared at the end of the class behave the same as the others;
 * declaration order has no effect.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 我的：个人信息（GET /api/app/user/{uid}）/ 订单数量（operationType、count）
 * identityList 为身份列表
 */
public class MineBean implements Serializable {
    private int id;
    private int mid;//主账号（经销商）id：存为用户信息后由 getMid() 读出
    private String userName;
    private String nickName;
    private String realName;
    private String mobile;
    private String email;
    /**
     * sex, userType and agentLevel are raw ints. userTypeName is a separate string and is not
     * derived from userType here.
     */
    private int sex;
    private String birthday;
    private String idCard;
    private String headImg;
    private int userType;
    private String userTypeName;
    private int agentLevel;
    private boolean founder;
    /**
     * identity is a single string while identityList holds many, and the class does not keep them
     * consistent.
     */
    private String identity;
    private List<String> identityList;
    /**
     * The three permission flags default to false when absent, so a missing value reads the same
     * as false.
     */
    private boolean publicWaterPermission;
    private boolean homeWaterPermission;
    private boolean realThingPermission;
    private String agentCompanyName;
    private String homeAgentCompanyName;
    private int operationType;
    private int count;

    public int getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRealName() {
        return realName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getUserType() {
        return userType;
    }

    public String getUserTypeName() {
        return userTypeName;
    }

    public int getAgentLevel() {
        return agentLevel;
    }

    public boolean isFounder() {
        return founder;
    }

    public String getIdentity() {
        return identity;
    }

    public List<String> getIdentityList() {
        return identityList;
    }

    public boolean isPublicWaterPermission() {
        return publicWaterPermission;
    }

    public boolean isHomeWaterPermission() {
        return homeWaterPermission;
    }

    public boolean isRealThingPermission() {
        return realThingPermission;
    }

    public String getAgentCompanyName() {
        return agentCompanyName;
    }

    public String getHomeAgentCompanyName() {
        return homeAgentCompanyName;
    }

    public int getOperationType() {
        return operationType;
    }

    public int getCount() {
        return count;
    }

    private String distributorName;

    public String getDistributorName() {
        return distributorName;
    }

    private String stationName;

    public String getStationName() {
        return stationName;
    }

    /**
     * stationCompanyBean reuses RegisterBean.StationCompanyBean. Because MineBean is Serializable,
     * that type must be Serializable too for Java serialization of a filled object to succeed.
     */
    private RegisterBean.StationCompanyBean stationCompanyBean;

    public RegisterBean.StationCompanyBean getStationCompanyBean() {
        return stationCompanyBean;
    }
}
