/*
 * Stores a link between two ProductMeasurementUnit rows as nullable independent and dependent ids.
 * Each side is lazy-loaded through the DaoSession set by __setDaoSession and cached together with
 * the id it was loaded for, so changing an id makes the next getter reload. The same session
 * supplies the DAO behind delete, refresh and update, which all throw while the entity is
 * detached.
 */
package cl.quaravel.autoventa.db.dao;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.LinkedProductsDao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import org.greenrobot.greendao.DaoException;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LinkedProducts {

    /** Used for active entity operations. */
    private transient LinkedProductsDao myDao;

    Long id;
    Long independent_pmu_id;
    Long dependent_pmu_id;

    private transient DaoSession daoSession;

    /**
     * Id that independentPMU was loaded for; a mismatch with independent_pmu_id forces a reload.
     */
    private transient Long independentPMU__resolvedKey;
    private ProductMeasurementUnit independentPMU;


    private transient Long dependentPMU__resolvedKey;
    private ProductMeasurementUnit dependentPMU;

    public LinkedProducts(Long id, Long independent_pmu_id, Long dependent_pmu_id) {
        this.id = id;
        this.independent_pmu_id = independent_pmu_id;
        this.dependent_pmu_id = dependent_pmu_id;
    }

    public LinkedProducts() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getIndependent_pmu_id() {
        return independent_pmu_id;
    }

    public void setIndependent_pmu_id(Long independent_pmu_id) {
        this.independent_pmu_id = independent_pmu_id;
    }

    public Long getDependent_pmu_id() {
        return dependent_pmu_id;
    }

    public void setDependent_pmu_id(Long dependent_pmu_id) {
        this.dependent_pmu_id = dependent_pmu_id;
    }

    /** To-one relationship, resolved on first access. */
    public ProductMeasurementUnit getIndependentPMU() {
        Long __key = this.independent_pmu_id;
        // Reloads when the cached key is null or differs. With a null independent_pmu_id the key
        // stays null after loading, so every call goes back to the DAO.
        if (independentPMU__resolvedKey == null || !independentPMU__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Runs outside the lock; only the cache and key assignment below is synchronized.
            ProductMeasurementUnit independentPMUNew = daoSession.getProductMeasurementUnitDao().load(__key);
            synchronized (this) {
                independentPMU = independentPMUNew;
            	independentPMU__resolvedKey = __key;
            }
        }
        return independentPMU;
    }

    /**
     * Unlike GeneralDiscount.setProduct, null is accepted here and clears both the id and the
     * cached unit.
     */
    public void setIndependentPMU(ProductMeasurementUnit independentPMU) {
        synchronized (this) {
            this.independentPMU = independentPMU;
            independent_pmu_id = independentPMU == null ? null : independentPMU.getId();
            independentPMU__resolvedKey = independent_pmu_id;
        }
    }

    /** To-one relationship, resolved on first access. */
    public ProductMeasurementUnit getDependentPMU() {
        Long __key = this.dependent_pmu_id;
        // Same reload rule as getIndependentPMU, applied to dependent_pmu_id and its own cache.
        if (dependentPMU__resolvedKey == null || !dependentPMU__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ProductMeasurementUnit dependentPMUNew = daoSession.getProductMeasurementUnitDao().load(__key);
            synchronized (this) {
                dependentPMU = dependentPMUNew;
            	dependentPMU__resolvedKey = __key;
            }
        }
        return dependentPMU;
    }

    /**
     * Keeps dependent_pmu_id and the cache key equal to the new unit's id, or null when given
     * null.
     */
    public void setDependentPMU(ProductMeasurementUnit dependentPMU) {
        synchronized (this) {
            this.dependentPMU = dependentPMU;
            dependent_pmu_id = dependentPMU == null ? null : dependentPMU.getId();
            dependentPMU__resolvedKey = dependent_pmu_id;
        }
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, so delete, refresh and update throw until the entity
        // is attached again.
        myDao = daoSession != null ? daoSession.getLinkedProductsDao() : null;
    }

}
