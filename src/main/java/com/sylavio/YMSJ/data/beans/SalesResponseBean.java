/*
 * Declares a class with no members; an instance holds no values at all.
 */
package com.sylavio.YMSJ.data.beans;

public class SalesResponseBean {
}
