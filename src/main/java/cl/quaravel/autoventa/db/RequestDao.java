/*
 * Stores Request objects as rows of the REQUEST SQLite table through greenDAO's AbstractDao, keyed
 * by the android_id field in column "_id". Properties fixes each field's ordinal and column name.
 * createTable declares the columns in that order, bindValues binds each field at statement
 * position ordinal+1, and both readEntity methods read it back at cursor position offset+ordinal,
 * so all four must stay aligned. When a DaoSession is supplied, it is kept and handed to each
 * attached entity. The deep-load methods use that session to reach the Client, DispatchAddress,
 * PaymentCondition and Warehouse DAOs: they join those tables in one SELECT and split each result
 * row by column counts. Two values are built lazily and cached on the instance: the query that
 * lists one client's requests, and the deep SELECT text.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.Request;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "REQUEST".
*/
public class RequestDao extends AbstractDao<Request, Long> {

    /**
     * Matches the quoted table name used in createTable, dropTable and the FROM clause of the deep
     * SELECT; renaming the table means changing all of them together.
     */
    public static final String TABLENAME = "REQUEST";

    /**
     * Properties of entity Request.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set makes android_id the key stored in "_id";
         * readKey, getKey, hasKey and updateKeyAfterInsert all work on this field. The "id"
         * property at ordinal 1 is a separate column, declared UNIQUE in createTable but not used
         * as the key.
         */
        public final static Property Android_id = new Property(0, Long.class, "android_id", true, "_id");
        public final static Property Id = new Property(1, Long.class, "id", false, "ID");
        public final static Property Correlative = new Property(2, Integer.class, "correlative", false, "CORRELATIVE");
        public final static Property ToUpload = new Property(3, Boolean.class, "toUpload", false, "TO_UPLOAD");
        public final static Property Uploading = new Property(4, Boolean.class, "uploading", false, "UPLOADING");
        public final static Property Dispatch_date = new Property(5, String.class, "dispatch_date", false, "DISPATCH_DATE");
        public final static Property Comments = new Property(6, String.class, "comments", false, "COMMENTS");
        public final static Property Purchase_order = new Property(7, String.class, "purchase_order", false, "PURCHASE_ORDER");
        public final static Property Po_expiration_date = new Property(8, String.class, "po_expiration_date", false, "PO_EXPIRATION_DATE");
        public final static Property Discount = new Property(9, Float.class, "discount", false, "DISCOUNT");
        public final static Property Client_android_id = new Property(10, Long.class, "client_android_id", false, "CLIENT_ANDROID_ID");
        public final static Property Dispatch_address_id = new Property(11, Long.class, "dispatch_address_id", false, "DISPATCH_ADDRESS_ID");
        public final static Property Payment_condition_id = new Property(12, Long.class, "payment_condition_id", false, "PAYMENT_CONDITION_ID");
        public final static Property Fingerprint = new Property(13, String.class, "fingerprint", false, "FINGERPRINT");
        public final static Property Created_at = new Property(14, String.class, "created_at", false, "CREATED_AT");
        public final static Property LocalInvoiceUploaded = new Property(15, Boolean.class, "localInvoiceUploaded", false, "LOCAL_INVOICE_UPLOADED");
        public final static Property Sales_document_type = new Property(16, String.class, "sales_document_type", false, "SALES_DOCUMENT_TYPE");
        public final static Property Dispatch_comment = new Property(17, String.class, "dispatch_comment", false, "DISPATCH_COMMENT");
        public final static Property Origin = new Property(18, String.class, "origin", false, "ORIGIN");
        public final static Property Invoice_number = new Property(19, Long.class, "invoice_number", false, "INVOICE_NUMBER");
        public final static Property Invoice_signature = new Property(20, String.class, "invoice_signature", false, "INVOICE_SIGNATURE");
        public final static Property Invoice_error = new Property(21, String.class, "invoice_error", false, "INVOICE_ERROR");
        /**
         * Declared with primitive boolean.class rather than Boolean, and its column is NOT NULL,
         * so bindValues binds it on every call and readEntity reads it without an isNull check.
         * Scheduled_visit_id (long), Shipping_fee (float) and Autoventa (boolean) follow the same
         * pattern.
         */
        public final static Property Invoice_is_receipt = new Property(22, boolean.class, "invoice_is_receipt", false, "INVOICE_IS_RECEIPT");
        public final static Property Force_mobile_invoice = new Property(23, Boolean.class, "force_mobile_invoice", false, "FORCE_MOBILE_INVOICE");
        public final static Property OriginationLat = new Property(24, Double.class, "originationLat", false, "ORIGINATION_LAT");
        public final static Property OriginationLng = new Property(25, Double.class, "originationLng", false, "ORIGINATION_LNG");
        public final static Property Scheduled_visit_id = new Property(26, long.class, "scheduled_visit_id", false, "SCHEDULED_VISIT_ID");
        public final static Property Assigned_warehouse_id = new Property(27, Long.class, "assigned_warehouse_id", false, "ASSIGNED_WAREHOUSE_ID");
        public final static Property Truck_id = new Property(28, Long.class, "truck_id", false, "TRUCK_ID");
        public final static Property Code_discount_id = new Property(29, Long.class, "code_discount_id", false, "CODE_DISCOUNT_ID");
        public final static Property Suggestion_generated = new Property(30, Boolean.class, "suggestion_generated", false, "SUGGESTION_GENERATED");
        public final static Property Shipping_fee = new Property(31, float.class, "shipping_fee", false, "SHIPPING_FEE");
        public final static Property Autoventa = new Property(32, boolean.class, "autoventa", false, "AUTOVENTA");
    }

    /**
     * Set only by the two-argument constructor and null otherwise. attachEntity passes it to
     * entities, and getSelectDeep and loadCurrentDeep call it to reach the other DAOs, so deep
     * loading needs a session-built DAO.
     */
    private DaoSession daoSession;

    /**
     * Template query for _queryClient_Requests, built on the first call and then reused; its
     * single parameter is replaced on each call.
     */
    private Query<Request> client_RequestsQuery;


    /**
     * Without a session, daoSession stays null, so entities attached by this DAO receive a null
     * session and the deep-load methods cannot reach the related DAOs.
     */
    public RequestDao(DaoConfig config) {
        super(config);
    }
    
    public RequestDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement reads CREATE TABLE IF NOT EXISTS "REQUEST", so
        // running it against an existing schema does nothing. With false, a second call fails
        // because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Property ordinals. "_id" is INTEGER PRIMARY KEY, which
        // SQLite treats as the rowid, so an insert that leaves it unbound gets a key assigned by
        // SQLite. Booleans are stored as INTEGER and floats as REAL. Four columns are NOT NULL;
        // they correspond to the primitive-typed properties.
        db.execSQL("CREATE TABLE " + constraint + "\"REQUEST\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: android_id
                "\"ID\" INTEGER UNIQUE ," + // 1: id
                "\"CORRELATIVE\" INTEGER," + // 2: correlative
                "\"TO_UPLOAD\" INTEGER," + // 3: toUpload
                "\"UPLOADING\" INTEGER," + // 4: uploading
                "\"DISPATCH_DATE\" TEXT," + // 5: dispatch_date
                "\"COMMENTS\" TEXT," + // 6: comments
                "\"PURCHASE_ORDER\" TEXT," + // 7: purchase_order
                "\"PO_EXPIRATION_DATE\" TEXT," + // 8: po_expiration_date
                "\"DISCOUNT\" REAL," + // 9: discount
                "\"CLIENT_ANDROID_ID\" INTEGER," + // 10: client_android_id
                "\"DISPATCH_ADDRESS_ID\" INTEGER," + // 11: dispatch_address_id
                "\"PAYMENT_CONDITION_ID\" INTEGER," + // 12: payment_condition_id
                "\"FINGERPRINT\" TEXT," + // 13: fingerprint
                "\"CREATED_AT\" TEXT," + // 14: created_at
                "\"LOCAL_INVOICE_UPLOADED\" INTEGER," + // 15: localInvoiceUploaded
                "\"SALES_DOCUMENT_TYPE\" TEXT," + // 16: sales_document_type
                "\"DISPATCH_COMMENT\" TEXT," + // 17: dispatch_comment
                "\"ORIGIN\" TEXT," + // 18: origin
                "\"INVOICE_NUMBER\" INTEGER," + // 19: invoice_number
                "\"INVOICE_SIGNATURE\" TEXT," + // 20: invoice_signature
                "\"INVOICE_ERROR\" TEXT," + // 21: invoice_error
                "\"INVOICE_IS_RECEIPT\" INTEGER NOT NULL ," + // 22: invoice_is_receipt
                "\"FORCE_MOBILE_INVOICE\" INTEGER," + // 23: force_mobile_invoice
                "\"ORIGINATION_LAT\" REAL," + // 24: originationLat
                "\"ORIGINATION_LNG\" REAL," + // 25: originationLng
                "\"SCHEDULED_VISIT_ID\" INTEGER NOT NULL ," + // 26: scheduled_visit_id
                "\"ASSIGNED_WAREHOUSE_ID\" INTEGER," + // 27: assigned_warehouse_id
                "\"TRUCK_ID\" INTEGER," + // 28: truck_id
                "\"CODE_DISCOUNT_ID\" INTEGER," + // 29: code_discount_id
                "\"SUGGESTION_GENERATED\" INTEGER," + // 30: suggestion_generated
                "\"SHIPPING_FEE\" REAL NOT NULL ," + // 31: shipping_fee
                "\"AUTOVENTA\" INTEGER NOT NULL );"); // 32: autoventa
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table is not an error; with false, it raises one.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REQUEST\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Request entity) {
        // Statements are reused across entities, so the old bindings are cleared first. Without
        // this, a field that is null now would keep the value bound for the previous entity
        // instead of becoming SQL NULL, because null fields are skipped below rather than bound as
        // null.
        stmt.clearBindings();
 
        // Positions are 1-based: the field with ordinal n binds at n+1, so android_id (ordinal 0)
        // binds at 1 and autoventa (ordinal 32) at 33. A null android_id leaves position 1 NULL,
        // and SQLite then picks the rowid on insert.
        Long android_id = entity.getAndroid_id();
        if (android_id != null) {
            stmt.bindLong(1, android_id);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        Integer correlative = entity.getCorrelative();
        if (correlative != null) {
            stmt.bindLong(3, correlative);
        }
 
        Boolean toUpload = entity.getToUpload();
        if (toUpload != null) {
            // A Boolean becomes 1 or 0, and a null one is skipped and stays NULL. readEntity turns
            // NULL back into null and any nonzero value into true, so all three states survive a
            // round trip.
            stmt.bindLong(4, toUpload ? 1L: 0L);
        }
 
        Boolean uploading = entity.getUploading();
        if (uploading != null) {
            stmt.bindLong(5, uploading ? 1L: 0L);
        }
 
        String dispatch_date = entity.getDispatch_date();
        if (dispatch_date != null) {
            stmt.bindString(6, dispatch_date);
        }
 
        String comments = entity.getComments();
        if (comments != null) {
            stmt.bindString(7, comments);
        }
 
        String purchase_order = entity.getPurchase_order();
        if (purchase_order != null) {
            stmt.bindString(8, purchase_order);
        }
 
        String po_expiration_date = entity.getPo_expiration_date();
        if (po_expiration_date != null) {
            stmt.bindString(9, po_expiration_date);
        }
 
        Float discount = entity.getDiscount();
        if (discount != null) {
            // The Float is widened to double for binding; readEntity narrows it back with
            // getFloat.
            stmt.bindDouble(10, discount);
        }
 
        Long client_android_id = entity.getClient_android_id();
        if (client_android_id != null) {
            stmt.bindLong(11, client_android_id);
        }
 
        Long dispatch_address_id = entity.getDispatch_address_id();
        if (dispatch_address_id != null) {
            stmt.bindLong(12, dispatch_address_id);
        }
 
        Long payment_condition_id = entity.getPayment_condition_id();
        if (payment_condition_id != null) {
            stmt.bindLong(13, payment_condition_id);
        }
 
        String fingerprint = entity.getFingerprint();
        if (fingerprint != null) {
            stmt.bindString(14, fingerprint);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(15, created_at);
        }
 
        Boolean localInvoiceUploaded = entity.getLocalInvoiceUploaded();
        if (localInvoiceUploaded != null) {
            stmt.bindLong(16, localInvoiceUploaded ? 1L: 0L);
        }
 
        String sales_document_type = entity.getSales_document_type();
        if (sales_document_type != null) {
            stmt.bindString(17, sales_document_type);
        }
 
        String dispatch_comment = entity.getDispatch_comment();
        if (dispatch_comment != null) {
            stmt.bindString(18, dispatch_comment);
        }
 
        String origin = entity.getOrigin();
        if (origin != null) {
            stmt.bindString(19, origin);
        }
 
        Long invoice_number = entity.getInvoice_number();
        if (invoice_number != null) {
            stmt.bindLong(20, invoice_number);
        }
 
        String invoice_signature = entity.getInvoice_signature();
        if (invoice_signature != null) {
            stmt.bindString(21, invoice_signature);
        }
 
        String invoice_error = entity.getInvoice_error();
        if (invoice_error != null) {
            stmt.bindString(22, invoice_error);
        }
        // Bound without a null check because the getter's result is used directly as a boolean;
        // this keeps the NOT NULL column filled on every insert and update.
        stmt.bindLong(23, entity.getInvoice_is_receipt() ? 1L: 0L);
 
        Boolean force_mobile_invoice = entity.getForce_mobile_invoice();
        if (force_mobile_invoice != null) {
            stmt.bindLong(24, force_mobile_invoice ? 1L: 0L);
        }
 
        Double originationLat = entity.getOriginationLat();
        if (originationLat != null) {
            stmt.bindDouble(25, originationLat);
        }
 
        Double originationLng = entity.getOriginationLng();
        if (originationLng != null) {
            stmt.bindDouble(26, originationLng);
        }
        // The primitive long is always bound, which satisfies the NOT NULL constraint on
        // SCHEDULED_VISIT_ID.
        stmt.bindLong(27, entity.getScheduled_visit_id());
 
        Long assigned_warehouse_id = entity.getAssigned_warehouse_id();
        if (assigned_warehouse_id != null) {
            stmt.bindLong(28, assigned_warehouse_id);
        }
 
        Long truck_id = entity.getTruck_id();
        if (truck_id != null) {
            stmt.bindLong(29, truck_id);
        }
 
        Long code_discount_id = entity.getCode_discount_id();
        if (code_discount_id != null) {
            stmt.bindLong(30, code_discount_id);
        }
 
        Boolean suggestion_generated = entity.getSuggestion_generated();
        if (suggestion_generated != null) {
            stmt.bindLong(31, suggestion_generated ? 1L: 0L);
        }
        // shipping_fee and autoventa come from primitive getters and are always bound, filling
        // positions 32 and 33 for their NOT NULL columns.
        stmt.bindDouble(32, entity.getShipping_fee());
        stmt.bindLong(33, entity.getAutoventa() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Request entity) {
        // Same binding sequence as the DatabaseStatement overload, applied to a raw Android
        // SQLiteStatement. Any change to field order or null handling must be made in both
        // overloads, or rows written through the two paths will differ.
        stmt.clearBindings();
 
        Long android_id = entity.getAndroid_id();
        if (android_id != null) {
            stmt.bindLong(1, android_id);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        Integer correlative = entity.getCorrelative();
        if (correlative != null) {
            stmt.bindLong(3, correlative);
        }
 
        Boolean toUpload = entity.getToUpload();
        if (toUpload != null) {
            stmt.bindLong(4, toUpload ? 1L: 0L);
        }
 
        Boolean uploading = entity.getUploading();
        if (uploading != null) {
            stmt.bindLong(5, uploading ? 1L: 0L);
        }
 
        String dispatch_date = entity.getDispatch_date();
        if (dispatch_date != null) {
            stmt.bindString(6, dispatch_date);
        }
 
        String comments = entity.getComments();
        if (comments != null) {
            stmt.bindString(7, comments);
        }
 
        String purchase_order = entity.getPurchase_order();
        if (purchase_order != null) {
            stmt.bindString(8, purchase_order);
        }
 
        String po_expiration_date = entity.getPo_expiration_date();
        if (po_expiration_date != null) {
            stmt.bindString(9, po_expiration_date);
        }
 
        Float discount = entity.getDiscount();
        if (discount != null) {
            stmt.bindDouble(10, discount);
        }
 
        Long client_android_id = entity.getClient_android_id();
        if (client_android_id != null) {
            stmt.bindLong(11, client_android_id);
        }
 
        Long dispatch_address_id = entity.getDispatch_address_id();
        if (dispatch_address_id != null) {
            stmt.bindLong(12, dispatch_address_id);
        }
 
        Long payment_condition_id = entity.getPayment_condition_id();
        if (payment_condition_id != null) {
            stmt.bindLong(13, payment_condition_id);
        }
 
        String fingerprint = entity.getFingerprint();
        if (fingerprint != null) {
            stmt.bindString(14, fingerprint);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(15, created_at);
        }
 
        Boolean localInvoiceUploaded = entity.getLocalInvoiceUploaded();
        if (localInvoiceUploaded != null) {
            stmt.bindLong(16, localInvoiceUploaded ? 1L: 0L);
        }
 
        String sales_document_type = entity.getSales_document_type();
        if (sales_document_type != null) {
            stmt.bindString(17, sales_document_type);
        }
 
        String dispatch_comment = entity.getDispatch_comment();
        if (dispatch_comment != null) {
            stmt.bindString(18, dispatch_comment);
        }
 
        String origin = entity.getOrigin();
        if (origin != null) {
            stmt.bindString(19, origin);
        }
 
        Long invoice_number = entity.getInvoice_number();
        if (invoice_number != null) {
            stmt.bindLong(20, invoice_number);
        }
 
        String invoice_signature = entity.getInvoice_signature();
        if (invoice_signature != null) {
            stmt.bindString(21, invoice_signature);
        }
 
        String invoice_error = entity.getInvoice_error();
        if (invoice_error != null) {
            stmt.bindString(22, invoice_error);
        }
        stmt.bindLong(23, entity.getInvoice_is_receipt() ? 1L: 0L);
 
        Boolean force_mobile_invoice = entity.getForce_mobile_invoice();
        if (force_mobile_invoice != null) {
            stmt.bindLong(24, force_mobile_invoice ? 1L: 0L);
        }
 
        Double originationLat = entity.getOriginationLat();
        if (originationLat != null) {
            stmt.bindDouble(25, originationLat);
        }
 
        Double originationLng = entity.getOriginationLng();
        if (originationLng != null) {
            stmt.bindDouble(26, originationLng);
        }
        stmt.bindLong(27, entity.getScheduled_visit_id());
 
        Long assigned_warehouse_id = entity.getAssigned_warehouse_id();
        if (assigned_warehouse_id != null) {
            stmt.bindLong(28, assigned_warehouse_id);
        }
 
        Long truck_id = entity.getTruck_id();
        if (truck_id != null) {
            stmt.bindLong(29, truck_id);
        }
 
        Long code_discount_id = entity.getCode_discount_id();
        if (code_discount_id != null) {
            stmt.bindLong(30, code_discount_id);
        }
 
        Boolean suggestion_generated = entity.getSuggestion_generated();
        if (suggestion_generated != null) {
            stmt.bindLong(31, suggestion_generated ? 1L: 0L);
        }
        stmt.bindDouble(32, entity.getShipping_fee());
        stmt.bindLong(33, entity.getAutoventa() ? 1L: 0L);
    }

    @Override
    protected final void attachEntity(Request entity) {
        // The base class attaches the entity first; then the entity receives this DAO's session,
        // which is null when the DAO was built without one.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset+0. It returns null when that column is NULL instead
        // of the 0 that getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Request readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow ordinal order. The offset lets the entity's columns start
        // anywhere in the cursor row. For example, loadCurrentDeep reads REQUEST at offset 0, so
        // discount comes from column 9 and autoventa from column 32.
        Request entity = new Request( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // android_id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // correlative
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // toUpload
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // uploading
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // dispatch_date
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // comments
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // purchase_order
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // po_expiration_date
            cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9), // discount
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // client_android_id
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // dispatch_address_id
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // payment_condition_id
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // fingerprint
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // created_at
            cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0, // localInvoiceUploaded
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // sales_document_type
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // dispatch_comment
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // origin
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19), // invoice_number
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // invoice_signature
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // invoice_error
            cursor.getShort(offset + 22) != 0, // invoice_is_receipt
            cursor.isNull(offset + 23) ? null : cursor.getShort(offset + 23) != 0, // force_mobile_invoice
            cursor.isNull(offset + 24) ? null : cursor.getDouble(offset + 24), // originationLat
            cursor.isNull(offset + 25) ? null : cursor.getDouble(offset + 25), // originationLng
            cursor.getLong(offset + 26), // scheduled_visit_id
            cursor.isNull(offset + 27) ? null : cursor.getLong(offset + 27), // assigned_warehouse_id
            cursor.isNull(offset + 28) ? null : cursor.getLong(offset + 28), // truck_id
            cursor.isNull(offset + 29) ? null : cursor.getLong(offset + 29), // code_discount_id
            cursor.isNull(offset + 30) ? null : cursor.getShort(offset + 30) != 0, // suggestion_generated
            cursor.getFloat(offset + 31), // shipping_fee
            cursor.getShort(offset + 32) != 0 // autoventa
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Request entity, int offset) {
        // Refills an existing Request in place, using the same column positions and null rules as
        // the constructing readEntity, so the object's identity is kept while its fields are
        // replaced.
        entity.setAndroid_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCorrelative(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setToUpload(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setUploading(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setDispatch_date(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setComments(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPurchase_order(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPo_expiration_date(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDiscount(cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9));
        entity.setClient_android_id(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setDispatch_address_id(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setPayment_condition_id(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setFingerprint(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCreated_at(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setLocalInvoiceUploaded(cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0);
        entity.setSales_document_type(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDispatch_comment(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setOrigin(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setInvoice_number(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
        entity.setInvoice_signature(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setInvoice_error(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setInvoice_is_receipt(cursor.getShort(offset + 22) != 0);
        entity.setForce_mobile_invoice(cursor.isNull(offset + 23) ? null : cursor.getShort(offset + 23) != 0);
        entity.setOriginationLat(cursor.isNull(offset + 24) ? null : cursor.getDouble(offset + 24));
        entity.setOriginationLng(cursor.isNull(offset + 25) ? null : cursor.getDouble(offset + 25));
        entity.setScheduled_visit_id(cursor.getLong(offset + 26));
        entity.setAssigned_warehouse_id(cursor.isNull(offset + 27) ? null : cursor.getLong(offset + 27));
        entity.setTruck_id(cursor.isNull(offset + 28) ? null : cursor.getLong(offset + 28));
        entity.setCode_discount_id(cursor.isNull(offset + 29) ? null : cursor.getLong(offset + 29));
        entity.setSuggestion_generated(cursor.isNull(offset + 30) ? null : cursor.getShort(offset + 30) != 0);
        entity.setShipping_fee(cursor.getFloat(offset + 31));
        entity.setAutoventa(cursor.getShort(offset + 32) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Request entity, long rowId) {
        // After an insert, the rowid SQLite assigned is written into android_id so the entity now
        // has its key. For example, inserting a request with null android_id that receives rowid
        // 42 sets android_id to 42 and returns 42.
        entity.setAndroid_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Request entity) {
        // Returns null for a null entity, and also for an entity that has never been inserted,
        // since its android_id is still null.
        if(entity != null) {
            return entity.getAndroid_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Request entity) {
        // Expects a non-null entity; it reports whether android_id has been set, which is true
        // after updateKeyAfterInsert or a load.
        return entity.getAndroid_id() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update existing REQUEST rows in place.
        return true;
    }
    
    /** Internal query to resolve the "client_Requests" to-many relationship of Client. */
    public List<Request> _queryClient_Requests(Long client_android_id) {
        // The null check and the build both run while holding this DAO's monitor, so concurrent
        // first calls build the template only once.
        synchronized (this) {
            if (client_RequestsQuery == null) {
                QueryBuilder<Request> queryBuilder = queryBuilder();
                // eq(null) adds a placeholder for CLIENT_ANDROID_ID at parameter index 0; the real
                // value is set per call below.
                queryBuilder.where(Properties.Client_android_id.eq(null));
                client_RequestsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance for the calling thread, so setParameter here
        // does not change the parameter seen by other threads using the same cached template.
        Query<Request> query = client_RequestsQuery.forCurrentThread();
        query.setParameter(0, client_android_id);
        // Returns every REQUEST row whose CLIENT_ANDROID_ID equals the given value, each read
        // through readEntity.
        return query.list();
    }

    /**
     * Cached text of the joined SELECT; null until getSelectDeep first builds it.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        // Built on first use and then reused; the text depends only on the column lists of the
        // five DAOs, so it does not change afterwards.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Columns are emitted in groups: REQUEST under alias T, then Client as T0,
            // DispatchAddress as T1, PaymentCondition as T2 and Warehouse as T3. loadCurrentDeep
            // consumes the row in this same order, so reordering the groups here requires the same
            // change there.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getClientDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getDispatchAddressDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T2", daoSession.getPaymentConditionDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T3", daoSession.getWarehouseDao().getAllColumns());
            builder.append(" FROM REQUEST T");
            // LEFT JOINs keep a request even when a foreign-key column is NULL or matches no row;
            // the joined group's columns are then NULL.
            builder.append(" LEFT JOIN CLIENT T0 ON T.\"CLIENT_ANDROID_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN DISPATCH_ADDRESS T1 ON T.\"DISPATCH_ADDRESS_ID\"=T1.\"_id\"");
            builder.append(" LEFT JOIN PAYMENT_CONDITION T2 ON T.\"PAYMENT_CONDITION_ID\"=T2.\"_id\"");
            builder.append(" LEFT JOIN WAREHOUSE T3 ON T.\"ASSIGNED_WAREHOUSE_ID\"=T3.\"_id\"");
            // The trailing space lets callers append "WHERE ..." directly, as loadDeep and
            // queryDeep do.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected Request loadCurrentDeep(Cursor cursor, boolean lock) {
        // The request's own columns start at position 0. The lock flag is passed to the base
        // loader: loadDeep passes true, and loadAllDeepFromCursor passes false because it already
        // holds the identity-scope lock.
        Request entity = loadCurrent(cursor, 0, lock);
        // Each related group starts right after the previous one. REQUEST has 33 columns, so
        // Client's columns start at 33; if Client has c columns, DispatchAddress starts at 33 + c,
        // and so on.
        int offset = getAllColumns().length;

        entity.setClient(loadCurrentOther(daoSession.getClientDao(), cursor, offset));
        offset += daoSession.getClientDao().getAllColumns().length;

        entity.setDispatchAddress(loadCurrentOther(daoSession.getDispatchAddressDao(), cursor, offset));
        offset += daoSession.getDispatchAddressDao().getAllColumns().length;

        entity.setPaymentCondition(loadCurrentOther(daoSession.getPaymentConditionDao(), cursor, offset));
        offset += daoSession.getPaymentConditionDao().getAllColumns().length;

        // Warehouse is the last group, so the offset is not advanced after reading it.
        entity.setAssignedWarehouse(loadCurrentOther(daoSession.getWarehouseDao(), cursor, offset));

        return entity;    
    }

    public Request loadDeep(Long key) {
        // Checked before anything else because the WHERE clause built below binds exactly one key
        // value.
        assertSinglePk();
        // A null key returns null without running a query.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends an equality test with a placeholder for each primary-key column under alias T;
        // the key is then passed in its string form as the only argument.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No matching row yields null. More than one row throws IllegalStateException; the
            // primary key on "_id" means a single-key lookup should return at most one row.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the early null return and the
            // exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new Request objects. */
    public List<Request> loadAllDeepFromCursor(Cursor cursor) {
        // The list is sized to the cursor's row count up front; an empty cursor skips the loop and
        // returns an empty list without taking the lock.
        int count = cursor.getCount();
        List<Request> list = new ArrayList<Request>(count);
        
        if (cursor.moveToFirst()) {
            // The identity-scope lock is held for the whole loop and room is reserved for count
            // entries. This is why loadCurrentDeep is called with lock false. The finally block
            // releases the lock even if reading a row throws.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Unlike loadAllDeepFromCursor, this method owns the cursor and closes it whether reading
     * succeeds or throws.
     */
    protected List<Request> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<Request> queryDeep(String where, String... selectionArg) {
        // The where text is appended directly after the SELECT's trailing space, so it must
        // include the WHERE keyword itself and refer to columns by aliases T and T0 to T3. For
        // example, where = "WHERE T.\"TO_UPLOAD\"=?" with selectionArg "1" returns only requests
        // flagged for upload, each with its related objects set.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
