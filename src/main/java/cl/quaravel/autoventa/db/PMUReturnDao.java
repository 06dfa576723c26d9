/*
 * Persists PMUReturn records in an eight-column SQLite table whose "_id" row key is the android_id
 * field, kept apart from a separate nullable ID column. Entities go into statements through
 * bindValues, come back through readEntity and receive their key from updateKeyAfterInsert once
 * inserted. When the DAO is built with a DaoSession, attachEntity hands that session to each
 * entity it attaches. Every column other than the key is nullable, so each field is bound only
 * when set and read back as null when its column is NULL.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.PMUReturn;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PMURETURN".
*/
public class PMUReturnDao extends AbstractDao<PMUReturn, Long> {

    /**
     * Quoted in the SQL of createTable and dropTable; keep the three in step.
     */
    public static final String TABLENAME = "PMURETURN";

    /**
     * Properties of entity PMUReturn.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key property is android_id, not id; getKey, hasKey and updateKeyAfterInsert all read
         * or write android_id.
         */
        public final static Property Android_id = new Property(0, Long.class, "android_id", true, "_id");
        /**
         * A plain nullable INTEGER column with no key role in this DAO; an insert sets android_id,
         * never this field.
         */
        public final static Property Id = new Property(1, Long.class, "id", false, "ID");
        public final static Property DispatchId = new Property(2, Long.class, "dispatchId", false, "DISPATCH_ID");
        public final static Property Client = new Property(3, String.class, "client", false, "CLIENT");
        public final static Property Address = new Property(4, String.class, "address", false, "ADDRESS");
        public final static Property Dispatch_document = new Property(5, String.class, "dispatch_document", false, "DISPATCH_DOCUMENT");
        public final static Property Fingerprint = new Property(6, String.class, "fingerprint", false, "FINGERPRINT");
        /**
         * A Boolean wrapper, so it has three states: null is stored as NULL, true as 1 and false
         * as 0.
         */
        public final static Property ToUpload = new Property(7, Boolean.class, "toUpload", false, "TO_UPLOAD");
    }

    /**
     * Stays null when the one-argument constructor is used, in which case attachEntity passes null
     * to each entity.
     */
    private DaoSession daoSession;

    public PMUReturnDao(DaoConfig config) {
        super(config);
    }
    
    public PMUReturnDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Kept so that attachEntity can pass the same session on to entities.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Properties ordinals: the column at ordinal n is bound at
        // position n plus 1 and read at cursor offset plus n, e.g. FINGERPRINT is ordinal 6, bind
        // position 7.
        db.execSQL("CREATE TABLE " + constraint + "\"PMURETURN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: android_id
                "\"ID\" INTEGER," + // 1: id
                "\"DISPATCH_ID\" INTEGER," + // 2: dispatchId
                "\"CLIENT\" TEXT," + // 3: client
                "\"ADDRESS\" TEXT," + // 4: address
                "\"DISPATCH_DOCUMENT\" TEXT," + // 5: dispatch_document
                "\"FINGERPRINT\" TEXT," + // 6: fingerprint
                "\"TO_UPLOAD\" INTEGER);"); // 7: toUpload
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PMURETURN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PMUReturn entity) {
        // Statements are reused between entities, so clearing first turns every position skipped
        // by a null check below into NULL.
        stmt.clearBindings();
 
        Long android_id = entity.getAndroid_id();
        if (android_id != null) {
            stmt.bindLong(1, android_id);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        Long dispatchId = entity.getDispatchId();
        if (dispatchId != null) {
            stmt.bindLong(3, dispatchId);
        }
 
        String client = entity.getClient();
        if (client != null) {
            stmt.bindString(4, client);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }
 
        String dispatch_document = entity.getDispatch_document();
        if (dispatch_document != null) {
            stmt.bindString(6, dispatch_document);
        }
 
        String fingerprint = entity.getFingerprint();
        if (fingerprint != null) {
            stmt.bindString(7, fingerprint);
        }
 
        Boolean toUpload = entity.getToUpload();
        if (toUpload != null) {
            // A null toUpload leaves position 8 unbound, which stores NULL, so the three-state
            // value survives a save and reload.
            stmt.bindLong(8, toUpload ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PMUReturn entity) {
        // Same mapping as the DatabaseStatement overload above, written for the platform
        // SQLiteStatement; a column change has to be made in both overloads.
        stmt.clearBindings();
 
        Long android_id = entity.getAndroid_id();
        if (android_id != null) {
            stmt.bindLong(1, android_id);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        Long dispatchId = entity.getDispatchId();
        if (dispatchId != null) {
            stmt.bindLong(3, dispatchId);
        }
 
        String client = entity.getClient();
        if (client != null) {
            stmt.bindString(4, client);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }
 
        String dispatch_document = entity.getDispatch_document();
        if (dispatch_document != null) {
            stmt.bindString(6, dispatch_document);
        }
 
        String fingerprint = entity.getFingerprint();
        if (fingerprint != null) {
            stmt.bindString(7, fingerprint);
        }
 
        Boolean toUpload = entity.getToUpload();
        if (toUpload != null) {
            stmt.bindLong(8, toUpload ? 1L: 0L);
        }
    }

    @Override
    protected final void attachEntity(PMUReturn entity) {
        // The base class handling runs first, then the entity receives this DAO's session for any
        // lookups it makes through it.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PMUReturn readEntity(Cursor cursor, int offset) {
        // Arguments follow the column ordinals 0 to 7 and must match the PMUReturn constructor's
        // parameter order; the last column maps NULL to null, 1 to true and 0 to false.
        PMUReturn entity = new PMUReturn( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // android_id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // dispatchId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // client
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // address
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // dispatch_document
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // fingerprint
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0 // toUpload
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PMUReturn entity, int offset) {
        // Refills an existing instance in place with the same column mapping as the constructor
        // form above, relative to the same base offset.
        entity.setAndroid_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDispatchId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setClient(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDispatch_document(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFingerprint(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setToUpload(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PMUReturn entity, long rowId) {
        // SQLite reports the rowid stored in "_id"; if the caller had set android_id, that value
        // was bound as the rowid and comes back unchanged, otherwise the new rowid is stored.
        entity.setAndroid_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PMUReturn entity) {
        // Returns null both for a null entity and for an entity that has not been inserted yet.
        if(entity != null) {
            return entity.getAndroid_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PMUReturn entity) {
        // Requires a non-null entity; true once android_id is set, either by the caller or by
        // updateKeyAfterInsert.
        return entity.getAndroid_id() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
