package com.belvovex.notch;

import android.graphics.Rect;

import java.util.List;

/**
 * Receives the notch areas from getNotchRect, one Rect per notch area.
 */
public interface NotchSizeCallback {
  /**
   * 刘海区域集合
   *
   * @param notchSize 坐标
   */
  void onResult(List<Rect> notchSize);

}
