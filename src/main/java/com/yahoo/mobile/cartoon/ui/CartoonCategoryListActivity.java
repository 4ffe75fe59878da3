/*
 * Shows a three-column grid of books filtered by the data_type extra, loaded 12 per page through a
 * CategoryPresenter with paging on scroll. loadData resets to page 1, and the adapter's load-more
 * listener calls loadNextPage, which raises pageNum and asks for the next page. Results come back
 * through the BookListView callbacks. showBooks replaces the data on page 1 and appends on later
 * pages, while showErrorView either marks the end of the data (code -2) or rolls pageNum back so
 * the same page can be requested again. Taps, title-bar back and page-stats tracking work as in
 * the single-list category screen.
 */
package com.yahoo.mobile.cartoon.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.proctor.votary.Britain.R;
import com.yahoo.mobile.base.BaseActivity;
import com.yahoo.mobile.cartoon.adapter.CartoonCategorysAdapter;
import com.yahoo.mobile.cartoon.bean.BookIInfo;
import com.yahoo.mobile.cartoon.bean.IndexBookData;
import com.yahoo.mobile.model.AppGridLayoutManager;
import com.yahoo.mobile.views.StatusDataView;
import com.yahoo.mobile.views.TitleView;

import app.common.core.cartoon.PageStatsTracker;
import app.common.core.cartoon.view.BookListView;
import app.common.core.cartoon.presenter.CategoryPresenter;
import app.common.core.helper.UrlRouter;
import app.common.core.util.AppSession;

import java.util.List;

public class CartoonCategoryListActivity extends BaseActivity<CategoryPresenter> implements BookListView {

    /**
     * The page most recently requested. loadData sets it to 1 and loadNextPage raises it, and a
     * failure lowers it again, so after any failed request it names the last page that was
     * actually loaded.
     */
    public int pageNum = 0;
    public SwipeRefreshLayout refreshLayout;
    public CartoonCategorysAdapter mAdapter;
    public StatusDataView mStatusView;

    /**
     * Read once in initData and passed with every request, both for the first page and for each
     * later page.
     */
    public String dataType;

    @Override
    public void initData() {
        // dataType is read before loadData runs, because the first request already needs it.
        dataType = getIntent().getStringExtra("data_type");

        presenter = new CategoryPresenter();
        presenter.attachView(this);

        loadData();
    }

    @Override
    public void loadData() {
        super.loadData();
        if(presenter!=null && !presenter.isLoading()) {
            pageNum = 1;
            // Page 1 with a page size of 12. loadNextPage sends the same arguments with only the
            // page number raised.
            presenter.requestBooksByType("1", dataType, "1", pageNum, 12);
        }
    }

    @Override
    public void initViews() {
        String title = getIntent().getStringExtra("title");
        TitleView title_view = findViewById(R.id.title_view);
        if(!TextUtils.isEmpty(title)) {
            title_view.setTitle(title);
        }
        title_view.setOnTitleClickListener(new TitleView.TitleClickListener(){
            @Override
            public void onTitleClick(View v) {
                super.onTitleClick(v);
                onBackPressed();
            }
        });



        refreshLayout = findViewById(R.id.cat_swipe_refresh);
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setProgressViewOffset(true, 0, 150);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        RecyclerView cat_recycler_view = findViewById(R.id.cat_recycler_view);
        // A span count of 3 is given to both the layout manager and the adapter, so each row holds
        // three books.
        AppGridLayoutManager layoutManager = new AppGridLayoutManager(this, 3, AppGridLayoutManager.VERTICAL, false);
        cat_recycler_view.setLayoutManager(layoutManager);
        mAdapter = new CartoonCategorysAdapter(null, 3);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getTag() != null && view.getTag() instanceof BookIInfo) {
                    BookIInfo book = (BookIInfo) view.getTag();
                    if (!TextUtils.isEmpty(book.getJump_url())) {
                        // A non-empty jump URL opens through UrlRouter, and the return skips the
                        // details screen.
                        UrlRouter.openUrl(book.getJump_url());
                        return;
                    }

                    CartoonDetailsActivity.start(CartoonCategoryListActivity.this, book.getId(), book.getCover(), view);
                }
            }
        });

        mStatusView = new StatusDataView(this);
        mStatusView.setOnRefreshListener(new StatusDataView.StatusRefreshListener(){
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        // Scrolling to the end of the list calls loadNextPage.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener(){

            @Override
            public void onLoadMoreRequested() {
                loadNextPage();
            }
        }, cat_recycler_view);
        mAdapter.setEmptyView(mStatusView);
        cat_recycler_view.setAdapter(mAdapter);
    }

    public final void loadNextPage() {
        // Skipped while any request is in flight, so a load-more cannot run at the same time as a
        // refresh. Example: after page 1 loads, scrolling to the end sets pageNum to 2 and
        // requests page 2; if that fails, showErrorView sets it back to 1, and the next scroll
        // asks for page 2 again.
        if(presenter!=null && !presenter.isLoading()) {
            pageNum = pageNum+1;
            presenter.requestBooksByType("1", dataType, "1", pageNum, 12);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categorys);
    }


    @Override
    public void onPause() {
        super.onPause();
        PageStatsTracker.getInstance().pause();
    }


    @Override
    public void onResume() {
        super.onResume();


        PageStatsTracker.getInstance().resume(AppSession.getInstance().getTrackingId());
        // If no request is running, a spinner left showing on resume is turned off.
        if(presenter!=null && !presenter.isLoading()) {
            if (refreshLayout != null && refreshLayout.isShown()) {
                refreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void showIndexData(IndexBookData indexBookData) {

    }

    @Override
    public void showBooks(List<BookIInfo> books) {

        if(mStatusView != null) {
            mStatusView.showContent();
        }

        if(refreshLayout!=null)
            refreshLayout.setRefreshing(false);

        if(mAdapter != null) {

            // Only page 1 replaces the list: a refresh after pages 1 to 3 drops those rows and
            // shows the new first page. loadMoreComplete lets the adapter ask for the next page.
            if( 1 == pageNum) {
                mAdapter.setNewData(books);
            } else {
                mAdapter.addData(books);
            }
            mAdapter.loadMoreComplete();
        }

    }

    @Override
    public void showErrorView(int errorCode, String msg) {
        if(mStatusView != null) {
            // -2: no (more) data
            if (errorCode == -2) {
                // Code -2 shows the message as the empty state, and loadMoreEnd stops further
                // load-more calls until the data is replaced.
                mStatusView.showEmpty(msg);
                if(mAdapter != null) {
                    mAdapter.loadMoreEnd();
                }
            } else {
                // Stepping back undoes the increment from loadNextPage, so the next load-more asks
                // for the same page. loadMoreFail puts the adapter into its failed state.
                pageNum--;
                mStatusView.showError(msg);
                if(mAdapter != null) {
                    mAdapter.loadMoreFail();
                }
            }
        }

        // The swipe spinner is cleared whatever the error code, even when mStatusView is null.
        if(refreshLayout!=null)
            refreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoading() {
        if(mStatusView != null && mAdapter!=null) {
            // The full-screen loading state appears only while the grid is empty, so loading more
            // pages leaves the rows already shown in place.
            if(mAdapter.getData().size() == 0) {
                mStatusView.showLoading();
            }
        }
    }
}
