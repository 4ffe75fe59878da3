/*
 * Robolectric tests that drive the browsing screens against TestServer and check lists, paging,
 * error recovery and the intents started by taps. open builds an activity from key/value extras,
 * nextStarted takes the next intent the application started, and row lays out a RecyclerView so a
 * bound row can be fetched and tapped.
 */
package com.yahoo.mobile.cartoon.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.proctor.votary.Britain.R;
import com.yahoo.mobile.main.ui.activity.MainActivity;
import com.yahoo.mobile.user.ui.activity.AnchorMediaActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.common.core.user.manager.UserSession;
import testsupport.TestServer;

@RunWith(RobolectricTestRunner.class)
public class BrowsingScreensTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    private static <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // Extras are given as key, value pairs; an odd count throws ArrayIndexOutOfBoundsException
        // on the last key.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static View row(RecyclerView list, int position) {
        // Robolectric does not lay out views by itself; without this pass no rows are bound and
        // findViewHolderForAdapterPosition returns null. The 4000 px height makes room for the
        // rows used here.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tapRow(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    @Test
    public void homeTabLoadsOnceWithOneBannerHeaderAndRecoversFromErrors() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final CartoonIndexFragment tab = (CartoonIndexFragment) activity.getFragmentManager().findFragmentById(R.id.main_container);
        // Four rows, and the one at index 2 carries a Kwad feed ad.
        TestServer.await(() -> tab.adapter.getData().size() == 4);
        assertTrue(tab.adapter.getData().get(2).getKsFeedAd() != null);
        tab.loadData();
        TestServer.await(() -> !tab.presenter.isLoading());
        // The second load replaces the data instead of adding to it: one header plus the same four
        // rows makes 5.
        assertEquals("one header, four rows", 5, tab.adapter.getItemCount());
        tab.showLoading();
        // With data already shown, showLoading keeps the status panel hidden.
        assertEquals(View.GONE, tab.statusDataView.getVisibility());
        // Clears intents started earlier, such as the splash launch, so the next read is the
        // banner's.
        shadowOf(activity).clearNextStartedActivities();
        tab.headerLayout.performClick();
        assertEquals("a banner without jump_url opens its book", "b1", nextStarted().getStringExtra("id"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // This tap starts a link instead of a book, so after 3 s of main-looper time the header
        // shows another banner.
        tab.headerLayout.performClick();
        Intent link = nextStarted();
        // The link is resolved through the package manager, not read from a component, to show
        // which screen it opens.
        assertEquals(AnchorMediaActivity.class.getName(), activity.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        final AnchorMediaActivity videos = Robolectric.buildActivity(AnchorMediaActivity.class, link).setup().get();
        TestServer.await(() -> videos.adapter.getData().size() == 10);

        TestServer.stop();
        // With the server down and the data cleared, becoming visible reloads, fails and shows the
        // status panel.
        tab.adapter.setNewData(null);
        tab.onVisible();
        TestServer.await(() -> !tab.presenter.isLoading() && tab.statusDataView.getVisibility() == View.VISIBLE);
        // Child 2 of the status panel is its retry button.
        View retry = tab.statusDataView.getChildAt(2);
        assertEquals(View.VISIBLE, retry.getVisibility());
        // The user is cleared before retrying to show that the retry also fetches the user again.
        UserSession.getInstance().setUser(null);
        TestServer.serve();
        retry.performClick();
        TestServer.await(() -> tab.adapter.getData().size() == 4);
        assertEquals("the retry loads the missing user too", "u1", UserSession.getInstance().getUserId());
    }

    @Test
    public void categoryShowsPageOneAndOpensDetailsOrJumpUrl() throws Exception {
        // Page one holds 10 books; tapping the first opens details with its id.
        final CartoonCategoryActivity category = open(CartoonCategoryActivity.class, "title", "分类");
        TestServer.await(() -> category.mAdapter.getData().size() == 10);
        tapRow((RecyclerView) category.findViewById(R.id.cat_recycler_view), 0);
        Intent details = nextStarted();
        assertEquals(CartoonDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("b1", details.getStringExtra("id"));

        final CartoonCategoryListActivity promo = open(CartoonCategoryListActivity.class, "data_type", "2", "title", "新书");
        TestServer.await(() -> promo.mAdapter.getData().size() == 4);
        tapRow((RecyclerView) promo.findViewById(R.id.cat_recycler_view), 3);
        // The promo row opens its jump_url as the intent's data.
        assertEquals("https://example.com/promo", nextStarted().getDataString());

        final CartoonCategoryListActivity ads = open(CartoonCategoryListActivity.class, "data_type", "3");
        TestServer.await(() -> ads.mAdapter.getData().size() == 4);
        View adRow = row((RecyclerView) ads.findViewById(R.id.cat_recycler_view), 3);
        // The ad row's group holds exactly one view, the stream ad.
        assertEquals("the ad row shows its stream ad", 1, ((ViewGroup) adRow.findViewById(R.id.item_ad_group)).getChildCount());

        final CartoonCategoryListActivity empty = open(CartoonCategoryListActivity.class, "data_type", "9");
        TestServer.await(() -> !empty.presenter.isLoading() && empty.mStatusView.getVisibility() == View.VISIBLE);
        // An unknown data type shows the empty state, which has no retry button.
        assertEquals(View.GONE, empty.mStatusView.getChildAt(2).getVisibility());
    }

    @Test
    public void categoryListPagesByTwelveAndRetriesAFailedPage() throws Exception {
        final CartoonCategoryListActivity list = open(CartoonCategoryListActivity.class, "data_type", "1");
        TestServer.await(() -> list.mAdapter.getData().size() == 12);
        TestServer.stop();
        // With the server stopped, the next page fails and the page number goes back to 1.
        list.loadNextPage();
        TestServer.await(() -> !list.presenter.isLoading());
        assertEquals("the failed page steps back", 1, list.pageNum);
        TestServer.start();
        RecyclerView recycler = (RecyclerView) list.findViewById(R.id.cat_recycler_view);
        // Scrolling to the last of the 12 rows and laying out triggers the load of page 2, which
        // adds one row.
        recycler.scrollToPosition(11);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 1920);
        TestServer.await(() -> list.mAdapter.getData().size() == 13);
        assertEquals(2, list.pageNum);
        list.loadNextPage();
        TestServer.await(() -> !list.presenter.isLoading());
        // The server answers page 3 with -2: paging stops, the page number stays at 3 and no rows
        // are added.
        assertEquals("-2 ends paging without stepping back", 3, list.pageNum);
        assertEquals(13, list.mAdapter.getData().size());
    }

    @Test
    public void detailsListChaptersAndOpenTheReader() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Started from a plain activity so the details intent can be taken from the queue.
        CartoonDetailsActivity.start(home, "b1", "", null);
        final CartoonDetailsActivity details = Robolectric.buildActivity(CartoonDetailsActivity.class, nextStarted()).setup().get();
        TestServer.await(() -> details.adapter.getData().size() == 4);
        RecyclerView chapters = (RecyclerView) details.findViewById(R.id.chapter_recycler_view);
        // Row 1 is locked, so tapping it shows the unlock toast instead of opening the reader.
        tapRow(chapters, 1);
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("观看视频解锁本章", ShadowToast.getTextOfLatestToast());
        tapRow(chapters, 0);
        TestServer.await(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent reader = shadowOf(details).getNextStartedActivity();
        assertEquals(CartoonPerviewActivity.class.getName(), reader.getComponent().getClassName());
        // Opening chapter 0 passes the following chapter id and the chapter list, whose text
        // contains "page".
        assertEquals("b1c2", reader.getStringExtra("next_chapter_id"));
        assertTrue(reader.getStringExtra("chapters").contains("page"));
    }
}
