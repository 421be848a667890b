/*
 * Backs a ListView or GridView with rows from a ListPageInfo, inflating either one fixed layout or
 * a layout chosen per item by a MultiItemTypeSupport. getView gets a BaseAdapterHelper for the
 * position, looks up the item and hands both to the subclass's onBindData, then returns the
 * helper's root view. The constructor used fixes the mode: with the strategy constructor,
 * layoutResId stays 0 and the strategy drives view type count, view types and layouts.
 */
package com.rentalor.adapter.pagelist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rentalor.adapter.BaseAdapterHelper;
import com.rentalor.adapter.MultiItemTypeSupport;
import com.rentalor.viewhelper.ViewHelper;

/**
 * 功能 listview/gridview ，支持多layout
 */
public abstract class PagedListViewDataAdapter<ItemDataType> extends BaseAdapter {
    protected ListPageInfo<ItemDataType> mListPageInfo;
    protected MultiItemTypeSupport<ItemDataType> mMultiItemSupport;
    protected int layoutResId;

    public PagedListViewDataAdapter(int layoutId, ListPageInfo<ItemDataType> listPageInfo) {
        // Only negative ids are rejected; zero passes this check.
        if (layoutId < 0) {
            throw new IllegalArgumentException("layoutId can't be negative ");
        }
        this.layoutResId = layoutId;
        this.mListPageInfo = listPageInfo;
    }

    public PagedListViewDataAdapter(ListPageInfo<ItemDataType> listPageInfo, MultiItemTypeSupport<ItemDataType> multiItemTypeSupport) {
        this.mMultiItemSupport = multiItemTypeSupport;
        this.mListPageInfo = listPageInfo;
    }

    //重新设置dataList
    public void setListPageInfo(ListPageInfo<ItemDataType> listPageInfo) {
        // Does not call notifyDataSetChanged itself, so the list keeps showing old rows until the
        // caller notifies.
        this.mListPageInfo = listPageInfo;
    }

    public ListPageInfo<ItemDataType> getListPageInfo() {
        return mListPageInfo;
    }

    @Override
    public int getCount() {
        // A null page info gives an empty list instead of an exception.
        return mListPageInfo == null ? 0 : mListPageInfo.getListLength();
    }

    @Override
    public ItemDataType getItem(int position) {
        return mListPageInfo == null ? null : mListPageInfo.getItem(position);
    }

    public void clearList() {
        // Empties the list held by the page info in place, so any other holder of that same
        // ListPageInfo sees it empty too; no change notification is sent.
        if (mListPageInfo != null && mListPageInfo.getDataList() != null) {
            mListPageInfo.getDataList().clear();
        }
    }

    @Override
    public long getItemId(int position) {
        // The position itself is the id, so ids shift whenever rows are inserted or removed.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // BaseAdapter expects every value from getItemViewType to lie in 0 to count minus 1, so
        // the strategy's count must cover all types it returns.
        if (mMultiItemSupport != null) {
            return mMultiItemSupport.getViewTypeCount();
        }
        return super.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (mMultiItemSupport != null) {
            return mMultiItemSupport.getItemViewType(position, getItem(position));
        }
        return super.getItemViewType(position);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseAdapterHelper baseAdapterHelper = getAdapterHelper(position, convertView, parent);
        ItemDataType dataModel = getItem(position);
        onBindData(parent.getContext(), position, baseAdapterHelper.getViewHelper(), baseAdapterHelper.getLayoutId(), dataModel);
        return baseAdapterHelper.getViewHelper().getRootView();
    }

    /**
     * With a strategy the layout is picked from the position and its item; convertView is passed
     * along together with that layout id.
     */
    protected BaseAdapterHelper getAdapterHelper(int position, View convertView, ViewGroup parent) {
        if (mMultiItemSupport != null) {
            return BaseAdapterHelper.get(convertView, parent, mMultiItemSupport.getLayoutId(position, getItem(position)), position);
        } else {
            return BaseAdapterHelper.get(convertView, parent, layoutResId, position);
        }
    }

    /**
     * layoutId is the layout used for this row, so one binder can branch per layout in
     * multi-layout mode.
     */
    protected abstract void onBindData(Context context, int position, ViewHelper viewHelper,
                                       int layoutId, ItemDataType dataModel);
}
