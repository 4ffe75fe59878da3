/*
 * Shows a book's header and chapter list. initViews reads the extras and paints the header from
 * them right away. initData then asks /book/detail for the book, repaints the header with the
 * server's values, stores the chapter list in AppSession and fills the adapter. Tapping a chapter
 * asks /book/chapter; on success it starts CartoonPerviewActivity with the whole chapter as JSON,
 * the book's fields, and the next chapter's id and title. Any failure shows the server's message
 * as a toast. cover, title and desp are shared by the header, the detail reply and the extras
 * passed on.
 */
package com.yahoo.mobile.cartoon.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.proctor.votary.Britain.R;
import com.yahoo.mobile.base.BaseActivity;
import com.yahoo.mobile.cartoon.adapter.CartoonChapterAdapter;
import com.yahoo.mobile.cartoon.bean.BookChapterInfo;
import com.yahoo.mobile.cartoon.bean.BookIInfo;
import com.yahoo.mobile.cartoon.bean.ChapterData;
import com.yahoo.mobile.model.AppLinerLayoutManager;
import com.yahoo.mobile.views.TitleView;

import app.common.core.base.BasePresenter;
import app.common.core.user.callback.RequestCallback;
import app.common.core.user.manager.UserSession;
import app.common.core.util.AppSession;
import app.common.core.util.ToastUtils;
import app.core.base.api.ApiConfig;
import app.lib.core.util.ImageLoader;

/**
 * A book's chapter list (extras id, cover, title, desp), with the book's cover, title and intro
 * from the content server. A chapter opens the reader; a locked one shows the server's message.
 */
public class CartoonChapterActivity extends BaseActivity<BasePresenter> {

    public String bookId;
    public String cover;
    public String title;
    public String desp;
    public CartoonChapterAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseActivity's setContentView runs initViews and then initData, so bookId is read from
        // the extras before the request uses it.
        setContentView(R.layout.activity_cartoon_chapter);
    }

    @Override
    public void initViews() {
        // Any of these extras may be null. CartoonDetailsActivity.start sets only id and cover, so
        // title and desp stay null until the detail reply arrives.
        bookId = getIntent().getStringExtra("id");
        cover = getIntent().getStringExtra("cover");
        title = getIntent().getStringExtra("title");
        desp = getIntent().getStringExtra("desp");
        ((TitleView) findViewById(R.id.title_view)).setOnTitleClickListener(new TitleView.TitleClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.chapter_recycler_view);
        recyclerView.setLayoutManager(new AppLinerLayoutManager(this, RecyclerView.VERTICAL, false));
        // Starts with no rows; the detail reply fills it through setNewData.
        adapter = new CartoonChapterAdapter(null, "");
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The chapter is read from the item view's tag, so this relies on the adapter
                // tagging each row with its BookChapterInfo. Rows without such a tag do nothing.
                if (view.getTag() instanceof BookChapterInfo) {
                    openChapter((BookChapterInfo) view.getTag());
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Shows the extras at once so the header is not blank while /book/detail loads.
        showBook();
    }

    @Override
    public void initData() {
        ApiConfig.getInstance().request("/book/detail", new RequestCallback() {
            @Override
            public void onSuccess(Object o) {
                // The callback's object is cast to a Gson JsonElement; an object of any other type
                // would throw here.
                BookIInfo book = new Gson().fromJson((JsonElement) o, BookIInfo.class);
                cover = book.getCover();
                title = book.getTitle();
                desp = book.getIntro();
                showBook();
                // The same list object goes both to AppSession and to the adapter.
                AppSession.getInstance().setChapterList(book.getChapters());
                adapter.setNewData(book.getChapters());
            }

            @Override
            public void onFailure(int errorCode, String tipsMsg) {
                // On failure the header keeps what the extras gave, and the list stays empty.
                ToastUtils.show(tipsMsg);
            }
        }, "book_id", bookId, "userid", UserSession.getInstance().getUserId());
    }

    /**
     * Runs twice: once with the extras and once with the reply. An empty cover skips the image
     * load, so the view keeps whatever it showed before.
     */
    private void showBook() {
        ((TitleView) findViewById(R.id.title_view)).setTitle(title);
        ((TextView) findViewById(R.id.book_title)).setText(title);
        ((TextView) findViewById(R.id.book_intro)).setText(desp);
        if (!TextUtils.isEmpty(cover)) {
            ImageLoader.getInstance().loadCover((ImageView) findViewById(R.id.book_cover), cover);
        }
    }

    /**
     * Loads the chapter and opens the reader with it.
     */
    public void openChapter(final BookChapterInfo chapter) {
        ApiConfig.getInstance().request("/book/chapter", new RequestCallback() {
            @Override
            public void onSuccess(Object o) {
                // The parsed chapter is serialized again as a whole for the chapters extra. The
                // next chapter's id and title are also sent as separate extras.
                ChapterData data = new Gson().fromJson((JsonElement) o, ChapterData.class);
                startActivity(new Intent(CartoonChapterActivity.this, CartoonPerviewActivity.class)
                        .putExtra("chapters", new Gson().toJson(data)).putExtra("book_id", bookId)
                        .putExtra("cover", cover).putExtra("title", title).putExtra("desp", desp)
                        .putExtra("next_chapter_id", data.getNext_chapter_id())
                        .putExtra("next_chapter_title", data.getNext_chapter_title()));
            }

            @Override
            public void onFailure(int errorCode, String tipsMsg) {
                ToastUtils.show(tipsMsg);
            }
        }, "book_id", bookId, "chapter_id", chapter.getId(), "userid", UserSession.getInstance().getUserId());
    }
}
