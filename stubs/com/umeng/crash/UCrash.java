// Plain stand-in for the UCrash crash-helper class (not an ad SDK; the real one is not served); does nothing, no network.
package com.umeng.crash;
public class UCrash {
  private static final UCrash INSTANCE = new UCrash();
  public static UCrash getInstance() { return INSTANCE; }
  public boolean isTrue() { return false; }
  public boolean isWhiteTime() { return false; }
  public void action() {}
}
