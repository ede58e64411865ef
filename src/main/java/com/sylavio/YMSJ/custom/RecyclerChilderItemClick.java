/*
 * Generic callback that receives the clicked child element of a recycler item.
 */
package com.sylavio.YMSJ.custom;

public interface RecyclerChilderItemClick<T> {
    void childerItemClick(T t);
}
