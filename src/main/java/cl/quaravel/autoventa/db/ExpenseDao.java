/*
 * Maps Expense objects to and from rows of the EXPENSE table through greenDAO's AbstractDao, keyed
 * by a nullable Long id stored in the "_id" INTEGER PRIMARY KEY column. Each column's position is
 * fixed in three places that must agree: the ordinal in Properties, the column order in
 * createTable, and the cursor offsets in readEntity. Statement bind indexes run one higher than
 * the ordinal because SQLite parameters start at 1. On insert, SQLite picks a row id when none is
 * bound, and the base class hands that id back through updateKeyAfterInsert. Every column is
 * nullable, and a null field is stored as SQL NULL and read back as null.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.Expense;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EXPENSE".
*/
public class ExpenseDao extends AbstractDao<Expense, Long> {

    public static final String TABLENAME = "EXPENSE";

    /**
     * Properties of entity Expense.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal, which is also the cursor offset in readEntity; the
         * last is the SQL column name, so id maps to "_id" and the other fields map to upper-case
         * names.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Server_id = new Property(1, Long.class, "server_id", false, "SERVER_ID");
        public final static Property Date = new Property(2, String.class, "date", false, "DATE");
        public final static Property File_key = new Property(3, String.class, "file_key", false, "FILE_KEY");
        /**
         * Amount is a Float in Java but a REAL column; it is written with bindDouble and read back
         * with getFloat, so it keeps only float precision.
         */
        public final static Property Amount = new Property(4, Float.class, "amount", false, "AMOUNT");
        public final static Property Bill_number = new Property(5, String.class, "bill_number", false, "BILL_NUMBER");
        public final static Property Description = new Property(6, String.class, "description", false, "DESCRIPTION");
        public final static Property Fingerprint = new Property(7, String.class, "fingerprint", false, "FINGERPRINT");
    }

    public ExpenseDao(DaoConfig config) {
        super(config);
    }
    
    public ExpenseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "EXPENSE", so a
        // repeated call does nothing instead of failing on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"EXPENSE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SERVER_ID\" INTEGER," + // 1: server_id
                "\"DATE\" TEXT," + // 2: date
                "\"FILE_KEY\" TEXT," + // 3: file_key
                "\"AMOUNT\" REAL," + // 4: amount
                "\"BILL_NUMBER\" TEXT," + // 5: bill_number
                "\"DESCRIPTION\" TEXT," + // 6: description
                "\"FINGERPRINT\" TEXT);"); // 7: fingerprint
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the DROP fails when the table is absent; with true that case is a
        // no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXPENSE\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement with one slot per column, at the Properties ordinal plus
     * one. For example, amount (ordinal 4) goes to slot 5 and fingerprint (ordinal 7) goes to slot
     * 8.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Expense entity) {
        // Statements are reused across entities, so clearing first keeps a value from an earlier
        // entity out of any slot this entity leaves unbound; an unbound slot is NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // When the id is null, slot 1 stays NULL and SQLite assigns a new row id to the INTEGER
        // PRIMARY KEY column on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long server_id = entity.getServer_id();
        if (server_id != null) {
            stmt.bindLong(2, server_id);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(3, date);
        }
 
        String file_key = entity.getFile_key();
        if (file_key != null) {
            stmt.bindString(4, file_key);
        }
 
        Float amount = entity.getAmount();
        if (amount != null) {
            stmt.bindDouble(5, amount);
        }
 
        String bill_number = entity.getBill_number();
        if (bill_number != null) {
            stmt.bindString(6, bill_number);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(7, description);
        }
 
        String fingerprint = entity.getFingerprint();
        if (fingerprint != null) {
            stmt.bindString(8, fingerprint);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for Android's SQLiteStatement; any column
     * change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Expense entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long server_id = entity.getServer_id();
        if (server_id != null) {
            stmt.bindLong(2, server_id);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(3, date);
        }
 
        String file_key = entity.getFile_key();
        if (file_key != null) {
            stmt.bindString(4, file_key);
        }
 
        Float amount = entity.getAmount();
        if (amount != null) {
            stmt.bindDouble(5, amount);
        }
 
        String bill_number = entity.getBill_number();
        if (bill_number != null) {
            stmt.bindString(6, bill_number);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(7, description);
        }
 
        String fingerprint = entity.getFingerprint();
        if (fingerprint != null) {
            stmt.bindString(8, fingerprint);
        }
    }

    /**
     * The key is the first column of the row, at offset + 0; a NULL there gives a null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new Expense from eight consecutive cursor columns starting at offset, so the
     * projection must list them in Properties order.
     */
    @Override
    public Expense readEntity(Cursor cursor, int offset) {
        Expense entity = new Expense( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // server_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // date
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // file_key
            cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4), // amount
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // bill_number
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // description
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // fingerprint
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance, the id included, using the same offsets as
     * the constructor form.
     */
    @Override
    public void readEntity(Cursor cursor, Expense entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setServer_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFile_key(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAmount(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        entity.setBill_number(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDescription(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFingerprint(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /**
     * Stores the row id SQLite assigned on insert in the entity, so a later update or delete of
     * that object finds its row.
     */
    @Override
    protected final Long updateKeyAfterInsert(Expense entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Expense entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences the entity, so the entity must not be null; an entity that
     * has not been inserted yet (null id) reports false.
     */
    @Override
    public boolean hasKey(Expense entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true declares that Expense instances can be changed through setters, which
     * updateKeyAfterInsert and the in-place readEntity depend on.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
