/*
 * Converts ProductReturn objects to rows of the PRODUCT_RETURN table and back for the greenDAO
 * base class. The eight columns keep one order, shared by createTable, both bindValues overloads
 * and both readEntity methods. Only q is a primitive; every other field may be null and is stored
 * as SQL NULL. The boolean toUpload is kept as INTEGER 1 or 0. The id is filled from SQLite's row
 * id after an insert, and each attached entity receives this DAO's session.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.ProductReturn;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PRODUCT_RETURN".
*/
public class ProductReturnDao extends AbstractDao<ProductReturn, Long> {

    public static final String TABLENAME = "PRODUCT_RETURN";

    /**
     * Properties of entity ProductReturn.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * An ordinal equals the cursor offset and is one below the bind index, e.g. TotalAmount,
         * ordinal 4, is bound at 5 and read at offset + 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Q = new Property(1, float.class, "q", false, "Q");
        public final static Property DispatchId = new Property(2, Long.class, "dispatchId", false, "DISPATCH_ID");
        public final static Property Type_id = new Property(3, Long.class, "type_id", false, "TYPE_ID");
        public final static Property TotalAmount = new Property(4, Float.class, "totalAmount", false, "TOTAL_AMOUNT");
        public final static Property ToUpload = new Property(5, Boolean.class, "toUpload", false, "TO_UPLOAD");
        public final static Property Product_name = new Property(6, String.class, "product_name", false, "PRODUCT_NAME");
        public final static Property Mu_name = new Property(7, String.class, "mu_name", false, "MU_NAME");
    }

    /**
     * Null when the one-argument constructor was used.
     */
    private DaoSession daoSession;

    public ProductReturnDao(DaoConfig config) {
        super(config);
    }
    
    public ProductReturnDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Q is the only NOT NULL column; TO_UPLOAD is INTEGER because SQLite has no boolean type.
        db.execSQL("CREATE TABLE " + constraint + "\"PRODUCT_RETURN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"Q\" REAL NOT NULL ," + // 1: q
                "\"DISPATCH_ID\" INTEGER," + // 2: dispatchId
                "\"TYPE_ID\" INTEGER," + // 3: type_id
                "\"TOTAL_AMOUNT\" REAL," + // 4: totalAmount
                "\"TO_UPLOAD\" INTEGER," + // 5: toUpload
                "\"PRODUCT_NAME\" TEXT," + // 6: product_name
                "\"MU_NAME\" TEXT);"); // 7: mu_name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRODUCT_RETURN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProductReturn entity) {
        // Resetting every parameter to NULL first means each null field skipped below is written
        // as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // q is a primitive float and is always bound, matching its NOT NULL column.
        stmt.bindDouble(2, entity.getQ());
 
        Long dispatchId = entity.getDispatchId();
        if (dispatchId != null) {
            stmt.bindLong(3, dispatchId);
        }
 
        Long type_id = entity.getType_id();
        if (type_id != null) {
            stmt.bindLong(4, type_id);
        }
 
        Float totalAmount = entity.getTotalAmount();
        if (totalAmount != null) {
            // The boxed Float is unboxed and widened to double for the REAL column.
            stmt.bindDouble(5, totalAmount);
        }
 
        Boolean toUpload = entity.getToUpload();
        if (toUpload != null) {
            // true is stored as 1 and false as 0, and a null Boolean leaves the column NULL.
            stmt.bindLong(6, toUpload ? 1L: 0L);
        }
 
        String product_name = entity.getProduct_name();
        if (product_name != null) {
            stmt.bindString(7, product_name);
        }
 
        String mu_name = entity.getMu_name();
        if (mu_name != null) {
            stmt.bindString(8, mu_name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ProductReturn entity) {
        // Mirror of the DatabaseStatement overload for the framework statement type; its indexes
        // and null checks need to stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindDouble(2, entity.getQ());
 
        Long dispatchId = entity.getDispatchId();
        if (dispatchId != null) {
            stmt.bindLong(3, dispatchId);
        }
 
        Long type_id = entity.getType_id();
        if (type_id != null) {
            stmt.bindLong(4, type_id);
        }
 
        Float totalAmount = entity.getTotalAmount();
        if (totalAmount != null) {
            stmt.bindDouble(5, totalAmount);
        }
 
        Boolean toUpload = entity.getToUpload();
        if (toUpload != null) {
            stmt.bindLong(6, toUpload ? 1L: 0L);
        }
 
        String product_name = entity.getProduct_name();
        if (product_name != null) {
            stmt.bindString(7, product_name);
        }
 
        String mu_name = entity.getMu_name();
        if (mu_name != null) {
            stmt.bindString(8, mu_name);
        }
    }

    @Override
    protected final void attachEntity(ProductReturn entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ProductReturn readEntity(Cursor cursor, int offset) {
        // Values are read in createTable column order starting at offset; q uses getFloat with no
        // null check because its column is NOT NULL.
        ProductReturn entity = new ProductReturn( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getFloat(offset + 1), // q
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // dispatchId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // type_id
            cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4), // totalAmount
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // toUpload
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // product_name
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // mu_name
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ProductReturn entity, int offset) {
        // Refills an existing instance with the same column mapping as the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQ(cursor.getFloat(offset + 1));
        entity.setDispatchId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setType_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTotalAmount(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        // Any nonzero value reads as true, so a stored 1 gives true and 0 gives false, while NULL
        // stays null.
        entity.setToUpload(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setProduct_name(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMu_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ProductReturn entity, long rowId) {
        // _id is the INTEGER PRIMARY KEY, so the row id SQLite returns becomes the new id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ProductReturn entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ProductReturn entity) {
        // False while id is unset, e.g. before the first insert.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
