// Plain stand-in for Kwad ad SDK class KsAdVideoPlayConfig; no network.
package com.kwad.sdk.api;
public class KsAdVideoPlayConfig {
  public static class Builder {
    public Builder videoSoundEnable(boolean v) { return this; }
    public Builder dataFlowAutoStart(boolean v) { return this; }
    public KsAdVideoPlayConfig build() { return new KsAdVideoPlayConfig(); }
  }
}
