/*
 * Robolectric tests of the ad layer against a local TestServer, which is started before each test
 * and stopped after it. Calls that answer asynchronously are checked by polling with
 * TestServer.await. SDK callbacks are captured by recorder, a dynamic proxy that logs each call as
 * text. Reported ad events are read back from the server through find, which matches them by ad
 * code and status. Several tests change state held by singletons, such as the saved current ad,
 * the app config and the display controller's counter.
 */
package app.ads.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.proctor.votary.Britain.R;
import com.yahoo.mobile.CartoonApplication;
import com.yahoo.mobile.aPangolin.entity.AdConfig;
import com.yahoo.mobile.aPangolin.view.widget.RewardView;
import com.yahoo.mobile.main.entity.AdCodeConfig;
import com.yahoo.mobile.main.entity.AppConfig;
import com.yahoo.mobile.main.ui.activity.AdSplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.common.core.ad.manager.AdDisplayManager;
import app.common.core.ad.manager.RewardAdListener;
import app.common.core.user.manager.UserSession;
import app.common.core.util.AppSession;
import app.core.base.util.PreferenceHelper;
import d.l.a.b.listener.RewardVideoListener;
import d.l.a.b.listener.SplashAdListener;
import server.ContentServer;
import testsupport.TestServer;

/**
 * Issue 4: ad config, the controller's rule, ad events, and the ads' loads and shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * The same singleton the code under test uses, so values saved here are what the splash screen
     * and the loaders read.
     */
    private final AdConfigManager manager = AdConfigManager.getInstance();
    private ContentServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // A plain activity that has been created, started and resumed, used as the host for ad
        // shows.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** A listener logging each call as "name [args]". */
    private static <T> T recorder(Class<T> type, List<String> log) {
        // The proxy implements only the given interface; a call onAdError(4, msg) is logged as
        // "onAdError [4, msg]", and a call without arguments as just its name.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            log.add(method.getName() + (args == null ? "" : " " + Arrays.toString(args)));
            // Boolean methods answer false, so activityIsFinishing reports a live screen; every
            // other method returns null, so a recorded interface may only have void, boolean or
            // object-returning methods.
            return method.getReturnType() == boolean.class ? false : null;
        }));
    }

    /**
     * Only source and code are set; prob and the other fields stay unset.
     */
    private static AdConfig ad(String source, String code) {
        AdConfig ad = new AdConfig();
        ad.setAd_source(source);
        ad.setAd_code(code);
        return ad;
    }

    @Test
    public void ksManagerCachesOneAdPerKind() throws Exception {
        KsAdManager ks = KsAdManager.getInstance();
        List<String> log = new ArrayList<>();
        RewardVideoListener listener = recorder(RewardVideoListener.class, log);
        // An empty code is rejected with onAdError code 4, which is logged before the valid load's
        // cache callback arrives.
        ks.loadRewardVideoAd("", listener, "9");
        ks.loadRewardVideoAd("r1", listener, "9");
        TestServer.await(() -> log.contains("onVideoCached"));
        // There is no wait before the assertion, so the third entry is logged during this call, to
        // the listener kept from the previous load because none is passed.
        ks.loadRewardVideoAd("r1", null, "9");
        assertEquals(Arrays.asList("onAdError [4, 无效ID]", "onVideoCached", "onVideoCached"), log);

        log.clear();
        ks.loadFullScreenVideoAd("f1", listener);
        TestServer.await(() -> log.contains("onVideoCached"));
        ks.showFullScreenVideoAd(new KsVideoPlayConfig.Builder().build(), activity);
        TestServer.await(() -> log.contains("onAdClose"));
        assertEquals(Arrays.asList("onVideoCached", "onAdShow", "onVideoComplete", "onAdClose"), log);
        // Dropped when dismissed.
        assertFalse(ks.isFullScreenAdEnable());

        // Kept without listener; the stored one hears a later invalid id.
        ks.setSplashListener(null);
        ks.loadSplashAd("5", "s1", null);
        // Polls until the manager holds a splash ad, since the null listener gives no other
        // signal.
        TestServer.await(() -> ks.getSplashAd() != null);
        log.clear();
        ks.loadSplashAd("5", "s2", recorder(SplashAdListener.class, log));
        TestServer.await(() -> !log.isEmpty());
        // Only the prefix is compared because the ad object's text follows it.
        assertTrue(log.get(0).startsWith("onSplashScreenAdLoad [s2"));
        ks.loadSplashAd("5", "", null);
        // No wait: the invalid-id error reaches the listener stored by the s2 load during the call
        // itself.
        assertEquals("onAdError [4, 无效ID]", log.get(1));
    }

    /** An SDK that fills no reward or full-screen ad. */
    @Implements(KsLoadManager.class)
    public static class ShadowNoFillKsLoadManager {
        @Implementation
        protected void loadRewardVideoAd(KsScene scene, KsLoadManager.RewardVideoAdListener listener) {
            listener.onRewardVideoAdLoad(null);
        }

        @Implementation
        protected void loadFullScreenVideoAd(KsScene scene, KsLoadManager.FullScreenVideoAdListener listener) {
            listener.onFullScreenVideoAdLoad(new ArrayList<>());
        }
    }

    /**
     * instrumentedPackages makes Robolectric instrument the SDK package, which a shadow of one of
     * its classes needs.
     */
    @Test
    @Config(shadows = ShadowNoFillKsLoadManager.class, instrumentedPackages = "com.kwad.sdk.api")
    public void ksLoadWithoutAnAdAnswersWithAnError() {
        List<String> log = new ArrayList<>();
        RewardVideoListener listener = recorder(RewardVideoListener.class, log);
        KsAdManager.getInstance().loadRewardVideoAd("r1", listener, "9");
        KsAdManager.getInstance().loadFullScreenVideoAd("f1", listener);
        // The shadow answers inside the load calls, so both errors are logged at once, each with
        // code -1.
        assertEquals(Arrays.asList("onAdError [-1, 为空]", "onAdError [-1, 为空]"), log);
    }

    @Test
    public void dispatcherShowsTheInsertAdOfEachSource() throws Exception {
        AdDispatcher dispatcher = AdDispatcher.getInstance();
        for (String source : new String[]{"1", "3", "5"}) {
            dispatcher.dispatchAd(0, ad(source, "insert" + source), activity, "24");
            // isShowing is already true when dispatchAd returns and clears only when the ad ends,
            // so each source is checked in turn.
            assertTrue(source, dispatcher.isShowing());
            TestServer.await(() -> !dispatcher.isShowing());
        }
        // A failed load ends the show as well.
        dispatcher.dispatchAd(0, ad("1", ""), activity, "24");
        TestServer.await(() -> !dispatcher.isShowing());
    }

    @Test
    public void rewardAdAnswersOnceForEachSource() throws Exception {
        List<String> results = new ArrayList<>();
        // Each answer is logged as "success unlock", for example "true true".
        RewardAdListener listener = (success, unlock) -> results.add(success + " " + unlock);
        AdDisplayManager display = AdDisplayManager.getInstance();
        for (String source : new String[]{"1", "3", "5"}) {
            display.showRewardAd(ad(source, "reward" + source), "活跃", "2", "4", listener);
            TestServer.await(() -> !results.isEmpty());
            // Exactly one answer per show, and it is a success with unlock.
            assertEquals(source, Arrays.asList("true true"), results);
            results.clear();
        }
        // A fresh second Kwad ad; errors answer at once.
        display.showRewardAd(ad("5", "reward5"), "活跃", "2", "4", listener);
        display.showRewardAd(ad("5", ""), "活跃", "2", "4", listener);
        display.showRewardAd(ad("7", "x"), "活跃", "2", "4", listener);
        TestServer.await(() -> results.size() == 3);
        // The empty code and the unknown source 7 fail, each with "false false", before the fresh
        // source-5 ad completes with "true true".
        assertEquals(Arrays.asList("false false", "false false", "true true"), results);
    }

    @Test
    public void rewardViewShowsItsSourcesFeedAd() throws Exception {
        // Source 5 is shown first, then source 1, each in a new RewardView; the test ad view is a
        // single TextView reading "AD " plus the code.
        for (String source : new String[]{"5", "1"}) {
            RewardView view = new RewardView(activity);
            view.setAdSource(source);
            view.setAdType("2");
            view.setAdCode("feed" + source);
            view.setViewWidth(360);
            view.load();
            TestServer.await(() -> view.getChildCount() == 1);
            assertEquals("AD feed" + source, ((TextView) view.getChildAt(0)).getText());
        }
        // The Pangle ad went through ExpressAdBinder, which reported its show.
        TestServer.await(() -> find("feed1", "3") != null);
    }

    @Test
    public void splashScreenKeepsTheFlagUntilItCloses() throws Exception {
        CartoonApplication app = CartoonApplication.getInstance();
        // The application launches the splash from its own context, and the started intent is then
        // read back from the shadow.
        app.launchSplash(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AdSplashActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<AdSplashActivity> splash = Robolectric.buildActivity(AdSplashActivity.class, intent).create();
        // The flag is set from onCreate onward, while the ad is still loading.
        assertTrue(app.isAdSplashShow());
        // The test ad plays to its end, which finishes the screen; its view stays in the container
        // for the next check.
        TestServer.await(() -> splash.get().isFinishing());
        ViewGroup container = splash.get().findViewById(R.id.splash_container);
        // Shows that the splash code resolved from the server config, ks_splash_1, is the one
        // loaded.
        assertEquals("AD ks_splash_1", ((TextView) container.getChildAt(0)).getText());
        splash.destroy();
        // Cleared only by destroy, not by finishing.
        assertFalse(app.isAdSplashShow());

        // A later launch works; a failed load (a blank code) closes the screen and is recorded.
        app.launchSplash(app);
        assertNotNull(shadowOf(app).getNextStartedActivity());
        // The blank code becomes the saved current ad.
        manager.saveCurrentAd(ad("5", " "));
        // Built without an intent, since the launch intent above was only taken from the queue.
        ActivityController<AdSplashActivity> failed = Robolectric.buildActivity(AdSplashActivity.class).create();
        // Both must happen: the load error finishes the screen, and the server receives an event
        // with status 4 for the blank code.
        TestServer.await(() -> failed.get().isFinishing() && find(" ", "4") != null);
        failed.destroy();
    }

    @Test
    public void weightedPickCountsMissingAndBadProbAsOne() {
        AdConfig zero = ad("1", "a");
        AdConfig missing = ad("1", "b");
        AdConfig bad = ad("1", "c");
        zero.prob = "0";
        bad.prob = "x";
        AdConfig fallback = new AdConfig();
        // A prob of "0" is never picked against an entry without a prob.
        assertSame(missing, manager.pickWeightedAd(Arrays.asList(zero, missing), fallback));
        assertSame(bad, manager.pickWeightedAd(Arrays.asList(bad, missing), fallback));
        // When only zero-weight entries are left, the fallback object itself is returned.
        assertSame(fallback, manager.pickWeightedAd(Arrays.asList(zero), fallback));
    }

    @Test
    public void loadAdsSavesTheSplashPickAndPreloadsTheRewardAdBySource() throws Exception {
        manager.reset();
        // Gson parses leniently here, so the unquoted keys and single-quoted strings are accepted.
        manager.loadAds(new Gson().fromJson("{ad_splash:[{ad_source:'5',ad_code:'s1'}],"
                + "ad_reward:[{ad_source:'5',ad_code:'r1'}]}", AdCodeConfig.class));
        // The splash pick is saved under the preference keys "source" and "code".
        assertEquals("5", PreferenceHelper.getInstance().getString("source"));
        assertEquals("s1", PreferenceHelper.getInstance().getString("code"));
        // The source-5 reward entry is preloaded through KsAdManager.
        TestServer.await(() -> KsAdManager.getInstance().isRewardVideoAdEnable());
        manager.reset();
        manager.loadAds(new Gson().fromJson("{ad_reward:[{ad_source:'1',ad_code:'r2'}]}", AdCodeConfig.class));
        // With no splash list, the source-1 reward preload still runs, and the server records an
        // event for r2 with status 1 and ad_source 1.
        TestServer.await(() -> find("r2", "1") != null && "1".equals(find("r2", "1").get("ad_source").getAsString()));
    }

    @Test
    public void alternateRewardAdAndSplashFallback() {
        // Results follow from the server's ad config: a reward code maps to an alternative, and
        // null means there is none for that source and code.
        assertEquals("tt_reward_1", manager.findAlternateRewardAd("4", "ks_reward_1").getAd_code());
        assertEquals("ks_full_1", manager.findAlternateRewardAd("5", "x").getAd_code());
        assertNull(manager.findAlternateRewardAd("5", "ks_full_1"));
        assertNull(manager.findAlternateRewardAd("3", "x"));
        AdConfig splash = manager.resolveSplashAd();
        // The resolved splash ad also carries ad_type 6.
        assertEquals("ks_splash_1 6", splash.getAd_code() + " " + splash.getAd_type());
        // Before any config: the source and code stored by the last load.
        manager.saveCurrentAd(null);
        // The test sits in the same package, so it can clear the package-private config directly.
        manager.adCodeConfig = null;
        splash = manager.resolveSplashAd();
        assertEquals("5 ks_splash_1", splash.getAd_source() + " " + splash.getAd_code());
    }

    @Test
    public void youxunFlagAndControllerRule() throws Exception {
        AppConfig config = AppSession.getInstance().getAppConfig();
        AdDisplayController controller = AdDisplayController.getInstance();
        AdConfig insert = manager.getInsertAd();
        // The counter is private, so it is read through reflection; only its change from the first
        // value is checked, because the singleton keeps counting across tests.
        Field counter = AdDisplayController.class.getDeclaredField("counter");
        counter.setAccessible(true);
        int before = counter.getInt(controller);
        // is_youxun "1": counted, nothing dispatched.
        assertTrue(manager.isYouxunEnabled());
        controller.showAd(0, insert, activity, "24");
        assertFalse(AdDispatcher.getInstance().isShowing());
        // Changing the live AppConfig returned by AppSession changes the controller's rule at
        // once.
        config.is_youxun = "0";
        controller.showAd(0, insert, activity, "24");
        assertTrue(AdDispatcher.getInstance().isShowing());
        // While it shows nothing happens and the counter stays.
        controller.showAd(0, insert, activity, "24");
        // Two calls were counted; the third, made while an ad was showing, was not.
        assertEquals(before + 2, counter.getInt(controller));
        TestServer.await(() -> !AdDispatcher.getInstance().isShowing());
        // With the switch off, the call is counted but nothing is dispatched.
        config.ad_switch = "0";
        controller.showAd(0, insert, activity, "24");
        assertFalse(AdDispatcher.getInstance().isShowing());
        assertEquals(before + 3, counter.getInt(controller));
    }

    @Test
    public void eventsReachTheServerWithTheirFields() throws Exception {
        AdEventReporter reporter = AdEventReporter.getInstance();
        // Map.of has no fixed order, so the entries are copied into a LinkedHashMap, which keeps a
        // before b for the exact string match.
        Map<String, String> params = new LinkedHashMap<>(Map.of("a", "1"));
        params.put("b", "2");
        assertEquals("/ev?a=1&b=2", reporter.appendQueryParams("/ev", params));
        // A path that already has a query gets the new pairs joined with an ampersand instead of a
        // question mark.
        assertEquals("/ev?x=0&a=1&b=2", reporter.appendQueryParams("/ev?x=0", params));

        // All three events use position 24, so the count at the end covers exactly these calls.
        reporter.reportEvent("5", "24", "2", "", "3", "0", "");
        reporter.reportEvent("5", "24", "2", "dropped", "", "0", "");
        // reportAdStatus sends status 4, with the error code and the message as the event field.
        reporter.reportAdStatus("5", "24", "2", "ks_feed_1", "40003", "无广告");
        TestServer.await(() -> find("ks_feed_1", "4") != null);
        JsonObject event = find("ks_feed_1", "4");
        String[][] fields = {{"ad_source", "5"}, {"ad_position", "24"}, {"ad_type", "2"}, {"ad_status", "4"},
                {"error_code", "40003"}, {"event", "无广告"}, {"site_id", "cartoon"},
                {"userid", UserSession.getInstance().getUserId()}};
        for (String[] field : fields) {
            assertEquals(field[1], event.get(field[0]).getAsString());
        }
        // Sent in order on one thread: the two before it were dropped.
        assertEquals(1, server.getAdEvents().stream().filter(e -> "24".equals(e.get("ad_position").getAsString())).count());
    }

    /**
     * Returns the first recorded event whose ad_code and ad_status both match, or null, so await
     * can poll on it.
     */
    private JsonObject find(String code, String status) {
        return server.getAdEvents().stream().filter(e -> code.equals(e.get("ad_code").getAsString())
                && status.equals(e.get("ad_status").getAsString())).findFirst().orElse(null);
    }

    @Test
    public void errorCodesMapToAnalyticsEvents() {
        // Seven codes, but five events are expected, so two of the codes yield no analytics event.
        for (int code : new int[]{20001, 5004, 40002, 40024, 40016, 4003, 12345}) {
            AdEventReporter.getInstance().reportErrorCode(RuntimeEnvironment.getApplication(), "c", code, "m", "9");
        }
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
            // The analytics stub logs under the tag MobclickAgent as "onEvent " plus the id; that
            // prefix has 8 characters, so substring(8) leaves the id.
            if (item.msg.startsWith("onEvent ")) {
                events.add(item.msg.substring(8));
            }
        }
        assertEquals(Arrays.asList("event_sdk_no_ad", "event_sdk_no_ad_tx", "event_sdk_no_ad_ks",
                "event_sdk_update", "event_sdk_id_invalid_tx"), events);
    }
}
