package com.syvafen.information.adapter.multiplerow;

import android.content.Context;

import com.rentalor.adapter.pagelist.ListPageInfo;
import com.rentalor.adapter.pagelist.PagedRecycleViewWithHeaderFootAdapter;
import com.rentalor.viewhelper.ViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycler adapter for rows of mixed kinds: each row's layout id is also its view type, and the
 * row binds its own data.
 */
public class MultipleRowTypesRecycleAdapter extends PagedRecycleViewWithHeaderFootAdapter<Row> {

    public MultipleRowTypesRecycleAdapter() {
        // No single item layout (0): every row names its own in getItemLayoutId.
        super(0, new ListPageInfo<Row>(new ArrayList<Row>()));
    }

    /**
     * Replaces all rows at once; the home page is always loaded whole, never paged.
     */
    public void setRows(List<Row> rows) {
        // The whole page info is replaced, so any paging state of the old one is dropped, and all
        // rows are rebound.
        mListPageInfo = new ListPageInfo<Row>(rows);
        notifyDataSetChanged();
    }

    @Override
    protected int getItemLayoutId(int position, Row row) {
        // Rows with the same layout id share a view type, so their holders are recycled between
        // them.
        return row.getViewLayoutId();
    }

    @Override
    protected void onBindData(Context context, int position, ViewHelper helper, int itemType, Row row) {
        row.onBindData(context, position, helper);
    }
}
