/*
 * Maps MUVolumenDiscountRange objects to the MUVOLUMEN_DISCOUNT_RANGE table; each is a limit and
 * discount pair tied to one volume discount through volumen_discount_id. Besides binding and
 * reading rows, it can list every range for a given volumen_discount_id, using a greenDAO Query
 * that is built once and reused. That cached query is state shared across threads, so it is
 * created under a lock, and each caller then works on its own thread-bound copy. Attached entities
 * receive the DaoSession held here.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.MUVolumenDiscountRange;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "MUVOLUMEN_DISCOUNT_RANGE".
*/
public class MUVolumenDiscountRangeDao extends AbstractDao<MUVolumenDiscountRange, Long> {

    public static final String TABLENAME = "MUVOLUMEN_DISCOUNT_RANGE";

    /**
     * Properties of entity MUVolumenDiscountRange.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The column is named LIMIT, an SQL keyword; createTable writes it in double quotes, which
         * lets SQLite accept it as a column name.
         */
        public final static Property Limit = new Property(1, Float.class, "limit", false, "LIMIT");
        public final static Property Discount = new Property(2, Float.class, "discount", false, "DISCOUNT");
        public final static Property Volumen_discount_id = new Property(3, Long.class, "volumen_discount_id", false, "VOLUMEN_DISCOUNT_ID");
    }

    private DaoSession daoSession;

    /**
     * Built by _queryMUVolumenDiscount_Range on its first call and reused for every later call; it
     * is only assigned while holding the lock on this DAO.
     */
    private Query<MUVolumenDiscountRange> mUVolumenDiscount_RangeQuery;

    public MUVolumenDiscountRangeDao(DaoConfig config) {
        super(config);
    }
    
    public MUVolumenDiscountRangeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // LIMIT and DISCOUNT are nullable REAL columns that store Float values.
        db.execSQL("CREATE TABLE " + constraint + "\"MUVOLUMEN_DISCOUNT_RANGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LIMIT\" REAL," + // 1: limit
                "\"DISCOUNT\" REAL," + // 2: discount
                "\"VOLUMEN_DISCOUNT_ID\" INTEGER);"); // 3: volumen_discount_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MUVOLUMEN_DISCOUNT_RANGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MUVolumenDiscountRange entity) {
        // Cleared so values from a previously bound entity cannot stay in slots left unbound here.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // A null limit leaves its slot NULL; a non-null one is widened to double, so a limit of
        // 10.5f is bound as 10.5.
        Float limit = entity.getLimit();
        if (limit != null) {
            stmt.bindDouble(2, limit);
        }
 
        Float discount = entity.getDiscount();
        if (discount != null) {
            stmt.bindDouble(3, discount);
        }
 
        Long volumen_discount_id = entity.getVolumen_discount_id();
        if (volumen_discount_id != null) {
            stmt.bindLong(4, volumen_discount_id);
        }
    }

    /**
     * SQLiteStatement version; keep it in step with the overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MUVolumenDiscountRange entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Float limit = entity.getLimit();
        if (limit != null) {
            stmt.bindDouble(2, limit);
        }
 
        Float discount = entity.getDiscount();
        if (discount != null) {
            stmt.bindDouble(3, discount);
        }
 
        Long volumen_discount_id = entity.getVolumen_discount_id();
        if (volumen_discount_id != null) {
            stmt.bindLong(4, volumen_discount_id);
        }
    }

    /**
     * After the base attachment, the entity gets this DAO's session, which is null if the
     * one-argument constructor was used.
     */
    @Override
    protected final void attachEntity(MUVolumenDiscountRange entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Reads four columns starting at offset; limit and discount come back through getFloat, and a
     * NULL becomes null.
     */
    @Override
    public MUVolumenDiscountRange readEntity(Cursor cursor, int offset) {
        MUVolumenDiscountRange entity = new MUVolumenDiscountRange( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getFloat(offset + 1), // limit
            cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2), // discount
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // volumen_discount_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MUVolumenDiscountRange entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLimit(cursor.isNull(offset + 1) ? null : cursor.getFloat(offset + 1));
        entity.setDiscount(cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2));
        entity.setVolumen_discount_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    /**
     * Stores the row id SQLite assigned on insert in the entity.
     */
    @Override
    protected final Long updateKeyAfterInsert(MUVolumenDiscountRange entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MUVolumenDiscountRange entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * The entity must be non-null; returns false until it has an id.
     */
    @Override
    public boolean hasKey(MUVolumenDiscountRange entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "range" to-many relationship of MUVolumenDiscount. */
    public List<MUVolumenDiscountRange> _queryMUVolumenDiscount_Range(Long volumen_discount_id) {
        // Locking on the DAO lets only one thread build and publish the shared query; later calls
        // see it non-null and skip the build.
        synchronized (this) {
            if (mUVolumenDiscount_RangeQuery == null) {
                QueryBuilder<MUVolumenDiscountRange> queryBuilder = queryBuilder();
                // eq(null) only creates a placeholder parameter at index 0; the real id is
                // supplied on each call below.
                queryBuilder.where(Properties.Volumen_discount_id.eq(null));
                mUVolumenDiscount_RangeQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns an instance tied to this thread, so setting its parameter
        // cannot disturb the same query running on another thread.
        Query<MUVolumenDiscountRange> query = mUVolumenDiscount_RangeQuery.forCurrentThread();
        // Fills parameter 0, the VOLUMEN_DISCOUNT_ID placeholder, with the requested id.
        query.setParameter(0, volumen_discount_id);
        // Runs the query and returns every matching range; no ORDER BY is set, so the row order is
        // left to SQLite.
        return query.list();
    }

}
