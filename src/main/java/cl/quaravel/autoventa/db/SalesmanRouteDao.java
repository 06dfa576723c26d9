/*
 * Maps SalesmanRoute to a one-column SQLite table through greenDAO. Only the id is stored, as the
 * _id primary key, and the visit list is not written to this table. Statements are bound from the
 * entity's id, and rows are turned back into entities by cursor offset. The id SQLite assigns on
 * insert is written back into the entity.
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
 * DAO for table "SALESMAN_ROUTE".
*/
public class SalesmanRouteDao extends AbstractDao<SalesmanRoute, Long> {

    public static final String TABLENAME = "SALESMAN_ROUTE";

    /**
     * Properties of entity SalesmanRoute.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public SalesmanRouteDao(DaoConfig config) {
        super(config);
    }
    
    public SalesmanRouteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement adds IF NOT EXISTS, so creating a table that already
        // exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SALESMAN_ROUTE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SALESMAN_ROUTE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SalesmanRoute entity) {
        stmt.clearBindings();
 
        // A null id stays unbound after clearBindings, so the INTEGER PRIMARY KEY column gets NULL
        // and SQLite picks a new rowid on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SalesmanRoute entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SalesmanRoute readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus their index, so the same code works when this entity's
        // columns start partway through a wider row.
        SalesmanRoute entity = new SalesmanRoute( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SalesmanRoute entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SalesmanRoute entity, long rowId) {
        // Copies the rowid SQLite assigned into the entity, so a route inserted with a null id has
        // its key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SalesmanRoute entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SalesmanRoute entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
