/*
 * Keeps system messages in their greenDAO table behind a lazily created singleton. Unlike the
 * other table managers, it reads its DAO from the static MineApplication.mSession field, so that
 * field must be set before the first getInstance call. Insert and clear print SQLite errors and
 * carry on. searchAll returns an empty list on error without printing anything.
 */
package com.belvovex.bean.table;

import android.database.sqlite.SQLiteException;

import com.belvovex.MineApplication;
import com.belvovex.bean.greendao.SystemMessageEntityDao;
import com.belvovex.bean.local.SystemMessageEntity;

import java.util.ArrayList;
import java.util.List;

public class SystemMsgManager {

    private static SystemMsgManager instance;
    private final SystemMessageEntityDao dao;

    private SystemMsgManager() {
        dao = MineApplication.mSession.getSystemMessageEntityDao();
    }

    public static SystemMsgManager getInstance() {
        if (instance == null) {
            synchronized (SystemMsgManager.class) {
                if (instance == null) {
                    instance = new SystemMsgManager();
                }
            }
        }
        return instance;
    }

    public void insertMsg(SystemMessageEntity entity) {
        try {
            dao.insertOrReplaceInTx(entity);
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void cleanAllMsg() {
        try {
            dao.deleteAll();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public List<SystemMessageEntity> searchAll() {
        try {
            return dao.loadAll();
        } catch (SQLiteException e) {
            return new ArrayList<>();
        }
    }
}
