/*
 * Shows a two-column staggered feed of articles backed by FindArticleListModel and
 * FindPageAdapter. Swipe refresh asks the model for the first page, and the load-more footer asks
 * for the next one. The model answers by posting events on EventCenter. The handler registered in
 * initEventListener turns these into list, banner, footer and spinner updates. The root view is
 * inflated once and reused when the view is recreated, so views, adapter and the automatic refresh
 * are set up only on first creation.
 */
package com.syvafen.information;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rentalor.appframework.app.LifeCycleFragment;
import com.rentalor.appframework.app.TitleProvider;
import com.rentalor.appframework.event.DemoSimpleEventHandler;
import com.rentalor.appframework.event.EventCenter;
import com.rentalor.util.Toaster;
import com.rentalor.views.NavigationHelper;
import com.rentalor.views.loadmore.LoadMoreContainer;
import com.rentalor.views.loadmore.LoadMoreHandler;
import com.rentalor.views.loadmore.LoadMoreRecyclerViewContainer;
import com.rentalor.views.swiperefreshlayout.DefaultChildScrollUpHandler;
import com.rentalor.views.swiperefreshlayout.MySwipeRefreshLayout;
import com.syvafen.information.adapter.FindPageAdapter;

public class FindFragment extends LifeCycleFragment {

    @Bind(R.id.recycleView)
    RecyclerView recyclerView;

    @Bind(R.id.swipe_refresh_layout)
    MySwipeRefreshLayout refreshLayout;

    @Bind(R.id.load_more_view_container)
    LoadMoreRecyclerViewContainer loadMoreViewContainer;

    FindArticleListModel model;
    FindPageAdapter adapter;


    private NavigationHelper navigationHelper;
    private MainActivity mainActivity;
    View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Six articles per page; the adapter gets the model's ListPageInfo, so both read the same
        // page state.
        model = new FindArticleListModel(6);
        adapter = new FindPageAdapter(model.getListPageInfo());
    }

    @Override
    public void onAttach(Activity activity) {
        // This overload picks up the optional navigation helper and menu hook from the host
        // activity; either stays null when the host lacks the type.
        super.onAttach(activity);

        if (activity instanceof TitleProvider) {
            TitleProvider titleProvider = (TitleProvider) activity;
            navigationHelper = titleProvider.getNavigationHelper();
        }

        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (navigationHelper != null) {
            navigationHelper.showNavigation();
        }

        if (mainActivity != null) {
            mainActivity.setMenuEnabled(true);
        }

        // Reusing the cached root keeps the bound views and the loaded list, so a returning
        // fragment does not reload.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_find, container, false);
            ButterKnife.bind(this, rootView);
            initViews();
            autoRefresh();
        } else {
            // A view can have only one parent, so the cached root is detached from its old
            // container before being returned again.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }

        // Runs on every view creation, including reuse, and relies on tryToRegisterIfNot for
        // repeated calls.
        initEventListener();

        return rootView;
    }

    private void initViews() {
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        loadMoreViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                model.queryNextPage();
            }
        });
        refreshLayout.setChildScrollUpHandler(new DefaultChildScrollUpHandler() {
            @Override
            public boolean canChildScrollUp(View targetView) {
                // Asks the recycler view itself, not the layout's target view, whether it can
                // still scroll up.
                return checkChildCanScrollUp(recyclerView);
            }
        });
        refreshLayout.setOnRefreshListener(
                new MySwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        model.queryFirstPage();
                    }
                });
        recyclerView.setAdapter(adapter);
        loadMoreViewContainer.useDefaultFooter();
    }


    private void initEventListener() {
        EventCenter.bindContainerAndHandler(this, new DemoSimpleEventHandler() {

            // Runs after each successful page. It stops the spinner and sets the footer from the
            // model's paging state. On a first page it also replaces the banner, and the section
            // title when the block title is non-empty; later pages only refresh the list.
            public void onEvent(ArticleListEvent event) {
                refreshLayout.setRefreshing(false);
                loadMoreViewContainer.loadMoreFinish(model.getListPageInfo().isEmpty(), model.getListPageInfo().hasMore());
                if (event.isRef) {
                    adapter.setBanner(event.scrollData);
                    if (!TextUtils.isEmpty(event.articleData.getBlockTitle())) {
                        adapter.setArticleTitle(event.articleData);
                    }
                }
                adapter.notifyDataSetChanged();
            }


            // First-page failures end the pull-to-refresh with a fixed toast. Later-page failures
            // go to the load-more footer with the event's code and message.
            public void onEvent(ErrorMessageDataEvent event) {
                if (event.isRef) {
                    refreshLayout.setRefreshing(false);
                    Toaster.show(getActivity(), "刷新失败");
                } else {
                    loadMoreViewContainer.loadMoreError(event.code, event.message);
                }
            }

        }).tryToRegisterIfNot();
    }


    /**
     * Starts the refresh spinner without a user pull; called only on first inflation.
     */
    private void autoRefresh() {
        refreshLayout.setRefreshing(true);
        refreshLayout.setRefreshEntry();
    }
}
