package app.common.core.ad.manager;

/**
 * Hears once how a reward ad ended: success when it was shown and closed, unlock when its reward
 * was verified.
 */
public interface RewardAdListener {
    void onResult(boolean success, boolean unlock);
}
