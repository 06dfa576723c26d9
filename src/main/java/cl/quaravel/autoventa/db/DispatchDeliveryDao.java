/*
 * Maps DispatchDelivery objects to the DISPATCH_DELIVERY SQLite table through greenDAO's
 * AbstractDao, keyed by a Long _id. Ten columns share one order across Properties, createTable,
 * bindValues and readEntity, so the column with ordinal k is bound at parameter k + 1 and read
 * from cursor offset + k. Every field is a nullable wrapper, so each one can be stored and read
 * back as NULL, with booleans held as 0/1 integers. Inserted rows get their id copied back, and
 * attached entities receive the DaoSession from the two-argument constructor.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.DispatchDelivery;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DISPATCH_DELIVERY".
*/
public class DispatchDeliveryDao extends AbstractDao<DispatchDelivery, Long> {

    public static final String TABLENAME = "DISPATCH_DELIVERY";

    /**
     * Properties of entity DispatchDelivery.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal, Java type, field name, key flag and column name per property; Id, mapped to
         * _id, is the only key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DispatchId = new Property(1, Long.class, "dispatchId", false, "DISPATCH_ID");
        public final static Property Result = new Property(2, String.class, "result", false, "RESULT");
        public final static Property Latitude = new Property(3, Double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(4, Double.class, "longitude", false, "LONGITUDE");
        public final static Property Comment = new Property(5, String.class, "comment", false, "COMMENT");
        public final static Property CancellationTypeId = new Property(6, Long.class, "cancellationTypeId", false, "CANCELLATION_TYPE_ID");
        public final static Property Fingerprint = new Property(7, String.class, "fingerprint", false, "FINGERPRINT");
        /**
         * ToUpload and Uploading are boxed Booleans over INTEGER columns, so each can be true,
         * false or NULL.
         */
        public final static Property ToUpload = new Property(8, Boolean.class, "toUpload", false, "TO_UPLOAD");
        public final static Property Uploading = new Property(9, Boolean.class, "uploading", false, "UPLOADING");
    }

    /**
     * Session given to entities in attachEntity; null when the one-argument constructor built this
     * DAO.
     */
    private DaoSession daoSession;

    public DispatchDeliveryDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Stores the session in the base class and in the field above.
     */
    public DispatchDeliveryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adds IF NOT EXISTS when asked, so creating an already existing table is a no-op instead
        // of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is an INTEGER PRIMARY KEY, so SQLite uses it as the rowid and assigns one when the
        // insert binds NULL; no column here is NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DISPATCH_DELIVERY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DISPATCH_ID\" INTEGER," + // 1: dispatchId
                "\"RESULT\" TEXT," + // 2: result
                "\"LATITUDE\" REAL," + // 3: latitude
                "\"LONGITUDE\" REAL," + // 4: longitude
                "\"COMMENT\" TEXT," + // 5: comment
                "\"CANCELLATION_TYPE_ID\" INTEGER," + // 6: cancellationTypeId
                "\"FINGERPRINT\" TEXT," + // 7: fingerprint
                "\"TO_UPLOAD\" INTEGER," + // 8: toUpload
                "\"UPLOADING\" INTEGER);"); // 9: uploading
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS is added only when ifExists is true; otherwise dropping a missing table fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DISPATCH_DELIVERY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DispatchDelivery entity) {
        // Clearing first makes every unbound parameter NULL, so null fields of this entity never
        // carry over values from a previous bind.
        stmt.clearBindings();
 
        // Indices run ordinal + 1: id binds at 1, dispatchId at 2, up to uploading at 10.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long dispatchId = entity.getDispatchId();
        if (dispatchId != null) {
            stmt.bindLong(2, dispatchId);
        }
 
        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(3, result);
        }
 
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(4, latitude);
        }
 
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(5, longitude);
        }
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(6, comment);
        }
 
        Long cancellationTypeId = entity.getCancellationTypeId();
        if (cancellationTypeId != null) {
            stmt.bindLong(7, cancellationTypeId);
        }
 
        String fingerprint = entity.getFingerprint();
        if (fingerprint != null) {
            stmt.bindString(8, fingerprint);
        }
 
        // Flags are written as 1L or 0L and skipped when null, leaving the column NULL.
        Boolean toUpload = entity.getToUpload();
        if (toUpload != null) {
            stmt.bindLong(9, toUpload ? 1L: 0L);
        }
 
        Boolean uploading = entity.getUploading();
        if (uploading != null) {
            stmt.bindLong(10, uploading ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DispatchDelivery entity) {
        // Mirror of the DatabaseStatement variant for a plain Android SQLiteStatement; both must
        // keep the same order and indices.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long dispatchId = entity.getDispatchId();
        if (dispatchId != null) {
            stmt.bindLong(2, dispatchId);
        }
 
        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(3, result);
        }
 
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(4, latitude);
        }
 
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(5, longitude);
        }
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(6, comment);
        }
 
        Long cancellationTypeId = entity.getCancellationTypeId();
        if (cancellationTypeId != null) {
            stmt.bindLong(7, cancellationTypeId);
        }
 
        String fingerprint = entity.getFingerprint();
        if (fingerprint != null) {
            stmt.bindString(8, fingerprint);
        }
 
        Boolean toUpload = entity.getToUpload();
        if (toUpload != null) {
            stmt.bindLong(9, toUpload ? 1L: 0L);
        }
 
        Boolean uploading = entity.getUploading();
        if (uploading != null) {
            stmt.bindLong(10, uploading ? 1L: 0L);
        }
    }

    @Override
    protected final void attachEntity(DispatchDelivery entity) {
        // Runs the base attach, then gives the entity this DAO's session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key; a NULL _id yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DispatchDelivery readEntity(Cursor cursor, int offset) {
        // Each column is read at offset + ordinal so the entity can sit after other columns in a
        // joined cursor; a NULL column gives a null field.
        DispatchDelivery entity = new DispatchDelivery( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // dispatchId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // result
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // latitude
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // longitude
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // comment
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // cancellationTypeId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // fingerprint
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // toUpload
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0 // uploading
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DispatchDelivery entity, int offset) {
        // Overwrites every field of the given instance in place, nulls included, using the same
        // offsets as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDispatchId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setResult(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLatitude(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setLongitude(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setComment(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCancellationTypeId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setFingerprint(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Any non-zero stored value reads as true; NULL reads as null, not false.
        entity.setToUpload(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setUploading(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DispatchDelivery entity, long rowId) {
        // Copies the rowid SQLite assigned into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DispatchDelivery entity) {
        // Tolerates a null entity by returning a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DispatchDelivery entity) {
        // True when the entity already carries an id.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returns true on every call, so the base class treats these entities as updatable in
        // place.
        return true;
    }
    

}
