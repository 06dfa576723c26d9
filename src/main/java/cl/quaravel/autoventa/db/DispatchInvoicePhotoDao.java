/*
 * Maps DispatchInvoicePhoto objects to the four-column DISPATCH_INVOICE_PHOTO SQLite table through
 * greenDAO's AbstractDao, keyed by a Long _id. Property ordinals, the column order in createTable,
 * bind indices and cursor offsets follow the same sequence, so a new column must be added
 * consistently to all of them. Every column is nullable, and after an insert the new row id is
 * written back into the entity. Unlike DAOs that keep a session, this one has no session field and
 * no attachEntity override, so the session reaches only the base class.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.DispatchInvoicePhoto;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DISPATCH_INVOICE_PHOTO".
*/
public class DispatchInvoicePhotoDao extends AbstractDao<DispatchInvoicePhoto, Long> {

    public static final String TABLENAME = "DISPATCH_INVOICE_PHOTO";

    /**
     * Properties of entity DispatchInvoicePhoto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only key property, stored in the column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FilePath = new Property(1, String.class, "filePath", false, "FILE_PATH");
        public final static Property FileKey = new Property(2, String.class, "fileKey", false, "FILE_KEY");
        /**
         * The dispatch invoice id is stored as a bare INTEGER column; this class declares no
         * constraint on it.
         */
        public final static Property DispatchInvoiceId = new Property(3, Long.class, "dispatchInvoiceId", false, "DISPATCH_INVOICE_ID");
    }

    /**
     * Builds the DAO without a session.
     */
    public DispatchInvoicePhotoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session to the base class only; this class keeps no reference of its own.
     */
    public DispatchInvoicePhotoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the CREATE becomes CREATE TABLE IF NOT EXISTS, so a repeated call does
        // not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY aliases SQLite's rowid, so an insert with a NULL _id receives a
        // fresh id.
        db.execSQL("CREATE TABLE " + constraint + "\"DISPATCH_INVOICE_PHOTO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FILE_PATH\" TEXT," + // 1: filePath
                "\"FILE_KEY\" TEXT," + // 2: fileKey
                "\"DISPATCH_INVOICE_ID\" INTEGER);"); // 3: dispatchInvoiceId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping an absent table is an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DISPATCH_INVOICE_PHOTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DispatchInvoicePhoto entity) {
        // Clears all parameters first so any null field is stored as NULL rather than keeping a
        // value from an earlier bind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(2, filePath);
        }
 
        String fileKey = entity.getFileKey();
        if (fileKey != null) {
            stmt.bindString(3, fileKey);
        }
 
        // Binds at ordinal + 1: dispatchInvoiceId, ordinal 3, goes to parameter 4.
        Long dispatchInvoiceId = entity.getDispatchInvoiceId();
        if (dispatchInvoiceId != null) {
            stmt.bindLong(4, dispatchInvoiceId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DispatchInvoicePhoto entity) {
        // Same binding as above for a plain Android SQLiteStatement; keep both in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(2, filePath);
        }
 
        String fileKey = entity.getFileKey();
        if (fileKey != null) {
            stmt.bindString(3, fileKey);
        }
 
        Long dispatchInvoiceId = entity.getDispatchInvoiceId();
        if (dispatchInvoiceId != null) {
            stmt.bindLong(4, dispatchInvoiceId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column; NULL yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DispatchInvoicePhoto readEntity(Cursor cursor, int offset) {
        // Columns are read at offset + ordinal, so with offset 5 the file path comes from cursor
        // column 6.
        DispatchInvoicePhoto entity = new DispatchInvoicePhoto( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // filePath
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fileKey
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // dispatchInvoiceId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DispatchInvoicePhoto entity, int offset) {
        // Overwrites all four fields of an existing instance, nulls included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFilePath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFileKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDispatchInvoiceId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DispatchInvoicePhoto entity, long rowId) {
        // Writes the rowid SQLite assigned into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DispatchInvoicePhoto entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DispatchInvoicePhoto entity) {
        // True when the entity already has an id.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returns true on every call, so the base class treats these entities as updatable in
        // place.
        return true;
    }
    

}
