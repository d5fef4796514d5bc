// 替身：XXPermissions 的 com.hjq.permissions.XXPermissions（XXPermissions 不在可用的仓库中）。
//
// 通过 Android 框架申请权限：已全部授予时立即回调；否则往 Activity 里加一个无界面的 androidx Fragment，
// 由它调用 Fragment.requestPermissions，并在 onRequestPermissionsResult 里按各权限此时的实际授予状态
// （checkSelfPermission）回调，然后移除自己。
// 结果：全部授予 → onGranted(全部, true)；部分授予 → onGranted(已授予, false) 再 onDenied(被拒绝, never)；
// 全部拒绝 → 只有 onDenied。列表按申请顺序。never = 被拒绝的运行时权限中有 shouldShowRequestPermissionRationale 为 false 的。
// MANAGE_EXTERNAL_STORAGE 是特殊权限：Android 11（API 30）起按框架的“所有文件访问权限”判断
// （appop OPSTR_MANAGE_EXTERNAL_STORAGE：允许 → 已授予；缺省 → 看该权限是否授予；其他 → 未授予，
// 与 Environment.isExternalStorageManager() 相同），不经过权限弹窗（未授予时记为拒绝，never=false）；
// 更低版本按 WRITE_EXTERNAL_STORAGE 申请和判断。
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class XXPermissions {

    private static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";

    private final FragmentActivity activity;
    private String[] permissions = new String[0];

    private XXPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * @param context 必须是 FragmentActivity（应用里是 BaseActivity）
     */
    public static XXPermissions with(Context context) {
        // A Context that is not a FragmentActivity throws ClassCastException here, while the
        // library also works with a plain Activity.
        return new XXPermissions((FragmentActivity) context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public XXPermissions permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * An empty permission list ends in onGranted with an empty list and true, and manifest
     * declarations are never checked, while the library checks them in debug builds and throws.
     */
    public void request(OnPermissionCallback callback) {
        // 需要弹窗申请的运行时权限（去重，特殊权限不在其中）
        Set<String> toRequest = new LinkedHashSet<>();
        for (String permission : permissions) {
            if (!isGranted(activity, permission)) {
                String runtime = runtimePermission(permission);
                if (runtime != null) {
                    toRequest.add(runtime);
                }
            }
        }
        if (toRequest.isEmpty()) {
            deliver(activity, permissions, callback);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.toRequest = toRequest.toArray(new String[0]);
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    /**
     * 该权限要通过弹窗申请时的名字；不能通过弹窗申请时为 null
     */
    private static String runtimePermission(String permission) {
        // From API 30 no settings screen for all-files access is opened, as the library does for
        // this permission, so an ungranted one is simply reported as denied.
        if (MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            // Below API 30 only WRITE_EXTERNAL_STORAGE stands in for it, while the library also
            // asks for READ_EXTERNAL_STORAGE.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? null : Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }
        return permission;
    }

    private static boolean isGranted(Context context, String permission) {
        if (MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 与 Environment.isExternalStorageManager() 的判断相同：看“所有文件访问权限”这一 appop，缺省模式时再看权限本身
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            int mode = appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                    context.getApplicationInfo().uid, context.getPackageName());
            if (mode == AppOpsManager.MODE_DEFAULT) {
                return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            }
            return mode == AppOpsManager.MODE_ALLOWED;
        }
        return ContextCompat.checkSelfPermission(context, runtimePermission(permission)) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 按当前实际授予状态回调
     */
    private static void deliver(Activity activity, String[] permissions, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String permission : new LinkedHashSet<>(Arrays.asList(permissions))) {
            if (isGranted(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                String runtime = runtimePermission(permission);
                if (runtime != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, runtime)) {
                    never = true;
                }
            }
        }
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, false);
        }
        callback.onDenied(denied, never);
    }

    /**
     * 无界面 Fragment：发起申请并接收结果
     */
    public static class RequestFragment extends Fragment {

        private static final int REQUEST_CODE = 1024;

        private String[] permissions;
        private String[] toRequest;
        private OnPermissionCallback callback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // 界面重建后恢复出来的实例没有回调对象，直接移除
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(toRequest, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            FragmentActivity activity = requireActivity();
            OnPermissionCallback result = callback;
            callback = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            deliver(activity, this.permissions, result);
        }
    }
}
