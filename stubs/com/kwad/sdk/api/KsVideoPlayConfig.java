// Plain stand-in for Kwad ad SDK class KsVideoPlayConfig; no network.
package com.kwad.sdk.api;
public class KsVideoPlayConfig {
  public static class Builder {
    public KsVideoPlayConfig build() { return new KsVideoPlayConfig(); }
  }
}
