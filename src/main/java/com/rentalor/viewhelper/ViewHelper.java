package com.rentalor.viewhelper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentalor.util.ViewCompatUtil;

/**
 * Wraps an item's root view. Child views are looked up by id once and cached, so rebinding a
 * recycled item does not search the view tree again.
 */
public class ViewHelper {
    private final View mRootView;
    private final SparseArray<View> mViews = new SparseArray<View>();

    /**
     * Lets the caller choose how images are fetched and cached; the helper only finds the view.
     */
    public interface IImageLoader {
        void load(String url, ImageView iv);
    }

    public ViewHelper(View rootView) {
        this.mRootView = rootView;
    }

    public Context getContext() {
        return mRootView.getContext();
    }

    public View getRootView() {
        return mRootView;
    }

    /**
     * The cast is unchecked, so the caller must ask for the type the layout declares.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mRootView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public void setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
    }

    public void setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
    }

    public void setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
    }

    public void setBackgroundDrawable(int viewId, Drawable drawable) {
        ViewCompatUtil.setBackgroundCompatible(getView(viewId), drawable);
    }

    public void setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = getView(viewId);
        view.setImageDrawable(drawable);
    }

    public void setImageUrl(int viewId, String url, IImageLoader imageLoader) {
        ImageView view = getView(viewId);
        imageLoader.load(url, view);
    }

    /**
     * A hidden view is GONE rather than INVISIBLE, so it takes no space in the layout.
     */
    public void setVisibility(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }
}
