/*
 * Persists Payment records in an eighteen-column table and lists the payments that share a
 * group_id. The row key "_id" is the android_id field; id, client_id, request_id and the other id
 * columns are plain nullable integers with no key role here. Entities flow into statements through
 * the two bindValues overloads, come back through readEntity, and get android_id from the assigned
 * rowid after insert, while attachEntity passes the DaoSession on. _queryPaymentGroup_Payments
 * builds its filter query once and runs a per-thread copy of it on each call.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.Payment;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "PAYMENT".
*/
public class PaymentDao extends AbstractDao<Payment, Long> {

    /**
     * Quoted in the createTable and dropTable SQL; keep them equal.
     */
    public static final String TABLENAME = "PAYMENT";

    /**
     * Properties of entity Payment.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Key property; the ordinals 0 to 17 in this class are the cursor offsets and, plus one,
         * the bind positions.
         */
        public final static Property Android_id = new Property(0, Long.class, "android_id", true, "_id");
        public final static Property Id = new Property(1, Long.class, "id", false, "ID");
        public final static Property Client_id = new Property(2, Long.class, "client_id", false, "CLIENT_ID");
        public final static Property Type_id = new Property(3, Long.class, "type_id", false, "TYPE_ID");
        public final static Property Request_id = new Property(4, Long.class, "request_id", false, "REQUEST_ID");
        /**
         * amount is a primitive float and never null: it is always bound and its column is NOT
         * NULL.
         */
        public final static Property Amount = new Property(5, float.class, "amount", false, "AMOUNT");
        /**
         * Kept as text; no format is applied here, and the string is stored and read back as
         * given.
         */
        public final static Property Date = new Property(6, String.class, "date", false, "DATE");
        public final static Property Invoice_number = new Property(7, Long.class, "invoice_number", false, "INVOICE_NUMBER");
        public final static Property Invoice_id = new Property(8, Long.class, "invoice_id", false, "INVOICE_ID");
        public final static Property Dispatch_invoice_id = new Property(9, Long.class, "dispatch_invoice_id", false, "DISPATCH_INVOICE_ID");
        public final static Property DispatchId = new Property(10, Long.class, "dispatchId", false, "DISPATCH_ID");
        public final static Property Check_number = new Property(11, String.class, "check_number", false, "CHECK_NUMBER");
        public final static Property Check_bank = new Property(12, String.class, "check_bank", false, "CHECK_BANK");
        public final static Property Check_date = new Property(13, String.class, "check_date", false, "CHECK_DATE");
        /**
         * Boolean wrapper stored as 1, 0 or NULL.
         */
        public final static Property Uploading = new Property(14, Boolean.class, "uploading", false, "UPLOADING");
        public final static Property Fingerprint = new Property(15, String.class, "fingerprint", false, "FINGERPRINT");
        public final static Property Comment = new Property(16, String.class, "comment", false, "COMMENT");
        /**
         * The column that _queryPaymentGroup_Payments filters on.
         */
        public final static Property Group_id = new Property(17, Long.class, "group_id", false, "GROUP_ID");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then passes null to
     * each entity.
     */
    private DaoSession daoSession;

    /**
     * Built lazily on the first call to _queryPaymentGroup_Payments and shared by every later
     * call.
     */
    private Query<Payment> paymentGroup_PaymentsQuery;

    public PaymentDao(DaoConfig config) {
        super(config);
    }
    
    public PaymentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AMOUNT is the only column declared NOT NULL; the order here must match the Properties
        // ordinals, the bind positions and the cursor offsets.
        db.execSQL("CREATE TABLE " + constraint + "\"PAYMENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: android_id
                "\"ID\" INTEGER," + // 1: id
                "\"CLIENT_ID\" INTEGER," + // 2: client_id
                "\"TYPE_ID\" INTEGER," + // 3: type_id
                "\"REQUEST_ID\" INTEGER," + // 4: request_id
                "\"AMOUNT\" REAL NOT NULL ," + // 5: amount
                "\"DATE\" TEXT," + // 6: date
                "\"INVOICE_NUMBER\" INTEGER," + // 7: invoice_number
                "\"INVOICE_ID\" INTEGER," + // 8: invoice_id
                "\"DISPATCH_INVOICE_ID\" INTEGER," + // 9: dispatch_invoice_id
                "\"DISPATCH_ID\" INTEGER," + // 10: dispatchId
                "\"CHECK_NUMBER\" TEXT," + // 11: check_number
                "\"CHECK_BANK\" TEXT," + // 12: check_bank
                "\"CHECK_DATE\" TEXT," + // 13: check_date
                "\"UPLOADING\" INTEGER," + // 14: uploading
                "\"FINGERPRINT\" TEXT," + // 15: fingerprint
                "\"COMMENT\" TEXT," + // 16: comment
                "\"GROUP_ID\" INTEGER);"); // 17: group_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAYMENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Payment entity) {
        // The statement is reused, so clearing it first sends NULL for every position that a null
        // check below skips.
        stmt.clearBindings();
 
        Long android_id = entity.getAndroid_id();
        if (android_id != null) {
            // A null android_id leaves position 1 unbound, so SQLite assigns a new rowid to "_id"
            // on insert.
            stmt.bindLong(1, android_id);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        Long client_id = entity.getClient_id();
        if (client_id != null) {
            stmt.bindLong(3, client_id);
        }
 
        Long type_id = entity.getType_id();
        if (type_id != null) {
            stmt.bindLong(4, type_id);
        }
 
        Long request_id = entity.getRequest_id();
        if (request_id != null) {
            stmt.bindLong(5, request_id);
        }
        // Always bound because getAmount returns a primitive; an amount of 1500.5 is widened to
        // the double 1500.5.
        stmt.bindDouble(6, entity.getAmount());
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(7, date);
        }
 
        Long invoice_number = entity.getInvoice_number();
        if (invoice_number != null) {
            stmt.bindLong(8, invoice_number);
        }
 
        Long invoice_id = entity.getInvoice_id();
        if (invoice_id != null) {
            stmt.bindLong(9, invoice_id);
        }
 
        Long dispatch_invoice_id = entity.getDispatch_invoice_id();
        if (dispatch_invoice_id != null) {
            stmt.bindLong(10, dispatch_invoice_id);
        }
 
        Long dispatchId = entity.getDispatchId();
        if (dispatchId != null) {
            stmt.bindLong(11, dispatchId);
        }
 
        String check_number = entity.getCheck_number();
        if (check_number != null) {
            stmt.bindString(12, check_number);
        }
 
        String check_bank = entity.getCheck_bank();
        if (check_bank != null) {
            stmt.bindString(13, check_bank);
        }
 
        String check_date = entity.getCheck_date();
        if (check_date != null) {
            stmt.bindString(14, check_date);
        }
 
        Boolean uploading = entity.getUploading();
        if (uploading != null) {
            // A null flag skips the bind, so the column stays NULL and reads back as null, not
            // false.
            stmt.bindLong(15, uploading ? 1L: 0L);
        }
 
        String fingerprint = entity.getFingerprint();
        if (fingerprint != null) {
            stmt.bindString(16, fingerprint);
        }
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(17, comment);
        }
 
        Long group_id = entity.getGroup_id();
        if (group_id != null) {
            // Position 18 is the last column; adding a column means extending Properties,
            // createTable, both bindValues overloads and both readEntity overloads.
            stmt.bindLong(18, group_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Payment entity) {
        // Same mapping as the DatabaseStatement overload above, for the platform SQLiteStatement.
        stmt.clearBindings();
 
        Long android_id = entity.getAndroid_id();
        if (android_id != null) {
            stmt.bindLong(1, android_id);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        Long client_id = entity.getClient_id();
        if (client_id != null) {
            stmt.bindLong(3, client_id);
        }
 
        Long type_id = entity.getType_id();
        if (type_id != null) {
            stmt.bindLong(4, type_id);
        }
 
        Long request_id = entity.getRequest_id();
        if (request_id != null) {
            stmt.bindLong(5, request_id);
        }
        stmt.bindDouble(6, entity.getAmount());
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(7, date);
        }
 
        Long invoice_number = entity.getInvoice_number();
        if (invoice_number != null) {
            stmt.bindLong(8, invoice_number);
        }
 
        Long invoice_id = entity.getInvoice_id();
        if (invoice_id != null) {
            stmt.bindLong(9, invoice_id);
        }
 
        Long dispatch_invoice_id = entity.getDispatch_invoice_id();
        if (dispatch_invoice_id != null) {
            stmt.bindLong(10, dispatch_invoice_id);
        }
 
        Long dispatchId = entity.getDispatchId();
        if (dispatchId != null) {
            stmt.bindLong(11, dispatchId);
        }
 
        String check_number = entity.getCheck_number();
        if (check_number != null) {
            stmt.bindString(12, check_number);
        }
 
        String check_bank = entity.getCheck_bank();
        if (check_bank != null) {
            stmt.bindString(13, check_bank);
        }
 
        String check_date = entity.getCheck_date();
        if (check_date != null) {
            stmt.bindString(14, check_date);
        }
 
        Boolean uploading = entity.getUploading();
        if (uploading != null) {
            stmt.bindLong(15, uploading ? 1L: 0L);
        }
 
        String fingerprint = entity.getFingerprint();
        if (fingerprint != null) {
            stmt.bindString(16, fingerprint);
        }
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(17, comment);
        }
 
        Long group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindLong(18, group_id);
        }
    }

    @Override
    protected final void attachEntity(Payment entity) {
        // The base handling runs first, then the entity gets this DAO's session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the base offset; the other columns are not touched.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Payment readEntity(Cursor cursor, int offset) {
        // Arguments follow the column ordinals 0 to 17 and must match the Payment constructor's
        // parameter order; only amount at offset 5 is read without an isNull check.
        Payment entity = new Payment( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // android_id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // client_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // type_id
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // request_id
            cursor.getFloat(offset + 5), // amount
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // date
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // invoice_number
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // invoice_id
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // dispatch_invoice_id
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // dispatchId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // check_number
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // check_bank
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // check_date
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // uploading
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // fingerprint
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // comment
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17) // group_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Payment entity, int offset) {
        // Refills an existing instance in place with the same mapping as the constructor form,
        // relative to the same base offset.
        entity.setAndroid_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setClient_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setType_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setRequest_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        // AMOUNT is NOT NULL, so it is read directly into the primitive field.
        entity.setAmount(cursor.getFloat(offset + 5));
        entity.setDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setInvoice_number(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setInvoice_id(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setDispatch_invoice_id(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setDispatchId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setCheck_number(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCheck_bank(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCheck_date(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // NULL gives null; otherwise 1 gives true and 0 gives false.
        entity.setUploading(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        entity.setFingerprint(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setComment(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setGroup_id(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Payment entity, long rowId) {
        // The rowid SQLite stored in "_id" becomes android_id; a caller-set android_id comes back
        // unchanged.
        entity.setAndroid_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Payment entity) {
        // Returns null both for a null entity and for one not yet inserted.
        if(entity != null) {
            return entity.getAndroid_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Payment entity) {
        // Requires a non-null entity; true once android_id is set.
        return entity.getAndroid_id() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "payments" to-many relationship of PaymentGroup. */
    public List<Payment> _queryPaymentGroup_Payments(Long group_id) {
        // Synchronizing on the DAO keeps concurrent first calls from building the query twice;
        // later calls only read the field here.
        synchronized (this) {
            if (paymentGroup_PaymentsQuery == null) {
                QueryBuilder<Payment> queryBuilder = queryBuilder();
                // eq(null) reserves parameter 0 of the where clause; each call replaces it through
                // setParameter.
                queryBuilder.where(Properties.Group_id.eq(null));
                paymentGroup_PaymentsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own query instance, so the parameter set
        // next does not affect other threads.
        Query<Payment> query = paymentGroup_PaymentsQuery.forCurrentThread();
        query.setParameter(0, group_id);
        // Returns every payment whose GROUP_ID equals the argument; a value with no matches gives
        // an empty list.
        return query.list();
    }

}
