// 替身：JPush Android SDK 的 cn.jpush.android.api.JPushInterface（极光推送不在可用的仓库中）。
// 没有推送服务器：标签与角标无处可设，调用无效果；清除通知走系统 NotificationManager。
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;

import java.util.Set;

/**
 * 推送接口的本地替身。任何方法在 init 之前调用都不会抛异常。
 */
public class JPushInterface {

    private JPushInterface() {
    }

    /**
     * 替身没有调试日志，调用无效果
     */
    public static void setDebugMode(boolean debug) {
    }

    /**
     * 替身没有需要连接的推送服务，调用无效果
     */
    public static void init(Context context) {
    }

    /**
     * 替身没有角标服务，调用无效果
     */
    public static void setBadgeNumber(Context context, int number) {
    }

    /**
     * 替身没有推送服务器保存标签，调用无效果
     */
    public static void setTags(Context context, int sequence, Set<String> newTags) {
    }

    /**
     * Does nothing in this stub, while the JPush SDK clears the device's tags on its push server.
     */
    public static void cleanTags(Context context, int sequence) {
    }

    /**
     * 从通知栏移除该 id 的通知（由 JPushMessageReceiver 以同一 id 发出）
     */
    public static void clearNotificationById(Context context, int notificationId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(notificationId);
        }
    }
}
