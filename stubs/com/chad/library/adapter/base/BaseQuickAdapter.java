// Stand-in for the outside adapter library com.chad.library.adapter.base,
// written from the app's callers (not the real library source).
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Rows: [headers] [data rows, or the empty view while data is empty] [footers]
 * [load-more row while load-more is enabled and data is non-empty].
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int HEADER_VIEW = 0x10000111;
    public static final int LOADING_VIEW = 0x10000222;
    public static final int FOOTER_VIEW = 0x10000333;
    public static final int EMPTY_VIEW = 0x10000555;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    protected Context mContext;
    private final int layoutResId;
    private List<T> data;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private View emptyView;
    private OnItemClickListener itemClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView recyclerView;
    private boolean loading, ended, failed;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    protected int getDefItemViewType(int position) {
        return 0;
    }

    /** Layout inflated for a data row of the given view type. */
    protected int getLayoutId(int viewType) {
        return layoutResId;
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    public List<T> getData() {
        return data;
    }

    public void setNewData(List<T> newData) {
        data = newData == null ? new ArrayList<T>() : newData;
        loading = ended = failed = false;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> more) {
        data.addAll(more);
        notifyDataSetChanged();
    }

    public void addHeaderView(View v) {
        headers.add(v);
        notifyDataSetChanged();
    }

    public void addFooterView(View v) {
        footers.add(v);
        notifyDataSetChanged();
    }

    public void setEmptyView(View v) {
        emptyView = v;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        itemClickListener = l;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener l, RecyclerView rv) {
        loadMoreListener = l;
        if (rv != null) recyclerView = rv;
        notifyDataSetChanged();
    }

    public void loadMoreComplete() {
        loading = failed = false;
        refreshLoadMoreRow();
    }

    public void loadMoreFail() {
        loading = false;
        failed = true;
        refreshLoadMoreRow();
    }

    public void loadMoreEnd() {
        loading = false;
        ended = true;
        refreshLoadMoreRow();
    }

    private boolean showLoadMore() {
        return loadMoreListener != null && !data.isEmpty();
    }

    private int middleCount() {
        return data.isEmpty() ? (emptyView != null ? 1 : 0) : data.size();
    }

    @Override
    public int getItemCount() {
        // Each header and footer gets its own row, and they stay visible beside the empty view;
        // BRVAH puts all headers in one row and all footers in another, and by default hides them
        // while the empty view shows.
        return headers.size() + middleCount() + footers.size() + (showLoadMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        int p = position - headers.size();
        if (p < 0) return HEADER_VIEW;
        if (p < middleCount()) return data.isEmpty() ? EMPTY_VIEW : getDefItemViewType(p);
        return p - middleCount() < footers.size() ? FOOTER_VIEW : LOADING_VIEW;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView rv) {
        super.onAttachedToRecyclerView(rv);
        recyclerView = rv;
        mContext = rv.getContext();
        // In a grid, header, footer, empty and load-more rows take the whole width.
        if (rv.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) rv.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    return type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW || type == LOADING_VIEW
                            ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == HEADER_VIEW || viewType == FOOTER_VIEW || viewType == EMPTY_VIEW) {
            FrameLayout box = new FrameLayout(mContext);
            int h = viewType == EMPTY_VIEW ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
            return createBaseViewHolder(box);
        }
        if (viewType == LOADING_VIEW) {
            TextView tv = new TextView(mContext);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, 24, 0, 24);
            tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            tv.setOnClickListener(v -> {
                if (failed && !loading) { failed = false; requestLoadMore(); refreshLoadMoreRow(); }
            });
            return createBaseViewHolder(tv);
        }
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        final K holder = createBaseViewHolder(view);
        view.setOnClickListener(v -> {
            // Subtracting headers.size() matches one row per header, while BRVAH subtracts one
            // when any header exists.
            int pos = holder.getAdapterPosition() - headers.size();
            if (itemClickListener != null && pos >= 0 && pos < data.size()) {
                itemClickListener.onItemClick(BaseQuickAdapter.this, holder.itemView, pos);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        int p = position - headers.size();
        if (type == HEADER_VIEW) {
            attach((ViewGroup) holder.itemView, headers.get(position));
        } else if (type == EMPTY_VIEW) {
            attach((ViewGroup) holder.itemView, emptyView);
        } else if (type == FOOTER_VIEW) {
            attach((ViewGroup) holder.itemView, footers.get(p - middleCount()));
        } else if (type == LOADING_VIEW) {
            ((TextView) holder.itemView).setText(ended ? "没有更多数据"
                    : failed ? "加载失败，点击重试" : "加载中...");
        } else {
            convert(holder, data.get(p));
            // Load more fires when the last data row binds, and also again after a failure; BRVAH
            // waits until the load-more row binds, and after a failure it loads again only when
            // that row is clicked.
            if (p == data.size() - 1 && loadMoreListener != null && !loading && !ended) {
                failed = false;
                requestLoadMore();
            }
        }
    }

    /** Arms loading and asks the listener, posted so it runs outside RecyclerView layout. */
    private void requestLoadMore() {
        loading = true;
        final RequestLoadMoreListener l = loadMoreListener;
        if (recyclerView != null) {
            recyclerView.post(() -> { if (l == loadMoreListener && loading) l.onLoadMoreRequested(); });
        } else {
            l.onLoadMoreRequested();
        }
    }

    private void refreshLoadMoreRow() {
        if (!showLoadMore()) return;
        if (recyclerView != null && recyclerView.isComputingLayout()) {
            recyclerView.post(this::refreshLoadMoreRow);
        } else {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    private static void attach(ViewGroup box, View v) {
        if (v.getParent() == box) return;
        box.removeAllViews();
        if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
        box.addView(v);
    }
}
