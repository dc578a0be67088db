// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.github.CymChad) entity.MultiItemEntity.
package com.chad.library.adapter.base.entity;

/** A row that tells a BaseMultiItemQuickAdapter which of its item types (layouts) it uses. */
public interface MultiItemEntity {
    int getItemType();
}
