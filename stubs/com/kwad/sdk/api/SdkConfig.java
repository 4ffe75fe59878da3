// Plain stand-in for Kwad ad SDK class SdkConfig; no network.
package com.kwad.sdk.api;
public class SdkConfig {
  final String appId;
  private SdkConfig(String appId) { this.appId = appId; }
  public static class Builder {
    private String appId;
    public Builder appId(String v) { appId = v; return this; }
    public Builder appName(String v) { return this; }
    public Builder showNotification(boolean v) { return this; }
    public Builder debug(boolean v) { return this; }
    public SdkConfig build() { return new SdkConfig(appId); }
  }
}
