package com.rentalor.adapter;

import android.content.Context;

import com.rentalor.adapter.pagelist.ListPageInfo;
import com.rentalor.adapter.pagelist.PagedRecycleViewWithHeaderFootAdapter;
import com.rentalor.viewhelper.ViewHelper;

import java.util.List;

/**
 * RecyclerView adapter over a fixed list with one layout; subclasses only bind the item.
 */
public abstract class QuickRecycleViewAdapter<T> extends PagedRecycleViewWithHeaderFootAdapter<T> {

    /**
     * The list is shown as given, not copied; a null list shows nothing.
     */
    public QuickRecycleViewAdapter(int layoutId, List<T> data) {
        super(layoutId, new ListPageInfo<T>(data));
    }

    @Override
    protected void onBindData(Context context, int position, ViewHelper helper, int itemType, T item) {
        // With one layout the item type carries nothing, so it is not handed on.
        onBindData(context, position, item, helper);
    }

    protected abstract void onBindData(Context context, int position, T item, ViewHelper helper);
}
