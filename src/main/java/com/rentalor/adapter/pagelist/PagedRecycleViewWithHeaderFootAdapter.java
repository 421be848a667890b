/*
 * Drives a RecyclerView from a ListPageInfo and can wrap the data rows with header and footer
 * views held by a HeaderFooterManager, created on the first add. Adapter positions run headers
 * first, then data rows, then footers, and each method turns an adapter position into a data index
 * by subtracting the header count. Data rows use a layout id as view type, which is recorded in
 * the manager, while header and footer rows use their own adapter position; onCreateViewHolder
 * tells the two apart by that record. Subclasses bind data rows in onBindData and may pick a
 * layout per item through getItemLayoutId.
 */
package com.rentalor.adapter.pagelist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rentalor.adapter.HeaderFooterManager;
import com.rentalor.adapter.IHandleFooterContainer;
import com.rentalor.viewhelper.ViewHelper;

/**
 * 注意: 利用HeaderFooterManager对RecycleView进行headerview 和 footer view 添加
 */

public abstract class PagedRecycleViewWithHeaderFootAdapter<T> extends RecyclerView.Adapter<PagedRecycleViewWithHeaderFootAdapter.ViewHolder> implements IHandleFooterContainer {
    protected ListPageInfo<T> mListPageInfo;
    protected int layoutResId; //单layout
    private HeaderFooterManager mHeaderFooterManager;

    /**
     * Wraps the item view in a ViewHelper once at creation, so each later bind reuses it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public final ViewHelper mViewHelper;

        public ViewHolder(View itemView) {
            super(itemView);
            this.mViewHelper = new ViewHelper(itemView);
        }

        public Context getContext() {
            return mViewHelper.getContext();
        }
    }

    public PagedRecycleViewWithHeaderFootAdapter(int layoutResId, ListPageInfo<T> listPageInfo) {
        if (layoutResId < 0) {
            throw new IllegalArgumentException("layoutId can't be negative ");
        }
        this.layoutResId = layoutResId;
        this.mListPageInfo = listPageInfo;
    }

    @Override
    public final int getItemViewType(int position) {
        int dataPosition = position;
        if (mHeaderFooterManager != null) {
            // Number of data rows: the total minus headers and footers. For example, 2 headers, 5
            // rows and 1 footer give 8 minus 3, which is 5.
            int adapterItemCount = getItemCount() - getHeaderSize() - getFooterSize();
            // Header and footer rows return their adapter position as type, such as 0 or 7 in the
            // example above; onCreateViewHolder relies on such a value not being a recorded layout
            // id.
            if (mHeaderFooterManager.isInHeader(position) || mHeaderFooterManager.isInFooter(position, adapterItemCount)) {
                return position;
            }
            // With 2 headers, adapter position 3 becomes data index 1.
            dataPosition = position - mHeaderFooterManager.getHeaderViewSize();
        }

        // getItemLayoutId gets the data index; getItem takes the adapter position.
        int itemLayoutId = getItemLayoutId(dataPosition, getItem(position));

        if (mHeaderFooterManager != null) {
            // Recording the layout id lets onCreateViewHolder recognise this type as a data row to
            // inflate. RecyclerView asks for the type before it creates the holder.
            mHeaderFooterManager.recordLayoutId(itemLayoutId);
        }
        return itemLayoutId;
    }


    //根据类型指定布局
    protected int getItemLayoutId(int position, T dataModel) {
        // By default every data row uses the single layout; override to choose by data index and
        // item.
        return layoutResId;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder;
        // A type not in the record is a header or footer position, so the manager's view for it is
        // used directly instead of inflating.
        if (mHeaderFooterManager != null && !mHeaderFooterManager.isLayoutIdInRecord(viewType)) {
            int adapterItemCount = getItemCount() - getHeaderSize() - getFooterSize();
            viewHolder = new ViewHolder(mHeaderFooterManager.findView(viewType, adapterItemCount));
        } else {
            // Otherwise the type is a layout id, inflated against parent without attaching so
            // RecyclerView can add it itself.
            viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int dataPosition = position;
        if (mHeaderFooterManager != null) {
            int adapterItemCount = getItemCount() - getHeaderSize() - getFooterSize();

            if (mHeaderFooterManager.isInHeader(position) || mHeaderFooterManager.isInFooter(position, adapterItemCount)) {
                // In a staggered grid, header and footer rows span every column; no data is bound
                // to them.
                if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
                }
                return;
            }
            dataPosition = position - mHeaderFooterManager.getHeaderViewSize();
        }

        // getItemViewType and getItem take the adapter position; onBindData gets the data index.
        onBindData(holder.getContext(), dataPosition, holder.mViewHelper, getItemViewType(position), getItem(position));
    }


    /**
     * position is the data index, and itemType is the layout id returned by getItemViewType.
     */
    protected abstract void onBindData(Context context, int position, ViewHelper viewHelper, int itemType, T dataModel);

    /**
     * Takes an adapter position; header and footer positions give null.
     */
    public T getItem(int position) {
        T dataModel = null;

        if (mListPageInfo != null) {
            int adapterItemCount = getItemCount() - getHeaderSize() - getFooterSize();
            if (mHeaderFooterManager != null) {
                if (mHeaderFooterManager.isInHeader(position) || mHeaderFooterManager.isInFooter(position, adapterItemCount)) {
                    return dataModel;
                }
                // Converts to a data index by removing the header offset.
                position = position - mHeaderFooterManager.getHeaderViewSize();
            }
            position = position - (adapterItemCount - mListPageInfo.getListLength());
            dataModel = mListPageInfo.getItem(position);
        }
        return dataModel;
    }


    //item数量
    @Override
    public int getItemCount() {
        // Total equals the list length plus header and footer counts; 5 rows, 2 headers and 1
        // footer give 8.
        return mHeaderFooterManager == null ? mListPageInfo.getListLength()
                : mListPageInfo.getListLength() + mHeaderFooterManager.getHeaderViewSize() + mHeaderFooterManager.getFooterViewSize();
    }

    //添加headerview
    @Override
    public void addHeaderView(View headerView) {
        if (null == mHeaderFooterManager) {
            mHeaderFooterManager = new HeaderFooterManager();
        }
        // The old header count is read before adding, so the insert is reported right after the
        // existing headers.
        int positionStart = getHeaderSize();
        mHeaderFooterManager.addHeaderView(headerView);
        notifyItemInserted(positionStart);
    }

    //移除headerview
    @Override
    public void removeHeaderView(View headerView) {
        if (null != mHeaderFooterManager) {
            // The returned index among headers is also the adapter position, since headers start
            // at 0; -1 means not found and nothing is notified.
            int removePosition = mHeaderFooterManager.removeHeaderView(headerView);
            if (removePosition != -1) {
                notifyItemRemoved(removePosition);
            }
        }
    }

    //添加footerview
    @Override
    public void addFooterView(View footerView) {
        if (null == mHeaderFooterManager) {
            mHeaderFooterManager = new HeaderFooterManager();
        }
        // The old total is read before adding, so the insert is reported just after the last
        // existing row.
        int positionStart = getItemCount();
        mHeaderFooterManager.addFooterView(footerView);
        notifyItemInserted(positionStart);
    }


    //移除footerview
    @Override
    public void removeFooterView(View footerView) {
        if (null != mHeaderFooterManager) {
            // removeIndex is the footer's index among footers; -1 means it was not registered.
            int removeIndex = mHeaderFooterManager.removeFooterView(footerView);
            if (removeIndex != -1) {
                int adapterItemCount = getItemCount() - getHeaderSize() - getFooterSize();
                // Footers follow headers and data rows, so 2 headers, 5 rows and index 0 give
                // adapter position 7.
                int removePosition = getHeaderSize() + removeIndex + adapterItemCount;
                notifyItemRemoved(removePosition);
            }
        }
    }

    //获取headerview数量
    @Override
    public int getHeaderSize() {
        // Stays zero until a header or footer is first added, because the manager is created only
        // then.
        return mHeaderFooterManager == null ? 0 : mHeaderFooterManager.getHeaderViewSize();
    }

    //获取footerview数量
    @Override
    public int getFooterSize() {
        return mHeaderFooterManager == null ? 0 : mHeaderFooterManager.getFooterViewSize();
    }
}
