package com.rentalor.adapter;

import com.rentalor.adapter.pagelist.ListPageInfo;
import com.rentalor.adapter.pagelist.PagedListViewDataAdapter;

import java.util.List;

/**
 * ListView/GridView adapter over a fixed list with one layout; subclasses only bind the data.
 */
public abstract class QuickAdapter<T> extends PagedListViewDataAdapter<T> {

    /**
     * The list is shown as given, not copied; a null list shows nothing.
     */
    public QuickAdapter(int layoutId, List<T> data) {
        super(layoutId, new ListPageInfo<T>(data));
    }
}
