/*
 * Maps DispatchAddress objects to and from the DISPATCH_ADDRESS SQLite table for greenDAO's
 * AbstractDao, keyed by a Long _id. The Properties ordinals, the column order in createTable, the
 * 1-based bind indices and the cursor offsets in readEntity all follow one sequence of nineteen
 * columns, so a column added or moved must change in all four places together. Writes go through
 * bindValues and reads through readEntity, and after an insert the new row id is copied into the
 * entity. Entities attached by this DAO also receive the DaoSession given to the two-argument
 * constructor.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.DispatchAddress;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DISPATCH_ADDRESS".
*/
public class DispatchAddressDao extends AbstractDao<DispatchAddress, Long> {

    /**
     * Same table name that appears literally in the SQL of createTable and dropTable, so a rename
     * has to touch all three.
     */
    public static final String TABLENAME = "DISPATCH_ADDRESS";

    /**
     * Properties of entity DispatchAddress.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds the ordinal, Java type, field name, primary-key flag and column
         * name; only Id is the key, and it is stored in the column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Address = new Property(2, String.class, "address", false, "ADDRESS");
        public final static Property Locality = new Property(3, String.class, "locality", false, "LOCALITY");
        public final static Property City = new Property(4, String.class, "city", false, "CITY");
        public final static Property Client_id = new Property(5, Long.class, "client_id", false, "CLIENT_ID");
        /**
         * Boolean properties are stored as INTEGER 0/1 columns; the boxed ones (Main,
         * CreatedByUser, Exclude_from_dispatches, Legal) may also be NULL.
         */
        public final static Property Main = new Property(6, Boolean.class, "main", false, "MAIN");
        public final static Property Latitude = new Property(7, Double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(8, Double.class, "longitude", false, "LONGITUDE");
        public final static Property CreatedByUser = new Property(9, Boolean.class, "createdByUser", false, "CREATED_BY_USER");
        /**
         * Uploading is the only primitive boolean in this entity, matching the one NOT NULL
         * column, so it is never null on read or write.
         */
        public final static Property Uploading = new Property(10, boolean.class, "uploading", false, "UPLOADING");
        public final static Property Average_request = new Property(11, Double.class, "average_request", false, "AVERAGE_REQUEST");
        /**
         * Both date fields are plain TEXT columns; this layer enforces no format on them.
         */
        public final static Property Last_visit_date = new Property(12, String.class, "last_visit_date", false, "LAST_VISIT_DATE");
        public final static Property Last_request_date = new Property(13, String.class, "last_request_date", false, "LAST_REQUEST_DATE");
        public final static Property Price_list_id = new Property(14, Long.class, "price_list_id", false, "PRICE_LIST_ID");
        public final static Property Dispatch_comment = new Property(15, String.class, "dispatch_comment", false, "DISPATCH_COMMENT");
        public final static Property Route = new Property(16, String.class, "route", false, "ROUTE");
        public final static Property Exclude_from_dispatches = new Property(17, Boolean.class, "exclude_from_dispatches", false, "EXCLUDE_FROM_DISPATCHES");
        public final static Property Legal = new Property(18, Boolean.class, "legal", false, "LEGAL");
    }

    /**
     * Session handed to entities in attachEntity; it stays null when the one-argument constructor
     * is used.
     */
    private DaoSession daoSession;

    /**
     * Session-less form: attachEntity will pass entities a null session.
     */
    public DispatchAddressDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps the session both in the base class and in this class's own field for attachEntity.
     */
    public DispatchAddressDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY makes the column SQLite's rowid, so an insert that leaves _id
        // NULL gets a fresh id; UPLOADING is the only NOT NULL column.
        db.execSQL("CREATE TABLE " + constraint + "\"DISPATCH_ADDRESS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"ADDRESS\" TEXT," + // 2: address
                "\"LOCALITY\" TEXT," + // 3: locality
                "\"CITY\" TEXT," + // 4: city
                "\"CLIENT_ID\" INTEGER," + // 5: client_id
                "\"MAIN\" INTEGER," + // 6: main
                "\"LATITUDE\" REAL," + // 7: latitude
                "\"LONGITUDE\" REAL," + // 8: longitude
                "\"CREATED_BY_USER\" INTEGER," + // 9: createdByUser
                "\"UPLOADING\" INTEGER NOT NULL ," + // 10: uploading
                "\"AVERAGE_REQUEST\" REAL," + // 11: average_request
                "\"LAST_VISIT_DATE\" TEXT," + // 12: last_visit_date
                "\"LAST_REQUEST_DATE\" TEXT," + // 13: last_request_date
                "\"PRICE_LIST_ID\" INTEGER," + // 14: price_list_id
                "\"DISPATCH_COMMENT\" TEXT," + // 15: dispatch_comment
                "\"ROUTE\" TEXT," + // 16: route
                "\"EXCLUDE_FROM_DISPATCHES\" INTEGER," + // 17: exclude_from_dispatches
                "\"LEGAL\" INTEGER);"); // 18: legal
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists the DROP fails when the table is absent; with it, a missing table is
        // ignored.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DISPATCH_ADDRESS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DispatchAddress entity) {
        // Resets every parameter to NULL first, so a field that is null on this entity is stored
        // as NULL and not as a value bound for an earlier entity on the same statement.
        stmt.clearBindings();
 
        // Parameter index is the property ordinal plus one because SQL binding is 1-based: id,
        // ordinal 0, binds to 1 and legal, ordinal 18, to 19.
        Long id = entity.getId();
        // A null id is left unbound, i.e. NULL, which lets SQLite assign the rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }
 
        String locality = entity.getLocality();
        if (locality != null) {
            stmt.bindString(4, locality);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(5, city);
        }
 
        Long client_id = entity.getClient_id();
        if (client_id != null) {
            stmt.bindLong(6, client_id);
        }
 
        // Booleans are written as 1 or 0; for example main = true binds 1L at index 7.
        Boolean main = entity.getMain();
        if (main != null) {
            stmt.bindLong(7, main ? 1L: 0L);
        }
 
        // Coordinates are bound as REAL doubles; a missing coordinate stays NULL rather than
        // becoming 0.
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(8, latitude);
        }
 
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(9, longitude);
        }
 
        Boolean createdByUser = entity.getCreatedByUser();
        if (createdByUser != null) {
            stmt.bindLong(10, createdByUser ? 1L: 0L);
        }
        // Bound with no null check because the getter returns a primitive and the column is NOT
        // NULL; false is stored as 0.
        stmt.bindLong(11, entity.getUploading() ? 1L: 0L);
 
        Double average_request = entity.getAverage_request();
        if (average_request != null) {
            stmt.bindDouble(12, average_request);
        }
 
        String last_visit_date = entity.getLast_visit_date();
        if (last_visit_date != null) {
            stmt.bindString(13, last_visit_date);
        }
 
        String last_request_date = entity.getLast_request_date();
        if (last_request_date != null) {
            stmt.bindString(14, last_request_date);
        }
 
        Long price_list_id = entity.getPrice_list_id();
        if (price_list_id != null) {
            stmt.bindLong(15, price_list_id);
        }
 
        String dispatch_comment = entity.getDispatch_comment();
        if (dispatch_comment != null) {
            stmt.bindString(16, dispatch_comment);
        }
 
        String route = entity.getRoute();
        if (route != null) {
            stmt.bindString(17, route);
        }
 
        Boolean exclude_from_dispatches = entity.getExclude_from_dispatches();
        if (exclude_from_dispatches != null) {
            stmt.bindLong(18, exclude_from_dispatches ? 1L: 0L);
        }
 
        Boolean legal = entity.getLegal();
        if (legal != null) {
            stmt.bindLong(19, legal ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DispatchAddress entity) {
        // Same binding as the DatabaseStatement variant above, for a plain Android
        // SQLiteStatement; the two must keep identical order and indices.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }
 
        String locality = entity.getLocality();
        if (locality != null) {
            stmt.bindString(4, locality);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(5, city);
        }
 
        Long client_id = entity.getClient_id();
        if (client_id != null) {
            stmt.bindLong(6, client_id);
        }
 
        Boolean main = entity.getMain();
        if (main != null) {
            stmt.bindLong(7, main ? 1L: 0L);
        }
 
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(8, latitude);
        }
 
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(9, longitude);
        }
 
        Boolean createdByUser = entity.getCreatedByUser();
        if (createdByUser != null) {
            stmt.bindLong(10, createdByUser ? 1L: 0L);
        }
        stmt.bindLong(11, entity.getUploading() ? 1L: 0L);
 
        Double average_request = entity.getAverage_request();
        if (average_request != null) {
            stmt.bindDouble(12, average_request);
        }
 
        String last_visit_date = entity.getLast_visit_date();
        if (last_visit_date != null) {
            stmt.bindString(13, last_visit_date);
        }
 
        String last_request_date = entity.getLast_request_date();
        if (last_request_date != null) {
            stmt.bindString(14, last_request_date);
        }
 
        Long price_list_id = entity.getPrice_list_id();
        if (price_list_id != null) {
            stmt.bindLong(15, price_list_id);
        }
 
        String dispatch_comment = entity.getDispatch_comment();
        if (dispatch_comment != null) {
            stmt.bindString(16, dispatch_comment);
        }
 
        String route = entity.getRoute();
        if (route != null) {
            stmt.bindString(17, route);
        }
 
        Boolean exclude_from_dispatches = entity.getExclude_from_dispatches();
        if (exclude_from_dispatches != null) {
            stmt.bindLong(18, exclude_from_dispatches ? 1L: 0L);
        }
 
        Boolean legal = entity.getLegal();
        if (legal != null) {
            stmt.bindLong(19, legal ? 1L: 0L);
        }
    }

    @Override
    protected final void attachEntity(DispatchAddress entity) {
        // Base attach runs first, then the entity receives this DAO's session, which is null if it
        // was built without one.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset; a NULL _id yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DispatchAddress readEntity(Cursor cursor, int offset) {
        // Column i of the entity is read at offset + i, so its columns can start anywhere in a
        // wider cursor; with offset 3, name comes from cursor column 4.
        DispatchAddress entity = new DispatchAddress( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // address
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // locality
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // city
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // client_id
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // main
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // latitude
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // longitude
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // createdByUser
            cursor.getShort(offset + 10) != 0, // uploading
            cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11), // average_request
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // last_visit_date
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // last_request_date
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // price_list_id
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // dispatch_comment
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // route
            cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0, // exclude_from_dispatches
            cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0 // legal
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DispatchAddress entity, int offset) {
        // Refills an existing instance with the same column-to-field mapping as the constructor
        // form; every field is overwritten, with null wherever the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLocality(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCity(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setClient_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        // Booleans read back as getShort(...) != 0, so 1 gives true, 0 gives false and NULL gives
        // null.
        entity.setMain(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setLatitude(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setLongitude(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        entity.setCreatedByUser(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        // Read without an isNull check, matching its NOT NULL column; any non-zero value reads as
        // true.
        entity.setUploading(cursor.getShort(offset + 10) != 0);
        entity.setAverage_request(cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11));
        entity.setLast_visit_date(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLast_request_date(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPrice_list_id(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setDispatch_comment(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRoute(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setExclude_from_dispatches(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
        entity.setLegal(cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DispatchAddress entity, long rowId) {
        // After insert the row id SQLite assigned is written into the entity and returned as its
        // key, so the same object can later be updated or deleted by id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DispatchAddress entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DispatchAddress entity) {
        // True once the entity carries an id, for example after an insert has passed through
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returns true on every call, marking these entities as updatable in place for the base
        // class.
        return true;
    }
    

}
