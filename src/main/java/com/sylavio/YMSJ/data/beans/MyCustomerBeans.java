/*
 * Holds a customer summary as plain data: seven int counters plus four lists of per-user records,
 * each list typed with its own nested class. Nothing here computes or checks anything, and every
 * getter returns exactly what the matching setter last stored. Unset fields keep the Java
 * defaults: 0 for the ints, null for the lists and for the boxed Integer fields. The four nested
 * record classes declare the same thirteen fields with the same accessors but are separate types
 * with no shared parent besides Object.
 */
package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 我的客户
 */
public class MyCustomerBeans {
    /**
     * A plain int with no checks; it stays 0 until setCurrentMonthNum is called, so a stored 0
     * cannot be told apart from a value that was never set.
     */
    private int currentMonthNum;
    //昨日新增数
    private int yesterdayNum;
    /**
     * Stored independently of distributionUser: nothing ties this number to that list's size, so a
     * list of 5 records can sit next to a count of 0 unless the caller keeps the two in step.
     */
    private int distributionCount;
    //分享用户数
    private int shareCount;
    //普通用户数
    private int ordinaryUserNum;
    //会员用户数
    private int vipUserNum;

    //客户总数
    private int totalCount;
    /**
     * Starts as null, not as an empty list; a for-each over it before setDistributionUser is
     * called throws NullPointerException, so callers must check for null first.
     */
    private List<DistributionUserBean> distributionUser;
    /**
     * Same null start as distributionUser, and likewise not linked to ordinaryUserNum.
     */
    private List<OrdinaryUserListBean> ordinaryUserList;
    /**
     * Null until set; its size is never compared with vipUserNum.
     */
    private List<VipUserListBean> vipUserList;

    /**
     * Paired with shareCount the same way distributionUser pairs with distributionCount: both are
     * stored separately and never reconciled.
     */
    private List<ShareUserBean> shareUser;

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getCurrentMonthNum() {
        return currentMonthNum;
    }

    public void setCurrentMonthNum(int currentMonthNum) {
        this.currentMonthNum = currentMonthNum;
    }

    public int getYesterdayNum() {
        return yesterdayNum;
    }

    public void setYesterdayNum(int yesterdayNum) {
        this.yesterdayNum = yesterdayNum;
    }

    public int getDistributionCount() {
        return distributionCount;
    }

    public void setDistributionCount(int distributionCount) {
        this.distributionCount = distributionCount;
    }

    public int getOrdinaryUserNum() {
        return ordinaryUserNum;
    }

    public void setOrdinaryUserNum(int ordinaryUserNum) {
        this.ordinaryUserNum = ordinaryUserNum;
    }

    public int getVipUserNum() {
        return vipUserNum;
    }

    public void setVipUserNum(int vipUserNum) {
        this.vipUserNum = vipUserNum;
    }

    /**
     * Returns the stored total only; it is not the sum of the other counters, e.g. setting
     * ordinaryUserNum to 4 and vipUserNum to 2 still leaves this at 0 until setTotalCount is
     * called.
     */
    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Returns the stored list reference itself, so adding or removing elements through the result
     * changes what this object holds.
     */
    public List<DistributionUserBean> getDistributionUser() {
        return distributionUser;
    }

    /**
     * Keeps the caller's list reference without copying; later changes the caller makes to that
     * list show up here too, and passing null puts the field back to its unset state.
     */
    public void setDistributionUser(List<DistributionUserBean> distributionUser) {
        this.distributionUser = distributionUser;
    }

    public List<OrdinaryUserListBean> getOrdinaryUserList() {
        return ordinaryUserList;
    }

    public void setOrdinaryUserList(List<OrdinaryUserListBean> ordinaryUserList) {
        this.ordinaryUserList = ordinaryUserList;
    }

    public List<VipUserListBean> getVipUserList() {
        return vipUserList;
    }

    public void setVipUserList(List<VipUserListBean> vipUserList) {
        this.vipUserList = vipUserList;
    }

    /**
     * Like the other list getters, hands out the live reference, not a snapshot.
     */
    public List<ShareUserBean> getShareUser() {
        return shareUser;
    }

    public void setShareUser(List<ShareUserBean> shareUser) {
        this.shareUser = shareUser;
    }

    /**
     * Implements Serializable so instances can go through Java serialization; the serialization id
     * is computed from the class structure, so adding or removing a member makes earlier
     * serialized forms fail to load.
     */
    public static class ShareUserBean implements Serializable {
        /**
         * id : 0
         * mobile : string
         * nickName : string
         * userType : 0
         * distributorId : 0
         * ambassadorId : 0
         * ambassadorPhone : string
         * ambassadorNickName : string
         * headImg : string
         * founder : true
         */


        //分享用户昵称
        private String ambassadorNickName;
        //分享用户手机号
        private String ambassadorPhone;
        /**
         * Boxed Integer rather than int, so it stays null when never set and null can be told
         * apart from 0; unboxing it into an int while it is null throws NullPointerException.
         */
        private Integer origin;
        /**
         * Boxed like origin, with the same null-until-set behaviour.
         */
        private Integer originTerminal;
        /**
         * Primitive int, so an unset id reads as 0.
         */
        private int id;
        /**
         * Kept as a String, which preserves leading zeros and a plus sign that a numeric type
         * would drop; no format is enforced.
         */
        private String mobile;
        private String nickName;
        /**
         * Any int is accepted; the class defines no allowed range for it.
         */
        private int userType;
        /**
         * A 0 here is both the default and a storable value, so on its own it cannot show whether
         * the field was filled.
         */
        private int distributorId;
        private int ambassadorId;
        private String headImg;
        /**
         * A raw String with no parsing or format check; turning it into a date is left to the
         * caller.
         */
        private String createTime;
        /**
         * Primitive boolean, so it reads false until set.
         */
        private boolean founder;

        public String getAmbassadorNickName() {
            return ambassadorNickName;
        }

        public void setAmbassadorNickName(String ambassadorNickName) {
            this.ambassadorNickName = ambassadorNickName;
        }

        public String getAmbassadorPhone() {
            return ambassadorPhone;
        }

        /**
         * Accepts null or any text; no phone format is checked.
         */
        public void setAmbassadorPhone(String ambassadorPhone) {
            this.ambassadorPhone = ambassadorPhone;
        }

        public Integer getOrigin() {
            return origin;
        }

        public void setOrigin(Integer origin) {
            this.origin = origin;
        }

        public Integer getOriginTerminal() {
            return originTerminal;
        }

        public void setOriginTerminal(Integer originTerminal) {
            this.originTerminal = originTerminal;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public int getDistributorId() {
            return distributorId;
        }

        public void setDistributorId(int distributorId) {
            this.distributorId = distributorId;
        }

        public int getAmbassadorId() {
            return ambassadorId;
        }

        public void setAmbassadorId(int ambassadorId) {
            this.ambassadorId = ambassadorId;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Uses the is prefix, the JavaBeans form for a boolean getter, so bean tools see the
         * property as founder.
         */
        public boolean isFounder() {
            return founder;
        }

        public void setFounder(boolean founder) {
            this.founder = founder;
        }
    }

    /**
     * Declares the same fields and accessors as ShareUserBean but is a separate class, so a record
     * of one type cannot go into a list of the other; moving data between them means copying each
     * field.
     */
    public static class VipUserListBean implements Serializable {
        /**
         * id : 0
         * mobile : string
         * nickName : string
         * userType : 0
         * distributorId : 0
         * ambassadorId : 0
         * ambassadorPhone : string
         * ambassadorNickName : string
         * headImg : string
         * founder : true
         */
        private int id;
        /**
         * Same String handling as ShareUserBean.mobile: leading zeros are kept and nothing is
         * validated.
         */
        private String mobile;
        private String nickName;
        private int userType;
        private int distributorId;
        /**
         * Defaults to 0 like the other int ids here.
         */
        private int ambassadorId;
        //分享用户昵称
        private String ambassadorNickName;
        /**
         * Nullable like ShareUserBean.origin; check for null before unboxing.
         */
        private Integer origin;
        private Integer originTerminal;
        //分享用户手机号
        private String ambassadorPhone;
        private String headImg;
        /**
         * Unparsed text, as in the other record classes.
         */
        private String createTime;
        private boolean founder;

        public String getAmbassadorNickName() {
            return ambassadorNickName;
        }

        public void setAmbassadorNickName(String ambassadorNickName) {
            this.ambassadorNickName = ambassadorNickName;
        }

        public String getAmbassadorPhone() {
            return ambassadorPhone;
        }

        public void setAmbassadorPhone(String ambassadorPhone) {
            this.ambassadorPhone = ambassadorPhone;
        }

        public Integer getOrigin() {
            return origin;
        }

        public void setOrigin(Integer origin) {
            this.origin = origin;
        }

        public Integer getOriginTerminal() {
            return originTerminal;
        }

        public void setOriginTerminal(Integer originTerminal) {
            this.originTerminal = originTerminal;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public int getDistributorId() {
            return distributorId;
        }

        public void setDistributorId(int distributorId) {
            this.distributorId = distributorId;
        }

        public int getAmbassadorId() {
            return ambassadorId;
        }

        public void setAmbassadorId(int ambassadorId) {
            this.ambassadorId = ambassadorId;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public boolean isFounder() {
            return founder;
        }

        public void setFounder(boolean founder) {
            this.founder = founder;
        }
    }

    /**
     * A third copy of the same record shape; the four nested classes share no code, so a field
     * added to one must be added to each of the others by hand to keep them alike.
     */
    public static class OrdinaryUserListBean implements Serializable {
        /**
         * id : 0
         * mobile : string
         * nickName : string
         * userType : 0
         * distributorId : 0
         * ambassadorId : 0
         * ambassadorPhone : string
         * ambassadorNickName : string
         * headImg : string
         * founder : true
         */
        //分享用户昵称
        private String ambassadorNickName;
        /**
         * Null until set; unboxing it while null throws NullPointerException.
         */
        private Integer origin;
        private Integer originTerminal;
        private int id;
        private String mobile;
        private String nickName;
        private int userType;
        private int distributorId;
        private int ambassadorId;
        //分享用户手机号
        private String ambassadorPhone;
        private String headImg;
        /**
         * Stored exactly as given; no date format is applied.
         */
        private String createTime;
        private boolean founder;

        public String getAmbassadorNickName() {
            return ambassadorNickName;
        }

        public void setAmbassadorNickName(String ambassadorNickName) {
            this.ambassadorNickName = ambassadorNickName;
        }

        public String getAmbassadorPhone() {
            return ambassadorPhone;
        }

        public void setAmbassadorPhone(String ambassadorPhone) {
            this.ambassadorPhone = ambassadorPhone;
        }

        public Integer getOrigin() {
            return origin;
        }

        public void setOrigin(Integer origin) {
            this.origin = origin;
        }

        public Integer getOriginTerminal() {
            return originTerminal;
        }

        public void setOriginTerminal(Integer originTerminal) {
            this.originTerminal = originTerminal;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public int getDistributorId() {
            return distributorId;
        }

        public void setDistributorId(int distributorId) {
            this.distributorId = distributorId;
        }

        public int getAmbassadorId() {
            return ambassadorId;
        }

        public void setAmbassadorId(int ambassadorId) {
            this.ambassadorId = ambassadorId;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public boolean isFounder() {
            return founder;
        }

        public void setFounder(boolean founder) {
            this.founder = founder;
        }
    }

    /**
     * Element type of distributionUser; apart from declaration order its fields match the other
     * three nested classes exactly, and declaration order has no effect on behaviour here.
     */
    public static class DistributionUserBean implements Serializable {
        /**
         * id : 0
         * mobile : string
         * nickName : string
         * userType : 0
         * distributorId : 0
         * ambassadorId : 0
         * ambassadorPhone : string
         * ambassadorNickName : string
         * headImg : string
         * founder : true
         */

        private int id;
        private String mobile;
        private String nickName;
        private int userType;
        private int distributorId;
        private int ambassadorId;
        //分享用户昵称
        private String ambassadorNickName;
        /**
         * Boxed Integer, so null means never set, unlike the int fields around it.
         */
        private Integer origin;
        private Integer originTerminal;
        //分享用户手机号
        private String ambassadorPhone;
        private String headImg;
        /**
         * Plain String, with no parsing done in this class.
         */
        private String createTime;
        private boolean founder;

        public String getAmbassadorNickName() {
            return ambassadorNickName;
        }

        public void setAmbassadorNickName(String ambassadorNickName) {
            this.ambassadorNickName = ambassadorNickName;
        }

        public String getAmbassadorPhone() {
            return ambassadorPhone;
        }

        public void setAmbassadorPhone(String ambassadorPhone) {
            this.ambassadorPhone = ambassadorPhone;
        }

        public Integer getOrigin() {
            return origin;
        }

        public void setOrigin(Integer origin) {
            this.origin = origin;
        }

        public Integer getOriginTerminal() {
            return originTerminal;
        }

        public void setOriginTerminal(Integer originTerminal) {
            this.originTerminal = originTerminal;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getUserType() {
            return userType;
        }

        /**
         * Stores the value unchecked; negative numbers are kept as given.
         */
        public void setUserType(int userType) {
            this.userType = userType;
        }

        public int getDistributorId() {
            return distributorId;
        }

        public void setDistributorId(int distributorId) {
            this.distributorId = distributorId;
        }

        public int getAmbassadorId() {
            return ambassadorId;
        }

        public void setAmbassadorId(int ambassadorId) {
            this.ambassadorId = ambassadorId;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public boolean isFounder() {
            return founder;
        }

        public void setFounder(boolean founder) {
            this.founder = founder;
        }
    }
}
