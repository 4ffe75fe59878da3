package app.common.core.helper;

import com.yahoo.mobile.main.entity.ConfigimageBlur;

import app.common.core.util.AppSession;

/**
 * Ad and display flags read from the loaded config, and the one-shot "lists need a reload" flag
 * raised when the user's VIP state changes.
 */
public class AdFlagStore {

    private static AdFlagStore instance;

    private boolean needsRefresh;

    public static synchronized AdFlagStore getInstance() {
        if (instance == null) {
            instance = new AdFlagStore();
        }
        return instance;
    }

    /**
     * Ads are on when the config's ad_switch is "1".
     */
    public boolean isEnabled() {
        return "1".equals(AppSession.getInstance().getConfig().getAd_switch());
    }

    /**
     * The config's ad_position; 0 when missing or unreadable.
     */
    public double getFlag() {
        try {
            return Double.parseDouble(AppSession.getInstance().getConfig().getAd_position());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    public ConfigimageBlur getImageBlurConfig() {
        return AppSession.getInstance().getConfig().getImage_blur();
    }

    public void setNeedsRefresh(boolean needsRefresh) {
        this.needsRefresh = needsRefresh;
    }

    /**
     * True once after it was raised.
     */
    public boolean needsRefresh() {
        boolean refresh = needsRefresh;
        needsRefresh = false;
        return refresh;
    }
}
