package com.sylavio.YMSJ.data.beans;

/**
 * WeChat access-token answer; nothing in it is read.
 */
public class WeiXinTokenBean {
}
