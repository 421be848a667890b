package com.rentalor.views.loadmore;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rentalor.adapter.IHandleFooterContainer;

/**
 * 加载更多: wraps a RecyclerView (its first child) and asks the handler for the next page when the
 * last item comes into view.
 */
public class LoadMoreRecyclerViewContainer extends FrameLayout implements LoadMoreContainer {
    private static final String TEXT_LOADING = "加载中...";
    private static final String TEXT_NO_MORE = "没有更多了";
    private static final String TEXT_EMPTY = "暂无数据";

    private RecyclerView recyclerView;
    private LoadMoreHandler loadMoreHandler;
    private TextView footerView;
    /**
     * Nothing is known before the first page arrives, so loading more waits for loadMoreFinish.
     */
    private boolean hasMore = false;
    private boolean loading = false;
    private boolean loadError = false;

    public LoadMoreRecyclerViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The RecyclerView must be the first child in the layout, or this cast fails.
        recyclerView = (RecyclerView) getChildAt(0);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Allows one load at a time and none past the last page. After an error hasMore is
                // unchanged, so reaching the end again retries.
                if (hasMore && !loading && isLastItemVisible()) {
                    loadMore();
                }
            }
        });
    }

    /**
     * Children are in layout order, not adapter order, in a staggered grid, so every child is
     * checked.
     */
    private boolean isLastItemVisible() {
        // The item count includes the default footer, so the last position is the footer itself
        // and a load starts as soon as the footer shows.
        int last = recyclerView.getAdapter().getItemCount() - 1;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            if (recyclerView.getChildAdapterPosition(recyclerView.getChildAt(i)) == last) {
                return true;
            }
        }
        return false;
    }

    private void loadMore() {
        // The flags are set before the handler runs. A handler that finishes at once then leaves
        // the state its loadMoreFinish or loadMoreError set.
        loading = true;
        loadError = false;
        setFooterText(TEXT_LOADING);
        loadMoreHandler.onLoadMore(this);
    }

    private void setFooterText(String text) {
        // Without useDefaultFooter, only the flags track the state.
        if (footerView != null) {
            footerView.setText(text);
        }
    }

    @Override
    public void setLoadMoreHandler(LoadMoreHandler handler) {
        loadMoreHandler = handler;
    }

    @Override
    public void useDefaultFooter() {
        // The adapter and the layout manager must be set before this call, and the adapter must
        // implement IHandleFooterContainer.
        footerView = new TextView(getContext());
        footerView.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        footerView.setPadding(padding, padding, padding, padding);
        // Params of the layout manager's own type, so a staggered grid can span the footer over
        // all columns on its first bind.
        footerView.setLayoutParams(recyclerView.getLayoutManager().generateLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)));
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps retry only after a failed load; in every other state the footer ignores
                // them.
                if (loadError) {
                    loadMore();
                }
            }
        });
        ((IHandleFooterContainer) recyclerView.getAdapter()).addFooterView(footerView);
    }

    @Override
    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        // The first finish is what turns on loading by scroll.
        this.hasMore = hasMore;
        loading = false;
        loadError = false;
        if (emptyResult) {
            setFooterText(TEXT_EMPTY);
        } else if (hasMore) {
            // Blank until the footer scrolls into view and the next load starts.
            setFooterText("");
        } else {
            setFooterText(TEXT_NO_MORE);
        }
    }

    @Override
    public void loadMoreError(int errorCode, String errorMessage) {
        loading = false;
        loadError = true;
        setFooterText(errorMessage);
    }
}
