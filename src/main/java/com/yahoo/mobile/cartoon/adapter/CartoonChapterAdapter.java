/*
 * Lists a book's chapters and styles each row against currentChapterId: the matching chapter gets
 * the highlighted background and accent text, chapters marked read get lighter grey text, and a
 * marker view shows on every chapter not marked free.
 */
package com.yahoo.mobile.cartoon.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.proctor.votary.Britain.R;
import com.yahoo.mobile.cartoon.bean.BookChapterInfo;

import app.common.core.util.AppSession;

import java.util.List;

public class CartoonChapterAdapter extends BaseQuickAdapter<BookChapterInfo, BaseViewHolder> {

    /**
     * Compared by equals with each chapter's id when a row binds, so it must not be null; rows
     * reflect a new value only after they are rebound.
     */
    public String currentChapterId;

    public CartoonChapterAdapter(@Nullable List<BookChapterInfo> data, String currentChapterId) {
        super(R.layout.item_cartoon_chapter, data);
        this.currentChapterId = currentChapterId;
    }

    @Override
    public void convert(BaseViewHolder helper, BookChapterInfo item) {
        if (item != null) {
            helper.itemView.setTag(item);
            TextView item_chapter_name = helper.getView(R.id.item_chapter_name);
            // Current chapter gets the highlighted background, every other chapter the normal one.
            item_chapter_name.setBackgroundResource(currentChapterId.equals(item.getId()) ?
                    R.drawable.bg_chapter_current_item : R.drawable.bg_chapter_normal_item);

            // Current chapter is tested first, so it keeps its accent colour even when read;
            // otherwise "1" in is_read gives the lighter grey and any other value the darker grey.
            item_chapter_name.setTextColor(currentChapterId.equals(item.getId()) ?
                    Color.parseColor("#FA6657") : Color.parseColor("1".equals(item.getIs_read()) ?
                    "#CCCCCC" : "#666666"));
            // Only the exact string "1" counts as free; any other value, null included, shows the
            // marker.
            helper.getView(R.id.item_chapter_super).
                    setVisibility("1".equals(item.getFree()) ? View.GONE : View.VISIBLE);
            helper.setText(R.id.item_chapter_name, AppSession.getInstance().formatText(item.getChapter_name()));
        }
    }
}
