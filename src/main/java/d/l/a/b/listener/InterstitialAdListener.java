/*
 * Interstitial callbacks: the error and the loaded UnifiedInterstitialAD must be handled; close
 * and click default to no-ops.
 */
package d.l.a.b.listener;

import android.view.View;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public abstract class InterstitialAdListener {
    public void onAdClosed() {}
    public abstract void onError(int errorCode, String msg);
    public void onAdClicked(View view) {}
    public abstract void onAdLoaded(UnifiedInterstitialAD unifiedInterstitialAD);
}
