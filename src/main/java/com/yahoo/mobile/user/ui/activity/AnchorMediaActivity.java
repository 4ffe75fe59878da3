/*
 * Shows one author's videos in a two-column grid that pages through the presenter. handleIntent
 * reads the author id and loads page 1. The presenter reports back through showUserMedias, which
 * replaces or appends by page, or through showErrorView, which ends or fails load-more and rolls
 * back page. page is the state shared by refresh, load-more and the callbacks. As an Observer
 * registered with EventManager, the screen redraws its rows when a matching event arrives.
 */
package com.yahoo.mobile.user.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.proctor.votary.Britain.R;
import com.yahoo.mobile.base.BaseActivity;
import com.yahoo.mobile.model.AppGridLayoutManager;
import com.yahoo.mobile.user.adapter.AnchorMediaAdapter;
import com.yahoo.mobile.user.entity.AnchorInfo;
import com.yahoo.mobile.video.entity.VideoMedia;
import com.yahoo.mobile.views.StatusDataView;
import com.yahoo.mobile.views.TitleView;

import app.common.core.helper.AdFlagStore;
import app.lib.core.manager.EventManager;
import app.lib.core.user.contract.AnchorMediaView;
import app.lib.core.user.presenter.AnchorMediaPresenterImpl;
import app.common.core.util.ScreenUtils;
import app.common.core.util.ToastUtils;
import app.lib.core.widget.AppObservable;
import app.lib.core.widget.SpaceItemDecoration;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 作者视频列表
 */
public class AnchorMediaActivity extends BaseActivity<AnchorMediaPresenterImpl> implements
        AnchorMediaView, Observer {

    public AnchorMediaAdapter adapter;
    public SwipeRefreshLayout refreshLayout;
    public StatusDataView statusView;

    /**
     * A 1-based page number. It is raised before a load-more request, lowered again on failure and
     * reset to 1 on any reload. showUserMedias uses it to choose between replacing and appending.
     */
    public int page;
    public String userId;

    /**
     * 重新加载第一页
     */
    public final void requestFirstPage() {
        // Skipping while a load runs keeps two responses from mixing. Setting page to 1 first
        // makes showUserMedias replace the list instead of appending.
        if (presenter != null && !presenter.isLoading()) {
            page = 1;
            presenter.loadUserMedias("2", userId, page);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anchor_medias);

        // Paired with the unregister call in onDestroy.
        EventManager.getInstance().register(this);

        //创建presenter
        presenter = new AnchorMediaPresenterImpl();
        // The presenter must exist and be attached before handleIntent, because handleIntent skips
        // loading when presenter is null.
        presenter.attachView(this);

        //处理业务
        handleIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unregister(this);
        if (statusView != null) {
            statusView.hide();
        }
    }

    @Override
    public void initViews() {

        TitleView titleView = findViewById(R.id.title_view);
        titleView.setOnTitleClickListener(new TitleView.TitleClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }
        });

        //刷新加载
        refreshLayout = findViewById(R.id.user_refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // If a load is already running, the spinner is stopped at once instead of starting
                // a second request.
                if (presenter != null && !presenter.isLoading()) {
                    requestFirstPage();
                } else {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new AppGridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));

        recyclerView.addItemDecoration(new SpaceItemDecoration(ScreenUtils.getInstance().dpToPx(1.0F)));

        // Starts with no data. The first showUserMedias call fills it through setNewData.
        adapter = new AnchorMediaAdapter(null);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //打开点击的视频
                if (view.getTag() != null && view.getTag() instanceof VideoMedia) {
                    // The tag is the VideoMedia set in AnchorMediaAdapter.convert. Rows with a
                    // null tag fall through and are ignored. The whole list, the clicked item, the
                    // author, the position and the current page are passed on.
                    loadMediasAt(AnchorMediaActivity.this.adapter.getData(), (VideoMedia) view.getTag(), userId, position,
                            page);
                }
            }
        });

        //加载失败显示刷新按钮
        statusView=new StatusDataView(this);
        statusView.setOnRefreshListener(new StatusDataView.StatusRefreshListener() {
            @Override
            public void onRefresh() {
                requestFirstPage();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // Checks the adapter's total size, not the size of the last page. For example, a
                // first page of 7 items ends load-more without asking for page 2.
                if (adapter.getData().size() < 10) {
                    adapter.loadMoreEnd();
                } else {
                    if (presenter != null && !presenter.isLoading()) {
                        //注意修改当前页码，接口请求使用
                        page++;
                        // page was raised just before this call. If it fails, showErrorView lowers
                        // it so the next attempt asks for the same page again.
                        presenter.loadUserMedias("2", userId,
                                page);
                    }
                }
            }
        }, recyclerView);

        // The status view fills the list while it is empty, which is where the loading, empty and
        // error states show.
        adapter.setEmptyView(statusView);

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 when the store flags a refresh. The isLoading guard in
        // requestFirstPage still applies.
        if (AdFlagStore.getInstance().needsRefresh()) {
            requestFirstPage();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    public final void handleIntent(Intent intent) {

        // Reads the extra under this exact key. A missing or empty id shows a toast and closes the
        // screen.
        userId = intent.getStringExtra("to_usreid");
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.show("用户ID为空");
            finish();
        } else {

            if (presenter != null) {
                // Unlike requestFirstPage, this does not check isLoading, so a new intent always
                // starts a page-1 load for the new id.
                page = 1;
                presenter.loadUserMedias("2", userId, page);
            }
        }
    }

    @Override
    public void showLoadingView(String content) {
        // Shows the full-screen loading state only when the list is empty, so load-more does not
        // hide rows already shown.
        if (statusView != null && adapter != null&&adapter.getData().size()==0) {
            statusView.showLoading();
        }
    }

    @Override
    public void showErrorView(String errorCode, int statusCode, String content) {

        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }

        // Status -2 is handled as no more data. It stops load-more, clears the list when it was a
        // first-page load and shows the empty state with the given text.
        if (statusCode == -2) {
            if (adapter != null) {
                //显示全部加载完成
                adapter.loadMoreEnd();
            }
            //第一页时清空列表
            if (page == 1) {
                adapter.setNewData(null);
            }
            if (statusView != null) {
                statusView.showEmpty(content);
            }
        } else {
            // Any other status is a failure. For example, if page 3 fails, page drops back to 2,
            // so the next load-more asks for page 3 again. Page 1 stays at 1.
            if (page > 1) {
                //加载失败
                page--;
            }
            if (adapter != null) {
                adapter.loadMoreFail();
            }

            if (statusView != null) {
                statusView.showError(content);
            }
        }
    }

    @Override
    public void showUserInfo(AnchorInfo anchor){

    }

    @Override
    public void showUserMedias(List<VideoMedia> userMedias) {

        // Uses isShown here, while showErrorView uses isRefreshing. Either way the spinner is
        // stopped once data arrives.
        if (refreshLayout != null && refreshLayout.isShown()) {
            refreshLayout.setRefreshing(false);
        }
        if (statusView != null) {
            statusView.hide();
        }
        if (adapter != null) {
            // Load-more is marked complete before the data changes so the adapter can accept the
            // next load-more trigger.
            adapter.loadMoreComplete();
            if (1 == page) {
                adapter.setNewData(userMedias);
            } else {
                adapter.addData(userMedias);
            }
        }

    }

    @Override
    public void update(Observable o, final Object payload) {

        // Acts only on a String payload from an AppObservable. Any other source or payload is
        // ignored.
        if(o instanceof AppObservable&&payload!=null&&payload instanceof String){
            if("a".equals(payload)){ //刷新
                // java.util.Observable calls update on the notifying thread, so the adapter
                // refresh is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(adapter!=null){
                            // Rebinds every row, which re-runs AnchorMediaAdapter.convert. That
                            // reapplies the VIP and blur checks to the covers.
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void showErrorView(int stringId, String content) {

    }
}
