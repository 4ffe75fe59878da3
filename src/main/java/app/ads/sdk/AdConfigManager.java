/*
 * Chooses which ad placement config to use for each ad kind from a loaded AdCodeConfig, by a
 * random weighted pick over each list. loadAds must run first: it stores the config, records a
 * splash pick as the current ad (also saving its source and code in preferences) and preloads a
 * reward video through the SDK manager that matches the cached reward pick. Until then each typed
 * getter returns an empty AdConfig. resolveSplashAd later reads the current ad or the saved pair,
 * and reset drops the cached reward pick so the next preload chooses again.
 */
package app.ads.sdk;

import android.text.TextUtils;

import com.yahoo.mobile.CartoonApplication;
import com.yahoo.mobile.aPangolin.entity.AdConfig;
import com.yahoo.mobile.main.entity.AdCodeConfig;
import com.yahoo.mobile.main.entity.AppConfig;
import com.yahoo.mobile.main.entity.CoustomConfig;

import java.util.List;

import app.common.core.util.AppSession;
import app.core.base.util.PreferenceHelper;

/**
 * 广告配置管理类
 */

public class AdConfigManager {
    public static AdConfigManager instance;

    /**
     * Reward pick reused by preloadAd; filled lazily by getCachedAd and cleared only by reset.
     */
    public AdConfig cachedAd;
    /**
     * Splash pick stored by saveCurrentAd; resolveSplashAd prefers it over a fresh pick.
     */
    public AdConfig currentAd;
    /**
     * Null until loadAds; while null, each typed getter returns an empty AdConfig and
     * findAlternateRewardAd returns null.
     */
    public AdCodeConfig adCodeConfig;

    public static AdConfigManager getInstance() {
        if (instance == null) {
            instance = new AdConfigManager();
        }
        return instance;
    }

    /**
     * A null config clears currentAd but leaves the source and code saved earlier, which
     * resolveSplashAd falls back to.
     */
    public final void saveCurrentAd(AdConfig adConfig) {
        currentAd = adConfig;
        if (adConfig != null) {
            PreferenceHelper.getInstance().putString("source", adConfig.getAd_source());
            PreferenceHelper.getInstance().putString("code", adConfig.getAd_code());
        }
    }

    /**
     * Goes through getCachedAd, so the first call also makes the reward pick. Only sources "1",
     * "3" and "5" start a load, each in its own manager; any other or empty source does nothing.
     */
    public void preloadAd() {
        if (getCachedAd() != null) {
            String ad_source = cachedAd.getAd_source();
            if ("1".equals(ad_source)) {//头条
                PangleAdManager.getInstance().loadRewardVideoAd("9", cachedAd.getAd_code(), "预缓存");
            } else if ("3".equals(ad_source)) {
                GdtAdManager.getInstance().loadRewardVideoAd(CartoonApplication.getInstance().getContext(), cachedAd.getAd_code(), "预缓存", "9");
            } else if ("5".equals(ad_source)) {
                KsAdManager.getInstance().loadRewardVideoAd(cachedAd.getAd_code(), null, "9");
            }
        }
    }

    public AdConfig getNoAd() {
        return new AdConfig();
    }

    /**
     * Like the other typed getters, returns a new empty AdConfig when no config is loaded or no
     * entry is picked.
     */
    public AdConfig getSplashAd() {
        AdConfig adConfig = new AdConfig();
        if (adCodeConfig != null) {
            adConfig = pickWeightedAd(adCodeConfig.getAd_splash(), adConfig);
        }
        return adConfig;
    }

    public AdConfig getBlankAd() {
        return new AdConfig();
    }

    public AdConfig getBannerAd() {
        AdConfig adConfig = new AdConfig();
        if (adCodeConfig != null) {
            adConfig = pickWeightedAd(adCodeConfig.getAd_banner(), adConfig);
        }
        return adConfig;
    }

    public AdConfig getRewardAd() {
        AdConfig adConfig = new AdConfig();
        if (adCodeConfig != null) {
            adConfig = pickWeightedAd(adCodeConfig.getAd_reward(), adConfig);
        }
        return adConfig;
    }

    public AdConfig getInsertAd() {
        AdConfig adConfig = new AdConfig();
        if (adCodeConfig != null) {
            adConfig = pickWeightedAd(adCodeConfig.getAd_insert(), adConfig);
        }
        return adConfig;
    }

    public AdConfig getStreamAd() {
        AdConfig adConfig = new AdConfig();
        if (adCodeConfig != null) {
            adConfig = pickWeightedAd(adCodeConfig.getAd_stream(), adConfig);
        }
        return adConfig;
    }

    public AdConfig getFullScreenAd() {
        AdConfig adConfig = new AdConfig();
        if (adCodeConfig != null) {
            adConfig = pickWeightedAd(adCodeConfig.getAd_full(), adConfig);
        }
        return adConfig;
    }

    // 按 prob 累加权重随机选取一个广告配置，选不到时返回默认配置
    public final AdConfig pickWeightedAd(List<AdConfig> adConfigs, AdConfig defaultAd) {
        AdConfig current = null;
        try {
            // One uniform draw in [0, 1) is compared against running sums of prob, so each entry's
            // chance is its share of the [0, 1) range, not of the list total. Example: probs 0.3,
            // 0.5, 0.2 and draw 0.6 give sums 0.3 then 0.8, so the second entry is chosen.
            double weight = Math.random();
            if (adConfigs != null && adConfigs.size()>0) {
                double maxWeight = 0;
                for (AdConfig adConfig : adConfigs) {
                    // Null entries are skipped and add no weight.
                    if (adConfig != null) {
                        // A missing or unparsable prob counts as weight 1, which alone covers the
                        // whole draw range, so such an entry is chosen whenever the loop reaches
                        // it.
                        double prob = 1;
                        try {
                            prob = Double.parseDouble(adConfig.getProb());
                        } catch (NumberFormatException | NullPointerException e) {
                            e.printStackTrace();
                        }
                        // If the probs sum below the draw, e.g. 0.2 and 0.3 against 0.7, the loop
                        // ends with no pick and defaultAd is returned.
                        maxWeight += prob;
                        if (weight <= maxWeight) {
                            current = adConfig;
                            break;
                        }
                    }
                }
            }
        }catch (Throwable t){
            t.printStackTrace();
            // Any unexpected throwable gives defaultAd instead of propagating.
            return defaultAd;
        }

        if (current != null) {
            return current;
        } else {
            return defaultAd;
        }
    }

    /**
     * Builds a new splash config of type "6" from the current ad, else from a fresh splash pick,
     * else from the source and code last saved by saveCurrentAd.
     */
    public AdConfig resolveSplashAd() {
        AdConfig adConfig = getCurrentAd();
        if (adConfig == null) {
            adConfig = getSplashAd();
        }
        String adSource;
        String adCode;
        // The pick is never null; an empty pick (no splash list loaded) falls back as well.
        if (adConfig == null || TextUtils.isEmpty(adConfig.getAd_source())) {
            adSource = PreferenceHelper.getInstance().getString("source");
            adCode = PreferenceHelper.getInstance().getString("code");
        } else {
            adSource = adConfig.getAd_source();
            adCode = adConfig.getAd_code();
        }
        AdConfig config = new AdConfig();
        config.setAd_source(adSource);
        config.setAd_code(adCode);
        config.setAd_type("6");
        return config;
    }

    public AdConfig getDefaultConfig() {
        AdConfig adConfig = new AdConfig();
        adConfig.setAd_source("1");
        adConfig.setAd_type("2");
        adConfig.setAd_code("YOUR_REWARD_AD_CODE");
        adConfig.setDelayed_second("3");
        return adConfig;
    }

    /**
     * Clears the reward pick so the next getCachedAd draws again, and resets reward video state in
     * each of the three managers.
     */
    public void reset() {
        cachedAd = null;
        PangleAdManager.getInstance().resetRewardVideo();
        GdtAdManager.getInstance().resetRewardVideo();
        KsAdManager.getInstance().resetRewardVideo();
    }

    /**
     * Returns a copy (source, type and code only) of the first reward ("4") or full-screen ("5")
     * entry whose code differs from excludeAdCode; other types, no config or no such entry give
     * null. excludeAdCode must be non-null, since equals is called on it.
     */
    public AdConfig findAlternateRewardAd(String type, String excludeAdCode) {
        if (adCodeConfig == null) {
            return null;
        }
        List<AdConfig> adConfigs = null;
        if ("4".equals(type)) {
            adConfigs = adCodeConfig.getAd_reward();
        } else if ("5".equals(type)) {
            adConfigs = adCodeConfig.getAd_full();
        }
        if (adConfigs == null) {
            return null;
        }
        for (AdConfig adConfig : adConfigs) {
            if (excludeAdCode.equals(adConfig.getAd_code())) {
                continue;
            }
            AdConfig newConfig = new AdConfig();
            newConfig.setAd_source(adConfig.getAd_source());
            newConfig.setAd_type(adConfig.getAd_type());
            newConfig.setAd_code(adConfig.getAd_code());
            return newConfig;
        }
        return null;
    }

    public AdConfig getCurrentAd() {
        return currentAd;
    }

    /**
     * Order matters: adCodeConfig must be set before getSplashAd reads it, and preloadAd then
     * picks the reward ad from the same config. A cachedAd left from an earlier load is reused
     * unless reset ran first.
     */
    public void loadAds(AdCodeConfig adCodeConfig) {
        this.adCodeConfig = adCodeConfig;
        saveCurrentAd(getSplashAd());
        preloadAd();
    }

    public AdConfig getCachedAd() {
        if (this.cachedAd == null) {
            this.cachedAd = getRewardAd();
        }
        return this.cachedAd;
    }

    /**
     * Returns true when the custom config or either time is missing; otherwise returns whether now
     * lies outside the inclusive start..end window, comparing epoch milliseconds from
     * AppSession.parseTimeMillis.
     */
    public boolean isOutsideCustomPeriod() {
        CoustomConfig coustomConfig = AppSession.getInstance().getAppConfig().getYouxun_dingzhi_config();
        if (coustomConfig == null || TextUtils.isEmpty(coustomConfig.getStartime()) || TextUtils.isEmpty(coustomConfig.getEndtime())) return true;
        long startTime = AppSession.getInstance().parseTimeMillis(coustomConfig.getStartime());
        long endTime = AppSession.getInstance().parseTimeMillis(coustomConfig.getEndtime());
        long now = System.currentTimeMillis();
        return !(now >= startTime && now <= endTime);
    }

    /**
     * Enabled unless the app config is missing or its flag is exactly "0"; a null flag counts as
     * enabled.
     */
    public boolean isYouxunEnabled() {
        AppConfig appConfig = AppSession.getInstance().getAppConfig();
        return appConfig != null && !"0".equals(appConfig.getIs_youxun());
    }
}
