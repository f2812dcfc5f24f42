// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.entity.AbstractExpandableItem), not served by any registry.
package com.chad.library.adapter.base.entity;

/** An item of an expandable list with sub-items of type T, at a nesting level. */
public abstract class AbstractExpandableItem<T> {

    public AbstractExpandableItem() {
    }

    public abstract int getLevel();
}
