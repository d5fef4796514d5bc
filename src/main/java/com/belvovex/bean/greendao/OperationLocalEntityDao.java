/*
 * Maps locally saved operation records to a table whose integer key SQLite assigns. bindValues
 * writes all ten fields by 1-based index. Nullable strings are left unbound, and therefore NULL,
 * when they are null, while grade and the two booleans are always written. Both readEntity forms
 * read the same columns back from the cursor offset. updateKeyAfterInsert copies the new row id
 * into the entity. Column order must stay the same across Properties, createTable, bindValues and
 * readEntity.
 */
package com.belvovex.bean.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvovex.bean.local.OperationLocalEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 本地暂存运行记录表 "OPERATION_LOCAL_ENTITY" 的 DAO；id 为空时插入由数据库分配。
 */
public class OperationLocalEntityDao extends AbstractDao<OperationLocalEntity, Long> {

    public static final String TABLENAME = "OPERATION_LOCAL_ENTITY";

    /**
     * 实体属性与表字段的对应
     */
    public static class Properties {
        /**
         * The key is a nullable Long in column "_id". It is null until the first insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Accuracy = new Property(1, String.class, "accuracy", false, "ACCURACY");
        public final static Property Latitude = new Property(2, String.class, "latitude", false, "LATITUDE");
        public final static Property Discern = new Property(3, String.class, "discern", false, "DISCERN");
        /**
         * grade is a primitive int, so its column is NOT NULL and is always bound, even when it is
         * 0.
         */
        public final static Property Grade = new Property(4, int.class, "grade", false, "GRADE");
        /**
         * location and netstat are booleans stored as INTEGER 0 or 1.
         */
        public final static Property Location = new Property(5, boolean.class, "location", false, "LOCATION");
        public final static Property Netstat = new Property(6, boolean.class, "netstat", false, "NETSTAT");
        public final static Property Number = new Property(7, String.class, "number", false, "NUMBER");
        public final static Property Position = new Property(8, String.class, "position", false, "POSITION");
        public final static Property Signature = new Property(9, String.class, "signature", false, "SIGNATURE");
    }

    public OperationLocalEntityDao(DaoConfig config) {
        super(config);
    }

    public OperationLocalEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 建表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Without IF NOT EXISTS, this statement throws when the table is already present.
        db.execSQL("CREATE TABLE " + constraint + "\"OPERATION_LOCAL_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ACCURACY\" TEXT," + // 1: accuracy
                "\"LATITUDE\" TEXT," + // 2: latitude
                "\"DISCERN\" TEXT," + // 3: discern
                "\"GRADE\" INTEGER NOT NULL ," + // 4: grade
                "\"LOCATION\" INTEGER NOT NULL ," + // 5: location
                "\"NETSTAT\" INTEGER NOT NULL ," + // 6: netstat
                "\"NUMBER\" TEXT," + // 7: number
                "\"POSITION\" TEXT," + // 8: position
                "\"SIGNATURE\" TEXT);"); // 9: signature
    }

    /**
     * 删表
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OPERATION_LOCAL_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OperationLocalEntity entity) {
        // Clearing first means a string that is null for this record is written as NULL, not as
        // the value of the record bound before it.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Leaving the id unbound makes SQLite assign the next _id. A set id writes that exact
            // row.
            stmt.bindLong(1, id);
        }

        String accuracy = entity.getAccuracy();
        if (accuracy != null) {
            stmt.bindString(2, accuracy);
        }

        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(3, latitude);
        }

        String discern = entity.getDiscern();
        if (discern != null) {
            stmt.bindString(4, discern);
        }
        // Index 5 matches grade's ordinal 4 plus one. Every bind index here is ordinal + 1.
        stmt.bindLong(5, entity.getGrade());
        // location at index 6 and netstat at index 7 are stored as 1L for true and 0L for false.
        stmt.bindLong(6, entity.getLocation() ? 1L : 0L);
        stmt.bindLong(7, entity.getNetstat() ? 1L : 0L);

        // number, position and signature follow the same rule as the earlier strings: when a value
        // is null its index is skipped and stays NULL.
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(8, number);
        }

        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(9, position);
        }

        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(10, signature);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OperationLocalEntity entity) {
        // 与上面同一套绑定：把 SQLiteStatement 包成 greenDAO 的 DatabaseStatement
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns. A NULL value gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OperationLocalEntity readEntity(Cursor cursor, int offset) {
        // The arguments follow column order from offset 0 to offset 9. Nullable strings are
        // checked with isNull first, while grade and the booleans are read directly.
        return new OperationLocalEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // accuracy
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // latitude
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // discern
                cursor.getInt(offset + 4), // grade
                cursor.getShort(offset + 5) != 0, // location
                cursor.getShort(offset + 6) != 0, // netstat
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // number
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // position
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // signature
        );
    }

    @Override
    public void readEntity(Cursor cursor, OperationLocalEntity entity, int offset) {
        // Fills an existing instance from the cursor, with the same column mapping as the
        // constructing readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccuracy(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLatitude(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDiscern(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGrade(cursor.getInt(offset + 4));
        // Any nonzero stored value becomes true, so only 0 reads as false.
        entity.setLocation(cursor.getShort(offset + 5) != 0);
        entity.setNetstat(cursor.getShort(offset + 6) != 0);
        entity.setNumber(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPosition(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSignature(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(OperationLocalEntity entity, long rowId) {
        // The row id SQLite chose, for example 12, is stored into the entity so that a later
        // update or delete targets _id 12.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OperationLocalEntity entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OperationLocalEntity entity) {
        // An entity with a null id counts as not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows greenDAO to update existing rows, found through their _id.
        return true;
    }

}
