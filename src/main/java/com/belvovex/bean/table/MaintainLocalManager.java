/*
 * Owns the greenDAO table of local maintenance entities through a lazily created singleton whose
 * DAO comes from the application's DAO session. Entities are inserted one at a time or in bulk
 * with replace, read back with loadAll, and removed one at a time or all at once. cleanRepeatData
 * loads the table and deletes every later row that shares an elevator number with an earlier one.
 * It then reloads, so the caller sees what the database now holds.
 */
package com.belvovex.bean.table;

import android.database.sqlite.SQLiteException;

import com.belvovex.MineApplication;
import com.belvovex.bean.greendao.MaintainLocalEntityDao;
import com.belvovex.bean.local.MaintainLocalEntity;
import com.belvovex.util.ListUtil;
import com.belvovex.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class MaintainLocalManager {

    private static final String TAG = "MaintainLocalManager";
    private static MaintainLocalManager instance;

    private final MaintainLocalEntityDao dao;

    private MaintainLocalManager() {
        dao = MineApplication.getApplication().getDaoSession().getMaintainLocalEntityDao();
    }

    public static MaintainLocalManager getInstance() {
        if (instance == null) {
            synchronized (MaintainLocalManager.class) {
                if (instance == null) {
                    instance = new MaintainLocalManager();
                }
            }
        }
        return instance;
    }

    public void insertData(MaintainLocalEntity entity) {
        // Unlike the read and delete methods, both inserts let database exceptions reach the
        // caller.
        dao.insertOrReplaceInTx(entity);
    }



    public void insertListData(List<MaintainLocalEntity> entities) {
        dao.insertOrReplaceInTx(entities);
    }

    /**
     * 清洗所有重复数据，并返回处理后的数据
     *
     * @return 所有数据的List
     */
    public List<MaintainLocalEntity> cleanRepeatData() {
        List<MaintainLocalEntity> maintainLocalEntities = getAllData();
        if (ListUtil.isNotEmpty(maintainLocalEntities)) {
            // For each row i, j walks back from the end to just past i, so the first row of each
            // elevator number survives. For example, with numbers E1, E2, E1, the pass for i=0
            // deletes index 2 and keeps index 0.
            for (int i = 0; i < maintainLocalEntities.size(); i++) {
                for (int j = maintainLocalEntities.size() - 1; j > i; j--) {
                    MaintainLocalEntity now = maintainLocalEntities.get(i);
                    MaintainLocalEntity pending = maintainLocalEntities.get(j);
                    if (pending.getElevatorNum().equals(now.getElevatorNum())) {
                        boolean deleted = deleteData(pending);
                        if (deleted) {
                            Logger.d(TAG,"删除本地重复数据成功");
                        } else {
                            Logger.d(TAG,"删除本地重复数据失败");
                        }
                    }
                }
            }
            // Reloaded instead of returning the list in hand, because that list still holds the
            // deleted duplicates.
            return getAllData();
        } else {
            return new ArrayList<>();
        }
    }

    public List<MaintainLocalEntity> getAllData() {
        try {
            return dao.loadAll();
        } catch (SQLiteException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Catches any Throwable, not only SQLiteException, and reports the outcome as a boolean that
     * cleanRepeatData logs.
     */
    public boolean deleteData(MaintainLocalEntity entity) {
        try {
            dao.deleteInTx(entity);
            return true;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return false;
        }
    }

    public void deleteAllData() {
        try {
            dao.deleteAll();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

}
