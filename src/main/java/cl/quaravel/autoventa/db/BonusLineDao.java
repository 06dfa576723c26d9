/*
 * Maps BonusLine entities to the BONUS_LINE table for greenDAO. Each row holds a key, two nullable
 * foreign-id columns and a required quantity. Entities are written through the bindValues
 * overloads and read back by the readEntity methods at a cursor offset, and the key comes back
 * from SQLite after insert. Attached entities receive the DAO session. _queryRequest_BonusLines
 * lists the rows whose REQUEST_ANDROID_ID equals a given value, reusing one built query across
 * calls.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.BonusLine;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "BONUS_LINE".
*/
public class BonusLineDao extends AbstractDao<BonusLine, Long> {

    public static final String TABLENAME = "BONUS_LINE";

    /**
     * Properties of entity BonusLine.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals give column order: the statement parameter is ordinal plus one, and the cursor
         * column is offset plus ordinal.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Nullable link column that _queryRequest_BonusLines filters on to collect the lines
         * belonging to one request key.
         */
        public final static Property Request_android_id = new Property(1, Long.class, "request_android_id", false, "REQUEST_ANDROID_ID");
        public final static Property Product_measurement_unit_id = new Property(2, Long.class, "product_measurement_unit_id", false, "PRODUCT_MEASUREMENT_UNIT_ID");
        /**
         * A primitive float mapped to REAL NOT NULL, so it is always bound and read without a null
         * check; a quantity of 0 is stored as 0.0, never NULL.
         */
        public final static Property Quantity = new Property(3, float.class, "quantity", false, "QUANTITY");
    }

    /**
     * Set only by the two-argument constructor and passed to each entity in attachEntity; stays
     * null with the one-argument constructor.
     */
    private DaoSession daoSession;

    /**
     * Built on first use by _queryRequest_BonusLines and reused afterwards; its creation is
     * guarded by synchronizing on this DAO.
     */
    private Query<BonusLine> request_BonusLinesQuery;

    public BonusLineDao(DaoConfig config) {
        super(config);
    }
    
    public BonusLineDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true; otherwise creating over an
        // existing table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BONUS_LINE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"REQUEST_ANDROID_ID\" INTEGER," + // 1: request_android_id
                "\"PRODUCT_MEASUREMENT_UNIT_ID\" INTEGER," + // 2: product_measurement_unit_id
                "\"QUANTITY\" REAL NOT NULL );"); // 3: quantity
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BONUS_LINE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BonusLine entity) {
        // Clears any earlier bindings, since null ids are skipped below and must end up as NULL
        // rather than as a leftover value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id unbound, so on insert SQLite assigns the next row id.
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
        // The quantity is widened from float to double for binding; for example, 2.5f binds 2.5.
        stmt.bindDouble(4, entity.getQuantity());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BonusLine entity) {
        // Mirrors the DatabaseStatement overload for a raw SQLiteStatement; both must stay in step
        // with createTable.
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
        stmt.bindDouble(4, entity.getQuantity());
    }

    @Override
    protected final void attachEntity(BonusLine entity) {
        super.attachEntity(entity);
        // Runs after the base class has attached the entity and hands it the session kept from
        // construction.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BonusLine readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the ordinals; the two id columns turn NULL into null, while
        // quantity is read directly because its column is NOT NULL.
        BonusLine entity = new BonusLine( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // request_android_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // product_measurement_unit_id
            cursor.getFloat(offset + 3) // quantity
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BonusLine entity, int offset) {
        // Refreshes in place with the same mapping, so the object keeps its identity while its
        // fields take the row's values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRequest_android_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setProduct_measurement_unit_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setQuantity(cursor.getFloat(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BonusLine entity, long rowId) {
        // Copies the assigned row id into the entity and returns it as the key, so a line inserted
        // without an id comes back with one.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BonusLine entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BonusLine entity) {
        // save relies on this to choose an update when an id exists and an insert when it does
        // not.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // true permits refreshing and updating existing BonusLine rows.
        return true;
    }
    
    /** Internal query to resolve the "bonusLines" to-many relationship of Request. */
    public List<BonusLine> _queryRequest_BonusLines(Long request_android_id) {
        // Only the build step is synchronized, so two threads arriving together still create just
        // one Query.
        synchronized (this) {
            if (request_BonusLinesQuery == null) {
                QueryBuilder<BonusLine> queryBuilder = queryBuilder();
                // eq(null) registers a placeholder parameter at index 0; the real value is set on
                // each call below.
                queryBuilder.where(Properties.Request_android_id.eq(null));
                request_BonusLinesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy for the calling thread, so setting the parameter here
        // cannot change the value another thread's query is using.
        Query<BonusLine> query = request_BonusLinesQuery.forCurrentThread();
        // For example, request_android_id 7 makes the query list every BONUS_LINE row with
        // REQUEST_ANDROID_ID = 7, in no specified order since no ordering is set.
        query.setParameter(0, request_android_id);
        return query.list();
    }

}
