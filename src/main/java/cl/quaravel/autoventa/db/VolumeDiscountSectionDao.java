/*
 * Maps VolumeDiscountSection rows, each holding three nullable link ids and a discount and
 * quantity pair, to the VOLUME_DISCOUNT_SECTION table through greenDAO's AbstractDao. Unlike plain
 * DAOs, it keeps the DaoSession it was built with and gives it to each entity the base class
 * attaches. It also answers the volume_discount_sections relation of ProductInList: a query on
 * PRODUCT_IN_LIST_ID is built once, cached in a field, and reused per thread with the id set on
 * each call. createTable, both bindValues overloads and both readEntity methods share one column
 * order, from _id through QUANTITY.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.VolumeDiscountSection;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "VOLUME_DISCOUNT_SECTION".
*/
public class VolumeDiscountSectionDao extends AbstractDao<VolumeDiscountSection, Long> {

    public static final String TABLENAME = "VOLUME_DISCOUNT_SECTION";

    /**
     * Properties of entity VolumeDiscountSection.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The three link ids are Long and may be null; no foreign key is declared for them in the
         * table.
         */
        public final static Property Product_in_list_id = new Property(1, Long.class, "product_in_list_id", false, "PRODUCT_IN_LIST_ID");
        public final static Property Product_measurement_unit_id = new Property(2, Long.class, "product_measurement_unit_id", false, "PRODUCT_MEASUREMENT_UNIT_ID");
        public final static Property Price_list_id = new Property(3, Long.class, "price_list_id", false, "PRICE_LIST_ID");
        /**
         * Discount and Quantity use primitive float.class, so they cannot be null and map to NOT
         * NULL REAL columns.
         */
        public final static Property Discount = new Property(4, float.class, "discount", false, "DISCOUNT");
        public final static Property Quantity = new Property(5, float.class, "quantity", false, "QUANTITY");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then passes null to
     * each entity.
     */
    private DaoSession daoSession;

    /**
     * Built lazily by _queryProductInList_Volume_discount_sections on its first call and reused
     * after that.
     */
    private Query<VolumeDiscountSection> productInList_Volume_discount_sectionsQuery;

    public VolumeDiscountSectionDao(DaoConfig config) {
        super(config);
    }
    
    public VolumeDiscountSectionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Kept so attachEntity can hand the same session to every entity this DAO attaches.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the two REAL columns are NOT NULL, matching the primitive floats that bindValues
        // binds without a check.
        db.execSQL("CREATE TABLE " + constraint + "\"VOLUME_DISCOUNT_SECTION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PRODUCT_IN_LIST_ID\" INTEGER," + // 1: product_in_list_id
                "\"PRODUCT_MEASUREMENT_UNIT_ID\" INTEGER," + // 2: product_measurement_unit_id
                "\"PRICE_LIST_ID\" INTEGER," + // 3: price_list_id
                "\"DISCOUNT\" REAL NOT NULL ," + // 4: discount
                "\"QUANTITY\" REAL NOT NULL );"); // 5: quantity
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VOLUME_DISCOUNT_SECTION\"";
        db.execSQL(sql);
    }

    /**
     * Indices are ordinal plus one: _id 1, the three link ids 2 to 4, discount 5, quantity 6. The
     * SQLiteStatement overload must bind the same way.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, VolumeDiscountSection entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long product_in_list_id = entity.getProduct_in_list_id();
        if (product_in_list_id != null) {
            stmt.bindLong(2, product_in_list_id);
        }
 
        Long product_measurement_unit_id = entity.getProduct_measurement_unit_id();
        if (product_measurement_unit_id != null) {
            stmt.bindLong(3, product_measurement_unit_id);
        }
 
        Long price_list_id = entity.getPrice_list_id();
        if (price_list_id != null) {
            stmt.bindLong(4, price_list_id);
        }
        // discount and quantity are primitive floats, so they are always bound; bindDouble widens
        // each float to double without loss.
        stmt.bindDouble(5, entity.getDiscount());
        stmt.bindDouble(6, entity.getQuantity());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VolumeDiscountSection entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long product_in_list_id = entity.getProduct_in_list_id();
        if (product_in_list_id != null) {
            stmt.bindLong(2, product_in_list_id);
        }
 
        Long product_measurement_unit_id = entity.getProduct_measurement_unit_id();
        if (product_measurement_unit_id != null) {
            stmt.bindLong(3, product_measurement_unit_id);
        }
 
        Long price_list_id = entity.getPrice_list_id();
        if (price_list_id != null) {
            stmt.bindLong(4, price_list_id);
        }
        stmt.bindDouble(5, entity.getDiscount());
        stmt.bindDouble(6, entity.getQuantity());
    }

    /**
     * Runs the base attachment first, then stores this DAO's session in the entity; with the
     * one-argument constructor that session is null.
     */
    @Override
    protected final void attachEntity(VolumeDiscountSection entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public VolumeDiscountSection readEntity(Cursor cursor, int offset) {
        // The float columns are read without isNull, since the schema forbids NULL there; with
        // offset 2, discount is column 6 and quantity column 7.
        VolumeDiscountSection entity = new VolumeDiscountSection( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // product_in_list_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // product_measurement_unit_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // price_list_id
            cursor.getFloat(offset + 4), // discount
            cursor.getFloat(offset + 5) // quantity
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VolumeDiscountSection entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProduct_in_list_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setProduct_measurement_unit_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setPrice_list_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        // Same order as the constructor call: a NOT NULL float column is read directly, and a
        // nullable link goes through isNull.
        entity.setDiscount(cursor.getFloat(offset + 4));
        entity.setQuantity(cursor.getFloat(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(VolumeDiscountSection entity, long rowId) {
        // The _id INTEGER PRIMARY KEY holds the rowid, so after insert the entity's id equals that
        // rowid.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VolumeDiscountSection entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VolumeDiscountSection entity) {
        // Dereferences entity without a check, so callers must pass a non-null object.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "volume_discount_sections" to-many relationship of ProductInList. */
    public List<VolumeDiscountSection> _queryProductInList_Volume_discount_sections(Long product_in_list_id) {
        // The lock covers only the lazy build, so two threads arriving together cannot both build
        // and assign the cached query.
        synchronized (this) {
            if (productInList_Volume_discount_sectionsQuery == null) {
                QueryBuilder<VolumeDiscountSection> queryBuilder = queryBuilder();
                // eq(null) here only creates parameter 0; its real value is set on each call
                // below.
                queryBuilder.where(Properties.Product_in_list_id.eq(null));
                productInList_Volume_discount_sectionsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns an instance for the calling thread, so setting its parameter
        // does not change the one another thread is using.
        Query<VolumeDiscountSection> query = productInList_Volume_discount_sectionsQuery.forCurrentThread();
        // A null argument binds NULL, and PRODUCT_IN_LIST_ID = NULL is never true in SQL, so the
        // list then comes back empty.
        query.setParameter(0, product_in_list_id);
        return query.list();
    }

}
