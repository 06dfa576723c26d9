/*
 * Opens the app database once and gives out one greenDAO session that every instance shares,
 * because the session field is static. The first getSession call builds an UpgradeHelper on the
 * application context, takes its writable database and creates the session. Later calls return
 * that same session. The class lock makes concurrent first calls create only one.
 */
package cl.quaravel.autoventa;

import android.content.Context;

import cl.quaravel.autoventa.db.DaoMaster;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.UpgradeHelper;

import org.androidannotations.annotations.EBean;

/**
 * Gives the greenDAO session of the app database, opened (and upgraded) once through UpgradeHelper.
 */
@EBean(scope = EBean.Scope.Singleton)
public class AVDao {

    public static final String DB_NAME = "cl.quaravel.autoventa";

    private static DaoSession session;

    private Context context;

    public AVDao(Context context) {
        this.context = context;
    }

    public DaoSession getSession() {
        synchronized (AVDao.class) {
            if (session == null) {
                UpgradeHelper helper = new UpgradeHelper(context.getApplicationContext(), DB_NAME, null);
                session = new DaoMaster(helper.getWritableDb()).newSession();
            }
            return session;
        }
    }
}
