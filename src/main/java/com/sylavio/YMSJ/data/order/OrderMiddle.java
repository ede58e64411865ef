/*
 * Declares an empty order data type with no fields or methods.
 */
package com.sylavio.YMSJ.data.order;

public class OrderMiddle {
}
