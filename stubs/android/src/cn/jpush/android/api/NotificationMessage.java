// 替身：JPush Android SDK 的 cn.jpush.android.api.NotificationMessage（极光推送不在可用的仓库中）。
// 只含 JPushReceiver 读取的四个公开字段。
package cn.jpush.android.api;

/**
 * 一条通知消息：由 {@link cn.jpush.android.service.JPushMessageReceiver} 从广播的 extras 构造。
 */
public class NotificationMessage {
    public String msgId;
    public int notificationId;
    public String notificationContent;
    public String notificationTitle;

    @Override
    public String toString() {
        return "NotificationMessage{msgId='" + msgId + "', notificationId=" + notificationId
                + ", notificationTitle='" + notificationTitle + "', notificationContent='" + notificationContent + "'}";
    }
}
