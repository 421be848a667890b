package com.rentalor.adapter.pagelist;

import java.util.ArrayList;
import java.util.List;

/**
 * The loaded rows of a paged list and the page last asked for. Adapters and the data model hold
 * the same object, so a loaded page shows up in the adapter without handing anything over.
 */
public class ListPageInfo<T> {
    /**
     * Pages count from 1; 0 means no page has been asked for yet.
     */
    private int mPage;
    private boolean mHasMore = true;
    private List<T> mDataList;

    public ListPageInfo(int pageSize) {
        // Room for one page; later pages make the list grow.
        mDataList = new ArrayList<T>(pageSize);
    }

    /**
     * Wraps a fixed list as given, which has no further pages.
     */
    public ListPageInfo(List<T> dataList) {
        mDataList = dataList;
        mHasMore = false;
    }

    public int getPage() {
        return mPage;
    }

    /**
     * Read while a reply is handled, it tells whether the page asked for was the first.
     */
    public boolean isFirstPage() {
        return mPage == 1;
    }

    public int getListLength() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Rows outside the list, such as a banner or title row ahead of the data, carry no item.
     */
    public T getItem(int index) {
        if (index < 0 || index >= getListLength()) {
            return null;
        }
        return mDataList.get(index);
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public boolean isEmpty() {
        return getListLength() == 0;
    }

    public boolean hasMore() {
        return mHasMore;
    }

    void setPage(int page) {
        mPage = page;
    }

    /**
     * A first page replaces the rows in place, as adapters keep this object; a later page is
     * appended. A null page adds nothing.
     */
    void updateList(List<T> data, boolean hasMore) {
        if (isFirstPage()) {
            mDataList.clear();
        }
        if (data != null) {
            mDataList.addAll(data);
        }
        mHasMore = hasMore;
    }
}
