/*
 * Adds a required NativeExpressADView list callback; onError from ExpressAdListener stays
 * required.
 */
package d.l.a.b.listener;

import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

public abstract class NativeExpressAdListener extends ExpressAdListener {
    public abstract void onNativeAdsLoad(List<NativeExpressADView> list);
}
