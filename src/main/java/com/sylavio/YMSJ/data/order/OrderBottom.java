/*
 * Holds one int order total, exposed as getTotalAmount and setTotalAmount.
 */
package com.sylavio.YMSJ.data.order;

public class OrderBottom {

    private int total;

    public int getTotalAmount() {
        return total;
    }

    public void setTotalAmount(int totalAmountFee) {
        this.total = totalAmountFee;
    }
}
