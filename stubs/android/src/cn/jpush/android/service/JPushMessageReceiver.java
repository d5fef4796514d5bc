// 替身：JPush Android SDK 的 cn.jpush.android.service.JPushMessageReceiver（极光推送不在可用的仓库中）。
//
// 推送到达的方式：向本应用发一条广播（清单为子类注册的 action "cn.jpush.android.intent.RECEIVE_MESSAGE"，
// category 为应用包名），extras：
//   "msg_id"          String  消息 id
//   "notification_id" int     通知 id（通知栏里的 id，缺省 0）
//   "title"           String  通知标题
//   "content"         String  通知内容
//   "opened"          boolean true 表示用户点开了这条通知（缺省 false，表示到达）
// 到达：在通知栏显示这条通知（点击它会以 opened=true 把同样的 extras 发回本接收器），再调用 onNotifyMessageArrived；
// 点开：调用 onNotifyMessageOpened。
package cn.jpush.android.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import cn.jpush.android.api.NotificationMessage;

/**
 * Shows the notification itself from the broadcast extras. In the JPush SDK, the SDK's own service
 * receives pushes from the JPush servers and displays the notification before these callbacks run.
 * The SDK class also has more callbacks, such as onMessage and onRegister, which this stub lacks.
 */
public class JPushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_MSG_ID = "msg_id";
    public static final String EXTRA_NOTIFICATION_ID = "notification_id";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_OPENED = "opened";

    private static final String CHANNEL_ID = "jpush_notification";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        NotificationMessage message = new NotificationMessage();
        message.msgId = intent.getStringExtra(EXTRA_MSG_ID);
        message.notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0);
        message.notificationTitle = intent.getStringExtra(EXTRA_TITLE);
        message.notificationContent = intent.getStringExtra(EXTRA_CONTENT);
        if (intent.getBooleanExtra(EXTRA_OPENED, false)) {
            onNotifyMessageOpened(context, message);
        } else {
            showNotification(context, intent, message);
            onNotifyMessageArrived(context, message);
        }
    }

    /**
     * 通知到达，基类不做任何事
     */
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    /**
     * 通知被点开，基类不做任何事
     */
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    /**
     * 在通知栏显示通知；点击时把同样的 extras 以 opened=true 发回本接收器
     */
    private void showNotification(Context context, Intent intent, NotificationMessage message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "推送消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent opened = new Intent(intent).setClass(context, getClass()).putExtra(EXTRA_OPENED, true);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, message.notificationId, opened, flags);
        int icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(message.notificationTitle)
                .setContentText(message.notificationContent)
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        manager.notify(message.notificationId, builder.build());
    }
}
