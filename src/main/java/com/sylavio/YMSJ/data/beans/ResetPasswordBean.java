/*
 * Declares a class with no fields or methods, so instances carry no data.
 */
package com.sylavio.YMSJ.data.beans;

public class ResetPasswordBean {
}
