package com.valviren.appframe.base;

import java.io.Serializable;

/**
 * 功能描述：实体类基类
 */
public class BaseBean implements Serializable {
}
