/*
 * A greenDAO data-access object that maps CarrierDispatch entities to rows of the 20-column
 * CARRIER_DISPATCH table and back. The bindValues methods write entity fields into a prepared
 * statement by 1-based parameter index. The readEntity methods read them back from a cursor at
 * 0-based positions shifted by an offset. For that to work, the Properties ordinals, the CREATE
 * TABLE column order, the bind indexes and the cursor positions must all stay in step. The "deep"
 * methods build one SELECT that left-joins DISPATCH_ADDRESS and CANCELLATION_TYPE, then split each
 * joined row into three entities by column count; they depend on the DaoSession passed to the
 * two-argument constructor.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.CarrierDispatch;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

/**
 * DAO for table "CARRIER_DISPATCH".
 */
public class CarrierDispatchDao extends AbstractDao<CarrierDispatch, Long> {

    /**
     * The same table name also appears as a literal in createTable, dropTable and the deep SELECT,
     * so renaming the table means changing all of those strings too.
     */
    public static final String TABLENAME = "CARRIER_DISPATCH";

    /**
     * Properties of entity CarrierDispatch.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its 0-based column position; readEntity reads it at
         * offset plus that number, and bindValues uses that number plus one. Id is the only
         * property flagged as primary key and maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DispatchDate = new Property(1, String.class, "dispatchDate", false, "DISPATCH_DATE");
        public final static Property ClientId = new Property(2, Long.class, "clientId", false, "CLIENT_ID");
        public final static Property DispatchAddressId = new Property(3, Long.class, "dispatchAddressId", false, "DISPATCH_ADDRESS_ID");
        public final static Property InvoiceId = new Property(4, Long.class, "invoiceId", false, "INVOICE_ID");
        public final static Property DispatchDocumentId = new Property(5, Long.class, "dispatchDocumentId", false, "DISPATCH_DOCUMENT_ID");
        public final static Property DispatchDocumentType = new Property(6, String.class, "dispatchDocumentType", false, "DISPATCH_DOCUMENT_TYPE");
        public final static Property SalesmanName = new Property(7, String.class, "salesmanName", false, "SALESMAN_NAME");
        public final static Property DispatchDocumentSalesDocumentId = new Property(8, Integer.class, "dispatchDocumentSalesDocumentId", false, "DISPATCH_DOCUMENT_SALES_DOCUMENT_ID");
        public final static Property Result = new Property(9, String.class, "result", false, "RESULT");
        public final static Property Delivery_instructions = new Property(10, String.class, "delivery_instructions", false, "DELIVERY_INSTRUCTIONS");
        /**
         * Updating, TotalAmount, OrderPosition and Position use primitive types because their
         * columns are NOT NULL; they are bound without null checks and read without isNull tests.
         */
        public final static Property Updating = new Property(11, boolean.class, "updating", false, "UPDATING");
        public final static Property TotalAmount = new Property(12, float.class, "totalAmount", false, "TOTAL_AMOUNT");
        public final static Property OrderPosition = new Property(13, int.class, "orderPosition", false, "ORDER_POSITION");
        public final static Property Position = new Property(14, int.class, "position", false, "POSITION");
        public final static Property Correlative = new Property(15, String.class, "correlative", false, "CORRELATIVE");
        /**
         * Unlike TotalAmount, this is a boxed Float, so a missing distance is stored and read back
         * as SQL NULL rather than 0.
         */
        public final static Property DistanceToLocation = new Property(16, Float.class, "distanceToLocation", false, "DISTANCE_TO_LOCATION");
        public final static Property Cancellation_type_id = new Property(17, Long.class, "cancellation_type_id", false, "CANCELLATION_TYPE_ID");
        public final static Property DispatchId = new Property(18, Long.class, "dispatchId", false, "DISPATCH_ID");
        public final static Property DispatchInvoiceId = new Property(19, Long.class, "dispatchInvoiceId", false, "DISPATCH_INVOICE_ID");
    }

    /**
     * Stays null when the one-argument constructor is used; attachEntity and every deep query read
     * it, so those paths need the two-argument constructor.
     */
    private DaoSession daoSession;


    public CarrierDispatchDao(DaoConfig config) {
        super(config);
    }
    
    public CarrierDispatchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins "CREATE TABLE IF NOT EXISTS", so running it
        // against an existing table is a no-op instead of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite, "INTEGER PRIMARY KEY" makes _id an alias of the rowid, so inserting with _id
        // left NULL lets the database pick the id, which updateKeyAfterInsert then copies back
        // into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"CARRIER_DISPATCH\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DISPATCH_DATE\" TEXT," + // 1: dispatchDate
                "\"CLIENT_ID\" INTEGER," + // 2: clientId
                "\"DISPATCH_ADDRESS_ID\" INTEGER," + // 3: dispatchAddressId
                "\"INVOICE_ID\" INTEGER," + // 4: invoiceId
                "\"DISPATCH_DOCUMENT_ID\" INTEGER," + // 5: dispatchDocumentId
                "\"DISPATCH_DOCUMENT_TYPE\" TEXT," + // 6: dispatchDocumentType
                "\"SALESMAN_NAME\" TEXT," + // 7: salesmanName
                "\"DISPATCH_DOCUMENT_SALES_DOCUMENT_ID\" INTEGER," + // 8: dispatchDocumentSalesDocumentId
                "\"RESULT\" TEXT," + // 9: result
                "\"DELIVERY_INSTRUCTIONS\" TEXT," + // 10: delivery_instructions
                "\"UPDATING\" INTEGER NOT NULL ," + // 11: updating
                "\"TOTAL_AMOUNT\" REAL NOT NULL ," + // 12: totalAmount
                "\"ORDER_POSITION\" INTEGER NOT NULL ," + // 13: orderPosition
                "\"POSITION\" INTEGER NOT NULL ," + // 14: position
                "\"CORRELATIVE\" TEXT," + // 15: correlative
                "\"DISTANCE_TO_LOCATION\" REAL," + // 16: distanceToLocation
                "\"CANCELLATION_TYPE_ID\" INTEGER," + // 17: cancellation_type_id
                "\"DISPATCH_ID\" INTEGER," + // 18: dispatchId
                "\"DISPATCH_INVOICE_ID\" INTEGER);"); // 19: dispatchInvoiceId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CARRIER_DISPATCH\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CarrierDispatch entity) {
        // The statement is reused across entities, and null fields skip their bind call; without
        // clearing, a null field would silently keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Leaving parameter 1 unbound for a null id inserts NULL into _id, which lets SQLite
            // assign a new row id.
            stmt.bindLong(1, id);
        }
 
        String dispatchDate = entity.getDispatchDate();
        if (dispatchDate != null) {
            stmt.bindString(2, dispatchDate);
        }
 
        Long clientId = entity.getClientId();
        if (clientId != null) {
            stmt.bindLong(3, clientId);
        }
 
        Long dispatchAddressId = entity.getDispatchAddressId();
        if (dispatchAddressId != null) {
            stmt.bindLong(4, dispatchAddressId);
        }
 
        Long invoiceId = entity.getInvoiceId();
        if (invoiceId != null) {
            stmt.bindLong(5, invoiceId);
        }
 
        Long dispatchDocumentId = entity.getDispatchDocumentId();
        if (dispatchDocumentId != null) {
            stmt.bindLong(6, dispatchDocumentId);
        }
 
        String dispatchDocumentType = entity.getDispatchDocumentType();
        if (dispatchDocumentType != null) {
            stmt.bindString(7, dispatchDocumentType);
        }
 
        String salesmanName = entity.getSalesmanName();
        if (salesmanName != null) {
            stmt.bindString(8, salesmanName);
        }
 
        Integer dispatchDocumentSalesDocumentId = entity.getDispatchDocumentSalesDocumentId();
        if (dispatchDocumentSalesDocumentId != null) {
            // The Integer is widened to long because the statement only offers long binding for
            // integers; readEntity narrows it back with getInt.
            stmt.bindLong(9, dispatchDocumentSalesDocumentId);
        }
 
        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(10, result);
        }
 
        String delivery_instructions = entity.getDelivery_instructions();
        if (delivery_instructions != null) {
            stmt.bindString(11, delivery_instructions);
        }
        // The boolean is stored as 1 or 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(12, entity.getUpdating() ? 1L: 0L);
        // The float is widened to double for binding and read back with getFloat, so a value such
        // as 12.5f survives the round trip unchanged.
        stmt.bindDouble(13, entity.getTotalAmount());
        stmt.bindLong(14, entity.getOrderPosition());
        stmt.bindLong(15, entity.getPosition());
 
        String correlative = entity.getCorrelative();
        if (correlative != null) {
            stmt.bindString(16, correlative);
        }
 
        Float distanceToLocation = entity.getDistanceToLocation();
        if (distanceToLocation != null) {
            stmt.bindDouble(17, distanceToLocation);
        }
 
        Long cancellation_type_id = entity.getCancellation_type_id();
        if (cancellation_type_id != null) {
            stmt.bindLong(18, cancellation_type_id);
        }
 
        Long dispatchId = entity.getDispatchId();
        if (dispatchId != null) {
            stmt.bindLong(19, dispatchId);
        }
 
        Long dispatchInvoiceId = entity.getDispatchInvoiceId();
        if (dispatchInvoiceId != null) {
            stmt.bindLong(20, dispatchInvoiceId);
        }
    }

    /**
     * Same column mapping as the DatabaseStatement overload, for the platform SQLiteStatement
     * type; any change to one overload must be mirrored in the other or the two insert paths will
     * write different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CarrierDispatch entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String dispatchDate = entity.getDispatchDate();
        if (dispatchDate != null) {
            stmt.bindString(2, dispatchDate);
        }
 
        Long clientId = entity.getClientId();
        if (clientId != null) {
            stmt.bindLong(3, clientId);
        }
 
        Long dispatchAddressId = entity.getDispatchAddressId();
        if (dispatchAddressId != null) {
            stmt.bindLong(4, dispatchAddressId);
        }
 
        Long invoiceId = entity.getInvoiceId();
        if (invoiceId != null) {
            stmt.bindLong(5, invoiceId);
        }
 
        Long dispatchDocumentId = entity.getDispatchDocumentId();
        if (dispatchDocumentId != null) {
            stmt.bindLong(6, dispatchDocumentId);
        }
 
        String dispatchDocumentType = entity.getDispatchDocumentType();
        if (dispatchDocumentType != null) {
            stmt.bindString(7, dispatchDocumentType);
        }
 
        String salesmanName = entity.getSalesmanName();
        if (salesmanName != null) {
            stmt.bindString(8, salesmanName);
        }
 
        Integer dispatchDocumentSalesDocumentId = entity.getDispatchDocumentSalesDocumentId();
        if (dispatchDocumentSalesDocumentId != null) {
            stmt.bindLong(9, dispatchDocumentSalesDocumentId);
        }
 
        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(10, result);
        }
 
        String delivery_instructions = entity.getDelivery_instructions();
        if (delivery_instructions != null) {
            stmt.bindString(11, delivery_instructions);
        }
        stmt.bindLong(12, entity.getUpdating() ? 1L: 0L);
        stmt.bindDouble(13, entity.getTotalAmount());
        stmt.bindLong(14, entity.getOrderPosition());
        stmt.bindLong(15, entity.getPosition());
 
        String correlative = entity.getCorrelative();
        if (correlative != null) {
            stmt.bindString(16, correlative);
        }
 
        Float distanceToLocation = entity.getDistanceToLocation();
        if (distanceToLocation != null) {
            stmt.bindDouble(17, distanceToLocation);
        }
 
        Long cancellation_type_id = entity.getCancellation_type_id();
        if (cancellation_type_id != null) {
            stmt.bindLong(18, cancellation_type_id);
        }
 
        Long dispatchId = entity.getDispatchId();
        if (dispatchId != null) {
            stmt.bindLong(19, dispatchId);
        }
 
        Long dispatchInvoiceId = entity.getDispatchInvoiceId();
        if (dispatchInvoiceId != null) {
            stmt.bindLong(20, dispatchInvoiceId);
        }
    }

    @Override
    protected final void attachEntity(CarrierDispatch entity) {
        // After the base class registers the entity, the session is handed to it so that the
        // entity can resolve its related objects through the session's other DAOs.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset; a NULL _id yields a null key rather than
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CarrierDispatch readEntity(Cursor cursor, int offset) {
        // The argument order must match the CarrierDispatch constructor parameter order exactly.
        // The offset lets the same code read this entity's columns from the start of a joined row.
        CarrierDispatch entity = new CarrierDispatch(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dispatchDate
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // clientId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // dispatchAddressId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // invoiceId
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // dispatchDocumentId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // dispatchDocumentType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // salesmanName
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // dispatchDocumentSalesDocumentId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // result
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // delivery_instructions
            cursor.getShort(offset + 11) != 0, // updating
            cursor.getFloat(offset + 12), // totalAmount
            cursor.getInt(offset + 13), // orderPosition
            cursor.getInt(offset + 14), // position
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // correlative
            cursor.isNull(offset + 16) ? null : cursor.getFloat(offset + 16), // distanceToLocation
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // cancellation_type_id
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // dispatchId
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19) // dispatchInvoiceId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CarrierDispatch entity, int offset) {
        // Refreshes an existing instance in place instead of allocating one; each nullable column
        // is checked with isNull so that NULL becomes null instead of 0 or an empty value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDispatchDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setClientId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setDispatchAddressId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setInvoiceId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setDispatchDocumentId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setDispatchDocumentType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSalesmanName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDispatchDocumentSalesDocumentId(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setResult(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDelivery_instructions(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // Reads the 0/1 flag written by bindValues; a stored 2 would also read as true.
        entity.setUpdating(cursor.getShort(offset + 11) != 0);
        entity.setTotalAmount(cursor.getFloat(offset + 12));
        entity.setOrderPosition(cursor.getInt(offset + 13));
        entity.setPosition(cursor.getInt(offset + 14));
        entity.setCorrelative(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDistanceToLocation(cursor.isNull(offset + 16) ? null : cursor.getFloat(offset + 16));
        entity.setCancellation_type_id(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setDispatchId(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        entity.setDispatchInvoiceId(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CarrierDispatch entity, long rowId) {
        // Copies the row id produced by the insert into the entity, so a new entity has its id
        // right after being saved.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CarrierDispatch entity) {
        // Returns null for a null entity instead of throwing; hasKey below has no such check and
        // dereferences its argument directly.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CarrierDispatch entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class reuse the same instance when reading rows, through
        // the in-place readEntity overload.
        return true;
    }
    
    /**
     * Built on first use and then reused by every deep query on this DAO instance.
     */
    private String selectDeep;
    
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // The column order here (this table first as T, then the address table as T0, then the
            // cancellation table as T1) sets the column positions that loadCurrentDeep relies on
            // when it splits a row.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getDispatchAddressDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getCancellationTypeDao().getAllColumns());
            builder.append(" FROM CARRIER_DISPATCH T");
            // LEFT JOIN keeps a dispatch row even when it has no matching address or cancellation
            // type; the joined columns are then NULL.
            builder.append(" LEFT JOIN DISPATCH_ADDRESS T0 ON T.\"DISPATCH_ADDRESS_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN CANCELLATION_TYPE T1 ON T.\"CANCELLATION_TYPE_ID\"=T1.\"_id\"");
            // The trailing space lets callers append "WHERE ..." directly, as loadDeep and
            // queryDeep do.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected CarrierDispatch loadCurrentDeep(Cursor cursor, boolean lock) {
        // The dispatch columns start at position 0. The lock flag is passed through to the base
        // class, which uses it when touching the identity scope.
        CarrierDispatch entity = loadCurrent(cursor, 0, lock);
        // The dispatch table has 20 columns, so the address columns start at position 20, and the
        // cancellation columns start after the address DAO's own column count.
        int offset = getAllColumns().length;

        entity.setDispatchAddress(loadCurrentOther(daoSession.getDispatchAddressDao(), cursor, offset));
        // The offset must move past every address column before the cancellation type is read;
        // reading it at 20 would misread address data as a cancellation type.
        offset += daoSession.getDispatchAddressDao().getAllColumns().length;

        entity.setCancellationType(loadCurrentOther(daoSession.getCancellationTypeDao(), cursor, offset));

        return entity;    
    }

    public CarrierDispatch loadDeep(Long key) {
        // Verifies the entity has exactly one primary-key column, which the single placeholder
        // bound below depends on.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends a T."_id"=? condition; the T prefix is needed because the joined tables also
        // have an _id column.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed as a string argument to fill the placeholder; a key of 7 becomes "7".
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row means no such key, so null is returned; more than one row is treated as an
            // error, and the exception message reports the row count.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes lock true because, unlike the list loader, this path has not already locked
            // the identity scope.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The finally block closes the cursor on every path, including the early null return
            // and the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new CarrierDispatch objects. */
    public List<CarrierDispatch> loadAllDeepFromCursor(Cursor cursor) {
        // The row count presizes the list and reserves identity-scope room up front; an empty
        // cursor skips the loop and returns an empty list.
        int count = cursor.getCount();
        List<CarrierDispatch> list = new ArrayList<CarrierDispatch>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope, when present, is locked once around the whole loop, which is why
            // each row is loaded with lock false; the finally block releases the lock even if a
            // row fails to load.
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
     * Unlike loadAllDeepFromCursor, this method owns the cursor and closes it whether loading
     * succeeds or throws.
     */
    protected List<CarrierDispatch> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<CarrierDispatch> queryDeep(String where, String... selectionArg) {
        // The where text is appended directly after the deep SELECT's trailing space, so it must
        // be a full clause such as WHERE T."CLIENT_ID"=? with selectionArg "5". Columns need the T
        // prefix to avoid clashing with the joined tables, and an empty string returns every row.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
