/*
 * Maps RequestLineComposition entities to the REQUEST_LINE_COMPOSITION SQLite table through
 * greenDAO, pairing a request line reference with a batch text and a stock amount. Static methods
 * create and drop the table; the bind methods write fields into prepared statements at 1-based
 * indices and the readers take them back from a cursor at 0-based offsets, both in the column
 * order listed in Properties. The compositions of one request line come from a cached query built
 * on the first call and given its parameter on each call.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.RequestLineComposition;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "REQUEST_LINE_COMPOSITION".
*/
public class RequestLineCompositionDao extends AbstractDao<RequestLineComposition, Long> {

    public static final String TABLENAME = "REQUEST_LINE_COMPOSITION";

    /**
     * Properties of entity RequestLineComposition.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Column 1, nullable; holds the request line's android id that
         * _queryRequestLine_Compositions filters on.
         */
        public final static Property Request_line_android_id = new Property(1, Long.class, "request_line_android_id", false, "REQUEST_LINE_ANDROID_ID");
        public final static Property Batch = new Property(2, String.class, "batch", false, "BATCH");
        /**
         * Primitive float: the column is REAL NOT NULL and is bound on every write.
         */
        public final static Property Stock = new Property(3, float.class, "stock", false, "STOCK");
    }

    /**
     * Lazily built template shared by all threads; each call works on a per-thread copy.
     */
    private Query<RequestLineComposition> requestLine_CompositionsQuery;

    public RequestLineCompositionDao(DaoConfig config) {
        super(config);
    }
    
    public RequestLineCompositionDao(DaoConfig config, DaoSession daoSession) {
        // The session goes only to the base class; this class keeps no field for it, so entities
        // get no session attached here.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Identifiers are quoted; _id is INTEGER PRIMARY KEY, so it is SQLite's rowid and gets a
        // value when left unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"REQUEST_LINE_COMPOSITION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"REQUEST_LINE_ANDROID_ID\" INTEGER," + // 1: request_line_android_id
                "\"BATCH\" TEXT," + // 2: batch
                "\"STOCK\" REAL NOT NULL );"); // 3: stock
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REQUEST_LINE_COMPOSITION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RequestLineComposition entity) {
        // Reset before binding so fields skipped below as null become SQL NULL instead of keeping
        // values from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long request_line_android_id = entity.getRequest_line_android_id();
        if (request_line_android_id != null) {
            stmt.bindLong(2, request_line_android_id);
        }
 
        String batch = entity.getBatch();
        if (batch != null) {
            // A null batch leaves index 3 unbound, so it is stored as NULL.
            stmt.bindString(3, batch);
        }
        stmt.bindDouble(4, entity.getStock());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RequestLineComposition entity) {
        // Mirror of the overload above for Android's SQLiteStatement; the bind indices must stay
        // identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long request_line_android_id = entity.getRequest_line_android_id();
        if (request_line_android_id != null) {
            stmt.bindLong(2, request_line_android_id);
        }
 
        String batch = entity.getBatch();
        if (batch != null) {
            stmt.bindString(3, batch);
        }
        stmt.bindDouble(4, entity.getStock());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at the entity's first column; offset shifts all reads when the entity's
        // columns do not start at 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RequestLineComposition readEntity(Cursor cursor, int offset) {
        RequestLineComposition entity = new RequestLineComposition( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // request_line_android_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // batch
            cursor.getFloat(offset + 3) // stock
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RequestLineComposition entity, int offset) {
        // Overwrites every field of the given instance from the row, with the same offsets as the
        // constructing form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRequest_line_android_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setBatch(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStock(cursor.getFloat(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RequestLineComposition entity, long rowId) {
        // Copies the rowid SQLite assigned, e.g. 5, into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RequestLineComposition entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RequestLineComposition entity) {
        // Dereferences entity directly, so it needs a non-null one; an entity never inserted, with
        // a null id, reports false.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "compositions" to-many relationship of RequestLine. */
    public List<RequestLineComposition> _queryRequestLine_Compositions(Long request_line_android_id) {
        synchronized (this) {
            if (requestLine_CompositionsQuery == null) {
                QueryBuilder<RequestLineComposition> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; the real value is set per call below.
                queryBuilder.where(Properties.Request_line_android_id.eq(null));
                requestLine_CompositionsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a thread-bound copy of the template, so the setParameter below
        // stays local to this thread.
        Query<RequestLineComposition> query = requestLine_CompositionsQuery.forCurrentThread();
        query.setParameter(0, request_line_android_id);
        // Runs the query and returns all matching rows; e.g. request_line_android_id 8 returns
        // each composition whose REQUEST_LINE_ANDROID_ID is 8, or an empty list when there are
        // none.
        return query.list();
    }

}
