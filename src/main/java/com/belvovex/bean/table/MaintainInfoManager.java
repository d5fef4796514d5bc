/*
 * Wraps the greenDAO table of maintenance info entities in a lazily created singleton that takes
 * its DAO from the application's DAO session once, in the constructor. Callers bulk-insert with
 * replace, query by number, or wipe the table. SQLite errors are caught, so the writes fail
 * quietly and the query returns an empty list instead of throwing.
 */
package com.belvovex.bean.table;

import android.database.sqlite.SQLiteException;

import com.belvovex.MineApplication;
import com.belvovex.bean.greendao.MaintainInfoLocalEntityDao;
import com.belvovex.bean.local.MaintainInfoLocalEntity;

import java.util.ArrayList;
import java.util.List;

public class MaintainInfoManager {

    private static MaintainInfoManager instance;

    private final MaintainInfoLocalEntityDao dao;

    private MaintainInfoManager() {
        dao = MineApplication.getApplication().getDaoSession().getMaintainInfoLocalEntityDao();
    }

    public static MaintainInfoManager getInstance() {
        if (instance == null) {
            synchronized (MaintainInfoManager.class) {
                if (instance == null) {
                    instance = new MaintainInfoManager();
                }
            }
        }
        return instance;
    }


    public void insertData(List<MaintainInfoLocalEntity> entities) {
        try {
            // insertOrReplace keeps one row per key: an entity whose key already exists overwrites
            // the stored row instead of adding a second one.
            dao.insertOrReplaceInTx(entities);
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public List<MaintainInfoLocalEntity> searchData(String no) {
        try {
            return dao.queryBuilder().where(MaintainInfoLocalEntityDao.Properties.Number.eq(no)).list();
        } catch (SQLiteException e) {
            return new ArrayList<>();
        }
    }

    public void cleanData() {
        try {
            dao.deleteAll();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }
}
