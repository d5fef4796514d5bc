/*
 * Maps locally saved maintenance records to a table whose integer key SQLite assigns. The details
 * list and the params object are stored as text. bindValues turns them into text through the two
 * converters on every write. readDetails and readParams turn them back only when the column holds
 * a value. updateKeyAfterInsert copies the new row id into the entity, so later updates and
 * deletes find the row. Column order in Properties, createTable, the bind indexes and the cursor
 * offsets must stay in step.
 */
package com.belvovex.bean.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvovex.bean.ConditionsParams;
import com.belvovex.bean.MaintainDetailsEntity;
import com.belvovex.bean.local.LevelConverter;
import com.belvovex.bean.local.MaintainLocalEntity;
import com.belvovex.bean.local.ParamsConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 本地暂存维保记录表 "MAINTAIN_LOCAL_ENTITY" 的 DAO。
 * details 经 LevelConverter、params 经 ParamsConverter 以 JSON 文本存储；id 为空时插入由数据库分配。
 */
public class MaintainLocalEntityDao extends AbstractDao<MaintainLocalEntity, Long> {

    public static final String TABLENAME = "MAINTAIN_LOCAL_ENTITY";

    /**
     * 实体属性与表字段的对应
     */
    public static class Properties {
        /**
         * The column name is "_id". The type is Long, not long, so that a record not yet saved can
         * have a null id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OtherId = new Property(1, String.class, "otherId", false, "OTHER_ID");
        public final static Property ElevatorNum = new Property(2, String.class, "elevatorNum", false, "ELEVATOR_NUM");
        public final static Property ElevatorId = new Property(3, String.class, "elevatorId", false, "ELEVATOR_ID");
        public final static Property MaintainType = new Property(4, String.class, "maintainType", false, "MAINTAIN_TYPE");
        /**
         * Typed String because the column holds text. The entity itself holds a list, and
         * detailsConverter converts between the two.
         */
        public final static Property Details = new Property(5, String.class, "details", false, "DETAILS");
        public final static Property Params = new Property(6, String.class, "params", false, "PARAMS");
    }

    /**
     * Each DAO instance keeps one converter per converted field and uses it for both writing and
     * reading.
     */
    private final LevelConverter detailsConverter = new LevelConverter();
    private final ParamsConverter paramsConverter = new ParamsConverter();

    public MaintainLocalEntityDao(DaoConfig config) {
        super(config);
    }

    public MaintainLocalEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 建表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY without NOT NULL, so binding NULL lets SQLite pick the next
        // row id itself.
        db.execSQL("CREATE TABLE " + constraint + "\"MAINTAIN_LOCAL_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"OTHER_ID\" TEXT," + // 1: otherId
                "\"ELEVATOR_NUM\" TEXT," + // 2: elevatorNum
                "\"ELEVATOR_ID\" TEXT," + // 3: elevatorId
                "\"MAINTAIN_TYPE\" TEXT," + // 4: maintainType
                "\"DETAILS\" TEXT," + // 5: details
                "\"PARAMS\" TEXT);"); // 6: params
    }

    /**
     * 删表
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAINTAIN_LOCAL_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MaintainLocalEntity entity) {
        // The statement is reused, so earlier bindings are wiped first. Otherwise a null field
        // here would inherit the previous record's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves index 1 NULL, so SQLite assigns a new id. A set id, for example 5,
        // writes to the row with _id 5.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String otherId = entity.getOtherId();
        if (otherId != null) {
            stmt.bindString(2, otherId);
        }

        String elevatorNum = entity.getElevatorNum();
        if (elevatorNum != null) {
            stmt.bindString(3, elevatorNum);
        }

        String elevatorId = entity.getElevatorId();
        if (elevatorId != null) {
            stmt.bindString(4, elevatorId);
        }

        String maintainType = entity.getMaintainType();
        if (maintainType != null) {
            stmt.bindString(5, maintainType);
        }

        // The list is converted to text before binding. If the converter yields null, the column
        // stays NULL.
        String details = detailsConverter.convertToDatabaseValue(entity.getDetails());
        if (details != null) {
            stmt.bindString(6, details);
        }

        // params is handled the same way through paramsConverter. A null result leaves index 7
        // NULL.
        String params = paramsConverter.convertToDatabaseValue(entity.getParams());
        if (params != null) {
            stmt.bindString(7, params);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MaintainLocalEntity entity) {
        // 与上面同一套绑定：把 SQLiteStatement 包成 greenDAO 的 DatabaseStatement
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column. A NULL there becomes a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MaintainLocalEntity readEntity(Cursor cursor, int offset) {
        // Here, unlike the elevator cache DAO, the constructor arguments follow column order,
        // offsets 0 through 6.
        return new MaintainLocalEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // otherId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // elevatorNum
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // elevatorId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // maintainType
                readDetails(cursor, offset + 5), // details
                readParams(cursor, offset + 6) // params
        );
    }

    @Override
    public void readEntity(Cursor cursor, MaintainLocalEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOtherId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setElevatorNum(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setElevatorId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMaintainType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Both readEntity forms share readDetails and readParams, so a NULL column is handled the
        // same way in each.
        entity.setDetails(readDetails(cursor, offset + 5));
        entity.setParams(readParams(cursor, offset + 6));
    }

    private List<MaintainDetailsEntity> readDetails(Cursor cursor, int index) {
        // A NULL column becomes a null list without calling the converter, so the converter is
        // only ever given stored text.
        return cursor.isNull(index) ? null : detailsConverter.convertToEntityProperty(cursor.getString(index));
    }

    private ConditionsParams readParams(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : paramsConverter.convertToEntityProperty(cursor.getString(index));
    }

    @Override
    protected final Long updateKeyAfterInsert(MaintainLocalEntity entity, long rowId) {
        // The row id SQLite assigned, for example 7, is written back into the entity. A later
        // update or delete of the same object then targets _id 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MaintainLocalEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MaintainLocalEntity entity) {
        // A null id marks a record that has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows updates of existing rows, found through their _id.
        return true;
    }

}
