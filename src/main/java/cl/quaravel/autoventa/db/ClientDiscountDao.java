/*
 * Maps ClientDiscount entities to the CLIENT_DISCOUNT SQLite table for greenDAO's AbstractDao,
 * which calls these methods when it inserts, loads or refreshes rows. createTable and dropTable
 * manage the schema. bindValues writes an entity's fields into a prepared statement, and the two
 * readEntity methods read them back from a cursor, all keyed to the six column positions declared
 * in Properties. The primary key is the nullable Long id stored in "_id". When it is null at
 * insert time, SQLite assigns one and updateKeyAfterInsert copies it back into the entity.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.ClientDiscount;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CLIENT_DISCOUNT".
*/
public class ClientDiscountDao extends AbstractDao<ClientDiscount, Long> {

    public static final String TABLENAME = "CLIENT_DISCOUNT";

    /**
     * Properties of entity ClientDiscount.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal of each Property (0 to 5) must match the column order in createTable and the
         * cursor offsets in readEntity. The statement indexes in bindValues are the same positions
         * plus one, because SQLite parameters count from 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Product_id = new Property(1, long.class, "product_id", false, "PRODUCT_ID");
        public final static Property Client_id = new Property(2, long.class, "client_id", false, "CLIENT_ID");
        public final static Property Percentage = new Property(3, float.class, "percentage", false, "PERCENTAGE");
        public final static Property Valid_from = new Property(4, String.class, "valid_from", false, "VALID_FROM");
        public final static Property Valid_to = new Property(5, String.class, "valid_to", false, "VALID_TO");
    }

    /**
     * Stays null when the one-argument constructor is used, so attachEntity then hands the entity
     * a null session.
     */
    private DaoSession daoSession;

    public ClientDiscountDao(DaoConfig config) {
        super(config);
    }
    
    public ClientDiscountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "CLIENT_DISCOUNT"
        // (...), so running it on a database that already has the table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CLIENT_DISCOUNT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PRODUCT_ID\" INTEGER NOT NULL ," + // 1: product_id
                "\"CLIENT_ID\" INTEGER NOT NULL ," + // 2: client_id
                "\"PERCENTAGE\" REAL NOT NULL ," + // 3: percentage
                "\"VALID_FROM\" TEXT," + // 4: valid_from
                "\"VALID_TO\" TEXT);"); // 5: valid_to
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLIENT_DISCOUNT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ClientDiscount entity) {
        // The statement is reused, and any parameter left unbound after clearing is NULL. This
        // keeps a null id, valid_from or valid_to from inheriting the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, which SQLite turns into a fresh rowid for the
            // INTEGER PRIMARY KEY column.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getProduct_id());
        stmt.bindLong(3, entity.getClient_id());
        // The float percentage widens to a double for the REAL column, and readEntity narrows it
        // back with getFloat; 12.5f, for example, round-trips exactly.
        stmt.bindDouble(4, entity.getPercentage());
 
        String valid_from = entity.getValid_from();
        if (valid_from != null) {
            stmt.bindString(5, valid_from);
        }
 
        String valid_to = entity.getValid_to();
        if (valid_to != null) {
            stmt.bindString(6, valid_to);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ClientDiscount entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getProduct_id());
        stmt.bindLong(3, entity.getClient_id());
        stmt.bindDouble(4, entity.getPercentage());
 
        String valid_from = entity.getValid_from();
        if (valid_from != null) {
            stmt.bindString(5, valid_from);
        }
 
        String valid_to = entity.getValid_to();
        if (valid_to != null) {
            stmt.bindString(6, valid_to);
        }
    }

    @Override
    protected final void attachEntity(ClientDiscount entity) {
        super.attachEntity(entity);
        // Runs after the base class registers the entity and gives it this DAO's session.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column sits at offset + 0, so with offset 3 the key is read from cursor column
        // 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ClientDiscount readEntity(Cursor cursor, int offset) {
        ClientDiscount entity = new ClientDiscount( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // product_id
            cursor.getLong(offset + 2), // client_id
            cursor.getFloat(offset + 3), // percentage
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // valid_from
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // valid_to
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ClientDiscount entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProduct_id(cursor.getLong(offset + 1));
        entity.setClient_id(cursor.getLong(offset + 2));
        entity.setPercentage(cursor.getFloat(offset + 3));
        entity.setValid_from(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setValid_to(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ClientDiscount entity, long rowId) {
        // The rowid SQLite reports for the insert is the _id value of this table. Storing it lets
        // a later update or delete find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ClientDiscount entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ClientDiscount entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
