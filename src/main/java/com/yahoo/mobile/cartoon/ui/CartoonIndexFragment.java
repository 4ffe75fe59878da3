/*
 * Shows the cartoon index tab: a pull-to-refresh list of rows with an optional banner header,
 * filled by a CategoryPresenter that calls back into showIndexData, showLoading or showErrorView.
 * The presenter is created and attached in onViewCreated. Only the fragment at index 0 loads at
 * once; other tabs load when they become visible with an empty list. A StatusDataView is the
 * adapter's empty view and switches between loading, error and content. Both its retry and the
 * swipe gesture go through reloadData. The banner header's auto-scroll starts and stops with
 * visibility and with resume and pause.
 */
package com.yahoo.mobile.cartoon.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.proctor.votary.Britain.R;
import com.yahoo.mobile.base.BaseFragment;
import com.yahoo.mobile.cartoon.adapter.CartoonIndexAdapter;
import com.yahoo.mobile.cartoon.bean.BookIInfo;
import com.yahoo.mobile.cartoon.bean.IndexBookData;
import com.yahoo.mobile.cartoon.widget.CartoonHeaderLayout;
import com.yahoo.mobile.main.entity.ConfigActivity;
import com.yahoo.mobile.model.AppLinerLayoutManager;
import com.yahoo.mobile.views.ActiveWindowView;
import com.yahoo.mobile.views.StatusDataView;

import app.common.core.cartoon.presenter.CategoryPresenter;
import app.common.core.cartoon.view.BookListView;
import app.common.core.user.manager.UserSession;
import app.common.core.util.AppSession;
import app.common.core.util.ScreenUtils;

import java.util.List;

public class CartoonIndexFragment extends BaseFragment<CategoryPresenter> implements BookListView {


    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Stays null until the first response that carries banners, which is when showIndexData
     * creates it. The null checks elsewhere cover tabs that never get banners.
     */
    public CartoonHeaderLayout headerLayout;
    public CartoonIndexAdapter adapter;
    public StatusDataView statusDataView;
    /**
     * Looked up in onActivityCreated, once the layout exists; it is null before that.
     */
    public ActiveWindowView activeWindowView;

    /**
     * Sets the index and title declared outside this class. Index 0 makes onViewCreated load at
     * once. The no-argument constructor leaves both as the base class sets them.
     */
    @SuppressLint("ValidFragment")
    public CartoonIndexFragment(int index, String title) {
        this.index = index;
        this.title = title;
    }

    public CartoonIndexFragment() {

    }

    @Override
    public ConfigActivity getActivityConfig() {
        // Both configs are the book entries of the app config, so this tab uses the book-specific
        // activity and event settings.
        return AppSession.getInstance().getConfig().getBook_activity_config();
    }

    @Override
    public ConfigActivity getEventConfig() {
        return AppSession.getInstance().getConfig().getBook_event_config();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cartoon_index;
    }

    @Override
    public void refreshView() {
        super.refreshView();

        // Any exception from the redraw is printed and swallowed, so refreshView never throws to
        // its caller.
        try {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public boolean isActivityEnabled() {
        return UserSession.getInstance().isActivityEnabled();
    }

    @Override
    public void loadData() {
        super.loadData();
        // The isLoading check stops a second request while one is in flight. Visibility, retry and
        // swipe can all reach here, and they never stack requests.
        if (presenter != null && !presenter.isLoading()) {
            presenter.loadIndexData();
        }
    }

    /**
     * Retry and refresh. After a start without network the config and the user are missing: they
     * load again, and the rows (their stream ads need the config's codes) wait for the config.
     */
    private void reloadData() {
        if (UserSession.getInstance().getUserId() == null) {
            UserSession.getInstance().loadUser();
        }
        if (AppSession.getInstance().getAppConfig() != null) {
            loadData();
        } else {
            AppSession.getInstance().loadConfig(new Runnable() {
                @Override
                public void run() {
                    loadData();
                }
            });
        }
    }

    @Override
    public int getIconRes() {
        return R.drawable.adobe_xuz_ic_book_gufrz_anim;
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // Stops the banner auto-scroll while the tab is hidden; onVisible and onResume start it
        // again.
        if (headerLayout != null) {
            headerLayout.stopScroll();
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        if (presenter != null && !presenter.isLoading()) {
            // When no request is running, a spinner left on by an earlier swipe is switched off.
            if (swipeRefreshLayout != null && swipeRefreshLayout.isShown()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // Only an empty list triggers a load. A tab other than index 0 fetches on its first
            // show, and a filled tab is not fetched again on every switch.
            if (adapter != null && adapter.getData().size() == 0) {
                loadData();
            }
        }
        if (headerLayout != null) {
            headerLayout.startScroll();
        }
    }

    @Override
    public void showIndexData(IndexBookData indexBookData) {
        // Moves the empty view to its content state. Once the adapter holds rows, the rows are
        // shown instead of the empty view.
        if (statusDataView != null) {
            statusDataView.showContent();
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // The header is added once, the first time banners arrive
        if (indexBookData.getBanners() != null && indexBookData.getBanners().size() > 0 && headerLayout == null) {
            headerLayout = new CartoonHeaderLayout(getActivity());
            adapter.addHeaderView(headerLayout);
        }
        // Runs on every response, so new banners replace old ones. For example, a first response
        // with 3 banners creates the header; a later one with 0 banners keeps the header and hands
        // it an empty list.
        if (headerLayout != null) {
            headerLayout.setNewData(indexBookData.getBanners());
        }
        if (adapter != null) {
            // Replaces the rows with this response's list.
            adapter.setNewData(indexBookData.getList());
        }
        // Also called from onActivityCreated, so the floating window is set up again after each
        // load.
        initActiveWindow();
    }


    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        swipeRefreshLayout = (SwipeRefreshLayout) findView(R.id.index_swiper_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        // Enables scaling and moves the refresh circle from 0 to 150 px.
        swipeRefreshLayout.setProgressViewOffset(true, 0, 150);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadData();
            }
        });
        // Built in code rather than taken from the layout. It is the adapter's empty view, so it
        // shows only while the adapter has no rows.
        statusDataView = new StatusDataView(getContext());
        statusDataView.setOnRefreshListener(new StatusDataView.StatusRefreshListener() {
            @Override
            public void onRefresh() {
                reloadData();
            }
        });
        final RecyclerView categoryView = (RecyclerView) findView(R.id.index_recycler_view);
        categoryView.setLayoutManager(new AppLinerLayoutManager(getContext(),
                RecyclerView.VERTICAL, false));
        // Starts with no data; showIndexData fills the rows.
        adapter = new CartoonIndexAdapter(null);
        adapter.setEmptyView(statusDataView);
        categoryView.setAdapter(adapter);
    }

    @Override
    public void showErrorView(int code, String msg) {
        if (statusDataView != null) {
            // Code -2 gets the network-error screen; any other code gets the general error screen
            // with msg.
            if (code == -2) {
                statusDataView.showNetError(msg);
            } else {
                statusDataView.showError(msg);
            }
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showLoading() {
        // The loading state appears only on an empty list. On a refresh with rows already shown,
        // the swipe spinner is the only indicator.
        if (statusDataView != null && adapter != null && adapter.getData().size() == 0) {
            statusDataView.showLoading();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Until this runs, presenter is null, and loadData, onVisible and onResume skip their
        // requests.
        presenter = new CategoryPresenter();
        presenter.attachView(this);
        if (index == 0) {
            loadData();
        }
    }

    @Override
    public void showBooks(List<BookIInfo> allBooks) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activeWindowView = (ActiveWindowView) findView(R.id.hongbao_view);
        // Keeps the floating window 49 dp above the bottom and below the status bar.
        activeWindowView.setBottomMargin(ScreenUtils.getInstance().dpToPx(49.0F));
        activeWindowView.setTopPading(ScreenUtils.getInstance().getStatusBarHeight(getContext()));
        initActiveWindow();

    }

    @Override
    public void onPause() {
        super.onPause();
        if (headerLayout != null) {
            headerLayout.stopScroll();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same spinner reset as onVisible, but it never starts a load.
        if (presenter != null && !presenter.isLoading()) {
            if (swipeRefreshLayout != null && swipeRefreshLayout.isShown()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }

        if (headerLayout != null) {
            headerLayout.startScroll();
        }
    }
}
