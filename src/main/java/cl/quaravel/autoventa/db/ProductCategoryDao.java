/*
 * Maps ProductCategory entities to and from the PRODUCT_CATEGORY table for greenDAO, covering
 * schema creation and removal, binding an entity's id, name and parent id into statements, and
 * rebuilding entities from cursor rows. FATHER_ID holds another category's id as a plain nullable
 * INTEGER, so null marks a category with no parent and nothing in the table enforces the link.
 * Properties ordinals, CREATE TABLE order, bind indexes and cursor offsets must stay aligned.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.ProductCategory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PRODUCT_CATEGORY".
*/
public class ProductCategoryDao extends AbstractDao<ProductCategory, Long> {

    public static final String TABLENAME = "PRODUCT_CATEGORY";

    /**
     * Properties of entity ProductCategory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n maps to bind index n + 1 and cursor column offset + n; Father_id, ordinal 2,
         * binds at 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Father_id = new Property(2, Long.class, "father_id", false, "FATHER_ID");
    }

    public ProductCategoryDao(DaoConfig config) {
        super(config);
    }
    
    public ProductCategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a second call leaves an existing table untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is SQLite's rowid alias, and FATHER_ID is an ordinary column with no foreign-key
        // clause.
        db.execSQL("CREATE TABLE " + constraint + "\"PRODUCT_CATEGORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"FATHER_ID\" INTEGER);"); // 2: father_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRODUCT_CATEGORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProductCategory entity) {
        // Without clearing, a reused statement would keep the previous entity's name or parent for
        // fields that are null now.
        stmt.clearBindings();
 
        // Leaving a null id unbound lets SQLite assign the rowid on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        // A null father_id is stored as NULL rather than 0, so a root category stays
        // distinguishable from a reference to id 0.
        Long father_id = entity.getFather_id();
        if (father_id != null) {
            stmt.bindLong(3, father_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ProductCategory entity) {
        // Same bindings as the DatabaseStatement overload, for Android's SQLiteStatement; keep
        // both identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Long father_id = entity.getFather_id();
        if (father_id != null) {
            stmt.bindLong(3, father_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from the first column of this entity's block, starting at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ProductCategory readEntity(Cursor cursor, int offset) {
        // Every column is null-checked, so NULL values come back as null fields.
        ProductCategory entity = new ProductCategory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // father_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ProductCategory entity, int offset) {
        // Refreshes an existing instance in place with the row's values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFather_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ProductCategory entity, long rowId) {
        // Writes the rowid of the new row into the entity so it becomes keyed.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ProductCategory entity) {
        // Null for a null entity and for one not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ProductCategory entity) {
        // Expects a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Always true, so categories are treated as updatable.
        return true;
    }
    

}
