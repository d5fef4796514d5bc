/*
 * Keeps the process-wide application instance and opens the local greenDAO database once at
 * startup. The single DaoSession it builds is shared both as a static field and through
 * getDaoSession.
 */
package com.belvovex;

import android.app.Application;

import com.belvovex.bean.greendao.DaoMaster;
import com.belvovex.bean.greendao.DaoSession;
import com.belvovex.common.Constant;

/**
 * 应用入口：保存全局实例，打开本地数据库并持有唯一的 DaoSession
 */
public class MineApplication extends Application {

    private static MineApplication mApplication;
    public static DaoSession mSession;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this runs getApplication returns null, so Config and other static callers depend
        // on onCreate having executed.
        mApplication = this;
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, Constant.LOCAL_DB_NAME);
        // getWritableDb opens or creates the database synchronously on the main thread; the
        // session is built once and reused for the life of the process.
        mSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static MineApplication getApplication() {
        return mApplication;
    }

    public DaoSession getDaoSession() {
        return mSession;
    }
}
