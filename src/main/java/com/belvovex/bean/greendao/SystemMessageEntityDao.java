/*
 * Maps SystemMessageEntity objects to rows of the SYSTEM_MESSAGE_ENTITY table, with greenDAO's
 * AbstractDao calling the binding and reading methods here. On insert, bindValues fills statement
 * parameters 1 to 6 from the entity's getters. On query, readEntity turns cursor columns, counted
 * from an offset, back into an entity in the same order. After an insert with a null id,
 * updateKeyAfterInsert writes the SQLite row id back into the entity, so hasKey becomes true and
 * later updates address that row. The column order in Properties, createTable, bindValues and both
 * readEntity methods must stay identical.
 */
package com.belvovex.bean.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvovex.bean.local.SystemMessageEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 系统消息（推送通知）表 "SYSTEM_MESSAGE_ENTITY" 的 DAO；id 为空时插入由数据库分配。
 */
public class SystemMessageEntityDao extends AbstractDao<SystemMessageEntity, Long> {

    public static final String TABLENAME = "SYSTEM_MESSAGE_ENTITY";

    /**
     * 实体属性与表字段的对应
     */
    public static class Properties {
        /**
         * Property ordinals 0 to 5 are the column positions that the read methods add to the
         * cursor offset, and bind indexes are these ordinals plus one; only "_id" is flagged as
         * the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MsgId = new Property(1, String.class, "msgId", false, "MSG_ID");
        public final static Property NotificationId = new Property(2, String.class, "notificationId", false, "NOTIFICATION_ID");
        public final static Property Body = new Property(3, String.class, "body", false, "BODY");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Time = new Property(5, String.class, "time", false, "TIME");
    }

    public SystemMessageEntityDao(DaoConfig config) {
        super(config);
    }

    public SystemMessageEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 建表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing; with false a second call fails with
        // an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // SQLite treats an INTEGER PRIMARY KEY column as the rowid, so inserting with _id left
        // NULL makes the database assign the next row id; every other column is nullable TEXT,
        // including TIME.
        db.execSQL("CREATE TABLE " + constraint + "\"SYSTEM_MESSAGE_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MSG_ID\" TEXT," + // 1: msgId
                "\"NOTIFICATION_ID\" TEXT," + // 2: notificationId
                "\"BODY\" TEXT," + // 3: body
                "\"TITLE\" TEXT," + // 4: title
                "\"TIME\" TEXT);"); // 5: time
    }

    /**
     * 删表
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYSTEM_MESSAGE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SystemMessageEntity entity) {
        // Bindings are cleared because a compiled statement is reused across entities; without
        // this, a null field would keep the previous entity's value instead of being written as
        // NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A parameter left unbound is NULL, so a null id lets SQLite choose the key, while a
            // set id writes that exact key.
            stmt.bindLong(1, id);
        }

        String msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindString(2, msgId);
        }

        String notificationId = entity.getNotificationId();
        if (notificationId != null) {
            stmt.bindString(3, notificationId);
        }

        String body = entity.getBody();
        if (body != null) {
            stmt.bindString(4, body);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(6, time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SystemMessageEntity entity) {
        // 与上面同一套绑定：把 SQLiteStatement 包成 greenDAO 的 DatabaseStatement
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at the offset itself; offset is nonzero when this entity's columns follow
        // other columns in a joined cursor, for example offset 3 reads the key from cursor column
        // 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SystemMessageEntity readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first, so a NULL column becomes a Java null rather
        // than whatever getLong or getString return for NULL; argument order must match the
        // six-argument constructor.
        return new SystemMessageEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // msgId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // notificationId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // body
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // time
        );
    }

    @Override
    public void readEntity(Cursor cursor, SystemMessageEntity entity, int offset) {
        // Refills an existing instance in place, using the same column order as the constructing
        // readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsgId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNotificationId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBody(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(SystemMessageEntity entity, long rowId) {
        // rowId is the id SQLite reported for the new row; storing it in the entity makes hasKey
        // true for that object from now on.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SystemMessageEntity entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SystemMessageEntity entity) {
        // Unlike getKey, a null entity throws NullPointerException here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run UPDATE statements for this entity, matched on _id.
        return true;
    }

}
