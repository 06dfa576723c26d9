/*
 * Maps VolumetricWeightFee rows, each a lower_threshold, an upper_threshold and a fee, to the
 * VOLUMETRIC_WEIGHT_FEE table through greenDAO's AbstractDao. Only the Long id may be null. The
 * three floats are primitives, declared NOT NULL in the schema, bound without checks and read
 * without isNull. createTable, the bindValues overloads and the readEntity methods all use the
 * column order _id, LOWER_THRESHOLD, UPPER_THRESHOLD, FEE. The values are stored as given; no
 * relation between the thresholds is checked here.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.VolumetricWeightFee;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VOLUMETRIC_WEIGHT_FEE".
*/
public class VolumetricWeightFeeDao extends AbstractDao<VolumetricWeightFee, Long> {

    public static final String TABLENAME = "VOLUMETRIC_WEIGHT_FEE";

    /**
     * Properties of entity VolumetricWeightFee.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * All three value properties use primitive float.class, so an entity always carries a
         * number for each.
         */
        public final static Property Lower_threshold = new Property(1, float.class, "lower_threshold", false, "LOWER_THRESHOLD");
        public final static Property Upper_threshold = new Property(2, float.class, "upper_threshold", false, "UPPER_THRESHOLD");
        public final static Property Fee = new Property(3, float.class, "fee", false, "FEE");
    }

    public VolumetricWeightFeeDao(DaoConfig config) {
        super(config);
    }
    
    public VolumetricWeightFeeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NOT NULL on each REAL column matches the bindDouble calls that bind every float without
        // a null check.
        db.execSQL("CREATE TABLE " + constraint + "\"VOLUMETRIC_WEIGHT_FEE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LOWER_THRESHOLD\" REAL NOT NULL ," + // 1: lower_threshold
                "\"UPPER_THRESHOLD\" REAL NOT NULL ," + // 2: upper_threshold
                "\"FEE\" REAL NOT NULL );"); // 3: fee
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VOLUMETRIC_WEIGHT_FEE\"";
        db.execSQL(sql);
    }

    /**
     * Only id can be null, so it is the one field checked; clearBindings leaves it NULL when
     * skipped, and SQLite then assigns the rowid.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, VolumetricWeightFee entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Index is ordinal plus one: lower_threshold, ordinal 1, binds at 2, upper_threshold at 3
        // and fee at 4; the overload below must match.
        stmt.bindDouble(2, entity.getLower_threshold());
        stmt.bindDouble(3, entity.getUpper_threshold());
        stmt.bindDouble(4, entity.getFee());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VolumetricWeightFee entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindDouble(2, entity.getLower_threshold());
        stmt.bindDouble(3, entity.getUpper_threshold());
        stmt.bindDouble(4, entity.getFee());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public VolumetricWeightFee readEntity(Cursor cursor, int offset) {
        // With offset 0, id is column 0, lower_threshold 1, upper_threshold 2 and fee 3; the
        // floats skip isNull because the schema forbids NULL in them.
        VolumetricWeightFee entity = new VolumetricWeightFee( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getFloat(offset + 1), // lower_threshold
            cursor.getFloat(offset + 2), // upper_threshold
            cursor.getFloat(offset + 3) // fee
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VolumetricWeightFee entity, int offset) {
        // Refreshes an existing object in the same column order as the constructor call.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLower_threshold(cursor.getFloat(offset + 1));
        entity.setUpper_threshold(cursor.getFloat(offset + 2));
        entity.setFee(cursor.getFloat(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(VolumetricWeightFee entity, long rowId) {
        // Stores the rowid of the new row, which is the _id INTEGER PRIMARY KEY, as the entity's
        // id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VolumetricWeightFee entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VolumetricWeightFee entity) {
        // entity is dereferenced with no check, so it must not be null here.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class change these objects in place, as
        // updateKeyAfterInsert and the second readEntity do.
        return true;
    }
    

}
