/*
 * Reports either an error or the loaded list of KsFeedAd items.
 */
package d.l.a.b.listener;

import com.kwad.sdk.api.KsFeedAd;

import java.util.List;

public interface FeedAdListener {
    void onError(int errorCode, String msg);
    void onFeedAdLoad(List<KsFeedAd> ksFeedAds);
}
