/*
 * Maps PriceList entities to and from the PRICE_LIST table for greenDAO: createTable and dropTable
 * manage the schema, bindValues writes an entity into a statement, and readKey and readEntity
 * rebuild it from a cursor row. The two Boolean fields are kept as INTEGER 1 or 0, and NULL stays
 * null in both directions. Column positions are shared by the Properties ordinals, the CREATE
 * TABLE order, the bind indexes and the cursor offsets, so they must change together.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.PriceList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PRICE_LIST".
*/
public class PriceListDao extends AbstractDao<PriceList, Long> {

    public static final String TABLENAME = "PRICE_LIST";

    /**
     * Properties of entity PriceList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is bind index n + 1 and cursor column offset + n; Base, ordinal 2, binds at 3
         * and reads from offset + 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Base = new Property(2, Boolean.class, "base", false, "BASE");
        public final static Property Prices_include_taxes = new Property(3, Boolean.class, "prices_include_taxes", false, "PRICES_INCLUDE_TAXES");
    }

    public PriceListDao(DaoConfig config) {
        super(config);
    }
    
    public PriceListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY is SQLite's rowid; the Boolean fields use INTEGER columns
        // because SQLite has no boolean type.
        db.execSQL("CREATE TABLE " + constraint + "\"PRICE_LIST\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"BASE\" INTEGER," + // 2: base
                "\"PRICES_INCLUDE_TAXES\" INTEGER);"); // 3: prices_include_taxes
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRICE_LIST\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PriceList entity) {
        // Clearing first keeps a null field as NULL instead of the value bound for the previous
        // entity on this reused statement.
        stmt.clearBindings();
 
        // A null id is left unbound, so SQLite assigns a rowid on insert and updateKeyAfterInsert
        // copies it back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Boolean base = entity.getBase();
        if (base != null) {
            // true is stored as 1 and false as 0; a null Boolean leaves the column NULL, so three
            // states survive a round trip.
            stmt.bindLong(3, base ? 1L: 0L);
        }
 
        Boolean prices_include_taxes = entity.getPrices_include_taxes();
        if (prices_include_taxes != null) {
            stmt.bindLong(4, prices_include_taxes ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PriceList entity) {
        // Same bindings as the DatabaseStatement overload, for Android's SQLiteStatement; keep
        // both in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Boolean base = entity.getBase();
        if (base != null) {
            stmt.bindLong(3, base ? 1L: 0L);
        }
 
        Boolean prices_include_taxes = entity.getPrices_include_taxes();
        if (prices_include_taxes != null) {
            stmt.bindLong(4, prices_include_taxes ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's block in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PriceList readEntity(Cursor cursor, int offset) {
        // Any non-zero stored value reads back as true, so a BASE of 2 gives true and 0 gives
        // false; NULL gives null.
        PriceList entity = new PriceList( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // base
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0 // prices_include_taxes
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PriceList entity, int offset) {
        // Refreshes an existing instance in place with the same conversions as the constructor
        // form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBase(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setPrices_include_taxes(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PriceList entity, long rowId) {
        // Copies the rowid SQLite assigned to the new row into the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PriceList entity) {
        // Null for a null entity as well as for one not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PriceList entity) {
        // Expects a non-null entity; getKey is the null-checking variant.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Always true, so the base class treats price lists as updatable.
        return true;
    }
    

}
