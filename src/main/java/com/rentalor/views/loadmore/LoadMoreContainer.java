package com.rentalor.views.loadmore;

/**
 * 加载更多的容器: asks its handler for the next page and shows the load state in a footer.
 */
public interface LoadMoreContainer {
    /**
     * The caller loads the first page itself and reports it with loadMoreFinish. Only the later
     * pages come through the handler.
     */
    void setLoadMoreHandler(LoadMoreHandler handler);

    /**
     * Adds the built-in footer; call it after the list's adapter is set.
     */
    void useDefaultFooter();

    /**
     * Ends the running load.
     *
     * @param emptyResult the list has no data at all
     * @param hasMore     another page may follow
     */
    void loadMoreFinish(boolean emptyResult, boolean hasMore);

    /**
     * Ends the running load with a failure; the footer shows the message and retries on tap.
     */
    void loadMoreError(int errorCode, String errorMessage);
}
