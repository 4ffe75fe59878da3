/*
 * Keeps the id of the last resumed page so that pause can end it in analytics without being given
 * it again.
 */
package app.common.core.cartoon;

import com.umeng.analytics.MobclickAgent;

/**
 * Page-time statistics in analytics: a page counts from resume to pause.
 */
public class PageStatsTracker {

    private static PageStatsTracker instance;

    /**
     * Null after pause, so a second pause sends nothing.
     */
    private String pageId;

    public static synchronized PageStatsTracker getInstance() {
        if (instance == null) {
            instance = new PageStatsTracker();
        }
        return instance;
    }

    /**
     * A resume without a pause replaces the id without ending the earlier page.
     */
    public void resume(String id) {
        pageId = id;
        MobclickAgent.onPageStart(id);
    }

    public void pause() {
        if (pageId != null) {
            MobclickAgent.onPageEnd(pageId);
            pageId = null;
        }
    }
}
