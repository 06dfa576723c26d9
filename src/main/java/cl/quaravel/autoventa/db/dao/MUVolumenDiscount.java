/*
 * Stores a volume discount that ties a price list to a measurement unit and owns a list of
 * MUVolumenDiscountRange tiers. It exposes these to the discount model through
 * RequestDiscountInterface. The price list, measurement unit and range list are loaded lazily
 * through the DaoSession handed in by __setDaoSession. Each cached to-one object is kept together
 * with the key it was loaded for, so changing an id field forces a reload on the next get. Every
 * lazy getter, and also delete, update and refresh, throws DaoException until a session is
 * attached. getApplicator pairs this entity with its session in a MUVolumeDiscountApplicator.
 */
package cl.quaravel.autoventa.db.dao;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.MUVolumenDiscountDao;
import cl.quaravel.autoventa.model.discounts.RequestDiscountApplicatorInterface;
import cl.quaravel.autoventa.model.discounts.RequestDiscountInterface;
import cl.quaravel.autoventa.model.discounts.applicators.MUVolumeDiscountApplicator;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Unknown JSON properties are skipped when Jackson maps incoming data onto this entity, so extra
 * fields sent by the other side do not fail deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MUVolumenDiscount implements RequestDiscountInterface {

    private Long id;
    private Long price_list_id;
    private Long measurement_unit_id;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient MUVolumenDiscountDao myDao;

    /**
     * Cache for getPriceList. It is valid only while priceList__resolvedKey equals price_list_id.
     */
    private PriceList priceList;
    private transient Long priceList__resolvedKey;

    private MeasurementUnit measurementUnit;
    private transient Long measurementUnit__resolvedKey;

    /**
     * Null means not yet loaded. getRange fills it and resetRange clears it.
     */
    private List<MUVolumenDiscountRange> range;

    public MUVolumenDiscount() {
    }

    public MUVolumenDiscount(Long id) {
        this.id = id;
    }

    public MUVolumenDiscount(Long id, Long price_list_id, Long measurement_unit_id) {
        this.id = id;
        this.price_list_id = price_list_id;
        this.measurement_unit_id = measurement_unit_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPrice_list_id() {
        return price_list_id;
    }

    public void setPrice_list_id(Long price_list_id) {
        this.price_list_id = price_list_id;
    }

    public Long getMeasurement_unit_id() {
        return measurement_unit_id;
    }

    public void setMeasurement_unit_id(Long measurement_unit_id) {
        this.measurement_unit_id = measurement_unit_id;
    }

    /** To-one relationship, resolved on first access. */
    public PriceList getPriceList() {
        // The key is read once into a local, so the load and the recorded resolved key use the
        // same value. A null price_list_id leaves the resolved key null, so each call without a
        // price list goes back to the DAO.
        Long __key = this.price_list_id;
        if (priceList__resolvedKey == null || !priceList__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PriceList priceListNew = daoSession.getPriceListDao().load(__key);
            // The load runs outside the lock. Only the paired write of the object and its key is
            // synchronized on this entity.
            synchronized (this) {
                priceList = priceListNew;
            	priceList__resolvedKey = __key;
            }
        }
        return priceList;
    }

    public void setPriceList(PriceList priceList) {
        synchronized (this) {
            this.priceList = priceList;
            // Setting the object also rewrites the foreign key from its id and marks it resolved,
            // so the next getPriceList returns this object without a database load. Passing null
            // clears both.
            price_list_id = priceList == null ? null : priceList.getId();
            priceList__resolvedKey = price_list_id;
        }
    }

    /** To-one relationship, resolved on first access. */
    public MeasurementUnit getMeasurementUnit() {
        Long __key = this.measurement_unit_id;
        if (measurementUnit__resolvedKey == null || !measurementUnit__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MeasurementUnit measurementUnitNew = daoSession.getMeasurementUnitDao().load(__key);
            synchronized (this) {
                measurementUnit = measurementUnitNew;
            	measurementUnit__resolvedKey = __key;
            }
        }
        return measurementUnit;
    }

    public void setMeasurementUnit(MeasurementUnit measurementUnit) {
        synchronized (this) {
            this.measurementUnit = measurementUnit;
            // Same pairing as setPriceList: the object, the measurement_unit_id copied from it and
            // the resolved key are updated together under the lock.
            measurement_unit_id = measurementUnit == null ? null : measurementUnit.getId();
            measurementUnit__resolvedKey = measurement_unit_id;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<MUVolumenDiscountRange> getRange() {
        // A query runs only while the list is unloaded. Once it is set, later changes to range
        // rows in the database are not seen until resetRange is called.
        if (range == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Tiers are selected by this discount's own id, so the result depends on the entity
            // already having an id.
            List<MUVolumenDiscountRange> rangeNew = daoSession.getMUVolumenDiscountRangeDao()._queryMUVolumenDiscount_Range(id);
            synchronized (this) {
                // The list is checked again under the lock. If another thread stored a list first,
                // that list is kept and this query result is dropped.
                if(range == null) {
                    range = rangeNew;
                }
            }
        }
        return range;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetRange() {
        range = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }        
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }        
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }        
        myDao.refresh(this);
    }

    @Override
    public RequestDiscountApplicatorInterface getApplicator() {
        // A new applicator is built on every call. It carries the current session, which is null
        // while the entity is detached.
        return new MUVolumeDiscountApplicator(this.daoSession, this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null also clears myDao, so delete, update and refresh throw again after
        // detaching.
        myDao = daoSession != null ? daoSession.getMUVolumenDiscountDao() : null;
    }

}
