/*
 * Persists PMUReturnLine rows in a nine-column table and answers the lookup of all lines whose
 * pmu_return_android_id equals a given value. The row key "_id" is android_id; id, request_line_id
 * and return_type_id are plain nullable integers. Binding, reading and key handling all follow the
 * column order of Properties, and attachEntity passes the DaoSession to each entity.
 * returned_quantity is a primitive float in a NOT NULL column, while totalAmount is a nullable
 * Float; _queryPMUReturn_Lines builds its query once and runs a per-thread copy on every call.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.PMUReturnLine;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "PMURETURN_LINE".
*/
public class PMUReturnLineDao extends AbstractDao<PMUReturnLine, Long> {

    public static final String TABLENAME = "PMURETURN_LINE";

    /**
     * Properties of entity PMUReturnLine.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Android_id = new Property(0, Long.class, "android_id", true, "_id");
        public final static Property Id = new Property(1, Long.class, "id", false, "ID");
        public final static Property Request_line_id = new Property(2, Long.class, "request_line_id", false, "REQUEST_LINE_ID");
        /**
         * Primitive float: never null, always bound, and its column is declared NOT NULL.
         */
        public final static Property Returned_quantity = new Property(3, float.class, "returned_quantity", false, "RETURNED_QUANTITY");
        /**
         * Float wrapper stored as REAL; a null total leaves the column NULL.
         */
        public final static Property TotalAmount = new Property(4, Float.class, "totalAmount", false, "TOTAL_AMOUNT");
        /**
         * The column that _queryPMUReturn_Lines filters on.
         */
        public final static Property Pmu_return_android_id = new Property(5, Long.class, "pmu_return_android_id", false, "PMU_RETURN_ANDROID_ID");
        public final static Property Product_name = new Property(6, String.class, "product_name", false, "PRODUCT_NAME");
        public final static Property Mu_name = new Property(7, String.class, "mu_name", false, "MU_NAME");
        public final static Property Return_type_id = new Property(8, Long.class, "return_type_id", false, "RETURN_TYPE_ID");
    }

    private DaoSession daoSession;

    /**
     * Built lazily on the first call to _queryPMUReturn_Lines and then reused for every later
     * call.
     */
    private Query<PMUReturnLine> pMUReturn_LinesQuery;

    public PMUReturnLineDao(DaoConfig config) {
        super(config);
    }
    
    public PMUReturnLineDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // REAL holds the float fields as doubles; a float widened to double and narrowed back by
        // getFloat is unchanged, so 0.1f reads back as the same 0.1f.
        db.execSQL("CREATE TABLE " + constraint + "\"PMURETURN_LINE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: android_id
                "\"ID\" INTEGER," + // 1: id
                "\"REQUEST_LINE_ID\" INTEGER," + // 2: request_line_id
                "\"RETURNED_QUANTITY\" REAL NOT NULL ," + // 3: returned_quantity
                "\"TOTAL_AMOUNT\" REAL," + // 4: totalAmount
                "\"PMU_RETURN_ANDROID_ID\" INTEGER," + // 5: pmu_return_android_id
                "\"PRODUCT_NAME\" TEXT," + // 6: product_name
                "\"MU_NAME\" TEXT," + // 7: mu_name
                "\"RETURN_TYPE_ID\" INTEGER);"); // 8: return_type_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PMURETURN_LINE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PMUReturnLine entity) {
        // Clearing first means each position skipped by a null check below is sent as NULL, not as
        // a value left from the previous entity.
        stmt.clearBindings();
 
        Long android_id = entity.getAndroid_id();
        if (android_id != null) {
            stmt.bindLong(1, android_id);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        Long request_line_id = entity.getRequest_line_id();
        if (request_line_id != null) {
            stmt.bindLong(3, request_line_id);
        }
        // Bound without a null check because the getter returns a primitive; a quantity of 2.5 is
        // stored as the REAL 2.5.
        stmt.bindDouble(4, entity.getReturned_quantity());
 
        Float totalAmount = entity.getTotalAmount();
        if (totalAmount != null) {
            // The Float unboxes and widens to double for bindDouble; when it is null the call is
            // skipped and the column stays NULL.
            stmt.bindDouble(5, totalAmount);
        }
 
        Long pmu_return_android_id = entity.getPmu_return_android_id();
        if (pmu_return_android_id != null) {
            stmt.bindLong(6, pmu_return_android_id);
        }
 
        String product_name = entity.getProduct_name();
        if (product_name != null) {
            stmt.bindString(7, product_name);
        }
 
        String mu_name = entity.getMu_name();
        if (mu_name != null) {
            stmt.bindString(8, mu_name);
        }
 
        Long return_type_id = entity.getReturn_type_id();
        if (return_type_id != null) {
            stmt.bindLong(9, return_type_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PMUReturnLine entity) {
        // Mirrors the DatabaseStatement overload above position by position; both must change
        // together.
        stmt.clearBindings();
 
        Long android_id = entity.getAndroid_id();
        if (android_id != null) {
            stmt.bindLong(1, android_id);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        Long request_line_id = entity.getRequest_line_id();
        if (request_line_id != null) {
            stmt.bindLong(3, request_line_id);
        }
        stmt.bindDouble(4, entity.getReturned_quantity());
 
        Float totalAmount = entity.getTotalAmount();
        if (totalAmount != null) {
            stmt.bindDouble(5, totalAmount);
        }
 
        Long pmu_return_android_id = entity.getPmu_return_android_id();
        if (pmu_return_android_id != null) {
            stmt.bindLong(6, pmu_return_android_id);
        }
 
        String product_name = entity.getProduct_name();
        if (product_name != null) {
            stmt.bindString(7, product_name);
        }
 
        String mu_name = entity.getMu_name();
        if (mu_name != null) {
            stmt.bindString(8, mu_name);
        }
 
        Long return_type_id = entity.getReturn_type_id();
        if (return_type_id != null) {
            stmt.bindLong(9, return_type_id);
        }
    }

    @Override
    protected final void attachEntity(PMUReturnLine entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session, which is null if the one-argument constructor was
        // used.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PMUReturnLine readEntity(Cursor cursor, int offset) {
        // Column 3 is read with getFloat and no isNull check because it is NOT NULL; every other
        // column falls back to null when NULL.
        PMUReturnLine entity = new PMUReturnLine( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // android_id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // request_line_id
            cursor.getFloat(offset + 3), // returned_quantity
            cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4), // totalAmount
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // pmu_return_android_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // product_name
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // mu_name
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // return_type_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PMUReturnLine entity, int offset) {
        entity.setAndroid_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setRequest_line_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setReturned_quantity(cursor.getFloat(offset + 3));
        entity.setTotalAmount(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        entity.setPmu_return_android_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setProduct_name(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMu_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setReturn_type_id(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PMUReturnLine entity, long rowId) {
        // The rowid SQLite assigned to "_id" becomes android_id, so hasKey turns true after
        // insert.
        entity.setAndroid_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PMUReturnLine entity) {
        if(entity != null) {
            return entity.getAndroid_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PMUReturnLine entity) {
        // Requires a non-null entity; unlike getKey, it has no null guard.
        return entity.getAndroid_id() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "lines" to-many relationship of PMUReturn. */
    public List<PMUReturnLine> _queryPMUReturn_Lines(Long pmu_return_android_id) {
        // Locking on the DAO keeps two threads that make the first call at once from both building
        // the query; after that the block only reads the field.
        synchronized (this) {
            if (pMUReturn_LinesQuery == null) {
                QueryBuilder<PMUReturnLine> queryBuilder = queryBuilder();
                // eq(null) only reserves where-clause parameter 0; the real value is filled in by
                // setParameter on each call.
                queryBuilder.where(Properties.Pmu_return_android_id.eq(null));
                pMUReturn_LinesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a query instance for the calling thread, so setting its parameter
        // does not disturb other threads that share the built query.
        Query<PMUReturnLine> query = pMUReturn_LinesQuery.forCurrentThread();
        query.setParameter(0, pmu_return_android_id);
        // Returns every matching line; a value with no matching lines gives an empty list.
        return query.list();
    }

}
