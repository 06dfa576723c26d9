package cl.quaravel.autoventa.db;

import cl.quaravel.autoventa.AVDao;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

/** Opens the app database the way the app does (AVDao), dropping the sessions cached by an earlier test. */
final class TestDb {

    static DaoSession open() throws Exception {
        reset();
        return new AVDao(RuntimeEnvironment.getApplication()).getSession();
    }

    static void reset() throws Exception {
        clear(AVDao.class, "session");
        clear(DBWrapper.class, "db");
        clear(DBWrapper.class, "daoSession");
    }

    private static void clear(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
