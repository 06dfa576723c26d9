/*
 * Maps ClientReturn entities to the CLIENT_RETURN SQLite table for greenDAO's AbstractDao, which
 * drives these methods on insert, load and refresh. The row is keyed by the nullable android_id in
 * "_id". id is a separate, nullable ID column that the DAO only copies in and out and never uses
 * as a key. bindValues and both readEntity methods follow the nine column positions fixed in
 * Properties, and updateKeyAfterInsert writes the SQLite-assigned rowid into android_id after an
 * insert. correlative is the only column declared NOT NULL and, being a primitive int, is bound on
 * every insert.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.ClientReturn;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CLIENT_RETURN".
*/
public class ClientReturnDao extends AbstractDao<ClientReturn, Long> {

    public static final String TABLENAME = "CLIENT_RETURN";

    /**
     * Properties of entity ClientReturn.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 8 match the column order in createTable and the cursor offsets in
         * readEntity. bindValues uses each ordinal plus one as its statement index, so Correlative
         * at ordinal 8 binds to parameter 9.
         */
        public final static Property Android_id = new Property(0, Long.class, "android_id", true, "_id");
        public final static Property Id = new Property(1, Long.class, "id", false, "ID");
        public final static Property Comments = new Property(2, String.class, "comments", false, "COMMENTS");
        public final static Property Fingerprint = new Property(3, String.class, "fingerprint", false, "FINGERPRINT");
        public final static Property OriginationLat = new Property(4, Double.class, "originationLat", false, "ORIGINATION_LAT");
        public final static Property OriginationLng = new Property(5, Double.class, "originationLng", false, "ORIGINATION_LNG");
        public final static Property Dispatch_address_id = new Property(6, Long.class, "dispatch_address_id", false, "DISPATCH_ADDRESS_ID");
        public final static Property Created_at = new Property(7, String.class, "created_at", false, "CREATED_AT");
        public final static Property Correlative = new Property(8, int.class, "correlative", false, "CORRELATIVE");
    }

    /**
     * Null when built with the one-argument constructor; attachEntity passes it on as is.
     */
    private DaoSession daoSession;

    public ClientReturnDao(DaoConfig config) {
        super(config);
    }
    
    public ClientReturnDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id and CORRELATIVE accepts NULL, matching the boxed Long, Double
        // and String fields that bindValues skips when they are null.
        db.execSQL("CREATE TABLE " + constraint + "\"CLIENT_RETURN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: android_id
                "\"ID\" INTEGER," + // 1: id
                "\"COMMENTS\" TEXT," + // 2: comments
                "\"FINGERPRINT\" TEXT," + // 3: fingerprint
                "\"ORIGINATION_LAT\" REAL," + // 4: originationLat
                "\"ORIGINATION_LNG\" REAL," + // 5: originationLng
                "\"DISPATCH_ADDRESS_ID\" INTEGER," + // 6: dispatch_address_id
                "\"CREATED_AT\" TEXT," + // 7: created_at
                "\"CORRELATIVE\" INTEGER NOT NULL );"); // 8: correlative
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLIENT_RETURN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ClientReturn entity) {
        // The statement is reused across entities, so clearing resets every parameter to NULL.
        // Each null field below is then simply not bound and is stored as NULL rather than as the
        // previous entity's value.
        stmt.clearBindings();
 
        Long android_id = entity.getAndroid_id();
        if (android_id != null) {
            // Leaving parameter 1 NULL lets SQLite pick a new rowid for the INTEGER PRIMARY KEY,
            // which comes back through updateKeyAfterInsert.
            stmt.bindLong(1, android_id);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        String comments = entity.getComments();
        if (comments != null) {
            stmt.bindString(3, comments);
        }
 
        String fingerprint = entity.getFingerprint();
        if (fingerprint != null) {
            stmt.bindString(4, fingerprint);
        }
 
        Double originationLat = entity.getOriginationLat();
        if (originationLat != null) {
            stmt.bindDouble(5, originationLat);
        }
 
        Double originationLng = entity.getOriginationLng();
        if (originationLng != null) {
            stmt.bindDouble(6, originationLng);
        }
 
        Long dispatch_address_id = entity.getDispatch_address_id();
        if (dispatch_address_id != null) {
            stmt.bindLong(7, dispatch_address_id);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(8, created_at);
        }
        // getCorrelative returns a primitive int, so this parameter is always bound and the NOT
        // NULL constraint on CORRELATIVE is met.
        stmt.bindLong(9, entity.getCorrelative());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ClientReturn entity) {
        stmt.clearBindings();
 
        Long android_id = entity.getAndroid_id();
        if (android_id != null) {
            stmt.bindLong(1, android_id);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        String comments = entity.getComments();
        if (comments != null) {
            stmt.bindString(3, comments);
        }
 
        String fingerprint = entity.getFingerprint();
        if (fingerprint != null) {
            stmt.bindString(4, fingerprint);
        }
 
        Double originationLat = entity.getOriginationLat();
        if (originationLat != null) {
            stmt.bindDouble(5, originationLat);
        }
 
        Double originationLng = entity.getOriginationLng();
        if (originationLng != null) {
            stmt.bindDouble(6, originationLng);
        }
 
        Long dispatch_address_id = entity.getDispatch_address_id();
        if (dispatch_address_id != null) {
            stmt.bindLong(7, dispatch_address_id);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(8, created_at);
        }
        stmt.bindLong(9, entity.getCorrelative());
    }

    @Override
    protected final void attachEntity(ClientReturn entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session after the base class has registered it.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // android_id is at offset + 0; the ID column at offset + 1 is not the key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ClientReturn readEntity(Cursor cursor, int offset) {
        // Each nullable column goes through isNull first, so a NULL becomes a null field rather
        // than whatever getLong, getDouble or getString would return for it. correlative is read
        // directly because the table forbids NULL there.
        ClientReturn entity = new ClientReturn( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // android_id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // comments
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fingerprint
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // originationLat
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // originationLng
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // dispatch_address_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // created_at
            cursor.getInt(offset + 8) // correlative
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ClientReturn entity, int offset) {
        // Refreshes an existing instance in place, using the same column offsets as the
        // constructor path above, so both must change together.
        entity.setAndroid_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setComments(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFingerprint(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOriginationLat(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setOriginationLng(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setDispatch_address_id(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setCreated_at(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCorrelative(cursor.getInt(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ClientReturn entity, long rowId) {
        // The rowid returned by the insert equals _id for this table, so it becomes android_id
        // while id is left untouched.
        entity.setAndroid_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ClientReturn entity) {
        if(entity != null) {
            return entity.getAndroid_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ClientReturn entity) {
        // Only android_id decides whether the entity has a key; a return with an ID value but no
        // android_id has none.
        return entity.getAndroid_id() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
