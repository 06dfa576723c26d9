/*
 * Maps RequestLine entities to the REQUEST_LINE SQLite table for greenDAO. It creates and drops
 * the table, binds entity fields into statements by column position, and rebuilds entities from
 * cursor rows starting at a given column offset. The Property ordinals, the column order in
 * createTable, the bind indexes and the readEntity offsets all follow one order and must change
 * together. Lookups by request, product measurement unit or sales note use parameterized queries
 * that are built once, cached, and reused per thread. A "deep" load joins the three related tables
 * into one SELECT and splits each row by the column count of each DAO. The DaoSession passed to
 * the constructor supplies those DAOs and is handed to every attached entity.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.db.dao.RequestLine;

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
 * DAO for table "REQUEST_LINE".
*/
public class RequestLineDao extends AbstractDao<RequestLine, Long> {

    public static final String TABLENAME = "REQUEST_LINE";

    /**
     * Properties of entity RequestLine.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor offset and one less than the bind index. android_id is the
         * primary key and maps to "_id", so it is the SQLite rowid.
         */
        public final static Property Android_id = new Property(0, Long.class, "android_id", true, "_id");
        /**
         * The ID column is UNIQUE and separate from the local "_id" key;
         * RequestLineRepository.getOneById looks lines up by this column.
         */
        public final static Property Id = new Property(1, Long.class, "id", false, "ID");
        /**
         * float.class is a primitive, so the column is NOT NULL and the value is always bound.
         * BILLED and SELLER_DISCOUNT_PERCENTAGE work the same way.
         */
        public final static Property Quantity = new Property(2, float.class, "quantity", false, "QUANTITY");
        public final static Property Price = new Property(3, Float.class, "price", false, "PRICE");
        public final static Property Net_dispatch_fee = new Property(4, Float.class, "net_dispatch_fee", false, "NET_DISPATCH_FEE");
        public final static Property Discount = new Property(5, Float.class, "discount", false, "DISCOUNT");
        public final static Property Request_android_id = new Property(6, Long.class, "request_android_id", false, "REQUEST_ANDROID_ID");
        public final static Property Product_measurement_unit_id = new Property(7, Long.class, "product_measurement_unit_id", false, "PRODUCT_MEASUREMENT_UNIT_ID");
        public final static Property Sales_note_id = new Property(8, Long.class, "sales_note_id", false, "SALES_NOTE_ID");
        /**
         * The boolean is stored as INTEGER 0 or 1.
         */
        public final static Property Billed = new Property(9, boolean.class, "billed", false, "BILLED");
        public final static Property SellerDiscountPercentage = new Property(10, float.class, "sellerDiscountPercentage", false, "SELLER_DISCOUNT_PERCENTAGE");
        public final static Property Metadata = new Property(11, String.class, "metadata", false, "METADATA");
        public final static Property Code_discount_id = new Property(12, Long.class, "code_discount_id", false, "CODE_DISCOUNT_ID");
    }

    /**
     * Only the two-argument constructor sets this. attachEntity, getSelectDeep and loadCurrentDeep
     * all read it.
     */
    private DaoSession daoSession;

    /**
     * Each of these three queries is built lazily on first use under the DAO's lock and then
     * reused through forCurrentThread.
     */
    private Query<RequestLine> productMeasurementUnit_RequestLinesQuery;
    private Query<RequestLine> request_LinesQuery;
    private Query<RequestLine> salesNote_Request_linesQuery;

    public RequestLineDao(DaoConfig config) {
        super(config);
    }
    
    public RequestLineDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, creating the table on a schema that already has it does not raise
        // an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here is the Property ordinal order. The NOT NULL columns are the ones
        // whose Property type is primitive.
        db.execSQL("CREATE TABLE " + constraint + "\"REQUEST_LINE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: android_id
                "\"ID\" INTEGER UNIQUE ," + // 1: id
                "\"QUANTITY\" REAL NOT NULL ," + // 2: quantity
                "\"PRICE\" REAL," + // 3: price
                "\"NET_DISPATCH_FEE\" REAL," + // 4: net_dispatch_fee
                "\"DISCOUNT\" REAL," + // 5: discount
                "\"REQUEST_ANDROID_ID\" INTEGER," + // 6: request_android_id
                "\"PRODUCT_MEASUREMENT_UNIT_ID\" INTEGER," + // 7: product_measurement_unit_id
                "\"SALES_NOTE_ID\" INTEGER," + // 8: sales_note_id
                "\"BILLED\" INTEGER NOT NULL ," + // 9: billed
                "\"SELLER_DISCOUNT_PERCENTAGE\" REAL NOT NULL ," + // 10: sellerDiscountPercentage
                "\"METADATA\" TEXT," + // 11: metadata
                "\"CODE_DISCOUNT_ID\" INTEGER);"); // 12: code_discount_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REQUEST_LINE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, RequestLine entity) {
        // The statement is reused across entities. Clearing it stops a null field from inheriting
        // the previous entity's value, because an unbound SQLite parameter is NULL.
        stmt.clearBindings();
 
        // SQLite parameters are 1-based, so each bind index is the Property ordinal plus one:
        // android_id (0) binds at 1 and code_discount_id (12) binds at 13.
        Long android_id = entity.getAndroid_id();
        if (android_id != null) {
            // When android_id is null, "_id" stays NULL on insert and SQLite assigns a new rowid,
            // which updateKeyAfterInsert then copies back.
            stmt.bindLong(1, android_id);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
        stmt.bindDouble(3, entity.getQuantity());
 
        Float price = entity.getPrice();
        if (price != null) {
            stmt.bindDouble(4, price);
        }
 
        Float net_dispatch_fee = entity.getNet_dispatch_fee();
        if (net_dispatch_fee != null) {
            stmt.bindDouble(5, net_dispatch_fee);
        }
 
        Float discount = entity.getDiscount();
        if (discount != null) {
            stmt.bindDouble(6, discount);
        }
 
        Long request_android_id = entity.getRequest_android_id();
        if (request_android_id != null) {
            stmt.bindLong(7, request_android_id);
        }
 
        Long product_measurement_unit_id = entity.getProduct_measurement_unit_id();
        if (product_measurement_unit_id != null) {
            stmt.bindLong(8, product_measurement_unit_id);
        }
 
        Long sales_note_id = entity.getSales_note_id();
        if (sales_note_id != null) {
            stmt.bindLong(9, sales_note_id);
        }
        // true binds as 1 and false as 0. readEntity turns any nonzero value back into true.
        stmt.bindLong(10, entity.getBilled() ? 1L: 0L);
        stmt.bindDouble(11, entity.getSellerDiscountPercentage());
 
        String metadata = entity.getMetadata();
        if (metadata != null) {
            stmt.bindString(12, metadata);
        }
 
        Long code_discount_id = entity.getCode_discount_id();
        if (code_discount_id != null) {
            stmt.bindLong(13, code_discount_id);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RequestLine entity) {
        // The same binding as the DatabaseStatement variant, for the platform SQLiteStatement. The
        // two variants must stay identical.
        stmt.clearBindings();
 
        Long android_id = entity.getAndroid_id();
        if (android_id != null) {
            stmt.bindLong(1, android_id);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
        stmt.bindDouble(3, entity.getQuantity());
 
        Float price = entity.getPrice();
        if (price != null) {
            stmt.bindDouble(4, price);
        }
 
        Float net_dispatch_fee = entity.getNet_dispatch_fee();
        if (net_dispatch_fee != null) {
            stmt.bindDouble(5, net_dispatch_fee);
        }
 
        Float discount = entity.getDiscount();
        if (discount != null) {
            stmt.bindDouble(6, discount);
        }
 
        Long request_android_id = entity.getRequest_android_id();
        if (request_android_id != null) {
            stmt.bindLong(7, request_android_id);
        }
 
        Long product_measurement_unit_id = entity.getProduct_measurement_unit_id();
        if (product_measurement_unit_id != null) {
            stmt.bindLong(8, product_measurement_unit_id);
        }
 
        Long sales_note_id = entity.getSales_note_id();
        if (sales_note_id != null) {
            stmt.bindLong(9, sales_note_id);
        }
        stmt.bindLong(10, entity.getBilled() ? 1L: 0L);
        stmt.bindDouble(11, entity.getSellerDiscountPercentage());
 
        String metadata = entity.getMetadata();
        if (metadata != null) {
            stmt.bindString(12, metadata);
        }
 
        Long code_discount_id = entity.getCode_discount_id();
        if (code_discount_id != null) {
            stmt.bindLong(13, code_discount_id);
        }
    }

    @Override
    protected final void attachEntity(RequestLine entity) {
        // The base call registers the entity, for example in the identity scope. The session is
        // set afterwards so the entity holds the DaoSession this DAO was built with.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // "_id" is the first column, so the key is at offset+0. The offset lets the same reader
        // work on rows where these columns follow other tables' columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RequestLine readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the Property ordinals. Nullable columns are checked with
        // isNull so that SQL NULL becomes Java null instead of 0.
        RequestLine entity = new RequestLine( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // android_id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.getFloat(offset + 2), // quantity
            cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3), // price
            cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4), // net_dispatch_fee
            cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5), // discount
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // request_android_id
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // product_measurement_unit_id
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // sales_note_id
            cursor.getShort(offset + 9) != 0, // billed
            cursor.getFloat(offset + 10), // sellerDiscountPercentage
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // metadata
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12) // code_discount_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RequestLine entity, int offset) {
        // Fills an existing instance in place, using the same column mapping as the constructor
        // form.
        entity.setAndroid_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setQuantity(cursor.getFloat(offset + 2));
        entity.setPrice(cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3));
        entity.setNet_dispatch_fee(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        entity.setDiscount(cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5));
        entity.setRequest_android_id(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setProduct_measurement_unit_id(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setSales_note_id(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setBilled(cursor.getShort(offset + 9) != 0);
        entity.setSellerDiscountPercentage(cursor.getFloat(offset + 10));
        entity.setMetadata(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCode_discount_id(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(RequestLine entity, long rowId) {
        // "_id" is an INTEGER PRIMARY KEY and so is an alias of the rowid. The rowid returned by
        // the insert is therefore the entity's android_id.
        entity.setAndroid_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RequestLine entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getAndroid_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(RequestLine entity) {
        return entity.getAndroid_id() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh RequestLine rows.
        return true;
    }
    
    /** Internal query to resolve the "requestLines" to-many relationship of ProductMeasurementUnit. */
    public List<RequestLine> _queryProductMeasurementUnit_RequestLines(Long product_measurement_unit_id) {
        // Locking on the DAO makes concurrent first calls build the query only once.
        synchronized (this) {
            if (productMeasurementUnit_RequestLinesQuery == null) {
                QueryBuilder<RequestLine> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0. Each call fills it in with setParameter.
                queryBuilder.where(Properties.Product_measurement_unit_id.eq(null));
                productMeasurementUnit_RequestLinesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns an instance bound to this thread, so setting the parameter does
        // not interfere with callers on other threads.
        Query<RequestLine> query = productMeasurementUnit_RequestLinesQuery.forCurrentThread();
        query.setParameter(0, product_measurement_unit_id);
        return query.list();
    }

    /** Internal query to resolve the "request_Lines" to-many relationship of Request. */
    public List<RequestLine> _queryRequest_Lines(Long request_android_id) {
        synchronized (this) {
            // This uses the same lazy, cached, thread-bound pattern, here filtering on
            // REQUEST_ANDROID_ID.
            if (request_LinesQuery == null) {
                QueryBuilder<RequestLine> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.Request_android_id.eq(null));
                request_LinesQuery = queryBuilder.build();
            }
        }
        Query<RequestLine> query = request_LinesQuery.forCurrentThread();
        query.setParameter(0, request_android_id);
        return query.list();
    }

    /** Internal query to resolve the "request_lines" to-many relationship of SalesNote. */
    public List<RequestLine> _querySalesNote_Request_lines(Long sales_note_id) {
        synchronized (this) {
            // This uses the same pattern, here filtering on SALES_NOTE_ID.
            if (salesNote_Request_linesQuery == null) {
                QueryBuilder<RequestLine> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.Sales_note_id.eq(null));
                salesNote_Request_linesQuery = queryBuilder.build();
            }
        }
        Query<RequestLine> query = salesNote_Request_linesQuery.forCurrentThread();
        query.setParameter(0, sales_note_id);
        return query.list();
    }

    /**
     * Holds the joined SELECT text, built on the first call to getSelectDeep and reused
     * afterwards.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            // Columns are appended in the order T, T0, T1, T2. loadCurrentDeep reads them back at
            // offsets in that same order.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getRequestDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getProductMeasurementUnitDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T2", daoSession.getSalesNoteDao().getAllColumns());
            builder.append(" FROM REQUEST_LINE T");
            // LEFT JOIN keeps lines whose foreign key is null or has no matching row. The related
            // columns then come back as NULL.
            builder.append(" LEFT JOIN REQUEST T0 ON T.\"REQUEST_ANDROID_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN PRODUCT_MEASUREMENT_UNIT T1 ON T.\"PRODUCT_MEASUREMENT_UNIT_ID\"=T1.\"_id\"");
            builder.append(" LEFT JOIN SALES_NOTE T2 ON T.\"SALES_NOTE_ID\"=T2.\"_id\"");
            // The trailing space lets callers append "WHERE ..." directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected RequestLine loadCurrentDeep(Cursor cursor, boolean lock) {
        // This line's own columns start at 0. The offset then moves forward by each related DAO's
        // column count. For example, REQUEST_LINE has 13 columns, so the Request columns start at
        // 13.
        RequestLine entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        // If the joined key column is NULL because no Request matched, greenDAO returns null here
        // and the relation is set to null.
        Request request = loadCurrentOther(daoSession.getRequestDao(), cursor, offset);
        entity.setRequest(request);
        offset += daoSession.getRequestDao().getAllColumns().length;

        ProductMeasurementUnit productMeasurementUnit = loadCurrentOther(daoSession.getProductMeasurementUnitDao(), cursor, offset);
        entity.setProductMeasurementUnit(productMeasurementUnit);
        offset += daoSession.getProductMeasurementUnitDao().getAllColumns().length;

        // Sales note is the last joined table, so the offset does not need to move forward after
        // it.
        entity.setSalesNote(loadCurrentOther(daoSession.getSalesNoteDao(), cursor, offset));

        return entity;    
    }


    public RequestLine loadDeep(Long key) {
        // A single-column key is required because the key is bound as a single argument below.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed as its decimal string, which is how rawQuery takes arguments.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            // No row gives null. More than one row is an error that reports the count.
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock = true makes the identity scope lock for this one entity. loadAllDeepFromCursor
            // locks once for the whole batch and passes false instead.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the early null return and the
            // exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new RequestLine objects. */
    public List<RequestLine> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        // The row count presizes the list and reserves room in the identity scope.
        List<RequestLine> list = new ArrayList<RequestLine>(count);
        
        // An empty cursor returns an empty list without taking the lock.
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The lock is held across the whole loop and released in finally, even if reading
                // a row throws.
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
    
    protected List<RequestLine> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // The cursor is closed even when reading throws.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<RequestLine> queryDeep(String where, String... selectionArg) {
        // The where text is appended right after the deep SELECT's trailing space. It should start
        // with WHERE and qualify columns with the aliases T, T0, T1 or T2.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
