/*
 * Persists RequestSalesPromotionReward rows in REQUEST_SALES_PROMOTION_REWARD through greenDAO.
 * Each row holds a Long id, a promotion id, a unit id and a float quantity. The bind and read
 * methods convert between entity fields and columns in one fixed order.
 * _queryRequestSalesPromotion_Rewards lists every reward whose PROMOTION_ID equals a given value;
 * it uses a query that is built once, kept in a field, and given a new parameter on each call.
 * Loaded entities receive the DaoSession so they can resolve their own links.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.RequestSalesPromotionReward;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "REQUEST_SALES_PROMOTION_REWARD".
*/
public class RequestSalesPromotionRewardDao extends AbstractDao<RequestSalesPromotionReward, Long> {

    public static final String TABLENAME = "REQUEST_SALES_PROMOTION_REWARD";

    /**
     * Properties of entity RequestSalesPromotionReward.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is bound at statement index n + 1 and read at cursor offset + n; for example,
         * Pmu_id (ordinal 2) uses bind index 3 and column offset + 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Promotion_id = new Property(1, Long.class, "promotion_id", false, "PROMOTION_ID");
        public final static Property Pmu_id = new Property(2, Long.class, "pmu_id", false, "PMU_ID");
        /**
         * Kept as a Float in Java but stored in a REAL column, so binding widens it to double and
         * reading narrows it back with getFloat; a value such as 2.5f survives the round trip
         * exactly.
         */
        public final static Property Quantity = new Property(3, Float.class, "quantity", false, "QUANTITY");
    }

    /**
     * Only the two-argument constructor fills this field; otherwise attachEntity passes null to
     * the entity.
     */
    private DaoSession daoSession;

    /**
     * Null until the first call of _queryRequestSalesPromotion_Rewards, which builds it while
     * holding this DAO's lock and reuses it afterwards.
     */
    private Query<RequestSalesPromotionReward> requestSalesPromotion_RewardsQuery;

    public RequestSalesPromotionRewardDao(DaoConfig config) {
        super(config);
    }
    
    public RequestSalesPromotionRewardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PROMOTION_ID and PMU_ID are plain INTEGER columns with no foreign-key clause, so the
        // database does not check that the referenced rows exist.
        db.execSQL("CREATE TABLE " + constraint + "\"REQUEST_SALES_PROMOTION_REWARD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PROMOTION_ID\" INTEGER," + // 1: promotion_id
                "\"PMU_ID\" INTEGER," + // 2: pmu_id
                "\"QUANTITY\" REAL);"); // 3: quantity
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REQUEST_SALES_PROMOTION_REWARD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RequestSalesPromotionReward entity) {
        // Clearing matters because the statement is reused and each null field is skipped below;
        // without it, a skipped column would keep the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves the key unbound, so SQLite assigns the rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long promotion_id = entity.getPromotion_id();
        if (promotion_id != null) {
            stmt.bindLong(2, promotion_id);
        }
 
        Long pmu_id = entity.getPmu_id();
        if (pmu_id != null) {
            stmt.bindLong(3, pmu_id);
        }
 
        Float quantity = entity.getQuantity();
        if (quantity != null) {
            // The Float is widened to double here; no rounding happens until getFloat narrows it
            // on read.
            stmt.bindDouble(4, quantity);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RequestSalesPromotionReward entity) {
        // Mirrors the DatabaseStatement overload for an Android SQLiteStatement; any change to
        // indices must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long promotion_id = entity.getPromotion_id();
        if (promotion_id != null) {
            stmt.bindLong(2, promotion_id);
        }
 
        Long pmu_id = entity.getPmu_id();
        if (pmu_id != null) {
            stmt.bindLong(3, pmu_id);
        }
 
        Float quantity = entity.getQuantity();
        if (quantity != null) {
            stmt.bindDouble(4, quantity);
        }
    }

    @Override
    protected final void attachEntity(RequestSalesPromotionReward entity) {
        super.attachEntity(entity);
        // After the base attach, the entity receives the session it needs to follow relations.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RequestSalesPromotionReward readEntity(Cursor cursor, int offset) {
        // Constructor arguments are in column order, and a NULL column maps to a null field rather
        // than 0.
        RequestSalesPromotionReward entity = new RequestSalesPromotionReward( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // promotion_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // pmu_id
            cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3) // quantity
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RequestSalesPromotionReward entity, int offset) {
        // Overwrites every field of the given instance, including setting fields to null for NULL
        // columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPromotion_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPmu_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setQuantity(cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RequestSalesPromotionReward entity, long rowId) {
        // Writes the rowid SQLite assigned into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RequestSalesPromotionReward entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RequestSalesPromotionReward entity) {
        // Dereferences the entity, so a null argument is not allowed here, although getKey accepts
        // one.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "rewards" to-many relationship of RequestSalesPromotion. */
    public List<RequestSalesPromotionReward> _queryRequestSalesPromotion_Rewards(Long promotion_id) {
        // Only the first caller builds the query; the lock keeps two threads from each building
        // one and racing to store it.
        synchronized (this) {
            if (requestSalesPromotion_RewardsQuery == null) {
                QueryBuilder<RequestSalesPromotionReward> queryBuilder = queryBuilder();
                // The null in eq is only a placeholder that sets up one parameter; each call
                // replaces it at index 0.
                queryBuilder.where(Properties.Promotion_id.eq(null));
                requestSalesPromotion_RewardsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy tied to the calling thread, so setting the parameter
        // here does not change a value another thread is using.
        Query<RequestSalesPromotionReward> query = requestSalesPromotion_RewardsQuery.forCurrentThread();
        query.setParameter(0, promotion_id);
        // Runs the query and returns the matching rewards, or an empty list if no row has this
        // promotion id.
        return query.list();
    }

}
