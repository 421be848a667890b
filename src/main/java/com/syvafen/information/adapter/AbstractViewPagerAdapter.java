package com.syvafen.information.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pager adapter whose pages are plain views: subclasses give the count and build each page's
 * view, and this class adds it to the pager and removes it when the page goes.
 */
public abstract class AbstractViewPagerAdapter extends PagerAdapter {

    /**
     * Builds the view for a page; it is called again each time the page is re-created.
     */
    public abstract View newView(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = newView(position);
        // ViewPager expects instantiateItem to add the page to the container itself.
        container.addView(view);
        // The view itself is the page's key object, see isViewFromObject.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity match, since each page's key is its own view.
        return view == object;
    }
}
