/*
 * Checks three row adapters outside any screen by giving each a one-item list. firstRow() attaches
 * the adapter to a detached RecyclerView, measures it and lays it out, and returns the first bound
 * row. The checks look at sizes taken from the adapter's own fields, texts and a badge drawable.
 */
package com.yahoo.mobile.user.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.proctor.votary.Britain.R;
import com.yahoo.mobile.cartoon.adapter.CartoonChatAdapter;
import com.yahoo.mobile.cartoon.bean.BookIInfo;
import com.yahoo.mobile.cartoon.bean.LiveChatInfo;
import com.yahoo.mobile.video.entity.VideoMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * The adapters no screen holds yet bind their rows on a RecyclerView.
 */
@RunWith(RobolectricTestRunner.class)
public class RowAdaptersTest {

    /**
     * Without an exact measure and a layout the layout manager creates no children, and
     * getChildAt(0) would be null.
     */
    private static View firstRow(RecyclerView.Adapter<?> adapter) {
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        rv.setAdapter(adapter);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getChildAt(0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void miniMediaCellIsSquareWithPrivateBadge() {
        // A VideoMedia with no fields set is enough to bind one cell.
        AnchorMiniMediaAdapter adapter = new AnchorMiniMediaAdapter(Collections.singletonList(new VideoMedia()));
        View row = firstRow(adapter);
        View cell = row.findViewById(R.id.item_ad_group);
        // The cell is square: both sides equal the adapter's cellSize.
        assertEquals(adapter.cellSize, cell.getLayoutParams().width);
        assertEquals(adapter.cellSize, cell.getLayoutParams().height);
        // The badge is compared by the resource id Robolectric recorded when the drawable was
        // created.
        assertEquals(R.drawable.adobe_kvcq_ekm_private, shadowOf(((ImageView) row.findViewById(R.id.item_private))
                .getDrawable()).getCreatedFromResId());
    }

    @Test
    public void collectRowShowsTheBookTitle() {
        BookIInfo book = new BookIInfo();
        book.title = "书名";
        UserCollectAdapter adapter = new UserCollectAdapter(Collections.singletonList(book));
        View row = firstRow(adapter);
        assertEquals("书名", text(row, R.id.item_book_title));
        // The cover group's height comes from the adapter's bookCoverHeight.
        assertEquals(adapter.bookCoverHeight, row.findViewById(R.id.item_book_group).getLayoutParams().height);
    }

    @Test
    public void chatRowShowsNameTimeAndContent() {
        LiveChatInfo chat = new LiveChatInfo();
        // The nickname is left unset, so the row shows the default name. The content's surrounding
        // spaces are trimmed in the row.
        chat.time = "12:00";
        chat.content = " 你好 ";
        View row = firstRow(new CartoonChatAdapter(Collections.singletonList(chat)));
        assertEquals("匿名", text(row, R.id.item_chat_nickname));
        assertEquals("12:00", text(row, R.id.item_chat_time));
        assertEquals("你好", text(row, R.id.item_chat_content));
    }
}
