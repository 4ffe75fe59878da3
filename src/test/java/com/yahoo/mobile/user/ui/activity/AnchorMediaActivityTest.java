/*
 * Tests the two-column grid of one user's media, keyed by the "to_usreid" extra and paged through
 * the activity's presenter from the content server. open() waits until the expected item count has
 * arrived and no request is in flight. Scrolling to the end triggers the next page, and the last
 * child then is a footer TextView for failure or end. The tests cover failure and retry, the end
 * of paging, pull-to-refresh, a new intent, an empty id and cover blurring.
 */
package com.yahoo.mobile.user.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.proctor.votary.Britain.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.common.core.helper.AdFlagStore;
import app.common.core.user.manager.UserSession;
import testsupport.TestServer;

@RunWith(RobolectricTestRunner.class)
public class AnchorMediaActivityTest {

    /**
     * Kept so a test can send the same activity a new intent.
     */
    private ActivityController<AnchorMediaActivity> controller;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    private static Intent of(String id) {
        // An Intent without this extra is the empty-id case.
        return new Intent().putExtra("to_usreid", id);
    }

    private AnchorMediaActivity open(String id, int count) throws Exception {
        controller = Robolectric.buildActivity(AnchorMediaActivity.class, of(id)).setup();
        AnchorMediaActivity a = controller.get();
        // Both conditions must hold, so no request is still pending when a test goes on.
        TestServer.await(() -> a.adapter.getData().size() == count && !a.presenter.isLoading());
        return a;
    }

    private static void toEnd(AnchorMediaActivity a) {
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        // Binding the last item is what asks for the next page.
        rv.scrollToPosition(a.adapter.getItemCount() - 1);
    }

    private static String moreRow(RecyclerView rv) {
        View row = rv.getChildAt(rv.getChildCount() - 1);
        // Returns "" when the last child is not the footer, so callers keep polling.
        return row instanceof TextView ? ((TextView) row).getText().toString() : "";
    }

    @Test
    public void pagesLoadMoreFailureEndAndRefresh() throws Exception {
        AnchorMediaActivity a = open("a1", 10);
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());

        // The server is stopped before scrolling, so the page-2 request fails; page stays 1 and
        // the 10 items stay.
        TestServer.stop();
        toEnd(a);
        TestServer.await(() -> moreRow(rv).contains("加载失败"));
        assertEquals(1, a.page);
        assertEquals(10, a.adapter.getData().size());

        TestServer.start();
        // After the restart, clicking the failure footer retries page 2.
        rv.getChildAt(rv.getChildCount() - 1).performClick();
        // Page 2 shows the last 2; their binding asks page 3, whose -2 ends paging.
        TestServer.await(() -> a.adapter.getData().size() == 12 && a.page == 3 && !a.presenter.isLoading());
        toEnd(a);
        TestServer.await(() -> "没有更多数据".equals(moreRow(rv)));

        // The listener is read by reflection from SwipeRefreshLayout's mListener field; refreshing
        // goes back to page 1 with 10 items.
        rv.scrollToPosition(0);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(
                a.findViewById(R.id.user_refresh_layout), "mListener")).onRefresh();
        TestServer.await(() -> a.adapter.getData().size() == 10 && a.page == 1);

        // An id with no media reloads into an empty list.
        controller.newIntent(of("nobody"));
        TestServer.await(() -> a.adapter.getData().isEmpty() && !a.presenter.isLoading());
    }

    @Test
    public void fewerThanTenNeverAsksPageTwo() throws Exception {
        // Only 3 items on page 1 means no page-2 request, and the footer says there is no more
        // right away.
        AnchorMediaActivity a = open("a2", 3);
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        toEnd(a);
        TestServer.await(() -> "没有更多数据".equals(moreRow(rv)));
        assertEquals(1, a.page);
    }

    @Test
    public void emptyIdToastsAndCloses() {
        // With no id extra the activity shows a toast and finishes during setup.
        AnchorMediaActivity a = Robolectric.buildActivity(AnchorMediaActivity.class, new Intent()).setup().get();
        assertEquals("用户ID为空", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    private static boolean blurred(AnchorMediaActivity a) throws Exception {
        // Waits for the first cover's bitmap to be 160 px wide. A shadow description containing
        // "scaled" counts as the blurred cover.
        ImageView iv = ((RecyclerView) a.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.item_iv_icon);
        TestServer.await(() -> ((BitmapDrawable) iv.getDrawable()).getBitmap().getWidth() == 160);
        return shadowOf(((BitmapDrawable) iv.getDrawable()).getBitmap()).getDescription().contains("scaled");
    }

    @Test
    public void coverIsBlurredOnlyWithoutVideoVip() throws Exception {
        assertTrue(blurred(open("a1", 10)));
        // With is_blur set to "0" the cover is not blurred; it is set back to "1" before the VIP
        // case.
        AdFlagStore.getInstance().getImageBlurConfig().is_blur = "0";
        assertFalse(blurred(open("a1", 10)));
        AdFlagStore.getInstance().getImageBlurConfig().is_blur = "1";
        // Uses TestServer's static server field, since this test does not keep the one start()
        // returns.
        TestServer.server.setVip(UserSession.getInstance().getUserId(), true);
        UserSession.getInstance().loadUser();
        TestServer.await(() -> UserSession.getInstance().isVideoVip());
        assertFalse(blurred(open("a1", 10)));
    }
}
