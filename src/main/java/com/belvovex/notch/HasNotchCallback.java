package com.belvovex.notch;

/**
 * Receives the result of a notch check as a single true or false value.
 */
public interface HasNotchCallback {

  /**
   * 是否有刘海屏
   *
   * @param hasNotch 是否有刘海屏
   */
  void onResult(boolean hasNotch);
}
