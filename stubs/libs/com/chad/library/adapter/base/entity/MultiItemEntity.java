package com.chad.library.adapter.base.entity;

/**
 * Replacement for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity: an item that tells
 * BaseMultiItemQuickAdapter which of its layouts it uses.
 */
public interface MultiItemEntity {
    int getItemType();
}
