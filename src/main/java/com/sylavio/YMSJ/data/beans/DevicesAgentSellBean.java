/*
 * Declares a type whose only member is an empty nested ResultBean.
 */
package com.sylavio.YMSJ.data.beans;

public class DevicesAgentSellBean {

    public static class ResultBean {
    }
}
