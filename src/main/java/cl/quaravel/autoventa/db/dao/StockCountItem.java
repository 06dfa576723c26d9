/*
 * Records one counted entry of a stock count: a stock amount for a product measurement unit,
 * optionally with a batch and its expiration date. As a greenDAO entity it has two lazily resolved
 * to-one relations, pmu by pmu_id and stockCount by stock_count_id. Each relation is cached with
 * the key it was loaded for and reloaded when that id changes. __setDaoSession must run first;
 * until then the relation getters, delete, update and refresh throw DaoException. Unknown JSON
 * properties are ignored.
 */
package cl.quaravel.autoventa.db.dao;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.StockCountItemDao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import org.greenrobot.greendao.DaoException;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StockCountItem {

    private Long id;
    /**
     * Holds the parent StockCount's android_id, not its id: setStockCount copies getAndroid_id()
     * into it, and StockCount.getItems queries items by android_id.
     */
    private Long stock_count_id;
    private Long pmu_id;
    /**
     * Primitive float, so it is 0 rather than null when unset or absent from JSON.
     */
    private float stock;
    private String batch;
    /**
     * Kept as a plain string; nothing here parses or validates it.
     */
    private String batchExpirationDate;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient StockCountItemDao myDao;

    private ProductMeasurementUnit pmu;
    /**
     * Key the cached pmu belongs to; compared with pmu_id on each getPmu call.
     */
    private transient Long pmu__resolvedKey;

    private StockCount stockCount;
    /**
     * Key the cached stockCount belongs to; compared with stock_count_id on each getStockCount
     * call.
     */
    private transient Long stockCount__resolvedKey;

    public StockCountItem() {
    }

    public StockCountItem(Long id, Long stock_count_id, Long pmu_id, float stock, String batch, String batchExpirationDate) {
        this.id = id;
        this.stock_count_id = stock_count_id;
        this.pmu_id = pmu_id;
        this.stock = stock;
        this.batch = batch;
        this.batchExpirationDate = batchExpirationDate;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStockCountItemDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getStock_count_id() {
        return stock_count_id;
    }

    public void setStock_count_id(Long stock_count_id) {
        this.stock_count_id = stock_count_id;
    }

    public Long getPmu_id() {
        return pmu_id;
    }

    public void setPmu_id(Long pmu_id) {
        this.pmu_id = pmu_id;
    }

    public float getStock() {
        return stock;
    }

    public void setStock(float stock) {
        this.stock = stock;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getBatchExpirationDate() {
        return batchExpirationDate;
    }

    public void setBatchExpirationDate(String batchExpirationDate) {
        this.batchExpirationDate = batchExpirationDate;
    }

    /** To-one relationship, resolved on first access. */
    public ProductMeasurementUnit getPmu() {
        Long __key = this.pmu_id;
        // Loads again when nothing was resolved yet or pmu_id changed: cached key 5 with pmu_id
        // now 7 loads unit 7. A null pmu_id keeps the key null, so each call queries again.
        if (pmu__resolvedKey == null || !pmu__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ProductMeasurementUnit pmuNew = daoSession.getProductMeasurementUnitDao().load(__key);
            // Only the paired assignment is locked; the load itself runs unlocked, so two threads
            // may both query, but pmu and its key always match.
            synchronized (this) {
                pmu = pmuNew;
                pmu__resolvedKey = __key;
            }
        }
        return pmu;
    }

    public void setPmu(ProductMeasurementUnit pmu) {
        synchronized (this) {
            this.pmu = pmu;
            // Keeps pmu_id in step with the object and marks it resolved, so getPmu returns it
            // without a DAO call.
            pmu_id = pmu == null ? null : pmu.getId();
            pmu__resolvedKey = pmu_id;
        }
    }

    /** To-one relationship, resolved on first access. */
    public StockCount getStockCount() {
        Long __key = this.stock_count_id;
        // Same staleness test as getPmu: stock_count_id changed from 3 to 4 makes the next call
        // load the count stored under 4.
        if (stockCount__resolvedKey == null || !stockCount__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            StockCount stockCountNew = daoSession.getStockCountDao().load(__key);
            synchronized (this) {
                stockCount = stockCountNew;
                stockCount__resolvedKey = __key;
            }
        }
        return stockCount;
    }

    public void setStockCount(StockCount stockCount) {
        synchronized (this) {
            this.stockCount = stockCount;
            // Copying android_id keeps this link consistent with the key the parent uses for its
            // items. A null stockCount clears both id and key, so the next getStockCount goes back
            // to the DAO and needs an attached session.
            stock_count_id = stockCount == null ? null : stockCount.getAndroid_id();
            stockCount__resolvedKey = stock_count_id;
        }
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // myDao is set only by __setDaoSession, so an entity built with a constructor or from JSON
        // fails here until it is attached.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

}
