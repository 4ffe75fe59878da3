// Plain stand-in for GDT ad SDK class NativeExpressADView; no network.
package com.qq.e.ads.nativ;
import android.content.Context;
import android.view.Gravity;
import android.widget.*;
public class NativeExpressADView extends FrameLayout {
  private final String posId;
  private NativeExpressAD.NativeExpressADListener l;
  NativeExpressADView(Context c, String posId, NativeExpressAD.NativeExpressADListener l) { super(c); this.posId = posId; this.l = l; }
  public void render() {
    if (l == null) return;
    if (getChildCount() == 0) {
      TextView t = new TextView(getContext()); t.setText("AD " + posId);
      t.setBackgroundColor(0xFFDDDDDD); t.setTextColor(0xFF333333); t.setGravity(Gravity.CENTER);
      addView(t, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
    // Reports render success and exposure at once; the real SDK can call onRenderFail instead.
    NativeExpressAD.post(() -> { if (l != null) { l.onRenderSuccess(this); l.onADExposure(this); } });
  }
  public void destroy() { l = null; removeAllViews(); }
}
