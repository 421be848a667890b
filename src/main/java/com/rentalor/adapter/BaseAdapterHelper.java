package com.rentalor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rentalor.viewhelper.ViewHelper;

/**
 * Recycles list item views for BaseAdapter. The helper lives in the item view's tag, so a
 * recycled view brings its cached child views with it.
 */
public class BaseAdapterHelper {
    private final ViewHelper mViewHelper;
    private final int mLayoutId;

    private BaseAdapterHelper(View itemView, int layoutId) {
        this.mViewHelper = new ViewHelper(itemView);
        this.mLayoutId = layoutId;
        itemView.setTag(this);
    }

    /**
     * Reuses convertView only when it was inflated from the same layout id; a view of another
     * layout would not hold the child views the binder expects.
     */
    public static BaseAdapterHelper get(View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView != null && convertView.getTag() instanceof BaseAdapterHelper) {
            BaseAdapterHelper helper = (BaseAdapterHelper) convertView.getTag();
            if (helper.mLayoutId == layoutId) {
                return helper;
            }
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new BaseAdapterHelper(itemView, layoutId);
    }

    public ViewHelper getViewHelper() {
        return mViewHelper;
    }

    public int getLayoutId() {
        return mLayoutId;
    }
}
