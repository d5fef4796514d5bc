/*
 * Holds one DAO per local table for a single session. The constructor clones each config
 * registered by DaoMaster and sets up that clone's identity scope with the requested type. It then
 * builds each DAO on its clone and registers the DAO under its entity class. The getters return
 * these same DAO instances for the session's whole life.
 */
package com.belvovex.bean.greendao;

import com.belvovex.bean.local.MaintainInfoLocalEntity;
import com.belvovex.bean.local.MaintainLocalEntity;
import com.belvovex.bean.local.OperationLocalEntity;
import com.belvovex.bean.local.SystemMessageEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 本地数据库会话，持有各表的 DAO。
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies. The identity scope, the cache of loaded entities, lives in
     * them, so two sessions never share cached objects.
     */
    private final DaoConfig maintainInfoLocalEntityDaoConfig;
    private final DaoConfig maintainLocalEntityDaoConfig;
    private final DaoConfig operationLocalEntityDaoConfig;
    private final DaoConfig systemMessageEntityDaoConfig;

    private final MaintainInfoLocalEntityDao maintainInfoLocalEntityDao;
    private final MaintainLocalEntityDao maintainLocalEntityDao;
    private final OperationLocalEntityDao operationLocalEntityDao;
    private final SystemMessageEntityDao systemMessageEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so that initIdentityScope below affects only this session. get
        // returns null for any DAO class that DaoMaster did not register, and clone would then
        // throw NullPointerException.
        maintainInfoLocalEntityDaoConfig = daoConfigMap.get(MaintainInfoLocalEntityDao.class).clone();
        // type decides whether entities are cached by key. Session keeps one object per key, while
        // None creates a fresh object on every load.
        maintainInfoLocalEntityDaoConfig.initIdentityScope(type);

        maintainLocalEntityDaoConfig = daoConfigMap.get(MaintainLocalEntityDao.class).clone();
        maintainLocalEntityDaoConfig.initIdentityScope(type);

        operationLocalEntityDaoConfig = daoConfigMap.get(OperationLocalEntityDao.class).clone();
        operationLocalEntityDaoConfig.initIdentityScope(type);

        systemMessageEntityDaoConfig = daoConfigMap.get(SystemMessageEntityDao.class).clone();
        systemMessageEntityDaoConfig.initIdentityScope(type);

        // Each DAO is created only after its config's scope is ready, because the DAO takes the
        // config as it is at construction.
        maintainInfoLocalEntityDao = new MaintainInfoLocalEntityDao(maintainInfoLocalEntityDaoConfig, this);
        maintainLocalEntityDao = new MaintainLocalEntityDao(maintainLocalEntityDaoConfig, this);
        operationLocalEntityDao = new OperationLocalEntityDao(operationLocalEntityDaoConfig, this);
        systemMessageEntityDao = new SystemMessageEntityDao(systemMessageEntityDaoConfig, this);

        // registerDao links each entity class to its DAO, so session-level calls such as
        // insert(entity) reach the right table by the entity's class.
        registerDao(MaintainInfoLocalEntity.class, maintainInfoLocalEntityDao);
        registerDao(MaintainLocalEntity.class, maintainLocalEntityDao);
        registerDao(OperationLocalEntity.class, operationLocalEntityDao);
        registerDao(SystemMessageEntity.class, systemMessageEntityDao);
    }

    public MaintainInfoLocalEntityDao getMaintainInfoLocalEntityDao() {
        return maintainInfoLocalEntityDao;
    }

    public MaintainLocalEntityDao getMaintainLocalEntityDao() {
        return maintainLocalEntityDao;
    }

    public OperationLocalEntityDao getOperationLocalEntityDao() {
        return operationLocalEntityDao;
    }

    public SystemMessageEntityDao getSystemMessageEntityDao() {
        return systemMessageEntityDao;
    }

}
