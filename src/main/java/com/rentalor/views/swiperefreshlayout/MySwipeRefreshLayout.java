package com.rentalor.views.swiperefreshlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * 下拉刷新: a SwipeRefreshLayout whose scroll-up check can be replaced and whose refresh can be
 * started from code.
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {
    private DefaultChildScrollUpHandler childScrollUpHandler;
    /**
     * Kept here because the parent's listener is private and setRefreshEntry has to call it.
     */
    private OnRefreshListener refreshListener;

    public MySwipeRefreshLayout(Context context) {
        super(context);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChildScrollUpHandler(DefaultChildScrollUpHandler handler) {
        childScrollUpHandler = handler;
    }

    @Override
    public boolean canChildScrollUp() {
        // Without a handler, the parent's own check is used.
        if (childScrollUpHandler == null) {
            return super.canChildScrollUp();
        }
        // The spinner circle is added first, in the parent's constructor, so the content inflated
        // from XML is the last child.
        return childScrollUpHandler.canChildScrollUp(getChildAt(getChildCount() - 1));
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(listener);
        // Kept as well as passed on, so a pull and setRefreshEntry reach the same listener.
        refreshListener = listener;
    }

    /**
     * Calls the refresh listener as a pull would; the spinner is left to the caller.
     */
    public void setRefreshEntry() {
        // Does nothing until a listener is set.
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }
}
