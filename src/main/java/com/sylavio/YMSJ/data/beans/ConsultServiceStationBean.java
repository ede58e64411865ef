/*
 * Declares an empty class with no fields or methods, so it carries no data.
 */
package com.sylavio.YMSJ.data.beans;

public class ConsultServiceStationBean {
}
