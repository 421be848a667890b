package com.rentalor.views.loadmore;

/**
 * Told by a LoadMoreContainer when the list has reached its end and the next page should be
 * loaded.
 */
public interface LoadMoreHandler {
    /**
     * Report back to the given container with loadMoreFinish or loadMoreError, which ends the
     * load.
     */
    void onLoadMore(LoadMoreContainer loadMoreContainer);
}
