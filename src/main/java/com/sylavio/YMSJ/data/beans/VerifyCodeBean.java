/*
 * Declares a class with no fields or methods, carrying no data.
 */
package com.sylavio.YMSJ.data.beans;

public class VerifyCodeBean {
}
