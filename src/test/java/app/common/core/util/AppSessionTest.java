/*
 * Robolectric tests of the app session against TestServer: the config and user loaded at startup,
 * the reward report that unlocks a chapter on the server, and the time parsing behind the
 * custom-period check.
 */
package app.common.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yahoo.mobile.main.entity.CoustomConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.ads.sdk.AdConfigManager;
import app.common.core.user.callback.RequestCallback;
import app.common.core.user.manager.UserSession;
import server.ContentServer;
import testsupport.TestServer;

@RunWith(RobolectricTestRunner.class)
public class AppSessionTest {

    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void configAndUserLoadFromTheServer() {
        // The config is already loaded from the server when the test runs, with is_youxun set to
        // 1.
        assertEquals("1", AppSession.getInstance().getConfig().getIs_youxun());
        // The current ad comes from the splash entry of the loaded config.
        assertEquals("ks_splash_1", AdConfigManager.getInstance().getCurrentAd().getAd_code());
        assertTrue(UserSession.getInstance().getUserId().startsWith("u"));
        assertFalse(UserSession.getInstance().isBookVip());
    }

    @Test
    public void rewardReportUnlocksExactlyThatChapterForThatUser() throws Exception {
        final List<Object> answers = new ArrayList<>();
        // The callback records "ok" on success or the error code on failure, so the first answer
        // shows which path ran.
        UserSession.getInstance().reportAdReward("b1", "b1c2", "2", "5", "4", "ks_reward_1", "1", new RequestCallback() {
            public void onSuccess(Object o) { answers.add("ok"); }
            public void onFailure(int errorCode, String tipsMsg) { answers.add(errorCode); }
        });
        TestServer.await(() -> !answers.isEmpty());
        String user = UserSession.getInstance().getUserId();
        assertEquals("ok", answers.get(0));
        // Only the chapter named in the report is unlocked, and only for the reporting user;
        // chapter b1c4 and another user id stay locked.
        assertTrue(server.isUnlocked(user, "b1c2"));
        assertFalse(server.isUnlocked(user, "b1c4"));
        assertFalse(server.isUnlocked(user + "x", "b1c2"));
    }

    @Test
    public void customPeriodIncludesBothBounds() {
        AppSession session = AppSession.getInstance();
        // A string that cannot be parsed yields 0.
        assertEquals(0, session.parseTimeMillis("not a time"));
        // Two times one second apart differ by 1000 ms, so parsing keeps seconds.
        assertEquals(1000L, session.parseTimeMillis("2026-01-01 00:00:01") - session.parseTimeMillis("2026-01-01 00:00:00"));
        // Bounds within a second of now: a start just before or after it, an end just before it.
        long second = System.currentTimeMillis() / 1000 * 1000;
        // Start and end offsets in seconds from that second: {0, 1} contains now, {1, 2} starts
        // after it and {-2, -1} has already ended.
        long[][] periods = {{0, 1}, {1, 2}, {-2, -1}};
        boolean[] outside = {false, true, true};
        CoustomConfig period = session.getAppConfig().getYouxun_dingzhi_config();
        // The pattern must match what parseTimeMillis accepts, since the period is stored as
        // formatted text.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        for (int i = 0; i < periods.length; i++) {
            period.setStartime(format.format(new Date(second + 1000 * periods[i][0])));
            period.setEndtime(format.format(new Date(second + 1000 * periods[i][1])));
            assertEquals("period " + i, outside[i], AdConfigManager.getInstance().isOutsideCustomPeriod());
        }
        // An empty start counts as outside the period.
        period.setStartime("");
        assertTrue(AdConfigManager.getInstance().isOutsideCustomPeriod());
    }
}
