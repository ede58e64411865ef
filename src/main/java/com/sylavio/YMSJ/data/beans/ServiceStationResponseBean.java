/*
 * Declares a BaseBean subclass that adds no members; anything it holds comes from BaseBean.
 */
package com.sylavio.YMSJ.data.beans;

import com.valviren.appframe.base.BaseBean;

public class ServiceStationResponseBean extends BaseBean {
}
