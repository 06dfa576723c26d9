/*
 * Maps ProductReplacement entities to rows of the PRODUCT_REPLACEMENT SQLite table through
 * greenDAO's AbstractDao. Properties fixes each column's position, and createTable, both
 * bindValues methods and both readEntity methods rely on those same positions, so all of them must
 * change together. The deep-loading methods build one SELECT that left-joins the measurement unit
 * and dispatch address tables, then split each cursor row into the three entities by column count.
 * Deep loads need the constructor that takes a DaoSession, because they read the related DAOs from
 * daoSession.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.DispatchAddress;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.db.dao.ProductReplacement;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

/**
 * DAO for table "PRODUCT_REPLACEMENT".
 */
public class ProductReplacementDao extends AbstractDao<ProductReplacement, Long> {

    public static final String TABLENAME = "PRODUCT_REPLACEMENT";

    /**
     * Properties of entity ProductReplacement.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Position 0 is the nullable primary key in column "_id"; a null id lets SQLite assign the
         * row id on insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Positions 1–5 use primitive types to match the NOT NULL columns, while positions 6–9 use
         * boxed types so that null maps to SQL NULL.
         */
        public final static Property Pmu_id = new Property(1, long.class, "pmu_id", false, "PMU_ID");
        public final static Property Address_id = new Property(2, long.class, "address_id", false, "ADDRESS_ID");
        public final static Property Quantity = new Property(3, float.class, "quantity", false, "QUANTITY");
        public final static Property Net_value = new Property(4, float.class, "net_value", false, "NET_VALUE");
        public final static Property Total_value = new Property(5, float.class, "total_value", false, "TOTAL_VALUE");
        public final static Property Created_at = new Property(6, String.class, "created_at", false, "CREATED_AT");
        public final static Property Latitude = new Property(7, Double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(8, Double.class, "longitude", false, "LONGITUDE");
        public final static Property Fingerprint = new Property(9, String.class, "fingerprint", false, "FINGERPRINT");
    }

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null,
     * and getSelectDeep or loadCurrentDeep then throw a NullPointerException when they dereference
     * it.
     */
    private DaoSession daoSession;


    public ProductReplacementDao(DaoConfig config) {
        super(config);
    }
    
    public ProductReplacementDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running the statement against an existing table does nothing
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An INTEGER PRIMARY KEY "_id" aliases SQLite's rowid, so a row inserted without an id
        // gets one assigned, which updateKeyAfterInsert copies back.
        db.execSQL("CREATE TABLE " + constraint + "\"PRODUCT_REPLACEMENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PMU_ID\" INTEGER NOT NULL ," + // 1: pmu_id
                "\"ADDRESS_ID\" INTEGER NOT NULL ," + // 2: address_id
                "\"QUANTITY\" REAL NOT NULL ," + // 3: quantity
                "\"NET_VALUE\" REAL NOT NULL ," + // 4: net_value
                "\"TOTAL_VALUE\" REAL NOT NULL ," + // 5: total_value
                "\"CREATED_AT\" TEXT," + // 6: created_at
                "\"LATITUDE\" REAL," + // 7: latitude
                "\"LONGITUDE\" REAL," + // 8: longitude
                "\"FINGERPRINT\" TEXT);"); // 9: fingerprint
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRODUCT_REPLACEMENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProductReplacement entity) {
        // Clearing first keeps values from a previously bound entity from leaking into parameters
        // this call skips; every skipped parameter stays NULL. Statement parameters are 1-based,
        // so parameter n holds property position n-1.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound (NULL), which makes SQLite choose the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPmu_id());
        stmt.bindLong(3, entity.getAddress_id());
        stmt.bindDouble(4, entity.getQuantity());
        stmt.bindDouble(5, entity.getNet_value());
        stmt.bindDouble(6, entity.getTotal_value());
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(7, created_at);
        }
 
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(8, latitude);
        }
 
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(9, longitude);
        }
 
        String fingerprint = entity.getFingerprint();
        if (fingerprint != null) {
            stmt.bindString(10, fingerprint);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ProductReplacement entity) {
        // Same binding as the DatabaseStatement variant for Android's SQLiteStatement; keep the
        // two in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPmu_id());
        stmt.bindLong(3, entity.getAddress_id());
        stmt.bindDouble(4, entity.getQuantity());
        stmt.bindDouble(5, entity.getNet_value());
        stmt.bindDouble(6, entity.getTotal_value());
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(7, created_at);
        }
 
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(8, latitude);
        }
 
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(9, longitude);
        }
 
        String fingerprint = entity.getFingerprint();
        if (fingerprint != null) {
            stmt.bindString(10, fingerprint);
        }
    }

    @Override
    protected final void attachEntity(ProductReplacement entity) {
        super.attachEntity(entity);
        // Hands the entity this DAO's session after the base class has attached it.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column at the given offset, or null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ProductReplacement readEntity(Cursor cursor, int offset) {
        // Column offset+n holds property position n, so the same method reads a plain row (offset
        // 0) or this table's slice of a joined row.
        ProductReplacement entity = new ProductReplacement( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // pmu_id
            cursor.getLong(offset + 2), // address_id
            cursor.getFloat(offset + 3), // quantity
            cursor.getFloat(offset + 4), // net_value
            cursor.getFloat(offset + 5), // total_value
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // created_at
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // latitude
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // longitude
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // fingerprint
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ProductReplacement entity, int offset) {
        // Overwrites every field of an existing instance instead of creating a new one, which
        // refreshes it in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPmu_id(cursor.getLong(offset + 1));
        entity.setAddress_id(cursor.getLong(offset + 2));
        entity.setQuantity(cursor.getFloat(offset + 3));
        entity.setNet_value(cursor.getFloat(offset + 4));
        entity.setTotal_value(cursor.getFloat(offset + 5));
        entity.setCreated_at(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLatitude(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setLongitude(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        entity.setFingerprint(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ProductReplacement entity, long rowId) {
        // The row id SQLite assigned, for example 42, becomes both the entity's id and the
        // returned key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ProductReplacement entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ProductReplacement entity) {
        // Unlike getKey, this does not check for a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * The joined SELECT text, built once on first use and then reused.
     */
    private String selectDeep;
    
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Aliases are T for this table, T0 for measurement units and T1 for dispatch
            // addresses. Columns are appended in that order, which loadCurrentDeep depends on when
            // it computes offsets.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getProductMeasurementUnitDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getDispatchAddressDao().getAllColumns());
            builder.append(" FROM PRODUCT_REPLACEMENT T");
            // LEFT JOIN keeps replacement rows that have no matching unit or address; their joined
            // columns come back NULL.
            builder.append(" LEFT JOIN PRODUCT_MEASUREMENT_UNIT T0 ON T.\"PMU_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN DISPATCH_ADDRESS T1 ON T.\"ADDRESS_ID\"=T1.\"_id\"");
            // The trailing space lets callers append "WHERE …" directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected ProductReplacement loadCurrentDeep(Cursor cursor, boolean lock) {
        ProductReplacement entity = loadCurrent(cursor, 0, lock);
        // Related columns start after this table's 10 columns: the measurement unit begins at
        // offset 10, and the address begins at 10 plus the measurement unit's column count.
        int offset = getAllColumns().length;

        ProductMeasurementUnit pmu = loadCurrentOther(daoSession.getProductMeasurementUnitDao(), cursor, offset);
        // The relation is set only when a related object was read, so an unmatched LEFT JOIN
        // leaves it untouched.
        if(pmu != null) {
            entity.setPmu(pmu);
        }
        offset += daoSession.getProductMeasurementUnitDao().getAllColumns().length;

        DispatchAddress address = loadCurrentOther(daoSession.getDispatchAddressDao(), cursor, offset);
        if(address != null) {
            entity.setAddress(address);
        }

        return entity;    
    }

    public ProductReplacement loadDeep(Long key) {
        // Deep loading by key requires a single-column primary key.
        assertSinglePk();
        // A null key returns null without querying.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends the equality on T."_id" with one placeholder, which keyArray fills.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // Zero rows give null. More than one row throws with the row count, and exactly one
            // row is loaded.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true because this single load does not hold the identity scope itself.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new ProductReplacement objects. */
    public List<ProductReplacement> loadAllDeepFromCursor(Cursor cursor) {
        // The list is presized to the row count, so an empty cursor gives an empty list.
        int count = cursor.getCount();
        List<ProductReplacement> list = new ArrayList<ProductReplacement>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole loop and unlocked in finally even if
            // a row fails; rows are therefore loaded with lock false.
            if (identityScope != null) {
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
    
    /**
     * Closes the cursor whether loading succeeds or throws.
     */
    protected List<ProductReplacement> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<ProductReplacement> queryDeep(String where, String... selectionArg) {
        // The where text is appended verbatim after the deep SELECT. It must begin with "WHERE"
        // (or be empty), may use the aliases T, T0 and T1, and receives selectionArg for its ?
        // placeholders.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
