// Plain stand-in for Kwad ad SDK class KsScene; no network.
package com.kwad.sdk.api;
public class KsScene {
  private final String posId;
  private final int adNum;
  private KsScene(String posId, int adNum) { this.posId = posId; this.adNum = adNum; }
  public String getPosId() { return posId; }
  public int getAdNum() { return adNum; }
  public static class Builder {
    private final String posId;
    private int adNum = 1;
    /**
     * Takes a String posId here, unlike the Kwad SDK, whose builder takes a long.
     */
    public Builder(String posId) { this.posId = posId; }
    public Builder adNum(int n) { adNum = n; return this; }
    public KsScene build() { return new KsScene(posId, adNum); }
  }
}
