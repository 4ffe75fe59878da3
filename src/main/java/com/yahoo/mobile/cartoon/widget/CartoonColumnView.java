/*
 * bindData rebuilds the whole view from one IndexDatatItem: a header row with the title and a
 * "more" link, then rows of COLUMNS cells of equal weight. Each cell has a cover, whose height is
 * derived from the screen width, and a single-line title. Because bindData clears the old views
 * first, a reused view shows only the new item.
 */
package com.yahoo.mobile.cartoon.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yahoo.mobile.cartoon.bean.BookIInfo;
import com.yahoo.mobile.cartoon.bean.IndexDatatItem;
import com.yahoo.mobile.cartoon.ui.CartoonCategoryListActivity;
import com.yahoo.mobile.cartoon.ui.CartoonDetailsActivity;

import app.common.core.helper.UrlRouter;
import app.common.core.util.AppSession;
import app.common.core.util.ScreenUtils;
import app.lib.core.util.ImageLoader;

/**
 * One home column: its title with "more", and its books three to a row. A book opens its
 * jump_url, or else its details; "more" opens the column's full list.
 */
public class CartoonColumnView extends LinearLayout {

    /**
     * The number of books per row. It is also each row's weightSum and the divisor in the cover
     * height.
     */
    private static final int COLUMNS = 3;

    public CartoonColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void bindData(final IndexDatatItem item) {
        removeAllViews();
        // 8 dp in pixels. The header uses it in full; rows and cells use half on each side, so two
        // neighbours add up to one full gap.
        int padding = ScreenUtils.getInstance().dpToPx(8.0F);
        LinearLayout header = new LinearLayout(getContext());
        header.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(getContext());
        title.setText(item.getTitle());
        title.setTextSize(17);
        title.setTextColor(Color.BLACK);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView more = new TextView(getContext());
        String moreText = AppSession.getInstance().getTexts().getLocker_more();
        // If the config text is null or empty, the built-in label is used.
        more.setText(TextUtils.isEmpty(moreText) ? "更多" : moreText);
        more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the list screen by class name, passing data_type and title as key/value
                // pairs.
                UrlRouter.openActivity(CartoonCategoryListActivity.class.getName(),
                        "data_type", item.getData_type(), "title", item.getTitle());
            }
        });
        header.addView(more);
        addView(header);
        LinearLayout row = null;
        // Cover height is the cell width times 150/112, using integer division at each step. For
        // example, a 1080 px screen with 24 px padding gives (1080 - 96) / 3 = 328, and 328 * 150
        // / 112 = 439.
        int coverHeight = (ScreenUtils.getInstance().getScreenWidth() - padding * (COLUMNS + 1)) / COLUMNS * 150 / 112;
        // A null list adds no rows. i % COLUMNS == 0 starts a new row, so 7 books give rows of 3,
        // 3 and 1. The single last cell still takes a third of the width, because weightSum stays
        // 3.
        for (int i = 0; item.getList() != null && i < item.getList().size(); i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(COLUMNS);
                row.setPadding(padding / 2, 0, padding / 2, padding);
                addView(row);
            }
            row.addView(bookView(item.getList().get(i), coverHeight, padding), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private View bookView(final BookIInfo book, int coverHeight, int padding) {
        LinearLayout cell = new LinearLayout(getContext());
        cell.setOrientation(VERTICAL);
        cell.setPadding(padding / 2, 0, padding / 2, 0);
        cell.setTag(book);
        final ImageView cover = new ImageView(getContext());
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, coverHeight));
        ImageLoader.getInstance().loadCover(cover, book.getCover());
        TextView name = new TextView(getContext());
        name.setText(book.getTitle());
        name.setSingleLine();
        name.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.addView(name);
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(book.getJump_url())) {
                    UrlRouter.openUrl(book.getJump_url());
                } else {
                    // The cover ImageView is passed as the view argument to start.
                    CartoonDetailsActivity.start((Activity) getContext(), book.getId(), book.getCover(), cover);
                }
            }
        });
        return cell;
    }
}
