/*
 * One shared loader downloads images with OkHttp on two worker threads, decodes them, optionally
 * blurs them and posts the bitmap to the main thread. Each view carries its requested URL as a tag
 * that the posted result is checked against. The four public methods differ only in placeholder
 * and blur flag. A failed load leaves whatever the view showed after the placeholder step.
 */
package app.lib.core.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.proctor.votary.Britain.R;

import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads images from URLs into ImageViews off the main thread. A view shows only the image of the
 * URL it was last asked for, so a recycled row never shows an older request's image.
 */
public class ImageLoader {

    private static ImageLoader instance;

    private final OkHttpClient client = new OkHttpClient();
    /**
     * Two threads limit concurrent downloads; further loads wait in the queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public void load(ImageView view, String url) {
        load(view, url, 0, false);
    }

    public void loadCover(ImageView view, String url) {
        load(view, url, R.drawable.ic_default_cover, false);
    }

    public void loadAvatar(ImageView view, String url) {
        load(view, url, R.drawable.ic_default_avatar, false);
    }

    public void loadBlurCover(ImageView view, String url, int placeholder, boolean blur) {
        load(view, url, placeholder, blur);
    }

    private void load(final ImageView view, final String url, int placeholder, final boolean blur) {
        // The tag is set before any work, so a later call for the same view overrides this one's
        // pending result.
        view.setTag(R.id.image_url, url);
        // Without placeholder and URL a recycled view would keep its earlier image: 0 clears it.
        if (placeholder != 0 || TextUtils.isEmpty(url)) {
            view.setImageResource(placeholder);
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                // The stream and response are closed on every path; any failure leaves bitmap
                // null.
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute();
                     InputStream in = response.body().byteStream()) {
                    // decodeStream returns null for data that is not an image, which also skips
                    // the update.
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bitmap != null && blur) {
                    // Blurring runs on the worker thread, off the main thread.
                    bitmap = blur(bitmap);
                }
                final Bitmap result = bitmap;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A view reused for another URL in the meantime no longer matches its tag
                        // and is left as it is.
                        if (result != null && url.equals(view.getTag(R.id.image_url))) {
                            view.setImageBitmap(result);
                        }
                    }
                });
            }
        });
    }

    /**
     * Blurs by shrinking to an eighth and scaling back up with filtering.
     */
    private Bitmap blur(Bitmap bitmap) {
        // The floor of 1 px keeps small images valid: a 5x20 image shrinks to 1x2 before scaling
        // back to 5x20.
        int w = Math.max(1, bitmap.getWidth() / 8);
        int h = Math.max(1, bitmap.getHeight() / 8);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, w, h, true);
        return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
    }
}
