/*
 * Stores local operation entities in their greenDAO table through a lazily created singleton that
 * holds the DAO from the application's DAO session. Each method catches any Throwable and logs it
 * through Logger. Insert and delete return 0 on success and 1 on failure, the load returns an
 * empty list on failure, and the table wipe only logs.
 */
package com.belvovex.bean.table;

import com.belvovex.MineApplication;
import com.belvovex.bean.greendao.OperationLocalEntityDao;
import com.belvovex.bean.local.OperationLocalEntity;
import com.belvovex.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class OperationLocalManager {

    private static OperationLocalManager instance;

    private final OperationLocalEntityDao dao;

    private OperationLocalManager() {
        dao = MineApplication.getApplication().getDaoSession().getOperationLocalEntityDao();
    }

    public static OperationLocalManager getInstance() {
        if (instance == null) {
            synchronized (OperationLocalManager.class) {
                if (instance == null) {
                    instance = new OperationLocalManager();
                }
            }
        }
        return instance;
    }

    /**
     * 添加数据到本地数据库
     *
     * @param entity 实体类
     * @return 0 成功，1 失败
     */
    public int insertData(OperationLocalEntity entity) {
        try {
            // Replace semantics: inserting an entity whose key already exists overwrites that row
            // and still returns 0.
            dao.insertOrReplaceInTx(entity);
            return 0;
        } catch (Throwable throwable) {
            Logger.e(throwable);
            return 1;
        }
    }

    /**
     * 删除数据
     *
     * @param entity 实体类
     * @return 0 成功，1 失败
     */
    public int deleteData(OperationLocalEntity entity) {
        try {
            // deleteInTx runs this single-entity delete inside its own transaction.
            dao.deleteInTx(entity);
            return 0;
        } catch (Throwable throwable) {
            Logger.e(throwable);
            return 1;
        }
    }

    public List<OperationLocalEntity> getAllData() {
        try {
            return dao.loadAll();
        } catch (Throwable throwable) {
            Logger.e(throwable);
            return new ArrayList<>();
        }
    }

    public void cleanAll() {
        try {
            dao.deleteAll();
        } catch (Throwable throwable) {
            Logger.e(throwable);
        }
    }
}
