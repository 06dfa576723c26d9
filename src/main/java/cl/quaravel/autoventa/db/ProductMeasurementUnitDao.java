/*
 * Maps ProductMeasurementUnit entities to rows of the PRODUCT_MEASUREMENT_UNIT table through
 * greenDAO's AbstractDao. Properties gives each column's index and name, and createTable and
 * dropTable manage the schema. The bindValues overloads write entity fields into statement
 * parameters, and the readEntity overloads read cursor columns back, both in one fixed 15-column
 * order. Deep loading builds a single SELECT that left-joins PRODUCT and MEASUREMENT_UNIT, then
 * splits each cursor row by column counts to fill the entity and its two related objects. Those
 * deep-loading methods and attachEntity depend on the daoSession field, which only the
 * two-argument constructor sets.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;

import java.util.ArrayList;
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
 * DAO for table "PRODUCT_MEASUREMENT_UNIT".
*/
public class ProductMeasurementUnitDao extends AbstractDao<ProductMeasurementUnit, Long> {

    /**
     * The table name also appears as a literal in createTable, dropTable and the deep-select FROM
     * clause rather than being built from this constant, so a rename must change all of them.
     */
    public static final String TABLENAME = "PRODUCT_MEASUREMENT_UNIT";

    /**
     * Properties of entity ProductMeasurementUnit.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column index: bindValues binds at index+1 and readEntity reads
         * at offset+index, so reordering these requires the same change there and in createTable.
         * Only Id is the primary key, mapped to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Is_default = new Property(1, Boolean.class, "is_default", false, "IS_DEFAULT");
        public final static Property Equivalence = new Property(2, Float.class, "equivalence", false, "EQUIVALENCE");
        public final static Property Product_id = new Property(3, Long.class, "product_id", false, "PRODUCT_ID");
        public final static Property Measurement_unit_id = new Property(4, Long.class, "measurement_unit_id", false, "MEASUREMENT_UNIT_ID");
        public final static Property Net_shipping_fee = new Property(5, Float.class, "net_shipping_fee", false, "NET_SHIPPING_FEE");
        public final static Property Shipping_percentage = new Property(6, Float.class, "shipping_percentage", false, "SHIPPING_PERCENTAGE");
        public final static Property Max_discount = new Property(7, Float.class, "max_discount", false, "MAX_DISCOUNT");
        public final static Property Bar_code = new Property(8, String.class, "bar_code", false, "BAR_CODE");
        public final static Property Exact_multiple = new Property(9, Integer.class, "exact_multiple", false, "EXACT_MULTIPLE");
        public final static Property Minimum_purchase = new Property(10, Float.class, "minimum_purchase", false, "MINIMUM_PURCHASE");
        /**
         * Declared with primitive float, matching the NOT NULL column, so bindValues always binds
         * it and readEntity reads it without a null check.
         */
        public final static Property Volumetric_weight = new Property(11, float.class, "volumetric_weight", false, "VOLUMETRIC_WEIGHT");
        public final static Property Real_pmu_id = new Property(12, Long.class, "real_pmu_id", false, "REAL_PMU_ID");
        /**
         * Primitive boolean on a NOT NULL INTEGER column, stored as 1 or 0.
         */
        public final static Property Virtual = new Property(13, boolean.class, "virtual", false, "VIRTUAL");
        public final static Property Virtual_equivalence = new Property(14, Float.class, "virtual_equivalence", false, "VIRTUAL_EQUIVALENCE");
    }

    /**
     * Set only by the two-argument constructor. getSelectDeep and loadCurrentDeep dereference it,
     * so deep loading requires an instance built with a session.
     */
    private DaoSession daoSession;

    /**
     * Built once on the first _queryProduct_ProductMeasurementUnits call and reused afterwards,
     * with only its parameter changing.
     */
    private Query<ProductMeasurementUnit> product_ProductMeasurementUnitsQuery;
    /**
     * Cached SQL prefix for deep loads, built lazily by getSelectDeep.
     */
    private String selectDeep;

    public ProductMeasurementUnitDao(DaoConfig config) {
        super(config);
    }
    
    public ProductMeasurementUnitDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, repeated calls leave an existing table alone; with false, SQLite
        // rejects the statement if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order matches the Properties indexes. Only VOLUMETRIC_WEIGHT and VIRTUAL are NOT
        // NULL, mirroring the two primitive properties.
        db.execSQL("CREATE TABLE " + constraint + "\"PRODUCT_MEASUREMENT_UNIT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"IS_DEFAULT\" INTEGER," + // 1: is_default
                "\"EQUIVALENCE\" REAL," + // 2: equivalence
                "\"PRODUCT_ID\" INTEGER," + // 3: product_id
                "\"MEASUREMENT_UNIT_ID\" INTEGER," + // 4: measurement_unit_id
                "\"NET_SHIPPING_FEE\" REAL," + // 5: net_shipping_fee
                "\"SHIPPING_PERCENTAGE\" REAL," + // 6: shipping_percentage
                "\"MAX_DISCOUNT\" REAL," + // 7: max_discount
                "\"BAR_CODE\" TEXT," + // 8: bar_code
                "\"EXACT_MULTIPLE\" INTEGER," + // 9: exact_multiple
                "\"MINIMUM_PURCHASE\" REAL," + // 10: minimum_purchase
                "\"VOLUMETRIC_WEIGHT\" REAL NOT NULL ," + // 11: volumetric_weight
                "\"REAL_PMU_ID\" INTEGER," + // 12: real_pmu_id
                "\"VIRTUAL\" INTEGER NOT NULL ," + // 13: virtual
                "\"VIRTUAL_EQUIVALENCE\" REAL);"); // 14: virtual_equivalence
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true gives DROP TABLE IF EXISTS "PRODUCT_MEASUREMENT_UNIT", which
        // does not fail when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRODUCT_MEASUREMENT_UNIT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProductMeasurementUnit entity) {
        // Clearing comes first because each null field skips its bind. Without it, a reused
        // statement would keep the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // SQLite parameters are 1-based, so property index 0 binds at 1. A null id leaves the
            // parameter NULL, and on insert the INTEGER PRIMARY KEY then takes a new rowid.
            stmt.bindLong(1, id);
        }
 
        Boolean is_default = entity.getIs_default();
        if (is_default != null) {
            // Booleans go into the INTEGER column as 1 or 0; readEntity turns any nonzero value
            // back into true.
            stmt.bindLong(2, is_default ? 1L: 0L);
        }
 
        Float equivalence = entity.getEquivalence();
        if (equivalence != null) {
            // The Float is widened to double for bindDouble; the column is REAL.
            stmt.bindDouble(3, equivalence);
        }
 
        Long product_id = entity.getProduct_id();
        if (product_id != null) {
            stmt.bindLong(4, product_id);
        }
 
        Long measurement_unit_id = entity.getMeasurement_unit_id();
        if (measurement_unit_id != null) {
            stmt.bindLong(5, measurement_unit_id);
        }
 
        Float net_shipping_fee = entity.getNet_shipping_fee();
        if (net_shipping_fee != null) {
            stmt.bindDouble(6, net_shipping_fee);
        }
 
        Float shipping_percentage = entity.getShipping_percentage();
        if (shipping_percentage != null) {
            stmt.bindDouble(7, shipping_percentage);
        }
 
        Float max_discount = entity.getMax_discount();
        if (max_discount != null) {
            stmt.bindDouble(8, max_discount);
        }
 
        String bar_code = entity.getBar_code();
        if (bar_code != null) {
            stmt.bindString(9, bar_code);
        }
 
        Integer exact_multiple = entity.getExact_multiple();
        if (exact_multiple != null) {
            stmt.bindLong(10, exact_multiple);
        }
 
        Float minimum_purchase = entity.getMinimum_purchase();
        if (minimum_purchase != null) {
            stmt.bindDouble(11, minimum_purchase);
        }
        // Bound without a null check because the column is NOT NULL and the property is primitive.
        stmt.bindDouble(12, entity.getVolumetric_weight());
 
        Long real_pmu_id = entity.getReal_pmu_id();
        if (real_pmu_id != null) {
            stmt.bindLong(13, real_pmu_id);
        }
        // Always written as 1 or 0, matching the NOT NULL VIRTUAL column.
        stmt.bindLong(14, entity.getVirtual() ? 1L: 0L);
 
        Float virtual_equivalence = entity.getVirtual_equivalence();
        if (virtual_equivalence != null) {
            stmt.bindDouble(15, virtual_equivalence);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ProductMeasurementUnit entity) {
        // Same mapping as the DatabaseStatement overload, but for Android's SQLiteStatement. Any
        // column change has to be made identically in both overloads.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Boolean is_default = entity.getIs_default();
        if (is_default != null) {
            stmt.bindLong(2, is_default ? 1L: 0L);
        }
 
        Float equivalence = entity.getEquivalence();
        if (equivalence != null) {
            stmt.bindDouble(3, equivalence);
        }
 
        Long product_id = entity.getProduct_id();
        if (product_id != null) {
            stmt.bindLong(4, product_id);
        }
 
        Long measurement_unit_id = entity.getMeasurement_unit_id();
        if (measurement_unit_id != null) {
            stmt.bindLong(5, measurement_unit_id);
        }
 
        Float net_shipping_fee = entity.getNet_shipping_fee();
        if (net_shipping_fee != null) {
            stmt.bindDouble(6, net_shipping_fee);
        }
 
        Float shipping_percentage = entity.getShipping_percentage();
        if (shipping_percentage != null) {
            stmt.bindDouble(7, shipping_percentage);
        }
 
        Float max_discount = entity.getMax_discount();
        if (max_discount != null) {
            stmt.bindDouble(8, max_discount);
        }
 
        String bar_code = entity.getBar_code();
        if (bar_code != null) {
            stmt.bindString(9, bar_code);
        }
 
        Integer exact_multiple = entity.getExact_multiple();
        if (exact_multiple != null) {
            stmt.bindLong(10, exact_multiple);
        }
 
        Float minimum_purchase = entity.getMinimum_purchase();
        if (minimum_purchase != null) {
            stmt.bindDouble(11, minimum_purchase);
        }
        stmt.bindDouble(12, entity.getVolumetric_weight());
 
        Long real_pmu_id = entity.getReal_pmu_id();
        if (real_pmu_id != null) {
            stmt.bindLong(13, real_pmu_id);
        }
        stmt.bindLong(14, entity.getVirtual() ? 1L: 0L);
 
        Float virtual_equivalence = entity.getVirtual_equivalence();
        if (virtual_equivalence != null) {
            stmt.bindDouble(15, virtual_equivalence);
        }
    }

    @Override
    protected final void attachEntity(ProductMeasurementUnit entity) {
        super.attachEntity(entity);
        // The base class attaches the entity first; then the entity receives this DAO's session,
        // which is null if the one-argument constructor was used.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this read a row where this entity's columns do not start at 0, as in
        // joined results; the key is the first of its columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ProductMeasurementUnit readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull first so that SQL NULL becomes Java null
        // instead of 0. Columns 11 and 13 are NOT NULL and are read directly. Booleans are read as
        // short and compared to 0.
        ProductMeasurementUnit entity = new ProductMeasurementUnit( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // is_default
            cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2), // equivalence
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // product_id
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // measurement_unit_id
            cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5), // net_shipping_fee
            cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6), // shipping_percentage
            cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7), // max_discount
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // bar_code
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // exact_multiple
            cursor.isNull(offset + 10) ? null : cursor.getFloat(offset + 10), // minimum_purchase
            cursor.getFloat(offset + 11), // volumetric_weight
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // real_pmu_id
            cursor.getShort(offset + 13) != 0, // virtual
            cursor.isNull(offset + 14) ? null : cursor.getFloat(offset + 14) // virtual_equivalence
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ProductMeasurementUnit entity, int offset) {
        // Same column mapping as the constructor-based reader, but it overwrites the fields of an
        // existing instance instead of allocating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIs_default(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setEquivalence(cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2));
        entity.setProduct_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setMeasurement_unit_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setNet_shipping_fee(cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5));
        entity.setShipping_percentage(cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6));
        entity.setMax_discount(cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7));
        entity.setBar_code(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setExact_multiple(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setMinimum_purchase(cursor.isNull(offset + 10) ? null : cursor.getFloat(offset + 10));
        entity.setVolumetric_weight(cursor.getFloat(offset + 11));
        entity.setReal_pmu_id(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setVirtual(cursor.getShort(offset + 13) != 0);
        entity.setVirtual_equivalence(cursor.isNull(offset + 14) ? null : cursor.getFloat(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ProductMeasurementUnit entity, long rowId) {
        // The SQLite rowid returned by the insert becomes the id. For example, an entity inserted
        // with a null id and given rowid 42 then has id 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ProductMeasurementUnit entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ProductMeasurementUnit entity) {
        // True only when an id is set; unlike getKey, the entity here must be non-null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "productMeasurementUnits" to-many relationship of Product. */
    public List<ProductMeasurementUnit> _queryProduct_ProductMeasurementUnits(Long product_id) {
        // The lock ensures that only one thread builds and stores the shared query on first use.
        synchronized (this) {
            if (product_ProductMeasurementUnitsQuery == null) {
                QueryBuilder<ProductMeasurementUnit> queryBuilder = queryBuilder();
                // The null passed to eq is a placeholder for parameter 0, replaced on each call by
                // setParameter below.
                queryBuilder.where(Properties.Product_id.eq(null));
                product_ProductMeasurementUnitsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a per-thread copy, so setting its parameter does not disturb
        // other threads using the cached query.
        Query<ProductMeasurementUnit> query = product_ProductMeasurementUnitsQuery.forCurrentThread();
        query.setParameter(0, product_id);
        // For example, product_id 7 returns every row whose PRODUCT_ID is 7, or an empty list if
        // there are none.
        return query.list();
    }

    protected String getSelectDeep() {
        // The check is not synchronized; concurrent first calls just build identical strings, and
        // one of them is kept.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // The column order T, then T0, then T1 is what loadCurrentDeep relies on to compute
            // offsets.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getProductDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getMeasurementUnitDao().getAllColumns());
            builder.append(" FROM PRODUCT_MEASUREMENT_UNIT T");
            // LEFT JOIN keeps rows whose PRODUCT_ID or MEASUREMENT_UNIT_ID is null or has no
            // match; the joined columns for those rows are NULL.
            builder.append(" LEFT JOIN PRODUCT T0 ON T.\"PRODUCT_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN MEASUREMENT_UNIT T1 ON T.\"MEASUREMENT_UNIT_ID\"=T1.\"_id\"");
            // The trailing space lets callers append "WHERE ..." directly, as loadDeep and
            // queryDeep do.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected ProductMeasurementUnit loadCurrentDeep(Cursor cursor, boolean lock) {
        // This entity's own 15 columns come first, at offset 0.
        ProductMeasurementUnit entity = loadCurrent(cursor, 0, lock);
        // For example, if PRODUCT has 10 columns, product columns occupy 15–24 and
        // measurement-unit columns start at 25.
        int offset = getAllColumns().length;

        entity.setProduct(loadCurrentOther(daoSession.getProductDao(), cursor, offset));
        offset += daoSession.getProductDao().getAllColumns().length;

        entity.setMeasurementUnit(loadCurrentOther(daoSession.getMeasurementUnitDao(), cursor, offset));

        return entity;    
    }

    public ProductMeasurementUnit loadDeep(Long key) {
        // The query binds a single key string, so the table must have exactly one primary-key
        // column.
        assertSinglePk();
        // A null key returns null without querying.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends the primary-key equality on alias T with one placeholder, filled by keyArray.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                // Zero rows return null above, and more than one row throws with the row count;
                // only exactly one row is loaded.
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes lock true because this is a single load, not a batch under a held
            // identity-scope lock.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the null return and the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new ProductMeasurementUnit objects. */
    public List<ProductMeasurementUnit> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        // The list is presized to the cursor's row count.
        List<ProductMeasurementUnit> list = new ArrayList<ProductMeasurementUnit>(count);
        
        // An empty cursor returns an empty list and never touches the identity scope.
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The scope is locked once for the whole batch and room is reserved for count
                // entries, so each row is loaded with lock false; finally unlocks even if a row
                // fails.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    protected List<ProductMeasurementUnit> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // Unlike loadAllDeepFromCursor, this closes the cursor even when reading throws.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<ProductMeasurementUnit> queryDeep(String where, String... selectionArg) {
        // The where text is appended raw after the deep prefix and must use the aliases T, T0 and
        // T1. For example, queryDeep("WHERE T.\"PRODUCT_ID\"=?", "7") returns deep-loaded rows for
        // product 7.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

}
