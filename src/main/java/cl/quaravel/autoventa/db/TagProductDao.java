/*
 * Stores TagProduct rows that pair a tag_id with a product_id in the TAG_PRODUCT table, through
 * greenDAO's AbstractDao with a nullable Long id as key. createTable and dropTable manage the
 * schema, the bindValues overloads write the three fields into a statement, and the readEntity
 * methods rebuild an object from a cursor. All of them use the same order: _id, TAG_ID,
 * PRODUCT_ID. The table declares no constraint tying TAG_ID or PRODUCT_ID to other tables, so both
 * are plain nullable integers here.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.TagProduct;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TAG_PRODUCT".
*/
public class TagProductDao extends AbstractDao<TagProduct, Long> {

    public static final String TABLENAME = "TAG_PRODUCT";

    /**
     * Properties of entity TagProduct.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Tag_id and Product_id carry the false flag, so they are ordinary columns and only Id
         * acts as key.
         */
        public final static Property Tag_id = new Property(1, Long.class, "tag_id", false, "TAG_ID");
        public final static Property Product_id = new Property(2, Long.class, "product_id", false, "PRODUCT_ID");
    }

    public TagProductDao(DaoConfig config) {
        super(config);
    }
    
    public TagProductDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Neither link column is NOT NULL, which matches the null checks in bindValues and
        // readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"TAG_PRODUCT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TAG_ID\" INTEGER," + // 1: tag_id
                "\"PRODUCT_ID\" INTEGER);"); // 2: product_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TAG_PRODUCT\"";
        db.execSQL(sql);
    }

    /**
     * Parameter index equals ordinal plus one: ordinal 1, TAG_ID, binds at index 2, and PRODUCT_ID
     * at 3. This overload and the SQLiteStatement one below must keep the same order.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TagProduct entity) {
        // clearBindings resets every parameter to NULL, so any field skipped below for being null
        // is stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long tag_id = entity.getTag_id();
        if (tag_id != null) {
            stmt.bindLong(2, tag_id);
        }
 
        Long product_id = entity.getProduct_id();
        if (product_id != null) {
            stmt.bindLong(3, product_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TagProduct entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long tag_id = entity.getTag_id();
        if (tag_id != null) {
            stmt.bindLong(2, tag_id);
        }
 
        Long product_id = entity.getProduct_id();
        if (product_id != null) {
            stmt.bindLong(3, product_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TagProduct readEntity(Cursor cursor, int offset) {
        // Each column goes through isNull first, so a NULL link comes back as null instead of a
        // number.
        TagProduct entity = new TagProduct( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // tag_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // product_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TagProduct entity, int offset) {
        // Fills an existing object in place, in the same column order as the constructor call
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTag_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setProduct_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TagProduct entity, long rowId) {
        // The _id column is an INTEGER PRIMARY KEY, so the rowid passed in is the row's key and
        // becomes the entity's id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TagProduct entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TagProduct entity) {
        // Reads entity without a null check, so callers must pass a non-null object.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
