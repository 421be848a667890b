package com.rentalor.adapter.pagelist;

import java.util.List;

/**
 * Loads a list page by page into its ListPageInfo. Subclasses send the request in doQueryData
 * and report the reply with setRequestResult or setRequestFail.
 */
public abstract class PagedListDataModel<T> {
    protected ListPageInfo<T> mListPageInfo;
    /**
     * Set while a request is out, so load-more does not ask for the same page twice.
     */
    private boolean mRequesting;

    public ListPageInfo<T> getListPageInfo() {
        return mListPageInfo;
    }

    /**
     * Always asks again from page 1, as a refresh must go through even while a page is loading.
     */
    public void queryFirstPage() {
        mListPageInfo.setPage(1);
        mRequesting = true;
        doQueryData();
    }

    /**
     * Asks for the page after the current one, only while more may come and nothing is loading.
     */
    public void queryNextPage() {
        if (mRequesting || !mListPageInfo.hasMore()) {
            return;
        }
        mListPageInfo.setPage(mListPageInfo.getPage() + 1);
        mRequesting = true;
        doQueryData();
    }

    /**
     * Sends the request for mListPageInfo.getPage().
     */
    protected abstract void doQueryData();

    protected void setRequestResult(List<T> data, boolean hasMore) {
        mListPageInfo.updateList(data, hasMore);
        mRequesting = false;
    }

    /**
     * Steps the page back, so the next query asks for the failed page again.
     */
    protected void setRequestFail() {
        mListPageInfo.setPage(mListPageInfo.getPage() - 1);
        mRequesting = false;
    }
}
