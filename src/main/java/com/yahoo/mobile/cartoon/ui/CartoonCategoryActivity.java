/*
 * Shows a vertical list of books for one category: it asks a CategoryPresenter for page 1 and
 * draws whatever comes back through the BookListView callbacks. initData attaches the presenter
 * and starts loadData. Pull-to-refresh and the status view's retry both call loadData again.
 * showBooks replaces the adapter data while pageNum is 1 and appends otherwise, and showErrorView
 * tells error code -2 (no data) apart from other failures. Tapping a book opens its jump URL if it
 * has one, or else the details screen. onPause and onResume pause and resume PageStatsTracker with
 * the session's tracking id.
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
import com.yahoo.mobile.cartoon.adapter.CartoonCategoryAdapter;
import com.yahoo.mobile.cartoon.bean.BookIInfo;
import com.yahoo.mobile.cartoon.bean.IndexBookData;
import com.yahoo.mobile.model.AppLinerLayoutManager;
import com.yahoo.mobile.views.StatusDataView;
import com.yahoo.mobile.views.TitleView;

import app.common.core.cartoon.PageStatsTracker;
import app.common.core.cartoon.view.BookListView;
import app.common.core.cartoon.presenter.CategoryPresenter;
import app.common.core.helper.UrlRouter;
import app.common.core.util.AppSession;

import java.util.List;

public class CartoonCategoryActivity extends BaseActivity<CategoryPresenter> implements BookListView {

    /**
     * The page most recently requested. It stays 0 until the first loadData sets it to 1.
     * showBooks reads it to choose between replacing and appending, and a failure other than -2
     * steps it back by one.
     */
    public int pageNum = 0;
    public SwipeRefreshLayout refreshLayout;
    public CartoonCategoryAdapter mAdapter;
    public StatusDataView mStatusView;

    @Override
    public void initData() {
        // The presenter is attached before loadData runs, because loadData calls into it and its
        // results arrive through this activity's show methods.
        presenter = new CategoryPresenter();
        presenter.attachView(this);

        loadData();
    }

    @Override
    public void loadData() {
        super.loadData();
        // Nothing is sent while a request is still in flight, so repeated swipes or retries cannot
        // overlap. Resetting pageNum to 1 makes the result replace the current list.
        if(presenter!=null && !presenter.isLoading()) {
            pageNum = 1;
            presenter.requestCategoryBooks(pageNum);
        }
    }

    @Override
    public void initViews() {
        String title = getIntent().getStringExtra("title");
        TitleView title_view = findViewById(R.id.title_view);
        // If the extra is missing or empty, the layout's own title stays.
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
        AppLinerLayoutManager layoutManager = new AppLinerLayoutManager(this, AppLinerLayoutManager.VERTICAL, false);
        cat_recycler_view.setLayoutManager(layoutManager);
        // The adapter starts with no data. While the list is empty, the status view set as its
        // empty view shows the loading, empty or error state.
        mAdapter = new CartoonCategoryAdapter(null);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rows tagged with a BookIInfo respond to taps. A non-empty jump URL wins
                // over the details screen, and the return stops both from opening.
                if(view.getTag() != null && view.getTag() instanceof BookIInfo) {
                    BookIInfo book = (BookIInfo) view.getTag();
                    if (!TextUtils.isEmpty(book.getJump_url())) {
                        UrlRouter.openUrl(book.getJump_url());
                        return;
                    }

                    CartoonDetailsActivity.start(CartoonCategoryActivity.this, book.getId(), book.getCover(), view);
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
        mAdapter.setEmptyView(mStatusView);
        cat_recycler_view.setAdapter(mAdapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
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
        // If no request is running, a spinner still showing on resume is turned off so it does not
        // stay stuck.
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

            // pageNum 1 means a fresh load, so the list is replaced; any higher page is appended.
            // loadMoreComplete then ends the adapter's current load-more state.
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
                // Code -2 shows the message as the empty state, and loadMoreEnd tells the adapter
                // there is nothing more to load.
                mStatusView.showEmpty(msg);
                if(mAdapter != null) {
                    mAdapter.loadMoreEnd();
                }
            } else {
                // Any other code counts as a failure: pageNum steps back by one, the error view
                // shows the message, and loadMoreFail puts the adapter into its failed state.
                pageNum--;
                mStatusView.showError(msg);
                if(mAdapter != null) {
                    mAdapter.loadMoreFail();
                }
            }
        }

        // The spinner is cleared on every outcome, even when mStatusView is null.
        if(refreshLayout!=null)
            refreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoading() {
        if(mStatusView != null && mAdapter!=null) {
            // The full-screen loading state appears only when the list is empty, so during a
            // refresh the existing rows stay visible under the swipe spinner.
            if(mAdapter.getData().size() == 0) {
                mStatusView.showLoading();
            }
        }
    }
}
