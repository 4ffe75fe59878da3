package testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.yahoo.mobile.main.entity.AppConfig;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ads.sdk.AdTaskExecutor;
import app.common.core.user.manager.UserSession;
import app.common.core.util.AppSession;
import server.ContentServer;

/**
 * Runs the content server in-process on the port of the app's api_base_url setting, with the
 * sample data, and loads the app's config and user from it.
 */
public final class TestServer {

    public static ContentServer server;

    /**
     * Drops the user of earlier tests and waits for this server's config and user.
     */
    public static ContentServer start() throws Exception {
        final AppConfig old = AppSession.getInstance().getAppConfig();
        UserSession.getInstance().setUser(null);
        serve();
        AppSession.getInstance().loadConfig();
        UserSession.getInstance().loadUser();
        await(() -> AppSession.getInstance().getAppConfig() != old && UserSession.getInstance().getUserId() != null);
        return server;
    }

    /**
     * Starts the server only. The port is read from the api_base_url setting's file, so that this
     * can run before the app is created.
     */
    public static ContentServer serve() throws Exception {
        stop();
        Matcher setting = Pattern.compile("\"api_base_url\">([^<]*)<")
                .matcher(new String(Files.readAllBytes(Paths.get("src/main/res/values/strings.xml")), "UTF-8"));
        setting.find();
        server = new ContentServer(new File("stubs/server/sample-data.json"));
        server.start(URI.create(setting.group(1)).getPort());
        return server;
    }

    /**
     * Lets the ad events already queued reach the server first: a request cut off by the stop
     * can hang until the reporter's 15-second timeout and hold up the events queued behind it.
     */
    public static void stop() {
        if (server != null) {
            FutureTask<Object> sent = new FutureTask<>(() -> null);
            AdTaskExecutor.getInstance().execute(sent);
            try {
                sent.get(30, TimeUnit.SECONDS);
            } catch (Exception e) {
                throw new AssertionError("ad events not sent", e);
            }
            server.stop();
            server = null;
        }
    }

    /**
     * Runs the main looper until the condition holds; fails after five seconds.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.nanoTime() + 5_000_000_000L;
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
