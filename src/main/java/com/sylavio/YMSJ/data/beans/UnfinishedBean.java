/*
 * Declares a class with no members; instances hold no state.
 */
package com.sylavio.YMSJ.data.beans;

public class UnfinishedBean {
}
