/*
 * Hands out one process-wide DaoSession. The first call opens a writable database through
 * UpgradeHelper and caches a session from AVDao, and later calls return that cached session.
 */
package cl.quaravel.autoventa.db;

import android.content.Context;

import cl.quaravel.autoventa.AVDao;

import org.greenrobot.greendao.database.Database;

@Deprecated
public class DBWrapper {

    private static Database db = null;
    private static DaoSession daoSession = null;

    public void DBWrapper() {

    }

    public static DaoSession getDaoSession(Context context) {
        if (db == null) {
            UpgradeHelper helper = new UpgradeHelper(context, "cl.quaravel.autoventa", null);
            db = helper.getWritableDb();
            daoSession = new AVDao(context).getSession();
        }

        return daoSession;
    }

}
