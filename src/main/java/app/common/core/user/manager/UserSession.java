package app.common.core.user.manager;

import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.yahoo.mobile.CartoonApplication;
import com.yahoo.mobile.user.entity.UserInfo;

import java.util.UUID;

import app.common.core.helper.AdFlagStore;
import app.common.core.user.callback.RequestCallback;
import app.core.base.api.ApiConfig;
import app.core.base.util.PreferenceHelper;
import app.lib.core.manager.EventManager;

/**
 * The user of this device, as the content server knows it. The VIP flags come from that user;
 * when they change, EventManager observers get "a".
 */
public class UserSession {

    private static UserSession instance;

    private UserInfo user;
    private String deviceId;

    public static synchronized UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        return instance;
    }

    /**
     * The device's ANDROID_ID, or an id made once and kept in preferences.
     */
    public String getDeviceId() {
        if (deviceId == null) {
            deviceId = Settings.Secure.getString(CartoonApplication.getInstance().getContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = PreferenceHelper.getInstance().getString("device_id");
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = UUID.randomUUID().toString();
                    PreferenceHelper.getInstance().putString("device_id", deviceId);
                }
            }
        }
        return deviceId;
    }

    public void loadUser() {
        ApiConfig.getInstance().request("/user", new RequestCallback() {
            @Override
            public void onSuccess(Object o) {
                setUser(new Gson().fromJson((JsonElement) o, UserInfo.class));
            }

            @Override
            public void onFailure(int errorCode, String tipsMsg) {
            }
        }, "device_id", getDeviceId());
    }

    public void setUser(UserInfo userInfo) {
        boolean bookVip = isBookVip();
        boolean videoVip = isVideoVip();
        user = userInfo;
        if (bookVip != isBookVip() || videoVip != isVideoVip()) {
            AdFlagStore.getInstance().setNeedsRefresh(true);
            EventManager.getInstance().post("a");
        }
    }

    public String getUserId() {
        return user != null ? user.getUserid() : null;
    }

    public boolean isBookVip() {
        return user != null && "1".equals(user.getIs_book_vip());
    }

    public boolean isVideoVip() {
        return user != null && "1".equals(user.getIs_video_vip());
    }

    /**
     * The activity window is for users who are not book VIP.
     */
    public boolean isActivityEnabled() {
        return !isBookVip();
    }

    /**
     * Reports a watched reward ad. type "2" unlocks the chapter for this user, "1" is the
     * activity reward; verify is "1" when the ad verified its reward.
     */
    public void reportAdReward(String bookId, String chapterId, String type, String adSource, String adType,
                               String adCode, String verify, RequestCallback callback) {
        ApiConfig.getInstance().request("/user/reward", callback, "userid", getUserId(), "book_id", bookId,
                "chapter_id", chapterId, "type", type, "ad_source", adSource, "ad_type", adType,
                "ad_code", adCode, "verify", verify);
    }
}
