/*
 * Persists SalesChannel entities in the SALES_CHANNEL table through greenDAO, keyed by a Long id.
 * Besides text code and name and two nullable REAL amounts, each row has a non-null flag for
 * client returns. That flag is written for every entity and read without a NULL check, unlike the
 * nullable columns, which are bound only when present. Binding and reading follow one column
 * order. This DAO keeps no session and does not override attachEntity.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.SalesChannel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SALES_CHANNEL".
*/
public class SalesChannelDao extends AbstractDao<SalesChannel, Long> {

    public static final String TABLENAME = "SALES_CHANNEL";

    /**
     * Properties of entity SalesChannel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        /**
         * Max_discount and Min_request are Float objects stored as REAL; they are widened to
         * double when bound and narrowed back with getFloat when read.
         */
        public final static Property Max_discount = new Property(3, Float.class, "max_discount", false, "MAX_DISCOUNT");
        public final static Property Min_request = new Property(4, Float.class, "min_request", false, "MIN_REQUEST");
        /**
         * The only primitive property here: the column is declared NOT NULL, and the entity field
         * cannot hold null.
         */
        public final static Property Client_returns_enabled = new Property(5, boolean.class, "client_returns_enabled", false, "CLIENT_RETURNS_ENABLED");
    }

    public SalesChannelDao(DaoConfig config) {
        super(config);
    }
    
    public SalesChannelDao(DaoConfig config, DaoSession daoSession) {
        // The session goes to the base class only; no field keeps it, and entities are not given
        // it here.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CLIENT_RETURNS_ENABLED is NOT NULL, so inserting a row without it would fail; bindValues
        // always supplies it.
        db.execSQL("CREATE TABLE " + constraint + "\"SALES_CHANNEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CODE\" TEXT," + // 1: code
                "\"NAME\" TEXT," + // 2: name
                "\"MAX_DISCOUNT\" REAL," + // 3: max_discount
                "\"MIN_REQUEST\" REAL," + // 4: min_request
                "\"CLIENT_RETURNS_ENABLED\" INTEGER NOT NULL );"); // 5: client_returns_enabled
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SALES_CHANNEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SalesChannel entity) {
        // The statement is reused, and the nullable fields below are skipped when null, so
        // clearing is what makes them NULL instead of stale.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves the key unbound, so SQLite assigns the rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        Float max_discount = entity.getMax_discount();
        if (max_discount != null) {
            // The float is widened to double for binding; for example, 0.25f is stored as 0.25.
            stmt.bindDouble(4, max_discount);
        }
 
        Float min_request = entity.getMin_request();
        if (min_request != null) {
            stmt.bindDouble(5, min_request);
        }
        // Bound with no null check because the getter returns a primitive; true becomes 1 and
        // false becomes 0.
        stmt.bindLong(6, entity.getClient_returns_enabled() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SalesChannel entity) {
        // Same indices as the DatabaseStatement overload, for a plain Android statement; the two
        // must be changed together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        Float max_discount = entity.getMax_discount();
        if (max_discount != null) {
            stmt.bindDouble(4, max_discount);
        }
 
        Float min_request = entity.getMin_request();
        if (min_request != null) {
            stmt.bindDouble(5, min_request);
        }
        stmt.bindLong(6, entity.getClient_returns_enabled() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's slice of the cursor; returns null
        // when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SalesChannel readEntity(Cursor cursor, int offset) {
        SalesChannel entity = new SalesChannel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3), // max_discount
            cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4), // min_request
            cursor.getShort(offset + 5) != 0 // client_returns_enabled
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SalesChannel entity, int offset) {
        // Refreshes an existing instance field by field, with the same rules as the constructing
        // overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMax_discount(cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3));
        entity.setMin_request(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        // Read the same way as in the constructing overload: any non-zero value is true.
        entity.setClient_returns_enabled(cursor.getShort(offset + 5) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SalesChannel entity, long rowId) {
        // Stores the rowid from the insert in the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SalesChannel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SalesChannel entity) {
        // The entity is dereferenced, so it must not be null; getKey is the variant that tolerates
        // null.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
