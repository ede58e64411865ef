package com.sylavio.YMSJ.util;

/**
 * 权限检查（门店页面持有它的引用，未调用其方法）
 */
public class PermissionsChecker {
}
