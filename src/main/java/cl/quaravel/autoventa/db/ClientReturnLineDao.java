/*
 * Maps ClientReturnLine entities to the CLIENT_RETURN_LINE SQLite table for greenDAO's
 * AbstractDao, using bind, read and key callbacks over six columns. Lines point to their parent
 * return through client_return_android_id. _queryClientReturn_Lines resolves that link. It builds
 * one parameterised query the first time it is called and keeps it in clientReturn_LinesQuery. On
 * each call it takes a per-thread copy, sets the parent key and lists the matching lines.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.ClientReturnLine;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "CLIENT_RETURN_LINE".
*/
public class ClientReturnLineDao extends AbstractDao<ClientReturnLine, Long> {

    public static final String TABLENAME = "CLIENT_RETURN_LINE";

    /**
     * Properties of entity ClientReturnLine.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 match the column order in createTable and the cursor offsets in
         * readEntity; bindValues binds ordinal n at statement index n + 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Quantity = new Property(1, Float.class, "quantity", false, "QUANTITY");
        public final static Property Net_amount = new Property(2, Float.class, "net_amount", false, "NET_AMOUNT");
        public final static Property Taxes_amount = new Property(3, Float.class, "taxes_amount", false, "TAXES_AMOUNT");
        public final static Property Pmu_id = new Property(4, Long.class, "pmu_id", false, "PMU_ID");
        public final static Property Client_return_android_id = new Property(5, Long.class, "client_return_android_id", false, "CLIENT_RETURN_ANDROID_ID");
    }

    private DaoSession daoSession;

    /**
     * Built lazily, once, by _queryClientReturn_Lines and shared by all threads. Each caller works
     * on its own forCurrentThread copy, never on this instance directly.
     */
    private Query<ClientReturnLine> clientReturn_LinesQuery;

    public ClientReturnLineDao(DaoConfig config) {
        super(config);
    }
    
    public ClientReturnLineDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column other than _id has a constraint, so a line can be stored with every value,
        // including its parent link, NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CLIENT_RETURN_LINE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"QUANTITY\" REAL," + // 1: quantity
                "\"NET_AMOUNT\" REAL," + // 2: net_amount
                "\"TAXES_AMOUNT\" REAL," + // 3: taxes_amount
                "\"PMU_ID\" INTEGER," + // 4: pmu_id
                "\"CLIENT_RETURN_ANDROID_ID\" INTEGER);"); // 5: client_return_android_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLIENT_RETURN_LINE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ClientReturnLine entity) {
        // Clears parameters left from the previously bound entity, so any null field below stays
        // NULL in the row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Float quantity = entity.getQuantity();
        if (quantity != null) {
            // Float quantities widen to double for the REAL column; 2.5f, for example, widens
            // exactly to 2.5, and readEntity narrows it back with getFloat.
            stmt.bindDouble(2, quantity);
        }
 
        Float net_amount = entity.getNet_amount();
        if (net_amount != null) {
            stmt.bindDouble(3, net_amount);
        }
 
        Float taxes_amount = entity.getTaxes_amount();
        if (taxes_amount != null) {
            stmt.bindDouble(4, taxes_amount);
        }
 
        Long pmu_id = entity.getPmu_id();
        if (pmu_id != null) {
            stmt.bindLong(5, pmu_id);
        }
 
        Long client_return_android_id = entity.getClient_return_android_id();
        if (client_return_android_id != null) {
            // A line stored with NULL here is never returned by _queryClientReturn_Lines, since
            // SQL equality with NULL never matches.
            stmt.bindLong(6, client_return_android_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ClientReturnLine entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Float quantity = entity.getQuantity();
        if (quantity != null) {
            stmt.bindDouble(2, quantity);
        }
 
        Float net_amount = entity.getNet_amount();
        if (net_amount != null) {
            stmt.bindDouble(3, net_amount);
        }
 
        Float taxes_amount = entity.getTaxes_amount();
        if (taxes_amount != null) {
            stmt.bindDouble(4, taxes_amount);
        }
 
        Long pmu_id = entity.getPmu_id();
        if (pmu_id != null) {
            stmt.bindLong(5, pmu_id);
        }
 
        Long client_return_android_id = entity.getClient_return_android_id();
        if (client_return_android_id != null) {
            stmt.bindLong(6, client_return_android_id);
        }
    }

    @Override
    protected final void attachEntity(ClientReturnLine entity) {
        super.attachEntity(entity);
        // Passes this DAO's session to the entity after the base class registers it; the session
        // is null if the DAO was built with the one-argument constructor.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ClientReturnLine readEntity(Cursor cursor, int offset) {
        // isNull guards every column, so a NULL in the row becomes a null boxed field; all six
        // fields are nullable.
        ClientReturnLine entity = new ClientReturnLine( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getFloat(offset + 1), // quantity
            cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2), // net_amount
            cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3), // taxes_amount
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // pmu_id
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // client_return_android_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ClientReturnLine entity, int offset) {
        // Uses the same offsets as the constructor path above; both must change together with
        // Properties.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQuantity(cursor.isNull(offset + 1) ? null : cursor.getFloat(offset + 1));
        entity.setNet_amount(cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2));
        entity.setTaxes_amount(cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3));
        entity.setPmu_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setClient_return_android_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ClientReturnLine entity, long rowId) {
        // Stores the rowid SQLite assigned, which for this INTEGER PRIMARY KEY table is the _id
        // value, so the entity can later be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ClientReturnLine entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ClientReturnLine entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "lines" to-many relationship of ClientReturn. */
    public List<ClientReturnLine> _queryClientReturn_Lines(Long client_return_android_id) {
        // The lock makes one thread build and publish the shared query; later calls find it
        // non-null and skip the build.
        synchronized (this) {
            if (clientReturn_LinesQuery == null) {
                QueryBuilder<ClientReturnLine> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; the real parent key is set on each call
                // below.
                queryBuilder.where(Properties.Client_return_android_id.eq(null));
                clientReturn_LinesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy bound to the calling thread, so setting the parameter
        // here cannot alter a query another thread is running. For example, a call with 42 lists
        // the lines whose CLIENT_RETURN_ANDROID_ID is 42.
        Query<ClientReturnLine> query = clientReturn_LinesQuery.forCurrentThread();
        query.setParameter(0, client_return_android_id);
        return query.list();
    }

}
