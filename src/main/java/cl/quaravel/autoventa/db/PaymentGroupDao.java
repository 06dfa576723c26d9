/*
 * Maps PaymentGroup objects to rows of the PAYMENT_GROUP SQLite table and back, supplying the
 * hooks that greenDAO's AbstractDao calls for its generic insert, update, load and query logic.
 * Each column is described once in Properties. Its ordinal is its cursor offset in readEntity, and
 * that ordinal plus one is its parameter index in bindValues. The row key is android_id, stored in
 * "_id", an INTEGER PRIMARY KEY that SQLite fills on insert when it is left null.
 * updateKeyAfterInsert then copies that value back into the entity.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.PaymentGroup;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PAYMENT_GROUP".
*/
public class PaymentGroupDao extends AbstractDao<PaymentGroup, Long> {

    public static final String TABLENAME = "PAYMENT_GROUP";

    /**
     * Properties of entity PaymentGroup.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only this property passes true as the primary-key flag, which is what ties android_id to
         * "_id". The id property at ordinal 1 is a separate nullable column with no key role in
         * this DAO.
         */
        public final static Property Android_id = new Property(0, Long.class, "android_id", true, "_id");
        public final static Property Id = new Property(1, Long.class, "id", false, "ID");
        /**
         * amount is the only primitive field, so it can never be null in the entity, and its
         * column is the only one declared NOT NULL.
         */
        public final static Property Amount = new Property(2, float.class, "amount", false, "AMOUNT");
        public final static Property Date = new Property(3, String.class, "date", false, "DATE");
        public final static Property Comment = new Property(4, String.class, "comment", false, "COMMENT");
        public final static Property Check_number = new Property(5, String.class, "check_number", false, "CHECK_NUMBER");
        public final static Property Check_date = new Property(6, String.class, "check_date", false, "CHECK_DATE");
        public final static Property Client_id = new Property(7, Long.class, "client_id", false, "CLIENT_ID");
        public final static Property Client_android_id = new Property(8, Long.class, "client_android_id", false, "CLIENT_ANDROID_ID");
        public final static Property Type_id = new Property(9, Long.class, "type_id", false, "TYPE_ID");
        public final static Property Type_android_id = new Property(10, Long.class, "type_android_id", false, "TYPE_ANDROID_ID");
        public final static Property Bank_id = new Property(11, Long.class, "bank_id", false, "BANK_ID");
        public final static Property Fingerprint = new Property(12, String.class, "fingerprint", false, "FINGERPRINT");
    }

    /**
     * Kept only so attachEntity can hand it to each entity. It stays null when the one-argument
     * constructor is used.
     */
    private DaoSession daoSession;

    public PaymentGroupDao(DaoConfig config) {
        super(config);
    }
    
    public PaymentGroupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, the statement fails when PAYMENT_GROUP already exists. With
        // true, it does nothing in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PAYMENT_GROUP\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: android_id
                "\"ID\" INTEGER," + // 1: id
                "\"AMOUNT\" REAL NOT NULL ," + // 2: amount
                "\"DATE\" TEXT," + // 3: date
                "\"COMMENT\" TEXT," + // 4: comment
                "\"CHECK_NUMBER\" TEXT," + // 5: check_number
                "\"CHECK_DATE\" TEXT," + // 6: check_date
                "\"CLIENT_ID\" INTEGER," + // 7: client_id
                "\"CLIENT_ANDROID_ID\" INTEGER," + // 8: client_android_id
                "\"TYPE_ID\" INTEGER," + // 9: type_id
                "\"TYPE_ANDROID_ID\" INTEGER," + // 10: type_android_id
                "\"BANK_ID\" INTEGER," + // 11: bank_id
                "\"FINGERPRINT\" TEXT);"); // 12: fingerprint
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAYMENT_GROUP\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement through greenDAO's DatabaseStatement wrapper. The
     * SQLiteStatement overload below must bind the same indices. SQL parameters are 1-based, so
     * each index is the ordinal plus one: fingerprint, ordinal 12, goes to index 13.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PaymentGroup entity) {
        // Resets every parameter to NULL first. A field skipped by its null check is then stored
        // as NULL, rather than keeping a value bound for an earlier entity on a reused statement.
        stmt.clearBindings();
 
        Long android_id = entity.getAndroid_id();
        if (android_id != null) {
            // If android_id is null, parameter 1 stays NULL, and SQLite assigns a new rowid to the
            // "_id" INTEGER PRIMARY KEY column.
            stmt.bindLong(1, android_id);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
        // No null check is needed for a primitive float. It is widened to double for binding, e.g.
        // 0.1f binds as 0.10000000149011612.
        stmt.bindDouble(3, entity.getAmount());
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(4, date);
        }
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(5, comment);
        }
 
        String check_number = entity.getCheck_number();
        if (check_number != null) {
            stmt.bindString(6, check_number);
        }
 
        String check_date = entity.getCheck_date();
        if (check_date != null) {
            stmt.bindString(7, check_date);
        }
 
        Long client_id = entity.getClient_id();
        if (client_id != null) {
            stmt.bindLong(8, client_id);
        }
 
        Long client_android_id = entity.getClient_android_id();
        if (client_android_id != null) {
            stmt.bindLong(9, client_android_id);
        }
 
        Long type_id = entity.getType_id();
        if (type_id != null) {
            stmt.bindLong(10, type_id);
        }
 
        Long type_android_id = entity.getType_android_id();
        if (type_android_id != null) {
            stmt.bindLong(11, type_android_id);
        }
 
        Long bank_id = entity.getBank_id();
        if (bank_id != null) {
            stmt.bindLong(12, bank_id);
        }
 
        String fingerprint = entity.getFingerprint();
        if (fingerprint != null) {
            stmt.bindString(13, fingerprint);
        }
    }

    /**
     * Same bindings for a raw Android SQLiteStatement. Any column change has to be made in both
     * overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PaymentGroup entity) {
        stmt.clearBindings();
 
        Long android_id = entity.getAndroid_id();
        if (android_id != null) {
            stmt.bindLong(1, android_id);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
        stmt.bindDouble(3, entity.getAmount());
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(4, date);
        }
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(5, comment);
        }
 
        String check_number = entity.getCheck_number();
        if (check_number != null) {
            stmt.bindString(6, check_number);
        }
 
        String check_date = entity.getCheck_date();
        if (check_date != null) {
            stmt.bindString(7, check_date);
        }
 
        Long client_id = entity.getClient_id();
        if (client_id != null) {
            stmt.bindLong(8, client_id);
        }
 
        Long client_android_id = entity.getClient_android_id();
        if (client_android_id != null) {
            stmt.bindLong(9, client_android_id);
        }
 
        Long type_id = entity.getType_id();
        if (type_id != null) {
            stmt.bindLong(10, type_id);
        }
 
        Long type_android_id = entity.getType_android_id();
        if (type_android_id != null) {
            stmt.bindLong(11, type_android_id);
        }
 
        Long bank_id = entity.getBank_id();
        if (bank_id != null) {
            stmt.bindLong(12, bank_id);
        }
 
        String fingerprint = entity.getFingerprint();
        if (fingerprint != null) {
            stmt.bindString(13, fingerprint);
        }
    }

    @Override
    protected final void attachEntity(PaymentGroup entity) {
        // The base attach runs first, then the entity receives this DAO's session through
        // __setDaoSession.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column is read. It sits at offset + 0 because android_id has ordinal 0, and
        // offset is where this entity's columns begin within the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PaymentGroup readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one cursor row, turning each SQL NULL into Java null. Column
        // offset + k feeds the k-th constructor argument.
        PaymentGroup entity = new PaymentGroup( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // android_id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.getFloat(offset + 2), // amount
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // date
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // comment
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // check_number
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // check_date
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // client_id
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // client_android_id
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // type_id
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // type_android_id
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // bank_id
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // fingerprint
        );
        return entity;
    }
     
    /**
     * Refreshes an existing entity in place with the same column mapping as the constructor-based
     * readEntity, so a change to one must be repeated in the other.
     */
    @Override
    public void readEntity(Cursor cursor, PaymentGroup entity, int offset) {
        entity.setAndroid_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        // A value written from a float reads back unchanged through getFloat: 0.1f stored as
        // 0.10000000149011612 returns exactly 0.1f.
        entity.setAmount(cursor.getFloat(offset + 2));
        entity.setDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setComment(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCheck_number(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCheck_date(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setClient_id(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setClient_android_id(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setType_id(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setType_android_id(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setBank_id(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setFingerprint(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /**
     * Receives the rowid SQLite returned for the insert and stores it in android_id, so hasKey
     * becomes true and later updates address that row.
     */
    @Override
    protected final Long updateKeyAfterInsert(PaymentGroup entity, long rowId) {
        entity.setAndroid_id(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for one whose android_id is still unset.
     */
    @Override
    public Long getKey(PaymentGroup entity) {
        if(entity != null) {
            return entity.getAndroid_id();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences entity directly, so it expects a non-null argument.
     */
    @Override
    public boolean hasKey(PaymentGroup entity) {
        return entity.getAndroid_id() != null;
    }

    /**
     * Returning true allows greenDAO's update and refresh operations for PaymentGroup.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
