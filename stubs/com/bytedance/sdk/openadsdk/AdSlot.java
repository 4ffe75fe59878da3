// Plain stand-in for Pangle ad SDK class AdSlot; no network.
package com.bytedance.sdk.openadsdk;
public class AdSlot {
  private String codeId;
  private int adCount = 1;
  float width, height;
  private AdSlot() {}
  public String getCodeId() { return codeId; }
  public int getAdCount() { return adCount; }
  public static class Builder {
    private final AdSlot s = new AdSlot();
    public Builder setCodeId(String v) { s.codeId = v; return this; }
    public Builder setAdCount(int v) { s.adCount = v; return this; }
    public Builder setExpressViewAcceptedSize(float w, float h) { s.width = w; s.height = h; return this; }
    /**
     * Orientation is ignored here, while the Pangle builder keeps it in the built slot.
     */
    public Builder setOrientation(int v) { return this; }
    public AdSlot build() { return s; }
  }
}
