/*
 * Persists RequestSuggestion entities in the REQUEST_SUGGESTION table through greenDAO, keyed by a
 * Long id. Each row links a request's Android id to a product measurement unit and records two
 * nullable flags and a text origin. The bindValues overloads write fields into statements by
 * 1-based index. The readEntity overloads read them back by cursor offset, so the column order in
 * createTable is the one contract all of them share. RequestSuggestionRepository queries this
 * table by its two id columns.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.RequestSuggestion;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "REQUEST_SUGGESTION".
*/
public class RequestSuggestionDao extends AbstractDao<RequestSuggestion, Long> {

    public static final String TABLENAME = "REQUEST_SUGGESTION";

    /**
     * Properties of entity RequestSuggestion.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Together with Product_measurement_unit_id, this is the pair that
         * RequestSuggestionRepository.alreadySuggested filters on.
         */
        public final static Property Request_android_id = new Property(1, Long.class, "request_android_id", false, "REQUEST_ANDROID_ID");
        public final static Property Product_measurement_unit_id = new Property(2, Long.class, "product_measurement_unit_id", false, "PRODUCT_MEASUREMENT_UNIT_ID");
        /**
         * A Boolean, not a boolean, so it has three states: null, true and false. It is stored as
         * NULL, 1 or 0 in an INTEGER column.
         */
        public final static Property Used = new Property(3, Boolean.class, "used", false, "USED");
        public final static Property Rejected = new Property(4, Boolean.class, "rejected", false, "REJECTED");
        /**
         * Ordinal 5 is the last column; it is bound at index 6 and read at offset + 5.
         */
        public final static Property Origin = new Property(5, String.class, "origin", false, "ORIGIN");
    }

    /**
     * Filled only by the two-argument constructor and handed to each entity in attachEntity; with
     * the one-argument constructor it stays null.
     */
    private DaoSession daoSession;

    public RequestSuggestionDao(DaoConfig config) {
        super(config);
    }
    
    public RequestSuggestionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The CREATE statement lists the columns in ordinal order, which is also the order the
        // bind indices and cursor offsets assume.
        db.execSQL("CREATE TABLE " + constraint + "\"REQUEST_SUGGESTION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"REQUEST_ANDROID_ID\" INTEGER," + // 1: request_android_id
                "\"PRODUCT_MEASUREMENT_UNIT_ID\" INTEGER," + // 2: product_measurement_unit_id
                "\"USED\" INTEGER," + // 3: used
                "\"REJECTED\" INTEGER," + // 4: rejected
                "\"ORIGIN\" TEXT);"); // 5: origin
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REQUEST_SUGGESTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RequestSuggestion entity) {
        // The statement is reused, and every null field below is skipped, so clearing first is
        // what turns a skipped field into NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving a null id unbound lets SQLite choose the rowid on insert; updateKeyAfterInsert
        // stores it on the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long request_android_id = entity.getRequest_android_id();
        if (request_android_id != null) {
            stmt.bindLong(2, request_android_id);
        }
 
        Long product_measurement_unit_id = entity.getProduct_measurement_unit_id();
        if (product_measurement_unit_id != null) {
            stmt.bindLong(3, product_measurement_unit_id);
        }
 
        Boolean used = entity.getUsed();
        if (used != null) {
            // Booleans are bound as integers: true becomes 1 and false becomes 0, while null
            // leaves the column unbound so it ends up NULL.
            stmt.bindLong(4, used ? 1L: 0L);
        }
 
        Boolean rejected = entity.getRejected();
        if (rejected != null) {
            // Same three-state encoding as used, at bind index 5.
            stmt.bindLong(5, rejected ? 1L: 0L);
        }
 
        String origin = entity.getOrigin();
        if (origin != null) {
            stmt.bindString(6, origin);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RequestSuggestion entity) {
        // Must match the DatabaseStatement overload index for index; it serves callers that hold a
        // plain Android statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long request_android_id = entity.getRequest_android_id();
        if (request_android_id != null) {
            stmt.bindLong(2, request_android_id);
        }
 
        Long product_measurement_unit_id = entity.getProduct_measurement_unit_id();
        if (product_measurement_unit_id != null) {
            stmt.bindLong(3, product_measurement_unit_id);
        }
 
        Boolean used = entity.getUsed();
        if (used != null) {
            stmt.bindLong(4, used ? 1L: 0L);
        }
 
        Boolean rejected = entity.getRejected();
        if (rejected != null) {
            stmt.bindLong(5, rejected ? 1L: 0L);
        }
 
        String origin = entity.getOrigin();
        if (origin != null) {
            stmt.bindString(6, origin);
        }
    }

    @Override
    protected final void attachEntity(RequestSuggestion entity) {
        super.attachEntity(entity);
        // Runs the base attach first, then gives the entity the session it uses for related
        // lookups.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's slice of the cursor; offset is where that
        // slice starts.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RequestSuggestion readEntity(Cursor cursor, int offset) {
        RequestSuggestion entity = new RequestSuggestion( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // request_android_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // product_measurement_unit_id
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // used
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // rejected
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // origin
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RequestSuggestion entity, int offset) {
        // Fills an existing instance in place, using the same NULL-to-null and non-zero-to-true
        // rules as the constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRequest_android_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setProduct_measurement_unit_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setUsed(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setRejected(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setOrigin(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RequestSuggestion entity, long rowId) {
        // Stores the rowid SQLite assigned so the entity now has a key for later updates.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RequestSuggestion entity) {
        // A null entity yields a null key here, whereas hasKey requires a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RequestSuggestion entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Reporting true lets greenDAO refresh an existing instance in place through the second
        // readEntity overload.
        return true;
    }
    

}
