/*
 * Contract for items that carry a selected flag, with shared constants for single or multiple
 * selection modes and an invalid position.
 */
package com.rentalor.adapter;

/**
 * 功能 可以被选中的item必须实现此接口
 * 需要用到已选中状态的时候使用该接口
 */
public interface ISelectable {
    int SELECT_MODE_SINGLE = 1;
    int SELECT_MODE_MULTI = 2;

    int INVALID_POSITION = -1;

    boolean isSelected();

    void setSelected(boolean selected);
}
