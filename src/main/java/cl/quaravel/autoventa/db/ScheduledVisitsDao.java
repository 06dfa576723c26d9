/*
 * Reads and writes ScheduledVisits rows in SQLite through greenDAO. Its five columns follow one
 * order, shared by the Properties ordinals, the CREATE TABLE statement, the bind indexes and the
 * cursor offsets. Entities pass through attachEntity, which gives them the session so their
 * address relation and their delete, update and refresh work. The id SQLite assigns on insert is
 * written back into the entity, and done is stored as an integer because SQLite has no boolean
 * type.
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
 * DAO for table "SCHEDULED_VISITS".
*/
public class ScheduledVisitsDao extends AbstractDao<ScheduledVisits, Long> {

    public static final String TABLENAME = "SCHEDULED_VISITS";

    /**
     * Properties of entity ScheduledVisits.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position. The bind index is that position plus one and
         * cursor reads use offset plus it, so reordering a property means changing all three
         * places.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DispatchAddressId = new Property(1, Long.class, "dispatchAddressId", false, "DISPATCH_ADDRESS_ID");
        public final static Property Done = new Property(2, boolean.class, "done", false, "DONE");
        public final static Property Priority = new Property(3, Integer.class, "priority", false, "PRIORITY");
        public final static Property OrderPosition = new Property(4, Integer.class, "orderPosition", false, "ORDER_POSITION");
    }

    /**
     * Kept only to hand to attached entities, so it stays null when the one-argument constructor
     * is used.
     */
    private DaoSession daoSession;

    public ScheduledVisitsDao(DaoConfig config) {
        super(config);
    }
    
    public ScheduledVisitsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DONE is NOT NULL because the entity field is a primitive boolean and is always bound;
        // the other columns allow NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SCHEDULED_VISITS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DISPATCH_ADDRESS_ID\" INTEGER," + // 1: dispatchAddressId
                "\"DONE\" INTEGER NOT NULL ," + // 2: done
                "\"PRIORITY\" INTEGER," + // 3: priority
                "\"ORDER_POSITION\" INTEGER);"); // 4: orderPosition
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCHEDULED_VISITS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ScheduledVisits entity) {
        // Clearing first makes a null field bind as NULL instead of keeping the value the
        // statement held from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long dispatchAddressId = entity.getDispatchAddressId();
        if (dispatchAddressId != null) {
            stmt.bindLong(2, dispatchAddressId);
        }
        // true becomes 1 and false becomes 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(3, entity.getDone() ? 1L: 0L);
 
        Integer priority = entity.getPriority();
        if (priority != null) {
            stmt.bindLong(4, priority);
        }
 
        Integer orderPosition = entity.getOrderPosition();
        if (orderPosition != null) {
            stmt.bindLong(5, orderPosition);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ScheduledVisits entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long dispatchAddressId = entity.getDispatchAddressId();
        if (dispatchAddressId != null) {
            stmt.bindLong(2, dispatchAddressId);
        }
        stmt.bindLong(3, entity.getDone() ? 1L: 0L);
 
        Integer priority = entity.getPriority();
        if (priority != null) {
            stmt.bindLong(4, priority);
        }
 
        Integer orderPosition = entity.getOrderPosition();
        if (orderPosition != null) {
            stmt.bindLong(5, orderPosition);
        }
    }

    @Override
    protected final void attachEntity(ScheduledVisits entity) {
        // The superclass attach runs first, then the session is set so getDispatchAddress can
        // resolve the address.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ScheduledVisits readEntity(Cursor cursor, int offset) {
        // Nullable columns become null through isNull checks; done is read without one because its
        // column cannot be NULL.
        ScheduledVisits entity = new ScheduledVisits( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // dispatchAddressId
            cursor.getShort(offset + 2) != 0, // done
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // priority
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4) // orderPosition
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ScheduledVisits entity, int offset) {
        // Overwrites every field of an existing entity from the row, as when it is refreshed from
        // the database.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDispatchAddressId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDone(cursor.getShort(offset + 2) != 0);
        entity.setPriority(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setOrderPosition(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ScheduledVisits entity, long rowId) {
        // Writes the rowid SQLite assigned into the entity, so it can later be updated or deleted
        // by key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ScheduledVisits entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ScheduledVisits entity) {
        // A null entity throws NullPointerException here, unlike getKey.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
