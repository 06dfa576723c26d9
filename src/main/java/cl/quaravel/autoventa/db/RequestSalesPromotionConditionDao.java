/*
 * Maps RequestSalesPromotionCondition entities to the REQUEST_SALES_PROMOTION_CONDITION SQLite
 * table through greenDAO. Every column besides the key is nullable, including the Float quantity
 * and net amount, so both bind methods skip nulls and both readers check isNull on every column.
 * Column order is shared by the Properties ordinals, the CREATE statement, the bind indices
 * (ordinal plus one) and the cursor offsets. Entities handled by a session-aware instance get the
 * session attached, and the conditions of one promotion are listed through a lazily built query
 * cached on the instance and keyed by PROMOTION_ID.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.RequestSalesPromotionCondition;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "REQUEST_SALES_PROMOTION_CONDITION".
*/
public class RequestSalesPromotionConditionDao extends AbstractDao<RequestSalesPromotionCondition, Long> {

    public static final String TABLENAME = "REQUEST_SALES_PROMOTION_CONDITION";

    /**
     * Properties of entity RequestSalesPromotionCondition.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Column 1; _queryRequestSalesPromotion_Conditions filters on it to list a promotion's
         * conditions.
         */
        public final static Property Promotion_id = new Property(1, Long.class, "promotion_id", false, "PROMOTION_ID");
        public final static Property Tag_id = new Property(2, Long.class, "tag_id", false, "TAG_ID");
        public final static Property Pmu_id = new Property(3, Long.class, "pmu_id", false, "PMU_ID");
        /**
         * Boxed Float, so a missing quantity stays null rather than 0.
         */
        public final static Property Quantity = new Property(4, Float.class, "quantity", false, "QUANTITY");
        /**
         * Boxed Float too; column 5 is the last one, bound at index 6.
         */
        public final static Property Net_amount = new Property(5, Float.class, "net_amount", false, "NET_AMOUNT");
    }

    /**
     * Set only by the two-argument constructor; passed to each entity attachEntity handles.
     */
    private DaoSession daoSession;

    /**
     * Cached template for the conditions query, created on the first call under this instance's
     * lock.
     */
    private Query<RequestSalesPromotionCondition> requestSalesPromotion_ConditionsQuery;

    public RequestSalesPromotionConditionDao(DaoConfig config) {
        super(config);
    }
    
    public RequestSalesPromotionConditionDao(DaoConfig config, DaoSession daoSession) {
        // The base class gets the session too; this field copy is what attachEntity uses.
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Both REAL columns lack NOT NULL, matching the Float fields; _id as INTEGER PRIMARY KEY
        // is the rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"REQUEST_SALES_PROMOTION_CONDITION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PROMOTION_ID\" INTEGER," + // 1: promotion_id
                "\"TAG_ID\" INTEGER," + // 2: tag_id
                "\"PMU_ID\" INTEGER," + // 3: pmu_id
                "\"QUANTITY\" REAL," + // 4: quantity
                "\"NET_AMOUNT\" REAL);"); // 5: net_amount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists the DROP fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REQUEST_SALES_PROMOTION_CONDITION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RequestSalesPromotionCondition entity) {
        // Clearing drops the previous entity's values; any null field below stays unbound and is
        // written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long promotion_id = entity.getPromotion_id();
        if (promotion_id != null) {
            stmt.bindLong(2, promotion_id);
        }
 
        Long tag_id = entity.getTag_id();
        if (tag_id != null) {
            stmt.bindLong(3, tag_id);
        }
 
        Long pmu_id = entity.getPmu_id();
        if (pmu_id != null) {
            stmt.bindLong(4, pmu_id);
        }
 
        Float quantity = entity.getQuantity();
        if (quantity != null) {
            // A Float is bound as a double; a null quantity is skipped, e.g. a condition with only
            // net_amount 1000 stores QUANTITY as NULL.
            stmt.bindDouble(5, quantity);
        }
 
        Float net_amount = entity.getNet_amount();
        if (net_amount != null) {
            stmt.bindDouble(6, net_amount);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RequestSalesPromotionCondition entity) {
        // Same bindings as the DatabaseStatement overload, for the Android statement type; both
        // must match.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long promotion_id = entity.getPromotion_id();
        if (promotion_id != null) {
            stmt.bindLong(2, promotion_id);
        }
 
        Long tag_id = entity.getTag_id();
        if (tag_id != null) {
            stmt.bindLong(3, tag_id);
        }
 
        Long pmu_id = entity.getPmu_id();
        if (pmu_id != null) {
            stmt.bindLong(4, pmu_id);
        }
 
        Float quantity = entity.getQuantity();
        if (quantity != null) {
            stmt.bindDouble(5, quantity);
        }
 
        Float net_amount = entity.getNet_amount();
        if (net_amount != null) {
            stmt.bindDouble(6, net_amount);
        }
    }

    @Override
    protected final void attachEntity(RequestSalesPromotionCondition entity) {
        super.attachEntity(entity);
        // Gives the entity the session so its relations can load; null if the one-argument
        // constructor built this DAO.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Key at the first column of this entity's slice of the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RequestSalesPromotionCondition readEntity(Cursor cursor, int offset) {
        RequestSalesPromotionCondition entity = new RequestSalesPromotionCondition( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // promotion_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // tag_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // pmu_id
            cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4), // quantity
            cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5) // net_amount
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RequestSalesPromotionCondition entity, int offset) {
        // Refill form: writes all six columns into the given instance at the same offsets.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPromotion_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTag_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setPmu_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setQuantity(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        entity.setNet_amount(cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RequestSalesPromotionCondition entity, long rowId) {
        // Writes the rowid back, e.g. 23, so the inserted entity now carries its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RequestSalesPromotionCondition entity) {
        // Null-safe, returning null for a null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RequestSalesPromotionCondition entity) {
        // Dereferences entity directly, so it needs a non-null one; false for one not yet
        // inserted.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Allows the base class to set keys and refill fields on existing instances.
        return true;
    }
    
    /** Internal query to resolve the "conditions" to-many relationship of RequestSalesPromotion. */
    public List<RequestSalesPromotionCondition> _queryRequestSalesPromotion_Conditions(Long promotion_id) {
        synchronized (this) {
            if (requestSalesPromotion_ConditionsQuery == null) {
                QueryBuilder<RequestSalesPromotionCondition> queryBuilder = queryBuilder();
                // Placeholder value for parameter 0; replaced on each call before the query runs.
                queryBuilder.where(Properties.Promotion_id.eq(null));
                requestSalesPromotion_ConditionsQuery = queryBuilder.build();
            }
        }
        // Per-thread copy, so concurrent callers can set different promotion ids.
        Query<RequestSalesPromotionCondition> query = requestSalesPromotion_ConditionsQuery.forCurrentThread();
        query.setParameter(0, promotion_id);
        // Lists every condition whose PROMOTION_ID equals the argument; an id with no conditions
        // yields an empty list.
        return query.list();
    }

}
