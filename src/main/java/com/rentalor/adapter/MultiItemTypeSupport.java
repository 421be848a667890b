/*
 * Maps a position and its item to a view type and a layout resource.
 */
package com.rentalor.adapter;

/**
 * 功能 多layout支持
 */

public interface MultiItemTypeSupport<T> {
    int getViewTypeCount();

    int getItemViewType(int position, T t);

    int getLayoutId(int position, T t);
}
