/*
 * Plain data holder for one received push message, one instance per row of SYSTEM_MESSAGE_ENTITY.
 * SystemMessageEntityDao fills it through the six-argument constructor or the setters and reads it
 * through the getters. Every field may be null, and id stays null until the row is inserted.
 */
package com.belvovex.bean.local;

/**
 * 系统消息表bean，收到推送通知时保存（JPushReceiver）
 */
public class SystemMessageEntity {

    /**
     * Database key; null means not stored yet, and the DAO writes the assigned row id here after
     * insert.
     */
    private Long id;

    private String msgId;
    private String notificationId;
    private String body;
    private String title;
    /** 接收时间，10位（秒）时间戳 */
    private String time;

    /**
     * Argument order matches the column order the DAO reads: id, msgId, notificationId, body,
     * title, time.
     */
    public SystemMessageEntity(Long id, String msgId, String notificationId, String body, String title, String time) {
        this.id = id;
        this.msgId = msgId;
        this.notificationId = notificationId;
        this.body = body;
        this.title = title;
        this.time = time;
    }

    /**
     * Leaves every field null, including id, so inserting such an object gets a key assigned by
     * the database.
     */
    public SystemMessageEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMsgId() {
        return this.msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getNotificationId() {
        return this.notificationId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public String getBody() {
        return this.body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
