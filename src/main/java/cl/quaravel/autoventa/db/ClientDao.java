/*
 * Maps Client entities to the 24-column CLIENT table for greenDAO and back. createTable and
 * dropTable issue the DDL. The two bindValues overloads copy an entity into a prepared statement,
 * where each parameter index is the property ordinal plus one. The readEntity methods rebuild or
 * refresh an entity from a cursor row whose columns start at a caller-given offset. The primary
 * key is android_id in the _id column, filled from the SQLite row id after insert, and attached
 * entities receive the DAO session.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.Client;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CLIENT".
*/
public class ClientDao extends AbstractDao<Client, Long> {

    public static final String TABLENAME = "CLIENT";

    /**
     * Properties of entity Client.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the local key stored in _id; every ordinal must match the column order in
         * createTable, the statement indexes (ordinal plus one) and the cursor offsets used below.
         */
        public final static Property Android_id = new Property(0, Long.class, "android_id", true, "_id");
        /**
         * Id is an ordinary nullable INTEGER column, not the key; nothing in the schema makes it
         * unique, and lookups by key use android_id.
         */
        public final static Property Id = new Property(1, Long.class, "id", false, "ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Rut = new Property(3, String.class, "rut", false, "RUT");
        public final static Property Address = new Property(4, String.class, "address", false, "ADDRESS");
        public final static Property Code = new Property(5, String.class, "code", false, "CODE");
        /**
         * Boolean properties (blocked, uses_recipt, credit_waiver, visible) are stored as nullable
         * INTEGER 1 or 0, so a missing value stays NULL rather than becoming false.
         */
        public final static Property Blocked = new Property(6, Boolean.class, "blocked", false, "BLOCKED");
        public final static Property Phone = new Property(7, String.class, "phone", false, "PHONE");
        public final static Property Activity = new Property(8, String.class, "activity", false, "ACTIVITY");
        public final static Property Price_list_id = new Property(9, Long.class, "price_list_id", false, "PRICE_LIST_ID");
        public final static Property Email = new Property(10, String.class, "email", false, "EMAIL");
        public final static Property Legal_name = new Property(11, String.class, "legal_name", false, "LEGAL_NAME");
        public final static Property Contact_name = new Property(12, String.class, "contact_name", false, "CONTACT_NAME");
        public final static Property Uses_recipt = new Property(13, Boolean.class, "uses_recipt", false, "USES_RECIPT");
        public final static Property Default_sales_document = new Property(14, String.class, "default_sales_document", false, "DEFAULT_SALES_DOCUMENT");
        public final static Property Channel_id = new Property(15, Long.class, "channel_id", false, "CHANNEL_ID");
        public final static Property Payment_condition_id = new Property(16, Long.class, "payment_condition_id", false, "PAYMENT_CONDITION_ID");
        /**
         * Free_shipping and Available_credit use primitive types and map to NOT NULL columns, so
         * they are always bound and read without a null check.
         */
        public final static Property Free_shipping = new Property(17, boolean.class, "free_shipping", false, "FREE_SHIPPING");
        public final static Property Available_credit = new Property(18, float.class, "available_credit", false, "AVAILABLE_CREDIT");
        /**
         * Max_credit is a Float wrapper, so unlike available_credit it may be absent and is then
         * stored as NULL.
         */
        public final static Property Max_credit = new Property(19, Float.class, "max_credit", false, "MAX_CREDIT");
        public final static Property Credit_waiver = new Property(20, Boolean.class, "credit_waiver", false, "CREDIT_WAIVER");
        public final static Property Visible = new Property(21, Boolean.class, "visible", false, "VISIBLE");
        /**
         * An Integer wrapper kept in an INTEGER column; it is bound with bindLong, which widens
         * it.
         */
        public final static Property Default_credit_period = new Property(22, Integer.class, "default_credit_period", false, "DEFAULT_CREDIT_PERIOD");
        public final static Property Comment = new Property(23, String.class, "comment", false, "COMMENT");
    }

    /**
     * Kept only to hand to each entity in attachEntity; it stays null when the one-argument
     * constructor is used.
     */
    private DaoSession daoSession;

    public ClientDao(DaoConfig config) {
        super(config);
    }
    
    public ClientDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so in SQLite it aliases the row id and receives a fresh
        // value when inserted as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CLIENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: android_id
                "\"ID\" INTEGER," + // 1: id
                "\"NAME\" TEXT," + // 2: name
                "\"RUT\" TEXT," + // 3: rut
                "\"ADDRESS\" TEXT," + // 4: address
                "\"CODE\" TEXT," + // 5: code
                "\"BLOCKED\" INTEGER," + // 6: blocked
                "\"PHONE\" TEXT," + // 7: phone
                "\"ACTIVITY\" TEXT," + // 8: activity
                "\"PRICE_LIST_ID\" INTEGER," + // 9: price_list_id
                "\"EMAIL\" TEXT," + // 10: email
                "\"LEGAL_NAME\" TEXT," + // 11: legal_name
                "\"CONTACT_NAME\" TEXT," + // 12: contact_name
                "\"USES_RECIPT\" INTEGER," + // 13: uses_recipt
                "\"DEFAULT_SALES_DOCUMENT\" TEXT," + // 14: default_sales_document
                "\"CHANNEL_ID\" INTEGER," + // 15: channel_id
                "\"PAYMENT_CONDITION_ID\" INTEGER," + // 16: payment_condition_id
                "\"FREE_SHIPPING\" INTEGER NOT NULL ," + // 17: free_shipping
                "\"AVAILABLE_CREDIT\" REAL NOT NULL ," + // 18: available_credit
                "\"MAX_CREDIT\" REAL," + // 19: max_credit
                "\"CREDIT_WAIVER\" INTEGER," + // 20: credit_waiver
                "\"VISIBLE\" INTEGER," + // 21: visible
                "\"DEFAULT_CREDIT_PERIOD\" INTEGER," + // 22: default_credit_period
                "\"COMMENT\" TEXT);"); // 23: comment
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLIENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Client entity) {
        // Clearing comes first because null fields below are skipped rather than bound; without it
        // a value bound for a previous entity on a reused statement would carry over instead of
        // becoming NULL.
        stmt.clearBindings();
 
        // A null android_id leaves parameter 1 unbound, so an insert receives NULL for _id and
        // SQLite picks the key, which updateKeyAfterInsert then copies back.
        Long android_id = entity.getAndroid_id();
        if (android_id != null) {
            stmt.bindLong(1, android_id);
        }
 
        Long id = entity.getId();
        if (id != null) {
            // Id goes to parameter 2 only when present; it is a column separate from the key and
            // may stay NULL.
            stmt.bindLong(2, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String rut = entity.getRut();
        if (rut != null) {
            stmt.bindString(4, rut);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(6, code);
        }
 
        Boolean blocked = entity.getBlocked();
        if (blocked != null) {
            // Booleans become 1L or 0L; for example, blocked true binds 1 to parameter 7, false
            // binds 0, and null binds nothing, leaving NULL.
            stmt.bindLong(7, blocked ? 1L: 0L);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(8, phone);
        }
 
        String activity = entity.getActivity();
        if (activity != null) {
            stmt.bindString(9, activity);
        }
 
        Long price_list_id = entity.getPrice_list_id();
        if (price_list_id != null) {
            stmt.bindLong(10, price_list_id);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(11, email);
        }
 
        String legal_name = entity.getLegal_name();
        if (legal_name != null) {
            stmt.bindString(12, legal_name);
        }
 
        String contact_name = entity.getContact_name();
        if (contact_name != null) {
            stmt.bindString(13, contact_name);
        }
 
        Boolean uses_recipt = entity.getUses_recipt();
        if (uses_recipt != null) {
            stmt.bindLong(14, uses_recipt ? 1L: 0L);
        }
 
        String default_sales_document = entity.getDefault_sales_document();
        if (default_sales_document != null) {
            stmt.bindString(15, default_sales_document);
        }
 
        Long channel_id = entity.getChannel_id();
        if (channel_id != null) {
            stmt.bindLong(16, channel_id);
        }
 
        Long payment_condition_id = entity.getPayment_condition_id();
        if (payment_condition_id != null) {
            stmt.bindLong(17, payment_condition_id);
        }
        // Primitive fields are bound unconditionally to match their NOT NULL columns;
        // free_shipping false writes 0, and available_credit is widened from float to double.
        stmt.bindLong(18, entity.getFree_shipping() ? 1L: 0L);
        stmt.bindDouble(19, entity.getAvailable_credit());
 
        Float max_credit = entity.getMax_credit();
        // A Float wrapper: null leaves MAX_CREDIT NULL, and any other value is widened to double
        // for binding.
        if (max_credit != null) {
            stmt.bindDouble(20, max_credit);
        }
 
        Boolean credit_waiver = entity.getCredit_waiver();
        if (credit_waiver != null) {
            stmt.bindLong(21, credit_waiver ? 1L: 0L);
        }
 
        Boolean visible = entity.getVisible();
        if (visible != null) {
            stmt.bindLong(22, visible ? 1L: 0L);
        }
 
        Integer default_credit_period = entity.getDefault_credit_period();
        if (default_credit_period != null) {
            // Parameter 23 is the DEFAULT_CREDIT_PERIOD column, ordinal 22 plus one; comment
            // follows at 24, the last of the 24 columns.
            stmt.bindLong(23, default_credit_period);
        }
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(24, comment);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Client entity) {
        // Same bindings as the DatabaseStatement overload, against a raw SQLiteStatement; any
        // column change must be made here, in the other overload, in createTable and in both
        // readEntity methods.
        stmt.clearBindings();
 
        Long android_id = entity.getAndroid_id();
        if (android_id != null) {
            stmt.bindLong(1, android_id);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String rut = entity.getRut();
        if (rut != null) {
            stmt.bindString(4, rut);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(6, code);
        }
 
        Boolean blocked = entity.getBlocked();
        if (blocked != null) {
            stmt.bindLong(7, blocked ? 1L: 0L);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(8, phone);
        }
 
        String activity = entity.getActivity();
        if (activity != null) {
            stmt.bindString(9, activity);
        }
 
        Long price_list_id = entity.getPrice_list_id();
        if (price_list_id != null) {
            stmt.bindLong(10, price_list_id);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(11, email);
        }
 
        String legal_name = entity.getLegal_name();
        if (legal_name != null) {
            stmt.bindString(12, legal_name);
        }
 
        String contact_name = entity.getContact_name();
        if (contact_name != null) {
            stmt.bindString(13, contact_name);
        }
 
        Boolean uses_recipt = entity.getUses_recipt();
        if (uses_recipt != null) {
            stmt.bindLong(14, uses_recipt ? 1L: 0L);
        }
 
        String default_sales_document = entity.getDefault_sales_document();
        if (default_sales_document != null) {
            stmt.bindString(15, default_sales_document);
        }
 
        Long channel_id = entity.getChannel_id();
        if (channel_id != null) {
            stmt.bindLong(16, channel_id);
        }
 
        Long payment_condition_id = entity.getPayment_condition_id();
        if (payment_condition_id != null) {
            stmt.bindLong(17, payment_condition_id);
        }
        // As in the other overload, these two are bound even when zero or false, because their
        // columns reject NULL.
        stmt.bindLong(18, entity.getFree_shipping() ? 1L: 0L);
        stmt.bindDouble(19, entity.getAvailable_credit());
 
        Float max_credit = entity.getMax_credit();
        if (max_credit != null) {
            stmt.bindDouble(20, max_credit);
        }
 
        Boolean credit_waiver = entity.getCredit_waiver();
        if (credit_waiver != null) {
            stmt.bindLong(21, credit_waiver ? 1L: 0L);
        }
 
        Boolean visible = entity.getVisible();
        if (visible != null) {
            stmt.bindLong(22, visible ? 1L: 0L);
        }
 
        Integer default_credit_period = entity.getDefault_credit_period();
        if (default_credit_period != null) {
            stmt.bindLong(23, default_credit_period);
        }
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(24, comment);
        }
    }

    @Override
    protected final void attachEntity(Client entity) {
        super.attachEntity(entity);
        // Runs after the base class registers the entity, so every entity this DAO attaches
        // carries the session set in the two-argument constructor.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so rows that carry other
        // columns first can still be read; column offset + 0 holds _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Client readEntity(Cursor cursor, int offset) {
        // Builds a new entity in constructor order, turning each NULL column into null; nullable
        // booleans are read as shorts and compared with 0, so a stored 1 gives true, 0 gives false
        // and NULL gives null.
        Client entity = new Client( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // android_id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // rut
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // address
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // code
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // blocked
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // phone
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // activity
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // price_list_id
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // email
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // legal_name
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // contact_name
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // uses_recipt
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // default_sales_document
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // channel_id
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // payment_condition_id
            cursor.getShort(offset + 17) != 0, // free_shipping
            cursor.getFloat(offset + 18), // available_credit
            cursor.isNull(offset + 19) ? null : cursor.getFloat(offset + 19), // max_credit
            cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0, // credit_waiver
            cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0, // visible
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // default_credit_period
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23) // comment
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Client entity, int offset) {
        // Refreshes an existing instance in place with the same column mapping as the constructor
        // form, so an object already held elsewhere sees the row's current values.
        entity.setAndroid_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRut(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBlocked(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setPhone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setActivity(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPrice_list_id(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setEmail(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLegal_name(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setContact_name(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUses_recipt(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setDefault_sales_document(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setChannel_id(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setPayment_condition_id(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        // The two NOT NULL columns are read directly with no isNull check, because the schema does
        // not allow NULL there.
        entity.setFree_shipping(cursor.getShort(offset + 17) != 0);
        entity.setAvailable_credit(cursor.getFloat(offset + 18));
        // Max_credit keeps its null check, so a NULL column clears the field to null instead of
        // setting a number.
        entity.setMax_credit(cursor.isNull(offset + 19) ? null : cursor.getFloat(offset + 19));
        entity.setCredit_waiver(cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0);
        entity.setVisible(cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0);
        entity.setDefault_credit_period(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setComment(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Client entity, long rowId) {
        // After an insert the row id becomes the android_id key; for example, a row inserted with
        // android_id null and assigned rowid 42 leaves the entity with android_id 42, and 42 is
        // returned as its key.
        entity.setAndroid_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Client entity) {
        if(entity != null) {
            // Returns android_id, not id, because android_id is the primary key; a null entity
            // gives null.
            return entity.getAndroid_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Client entity) {
        // An entity without android_id counts as never stored, which is how save chooses insert
        // over update.
        return entity.getAndroid_id() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets Client rows be refreshed and updated in place.
        return true;
    }
    

}
