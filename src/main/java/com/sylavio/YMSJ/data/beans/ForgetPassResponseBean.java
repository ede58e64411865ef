package com.sylavio.YMSJ.data.beans;

/**
 * Answer of changing the password; nothing in it is read.
 */
public class ForgetPassResponseBean {
}
