package app.lib.core.user.contract;

import com.yahoo.mobile.user.entity.AnchorInfo;
import com.yahoo.mobile.video.entity.VideoMedia;

import java.util.List;

/**
 * The author's video list screen, as the presenter drives it.
 */
public interface AnchorMediaView {

    void showLoadingView(String content);

    void showErrorView(String errorCode, int statusCode, String content);

    void showErrorView(int stringId, String content);

    void showUserInfo(AnchorInfo anchor);

    void showUserMedias(List<VideoMedia> userMedias);
}
