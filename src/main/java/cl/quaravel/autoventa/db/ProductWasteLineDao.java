/*
 * Maps ProductWasteLine entities to the PRODUCT_WASTE_LINE SQLite table for greenDAO. Static
 * methods create and drop the table, the bind methods write an entity's four fields into insert or
 * update statements, and the readers turn a cursor row back into an entity. Column order is shared
 * by Properties, the CREATE statement, the 1-based bind indices and the 0-based cursor offsets, so
 * all four must change together. Entities handled by a session-aware instance get that session
 * attached, and the lines of one waste come from a lazily built, cached query keyed by
 * PRODUCT_WASTE_ANDROID_ID.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.ProductWasteLine;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "PRODUCT_WASTE_LINE".
*/
public class ProductWasteLineDao extends AbstractDao<ProductWasteLine, Long> {

    public static final String TABLENAME = "PRODUCT_WASTE_LINE";

    /**
     * Properties of entity ProductWasteLine.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column's position: the bind index minus one and the offset into the
         * cursor row; only Id is the primary key, stored in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Pmu_id = new Property(1, Long.class, "pmu_id", false, "PMU_ID");
        public final static Property Product_waste_android_id = new Property(2, Long.class, "product_waste_android_id", false, "PRODUCT_WASTE_ANDROID_ID");
        /**
         * Primitive float, so the column is NOT NULL and is bound on every write, unlike the three
         * nullable Long columns.
         */
        public final static Property Quantity = new Property(3, float.class, "quantity", false, "QUANTITY");
    }

    /**
     * Null when the one-argument constructor is used; attachEntity hands this value to every
     * entity it attaches.
     */
    private DaoSession daoSession;

    /**
     * Built on first use by _queryProductWaste_Lines and reused afterwards; its creation is
     * guarded by this instance's lock.
     */
    private Query<ProductWasteLine> productWaste_LinesQuery;

    public ProductWasteLineDao(DaoConfig config) {
        super(config);
    }
    
    public ProductWasteLineDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the clause apart from the table name when concatenated; the
        // empty string gives a plain CREATE that fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PRODUCT_WASTE_LINE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PMU_ID\" INTEGER," + // 1: pmu_id
                "\"PRODUCT_WASTE_ANDROID_ID\" INTEGER," + // 2: product_waste_android_id
                "\"QUANTITY\" REAL NOT NULL );"); // 3: quantity
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRODUCT_WASTE_LINE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProductWasteLine entity) {
        // Clearing first matters because statements are reused: a null field below is simply left
        // unbound, and after clearBindings it goes in as SQL NULL rather than the previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id unbound, so SQLite assigns a rowid on insert;
            // updateKeyAfterInsert then copies it back into the entity.
            stmt.bindLong(1, id);
        }
 
        Long pmu_id = entity.getPmu_id();
        if (pmu_id != null) {
            stmt.bindLong(2, pmu_id);
        }
 
        Long product_waste_android_id = entity.getProduct_waste_android_id();
        if (product_waste_android_id != null) {
            stmt.bindLong(3, product_waste_android_id);
        }
        // Index 4 matches Properties.Quantity, ordinal 3.
        stmt.bindDouble(4, entity.getQuantity());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ProductWasteLine entity) {
        // Same binding as the DatabaseStatement overload, for Android's SQLiteStatement; the two
        // must be kept in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long pmu_id = entity.getPmu_id();
        if (pmu_id != null) {
            stmt.bindLong(2, pmu_id);
        }
 
        Long product_waste_android_id = entity.getProduct_waste_android_id();
        if (product_waste_android_id != null) {
            stmt.bindLong(3, product_waste_android_id);
        }
        stmt.bindDouble(4, entity.getQuantity());
    }

    @Override
    protected final void attachEntity(ProductWasteLine entity) {
        super.attachEntity(entity);
        // Lets the entity resolve its relations through the session; with the one-argument
        // constructor this sets null.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, nonzero when they follow other
        // columns, e.g. in a join; a NULL _id yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ProductWasteLine readEntity(Cursor cursor, int offset) {
        ProductWasteLine entity = new ProductWasteLine( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // pmu_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // product_waste_android_id
            cursor.getFloat(offset + 3) // quantity
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ProductWasteLine entity, int offset) {
        // Refills an existing instance in place, field by field, with the same offsets as the
        // constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPmu_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setProduct_waste_android_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setQuantity(cursor.getFloat(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ProductWasteLine entity, long rowId) {
        // Stores the SQLite rowid, e.g. 17, as the entity id so later updates and deletes target
        // that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ProductWasteLine entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ProductWasteLine entity) {
        // Dereferences entity directly, so it needs a non-null one, unlike getKey.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // True lets the base class write values such as the new key back into existing entity
        // instances.
        return true;
    }
    
    /** Internal query to resolve the "lines" to-many relationship of ProductWaste. */
    public List<ProductWasteLine> _queryProductWaste_Lines(Long product_waste_android_id) {
        synchronized (this) {
            // Only the building is done under the lock; the template is built once with a
            // placeholder value in its where clause.
            if (productWaste_LinesQuery == null) {
                QueryBuilder<ProductWasteLine> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.Product_waste_android_id.eq(null));
                productWaste_LinesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a per-thread copy, so setting the parameter here does not disturb
        // other threads using the cached template.
        Query<ProductWasteLine> query = productWaste_LinesQuery.forCurrentThread();
        // Parameter 0 is the eq placeholder from the builder; e.g. 42 lists every line whose
        // PRODUCT_WASTE_ANDROID_ID is 42.
        query.setParameter(0, product_waste_android_id);
        return query.list();
    }

}
