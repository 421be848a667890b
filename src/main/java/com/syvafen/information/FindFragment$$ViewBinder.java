package com.syvafen.information;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.rentalor.views.loadmore.LoadMoreRecyclerViewContainer;
import com.rentalor.views.swiperefreshlayout.MySwipeRefreshLayout;

public class FindFragment$$ViewBinder<T extends FindFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recycleView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycleView, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = (MySwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh_layout, "field 'refreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.load_more_view_container, "field 'loadMoreViewContainer'");
    target.loadMoreViewContainer = (LoadMoreRecyclerViewContainer) finder.castView(view, R.id.load_more_view_container, "field 'loadMoreViewContainer'");
  }

  /**
   * Clears the view fields so the fragment holds no views after its view is destroyed.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.refreshLayout = null;
    target.loadMoreViewContainer = null;
  }
}
