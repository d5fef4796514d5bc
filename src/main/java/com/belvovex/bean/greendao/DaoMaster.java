/*
 * Entry point for the local SQLite schema of four tables. The constructor registers each DAO
 * class, so that daoConfigMap holds one config per table. newSession then passes that map to
 * DaoSession. OpenHelper builds every table when the database file is first created. DevOpenHelper
 * drops and rebuilds all tables whenever the stored version differs from SCHEMA_VERSION, which
 * loses every saved row. Any change to a table layout therefore needs this version raised.
 */
package com.belvovex.bean.greendao;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * 本地数据库入口：登记各表的 DAO，建表/删表，并创建 DaoSession。
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * This one value is passed both to AbstractDaoMaster and to the open helper. Raising it is
     * what makes an installed database run onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * 建立所有表
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each DAO runs its own CREATE TABLE. With ifNotExists false, a table that already exists
        // makes execSQL throw.
        MaintainInfoLocalEntityDao.createTable(db, ifNotExists);
        MaintainLocalEntityDao.createTable(db, ifNotExists);
        OperationLocalEntityDao.createTable(db, ifNotExists);
        SystemMessageEntityDao.createTable(db, ifNotExists);
    }

    /**
     * 删除所有表
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        MaintainInfoLocalEntityDao.dropTable(db, ifExists);
        MaintainLocalEntityDao.dropTable(db, ifExists);
        OperationLocalEntityDao.dropTable(db, ifExists);
        SystemMessageEntityDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // The list must cover every DAO that DaoSession looks up. A class missing here makes
        // daoConfigMap.get return null, and the session constructor then fails on clone.
        registerDaoClass(MaintainInfoLocalEntityDao.class);
        registerDaoClass(MaintainLocalEntityDao.class);
        registerDaoClass(OperationLocalEntityDao.class);
        registerDaoClass(SystemMessageEntityDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The default session uses IdentityScopeType.Session, so entities loaded more than once by
        // the same key come back as the same object within that session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * 新建数据库时建立所有表
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is enough here because onCreate runs only for a brand-new database, where no
            // table exists yet.
            createAllTables(db, false);
        }
    }

    /**
     * 开发用：版本升级时删除所有表后重建（本地数据会清空）
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true so that a table missing from an older schema does not stop the
            // drop. onCreate then rebuilds everything empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
