/*
 * Looks up the three views FindFragment needs in its inflated layout, casts each to its field type
 * and assigns it, and clears the fields again on unbind.
 */
package com.syvafen.information;

import android.view.View;

import butterknife.ButterKnife;

public class FindFragment$$ViewBinder<T extends FindFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // missing one of these views fails at bind time rather than on first use.
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycleView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.load_more_view_container, "field 'loadMoreViewContainer'");
    target.loadMoreViewContainer = finder.castView(view, R.id.load_more_view_container, "field 'loadMoreViewContainer'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.refreshLayout = null;
    target.loadMoreViewContainer = null;
  }
}
