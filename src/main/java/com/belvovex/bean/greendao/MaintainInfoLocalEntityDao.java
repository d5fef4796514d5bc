/*
 * Maps MaintainInfoLocalEntity to a table keyed by its elevatorId string rather than by a SQLite
 * row number. bindValues copies the fields into a statement by 1-based index. The two readEntity
 * methods read them back from a cursor starting at offset. The key methods take the key from
 * elevatorId, so a row's key is its elevator id. Column order in Properties, createTable, the bind
 * indexes and the cursor offsets must all stay in step.
 */
package com.belvovex.bean.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvovex.bean.local.MaintainInfoLocalEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 维保电梯离线缓存表 "MAINTAIN_INFO_LOCAL_ENTITY" 的 DAO。
 * 以电梯自身的 id（elevatorId）为主键，每次刷新 insertOrReplace 时同一部电梯只保留一行。
 */
public class MaintainInfoLocalEntityDao extends AbstractDao<MaintainInfoLocalEntity, String> {

    public static final String TABLENAME = "MAINTAIN_INFO_LOCAL_ENTITY";

    /**
     * 实体属性与表字段的对应
     */
    public static class Properties {
        /**
         * The ordinal 0 matches cursor offset + 0 and bind index 1. The true flag marks this
         * column as the primary key.
         */
        public final static Property ElevatorId = new Property(0, String.class, "elevatorId", true, "ELEVATOR_ID");
        public final static Property Number = new Property(1, String.class, "number", false, "NUMBER");
        /**
         * Primitive int fields map to NOT NULL columns, and bindValues binds them on every write,
         * even when the value is 0.
         */
        public final static Property DriveMode = new Property(2, int.class, "driveMode", false, "DRIVE_MODE");
        public final static Property GradeApplyType = new Property(3, int.class, "gradeApplyType", false, "GRADE_APPLY_TYPE");
        /**
         * Booleans are stored as INTEGER 1 for true and 0 for false.
         */
        public final static Property Deactivate = new Property(4, boolean.class, "deactivate", false, "DEACTIVATE");
    }

    public MaintainInfoLocalEntityDao(DaoConfig config) {
        super(config);
    }

    public MaintainInfoLocalEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 建表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the IF NOT EXISTS clause makes a repeated create do nothing
        // instead of throwing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ELEVATOR_ID is a NOT NULL primary key. An entity written with a null elevatorId leaves
        // index 1 unbound, the value is then NULL, and SQLite rejects the row.
        db.execSQL("CREATE TABLE " + constraint + "\"MAINTAIN_INFO_LOCAL_ENTITY\" (" +
                "\"ELEVATOR_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: elevatorId
                "\"NUMBER\" TEXT," + // 1: number
                "\"DRIVE_MODE\" INTEGER NOT NULL ," + // 2: driveMode
                "\"GRADE_APPLY_TYPE\" INTEGER NOT NULL ," + // 3: gradeApplyType
                "\"DEACTIVATE\" INTEGER NOT NULL );"); // 4: deactivate
    }

    /**
     * 删表
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAINTAIN_INFO_LOCAL_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MaintainInfoLocalEntity entity) {
        // Statements are reused between entities. Without clearing, a field that is null now and
        // so skipped would keep the previous entity's bound value.
        stmt.clearBindings();

        String elevatorId = entity.getElevatorId();
        if (elevatorId != null) {
            stmt.bindString(1, elevatorId);
        }

        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(2, number);
        }
        // Bind indexes are 1-based, one more than each Property ordinal. driveMode has ordinal 2
        // and binds at 3.
        stmt.bindLong(3, entity.getDriveMode());
        stmt.bindLong(4, entity.getGradeApplyType());
        // deactivate true is written as 1L and false as 0L, matching how readEntity reads it back.
        stmt.bindLong(5, entity.getDeactivate() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MaintainInfoLocalEntity entity) {
        // 与上面同一套绑定：把 SQLiteStatement 包成 greenDAO 的 DatabaseStatement
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so the same code works when
        // these columns do not start at 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public MaintainInfoLocalEntity readEntity(Cursor cursor, int offset) {
        // The arguments follow the constructor's parameter order, not the column order.
        // deactivate, at offset 4, is passed before gradeApplyType, at offset 3.
        return new MaintainInfoLocalEntity(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // elevatorId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // number
                cursor.getInt(offset + 2), // driveMode
                cursor.getShort(offset + 4) != 0, // deactivate
                cursor.getInt(offset + 3) // gradeApplyType
        );
    }

    @Override
    public void readEntity(Cursor cursor, MaintainInfoLocalEntity entity, int offset) {
        // Overwrites an existing instance in place, field by field, in column order.
        entity.setElevatorId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDriveMode(cursor.getInt(offset + 2));
        entity.setGradeApplyType(cursor.getInt(offset + 3));
        // Any nonzero stored value reads back as true, and only 0 reads as false.
        entity.setDeactivate(cursor.getShort(offset + 4) != 0);
    }

    @Override
    protected final String updateKeyAfterInsert(MaintainInfoLocalEntity entity, long rowId) {
        // The SQLite row id is ignored because the key is the caller-supplied elevatorId, which
        // the insert does not change.
        return entity.getElevatorId();
    }

    @Override
    public String getKey(MaintainInfoLocalEntity entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getElevatorId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MaintainInfoLocalEntity entity) {
        // An entity whose elevatorId is null is treated as having no key.
        return entity.getElevatorId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows greenDAO to write rows of this entity back through update calls.
        return true;
    }

}
