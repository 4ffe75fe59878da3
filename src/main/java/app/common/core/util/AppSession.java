/*
 * One lazily created session object is shared across the app. loadConfig asks /config through
 * ApiConfig, stores the parsed config and hands its ad code list to AdConfigManager before the
 * optional Runnable runs. Readers go through getConfig, which falls back to an empty config, and
 * getTexts, which falls back again when the config has no texts. Callers set the chapter list, and
 * lookups search it by id. The rest are small parsing, formatting and view helpers.
 */
package app.common.core.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.proctor.votary.Britain.R;
import com.yahoo.mobile.cartoon.bean.BookChapterInfo;
import com.yahoo.mobile.main.entity.ApkConfig;
import com.yahoo.mobile.main.entity.AppConfig;
import com.yahoo.mobile.main.entity.Strings;

import java.io.InputStreamReader;
import java.io.Reader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import app.ads.sdk.AdConfigManager;
import app.common.core.user.callback.RequestCallback;
import app.core.base.api.ApiConfig;

/**
 * The app's session: the config loaded from the content server, the chapter list of the book
 * being read, and small formatters. getAppConfig is null until the config has loaded; getConfig
 * and getTexts are never null.
 */
public class AppSession {

    private static AppSession instance;

    private AppConfig appConfig;
    /**
     * Returned by getConfig before any load succeeds; its fields hold whatever a fresh AppConfig
     * holds, so callers still meet unset values, e.g. AdFlagStore treats a missing ad_switch as
     * off.
     */
    private final AppConfig emptyConfig = new AppConfig();
    private final Strings emptyTexts = new Strings();
    private List<BookChapterInfo> chapterList;
    private String trackingId = "cartoon";

    public static synchronized AppSession getInstance() {
        if (instance == null) {
            instance = new AppSession();
        }
        return instance;
    }

    public void loadConfig() {
        loadConfig(null);
    }

    /**
     * Loads the config; once loaded, its ad codes go to AdConfigManager. A given then runs after
     * the answer, success or failure.
     */
    public void loadConfig(final Runnable then) {
        // RequestCallback answers arrive on the main thread, so the field write and the Runnable
        // both happen there.
        ApiConfig.getInstance().request("/config", new RequestCallback() {
            @Override
            public void onSuccess(Object o) {
                // Replaces any earlier config, so a second loadConfig call refreshes the session.
                appConfig = new Gson().fromJson((JsonElement) o, AppConfig.class);
                // Ad codes reach AdConfigManager before then runs, so code passed as then can rely
                // on them.
                AdConfigManager.getInstance().loadAds(appConfig.getAd_code_config());
                answered();
            }

            @Override
            public void onFailure(int errorCode, String tipsMsg) {
                answered();
            }

            // Both answer paths share this, so then runs once per answer, whether the request
            // succeeded or failed.
            private void answered() {
                if (then != null) {
                    then.run();
                }
            }
        });
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public AppConfig getConfig() {
        return appConfig != null ? appConfig : emptyConfig;
    }

    public Strings getTexts() {
        Strings texts = getConfig().getTexts();
        return texts != null ? texts : emptyTexts;
    }

    public void setChapterList(List<BookChapterInfo> chapters) {
        chapterList = chapters;
    }

    /**
     * The chapter of the book being read with this id, or null.
     */
    public BookChapterInfo getChapterInfo(String chapterId) {
        // Linear search where the first match wins if ids repeat; a null id or an unset list gives
        // null.
        if (chapterList != null && chapterId != null) {
            for (BookChapterInfo info : chapterList) {
                if (chapterId.equals(info.getId())) {
                    return info;
                }
            }
        }
        return null;
    }

    public String getTrackingId() {
        return trackingId;
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" in local time; 0 when the text cannot be read.
     */
    public long parseTimeMillis(String time) {
        try {
            // A new formatter each call, since SimpleDateFormat is not safe to share across
            // threads; the device's default time zone applies, and null or text missing the time
            // part gives 0.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public ApkConfig getApkConfig(Context context) {
        // Reads the bundled raw JSON on every call and closes the reader; any read or parse
        // failure yields null.
        try (Reader reader = new InputStreamReader(context.getResources().openRawResource(R.raw.apk_config), "UTF-8")) {
            return new Gson().fromJson(reader, ApkConfig.class);
        } catch (Exception e) {
            return null;
        }
    }

    public String resolveAdId(String adId) {
        return adId == null ? null : adId.trim();
    }

    public void detachFromParent(View view) {
        // A view must leave its old parent before it is added elsewhere, or addView throws; views
        // without a ViewGroup parent are left alone.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public int parseInt(String value) {
        try {
            // Surrounding spaces are allowed: " 42 " gives 42, while null, "" or "4.2" give 0.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    public String formatText(String text) {
        return TextUtils.isEmpty(text) ? "" : text.trim();
    }

    public String formatName(String name) {
        return TextUtils.isEmpty(name) ? "匿名" : name.trim();
    }

    /**
     * Categories come comma-separated and show separated by " · ".
     */
    public String formatCategory(String category) {
        // The text is trimmed only at its ends, so "a,b" becomes "a · b" and "a, b" becomes "a ·
        // b"; null gives "".
        return formatText(category).replace(",", " · ");
    }
}
