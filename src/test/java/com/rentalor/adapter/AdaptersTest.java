/*
 * Robolectric tests that drive the list adapters and the paged data model by direct calls, with no
 * list on screen, and check the results. Each test records callbacks as strings in log and
 * compares the joined list at the end. JUnit builds a new instance per test, so log starts empty
 * each time.
 */
package com.rentalor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rentalor.adapter.pagelist.ListPageInfo;
import com.rentalor.adapter.pagelist.PagedListDataModel;
import com.rentalor.viewhelper.ViewHelper;
import com.syvafen.information.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * Serves only as the parent argument for getView and onCreateViewHolder; nothing is laid out.
     */
    private final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
    private final List<String> log = new ArrayList<String>();

    // QuickAdapter binds each row, reuses a view of its layout, inflates for another.
    @Test
    public void quickAdapterRecycling() {
        QuickAdapter<String> menu = new QuickAdapter<String>(R.layout.menu_item_view, Arrays.asList("a", "b")) {
            protected void onBindData(Context c, int pos, ViewHelper h, int layoutId, String item) {
                h.setText(R.id.text, item);
            }
        };
        // With no view to reuse this one is inflated; handing it back for position 1 must return
        // the same object, now bound to "b".
        View first = menu.getView(0, null, parent);
        assertSame(first, menu.getView(1, first, parent));
        assertEquals("b", ((TextView) first.findViewById(R.id.text)).getText().toString());
        QuickAdapter<String> other = new QuickAdapter<String>(R.layout.tab_item_view, Arrays.asList("c")) {
            protected void onBindData(Context c, int pos, ViewHelper h, int layoutId, String item) {
            }
        };
        // first has another layout, so it is not reused; R.id.textview shows own came from
        // tab_item_view.
        View own = other.getView(0, first, parent);
        assertNotSame(first, own);
        assertNotNull(own.findViewById(R.id.textview));
    }

    // Headers, data, footers by position; a data row binds, and takes the layout of, its
    // own item; removals notify.
    @Test
    public void recyclerHeadersAndFooters() {
        QuickRecycleViewAdapter<String> adapter = new QuickRecycleViewAdapter<String>(R.layout.menu_item_view,
                Arrays.asList("a", "b", "c")) {
            protected void onBindData(Context c, int pos, String item, ViewHelper h) {
                log.add(pos + item);
            }

            protected int getItemLayoutId(int pos, String item) {
                // Only "c" (data index 2, adapter position 4 once two headers are in) gets a
                // different layout, which the view type check below sees.
                return "c".equals(item) ? R.layout.tab_item_view : layoutResId;
            }
        };
        // Only single inserts and removes are logged; anything reported as a whole data-set change
        // leaves no entry.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            public void onItemRangeInserted(int start, int n) { log.add("+" + start); }
            public void onItemRangeRemoved(int start, int n) { log.add("-" + start); }
        });
        // The raw cast lets the test call onCreateViewHolder and onBindViewHolder with a plain
        // ViewHolder.
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> rv = (RecyclerView.Adapter) adapter;
        View h0 = new View(parent.getContext()), h1 = new View(parent.getContext()), f = new View(parent.getContext());
        // Each add logs its insert position: h0 at 0, h1 at 1, and the footer at 5, after 2
        // headers and 3 rows.
        adapter.addHeaderView(h0);
        adapter.addHeaderView(h1);
        adapter.addFooterView(f);
        assertEquals(6, adapter.getItemCount());
        // Headers and footers use their adapter position as view type (1 and 5), data rows their
        // layout id.
        assertEquals(1, adapter.getItemViewType(1));
        assertEquals(R.layout.menu_item_view, adapter.getItemViewType(2));
        assertEquals(R.layout.tab_item_view, adapter.getItemViewType(4));
        assertEquals(5, adapter.getItemViewType(5));
        assertSame(h1, rv.onCreateViewHolder(parent, 1).itemView);
        assertSame(f, rv.onCreateViewHolder(parent, 5).itemView);
        RecyclerView.ViewHolder row = rv.onCreateViewHolder(parent, R.layout.menu_item_view);
        assertNotNull(row.itemView.findViewById(R.id.text));
        // Binding header position 0 logs nothing; position 3 is data index 1, and "1b" shows rows
        // get the data index, not the adapter position.
        rv.onBindViewHolder(rv.onCreateViewHolder(parent, 0), 0);
        rv.onBindViewHolder(row, 3);
        // Removing h0 logs "-0", which moves the footer from 5 to 4, so its removal logs "-4"; the
        // second removal of f adds no entry.
        adapter.removeHeaderView(h0);
        adapter.removeFooterView(f);
        adapter.removeFooterView(f);
        assertEquals("[+0, +1, +5, 1b, -0, -4]", log.toString());
        assertEquals(4, adapter.getItemCount());
    }

    private class Model extends PagedListDataModel<String> {
        Model() { mListPageInfo = new ListPageInfo<String>(2); }
        /**
         * Logs the requested page number and the first-page flag, e.g. "1true".
         */
        protected void doQueryData() { log.add(mListPageInfo.getPage() + "" + mListPageInfo.isFirstPage()); }
        void reply(boolean hasMore, String... page) { setRequestResult(Arrays.asList(page), hasMore); }
        void fail() { setRequestFail(); }
    }

    // First page replaces, next appends, a failed page is asked again, one request at a
    // time, none past the end; a refresh always goes out.
    @Test
    public void pagedListDataModel() {
        Model m = new Model();
        ListPageInfo<String> info = m.getListPageInfo();
        List<String> rows = info.getDataList();
        // Trace: page 1 asked ("1true"); the reply has more; next page asked ("2false"); the
        // repeat while it runs is dropped; the failure lets page 2 be asked again ("2false"); the
        // reply with no more ends the list.
        m.queryFirstPage();
        m.reply(true, "a", "b");
        m.queryNextPage();
        m.queryNextPage();
        m.fail();
        m.queryNextPage();
        m.reply(false, "c");
        assertEquals("[a, b, c]", rows.toString());
        // Dropped, as nothing more follows; the two first-page queries after it both log "1true"
        // even though the first is still unanswered.
        m.queryNextPage();
        m.queryFirstPage();
        m.queryFirstPage();
        m.reply(true, "d");
        assertEquals("[1true, 2false, 2false, 1true, 1true]", log.toString());
        // The first page refills the same list object, so a holder of the list sees [d] without
        // fetching it again.
        assertSame(rows, info.getDataList());
        assertEquals("[d]", rows.toString());
        assertTrue(info.hasMore());
    }
}
