/*
 * Declares a class with no fields or methods, so an instance carries no data.
 */
package com.sylavio.YMSJ.data.beans;

public class RankPraiseBean {
}
