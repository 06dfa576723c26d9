/*
 * Maps MUVolumenDiscount objects to the MUVOLUMEN_DISCOUNT table, whose rows hold a nullable Long
 * id plus nullable price_list_id and measurement_unit_id references. Rows in
 * MUVOLUMEN_DISCOUNT_RANGE point back to a row here through their VOLUMEN_DISCOUNT_ID, and
 * MUVolumenDiscountRangeDao lists those ranges for a given id. This DAO keeps its DaoSession and
 * gives it to each attached entity.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.MUVolumenDiscount;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MUVOLUMEN_DISCOUNT".
*/
public class MUVolumenDiscountDao extends AbstractDao<MUVolumenDiscount, Long> {

    public static final String TABLENAME = "MUVOLUMEN_DISCOUNT";

    /**
     * Properties of entity MUVolumenDiscount.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1, bound at slot 2; Measurement_unit_id is ordinal 2, bound at slot 3.
         */
        public final static Property Price_list_id = new Property(1, Long.class, "price_list_id", false, "PRICE_LIST_ID");
        public final static Property Measurement_unit_id = new Property(2, Long.class, "measurement_unit_id", false, "MEASUREMENT_UNIT_ID");
    }

    /**
     * Only the two-argument constructor sets this field; otherwise it is null.
     */
    private DaoSession daoSession;

    public MUVolumenDiscountDao(DaoConfig config) {
        super(config);
    }
    
    public MUVolumenDiscountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Both reference columns are nullable INTEGERs without a foreign-key clause, so the
        // database does not check that the referenced rows exist.
        db.execSQL("CREATE TABLE " + constraint + "\"MUVOLUMEN_DISCOUNT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PRICE_LIST_ID\" INTEGER," + // 1: price_list_id
                "\"MEASUREMENT_UNIT_ID\" INTEGER);"); // 2: measurement_unit_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MUVOLUMEN_DISCOUNT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MUVolumenDiscount entity) {
        // Clearing keeps an earlier entity's values out of the slots this entity leaves null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so SQLite assigns one on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long price_list_id = entity.getPrice_list_id();
        if (price_list_id != null) {
            stmt.bindLong(2, price_list_id);
        }
 
        Long measurement_unit_id = entity.getMeasurement_unit_id();
        if (measurement_unit_id != null) {
            stmt.bindLong(3, measurement_unit_id);
        }
    }

    /**
     * SQLiteStatement counterpart of the overload above; keep the two identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MUVolumenDiscount entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long price_list_id = entity.getPrice_list_id();
        if (price_list_id != null) {
            stmt.bindLong(2, price_list_id);
        }
 
        Long measurement_unit_id = entity.getMeasurement_unit_id();
        if (measurement_unit_id != null) {
            stmt.bindLong(3, measurement_unit_id);
        }
    }

    /**
     * After the base attachment, the entity gets this DAO's session, which is null if the
     * one-argument constructor was used.
     */
    @Override
    protected final void attachEntity(MUVolumenDiscount entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Reads three columns starting at offset, in Properties order; a NULL becomes null.
     */
    @Override
    public MUVolumenDiscount readEntity(Cursor cursor, int offset) {
        MUVolumenDiscount entity = new MUVolumenDiscount( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // price_list_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // measurement_unit_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MUVolumenDiscount entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPrice_list_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setMeasurement_unit_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    /**
     * Stores the assigned row id in the entity; this is the value that range rows hold in
     * VOLUMEN_DISCOUNT_ID.
     */
    @Override
    protected final Long updateKeyAfterInsert(MUVolumenDiscount entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MUVolumenDiscount entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * The entity must be non-null; returns false until an id is set.
     */
    @Override
    public boolean hasKey(MUVolumenDiscount entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
