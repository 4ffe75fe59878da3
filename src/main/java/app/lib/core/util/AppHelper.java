package app.lib.core.util;

import android.text.TextUtils;
import android.widget.ImageView;

import com.proctor.votary.Britain.R;

import app.common.core.user.manager.UserSession;

/**
 * Formatters and badges for the video lists.
 */
public class AppHelper {

    private static AppHelper instance;

    public static synchronized AppHelper getInstance() {
        if (instance == null) {
            instance = new AppHelper();
        }
        return instance;
    }

    /**
     * The VIP badge for a video VIP user, the private badge for everyone else.
     */
    public void applyPrivateIcon(ImageView view) {
        view.setImageResource(UserSession.getInstance().isVideoVip() ? R.drawable.adobe_uswn_rfy_super
                : R.drawable.adobe_kvcq_ekm_private);
    }

    public String formatNickname(String nickname) {
        return TextUtils.isEmpty(nickname) ? "匿名" : nickname.trim();
    }

    /**
     * With wan set, counts from 10000 show in units of 10000 with one decimal, e.g. "1.2万".
     */
    public String formatCount(String count, boolean wan) {
        long n;
        try {
            n = Long.parseLong(count.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return "0";
        }
        if (wan && n >= 10000) {
            return String.format(java.util.Locale.CHINA, "%.1f万", n / 10000.0);
        }
        return String.valueOf(n);
    }

    /**
     * The text without the separator characters.
     */
    public String formatText(String text, String separator) {
        return TextUtils.isEmpty(text) ? "" : text.replace(separator, "");
    }
}
