/*
 * Shows a loading view, then asks /user/medias for one page of ten videos for the given type and
 * user. The list type token tells the inherited request how to decode data, and the result or
 * error goes straight to the view.
 */
package app.lib.core.user.presenter;

import com.google.gson.reflect.TypeToken;
import com.yahoo.mobile.video.entity.VideoMedia;

import java.util.List;

import app.common.core.base.BasePresenter;
import app.lib.core.user.contract.AnchorMediaView;

/**
 * Loads an author's videos a page at a time from /user/medias. Code -2 means no (more) data.
 */
public class AnchorMediaPresenterImpl extends BasePresenter<AnchorMediaView> {

    public void loadUserMedias(String type, String userId, int page) {
        view.showLoadingView("");
        // The anonymous TypeToken subclass keeps the generic List<VideoMedia> type available at
        // runtime for decoding.
        request("/user/medias", new TypeToken<List<VideoMedia>>() {
        }.getType(), new Answer<List<VideoMedia>>() {
            @Override
            public void onData(List<VideoMedia> data) {
                view.showUserMedias(data);
            }

            @Override
            public void onError(int code, String msg) {
                // The code is passed both as text and as an int, e.g. -2 becomes "-2" and -2.
                view.showErrorView("" + code, code, msg);
            }
        }, "type", type, "userid", userId, "page", String.valueOf(page), "size", "10");
    }
}
