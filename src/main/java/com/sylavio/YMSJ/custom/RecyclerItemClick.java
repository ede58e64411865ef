/*
 * Generic callback that receives the item clicked in a recycler list.
 */
package com.sylavio.YMSJ.custom;

public interface RecyclerItemClick<T> {
   void itemClick(T t);
}
