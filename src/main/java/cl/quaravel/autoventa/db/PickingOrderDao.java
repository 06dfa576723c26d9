/*
 * Maps PickingOrder objects to the PICKING_ORDER table, supplying the hooks greenDAO's AbstractDao
 * calls for inserts, updates and queries. The key is the id property itself, stored in "_id" as an
 * INTEGER PRIMARY KEY. An insert with a null id therefore receives a SQLite rowid, which
 * updateKeyAfterInsert copies into id. None of the seven columns is declared NOT NULL. Each
 * Properties ordinal is the column's cursor offset, and the ordinal plus one is its parameter
 * index.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.PickingOrder;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PICKING_ORDER".
*/
public class PickingOrderDao extends AbstractDao<PickingOrder, Long> {

    public static final String TABLENAME = "PICKING_ORDER";

    /**
     * Properties of entity PickingOrder.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks id as the primary key mapped to "_id". getKey, hasKey and
         * updateKeyAfterInsert all work on this field.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Correlative = new Property(1, String.class, "correlative", false, "CORRELATIVE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Picking_method = new Property(3, String.class, "picking_method", false, "PICKING_METHOD");
        public final static Property Instructions = new Property(4, String.class, "instructions", false, "INSTRUCTIONS");
        public final static Property Status = new Property(5, String.class, "status", false, "STATUS");
        public final static Property Warehouse_id = new Property(6, Long.class, "warehouse_id", false, "WAREHOUSE_ID");
    }

    /**
     * Stored only for attachEntity, and null when the one-argument constructor was used.
     */
    private DaoSession daoSession;

    public PickingOrderDao(DaoConfig config) {
        super(config);
    }
    
    public PickingOrderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is; with false, the statement
        // fails. Since no column is NOT NULL, any field of a PickingOrder may be stored as NULL.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PICKING_ORDER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CORRELATIVE\" TEXT," + // 1: correlative
                "\"NAME\" TEXT," + // 2: name
                "\"PICKING_METHOD\" TEXT," + // 3: picking_method
                "\"INSTRUCTIONS\" TEXT," + // 4: instructions
                "\"STATUS\" TEXT," + // 5: status
                "\"WAREHOUSE_ID\" INTEGER);"); // 6: warehouse_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PICKING_ORDER\"";
        db.execSQL(sql);
    }

    /**
     * Because clearBindings resets every parameter to NULL, each null field is simply skipped. A
     * PickingOrder with only name set binds index 3 and leaves the other six NULL, including _id,
     * which SQLite then fills.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PickingOrder entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // When id is set, an insert uses that value as the row's rowid instead of a newly
            // assigned one.
            stmt.bindLong(1, id);
        }
 
        String correlative = entity.getCorrelative();
        if (correlative != null) {
            stmt.bindString(2, correlative);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String picking_method = entity.getPicking_method();
        if (picking_method != null) {
            stmt.bindString(4, picking_method);
        }
 
        String instructions = entity.getInstructions();
        if (instructions != null) {
            stmt.bindString(5, instructions);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(6, status);
        }
 
        Long warehouse_id = entity.getWarehouse_id();
        if (warehouse_id != null) {
            stmt.bindLong(7, warehouse_id);
        }
    }

    /**
     * Same bindings for a raw SQLiteStatement. Both overloads must change together when a column
     * is added.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PickingOrder entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String correlative = entity.getCorrelative();
        if (correlative != null) {
            stmt.bindString(2, correlative);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String picking_method = entity.getPicking_method();
        if (picking_method != null) {
            stmt.bindString(4, picking_method);
        }
 
        String instructions = entity.getInstructions();
        if (instructions != null) {
            stmt.bindString(5, instructions);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(6, status);
        }
 
        Long warehouse_id = entity.getWarehouse_id();
        if (warehouse_id != null) {
            stmt.bindLong(7, warehouse_id);
        }
    }

    @Override
    protected final void attachEntity(PickingOrder entity) {
        // The base attach runs first, then the entity receives this DAO's session through
        // __setDaoSession.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read at offset + 0 because id has ordinal 0. offset shifts every read when
        // this entity's columns do not start the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PickingOrder readEntity(Cursor cursor, int offset) {
        // Every column goes through isNull first, so a SQL NULL reaches the constructor as Java
        // null.
        PickingOrder entity = new PickingOrder( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // correlative
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // picking_method
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // instructions
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // status
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // warehouse_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PickingOrder entity, int offset) {
        // Overwrites every field of the existing object, id included, using the same column order
        // as the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCorrelative(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPicking_method(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setInstructions(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStatus(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setWarehouse_id(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PickingOrder entity, long rowId) {
        // rowId is what SQLite returned for the insert: for an entity inserted with id 42 it is
        // 42, otherwise it is the newly assigned rowid.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PickingOrder entity) {
        // Returns null for a null entity and for one whose id is still unset.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PickingOrder entity) {
        // Requires a non-null entity. It becomes true once id is set by the caller, by readEntity
        // or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /**
     * Returning true allows greenDAO's update and refresh operations for PickingOrder.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
