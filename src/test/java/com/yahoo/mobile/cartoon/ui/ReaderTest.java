/*
 * Drives the comic reader activity against the in-process content server, with a fresh user per
 * test. Each test first fetches a chapter the way the chapter lists do and opens the reader with
 * that JSON in its intent. It then checks page sizing, ads, moving between chapters, and how each
 * server reply code ends up as a dialog, a toast or a newly started reader. unlock() reports an ad
 * reward so that a chapter is already open before the reader asks for it. started() picks up the
 * activity the reader launches next.
 */
package com.yahoo.mobile.cartoon.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.proctor.votary.Britain.R;
import com.yahoo.mobile.cartoon.bean.ChapterData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.common.core.user.callback.RequestCallback;
import app.common.core.user.manager.UserSession;
import app.common.core.util.AppSession;
import app.core.base.api.ApiConfig;
import server.ContentServer;
import testsupport.TestServer;

/**
 * Issue 6: the reader over the content server.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

    /**
     * Returned by TestServer.start(); the tests use it to check unlocks, ad events and reward
     * reports.
     */
    private ContentServer server;
    /**
     * Read only after start() has waited for the user to load, so it is never null here; it is
     * sent as "userid" and is the key for server.isUnlocked.
     */
    private String user;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        user = UserSession.getInstance().getUserId();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Puts either the success payload or the failure message into data, so a poll on data != null
     * ends on either outcome.
     */
    private static class Reply extends RequestCallback {
        Object data;

        public void onSuccess(Object o) {
            data = o;
        }

        public void onFailure(int errorCode, String tipsMsg) {
            data = tipsMsg;
        }
    }

    /** Opened as the chapter lists open it. */
    private CartoonPerviewActivity open(String book, String chapter) throws Exception {
        Reply reply = new Reply();
        // After the callback, the arguments are key/value pairs for the request.
        ApiConfig.getInstance().request("/book/chapter", reply, "book_id", book, "chapter_id", chapter, "userid", user);
        TestServer.await(() -> reply.data != null);
        // The cast expects a success reply. The parsed bean only supplies the next chapter's id
        // and title; the reader gets the raw JSON text as "chapters".
        ChapterData chapterData = new Gson().fromJson((JsonElement) reply.data, ChapterData.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CartoonPerviewActivity.class)
                .putExtra("chapters", reply.data.toString()).putExtra("book_id", book)
                .putExtra("next_chapter_id", chapterData.getNext_chapter_id())
                .putExtra("next_chapter_title", chapterData.getNext_chapter_title());
        // setup() runs create, start and resume before the reader is returned.
        return Robolectric.buildActivity(CartoonPerviewActivity.class, intent).setup().get();
    }

    private void unlock(String book, String chapter) throws Exception {
        Reply reply = new Reply();
        // Waits for either reply, so the server has recorded the unlock before any later chapter
        // request.
        UserSession.getInstance().reportAdReward(book, chapter, "2", "5", "4", "ks", "1", reply);
        TestServer.await(() -> reply.data != null);
    }

    private static Intent started() throws Exception {
        // A one-element array lets the lambda store the intent. getNextStartedActivity removes
        // what it returns, so each call uses up one started activity.
        final Intent[] intent = new Intent[1];
        TestServer.await(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return intent[0];
    }

    private static boolean dialogShows(String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A null message matches any showing dialog.
        return dialog != null && dialog.isShowing() && (message == null || message.equals(shadowOf(dialog).getMessage().toString()));
    }

    private static String footer(CartoonPerviewActivity reader) {
        return ((TextView) reader.chapterView.findViewById(R.id.chapter_next)).getText().toString();
    }

    @Test
    public void opensAChapterAndMovesToTheNext() throws Exception {
        // b1c2 is unlocked first, so moving on from b1c1 opens it straight away.
        unlock("b1", "b1c2");
        AppSession.getInstance().getAppConfig().is_youxun = "0";
        CartoonPerviewActivity reader = open("b1", "b1c1");
        RecyclerView pages = reader.findViewById(R.id.image_recycler_view);
        // The pages are 800 x 1200, so each height is width * 1200 / 800 = width * 3 / 2; on a
        // 1080 px wide screen that is 1620.
        assertEquals(4, pages.getAdapter().getItemCount());
        // 800 x 1200 pages, screen wide.
        assertEquals(reader.getResources().getDisplayMetrics().widthPixels * 3 / 2, pages.getChildAt(0).getLayoutParams().height);
        pages.measure(0, 0);
        // An explicit layout makes the RecyclerView bind the row that holds the ad slot.
        pages.layout(0, 0, 1080, 4000);
        android.view.ViewGroup adSlot = pages.getChildAt(1).findViewById(R.id.item_recycler_space_ad);
        // The ad view is added asynchronously, so this polls instead of asserting once.
        TestServer.await(() -> adSlot.getChildCount() == 1);
        assertEquals(1, ((android.view.ViewGroup) reader.findViewById(R.id.ad_banner_view)).getChildCount());
        assertEquals("第2话", footer(reader));
        // The insert ad, via AdDisplayController.
        TestServer.await(() -> server.getAdEvents().stream().anyMatch(e -> "tt_insert_1".equals(e.get("ad_code").getAsString())));

        reader.chapterView.findViewById(R.id.chapter_next).performClick();
        // The reader starts a new reader for the next chapter. That intent is fed back through
        // onNewIntent so the same pages view reloads.
        reader.onNewIntent(started());
        assertEquals(4, pages.getAdapter().getItemCount());
        assertEquals("第3话", footer(reader));
        reader.chapterView.findViewById(R.id.chapter_last).performClick();
        // Tapping the previous-chapter control from this point closes the reader.
        assertTrue(reader.isFinishing());
    }

    @Test
    public void code4000UnlocksThroughARewardAd() throws Exception {
        CartoonPerviewActivity reader = open("b1", "b1c1");
        // b1c2 is not unlocked in this test, so asking for the next chapter takes the locked path.
        reader.nextChapter();
        TestServer.await(() -> "请稍等...".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.isUnlocked(user, "b1c2"));
        // Moves the main looper clock 1.2 s forward so the reward step finishes and the unlock is
        // reported.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        Intent next = started();
        assertTrue(server.isUnlocked(user, "b1c2"));
        // The chapter started after the unlock has three pages.
        assertEquals(3, new Gson().fromJson(next.getStringExtra("chapters"), ChapterData.class).getList().size());
    }

    @Test
    public void otherCodesShowDialogsOrToasts() throws Exception {
        CartoonPerviewActivity reader = open("b1", "b1c1");
        // Calls the presenter directly, so each reply code can be tried without page navigation.
        reader.presenter.loadChapter("b1", "b1c3");
        TestServer.await(() -> dialogShows("开通VIP即可阅读"));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        assertFalse(UserSession.getInstance().isBookVip());

        // A chapter id the server does not have ends in a toast, not a dialog.
        reader.presenter.loadChapter("b1", "b9");
        TestServer.await(() -> "章节不存在".equals(ShadowToast.getTextOfLatestToast()));

        // Three rewards are reported for other books first. That makes the confirm below the
        // fourth report, get(3).
        unlock("b2", "b2c2");
        unlock("b3", "b3c2");
        unlock("b4", "b4c2");
        // With those rewards on record, loading b1c2 shows the configured vip_invalid text.
        reader.presenter.loadChapter("b1", "b1c2");
        String text = AppSession.getInstance().getTexts().getVip_invalid();
        TestServer.await(() -> dialogShows(text));
        // Confirm: the active reward ad, reported as type 1.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", server.getRewardReports().get(3).get("type").getAsString());

        // The report's 4100: the same dialog.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // Runs the unlock query on this thread. Its report is answered with 4100, which brings
        // back the same dialog.
        new UnlockQueryTask(reader, "b5", "b5c2", "4", "ks", true).run();
        TestServer.await(() -> dialogShows(text));
    }

    @Test
    public void vipUserConfirmsALockedChapter() throws Exception {
        server.setVip(user, true);
        // The server flag is seen only after the user is reloaded, so the test waits for
        // isBookVip.
        UserSession.getInstance().loadUser();
        TestServer.await(() -> UserSession.getInstance().isBookVip());
        AppSession.getInstance().getAppConfig().is_youxun = "2";
        CartoonPerviewActivity reader = open("b1", "b1c2");
        // For a VIP user the locked next chapter asks for confirmation; positive starts a reader
        // with b1c3.
        reader.chapterView.findViewById(R.id.chapter_next).performClick();
        assertTrue(dialogShows(null));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(started().getStringExtra("chapters").contains("b1c3"));
    }
}
