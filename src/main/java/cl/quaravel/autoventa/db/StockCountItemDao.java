/*
 * Reads and writes StockCountItem rows through greenDAO. Each row is tied to a stock count by
 * stock_count_id and holds a pmu id, a float stock amount, and optional batch and batch expiration
 * text. Binding, table creation and cursor reads share one column order, and attached entities get
 * the session. _queryStockCount_Items returns all items of one stock count, reusing a single
 * compiled query built on first use.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.StockCountItem;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "STOCK_COUNT_ITEM".
*/
public class StockCountItemDao extends AbstractDao<StockCountItem, Long> {

    public static final String TABLENAME = "STOCK_COUNT_ITEM";

    /**
     * Properties of entity StockCountItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Links the item to a stock count; _queryStockCount_Items filters on this column.
         */
        public final static Property Stock_count_id = new Property(1, Long.class, "stock_count_id", false, "STOCK_COUNT_ID");
        public final static Property Pmu_id = new Property(2, Long.class, "pmu_id", false, "PMU_ID");
        /**
         * stock is a primitive float, so it is always bound, and its column is REAL NOT NULL.
         */
        public final static Property Stock = new Property(3, float.class, "stock", false, "STOCK");
        public final static Property Batch = new Property(4, String.class, "batch", false, "BATCH");
        public final static Property BatchExpirationDate = new Property(5, String.class, "batchExpirationDate", false, "BATCH_EXPIRATION_DATE");
    }

    private DaoSession daoSession;

    /**
     * Built once under the DAO's lock and then shared; each thread works on its own copy from
     * forCurrentThread.
     */
    private Query<StockCountItem> stockCount_ItemsQuery;

    public StockCountItemDao(DaoConfig config) {
        super(config);
    }
    
    public StockCountItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // BATCH and BATCH_EXPIRATION_DATE are plain TEXT, so the expiration is stored as whatever
        // string the entity holds.
        db.execSQL("CREATE TABLE " + constraint + "\"STOCK_COUNT_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"STOCK_COUNT_ID\" INTEGER," + // 1: stock_count_id
                "\"PMU_ID\" INTEGER," + // 2: pmu_id
                "\"STOCK\" REAL NOT NULL ," + // 3: stock
                "\"BATCH\" TEXT," + // 4: batch
                "\"BATCH_EXPIRATION_DATE\" TEXT);"); // 5: batchExpirationDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STOCK_COUNT_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StockCountItem entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long stock_count_id = entity.getStock_count_id();
        if (stock_count_id != null) {
            stmt.bindLong(2, stock_count_id);
        }
 
        Long pmu_id = entity.getPmu_id();
        if (pmu_id != null) {
            stmt.bindLong(3, pmu_id);
        }
        // The float widens to double for binding and getFloat narrows it again on read. For
        // example, 0.1f binds as 0.10000000149011612 and reads back as 0.1f.
        stmt.bindDouble(4, entity.getStock());
 
        String batch = entity.getBatch();
        if (batch != null) {
            stmt.bindString(5, batch);
        }
 
        String batchExpirationDate = entity.getBatchExpirationDate();
        if (batchExpirationDate != null) {
            stmt.bindString(6, batchExpirationDate);
        }
    }

    /**
     * Same bindings as the other overload, for the Android statement type; both must change
     * together when a column changes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StockCountItem entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long stock_count_id = entity.getStock_count_id();
        if (stock_count_id != null) {
            stmt.bindLong(2, stock_count_id);
        }
 
        Long pmu_id = entity.getPmu_id();
        if (pmu_id != null) {
            stmt.bindLong(3, pmu_id);
        }
        stmt.bindDouble(4, entity.getStock());
 
        String batch = entity.getBatch();
        if (batch != null) {
            stmt.bindString(5, batch);
        }
 
        String batchExpirationDate = entity.getBatchExpirationDate();
        if (batchExpirationDate != null) {
            stmt.bindString(6, batchExpirationDate);
        }
    }

    @Override
    protected final void attachEntity(StockCountItem entity) {
        // The superclass attach runs first, then the entity receives this DAO's session, which is
        // null when the one-argument constructor built the DAO.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StockCountItem readEntity(Cursor cursor, int offset) {
        // Nullable columns pass through isNull so that NULL stays null instead of becoming 0.
        // stock has no check because its column is NOT NULL.
        StockCountItem entity = new StockCountItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // stock_count_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // pmu_id
            cursor.getFloat(offset + 3), // stock
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // batch
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // batchExpirationDate
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StockCountItem entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStock_count_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPmu_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setStock(cursor.getFloat(offset + 3));
        entity.setBatch(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBatchExpirationDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(StockCountItem entity, long rowId) {
        // Writes the rowid SQLite chose into id, so an item inserted without an id can then be
        // updated or deleted.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StockCountItem entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StockCountItem entity) {
        // Returns false for an item whose id is still null; a null entity throws.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "items" to-many relationship of StockCount. */
    public List<StockCountItem> _queryStockCount_Items(Long stock_count_id) {
        // The lock only guards building the shared query, so two threads cannot both create it.
        synchronized (this) {
            if (stockCount_ItemsQuery == null) {
                QueryBuilder<StockCountItem> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; setParameter below replaces its value on
                // each call.
                queryBuilder.where(Properties.Stock_count_id.eq(null));
                stockCount_ItemsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter
        // cannot change another thread's pending query.
        Query<StockCountItem> query = stockCount_ItemsQuery.forCurrentThread();
        query.setParameter(0, stock_count_id);
        // Runs the query and returns every matching item. No ORDER BY is set, so items come back
        // in whatever order SQLite returns them.
        return query.list();
    }

}
