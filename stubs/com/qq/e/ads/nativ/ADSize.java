// Plain stand-in for GDT ad SDK class ADSize; no network.
package com.qq.e.ads.nativ;
public class ADSize {
  public static final int FULL_WIDTH = -1, AUTO_HEIGHT = -2;
  public ADSize(int width, int height) {}
}
