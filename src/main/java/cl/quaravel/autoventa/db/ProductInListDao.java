/*
 * Maps ProductInList objects to rows of the PRODUCT_IN_LIST SQLite table and back for the greenDAO
 * base class. bindValues writes fields into statement parameters in the column order set by
 * createTable. readEntity reads the same columns from a cursor starting at a given offset. After
 * an insert, the row id that SQLite assigned becomes the entity's id, and attachEntity hands this
 * DAO's session to each entity. One cached query lists the rows that share a product measurement
 * unit id.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.ProductInList;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "PRODUCT_IN_LIST".
*/
public class ProductInListDao extends AbstractDao<ProductInList, Long> {

    public static final String TABLENAME = "PRODUCT_IN_LIST";

    /**
     * Properties of entity ProductInList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 match the column positions in createTable. An ordinal is the cursor
         * offset and one less than the bind index, so Net_price (ordinal 1) is bound at index 2
         * and read at offset + 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Net_price = new Property(1, float.class, "net_price", false, "NET_PRICE");
        public final static Property Product_measurement_unit_id = new Property(2, Long.class, "product_measurement_unit_id", false, "PRODUCT_MEASUREMENT_UNIT_ID");
        public final static Property Price_list_id = new Property(3, Long.class, "price_list_id", false, "PRICE_LIST_ID");
        public final static Property Updated_timestamp = new Property(4, Long.class, "updated_timestamp", false, "UPDATED_TIMESTAMP");
        public final static Property Metadata = new Property(5, String.class, "metadata", false, "METADATA");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then hands null to
     * each entity.
     */
    private DaoSession daoSession;

    /**
     * Built on the first relationship lookup and reused afterwards; creation is guarded by this
     * DAO's monitor.
     */
    private Query<ProductInList> productMeasurementUnit_Products_in_listQuery;

    public ProductInListDao(DaoConfig config) {
        super(config);
    }
    
    public ProductInListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so it does nothing
        // on an existing table instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PRODUCT_IN_LIST\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NET_PRICE\" REAL NOT NULL ," + // 1: net_price
                "\"PRODUCT_MEASUREMENT_UNIT_ID\" INTEGER," + // 2: product_measurement_unit_id
                "\"PRICE_LIST_ID\" INTEGER," + // 3: price_list_id
                "\"UPDATED_TIMESTAMP\" INTEGER," + // 4: updated_timestamp
                "\"METADATA\" TEXT);"); // 5: metadata
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRODUCT_IN_LIST\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProductInList entity) {
        // clearBindings resets every parameter to NULL, so a field skipped below because it is
        // null is written as SQL NULL and not as a value left from the previous entity.
        stmt.clearBindings();
 
        // A null id leaves the INTEGER PRIMARY KEY column NULL, so SQLite picks a new row id on
        // insert, which updateKeyAfterInsert copies back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // net_price is a primitive float and its column is NOT NULL, so it is always bound; the
        // float widens to double, e.g. 1.5f is stored as 1.5.
        stmt.bindDouble(2, entity.getNet_price());
 
        Long product_measurement_unit_id = entity.getProduct_measurement_unit_id();
        if (product_measurement_unit_id != null) {
            stmt.bindLong(3, product_measurement_unit_id);
        }
 
        Long price_list_id = entity.getPrice_list_id();
        if (price_list_id != null) {
            stmt.bindLong(4, price_list_id);
        }
 
        Long updated_timestamp = entity.getUpdated_timestamp();
        if (updated_timestamp != null) {
            stmt.bindLong(5, updated_timestamp);
        }
 
        String metadata = entity.getMetadata();
        if (metadata != null) {
            stmt.bindString(6, metadata);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ProductInList entity) {
        // Same binding as the DatabaseStatement overload, for the framework statement type; both
        // need identical indexes and null checks.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindDouble(2, entity.getNet_price());
 
        Long product_measurement_unit_id = entity.getProduct_measurement_unit_id();
        if (product_measurement_unit_id != null) {
            stmt.bindLong(3, product_measurement_unit_id);
        }
 
        Long price_list_id = entity.getPrice_list_id();
        if (price_list_id != null) {
            stmt.bindLong(4, price_list_id);
        }
 
        Long updated_timestamp = entity.getUpdated_timestamp();
        if (updated_timestamp != null) {
            stmt.bindLong(5, updated_timestamp);
        }
 
        String metadata = entity.getMetadata();
        if (metadata != null) {
            stmt.bindString(6, metadata);
        }
    }

    @Override
    protected final void attachEntity(ProductInList entity) {
        // The base class attachment runs first, then the entity receives this DAO's session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ProductInList readEntity(Cursor cursor, int offset) {
        // Arguments follow createTable column order, each shifted by offset so the code works when
        // these columns start mid-row; net_price uses getFloat with no null check because its
        // column is NOT NULL.
        ProductInList entity = new ProductInList( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getFloat(offset + 1), // net_price
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // product_measurement_unit_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // price_list_id
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // updated_timestamp
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // metadata
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ProductInList entity, int offset) {
        // Same column mapping as the creating readEntity, but it overwrites the fields of an
        // existing instance in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNet_price(cursor.getFloat(offset + 1));
        entity.setProduct_measurement_unit_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setPrice_list_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setUpdated_timestamp(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setMetadata(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ProductInList entity, long rowId) {
        // _id is the INTEGER PRIMARY KEY, so the row id SQLite returns is the new id and the
        // entity's key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ProductInList entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ProductInList entity) {
        // False for an entity whose id was never set, such as one not yet inserted.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "products_in_list" to-many relationship of ProductMeasurementUnit. */
    public List<ProductInList> _queryProductMeasurementUnit_Products_in_list(Long product_measurement_unit_id) {
        synchronized (this) {
            if (productMeasurementUnit_Products_in_listQuery == null) {
                QueryBuilder<ProductInList> queryBuilder = queryBuilder();
                // The null is only a placeholder for parameter 0, which is replaced on every call
                // below.
                queryBuilder.where(Properties.Product_measurement_unit_id.eq(null));
                productMeasurementUnit_Products_in_listQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own instance, so setting the parameter does not
        // disturb another thread running the same query.
        Query<ProductInList> query = productMeasurementUnit_Products_in_listQuery.forCurrentThread();
        query.setParameter(0, product_measurement_unit_id);
        return query.list();
    }

}
