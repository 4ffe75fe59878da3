/*
 * A single smoke test. It starts only the content server, lets the lazily created app boot
 * MainActivity through its own start, and waits for the index fragment's adapter to hold data. It
 * then draws the window to a bitmap and collects the visible texts depth-first. At the end it
 * asserts that one heading is present and that the activity window view is visible. tearDown stops
 * the server again.
 */
package com.yahoo.mobile.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.proctor.votary.Britain.R;
import com.yahoo.mobile.cartoon.ui.CartoonIndexFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import testsupport.TestServer;

/**
 * The app's start: the content server with its sample data, then the app (created lazily, so that
 * its own start loads the config and the user) from its launcher, a PNG of the screen in
 * target/start.png and a line per visible text.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartApp {

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void startsFromTheLauncher() throws Exception {
        // serve() and not start(): start() would load the config and user itself, which here is
        // left to the app's own start.
        TestServer.serve();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final CartoonIndexFragment tab = (CartoonIndexFragment) activity.getFragmentManager().findFragmentById(R.id.main_container);
        TestServer.await(() -> tab.adapter != null && tab.adapter.getData().size() > 0);
        // Two rounds of a one-second real sleep. Each is followed by one main-looper idle, since
        // the condition is already true, so results posted from background threads get handled
        // before drawing.
        for (int pass = 0; pass < 2; pass++) {
            Thread.sleep(1000);
            TestServer.await(() -> true);
        }
        View root = activity.getWindow().getDecorView();
        // The window size comes from the qualifiers: 360 x 640 dp at xhdpi (2x) is 720 x 1280 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory. FileOutputStream throws if target/ does
        // not exist.
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        for (String text : texts) {
            System.out.println("SCREEN: " + text);
        }
        assertTrue(texts.contains("热门推荐"));
        assertEquals("the activity window, once the config has come", View.VISIBLE, tab.activeWindowView.getVisibility());
    }

    /**
     * Depth-first in child order. A view that is not VISIBLE is skipped together with its whole
     * subtree, and empty texts are left out.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
