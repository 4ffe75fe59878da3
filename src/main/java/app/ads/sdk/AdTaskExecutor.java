package app.ads.sdk;

import d.k.audio.focus.TaskRunner;

/**
 * Runs ad work, such as sending ad events, on a background thread of its own, in submission
 * order.
 */
public class AdTaskExecutor extends TaskRunner {

    private static AdTaskExecutor instance;

    public static synchronized AdTaskExecutor getInstance() {
        if (instance == null) {
            instance = new AdTaskExecutor();
        }
        return instance;
    }
}
