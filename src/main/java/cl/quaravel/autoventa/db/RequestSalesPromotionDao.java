/*
 * Maps RequestSalesPromotion objects to rows of the REQUEST_SALES_PROMOTION SQLite table through
 * greenDAO's AbstractDao, keyed by a Long id. createTable and dropTable manage the table. The
 * bindValues overloads copy an entity into an insert or update statement, and readKey and
 * readEntity turn a cursor row back into a key or an entity. The column order is shared by the
 * schema, the Properties ordinals, the bind indices and the cursor offsets, so all four must
 * change together.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.RequestSalesPromotion;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "REQUEST_SALES_PROMOTION".
*/
public class RequestSalesPromotionDao extends AbstractDao<RequestSalesPromotion, Long> {

    public static final String TABLENAME = "REQUEST_SALES_PROMOTION";

    /**
     * Properties of entity RequestSalesPromotion.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is the column position: it is bound at statement index n + 1 and read at
         * cursor offset + n. For example, Type (ordinal 1) is bound at index 2 and read from
         * offset + 1. Id is the primary key and lives in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property Sales_channel_id = new Property(2, Long.class, "sales_channel_id", false, "SALES_CHANNEL_ID");
    }

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null
     * and attachEntity hands null to each entity.
     */
    private DaoSession daoSession;

    public RequestSalesPromotionDao(DaoConfig config) {
        super(config);
    }
    
    public RequestSalesPromotionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The optional IF NOT EXISTS lets the call run against a database that already has the
        // table without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"REQUEST_SALES_PROMOTION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TYPE\" TEXT," + // 1: type
                "\"SALES_CHANNEL_ID\" INTEGER);"); // 2: sales_channel_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REQUEST_SALES_PROMOTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RequestSalesPromotion entity) {
        // The statement is reused from one entity to the next, and null fields below are left
        // unbound, so clearing first turns them into NULL instead of keeping the previous entity's
        // values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves the INTEGER PRIMARY KEY unbound, so SQLite picks a new rowid on insert;
        // updateKeyAfterInsert then writes it back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        Long sales_channel_id = entity.getSales_channel_id();
        if (sales_channel_id != null) {
            stmt.bindLong(3, sales_channel_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RequestSalesPromotion entity) {
        // Same binding as the DatabaseStatement overload, but on a plain Android statement; both
        // must use the same indices.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        Long sales_channel_id = entity.getSales_channel_id();
        if (sales_channel_id != null) {
            stmt.bindLong(3, sales_channel_id);
        }
    }

    @Override
    protected final void attachEntity(RequestSalesPromotion entity) {
        super.attachEntity(entity);
        // Runs greenDAO's own attach step first, then gives the entity the session so it can reach
        // related data later.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RequestSalesPromotion readEntity(Cursor cursor, int offset) {
        // Arguments follow column order, and a NULL column becomes a null field rather than 0.
        RequestSalesPromotion entity = new RequestSalesPromotion( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // sales_channel_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RequestSalesPromotion entity, int offset) {
        // Refills an existing instance in place, with the same null handling as the overload that
        // constructs one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSales_channel_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RequestSalesPromotion entity, long rowId) {
        // Copies the rowid that SQLite assigned into the entity, so later updates and deletes find
        // the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RequestSalesPromotion entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RequestSalesPromotion entity) {
        // Unlike getKey, this dereferences the entity, so the caller must not pass null.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
