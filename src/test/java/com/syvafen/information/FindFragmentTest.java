package com.syvafen.information;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.rentalor.adapter.pagelist.ListPageInfo;
import com.rentalor.views.swiperefreshlayout.MySwipeRefreshLayout;
import com.syvafen.information.adapter.FindPageAdapter;
import com.syvafen.information.entity.HomeResultData;
import com.syvafen.information.entity.HomeResultItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FindFragmentTest {
    /**
     * Footer text while a page is loading.
     */
    private static final String LOADING = "加载中...";

    @Rule
    public RestStandIn server = new RestStandIn();

    private MainActivity activity;
    private RecyclerView list;
    private MySwipeRefreshLayout refresh;

    private void openFind(Callable<Boolean> loaded) throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) activity.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        // The tab's fragment view may not exist right after setCurrentTab, so the lookup is
        // retried until the list is found.
        RestStandIn.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                list = (RecyclerView) activity.findViewById(R.id.recycleView);
                return list != null;
            }
        });
        refresh = (MySwipeRefreshLayout) activity.findViewById(R.id.swipe_refresh_layout);
        RestStandIn.waitFor(loaded);
    }

    private Callable<Boolean> count(final int count) {
        return new Callable<Boolean>() {
            public Boolean call() {
                // Reads the list field when called, not when the condition is built.
                return list.getAdapter().getItemCount() == count;
            }
        };
    }

    /** Scrolls to the end, as a user would, and returns the footer. */
    private TextView scrollToFooter() {
        // Far past any content height, so the last row, the footer, gets bound; reaching it starts
        // the next page load.
        list.scrollBy(0, 100000);
        return (TextView) list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
    }

    /** A pull: the spinner, then the refresh listener. */
    private void pull() {
        refresh.setRefreshing(true);
        refresh.setRefreshEntry();
    }

    @Test
    public void pagesSixAtATimeRefreshesAndOpensArticles() throws Exception {
        // Banner, title, 6 articles, footer.
        openFind(count(9));
        assertEquals(R.layout.row_banner_layout, list.getAdapter().getItemViewType(0));
        assertEquals(R.layout.row_column_title_layout, list.getAdapter().getItemViewType(1));
        TextView footer = scrollToFooter();
        assertEquals(LOADING, footer.getText().toString());
        // Second page: 9 + 6 = 15 items, and the footer turns blank.
        RestStandIn.waitFor(count(15));
        assertEquals("", footer.getText().toString());
        // 15 articles: the third page has 3, so paging ends.
        scrollToFooter();
        // Third page of 3: 15 + 3 = 18, and the footer shows the end-of-list text.
        RestStandIn.waitFor(count(18));
        assertEquals("没有更多了", footer.getText().toString());

        pull();
        // Refresh reloads only the first page, back to 9 items.
        RestStandIn.waitFor(count(9));
        assertFalse(refresh.isRefreshing());
        list.scrollToPosition(0);
        // After scrolling back up, waits until position 2, the first article, is bound before
        // clicking it.
        RestStandIn.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.findViewHolderForAdapterPosition(2) != null;
            }
        });
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://m.newsapp.example/article/1", opened.getStringExtra("weburl"));
    }

    @Test
    public void failedNextPageShowsErrorAndRetriesOnTapFailedRefreshToasts() throws Exception {
        openFind(count(9));
        // The proxy still points at the stopped port, so the page 2 request fails.
        server.stop();
        final TextView footer = scrollToFooter();
        RestStandIn.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Any non-empty footer text other than the loading text counts as the error state.
                return footer.length() > 0 && !footer.getText().toString().equals(LOADING);
            }
        });
        // The failed page adds nothing.
        assertEquals(9, list.getAdapter().getItemCount());
        // Restarted, the stand-in serves the failed page 2 again on a tap.
        server.before();
        footer.performClick();
        // The tap puts the footer straight back into loading.
        assertEquals(LOADING, footer.getText().toString());
        RestStandIn.waitFor(count(15));

        server.stop();
        pull();
        RestStandIn.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "刷新失败".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // A failed refresh still ends the spinner.
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void emptyFirstPageShowsEmptyFooter() throws Exception {
        // Every request gets this reply; its "data" keeps the menu reply readable.
        RestStandIn empty = new RestStandIn("{\"state\":200,\"msg\":\"ok\",\"article\":{\"type\":\"article\",\"data\":[]},\"data\":{}}");
        empty.before();
        try {
            // No item count is known in advance here, so the spinner stopping marks the first load
            // as done.
            openFind(new Callable<Boolean>() {
                public Boolean call() {
                    return !refresh.isRefreshing();
                }
            });
            // Only the footer remains, showing the empty text.
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals("暂无数据", ((TextView) list.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        } finally {
            // Stops this server and clears the proxy properties; the rule's after() then stops its
            // own server.
            empty.after();
        }
    }

    @Test
    public void adapterPutsBannerThenTitleBeforeArticles() {
        HomeResultItem first = new HomeResultItem();
        // Three articles with no banner or title: three items, all article rows.
        FindPageAdapter adapter = new FindPageAdapter(new ListPageInfo<HomeResultItem>(
                Arrays.asList(first, new HomeResultItem(), new HomeResultItem())));
        int item = R.layout.row_article_item_layout;
        int title = R.layout.row_column_title_layout;
        assertEquals(3, adapter.getItemCount());
        assertEquals(item, adapter.getItemViewType(0));
        assertEquals(item, adapter.getItemViewType(1));
        // The title takes position 0 and moves the articles down one.
        adapter.setArticleTitle(new HomeResultData());
        assertEquals(4, adapter.getItemCount());
        assertEquals(title, adapter.getItemViewType(0));
        assertEquals(item, adapter.getItemViewType(1));
        // The banner goes in front of the title.
        adapter.setBanner(new HomeResultData());
        assertEquals(5, adapter.getItemCount());
        assertEquals(R.layout.row_banner_layout, adapter.getItemViewType(0));
        assertEquals(title, adapter.getItemViewType(1));
        // getItem takes an adapter position: with banner and title in place, the first article
        // sits at 2.
        assertSame(first, adapter.getItem(2));
        // A header view shifts every row down by one more.
        adapter.addHeaderView(new View(RuntimeEnvironment.getApplication()));
        assertEquals(R.layout.row_banner_layout, adapter.getItemViewType(1));
        assertEquals(title, adapter.getItemViewType(2));
        assertSame(first, adapter.getItem(3));
    }
}
