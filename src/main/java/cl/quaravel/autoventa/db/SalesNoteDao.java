/*
 * Persists SalesNote entities in the SALES_NOTE table through greenDAO, keyed by a Long id. Each
 * row holds text fields, a nullable picking flag and the id of the picking order it belongs to.
 * The bind and read methods move the seven fields by position in the order given in createTable.
 * _queryPickingOrder_Sales_notes lists the notes of one picking order by filtering on
 * PICKING_ORDER_ID. It reuses a query built once and kept in a field, and it sets the order id on
 * a copy for the current thread. Entities loaded or inserted get the DaoSession so they can follow
 * their relations.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.SalesNote;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "SALES_NOTE".
*/
public class SalesNoteDao extends AbstractDao<SalesNote, Long> {

    public static final String TABLENAME = "SALES_NOTE";

    /**
     * Properties of entity SalesNote.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Correlative = new Property(1, String.class, "correlative", false, "CORRELATIVE");
        /**
         * Created_at is a String in a TEXT column; this DAO stores and returns it unchanged and
         * never parses it as a date.
         */
        public final static Property Created_at = new Property(2, String.class, "created_at", false, "CREATED_AT");
        public final static Property Client_name = new Property(3, String.class, "client_name", false, "CLIENT_NAME");
        public final static Property Dispatch_address_address = new Property(4, String.class, "dispatch_address_address", false, "DISPATCH_ADDRESS_ADDRESS");
        /**
         * A Boolean, so null, true and false are all possible; they map to NULL, 1 and 0 in the
         * INTEGER column.
         */
        public final static Property Picking_done = new Property(5, Boolean.class, "picking_done", false, "PICKING_DONE");
        /**
         * Picking_order_id is the column matched by _queryPickingOrder_Sales_notes, which gathers
         * a picking order's notes.
         */
        public final static Property Picking_order_id = new Property(6, Long.class, "picking_order_id", false, "PICKING_ORDER_ID");
    }

    /**
     * Set only by the two-argument constructor and passed to each entity in attachEntity;
     * otherwise it is null.
     */
    private DaoSession daoSession;

    /**
     * Null until the first call of _queryPickingOrder_Sales_notes builds it under this DAO's lock;
     * it is reused after that.
     */
    private Query<SalesNote> pickingOrder_Sales_notesQuery;

    public SalesNoteDao(DaoConfig config) {
        super(config);
    }
    
    public SalesNoteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Seven columns in ordinal order; the bind index of each is its ordinal + 1, and its
        // cursor position is offset + ordinal.
        db.execSQL("CREATE TABLE " + constraint + "\"SALES_NOTE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CORRELATIVE\" TEXT," + // 1: correlative
                "\"CREATED_AT\" TEXT," + // 2: created_at
                "\"CLIENT_NAME\" TEXT," + // 3: client_name
                "\"DISPATCH_ADDRESS_ADDRESS\" TEXT," + // 4: dispatch_address_address
                "\"PICKING_DONE\" INTEGER," + // 5: picking_done
                "\"PICKING_ORDER_ID\" INTEGER);"); // 6: picking_order_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SALES_NOTE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SalesNote entity) {
        // Because null fields below are skipped and the statement is reused, this call is what
        // keeps one entity's values from leaking into the next row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so SQLite assigns the rowid, which updateKeyAfterInsert
        // copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String correlative = entity.getCorrelative();
        if (correlative != null) {
            stmt.bindString(2, correlative);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(3, created_at);
        }
 
        String client_name = entity.getClient_name();
        if (client_name != null) {
            stmt.bindString(4, client_name);
        }
 
        String dispatch_address_address = entity.getDispatch_address_address();
        if (dispatch_address_address != null) {
            stmt.bindString(5, dispatch_address_address);
        }
 
        Boolean picking_done = entity.getPicking_done();
        if (picking_done != null) {
            // A null flag leaves the column NULL; otherwise true is written as 1 and false as 0.
            stmt.bindLong(6, picking_done ? 1L: 0L);
        }
 
        Long picking_order_id = entity.getPicking_order_id();
        if (picking_order_id != null) {
            // Ordinal 6 is the last column, so it is bound at index 7.
            stmt.bindLong(7, picking_order_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SalesNote entity) {
        // Mirrors the DatabaseStatement overload for a plain Android statement; any index change
        // must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String correlative = entity.getCorrelative();
        if (correlative != null) {
            stmt.bindString(2, correlative);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(3, created_at);
        }
 
        String client_name = entity.getClient_name();
        if (client_name != null) {
            stmt.bindString(4, client_name);
        }
 
        String dispatch_address_address = entity.getDispatch_address_address();
        if (dispatch_address_address != null) {
            stmt.bindString(5, dispatch_address_address);
        }
 
        Boolean picking_done = entity.getPicking_done();
        if (picking_done != null) {
            stmt.bindLong(6, picking_done ? 1L: 0L);
        }
 
        Long picking_order_id = entity.getPicking_order_id();
        if (picking_order_id != null) {
            stmt.bindLong(7, picking_order_id);
        }
    }

    @Override
    protected final void attachEntity(SalesNote entity) {
        super.attachEntity(entity);
        // The base attach runs first; then the entity gets the session it uses to follow
        // relations.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from offset + 0 because offset marks where this entity's columns start
        // in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SalesNote readEntity(Cursor cursor, int offset) {
        // Arguments are passed in column order. For picking_done, a stored 0 gives false, any
        // non-zero value gives true, and NULL gives null.
        SalesNote entity = new SalesNote( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // correlative
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // created_at
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // client_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // dispatch_address_address
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // picking_done
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // picking_order_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SalesNote entity, int offset) {
        // Overwrites all seven fields of an existing instance in place, setting a field to null
        // where its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCorrelative(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreated_at(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setClient_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDispatch_address_address(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPicking_done(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setPicking_order_id(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SalesNote entity, long rowId) {
        // Copies the rowid SQLite generated into the entity so it now has a key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SalesNote entity) {
        // Returns null for a null entity instead of throwing; hasKey has no such check.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SalesNote entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO refresh a loaded instance in place through the second readEntity
        // overload.
        return true;
    }
    
    /** Internal query to resolve the "sales_notes" to-many relationship of PickingOrder. */
    public List<SalesNote> _queryPickingOrder_Sales_notes(Long picking_order_id) {
        // The lock ensures only one thread builds and stores the shared query; later calls skip
        // the block's body.
        synchronized (this) {
            if (pickingOrder_Sales_notesQuery == null) {
                QueryBuilder<SalesNote> queryBuilder = queryBuilder();
                // eq(null) only creates one query parameter; the real picking order id is set at
                // index 0 on each call.
                queryBuilder.where(Properties.Picking_order_id.eq(null));
                pickingOrder_Sales_notesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setting the parameter cannot change
        // the id another thread is querying with.
        Query<SalesNote> query = pickingOrder_Sales_notesQuery.forCurrentThread();
        query.setParameter(0, picking_order_id);
        // Returns every note whose PICKING_ORDER_ID equals the given id, or an empty list when
        // there are none.
        return query.list();
    }

}
