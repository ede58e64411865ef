package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 接口返回/提交的数据（字段名同JSON）
 */
public class WeiXinInfoBean implements Serializable {
}
