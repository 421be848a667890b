/*
 * Fetches one page of articles at a time through the REST client and reports each outcome twice.
 * The paged-list base class hears it through setRequestResult or setRequestFail. Subscribers get
 * an ArticleListEvent or ErrorMessageDataEvent posted on EventCenter. The page number comes from
 * the shared ListPageInfo. The page size decides when more data is assumed to exist.
 */
package com.syvafen.information;

import com.rentalor.adapter.pagelist.ListPageInfo;
import com.rentalor.adapter.pagelist.PagedListDataModel;
import com.rentalor.appframework.event.EventCenter;
import com.syvafen.information.api.DefaultRestApiClientProxy;
import com.syvafen.information.entity.FindResult;
import com.syvafen.information.entity.HomeResultData;
import com.syvafen.information.entity.HomeResultItem;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class FindArticleListModel extends PagedListDataModel<HomeResultItem> {

    /**
     * Requested page length, and also the item count a response must reach for more pages to be
     * assumed.
     */
    int pageSize;

    public FindArticleListModel(int pageSize) {
        mListPageInfo = new ListPageInfo<>(pageSize);
        this.pageSize = pageSize;
    }

    @Override
    protected void doQueryData() {
        DefaultRestApiClientProxy.getInstance().articles(mListPageInfo.getPage(), pageSize, new Callback<FindResult>() {
            @Override
            public void success(FindResult findResult, Response response) {
                // A body state other than 200 is handled like a transport failure: an error event
                // is posted and the request is marked failed.
                if (200 == findResult.getState()) {
                    ArticleListEvent articleListEvent = new ArticleListEvent();
                    // Captured when the response arrives, so listeners know whether this result
                    // starts the list again (first page) or extends it.
                    articleListEvent.isRef = mListPageInfo.isFirstPage();
                    boolean hasMoreData = false;
                    List<HomeResultItem> listData = null;
                    if (findResult != null) {
                        HomeResultData articleData = findResult.getArticle();
                        HomeResultData scrollData = findResult.getScroll();
                        listData = articleData.getData();
                        // A full page implies more may follow. With pageSize 6, six items set
                        // hasMoreData and five end paging. A null list also ends paging.
                        if (listData != null && listData.size() >= pageSize) {
                            hasMoreData = true;
                            articleListEvent.articleData = articleData;
                            articleListEvent.scrollData = scrollData;
                            articleListEvent.aricleList = listData;
                        } else {
                            articleListEvent.articleData = articleData;
                            articleListEvent.scrollData = scrollData;
                            articleListEvent.aricleList = listData;
                        }
                    }
                    // Called before the post; the fragment's handler reads isEmpty and hasMore
                    // from this model's ListPageInfo.
                    setRequestResult(articleListEvent.aricleList, hasMoreData);
                    EventCenter.getInstance().post(articleListEvent);
                } else {
                    EventCenter.getInstance().post(
                            new ErrorMessageDataEvent(-1, findResult.getMsg(), mListPageInfo.isFirstPage()));
                    setRequestFail();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Transport and conversion failures use the same -1 code as a bad state, tagged
                // with whether the first page was being loaded.
                EventCenter.getInstance().post(
                        new ErrorMessageDataEvent(-1, error.getMessage(), mListPageInfo.isFirstPage()));
                setRequestFail();
            }
        });
    }
}
