// Plain stand-in for Pangle ad SDK class TTAdConfig; no network.
package com.bytedance.sdk.openadsdk;
public class TTAdConfig {
  final String appId;
  private TTAdConfig(String appId) { this.appId = appId; }
  public static class Builder {
    private String appId;
    public Builder appId(String v) { appId = v; return this; }
    public Builder appName(String v) { return this; }
    public Builder debug(boolean v) { return this; }
    public TTAdConfig build() { return new TTAdConfig(appId); }
  }
}
