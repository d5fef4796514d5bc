// 替身：XXPermissions 的 com.hjq.permissions.OnPermissionCallback（XXPermissions 不在可用的仓库中）。
package com.hjq.permissions;

import java.util.List;

/**
 * 权限申请结果，回调在主线程。
 */
public interface OnPermissionCallback {

    /**
     * 有权限被授予
     *
     * @param permissions 已授予的权限，按申请顺序
     * @param all         是否全部授予（全部授予时只回调本方法）
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * 有权限被拒绝
     *
     * @param permissions 被拒绝的权限，按申请顺序
     * @param never       其中是否有被永久拒绝（不再询问）的权限
     */
    void onDenied(List<String> permissions, boolean never);
}
