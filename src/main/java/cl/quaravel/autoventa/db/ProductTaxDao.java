/*
 * Maps ProductTax objects to rows of the PRODUCT_TAX table and back for the greenDAO base class.
 * bindValues writes the five fields in column order, and readEntity rebuilds them from a cursor at
 * an offset. After an insert, the row id SQLite assigned becomes the entity's id. This DAO keeps
 * no session and does not override attachEntity, so the two-argument constructor only passes the
 * session to the base class.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PRODUCT_TAX".
*/
public class ProductTaxDao extends AbstractDao<ProductTax, Long> {

    public static final String TABLENAME = "PRODUCT_TAX";

    /**
     * Properties of entity ProductTax.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * An ordinal is the cursor offset and one below the bind index; Percentage, ordinal 3,
         * binds at 4 and reads at offset + 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ProductId = new Property(1, Long.class, "productId", false, "PRODUCT_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Percentage = new Property(3, float.class, "percentage", false, "PERCENTAGE");
        public final static Property Sii_id = new Property(4, Long.class, "sii_id", false, "SII_ID");
    }

    public ProductTaxDao(DaoConfig config) {
        super(config);
    }
    
    public ProductTaxDao(DaoConfig config, DaoSession daoSession) {
        // The session goes only to the base class; this DAO stores no copy.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PERCENTAGE is the only NOT NULL column, matching the primitive float field.
        db.execSQL("CREATE TABLE " + constraint + "\"PRODUCT_TAX\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PRODUCT_ID\" INTEGER," + // 1: productId
                "\"NAME\" TEXT," + // 2: name
                "\"PERCENTAGE\" REAL NOT NULL ," + // 3: percentage
                "\"SII_ID\" INTEGER);"); // 4: sii_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRODUCT_TAX\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProductTax entity) {
        // Every parameter is reset to NULL, so each null field skipped below is stored as NULL.
        stmt.clearBindings();
 
        // A null id leaves the INTEGER PRIMARY KEY NULL, so SQLite assigns a row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long productId = entity.getProductId();
        if (productId != null) {
            stmt.bindLong(2, productId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        // Always bound; the float widens to double, e.g. 2.5f is stored as 2.5.
        stmt.bindDouble(4, entity.getPercentage());
 
        Long sii_id = entity.getSii_id();
        if (sii_id != null) {
            stmt.bindLong(5, sii_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ProductTax entity) {
        // Same binding as the overload above for the framework statement type; the two need to
        // stay in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long productId = entity.getProductId();
        if (productId != null) {
            stmt.bindLong(2, productId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindDouble(4, entity.getPercentage());
 
        Long sii_id = entity.getSii_id();
        if (sii_id != null) {
            stmt.bindLong(5, sii_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the key column holds NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ProductTax readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order from offset; percentage is read with getFloat
        // directly because its column cannot be NULL.
        ProductTax entity = new ProductTax( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // productId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getFloat(offset + 3), // percentage
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // sii_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ProductTax entity, int offset) {
        // Same mapping, written into an existing instance.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProductId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPercentage(cursor.getFloat(offset + 3));
        entity.setSii_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ProductTax entity, long rowId) {
        // The row id equals _id because that column is the INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ProductTax entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ProductTax entity) {
        // False until an id is set, as for a tax not yet inserted.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
