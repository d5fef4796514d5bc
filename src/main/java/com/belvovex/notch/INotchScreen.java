package com.belvovex.notch;

import android.app.Activity;

public interface INotchScreen {
  /**
   * Interface fields are implicitly static and final, so every implementation shares this log tag.
   */
  String TAG = "NotchScreen";

  /**
   * 判断是否有刘海屏
   *
   * @param activity activity
   * @return boolean
   */
  boolean hasNotch(Activity activity);

  /**
   * 获取刘海区域，通过回调返回
   *
   * @param activity activity
   * @param callback 刘海区域回调
   */
  void getNotchRect(Activity activity, NotchSizeCallback callback);
  /**
   * 设置应用窗口在刘海区域内显示
   * @param activity activity
   */
  void setDisplayInNotch(Activity activity);

}
