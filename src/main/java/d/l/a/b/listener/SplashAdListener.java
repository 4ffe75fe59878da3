/*
 * Splash ad callbacks for load, show, countdown ticks, skip, timeout, click and errors;
 * activityIsFinishing returns whether the host activity is finishing, and onSplashScreenAdLoad
 * passes the ad source along with the loaded KsSplashScreenAd.
 */
package d.l.a.b.listener;

import android.view.View;

import com.kwad.sdk.api.KsSplashScreenAd;

public interface SplashAdListener {
    void onAdClicked(View view);
    void onAdError(int errorCode, String msg);
    void onAdShow(View view);
    void onAdSkip();
    void onADTick(long millisUntilFinished);
    void onAdTimeOver();
    boolean activityIsFinishing();
    void onSplashAdLoad();
    void onSplashScreenAdLoad(String adSource, KsSplashScreenAd splashScreenAd);
}
