package com.rentalor.adapter;

import android.util.SparseBooleanArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the header and footer views of a RecyclerView adapter. Adapter positions run: headers,
 * then the data rows, then footers.
 */
public class HeaderFooterManager {
    private final List<View> mHeaderViews = new ArrayList<View>();
    private final List<View> mFooterViews = new ArrayList<View>();
    /**
     * Item layout ids handed out as view types; any other view type is a header or footer
     * position.
     */
    private final SparseBooleanArray mLayoutIds = new SparseBooleanArray();

    public void addHeaderView(View headerView) {
        mHeaderViews.add(headerView);
    }

    public void addFooterView(View footerView) {
        mFooterViews.add(footerView);
    }

    /**
     * Returns the removed view's index among the headers, or -1 when it was not a header.
     */
    public int removeHeaderView(View headerView) {
        int index = mHeaderViews.indexOf(headerView);
        if (index != -1) {
            mHeaderViews.remove(index);
        }
        return index;
    }

    /**
     * Returns the removed view's index among the footers, or -1 when it was not a footer.
     */
    public int removeFooterView(View footerView) {
        int index = mFooterViews.indexOf(footerView);
        if (index != -1) {
            mFooterViews.remove(index);
        }
        return index;
    }

    public int getHeaderViewSize() {
        return mHeaderViews.size();
    }

    public int getFooterViewSize() {
        return mFooterViews.size();
    }

    public boolean isInHeader(int position) {
        return position < mHeaderViews.size();
    }

    /**
     * adapterItemCount is the number of data rows, so footers start right after headers and data.
     */
    public boolean isInFooter(int position, int adapterItemCount) {
        return position >= mHeaderViews.size() + adapterItemCount;
    }

    public void recordLayoutId(int layoutId) {
        mLayoutIds.put(layoutId, true);
    }

    public boolean isLayoutIdInRecord(int layoutId) {
        return mLayoutIds.get(layoutId);
    }

    /**
     * Returns the header at that adapter position, or else the footer after the data rows.
     */
    public View findView(int position, int adapterItemCount) {
        if (isInHeader(position)) {
            return mHeaderViews.get(position);
        }
        return mFooterViews.get(position - mHeaderViews.size() - adapterItemCount);
    }
}
