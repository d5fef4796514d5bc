/*
 * Stores each arriving push notification in local message storage, and removes a notification from
 * the tray once the user opens it. JPush calls both callbacks. On arrival, the message id,
 * notification id, title and content are copied into a SystemMessageEntity, stamped with the
 * current time and passed to the SystemMsgManager singleton.
 */
package com.belvovex.receiver;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.belvovex.bean.local.SystemMessageEntity;
import com.belvovex.bean.table.SystemMsgManager;
import com.belvovex.util.Logger;
import com.belvovex.util.TimeUtil;

public class JPushReceiver extends JPushMessageReceiver {
    private static final String TAG = "JPushReceiver";

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        super.onNotifyMessageArrived(context, message);
        Logger.d(TAG, "收到推送消息>>" + message.toString());
        SystemMessageEntity systemMessageEntity = new SystemMessageEntity();
        systemMessageEntity.setMsgId(message.msgId);
        // The entity holds the notification id as text, so the int from the push is converted with
        // String.valueOf.
        systemMessageEntity.setNotificationId(String.valueOf(message.notificationId));
        systemMessageEntity.setBody(message.notificationContent);
        systemMessageEntity.setTitle(message.notificationTitle);
        systemMessageEntity.setTime(TimeUtil.getTimeStampTenString());
        SystemMsgManager.getInstance().insertMsg(systemMessageEntity);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        super.onNotifyMessageOpened(context, message);
        Logger.d(TAG, "点击推送消息>>" + message.toString());
        // Uses the same notificationId that was stored on arrival, so the notification that was
        // opened is the one cleared.
        JPushInterface.clearNotificationById(context, message.notificationId);
    }
}
