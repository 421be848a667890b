/*
 * Overlays a holder on the content, where child 0 of the holder is the loading indicator and an
 * optional child 1 is the current empty view. showLoadingView, hideLoadingView and setEmptyView
 * switch between these states by removing child 1, toggling child 0 and setting the holder's
 * visibility. Each of them also sets interceptEvent, which onTouchEvent adds to its result so that
 * touches are consumed while the holder is showing.
 */
package com.rentalor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.rentalor.appframework.R;

/**
 * 空数据视图
 */
public class EmptyLoadingView extends FrameLayout {

    private LinearLayout mParentViewHolder;
    /**
     * True while the holder is visible; it makes onTouchEvent report touches as handled.
     */
    private boolean interceptEvent = true;

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.empty_loading_inner_layout, this, true);
        // 请求数据初始状态
        mParentViewHolder = (LinearLayout) findViewById(R.id.loadable_empty_holder);
        // The starting intercept state follows whatever visibility the inflated layout gives the
        // holder.
        if (mParentViewHolder.getVisibility() == View.VISIBLE) {
            interceptEvent = true;
        } else {
            interceptEvent = false;
        }
    }

    public EmptyLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    /**
     * 隐藏加载中视图
     */
    public void hideLoadingView() {
        // Child 0 is taken to be the loading indicator; the empty view at index 1 is left attached
        // but hidden with the holder.
        mParentViewHolder.getChildAt(0).setVisibility(View.GONE);
        mParentViewHolder.setVisibility(View.GONE);
        interceptEvent = false;
    }
    /**
     * 显示加载中视图
     */
    public void showLoadingView() {
        // Index 1 is the only slot for an empty view, so removing it here ensures the loading
        // indicator shows alone.
        if (mParentViewHolder.getChildCount() > 1) {
            mParentViewHolder.removeViewAt(1);
        }
        mParentViewHolder.getChildAt(0).setVisibility(View.VISIBLE);
        mParentViewHolder.setVisibility(View.VISIBLE);
        interceptEvent = true;
    }
    /**
     * 自定义空视图
     *
     * @param view
     */
    public void setEmptyView(View view) {
        // The loading indicator is hidden first so that only the new empty view is visible.
        mParentViewHolder.getChildAt(0).setVisibility(View.GONE);
        if (mParentViewHolder.getChildCount() > 1) {
            mParentViewHolder.removeViewAt(1);
        }
        // The empty view fills the holder, whatever layout params it carried.
        LinearLayout.LayoutParams paramsParent = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mParentViewHolder.addView(view, paramsParent);
        mParentViewHolder.setVisibility(View.VISIBLE);
        interceptEvent = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The non-short-circuit | makes sure super.onTouchEvent always runs, and the event counts
        // as consumed whenever interceptEvent is true.
        return super.onTouchEvent(event) | interceptEvent;
    }
}
