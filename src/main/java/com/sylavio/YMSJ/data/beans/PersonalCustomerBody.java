package com.sylavio.YMSJ.data.beans;

import java.io.Serializable;

/**
 * 新增个人客户请求体（POST /api/app/customers）
 */
public class PersonalCustomerBody implements Serializable {
}
