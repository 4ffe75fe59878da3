// Stand-in for the outside adapter library com.chad.library.adapter.base,
// written from the app's callers (not the real library source).
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/** Adapter whose data-row view type is item.getItemType(), each type with its own layout. */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getData().get(position).getItemType();
    }

    /** Layout for the type; unknown types fall back to the layout of type 0. */
    @Override
    protected int getLayoutId(int viewType) {
        int id = layouts.get(viewType, layouts.get(0, 0));
        if (id == 0) throw new IllegalStateException("No layout registered for item type " + viewType);
        return id;
    }
}
