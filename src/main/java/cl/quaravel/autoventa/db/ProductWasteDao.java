/*
 * Maps ProductWaste objects to rows of the PRODUCT_WASTE table and back for the greenDAO base
 * class. The table key is android_id, stored in _id and filled from SQLite's row id after an
 * insert. id is an ordinary nullable column beside it, and getKey, hasKey and updateKeyAfterInsert
 * all work on android_id. bindValues and readEntity share one column order, and since every field
 * is nullable, a null field is stored as SQL NULL. attachEntity hands each entity this DAO's
 * session.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.ProductWaste;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PRODUCT_WASTE".
*/
public class ProductWasteDao extends AbstractDao<ProductWaste, Long> {

    public static final String TABLENAME = "PRODUCT_WASTE";

    /**
     * Properties of entity ProductWaste.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * android_id, not id, is the primary-key property: its flag is true and it maps to _id.
         */
        public final static Property Android_id = new Property(0, Long.class, "android_id", true, "_id");
        /**
         * A plain column named ID, not the key, so it may be null even for a stored row.
         */
        public final static Property Id = new Property(1, Long.class, "id", false, "ID");
        public final static Property Correlative = new Property(2, Integer.class, "correlative", false, "CORRELATIVE");
        public final static Property Created_at = new Property(3, String.class, "created_at", false, "CREATED_AT");
        public final static Property Comments = new Property(4, String.class, "comments", false, "COMMENTS");
        public final static Property OriginationLat = new Property(5, Double.class, "originationLat", false, "ORIGINATION_LAT");
        public final static Property OriginationLng = new Property(6, Double.class, "originationLng", false, "ORIGINATION_LNG");
        public final static Property Fingerprint = new Property(7, String.class, "fingerprint", false, "FINGERPRINT");
    }

    /**
     * Left null by the one-argument constructor, in which case attachEntity gives entities a null
     * session.
     */
    private DaoSession daoSession;

    public ProductWasteDao(DaoConfig config) {
        super(config);
    }
    
    public ProductWasteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is declared NOT NULL, so every field may round-trip as null.
        db.execSQL("CREATE TABLE " + constraint + "\"PRODUCT_WASTE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: android_id
                "\"ID\" INTEGER," + // 1: id
                "\"CORRELATIVE\" INTEGER," + // 2: correlative
                "\"CREATED_AT\" TEXT," + // 3: created_at
                "\"COMMENTS\" TEXT," + // 4: comments
                "\"ORIGINATION_LAT\" REAL," + // 5: originationLat
                "\"ORIGINATION_LNG\" REAL," + // 6: originationLng
                "\"FINGERPRINT\" TEXT);"); // 7: fingerprint
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRODUCT_WASTE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProductWaste entity) {
        // Resetting all parameters to NULL first makes each skipped null field go in as NULL.
        stmt.clearBindings();
 
        // A null android_id leaves _id NULL, so SQLite assigns a new row id on insert.
        Long android_id = entity.getAndroid_id();
        if (android_id != null) {
            stmt.bindLong(1, android_id);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        Integer correlative = entity.getCorrelative();
        if (correlative != null) {
            // The Integer widens to long for the INTEGER column; readEntity reads it back with
            // getInt.
            stmt.bindLong(3, correlative);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(4, created_at);
        }
 
        String comments = entity.getComments();
        if (comments != null) {
            stmt.bindString(5, comments);
        }
 
        Double originationLat = entity.getOriginationLat();
        if (originationLat != null) {
            // Coordinates keep full double precision in REAL columns.
            stmt.bindDouble(6, originationLat);
        }
 
        Double originationLng = entity.getOriginationLng();
        if (originationLng != null) {
            stmt.bindDouble(7, originationLng);
        }
 
        String fingerprint = entity.getFingerprint();
        if (fingerprint != null) {
            stmt.bindString(8, fingerprint);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ProductWaste entity) {
        // Mirrors the DatabaseStatement overload with the framework statement type; both need to
        // bind the same indexes.
        stmt.clearBindings();
 
        Long android_id = entity.getAndroid_id();
        if (android_id != null) {
            stmt.bindLong(1, android_id);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        Integer correlative = entity.getCorrelative();
        if (correlative != null) {
            stmt.bindLong(3, correlative);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(4, created_at);
        }
 
        String comments = entity.getComments();
        if (comments != null) {
            stmt.bindString(5, comments);
        }
 
        Double originationLat = entity.getOriginationLat();
        if (originationLat != null) {
            stmt.bindDouble(6, originationLat);
        }
 
        Double originationLng = entity.getOriginationLng();
        if (originationLng != null) {
            stmt.bindDouble(7, originationLng);
        }
 
        String fingerprint = entity.getFingerprint();
        if (fingerprint != null) {
            stmt.bindString(8, fingerprint);
        }
    }

    @Override
    protected final void attachEntity(ProductWaste entity) {
        // The base attachment runs first, then the entity gets the session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0, _id, which holds android_id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ProductWaste readEntity(Cursor cursor, int offset) {
        // Arguments follow createTable column order from offset, and each column is checked for
        // NULL first because none is declared NOT NULL.
        ProductWaste entity = new ProductWaste( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // android_id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // correlative
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // created_at
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // comments
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // originationLat
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // originationLng
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // fingerprint
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ProductWaste entity, int offset) {
        // Refills an existing instance with the same mapping as the creating readEntity.
        entity.setAndroid_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCorrelative(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setCreated_at(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setComments(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOriginationLat(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setOriginationLng(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setFingerprint(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ProductWaste entity, long rowId) {
        // The new row id goes into android_id, since _id is the INTEGER PRIMARY KEY; id is left
        // unchanged.
        entity.setAndroid_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ProductWaste entity) {
        // The key is android_id, and a null entity gives a null key.
        if(entity != null) {
            return entity.getAndroid_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ProductWaste entity) {
        // False until android_id is set, e.g. before the first insert, whether or not id is set.
        return entity.getAndroid_id() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
