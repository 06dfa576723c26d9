/*
 * Maps MeasurementUnit objects to rows of one SQLite table with three columns: a row key, a
 * nullable text name and a non-null integer flag for allows_decimal. The static createTable and
 * dropTable run the schema SQL. The two bindValues overloads write an entity's fields into a
 * statement, and the two readEntity overloads rebuild fields from a cursor. Column order is shared
 * by Properties, the CREATE statement, the bind positions (ordinal plus one) and the cursor
 * offsets (base offset plus ordinal), so all four must change together.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.MeasurementUnit;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MEASUREMENT_UNIT".
*/
public class MeasurementUnitDao extends AbstractDao<MeasurementUnit, Long> {

    /**
     * Same name as the one quoted inside the SQL of createTable and dropTable; the two must stay
     * equal.
     */
    public static final String TABLENAME = "MEASUREMENT_UNIT";

    /**
     * Properties of entity MeasurementUnit.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 marks the primary key mapped to "_id"; each ordinal here is also the cursor
         * position that readEntity reads, counted from the offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Declared as a primitive boolean, so it has no null state; its column is NOT NULL and
         * bindValues always binds it.
         */
        public final static Property Allows_decimal = new Property(2, boolean.class, "allows_decimal", false, "ALLOWS_DECIMAL");
    }

    public MeasurementUnitDao(DaoConfig config) {
        super(config);
    }
    
    public MeasurementUnitDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MEASUREMENT_UNIT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"ALLOWS_DECIMAL\" INTEGER NOT NULL );"); // 2: allows_decimal
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEASUREMENT_UNIT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MeasurementUnit entity) {
        // The statement is reused across entities, so clearing first makes any position skipped
        // below bind NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves position 1 unbound, so SQLite gives the INTEGER PRIMARY KEY column
            // a new rowid on insert.
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // true binds 1 and false binds 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(3, entity.getAllows_decimal() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MeasurementUnit entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getAllows_decimal() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor; with offset 3 the key is read
        // from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MeasurementUnit readEntity(Cursor cursor, int offset) {
        MeasurementUnit entity = new MeasurementUnit( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getShort(offset + 2) != 0 // allows_decimal
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MeasurementUnit entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAllows_decimal(cursor.getShort(offset + 2) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MeasurementUnit entity, long rowId) {
        // rowId is the value SQLite stored in "_id"; writing it back into the entity makes hasKey
        // return true afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MeasurementUnit entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MeasurementUnit entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
