/*
 * Maps PaymentType objects to the PAYMENT_TYPE table for greenDAO's AbstractDao, with android_id
 * as the "_id" row key that SQLite assigns on insert. SQLite has no boolean type, so the two flags
 * are stored as INTEGER 1 or 0 and read back as "non-zero means true". is_cash is a primitive
 * boolean, so its column is NOT NULL and it is always bound. active is a nullable Boolean whose
 * column becomes NULL when unset.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.PaymentType;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PAYMENT_TYPE".
*/
public class PaymentTypeDao extends AbstractDao<PaymentType, Long> {

    public static final String TABLENAME = "PAYMENT_TYPE";

    /**
     * Properties of entity PaymentType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Android_id = new Property(0, Long.class, "android_id", true, "_id");
        public final static Property Id = new Property(1, Long.class, "id", false, "ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        /**
         * The primitive boolean.class here versus the boxed Boolean.class on the next line decides
         * which flag gets a NOT NULL column and which one gets null checks when binding and
         * reading.
         */
        public final static Property Is_cash = new Property(3, boolean.class, "is_cash", false, "IS_CASH");
        public final static Property Active = new Property(4, Boolean.class, "active", false, "ACTIVE");
    }

    private DaoSession daoSession;

    public PaymentTypeDao(DaoConfig config) {
        super(config);
    }
    
    public PaymentTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, creation fails if PAYMENT_TYPE already exists. With true, it
        // does nothing in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PAYMENT_TYPE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: android_id
                "\"ID\" INTEGER," + // 1: id
                "\"NAME\" TEXT," + // 2: name
                "\"IS_CASH\" INTEGER NOT NULL ," + // 3: is_cash
                "\"ACTIVE\" INTEGER);"); // 4: active
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAYMENT_TYPE\"";
        db.execSQL(sql);
    }

    /**
     * Each parameter index is the ordinal plus one. clearBindings first leaves every skipped
     * nullable field as NULL, and the SQLiteStatement overload below must stay identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PaymentType entity) {
        stmt.clearBindings();
 
        Long android_id = entity.getAndroid_id();
        if (android_id != null) {
            stmt.bindLong(1, android_id);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        // Always bound, true as 1 and false as 0, since a primitive cannot be null.
        stmt.bindLong(4, entity.getIs_cash() ? 1L: 0L);
 
        Boolean active = entity.getActive();
        if (active != null) {
            // A null active is left unbound and stored as NULL, so the column holds three states:
            // 1, 0 or unset.
            stmt.bindLong(5, active ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PaymentType entity) {
        stmt.clearBindings();
 
        Long android_id = entity.getAndroid_id();
        if (android_id != null) {
            stmt.bindLong(1, android_id);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getIs_cash() ? 1L: 0L);
 
        Boolean active = entity.getActive();
        if (active != null) {
            stmt.bindLong(5, active ? 1L: 0L);
        }
    }

    @Override
    protected final void attachEntity(PaymentType entity) {
        super.attachEntity(entity);
        // Gives each attached entity this DAO's session, which is null when the one-argument
        // constructor was used.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PaymentType readEntity(Cursor cursor, int offset) {
        // Any non-zero stored integer reads as true: 1 gives true and 0 gives false. For active, a
        // NULL column yields null rather than false.
        PaymentType entity = new PaymentType( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // android_id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getShort(offset + 3) != 0, // is_cash
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0 // active
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PaymentType entity, int offset) {
        entity.setAndroid_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // The refresh path uses the same non-zero-is-true conversion as the constructor path
        // above.
        entity.setIs_cash(cursor.getShort(offset + 3) != 0);
        entity.setActive(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PaymentType entity, long rowId) {
        // Writes the rowid SQLite assigned into android_id, so the entity has a key after insert.
        entity.setAndroid_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PaymentType entity) {
        if(entity != null) {
            return entity.getAndroid_id();
        } else {
            return null;
        }
    }

    /**
     * Expects a non-null entity, unlike getKey.
     */
    @Override
    public boolean hasKey(PaymentType entity) {
        return entity.getAndroid_id() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
