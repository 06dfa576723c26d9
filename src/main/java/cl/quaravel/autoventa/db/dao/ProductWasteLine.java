/*
 * One line of a product waste record: a quantity of a product measurement unit, tied to its parent
 * record through the parent's android_id. As a greenDAO entity it must first be attached with
 * __setDaoSession, which stores both the session and this entity's DAO. After that, getPmu loads
 * the unit by pmu_id and caches it, and delete, update and refresh hand the entity to the DAO.
 * Until then those calls throw DaoException. Unknown JSON properties are ignored when it is
 * deserialized.
 */
package cl.quaravel.autoventa.db.dao;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.ProductWasteLineDao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import org.greenrobot.greendao.DaoException;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProductWasteLine {

    private Long id;
    private Long pmu_id;
    /**
     * Holds the parent ProductWaste's android_id rather than its id, matching the key that
     * ProductWaste.getLines queries lines by.
     */
    private Long product_waste_android_id;
    /**
     * Primitive float, so it is 0 rather than null when never set or absent from JSON.
     */
    private float quantity;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ProductWasteLineDao myDao;

    private ProductMeasurementUnit pmu;
    /**
     * Key that pmu was last loaded or set for; getPmu compares it with pmu_id to tell whether the
     * cached object is stale.
     */
    private transient Long pmu__resolvedKey;

    public ProductWasteLine() {
    }

    public ProductWasteLine(Long id, Long pmu_id, Long product_waste_android_id, float quantity) {
        this.id = id;
        this.pmu_id = pmu_id;
        this.product_waste_android_id = product_waste_android_id;
        this.quantity = quantity;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getProductWasteLineDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPmu_id() {
        return pmu_id;
    }

    public void setPmu_id(Long pmu_id) {
        this.pmu_id = pmu_id;
    }

    public Long getProduct_waste_android_id() {
        return product_waste_android_id;
    }

    public void setProduct_waste_android_id(Long product_waste_android_id) {
        this.product_waste_android_id = product_waste_android_id;
    }

    public float getQuantity() {
        return quantity;
    }

    public void setQuantity(float quantity) {
        this.quantity = quantity;
    }

    /** To-one relationship, resolved on first access. */
    public ProductMeasurementUnit getPmu() {
        Long __key = this.pmu_id;
        // Loads again when nothing was resolved yet or pmu_id changed since: resolved key 5 with
        // pmu_id now 7 fetches unit 7. While pmu_id is null the resolved key stays null, so each
        // call goes back to the DAO.
        if (pmu__resolvedKey == null || !pmu__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ProductMeasurementUnit pmuNew = daoSession.getProductMeasurementUnitDao().load(__key);
            // The DAO load runs outside the lock, and only the paired write of pmu and its key is
            // synchronized, so readers never see one without the other.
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
            // Setting the object also rewrites pmu_id and marks that key resolved, so the next
            // getPmu returns this object without a query, even when detached.
            pmu_id = pmu == null ? null : pmu.getId();
            pmu__resolvedKey = pmu_id;
        }
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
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

    /**
     * Alias of getPmu, with the same lazy loading and the same DaoException when detached.
     */
    public ProductMeasurementUnit getProductMeasurementUnit() {
        return getPmu();
    }

}
