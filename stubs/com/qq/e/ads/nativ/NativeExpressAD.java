// Plain stand-in for GDT ad SDK class NativeExpressAD; no network.
package com.qq.e.ads.nativ;
import android.content.Context;
import android.os.*;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;
import java.util.*;
public class NativeExpressAD {
  private final Context context;
  private final String posId;
  private final NativeExpressADListener l;
  /**
   * The ADSize is ignored here, while GDT uses it to size the rendered views.
   */
  public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener l) { this.context = context; this.posId = posId; this.l = l; }
  static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
  public void loadAD(int count) {
    if (!GDTAdSdk.isInit() || posId == null || posId.isEmpty()) { post(() -> l.onNoAD(new AdError(4003, "not init or empty id"))); return; }
    List<NativeExpressADView> views = new ArrayList<>();
    // Always returns max(1, count) views, so 0 gives one; GDT can return fewer.
    for (int i = 0; i < Math.max(1, count); i++) views.add(new NativeExpressADView(context, posId, l));
    post(() -> l.onADLoaded(views));
  }
  public interface NativeExpressADListener {
    void onADLoaded(List<NativeExpressADView> views); void onRenderFail(NativeExpressADView v); void onRenderSuccess(NativeExpressADView v);
    void onADExposure(NativeExpressADView v); void onADClicked(NativeExpressADView v); void onADClosed(NativeExpressADView v); void onNoAD(AdError error);
  }
}
