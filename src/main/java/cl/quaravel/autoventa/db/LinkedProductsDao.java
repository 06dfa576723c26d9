/*
 * Maps LinkedProducts rows of LINKED_PRODUCTS to objects keyed by a nullable Long "_id"; each row
 * pairs an independent_pmu_id with a dependent_pmu_id. Both reference columns are plain nullable
 * INTEGERs with no constraint declared in createTable. A pair with either side missing can
 * therefore be stored, and the missing side is read back as null. Entities attached by the base
 * class receive the DaoSession held in this DAO.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.LinkedProducts;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LINKED_PRODUCTS".
*/
public class LinkedProductsDao extends AbstractDao<LinkedProducts, Long> {

    public static final String TABLENAME = "LINKED_PRODUCTS";

    /**
     * Properties of entity LinkedProducts.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1, so it is bound at slot 2 and read at offset + 1; Dependent_pmu_id follows at
         * ordinal 2, slot 3.
         */
        public final static Property Independent_pmu_id = new Property(1, Long.class, "independent_pmu_id", false, "INDEPENDENT_PMU_ID");
        public final static Property Dependent_pmu_id = new Property(2, Long.class, "dependent_pmu_id", false, "DEPENDENT_PMU_ID");
    }

    /**
     * Only the two-argument constructor sets this field; with the one-argument constructor
     * attached entities get null.
     */
    private DaoSession daoSession;

    public LinkedProductsDao(DaoConfig config) {
        super(config);
    }
    
    public LinkedProductsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // There is no UNIQUE or foreign-key clause, so the same pair may appear in several rows
        // and the database does not check the referenced ids.
        db.execSQL("CREATE TABLE " + constraint + "\"LINKED_PRODUCTS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"INDEPENDENT_PMU_ID\" INTEGER," + // 1: independent_pmu_id
                "\"DEPENDENT_PMU_ID\" INTEGER);"); // 2: dependent_pmu_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LINKED_PRODUCTS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LinkedProducts entity) {
        // Clearing first keeps a value from an earlier entity out of any slot this one leaves
        // null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // A null id is skipped, which leaves slot 2 or 3 as NULL rather than 0.
        Long independent_pmu_id = entity.getIndependent_pmu_id();
        if (independent_pmu_id != null) {
            stmt.bindLong(2, independent_pmu_id);
        }
 
        Long dependent_pmu_id = entity.getDependent_pmu_id();
        if (dependent_pmu_id != null) {
            stmt.bindLong(3, dependent_pmu_id);
        }
    }

    /**
     * Same as the DatabaseStatement overload; both must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LinkedProducts entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long independent_pmu_id = entity.getIndependent_pmu_id();
        if (independent_pmu_id != null) {
            stmt.bindLong(2, independent_pmu_id);
        }
 
        Long dependent_pmu_id = entity.getDependent_pmu_id();
        if (dependent_pmu_id != null) {
            stmt.bindLong(3, dependent_pmu_id);
        }
    }

    /**
     * Runs the base attachment first, then hands the session to the entity.
     */
    @Override
    protected final void attachEntity(LinkedProducts entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Reads three consecutive columns starting at offset, in Properties order; a NULL becomes
     * null.
     */
    @Override
    public LinkedProducts readEntity(Cursor cursor, int offset) {
        LinkedProducts entity = new LinkedProducts( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // independent_pmu_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // dependent_pmu_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LinkedProducts entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIndependent_pmu_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDependent_pmu_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    /**
     * Writes the row id SQLite assigned back into the entity after insert.
     */
    @Override
    protected final Long updateKeyAfterInsert(LinkedProducts entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LinkedProducts entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Throws on a null entity; false means the entity has no id yet.
     */
    @Override
    public boolean hasKey(LinkedProducts entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
