/*
 * Exposes the app's custom JPush message permission name as a string constant.
 */
package com.syladex.wuyeyun;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.syladex.wuyeyun.permission.JPUSH_MESSAGE";
  }
}
