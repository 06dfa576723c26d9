/*
 * Reads and writes StockCount rows through greenDAO. Each row is keyed by a local android_id
 * stored as _id, with a separate nullable ID column, a comment and a warehouse id. Binding, table
 * creation and cursor reads share one column order, and attached entities get the session. The
 * rowid SQLite assigns on insert goes into android_id, never into id.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.StockCount;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STOCK_COUNT".
*/
public class StockCountDao extends AbstractDao<StockCount, Long> {

    public static final String TABLENAME = "STOCK_COUNT";

    /**
     * Properties of entity StockCount.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * android_id is the primary key used by load, update and delete. id is an ordinary column
         * that may be null and has no uniqueness constraint.
         */
        public final static Property Android_id = new Property(0, Long.class, "android_id", true, "_id");
        public final static Property Id = new Property(1, Long.class, "id", false, "ID");
        public final static Property Comment = new Property(2, String.class, "comment", false, "COMMENT");
        public final static Property Warehouse_id = new Property(3, Long.class, "warehouse_id", false, "WAREHOUSE_ID");
    }

    private DaoSession daoSession;

    public StockCountDao(DaoConfig config) {
        super(config);
    }
    
    public StockCountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id is a primary key; ID, COMMENT and WAREHOUSE_ID have no constraints, so all
        // three may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"STOCK_COUNT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: android_id
                "\"ID\" INTEGER," + // 1: id
                "\"COMMENT\" TEXT," + // 2: comment
                "\"WAREHOUSE_ID\" INTEGER);"); // 3: warehouse_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STOCK_COUNT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StockCount entity) {
        stmt.clearBindings();
 
        // Null fields stay unbound after clearBindings and are stored as NULL. A null android_id
        // lets SQLite choose the rowid on insert.
        Long android_id = entity.getAndroid_id();
        if (android_id != null) {
            stmt.bindLong(1, android_id);
        }
 
        // id is bound like any other column and does not decide which row is written.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(3, comment);
        }
 
        Long warehouse_id = entity.getWarehouse_id();
        if (warehouse_id != null) {
            stmt.bindLong(4, warehouse_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StockCount entity) {
        stmt.clearBindings();
 
        Long android_id = entity.getAndroid_id();
        if (android_id != null) {
            stmt.bindLong(1, android_id);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(3, comment);
        }
 
        Long warehouse_id = entity.getWarehouse_id();
        if (warehouse_id != null) {
            stmt.bindLong(4, warehouse_id);
        }
    }

    @Override
    protected final void attachEntity(StockCount entity) {
        // The session is handed over only after the superclass attach, and it is null if this DAO
        // was built without one.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StockCount readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its position, and the isNull checks keep a NULL in ID
        // as a null id instead of the 0 that getLong would return.
        StockCount entity = new StockCount( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // android_id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // comment
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // warehouse_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StockCount entity, int offset) {
        entity.setAndroid_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setComment(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWarehouse_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(StockCount entity, long rowId) {
        // Only android_id gets the new rowid; id keeps whatever value it had before the insert.
        entity.setAndroid_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StockCount entity) {
        // Returns android_id, not id, so any lookup by key uses the local row id.
        if(entity != null) {
            return entity.getAndroid_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StockCount entity) {
        // An entity with only id set counts as having no key.
        return entity.getAndroid_id() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
