/*
 * Maps ProductInWarehouse entities to and from the PRODUCT_IN_WAREHOUSE SQLite table for
 * greenDAO's AbstractDao. The column order fixed in Properties is shared by createTable, both
 * bindValues overloads (as 1-based bind indexes) and readEntity (as 0-based cursor offsets), so
 * all of them must change together. Writes go through bindValues and then updateKeyAfterInsert.
 * Plain reads go through readEntity. The deep-load methods join the measurement-unit and warehouse
 * rows and split each wide cursor row among three DAOs taken from the DaoSession. The queries for
 * the two to-many relationships are built lazily once and then copied for each calling thread.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.ProductInWarehouse;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "PRODUCT_IN_WAREHOUSE".
 */
public class ProductInWarehouseDao extends AbstractDao<ProductInWarehouse, Long> {

    /**
     * createTable, dropTable and getSelectDeep spell the table name as literals instead of using
     * this constant, so renaming the table means touching each of them.
     */
    public static final String TABLENAME = "PRODUCT_IN_WAREHOUSE";

    /**
     * Properties of entity ProductInWarehouse.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the cursor offset used in readEntity and is one less than the bind
         * index used in bindValues; Id is the primary key and maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Stock = new Property(1, Float.class, "stock", false, "STOCK");
        public final static Property Batch = new Property(2, String.class, "batch", false, "BATCH");
        /**
         * The date is kept as an INTEGER of epoch milliseconds: it is written with getTime() and
         * read back with new Date(long).
         */
        public final static Property Batch_expiration_date = new Property(3, java.util.Date.class, "batch_expiration_date", false, "BATCH_EXPIRATION_DATE");
        public final static Property Product_measurement_unit_id = new Property(4, Long.class, "product_measurement_unit_id", false, "PRODUCT_MEASUREMENT_UNIT_ID");
        public final static Property Warehouse_id = new Property(5, Long.class, "warehouse_id", false, "WAREHOUSE_ID");
        public final static Property Total_stock_assignment = new Property(6, Float.class, "total_stock_assignment", false, "TOTAL_STOCK_ASSIGNMENT");
        /**
         * A primitive float paired with a NOT NULL column, so binding and reading skip the null
         * checks the boxed fields need.
         */
        public final static Property User_stock_assignment = new Property(7, float.class, "user_stock_assignment", false, "USER_STOCK_ASSIGNMENT");
        public final static Property Total_stock = new Property(8, Float.class, "total_stock", false, "TOTAL_STOCK");
        public final static Property Product_code = new Property(9, String.class, "product_code", false, "PRODUCT_CODE");
        public final static Property Product_name = new Property(10, String.class, "product_name", false, "PRODUCT_NAME");
        /**
         * A primitive int with a NOT NULL column; it is written with bindLong and read back with
         * getInt.
         */
        public final static Property Updated_timestamp = new Property(11, int.class, "updated_timestamp", false, "UPDATED_TIMESTAMP");
        public final static Property Aisle = new Property(12, String.class, "aisle", false, "AISLE");
        public final static Property Row_id = new Property(13, String.class, "row_id", false, "ROW_ID");
        public final static Property Position = new Property(14, String.class, "position", false, "POSITION");
    }

    /**
     * Set only by the two-argument constructor; attachEntity and the deep-load methods use it, so
     * those paths need a session-aware instance.
     */
    private DaoSession daoSession;

    /**
     * Parameterized templates, built on first use inside synchronized(this) and afterwards only
     * copied per thread, never rebuilt.
     */
    private Query<ProductInWarehouse> product_StocksQuery;
    private Query<ProductInWarehouse> warehouse_StocksQuery;

    public ProductInWarehouseDao(DaoConfig config) {
        super(config);
    }
    
    public ProductInWarehouseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, running this against an existing schema does nothing instead of
        // failing with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An "_id INTEGER PRIMARY KEY" column aliases SQLite's rowid, so inserting with a null id
        // gets an assigned key, which updateKeyAfterInsert copies back. NOT NULL appears only on
        // the two columns backed by primitives.
        db.execSQL("CREATE TABLE " + constraint + "\"PRODUCT_IN_WAREHOUSE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"STOCK\" REAL," + // 1: stock
                "\"BATCH\" TEXT," + // 2: batch
                "\"BATCH_EXPIRATION_DATE\" INTEGER," + // 3: batch_expiration_date
                "\"PRODUCT_MEASUREMENT_UNIT_ID\" INTEGER," + // 4: product_measurement_unit_id
                "\"WAREHOUSE_ID\" INTEGER," + // 5: warehouse_id
                "\"TOTAL_STOCK_ASSIGNMENT\" REAL," + // 6: total_stock_assignment
                "\"USER_STOCK_ASSIGNMENT\" REAL NOT NULL ," + // 7: user_stock_assignment
                "\"TOTAL_STOCK\" REAL," + // 8: total_stock
                "\"PRODUCT_CODE\" TEXT," + // 9: product_code
                "\"PRODUCT_NAME\" TEXT," + // 10: product_name
                "\"UPDATED_TIMESTAMP\" INTEGER NOT NULL ," + // 11: updated_timestamp
                "\"AISLE\" TEXT," + // 12: aisle
                "\"ROW_ID\" TEXT," + // 13: row_id
                "\"POSITION\" TEXT);"); // 14: position
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists, dropping a table that is absent is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRODUCT_IN_WAREHOUSE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProductInWarehouse entity) {
        // Statements are reused between entities, and SQLite keeps bindings across executions;
        // clearing first makes every skipped null field bind as NULL instead of keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving slot 1 unbound for a null id makes SQLite pick the rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Float stock = entity.getStock();
        if (stock != null) {
            // The Float is widened to double for bindDouble; the REAL column is read back with
            // getFloat, so the value is narrowed to float again.
            stmt.bindDouble(2, stock);
        }
 
        String batch = entity.getBatch();
        if (batch != null) {
            stmt.bindString(3, batch);
        }
 
        java.util.Date batch_expiration_date = entity.getBatch_expiration_date();
        if (batch_expiration_date != null) {
            // For example, a Date at 86400000 ms after the epoch is stored as the integer
            // 86400000.
            stmt.bindLong(4, batch_expiration_date.getTime());
        }
 
        Long product_measurement_unit_id = entity.getProduct_measurement_unit_id();
        if (product_measurement_unit_id != null) {
            stmt.bindLong(5, product_measurement_unit_id);
        }
 
        Long warehouse_id = entity.getWarehouse_id();
        if (warehouse_id != null) {
            stmt.bindLong(6, warehouse_id);
        }
 
        Float total_stock_assignment = entity.getTotal_stock_assignment();
        if (total_stock_assignment != null) {
            stmt.bindDouble(7, total_stock_assignment);
        }
        // Bound unconditionally because the getter returns a primitive, matching the NOT NULL
        // column.
        stmt.bindDouble(8, entity.getUser_stock_assignment());
 
        Float total_stock = entity.getTotal_stock();
        if (total_stock != null) {
            stmt.bindDouble(9, total_stock);
        }
 
        String product_code = entity.getProduct_code();
        if (product_code != null) {
            stmt.bindString(10, product_code);
        }
 
        String product_name = entity.getProduct_name();
        if (product_name != null) {
            stmt.bindString(11, product_name);
        }
        // The int timestamp is widened to long for binding.
        stmt.bindLong(12, entity.getUpdated_timestamp());
 
        String aisle = entity.getAisle();
        if (aisle != null) {
            stmt.bindString(13, aisle);
        }
 
        String row_id = entity.getRow_id();
        if (row_id != null) {
            stmt.bindString(14, row_id);
        }
 
        String position = entity.getPosition();
        if (position != null) {
            // Slot 15 is the last one; every slot is its property ordinal plus one.
            stmt.bindString(15, position);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ProductInWarehouse entity) {
        // Performs the same binding as the DatabaseStatement overload, but against Android's
        // SQLiteStatement; the two bodies must stay identical or the two statement paths would
        // store different rows.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Float stock = entity.getStock();
        if (stock != null) {
            stmt.bindDouble(2, stock);
        }
 
        String batch = entity.getBatch();
        if (batch != null) {
            stmt.bindString(3, batch);
        }
 
        java.util.Date batch_expiration_date = entity.getBatch_expiration_date();
        if (batch_expiration_date != null) {
            stmt.bindLong(4, batch_expiration_date.getTime());
        }
 
        Long product_measurement_unit_id = entity.getProduct_measurement_unit_id();
        if (product_measurement_unit_id != null) {
            stmt.bindLong(5, product_measurement_unit_id);
        }
 
        Long warehouse_id = entity.getWarehouse_id();
        if (warehouse_id != null) {
            stmt.bindLong(6, warehouse_id);
        }
 
        Float total_stock_assignment = entity.getTotal_stock_assignment();
        if (total_stock_assignment != null) {
            stmt.bindDouble(7, total_stock_assignment);
        }
        stmt.bindDouble(8, entity.getUser_stock_assignment());
 
        Float total_stock = entity.getTotal_stock();
        if (total_stock != null) {
            stmt.bindDouble(9, total_stock);
        }
 
        String product_code = entity.getProduct_code();
        if (product_code != null) {
            stmt.bindString(10, product_code);
        }
 
        String product_name = entity.getProduct_name();
        if (product_name != null) {
            stmt.bindString(11, product_name);
        }
        stmt.bindLong(12, entity.getUpdated_timestamp());
 
        String aisle = entity.getAisle();
        if (aisle != null) {
            stmt.bindString(13, aisle);
        }
 
        String row_id = entity.getRow_id();
        if (row_id != null) {
            stmt.bindString(14, row_id);
        }
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(15, position);
        }
    }

    @Override
    protected final void attachEntity(ProductInWarehouse entity) {
        super.attachEntity(entity);
        // Gives each attached entity the DaoSession this DAO holds; with the one-argument
        // constructor that session is null.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the id column at the given offset, and NULL becomes a null Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ProductInWarehouse readEntity(Cursor cursor, int offset) {
        // The offset lets the same reader parse a row whose own columns start later in the cursor.
        // Argument order must match the entity constructor's parameter order, which follows the
        // Properties ordinals.
        ProductInWarehouse entity = new ProductInWarehouse( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getFloat(offset + 1), // stock
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // batch
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)), // batch_expiration_date
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // product_measurement_unit_id
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // warehouse_id
            cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6), // total_stock_assignment
            cursor.getFloat(offset + 7), // user_stock_assignment
            cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8), // total_stock
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // product_code
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // product_name
            cursor.getInt(offset + 11), // updated_timestamp
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // aisle
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // row_id
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // position
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ProductInWarehouse entity, int offset) {
        // Refreshes an existing instance in place, overwriting every field, including setting
        // fields to null where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStock(cursor.isNull(offset + 1) ? null : cursor.getFloat(offset + 1));
        entity.setBatch(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBatch_expiration_date(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setProduct_measurement_unit_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setWarehouse_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setTotal_stock_assignment(cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6));
        entity.setUser_stock_assignment(cursor.getFloat(offset + 7));
        entity.setTotal_stock(cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8));
        entity.setProduct_code(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setProduct_name(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUpdated_timestamp(cursor.getInt(offset + 11));
        entity.setAisle(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRow_id(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPosition(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ProductInWarehouse entity, long rowId) {
        // The rowid SQLite returns from the insert becomes the entity's id, so a newly inserted
        // entity carries its key from then on.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ProductInWarehouse entity) {
        // A null entity yields a null key instead of throwing; hasKey below has no such guard and
        // needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ProductInWarehouse entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true allows update() calls for this entity type.
        return true;
    }
    
    /** Internal query to resolve the "Stocks" to-many relationship of ProductMeasurementUnit. */
    public List<ProductInWarehouse> _queryProduct_Stocks(Long product_measurement_unit_id) {
        // The lock ensures only one template is built when threads race. eq(null) only creates
        // placeholder parameter 0, which setParameter fills in below.
        synchronized (this) {
            if (product_StocksQuery == null) {
                QueryBuilder<ProductInWarehouse> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.Product_measurement_unit_id.eq(null));
                product_StocksQuery = queryBuilder.build();
            }
        }
        // forCurrentThread hands each thread its own copy, so setting the parameter here does not
        // disturb other threads using the same template.
        Query<ProductInWarehouse> query = product_StocksQuery.forCurrentThread();
        query.setParameter(0, product_measurement_unit_id);
        return query.list();
    }

    /** Internal query to resolve the "Stocks" to-many relationship of Warehouse. */
    public List<ProductInWarehouse> _queryWarehouse_Stocks(Long warehouse_id) {
        // Same lazy, locked template pattern as _queryProduct_Stocks, filtering on the warehouse
        // foreign key instead.
        synchronized (this) {
            if (warehouse_StocksQuery == null) {
                QueryBuilder<ProductInWarehouse> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.Warehouse_id.eq(null));
                warehouse_StocksQuery = queryBuilder.build();
            }
        }
        Query<ProductInWarehouse> query = warehouse_StocksQuery.forCurrentThread();
        query.setParameter(0, warehouse_id);
        return query.list();
    }

    /**
     * Cached SELECT ... FROM ... JOIN prefix. It is built without locking, but concurrent builds
     * produce the same string.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Column order in the result is this table's columns (alias T), then the measurement
            // unit's (T0), then the warehouse's (T1); loadCurrentDeep walks the offsets in exactly
            // this order.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getProductMeasurementUnitDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getWarehouseDao().getAllColumns());
            builder.append(" FROM PRODUCT_IN_WAREHOUSE T");
            // LEFT JOINs keep rows whose foreign keys are null or point at missing rows; the
            // related columns then come back as NULL.
            builder.append(" LEFT JOIN PRODUCT_MEASUREMENT_UNIT T0 ON T.\"PRODUCT_MEASUREMENT_UNIT_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN WAREHOUSE T1 ON T.\"WAREHOUSE_ID\"=T1.\"_id\"");
            // The trailing space lets callers append "WHERE ..." directly after the prefix.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected ProductInWarehouse loadCurrentDeep(Cursor cursor, boolean lock) {
        // The own columns occupy offsets 0 to 14. With 15 own columns, the measurement unit's
        // columns start at offset 15, and the warehouse's start at 15 plus that DAO's column
        // count.
        ProductInWarehouse entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        entity.setProduct_measurement_unit(loadCurrentOther(daoSession.getProductMeasurementUnitDao(), cursor, offset));
        offset += daoSession.getProductMeasurementUnitDao().getAllColumns().length;

        entity.setWarehouse(loadCurrentOther(daoSession.getWarehouseDao(), cursor, offset));

        return entity;    
    }

    public ProductInWarehouse loadDeep(Long key) {
        // assertSinglePk throws unless the table has exactly one primary-key column, which the
        // "=?" condition built below relies on. A null key returns null without querying.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed as a string selection argument bound to the single "?" placeholder.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // Zero rows return null. More than one row raises IllegalStateException with the
            // count. Exactly one row is loaded with its relations.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true here because only this one row is loaded, so the identity scope is
            // locked per row.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed even when the uniqueness check throws.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new ProductInWarehouse objects. */
    public List<ProductInWarehouse> loadAllDeepFromCursor(Cursor cursor) {
        // The list is pre-sized to the cursor's row count. An empty cursor returns an empty list
        // without touching the identity scope.
        int count = cursor.getCount();
        List<ProductInWarehouse> list = new ArrayList<ProductInWarehouse>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole loop and sized for count entries;
            // rows are then loaded with lock false to avoid locking each row.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally releases the scope even if reading a row throws.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Unlike loadAllDeepFromCursor, this closes the cursor, and does so even when loading fails.
     */
    protected List<ProductInWarehouse> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<ProductInWarehouse> queryDeep(String where, String... selectionArg) {
        // where is appended verbatim after the prefix, so it must begin with its own keyword and
        // use the T, T0 and T1 aliases, for example WHERE T."WAREHOUSE_ID"=? with one selection
        // argument.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

}
